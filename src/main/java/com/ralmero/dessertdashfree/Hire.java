/*
 * Builds the screen where the player assigns three employees to one of two stands and dismisses
 * them again, with all hiring state held in static getters and setters on SplashScreen. The
 * constructor only stores the context and asset paths. loadRes must then be called once to create
 * the click sound, the font, every atlas and sprite, lay them out, load the atlases and attach the
 * children. Each hire button reads the static myCaller to pick stand 1 or 2, updates the employee
 * and stand flags and persists them with commitPref, and each fire button undoes that. reload
 * redraws the earnings line from SplashScreen's totals.
 */
package com.ralmero.dessertdashfree;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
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

public class Hire extends Scene {
	
	/**
	 * Regions and sprites for the full-screen background, the three employee rows and the six
	 * two-frame buttons; all are null until loadRes runs.
	 */
	TextureRegion bgR,Employ1R,Employ2R,Employ3R;
	TiledTextureRegion HireR,Hire2R,Hire3R,FireR,Fire2R,Fire3R;
	Sound buttonClick;
	Sprite bg,Employ1,Employ2,Employ3;
	AnimatedSprite Hire1,Hire2,Hire3,Fire,Fire2,Fire3;
	
	ChangeableText Earnings_Text;
	
	Context cxt;

	/**
	 * Collects every atlas made by get_sprite and get_animatd_sprite so that loadRes can load them
	 * all in one pass after the sprites exist.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	public  int myTextureCount;
	
	BitmapTextureAtlas bgT,HireT,FireT,Employ1T,Employ2T,Employ3T,Hire2T,Hire3T,Fire2T,Fire3T;
	private BitmapTextureAtlas mFontTexture;
	private Font mFont;
	
	
	public Hire(Context contxt) {
		
		// These AndEngine base paths are static, so they also apply to asset loads made later by
		// any other class until something resets them.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		cxt = contxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		
	}

	/**
	 * Makes a new bilinear atlas of the given size, records it in myTextures and places the whole
	 * image at its top-left corner. The atlas is not loaded here; it only reaches the GPU in
	 * loadRes's loop, so the width and height must be large enough to hold the image.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture, int width,
			int height, String asset_name) {

		BitmapTextureAtlas Texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR);
		myTextures.add(Texture);

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(Texture,
				cxt, asset_name, 0, 0);

	}

	/**
	 * Same as get_sprite, but the image is cut into columns × rows equal tiles. With 2 × 1 the
	 * image becomes two side-by-side frames: tile 0 is the normal button and tile 1 is the pressed
	 * one.
	 */
	private TiledTextureRegion get_animatd_sprite(BitmapTextureAtlas texture,
			int width, int height, int columns, int rows, String asset_name) {

		BitmapTextureAtlas Texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR);
		myTextures.add(Texture);

		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				Texture, cxt, asset_name, 0, 0, columns, rows);
	}

	
	/**
	 * Must run after SplashScreen.eng exists and before the scene is shown, because the sound,
	 * texture and font managers all come from that engine.
	 */
	public void loadRes()
	{

		try {
			buttonClick = SoundFactory.createSoundFromAsset(
					SplashScreen.eng.getSoundManager(), cxt, "click.ogg");
		} catch (Exception e) {
		}
		
		// The font atlas is kept out of myTextures and is loaded on its own just below.
		mFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The glyph height scales with the screen. For example, a camera width of 800 gives 0.03 ×
		// 800 = 24 pixels.
		mFont = FontFactory.createFromAsset(mFontTexture, cxt,
				"ObelixProB-cyr.ttf", 0.03f*SplashScreen.CAMERA_WIDTH, true, Color.GRAY);

		// Both the atlas and the font have to be loaded, or the text has no glyph texture to draw
		// from.
		SplashScreen.eng.getTextureManager().loadTexture(mFontTexture);
		SplashScreen.eng.getFontManager().loadFont(mFont);
		
		// The 100 is the most characters this text can ever hold, so every string later passed to
		// setText in reload must fit within it.
		Earnings_Text = new ChangeableText(0, 0, mFont,
				"Total Earnings Via Rent: 000$ & 000 Exp Points",
				100);
		
		// The background atlas is 1024 square and is stretched to the full camera size, whatever
		// the aspect ratio.
		bgR = get_sprite(bgT, 1024, 1024, "hirebg2.png");
		bg = new Sprite(0, 0,bgR);
		bg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		Employ1R = get_sprite(Employ1T, 1024, 128, "e1.png");
		Employ2R = get_sprite(Employ2T, 1024, 128, "e2.png");
		Employ3R = get_sprite(Employ3T, 1024, 128, "e3.png");
		
		Employ1 = new Sprite(0, 0,Employ1R);
		Employ2 = new Sprite(0, 0,Employ2R);
		Employ3 = new Sprite(0, 0,Employ3R);
		
		// Each button gets its own atlas and region, so three atlases hold copies of hire.png and
		// three hold copies of fire.png.
		HireR = get_animatd_sprite(HireT,  512, 128, 2, 1, "hire.png");
		Hire2R = get_animatd_sprite(Hire2T,  512, 128, 2, 1, "hire.png");
		Hire3R = get_animatd_sprite(Hire3T,  512, 128, 2, 1, "hire.png");
		FireR = get_animatd_sprite(FireT, 512, 128, 2, 1, "fire.png");
		Fire2R = get_animatd_sprite(Fire2T, 512, 128, 2, 1, "fire.png");
		Fire3R = get_animatd_sprite(Fire3T, 512, 128, 2, 1, "fire.png");
		
		// Hire button for the first employee. On release it either reports where that employee
		// already works or assigns them to the stand chosen by myCaller.
		Hire1 = new AnimatedSprite(0, 0,HireR)
		{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Pressing shows the pressed frame, and releasing at 129 restores frame 0. Every
				// event returns true, so the touch is always consumed.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					if(Settings.sounds)
						buttonClick.play();
					
					setCurrentTileIndex(0);
					
					
					// An employee who is already hired keeps their stand; the toast names that
					// stand and nothing is changed.
					if(SplashScreen.isE1Hired())
					{
						
						SplashScreen.makeToast("Marac is already hired for "+ SplashScreen.getE1Hiredfor() );
					}
					else
					{
						// myCaller picks the stand: 1 is "London Stand" and 2 is "Paris Stand".
						// Any other value changes nothing, and only commitPref runs.
						if(myCaller == 1)
				    	{
								// When the stand is free, three values are set together: the hired
								// flag, the stand name and the stand's rented flag. The fire
								// handlers depend on the stand name to know which rented flag to
								// clear.
								if(!SplashScreen.GetStand1Rented())
								{
                                    SplashScreen.makeToast("You have hired Marac for London Stand");
									SplashScreen.setE1Hired(true);
									SplashScreen.setE1Hiredfor("London Stand");
									SplashScreen.SetStand1Rented(true);
								}
								else
								{
									// When the stand is taken, the holder is found by comparing
									// each employee's stand string, case-insensitively, in the
									// order 1, 2, 3. If none matches, no message is shown.
									if(SplashScreen.getE1Hiredfor().equalsIgnoreCase("London Stand"))
									{
										SplashScreen.makeToast("Marac is already working on London Stand");
									}
									else if(SplashScreen.getE2Hiredfor().equalsIgnoreCase("London Stand"))
									{
										SplashScreen.makeToast("Angela is already working on London Stand");
									}
									else if(SplashScreen.getE3Hiredfor().equalsIgnoreCase("London Stand"))
									{
										SplashScreen.makeToast("Ross is already working on London Stand");
									}
								
									
								}
								
				    	}
						else if(myCaller == 2)
				    	{
								if(!SplashScreen.GetStand2Rented())
								{
                                    SplashScreen.makeToast("You have hired Marac for Paris Stand");
									SplashScreen.setE1Hired(true);
									SplashScreen.setE1Hiredfor("Paris Stand");
									SplashScreen.SetStand2Rented(true);
								}
								else
								{
									if(SplashScreen.getE1Hiredfor().equalsIgnoreCase("Paris Stand"))
									{
										SplashScreen.makeToast("Marac is already working on Paris Stand");
									}
									else if(SplashScreen.getE2Hiredfor().equalsIgnoreCase("Paris Stand"))
									{
										SplashScreen.makeToast("Angela is already working on Paris Stand");
									}
									else if(SplashScreen.getE3Hiredfor().equalsIgnoreCase("Paris Stand"))
									{
										SplashScreen.makeToast("Ross is already working on Paris Stand");
									}
								}
								
				    	}
						// Saves the state on every release that reaches this branch, even when no
						// flag changed.
						SplashScreen.commitPref();
						
					
					}
					
				}
				return true;
			}
		};
		
		// Same flow as Hire1 for the second employee, using the E2 flags.
		Hire2 = new AnimatedSprite(0, 0,Hire2R)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					if(Settings.sounds)
					buttonClick.play();
					
					setCurrentTileIndex(0);
					
					
					// Same checks as Hire1 but for the second employee's flags. The lookup of who
					// holds a taken stand still scans all three employees.
					if(SplashScreen.isE2Hired())
					{
						SplashScreen.makeToast("Angeli is already hired for "+SplashScreen.getE2Hiredfor());
					}
					else
					{
						if(myCaller == 1)
				    	{
								if(!SplashScreen.GetStand1Rented())
								{
                                    SplashScreen.makeToast("You have hired Angeli for London Stand");
									SplashScreen.setE2Hired(true);
									SplashScreen.setE2Hiredfor("London Stand");
									SplashScreen.SetStand1Rented(true);
								}
								else
								{
                                    if(SplashScreen.getE1Hiredfor().equalsIgnoreCase("London Stand"))
                                    {
                                        SplashScreen.makeToast("Marac is already working on London Stand.");
                                    }
                                    else if(SplashScreen.getE2Hiredfor().equalsIgnoreCase("London Stand"))
                                    {
                                        SplashScreen.makeToast("Angela is already working on London Stand.");
                                    }
                                    else if(SplashScreen.getE3Hiredfor().equalsIgnoreCase("London Stand"))
                                    {
                                        SplashScreen.makeToast("Ross is already working on London Stand.");
                                    }
                                }
								
				    	}
						else if(myCaller == 2)
				    	{
								if(!SplashScreen.GetStand2Rented())
								{
                                    SplashScreen.makeToast("You have hired Angeli for Paris Stand");
									SplashScreen.setE2Hired(true);
									SplashScreen.setE2Hiredfor("Paris Stand");
									SplashScreen.SetStand2Rented(true);
								}
								else
								{
                                    if(SplashScreen.getE1Hiredfor().equalsIgnoreCase("Paris Stand"))
                                    {
                                        SplashScreen.makeToast("Marac is already working on Paris Stand.");
                                    }
                                    else if(SplashScreen.getE2Hiredfor().equalsIgnoreCase("Paris Stand"))
                                    {
                                        SplashScreen.makeToast("Angela is already working on Paris Stand.");
                                    }
                                    else if(SplashScreen.getE3Hiredfor().equalsIgnoreCase("Paris Stand"))
                                    {
                                        SplashScreen.makeToast("Ross is already working on Paris Stand.");
                                    }
								}
								
				    	}
						SplashScreen.commitPref();
						
					}
						
				}
				return true;
				
			}
		};
		
		// Same flow as Hire1 for the third employee, using the E3 flags.
		Hire3 = new AnimatedSprite(0, 0,Hire3R)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					if(Settings.sounds)
					buttonClick.play();
					
					setCurrentTileIndex(0);
					
					
					
					
					// Same checks as Hire1 for the third employee; only the E3 getters and setters
					// are written.
					if(SplashScreen.isE3Hired())
					{
						SplashScreen.makeToast("Ross is already hired for "+SplashScreen.getE3Hiredfor());
					}
					else
					{
						if(myCaller == 1)
				    	{
								if(!SplashScreen.GetStand1Rented())
								{
                                    SplashScreen.makeToast("You have hired Ross for London Stand");
									SplashScreen.setE3Hired(true);
									SplashScreen.setE3Hiredfor("London Stand");
									SplashScreen.SetStand1Rented(true);
								}
								else
								{
                                    if(SplashScreen.getE1Hiredfor().equalsIgnoreCase("London Stand"))
                                    {
                                        SplashScreen.makeToast("Marac is already working on London Stand.");
                                    }
                                    else if(SplashScreen.getE2Hiredfor().equalsIgnoreCase("London Stand"))
                                    {
                                        SplashScreen.makeToast("Angela is already working on London Stand.");
                                    }
                                    else if(SplashScreen.getE3Hiredfor().equalsIgnoreCase("London Stand"))
                                    {
                                        SplashScreen.makeToast("Ross is already working on London Stand.");
                                    }
                                }
								
				    	}
						else if(myCaller == 2)
				    	{
								if(!SplashScreen.GetStand2Rented())
								{
                                    SplashScreen.makeToast("You have hired Ross for Paris Stand");
									SplashScreen.setE3Hired(true);
									SplashScreen.setE3Hiredfor("Paris Stand");
									SplashScreen.SetStand2Rented(true);
								}
								else
								{
                                    if(SplashScreen.getE1Hiredfor().equalsIgnoreCase("Paris Stand"))
                                    {
                                        SplashScreen.makeToast("Marac is already working on Paris Stand.");
                                    }
                                    else if(SplashScreen.getE2Hiredfor().equalsIgnoreCase("Paris Stand"))
                                    {
                                        SplashScreen.makeToast("Angela is already working on Paris Stand.");
                                    }
                                    else if(SplashScreen.getE3Hiredfor().equalsIgnoreCase("Paris Stand"))
                                    {
                                        SplashScreen.makeToast("Ross is already working on Paris Stand.");
                                    }
								}
								
				    	}
						SplashScreen.commitPref();
					}
					
					
				}
				return true;
				
			}
		};
		
		// Fire button for the first employee. On release it frees the employee and their stand, or
		// only reports that they are not hired.
		Fire = new AnimatedSprite(0, 0,FireR)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					if(Settings.sounds)
					buttonClick.play();
					
					setCurrentTileIndex(0);
					
					
					
					if(!SplashScreen.isE1Hired())
					{
                       SplashScreen.makeToast("You did not hired Marac.");
					}
					else
					{
                       // The stand name is read here and again at 395, before it is cleared at
                       // 404. Clearing it first would empty the toast and always send the release
                       // to stand 2.
                       SplashScreen.makeToast("Marac is no longer working with you now on "+SplashScreen.getE1Hiredfor());
					   SplashScreen.setE1Hired(false);
					   
					   // Any stand name other than "London Stand" clears stand 2. For example,
					   // "Paris Stand" leads to SetStand2Rented(false).
					   if(SplashScreen.getE1Hiredfor().equalsIgnoreCase("London Stand"))
					   {
						   SplashScreen.SetStand1Rented(false);
					   }
					   else
					   {
						   SplashScreen.SetStand2Rented(false);
					   }
					   
					   // The empty name keeps this employee from matching in later "already
					   // working on" lookups by the hire handlers.
					   SplashScreen.setE1Hiredfor("");
					   SplashScreen.commitPref();
					}
						
				}
				return true;
			}
		};
		
		// Same dismissal as Fire, using the second employee's flags and stand name.
		Fire2 = new AnimatedSprite(0, 0,Fire2R)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					if(Settings.sounds)
					buttonClick.play();
					
					setCurrentTileIndex(0);
					
					
					
					if(!SplashScreen.isE2Hired())
					{
                        SplashScreen.makeToast("You did not hired Angeli.");
					}
					else
					{
                        SplashScreen.makeToast("Angeli is no longer working with you now on "+SplashScreen.getE2Hiredfor());
                        SplashScreen.setE2Hired(false);
					   
                        if(SplashScreen.getE2Hiredfor().equalsIgnoreCase("London Stand"))
                        {
                            SplashScreen.SetStand1Rented(false);
                        }
                        else
                        {
                            SplashScreen.SetStand2Rented(false);
                        }
					   
                        SplashScreen.setE2Hiredfor("");
                        SplashScreen.commitPref();
					}
						
				}
				return true;
				
			}			
		};
		
		// Same dismissal as Fire, using the third employee's flags and stand name.
		Fire3 = new AnimatedSprite(0, 0,Fire3R)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					if(Settings.sounds)
					buttonClick.play();
					
					setCurrentTileIndex(0);
					
					
					
					if(!SplashScreen.isE3Hired())
					{
						SplashScreen.makeToast("You did not hired Ross.");
					}
					else
					{
                        SplashScreen.makeToast("Ross is no longer working with you now on "+SplashScreen.getE3Hiredfor());
                        SplashScreen.setE3Hired(false);
					   
                        if(SplashScreen.getE3Hiredfor().equalsIgnoreCase("London Stand"))
                        {
                           SplashScreen.SetStand1Rented(false);
                        }
                        else
                        {
                            SplashScreen.SetStand2Rented(false);
                        }
					   
                        SplashScreen.setE3Hiredfor("");
                        SplashScreen.commitPref();
					}
				
						
				}
				return true;
				
			}
			
		};
		
		

		// Sizes and positions are in scene units, so they can be set before the textures reach the
		// GPU.
		setPositions();
		
		// Loads every atlas recorded so far. It must stay after the last get_sprite or
		// get_animatd_sprite call, or later atlases would never be loaded.
		for(int i = 0;i<myTextures.size();i++)
		{
        SplashScreen.eng.getTextureManager().loadTexture(myTextures.get(i));
		}
		
		AttchChilds();
		
		
		
	}
	
	/**
	 * Attach order is draw order: background first, then the employee rows, then the buttons, with
	 * the earnings text drawn last on top.
	 */
	private void AttchChilds() {
		
		attachChild(bg);
		
		attachChild(Employ1);
		attachChild(Employ2);
		attachChild(Employ3);
		
		attachChild(Hire1);
		attachChild(Hire2);
		attachChild(Hire3);
		attachChild(Fire);
		attachChild(Fire2);
		attachChild(Fire3);
		
		// Only the six buttons are touch areas; the background, the rows and the text ignore
		// touches.
		registerTouchArea(Hire1);
		registerTouchArea(Hire2);
		registerTouchArea(Hire3);
		registerTouchArea(Fire);
		registerTouchArea(Fire2);
		registerTouchArea(Fire3);
		attachChild(Earnings_Text);
		
		
		// Registers an update handler that does nothing on reset or on update.
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Nothing to do...
			}
			
		});
		
		
	}

	/**
	 * Every size and position is a fraction of the camera size. The rows start at heights 0.2092,
	 * 0.4392 and 0.6692 and are each 0.23 tall, so each row begins where the one before it ends
	 * (0.2092 + 0.23 = 0.4392).
	 */
	private void setPositions() {
		
		Employ1.setSize(0.9533f*SplashScreen.CAMERA_WIDTH, (SplashScreen.CAMERA_HEIGHT)*0.23f);
		Employ2.setSize(0.9533f*SplashScreen.CAMERA_WIDTH, (SplashScreen.CAMERA_HEIGHT)*0.23f);
		Employ3.setSize(0.9533f*SplashScreen.CAMERA_WIDTH, (SplashScreen.CAMERA_HEIGHT)*0.23f);
		
		// All six buttons share one size. On an 800 × 480 camera each is 122.8 × about 72.7.
		Hire1.setSize(SplashScreen.CAMERA_WIDTH*0.1535f, SplashScreen.CAMERA_HEIGHT*0.1514f);
		
		Hire2.setSize(SplashScreen.CAMERA_WIDTH*0.1535f, SplashScreen.CAMERA_HEIGHT*0.1514f);
		Hire3.setSize(SplashScreen.CAMERA_WIDTH*0.1535f, SplashScreen.CAMERA_HEIGHT*0.1514f);
		Fire.setSize(SplashScreen.CAMERA_WIDTH*0.1535f, SplashScreen.CAMERA_HEIGHT*0.1514f);
		Fire2.setSize(SplashScreen.CAMERA_WIDTH*0.1535f, SplashScreen.CAMERA_HEIGHT*0.1514f);
		Fire3.setSize(SplashScreen.CAMERA_WIDTH*0.1535f, SplashScreen.CAMERA_HEIGHT*0.1514f);
		
		
		Employ1.setPosition((SplashScreen.CAMERA_WIDTH * 0.025f),(0.2092F*SplashScreen.CAMERA_HEIGHT));
		Employ2.setPosition((SplashScreen.CAMERA_WIDTH * 0.025f),(0.4392F*SplashScreen.CAMERA_HEIGHT));
		Employ3.setPosition((SplashScreen.CAMERA_WIDTH * 0.025f),(0.6692F*SplashScreen.CAMERA_HEIGHT));
		
		// Each button sits 0.04 of the height below the top of its row (0.2092 + 0.04 = 0.2492).
		// Hire buttons are at x 0.71 and fire buttons at x 0.83; on 800 × 480, Hire1 is at (568,
		// about 119.6).
		Hire1.setPosition((SplashScreen.CAMERA_WIDTH*0.71f),(SplashScreen.CAMERA_HEIGHT*0.2492f));
		Fire.setPosition((SplashScreen.CAMERA_WIDTH*0.83f),(SplashScreen.CAMERA_HEIGHT*0.2492f));
		
		Hire2.setPosition((SplashScreen.CAMERA_WIDTH*0.71f),(SplashScreen.CAMERA_HEIGHT*0.4792f));
		Fire2.setPosition((SplashScreen.CAMERA_WIDTH*0.83f),(SplashScreen.CAMERA_HEIGHT*0.4792f));
		
		Hire3.setPosition((SplashScreen.CAMERA_WIDTH*0.71f),(SplashScreen.CAMERA_HEIGHT*0.7092f));
		Fire3.setPosition((SplashScreen.CAMERA_WIDTH*0.83f),(SplashScreen.CAMERA_HEIGHT*0.7092f));
		
		// Places the earnings line near the bottom-left, under the third row, which ends at 0.8992
		// of the height.
		Earnings_Text.setPosition((0.103F*SplashScreen.CAMERA_WIDTH),0.9092F*SplashScreen.CAMERA_HEIGHT);
		
	}

	/**
	 * Static and shared by all instances; the default is 0. Other code has to set it to 1 or 2
	 * before the hire buttons are used, or those buttons assign nothing.
	 */
	public static int myCaller =0;

	/**
	 * Rebuilds the whole line from SplashScreen's current totals on each call. The result must
	 * stay within the 100-character capacity set in loadRes.
	 */
	public void reload() {
		
        Earnings_Text.setText(  "Total Earnings via Rent "+SplashScreen.getEarViaRent()
				+" $  & "+
				SplashScreen.getExpViaRent()
				+" Exp Points");
		
	}


}
