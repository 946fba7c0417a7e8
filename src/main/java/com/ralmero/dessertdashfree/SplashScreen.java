/*
 * Runs the game's launcher activity. It builds the engine at full screen size and shows a loading
 * image while it creates the menu scenes and loads their textures. Once the polled textures are in
 * hardware, it moves to the main menu. The inner SceneManager switches those scenes on the one
 * static engine, and the play modes open as separate activities. Static handlers let other code
 * post toasts, interstitial ad requests and unlock dialogs by message code. Static getters and
 * setters keep player progress in one private preferences file, where most setters only stage
 * values in a shared editor until a commit runs.
 */
package com.ralmero.dessertdashfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.ralmero.dessertdashfree.inapp.Consts;
import com.ralmero.dessertdashfree.inapp.PurchaseObserver;
import com.ralmero.dessertdashfree.inapp.ResponseHandler;
import com.ralmero.dessertdashfree.inapp.VMService;
import com.ralmero.dynamicads.TenlogixAds;

import java.util.Locale;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class SplashScreen extends LayoutGameActivity {
	// ===========================================================	
	// Constants
	// ===========================================================
	
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
	/**
	 * Prefs and editor for a separate file named "R.values.myPrefs". In this code it is only
	 * written in onLoadResources, to store the Disclaim flag.
	 */
	private static SharedPreferences myPrefs1;
	private static SharedPreferences.Editor prefsEditor1;
	
	/**
	 * Screen size in pixels, filled in onLoadEngine from the display metrics and used for the
	 * camera and the loading sprite. Both are zero before that.
	 */
	public static int CAMERA_HEIGHT;
	public static int CAMERA_WIDTH;

	/**
	 * Dialog ids that onCreateDialog handles; any other id gives no dialog.
	 */
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;

	/**
	 * Key written to the activity's own getPreferences file after a restore succeeds, which is
	 * separate from the two named preference files.
	 */
	private static final String DB_INITIALIZED = "db_initialized";
	// ===========================================================
	// Fields
	// ===========================================================
	static AlertDialog alertTerms;
	Scene TempScene;
	private FrameLayout ad;
	public static Camera mCamera;

	Scene LoadingScene;
	TextureRegion LoadingR;
	BitmapTextureAtlas LoadingT;
	Sprite Loading;

	MainMenu MainMenuScene;
	StandSelection ModeSelection;
	static SceneManager ScnManager;
	Achs AchScene;
	InAppScene inAppScene;
	Statictics Stats;
	boolean first_time = true;
	CommentBook CommentScene;
	Help helpScene;
	
	/**
	 * True until the first loading-scene update builds every scene, so InitializeAllScenes runs
	 * once.
	 */
	private boolean ScenesToInitialize = true;

	private static final String TAG = "INApp Activity";

	private VMService mBillingService;
	private DungeonsPurchaseObserver mDungeonsPurchaseObserver;

	private String mSku;

	/**
	 * Main progress store, opened in initializeMyPrefs from the file named by the literal
	 * "R.values.prefs", which is a file name and not a resource. Every static getter reads it and
	 * most setters stage into myprefEdit.
	 */
	static SharedPreferences myPref;
	static SharedPreferences.Editor myprefEdit;
	static AlertDialog UnlockDialog;
	static AlertDialog YesNoDialog;
	/**
	 * When true, the next setMainMenuScreen shows the rate layer if the app is unrated, then
	 * clears this flag.
	 */
	static boolean check_rate = false;
	/**
	 * Text for toastHandle. makeToast overwrites it, so two calls before the handler runs both
	 * show the later text.
	 */
	static String mssg;
	static Engine eng;
	String exp;
	boolean resumed;
	/**
	 * Set to this activity in onLoadResources; the handlers cast it to Activity and MakeDialogs
	 * builds with it.
	 */
	static Context myCxt;
	Handler mHandler2 = new Handler();
	/**
	 * Built at class load with the no-argument constructor, so it posts to the looper of the
	 * thread that loaded the class. The message's contents are ignored and the text comes from
	 * mssg.
	 */
	static Handler toastHandle = new Handler() {

		@Override
		public void handleMessage(Message msgg) {
			Toast.makeText(myCxt, mssg, Toast.LENGTH_SHORT).show();
			super.handleMessage(msgg);
		}

	};

	Handler mHandler = new Handler();

	static String AdPlace = "MainMenu";
	/**
	 * Routes interstitial requests by message code. Code 0 shows at AdPlace only after the first
	 * play, and 1 always shows. Code 3 shows when the persisted counter is a multiple of three,
	 * and 4 uses the SplashScreen1 placement after the first play. Other codes do nothing.
	 */
	static Handler AispushHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				if (isPlayedOnce())
					TenlogixAds.getInterestitial(AdPlace, (Activity) myCxt);
			} else if (msg.what == 1) {
				
				
				TenlogixAds.getInterestitial(AdPlace, (Activity) myCxt);
				
			} else if (msg.what == 3) {
				// getNextNumber returns the stored value, then commits it plus one. From the
				// default 1, calls see 1, 2, 3…, so the ad comes on the third, sixth and later
				// multiples.
				int x = getNextNumber();
				if (x % 3 == 0)
					TenlogixAds.getInterestitial(AdPlace, (Activity) myCxt);
			}

			else if (msg.what == 4) {

				if (isPlayedOnce()) {
					TenlogixAds.getInterestitial("SplashScreen1", (Activity) myCxt);

				}
			}

		}

	};
	/**
	 * For code 1 or 2, re-titles and shows the one shared UnlockDialog with the cost and the
	 * current exp points; other codes show nothing. MakeDialogs must have run first, since the
	 * dialog is built there.
	 */
	static Handler DialogHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				UnlockDialog.setTitle("Paris Stand Locked");
				UnlockDialog.setMessage("Cost: 500 Exp Points\nCurrent Exp Points:" + getExpPoint()
						+ "\nGoto Store to get Exp Points.");
				UnlockDialog.show();
			} else if (msg.what == 2) {
				UnlockDialog.setTitle("Newyork Stand Locked");
				UnlockDialog.setMessage("Cost: 2000 Exp Points\nCurrent Exp Points:" + getExpPoint()
						+ "\nGoto Store to get Exp Points.");
				UnlockDialog.show();
			}
			super.handleMessage(msg);
		}

	};

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@SuppressWarnings({ "deprecation" })
	@Override
	public Engine onLoadEngine() {

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		CAMERA_HEIGHT = displaymetrics.heightPixels;
		CAMERA_WIDTH = displaymetrics.widthPixels;
		mCamera = new Camera(0, 0,  CAMERA_WIDTH,CAMERA_HEIGHT);

		// The camera matches the display size, so the ratio policy keeps the screen's own aspect.
		EngineOptions EO = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy( CAMERA_WIDTH, CAMERA_HEIGHT),
				mCamera);
		EO.setNeedsMusic(true);
		EO.setNeedsSound(true);
		// Touch events are handled on the engine's update thread, the same thread that runs scene
		// updates.
		EO.getTouchOptions().setRunOnUpdateThread(true);

		// Kept static so the handlers and SceneManager can switch scenes. Prefs are opened here
		// because onLoadResources reads the shortcut and played-once flags right after.
		eng = new Engine(EO);
		initializeMyPrefs();

		return eng;
	}

	@Override
	public void onLoadResources() {
		// The observer gets billing callbacks through mHandler2. If checkBillingSupported returns
		// false, the cannot-connect dialog is shown.
		Prefs.InitializePrefs(this);
		mHandler2 = new Handler();
		mDungeonsPurchaseObserver = new DungeonsPurchaseObserver(mHandler2);
		mBillingService = new VMService();
		mBillingService.setContext(this);
		ResponseHandler.register(mDungeonsPurchaseObserver);
		if (!mBillingService.checkBillingSupported()) {
			showDialog(DIALOG_CANNOT_CONNECT_ID);
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		LoadingScene = new Scene();

		// The loading image sits at 0,0 in a 1024-square atlas and is stretched to the full
		// screen.
		LoadingT = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
		eng.getTextureManager().loadTexture(LoadingT);
		LoadingR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LoadingT, this, "load2.png", 0, 0);
		Loading = new Sprite(0, 0, LoadingR);
		Loading.setSize( CAMERA_WIDTH,CAMERA_HEIGHT);
		// The shortcut broadcast is sent only after the first play and only while the Shorcut flag
		// is false. setShorcut commits the flag, so later launches skip this block; an exception
		// is swallowed and leaves the flag unset.
		if (!getShortcut() && isPlayedOnce()) {
			try {

				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
				intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "CupCake Dash Free");
				Parcelable iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);
				intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
				// Same key as the earlier putExtra, so this value replaces it and the shortcut
				// launches this activity.
				intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(getApplicationContext(), SplashScreen.class));
				intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
				intent.putExtra("duplicate", false);
				sendBroadcast(intent);
				setShorcut();
			} catch (Exception e) {

			}

		}

		// myCxt must be set before MakeDialogs, which builds the unlock dialog with it.
		myCxt = this;
		myPrefs1 = myCxt.getSharedPreferences("R.values.myPrefs", MODE_PRIVATE);
		prefsEditor1 = myPrefs1.edit();
		// Written true and committed on every resource load.
		prefsEditor1.putBoolean("Disclaim", true).commit();
		MakeDialogs();
	}

	@Override
	public Scene onLoadScene() {
		FPSLogger f = new FPSLogger();
		mEngine.registerUpdateHandler(f);
		LoadingScene.attachChild(Loading);

		
		// Runs each frame while the loading scene is active. The first frame builds and loads
		// every scene. Later frames poll until the textures are in hardware, then drop the texture
		// lists, unload the loading image and switch to the main menu.
		LoadingScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(ScenesToInitialize){
					InitializeAllScenes();
					ScenesToInitialize = false;
				}
				// Debug count of main-menu textures; it relies on MainMenuScene, which the block
				// above has already created.
				Log.d("Count", " " + MainMenuScene.myTextures.size() + " " + MainMenuScene.myTextureCount);
				if (getTexturesLoaded()) {

					// Lists are cleared before the switch. After this the main menu,
					// mode-selection and statistics lists are empty, while the comment and in-app
					// lists are kept.
					ScnManager.DelArrayLists();
					BufferObjectManager.getActiveInstance().unloadBufferObject(LoadingR.getTextureBuffer());
					mEngine.getTextureManager().unloadTexture(LoadingT);
					MainMenuScene.SetPaths = true;
					ScnManager.setMainMenuScreen();
				}

			}
		});

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		return LoadingScene;
	}

	/**
	 * Reports whether every texture of the five polled scenes is in hardware. Each counter rises
	 * by one per loaded texture and drops to zero at the first unloaded one, which also ends the
	 * call with false. True needs each count to equal its list size, so every list has to be fully
	 * loaded within one call. An empty list counts as loaded, since 0 equals size 0.
	 * Each call counts afresh: a counter is set to zero before its list is polled.
	 */
	private boolean getTexturesLoaded() {
		MainMenuScene.myTextureCount = 0;
		for (int i = 0; i < MainMenuScene.myTextures.size(); i++) {
			if (!MainMenuScene.myTextures.get(i).isLoadedToHardware()) {
				MainMenuScene.myTextureCount = 0;
				return false;
			} else
				MainMenuScene.myTextureCount++;
		}
		ModeSelection.myTextureCount = 0;
		for (int i = 0; i < ModeSelection.myTextures.size(); i++) {
			if (!ModeSelection.myTextures.get(i).isLoadedToHardware()) {
				ModeSelection.myTextureCount = 0;
				return false;
			} else
				ModeSelection.myTextureCount++;
		}
		Stats.myTextureCount = 0;
		for (int i = 0; i < Stats.myTextures.size(); i++) {
			if (!Stats.myTextures.get(i).isLoadedToHardware()) {
				Stats.myTextureCount = 0;
				return false;
			} else
				Stats.myTextureCount++;
		}
		CommentScene.myTextureCount = 0;
		for (int i = 0; i < CommentScene.myTextures.size(); i++) {
			if (!CommentScene.myTextures.get(i).isLoadedToHardware()) {
				CommentScene.myTextureCount = 0;
				return false;
			} else
				CommentScene.myTextureCount++;
		}
		inAppScene.myTextureCount = 0;
		for (int i = 0; i < inAppScene.myTextures.size(); i++) {
			if (!inAppScene.myTextures.get(i).isLoadedToHardware()) {
				inAppScene.myTextureCount = 0;
				return false;
			} else
				inAppScene.myTextureCount++;
		}
		if ((MainMenuScene.myTextureCount == MainMenuScene.myTextures.size())
				&& (Stats.myTextureCount == Stats.myTextures.size())
				&& (ModeSelection.myTextureCount == ModeSelection.myTextures.size())
				&& (inAppScene.myTextureCount == inAppScene.myTextures.size())
				&& (CommentScene.myTextureCount == CommentScene.myTextures.size())) {
			return true;
		} else
			return false;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Builds each scene and starts its resource load. helpScene and AchScene load too but are not
	 * polled by getTexturesLoaded. ScnManager is created last, so its methods only work after this
	 * runs. Sound and music settings are copied from prefs, which default to true.
	 */
	public void InitializeAllScenes() {
		MainMenuScene = new MainMenu(this);
		MainMenuScene.loadRes();
		ModeSelection = new StandSelection(this);
		ModeSelection.loadRes();
		inAppScene = new InAppScene(this, mBillingService);
		inAppScene.loadres();
		Stats = new Statictics(this);
		Stats.loadRes();
		CommentScene = new CommentBook(this);
		CommentScene.loadRes();
		helpScene = new Help(this);
		helpScene.Load_res();

		AchScene = new Achs(this);
		AchScene.Load_res();

		ScnManager = new SceneManager();
		Settings.sounds = getSounds();
		Settings.music = getMusic();
	}

	public void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * Switches the single engine between the scenes built in InitializeAllScenes. The three play
	 * modes instead start separate activities, leaving this one beneath them.
	 */
	public class SceneManager {
		public void setMainMenuScreen() {

			// The rate layer appears at most once per setting of check_rate, and only if the ads
			// library reports the app as unrated.
			if (!TenlogixAds.isAppRatedByUser() && check_rate) {
				check_rate = false;
				MainMenu.RateLayer.setVisible(true);
			}
			eng.setScene(MainMenuScene);
			TenlogixAds.getInterestitial(AdPlace, SplashScreen.this);

		}
		public void setAchScene() {
			eng.setScene(AchScene);

		}

		public void setGameScreen() {
			startActivity(new Intent(SplashScreen.this, GamePlay.class));

		}

		public void setMode2() {
			startActivity(new Intent(SplashScreen.this, GamePlay2.class));

		}

		public void setMode3() {
			startActivity(new Intent(SplashScreen.this, GamePlay3.class));

		}

		public void setStatistics() {
			Stats.resetValue();
			eng.setScene(Stats);

		}

		public void SetInapp() {
			eng.setScene(inAppScene);

		}

		public void SetComment() {
			CommentScene.reload();
			eng.setScene(CommentScene);
		}

		/**
		 * Locked items are re-checked and paths flagged every time this scene is entered, before
		 * it is shown.
		 */
		public void setModeSelection() {
			ModeSelection.check_locked_items();
			ModeSelection.SetPaths = true;
			eng.setScene(ModeSelection);

		}

		public void SetHelp() {
			eng.setScene(helpScene);

		}
		public void DelArrayLists()
		{
			MainMenuScene.myTextures.clear();
			MainMenuScene.myTextureCount = 0;
			ModeSelection.myTextures.clear();
			ModeSelection.myTextureCount = 0;
			Stats.myTextures.clear();
			Stats.myTextureCount = 0;
		}

	}
	/**
	 * Back from any sub-scene returns to the main menu and consumes the key. On the main menu,
	 * back first hides a visible rate layer; otherwise it flags audio, records first time,
	 * requests the exit ad and bumps addnumber. Back on any other scene is consumed with no
	 * change. Other keys, and any exception, return false so the system handles them.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {

			if ((keyCode == KeyEvent.KEYCODE_BACK)) {

				if (eng.getScene() == ModeSelection) {
					eng.setScene(MainMenuScene);
					return true;

				}
				if (eng.getScene() == CommentScene) {
					eng.setScene(MainMenuScene);

					return true;
				}
				 else if (eng.getScene() == inAppScene) {
					eng.setScene(MainMenuScene);
					return true;
				} else if (eng.getScene() == helpScene) {
					eng.setScene(MainMenuScene);
					return true;
				} else if (eng.getScene() == Stats) {
					eng.setScene(MainMenuScene);
					return true;
				}
					
				else if (eng.getScene() == MainMenuScene) {
					if(MainMenu.RateLayer.isVisible())
					{
						MainMenu.RateLayer.setVisible(false);
						 return true;
					}
					try{
						 Settings.showAudioAdd = true;
						 Prefs.setFirstTime();
					}
					catch(Exception e){
						// Only reached if the Settings or Prefs step throws; the exit ad is still
						// requested after finish.
						finish();
					}
					
					
					TenlogixAds.getExitAd(AdPlace, this);
					
					
						// The default is 1, so the first exit stores 2; the value is committed at
						// once.
						myprefEdit.putInt("addnumber", myPref.getInt("addnumber", 1) + 1).commit();

					return true;
				} else if (eng.getScene() == AchScene) {
					eng.setScene(MainMenuScene);
					return true;
				}
				 else
					return true;
			} else
				return false;
			} catch (
			Exception e)
			{

				return false;
			}
			
		
	}

	public void initializeMyPrefs() {
		myPref = getSharedPreferences("R.values.prefs", MODE_PRIVATE);
		myprefEdit = myPref.edit();

	}

	/**
	 * Lets any thread ask for a toast, which is shown through toastHandle.
	 */
	static void makeToast(String msg) {
		mssg = msg;
		toastHandle.sendEmptyMessage(0);
	}

	public static long getEarnings() {
		return myPref.getLong("Earnings", 0);

	}

	/**
	 * Defaults to 1, and any exception during the read also yields 1.
	 */
	static int getExperience() {
		int test = 1;
		try {
			test = myPref.getInt("Experience", 1);
		} catch (Exception e) {
		}
		return test;

	}

	static boolean getShortcut() {
		boolean test = false;
		try {
			test = myPref.getBoolean("Shorcut", false);
		} catch (Exception e) {
		}
		return test;

	}

	static void setShorcut() {
		myprefEdit.putBoolean("Shorcut", true);
		commitPref();

	}

	public static float getExpPoint() {
		return myPref.getFloat("ExpPnt", 0);

	}

	static int getLoss() {
		return myPref.getInt("Loss", 0);

	}

	/**
	 * Percentage of completed orders, with int division done before the float cast. For example, 2
	 * completed and 1 missed give 200 / 3 = 66, returned as 66.0; no orders at all give 0.
	 */
	static float getCustomerSatisfaction() {
		int x = getOrdersCompleted() + getOrdersMissed();
		float y = 0;
		if (x != 0)
			y = (getOrdersCompleted() * 100) / x;
		return y;
	}

	static int getOrdersCompleted() {
		return myPref.getInt("OrdersCompleted", 0);

	}

	static int getOrdersMissed() {
		return myPref.getInt("OrdersMissed", 0);

	}

	/**
	 * Maps stored achievement level 1 to 5 to a rank title; 0 or any other value gives "none".
	 * Each branch reads prefs again through getAch.
	 */
	static String getRank() {
		String text = "none";
		if (getAch() == 1) {
			text = "Bar Tender";
		} else if (getAch() == 2) {
			text = "Stand Manager";
		} else if (getAch() == 3) {
			text = "Deals Manager";
		} else if (getAch() == 4) {
			text = "Multi Deal Manager";
		} else if (getAch() == 5) {
			text = "Brand Manager";
		}

		return text;
	}

	static int getStands() {
		return myPref.getInt("Stands", 1);

	}

	static void setStands(int x) {
		// Only staged in the editor; it persists after commitPref.
		myprefEdit.putInt("Stands", x);

	}

	static int getAch() {
		int x = 0;
		try {
			x = myPref.getInt("Ach", 0);
		} catch (Exception e) {

		}
		return x;
	}

	static void setAch(int x) {
		myprefEdit.putInt("Ach", x);

	}

	/**
	 * Adds x to the committed total. The sum is read from myPref, so two calls before a commit
	 * leave only the later sum: with 100 stored, adding 10 and then 20 stages 120.
	 */
	static void setEarnings(long x) {
		myprefEdit.putLong("Earnings", (getEarnings() + x));

	}

	static void setExperience(int x) {
		myprefEdit.putInt("Experience", (getExperience() + x));

	}

	public static void setExcellent(int x) {
		int y = getExcellent();
		y = y + x;
		myprefEdit.putInt("Excellent", y);

	}

	public static int getExcellent() {
		return myPref.getInt("Excellent", 0);

	}

	public static void setGood(int x) {
		int y = getGood();
		y = y + x;
		myprefEdit.putInt("Good", y);

	}

	public static int getGood() {
		return myPref.getInt("Good", 0);

	}

	public static int getNumber() {
		return myPref.getInt("NUMBERRR", 1);

	}

	/**
	 * Commits at once, unlike most setters.
	 */
	public static void setNumber() {
		myprefEdit.putInt("NUMBERRR", getNumber() + 1);
		commitPref();

	}

	public static int getNextNumber() {
		int x = myPref.getInt("NUMBERRR", 1);
		setNumber();
		return x;

	}

	public static void setAverage(int x) {
		int y = getAverage();
		y = y + x;
		myprefEdit.putInt("Average", y);

	}

	public static int getAverage() {
		return myPref.getInt("Average", 0);

	}

	public static void setPoor(int x) {
		int y = getPoor();
		y = y + x;
		myprefEdit.putInt("Poor", y);

	}

	public static int getPoor() {
		return myPref.getInt("Poor", 0);

	}

	public static void setExpPoint(float x) {
		myprefEdit.putFloat("ExpPnt", (getExpPoint() + x));

	}

	static void setLoss(int x) {
		myprefEdit.putInt("Loss", (getLoss() + x));

	}

	static void setOrdersCompleted(int x) {
		myprefEdit.putInt("OrdersCompleted", (getOrdersCompleted() + x));

	}

	static void setOrdersMissed(int x) {
		myprefEdit.putInt("OrdersMissed", (getOrdersMissed() + x));

	}

	/**
	 * Writes every staged value synchronously; most setters here depend on it being called.
	 */
	public static void commitPref() {
		myprefEdit.commit();

	}

	static void setSounds(boolean x) {
		myprefEdit.putBoolean("Sounds", x);
	}

	public static void setFbShare(boolean x) {
		myprefEdit.putBoolean("FB", x);
	}

	public static void setPapaya(boolean x) {
		myprefEdit.putBoolean("papaya", x);
	}

	public static boolean getFbShare() {
		return myPref.getBoolean("FB", false);
	}

	public static boolean getpapaya() {
		return myPref.getBoolean("papaya", false);
	}

	static void setMusic(boolean x) {

		myprefEdit.putBoolean("Music", x);

	}

	static boolean getSounds() {
		return myPref.getBoolean("Sounds", true);

	}

	static boolean getMusic() {
		return myPref.getBoolean("Music", true);

	}

	static boolean getInfo() {
		return myPref.getBoolean("Info", true);

	}

	static void setInfo() {
		myprefEdit.putBoolean("Info", false);

	}

	public static void setStand2() {
		myprefEdit.putBoolean("stand2", true);
	}

	public static void setStand3() {
		myprefEdit.putBoolean("stand3", true);
	}

	public static boolean getStand2() {
		return myPref.getBoolean("stand2", false);

	}

	public static boolean getStand3() {
		return myPref.getBoolean("stand3", false);

	}

	public static int GetStand1Days() {
		return myPref.getInt("Stand1Days", 1);

	}

	public static float GetStand1ExpPnt() {
		return myPref.getFloat("Stand1ExpPnt", 0);

	}

	public static float GetStand1Earning() {
		return myPref.getFloat("Stand1Earning", 0);

	}

	public static void SetStand1Days(int t) {
		// Days default to 1, so the first add of 1 stores 2.
		myprefEdit.putInt("Stand1Days", GetStand1Days() + t);

	}

	public static void SetStand1ExpPnt(float t) {
		myprefEdit.putFloat("Stand1ExpPnt", GetStand1ExpPnt() + t);

	}

	public static void SetStand1Earning(float t) {
		myprefEdit.putFloat("Stand1Earning", GetStand1Earning() + t);

	}

	public static int GetStand2Days() {
		return myPref.getInt("Stand2Days", 1);

	}

	public static float GetStand2ExpPnt() {
		return myPref.getFloat("Stand2ExpPnt", 0);

	}

	public static float GetStand2Earning() {
		return myPref.getFloat("Stand2Earning", 0);

	}

	public static void SetStand2Days(int t) {
		myprefEdit.putInt("Stand2Days", GetStand2Days() + t);

	}

	public static void SetStand2ExpPnt(float t) {
		myprefEdit.putFloat("Stand2ExpPnt", GetStand2ExpPnt() + t);

	}

	public static void SetStand2Earning(float t) {
		myprefEdit.putFloat("Stand2Earning", GetStand2Earning() + t);

	}

	public static int GetStand3Days() {
		return myPref.getInt("Stand3Days", 1);

	}

	public static float GetStand3ExpPnt() {
		return myPref.getFloat("Stand3ExpPnt", 0);

	}

	public static float GetStand3Earning() {
		return myPref.getFloat("Stand3Earning", 0);

	}

	public static void SetStand3Days(int t) {
		myprefEdit.putInt("Stand3Days", GetStand3Days() + t);

	}

	public static void SetStand3ExpPnt(float t) {
		myprefEdit.putFloat("Stand3ExpPnt", GetStand3ExpPnt() + t);

	}

	public static void SetStand3Earning(float t) {
		myprefEdit.putFloat("Stand3Earning", GetStand3Earning() + t);

	}

	public static void SetLastDate(String S) {
		myprefEdit.putString("LastDate", S);

	}

	public static String getLastDate() {
		// Returns the text "Null", not a null reference, when no date is stored.
		return myPref.getString("LastDate", "Null");

	}

	public static float getExpViaRent() {
		return myPref.getFloat("TotalExpViaRent", 0);
	}

	public static void setExpViaRent(float x) {
		myprefEdit.putFloat("TotalExpViaRent", getExpViaRent() + x);

	}

	public static float getEarViaRent() {
		return myPref.getFloat("TotalEarViaRent", 0);
	}

	public static void setEarViaRent(float x) {
		myprefEdit.putFloat("TotalEarViaRent", getEarViaRent() + x);

	}

	public static void SetStand1Rented(boolean x) {
		myprefEdit.putBoolean("isStand1Rented", x);
	}

	public static boolean GetStand1Rented() {
		return myPref.getBoolean("isStand1Rented", false);

	}

	public static void SetStand2Rented(boolean x) {
		myprefEdit.putBoolean("isStand2Rented", x);
	}

	public static boolean GetStand2Rented() {
		return myPref.getBoolean("isStand2Rented", false);

	}

	public static void SetStand3Rented(boolean x) {
		myprefEdit.putBoolean("isStand3Rented", x);
	}

	public static boolean GetStand3Rented() {
		return myPref.getBoolean("isStand3Rented", false);

	}

	public static boolean isE1Hired() {
		return myPref.getBoolean("E1Hired", false);
	}

	public static void setE1Hired(boolean x) {
		myprefEdit.putBoolean("E1Hired", x);
	}

	public static boolean isE2Hired() {
		return myPref.getBoolean("E2Hired", false);
	}

	public static void setE2Hired(boolean x) {
		myprefEdit.putBoolean("E2Hired", x);
	}

	public static boolean isE3Hired() {
		return myPref.getBoolean("E3Hired", false);
	}

	public static void setE3Hired(boolean x) {
		myprefEdit.putBoolean("E3Hired", x);
	}

	public static void setE1Hiredfor(String Stand) {
		myprefEdit.putString("E1Hiredfor", Stand);
	}

	public static String getE1Hiredfor() {
		return myPref.getString("E1Hiredfor", "");
	}

	public static void setE2Hiredfor(String Stand) {
		myprefEdit.putString("E2Hiredfor", Stand);
	}

	public static String getE2Hiredfor() {
		return myPref.getString("E2Hiredfor", "");
	}

	public static void setE3Hiredfor(String Stand) {
		myprefEdit.putString("E3Hiredfor", Stand);
	}

	public static String getE3Hiredfor() {
		// Reopens the same prefs file and makes a new shared editor on each call before reading.
		myPref = myCxt.getSharedPreferences("R.values.prefs", MODE_PRIVATE);
		myprefEdit = myPref.edit();
		return myPref.getString("E3Hiredfor", "");
	}

	/**
	 * Opens prefs lazily through myCxt if initializeMyPrefs has not run; myCxt must be set by
	 * then.
	 */
	public static boolean isPlayedOnce() {
		
		if(myPref==null)
		{
			myPref = myCxt.getSharedPreferences("R.values.prefs", MODE_PRIVATE);
			myprefEdit = myPref.edit();
		}
		return myPref.getBoolean("isPlayedOnce", false);
	}

	public static void setisPlayedOnce() {
		// Commits at once.
		myprefEdit.putBoolean("isPlayedOnce", true).commit();
	}

	/**
	 * Counts onResume calls. From the second call on, it asks for dialog 100, which onCreateDialog
	 * maps to no dialog. The try makes sure super.onResume runs in either case.
	 */
	private int Resume_Counter = 0;

	@Override
	public void onResume() {

		try {

			if (Resume_Counter > 0) {
				showDialog(100);

			}
			Resume_Counter++;
			super.onResume();

		} catch (Exception e) {
			Log.d("Points", " Error in Resume " + Resume_Counter);

			super.onResume();
		}

		TenlogixAds.onResume(this);

	}

	@Override
	public void onPause() {
		
		
		super.onPause();

		TenlogixAds.onPause(this);

	}

	@Override
	protected int getLayoutID() {
		return R.layout.gamegl;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * getNetworkInfo returns null for a network type the device lacks; the resulting exception
	 * lands in the catch and gives false. States other than those checked also leave the result
	 * false.
	 */
	public boolean isInternetOn() {
		boolean test = false;
		try {

			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

			// Here if condition check for wifi and mobile network is
			// available
			// or not.
			// If anyone of them is available or connected then it will
			// return true, otherwise false;

			if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED
					|| connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING
					|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING
					|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
				test = true;
			} else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED
					|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
				test = false;
			}
		} catch (Exception e) {
			test = false;
		}
		return test;
	}

	/**
	 * super.onCreate must come first because it sets the layout from getLayoutID, where the ad
	 * container is looked up. The ads library is enabled and initialized before it is attached to
	 * that container.
	 */
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		TenlogixAds.enableAds(true, true, true, true, true, true, false, true);

		TenlogixAds.initTenlogixAds(getApplicationContext(), "Tenlogix", false, TenlogixAds.ScreenOrientation_LandScape);

		ad = findViewById(R.id.adslayout);

		TenlogixAds.onCreate(this, ad, AdPlace, null);
	}

	/*************************************************
	 * Billing
	 ***************************************************/

	protected Dialog onCreateDialog(int id) {
		// Called by the platform for showDialog ids; unknown ids return null.
		Dialog dialog;
		switch (id) {
		case DIALOG_CANNOT_CONNECT_ID:
			dialog = createDialog(R.string.cannot_connect_title, R.string.cannot_connect_message);
			break;
		case DIALOG_BILLING_NOT_SUPPORTED_ID:
			dialog = createDialog(R.string.billing_not_supported_title, R.string.billing_not_supported_message);
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Replaces the language and/or country of the device into the given string.
	 * The pattern "%lang%" will be replaced by the device's language code and
	 * the pattern "%region%" will be replaced with the device's country code.
	 * 
	 * @param str
	 *            the string to replace the language/country within
	 * @return the string with replacements
	 */
	private String replaceLanguageAndRegion(String str) {
		// Example: with locale en_US, "x-%lang%-%region%" becomes "x-en-us". Strings without
		// either pattern come back unchanged.
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}

	/**
	 * Creates a dialog. Also adds a button that opens the help page in a
	 * browser.
	 * 
	 * @param titleId
	 *            the resource id for the dialog's title
	 * @param messageId
	 *            the resource id for the dialog's message
	 * @return the dialog
	 */
	private Dialog createDialog(int titleId, int messageId) {
		String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
		Log.i(TAG, helpUrl);
		final Uri helpUri = Uri.parse(helpUrl);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so only its buttons close it. OK just dismisses, and Learn more opens
		// the help address in a browser.
		builder.setTitle(titleId).setIcon(android.R.drawable.stat_sys_warning).setMessage(messageId)
				.setCancelable(false).setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
						startActivity(intent);
					}
				});
		return builder.create();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The observer gets billing responses only while registered; onStop removes it.
		ResponseHandler.register(mDungeonsPurchaseObserver);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ResponseHandler.unregister(mDungeonsPurchaseObserver);
	}

	@Override
	protected void onDestroy() {
		// Any failure to unbind is printed and teardown continues, so super.onDestroy and the ad
		// cleanup still run.
		try {
			mBillingService.unbind();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
		TenlogixAds.dismissAll();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Gets billing callbacks on the handler passed in, mHandler2. Only unsupported billing and
	 * completed purchases reach the user; other outcomes are just logged.
	 */
	private class DungeonsPurchaseObserver extends PurchaseObserver {

		public DungeonsPurchaseObserver(Handler handler) {
			super(SplashScreen.this, handler);
		}

		@Override
		public void onBillingSupported(boolean supported) {

			Log.i(TAG, "supported: " + supported);
			if (!supported) {
				SplashScreen.this.showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
			}
		}

		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity, long purchaseTime,
				String developerPayload) {

			Log.i(TAG, "onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);

			// Only the PURCHASED state shows a toast; other states are logged.
			if (purchaseState == Consts.PurchaseState.PURCHASED) {
				Toast.makeText(SplashScreen.this.getApplicationContext(), "Your purchase is successful. Check your statistics.",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onRequestPurchaseResponse(VMService.RequestPurchase request, Consts.ResponseCode responseCode) {
			Log.i(TAG, request.mProductId + ": " + responseCode);
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.i(TAG, "purchase was successfully sent to server");

			} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
				Log.i(TAG, "user canceled purchase");
			} else {
				Log.i(TAG, "purchase failed");
			}
		}

		@Override
		public void onRestoreTransactionsResponse(VMService.RestoreTransactions request, Consts.ResponseCode responseCode) {
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.i(TAG, "completed RestoreTransactions request");

				// Update the shared preferences so that we don't perform
				// a RestoreTransactions again.
				SharedPreferences prefs = SplashScreen.this.getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean(DB_INITIALIZED, true);
				edit.commit();
			} else {
				Log.i(TAG, "RestoreTransactions error: " + responseCode);
			}
		}
	}

	/**
	 * Builds the shared unlock dialog once using myCxt, and DialogHandler later replaces its title
	 * and message. Go to Store calls ScnManager, so the scenes must be initialized before that
	 * button is used; Not Now just dismisses.
	 */
	static void MakeDialogs() {
		DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				UnlockDialog.dismiss();

			}
		};
		AlertDialog.Builder Temp = new AlertDialog.Builder(myCxt);
		Temp.setMessage("This Item is Locked. Go to store to Unlock this item.").setTitle("Unlock Toppings")
				.setCancelable(false).setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Go to Store", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						ScnManager.SetInapp();
					}
				}).setNegativeButton("Not Now", clickListener);
		UnlockDialog = Temp.create();

	}

}
