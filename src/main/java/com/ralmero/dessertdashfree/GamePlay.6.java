package com.ralmero.dessertdashfree;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GamePlay extends LayoutGameActivity {

    private AnimatedSprite PlayAgain, MainMenu, SubmitScore, MoreFromDev;

    private ChangeableText TipText, EandExp, EndSatis, EndOrderComplete, EndOrderMissed, EndEarn, EndLoss;

    BitmapTextureAtlas LoadingT;

    TextureRegion LoadingR;

    Sprite Loading;

    AnimatedSprite PMainMenu, Resume, Sound, Music;

    Sound buttonClick, WonSound, LostSound;

    Scene LoadingScene;

    CupCakeOrder CakeOrder;

    Sprite ChallengeLost, ChallngeWon, NewCity, NewAch, NotavailableDailyDeal;

    private int CAMERA_WIDTH, CAMERA_HEIGHT;

    private boolean isPaused;

    private Camera mCamera;

    Scene MyScene;

    ArrayList<Customer> Customers;

    AnimatedSprite Tarrow;

    AnimatedSprite TrashArrow;

    AnimatedSprite DealMade;

    Sprite Dealtext;

    boolean Tflg1 = false, Tflg2 = false, Tflg3 = false;

    Entity levelClearLayer, CakeLayer, CreamLayer, ToppingLayer, OrderLayer, PauseLayer;

    private Entity ScoreUpLayer;

    /**
     * Static, so these tray layers are shared by every instance of this activity.
     */
    static Entity TrayCakeLayer, TrayCreamLayer, TrayToppingLayer;

    Entity DealLayer;

    float x;

    Music bg_sound;

    int orders_completed, orders_missed;

    int orders_generated = 0;

    AnimatedSprite TodaysDeal, Pause, Cups, Creams;

    Sprite Sun, top1, top2, top3, top4, top5, Cake1, Cake2, Cake3, Cake4,
            Cake5, Cream1, Cream2, Cream3, Cream4, Cream5;

    Sprite nightBG, nightBG2, nightBG3;

    private PathModifier SunPathModifier;

    float earnings, ExpPoints, nightalpha, nightalpha2, nightalpha3;

    /**
     * Set when the activity is created and restarted by resetScene at the start of each round.
     */
    long starts = System.currentTimeMillis(), miliseconds;

    long pause_start_time;

    long pause_mili_secs = 0L;

    int seconds, temp_seconds, minutes, Exint, GoodInt, AverageInt, PoorInt;

    private int tempSeconds;

    private int Loss;

    private int TargetExp;

    private boolean firstTime = true;

    private int caller = 1;

    private boolean TouchRegistered;

    boolean newachvisibilityflag;

    /**
     * Returns every counter, timer, layer and touch area to the start-of-day state for replaying
     * the same scene without rebuilding it.
     */
    public void resetScene() {
        isChallnge = false;
        ChallengeCompleted = false;
        TargetExp = 0;
        NewAch.setVisible(false);
        NewCity.setVisible(false);
        ChallngeWon.setVisible(false);
        ChallengeLost.setVisible(false);
        tempSeconds=0;
        TrashArrow.setVisible(false);
        TodaysDeal.stopAnimation();
        if (SplashScreen.getExperience() > 1)
            NotavailableDailyDeal.setVisible(false);
        bg_sound.pause();
        isPaused = false;
        levelClearLayer.setVisible(false);
        nightalpha = 0;
        nightalpha2 = 0;
        nightBG.setAlpha(nightalpha);
        nightBG2.setAlpha(nightalpha2);
        nightalpha3 = 0;
        nightBG3.setAlpha(nightalpha3);
        firstTime = true;
        earnings = 0;
        ExpPoints = 0;
        orders_missed = 0;
        orders_completed = 0;
        seconds = 0;
        temp_seconds = 0;
        miliseconds = 0;
        minutes = 0;
        pause_mili_secs = 0;
        pause_start_time = 0;
        Customers.clear();
        OrderLayer.detachChildren();
        // The play clock restarts from now, and the paused time above is cleared, so time from the
        // last round is not counted.
        starts = System.currentTimeMillis();
        TouchRegistered = false;
        temp_seconds = 0;
        MyScene.unregisterTouchArea(PlayAgain);
        MyScene.unregisterTouchArea(MainMenu);
        MyScene.unregisterTouchArea(SubmitScore);
        MyScene.unregisterTouchArea(MoreFromDev);
        TrayCakeLayer.detachChildren();
        TrayCreamLayer.detachChildren();
        TrayToppingLayer.detachChildren();
        ScoreUpLayer.detachChildren();
        levelClearLayer.setVisible(false);
        // Removing the sun's path modifier lets setpositions place it again without the old path
        // still driving it.
        Sun.unregisterEntityModifier(SunPathModifier);
        setpositions();
        CakeOrder = new CupCakeOrder(caller);
        Cups.setCurrentTileIndex(1);
        Creams.setCurrentTileIndex(0);
        MyScene.registerTouchArea(Cake1);
        MyScene.registerTouchArea(Cake2);
        MyScene.registerTouchArea(Cake3);
        MyScene.registerTouchArea(Cake4);
        MyScene.registerTouchArea(Cake5);
        CakeLayer.setVisible(true);
        CreamLayer.setVisible(false);
        ToppingLayer.setVisible(false);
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
        MyScene.registerTouchArea(Pause);
        PauseLayer.setVisible(false);
        if (SplashScreen.getExperience() > 1)
            Tutorial_Flag = false;
        orders_generated = 0;
        // The rating counts are written to preferences before being zeroed. Swapping these steps
        // would persist zeros.
        SplashScreen.setExcellent(Exint);
        SplashScreen.setGood(GoodInt);
        SplashScreen.setAverage(AverageInt);
        SplashScreen.setPoor(PoorInt);
        SplashScreen.commitPref();
        Exint = 0;
        GoodInt = 0;
        AverageInt = 0;
        PoorInt = 0;
        // From the second day on, the deal screen is shown again and the sun is held until a deal
        // is made.
        if (SplashScreen.getExperience() > 1) {
            for (int i = 0; i < DealLayer.getChildCount(); i++)
                DealLayer.getChild(i).detachChildren();
            deal_Set = false;
            Dealtext.setVisible(true);
            DealMade.setVisible(true);
            SunPathModifier.Pause();
            DealLayer.setVisible(true);
            MyScene.registerTouchArea(DealMade);
            if (SplashScreen.getAch() == 1)
                DealQty = 2;
            else if (SplashScreen.getAch() == 2)
                DealQty = 4;
            else if (SplashScreen.getAch() == 3)
                DealQty = 5;
            else if (SplashScreen.getAch() == 4)
                DealQty = 10;
            else if (SplashScreen.getAch() == 5)
                DealQty = 10;
            myDailyDeal.resetme(DealQty);

        }

    }

    boolean Tutorial_Flag = true;

    int DealQty = 0;

    boolean deal_Set = false;

    DailyDeals myDailyDeal;

    private boolean ChallengeCompleted;

    private boolean isChallnge;

    /**
     * Ends the day: saves the day's results, locks the play areas, fills the summary texts,
     * re-arms the deal screen and shows the challenge or unlock banners.
     */
    public void setEnd() {
        TrashArrow.setVisible(false);
        TodaysDeal.stopAnimation();

        // Preferences are written before any text is set or a banner chosen, because the unlock
        // checks further down read these saved values back.
        SplashScreen.setLoss(Loss);
        // The cast to long drops any fraction of earnings - Loss. The stand-1 earning below keeps
        // the float value.
        SplashScreen.setEarnings((long) (earnings - Loss));
        SplashScreen.setExpPoint(ExpPoints);
        SplashScreen.setOrdersCompleted(orders_completed);
        SplashScreen.setOrdersMissed(orders_missed);
        SplashScreen.setExperience(1);
        SplashScreen.SetStand1Days(1);
        SplashScreen.SetStand1Earning((earnings - Loss));
        SplashScreen.SetStand1ExpPnt(ExpPoints);

        SplashScreen.setExcellent(Exint);
        SplashScreen.setGood(GoodInt);
        SplashScreen.setAverage(AverageInt);
        SplashScreen.setPoor(PoorInt);
        SplashScreen.commitPref();
        Exint = 0;
        GoodInt = 0;
        AverageInt = 0;
        PoorInt = 0;

        OrderLayer.detachChildren();
        CreamLayer.setVisible(false);
        CakeLayer.setVisible(true);
        PauseLayer.setVisible(false);
        // Pause and the cake and cream areas are unregistered so nothing can be played under the
        // summary. The buttons there are handled elsewhere.
        MyScene.unregisterTouchArea(Pause);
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

        EndOrderComplete.setText("Orders Completed: " + orders_completed);
        EndOrderMissed.setText("Orders Missed: " + orders_missed);
        EndEarn.setText("Current Earnings: " + (earnings - Loss) + "$");
        EandExp.setText("Experience Points: " + ExpPoints);
        EndLoss.setText("Total Loss: " + Loss + "$");
        if (!Prefs.getToppings())
            TipText.setText("Unlock Toppings and Earn More.");
        else if (SplashScreen.getStand2()) {
            TipText.setText("Have you tried other stands?");
        } else
            TipText.setText("Unlock Paris, Serve Ice Creams & Candies.");
        // With no orders at all the division throws and 50% is shown instead
        try {
            int x = orders_completed + orders_missed;
            // The division is done in int before widening to double, so the fraction is dropped: 2
            // completed and 1 missed gives 200 / 3 = 66, shown as "66.0%".
            double satis = (orders_completed * 100) / x;
            EndSatis.setText("Customer Satisfaction: " + satis + "%");
        } catch (Exception e) {
            EndSatis.setText("Customer Satisfaction: " + 50 + "%");
        }
        if (SplashScreen.getExperience() > 1)
            Tutorial_Flag = false;

        for (int i = 0; i < DealLayer.getChildCount(); i++)
            DealLayer.getChild(i).detachChildren();
        Dealtext.setVisible(true);
        DealMade.setVisible(true);
        SunPathModifier.Pause();
        DealLayer.setVisible(true);
        deal_Set = false;
        MyScene.registerTouchArea(DealMade);

        // These checks run in sequence and each tests the level just set by the one above, so one
        // call can climb several levels. With 400 points and level 0, this reaches level 3 in a
        // single pass.
        if (SplashScreen.getExpPoint() >= 40 && SplashScreen.getAch() == 0) {
            SplashScreen.setAch(1);
            SplashScreen.commitPref();
            newachvisibilityflag = true;
        }
        if (SplashScreen.getExpPoint() >= 150 && SplashScreen.getAch() == 1) {
            SplashScreen.setAch(2);
            SplashScreen.commitPref();
            newachvisibilityflag = true;

        }
        if (SplashScreen.getExpPoint() >= 300 && SplashScreen.getAch() == 2) {
            SplashScreen.setAch(3);
            SplashScreen.commitPref();
            newachvisibilityflag = true;
        }
        if (SplashScreen.getExpPoint() >= 800 && SplashScreen.getAch() == 3) {
            SplashScreen.setAch(4);
            SplashScreen.commitPref();
            newachvisibilityflag = true;

        }
        if (SplashScreen.getExpPoint() >= 1500 && SplashScreen.getAch() == 4) {
            SplashScreen.setAch(5);
            SplashScreen.commitPref();
            newachvisibilityflag = true;

        }

        // Level 0 matches no branch, so DealQty keeps its previous value (0 on a fresh activity)
        // when passed to resetme.
        if (SplashScreen.getAch() == 1)
            DealQty = 2;
        else if (SplashScreen.getAch() == 2)
            DealQty = 4;
        else if (SplashScreen.getAch() == 3)
            DealQty = 5;
        else if (SplashScreen.getAch() == 4)
            DealQty = 10;
        else if (SplashScreen.getAch() == 5)
            DealQty = 10;
        myDailyDeal.resetme(DealQty);
        orders_generated = 0;
        if (SplashScreen.getExperience() > 1)
            NotavailableDailyDeal.setVisible(false);
        if (isChallnge) {
            if (ChallengeCompleted) {
                ChallngeWon.setVisible(true);
                try {
                    // A failed handler message is ignored, so the won or lost sound below still
                    // plays.
                    chlHandler.sendEmptyMessage(1);
                } catch (Exception e2) {
                }
                if (Settings.sounds)
                    WonSound.play();

            } else {
                ChallengeLost.setVisible(true);
                try {
                    chlHandler.sendEmptyMessage(0);
                } catch (Exception e1) {
                }
                if (Settings.sounds)
                    LostSound.play();

            }

        } else {
            // Order matters here: the new-city checks run last and hide NewAch, so a city unlock
            // wins over an achievement when both apply.
            if (newachvisibilityflag) {
                NewCity.setVisible(false);
                NewAch.setVisible(true);
            }
            if (SplashScreen.getExpPoint() >= 500 && !SplashScreen.getStand2()) {
                NewCity.setVisible(true);
                NewAch.setVisible(false);
            }
            if (SplashScreen.getExpPoint() >= 2000 && !SplashScreen.getStand3()) {
                NewCity.setVisible(true);
                NewAch.setVisible(false);
            }

        }
    }

    /**
     * Pauses the round. When the end-of-day layer is visible, Back does nothing, so the summary
     * cannot be paused.
     */
    public void KeycodeBack() {
        if (!levelClearLayer.isVisible()) {
            if (Settings.sounds)
                buttonClick.play();
            bg_sound.pause();
            SunPathModifier.Pause();

            try {
                for (int i = 0; i < Customers.size(); i++) {
                    Customers.get(i).paused = true;
                    // Only the first customer's timer animation is paused. All customers get the
                    // paused flag.
                    if (i == 0) {
                        Customers.get(0).Time.PauseAnimation();
                    }
                    if (Tutorial_Flag)
                        Tarrow.setVisible(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the ingredient row that is showing is unregistered. Topping areas are left as
            // they are.
            if (CakeLayer.isVisible()) {
                MyScene.unregisterTouchArea(Cake1);
                MyScene.unregisterTouchArea(Cake2);
                MyScene.unregisterTouchArea(Cake3);
                MyScene.unregisterTouchArea(Cake4);
                MyScene.unregisterTouchArea(Cake5);
            } else if (CreamLayer.isVisible()) {
                MyScene.unregisterTouchArea(Cream1);
                MyScene.unregisterTouchArea(Cream2);
                MyScene.unregisterTouchArea(Cream3);
                MyScene.unregisterTouchArea(Cream4);
                MyScene.unregisterTouchArea(Cream5);
            }
            isPaused = true;

            MyScene.registerTouchArea(Resume);
            MyScene.registerTouchArea(PMainMenu);
            MyScene.registerTouchArea(Sound);
            MyScene.registerTouchArea(Music);
            PauseLayer.setVisible(true);
            TrashArrow.PauseAnimation();
            // Taken last, so the recorded start of the pause follows all the pausing steps above.
            pause_start_time = System.currentTimeMillis();
        }
    }

    /**
     * Back is consumed whenever KeycodeBack finishes. If it throws, false is returned and the key
     * is reported unhandled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                KeycodeBack();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public Engine onLoadEngine() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The camera uses the display's own pixel size, so the ratio policy keeps the screen's
        // aspect ratio unscaled.
        CAMERA_HEIGHT = displaymetrics.heightPixels;
        CAMERA_WIDTH = displaymetrics.widthPixels;
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        EngineOptions EO = new EngineOptions(true,
                EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
                CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
        EO.setNeedsMusic(true);
        EO.setNeedsSound(true);
        // Touch events run on the update thread, so touch handlers and scene updates never change
        // the same entities at once.
        EO.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(EO);
    }

    @Override
    public void onLoadResources() {

        Prefs.InitializePrefs(this);

        // Past the first day the tutorial and its steps are skipped. On the first day, an existing
        // achievement level only marks the deal as already set.
        if (SplashScreen.getExperience() > 1) {
            Tutorial_Flag = false;
            Tflg1 = true;
            Tflg2 = true;
            Tflg3 = true;
        } else if (SplashScreen.getAch() != 0)
            deal_Set = true;
        // Base paths must be set before any createFromAsset or factory load below, since asset
        // names are resolved against them.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        SoundFactory.setAssetBasePath("mfx/");
        FontFactory.setAssetBasePath("fonts/");
        MusicFactory.setAssetBasePath("mfx/");

        MyScene = new Scene();
        LoadingT = new BitmapTextureAtlas(1024, 1024,
                TextureOptions.BILINEAR);
        mEngine.getTextureManager().loadTexture(LoadingT);
        LoadingScene = new Scene();
        LoadingR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                LoadingT, this, "load.png", 0, 0);
        Loading = new Sprite(0, 0, LoadingR);
        // The loading image is stretched to the full screen whatever the display ratio.
        Loading.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
        MakeDialogs();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
