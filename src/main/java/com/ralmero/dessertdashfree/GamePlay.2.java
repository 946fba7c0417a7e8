package com.ralmero.dessertdashfree;
import android.graphics.Color;
import android.util.Log;

import com.alrovan.CustomerPool;
import com.ralmero.dynamicads.TenlogixAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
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
 * This is the game-day screen: loadRes builds every sprite, sound, font and touch handler used
 * while serving customers.
 */
public class GamePlay extends LayoutGameActivity {
    /**
     * These layers are static, so every GamePlay instance shares them, and each run of loadRes
     * replaces them.
     */
    static Entity TrayCakeLayer,TrayCreamLayer,TrayToppingLayer;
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
    float CakeOrderX,CakeOrderY;
    ArrayList<TextureRegion> CakeRegions;
    Sprite ChallengeLost;
    TextureRegion ChallengeLostR;
    BitmapTextureAtlas ChallengeLostT;
    Sprite ChallngeWon;
    TextureRegion ChallngeWonR;
    BitmapTextureAtlas ChallngeWonT;
    Sprite ClickHere;
    TextureRegion ClickHereR;
    Entity CommentLayer;
    float CommentX,CommentY;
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
    float CreamOrderX,CreamOrderY;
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
    float CustomerX,CustomerY;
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
    float DealBoxX,DealBoxY;
    Entity DealLayer;
    Entity DealLayerCream;
    Entity DealLayerCup;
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
    Entity DummyLayer;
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
    private Sound LevelClearSound;
    private int Loss;
    Sound LostSound;
    private AnimatedSprite MainMenu;
    private TiledTextureRegion MainMenuR;
    private BitmapTextureAtlas MainMenuT;
    private AnimatedSprite MoreFromDev;
    AnimatedSprite Music;

