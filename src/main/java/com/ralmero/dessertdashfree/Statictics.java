/*
 * Builds and runs a statistics screen for the game. The constructor points the asset factories at
 * their folders. loadRes then creates the background, the back and store buttons, the font and the
 * text labels, loads each recorded atlas and calls AttchChilds. AttchChilds attaches these,
 * registers the buttons for touch and installs a per-frame handler that rewrites each label from
 * SplashScreen's getters. The get helpers share myTextures with loadRes, so they must run before
 * its loading loop, and resetValue writes Objective, so loadRes must have run first.
 */
package com.ralmero.dessertdashfree;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.ScreenCapture;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Statictics extends Scene {
	Context cxt;

	public int myTextureCount;

	/**
	 * Holds the atlases created by get_sprite and get_animatd_sprite; loadRes hands each one to
	 * the texture manager once all sprites are built.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;

	Sprite bg;
	BitmapTextureAtlas bgT;
	TextureRegion bgR;

	AnimatedSprite Back;
	BitmapTextureAtlas BackT;
	TiledTextureRegion BackR;

	AnimatedSprite StoreButton;
	BitmapTextureAtlas StoreButtonT;
	TiledTextureRegion StoreButtonR;
	private BitmapTextureAtlas mFontTexture;

	private Font mFont;
	ChangeableText Earnings_Text , Exp_Text , Experience_Points , Loss_Text
				,OrdersCompleted,OrdersMissed,Rank,StandsOwn,Satifaction,Objective;
	

	ScreenCapture ScreenShot;

	Sound buttonClick;

	/**
	 * The factory base paths are static, so every asset name used later, such as click.ogg or
	 * back.png, resolves under these folders.
	 */
	public Statictics(Context contxt) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		cxt = contxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		ScreenShot = new ScreenCapture();

	}

	public void loadRes() {
		// sounds ...
		try {

			buttonClick = SoundFactory.createSoundFromAsset(
					SplashScreen.eng.getSoundManager(), cxt, "click.ogg");
			

		} catch (Exception e) {
		}

		// sprites ....
		bgR = get_sprite(bgT, 1024, 1024, "statistics.jpg");
		bg = new Sprite(0, 0, bgR);
		bg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);

		// back button
		BackR = get_animatd_sprite(BackT, 512, 128, 2, 1, "back.png");
		// The region is cut into 2 columns by 1 row: tile 0 is the normal face and tile 1 is the
		// pressed face used by the touch handler below.
		Back = new AnimatedSprite(0, 0, BackR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,

			float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// A press shows tile 1. The release restores tile 0, plays the click when
				// Settings.sounds is on and switches to the main menu. Returning true consumes
				// every event on the button.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)

					setCurrentTileIndex(1);

				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);

					if (Settings.sounds)
						buttonClick.play();
					SplashScreen.ScnManager.setMainMenuScreen();
				}

				return true;
			}
		};	
	 
		StoreButtonR = get_animatd_sprite(StoreButtonT, 512, 128, 2, 1,
				"shop.png");
		// Same press and release handling as Back, but the release opens the in-app store screen
		// through SetInapp.
		StoreButton = new AnimatedSprite(0, 0, StoreButtonR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,

			float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)

					setCurrentTileIndex(1);

				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					if (Settings.sounds)
						buttonClick.play();
					
					setCurrentTileIndex(0);
					SplashScreen.ScnManager.SetInapp();
					
					}

				return true;
			}
		};
		// The font gets its own 256x256 atlas outside myTextures, so it is loaded directly here;
		// its size scales with screen width, for example 16 on an 800-pixel-wide camera.
		mFontTexture = new BitmapTextureAtlas(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFont = FontFactory.createFromAsset(mFontTexture, cxt,
                "ObelixProB-cyr.ttf", SplashScreen.CAMERA_WIDTH*.02f, true, Color.WHITE);
		SplashScreen.eng.getTextureManager().loadTexture(mFontTexture);
		SplashScreen.eng.getFontManager().loadFont(mFont);
		// This must come after Back is constructed, because setPositions dereferences it.
		setPositions();

		
		// Button sizes are fractions of the camera, for example Back is 170.8 by 63.072 on an
		// 800x480 camera.
		Back.setSize(.2135f * SplashScreen.CAMERA_WIDTH, .1314f
				* SplashScreen.CAMERA_HEIGHT);
		StoreButton.setSize(.1835f * SplashScreen.CAMERA_WIDTH, .1014f
				* SplashScreen.CAMERA_HEIGHT);
		
		// Each label's last argument is its character capacity, taken from a sample string's
		// length: here 26, enough for the 18 fixed characters of "Total Earnings: " and " $" plus
		// 8 digits.
		Earnings_Text= new ChangeableText(SplashScreen.CAMERA_WIDTH*.15f, SplashScreen.CAMERA_HEIGHT*0.22f,mFont, "Total Earnings: 000","Current Earnings: XXXXXXXX".length());
		Exp_Text=new ChangeableText(SplashScreen.CAMERA_WIDTH*.55f, SplashScreen.CAMERA_HEIGHT*0.22f,mFont, "Experience: 0 Days","Experience: 000 Days".length());
		// Labels form two columns at 15% and 55% of the width, with rows at 22%, 30%, 38% and 46%
		// of the height.
		Experience_Points=new ChangeableText(SplashScreen.CAMERA_WIDTH*.15f, SplashScreen.CAMERA_HEIGHT*0.30f,mFont, "Experience Points: 0","Experience Points: 0000000000".length());
		Loss_Text=new ChangeableText(SplashScreen.CAMERA_WIDTH*.55f, SplashScreen.CAMERA_HEIGHT*0.30f,mFont, "Total Loss: 0","Total Loss: 0000000000".length());
		
		OrdersCompleted=new ChangeableText(SplashScreen.CAMERA_WIDTH*.15f, SplashScreen.CAMERA_HEIGHT*0.38f,mFont, "Orders Completed: 0","Orders Completed: 00000".length());
		OrdersMissed=new ChangeableText(SplashScreen.CAMERA_WIDTH*.55f, SplashScreen.CAMERA_HEIGHT*0.38f,mFont, "Orders Missed: 0","Orders Missed: 0000".length());
		Rank=new ChangeableText(SplashScreen.CAMERA_WIDTH*.15f, SplashScreen.CAMERA_HEIGHT*0.46f,mFont, "Rank: Toddler","Rank: xxxxxxxxxxxxxxxxxxxx".length());
		// Capacity is 15 characters, so "Stands Owned: " leaves room for one digit.
		StandsOwn=new ChangeableText(SplashScreen.CAMERA_WIDTH*.55f, SplashScreen.CAMERA_HEIGHT*0.46f,mFont, "Stands Owned: 1","Stands Owned: 1".length());
		Satifaction=new ChangeableText(SplashScreen.CAMERA_WIDTH*.3f, SplashScreen.CAMERA_HEIGHT*0.53f,mFont, "Customer Satisfaction: ","Customer Satisfaction: xxxxxxx".length());
		StoreButton.setPosition(SplashScreen.CAMERA_WIDTH*.7035f,SplashScreen.CAMERA_HEIGHT*.7814f);
		// Objective gets a 1000-character capacity because resetValue fills it with two-line
		// messages longer than any stat label.
		Objective=new ChangeableText(SplashScreen.CAMERA_WIDTH*.15f, SplashScreen.CAMERA_HEIGHT*0.75f,mFont, "Customer Satisfaction: ",1000);
		
		
		// Runs after both get helpers, so the background atlas and both button atlases are already
		// in myTextures when loaded.
		for (int i = 0; i < myTextures.size(); i++) {
			SplashScreen.eng.getTextureManager().loadTexture(myTextures.get(i));
		}
		 
		AttchChilds();

	}
	public void setPositions() {

		Back.setPosition(SplashScreen.CAMERA_WIDTH * .75f, SplashScreen.CAMERA_HEIGHT * .05f);
		
	}
	public void resetValue()
	{
		// Picks the goal from the stand count: 1 stand points to 500 experience points, 2 to 2000,
		// and 3 to the beverages offer unless Prefs reports beverages unlocked; any other count
		// gets the generic message.
		if(SplashScreen.getStands()==1)
			Objective.setText("Get 500 Experience Points and unlock second Stand. \nIce Creams are waiting for you." );
		else if(SplashScreen.getStands()==2)
			Objective.setText("Get 2000 Experience Points and unlock third Stand. \nYou can serve with toppings there.");
		else if(SplashScreen.getStands()==3 && Prefs.getBevragess()!=true)
			Objective.setText("Have you unlocked the beverages? If not try them from the store.");
		else
			Objective.setText("Get more experience points to unlock the achievements.");
		
	}
	public void AttchChilds() {

		// Attach order is draw order: the background goes first so it stays behind, and the
		// buttons go last so they draw over the labels.
		attachChild(bg);
		
		// With binding on, move and release events go to the area that received the press, so a
		// release still reaches the button that showed the pressed tile.
		setTouchAreaBindingEnabled(true);
		attachChild(Earnings_Text);
		attachChild(Exp_Text);
		attachChild(Experience_Points);
		attachChild(Loss_Text);
		attachChild(OrdersCompleted);
		attachChild(OrdersMissed);
		attachChild(Rank);
		attachChild(StandsOwn);
		attachChild(Satifaction);
		attachChild(Objective);
		attachChild(StoreButton);
		attachChild(Back);

		
		registerTouchArea(StoreButton);
		registerTouchArea(Back);
		// Runs every frame and rebuilds each label from SplashScreen, so values changed elsewhere
		// appear without an explicit refresh; reset does nothing.
		registerUpdateHandler(new IUpdateHandler() {
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				Earnings_Text.setText("Total Earnings: "+SplashScreen.getEarnings()+" $");
				Exp_Text.setText("Experience: "+SplashScreen.getExperience()+" Days");
				Experience_Points.setText("Experience Points: "+SplashScreen.getExpPoint());
				Loss_Text.setText("Total Loss: "+SplashScreen.getLoss()+"$");
				OrdersCompleted.setText("Orders Completed: "+ SplashScreen.getOrdersCompleted());
				OrdersMissed.setText("Orders Missed: "+SplashScreen.getOrdersMissed());
				Rank.setText("Rank: "+ SplashScreen.getRank());
				StandsOwn.setText("Stands Owned: "+ SplashScreen.getStands());
				Satifaction.setText("Customer Satisfaction: "+SplashScreen.getCustomerSatisfaction()+"%");

			}
		});

	}

	/**
	 * Creates a fresh bilinear atlas of the given size, records it for loading in loadRes, and
	 * places the asset at its top-left corner; the atlas must be at least as large as the image.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture, int width,
			int height, String asset_name) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR);
		myTextures.add(atlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas,
				cxt, asset_name, 0, 0);
	}

	/**
	 * Same as get_sprite, but splits the image into columns by rows equal tiles for an
	 * AnimatedSprite.
	 */
	private TiledTextureRegion get_animatd_sprite(BitmapTextureAtlas texture,
			int width, int height, int columns, int rows, String asset_name) {

		BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR);
		myTextures.add(atlas);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				atlas, cxt, asset_name, 0, 0, columns, rows);
	}

	/**
	 * Debug-level wrapper around Android logging.
	 */
	public void log(String tag, String msg) {
		Log.d(tag, msg);
	}

}
