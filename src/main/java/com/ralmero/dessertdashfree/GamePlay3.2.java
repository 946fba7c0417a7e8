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
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Gameplay activity for this level. Its sprites, sounds, fonts and touch handlers are built in
 * loadRes, and its scene state lives in the fields below.
 */
public class GamePlay3 extends LayoutGameActivity {
    /**
     * Static, so the tray layers are shared by the class and reached as GamePlay3.TrayCakeLayer
     * and so on; loadRes creates new ones on every call.
     */
    static Entity TrayCakeLayer;
    static Entity TrayCreamLayer;
    static Entity TrayIceCreamLayer;
    static Entity TrayToppingLayer;
    Sprite Average;
    int AverageInt;
    TextureRegion AverageR;
    BitmapTextureAtlas AverageT;
    Sound AvgSound;
    AnimatedSprite Beavrage;
    TiledTextureRegion BeavrageR;
    BitmapTextureAtlas BeavrageT;
    float BevOrderX;
    float BevOrderY;
    /**
     * Indexed by beverage number 1 to 5; index 0 and indices 6 to 8 hold null.
     */
    ArrayList<TextureRegion> BevRegions;
    Entity BevrageLayer;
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
    /**
     * Latch that keeps ClickHere from being shown more than once per activity.
     */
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
    /**
     * Index 0 is the only customer that Deliver and the daily deal serve.
     */
    ArrayList<Customer> Customers;
    CustomerPool CustomersPool;
    CustomerPool CustomersPool2;
    CustomerPool CustomersPool3;
    CustomerPool CustomersPool4;
    CustomerPool CustomersPool5;
    TextureRegion DailyDealTextR;
    BitmapTextureAtlas DailyDealTextT;
    Entity DealBiscuitBev;
    TextureRegion DealBoxR;
    BitmapTextureAtlas DealBoxT;
    float DealBoxX;
    float DealBoxY;
    Entity DealLayer;
    Entity DealLayerBev;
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
    /**
     * Changed in steps of 0.5 or more, and reduced by 3.5 by Trash when above 1.0.
     */
    float ExpPoints;
    private ChangeableText Experience_Text;
    private Entity FontLayer;
    Sprite Good;

