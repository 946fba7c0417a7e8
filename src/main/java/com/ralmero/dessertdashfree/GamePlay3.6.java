package com.ralmero.dessertdashfree;
import android.content.Context;
import android.util.DisplayMetrics;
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

public class GamePlay3 extends LayoutGameActivity {

	// ===========================================================
	// Fields
	// ===========================================================
	private int CAMERA_HEIGHT;
	private int CAMERA_WIDTH;
	private Camera mCamera;

	// Stand Variables
	private int TargetExp;

	private boolean isPaused = false, TouchRegistered, isChallnge,
			ChallengeCompleted;
	private int tempSeconds;
	Music bg_sound;
	Sound WonSound, LostSound;
	Sprite nightBG, nightBG2, Sun, Dealtext, ChallngeWon, ChallengeLost, NewAch;
	float nightalpha, nightalpha2;
	DailyDeals myDailyDeal;
	boolean deal_Set = false;
	int DealQty = 2;

	// Score on Ends
	private ChangeableText EndOrderComplete, EndOrderMissed, EndEarn, EndLoss,
			EndSatis, TipText, EandExp;

	Scene LoadingScene, MyScene;
	Entity OrderLayer, ToppingLayer, CakeLayer, CreamLayer, IceCreamLayer,
			PauseLayer, DealLayer, BevrageLayer;
	private Entity CustomerLayer, ScoreUpLayer;

	Entity levelClearLayer;
	static Entity TrayCakeLayer, TrayCreamLayer, TrayToppingLayer,
			TrayIceCreamLayer;
	ArrayList<Customer> Customers;

	Context myCxt;

	private AnimatedSprite MainMenu, SubmitScore, PlayAgain, MoreFromDev;
	AnimatedSprite Pause, Resume;
	AnimatedSprite PMainMenu, Sound, Music, DealMade;
	AnimatedSprite Topping, Cups, Creams, IceCream;
	AnimatedSprite TodaysDeal;

	BitmapTextureAtlas LoadingT;
	TextureRegion LoadingR;
	Sprite Loading, top1, top2, top3, top4, top5, Cake1, Cake2, Cake3, Cake4,
			Cake5, Cream1, Cream2, Cream3, Cream4, Cream5, ice1, ice2, ice3,
			ice4, ice5, bev1, bev2, bev3, bev4, bev5;

	boolean newachvisibilityflag;
	Sound buttonClick;
	CupCakeOrder CakeOrder;
	float earnings, ExpPoints;
	long pause_mili_secs = 0, pause_start_time = 0;
	long miliseconds;
	int seconds, orders_generated = 0, orders_completed, orders_missed,
			temp_seconds, Exint, GoodInt, AverageInt, PoorInt, minutes;
	private int Loss;
	/**
	 * Passed to every CupCakeOrder created in resetScene. It matches the Stand3 values written in
	 * setEnd.
	 */
	int caller = 3;
	private boolean firstTime = true;
	long starts = System.currentTimeMillis();
	private PathModifier SunPathModifier;