    /**
     * Builds everything for one day. MyScene and caller are read here, since DailyDeals and
     * CupCakeOrder take them. It finishes with setpositions and AttchChilds once every object
     * exists.
     */
    public void loadRes(){
        myTextures = new ArrayList<>();
        ToppingRegions=new ArrayList<>();

        mParticleTextureRegion = get_sprite(mBitmapTextureAtlas, 64, 64, "snow.png",true);

        top1R=get_sprite(top1T, 128, 128, "top1.png");
        top2R=get_sprite(top2T, 128, 128, "top2.png");
        top3R=get_sprite(top3T, 128, 128, "top3.png");
        top4R=get_sprite(top4T, 128, 128, "top4.png");
        top5R=get_sprite(top5T, 128, 128, "top5.png");

        top12R=get_sprite(top12T, 128, 128, "top12.png");
        top22R=get_sprite(top22T, 128, 128, "top22.png");
        top32R=get_sprite(top32T, 128, 128, "top32.png");
        top42R=get_sprite(top42T, 128, 128, "top42.png");
        top52R=get_sprite(top52T, 128, 128, "top52.png");

        // On release each topping button adds its own number from 1 to 5. Its touch area is
        // registered only while the topping panel is shown.
        top1=new Sprite(0, 0, top1R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addTopping(1);
                }
                return true;
            };
        };
        top2=new Sprite(0, 0, top2R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addTopping(2);

                }
                return true;
            };
        };
        top3=new Sprite(0, 0, top3R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addTopping(3);

                }
                return true;
            };
        };
        top4=new Sprite(0, 0, top4R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addTopping(4);
                }
                return true;
            };
        };
        top5=new Sprite(0, 0, top5R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addTopping(5);
                }
                return true;
            };
        };
        // ClickHere starts hidden and gets the same size and position as Unlock.
        UnlockR=get_sprite(128, 64, "unlock.png");
        ClickHereR=get_sprite(128, 64, "clickhere.png");
        ClickHere=new Sprite(0, 0, ClickHereR);
        ClickHere.setVisible(false);
        Unlock=new Sprite(0, 0, UnlockR){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Unlock shows only while toppings are still locked and the stored experience has
                // reached Settings.TopingUnlockValue. ClickHere is hidden the moment Unlock
                // appears, and Unlock stays hidden once toppings are unlocked.
                if (!Prefs.getToppings()) {
                    if (SplashScreen.getExpPoint() >= Settings.TopingUnlockValue) {
                        if (!isVisible()) {
                            setVisible(true);
                            ClickHere.setVisible(false);
                        }
                    }
                    else {
                        setVisible(false);
                    }
                }
                else{
                    setVisible(false);
                }

                // Scale changes by 0.01 per update, not per second, so pulse speed follows the
                // frame rate. It turns back above 1.2 and at or below 0.8; from 0.8 it takes about
                // 41 steps to pass 1.2. ClickHere copies the scale even while hidden.
                if(isGrowing)
                    unlockScale+=0.01;
                else
                    unlockScale-=0.01;
                if(unlockScale>1.2){
                    isGrowing=false;
                }
                else if(unlockScale<=0.8){
                    isGrowing=true;
                }
                setScale(unlockScale);
                ClickHere.setScale(unlockScale);
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Smiley and SmileyMain use the same smily.png but separate regions. Its four tiles follow
        // the rating: 0 Excellent, 1 Good, 2 Average, 3 Poor.
        SmileyR=get_animatd_sprite(SmileyT, 256, 64, 4, 1, "smily.png");
        SmileyMainR=get_animatd_sprite(SmileyMainT, 256, 64, 4, 1, "smily.png");
        // SmileyMain starts at the point where the smiley path ends.
        SmileyMain=new AnimatedSprite(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f * SplashScreen.CAMERA_WIDTH, SmileyMainR){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // SmileyMain breathes between 0.9 and 1.0 in steps of 0.002, about 50 updates each
                // way, again per update rather than per second.
                if(SmileyMainS>=1)
                    isSmileyIncreasing=false;
                else if(SmileyMainS<=0.9)
                    isSmileyIncreasing=true;
                if(isSmileyIncreasing)
                    SmileyMainS+=0.002;
                else
                    SmileyMainS-=0.002;
                SmileyMain.setScale(SmileyMainS);
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        SmileyMain.setVisible(false);
        Smiley=new AnimatedSprite(0, 0, SmileyR);
        // The path has three waypoints, and the last equals SmileyMain's position, so the flying
        // smiley lands on the fixed one. Both coordinates are scaled by SplashScreen.CAMERA_WIDTH.
        SmileyPath=new PathModifier.Path(3).to(0.5533f * SplashScreen.CAMERA_WIDTH,0.1033f * SplashScreen.CAMERA_WIDTH).to(0.5933f * SplashScreen.CAMERA_WIDTH,0.2633f * SplashScreen.CAMERA_WIDTH).to(0.6433f * SplashScreen.CAMERA_WIDTH,0.005f * SplashScreen.CAMERA_WIDTH);
        Smiley.setVisible(false);
        // This one modifier instance lasts 150 for the whole path and is shared. Each rating
        // resets it and registers it on Smiley again.
        smilyPathModifier=new PathModifier(150, SmileyPath, new PathModifier.IPathModifierListener() {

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

            // The modifier is unregistered and reset so the next rating can reuse it.
            // SetAvegSmiley runs once per finished flight, and SmileyMain is revealed after the
            // first one.
            @Override
            public void onPathFinished(PathModifier pPathModifier,
                                       IEntity pEntity) {
                Smiley.unregisterEntityModifier(smilyPathModifier);
                Smiley.setVisible(false);
                smilyPathModifier.reset();
                SetAvegSmiley();
                if(!SmileyMain.isVisible()){
                    SmileyMain.setVisible(true);
                }
            }
        });
        SoundR=get_animatd_sprite(SoundT, 256, 128, 2, 1, "sounds.png");
        MusicR=get_animatd_sprite(MusicT, 256, 128, 2, 1, "music.png");
        Sound=new AnimatedSprite(0, 0, SoundR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // The toggle reacts only while the pause menu is shown; tile 0 means on and tile 1
                // off. Settings.sounds is flipped before the click, so the click is heard only
                // when turning sound on. The choice is stored through SplashScreen and committed.
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&PauseLayer.isVisible()){
                    if(Settings.sounds){
                        Settings.sounds=false;
                        SplashScreen.setSounds(false);
                        setCurrentTileIndex(1);
                    }
                    else{
                        Settings.sounds=true;
                        SplashScreen.setSounds(true);
                        setCurrentTileIndex(0);
                        if(Settings.sounds){
                            buttonClick.play();
                        }

                    }
                    SplashScreen.commitPref();
                }
                return true;
            }
        };
        Music=new AnimatedSprite(0, 0, MusicR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&PauseLayer.isVisible()){
                    // The toggle reacts only while the pause menu is shown. The setting is stored
                    // and committed. Exceptions from pausing or playing bg_sound, for example if
                    // it failed to load, are swallowed.
                    if(Settings.music){
                        Settings.music=false;
                        SplashScreen.setMusic(false);
                        setCurrentTileIndex(1);
                        try{
                            bg_sound.pause();
                        }catch (Exception e) {
                        }
                    }
                    else{
                        Settings.music=true;
                        SplashScreen.setMusic(true);
                        setCurrentTileIndex(0);
                        try{
                            bg_sound.play();
                        }catch (Exception e) {
                        }
                    }
                    SplashScreen.commitPref();
                }
                return true;
            }
        };
        CommentLayer=new Entity();
        CommentX=0.4133f * SplashScreen.CAMERA_WIDTH;
        CommentY=0.0833f * SplashScreen.CAMERA_WIDTH;
        ExcellentR=get_sprite(ExcellentT, 256, 256, "excellent.png");
        GoodR=get_sprite(GoodT, 256, 256, "good.png");
        AverageR=get_sprite(AverageT, 256, 256, "average.png");
        PoorR=get_sprite(PoorT, 256, 256, "poor.png");
        // All four rating sprites share one position and one size, so visibility alone decides
        // which one shows.
        Excellent=new Sprite(CommentX, CommentY, ExcellentR);
        Good=new Sprite(CommentX, CommentY,GoodR);
        Average=new Sprite(CommentX, CommentY,AverageR);
        Poor=new Sprite(CommentX, CommentY,PoorR);
        Excellent.setVisible(false);
        Good.setVisible(false);
        Average.setVisible(false);
        Poor.setVisible(false);
        Excellent.setSize(0.1700f * SplashScreen.CAMERA_WIDTH, 0.1500f * SplashScreen.CAMERA_WIDTH);
        Good.setSize(0.1700f * SplashScreen.CAMERA_WIDTH, 0.1500f * SplashScreen.CAMERA_WIDTH);
        Average.setSize(0.1700f * SplashScreen.CAMERA_WIDTH, 0.1500f * SplashScreen.CAMERA_WIDTH);
        Poor.setSize(0.1700f * SplashScreen.CAMERA_WIDTH, 0.1500f * SplashScreen.CAMERA_WIDTH);
        Music.setSize(0.0750f * SplashScreen.CAMERA_WIDTH, 0.1222f * SplashScreen.CAMERA_HEIGHT);
        Sound.setSize(0.0750f * SplashScreen.CAMERA_WIDTH, 0.1222f * SplashScreen.CAMERA_HEIGHT);
        Unlock.setSize(0.1550f * SplashScreen.CAMERA_WIDTH, 0.1022f * SplashScreen.CAMERA_HEIGHT);
        Unlock.setPosition(0.6550f * SplashScreen.CAMERA_WIDTH, 0.4522f * SplashScreen.CAMERA_HEIGHT);
        ClickHere.setSize(0.1550f * SplashScreen.CAMERA_WIDTH, 0.1022f * SplashScreen.CAMERA_HEIGHT);
        ClickHere.setPosition(0.6550f * SplashScreen.CAMERA_WIDTH, 0.4522f * SplashScreen.CAMERA_HEIGHT);
        CommentLayer.attachChild(Excellent);
        CommentLayer.attachChild(Good);
        CommentLayer.attachChild(Average);
        CommentLayer.attachChild(Poor);
        Smiley.setSize(0.04f * SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);
        SmileyMain.setSize(0.04f * SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);

        YesNoLayer=new Entity();
        YesNoBgR=get_sprite(YesNoBgT, 1024, 1024, "ybg.jpg");
        YesNoBg=new Sprite(0, 0, YesNoBgR);
        YesNoBg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
        YesNoNobtnR=get_animatd_sprite(YesNoNobtnT, 512, 128, 2, 1, "no.png");
        YesNoYesBtnR=get_animatd_sprite(YesNoYesBtnT, 512, 128, 2, 1, "yehbtn.png");
        YesNoYesBtn=new AnimatedSprite(0, 0, YesNoYesBtnR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The confirmation acts only while YesNoLayer is shown. Leaving resets the scene,
                // sets check_rate, drops every pause and confirm touch area, asks ScnManager for
                // the main menu and finishes this activity.
                if(YesNoLayer.isVisible()){
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                        setCurrentTileIndex(1);
                    }
                    else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                        if(Settings.sounds){
                            buttonClick.play();
                            setCurrentTileIndex(0);
                        }
                        resetScene();
                        SplashScreen.check_rate=true;
                        MyScene.unregisterTouchArea(PMainMenu);
                        MyScene.unregisterTouchArea(Resume);
                        MyScene.unregisterTouchArea(Music);
                        MyScene.unregisterTouchArea(Sound);
                        MyScene.unregisterTouchArea(YesNoNobtn);
                        MyScene.unregisterTouchArea(YesNoYesBtn);
                        YesNoLayer.setVisible(false);
                        SplashScreen.ScnManager.setMainMenuScreen();
                        finish();
                    }
                }
                return true;
            }
        };
        YesNoNobtn=new AnimatedSprite(0, 0, YesNoNobtnR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Answering no returns to the pause menu: its four buttons get touch back and both
                // confirm buttons lose it.
                if(YesNoLayer.isVisible()){
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                        setCurrentTileIndex(1);
                    }
                    else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                        setCurrentTileIndex(0);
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
        YesNoYesBtn.setSize(0.1735f * CAMERA_WIDTH, 0.1214f * CAMERA_HEIGHT);
        YesNoNobtn.setSize(0.1735f * CAMERA_WIDTH, 0.1214f * CAMERA_HEIGHT);
        YesNoNobtn.setPosition(0.5835f * CAMERA_WIDTH, 0.6814f * CAMERA_HEIGHT);
        YesNoYesBtn.setPosition(0.3535f * CAMERA_WIDTH, 0.6814f * CAMERA_HEIGHT);
        YesNoLayer.setVisible(false);

        TodaysDealR=get_animatd_sprite(TodaysDealT, 256, 128, 2, 1, "todaysdeal.png");
        TodaysDeal=new AnimatedSprite(0, 0, TodaysDealR);
        TodaysDeal.setSize(0.1333f * CAMERA_WIDTH, 0.237f * CAMERA_HEIGHT);
        NotavailableDailyDealR=get_sprite(NotavailableDailyDealT, 64, 32, "dealnot.png");
        NotavailableDailyDeal=new Sprite(0, 0, NotavailableDailyDealR);
        NotavailableDailyDeal.setSize(0.0966f * CAMERA_WIDTH, 0.0892f * CAMERA_HEIGHT);

        TopBarR=get_sprite(TopBarT, 1024, 32, "topbar.png");
        TopBar=new Sprite(0, 0,TopBarR);

        NewAchR=get_sprite(NewAchT, 128, 128, "newach.png");
        NewAch=new Sprite(0,0, NewAchR);
        // NewAch, NewCity, ChallengeLost and ChallngeWon share one square at the top right, sized
        // by width on both axes, and all start hidden.
        NewAch.setSize(0.2033f * CAMERA_WIDTH, 0.2033f * CAMERA_WIDTH);
        NewAch.setPosition(0.7833f * CAMERA_WIDTH, 0.0200f * CAMERA_WIDTH);
        NewCityR=get_sprite(NewCityT, 128, 128, "newcity.png");
        NewCity=new Sprite(0,0, NewCityR);
        NewCity.setSize(0.2033f * CAMERA_WIDTH, 0.2033f * CAMERA_WIDTH);
        NewCity.setPosition(0.7833f * CAMERA_WIDTH, 0.0200f * CAMERA_WIDTH);

        ChallengeLostR=get_sprite(ChallengeLostT, 128, 128, "lost.png");
        ChallengeLost=new Sprite(0,0, ChallengeLostR);
        ChallengeLost.setSize(0.2033f * CAMERA_WIDTH, 0.2033f * CAMERA_WIDTH);
        ChallengeLost.setPosition(0.7833f * CAMERA_WIDTH, 0.0200f * CAMERA_WIDTH);
        ChallngeWonR=get_sprite(ChallngeWonT, 128, 128, "won.png");
        ChallngeWon=new Sprite(0,0, ChallngeWonR);
        ChallngeWon.setSize(0.2033f * CAMERA_WIDTH, 0.2033f * CAMERA_WIDTH);
        ChallngeWon.setPosition(0.7833f * CAMERA_WIDTH, 0.0200f * CAMERA_WIDTH);



        NewAch.setVisible(false);
        NewCity.setVisible(false);
        ChallngeWon.setVisible(false);
        ChallengeLost.setVisible(false);




        // The pause layer starts hidden. The Sound and Music toggles require it to be visible,
        // while Trash and Deliver ignore touches while it is.
        PauseLayer=new Entity();
        PauseLayer.setVisible(false);
        PauseBGR=get_sprite(PauseBGT, 1024, 1024, "pausebg.png");
        PauseBG=new Sprite(0, 0, PauseBGR);

        levelClearLayer=new Entity();
        levelClearLayer.setVisible(false);
        combgR=get_sprite(combgT, 1024, 1024,"dayend/daycompleted.png");
        combg=new Sprite(0, 0, combgR);

        PlayAgainR=get_animatd_sprite(PlayAgainT, 512, 128, 2, 1, "dayend/again.png");
        MainMenuR=get_animatd_sprite(MainMenuT, 512, 128, 2, 1, "dayend/menu.png");
        SubmitScoreR=get_animatd_sprite(SubmitScoreT, 512, 128, 2, 1, "dayend/submit.png");
        MoreFromDevR=get_animatd_sprite(MoreFromDevT, 512, 128, 2, 1, "dayend/moredev.png");
        PMainMenuR=get_animatd_sprite(PMainMenuT, 512, 128, 2, 1,"dayend/menu.png");
        ResumeR=get_animatd_sprite(ResumeT, 512, 128, 2, 1,"resume.png");

        TrashArrowR=get_animatd_sprite(TrashArrowT, 256, 32, 4, 1, "arrow.png");
        TarrowR=get_animatd_sprite(TarrowT, 128, 64, 2, 1, "tarrow.png");

        TrashArrow=new AnimatedSprite(0,0,TrashArrowR);
        Tarrow=new AnimatedSprite(0, 0, TarrowR);
        // Tarrow shows two frames at 80 ms each. It stays hidden until tutorial code shows it.
        Tarrow.animate(80);
        Tarrow.setVisible(false);
        TrashArrow.setSize(0.0666f * CAMERA_WIDTH, 0.0666f * CAMERA_WIDTH);
        Resume=new AnimatedSprite(0, 0, ResumeR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                    setCurrentTileIndex(1);
                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){

                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    // resume() continues the track from the point where Pause paused it.
                    if(Settings.music){
                        bg_sound.resume();
                    }
                    setCurrentTileIndex(0);
                    isPaused=false;
                    try
                    {
                        // This mirrors Pause: every customer is unpaused, but only the first one's
                        // Time animation is resumed. An exception is printed and the rest of
                        // Resume still runs.
                        for(int i=0;i<Customers.size();i++){
                            Customers.get(i).paused=false;
                            if(i==0){
                                Customers.get(i).Time.ResumeAnimation();
                            }
                        }
                        if(Tutorial_Flag){
                            Tarrow.setVisible(true);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(CakeLayer.isVisible()){
                        MyScene.registerTouchArea(Cake1);
                        MyScene.registerTouchArea(Cake2);
                        MyScene.registerTouchArea(Cake3);
                        MyScene.registerTouchArea(Cake4);
                        MyScene.registerTouchArea(Cake5);
                    }
                    else if(CreamLayer.isVisible()){
                        MyScene.registerTouchArea(Cream1);
                        MyScene.registerTouchArea(Cream2);
                        MyScene.registerTouchArea(Cream3);
                        MyScene.registerTouchArea(Cream4);
                        MyScene.registerTouchArea(Cream5);
                    }

                    PauseLayer.setVisible(false);
                    MyScene.unregisterTouchArea(Resume);
                    MyScene.unregisterTouchArea(PMainMenu);
                    MyScene.unregisterTouchArea(Sound);
                    MyScene.unregisterTouchArea(Music);
                    // The sun path is resumed only once deal_Set is true, and DealMade is what
                    // sets it. Pausing before a deal therefore leaves the sun stopped after
                    // Resume.
                    if(deal_Set){
                        SunPathModifier.Resume();
                    }
                    TrashArrow.ResumeAnimation();
                    // Time spent paused accumulates across pauses. Example: pausing at 10,000 ms
                    // and resuming at 13,500 ms adds 3,500 to pause_mili_secs.
                    pause_mili_secs+=(System.currentTimeMillis()-pause_start_time);
                }

                return true;
            }
        };
        // This button does not leave yet. It swaps the pause buttons for the yes/no confirmation,
        // which holds touch until one of its buttons is released.
        PMainMenu=new AnimatedSprite(0, 0, PMainMenuR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                    setCurrentTileIndex(1);
                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    setCurrentTileIndex(0);
                    if(Settings.sounds){
                        buttonClick.play();
                    }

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
        PauseR=get_animatd_sprite(PauseT, 256, 128, 2, 1, "pause.png");
        // Pause freezes music, the sun path, the customers and the trash arrow. It removes touch
        // from the ingredient panel in view and registers the four pause-menu buttons.
        Pause=new AnimatedSprite(0, 0, PauseR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                    setCurrentTileIndex(1);
                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    bg_sound.pause();
                    SunPathModifier.Pause();
                    try
                    {
                        // Every customer gets paused=true, but only the front customer's Time
                        // animation is frozen.
                        for(int i=0;i<Customers.size();i++){
                            Customers.get(i).paused=true;
                            if(i==0){
                                Customers.get(0).Time.PauseAnimation();
                            }
                            if(Tutorial_Flag){
                                Tarrow.setVisible(false);
                            }
                        }


                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the panel in view, cakes or creams, loses touch. Resume re-registers
                    // the same panel using the same visibility test.
                    if(CakeLayer.isVisible()){
                        MyScene.unregisterTouchArea(Cake1);
                        MyScene.unregisterTouchArea(Cake2);
                        MyScene.unregisterTouchArea(Cake3);
                        MyScene.unregisterTouchArea(Cake4);
                        MyScene.unregisterTouchArea(Cake5);
                    }
                    else if(CreamLayer.isVisible()){
                        MyScene.unregisterTouchArea(Cream1);
                        MyScene.unregisterTouchArea(Cream2);
                        MyScene.unregisterTouchArea(Cream3);
                        MyScene.unregisterTouchArea(Cream4);
                        MyScene.unregisterTouchArea(Cream5);
                    }
                    isPaused=true;
                    setCurrentTileIndex(0);

                    MyScene.registerTouchArea(Resume);
                    MyScene.registerTouchArea(PMainMenu);
                    MyScene.registerTouchArea(Sound);
                    MyScene.registerTouchArea(Music);
                    // The toggle tiles are synced with the current settings, using tile 0 for on
                    // and tile 1 for off, as the toggles themselves do.
                    if(Settings.sounds){
                        Sound.setCurrentTileIndex(0);
                    }else{
                        Sound.setCurrentTileIndex(1);
                    }

                    if(Settings.music){
                        Music.setCurrentTileIndex(0);
                    }else{
                        Music.setCurrentTileIndex(1);
                    }
                    PauseLayer.setVisible(true);
                    TrashArrow.PauseAnimation();
                    // This is paired with Resume, which adds the time since this stamp to
                    // pause_mili_secs.
                    pause_start_time=System.currentTimeMillis();
                    try {
                        // AispushHandler gets message 0 on pause and 1 on PlayAgain. A failure to
                        // send is only logged.
                        AispushHandler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        Log.d("Error", "Error in    "+e);
                    }
                }
                return true;
            }
        };

        PlayAgain=new AnimatedSprite(0, 0, PlayAgainR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                    setCurrentTileIndex(1);
                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    setCurrentTileIndex(0);
                    // Restart the level
                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    // The scene is reset before the three panel buttons get touch again, and music
                    // resumes only if it is enabled. The badges are hidden and
                    // newachvisibilityflag is cleared so the next day starts without them.
                    resetScene();
                    if(Settings.music){
                        bg_sound.resume();
                    }
                    MyScene.registerTouchArea(Creams);
                    MyScene.registerTouchArea(Cups);
                    MyScene.registerTouchArea(Topping);
                    NewCity.setVisible(false);
                    NewAch.setVisible(false);
                    newachvisibilityflag=false;
                    AispushHandler.sendEmptyMessage(1);
                }

                return true;
            }
        };
        MainMenu=new AnimatedSprite(0, 0, MainMenuR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                    setCurrentTileIndex(1);
                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    setCurrentTileIndex(0);
                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    // This runs the same cleanup as PlayAgain, then sets check_rate, asks
                    // ScnManager for the main menu and finishes.
                    resetScene();
                    SplashScreen.check_rate=true;
                    MyScene.registerTouchArea(Creams);
                    MyScene.registerTouchArea(Cups);
                    MyScene.registerTouchArea(Topping);
                    NewCity.setVisible(false);
                    NewAch.setVisible(false);
                    newachvisibilityflag=false;
                    SplashScreen.ScnManager.setMainMenuScreen();
                    finish();
                }
                return true;
            }
        };
        SubmitScore=new AnimatedSprite(0, 0, SubmitScoreR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                    setCurrentTileIndex(1);

                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    setCurrentTileIndex(0);

                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    // Here the experience value is only logged, or "NO" when it is 0. After that
                    // comes the same reset-and-leave sequence as MainMenu.
                    if(SplashScreen.getExpPoint()!=0){
                        log("Yes", "Yes "+(int)SplashScreen.getExpPoint());
                    }
                    else{
                        log("Yes", "NO");
                    }
                    resetScene();
                    MyScene.registerTouchArea(Creams);
                    MyScene.registerTouchArea(Cups);
                    MyScene.registerTouchArea(Topping);
                    NewCity.setVisible(false);
                    NewAch.setVisible(false);
                    newachvisibilityflag=false;
                    SplashScreen.ScnManager.setMainMenuScreen();
                    finish();
                }

                return true;
            }
        };
        MoreFromDev=new AnimatedSprite(0, 0, MoreFromDevR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                    setCurrentTileIndex(1);
                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    setCurrentTileIndex(0);

                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    // An interstitial is requested for AdPlace, with this activity as host.
                    TenlogixAds.getInterestitial(AdPlace, GamePlay.this);
                }

                return true;
            }
        };
        SunR=get_sprite(SunT, 512, 512, "sun.png");
        Sun=new Sprite(0, 0, SunR);

        // Every score popup spawns at this point.
        ScoreUPX=0.3100f * CAMERA_WIDTH;
        ScoreUPY=0.6000f * CAMERA_HEIGHT;

        OrderBoxR=get_sprite(OrderBoxT, 128, 128, "orderbox2.png");
        // time.png is cut into 5 columns by 2 rows, giving 10 tiles.
        TimeR=get_animatd_sprite(TimeT, 512, 64, 5, 2, "time.png");
        RandommNumber=new Random();
        OrderLayer=new Entity();
        // Only the cake panel is visible at start; the cream and topping panels begin hidden.
        CakeLayer=new Entity();
        CreamLayer=new Entity();
        CreamLayer.setVisible(false);
        ToppingLayer=new Entity();
        ToppingLayer.setVisible(false);
        Tray=new Entity();
        TrayCakeLayer=new Entity();
        TrayCreamLayer=new Entity();
        CustomerLayer=new Entity();
        TrayToppingLayer=new Entity();
        fiveupR=get_sprite(fiveupT, 128, 32, "plus5.png");
        tenupR=get_sprite(tenupT, 128, 32, "plus10.png");
        twoupR=get_sprite(twoupT, 64, 32, "plus2.png");
        fivedownR=get_sprite(fivedownT, 64, 128, "minus5.png");
        pl15R=get_sprite(pl15T, 64, 32, "pl15.png");
        pl12R=get_sprite(pl12T, 64, 32, "pl12.png");
        pl17R=get_sprite(pl15T, 64, 32, "pl17.png");
        pl20R=get_sprite(pl20T, 64, 32, "pl20.png");
        ScoreUpLayer=new Entity();
        notAvaiableR=get_sprite(notAvaiableT, 512, 128, "notavailable.png");
        notAvaiable=new Sprite(0, 0, notAvaiableR);
        CustomerX=0.3f * CAMERA_WIDTH;
        CustomerY=0.307f * CAMERA_HEIGHT;
        // Each customer sheet is four frames in one row. Deliver shows tile 3 for Excellent, 0 for
        // Good, 1 for Average and 2 for Poor.
        Cus1R=get_animatd_sprite(Cus1T, 512, 256, 4, 1, "cus0.png");
        Cus2R=get_animatd_sprite(Cus2T, 512, 256, 4, 1, "cus1.png");
        Cus3R=get_animatd_sprite(Cus3T, 512, 256, 4, 1, "cus2.png");
        Cus4R=get_animatd_sprite(Cus4T, 512, 256, 4, 1, "cus4.png");
        Cus5R=get_animatd_sprite(Cus5T, 512, 256, 4, 1, "cus5.png");
        Customers=new ArrayList<Customer>();
        CakeRegions=new ArrayList<TextureRegion>();
        CreamRegions=new ArrayList<TextureRegion>();
        bgR=get_sprite(bgT, 1024, 256, "bg2.png");
        bg2R=get_sprite(bg2T, 1024, 256, "bg21.png");
        nightBGR=get_sprite(nightBGT, 1024, 256, "bg22.png");
        nightBGR2=get_sprite(nightBGT2, 1024, 256, "bg23.png");
        nightBG2=new Sprite(0, 0, nightBGR2);
        nightBG2.setAlpha(nightalpha2);
        nightBGR3=get_sprite(nightBGT3, 1024, 256, "bg14.png");
        nightBG3=new Sprite(0, 0, nightBGR3);
        nightBG3.setAlpha(nightalpha3);
        UmbrellaR=get_sprite(bgT, 1024, 1024, "umbrella.png");
        StandR=get_sprite(StandT, 1024, 1024, "stand.png");
        bg=new Sprite(0, 0, bgR);
        bg2=new Sprite(0, 0, bg2R);
        nightBG=new Sprite(0, 0, nightBGR);
        nightBG.setAlpha(nightalpha);
        Stand=new Sprite(0, 0,StandR);
        Umbrella=new Sprite(0, 0,UmbrellaR);
        Umbrella.attachChild(TopBar);
        bg.setSize(CAMERA_WIDTH, 0.5203f * CAMERA_HEIGHT);
        bg2.setSize(CAMERA_WIDTH, 0.5203f * CAMERA_HEIGHT);
        nightBG.setSize(CAMERA_WIDTH, 0.5203f * CAMERA_HEIGHT);
        nightBG2.setSize(CAMERA_WIDTH, 0.5203f * CAMERA_HEIGHT);
        nightBG3.setSize(CAMERA_WIDTH, 0.5203f * CAMERA_HEIGHT);
        Stand.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
        Stand.setPosition(0, 0);
        Umbrella.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
        //Code for Music

        try {
            // Sound paths resolve under mfx/, while MusicFactory keeps its own base path. One
            // IOException skips every load after it in this block, leaving those fields unset.
            SoundFactory.setAssetBasePath("mfx/");
            buttonClick = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.ogg");
            trashSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "trash.ogg");
            CompleteSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "completed.ogg");
            WrongOrderSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "wrong.ogg");
            LevelClearSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "clear.ogg");
            bg_sound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "bg11.ogg");

            ExcSound=  SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "ex.ogg");
            GoodS=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "good.ogg");
            AvgSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "avg.ogg");
            PoorS = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "poor.ogg");
            WonSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "won.ogg");
            LostSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "lost.ogg");

        }
        catch (IOException e) {
            log("Music", " Error: "+e);
        }

        // Looping is set, then play() followed by pause() leaves the track started but silent
        // until a later resume(). If music is off when loading, none of this runs.
        if (Settings.music) {
            bg_sound.setLooping(true);
            bg_sound.play();
            bg_sound.pause();
        }

        //		Code for touch Sprites

        TrashR=get_animatd_sprite(TrashT, 256, 128, 2, 1, "trash.png");
        Trash=new AnimatedSprite(0, 0, TrashR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Trash is ignored while the pause menu is shown or during the tutorial.
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN&&!PauseLayer.isVisible()&&!Tutorial_Flag){
                    setCurrentTileIndex(1);
                }
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&!PauseLayer.isVisible()&&!Tutorial_Flag){
                    setCurrentTileIndex(0);
                    // Trash acts only when at least one of the three tray layers holds something,
                    // so an empty tray costs nothing.
                    if(TrayCakeLayer.getChildCount()>0||TrayCreamLayer.getChildCount()>0||TrayToppingLayer.getChildCount()>0){
                        try{
                            if(Settings.sounds){
                                trashSound.play();
                            }
                            // Each cake piece on the tray is cast to a touch area and unregistered
                            // before reseME runs on the order.
                            for(int i=0;i<TrayCakeLayer.getChildCount();i++){
                                MyScene.unregisterTouchArea((Scene.ITouchArea) TrayCakeLayer.getChild(i));
                            }
                            CakeOrder.reseME();
                            // Experience drops by 0.5 only while it is above 1. Example: 1.2
                            // becomes 0.7, while 1.0 or less stays as it is.
                            if(ExpPoints>1){
                                ExpPoints-=0.5;
                            }
                            // Each trashed tray adds 5 to Loss and shows the minus-five popup at
                            // the score point.
                            Loss+=5;
                            ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, fivedownR));
                            TrashArrow.setVisible(false);
                            Deliver.stopAnimation();
                            Deliver.setCurrentTileIndex(0);
                            if(Tutorial_Flag){
                                Tarrow.setVisible(false);
                            }
                        }catch (Exception e) {
                        }
                        if(Tutorial_Flag){
                            Tarrow.setVisible(true);
                        }

                    }
                }
                return true;
            }
        };
        CreamsR=get_animatd_sprite(CreamsT, 512, 128, 3, 1, "cream.png");
        ToppingR=get_animatd_sprite(ToppingT, 512, 128, 3, 1, "topping.png");
        CupsR=get_animatd_sprite(CupsT, 512, 128, 3, 1, "cup.png");
        DeliverR=get_animatd_sprite(DeliverT, 512, 256, 3, 1, "deliver.png");
        Creams=new AnimatedSprite(0, 0, CreamsR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(!isPaused){
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
                    {
                        // Tflg2 gates this button; while it is false, neither the pressed tile nor
                        // the panel switch happens. Pressing sets Cups and Topping to tile 0, or
                        // Topping to its locked tile 2 when toppings are not unlocked.
                        if(Tflg2){
                            setCurrentTileIndex(1);
                            Cups.setCurrentTileIndex(0);
                            if (Prefs.getToppings()) {
                                Topping.setCurrentTileIndex(0);
                            } else {
                                Topping.setCurrentTileIndex(2);
                            }
                        }
                    }
                    else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                        try{
                            if(Settings.sounds){
                                buttonClick.play();
                            }
                        }catch (Exception e) {
                        }
                        // After a switch exactly one ingredient set is touchable: cream buttons
                        // on, cake and topping buttons off. Nothing happens if the cream panel is
                        // already shown.
                        if(!CreamLayer.isVisible()&&Tflg2)
                        {
                            CreamLayer.setVisible(true);
                            CakeLayer.setVisible(false);
                            ToppingLayer.setVisible(false);
                            // In tutorial step 2 the arrow is turned level and placed just left of
                            // the first cream.
                            if(Tutorial_Flag&&tutorial_number==2){
                                Tarrow.setRotation(0f);
                                Tarrow.setPosition(Cream1.getX()-Tarrow.getWidth(), Cream1.getY());
                            }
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
        Cups=new AnimatedSprite(0, 0, CupsR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!isPaused){
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
                    {
                        // Tflg3 gates the cup button in the same way Tflg2 gates creams.
                        if(Tflg3){
                            setCurrentTileIndex(1);
                            Creams.setCurrentTileIndex(0);
                            if (Prefs.getToppings()) {
                                Topping.setCurrentTileIndex(0);
                            } else {
                                Topping.setCurrentTileIndex(2);
                            }
                        }
                    }
                    else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                        try{
                            if(Settings.sounds){
                                buttonClick.play();
                            }
                        }catch (Exception e) {
                        }
                        // After a switch only the cake buttons are touchable. Nothing happens if
                        // the cake panel is already shown.
                        if(!CakeLayer.isVisible()&&Tflg3)
                        {
                            MyScene.registerTouchArea(Cake1);
                            MyScene.registerTouchArea(Cake2);
                            MyScene.registerTouchArea(Cake3);
                            MyScene.registerTouchArea(Cake4);
                            MyScene.registerTouchArea(Cake5);
                            CakeLayer.setVisible(true);
                            ToppingLayer.setVisible(false);
                            CreamLayer.setVisible(false);
                            MyScene.unregisterTouchArea(Cream1);
                            MyScene.unregisterTouchArea(Cream2);
                            MyScene.unregisterTouchArea(Cream3);
                            MyScene.unregisterTouchArea(Cream4);
                            MyScene.unregisterTouchArea(Cream5);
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
        Topping=new AnimatedSprite(0, 0, ToppingR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!isPaused){
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        // While toppings are locked, a press never opens the panel. chlHandler
                        // gets 2 when experience has reached Settings.TopingUnlockValue and 3 when
                        // it has not.
                        if (Prefs.getToppings()) {
                            Topping.setCurrentTileIndex(1);
                            Creams.setCurrentTileIndex(0);
                            Cups.setCurrentTileIndex(0);
                        }
                        else{
                            Log.d("Tut", "Else");
                            if (SplashScreen.getExpPoint() >= Settings.TopingUnlockValue) {
                                chlHandler.sendEmptyMessage(2);
                            } else {
                                chlHandler.sendEmptyMessage(3);
                            }
                        }
                    } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        try {
                            if (Settings.sounds) {
                                buttonClick.play();
                            }
                        } catch (Exception e) {
                        }
                        // The topping panel opens only when toppings are unlocked and it is not
                        // already shown. Its five buttons get touch and the cake and cream buttons
                        // lose it.
                        if (!ToppingLayer.isVisible()&&Prefs.getToppings())
                        {
                            ToppingLayer.setVisible(true);
                            CakeLayer.setVisible(false);
                            CreamLayer.setVisible(false);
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

                        }
                    }
                }
                return true;
            }
        };

        Deliver=new AnimatedSprite(0, 0, DeliverR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Pressing stops any running animation and shows tile 2, but only while the pause
                // menu is hidden.
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                    if(!PauseLayer.isVisible()){
                        stopAnimation();
                        setCurrentTileIndex(2);
                    }
                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    if(!PauseLayer.isVisible()){
                        try {
                            if(Customers.size()>0){
                                // Only the front customer, index 0, is ever served, and an empty
                                // queue makes the tap do nothing. isPartialOrder is passed along
                                // with that customer's order.
                                if(CakeOrder.OrderCompleted(Customers.get(0).myOrder, isPartialOrder)){
                                    Customers.get(0).Time.setVisible(false);
                                    Customers.get(0).delivered=true;
                                    Customers.get(0).myTime=System.currentTimeMillis();
                                    OrderLayer.detachChildren();
                                    stopAnimation();
                                    // When toppings are locked (isPartialOrder) and this order
                                    // still has topping_set, a delivery that passes OrderCompleted
                                    // is always rated Poor. The time shown is ignored and the
                                    // fixed +3 / +0.5 payout applies.
                                    if(isPartialOrder&&Customers.get(0).myOrder.topping_set){
                                        if (isPartialOrder
                                                && Customers.get(0).myOrder.topping_set) {
                                            Poor.setVisible(true);
                                            Customers.get(0).setCurrentTileIndex(2);
                                            PoorInt++;
                                            Smiley.setCurrentTileIndex(3);
                                            Smiley.setVisible(true);
                                            smilyPathModifier.reset();
                                            Smiley.registerEntityModifier(smilyPathModifier);
                                            if (Settings.sounds) {
                                                PoorS.play();
                                            }
                                            earnings += 3;
                                            ExpPoints+=0.5;
                                            ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, twoupR));
                                        }

                                    }
                                    else if (Customers.get(0).Time.getCurrentTileIndex() < 2) {
                                        earnings += 10;
                                        ExpPoints+=2.5;
                                        ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY,tenupR));
                                        Customers.get(0).setCurrentTileIndex(3);
                                        Excellent.setVisible(true);
                                        Customers.get(0).setCurrentTileIndex(3);
                                        Exint++;
                                        Smiley.setCurrentTileIndex(0);
                                        Smiley.setVisible(true);
                                        smilyPathModifier.reset();
                                        Smiley.registerEntityModifier(smilyPathModifier);
                                        if (Settings.sounds) {
                                            ExcSound.play();
                                        }
                                    } else if (Customers.get(0).Time.getCurrentTileIndex() >= 2
                                            && Customers.get(0).Time.getCurrentTileIndex() < 4) {
                                        earnings += 5;
                                        ExpPoints+=1.5;
                                        ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY,fiveupR));
                                        Good.setVisible(true);
                                        Customers.get(0).setCurrentTileIndex(0);
                                        GoodInt++;
                                        Smiley.setCurrentTileIndex(1);
                                        Smiley.setVisible(true);
                                        smilyPathModifier.reset();
                                        Smiley.registerEntityModifier(smilyPathModifier);
                                        if (Settings.sounds) {
                                            GoodS.play();
                                        }
                                    } else {
                                        if (Customers.get(0).Time.getCurrentTileIndex() >= 4
                                                && Customers.get(0).Time.getCurrentTileIndex() <= 7) {
                                            Average.setVisible(true);
                                            Customers.get(0).setCurrentTileIndex(1);
                                            AverageInt++;
                                            Smiley.setCurrentTileIndex(2);
                                            Smiley.setVisible(true);
                                            smilyPathModifier.reset();
                                            Smiley.registerEntityModifier(smilyPathModifier);
                                            if (Settings.sounds) {
                                                AvgSound.play();
                                            }
                                        } else {
                                            Poor.setVisible(true);
                                            Customers.get(0).setCurrentTileIndex(2);
                                            PoorInt++;
                                            Smiley.setCurrentTileIndex(3);
                                            Smiley.setVisible(true);
                                            smilyPathModifier.reset();
                                            Smiley.registerEntityModifier(smilyPathModifier);
                                            if (Settings.sounds) {
                                                PoorS.play();
                                            }
                                        }
                                        // Average and Poor pay the same, +3 earnings and +0.5
                                        // experience. Only the comment sprite, smiley tile,
                                        // customer tile and sound differ between them.
                                        earnings += 3;
                                        ExpPoints+=0.5;
                                        ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, twoupR));
                                    }

                                    // These two lines run only on a successful match. A wrong
                                    // order just plays WrongOrderSound and leaves the tray and
                                    // order untouched.
                                    orders_completed++;
                                    CakeOrder.reseME();
                                }
                                else{
                                    if (Settings.sounds) {
                                        WrongOrderSound.play();
                                    }
                                }
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    // This runs on every ACTION_UP, even while the pause menu is shown, and
                    // returns the button from its pressed tile 2 to tile 0.
                    setCurrentTileIndex(0);
                }


                return true;
            }
        };
        // Tile 2 marks the locked topping button and tile 0 the idle unlocked one.
        if (!Prefs.getToppings()) {
            Topping.setCurrentTileIndex(2);
        }else{
            Topping.setCurrentTileIndex(0);
        }
        Cake1R=get_sprite(Cake1T, 128, 128, "cake1.png");
        Cake2R=get_sprite(Cake2T, 128, 128, "cake2.png");
        Cake3R=get_sprite(Cake3T, 128, 128, "cake3.png");
        Cake4R=get_sprite(Cake4T, 128, 128, "cake4.png");
        Cake5R=get_sprite(Cake5T, 128, 128, "cake5.png");
        // On release each cake button adds its number from 1 to 5. The click sits in a try so a
        // sound failure never blocks addCake. The cream buttons below follow the same pattern with
        // addCream.
        Cake1=	new Sprite(0,0,Cake1R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCake(1);

                }
                return true;
            }
        };
        Cake2=	new Sprite(0,0,Cake2R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCake(2);

                }
                return true;
            }
        };
        Cake3=	new Sprite(0,0,Cake3R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCake(3);

                }
                return true;
            }
        };
        Cake4=	new Sprite(0,0,Cake4R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCake(4);

                }
                return true;
            }
        };
        Cake5=	new Sprite(0,0,Cake5R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCake(5);

                }
                return true;
            }
        };

        Cream1R=get_sprite(Cream1T, 128, 128, "cream1.png");
        Cream2R=get_sprite(Cream2T, 128, 128, "cream2.png");
        Cream3R=get_sprite(Cream3T, 128, 128, "cream3.png");
        Cream4R=get_sprite(Cream4T, 128, 128, "cream4.png");
        Cream5R=get_sprite(Cream5T, 128, 128, "cream5.png");
        Cream1=	new Sprite(0,0,Cream1R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCream(1);

                }
                return true;
            }
        };
        Cream2=	new Sprite(0,0,Cream2R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCream(2);

                }
                return true;
            }
        };
        Cream3=	new Sprite(0,0,Cream3R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCream(3);
                }
                return true;
            }
        };
        Cream4=	new Sprite(0,0,Cream4R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCream(4);

                }
                return true;
            }
        };
        Cream5=	new Sprite(0,0,Cream5R){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    try{
                        if(Settings.sounds){
                            buttonClick.play();
                        }
                    }catch (Exception e) {
                    }
                    addCream(5);
                }
                return true;
            }
        };
        // One CupCakeOrder serves the whole day. Deliver and Trash call reseME on it after each
        // delivered or trashed tray.
        CakeOrder=new CupCakeOrder(caller);
        CakeOrderX=0.2475f * CAMERA_WIDTH;
        CakeOrderY=0.7569f * CAMERA_HEIGHT;
        CreamOrderX=0.2500f * CAMERA_WIDTH;
        CreamOrderY=0.7000f * CAMERA_HEIGHT;
        ToppingOrderX=CreamOrderX;
        ToppingOrderY=0.705f * SplashScreen.CAMERA_HEIGHT;
        //		---	Pool-Stuff												----			//
        CustomersPool=new CustomerPool(Cus1R, 1);
        // There is one pool per customer sheet, numbered 1 to 5; pool number 1 is built with Cus1R
        // on the line above.
        CustomersPool2=new CustomerPool(Cus2R, 2);
        CustomersPool3=new CustomerPool(Cus3R, 3);
        CustomersPool4=new CustomerPool(Cus4R, 4);
        CustomersPool5=new CustomerPool(Cus5R, 5);
        //------------------------------------------ End Pool Stuff --------------------//

        CakeRegions.add(null);
        // The null added just before pads index 0, so cake number n, as passed to addCake, sits at
        // index n for n from 1 to 5.
        CakeRegions.add(Cake1R);
        CakeRegions.add(Cake2R);
        CakeRegions.add(Cake3R);
        CakeRegions.add(Cake4R);
        CakeRegions.add(Cake5R);
        CreamRegions.add(null);
        // Cream regions follow the same padding: index 0 is null and cream n, as passed to
        // addCake's counterpart addCream, sits at index n.
        CreamRegions.add(Cream1R);
        CreamRegions.add(Cream2R);
        CreamRegions.add(Cream3R);
        CreamRegions.add(Cream4R);
        CreamRegions.add(Cream5R);

        // ToppingRegions holds the top12 to top52 art, not the top1 to top5 button art. Slot 0 and
        // slots 6 and 7 hold null, so only indices 1 to 5 resolve to a region.
        ToppingRegions.add(null);
        ToppingRegions.add(top12R);
        ToppingRegions.add(top22R);
        ToppingRegions.add(top32R);
        ToppingRegions.add(top42R);
        ToppingRegions.add(top52R);
        ToppingRegions.add(null);
        ToppingRegions.add(null);

        //-----------------MAin Font---------------------//
        mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Font size is a fraction of screen width, for example 0.021 × 800 = 16.8 px. mFont is
        // near-black at alpha 100 of 255. Each atlas goes to the texture manager and each font to
        // the font manager before any text uses them.
        mFont = FontFactory.createFromAsset(this.mFontTexture, this, "ObelixProB-cyr.ttf", 0.021f * CAMERA_WIDTH, true, android.graphics.Color.argb(100, 10, 10, 10));
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
        //-----------------MAin Font---------------------//

        mFontTexture3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // mFont3 is the same face and size as mFont but white; it is used for the end-of-day
        // texts.
        mFont3 = FontFactory.createFromAsset(this.mFontTexture3, this, "ObelixProB-cyr.ttf", 0.021f * CAMERA_WIDTH, true, android.graphics.Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture3);
        this.mEngine.getFontManager().loadFont(this.mFont3);

        mFontTexture2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // mFont2 is white and slightly smaller, 0.020 × 800 = 16 px; it is passed to DailyDeals.
        mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "ObelixProB-cyr.ttf", 0.0200f * CAMERA_WIDTH, true, android.graphics.Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
        this.mEngine.getFontManager().loadFont(this.mFont2);
        //-----------------------------------------------//
        Earnings_Text=new ChangeableText(0.1500f * CAMERA_WIDTH, 0.5900f * CAMERA_HEIGHT, mFont, "Current Earnings: 00","Current Earnings: XXXXXX".length());
        Experience_Text=new ChangeableText(0.1500f * CAMERA_WIDTH, 0.6400f * CAMERA_HEIGHT, mFont, "Experience Points: 00","Current Earnings: XXXXXX".length());
        EndOrderComplete=new ChangeableText(0.3000f * CAMERA_WIDTH,0.3600f * CAMERA_HEIGHT, mFont3,"Orders Completed: 00", "Current Earnings: XXXXXX".length());
        EndOrderMissed=new ChangeableText(0.6000f * CAMERA_WIDTH, 0.3600f * CAMERA_HEIGHT, mFont3,"Orders Missed: 00", "Current Earnings: XXXXXX".length());
        // The tip needs a much larger capacity; the starting tip alone is 41 characters.
        TipText=new ChangeableText(0.3000f * CAMERA_WIDTH, 0.6500f * CAMERA_HEIGHT, mFont3,"Unlock Paris, Serve Ice Creams & Candies." , "Current Earnings: XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX".length());
        // EndEarn has room for one more character, 25 in all, so seven digits fit after the label.
        EndEarn=new ChangeableText(0.3000f * CAMERA_WIDTH, 0.4200f * CAMERA_HEIGHT, mFont3, "Current Earnings: 00","Current Earnings: XXXXXXX".length());
        EndLoss=new ChangeableText(0.6000f * CAMERA_WIDTH, 0.4200f * CAMERA_HEIGHT, mFont3, "Total Loss: 00","Current Earnings: XXXXXX".length());
        // The capacity is 29 characters, which leaves six after "Customer Satisfaction: ".
        EndSatis=new ChangeableText(0.3000f * CAMERA_WIDTH, 0.5700f * CAMERA_HEIGHT, mFont3, "Customer Satisfaction: 00","Customer Satisfaction: XXXXxx".length());
        EandExp=new ChangeableText(0.3000f * CAMERA_WIDTH, 0.5000f * CAMERA_HEIGHT, mFont3, "Experience Points: 00","Current Earnings: XXXXXX".length());
        Time_Text=new ChangeableText(0.4500f * CAMERA_WIDTH, 0.0200f * CAMERA_HEIGHT, mFont, "Time: 10:10","Current Earnings: XXXXXX".length());
        OrderCompleted_Text=new ChangeableText(0.0600f * CAMERA_WIDTH, 0.0200f * CAMERA_HEIGHT, mFont, "Orders Completed: 10","Current Earnings: XXXXXX".length());
        OrderMissed_Text=new ChangeableText(0.7500f * CAMERA_WIDTH, 0.0200f * CAMERA_HEIGHT, mFont, "Orders Missed: 10","Current Earnings: XXXXXX".length());


        combg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
        PlayAgain.setSize(0.1735f * CAMERA_WIDTH,0.1214f * CAMERA_HEIGHT);
        MainMenu.setSize(0.1735f * CAMERA_WIDTH,0.1214f * CAMERA_HEIGHT);
        PMainMenu.setSize(0.2135f * CAMERA_WIDTH,0.1314f * CAMERA_HEIGHT);
        Resume.setSize(0.2135f * CAMERA_WIDTH,0.1314f * CAMERA_HEIGHT);
        SubmitScore.setSize(0.1735f * CAMERA_WIDTH,0.1214f * CAMERA_HEIGHT);
        MoreFromDev.setSize(0.1104f * CAMERA_WIDTH,0.1314f * CAMERA_HEIGHT);
        Sun.setSize(0.3000f * CAMERA_WIDTH,0.3000f * CAMERA_WIDTH);
        Creams.setSize(0.1258f * CAMERA_WIDTH,0.1800f * CAMERA_HEIGHT);
        Topping.setSize(0.1258f * CAMERA_WIDTH,0.1800f * CAMERA_HEIGHT);
        Cups.setSize(0.1258f * CAMERA_WIDTH,0.1800f * CAMERA_HEIGHT);
        Deliver.setSize(0.1258f * CAMERA_WIDTH,0.2000f * CAMERA_HEIGHT);
        Trash.setSize(0.0822f * CAMERA_WIDTH,0.1648f * CAMERA_HEIGHT);
        TopBar.setHeight(0.0792f * CAMERA_HEIGHT);
        TopBar.setWidth(CAMERA_WIDTH);
        Cake1.setSize(0.0760f * CAMERA_WIDTH,0.1240f * CAMERA_HEIGHT);
        Cake2.setSize(0.0760f * CAMERA_WIDTH,0.1240f * CAMERA_HEIGHT);
        Cake3.setSize(0.0760f * CAMERA_WIDTH,0.1240f * CAMERA_HEIGHT);
        Cake4.setSize(0.0760f * CAMERA_WIDTH,0.1240f * CAMERA_HEIGHT);
        Cake5.setSize(0.0760f * CAMERA_WIDTH,0.1240f * CAMERA_HEIGHT);
        Cream1.setSize(0.0770f * CAMERA_WIDTH, 0.1314f * CAMERA_HEIGHT);
        Cream2.setSize(0.0770f * CAMERA_WIDTH, 0.1314f * CAMERA_HEIGHT);
        Cream3.setSize(0.0770f * CAMERA_WIDTH, 0.1314f * CAMERA_HEIGHT);
        Cream4.setSize(0.0770f * CAMERA_WIDTH, 0.1314f * CAMERA_HEIGHT);
        Cream5.setSize(0.0770f * CAMERA_WIDTH, 0.1314f * CAMERA_HEIGHT);
        top1.setSize(0.0770f * SplashScreen.CAMERA_WIDTH,0.1314f * SplashScreen.CAMERA_HEIGHT);
        top2.setSize(0.0770f * SplashScreen.CAMERA_WIDTH,0.1314f * SplashScreen.CAMERA_HEIGHT);
        top3.setSize(0.0770f * SplashScreen.CAMERA_WIDTH,0.1314f * SplashScreen.CAMERA_HEIGHT);
        top4.setSize(0.0770f * SplashScreen.CAMERA_WIDTH,0.1314f * SplashScreen.CAMERA_HEIGHT);
        top5.setSize(0.0770f * SplashScreen.CAMERA_WIDTH,0.1314f * SplashScreen.CAMERA_HEIGHT);
        PauseBG.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
        Pause.setSize(0.0781f * CAMERA_WIDTH, 0.1314f * CAMERA_HEIGHT);
        TrashArrow.setSize(0.0666f * CAMERA_WIDTH, 0.0592f * CAMERA_HEIGHT);
        notAvaiable.setSize(0.5f * CAMERA_WIDTH, 0.2f * CAMERA_HEIGHT);

        //-----------------------------
        FontLayer=new Entity();


        // Deal size follows SplashScreen.getAch(): 1 gives 2, 2 gives 4, 3 gives 5, and 4 or 5
        // give 10. Any other value leaves DealQty as it was before loadRes.
        if(SplashScreen.getAch()==1){
            DealQty=2;
        }else if(SplashScreen.getAch()==2){
            DealQty=4;
        }else if(SplashScreen.getAch()==3){
            DealQty=5;
        }else if(SplashScreen.getAch()==4){
            DealQty=10;
        }else if(SplashScreen.getAch()==5){
            DealQty=10;
        }

        DealLayer=new Entity();

        DealLayerCup=new Entity();
        DealLayerCream=new Entity();
        DealLayerTop=new Entity();
        DummyLayer=new Entity();
        // Attach order is draw order: cups, then cream, then DummyLayer, with toppings drawn on
        // top.
        DealLayer.attachChild(DealLayerCup);
        DealLayer.attachChild(DealLayerCream);
        DealLayer.attachChild(DummyLayer);
        DealLayer.attachChild(DealLayerTop);
        DailyDealTextR=get_sprite(DailyDealTextT, 64, 64, "dailydeal.png");
        DealBoxR=get_sprite(DealBoxT, 256, 256, "board1.png");
        DealBoxX =0.8008f * CAMERA_WIDTH;
        DealBoxY =0.2008f * CAMERA_HEIGHT;

        // The board sits at 80% of width and 20% of height. The override makes the whole board the
        // tap target for handing over the deal.
        myDailyDeal=new DailyDeals(DealBoxX, DealBoxY, DealBoxR, MyScene, DealLayer, caller,DealQty,mFont2){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    // The click plays only while DealLayer is visible, but the hand-over check
                    // below runs whatever that visibility is.
                    if(GamePlay.this.DealLayer.isVisible()&&Settings.sounds){
                        buttonClick.play();
                    }
                    // A deal is handed over only when someone is waiting, the board still has
                    // Quantity left, and the front customer wants the daily deal and has not been
                    // served yet.
                    if(Customers.size()>0&&myDailyDeal.Quantity>0&&Customers.get(0).daily_deal&&!Customers.get(0).delivered){
                        // This is counted before the my_items branch, so a my_items outside 1 to 4
                        // still counts an order but pays nothing.
                        orders_completed++;
                        // Payout by item count: 1 gives 12 earnings and 3 exp, 2 gives 15 and 6, 3
                        // gives 17 and 8, 4 gives 20 and 9. Each branch calls SetQty, marks the
                        // customer delivered with tile 3 (the same tile an Excellent rating uses),
                        // stamps myTime, clears OrderLayer and plays CompleteSound.
                        if (myDailyDeal.my_items==3) {
                            ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, pl17R));
                            earnings+=17f;
                            ExpPoints+=8f;
                            SetQty();
                            Customers.get(0).Time.setVisible(false);
                            Customers.get(0).delivered = true;
                            Customers.get(0).setCurrentTileIndex(3);
                            Customers.get(0).myTime = System.currentTimeMillis();
                            OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                CompleteSound.play();
                            }
                        }            else if (myDailyDeal.my_items==4) {
                            ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, pl20R));
                            earnings+=20f;
                            ExpPoints+=9f;
                            SetQty();
                            Customers.get(0).Time.setVisible(false);
                            Customers.get(0).delivered = true;
                            Customers.get(0).setCurrentTileIndex(3);
                            Customers.get(0).myTime = System.currentTimeMillis();
                            OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                CompleteSound.play();
                            }
                        }

                        else if (myDailyDeal.my_items==2) {
                            ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, pl15R));
                            earnings+=15f;
                            ExpPoints+=6f;
                            SetQty();
                            Customers.get(0).Time.setVisible(false);
                            Customers.get(0).delivered = true;
                            Customers.get(0).setCurrentTileIndex(3);
                            Customers.get(0).myTime = System.currentTimeMillis();
                            OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                CompleteSound.play();
                            }
                        }

                        else if (myDailyDeal.my_items==1) {
                            ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, pl12R));
                            earnings+=12f;
                            ExpPoints+=3f;
                            SetQty();
                            Customers.get(0).Time.setVisible(false);
                            Customers.get(0).delivered = true;
                            Customers.get(0).setCurrentTileIndex(3);
                            Customers.get(0).myTime = System.currentTimeMillis();
                            OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                CompleteSound.play();
                            }
                        }

                    }
                }
                return true;
            }
        };
        DealtextR=get_sprite(DealtextT, 512, 128, "dealtext1.png");
        Dealtext=new Sprite(0, 0, DealtextR);
        DealMadeR=get_animatd_sprite(DealMadeT, 512, 128, 2, 1, "dealmade.png");
        DealMade=new AnimatedSprite(0, 0, DealMadeR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // This button responds only while it is visible.
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN&&isVisible()){
                    setCurrentTileIndex(1);
                }
                else if((pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&isVisible())){
                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    setCurrentTileIndex(0);

                    // Until myDailyDeal.myCaketype differs from -1, the button only flashes. After
                    // that it removes its own touch area, sets deal_Set so Resume may restart the
                    // sun path, resumes the sun path now and fixes the price.
                    if(myDailyDeal.myCaketype!=-1){
                        MyScene.unregisterTouchArea(this);
                        deal_Set=true;
                        setVisible(false);
                        Dealtext.setVisible(false);
                        SunPathModifier.Resume();
                        myDailyDeal.setPrice();
                    }

                }

                return true;
            };
        };
        Dealtext.setSize(0.5f * CAMERA_WIDTH, 0.2f * CAMERA_HEIGHT);
        DealMade.setSize(0.2135f * CAMERA_WIDTH,0.1314f * CAMERA_HEIGHT);

        // Every atlas in myTextures is loaded here, after all the region loaders above have run.
        // myTextures is recreated at the start of loadRes, so only this run's atlases are loaded.
        for (int i = 0; i < myTextures.size(); i++) {
            mEngine.getTextureManager().loadTexture(myTextures.get(i));
        }
        // Topping gets touch here only when toppings are unlocked. While they are locked,
        // isPartialOrder is true and goes to OrderCompleted on every delivery.
        if (Prefs.getToppings()) {
            Topping.setCurrentTileIndex(0);
            MyScene.registerTouchArea(Topping);
            isPartialOrder=false;
        } else {
            Topping.setCurrentTileIndex(2);
            isPartialOrder=true;
        }

        setpositions();
        // The emitter rectangle is recentred at half the width and 100 px above the top edge, so
        // the snow enters from above. Particles spawn at 50 to 100 per second, with at most 50
        // alive.
        RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(184, 44,CAMERA_WIDTH , CAMERA_HEIGHT);
        particleSystem = new ParticleSystem(particleEmitter, 50, 100, 50,mParticleTextureRegion);
        particleEmitter.setCenter(CAMERA_WIDTH/2, -100);

        // Particles start white and fully transparent.
        particleSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
        particleSystem.addParticleInitializer(new AlphaInitializer(0));
        // Blend (1, 1) is GL_ONE, GL_ONE, which is additive, so overlapping flakes brighten each
        // other.
        particleSystem.setBlendFunction(1, 1);
        // Horizontal and vertical speeds are each drawn from -200 to 150 per second.
        particleSystem.addParticleInitializer(new VelocityInitializer(-200,+150, -200,+150));
        particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));

        // Scale grows from 1.0 to 1.2 over the first 5 s of life.
        particleSystem.addParticleModifier(new ScaleModifier(1.0f, 1.2f, 0, 5));
        // From 0 to 3 s the tint goes from white to a warm cream. From 4 to 6 s it goes from
        // orange (1, 0.5, 0) back to white.
        particleSystem.addParticleModifier(new ColorModifier(1, 0.98f, 1, 0.96f, 1, 0.82f, 0, 3));
        particleSystem.addParticleModifier(new ColorModifier(1, 1, 0.5f,1, 0, 1, 4, 6));
        // Particles fade in over the first second and out between 5 and 6 s. Lifetime is random
        // between 3 and 6 s, so a particle expiring before 5 s disappears at full alpha.
        particleSystem.addParticleModifier(new AlphaModifier(0, 1, 0, 1));
        particleSystem.addParticleModifier(new AlphaModifier(1, 0, 5,6));
        particleSystem.addParticleModifier(new ExpireModifier(3, 6));
        // This is called last, after every sprite and layer above has been created.
        AttchChilds();
    }
}