    /**
     * Builds every texture region, sprite, touch handler, sound, font and particle effect for the
     * level. All touch handlers act on a finger lift (action 1), and most show a pressed tile on a
     * finger press (action 0). Static tray layers are replaced each time this runs.
     */
    public void loadRes() {
        this.myTextures = new ArrayList<>();
        this.mParticleTextureRegion = get_sprite(this.mBitmapTextureAtlas, 64, 64, "snow.png", true);
        this.UnlockR = get_sprite(128, 64, "unlock.png");
        this.ClickHereR = get_sprite(128, 64, "clickhere.png");
        this.ClickHere = new Sprite(0.0F, 0.0F, this.ClickHereR);
        this.ClickHere.setVisible(false);
        this.Unlock = new Sprite(0.0F, 0.0F, this.UnlockR) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // The badge shows only while beverages are still locked and experience has reached
                // bevrageUnlockValue. Once Prefs reports them unlocked it stays hidden. The moment
                // it first appears, ClickHere is hidden in its place.
                if (!Prefs.getBevragess()) {
                    if (SplashScreen.getExpPoint() >= Settings.bevrageUnlockValue) {
                        if (!isVisible()) {
                            setVisible(true);
                            GamePlay3.this.ClickHere.setVisible(false);
                        }
                    } else {
                        setVisible(false);
                    }
                } else {
                    setVisible(false);
                }
                // pulse the unlock badge between 0.8 and 1.2 scale
                if (GamePlay3.this.isGrowing) {
                    GamePlay3.this.unlockScale = (float) (GamePlay3.this.unlockScale + 0.01);
                } else {
                    GamePlay3.this.unlockScale = (float) (GamePlay3.this.unlockScale - 0.01);
                }
                // The bound is checked after the step of 0.01, so the scale overshoots slightly
                // past 1.2 before it turns. Each direction takes about 40 frames.
                if (GamePlay3.this.unlockScale > 1.2) {
                    GamePlay3.this.isGrowing = false;
                } else if (GamePlay3.this.unlockScale <= 0.8) {
                    GamePlay3.this.isGrowing = true;
                }
                setScale(GamePlay3.this.unlockScale);
                // ClickHere copies the scale, so both pulse together over the same spot.
                GamePlay3.this.ClickHere.setScale(GamePlay3.this.unlockScale);
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        this.SmileyR = get_animatd_sprite(this.SmileyT, 256, 64, 4, 1, "smily.png");
        this.SmileyMainR = get_animatd_sprite(this.SmileyMainT, 256, 64, 4, 1, "smily.png");
        this.SmileyMain = new AnimatedSprite(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f * SplashScreen.CAMERA_WIDTH, this.SmileyMainR) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // SmileyMainS bounces between 0.9 and 1.0 in steps of 0.002, about 50 frames in
                // each direction.
                if (GamePlay3.this.SmileyMainS >= 1.0f) {
                    GamePlay3.this.isSmileyIncreasing = false;
                } else if (GamePlay3.this.SmileyMainS <= 0.9) {
                    GamePlay3.this.isSmileyIncreasing = true;
                }
                if (GamePlay3.this.isSmileyIncreasing) {
                    GamePlay3.this.SmileyMainS = (float) (GamePlay3.this.SmileyMainS + 0.002);
                } else {
                    GamePlay3.this.SmileyMainS = (float) (GamePlay3.this.SmileyMainS - 0.002);
                }
                GamePlay3.this.SmileyMain.setScale(GamePlay3.this.SmileyMainS);
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        this.SmileyMain.setVisible(false);
        this.Smiley = new AnimatedSprite(0.0f, 0.0f, this.SmileyR);
        // The last waypoint is SmileyMain's own position, so the flying Smiley lands on the fixed
        // one. Both axes scale with CAMERA_WIDTH, as SmileyMain's position does.
        this.SmileyPath = new PathModifier.Path(3).to(0.5533f * SplashScreen.CAMERA_WIDTH, 0.1033f * SplashScreen.CAMERA_WIDTH).to(0.5933f * SplashScreen.CAMERA_WIDTH, 0.2633f * SplashScreen.CAMERA_WIDTH).to(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f * SplashScreen.CAMERA_WIDTH);
        this.Smiley.setVisible(false);
        // 150 is the duration of the whole three-point path.
        this.smilyPathModifier = new PathModifier(150.0f, this.SmileyPath, new PathModifier.IPathModifierListener() {
            @Override
            public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
                // The modifier is unregistered and reset, so the next rating can register the same
                // instance from its start. Deliver and the ratings also call reset before
                // registering it.
                GamePlay3.this.Smiley.unregisterEntityModifier(GamePlay3.this.smilyPathModifier);
                GamePlay3.this.Smiley.setVisible(false);
                GamePlay3.this.smilyPathModifier.reset();
                GamePlay3.this.SetAvegSmiley();
                // SmileyMain appears after the first completed flight and then stays visible.
                if (!GamePlay3.this.SmileyMain.isVisible()) {
                    GamePlay3.this.SmileyMain.setVisible(true);
                }
            }
        });
        this.SoundR = get_animatd_sprite(this.SoundT, 256, 128, 2, 1, "sounds.png");
        this.MusicR = get_animatd_sprite(this.MusicT, 256, 128, 2, 1, "music.png");
        this.Sound = new AnimatedSprite(0.0f, 0.0f, this.SoundR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only a finger lift (action 1, ACTION_UP) while the pause menu is showing toggles
                // sound. Every touch is consumed, because the handler returns true.
                if (pSceneTouchEvent.getAction() == 1 && GamePlay3.this.PauseLayer.isVisible()) {
                    // Tile 1 shows sound off and tile 0 shows it on. The click plays after sound
                    // is turned back on, so enabling is audible and disabling is silent.
                    if (Settings.sounds) {
                        Settings.sounds = false;
                        SplashScreen.setSounds(false);
                        setCurrentTileIndex(1);
                    } else {
                        Settings.sounds = true;
                        SplashScreen.setSounds(true);
                        setCurrentTileIndex(0);
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    }
                    // commitPref persists the changed flag, so it survives a restart.
                    SplashScreen.commitPref();
                }
                return true;
            }
        };
        this.Music = new AnimatedSprite(0.0f, 0.0f, this.MusicR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Same rules as the sound toggle: finger lift only, and only while the pause menu
                // is showing.
                if (pSceneTouchEvent.getAction() == 1 && GamePlay3.this.PauseLayer.isVisible()) {
                    if (Settings.music) {
                        Settings.music = false;
                        SplashScreen.setMusic(false);
                        setCurrentTileIndex(1);
                        // Playback errors are swallowed, so the setting and its saved value still
                        // change even if the music call fails.
                        try {
                            GamePlay3.this.bg_sound.pause();
                        } catch (Exception e) {
                        }
                    } else {
                        Settings.music = true;
                        SplashScreen.setMusic(true);
                        setCurrentTileIndex(0);
                        try {
                            GamePlay3.this.bg_sound.play();
                        } catch (Exception e2) {
                        }
                    }
                    SplashScreen.commitPref();
                }
                return true;
            }
        };
        this.CommentLayer = new Entity();
        this.CommentX = 0.4133f * SplashScreen.CAMERA_WIDTH;
        this.CommentY = 0.0833f * SplashScreen.CAMERA_WIDTH;
        this.ExcellentR = get_sprite(this.ExcellentT, 256, 256, "excellent.png");
        this.GoodR = get_sprite(this.GoodT, 256, 256, "good.png");
        this.AverageR = get_sprite(this.AverageT, 256, 256, "average.png");
        this.PoorR = get_sprite(this.PoorT, 256, 256, "poor.png");
        this.Excellent = new Sprite(this.CommentX, this.CommentY, this.ExcellentR);
        this.Good = new Sprite(this.CommentX, this.CommentY, this.GoodR);
        this.Average = new Sprite(this.CommentX, this.CommentY, this.AverageR);
        this.Poor = new Sprite(this.CommentX, this.CommentY, this.PoorR);
        this.Excellent.setVisible(false);
        this.Good.setVisible(false);
        this.Average.setVisible(false);
        this.Poor.setVisible(false);
        this.Excellent.setSize(0.17f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_WIDTH);
        this.Good.setSize(0.17f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_WIDTH);
        this.Average.setSize(0.17f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_WIDTH);
        this.Poor.setSize(0.17f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_WIDTH);
        this.Music.setSize(0.075f * SplashScreen.CAMERA_WIDTH, 0.1222f * SplashScreen.CAMERA_HEIGHT);
        this.Sound.setSize(0.075f * SplashScreen.CAMERA_WIDTH, 0.1222f * SplashScreen.CAMERA_HEIGHT);
        this.CommentLayer.attachChild(this.Excellent);
        this.CommentLayer.attachChild(this.Good);
        this.CommentLayer.attachChild(this.Average);
        this.CommentLayer.attachChild(this.Poor);
        // ClickHere is given the same size next, so the two overlap exactly.
        this.Unlock.setSize(0.155f * SplashScreen.CAMERA_WIDTH, 0.1022f * SplashScreen.CAMERA_HEIGHT);
        this.Unlock.setPosition(0.855f * SplashScreen.CAMERA_WIDTH, 0.4522f * SplashScreen.CAMERA_HEIGHT);
        this.ClickHere.setSize(0.155f * SplashScreen.CAMERA_WIDTH, 0.1022f * SplashScreen.CAMERA_HEIGHT);
        // This copies Unlock's position, so it has to come after Unlock.setPosition above.
        this.ClickHere.setPosition(this.Unlock);
        this.TopBarR = get_sprite(this.TopBarT, 1024, 32, "topbar.png");
        this.Cake1R = get_sprite(this.Cake1T, 128, 128, "newyork/cake1.png");
        this.Cake2R = get_sprite(this.Cake2T, 128, 128, "newyork/cake2.png");
        this.Cake3R = get_sprite(this.Cake3T, 128, 128, "newyork/cake3.png");
        this.Cake4R = get_sprite(this.Cake4T, 128, 128, "newyork/cake4.png");
        this.Cake5R = get_sprite(this.Cake5T, 128, 128, "newyork/cake5.png");
        this.Cream1R = get_sprite(this.Cream1T, 128, 128, "newyork/cream1.png");
        this.Cream2R = get_sprite(this.Cream2T, 128, 128, "newyork/cream2.png");
        this.Cream3R = get_sprite(this.Cream3T, 128, 128, "newyork/cream3.png");
        this.Cream4R = get_sprite(this.Cream4T, 128, 128, "newyork/cream4.png");
        this.Cream5R = get_sprite(this.Cream5T, 128, 128, "newyork/cream5.png");
        this.ice1R = get_sprite(this.ice1T, 128, 128, "newyork/ice1.png");
        this.ice2R = get_sprite(this.ice2T, 128, 128, "newyork/ice2.png");
        this.ice3R = get_sprite(this.ice3T, 128, 128, "newyork/ice3.png");
        this.ice4R = get_sprite(this.ice4T, 128, 128, "newyork/ice4.png");
        this.ice5R = get_sprite(this.ice5T, 128, 128, "newyork/ice5.png");
        this.ice12R = get_sprite(this.ice12T, 128, 128, "newyork/ice12.png");
        this.ice22R = get_sprite(this.ice22T, 128, 128, "newyork/ice22.png");
        this.ice32R = get_sprite(this.ice32T, 128, 128, "newyork/ice32.png");
        this.ice42R = get_sprite(this.ice42T, 128, 128, "newyork/ice42.png");
        this.ice52R = get_sprite(this.ice52T, 128, 128, "newyork/ice52.png");
        this.DealtextR = get_sprite(this.DealtextT, 512, 128, "dealtext.png");
        this.YesNoLayer = new Entity();
        this.YesNoBgR = get_sprite(this.YesNoBgT, 1024, 1024, "ybg.jpg");
        this.YesNoBg = new Sprite(0.0f, 0.0f, this.YesNoBgR);
        this.YesNoBg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        this.YesNoNobtnR = get_animatd_sprite(this.YesNoNobtnT, 512, 128, 2, 1, "no.png");
        this.YesNoYesBtnR = get_animatd_sprite(this.YesNoYesBtnT, 512, 128, 2, 1, "yehbtn.png");
        this.YesNoYesBtn = new AnimatedSprite(0.0f, 0.0f, this.YesNoYesBtnR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touches are ignored unless the confirm dialog is showing. A press (action 0)
                // shows pressed tile 1.
                if (GamePlay3.this.YesNoLayer.isVisible()) {
                    if (pSceneTouchEvent.getAction() == 0) {
                        setCurrentTileIndex(1);
                    } else if (pSceneTouchEvent.getAction() == 1) {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                            setCurrentTileIndex(0);
                        }
                        // Confirming leaves the game. The scene is reset, check_rate is set, the
                        // main menu is requested, and every pause and dialog touch area is
                        // released before finish().
                        GamePlay3.this.resetScene();
                        SplashScreen.check_rate = true;
                        SplashScreen.ScnManager.setMainMenuScreen();
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.PMainMenu);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Resume);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Sound);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Music);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.YesNoNobtn);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.YesNoYesBtn);
                        GamePlay3.this.YesNoLayer.setVisible(false);
                        GamePlay3.this.finish();
                    }
                }
                return true;
            }
        };
        this.YesNoNobtn = new AnimatedSprite(0.0f, 0.0f, this.YesNoNobtnR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (GamePlay3.this.YesNoLayer.isVisible()) {
                    if (pSceneTouchEvent.getAction() == 0) {
                        setCurrentTileIndex(1);
                    } else if (pSceneTouchEvent.getAction() == 1) {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        setCurrentTileIndex(0);
                        // Declining closes the dialog and gives touches back to the pause menu,
                        // which is still showing behind it.
                        GamePlay3.this.YesNoLayer.setVisible(false);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.PMainMenu);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Resume);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Sound);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Music);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.YesNoNobtn);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.YesNoYesBtn);
                    }
                }
                return true;
            }
        };
        this.YesNoLayer.attachChild(this.YesNoBg);
        this.YesNoLayer.attachChild(this.YesNoYesBtn);
        this.YesNoLayer.attachChild(this.YesNoNobtn);
        this.Smiley.setSize(0.04f * SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);
        this.SmileyMain.setSize(0.04f * SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoYesBtn.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoNobtn.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoNobtn.setPosition(0.5835f * SplashScreen.CAMERA_WIDTH, 0.6814f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoYesBtn.setPosition(0.3535f * SplashScreen.CAMERA_WIDTH, 0.6814f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoLayer.setVisible(false);
        this.NewAchR = get_sprite(this.NewAchT, 128, 128, "newach.png");
        this.NewAch = new Sprite(0.0f, 0.0f, this.NewAchR);
        this.NewAch.setSize(0.2033f * SplashScreen.CAMERA_WIDTH, 0.2033f * SplashScreen.CAMERA_WIDTH);
        this.NewAch.setPosition(0.7833f * SplashScreen.CAMERA_WIDTH, 0.02f * SplashScreen.CAMERA_WIDTH);
        this.NewAch.setVisible(false);
        this.ChallengeLostR = get_sprite(this.ChallengeLostT, 128, 128, "lost.png");
        this.ChallengeLost = new Sprite(0.0f, 0.0f, this.ChallengeLostR);
        this.ChallengeLost.setSize(0.2033f * this.CAMERA_WIDTH, 0.2033f * this.CAMERA_WIDTH);
        this.ChallengeLost.setPosition(0.7833f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_WIDTH);
        this.ChallngeWonR = get_sprite(this.ChallngeWonT, 128, 128, "won.png");
        this.ChallngeWon = new Sprite(0.0f, 0.0f, this.ChallngeWonR);
        this.ChallngeWon.setSize(0.2033f * this.CAMERA_WIDTH, 0.2033f * this.CAMERA_WIDTH);
        this.ChallngeWon.setPosition(0.7833f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_WIDTH);
        this.ChallngeWon.setVisible(false);
        this.ChallengeLost.setVisible(false);
        this.TopBar = new Sprite(0.0f, 0.0f, this.TopBarR);
        this.PauseLayer = new Entity();
        this.PauseLayer.setVisible(false);
        this.PauseBGR = get_sprite(this.PauseBGT, 1024, 1024, "pausebg.png");
        this.PauseBG = new Sprite(0.0f, 0.0f, this.PauseBGR);
        this.PlayAgainR = get_animatd_sprite(this.PlayAgainT, 512, 128, 2, 1, "dayend/again.png");
        this.MainMenuR = get_animatd_sprite(this.MainMenuT, 512, 128, 2, 1, "dayend/menu.png");
        this.SubmitScoreR = get_animatd_sprite(this.SubmitScoreT, 512, 128, 2, 1, "dayend/submit.png");
        this.MoreFromDevR = get_animatd_sprite(this.MoreFromDevT, 512, 128, 2, 1, "dayend/moredev.png");
        this.ScoreUPX = 0.35f * SplashScreen.CAMERA_WIDTH;
        this.ScoreUPY = 0.6f * SplashScreen.CAMERA_HEIGHT;
        levelClearLayer = new Entity();
        levelClearLayer.setVisible(false);
        this.combgR = get_sprite(this.combgT, 1024, 1024, "dayend/daycompleted.png");
        this.combg = new Sprite(0.0f, 0.0f, this.combgR);
        this.OrderBoxR = get_sprite(this.OrderBoxT, 128, 128, "orderbox2.png");
        this.TimeR = get_animatd_sprite(this.TimeT, 512, 64, 5, 2, "time.png");
        this.RandommNumber = new Random();
        this.OrderLayer = new Entity();
        this.SunLayar = new Entity();
        this.CakeLayer = new Entity();
        this.CreamLayer = new Entity();
        this.CreamLayer.setVisible(false);
        this.Tray = new Entity();
        TrayCakeLayer = new Entity();
        TrayCreamLayer = new Entity();
        TrayToppingLayer = new Entity();
        TrayIceCreamLayer = new Entity();
        this.CustomerLayer = new Entity();
        this.pl17R = get_sprite(this.pl15T, 64, 32, "pl17.png");
        this.pl12R = get_sprite(this.pl12T, 64, 32, "pl12.png");
        this.pl22R = get_sprite(this.pl22T, 64, 32, "pl22.png");
        this.pl25R = get_sprite(this.pl25T, 64, 32, "pl25.png");
        this.pl30R = get_sprite(this.pl30T, 64, 32, "pl30.png");
        this.SunR = get_sprite(this.SunT, 512, 512, "sun.png");
        this.Sun = new Sprite(0.0f, 0.0f, this.SunR);
        this.fiveupR = get_sprite(this.fiveupT, 128, 32, "plus10.png");
        this.tenupR = get_sprite(this.tenupT, 128, 32, "plus15.png");
        this.twoupR = get_sprite(this.twoupT, 128, 32, "plus7.png");
        this.fivedownR = get_sprite(this.fivedownT, 64, 32, "minus10.png");
        this.ScoreUpLayer = new Entity();
        this.CustomerX = 0.3004f * SplashScreen.CAMERA_WIDTH;
        this.CustomerY = 0.307f * SplashScreen.CAMERA_HEIGHT;
        this.Cus1R = get_animatd_sprite(this.Cus1T, 512, 256, 4, 1, "cus10.png");
        this.Cus2R = get_animatd_sprite(this.Cus2T, 512, 256, 4, 1, "cus1.png");
        this.Cus3R = get_animatd_sprite(this.Cus3T, 512, 256, 4, 1, "cus7.png");
        this.Cus4R = get_animatd_sprite(this.Cus4T, 512, 256, 4, 1, "cus4.png");
        this.Cus5R = get_animatd_sprite(this.Cus5T, 512, 256, 4, 1, "cus9.png");
        this.Customers = new ArrayList<>();
        this.CakeRegions = new ArrayList<>();
        this.CreamRegions = new ArrayList<>();
        this.IceCreamRegions = new ArrayList<>();
        this.ToppingRegions = new ArrayList<>();
        this.BevRegions = new ArrayList<>();
        this.IceCreamLayer = new Entity();
        this.IceCreamLayer.setVisible(false);
        this.ToppingLayer = new Entity();
        this.ToppingLayer.setVisible(false);
        this.BevrageLayer = new Entity();
        this.BevrageLayer.setVisible(false);
        this.bgR = get_sprite(this.bgT, 1024, 256, "bg2.png");
        this.bg2R = get_sprite(this.bg2T, 1024, 1024, "bgmode3.png");
        this.nightBGR = get_sprite(this.nightBGT, 1024, 1024, "bg24.png");
        this.nightBG = new Sprite(0.0f, 0.0f, this.nightBGR);
        this.nightBG.setAlpha(this.nightalpha);
        this.nightBGR2 = get_sprite(this.nightBGT2, 1024, 1024, "bg25.png");
        this.nightBG2 = new Sprite(0.0f, 0.0f, this.nightBGR2);
        this.nightBG2.setAlpha(this.nightalpha2);
        this.UmbrellaR = get_sprite(this.bgT, 1024, 1024, "umbrella.png");
        this.StandR = get_sprite(this.StandT, 1024, 1024, "stand.png");
        this.bg = new Sprite(0.0f, 0.0f, this.bgR);
        this.bg2 = new Sprite(0.0f, 0.0f, this.bg2R);
        this.Stand = new Sprite(0.0f, 0.0f, this.StandR);
        this.Umbrella = new Sprite(0.0f, 0.0f, this.UmbrellaR);
        this.Umbrella.attachChild(this.TopBar);
        this.bg.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f * SplashScreen.CAMERA_HEIGHT);
        this.bg2.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f * SplashScreen.CAMERA_HEIGHT);
        this.Stand.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        this.Umbrella.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        // A load failure is caught here. The sound that failed and every one after it in this
        // block stay unassigned.
        try {
            this.buttonClick = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
            this.trashSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "trash.ogg");
            this.CompleteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "completed.ogg");
            this.WrongOrderSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "wrong.ogg");
            this.LevelClearSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "clear.ogg");
            this.bg_sound = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "bg3.ogg");
            this.ExcSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "ex.ogg");
            this.GoodS = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "good.ogg");
            this.AvgSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "avg.ogg");
            this.PoorS = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "poor.ogg");
            this.WonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "won.ogg");
            this.LostSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "lost.ogg");
        } catch (IOException e2) {
        }
        // The looping track is started and paused at once, so nothing plays during loading. Later
        // handlers call resume() on it.
        if (Settings.music) {
            this.bg_sound.setLooping(true);
            this.bg_sound.play();
            this.bg_sound.pause();
        }
        this.TodaysDealR = get_animatd_sprite(this.TodaysDealT, 256, 128, 2, 1, "todaysdeal.png");
        this.TodaysDeal = new AnimatedSprite(0.0f, 0.0f, this.TodaysDealR);
        this.TodaysDeal.setSize(0.1333f * SplashScreen.CAMERA_WIDTH, 0.237f * SplashScreen.CAMERA_HEIGHT);
        this.TrashR = get_animatd_sprite(this.TrashT, 256, 128, 2, 1, "trash.png");
        this.PauseR = get_animatd_sprite(this.PauseT, 256, 128, 2, 1, "pause.png");
        this.Pause = new AnimatedSprite(0.0f, 0.0f, this.PauseR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 0) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == 1) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    GamePlay3.this.SunPathModifier.Pause();
                    GamePlay3.this.bg_sound.pause();
                    int i = 0;
                    try {
                        while (i < GamePlay3.this.Customers.size()) {
                            GamePlay3.this.Customers.get(i).paused = true;
                            // Only the head customer's Time animation is paused. The others only
                            // get the paused flag. Resume undoes exactly the same thing at index
                            // 0.
                            if (i == 0) {
                                GamePlay3.this.Customers.get(0).Time.PauseAnimation();
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the five items of the visible layer hold touch areas, so only those are
                    // released. Resume registers again whichever set belongs to the layer still
                    // visible. The beverage items bev1 to bev5 are not part of either list.
                    if (GamePlay3.this.CakeLayer.isVisible()) {
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                    } else if (GamePlay3.this.CreamLayer.isVisible()) {
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                    } else if (GamePlay3.this.IceCreamLayer.isVisible()) {
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                    } else if (GamePlay3.this.ToppingLayer.isVisible()) {
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                    }
                    // isPaused blocks the category buttons; the pause-menu buttons are registered
                    // next so they become the only active controls.
                    GamePlay3.this.isPaused = true;
                    setCurrentTileIndex(0);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Resume);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.PMainMenu);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Sound);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Music);
                    // The toggle frames follow the current settings: tile 0 means on, tile 1 means
                    // off.
                    if (Settings.sounds) {
                        GamePlay3.this.Sound.setCurrentTileIndex(0);
                    } else {
                        GamePlay3.this.Sound.setCurrentTileIndex(1);
                    }
                    if (Settings.music) {
                        GamePlay3.this.Music.setCurrentTileIndex(0);
                    } else {
                        GamePlay3.this.Music.setCurrentTileIndex(1);
                    }
                    GamePlay3.this.PauseLayer.setVisible(true);
                    // Marks the start of the pause interval that Resume adds to pause_mili_secs.
                    GamePlay3.this.pause_start_time = System.currentTimeMillis();
                    try {
                        // AispushHandler gets 0 on pause and 1 from PlayAgain. A failure to send
                        // is only logged.
                        GamePlay3.this.AispushHandler.sendEmptyMessage(0);
                    } catch (Exception e2) {
                        Log.d("Error", "Error in    " + e2);
                    }
                }
                return true;
            }
        };
        this.PMainMenuR = get_animatd_sprite(this.PMainMenuT, 512, 128, 2, 1, "dayend/menu.png");
        this.ResumeR = get_animatd_sprite(this.ResumeT, 512, 128, 2, 1, "resume.png");
        this.Resume = new AnimatedSprite(0.0f, 0.0f, this.ResumeR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 0) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == 1) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    setCurrentTileIndex(0);
                    GamePlay3.this.isPaused = false;
                    int i = 0;
                    try {
                        while (i < GamePlay3.this.Customers.size()) {
                            GamePlay3.this.Customers.get(i).paused = false;
                            if (i == 0) {
                                GamePlay3.this.Customers.get(i).Time.ResumeAnimation();
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (GamePlay3.this.CakeLayer.isVisible()) {
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake1);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake2);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake3);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake4);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake5);
                    } else if (GamePlay3.this.CreamLayer.isVisible()) {
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream1);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream2);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream3);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream4);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream5);
                    } else if (GamePlay3.this.IceCreamLayer.isVisible()) {
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice1);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice2);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice3);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice4);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice5);
                    } else if (GamePlay3.this.ToppingLayer.isVisible()) {
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top1);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top2);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top3);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top4);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top5);
                    }
                    GamePlay3.this.PauseLayer.setVisible(false);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Resume);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.PMainMenu);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Sound);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Music);
                    // Until a daily deal is chosen the sun path stays paused; DealMade resumes it
                    // once deal_Set is true. Resuming it here without that flag would start the
                    // day before the deal is made.
                    if (GamePlay3.this.deal_Set) {
                        GamePlay3.this.SunPathModifier.Resume();
                    }
                    if (Settings.music) {
                        GamePlay3.this.bg_sound.resume();
                    }
                    // Adds the time spent paused. For example, a pause started at 10000 ms and
                    // resumed at 13500 ms adds 3500 to pause_mili_secs.
                    GamePlay3.this.pause_mili_secs += System.currentTimeMillis() - GamePlay3.this.pause_start_time;
                }
                return true;
            }
        };
        this.PMainMenu = new AnimatedSprite(0.0f, 0.0f, this.PMainMenuR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 0) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == 1) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    setCurrentTileIndex(0);
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    // The pause-menu buttons release their touch areas while the dialog is up, so
                    // taps on the dialog cannot reach them. The No button registers them again.
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.PMainMenu);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Resume);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Sound);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Music);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.YesNoNobtn);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.YesNoYesBtn);
                    GamePlay3.this.YesNoLayer.setVisible(true);
                }
                return true;
            }
        };
        this.PlayAgain = new AnimatedSprite(0.0f, 0.0f, this.PlayAgainR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 0) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == 1) {
                    setCurrentTileIndex(0);
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    // After the reset, the four category buttons Creams, Cups, IceCream and
                    // Topping are registered again and the achievement badge is cleared. The same
                    // sequence appears in MainMenu and SubmitScore.
                    GamePlay3.this.resetScene();
                    if (Settings.music) {
                        GamePlay3.this.bg_sound.resume();
                    }
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Creams);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cups);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.IceCream);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Topping);
                    GamePlay3.this.NewAch.setVisible(false);
                    GamePlay3.this.newachvisibilityflag = false;
                    GamePlay3.this.AispushHandler.sendEmptyMessage(1);
                }
                return true;
            }
        };
        this.MainMenu = new AnimatedSprite(0.0f, 0.0f, this.MainMenuR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 0) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == 1) {
                    setCurrentTileIndex(0);
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    GamePlay3.this.resetScene();
                    // check_rate is set before the main menu is requested, as in the confirm
                    // dialog.
                    SplashScreen.check_rate = true;
                    SplashScreen.ScnManager.setMainMenuScreen();
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Creams);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cups);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.IceCream);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Topping);
                    GamePlay3.this.NewAch.setVisible(false);
                    GamePlay3.this.newachvisibilityflag = false;
                    GamePlay3.this.finish();
                }
                return true;
            }
        };
        this.SubmitScore = new AnimatedSprite(0.0f, 0.0f, this.SubmitScoreR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 0) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == 1) {
                    setCurrentTileIndex(0);
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    GamePlay3.this.resetScene();
                    SplashScreen.ScnManager.setMainMenuScreen();
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Creams);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cups);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.IceCream);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Topping);
                    GamePlay3.this.NewAch.setVisible(false);
                    GamePlay3.this.newachvisibilityflag = false;
                    GamePlay3.this.finish();
                }
                return true;
            }
        };
        this.MoreFromDev = new AnimatedSprite(0.0f, 0.0f, this.MoreFromDevR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 0) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == 1) {
                    setCurrentTileIndex(0);
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    // CallPlayhaven is posted to the Android UI thread; this touch handler is
                    // called from the engine.
                    GamePlay3.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GamePlay3.this.CallPlayhaven();
                        }
                    });
                }
                return true;
            }
        };
        this.Trash = new AnimatedSprite(0.0f, 0.0f, this.TrashR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Trash reacts only while the pause menu is hidden.
                if (pSceneTouchEvent.getAction() == 0 && !GamePlay3.this.PauseLayer.isVisible()) {
                    setCurrentTileIndex(1);
                }
                if (pSceneTouchEvent.getAction() == 1 && !GamePlay3.this.PauseLayer.isVisible()) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    setCurrentTileIndex(0);
                    // An empty tray does nothing: no penalty, no reset and no trash sound.
                    if (GamePlay3.TrayCakeLayer.getChildCount() > 0 || GamePlay3.TrayCreamLayer.getChildCount() > 0 || GamePlay3.TrayIceCreamLayer.getChildCount() > 0 || GamePlay3.TrayToppingLayer.getChildCount() > 0) {
                        try {
                            // Only cake and ice-cream tray pieces are released as touch areas
                            // here. Cream and topping pieces are left as they are.
                            for (int i = 0; i < GamePlay3.TrayCakeLayer.getChildCount(); i++) {
                                GamePlay3.this.MyScene.unregisterTouchArea((Scene.ITouchArea) GamePlay3.TrayCakeLayer.getChild(i));
                            }
                            for (int i2 = 0; i2 < GamePlay3.TrayIceCreamLayer.getChildCount(); i2++) {
                                GamePlay3.this.MyScene.unregisterTouchArea((Scene.ITouchArea) GamePlay3.TrayIceCreamLayer.getChild(i2));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // reseME clears the order built so far.
                        GamePlay3.this.CakeOrder.reseME();
                        // The 3.5 exp penalty applies only above 1.0. For example, 4.0 becomes
                        // 0.5, while 1.0 stays 1.0.
                        if (GamePlay3.this.ExpPoints > 1.0f) {
                            GamePlay3.this.ExpPoints = (float) (GamePlay3.this.ExpPoints - 3.5);
                        }
                        // Loss grows by 10 only while earnings are above 5. The minus10.png popup
                        // shows that amount.
                        if (GamePlay3.this.earnings > 5.0f) {
                            GamePlay3.this.Loss = GamePlay3.this.Loss + 10;
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.fivedownR));
                        }
                        if (Settings.sounds) {
                            GamePlay3.this.trashSound.play();
                        }
                        GamePlay3.this.Deliver.stopAnimation();
                    }
                }
                return true;
            }
        };
        this.CreamsR = get_animatd_sprite(this.CreamsT, 512, 128, 3, 1, "cream.png");
        this.IceCreamR = get_animatd_sprite(this.IceCreamT, 512, 128, 3, 1, "biscuit.png");
        this.ToppingR = get_animatd_sprite(this.ToppingT, 512, 128, 3, 1, "jelly.png");
        this.CupsR = get_animatd_sprite(this.CupsT, 512, 128, 3, 1, "cup.png");
        this.BeavrageR = get_animatd_sprite(this.BeavrageT, 512, 128, 3, 1, "bevrage.png");
        this.DeliverR = get_animatd_sprite(this.DeliverT, 512, 256, 3, 1, "deliver.png");
        this.Creams = new AnimatedSprite(0.0f, 0.0f, this.CreamsR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Category buttons ignore touches while paused. A press shows this button's tile 1
                // and resets the others to 0. Beavrage is reset only when beverages are unlocked,
                // so its locked tile 2 is kept otherwise.
                if (!GamePlay3.this.isPaused) {
                    if (pSceneTouchEvent.getAction() == 0) {
                        setCurrentTileIndex(1);
                        if (Prefs.getBevragess()) {
                            GamePlay3.this.Beavrage.setCurrentTileIndex(0);
                        }
                        GamePlay3.this.Topping.setCurrentTileIndex(0);
                        GamePlay3.this.Cups.setCurrentTileIndex(0);
                        GamePlay3.this.IceCream.setCurrentTileIndex(0);
                    } else if (pSceneTouchEvent.getAction() == 1) {
                        try {
                            if (Settings.sounds) {
                                GamePlay3.this.buttonClick.play();
                            }
                        } catch (Exception e) {
                        }
                        // Tapping the layer that is already open does nothing, so its five items
                        // are never registered twice. Switching shows only the cream layer and
                        // gives touches only to Cream1 to Cream5.
                        if (!GamePlay3.this.CreamLayer.isVisible()) {
                            GamePlay3.this.CreamLayer.setVisible(true);
                            GamePlay3.this.CakeLayer.setVisible(false);
                            GamePlay3.this.ToppingLayer.setVisible(false);
                            GamePlay3.this.IceCreamLayer.setVisible(false);
                            GamePlay3.this.BevrageLayer.setVisible(false);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream1);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream2);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream3);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream4);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                        }
                    }
                }
                return true;
            }
        };
        this.Cups = new AnimatedSprite(0.0f, 0.0f, this.CupsR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!GamePlay3.this.isPaused) {
                    if (pSceneTouchEvent.getAction() == 0) {
                        setCurrentTileIndex(1);
                        if (Prefs.getBevragess()) {
                            GamePlay3.this.Beavrage.setCurrentTileIndex(0);
                        }
                        GamePlay3.this.Topping.setCurrentTileIndex(0);
                        GamePlay3.this.IceCream.setCurrentTileIndex(0);
                        GamePlay3.this.Creams.setCurrentTileIndex(0);
                    } else if (pSceneTouchEvent.getAction() == 1) {
                        try {
                            if (Settings.sounds) {
                                GamePlay3.this.buttonClick.play();
                            }
                        } catch (Exception e) {
                        }
                        // Same switch as Creams: only the cake layer shows, and only Cake1 to
                        // Cake5 receive touches.
                        if (!GamePlay3.this.CakeLayer.isVisible()) {
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake1);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake2);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake3);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake4);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake5);
                            GamePlay3.this.CakeLayer.setVisible(true);
                            GamePlay3.this.IceCreamLayer.setVisible(false);
                            GamePlay3.this.CreamLayer.setVisible(false);
                            GamePlay3.this.ToppingLayer.setVisible(false);
                            GamePlay3.this.BevrageLayer.setVisible(false);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                        }
                    }
                }
                return true;
            }
        };
        this.Topping = new AnimatedSprite(0.0f, 0.0f, this.ToppingR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!GamePlay3.this.isPaused) {
                    if (pSceneTouchEvent.getAction() == 0) {
                        GamePlay3.this.Topping.setCurrentTileIndex(1);
                        GamePlay3.this.IceCream.setCurrentTileIndex(0);
                        GamePlay3.this.Creams.setCurrentTileIndex(0);
                        GamePlay3.this.Cups.setCurrentTileIndex(0);
                        if (Prefs.getBevragess()) {
                            GamePlay3.this.Beavrage.setCurrentTileIndex(0);
                        }
                    } else if (pSceneTouchEvent.getAction() == 1) {
                        try {
                            if (Settings.sounds) {
                                GamePlay3.this.buttonClick.play();
                            }
                        } catch (Exception e) {
                        }
                        // Only the topping layer shows, and only top1 to top5 receive touches.
                        if (!GamePlay3.this.ToppingLayer.isVisible()) {
                            GamePlay3.this.ToppingLayer.setVisible(true);
                            GamePlay3.this.BevrageLayer.setVisible(false);
                            GamePlay3.this.CakeLayer.setVisible(false);
                            GamePlay3.this.CreamLayer.setVisible(false);
                            GamePlay3.this.IceCreamLayer.setVisible(false);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev5);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top1);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top2);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top3);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top4);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                        }
                    }
                }
                return true;
            }
        };
        this.IceCream = new AnimatedSprite(0.0f, 0.0f, this.IceCreamR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!GamePlay3.this.isPaused) {
                    if (pSceneTouchEvent.getAction() == 0) {
                        setCurrentTileIndex(1);
                        if (Prefs.getBevragess()) {
                            GamePlay3.this.Beavrage.setCurrentTileIndex(0);
                        }
                        GamePlay3.this.Topping.setCurrentTileIndex(0);
                        GamePlay3.this.Cups.setCurrentTileIndex(0);
                        GamePlay3.this.Creams.setCurrentTileIndex(0);
                    } else if (pSceneTouchEvent.getAction() == 1) {
                        try {
                            if (Settings.sounds) {
                                GamePlay3.this.buttonClick.play();
                            }
                        } catch (Exception e) {
                        }
                        // Only the ice-cream layer shows, and only ice1 to ice5 receive touches.
                        if (!GamePlay3.this.IceCreamLayer.isVisible()) {
                            GamePlay3.this.BevrageLayer.setVisible(false);
                            GamePlay3.this.CakeLayer.setVisible(false);
                            GamePlay3.this.CreamLayer.setVisible(false);
                            GamePlay3.this.ToppingLayer.setVisible(false);
                            GamePlay3.this.IceCreamLayer.setVisible(true);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice1);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice2);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice3);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice4);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice5);
                        }
                    }
                }
                return true;
            }
        };
        this.Beavrage = new AnimatedSprite(0.0f, 0.0f, this.BeavrageR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!GamePlay3.this.isPaused) {
                    if (pSceneTouchEvent.getAction() != 0) {
                        if (pSceneTouchEvent.getAction() == 1) {
                            try {
                                if (Settings.sounds) {
                                    GamePlay3.this.buttonClick.play();
                                }
                            } catch (Exception e) {
                            }
                            // While beverages are locked the layer never opens. ClickHere hides,
                            // and chlHandler gets 3 below bevrageUnlockValue or 2 once that value
                            // is reached.
                            if (Prefs.getBevragess()) {
                                if (!GamePlay3.this.BevrageLayer.isVisible()) {
                                    GamePlay3.this.BevrageLayer.setVisible(true);
                                    GamePlay3.this.CakeLayer.setVisible(false);
                                    GamePlay3.this.CreamLayer.setVisible(false);
                                    GamePlay3.this.ToppingLayer.setVisible(false);
                                    GamePlay3.this.IceCreamLayer.setVisible(false);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev1);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev2);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev3);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev4);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev5);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                                }
                            } else {
                                GamePlay3.this.ClickHere.setVisible(false);
                                if (SplashScreen.getExpPoint() < Settings.bevrageUnlockValue) {
                                    GamePlay3.this.chlHandler.sendEmptyMessage(3);
                                } else {
                                    GamePlay3.this.chlHandler.sendEmptyMessage(2);
                                }
                            }
                        }
                    } else if (Prefs.getBevragess()) {
                        // The pressed frame is shown only when beverages are unlocked, so locked
                        // tile 2 stays on screen otherwise.
                        setCurrentTileIndex(1);
                        GamePlay3.this.IceCream.setCurrentTileIndex(0);
                        GamePlay3.this.Topping.setCurrentTileIndex(0);
                        GamePlay3.this.Cups.setCurrentTileIndex(0);
                        GamePlay3.this.Creams.setCurrentTileIndex(0);
                    }
                }
                return true;
            }
        };
        this.Deliver = new AnimatedSprite(0.0f, 0.0f, this.DeliverR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Pressing stops the button's animation and shows frame 2. Releasing shows frame 0
                // again. Both are ignored while the pause menu is showing.
                if (pSceneTouchEvent.getAction() == 0 && !GamePlay3.this.PauseLayer.isVisible()) {
                    stopAnimation();
                    setCurrentTileIndex(2);
                } else if (pSceneTouchEvent.getAction() == 1 && !GamePlay3.this.PauseLayer.isVisible()) {
                    try {
                        setCurrentTileIndex(0);
                        if (GamePlay3.this.Customers.size() > 0) {
                            // Only the first entry of Customers is ever served, so the list works
                            // as a queue whose head is index 0. OrderCompleted is given that
                            // customer's order and the partial-order flag.
                            if (GamePlay3.this.CakeOrder.OrderCompleted(GamePlay3.this.Customers.get(0).myOrder, GamePlay3.this.isPartialOrder)) {
                                // A successful delivery hides the timer, marks the customer
                                // delivered and stamps myTime with the delivery moment. The
                                // delivered flag also stops the daily-deal handler from serving
                                // this same customer a second time.
                                GamePlay3.this.Customers.get(0).Time.setVisible(false);
                                GamePlay3.this.Customers.get(0).delivered = true;
                                GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                                // Order icons are cleared and CakeOrder reset, so the next
                                // customer starts with an empty build.
                                GamePlay3.this.OrderLayer.detachChildren();
                                stopAnimation();
                                GamePlay3.this.CakeOrder.reseME();
                                // the customer's timer frame decides the rating
                                if (!GamePlay3.this.isPartialOrder || GamePlay3.this.noBevrage) {
                                    // The timer strip in time.png has ten frames (5 by 2), indices
                                    // 0 to 9. Tiles 0-3 rate Excellent (+15 earnings, +4.5 exp).
                                    // Tiles 4-5 rate Good (+10, +2.5). Tiles 6-8 rate Average and
                                    // tile 9 rates Poor, both at +7 and +0.5. The customer tile
                                    // set for these ratings is 3, 0, 1 and 2 in that order, and
                                    // the Smiley tile is 0, 1, 2 and 3.
                                    if (GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() < 4) {
                                        GamePlay3.this.earnings += 15.0f;
                                        GamePlay3.this.ExpPoints = (float) (GamePlay3.this.ExpPoints + 4.5);
                                        // tenupR is loaded from plus15.png, so the popup shows the
                                        // 15 just added, whatever the field name says. In the same
                                        // way fiveupR shows plus10.png and twoupR shows plus7.png.
                                        GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.tenupR));
                                        GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                                        GamePlay3.this.Excellent.setVisible(true);
                                        GamePlay3.this.Exint++;
                                        GamePlay3.this.Smiley.setCurrentTileIndex(0);
                                        GamePlay3.this.Smiley.setVisible(true);
                                        GamePlay3.this.smilyPathModifier.reset();
                                        GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                        if (Settings.sounds) {
                                            GamePlay3.this.ExcSound.play();
                                        }
                                    } else if (GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() >= 4 && GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() < 6) {
                                        GamePlay3.this.earnings += 10.0f;
                                        GamePlay3.this.ExpPoints = (float) (GamePlay3.this.ExpPoints + 2.5);
                                        GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.fiveupR));
                                        GamePlay3.this.Good.setVisible(true);
                                        GamePlay3.this.Customers.get(0).setCurrentTileIndex(0);
                                        GamePlay3.this.GoodInt++;
                                        GamePlay3.this.Smiley.setCurrentTileIndex(1);
                                        GamePlay3.this.Smiley.setVisible(true);
                                        GamePlay3.this.smilyPathModifier.reset();
                                        GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                        if (Settings.sounds) {
                                            GamePlay3.this.GoodS.play();
                                        }
                                    } else if (GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() < 6 || GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() > 8) {
                                        GamePlay3.this.Poor.setVisible(true);
                                        GamePlay3.this.Customers.get(0).setCurrentTileIndex(2);
                                        GamePlay3.this.PoorInt++;
                                        GamePlay3.this.Smiley.setCurrentTileIndex(3);
                                        GamePlay3.this.Smiley.setVisible(true);
                                        GamePlay3.this.smilyPathModifier.reset();
                                        GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                        if (Settings.sounds) {
                                            GamePlay3.this.PoorS.play();
                                        }
                                        GamePlay3.this.earnings += 7.0f;
                                        GamePlay3.this.ExpPoints = (float) (GamePlay3.this.ExpPoints + 0.5);
                                        GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.twoupR));
                                    } else {
                                        GamePlay3.this.Average.setVisible(true);
                                        GamePlay3.this.Customers.get(0).setCurrentTileIndex(1);
                                        GamePlay3.this.AverageInt++;
                                        GamePlay3.this.Smiley.setCurrentTileIndex(2);
                                        GamePlay3.this.Smiley.setVisible(true);
                                        GamePlay3.this.smilyPathModifier.reset();
                                        GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                        if (Settings.sounds) {
                                            GamePlay3.this.AvgSound.play();
                                        }
                                        GamePlay3.this.earnings += 7.0f;
                                        GamePlay3.this.ExpPoints = (float) (GamePlay3.this.ExpPoints + 0.5);
                                        GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.twoupR));
                                    }
                                } else {
                                    // A partial order when a beverage is expected always rates
                                    // Poor, with the same +7 earnings and +0.5 exp, whatever frame
                                    // the timer shows.
                                    GamePlay3.this.Poor.setVisible(true);
                                    GamePlay3.this.Customers.get(0).setCurrentTileIndex(2);
                                    GamePlay3.this.PoorInt++;
                                    GamePlay3.this.Smiley.setCurrentTileIndex(3);
                                    GamePlay3.this.Smiley.setVisible(true);
                                    GamePlay3.this.smilyPathModifier.reset();
                                    GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                    if (Settings.sounds) {
                                        GamePlay3.this.PoorS.play();
                                    }
                                    GamePlay3.this.earnings += 7.0f;
                                    GamePlay3.this.ExpPoints = (float) (GamePlay3.this.ExpPoints + 0.5);
                                    GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.twoupR));
                                }
                                // Every accepted delivery counts here, whatever its rating. A
                                // rejected order only plays WrongOrderSound, when sounds are on.
                                GamePlay3.this.orders_completed++;
                            } else if (Settings.sounds) {
                                GamePlay3.this.WrongOrderSound.play();
                            }
                        }
                    } catch (IllegalStateException e2) {
                        // Only IllegalStateException is caught; any other exception leaves this
                        // handler.
                        e2.printStackTrace();
                    }
                }
                return true;
            }
        };
        // Tile 2 marks the locked beverage button; tile 0 is the normal unlocked frame.
        if (Prefs.getBevragess()) {
            this.Beavrage.setCurrentTileIndex(0);
        } else {
            this.Beavrage.setCurrentTileIndex(2);
        }
        this.Cake1 = new Sprite(0.0f, 0.0f, this.Cake1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // An item is added on finger lift. A failing click sound is swallowed, so the item
                // is still added.
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(1);
                }
                return true;
            }
        };
        this.Cake2 = new Sprite(0.0f, 0.0f, this.Cake2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(2);
                }
                return true;
            }
        };
        this.Cake3 = new Sprite(0.0f, 0.0f, this.Cake3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(3);
                }
                return true;
            }
        };
        this.Cake4 = new Sprite(0.0f, 0.0f, this.Cake4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(4);
                }
                return true;
            }
        };
        this.Cake5 = new Sprite(0.0f, 0.0f, this.Cake5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(5);
                }
                return true;
            }
        };
        this.Cream1 = new Sprite(0.0f, 0.0f, this.Cream1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(1);
                }
                return true;
            }
        };
        this.Cream2 = new Sprite(0.0f, 0.0f, this.Cream2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(2);
                }
                return true;
            }
        };
        this.Cream3 = new Sprite(0.0f, 0.0f, this.Cream3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(3);
                }
                return true;
            }
        };
        this.Cream4 = new Sprite(0.0f, 0.0f, this.Cream4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(4);
                }
                return true;
            }
        };
        this.Cream5 = new Sprite(0.0f, 0.0f, this.Cream5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(5);
                }
                return true;
            }
        };
        this.bev1R = get_sprite(this.bev1T, 128, 128, "bv1.png");
        this.bev2R = get_sprite(this.bev2T, 128, 128, "bv2.png");
        this.bev3R = get_sprite(this.bev3T, 128, 128, "bv3.png");
        this.bev4R = get_sprite(this.bev4T, 128, 128, "bv4.png");
        this.bev5R = get_sprite(this.bev5T, 128, 128, "bv5.png");
        this.bev1 = new Sprite(0.0f, 0.0f, this.bev1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        // Here addbev sits inside the try, so an exception from addbev is
                        // swallowed as well.
                        GamePlay3.this.addbev(1);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.bev2 = new Sprite(0.0f, 0.0f, this.bev2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        GamePlay3.this.addbev(2);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.bev3 = new Sprite(0.0f, 0.0f, this.bev3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        GamePlay3.this.addbev(3);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.bev4 = new Sprite(0.0f, 0.0f, this.bev4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        GamePlay3.this.addbev(4);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.bev5 = new Sprite(0.0f, 0.0f, this.bev5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        GamePlay3.this.addbev(5);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.top1R = get_sprite(this.top1T, 128, 128, "newyork/top1.png");
        this.top2R = get_sprite(this.top2T, 128, 128, "newyork/top2.png");
        this.top3R = get_sprite(this.top3T, 128, 128, "newyork/top3.png");
        this.top4R = get_sprite(this.top4T, 128, 128, "newyork/top4.png");
        this.top5R = get_sprite(this.top5T, 128, 128, "newyork/top5.png");
        this.top12R = get_sprite(this.top12T, 128, 128, "newyork/top12.png");
        this.top22R = get_sprite(this.top22T, 128, 128, "newyork/top22.png");
        this.top32R = get_sprite(this.top32T, 128, 128, "newyork/top32.png");
        this.top42R = get_sprite(this.top42T, 128, 128, "newyork/top42.png");
        this.top52R = get_sprite(this.top52T, 128, 128, "newyork/top52.png");
        this.top1 = new Sprite(0.0f, 0.0f, this.top1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(1);
                }
                return true;
            }
        };
        this.top2 = new Sprite(0.0f, 0.0f, this.top2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(2);
                }
                return true;
            }
        };
        this.top3 = new Sprite(0.0f, 0.0f, this.top3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(3);
                }
                return true;
            }
        };
        this.top4 = new Sprite(0.0f, 0.0f, this.top4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(4);
                }
                return true;
            }
        };
        this.top5 = new Sprite(0.0f, 0.0f, this.top5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(5);
                }
                return true;
            }
        };
        this.ice1 = new Sprite(0.0f, 0.0f, this.ice1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(1);
                }
                return true;
            }
        };
        this.ice2 = new Sprite(0.0f, 0.0f, this.ice2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(2);
                }
                return true;
            }
        };
        this.ice3 = new Sprite(0.0f, 0.0f, this.ice3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(3);
                }
                return true;
            }
        };
        this.ice4 = new Sprite(0.0f, 0.0f, this.ice4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(4);
                }
                return true;
            }
        };
        this.ice5 = new Sprite(0.0f, 0.0f, this.ice5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(5);
                }
                return true;
            }
        };
        this.CakeOrder = new CupCakeOrder(caller);
        this.BevOrderX = 0.2869f * SplashScreen.CAMERA_WIDTH;
        this.BevOrderY = 0.7269f * SplashScreen.CAMERA_HEIGHT;
        this.CakeOrderX = 0.1975f * SplashScreen.CAMERA_WIDTH;
        this.CakeOrderY = 0.7569f * SplashScreen.CAMERA_HEIGHT;
        this.CreamOrderX = 0.2f * SplashScreen.CAMERA_WIDTH;
        this.CreamOrderY = 0.7f * SplashScreen.CAMERA_HEIGHT;
        this.IceCreamX = 0.2669f * SplashScreen.CAMERA_WIDTH;
        this.IceCreamY = 0.7269f * SplashScreen.CAMERA_HEIGHT;
        this.ToppingOrderX = this.CreamOrderX;
        this.ToppingOrderY = 0.705f * SplashScreen.CAMERA_HEIGHT;
        // Pool numbers 1 to 5 pair with textures loaded from cus10, cus1, cus7, cus4 and cus9. The
        // file numbers do not follow the pool numbers.
        this.CustomersPool = new CustomerPool(this.Cus1R, 1);
        this.CustomersPool2 = new CustomerPool(this.Cus2R, 2);
        this.CustomersPool3 = new CustomerPool(this.Cus3R, 3);
        this.CustomersPool4 = new CustomerPool(this.Cus4R, 4);
        this.CustomersPool5 = new CustomerPool(this.Cus5R, 5);
        // index 0 stays empty so item numbers 1-5 map straight to their regions
        this.CakeRegions.add(null);
        this.CakeRegions.add(this.Cake1R);
        this.CakeRegions.add(this.Cake2R);
        this.CakeRegions.add(this.Cake3R);
        this.CakeRegions.add(this.Cake4R);
        this.CakeRegions.add(this.Cake5R);
        this.CreamRegions.add(null);
        this.CreamRegions.add(this.Cream1R);
        this.CreamRegions.add(this.Cream2R);
        this.CreamRegions.add(this.Cream3R);
        this.CreamRegions.add(this.Cream4R);
        this.CreamRegions.add(this.Cream5R);
        this.IceCreamRegions.add(null);
        // The ice-cream list holds the second variants, ice12 to ice52, not the images on the
        // picker buttons.
        this.IceCreamRegions.add(this.ice12R);
        this.IceCreamRegions.add(this.ice22R);
        this.IceCreamRegions.add(this.ice32R);
        this.IceCreamRegions.add(this.ice42R);
        this.IceCreamRegions.add(this.ice52R);
        // Index 6 also holds null. The topping list has nulls at 6 and 7, and the beverage list at
        // 6 to 8, so those indices give no region instead of an out-of-range error.
        this.IceCreamRegions.add(null);
        this.ToppingRegions.add(null);
        // Toppings also use the second variants, top12 to top52, not the picker images.
        this.ToppingRegions.add(this.top12R);
        this.ToppingRegions.add(this.top22R);
        this.ToppingRegions.add(this.top32R);
        this.ToppingRegions.add(this.top42R);
        this.ToppingRegions.add(this.top52R);
        this.ToppingRegions.add(null);
        this.ToppingRegions.add(null);
        this.BevRegions.add(null);
        // Beverages reuse the picker images bv1 to bv5 directly, unlike ice cream and toppings.
        this.BevRegions.add(this.bev1R);
        this.BevRegions.add(this.bev2R);
        this.BevRegions.add(this.bev3R);
        this.BevRegions.add(this.bev4R);
        this.BevRegions.add(this.bev5R);
        this.BevRegions.add(null);
        this.BevRegions.add(null);
        this.BevRegions.add(null);
        this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size is 0.021 of the camera width, so 16.8 on an 800-wide camera. The colour is near
        // black with alpha 100 of 255. Fonts 2 and 3 pass -1, which is opaque white (0xFFFFFFFF).
        this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "ObelixProB-cyr.ttf", 0.021f * SplashScreen.CAMERA_WIDTH, true, Color.argb(100, 10, 10, 10));
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
        this.mFontTexture2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // This size is taken from this activity's CAMERA_WIDTH field, not SplashScreen's.
        this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "ObelixProB-cyr.ttf", 0.02f * this.CAMERA_WIDTH, true, -1);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
        this.mEngine.getFontManager().loadFont(this.mFont2);
        this.mFontTexture3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mFont3 = FontFactory.createFromAsset(this.mFontTexture3, this, "ObelixProB-cyr.ttf", 0.021f * SplashScreen.CAMERA_WIDTH, true, -1);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture3);
        this.mEngine.getFontManager().loadFont(this.mFont3);
        // The second argument fixes the character capacity as the template's length. "Current
        // Earnings: XXXXXX" is 24 characters, and later text must fit within it.
        this.Earnings_Text = new ChangeableText(0.15f * this.CAMERA_WIDTH, 0.59f * this.CAMERA_HEIGHT, this.mFont, "Current Earnings: 00", "Current Earnings: XXXXXX".length());
        this.Experience_Text = new ChangeableText(0.15f * this.CAMERA_WIDTH, 0.64f * this.CAMERA_HEIGHT, this.mFont, "Experience Points: 00", "Current Earnings: XXXXXX".length());
        this.EndOrderComplete = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.36f * this.CAMERA_HEIGHT, this.mFont3, "Orders Completed: 00", "Current Earnings: XXXXXX".length());
        this.EndOrderMissed = new ChangeableText(0.6f * this.CAMERA_WIDTH, 0.36f * this.CAMERA_HEIGHT, this.mFont3, "Orders Missed: 00", "Current Earnings: XXXXXX".length());
        // The tip text is 41 characters, so this capacity comes from a longer template.
        this.TipText = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.65f * this.CAMERA_HEIGHT, this.mFont3, "Unlock Paris, Serve Ice Creams & Candies.", "Current Earnings: XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX".length());
        // The capacity here is 25 characters, one more than the other labels.
        this.EndEarn = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.42f * this.CAMERA_HEIGHT, this.mFont3, "Current Earnings: 00", "Current Earnings: XXXXXXX".length());
        this.EndLoss = new ChangeableText(0.6f * this.CAMERA_WIDTH, 0.42f * this.CAMERA_HEIGHT, this.mFont3, "Total Loss: 00", "Current Earnings: XXXXXX".length());
        // The capacity is 29 characters, against the 25 of the starting text.
        this.EndSatis = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.57f * this.CAMERA_HEIGHT, this.mFont3, "Customer Satisfaction: 00", "Customer Satisfaction: XXXXxx".length());
        this.EandExp = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.5f * this.CAMERA_HEIGHT, this.mFont3, "Experience Points: 00", "Current Earnings: XXXXXX".length());
        this.Time_Text = new ChangeableText(0.45f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_HEIGHT, this.mFont, "Time: 10:10", "Current Earnings: XXXXXX".length());
        this.OrderCompleted_Text = new ChangeableText(0.06f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_HEIGHT, this.mFont, "Orders Completed: 10", "Current Earnings: XXXXXX".length());
        this.OrderMissed_Text = new ChangeableText(0.75f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_HEIGHT, this.mFont, "Orders Missed: 10", "Current Earnings: XXXXXX".length());
        this.FontLayer = new Entity();
        this.FontLayer.attachChild(this.Earnings_Text);
        this.FontLayer.attachChild(this.Experience_Text);
        this.FontLayer.attachChild(this.Time_Text);
        this.FontLayer.attachChild(this.OrderCompleted_Text);
        this.FontLayer.attachChild(this.OrderMissed_Text);
        this.Sun.setSize(0.3f * SplashScreen.CAMERA_WIDTH, 0.3f * SplashScreen.CAMERA_WIDTH);
        this.Trash.setSize(0.0822f * SplashScreen.CAMERA_WIDTH, 0.1648f * SplashScreen.CAMERA_HEIGHT);
        this.Creams.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.Beavrage.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.IceCream.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.Topping.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.Cups.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.Deliver.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
        this.Cake1.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cake2.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cake3.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cake4.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cake5.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cream1.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Cream2.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Cream3.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Cream4.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Cream5.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.TopBar.setHeight(0.0792f * SplashScreen.CAMERA_HEIGHT);
        this.TopBar.setWidth(this.CAMERA_WIDTH);
        this.top1.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.top2.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.top3.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.top4.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.top5.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.ice1.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.ice2.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.ice3.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.ice4.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.ice5.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev1.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev2.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev3.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev4.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev5.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.nightBG.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f * SplashScreen.CAMERA_HEIGHT);
        this.nightBG2.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f * SplashScreen.CAMERA_HEIGHT);
        this.combg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        this.PlayAgain.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.MainMenu.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.SubmitScore.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.MoreFromDev.setSize(0.1104f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.PauseBG.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        this.Pause.setSize(0.0781f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.PMainMenu.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Resume.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        // DealQty follows the achievement level: 1 gives 2, 2 gives 4, 3 gives 5, and 4 or 5 give
        // 10. Any other level leaves DealQty as it was.
        if (SplashScreen.getAch() == 1) {
            this.DealQty = 2;
        } else if (SplashScreen.getAch() == 2) {
            this.DealQty = 4;
        } else if (SplashScreen.getAch() == 3) {
            this.DealQty = 5;
        } else if (SplashScreen.getAch() == 4) {
            this.DealQty = 10;
        } else if (SplashScreen.getAch() == 5) {
            this.DealQty = 10;
        }
        this.DealLayer = new Entity();
        this.DealLayerCup = new Entity();
        this.DealLayerCream = new Entity();
        this.DealLayerIce = new Entity();
        this.DealLayerTop = new Entity();
        this.DealLayerBev = new Entity();
        this.DealBiscuitBev = new Entity();
        this.DealLayer.attachChild(this.DealLayerCup);
        this.DealLayer.attachChild(this.DealLayerCream);
        this.DealLayer.attachChild(this.DealLayerIce);
        this.DealLayer.attachChild(this.DealLayerTop);
        this.DealLayer.attachChild(this.DealLayerBev);
        this.DealLayer.attachChild(this.DealBiscuitBev);
        this.DailyDealTextR = get_sprite(this.DailyDealTextT, 64, 64, "dailydeal.png");
        this.DealBoxR = get_sprite(this.DealBoxT, 256, 256, "board1.png");
        this.DealBoxX = 0.8008f * SplashScreen.CAMERA_WIDTH;
        this.DealBoxY = 0.2008f * SplashScreen.CAMERA_HEIGHT;
        // DailyDeals receives the scene, the deal layer, the quantity and mFont2; its touch
        // handler below pays out the deal.
        this.myDailyDeal = new DailyDeals(this.DealBoxX, this.DealBoxY, this.DealBoxR, this.MyScene, this.DealLayer, this.caller, this.DealQty, this.mFont2) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 1) {
                    if (GamePlay3.this.DealLayer.isVisible() && Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    // A deal is served only to the head customer, only while stock remains, and
                    // only when that customer wants the deal and Deliver has not served them
                    // already.
                    if (GamePlay3.this.Customers.size() > 0 && GamePlay3.this.myDailyDeal.Quantity > 0 && GamePlay3.this.Customers.get(0).daily_deal && !GamePlay3.this.Customers.get(0).delivered) {
                        GamePlay3.this.log("Deal", " DailyDeal");
                        // The order is counted before the item-count check below.
                        GamePlay3.this.orders_completed++;
                        // The reward depends on my_items. 1 gives +12 earnings and +2 exp, 2 gives
                        // +17 and +4, 3 gives +22 and +6, 4 gives +25 and +7, and 5 gives +30 and
                        // +10. The popups pl12 to pl30 show the same amounts. Each case marks the
                        // customer delivered with tile 3, but no rating counter or Smiley is
                        // updated.
                        if (GamePlay3.this.myDailyDeal.my_items == 2) {
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl17R));
                            GamePlay3.this.earnings += 17.0f;
                            GamePlay3.this.ExpPoints += 4.0f;
                            SetQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        } else if (GamePlay3.this.myDailyDeal.my_items == 1) {
                            GamePlay3.this.log("Deal", " ==1");
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl12R));
                            GamePlay3.this.earnings += 12.0f;
                            GamePlay3.this.ExpPoints += 2.0f;
                            SetQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        } else if (GamePlay3.this.myDailyDeal.my_items == 3) {
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl22R));
                            GamePlay3.this.earnings += 22.0f;
                            GamePlay3.this.ExpPoints += 6.0f;
                            SetQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        } else if (GamePlay3.this.myDailyDeal.my_items == 4) {
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl25R));
                            GamePlay3.this.earnings += 25.0f;
                            GamePlay3.this.ExpPoints += 7.0f;
                            SetQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        } else if (GamePlay3.this.myDailyDeal.my_items == 5) {
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl30R));
                            GamePlay3.this.earnings += 30.0f;
                            GamePlay3.this.ExpPoints += 10.0f;
                            SetQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        }
                    }
                }
                return true;
            }
        };
        this.Dealtext = new Sprite(0.0f, 0.0f, this.DealtextR);
        this.DealMadeR = get_animatd_sprite(this.DealMadeT, 512, 128, 2, 1, "dealmade.png");
        this.DealMade = new AnimatedSprite(0.0f, 0.0f, this.DealMadeR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == 0 && isVisible()) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == 1 && isVisible()) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    setCurrentTileIndex(0);
                    // ClickHere is shown at most once per activity, through the ClickHereNotSet
                    // latch, and only while beverages are locked and experience is below the
                    // unlock value.
                    if (!Prefs.getBevragess() && !(SplashScreen.getExpPoint() >= Settings.bevrageUnlockValue)) {
                        if (!GamePlay3.this.ClickHereNotSet) {
                            GamePlay3.this.ClickHere.setVisible(true);
                            GamePlay3.this.ClickHereNotSet = true;
                        }
                    } else {
                        GamePlay3.this.ClickHere.setVisible(false);
                    }
                    // A value of -1 means no deal was picked. The button then stays and the sun
                    // stays paused. Otherwise the button retires and the sun path starts.
                    if (GamePlay3.this.myDailyDeal.myCaketype != -1) {
                        GamePlay3.this.MyScene.unregisterTouchArea(this);
                        GamePlay3.this.deal_Set = true;
                        setVisible(false);
                        GamePlay3.this.Dealtext.setVisible(false);
                        GamePlay3.this.SunPathModifier.Resume();
                        GamePlay3.this.myDailyDeal.setPrice();
                    }
                }
                return true;
            }
        };
        this.Dealtext.setSize(0.5f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
        this.DealMade.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        // Loads the atlases held in myTextures at this point. Any atlas added after this loop is
        // not loaded by it.
        for (int i = 0; i < this.myTextures.size(); i++) {
            this.mEngine.getTextureManager().loadTexture(this.myTextures.get(i));
        }
        // The center is moved by setCenter below. Width and height come from this activity's
        // fields, not SplashScreen's.
        RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(184.0f, 44.0f, CAMERA_WIDTH, CAMERA_HEIGHT);
        // Emits 50 to 100 particles per second, with at most 50 alive at once.
        this.particleSystem = new ParticleSystem(particleEmitter, 50.0f, 100.0f, 50, this.mParticleTextureRegion);
        // A center at y = -100 starts the flakes above the top edge of the screen.
        particleEmitter.setCenter(CAMERA_WIDTH / 2, -100.0f);
        this.particleSystem.addParticleInitializer(new ColorInitializer(1.0f, 1.0f, 1.0f));
        // Particles start fully transparent. The first AlphaModifier fades them in over the first
        // second, and the second fades them out between 5 and 6 seconds.
        this.particleSystem.addParticleInitializer(new AlphaInitializer(0.0f));
        // (1, 1) is GL_ONE, GL_ONE, which gives additive blending.
        this.particleSystem.setBlendFunction(1, 1);
        // Both the x and y velocity are drawn from -200 to 150.
        this.particleSystem.addParticleInitializer(new VelocityInitializer(-200.0f, 150.0f, -200.0f, 150.0f));
        this.particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        this.particleSystem.addParticleModifier(new ScaleModifier(1.0f, 1.2f, 0.0f, 5.0f));
        this.particleSystem.addParticleModifier(new ColorModifier(1.0f, 0.98f, 1.0f, 0.96f, 1.0f, 0.82f, 0.0f, 3.0f));
        this.particleSystem.addParticleModifier(new ColorModifier(1.0f, 1.0f, 0.5f, 1.0f, 0.0f, 1.0f, 4.0f, 6.0f));
        this.particleSystem.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 0.0f, 1.0f));
        this.particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 5.0f, 6.0f));
        // Lifetime is random between 3 and 6 seconds, so a particle can expire before its fade-out
        // window.
        this.particleSystem.addParticleModifier(new ExpireModifier(3.0f, 6.0f));
        // Runs last, after every sprite and layer above exists.
        setpositions();
        AttchChilds();
    }
}
