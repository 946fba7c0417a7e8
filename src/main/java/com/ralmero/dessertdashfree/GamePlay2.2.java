package com.ralmero.dessertdashfree;
import android.graphics.Color;
import android.util.Log;
import com.alrovan.CustomerPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GamePlay2 extends LayoutGameActivity{
	
	static Entity TrayCakeLayer;
	static Entity TrayCreamLayer;
	static Entity TrayIceCreamLayer;
	static Entity TrayToppingLayer;
	
	Sprite Average;
	int AverageInt;
	TextureRegion AverageR;
	BitmapTextureAtlas AverageT;
	Sound AvgSound;
	
	private int CAMERA_HEIGHT;
	private int CAMERA_WIDTH;
	
	Sprite Cake1;
	TextureRegion Cake1R;
	BitmapTextureAtlas Cake1T;
	Sprite Cake2;
	TextureRegion Cake2R;
	BitmapTextureAtlas Cake2T;
	Sprite Cake3;
	TextureRegion Cake3R;
	BitmapTextureAtlas Cake3T;
	Sprite Cake4;
	TextureRegion Cake4R;
	BitmapTextureAtlas Cake4T;
	Sprite Cake5;
	TextureRegion Cake5R;
	BitmapTextureAtlas Cake5T;
	Entity CakeLayer;
	CupCakeOrder CakeOrder;
	float CakeOrderX;
	float CakeOrderY;
	ArrayList<TextureRegion> CakeRegions;
	
	Sprite ChallengeLost;
	TextureRegion ChallengeLostR;
	BitmapTextureAtlas ChallengeLostT;
	Sprite ChallngeWon;
	TextureRegion ChallngeWonR;
	BitmapTextureAtlas ChallngeWonT;
	
	Sprite ClickHere;
	boolean ClickHereNotSet;
	TextureRegion ClickHereR;
	
	Entity CommentLayer;
	float CommentX;
	float CommentY;
	private Sound CompleteSound;
	
	Sprite Cream1;
	TextureRegion Cream1R;
	BitmapTextureAtlas Cream1T;
	Sprite Cream2;
	TextureRegion Cream2R;
	BitmapTextureAtlas Cream2T;
	Sprite Cream3;
	TextureRegion Cream3R;
	BitmapTextureAtlas Cream3T;
	Sprite Cream4;
	TextureRegion Cream4R;
	BitmapTextureAtlas Cream4T;
	Sprite Cream5;
	TextureRegion Cream5R;
	BitmapTextureAtlas Cream5T;
	Entity CreamLayer;
	float CreamOrderX;
	float CreamOrderY;
	ArrayList<TextureRegion> CreamRegions;
	AnimatedSprite Creams;
	TiledTextureRegion CreamsR;
	BitmapTextureAtlas CreamsT;
	
	AnimatedSprite Cups;
	TiledTextureRegion CupsR;
	BitmapTextureAtlas CupsT;
	
	TiledTextureRegion Cus1R;
	BitmapTextureAtlas Cus1T;
	TiledTextureRegion Cus2R;
	BitmapTextureAtlas Cus2T;
	TiledTextureRegion Cus3R;
	BitmapTextureAtlas Cus3T;
	TiledTextureRegion Cus4R;
	BitmapTextureAtlas Cus4T;
	TiledTextureRegion Cus5R;
	BitmapTextureAtlas Cus5T;
	private Entity CustomerLayer;
	float CustomerX;
	float CustomerY;
	ArrayList<Customer> Customers;
	CustomerPool CustomersPool;
	CustomerPool CustomersPool2;
	CustomerPool CustomersPool3;
	CustomerPool CustomersPool4;
	CustomerPool CustomersPool5;
	
	TextureRegion DailyDealTextR;
	BitmapTextureAtlas DailyDealTextT;
	TextureRegion DealBoxR;
	BitmapTextureAtlas DealBoxT;
	float DealBoxX;
	float DealBoxY;
	Entity DealLayer;
	Entity DealLayerCream;
	Entity DealLayerCup;
	Entity DealLayerIce;
	Entity DealLayerTop;
	AnimatedSprite DealMade;
	TiledTextureRegion DealMadeR;
	BitmapTextureAtlas DealMadeT;
	Sprite Dealtext;
	TextureRegion DealtextR;
	BitmapTextureAtlas DealtextT;
	
	AnimatedSprite Deliver;
	TiledTextureRegion DeliverR;
	BitmapTextureAtlas DeliverT;
	
	private ChangeableText EandExp;
	private ChangeableText Earnings_Text;
	private ChangeableText EndEarn;
	private ChangeableText EndLoss;
	private ChangeableText EndOrderComplete;
	private ChangeableText EndOrderMissed;
	private ChangeableText EndSatis;
	
	Sound ExcSound;
	Sprite Excellent;
	TextureRegion ExcellentR;
	BitmapTextureAtlas ExcellentT;
	int Exint;
	float ExpPoints;
	private ChangeableText Experience_Text;
	private Entity FontLayer;
	
	Sprite Good;
	int GoodInt;
	TextureRegion GoodR;
	Sound GoodS;
	BitmapTextureAtlas GoodT;
	
	AnimatedSprite IceCream;
	Entity IceCreamLayer;
	TiledTextureRegion IceCreamR;
	ArrayList<TextureRegion> IceCreamRegions;
	BitmapTextureAtlas IceCreamT;
	
	/**
	 * Loads the textures, fonts and sounds of the play screen and builds its sprites,
	 * touch handlers, texts and particle effect.
	 */
	public void loadRes()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		MusicFactory.setAssetBasePath("mfx/");
		myTextures = new ArrayList<>();
		ToppingRegions = new ArrayList<>();
		
		mParticleTextureRegion = get_sprite(mBitmapTextureAtlas,64,64,"snow.png",true);
		
		UnlockR = get_sprite(128, 64, "unlock.png");
		
		ClickHereR = get_sprite(128, 64, "clickhere.png");
		ClickHere = new Sprite(0,0,ClickHereR);
		ClickHere.setVisible(false);
		Unlock = new Sprite(0, 0, UnlockR)
		{
			// The unlock badge is shown only while ice cream is still locked and exp has reached
			// the unlock value. ClickHere is hidden only when the badge first appears.
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				
				if(!Prefs.getIceCream())
				{
				if(SplashScreen.getExpPoint()>=Settings.IceCreamUnlockValue)
				{
					if(!this.isVisible())
					{
						this.setVisible(true);
						ClickHere.setVisible(false);
					}
				}
				else
					this.setVisible(false);}
				else
				{
					this.setVisible(false);
				}
				
				// pulse the unlock badge between 0.8 and 1.2
				if(isGrowing)
				{
					// The scale changes by 0.01 per frame, not per second, so the pulse speed
					// depends on frame rate. It goes up past 1.2, to about 1.21, and down to 0.8.
					unlockScale+=0.01;
				}
				else
					unlockScale-=0.01;
				
				if(unlockScale>1.2)
				{
					isGrowing = false;
				}
				else if(unlockScale<=0.8)
				{
					isGrowing = true;
				}
				
				this.setScale(unlockScale);
				// ClickHere shares the badge's scale so both pulse together. It sits at the
				// badge's position, set with setPosition(Unlock).
				ClickHere.setScale(unlockScale);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		//--------------------------------------Topping Regions --------------------------------------------------\\
		top1R = get_sprite(top1T,128, 128,"paris/top1.png");
		top2R = get_sprite(top2T,128, 128,"paris/top2.png");
		top3R = get_sprite(top3T,128, 128,"paris/top3.png");
		top4R = get_sprite(top4T,128, 128,"paris/top4.png");
		top5R = get_sprite(top5T,128, 128,"paris/top5.png");
	
		
		//--------------------------------------Topping Regions --------------------------------------------------\\
		
		top12R = get_sprite(top12T,128, 128,"paris/top12.png");
		top22R = get_sprite(top22T,128, 128,"paris/top22.png");
		top32R = get_sprite(top32T,128, 128,"paris/top32.png");
		top42R = get_sprite(top42T,128, 128,"paris/top42.png");
		top52R = get_sprite(top52T,128, 128,"paris/top52.png");
		
		
		// Index 0 is null so that topping ids 1 to 5 index this list directly. Indexes 6 and 7 are
		// also null, so an id of 6 or 7 gets null back, not an IndexOutOfBoundsException.
		ToppingRegions.add(null);
		ToppingRegions.add(top12R);
		ToppingRegions.add(top22R);
		ToppingRegions.add(top32R);
		ToppingRegions.add(top42R);
		ToppingRegions.add(top52R);
		ToppingRegions.add(null);
		ToppingRegions.add(null);
		//--------------------------------------Topping--------------------------------------------------\\
		
		top1 = new Sprite(0,0,top1R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// The click sound is wrapped in try, so a missing sound never stops the item
					// from being added.
					try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						// Items are added on release only, so a drag that starts on the sprite and
						// ends elsewhere adds nothing.
						addTopping(1);
						
				}
				
				
				return true;
			}
		};
		
		top2 = new Sprite(0,0,top2R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}


						addTopping(2);
						
				}
				
				
				return true;
			}
		};
		
		top3 = new Sprite(0,0,top3R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}


						addTopping(3);
						
				}
				
				
				return true;
			}
		};
		
		top4 = new Sprite(0,0,top4R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addTopping(4);
						
				}
				
				
				return true;
			}
		};
		
		top5 = new Sprite(0,0,top5R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addTopping(5);
						
				}
				
				
				return true;
			}
		};

		SmileyR = get_animatd_sprite(SmileyT,256, 64 , 4, 1,"smily.png");
		SmileyMainR = get_animatd_sprite(SmileyMainT,256, 64 , 4, 1,"smily.png");
		SmileyMain = new AnimatedSprite(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f*SplashScreen.CAMERA_WIDTH, SmileyMainR)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				
				// The main smiley breathes between 0.9 and 1.0 by 0.002 per frame, so one full
				// cycle takes about 100 frames.
				if(SmileyMainS >=1)
				{
					isSmileyIncreasing = false;
				}
				else if(SmileyMainS <=0.9)
				{
					isSmileyIncreasing = true;
				}
				
				if(isSmileyIncreasing)
				{
					SmileyMainS+=0.002;
				}
				else
					SmileyMainS-=0.002;
				
				
				SmileyMain.setScale(SmileyMainS);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		SmileyMain.setVisible(false);
		Smiley = new AnimatedSprite(0, 0, SmileyR);
		
		// The path's last point equals SmileyMain's position, so the flying smiley ends exactly
		// where the main smiley sits.
		SmileyPath = new PathModifier.Path(3).to(0.5533f * SplashScreen.CAMERA_WIDTH, 0.1033f*SplashScreen.CAMERA_WIDTH).to(0.5933f * SplashScreen.CAMERA_WIDTH, 0.2633f*SplashScreen.CAMERA_WIDTH).to(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f*SplashScreen.CAMERA_WIDTH);
		Smiley.setVisible(false);
		// This one modifier is reused for every delivery. Deliver resets it before registering it
		// again on Smiley.
		smilyPathModifier = new PathModifier(150, SmileyPath, new PathModifier.IPathModifierListener() {
			
			@Override
			public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity,
					int pWaypointIndex) {
				
				
			}
			
			@Override
			public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity,
					int pWaypointIndex) {
				
				
			}
			
			@Override
			public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
				
				
			}
			
			@Override
			public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
				// At the end of the path the modifier is removed and reset, so the next delivery
				// can register it from the start.
				Smiley.unregisterEntityModifier(smilyPathModifier);
				Smiley.setVisible(false);
				smilyPathModifier.reset();
				SetAvegSmiley();
				
				// SmileyMain becomes visible after the first rated delivery and stays visible
				// after that.
				if(!SmileyMain.isVisible())
					SmileyMain.setVisible(true);
			}
		});
		
		SoundR = get_animatd_sprite(SoundT,256, 128 , 2, 1,"sounds.png");
		MusicR = get_animatd_sprite(MusicT,256, 128 , 2, 1,"music.png");
		
		Sound = new AnimatedSprite(0, 0, SoundR)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		

					// The sound toggle is live only while the pause screen is visible. Tile 0
					// means sound on and tile 1 means off, matching what Pause shows on entry.
					if(PauseLayer.isVisible())
					{
						

						if(Settings.sounds)
						{
							
							Settings.sounds = false;
							SplashScreen.setSounds(false);
							this.setCurrentTileIndex(1);
						}
						else
						{
							Settings.sounds = true;
							SplashScreen.setSounds(true);
							this.setCurrentTileIndex(0);
							// The click plays only when sound is being switched on, because the
							// new setting is already stored.
							if(Settings.sounds)
							buttonClick.play();
						}
						
						// This makes the new sound or music choice persistent, so it is written
						// only after both Settings and SplashScreen are updated.
						SplashScreen.commitPref();
					}
			}
				
		    	return true;
			}
		};
		Music = new AnimatedSprite(0, 0, MusicR)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		

					if(PauseLayer.isVisible())
					{
						

						// bg_sound calls are wrapped in try, so if the music failed to load, the
						// toggle still changes the setting and the tile.
						if(Settings.music)
						{
							Settings.music = false;
							SplashScreen.setMusic(false);
							this.setCurrentTileIndex(1);
							try{
								bg_sound.pause();
								}catch (Exception e) {
								}
						}
						else
						{
							Settings.music = true;
							SplashScreen.setMusic(true);
							this.setCurrentTileIndex(0);
							try{
								bg_sound.play();
								}catch (Exception e) {
								}
							

						}
						
						SplashScreen.commitPref();
					}
					
			}
				
		    	return true;
			}
		};


		CommentLayer = new Entity();
		CommentX = 0.4133f * SplashScreen.CAMERA_WIDTH;
		CommentY = 0.0833f*SplashScreen.CAMERA_WIDTH;
		ExcellentR = get_sprite(ExcellentT,256, 256, "excellent.png");
		GoodR = get_sprite(GoodT,256, 256, "good.png");
		AverageR = get_sprite(AverageT,256, 256, "average.png");
		PoorR = get_sprite(PoorT,256, 256, "poor.png");
		
		Excellent = new Sprite(CommentX ,CommentY, ExcellentR);
		Good = new Sprite(CommentX ,CommentY, GoodR);
		Average = new Sprite(CommentX ,CommentY, AverageR);
		Poor = new Sprite(CommentX ,CommentY, PoorR);
		Excellent.setVisible(false);
		Good.setVisible(false);
		Average.setVisible(false); 
		Poor.setVisible(false);
		
		Excellent.setSize(0.17f* SplashScreen.CAMERA_WIDTH, 0.15f*SplashScreen.CAMERA_WIDTH);
		Good.setSize(0.17f* SplashScreen.CAMERA_WIDTH, 0.15f*SplashScreen.CAMERA_WIDTH);
		Average.setSize(0.17f* SplashScreen.CAMERA_WIDTH, 0.15f*SplashScreen.CAMERA_WIDTH);
		Poor.setSize(0.17f* SplashScreen.CAMERA_WIDTH, 0.15f*SplashScreen.CAMERA_WIDTH);

		
		
		Music.setSize(0.075f * SplashScreen.CAMERA_WIDTH, 0.1222f*SplashScreen.CAMERA_HEIGHT);
		Sound.setSize(0.075f * SplashScreen.CAMERA_WIDTH, 0.1222f*SplashScreen.CAMERA_HEIGHT);
		CommentLayer.attachChild(Excellent);
		CommentLayer.attachChild(Good);
		CommentLayer.attachChild(Average);
		CommentLayer.attachChild(Poor);
		
		Unlock.setSize(0.155f * SplashScreen.CAMERA_WIDTH, 0.1022f*SplashScreen.CAMERA_HEIGHT);
		Unlock.setPosition(0.755f * SplashScreen.CAMERA_WIDTH, 0.4522f*SplashScreen.CAMERA_HEIGHT);
		
		ClickHere.setSize(0.155f*SplashScreen.CAMERA_WIDTH, 0.1022f * SplashScreen.CAMERA_HEIGHT);
		// This copies Unlock's position, so it must run after Unlock.setPosition.
		ClickHere.setPosition(Unlock);
		
		
		TopBarR = get_sprite(TopBarT,1024, 32,  "topbar.png");
		
		
		//-----------------------------Cakes -----------------------------------------\\
		Cake1R = get_sprite(Cake1T,128, 128, "paris/cake1.png");
		Cake2R = get_sprite(Cake2T,128, 128,"paris/cake2.png");
		Cake3R = get_sprite(Cake3T,128, 128,"paris/cake3.png");
		Cake4R = get_sprite(Cake4T,128, 128,"paris/cake4.png");
		Cake5R = get_sprite(Cake5T,128, 128,"paris/cake5.png");
		//-----------------------------Creams -----------------------------------------\\
		Cream1R = get_sprite(Cream1T,128, 128,"paris/cream1.png");
		Cream2R = get_sprite(Cream2T,128, 128,"paris/cream2.png");
		Cream3R = get_sprite(Cream3T,128, 128,"paris/cream3.png");
		Cream4R = get_sprite(Cream4T,128, 128,"paris/cream4.png");
		Cream5R = get_sprite(Cream5T,128, 128,"paris/cream5.png");
		
		Smiley.setSize(0.04f* SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);
		SmileyMain.setSize(0.04f* SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);
		
		YesNoLayer = new Entity();
		//---------------------------------------Sprites ------------------------------------//
		YesNoBgR = get_sprite(YesNoBgT,1024, 1024, "ybg.jpg");
		YesNoBg = new Sprite(0, 0, YesNoBgR);
		YesNoBg.setSize( SplashScreen.CAMERA_WIDTH,  SplashScreen.CAMERA_HEIGHT);
		YesNoNobtnR = get_animatd_sprite(YesNoNobtnT,512, 128,2,1,"no.png");
		YesNoYesBtnR = get_animatd_sprite(YesNoYesBtnT,512, 128,2,1,"yehbtn.png");
		
		
		
		//-----------Yes No Buttons-------------\\
			YesNoYesBtn = new AnimatedSprite(0 , 0, YesNoYesBtnR)
			{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

					
					
					// The Yes and No buttons only respond while the confirmation layer is shown.
					// Pausing then pressing main menu is what makes it visible.
					if(YesNoLayer.isVisible())
					{
				    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				    	{

				    		this.setCurrentTileIndex(1);
				    	}
				    	else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				    	{
				    		if(Settings.sounds)
							{
				    			buttonClick.play();
							
				    		this.setCurrentTileIndex(0);
							}
				    		// Leaving for the main menu resets the scene first and drops the pause
				    		// and dialog touch areas before the activity finishes.
				    		resetScene();
				    		SplashScreen.check_rate = true;
				    		MyScene.unregisterTouchArea(PMainMenu);
							MyScene.unregisterTouchArea(Resume);
							MyScene.unregisterTouchArea(Sound);
							MyScene.unregisterTouchArea(Music);

							MyScene.unregisterTouchArea(YesNoNobtn);
							MyScene.unregisterTouchArea(YesNoYesBtn);
							YesNoLayer.setVisible(false);
							SplashScreen.ScnManager.setMainMenuScreen();
							finish();
				    	}
				}
					
					return true;}
					
			};
			
			YesNoNobtn = new AnimatedSprite(0 , 0, YesNoNobtnR)
			{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


					if(YesNoLayer.isVisible())
					{
				    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				    	{
				    		this.setCurrentTileIndex(1);
				    	}
				    	else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				    	{
				    		if(Settings.sounds)
							{
				    			buttonClick.play();
							}
				    		this.setCurrentTileIndex(0);
							
				    		// No closes the dialog and gives back the pause screen's four touch
				    		// areas that PMainMenu took away.
				    		YesNoLayer.setVisible(false);
							MyScene.registerTouchArea(PMainMenu);
							MyScene.registerTouchArea(Resume);
							MyScene.registerTouchArea(Sound);
							MyScene.registerTouchArea(Music);
							MyScene.unregisterTouchArea(YesNoNobtn);
							MyScene.unregisterTouchArea(YesNoYesBtn);
				    	}
				}
					return true;
			}
			};
			
			YesNoLayer.attachChild(YesNoBg);
			YesNoLayer.attachChild(YesNoYesBtn);
			YesNoLayer.attachChild(YesNoNobtn);
			
		YesNoYesBtn.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);
		YesNoNobtn.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);
		YesNoNobtn.setPosition(0.5835f * SplashScreen.CAMERA_WIDTH, 0.6814f*SplashScreen.CAMERA_HEIGHT);
		YesNoYesBtn.setPosition(0.3535f * SplashScreen.CAMERA_WIDTH, 0.6814f*SplashScreen.CAMERA_HEIGHT);
		
		YesNoLayer.setVisible(false);
		NewAchR = get_sprite(NewAchT,128,128,"newach.png");
		NewAch = new Sprite(0,0,NewAchR);
		
		NewAch.setSize(0.2033f * SplashScreen.CAMERA_WIDTH, 0.2033f*SplashScreen.CAMERA_WIDTH);
		NewAch.setPosition(0.7833f * SplashScreen.CAMERA_WIDTH, 0.02f*SplashScreen.CAMERA_WIDTH);
		
		NewCityR = get_sprite(NewCityT,128,128,"newcity.png");
		NewCity = new Sprite(0,0,NewCityR);
		NewCity.setSize(0.2033f * SplashScreen.CAMERA_WIDTH, 0.2033f*SplashScreen.CAMERA_WIDTH);
		NewCity.setPosition(0.7833f * SplashScreen.CAMERA_WIDTH, 0.02f*SplashScreen.CAMERA_WIDTH);
		
		NewAch.setVisible(false);
		NewCity.setVisible(false);
		
		ChallengeLostR = get_sprite(ChallengeLostT,128,128,"lost.png");
		ChallengeLost = new Sprite(0,0,ChallengeLostR);
		ChallengeLost.setSize(0.2033f * CAMERA_WIDTH, 0.2033f*CAMERA_WIDTH);
		ChallengeLost.setPosition(0.7833f *CAMERA_WIDTH, 0.02f*CAMERA_WIDTH);
		
		ChallngeWonR = get_sprite(ChallngeWonT,128,128,"won.png");
		ChallngeWon = new Sprite(0,0,ChallngeWonR);
		ChallngeWon.setSize(0.2033f * CAMERA_WIDTH, 0.2033f*CAMERA_WIDTH);
		ChallngeWon.setPosition(0.7833f *CAMERA_WIDTH, 0.02f*CAMERA_WIDTH);
		//-------------------------------Daily Deal-----------------------\\
		
		ChallngeWon.setVisible(false);
		ChallengeLost.setVisible(false);
		TodaysDealR = get_animatd_sprite(TodaysDealT, 256,128,2,1,"todaysdeal.png");
		TodaysDeal = new AnimatedSprite(0,0,TodaysDealR);
		TodaysDeal.setSize(0.1333f * SplashScreen.CAMERA_WIDTH, 0.237f * SplashScreen.CAMERA_HEIGHT);

		

		
		TopBar = new Sprite(0,0,TopBarR);
		
		PauseLayer = new Entity();
		PauseLayer.setVisible(false);
		
		//---------------------------------------Backgrounds --------------------------------------------------------//
		PauseBGR = get_sprite(PauseBGT,1024, 1024, "pausebg.png");
		PauseBG = new Sprite(0,0,PauseBGR);
		
		PlayAgainR = get_animatd_sprite(PlayAgainT,512, 128,2,1,"dayend/again.png");
		MainMenuR = get_animatd_sprite(MainMenuT,512, 128,2,1,"dayend/menu.png");
		SubmitScoreR = get_animatd_sprite(SubmitScoreT,512, 128,2,1,"dayend/submit.png");
		MoreFromDevR = get_animatd_sprite(MoreFromDevT,512, 128,2,1,"dayend/moredev.png");
		
		ScoreUPX = 0.35f *  SplashScreen.CAMERA_WIDTH;
		ScoreUPY= 0.60f *  SplashScreen.CAMERA_HEIGHT;

		//---------------------------------------Backgrounds --------------------------------------------------------//
		 notAvaiableR = get_sprite(notAvaiableT,512, 128,"notavailable.png");
