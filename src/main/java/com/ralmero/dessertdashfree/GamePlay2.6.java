package com.ralmero.dessertdashfree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import com.ralmero.dynamicads.TenlogixAds;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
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

public class GamePlay2 extends LayoutGameActivity {



	String AdPlace = "GamePlay2";
	
	Context myCxt;

	Scene MyScene, LoadingScene;
	BitmapTextureAtlas LoadingT;
	TextureRegion LoadingR;
	Sprite Loading;
	boolean isLoaded = false;
	
	Entity DealLayer,levelClearLayer,CakeLayer,CreamLayer, IceCreamLayer,PauseLayer,OrderLayer;

	private boolean isPaused;
	
	AnimatedSprite Cups, Creams;

	Sprite Cake1, Cake2, Cake3, Cake4, Cake5;
	Sprite Cream1, Cream2, Cream3, Cream4, Cream5,Dealtext;
	Sprite ice1, ice2, ice3, ice4, ice5;

	AnimatedSprite IceCream, Music, Sound, Resume, PMainMenu, Pause, SmileyMain,DealMade,TodaysDeal;

	Music bg_sound;
	Sound LostSound, WonSound, buttonClick;
	ArrayList<Customer> Customers;
	private boolean ChallengeCompleted;

	CupCakeOrder CakeOrder;
	float ToppingOrderX, ToppingOrderY;

	TextureRegion top12R, top22R, top32R, top42R, top52R;

	private ChangeableText EndOrderComplete,EndOrderMissed,EndEarn,EandExp,EndLoss,TipText,EndSatis;
	int orders_completed = 0, orders_missed = 0,Exint = 0;
	int GoodInt = 0,AverageInt = 0,PoorInt = 0;
	float earnings = 0,ExpPoints = 0;
	private int Loss = 0;

	AlertDialog UnlockDialog, GotoStoreDialog, SureDialog;
	long pause_start_time;
	
	Sprite NewAch, NewCity, ChallngeWon,ChallengeLost;
	boolean newachvisibilityflag;
	private boolean isChallnge;
	
	private Camera mCamera;
	private int CAMERA_WIDTH,CAMERA_HEIGHT;
	
	ArrayList<BitmapTextureAtlas> myTextures;
	public int  myTextureCount ;

	long pause_mili_secs = 0;

	DailyDeals myDailyDeal;
	boolean deal_Set = false;
	int DealQty = 2;
	int orders_generated = 0;
	

	private PathModifier SunPathModifier;

