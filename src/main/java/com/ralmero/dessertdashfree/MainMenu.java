/*
 * Builds and runs a game's main menu as an AndEngine scene. The constructor only sets asset paths.
 * loadRes must then run once before the scene is shown: it loads the click sound and every
 * texture, creates the buttons with their touch handlers, lays them out through setPositions and
 * wires the scene in AttchChilds. Menu buttons switch scenes through SplashScreen.ScnManager,
 * toggle the static Settings flags or start activities, and they ignore touches while the static
 * RateLayer dialog is visible. A per-frame handler starts a chained slide-in once SetPaths is set,
 * pulses the rate badge and mirrors the sound and music flags onto their buttons.
 */
package com.ralmero.dessertdashfree;

import static com.ralmero.dessertdashfree.SplashScreen.CAMERA_HEIGHT;
import static com.ralmero.dessertdashfree.SplashScreen.CAMERA_WIDTH;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLES10;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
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
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MainMenu extends Scene {
	/**
	 * Two-frame regions for the tappable buttons. Frame 0 is drawn at rest. Frame 1 is drawn while
	 * the button is pressed or, for Sounds and Music, while that setting is off.
	 */
	TiledTextureRegion MusicR, SoundsR,CommentBtnR, PlayR, HelpR, StatisticsR,
			RateR, CloseR, StoreR, ExitR, MoreAppsR, LaterR,PapyaR;
	/**
	 * Shared click sound. Each handler plays it only when Settings.sounds is true at the moment of
	 * the touch.
	 */
	Sound buttonClick;
	BitmapTextureAtlas CommentBtnT, StoreT, MusicT, SoundsT, PlayT, HelpT,
			StatisticsT, RateT, CloseT, ExitT, MoreAppsT, LaterT,PapyaT;
	/**
	 * Buttons built in loadRes. Rate, Later and Close sit inside the rate dialog. Every other
	 * button is first placed at the start point of its slide path.
	 */
	AnimatedSprite Play, Help, Statistics, Store, Exit, MoreApps, Rate, Later,
			Close, Music, Sounds,CommentBtn;
	PathModifier OpenModifier, closeModifier;
	TextureRegion PanelR, PCR, RateUsMenuR, bgR, Item1R, Item2R, Item3R,TopAppsBGR,ToAppTextR,
			UnlockingTextR,RatebgR;
	Sprite Item1, Item2, Item3, RateUsMenu, bg = null,TopAppsBG,TopAppText,UnlockingText,RateBg;
	BitmapTextureAtlas PanelT, PCT, RateUsMenuT, bgT, Item1T, Item2T, Item3T,TopAppsBGT,ToAppTextT,UnlockingTextT,RatebgT;
	/**
	 * Two-point slide paths built in setPositions. Each one starts exactly where its button is
	 * first placed, so the slide begins without a visible jump.
	 */
	PathModifier.Path PlayPath, helpPath, statsPath, storePath, achPath,
			moreappsPath, musicPath, soundPath, papayaPath, PCPath, OpenPath,
			ClosePath,commentPath;
	float newS = 1.0f;
	/**
	 * Set to true from outside to start the slide-in. It is read on every update, and the chain
	 * starts on the first update that sees it while PathRegistered is still false.
	 */
	public boolean SetPaths = false;
	/**
	 * Both are passed as PathModifier speeds (pixels per second), so they grow with CAMERA_WIDTH.
	 * pathSpeed2 is about 15% faster than pathSpeed (1.1575 / 1.0075).
	 */
	float pathSpeed = 1.0075f * CAMERA_WIDTH, pathSpeed2 = 1.1575f
			* CAMERA_WIDTH;
	/**
	 * RateAnimate gates the badge pulse in the update handler. IsRateGrowing starts false and
	 * RateScale starts at 1.0, so the first swing shrinks the badge.
	 */
	boolean IsRateGrowing,RateAnimate = true;
	float RateScale = 1.0f;
	float TextAlpha = 0.0f;
	/**
	 * Scales of the three pulsing item icons, started at 1.0, 0.6 and 0.2. All three move within
	 * the same 0.2 to 1.0 range but out of step with each other. A set flag means that icon's
	 * scale is shrinking.
	 */
	float item1S = 1.0f;
	boolean Item1Flag;
	float item2S = 0.6f;
	boolean Item2Flag;
	float item3S = 0.2f;
	boolean Item3Flag,isNewGrowing;
	public int myTextureCount;
	/**
	 * Set once the slide-in chain is registered, so later updates never register it again even
	 * while SetPaths stays true.
	 */
	private boolean PathRegistered;

	/**
	 * The activity used to load assets and to start the market, feedback and other activities.
	 */
	SplashScreen cxt;
	/**
	 * get_sprite and get_animatd_sprite add every atlas they make to this list. loadRes then loads
	 * the whole list into the engine's texture manager in a single pass.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	TextureRegion mParticleTextureRegion;
	ParticleSystem particleSystem;
	/**
	 * Static, so button handlers reach the dialog through MainMenu.RateLayer. Each loadRes call
	 * replaces it, and every instance then shares the newest one.
	 */
	static Entity RateLayer;
	/**
	 * Layer placed at 42% of the screen height and attached above the item icons.
	 */
	Entity PanelLayer;

	/**
	 * Asset base paths are static on the factories, so setting them here affects every later asset
	 * load in the app. No asset is loaded until loadRes runs.
	 */
	public MainMenu(SplashScreen contxt) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		cxt = contxt;
		this.myTextures = new ArrayList<BitmapTextureAtlas>();
	}

	/**
	 * Call once per instance after the engine exists, since it reads SplashScreen.eng for the
	 * sound and texture managers. The call order inside is fixed: sprites first, then
	 * setPositions, the texture loop, the particle system and finally AttchChilds.
	 */
	public void loadRes() {
		// An exception while loading click.ogg is caught and dropped, so the rest of the menu
		// still builds.
		try {
			buttonClick = SoundFactory.createSoundFromAsset(
					SplashScreen.eng.getSoundManager(), cxt, "click.ogg");
		} catch (Exception e) {
		}
		PanelLayer = new Entity();
		PanelLayer.setPosition(0, CAMERA_HEIGHT * 0.420f);
		PanelR = get_sprite(PanelT, 256, 256, "panel.png");
		
		mParticleTextureRegion = get_sprite(mBitmapTextureAtlas, 64, 64,
				"snow.png");
		OpenPath = new Path(2).to(0.75f*CAMERA_WIDTH, 0.480f * CAMERA_HEIGHT).to(0.75f*CAMERA_WIDTH,0.085f*CAMERA_HEIGHT);
		ClosePath = new Path(2).to(0.75f*CAMERA_WIDTH,0.085f*CAMERA_HEIGHT).to(0.75f*CAMERA_WIDTH, 0.480f * CAMERA_HEIGHT);
		OpenModifier = new PathModifier(pathSpeed2,OpenPath,
				new PathModifier.IPathModifierListener() {
					@Override
					public void onPathWaypointStarted(PathModifier pPathModifier,
							IEntity pEntity, int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(PathModifier pPathModifier,
							IEntity pEntity, int pWaypointIndex) {
					}

					@Override
					public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
					}

					@Override
					public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
					}
				});
		closeModifier = new PathModifier(pathSpeed2,ClosePath,
				new PathModifier.IPathModifierListener() {
					@Override
					public void onPathWaypointStarted(PathModifier pPathModifier,
							IEntity pEntity, int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(PathModifier pPathModifier,
							IEntity pEntity, int pWaypointIndex) {
					}

					@Override
					public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
					}

					@Override
					public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {

					}
				});
		bgR = get_sprite(bgT, 1024, 1024, "menu.png");
		TopAppsBGR = get_sprite(TopAppsBGT, 256, 64, "topapp.png");
		ToAppTextR = get_sprite(ToAppTextT, 256, 64, "topapptext.png");
		TopAppsBG = new Sprite(0, 0, TopAppsBGR);
		TopAppsBG.setVisible(false);
		TopAppText = new Sprite(0, 0, ToAppTextR);
		TopAppText.setVisible(false);
		UnlockingTextR = get_sprite(UnlockingTextT, 1024, 32, "text.png");
		bg = new Sprite(0, 0, bgR);
		// Placed 10 pixels from the left and 50 above the bottom edge. Further down in loadRes it
		// is widened to 80% of the camera width and given alpha TextAlpha.
		UnlockingText = new Sprite(10, CAMERA_HEIGHT-50, UnlockingTextR);
		// The 1024×1024 background image is stretched to fill the camera whatever its aspect
		// ratio.
		bg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		// Each button image holds two side-by-side frames, which get_animatd_sprite splits using 2
		// columns and 1 row.
		RateR = get_animatd_sprite(RateT, 512, 128, 2, 1, "likeit.png");
		CloseR = get_animatd_sprite(CloseT, 128, 64, 2, 1, "close.png");
		LaterR = get_animatd_sprite(LaterT, 512, 128, 2, 1, "problem.png");
		PlayR = get_animatd_sprite(PlayT, 512, 128, 2, 1, "play.png");
		ExitR = get_animatd_sprite(ExitT, 512, 128, 2, 1, "ach.png");
		StatisticsR = get_animatd_sprite(StatisticsT, 512, 128, 2, 1,
				"statistics.png");
		MoreAppsR = get_animatd_sprite(MoreAppsT, 512, 128, 2, 1,
				"moreapps.png");
		HelpR = get_animatd_sprite(HelpT, 512, 128, 2, 1, "help.png");
		StoreR = get_animatd_sprite(StoreT, 512, 128, 2, 1, "shop.png");
		SoundsR = get_animatd_sprite(SoundsT, 256, 128, 2, 1, "sounds.png");
		MusicR = get_animatd_sprite(MusicT, 256, 128, 2, 1, "music.png");
		PapyaR = get_animatd_sprite(PapyaT, 256, 128, 2, 1, "papaya.png");
		CommentBtnR = get_animatd_sprite(CommentBtnT, 256, 128, 2, 1, "commentbtn.png");
		PCR = get_sprite(PCT, 64, 64, "pc.png");
		Item1R = get_sprite(Item1T, 64, 64, "item1.png");
		Item2R = get_sprite(Item2T, 64, 64, "item2.png");
		Item3R = get_sprite(Item3T, 64, 64, "item3.png");
		RateUsMenuR = get_sprite(RateUsMenuT, 128, 64, "rateusmenu.png");
		// Rate badge. setPositions hides it, and it is shown only when the last slide-in finishes.
		// Its touch handler opens the rate dialog.
		RateUsMenu = new Sprite(0, 0, RateUsMenuR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A press snaps the badge to scale 1 and pauses its pulse, and a release resumes
				// it and opens the rate dialog. The method returns true for every action, so
				// touches on the badge never reach anything below it.
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN&&isVisible())
				{
					setScale(1f);
					RateAnimate = false;
				}
				else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP&&isVisible())
				{
					// The pulse is re-enabled before the dialog opens, so the badge pulses again
					// as soon as the dialog closes and the override shows it.
					RateAnimate = true;
					if (Settings.sounds) {
						buttonClick.play();
					}
					MainMenu.RateLayer.setVisible(true);
				}
				return true;
			}
		};
		// Each update moves the scale 0.002 toward one end of the 0.2 to 1.0 range and flips
		// direction at either end. Starting from 1.0, it takes about 400 updates to reach 0.2 and
		// as many to come back. The step is applied per call, not per second, so the pulse speed
		// follows the update rate.
		Item1 = new Sprite(0, 0, Item1R) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (item1S >= 1.0f)
					Item1Flag = true;
				else if (item1S <= 0.2)
					Item1Flag = false;
				if (Item1Flag)
					item1S -= 0.002;
				else
					item1S += 0.002;
				setScale(item1S);
			};
		};
		// Same pulse as Item1, but it starts at 0.6 with the flag false, so it grows first.
		Item2 = new Sprite(0, 0, Item2R) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (item2S >= 1.0f)
					Item2Flag = true;
				else if (item2S <= 0.2)
					Item2Flag = false;
				if (Item2Flag)
					item2S -= 0.002;
				else
					item2S += 0.002;
				setScale(item2S);
			};
		};
		// Same pulse again, starting at the low end of 0.2, so it grows first and stays out of
		// step with the other two icons.
		Item3 = new Sprite(0, 0, Item3R) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (item3S >= 1.0f)
					Item3Flag = true;
				else if (item3S <= 0.2)
					Item3Flag = false;
				if (Item3Flag)
					item3S -= 0.002;
				else
					item3S += 0.002;
				setScale(item3S);
			};
		};

		// Rate and Later stay registered as touch areas even while the dialog is hidden. The
		// parent-visibility check is what keeps them inert until RateLayer is shown.
		Rate = new AnimatedSprite(0.0f, 0.0f, RateR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (getParent().isVisible()) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
						setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						if (Settings.sounds) {
							buttonClick.play();
						}
						setCurrentTileIndex(0);
						// Hiding the parent runs RateLayer's setVisible override, which restores
						// the rate badge before the market page opens.
						getParent().setVisible(false);
						// The market link is built from this app's own package name, so it opens
						// this app's listing.
						String url = "market://details?id="
								+ cxt.getPackageName();
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						cxt.startActivity(i);
						SplashScreen.commitPref();
					}

				}
				return true;
			}
		};
		// Same press and release flow as Rate. On release it commits preferences first and then
		// opens the Feedback activity instead of the market.
		Later = new AnimatedSprite(0.0f, 0.0f, LaterR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (getParent().isVisible()) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
						setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						if (Settings.sounds) {
							buttonClick.play();
						}
						setCurrentTileIndex(0);
						getParent().setVisible(false);
						SplashScreen.commitPref();
						cxt.startActivity(new Intent(cxt, Feedback.class));
					}

				}
				return true;
			}
		};
		// Close only hides the dialog. Unlike Rate and Later, it starts no activity and commits
		// nothing.
		Close = new AnimatedSprite(0.0f, 0.0f, CloseR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (getParent().isVisible()) {
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
						setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
						if (Settings.sounds) {
							buttonClick.play();
						}
						setCurrentTileIndex(0);
						getParent().setVisible(false);
					}
				}
				return true;
			}
		};
		// Toggles on release only and never sets its own frame. The update handler sets its tile
		// every frame from Settings.sounds.
		Sounds = new AnimatedSprite(0, 0, SoundsR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					if (MainMenu.RateLayer.isVisible() == false) {
						// The flag is flipped both in Settings and through SplashScreen.setSounds,
						// then committed. The click follows the assignment, so it is heard only
						// when sound is switched on.
						if (Settings.sounds) {
							Settings.sounds = false;
							SplashScreen.setSounds(false);
						} else {
							Settings.sounds = true;
							SplashScreen.setSounds(true);
							if (Settings.sounds) {
								buttonClick.play();
							}
						}
						SplashScreen.commitPref();
					}

				}
				return true;
			}
		};
		// Same toggle as Sounds, applied to the music flag, and it plays no click in either
		// direction.
		Music = new AnimatedSprite(0, 0, MusicR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					if (MainMenu.RateLayer.isVisible() == false) {
						if (Settings.music) {
							Settings.music = false;
							SplashScreen.setMusic(false);
						} else {
							Settings.music = true;
							SplashScreen.setMusic(true);
						}
						SplashScreen.commitPref();
					}

				}
				return true;
			}
		};
		// Uses two separate if statements rather than else-if. This behaves the same, since one
		// event carries a single action. Both steps are skipped while the rate dialog is visible.
		CommentBtn = new AnimatedSprite(0, 0, CommentBtnR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN)
				{
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(1);
					}
					
				}
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(0);
						if (Settings.sounds) {
							buttonClick.play();
						}
						SplashScreen.ScnManager.SetComment();
						SplashScreen.AispushHandler.sendEmptyMessage(0);
					}

				}
				
				return true;
			}
		};
		// Pattern shared by the six main buttons. A press shows frame 1. A release restores frame
		// 0, plays the click if enabled, then runs the button's action. Both steps are skipped
		// while RateLayer is visible, so the dialog blocks these buttons without unregistering
		// them.
		Play = new AnimatedSprite(0, 0, PlayR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(1);
					}
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(0);
						if (Settings.sounds) {
							buttonClick.play();
						}
						// Play posts message 3 after switching scenes. Statistics, Help and
						// CommentBtn post message 0, and the other buttons post nothing.
						SplashScreen.ScnManager.setModeSelection();
						SplashScreen.AispushHandler.sendEmptyMessage(3);
					}

				}
				return true;
			}
		};
		// Draws ach.png and, on release, calls ScnManager.setAchScene().
		Exit = new AnimatedSprite(0, 0, ExitR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(1);
					}
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(0);
						if (Settings.sounds) {
							buttonClick.play();
						}
						SplashScreen.ScnManager.setAchScene();
					}

				}
				return true;
			}
		};
		Statistics = new AnimatedSprite(0, 0, StatisticsR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(1);
					}
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(0);
						if (Settings.sounds) {
							buttonClick.play();
						}
						SplashScreen.ScnManager.setStatistics();
						SplashScreen.AispushHandler.sendEmptyMessage(0);
					}

				}
				return true;
			}
		};
		// Opens a market publisher search through an ACTION_VIEW intent. The scene itself does not
		// change.
		MoreApps = new AnimatedSprite(0, 0, MoreAppsR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(1);
					}
				} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(0);
						if (Settings.sounds) {
							buttonClick.play();
						}
						String url = "market://search?q=pub:Example+Studio";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						cxt.startActivity(i);
					}

				}
				return true;
			}
		};
		Help = new AnimatedSprite(0, 0, HelpR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (MainMenu.RateLayer.isVisible() == false) {
						setCurrentTileIndex(1);
					}
				
			} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
				if (MainMenu.RateLayer.isVisible() == false) {
					setCurrentTileIndex(0);
					if (Settings.sounds) {
						buttonClick.play();
					}
					SplashScreen.ScnManager.SetHelp();
					SplashScreen.AispushHandler.sendEmptyMessage(0);
				}

			}
			return true;
		}
	};
	// Release calls ScnManager.SetInapp() and posts no handler message.
	Store = new AnimatedSprite(0, 0, StoreR) {
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				if (MainMenu.RateLayer.isVisible() == false) {
					setCurrentTileIndex(1);
				}
			}
			
		else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
			if (MainMenu.RateLayer.isVisible() == false) {
				setCurrentTileIndex(0);
				if (Settings.sounds) {
					buttonClick.play();
				}
				SplashScreen.ScnManager.SetInapp();
			}

		}
		return true;
	}
};
// While the rate dialog is shown, the rate badge is hidden and only Close takes touches
RateLayer = new Entity()
	{
		// Every show or hide also swaps which of Close and RateUsMenu is a touch area.
		// super.setVisible runs last, so isVisible still reports the old state while the swap
		// runs.
		@Override
		public void setVisible(boolean pVisible) 
		{
			Log.d("Yes", "Yes In Layer");
			if(pVisible==true)
			{
				MainMenu.this.unregisterTouchArea(MainMenu.this.RateUsMenu);
				MainMenu.this.RateUsMenu.setVisible(false);
				MainMenu.this.registerTouchArea(MainMenu.this.Close);
				Log.d("Yes", "Yes In Unreg");
			}
			else
			{
				MainMenu.this.unregisterTouchArea(MainMenu.this.Close);
				MainMenu.this.registerTouchArea(MainMenu.this.RateUsMenu);
				MainMenu.this.RateUsMenu.setVisible(true);
				Log.d("Yes", "Yes In Regis");
			}
			super.setVisible(pVisible);
		}
	};
	// The rate-dialog background is created before the texture loop below. Any atlas created after
	// that loop would not be loaded by it.
	RatebgR = get_sprite(RatebgT, 1024, 1024, "ratebg.png");
	RateBg = new Sprite(0, 0, RatebgR);
		RateBg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		// Needs every sprite above to exist already, because it sizes and positions them and
		// builds the slide paths.
		setPositions();
		for (int i = 0; i < myTextures.size(); i++)
			SplashScreen.eng.getTextureManager().loadTexture(myTextures.get(i));
		UnlockingText.setWidth(0.8f*CAMERA_WIDTH);
		UnlockingText.setAlpha(TextAlpha);
		// The emitter is created camera-sized and then recentred on (CAMERA_WIDTH / 2, -100),
		// which overrides the initial 184, 44 centre. Snow therefore spawns across the full width,
		// in a band from above the screen down to 100 pixels above its middle. With CAMERA_HEIGHT
		// 480, the band runs from y = -340 to y = 140.
		RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(
				184, 44, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Spawns 50 to 100 particles per second, with at most 50 alive at once.
		particleSystem = new ParticleSystem(particleEmitter, 50, 100, 50,
				mParticleTextureRegion);
		particleEmitter.setCenter(CAMERA_WIDTH / 2, -100);
		particleSystem
				.addParticleInitializer(new ColorInitializer(1, 1, 1));
		particleSystem.addParticleInitializer(new AlphaInitializer(0));
		// GL_ONE/GL_ONE blending adds each particle's colour to whatever is behind it, so
		// overlapping flakes brighten.
		particleSystem.setBlendFunction(GLES10.GL_ONE,
				GLES10.GL_ONE);
		// Each particle gets random x and y velocities between -200 and 150 pixels per second, so
		// flakes drift both ways and some move upward.
		particleSystem.addParticleInitializer(new VelocityInitializer(-200,
				150, -200, 150));
		particleSystem.addParticleInitializer(new RotationInitializer(0,
				360));
		// Over a particle's life, its scale grows from 1 to 1.2 across five seconds. Its colour
		// tints slightly warm by second three. At second four it jumps to orange and then eases
		// back to white by second six.
		particleSystem.addParticleModifier(new ScaleModifier(1f, 1.2f,
				0, 5));
		particleSystem.addParticleModifier(new ColorModifier(1, 0.98f, 1,
				0.96f, 1, 0.82f, 0, 3));
		particleSystem.addParticleModifier(new ColorModifier(1, 1, 0.5f,
				1, 0, 1, 4, 6));
		// Alpha fades in over the first second and out between seconds five and six. Each particle
		// expires at a random age of three to six seconds, so only the longest-lived flakes reach
		// the fade-out.
		particleSystem.addParticleModifier(new AlphaModifier(0, 1, 0, 1));
		particleSystem.addParticleModifier(new AlphaModifier(1, 0, 5, 6));
		particleSystem.addParticleModifier(new ExpireModifier(3, 6));
		AttchChilds();
	}

	/**
	 * Sizes every sprite as a fraction of the camera and parks each sliding button off the left,
	 * right or bottom edge. It writes only positions, sizes and paths. For example, with
	 * CAMERA_WIDTH 800, Play is 170.8 pixels wide, starts at x = -166.4 and slides to x = 24.
	 */
	public void setPositions() {
		Item1.setSize(0.0666f * CAMERA_WIDTH, 0.117f * CAMERA_HEIGHT);
		Item2.setSize(0.0666f * CAMERA_WIDTH, 0.117f * CAMERA_HEIGHT);
		Item3.setSize(0.0666f * CAMERA_WIDTH, 0.117f * CAMERA_HEIGHT);
		Rate.setSize(CAMERA_WIDTH * 0.2135f, CAMERA_HEIGHT * 0.1314f);
		Later.setSize(CAMERA_WIDTH * 0.2135f, CAMERA_HEIGHT * 0.1314f);
		Close.setSize(0.0733f * CAMERA_WIDTH, 0.1014f * CAMERA_HEIGHT);
		Play.setSize(CAMERA_WIDTH * 0.2135f, CAMERA_HEIGHT * 0.1314f);
		Exit.setSize(CAMERA_WIDTH * 0.2135f, CAMERA_HEIGHT * 0.1314f);
		Help.setSize(CAMERA_WIDTH * 0.2135f, CAMERA_HEIGHT * 0.1314f);
		Statistics.setSize(CAMERA_WIDTH * 0.2135f, CAMERA_HEIGHT * 0.1314f);
		Store.setSize(CAMERA_WIDTH * 0.2135f, CAMERA_HEIGHT * 0.1314f);
		MoreApps.setSize(CAMERA_WIDTH * 0.2135f, CAMERA_HEIGHT * 0.1314f);
		Music.setSize(0.075f * CAMERA_WIDTH, 0.1222f * CAMERA_HEIGHT);
		Sounds.setSize(0.075f * CAMERA_WIDTH, 0.1222f * CAMERA_HEIGHT);
		CommentBtn.setSize(0.075f * CAMERA_WIDTH, 0.1222f * CAMERA_HEIGHT);
		RateUsMenu.setSize(0.1935f * CAMERA_WIDTH, 0.1514f * CAMERA_HEIGHT);
		Item1.setPosition(0.31f * CAMERA_WIDTH, 0.65f * CAMERA_HEIGHT);
		Item2.setPosition(0.46f * CAMERA_WIDTH, 0.65f * CAMERA_HEIGHT);
		Item3.setPosition(0.61f * CAMERA_WIDTH, 0.65f * CAMERA_HEIGHT);
		PCPath = new Path(2).to(-0.2f * CAMERA_WIDTH, CAMERA_HEIGHT * 0.880f)
				.to(0.31f * CAMERA_WIDTH, CAMERA_HEIGHT * 0.893f);
		musicPath = new Path(2)
				.to(-0.2f * CAMERA_WIDTH, CAMERA_HEIGHT * 0.880f).to(
						0.38f * CAMERA_WIDTH, CAMERA_HEIGHT * 0.880f);
		// Music starts off the left edge and slides to 0.38 of the width, on the bottom row at
		// 0.88 of the height.
		Music.setPosition(-0.2f * CAMERA_WIDTH, CAMERA_HEIGHT * 0.880f);
		soundPath = new Path(2).to(0.42f * CAMERA_WIDTH,
				CAMERA_HEIGHT * 1.200f).to(0.50f * CAMERA_WIDTH,
				CAMERA_HEIGHT * 0.880f);
		// Sounds is the only button that rises from below the screen. It moves from 1.2 to 0.88 of
		// the height while shifting right from 0.42 to 0.50 of the width.
		Sounds.setPosition(0.42f * CAMERA_WIDTH, CAMERA_HEIGHT * 1.200f);
		papayaPath = new Path(2).to(0.50f * CAMERA_WIDTH,
				CAMERA_HEIGHT * 1.200f).to(0.530f * CAMERA_WIDTH,
				CAMERA_HEIGHT * 0.880f);
		commentPath = new Path(2).to(CAMERA_WIDTH * 1.200f,
				CAMERA_HEIGHT * 0.880f).to(0.61f * CAMERA_WIDTH,
				CAMERA_HEIGHT * 0.880f);
		// CommentBtn enters from off the right edge and stops at 0.61 of the width on the bottom
		// row.
		CommentBtn.setPosition(CAMERA_WIDTH*1.200f,CAMERA_HEIGHT * 0.880f);
		Rate.setPosition(0.35f * CAMERA_WIDTH, 0.65f * CAMERA_HEIGHT);
		Later.setPosition(0.55f * CAMERA_WIDTH, 0.65f * CAMERA_HEIGHT);
		Close.setPosition(0.22f * CAMERA_WIDTH, 0.12f * CAMERA_HEIGHT);
		PlayPath = new Path(2).to(-0.208f * CAMERA_WIDTH,
				0.33f * CAMERA_HEIGHT).to(0.030f * CAMERA_WIDTH,
				0.33f * CAMERA_HEIGHT);
		Play.setPosition(-0.208f * CAMERA_WIDTH, 0.33f * CAMERA_HEIGHT);
		helpPath = new Path(2).to(-0.208f * CAMERA_WIDTH,
				0.53f * CAMERA_HEIGHT).to(0.030f * CAMERA_WIDTH,
				0.53f * CAMERA_HEIGHT);
		Help.setPosition(-0.208f * CAMERA_WIDTH, 0.53f * CAMERA_HEIGHT);
		statsPath = new Path(2).to(-0.208f * CAMERA_WIDTH,
				0.73f * CAMERA_HEIGHT).to(0.030f * CAMERA_WIDTH,
				0.73f * CAMERA_HEIGHT);
		Statistics.setPosition(-0.208f * CAMERA_WIDTH, 0.73f * CAMERA_HEIGHT);
		// The right column starts at 1.2 of the width, fully off-screen, and stops at 0.75.
		storePath = new Path(2).to(CAMERA_WIDTH * 1.200f,
				0.33f * CAMERA_HEIGHT).to(0.750f * CAMERA_WIDTH,
				0.33f * CAMERA_HEIGHT);
		Store.setPosition(CAMERA_WIDTH * 1.200f, 0.33f * CAMERA_HEIGHT);
		achPath = new Path(2).to(CAMERA_WIDTH * 1.200f,
				0.53f * CAMERA_HEIGHT).to(0.750f * CAMERA_WIDTH,
				0.53f * CAMERA_HEIGHT);
		Exit.setPosition(CAMERA_WIDTH * 1.200f, 0.53f * CAMERA_HEIGHT);
		moreappsPath = new Path(2).to(CAMERA_WIDTH * 1.200f,
				0.73f * CAMERA_HEIGHT).to(0.750f * CAMERA_WIDTH,
				0.73f * CAMERA_HEIGHT);
		MoreApps.setPosition(CAMERA_WIDTH * 1.200f, 0.73f * CAMERA_HEIGHT);
		// The badge shares the right column's x of 0.75 and sits above it at 0.13 of the height.
		RateUsMenu.setPosition(0.75f*CAMERA_WIDTH,0.130f*CAMERA_HEIGHT);
		RateUsMenu.setVisible(false);
		// Background and text share one rectangle at the lower left, so the text overlays the
		// background exactly.
		TopAppsBG.setPosition(0.02f*CAMERA_WIDTH, 0.885f*CAMERA_HEIGHT);
		TopAppText.setPosition(0.02f*CAMERA_WIDTH, 0.885f*CAMERA_HEIGHT);
		TopAppText.setSize(0.240f*CAMERA_WIDTH, 0.120f*CAMERA_HEIGHT);
		TopAppsBG.setSize(0.240f*CAMERA_WIDTH, 0.120f*CAMERA_HEIGHT);
	}

	/**
	 * Children draw in attach order. The background goes first, snow over it, then buttons and
	 * item icons, and RateLayer last so the dialog covers the menu when shown.
	 */
	public void AttchChilds() {
		attachChild(bg);
		attachChild(particleSystem);
		// Binding keeps a touch's move and up events going to the area that took the down. A
		// button therefore still gets its release even if the finger slides off it.
		setTouchAreaBindingEnabled(true);
		attachChild(Play);
		attachChild(Help);
		attachChild(Statistics);
		attachChild(Store);
		attachChild(MoreApps);
		attachChild(Exit);
		attachChild(Sounds);
		attachChild(Music);
		attachChild(CommentBtn);
		attachChild(Item1);
		attachChild(Item2);
		attachChild(Item3);
		attachChild(PanelLayer);
		attachChild(TopAppsBG);
		attachChild(TopAppText);
		attachChild(RateUsMenu);
		registerTouchArea(RateUsMenu);
		// Rate, Later and Close become children of RateLayer, which their handlers reach through
		// getParent().
		RateLayer.attachChild(RateBg);
		attachChild(RateLayer);
		RateLayer.attachChild(Rate);
		RateLayer.attachChild(Later);
		RateLayer.attachChild(Close);
		RateLayer.setVisible(false);
		RateUsMenu.setVisible(false); // the override showed it; the slide-in shows it when it ends
		registerTouchArea(Play);
		registerTouchArea(Help);
		registerTouchArea(Statistics);
		registerTouchArea(Store);
		registerTouchArea(MoreApps);
		registerTouchArea(Exit);
		registerTouchArea(CommentBtn);
		registerTouchArea(Sounds);
		registerTouchArea(Music);
		registerTouchArea(Rate);
		registerTouchArea(Later);
		// Close is registered here after the override just unregistered it. Like Rate and Later,
		// it therefore relies on its parent-visibility check while the dialog is hidden.
		registerTouchArea(Close);
		registerUpdateHandler(Item1);
		registerUpdateHandler(Item2);
		registerUpdateHandler(Item3);
		registerTouchArea(TopAppText);

		// Runs on every scene update. It starts the slide-in once, pulses the badge, lowers the
		// unlocking text's alpha and syncs the sound and music frames.
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Slide the menu buttons in one after another, then show the rate badge
				if (PathRegistered == false && SetPaths) {
					// The left column uses pathSpeed and the right column and bottom row use
					// pathSpeed2. Both are PathModifier speeds, so a larger value means a
					// faster slide.
					Play.registerEntityModifier(new PathModifier(pathSpeed,
							PlayPath, new IPathModifierListener() {
								@Override
								public void onPathWaypointStarted(PathModifier
										pPathModifier, IEntity pEntity, int pWaypointIndex) {
								}
	
								@Override
								public void onPathWaypointFinished(
										PathModifier pPathModifier, IEntity pEntity,
										int pWaypointIndex) {
								}
	
								@Override
								public void onPathStarted(PathModifier pPathModifier,
										IEntity pEntity) {
								}
	
								// Each onPathFinished registers the next button's slide. The order
								// is Play, Help, Statistics, Store, Exit, MoreApps, Music,
								// CommentBtn, Sounds, and a button starts moving only after the
								// previous one arrives.
								@Override
								public void onPathFinished(PathModifier pPathModifier,
										IEntity pEntity) {
									Help.registerEntityModifier(new PathModifier(pathSpeed,helpPath,new IPathModifierListener() {
										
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
											Statistics.registerEntityModifier(new PathModifier(pathSpeed,statsPath,new IPathModifierListener() {
												
												@Override
												public void onPathWaypointStarted(PathModifier pPathModifier,
														IEntity pEntity, int pWaypointIndex) {
												}
												
												@Override
												public void onPathWaypointFinished(PathModifier pPathModifier,
														IEntity pEntity, int pWaypointIndex) {
												}
												
												@Override
												public void onPathStarted(PathModifier pPathModifier,
														IEntity pEntity) {
												}
												
												@Override
												public void onPathFinished(PathModifier pPathModifier,
														IEntity pEntity) 
												{
													Store.registerEntityModifier(new PathModifier(pathSpeed2,storePath,new IPathModifierListener() {
														
														@Override
														public void onPathWaypointStarted(PathModifier pPathModifier,
																IEntity pEntity, int pWaypointIndex) {
														}
														
														@Override
														public void onPathWaypointFinished(PathModifier pPathModifier,
																IEntity pEntity, int pWaypointIndex) {
														}
														
														@Override
														public void onPathStarted(PathModifier pPathModifier,
																IEntity pEntity) {
														}
														
														@Override
														public void onPathFinished(PathModifier pPathModifier,
																IEntity pEntity) {
															Exit.registerEntityModifier(new PathModifier(pathSpeed2,achPath,new IPathModifierListener() {
																
																@Override
																public void onPathWaypointStarted(PathModifier pPathModifier,
																		IEntity pEntity, int pWaypointIndex) {
																}
																
																@Override
																public void onPathWaypointFinished(PathModifier pPathModifier,
																		IEntity pEntity, int pWaypointIndex) {
																}
																
																@Override
																public void onPathStarted(PathModifier pPathModifier,
																		IEntity pEntity) {
																}
																
																@Override
																public void onPathFinished(PathModifier pPathModifier,
																		IEntity pEntity) {
																	MoreApps.registerEntityModifier(new PathModifier(pathSpeed2,moreappsPath,new IPathModifierListener() {
																		
																		@Override
																		public void onPathWaypointStarted(PathModifier pPathModifier,
																				IEntity pEntity, int pWaypointIndex) {
																		}
																		
																		@Override
																		public void onPathWaypointFinished(PathModifier pPathModifier,
																				IEntity pEntity, int pWaypointIndex) {
																		}
																		
																		@Override
																		public void onPathStarted(PathModifier pPathModifier,
																				IEntity pEntity) {
																		}
																		
																		@Override
																		public void onPathFinished(PathModifier pPathModifier,
																				IEntity pEntity) {
																			Music.registerEntityModifier(new PathModifier(pathSpeed2,musicPath,new IPathModifierListener() {
																				
																				@Override
																				public void onPathWaypointStarted(PathModifier pPathModifier,
																						IEntity pEntity, int pWaypointIndex) {
																				}
																				
																				@Override
																				public void onPathWaypointFinished(PathModifier pPathModifier,
																						IEntity pEntity, int pWaypointIndex) {
																				}
																				
																				@Override
																				public void onPathStarted(PathModifier pPathModifier,
																						IEntity pEntity) {
																				}
																				
																				@Override
																				public void onPathFinished(PathModifier pPathModifier,
																						IEntity pEntity) {
																					CommentBtn.registerEntityModifier(new PathModifier(pathSpeed2,commentPath,new IPathModifierListener() {
																						
																						@Override
																						public void onPathWaypointStarted(
																								PathModifier pPathModifier,
																								IEntity pEntity, int pWaypointIndex) {
																						}
																						
																						@Override
																						public void onPathWaypointFinished(
																								PathModifier pPathModifier,
																								IEntity pEntity, int pWaypointIndex) {
																						}
																						
																						@Override
																						public void onPathStarted(
																								PathModifier pPathModifier,
																								IEntity pEntity) {
																						}
																						
																						@Override
																						public void onPathFinished(
																								PathModifier pPathModifier,
																								IEntity pEntity) {
																							Sounds.registerEntityModifier(new PathModifier(pathSpeed2,soundPath,new IPathModifierListener() {
																										
																										@Override
																										public void onPathWaypointStarted(
																												PathModifier pPathModifier,
																												IEntity pEntity,
																												int pWaypointIndex) {
																										}
																										
																										@Override
																										public void onPathWaypointFinished(
																												PathModifier pPathModifier,
																												IEntity pEntity,
																												int pWaypointIndex) {
																										}
																										
																										@Override
																										public void onPathStarted(
																												PathModifier pPathModifier,
																												IEntity pEntity) {
																										}
																										
																										@Override
																										public void onPathFinished(
																												PathModifier pPathModifier,
																												IEntity pEntity) {
																												// The badge appears only after the ninth and last
																												// slide, Sounds, finishes.
																												RateUsMenu.setVisible(true);
																												Log.d("Af", "Yessssss");
																										}
																									}));
																						}
																					}));
																				}
																			}));
																		}
																	}));
																}
															}));
														}
													}));
												}
											}));

										}
									})
											
									);
								}
							}));
					// Set right after the chain's first modifier is registered. The rest of the
					// chain registers itself from the listeners above.
					PathRegistered = true;
				}
				// Pauses while RateAnimate is cleared by a press on the badge. Otherwise the scale
				// moves 0.003 per update between 0.7 and 1.0, so one half swing takes about 100
				// updates.
				if(RateAnimate)
				{
					if (RateScale >= 1.0f)
						IsRateGrowing = false;
					else if (RateScale <= 0.7)
						IsRateGrowing = true;
					if (IsRateGrowing)
						RateScale += 0.003;
					else
						RateScale -= 0.003;
					RateUsMenu.setScale(RateScale);
				}
				TextAlpha -= 0.05;
				UnlockingText.setAlpha(TextAlpha);
				// Frames are set from the flags on every update rather than in the toggle
				// handlers. A change to Settings.sounds or Settings.music made anywhere therefore
				// shows on the next frame. Frame 0 means on and frame 1 means off.
				if (Settings.sounds) {
					Sounds.setCurrentTileIndex(0);
				} else {
					Sounds.setCurrentTileIndex(1);
				}
				if (Settings.music) {
					Music.setCurrentTileIndex(0);
				} else {
					Music.setCurrentTileIndex(1);
				}
			}
		});
	}

	/**
	 * Creates a new atlas of the given size for one image drawn at its top-left corner, so the
	 * image must fit within width by height. The atlas is recorded in myTextures and is loaded
	 * only when loadRes runs its texture loop.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture, int width,
			int height, String asset_name) {
		BitmapTextureAtlas tex_atlas = new BitmapTextureAtlas(width, height,
				TextureOptions.DEFAULT);
		myTextures.add(tex_atlas);
		TextureRegion mRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(tex_atlas, cxt, asset_name, 0, 0);

		return mRegion;
	}

	/**
	 * Works like get_sprite but splits the image into columns by rows equal tiles. With 2 by 1 and
	 * a 512-pixel-wide image, each of the two frames is 256 pixels wide.
	 */
	private TiledTextureRegion get_animatd_sprite(BitmapTextureAtlas texture,
			int width, int height, int columns, int rows, String asset_name) {
		BitmapTextureAtlas tex_atlas = new BitmapTextureAtlas(width, height,
				TextureOptions.DEFAULT);
		myTextures.add(tex_atlas);
		TiledTextureRegion mRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(tex_atlas, cxt, asset_name, 0, 0, columns,
						rows);

		return mRegion;
	}

	public void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