notAvaiable = new Sprite(0,0,notAvaiableR);

		levelClearLayer = new Entity();
		levelClearLayer.setVisible(false);
		combgR = get_sprite(combgT,1024, 1024, "dayend/daycompleted.png");
		combg = new Sprite(0,0,combgR);
		PlayAgainR = get_animatd_sprite(PlayAgainT,512, 128,2,1,"dayend/again.png");
		MainMenuR = get_animatd_sprite(MainMenuT,512, 128,2,1,"dayend/menu.png");
		SubmitScoreR = get_animatd_sprite(SubmitScoreT,512, 128,2,1,"dayend/submit.png");
		MoreFromDevR = get_animatd_sprite(MoreFromDevT,512, 128,2,1,"dayend/moredev.png");


		OrderBoxR = get_sprite(OrderBoxT, 128, 128, "orderbox2.png");
		
		TimeR = get_animatd_sprite(TimeT,512,64,5,2,"time.png");
		
		RandommNumber = new Random();

		OrderLayer = new Entity();
		SunLayar = new Entity();
		CakeLayer = new Entity();
		CreamLayer = new Entity();
		CreamLayer.setVisible(false);
		ToppingLayer = new Entity();
		ToppingLayer.setVisible(false);
		Tray = new Entity();
		TrayCakeLayer = new Entity();
		TrayCreamLayer = new Entity();
		TrayIceCreamLayer = new Entity();
		CustomerLayer = new Entity();
		TrayToppingLayer = new Entity();
		SunR = get_sprite(SunT, 512,512,"sun.png");
		Sun = new Sprite(0,0,SunR);
		fiveupR = get_sprite(fiveupT, 128,32,"plus7.png");
		tenupR = get_sprite(tenupT, 128,32,"plus12.png");
		twoupR = get_sprite(twoupT, 128,32,"plus5.png");
		
		fivedownR = get_sprite(fivedownT, 64,32,"minus7.png");
		
		pl17R = get_sprite(pl15T, 64,32,"pl17.png");
		pl12R = get_sprite(pl12T, 64,32,"pl12.png");
		pl22R = get_sprite(pl22T, 64,32,"pl22.png");
		
		ScoreUpLayer = new Entity();
		//-----------------------Customers-----------------------------\\
		CustomerX = 0.2504f *  SplashScreen.CAMERA_WIDTH;
		CustomerY= 0.307f *  SplashScreen.CAMERA_HEIGHT;
		Cus1R = get_animatd_sprite(Cus1T, 512,256, 4, 1, "cus6.png");

		Cus2R = get_animatd_sprite(Cus2T, 512,256, 4, 1, "cus7.png");

		Cus3R = get_animatd_sprite(Cus3T, 512,256, 4, 1, "cus8.png");

		Cus4R = get_animatd_sprite(Cus4T, 512,256, 4, 1, "cus9.png");

		Cus5R = get_animatd_sprite(Cus5T, 512, 256, 4, 1, "cus10.png");

		Customers = new ArrayList<Customer>()  ;  
		//-----------------------CupCakes--------------------------------------\\
		CakeRegions = new ArrayList<TextureRegion>();
		CreamRegions = new ArrayList<TextureRegion>();
		IceCreamRegions = new ArrayList<TextureRegion>();

		 IceCreamLayer = new Entity();
		IceCreamLayer.setVisible(false);

		//--------------Backgrounds--------\\
		bgR = get_sprite(bgT, 1024,256,"bg2.png");
		bg2R = get_sprite(bg2T, 1024,256,"bgmode2.png");
		
		
		
		nightBGR = get_sprite(nightBGT, 1024,1024,"bgmode23.png");
		nightBG = new Sprite(0,0,nightBGR);
		nightBG.setAlpha(nightalpha);
	
		nightBGR2 = get_sprite(nightBGT2, 1024,256,"bgmode24.png");
		nightBG2 = new Sprite(0,0,nightBGR2);
		nightBG2.setAlpha(nightalpha2);
		UmbrellaR = get_sprite(bgT, 1024,1024,"umbrella.png");
		StandR = get_sprite(StandT, 1024,1024,"stand.png");
		bg = new Sprite(0, 0,bgR );
		bg2 = new Sprite(0, 0,bg2R );
		 Stand = new Sprite(0, 0, StandR);
		Umbrella = new Sprite(0, 0, UmbrellaR);
		// TopBar is a child of Umbrella, so it is drawn with it and moves with it.
		Umbrella.attachChild(TopBar);
		
		bg.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f*SplashScreen.CAMERA_HEIGHT);
		bg2.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f*SplashScreen.CAMERA_HEIGHT);
		
		Stand.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		Umbrella.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		
		//------------sounds and music----------\\
		try
		{
			buttonClick = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.ogg");
			trashSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "trash.ogg");
			CompleteSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "completed.ogg");
			WrongOrderSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "wrong.ogg");
			LevelClearSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "clear.ogg");
			bg_sound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "bg2.ogg");
			ExcSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "ex.ogg");
			GoodS = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "good.ogg");
			AvgSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "avg.ogg");
			PoorS = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "poor.ogg");
			WonSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "won.ogg");
			LostSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "lost.ogg");
			
		
		}
		catch (IOException e) {
			
		}
		
		// Starting and then pausing the looped track leaves it in a started state, so the later
		// resume calls can continue it.
		if(Settings.music)
		try{
			bg_sound.setLooping(true);
			bg_sound.play();
			bg_sound.pause();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		TrashR = get_animatd_sprite(TrashT,256, 128 ,2,1,"trash.png");

		PauseR = get_animatd_sprite(PauseT,256, 128 ,2,1,"pause.png");
		Pause = new AnimatedSprite(0, 0, PauseR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
				 
				 
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if(Settings.sounds)
						buttonClick.play();
					
					// The sun path is paused every time, but Resume restarts it only once the
					// daily deal has been accepted. Before that, the sun stays held until DealMade
					// is tapped.
					SunPathModifier.Pause();
					bg_sound.pause();
					
					try{
						for(int i  = 0 ; i<Customers.size() ; i++)
						{
							Customers.get(i).paused = true;
							
							// Only the first customer's timer animation is paused here. The other
							// customers are only flagged as paused.
							if(i==0)
								Customers.get(0).Time.PauseAnimation();
							
							
						}
					}
					catch (Exception e) {
						
						e.printStackTrace();
					}
					// Only the visible panel's ingredient sprites are unregistered here. Resume
					// registers the same panel's sprites again, based on which layer is still
					// visible.
					if(CakeLayer.isVisible())
					{
						MyScene.unregisterTouchArea(Cake1);
						MyScene.unregisterTouchArea(Cake2);
						MyScene.unregisterTouchArea(Cake3);
						MyScene.unregisterTouchArea(Cake4);
						MyScene.unregisterTouchArea(Cake5);
					}
					
					else if(CreamLayer.isVisible())
					{
						MyScene.unregisterTouchArea(Cream1);
						MyScene.unregisterTouchArea(Cream2);
						MyScene.unregisterTouchArea(Cream3);
						MyScene.unregisterTouchArea(Cream4);
						MyScene.unregisterTouchArea(Cream5);
					}
					else if(IceCreamLayer.isVisible())
					{
						MyScene.unregisterTouchArea(ice1);
						MyScene.unregisterTouchArea(ice2);
						MyScene.unregisterTouchArea(ice3);
						MyScene.unregisterTouchArea(ice4);
						MyScene.unregisterTouchArea(ice5);
					}
					
					isPaused = true;
					this.setCurrentTileIndex(0);
					MyScene.registerTouchArea(Resume);
					MyScene.registerTouchArea(PMainMenu);
					MyScene.registerTouchArea(Sound);
					MyScene.registerTouchArea(Music);

					if(Settings.sounds)
					Sound.setCurrentTileIndex(0);
					else
					Sound.setCurrentTileIndex(1);
					
					if(Settings.music)
					Music.setCurrentTileIndex(0);
					else
					Music.setCurrentTileIndex(1);
					
					PauseLayer.setVisible(true);
					// Resume reads this start time to work out how long the game stayed paused, so
					// it must be set before the pause screen can be dismissed.
					pause_start_time = System.currentTimeMillis();
					try
					{
						AispushHandler.sendEmptyMessage(0);
						
					}
					catch (Exception e) {
						Log.d("Error", "Error in    "+e);
					}
					
				}
				return true;
			}
		};
		PMainMenuR = get_animatd_sprite(PMainMenuT,512, 128,2,1,"dayend/menu.png");
		ResumeR = get_animatd_sprite(ResumeT,512, 128,2,1,"resume.png");
		
		Resume = new AnimatedSprite(0, 0, ResumeR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if(Settings.sounds)
						buttonClick.play();
				
					this.setCurrentTileIndex(0);
					isPaused = false;
					
					try{
						for(int i  = 0 ; i<Customers.size() ; i++)
						{
							Customers.get(i).paused = false;
							
							if(i==0)
								Customers.get(i).Time.ResumeAnimation();
						}
					}
					catch (Exception e) {
						
						e.printStackTrace();
					}
					
					// This must mirror the unregistration in Pause, so the panel left visible gets
					// its touch areas back.
					if(CakeLayer.isVisible())
					{
						MyScene.registerTouchArea(Cake1);
						MyScene.registerTouchArea(Cake2);
						MyScene.registerTouchArea(Cake3);
						MyScene.registerTouchArea(Cake4);
						MyScene.registerTouchArea(Cake5);
					}
					
					else if(CreamLayer.isVisible())
					{
						MyScene.registerTouchArea(Cream1);
						MyScene.registerTouchArea(Cream2);
						MyScene.registerTouchArea(Cream3);
						MyScene.registerTouchArea(Cream4);
						MyScene.registerTouchArea(Cream5);
					}
					else if(IceCreamLayer.isVisible())
					{
						MyScene.registerTouchArea(ice1);
						MyScene.registerTouchArea(ice2);
						MyScene.registerTouchArea(ice3);
						MyScene.registerTouchArea(ice4);
						MyScene.registerTouchArea(ice5);
					}
					PauseLayer.setVisible(false);
					MyScene.unregisterTouchArea(Resume);
					MyScene.unregisterTouchArea(PMainMenu);
					MyScene.unregisterTouchArea(Sound);
					MyScene.unregisterTouchArea(Music);
					
					// Until the deal is accepted, DealMade is what resumes the sun path, so
					// resuming it here would let the day run before a deal is chosen.
					if(deal_Set)
					{
						SunPathModifier.Resume();
					}
					
					if(Settings.music)
						bg_sound.resume();
					
					// This adds the time spent on the pause screen to pause_mili_secs, so
					// elapsed-time values can leave it out. For example, pausing at t=10000 ms and
					// resuming at t=13500 ms adds 3500.
					pause_mili_secs+=System.currentTimeMillis()-pause_start_time;
					
					
				}
				return true;
			}
		};
		
		PMainMenu = new AnimatedSprite(0, 0, PMainMenuR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if(Settings.sounds)
						buttonClick.play();

					this.setCurrentTileIndex(0);
					if(Settings.sounds)
						buttonClick.play();

						// The pause buttons are swapped for Yes and No, so taps go only to the
						// confirmation dialog.
						MyScene.unregisterTouchArea(PMainMenu);
						MyScene.unregisterTouchArea(Resume);
						MyScene.unregisterTouchArea(Sound);
						MyScene.unregisterTouchArea(Music);
						

						MyScene.registerTouchArea(YesNoNobtn);
						MyScene.registerTouchArea(YesNoYesBtn);
						YesNoLayer.setVisible(true);
				}
				return true;
			}
		};
		
		PlayAgain = new AnimatedSprite(0, 0, PlayAgainR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {


				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
				    	
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					
					if(Settings.sounds)
						buttonClick.play();
					// After a replay reset, the four panel-selector buttons are registered again
					// so the new round accepts input.
					resetScene();
					
					if(Settings.music)
						bg_sound.resume();

					// The same four registrations happen in MainMenu and SubmitScore, so the
					// selectors are always registered after a reset.
					MyScene.registerTouchArea(Creams);
					MyScene.registerTouchArea(Cups);
					MyScene.registerTouchArea(IceCream);
					MyScene.registerTouchArea(Topping);
					NewCity.setVisible(false);
					NewAch.setVisible(false);
					newachvisibilityflag  = false;
					AispushHandler.sendEmptyMessage(1);
					
					
					
					
				}
				return true;
			}
		};
		
		MainMenu = new AnimatedSprite(0, 0, MainMenuR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					
					this.setCurrentTileIndex(0);
					
					if(Settings.sounds)
						buttonClick.play();
					resetScene();
					
					SplashScreen.check_rate = true;
					
					MyScene.registerTouchArea(Creams);
					MyScene.registerTouchArea(Cups);
					MyScene.registerTouchArea(IceCream);
					MyScene.registerTouchArea(Topping);
					NewCity.setVisible(false);
					NewAch.setVisible(false);
					newachvisibilityflag  = false;
					SplashScreen.ScnManager.setMainMenuScreen();
					
					finish();
				}
				return true;
			}
		};

		
		SubmitScore = new AnimatedSprite(0, 0, SubmitScoreR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					if(Settings.sounds)
						buttonClick.play();
					
					resetScene();
					SplashScreen.ScnManager.setMainMenuScreen();

					MyScene.registerTouchArea(Creams);
					MyScene.registerTouchArea(Cups);
					MyScene.registerTouchArea(IceCream);
					MyScene.registerTouchArea(Topping);
					NewCity.setVisible(false);
					NewAch.setVisible(false);
					newachvisibilityflag  = false;
					finish();
				}
				return true;
			}
		};
		
		
		MoreFromDev = new AnimatedSprite(0, 0, MoreFromDevR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					
					if(Settings.sounds)
						buttonClick.play();
					
					
					//---------------------PlayHaven------------------------
					
					 

                      runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                            	  CallPlayhaven();
                              }
                      });
					
					
					
				}
				return true;
			}
		};
		
		//--------------------------------Controls -------------------------------------------\\
		Trash = new AnimatedSprite(0, 0, TrashR)
		{
		       @Override
		       public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		       {

		    	   if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !PauseLayer.isVisible())
					{
		    		   this.setCurrentTileIndex(1);
					
					}
		    	   
		    	   if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !PauseLayer.isVisible())
					{
						this.setCurrentTileIndex(0);
						
						if(Settings.sounds)
						buttonClick.play();
						
						
						

						// Trash does nothing, not even count a loss, when all four tray layers are
						// empty.
						if(TrayCakeLayer.getChildCount()>0||TrayCreamLayer.getChildCount()>0||TrayIceCreamLayer.getChildCount()>0 ||TrayToppingLayer.getChildCount()>0  )
							{
							
							try
							{
						
							// Cake and ice cream pieces on the tray are touch areas, so they must
							// be unregistered before CakeOrder.reseME clears the tray. Otherwise
							// the scene keeps entities that are no longer shown.
							for(int i = 0 ; i< TrayCakeLayer.getChildCount();i++)
							{
								MyScene.unregisterTouchArea((Scene.ITouchArea) TrayCakeLayer.getChild(i));
								
							}

							for(int i = 0 ; i< TrayIceCreamLayer.getChildCount();i++)
							{
								MyScene.unregisterTouchArea((Scene.ITouchArea) TrayIceCreamLayer.getChild(i));
							}					
							
							}catch (Exception e) {
								e.printStackTrace();
							}
							
							
							CakeOrder.reseME();
							
						// The exp penalty applies only above 1, so exp can still go negative. For
						// example, 1.5 drops to -1.0.
						if (ExpPoints > 1) {
								ExpPoints -= 2.5f;
							}
							
							// The trash penalty adds 7 to Loss and leaves earnings unchanged. It
							// applies only once earnings are above 5.
							if (earnings > 5) {
								Loss += 7;
								ScoreUpLayer.attachChild(new ScoreUp(
										ScoreUPX,
										ScoreUPY,fivedownR));
							}
							
							
							// The trash sound plays only when something was actually discarded.
							if(Settings.sounds)
							trashSound.play();
							}

					}
		    	   
		    	  
		    	   
		    	   return true;
		       }
		};

		CreamsR = get_animatd_sprite(CreamsT,512,128,3,1,"cream.png");
		IceCreamR = get_animatd_sprite(IceCreamT,512,128,3,1,"icecream.png");
		ToppingR = get_animatd_sprite(ToppingT,512,128,3,1,"candy.png");
		CupsR = get_animatd_sprite(CupsT,512,128,3,1,"cup.png"); 
		DeliverR = get_animatd_sprite(DeliverT,512,256,3,1,"deliver.png");
		Creams = new AnimatedSprite(0, 0, CreamsR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(!isPaused)
				{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
					
					Cups.setCurrentTileIndex(0);
					Topping.setCurrentTileIndex(0);
					// The IceCream button's tile is reset only when ice cream is unlocked. While
					// locked it keeps tile 2, which is set at the end of loadRes.
					if(Prefs.getIceCream())
					IceCream.setCurrentTileIndex(0);
					
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					try{
						if(Settings.sounds)
						buttonClick.play();
						}catch (Exception e) {
						}

						
						// Only one ingredient panel is visible at a time. Its five sprites are the
						// only ones registered as touch areas, so hidden buttons cannot add items.
						if(!CreamLayer.isVisible())
						{
							
							CreamLayer.setVisible(true);
							CakeLayer.setVisible(false);
							ToppingLayer.setVisible(false);
							IceCreamLayer.setVisible(false);
							
							MyScene.registerTouchArea(Cream1);
							MyScene.registerTouchArea(Cream2);
							MyScene.registerTouchArea(Cream3);
							MyScene.registerTouchArea(Cream4);
							MyScene.registerTouchArea(Cream5);
							
							
							MyScene.unregisterTouchArea(Cake1);
							MyScene.unregisterTouchArea(Cake2);
							MyScene.unregisterTouchArea(Cake3);
							MyScene.unregisterTouchArea(Cake4);
							MyScene.unregisterTouchArea(Cake5);
							
							MyScene.unregisterTouchArea(ice1);
							MyScene.unregisterTouchArea(ice2);
							MyScene.unregisterTouchArea(ice3);
							MyScene.unregisterTouchArea(ice4);
							MyScene.unregisterTouchArea(ice5);
							
							MyScene.unregisterTouchArea(top1);
							MyScene.unregisterTouchArea(top2);
							MyScene.unregisterTouchArea(top3);
							MyScene.unregisterTouchArea(top4);
							MyScene.unregisterTouchArea(top5);
						}
						
						}
				}
				return true;
				}
				}; 
				 
		Cups = new AnimatedSprite(0, 0, CupsR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(!isPaused)
				{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
					Topping.setCurrentTileIndex(0);
					if(Prefs.getIceCream())
					IceCream.setCurrentTileIndex(0);
					Creams.setCurrentTileIndex(0);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					try{
						if(Settings.sounds)
						buttonClick.play();
						}catch (Exception e) {
						}

						if(!CakeLayer.isVisible())
						{
							MyScene.registerTouchArea(Cake1);
							MyScene.registerTouchArea(Cake2);
							MyScene.registerTouchArea(Cake3);
							MyScene.registerTouchArea(Cake4);
							MyScene.registerTouchArea(Cake5);
							
							
							CakeLayer.setVisible(true);
							IceCreamLayer.setVisible(false);
							CreamLayer.setVisible(false);
							ToppingLayer.setVisible(false);
							
							MyScene.unregisterTouchArea(Cream1);
							MyScene.unregisterTouchArea(Cream2);
							MyScene.unregisterTouchArea(Cream3);
							MyScene.unregisterTouchArea(Cream4);
							MyScene.unregisterTouchArea(Cream5);
							
							
							MyScene.unregisterTouchArea(ice1);
							MyScene.unregisterTouchArea(ice2);
							MyScene.unregisterTouchArea(ice3);
							MyScene.unregisterTouchArea(ice4);
							MyScene.unregisterTouchArea(ice5);
							
							MyScene.unregisterTouchArea(top1);
							MyScene.unregisterTouchArea(top2);
							MyScene.unregisterTouchArea(top3);
							MyScene.unregisterTouchArea(top4);
							MyScene.unregisterTouchArea(top5);
						}
					}
				}
				return true;
			}
		};
		
		Topping = new AnimatedSprite(0, 0, ToppingR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(!isPaused)
				{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					
					Topping.setCurrentTileIndex(1);
					Creams.setCurrentTileIndex(0);
					Cups.setCurrentTileIndex(0);
					
					if(Prefs.getIceCream())
					{
						IceCream.setCurrentTileIndex(0);
					}
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					
					try{
						if(Settings.sounds)
						buttonClick. play();
						}catch (Exception e) {
						}

						if(!ToppingLayer.isVisible())
						{
							ToppingLayer.setVisible(true);
							CakeLayer.setVisible(false);
							CreamLayer.setVisible(false);
							IceCreamLayer.setVisible(false);
							
							MyScene.unregisterTouchArea(Cream1);
							MyScene.unregisterTouchArea(Cream2);
							MyScene.unregisterTouchArea(Cream3);
							MyScene.unregisterTouchArea(Cream4);
							MyScene.unregisterTouchArea(Cream5);
							
							
							MyScene.unregisterTouchArea(Cake1);
							MyScene.unregisterTouchArea(Cake2);
							MyScene.unregisterTouchArea(Cake3);
							MyScene.unregisterTouchArea(Cake4);
							MyScene.unregisterTouchArea(Cake5);
							
							MyScene.registerTouchArea(top1);
							MyScene.registerTouchArea(top2);
							MyScene.registerTouchArea(top3);
							MyScene.registerTouchArea(top4);
							MyScene.registerTouchArea(top5);
							
							MyScene.unregisterTouchArea(ice1);
							MyScene.unregisterTouchArea(ice2);
							MyScene.unregisterTouchArea(ice3);
							MyScene.unregisterTouchArea(ice4);
							MyScene.unregisterTouchArea(ice5);

						}
					}
				}
				return true;
			}
			
		};
		
		IceCream = new AnimatedSprite(0, 0, IceCreamR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(!isPaused)
				{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(Prefs.getIceCream())
					{
						this.setCurrentTileIndex(1);
						Cups.setCurrentTileIndex(0);
						Creams.setCurrentTileIndex(0);
						Topping.setCurrentTileIndex(0);
					}
					
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					
					try{
						if(Settings.sounds)
						buttonClick.play();
						}catch (Exception e) {
						}

						// Tapping the locked ice cream button opens nothing. It sends message 2 to
						// chlHandler if the player has enough exp to unlock, and message 3 if not.
						if(!IceCreamLayer.isVisible() && Prefs.getIceCream())
						{
							
							CakeLayer.setVisible(false);
							CreamLayer.setVisible(false);
							IceCreamLayer.setVisible(true);
							ToppingLayer.setVisible(false);
							
							
							MyScene.unregisterTouchArea(Cake1);
							MyScene.unregisterTouchArea(Cake2);
							MyScene.unregisterTouchArea(Cake3);
							MyScene.unregisterTouchArea(Cake4);
							MyScene.unregisterTouchArea(Cake5);
							
							MyScene.unregisterTouchArea(Cream1);
							MyScene.unregisterTouchArea(Cream2);
							MyScene.unregisterTouchArea(Cream3);
							MyScene.unregisterTouchArea(Cream4);
							MyScene.unregisterTouchArea(Cream5);
							
							MyScene.registerTouchArea(ice1);
							MyScene.registerTouchArea(ice2);
							MyScene.registerTouchArea(ice3);
							MyScene.registerTouchArea(ice4);
							MyScene.registerTouchArea(ice5);
							
							MyScene.unregisterTouchArea(top1);
							MyScene.unregisterTouchArea(top2);
							MyScene.unregisterTouchArea(top3);
							MyScene.unregisterTouchArea(top4);
							MyScene.unregisterTouchArea(top5);

						}
						else
						{
							ClickHere.setVisible(false);
							if(SplashScreen.getExpPoint()>=Settings.IceCreamUnlockValue)
								chlHandler.sendEmptyMessage(2);
								else
							chlHandler.sendEmptyMessage(3);
						}
					}
				}
				return true;
			}
		};
		
		Deliver = new AnimatedSprite(0, 0, DeliverR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				// Deliver ignores touches while the pause screen is up. Its tile 2 marks a press,
				// and tile 0 is the idle frame.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !PauseLayer.isVisible())
				{
					this.stopAnimation();
					this.setCurrentTileIndex(2);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !PauseLayer.isVisible())
				{
					try {
						try
						{
						this.setCurrentTileIndex(0);
						
						if(Customers.size()>0)
							{
							// Only the first customer in the queue is ever served. The customer's
							// timer tile index sets the rating: below 3 is Excellent (+12
							// earnings, +3.5 exp), 3 to 5 is Good (+7, +2.5), 6 or 7 is Average
							// (+5, +1.5), and anything higher is Poor (+5, +1.5). A partial order
							// is always rated Poor, whatever the timer shows.
							if(CakeOrder.OrderCompleted(Customers.get(0).myOrder,isPartialOrder))
							{
								Customers.get(0).Time.setVisible(false);
								Customers.get(0).delivered = true;
								Customers.get(0).myTime = System.currentTimeMillis();
								
								OrderLayer.detachChildren();
								
								this.stopAnimation();
								CakeOrder.reseME();
								
									// rating depends on how far the customer's timer has run
									if(!isPartialOrder)
									{
										if(Customers.get(0).Time.getCurrentTileIndex()<3)
										{
											earnings += 12;
											ExpPoints += 3.5f;
											
											ScoreUpLayer.attachChild(new ScoreUp(
													ScoreUPX,
													ScoreUPY,tenupR));
		
											
											// The customer sprite's tiles are not in rating order:
											// Excellent shows tile 3, Good tile 0, Average tile 1
											// and Poor tile 2. The Smiley tiles are in rating
											// order, 0 to 3.
											Customers.get(0).setCurrentTileIndex(3);
											
											Excellent.setVisible(true);
											Exint++;
											Smiley.setCurrentTileIndex(0);
											Smiley.setVisible(true);
											smilyPathModifier.reset();
											Smiley.registerEntityModifier(smilyPathModifier);
											
											if(Settings.sounds)
											ExcSound.play();
										}
										else if(Customers.get(0).Time.getCurrentTileIndex()>=3&& Customers.get(0).Time.getCurrentTileIndex()<6)
										{
											earnings += 7;
											ExpPoints += 2.5f;
											ScoreUpLayer.attachChild(new ScoreUp(
													ScoreUPX,
													ScoreUPY,fiveupR));
											Good.setVisible(true);
											
											Customers.get(0).setCurrentTileIndex(0);
											GoodInt++;
											
											Smiley.setCurrentTileIndex(1);
											Smiley.setVisible(true);
											smilyPathModifier.reset();
											Smiley.registerEntityModifier(smilyPathModifier);
											
											if(Settings.sounds)
											GoodS.play();
											
											
										}
										else if(Customers.get(0).Time.getCurrentTileIndex()>=6&& Customers.get(0).Time.getCurrentTileIndex()<=7)
										{
											Average.setVisible(true);
											Customers.get(0).setCurrentTileIndex(1);
											AverageInt++;
											Smiley.setCurrentTileIndex(2);
											Smiley.setVisible(true);
											smilyPathModifier.reset();
											Smiley.registerEntityModifier(smilyPathModifier);
											
											if(Settings.sounds)
											AvgSound.play();
											
											earnings += 5;
											ExpPoints += 1.5;
											
											ScoreUpLayer.attachChild(new ScoreUp(
													ScoreUPX,
													ScoreUPY,twoupR));
										}
										else
										{
											Poor.setVisible(true);
											Customers.get(0).setCurrentTileIndex(2);
											PoorInt++;
											
											Smiley.setCurrentTileIndex(3);
											Smiley.setVisible(true);
											smilyPathModifier.reset();
											Smiley.registerEntityModifier(smilyPathModifier);
											
											if(Settings.sounds)
											PoorS.play();
											
											earnings += 5;
											ExpPoints += 1.5;
											
											ScoreUpLayer.attachChild(new ScoreUp(
													ScoreUPX,
													ScoreUPY,twoupR));
											
											
										}
									}
									else
									{
										Poor.setVisible(true);
										Customers.get(0).setCurrentTileIndex(2);
										PoorInt++;
										
										Smiley.setCurrentTileIndex(3);
										Smiley.setVisible(true);
										smilyPathModifier.reset();
										Smiley.registerEntityModifier(smilyPathModifier);
										
										if(Settings.sounds)
										PoorS.play();
										
										earnings += 5;
										ExpPoints += 1.5;
										
										ScoreUpLayer.attachChild(new ScoreUp(
												ScoreUPX,
												ScoreUPY,twoupR));
									}
								
								// Every accepted delivery counts as completed, whatever its
								// rating. A wrong order only plays a sound and changes no score.
								orders_completed++;
							}
							else
							{
								// A rejected order leaves the tray and the customer untouched, so
								// the player can fix the tray and deliver again.
								if(Settings.sounds)
								WrongOrderSound.play();
							}
							
							
							
			
						}
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}
					catch (IllegalStateException e) {
						e.printStackTrace();
					}

				}
				return true;
			}
		};
		
		Topping.setCurrentTileIndex(0);
		//---------------------------------Cakes----------------------------------------------------\\	
		Cake1 = new Sprite(0, 0, Cake1R)
		{@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCake(1);
						
				}
				return true;
			}
		};
		
		Cake2 = new Sprite(0, 0, Cake2R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

					addCake(2);
						
				}
				return true;
			}
		};
		
		Cake3 = new Sprite(0, 0, Cake3R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCake(3);
						
				}
				return true;
			}
		};
		
		Cake4 = new Sprite(0, 0, Cake4R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCake(4);
						
				}
				return true;
			}
		};
		
		Cake5 = new Sprite(0, 0, Cake5R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCake(5);
						
				}
				return true;
			}
		};
	
		//---------------------------------Cream----------------------------------------------------\\	
		
		
		Cream1 = new Sprite(0, 0, Cream1R)
		{@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(1);
						
				}
				return true;
			}
		};
		
		Cream2 = new Sprite(0, 0, Cream2R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(2);
						
				}
				return true;
			}
		};
		
		Cream3 = new Sprite(0, 0, Cream3R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(3);
						
				}
				return true;
			}
		};
		
		Cream4 = new Sprite(0, 0, Cream4R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(4);
						
				}
				return true;
			}
		};
		
		Cream5 = new Sprite(0, 0, Cream5R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(5);
						
				}
				return true;
			}
		};
		
		
		//-----------------------Ice Creams-------------------------------\\
		
		
		ice1R = get_sprite(ice1T,128, 128, "ice1.png");
		
		ice2R = get_sprite(ice2T,128, 128, "ice2.png");
		
		ice3R = get_sprite(ice3T,128, 128, "ice3.png");
		
		ice4R = get_sprite(ice4T,128, 128, "ice4.png");
		
		ice5R = get_sprite(ice5T,128, 128,"ice5.png"); 
		
		ice1 = new Sprite(0,0,ice1R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(1);
						
				}
				return true;
			}
		};
		
		ice2 = new Sprite(0,0,ice2R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(2);
						
				}
				return true;
			}
		};
		
		ice3 = new Sprite(0,0,ice3R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(3);
						
				}
				return true;
			}
		};
		
		ice4 = new Sprite(0,0,ice4R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(4);
						
				}
				return true;
			}
		};
		
		ice5 = new Sprite(0,0,ice5R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(5);
						
				}
				return true;
			}
		};
		
		
		// Cupcake Order
		
		CakeOrder = new CupCakeOrder(caller);
		
		CakeOrderX = 0.2175f *  SplashScreen.CAMERA_WIDTH;
		CakeOrderY= 0.7569f *  SplashScreen.CAMERA_HEIGHT;
		CreamOrderX = 0.2200f *  SplashScreen.CAMERA_WIDTH;
		CreamOrderY= 0.70f *  SplashScreen.CAMERA_HEIGHT;
		IceCreamX = 0.2969f *  SplashScreen.CAMERA_WIDTH;
		IceCreamY= 0.7369f *  SplashScreen.CAMERA_HEIGHT;
		ToppingOrderX = 0.2200f *  SplashScreen.CAMERA_WIDTH;
		ToppingOrderY= 0.7050f *  SplashScreen.CAMERA_HEIGHT;

		// There is one pool per customer look, each numbered 1 to 5 with its own tiled region.
		CustomersPool = new CustomerPool(Cus1R,1);
		CustomersPool2 = new CustomerPool(Cus2R,2);
		CustomersPool3 = new CustomerPool(Cus3R,3);
		CustomersPool4 = new CustomerPool(Cus4R,4);
		CustomersPool5 = new CustomerPool(Cus5R,5);
	
		//------------------------------------------------Cakes Array List--------------------------------\\
		
		CakeRegions.add(null);
		CakeRegions.add(Cake1R);
		CakeRegions.add(Cake2R);
		CakeRegions.add(Cake3R);
		CakeRegions.add(Cake4R);
		CakeRegions.add(Cake5R);
		
		//------------------------------------------------Cream Array List--------------------------------\\
		
		CreamRegions.add(null);
		CreamRegions.add(Cream1R);
		CreamRegions.add(Cream2R);
		CreamRegions.add(Cream3R);
		CreamRegions.add(Cream4R);
		CreamRegions.add(Cream5R);
		
		//------------------------------------------------Ice Cream Array List--------------------------------\\
		
		IceCreamRegions.add(null);
		IceCreamRegions.add(ice1R);
		IceCreamRegions.add(ice2R);
		IceCreamRegions.add(ice3R);
		IceCreamRegions.add(ice4R);
		IceCreamRegions.add(ice5R);
		IceCreamRegions.add(null);
		IceCreamRegions.add(null);

		mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font sizes scale with camera width, so the text keeps its proportions on different
		// screens.
		mFont = FontFactory.createFromAsset(mFontTexture, this, "ObelixProB-cyr.ttf", 0.021f*SplashScreen.CAMERA_WIDTH, true, Color.argb(100, 10, 10, 10));
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);
		
		mFontTexture2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont2 = FontFactory.createFromAsset(mFontTexture2, this, "ObelixProB-cyr.ttf", 0.02f*CAMERA_WIDTH, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture2);
		mEngine.getFontManager().loadFont(mFont2);
		
		mFontTexture3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont3 = FontFactory.createFromAsset(mFontTexture3, this, "ObelixProB-cyr.ttf", 0.021f*SplashScreen.CAMERA_WIDTH, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture3);
		mEngine.getFontManager().loadFont(mFont3);
		
		// The last argument fixes the text's character capacity. "Current Earnings: XXXXXX" is 24
		// characters, and any later setText string must fit in it.
		Earnings_Text = new ChangeableText(0.15f*CAMERA_WIDTH, 0.59f* CAMERA_HEIGHT,mFont,"Current Earnings: 00","Current Earnings: XXXXXX".length());
		Experience_Text = new ChangeableText(0.15f*CAMERA_WIDTH,0.64f*CAMERA_HEIGHT,mFont, "Experience Points: 00","Current Earnings: XXXXXX".length());
		EndOrderComplete = new ChangeableText(0.3f*CAMERA_WIDTH,0.36f*CAMERA_HEIGHT,mFont3, "Orders Completed: 00","Current Earnings: XXXXXX".length());
		EndOrderMissed = new ChangeableText(0.6f*CAMERA_WIDTH,0.36f*CAMERA_HEIGHT,mFont3, "Orders Missed: 00","Current Earnings: XXXXXX".length());
		TipText  = new ChangeableText(0.3f*CAMERA_WIDTH,0.65f*CAMERA_HEIGHT,mFont3,  "Unlock Paris, Serve Ice Creams & Candies.","Current Earnings: XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX".length());
		// This text gets one extra character, 25 in all, so larger end-of-day earnings fit.
		EndEarn = new ChangeableText(0.3f*CAMERA_WIDTH,0.42f*CAMERA_HEIGHT,mFont3, "Current Earnings: 00","Current Earnings: XXXXXXX".length());
		EndLoss = new ChangeableText(0.6f*CAMERA_WIDTH,0.42f*CAMERA_HEIGHT,mFont3, "Total Loss: 00","Current Earnings: XXXXXX".length());
		EndSatis = new ChangeableText(0.3f*CAMERA_WIDTH,0.57f*CAMERA_HEIGHT,mFont3, "Customer Satisfaction: 00","Customer Satisfaction: XXXXxx".length());
		EandExp = new ChangeableText(0.3f*CAMERA_WIDTH,0.5f*CAMERA_HEIGHT,mFont3, "Experience Points: 00","Current Earnings: XXXXXX".length());
		Time_Text = new ChangeableText(0.45f*CAMERA_WIDTH,0.02f*CAMERA_HEIGHT, mFont, "Time: 10:10", "Current Earnings: XXXXXX".length());
		
		OrderCompleted_Text = new ChangeableText(0.06f*CAMERA_WIDTH,0.02f*CAMERA_HEIGHT, mFont, "Orders Completed: 10", "Current Earnings: XXXXXX".length());
		OrderMissed_Text = new ChangeableText(0.75f*CAMERA_WIDTH,0.02f*CAMERA_HEIGHT, mFont, "Orders Missed: 10", "Current Earnings: XXXXXX".length());
		
		FontLayer = new Entity();
		
		FontLayer.attachChild(Earnings_Text);
		FontLayer.attachChild(Experience_Text);
		FontLayer.attachChild(Time_Text);
		FontLayer.attachChild(OrderCompleted_Text);
		FontLayer.attachChild(OrderMissed_Text);

		Sun.setSize(0.30f * SplashScreen.CAMERA_WIDTH, 0.30f * SplashScreen.CAMERA_WIDTH);
		Trash.setSize(0.0822f * SplashScreen.CAMERA_WIDTH, 0.1648f * SplashScreen.CAMERA_HEIGHT);
		Creams.setSize(0.1058f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_HEIGHT);
		Creams.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
		IceCream.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
		Topping.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
		Cups.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
		Deliver.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
		
		Cake1.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f* SplashScreen.CAMERA_HEIGHT);
		Cake2.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f* SplashScreen.CAMERA_HEIGHT);
		Cake3.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f* SplashScreen.CAMERA_HEIGHT);
		Cake4.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f* SplashScreen.CAMERA_HEIGHT);
		Cake5.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f*  SplashScreen.CAMERA_HEIGHT);
		
		Cream1.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		Cream2.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
		Cream3.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		Cream4.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
		Cream5.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		
		ice1.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f*  SplashScreen.CAMERA_HEIGHT);
		ice2.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
		ice3.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f*  SplashScreen.CAMERA_HEIGHT);
		ice4.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f*  SplashScreen.CAMERA_HEIGHT);
		ice5.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f  * SplashScreen.CAMERA_HEIGHT);
		
		top1.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		top2.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
		top3.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		top4.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		top5.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
		
		TopBar.setHeight(0.0792f* SplashScreen.CAMERA_HEIGHT);
		TopBar.setWidth(CAMERA_WIDTH);
		
		
		nightBG.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f*SplashScreen.CAMERA_HEIGHT);
		nightBG2.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f*SplashScreen.CAMERA_HEIGHT);

		notAvaiable.setSize(0.5f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
		
combg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		
		PlayAgain.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);
		MainMenu.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);	
		SubmitScore.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);	
		MoreFromDev.setSize(0.1104f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);	
		
		PauseBG.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		Pause.setSize(0.0781f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);
		PMainMenu.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);	
		Resume.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);	
		
		// daily deal quantity grows with the achievement level
		switch (SplashScreen.getAch()) {
		case 1:DealQty = 2;
		
			break;
		case 2:DealQty = 4;
		
			break;
		case 3:DealQty = 5;
		
			break;
		case 4:DealQty = 10;
		
			break;
		case 5:DealQty = 10;
		
			break;

		default:
			break;
		}
		
		DealLayer = new Entity();
		
		DealLayerCup = new Entity();
		DealLayerCream = new Entity();
		DealLayerIce = new Entity();
		DealLayerTop = new Entity();
		
		DealLayer.attachChild(DealLayerCup);
		DealLayer.attachChild(DealLayerCream);
		DealLayer.attachChild(DealLayerIce);
		DealLayer.attachChild(DealLayerTop);
		
		DealtextR = get_sprite(DealtextT, 512, 128, "dealtext.png");
		DailyDealTextR = get_sprite(DailyDealTextT, 64, 64, "dailydeal.png");

		DealBoxR = get_sprite(DealBoxT, 256, 256, "board1.png");
		DealBoxX = 0.8008f *  SplashScreen.CAMERA_WIDTH;
		DealBoxY= 0.2008f *  SplashScreen.CAMERA_HEIGHT;
		
		// The deal board needs DealQty, so it is built only after the switch above.
		myDailyDeal = new DailyDeals(DealBoxX, DealBoxY, DealBoxR, MyScene,DealLayer,caller,DealQty,mFont2)
		{
		@Override
		public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
			{
				if(GamePlay2.this.DealLayer.isVisible() && Settings.sounds)
					GamePlay2.this.buttonClick.play();
			// A deal applies only to the first customer, only if that customer wants the daily
			// deal and has not been served, and only while deal stock remains.
			if(GamePlay2.this.Customers.size()>0 )
			{
				   if (GamePlay2.this.myDailyDeal.Quantity > 0) {

				if (GamePlay2.this.Customers.get(0).daily_deal && !GamePlay2.this.Customers.get(0).delivered) {
					GamePlay2.this.log("Deal", " DailyDeal");
					// The order is counted as soon as the deal applies, before my_items is
					// checked. So a my_items value outside 1 to 4 still counts but pays nothing
					// and leaves the customer waiting.
					GamePlay2.this.orders_completed++;

					// Rewards by my_items: 1 gives +12 earnings and +2 exp, 2 gives +17 and +4, 3
					// gives +17 and +6, and 4 gives +22 and +8. Each branch then marks the
					// customer served the same way Deliver does.
					if (GamePlay2.this.myDailyDeal.my_items == 2) {
						GamePlay2.this.ScoreUpLayer.attachChild(new ScoreUp(
								GamePlay2.this.ScoreUPX, GamePlay2.this.ScoreUPY,
								GamePlay2.this.pl17R));

						GamePlay2.this.earnings += 17;
						GamePlay2.this.ExpPoints += 4;
						// SetQty runs before the customer is marked delivered, in every branch.
						// This keeps the deal stock in step with the order count.
						SetQty();
						GamePlay2.this.Customers.get(0).Time.setVisible(false);
						GamePlay2.this.Customers.get(0).delivered = true;
						GamePlay2.this.Customers.get(0)
								.setCurrentTileIndex(3);
						GamePlay2.this.Customers.get(0).myTime = System
								.currentTimeMillis();
						GamePlay2.this.OrderLayer.detachChildren();
						if (Settings.sounds)
							GamePlay2.this.CompleteSound.play();
					} else if (GamePlay2.this.myDailyDeal.my_items == 1) {
						GamePlay2.this.log("Deal", " ==1");
						GamePlay2.this.ScoreUpLayer.attachChild(new ScoreUp(
								GamePlay2.this.ScoreUPX, GamePlay2.this.ScoreUPY,
								GamePlay2.this.pl12R));
						GamePlay2.this.earnings += 12;
						GamePlay2.this.ExpPoints += 2;
						SetQty();
						GamePlay2.this.Customers.get(0).Time.setVisible(false);
						GamePlay2.this.Customers.get(0).delivered = true;
						GamePlay2.this.Customers.get(0)
								.setCurrentTileIndex(3);
						GamePlay2.this.Customers.get(0).myTime = System
								.currentTimeMillis();
						GamePlay2.this.OrderLayer.detachChildren();
						if (Settings.sounds)
							GamePlay2.this.CompleteSound.play();
					}
					else if (GamePlay2.this.myDailyDeal.my_items == 3) {
						GamePlay2.this.ScoreUpLayer.attachChild(new ScoreUp(
								GamePlay2.this.ScoreUPX, GamePlay2.this.ScoreUPY,
								GamePlay2.this.pl17R));

						GamePlay2.this.earnings += 17;
						GamePlay2.this.ExpPoints += 6;
						SetQty();
						GamePlay2.this.Customers.get(0).Time.setVisible(false);
						GamePlay2.this.Customers.get(0).delivered = true;
						GamePlay2.this.Customers.get(0)
								.setCurrentTileIndex(3);
						GamePlay2.this.Customers.get(0).myTime = System
								.currentTimeMillis();
						GamePlay2.this.OrderLayer.detachChildren();
						if (Settings.sounds)
							GamePlay2.this.CompleteSound.play();
					}else if (GamePlay2.this.myDailyDeal.my_items == 4) {
						GamePlay2.this.ScoreUpLayer.attachChild(new ScoreUp(
								GamePlay2.this.ScoreUPX, GamePlay2.this.ScoreUPY,
								GamePlay2.this.pl22R));

						GamePlay2.this.earnings += 22;
						GamePlay2.this.ExpPoints += 8;
						SetQty();
						GamePlay2.this.Customers.get(0).Time.setVisible(false);
						GamePlay2.this.Customers.get(0).delivered = true;
						GamePlay2.this.Customers.get(0)
								.setCurrentTileIndex(3);
						GamePlay2.this.Customers.get(0).myTime = System
								.currentTimeMillis();
						GamePlay2.this.OrderLayer.detachChildren();
						if (Settings.sounds)
							GamePlay2.this.CompleteSound.play();
					}
					
					
				}
			}
		}

			
			}
		return true;
		}
		
	};
	Dealtext = new Sprite(0,0,DealtextR);
		
	DealMadeR = get_animatd_sprite(DealMadeT, 512, 128, 2, 1, "dealmade.png");
	
	DealMade = new AnimatedSprite(0, 0, DealMadeR)
	{
		@Override
		public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	    {
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible())
			{
				this.setCurrentTileIndex(1);
			}
			else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && isVisible())
			{
				if(Settings.sounds)
				buttonClick.play();
				this.setCurrentTileIndex(0);
				// The click-here hint appears at most once, guarded by ClickHereNotSet. It appears
				// only while ice cream is locked and experience is still below the unlock value.
				if(Prefs.getIceCream()||SplashScreen.getExpPoint()>=Settings.IceCreamUnlockValue)
				ClickHere.setVisible(false);
				else
				if(!ClickHereNotSet)
				{
					ClickHere.setVisible(true);
					ClickHereNotSet = true;
				}
				
				// A myCaketype of -1 means no deal is set yet. The button then stays visible and
				// registered, so the player can tap it again.
				if (myDailyDeal.myCaketype!= -1)
				{	
					
					// Once the deal is accepted, this button removes its own touch area and hides
					// itself, so the deal can be taken only once per scene.
					MyScene.unregisterTouchArea(this);
					deal_Set = true;
			
					this.setVisible(false);
					Dealtext.setVisible(false);
					SunPathModifier.Resume();
					
					myDailyDeal.setPrice();
			}
			}
				
			return true;
		}
		
		};
		
		Dealtext.setSize(0.5f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
		DealMade.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);
	
		// This loads every atlas in myTextures, which starts empty at the top of this method. It
		// must come after the last texture region is created here.
		for(int i = 0; i<myTextures.size() ; i++)
		mEngine.getTextureManager().loadTexture(myTextures.get(i));
		
		
		// The ice cream button shows tile 2 while locked and tile 0 once unlocked, and the panel
		// buttons rely on that.
		if(Prefs.getIceCream())
		IceCream.setCurrentTileIndex(0);
		else
		IceCream.setCurrentTileIndex(2);
		
		
		final RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(184, 44, CAMERA_WIDTH, CAMERA_HEIGHT);
		particleSystem = new ParticleSystem(particleEmitter, 50, 100, 50, mParticleTextureRegion);
		
		// The emitter is centred 100 px above the top edge, so particles enter from above the
		// screen.
		particleEmitter.setCenter(CAMERA_WIDTH / 2, -100);
		particleSystem.addParticleInitializer(new ColorInitializer(1,1,1));
		// Particles start fully transparent. They fade in over the first second and fade out
		// between 5 and 6 seconds.
		particleSystem.addParticleInitializer(new AlphaInitializer(0));
		// Blend (1, 1) adds particle colour to what is behind it, so overlapping particles
		// brighten.
		particleSystem.setBlendFunction(1, 1);
		particleSystem.addParticleInitializer(new VelocityInitializer(-200, 150, -200, 150));
		particleSystem.addParticleInitializer(new RotationInitializer(0,360));
		

		particleSystem.addParticleModifier(new ScaleModifier(1.0f, 1.2f, 0, 5));
    	particleSystem.addParticleModifier(new ColorModifier(1.0f, 0.98f, 1.0f, 0.96f, 1.0f, 0.82f, 0, 3));
    	particleSystem.addParticleModifier(new ColorModifier(1.0f, 1.0f, 0.5f, 1.0f, 0, 1, 4, 6));
		particleSystem.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 0, 1));
		particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 5, 6));
		// Each particle lives 3 to 6 seconds, so some expire before their fade-out ends.
		particleSystem.addParticleModifier(new ExpireModifier(3,6));
		
		// Positions are set only after all sizes above are final. Attaching children comes last,
		// after every entity exists.
		setpositions();
		AttchChilds();
		
		
	}
}