	public void setEnd() {

		if (SplashScreen.getExperience() <= 1) {
			deal_Set = true;

		} else {
			deal_Set = false;
		}
		TodaysDeal.stopAnimation();

		SplashScreen.setLoss(Loss);
		// Earnings are stored net of Loss and cut to a whole number. 12.7 earned less 3 lost is
		// saved as 9.
		SplashScreen.setEarnings((long) (earnings - Loss));
		SplashScreen.setExpPoint(ExpPoints);
		SplashScreen.setOrdersCompleted(orders_completed);
		SplashScreen.setOrdersMissed(orders_missed);
		SplashScreen.setExperience(1);

		SplashScreen.SetStand2Days(1);
		SplashScreen.SetStand2Earning(earnings - Loss);
		SplashScreen.SetStand2ExpPnt(ExpPoints);

		SplashScreen.setExcellent(Exint);
		SplashScreen.setGood(GoodInt);
		SplashScreen.setAverage(AverageInt);
		SplashScreen.setPoor(PoorInt);

		SplashScreen.commitPref();

		// The rating counters are cleared only after they are saved above, so the next day starts
		// from zero.
		Exint = 0;
		GoodInt = 0;
		AverageInt = 0;
		PoorInt = 0;

		
		OrderLayer.detachChildren();
		CreamLayer.setVisible(false);
		IceCreamLayer.setVisible(false);
		CakeLayer.setVisible(true);
		PauseLayer.setVisible(false);
		Cups.setCurrentTileIndex(1);
		Creams.setCurrentTileIndex(0);
		// Every ingredient area is removed, whichever layer is showing, so nothing but DealMade
		// can be tapped on the end screen.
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

		EndOrderComplete
				.setText("Orders Completed: " + orders_completed);
		EndOrderMissed.setText("Orders Missed: " + orders_missed);
		EndEarn.setText("Current Earnings: " + (earnings - Loss) + "$");
		EandExp.setText("Experience Points: " + ExpPoints);
		EndLoss.setText("Total Loss: " + Loss + "$");
		
		if(!Prefs.getIceCream()){
			TipText.setText("Unlock IceCreams and Earn More.");
		}else{
			if(SplashScreen.getStand3()){
				TipText.setText("Have you tried other stands?");
			}else{
				TipText.setText("Unlock Newyork, Serve Ice Creams & Candies.");
			}
			
		}
		
		try {
			
			int x = orders_completed + orders_missed;
			// Integer division happens before the widening to double, so 7 completed and 2 missed
			// gives 700 / 9 = 77 and shows "77.0%". With no orders, x is zero, the division throws
			// ArithmeticException and the catch shows 50%.
			double satis = (orders_completed * 100) / x;
			EndSatis.setText("Customer Satisfaction: " + satis + "%");
			
		}catch (Exception e){
			// No orders at all: show a neutral value
			EndSatis.setText("Customer Satisfaction: " + "50%");
		}
		
		// Only the contents of each deal slot are removed. The slot entities stay attached for the
		// next deal.
		for (int i = 0; i < DealLayer.getChildCount(); i++) {
			DealLayer.getChild(i).detachChildren();
		}

		Dealtext.setVisible(true);
		DealMade.setVisible(true);
		SunPathModifier.Pause();
		DealLayer.setVisible(true);
		deal_Set = false;
		MyScene.registerTouchArea(DealMade);
	

		// Each rung needs the level set by the one before it, and the checks run in order, so one
		// call can climb several levels. With 350 points at level 0, the level goes 1, 2, 3 in
		// this call.
		if (SplashScreen.getExpPoint() >= 40
				&& SplashScreen.getAch() == 0) {
			SplashScreen.setAch(1);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}
		if (SplashScreen.getExpPoint() >= 150
				&& SplashScreen.getAch() == 1) {
			SplashScreen.setAch(2);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}
		if (SplashScreen.getExpPoint() >= 300
				&& SplashScreen.getAch() == 2) {
			SplashScreen.setAch(3);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}
		if (SplashScreen.getExpPoint() >= 800
				&& SplashScreen.getAch() == 3) {
			SplashScreen.setAch(4);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}
		if (SplashScreen.getExpPoint() >= 1500
				&& SplashScreen.getAch() == 4) {
			SplashScreen.setAch(5);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}

		// Level 0 matches no branch and leaves DealQty as it was, 2 at start.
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

		// In a challenge the achievement and new-city banners are skipped. Achievement levels
		// above are still raised and saved.
		if(isChallnge){
			if(ChallengeCompleted){
				ChallngeWon.setVisible(true);
				try{
					chlHandler.sendEmptyMessage(1);
				}catch(Exception e){
					//Do Nothing.
				}
				if(Settings.sounds){
					WonSound.play();
				}
				
			}else{
				ChallengeLost.setVisible(true);
				try{
					chlHandler.sendEmptyMessage(0);
				}catch(Exception e){
					//Do Nothing.
				}
				if(Settings.sounds){
					LostSound.play();
				}
				
			}
		}else{
		if (newachvisibilityflag) {
			NewCity.setVisible(false);
			NewAch.setVisible(true);
		}
		// The new-city banner wins over the achievement banner. Both city checks run, so either
		// threshold hides NewAch.
		if (SplashScreen.getExpPoint() >= 500
				&& !SplashScreen.getStand2()) {
			NewCity.setVisible(true);
			NewAch.setVisible(false);
		}
		if (SplashScreen.getExpPoint() >= 2000
				&& !SplashScreen.getStand3()) {
			NewCity.setVisible(true);
			NewAch.setVisible(false);
		}
		}
	}