	public void resetScene() {

		isChallnge = false;
		ChallengeCompleted = false;
		TargetExp = 0;
		NewAch.setVisible(false);
		ChallngeWon.setVisible(false);
		ChallengeLost.setVisible(false);
		tempSeconds = 0;
		TodaysDeal.stopAnimation();
		bg_sound.pause();
		isPaused = false;
		levelClearLayer.setVisible(false);
		nightalpha = 0;
		nightBG.setAlpha(nightalpha);
		nightalpha2 = 0;
		nightBG2.setAlpha(nightalpha2);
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
		starts = System.currentTimeMillis();

		TouchRegistered = false;
		nightalpha = 0;
		MyScene.unregisterTouchArea(PlayAgain);
		MyScene.unregisterTouchArea(MainMenu);
		MyScene.unregisterTouchArea(SubmitScore);
		MyScene.unregisterTouchArea(MoreFromDev);

		TrayCakeLayer.detachChildren();
		TrayCreamLayer.detachChildren();
		TrayToppingLayer.detachChildren();
		CustomerLayer.detachChildren();
		TrayIceCreamLayer.detachChildren();
		ScoreUpLayer.detachChildren();
		levelClearLayer.setVisible(false);
		// The sun modifier is unregistered before setpositions(), so the next day's sun starts
		// from a fresh position.
		Sun.unregisterEntityModifier(SunPathModifier);
		setpositions();

		// Each day starts on the cake step. Only the five cake sprites are touchable, and the Cups
		// tab shows tile 1 while the other tabs show tile 0.
		CakeOrder = new CupCakeOrder(caller);
		MyScene.registerTouchArea(Cake1);
		MyScene.registerTouchArea(Cake2);
		MyScene.registerTouchArea(Cake3);
		MyScene.registerTouchArea(Cake4);
		MyScene.registerTouchArea(Cake5);
		CakeLayer.setVisible(true);
		CreamLayer.setVisible(false);
		IceCreamLayer.setVisible(false);
		ToppingLayer.setVisible(false);
		BevrageLayer.setVisible(false);

		Cups.setCurrentTileIndex(1);
		Creams.setCurrentTileIndex(0);
		IceCream.setCurrentTileIndex(0);
		Topping.setCurrentTileIndex(0);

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
		MyScene.unregisterTouchArea(bev1);
		MyScene.unregisterTouchArea(bev2);
		MyScene.unregisterTouchArea(bev3);
		MyScene.unregisterTouchArea(bev4);
		MyScene.unregisterTouchArea(bev5);
		MyScene.registerTouchArea(Pause);
		PauseLayer.setVisible(false);

		orders_generated = 0;
		// Daily deal only after the first day
		if (SplashScreen.getExperience() > 1) {
			// Only the children of each DealLayer child are removed. The direct children stay
			// attached and are reused.
			for (int i = 0; i < DealLayer.getChildCount(); i++) {
				DealLayer.getChild(i).detachChildren();
			}
			Dealtext.setVisible(true);
			DealMade.setVisible(true);
			// The sun's path stays held while the deal layer is up.
			SunPathModifier.Pause();
			DealLayer.setVisible(true);
			deal_Set = false;
			MyScene.registerTouchArea(DealMade);
			if (SplashScreen.getAch() == 1) {
				DealQty = 2;
			} else if (SplashScreen.getAch() == 2) {
				DealQty = 4;
			} else if (SplashScreen.getAch() == 3) {
				DealQty = 5;
			} else if (SplashScreen.getAch() == 4) {
				DealQty = 10;
			} else if (SplashScreen.getAch() == 5) {
				DealQty = 10;
			}
			myDailyDeal.resetme(DealQty);
		}

	}

	public void setEnd() {
		// The deal layer is only shown when experience is above 1 (see resetScene). Below that,
		// the deal is marked as already set so nothing waits on it.
		if (SplashScreen.getExperience() <= 1) {
			deal_Set = true;
		} else {
			deal_Set = false;
		}
		TodaysDeal.stopAnimation();
		SplashScreen.setLoss(Loss);
		// The float difference is cast to long, dropping the fraction: 12.75 earned minus a Loss
		// of 3 stores 9. The text on the end screen shows the untruncated 9.75.
		SplashScreen.setEarnings((long) (earnings - Loss));
		SplashScreen.setExpPoint(ExpPoints);
		SplashScreen.setOrdersCompleted(orders_completed);
		SplashScreen.setOrdersMissed(orders_missed);
		// Reset together with the tallies below after the day's results are saved.
		SplashScreen.setExperience(1);
		SplashScreen.setExcellent(Exint);
		SplashScreen.setGood(GoodInt);
		SplashScreen.setAverage(AverageInt);
		SplashScreen.setPoor(PoorInt);
		SplashScreen.SetStand3Days(1);
		SplashScreen.SetStand3Earning(earnings - Loss);
		SplashScreen.SetStand3ExpPnt(ExpPoints);

		SplashScreen.commitPref();

		Exint = 0;
		GoodInt = 0;
		AverageInt = 0;
		PoorInt = 0;
		OrderLayer.detachChildren();
		CreamLayer.setVisible(false);
		IceCreamLayer.setVisible(false);
		CakeLayer.setVisible(true);
		PauseLayer.setVisible(false);
		ToppingLayer.setVisible(false);
		BevrageLayer.setVisible(false);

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

		MyScene.unregisterTouchArea(bev1);
		MyScene.unregisterTouchArea(bev2);
		MyScene.unregisterTouchArea(bev3);
		MyScene.unregisterTouchArea(bev4);
		MyScene.unregisterTouchArea(bev5);

		// Strings
		EndOrderComplete.setText("Orders Completed: " + orders_completed);
		EndOrderMissed.setText("Orders Missed: " + orders_missed);
		EndEarn.setText("Current Earnings: " + (earnings - Loss) + "$");
		EandExp.setText("Experience Points: " + ExpPoints);
		EndLoss.setText("Total Loss: " + Loss + "$");

		if (!Prefs.getBevragess()) {
			TipText.setText("Unlock Beverages and Earn More.");
		} else {
			TipText.setText("Prefect!!! You are going good.");
		}
		try {
			int x = (orders_completed + orders_missed);
			// The division is done in int before widening to double, so the percentage is
			// truncated: 2 completed and 1 missed give 200 / 3 = 66, shown as "66.0%". A total of
			// zero throws ArithmeticException, which the catch below handles.
			double satis = ((orders_completed * 100) / x);
			EndSatis.setText("Customer Satisfaction: " + satis + "%");
		} catch (Exception e) {
			// no orders at all (division by zero)
			EndSatis.setText("Customer Satisfaction: " + 50 + "%");
		}

		// These checks must stay separate and in ascending order. Each raises the level by one and
		// the next check reads the new level, so one call can climb several steps: 400 points at
		// level 0 goes to 1, then 2, then 3.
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

		if (isChallnge) {
			if (ChallengeCompleted) {
				ChallngeWon.setVisible(true);
				try {
				// Sends 1 for a won challenge and 0 for a lost one. Exceptions are swallowed so
				// the end screen still appears.
				chlHandler.sendEmptyMessage(1);
				} catch(Exception e){}

				if (Settings.sounds)
					WonSound.play();
			} else {
				ChallengeLost.setVisible(true);
				try { chlHandler.sendEmptyMessage(0); } catch(Exception e){}
				if (Settings.sounds)
					LostSound.play();
			}
		} else {
			if (newachvisibilityflag) {
				NewAch.setVisible(true);
			}
		}
		// Levels outside 1 to 5 leave DealQty unchanged, so it keeps its previous value, starting
		// at 2. This table repeats the one in resetScene, and the two must match.
		if (SplashScreen.getAch() == 1) {
			DealQty = 2;
		} else if (SplashScreen.getAch() == 2) {
			DealQty = 4;
		} else if (SplashScreen.getAch() == 3) {
			DealQty = 5;
		} else if (SplashScreen.getAch() == 4) {
			DealQty = 10;
		} else if (SplashScreen.getAch() == 5) {
			DealQty = 10;
		}
		myDailyDeal.resetme(DealQty);
		orders_generated = 0;
		for (int i = 0; i < DealLayer.getChildCount(); i++) {
			DealLayer.getChild(i).detachChildren();
		}

	}

