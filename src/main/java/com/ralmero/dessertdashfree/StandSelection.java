/*
 * Builds the stand-choice menu scene: a stretched background, a layer of falling particles, three
 * stand buttons and a store button, each button a two-frame sprite that shows its pressed frame
 * while held and acts on release. The constructor only sets asset folders and the texture list, so
 * loadRes must run afterwards to create every texture, sprite and the particle system, and it ends
 * by attaching them. Once SetPaths is set true, a per-frame update handler starts a one-time chain
 * in which the stands slide down from above the screen one after another, and the store button
 * then rises from below. check_locked_items unlocks stands from experience points and fills the
 * rent summary text.
 */
package com.ralmero.dessertdashfree;

import android.graphics.Color;
import android.opengl.GLES20;
import android.util.Log;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.PathModifier.IPathModifierListener;
import org.anddev.andengine.entity.modifier.PathModifier.Path;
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
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class StandSelection extends Scene {
	
	public int myTextureCount;
	private Font mFont;
	private BitmapTextureAtlas mFontTexture;
	/**
	 * Rent summary filled by check_locked_items; created in loadRes with room for 200 characters.
	 */
	ChangeableText RentText;
	/**
	 * Per-day earnings and experience summed over the rented stands; both are reset to 0 at each
	 * check_locked_items call.
	 */
	float RentEarnings,RentExp;
	/**
	 * Set true on the first frame the slide-in chain starts, so the chain is never registered
	 * twice.
	 */
	private boolean PathRegistered;
	/**
	 * Until this is true the update handler does nothing, and the stands stay at their off-screen
	 * start positions.
	 */
	public boolean SetPaths = false;
	/**
	 * Used as the speed (pixels per second) of every slide-in PathModifier, so it scales with
	 * camera width.
	 */
	float pathSpeed = 1.0075f*SplashScreen.CAMERA_WIDTH;
	/**
	 * Every branch of check_locked_items also sets these two flags to true.
	 */
	public boolean Stand2 = true;
	public boolean Stand3 = true;
	SplashScreen cxt;
	/**
	 * Every atlas made by get_sprite and get_animatd_sprite is added here, so loadRes can load
	 * them all in one loop; the font atlas is loaded separately.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	/**
	 * Each is a two-tile sprite: tile 0 is the normal look and tile 1 is shown while pressed.
	 */
	AnimatedSprite level1 , level2 , level3 , Store , oK ;
	Sprite bg;
	Sound buttonClick;
	/**
	 * Only sets the folders the factories read assets from and makes the empty texture list; no
	 * texture or sprite exists until loadRes runs.
	 */
	public StandSelection(SplashScreen contxt)
	{
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		cxt = contxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		
	}
	public void loadRes()
	{
		// Any exception while loading the click sound is ignored, so the rest of loadRes still
		// runs.
		try {
			buttonClick = SoundFactory.createSoundFromAsset(SplashScreen.eng.getSoundManager(), cxt, "click.ogg");
		} catch (Exception e) {
		}
		
		
		mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Glyph size is 2.5% of the camera width, e.g. 20 px on an 800 px wide camera; its 256x256
		// atlas is loaded right away, not through myTextures.
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, cxt, "ObelixProB-cyr.ttf", SplashScreen.CAMERA_WIDTH*0.025f, true, Color.WHITE);
		SplashScreen.eng.getTextureManager().loadTexture(this.mFontTexture);
		SplashScreen.eng.getFontManager().loadFont(this.mFont);
		RentText = new ChangeableText(0, 0, mFont, " ", 200);
		
		mParticleTextureRegion = get_sprite(mBitmapTextureAtlas, 64, 64, "snow.png");
		
		bgR=get_sprite(bgT,1024,1024,"modeselectionbg.png");
		// Stretched to fill the camera whatever the 1024x1024 image size.
		bg = new Sprite(0.0f, 0.0f, bgR);
		bg.setSize(SplashScreen.CAMERA_WIDTH,SplashScreen.CAMERA_HEIGHT);
		
		LeaderR=get_animatd_sprite(LeaderT, 512,128,2,1,"leader.png");
		PointsR=get_animatd_sprite(PointsT, 512, 128, 2, 1, "freepoints.png");
		StoreR=get_animatd_sprite(StoreT, 512, 128, 2, 1, "shop.png");
		oKR = get_animatd_sprite(oKT, 512, 128, 2, 1, "ok.png");
		// On release this button registers the three stands and the store as touch areas again and
		// then removes its own touch area.
		oK = new AnimatedSprite(0f,0f,oKR)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)	
		    {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			     {	
				   this.setCurrentTileIndex(1);		
			     }
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 	
		      	 {
			        if(Settings.sounds)
					buttonClick.play();
				    this.setCurrentTileIndex(0);
				 	registerTouchArea(level1);
					registerTouchArea(level2);
					registerTouchArea(level3);
					registerTouchArea(Store);
					unregisterTouchArea(this);
		         }
				return true;
		    }
		};
		// On release opens the in-app screen through the scene manager.
		Store = new AnimatedSprite(0f,0f,StoreR)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)	
		    {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			     {	
				   this.setCurrentTileIndex(1);		
			     }
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 	
		      	 {
			        if(Settings.sounds)
					buttonClick.play();
				    this.setCurrentTileIndex(0);
				    SplashScreen.ScnManager.SetInapp();
		         }
				return true;
		    }
		};		
		
		level1R = get_animatd_sprite(level1T, 512,256,2,1,"level1.png");
		level2R = get_animatd_sprite(level2T, 512, 256, 2, 1, "level2.png");
		level3R = get_animatd_sprite(level3T, 512, 512, 2, 1, "level3.png");
		// On release this switches to the game screen and then calls SplashScreen.setNumber;
		// level2 and level3 do the same with setMode2 and setMode3.
		level1 = new AnimatedSprite(0f,0f,level1R)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)	
		    {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			     {	
				   this.setCurrentTileIndex(1);		
			     }
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 	
				{
					this.setCurrentTileIndex(0);
					if(Settings.sounds)
					buttonClick.play();
					SplashScreen.ScnManager.setGameScreen();
					SplashScreen.setNumber();
				}
				return true;
		    }
		};

		level2 = new AnimatedSprite(0f,0f,level2R)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)	
		    {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			     {	
				   this.setCurrentTileIndex(1);		
			     }
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 	
				{
					this.setCurrentTileIndex(0);
					if(Settings.sounds)
					buttonClick.play();
					SplashScreen.ScnManager.setMode2();
					SplashScreen.setNumber();
				}
				return true;
		    }
		};

		level3 = new AnimatedSprite(0f,0f,level3R)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)	
		    {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
			     {	
				   this.setCurrentTileIndex(1);		
			     }
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 	
				{
					this.setCurrentTileIndex(0);
					if(Settings.sounds)
					buttonClick.play();
					SplashScreen.ScnManager.setMode3();
					SplashScreen.setNumber();
				}
				return true;
		    }
		};

		// Must run after all sprites exist, because it sizes and places oK and Store and puts the
		// stands at their path start points.
		setPositions();
		// Loads every atlas the helpers collected; an atlas created after this loop would not be
		// loaded here.
		for(int i=0;i<myTextures.size();i++)
		{
			SplashScreen.eng.getTextureManager().loadTexture(myTextures.get(i));
		}
		// Each stand is 33.66% of the width by 60.4% of the height, about 269 x 290 px on an
		// 800x480 camera.
		level1.setSize(SplashScreen.CAMERA_WIDTH*0.3366f,SplashScreen.CAMERA_HEIGHT*0.604f);
		level2.setSize(SplashScreen.CAMERA_WIDTH*0.3366f,SplashScreen.CAMERA_HEIGHT*0.604f);
		level3.setSize(SplashScreen.CAMERA_WIDTH*0.3366f,SplashScreen.CAMERA_HEIGHT*0.604f);
		
		// The emitter is as large as the camera; setCenter moves its center to (W/2, -100), so on
		// an 800x480 camera it spans x 0 to 800 and y -340 to 140.
		RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(184.0f, 44.0f, SplashScreen.CAMERA_WIDTH ,SplashScreen.CAMERA_HEIGHT);
		// Spawns 50 to 100 particles per second with at most 50 alive at once.
		particleSystem = new ParticleSystem(particleEmitter ,50, 50*2, 50, mParticleTextureRegion);
		particleEmitter.setCenter(SplashScreen.CAMERA_WIDTH /2,-100);

		particleSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
		// Particles start fully transparent; the first AlphaModifier fades them in over their
		// first second.
		particleSystem.addParticleInitializer(new AlphaInitializer(0));
		// Additive blending: each particle's color is added onto what lies behind it.
		particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		// Horizontal and vertical speeds are each drawn from -200 to 150 px per second.
		particleSystem.addParticleInitializer(new VelocityInitializer(-200, 150, -200, 150));
		particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		// Particle timeline in seconds of age: grow from scale 1 to 1.2 over 0 to 5; tint from
		// white toward (0.98, 0.96, 0.82) over 0 to 3; from 4 to 6 red stays 1 while green goes
		// 0.5 to 1 and blue 0 to 1.
		particleSystem.addParticleModifier(new ScaleModifier(1.0f, 1.2f, 0, 5));
		particleSystem.addParticleModifier(new ColorModifier(1, 0.98f, 1, 0.96f, 1, 0.82f, 0, 3));
		particleSystem.addParticleModifier(new ColorModifier(1, 1, 0.5f, 1, 0, 1, 4, 6));
		particleSystem.addParticleModifier(new AlphaModifier(0, 1, 0, 1));
		particleSystem.addParticleModifier(new AlphaModifier(1, 0, 5, 6));
		// Each particle lives a random 3 to 6 seconds, so only those living past 5 seconds reach
		// the fade-out that runs from 5 to 6.
		particleSystem.addParticleModifier(new ExpireModifier(3, 6));
		// Attaching comes last, once sizes, positions and the particle system are ready.
		AttchChilds();
	}
	/**
	 * Lays everything out as fractions of the camera size. Each stand starts at y = -0.1H, above
	 * the top edge, and its two-point Path runs straight down to 0.2H; on 800x480 level1 goes from
	 * (24, -48) to (24, 96). The store starts at 1.1H, below the bottom, and rises to 0.8H. Each
	 * start position equals the first path point, so nothing jumps when its modifier begins.
	 */
	public void setPositions()
	{
		oK.setSize(0.1735f*SplashScreen.CAMERA_WIDTH,0.1214f*SplashScreen.CAMERA_HEIGHT);
		oK.setPosition(0.45f * SplashScreen.CAMERA_WIDTH ,0.68f* SplashScreen.CAMERA_HEIGHT);
		
		// Places the rent text at (0.35W, 0.4H), e.g. (280, 192) on 800x480.
		RentText.setPosition(0.35f*SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*0.4f);
		Store.setSize(0.2135f*SplashScreen.CAMERA_WIDTH,0.1314f*SplashScreen.CAMERA_HEIGHT);
		
		//Stand1
		londonPath = new Path(2).to(0.03f * SplashScreen.CAMERA_WIDTH, -0.1f*SplashScreen.CAMERA_HEIGHT ).to(0.03f * SplashScreen.CAMERA_WIDTH ,0.2f* SplashScreen.CAMERA_HEIGHT);
		level1.setPosition(0.03f * SplashScreen.CAMERA_WIDTH , -0.1f*SplashScreen.CAMERA_HEIGHT);

		//Stand2
		parisPath = new Path(2).to(0.33f * SplashScreen.CAMERA_WIDTH  , -0.1f*SplashScreen.CAMERA_HEIGHT ).to(0.33f * SplashScreen.CAMERA_WIDTH ,0.2f* SplashScreen.CAMERA_HEIGHT);
		level2.setPosition(0.33f * SplashScreen.CAMERA_WIDTH , -0.1f*SplashScreen.CAMERA_HEIGHT);

		//Stand3
		newyorkPath = new Path(2).to(0.63f * SplashScreen.CAMERA_WIDTH  , -0.1f*SplashScreen.CAMERA_HEIGHT ).to(0.63f * SplashScreen.CAMERA_WIDTH ,0.2f* SplashScreen.CAMERA_HEIGHT);
		level3.setPosition(0.63f * SplashScreen.CAMERA_WIDTH , -0.1f*SplashScreen.CAMERA_HEIGHT);

		//Leader
		leaderPath= new Path(2).to(-0.1f* SplashScreen.CAMERA_WIDTH ,0.8f* SplashScreen.CAMERA_HEIGHT).to(0.1f* SplashScreen.CAMERA_WIDTH ,0.8f* SplashScreen.CAMERA_HEIGHT);

		//Store
		storePath= new Path(2).to(0.4f * SplashScreen.CAMERA_WIDTH  , 1.1f* SplashScreen.CAMERA_HEIGHT ).to(0.4f * SplashScreen.CAMERA_WIDTH ,0.8f* SplashScreen.CAMERA_HEIGHT);
		Store.setPosition(0.4f * SplashScreen.CAMERA_WIDTH , 1.1f*SplashScreen.CAMERA_HEIGHT);

		//Points
		pointsPath= new Path(2).to(1.1f* SplashScreen.CAMERA_WIDTH ,0.8f* SplashScreen.CAMERA_HEIGHT).to(0.7f* SplashScreen.CAMERA_WIDTH ,0.8f* SplashScreen.CAMERA_HEIGHT);
	}
	/**
	 * Attach order sets draw order: background first, then particles, then the stands and the
	 * store on top. Touch-area binding keeps later events of a touch going to the sprite that got
	 * its down event, so a button still gets its release and resets its tile even if the finger
	 * slides off.
	 */
	public void AttchChilds()
	{
		attachChild(bg);
		attachChild(particleSystem);
		setTouchAreaBindingEnabled(true);
		attachChild(level1);
		attachChild(level2);
		attachChild(level3);
		attachChild(Store);
		registerTouchArea(level1);
		registerTouchArea(level2);
		registerTouchArea(level3);
		registerTouchArea(Store);
		this.registerUpdateHandler(new IUpdateHandler() 
		{

			@Override
			public void reset() {

				
			}
			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				// Checked every frame; the chain starts only on the first frame after SetPaths
				// becomes true.
				if(!PathRegistered && SetPaths)
				{
					PathRegistered = true;
					
					// Slide the stands in one after another, then the store button
					level1.registerEntityModifier(new PathModifier(pathSpeed,londonPath,new IPathModifierListener() 
					{
						
						@Override
						public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {}
						
						@Override
						public void onPathWaypointFinished(PathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {}
						
						@Override
						public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {}
						
						@Override
						public void onPathFinished(PathModifier pPathModifier,IEntity pEntity) 
						{
							// Started from level1's finish callback, so level2 moves only after
							// level1 has arrived.
							level2.registerEntityModifier(new PathModifier(pathSpeed,parisPath,new IPathModifierListener() 
							{
								
								@Override
								public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {}
								
								@Override
								public void onPathWaypointFinished(PathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {}
								
								@Override
								public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {}
								
								@Override
								public void onPathFinished(PathModifier pPathModifier,IEntity pEntity) 
								{
									// Likewise level3 waits for level2 to finish its path.
									level3.registerEntityModifier(new PathModifier(pathSpeed,newyorkPath,new IPathModifierListener() 
									{
										
										@Override
										public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {}
										
										@Override
										public void onPathWaypointFinished(PathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {}
										
										@Override
										public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {}
										
										@Override
										public void onPathFinished(PathModifier pPathModifier,IEntity pEntity) 
										{
											
											// The store moves last; its finish callback is empty,
											// which ends the chain.
											Store.registerEntityModifier(new PathModifier(pathSpeed,storePath,new IPathModifierListener() 
											{
												
												@Override
												public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {}
												
												@Override
												public void onPathWaypointFinished(PathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {}
												
												@Override
												public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {}
												
												@Override
												public void onPathFinished(PathModifier pPathModifier,IEntity pEntity) 
												{
												}
											}
											));

										}
									}));
								}
							}));
						}
					}));

				}
				
			}
		});
	}
	Path londonPath, parisPath , newyorkPath;
	Path leaderPath, storePath , pointsPath;
	TiledTextureRegion level1R , level2R , level3R , LeaderR , StoreR , oKR , PointsR;
	TextureRegion bgR;
	BitmapTextureAtlas level1T , level2T , level3T , LeaderT , StoreT , oKT , PointsT , bgT;
	ParticleSystem particleSystem;
	TextureRegion mParticleTextureRegion;
	BitmapTextureAtlas mBitmapTextureAtlas;
	
	/**
	 * Makes a new atlas of the given size holding one image at (0, 0), adds it to myTextures for
	 * loading in loadRes, and returns the region for that image.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture,int width , int height , String asset_name)
	{
		texture=new BitmapTextureAtlas(width,height, TextureOptions.BILINEAR);
		myTextures.add(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,cxt, asset_name, 0, 0);
	}
	/**
	 * Like get_sprite but splits the image into columns by rows tiles; every caller here uses 2 by
	 * 1, so a 512x128 image yields two 256x128 frames, left as tile 0 and right as tile 1.
	 */
	private TiledTextureRegion get_animatd_sprite(BitmapTextureAtlas texture,int width , int height , int columns , int rows , String asset_name)
	{
		texture=new BitmapTextureAtlas(width,height, TextureOptions.BILINEAR);
		myTextures.add(texture);
	 	return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture, cxt,asset_name, 0, 0,columns,rows);
	}
	public void log(String tag , String msg)
	{
		Log.d(tag, msg);
	}
	/**
	 * Stand 2 unlocks only when it is not yet unlocked and experience is at least 500: it is
	 * marked unlocked, setStands(2) is called, -500 is passed to setExpPoint and the preferences
	 * are committed. With 600 points it unlocks; with 499 nothing is stored. Stand 3 follows the
	 * same steps at 2000 points, checked after stand 2.
	 */
	public void check_locked_items()
	{
		log("log", "checking locked");
		if(!SplashScreen.getStand2())
		{
		if(SplashScreen.getExpPoint()>=500)
		{
			SplashScreen.setStand2();
			SplashScreen.setStands(2);
			SplashScreen.setExpPoint(-500);
			SplashScreen.commitPref();
			Stand2=true;
			log("SP", " "+SplashScreen.getExpPoint());
		}
		else 
		{
			Stand2=true;
		}
		}
		else
		{
			Stand2 = true;
		}
		if(!SplashScreen.getStand3())
		{
		if(SplashScreen.getExpPoint() >= 2000)
		{
			SplashScreen.setStand3();
			SplashScreen.setStands(3);
			SplashScreen.setExpPoint(-2000);
			SplashScreen.commitPref();
			Stand3 = true;
		}
		else
		{
			Stand3 = true;

		}
		}
		else
		{
			Stand3 = true;

		}
		// Adds stand 1's and then stand 2's earnings and experience divided by their day counts,
		// each only if that stand is rented; e.g. 300 earned over 3 days adds 100.
		RentEarnings = RentExp = 0;
		if(SplashScreen.GetStand1Rented())
		{
			RentEarnings = SplashScreen.GetStand1Earning() /SplashScreen.GetStand1Days();
			RentExp = SplashScreen.GetStand1ExpPnt()/ SplashScreen.GetStand1Days();
		}
		if(SplashScreen.GetStand2Rented())
		{
			RentEarnings +=  SplashScreen.GetStand2Earning()/SplashScreen.GetStand2Days();
			RentExp += SplashScreen.GetStand2ExpPnt() / SplashScreen.GetStand2Days();
		}
		
			// Shows both stands' per-day figures whatever their rented flags, and computes them
			// again rather than reading RentEarnings or RentExp.
			RentText.setText("Rent from London Stand "+SplashScreen.GetStand1Earning()/SplashScreen.GetStand1Days()+"$\nand "+SplashScreen.GetStand1ExpPnt()/SplashScreen.GetStand1Days()+" Exp Points\n"+
		 "\nRent from Paris Stand "+SplashScreen.GetStand2Earning()/SplashScreen.GetStand2Days()+"$\nand "+SplashScreen.GetStand2ExpPnt()/SplashScreen.GetStand2Days()+" Exp Points");
	}
}