	public void KeycodeBack() {
		// Back is ignored while the level-clear screen is up.
		if (!levelClearLayer.isVisible()) {

			if (Settings.sounds) {
				buttonClick.play();
			}
			SunPathModifier.Pause();
			bg_sound.pause();
			
			try {
				for (int i = 0; i < Customers.size(); i++) {
					Customers.get(i).paused = true;
					// Only the first customer's timer animation is paused. Every other customer
					// only gets its flag set.
					if (i == 0)
						Customers.get(0).Time.PauseAnimation();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Only the visible ingredient layer has touch areas to remove. Resume does not
			// register them again.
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
			}

			isPaused = true;
			MyScene.registerTouchArea(Resume);
			MyScene.registerTouchArea(PMainMenu);
			MyScene.registerTouchArea(Sound);
			MyScene.registerTouchArea(Music);
			PauseLayer.setVisible(true);

			// Resume adds the time since this stamp to pause_mili_secs.
			pause_start_time = System.currentTimeMillis();
		}
	}

	@Override
	public Engine onLoadEngine() {
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		CAMERA_HEIGHT = displaymetrics.heightPixels;
		// The camera uses the real display pixels, so RatioResolutionPolicy keeps the screen's own
		// aspect ratio.
		CAMERA_WIDTH = displaymetrics.widthPixels;
		
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions EO = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy( 
                        CAMERA_WIDTH,CAMERA_HEIGHT), this.mCamera);
		EO.setNeedsMusic(true);
		EO.setNeedsSound(true);
		// Touch events run on the update thread, the same thread as the update handlers, so the
		// two never run at once.
		EO.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(EO);
	}