	public void KeycodeBack() {
		// Back does nothing while the level-clear screen is showing.
		if (!levelClearLayer.isVisible()) {
			if (Settings.sounds)
				buttonClick.play();

			SunPathModifier.Pause();
			bg_sound.pause();
			try {
				for (int i = 0; i < Customers.size(); i++) {

					Customers.get(i).paused = true;
					if (i == 0) {
						// Only the first customer's Time animation is paused. Every other customer
						// just gets its paused flag set.
						Customers.get(0).Time.PauseAnimation();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Touch areas are removed only for whichever ingredient layer is visible. The other
			// layers' sprites are assumed to be unregistered already.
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
			} else if (IceCreamLayer.isVisible()) {
				MyScene.unregisterTouchArea(ice1);
				MyScene.unregisterTouchArea(ice2);
				MyScene.unregisterTouchArea(ice3);
				MyScene.unregisterTouchArea(ice4);
				MyScene.unregisterTouchArea(ice5);
			} else if (ToppingLayer.isVisible()) {
				MyScene.unregisterTouchArea(top1);
				MyScene.unregisterTouchArea(top2);
				MyScene.unregisterTouchArea(top3);
				MyScene.unregisterTouchArea(top4);
				MyScene.unregisterTouchArea(top5);
			}
			isPaused = true;
			MyScene.registerTouchArea(Resume);
			MyScene.registerTouchArea(PMainMenu);
			MyScene.registerTouchArea(Sound);
			MyScene.registerTouchArea(Music);

			PauseLayer.setVisible(true);
			// Marks when the pause began. resetScene sets it back to 0.
			pause_start_time = System.currentTimeMillis();
		}
	}

	@Override
	public Engine onLoadEngine() {
		DisplayMetrics dislpayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dislpayMetrics);

		CAMERA_HEIGHT = dislpayMetrics.heightPixels;
		CAMERA_WIDTH = dislpayMetrics.widthPixels;

		// The camera matches the display in physical pixels, so RatioResolutionPolicy keeps the
		// device's native aspect ratio.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		EngineOptions EO;

		EO = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);

		EO.setNeedsMusic(true);
		EO.setNeedsSound(true);
		// Touch events are handled on the update thread, the same thread that changes scenes and
		// touch areas.
		EO.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(EO);

	}

	@Override
	public void onLoadResources() {

		myCxt = GamePlay3.this;
		final Context ctx = GamePlay3.this;
		Prefs.InitializePrefs(ctx);
		MakeDialogs();
		// The base paths must be set before any createFromAsset or factory call that loads from
		// them.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		MusicFactory.setAssetBasePath("mfx/");
		MyScene = new Scene();

		LoadingT = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
		mEngine.getTextureManager().loadTexture(LoadingT);
		LoadingScene = new Scene();

		LoadingR = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(LoadingT, GamePlay3.this, "load.png", 0, 0);
		Loading = new Sprite(0, 0, LoadingR);
		// The size comes from SplashScreen's camera fields, not from this activity's CAMERA_WIDTH
		// and CAMERA_HEIGHT.
		Loading.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);

		SplashScreen.isPlayedOnce();
	}

}