	@Override
	public void onLoadResources() {
		
		myCxt = this;
		
		Prefs.InitializePrefs(this);
		// The base paths must be set before any region, sound or font is made from an asset.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		MusicFactory.setAssetBasePath("mfx/");

		MyScene = new Scene();

		LoadingT = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR);
		mEngine.getTextureManager().loadTexture(LoadingT);
		LoadingScene = new Scene();
		LoadingR = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(LoadingT, this, "load.png", 0, 0);
		Loading = new Sprite(0, 0, LoadingR);
		Loading.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		SplashScreen.isPlayedOnce();
		MakeDialogs();

	}

	@Override
	public Scene onLoadScene() {

		LoadingScene.attachChild(Loading);
		LoadingScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Heavy loading runs once, on the first frame, so the loading image is drawn
				// before it starts.
				if (!isLoaded) {
					loadRes();
					isLoaded = true;
				}
				
				// Switch to the game scene once every texture is on the hardware
				for(int i = 0;i<myTextures.size();i++){
					if(myTextures.get(i).isLoadedToHardware()){
						myTextureCount++;
					}else{
						myTextureCount = 0 ;
					}
				}
				
				if(myTextureCount == myTextures.size()){
					mEngine.setScene(MyScene);
					chlHandler.sendEmptyMessage(4);
				}
				log("Yes","Loading");
						
			}
		});
		return LoadingScene;
	}

	@Override
	public void onLoadComplete() {

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed while the pause screen opens. If KeycodeBack throws, false is returned
		// and Android handles the key itself.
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
	protected int getLayoutID() {
		return R.layout.inmobigl;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}
	
	public void SetAvegSmiley(){
		

		try {
			// Picks the tile of the largest rating count, and a tie goes to the better rating.
			// Excellent 3, Good 3, Average 1, Poor 0 shows tile 0.
			if (Exint >= GoodInt) {
				if (Exint >= AverageInt) {
					if (Exint >= PoorInt) {
						SmileyMain.setCurrentTileIndex(0);
					} else {
						SmileyMain.setCurrentTileIndex(3);
					}
				} else {
					if (AverageInt >= PoorInt) {
						SmileyMain.setCurrentTileIndex(2);
					} else {
						SmileyMain.setCurrentTileIndex(3);
					}
				}
			} else {
				if (GoodInt >= AverageInt) {
					if (GoodInt >= PoorInt) {
						SmileyMain.setCurrentTileIndex(1);
					} else {
						SmileyMain.setCurrentTileIndex(3);
					}
				} else {
					if (AverageInt >= PoorInt) {
						SmileyMain.setCurrentTileIndex(2);
					} else {
						SmileyMain.setCurrentTileIndex(3);
					}
				}
			}
		} catch (Exception e) {

		}
	}

	

	@Override
	protected void onStart() {
		
		super.onStart();
	}
	
	public void CallPlayhaven(){
		TenlogixAds.getInterestitial(AdPlace,this);
	}

	public void addTopping(int Typ) {

		// Toppings are ignored while paused.
		if (!isPaused) {

			// deal_Set sends the topping to the customer cake order. Otherwise it goes to the
			// daily deal.
			if (deal_Set) {
				switch (Typ) {
				case 1:

					CakeOrder.addTopping(top12R, ToppingOrderX,
							ToppingOrderY, Typ);
					break;
				case 2:
					CakeOrder.addTopping(top22R, ToppingOrderX,
							ToppingOrderY, Typ);
					break;
				case 3:
					// Toppings 3 and 4 sit 5 px right of the order point.
					CakeOrder.addTopping(top32R, ToppingOrderX + 5,
							ToppingOrderY, Typ);
					break;
				case 4:
					CakeOrder.addTopping(top42R, ToppingOrderX + 5,
							ToppingOrderY, Typ);
					break;

				case 5:
					// The offset scales with the screen, so 800 px wide gives 17.6 px.
					CakeOrder.addTopping(top52R, ToppingOrderX
							+ 0.022F * CAMERA_WIDTH, ToppingOrderY, Typ);
					break;
				}
			} else {
				switch (Typ) {
				case 1:

					myDailyDeal.add_Topping(top12R, Typ);
					break;
				case 2:
					myDailyDeal.add_Topping(top22R, Typ);
					break;
				case 3:
					myDailyDeal.add_Topping(top32R, Typ);
					break;
				case 4:
					myDailyDeal.add_Topping(top42R, Typ);
					break;

				case 5:
					myDailyDeal.add_Topping(top52R, Typ);
					break;
				}
			}
		}
	}

	private void MakeDialogs() {

		// No dialog can be cancelled, so a button always closes it, and each "Not Now" resumes the
		// game.
		AlertDialog.Builder Temp = new AlertDialog.Builder(this);
		Temp.setMessage(
				"This Item is Locked. Go to store to Unlock this item.")
				.setTitle("Unlock IceCreams")

				.setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Go to Store",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// Going to the store asks for a second confirmation, because
								// leaving discards the current game.
								GotoStoreDialog.show();

							}

						})
				.setNegativeButton("Not Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								UnlockDialog.dismiss();
								Resume();
							}
						});
		UnlockDialog = Temp.create();

		Temp = new AlertDialog.Builder(this);
		Temp.setMessage("Are you Sure?")
				.setTitle("Unlock IceCreams")

				.setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						Prefs.setIceCream();
						SplashScreen.setExpPoint(-Settings.IceCreamUnlockValue);
						IceCream.setCurrentTileIndex(0);
						Resume();
					}
				})
				.setNegativeButton("Not Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SureDialog.dismiss();
								Resume();
							}
						});
		SureDialog = Temp.create();

		Temp = new AlertDialog.Builder(this);
		Temp.setMessage("Are you Sure? Current Game will be lost.")
				.setTitle("Goto Store")

				.setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// finish() ends this activity before the scene manager switches to the
						// store.
						finish();
						SplashScreen.ScnManager.SetInapp();
					}
				})
				.setNegativeButton("Not Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								GotoStoreDialog.dismiss();
								Resume();
							}
						});
		GotoStoreDialog = Temp.create();

	}

	private void Resume() {
		isPaused = false;
		try {
			// Only the first customer's timer animation is restarted, matching the pauses.
			for (int i = 0; i < Customers.size(); i++) {

				Customers.get(i).paused = false;
				if (i == 0)
					Customers.get(i).Time.ResumeAnimation();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The sun runs only while a deal is set.
		if (deal_Set) {
			SunPathModifier.Resume();

		}
		
		// Time paused adds up over every pause. It uses the stamp from KeycodeBack or Paused, so
		// one of them must run first.
		pause_mili_secs =pause_mili_secs+ (System.currentTimeMillis() - pause_start_time);
	}

	private void Paused() {
		isPaused = true;

			for (int i = 0; i < Customers.size(); i++) {
				Customers.get(i).paused = true;
				if (i == 0)
					Customers.get(0).Time.PauseAnimation();

			}

		pause_start_time = System.currentTimeMillis();
		SunPathModifier.Pause();

	}


	/**
	 * Each atlas is added to myTextures, so the loading scene waits until it is on the hardware.
	 * The asset is placed at 0,0 and must fit within width × height.
	 */
	private TextureRegion get_sprite(int width,int height,String asset_name) {
		BitmapTextureAtlas  texture = new BitmapTextureAtlas(width, height,
				TextureOptions.DEFAULT);
		myTextures.add(texture);
		mEngine.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture, this,
						asset_name, 0, 0);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ads are dismissed after the activity is torn down, so none outlive the game screen.
		TenlogixAds.dismissAll();
	}
}
