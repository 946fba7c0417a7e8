package com.ralmero.dessertdashfree;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chartboost.sdk.Chartboost;
import com.alrovan.CustomerPool;
import com.ralmero.dynamicads.TenlogixAds;
import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity for this game mode, hosting the engine scene inside a layout that also holds an ad
 * banner and its close button.
 */
public class GamePlay2 extends LayoutGameActivity {
	Context myCxt;

	private Font mFont, mFont2, mFont3;
	private BitmapTextureAtlas mFontTexture, mFontTexture2, mFontTexture3;

	private int CAMERA_HEIGHT;
	private int CAMERA_WIDTH;
	private Camera mCamera;
	Scene MyScene;
	Sprite bg, combg, TopBar, Stand, Umbrella, Good,
			Poor, Excellent, ChallngeWon, ChallengeLost, Average,
			Sun, NewAch, notAvaiable,
			NewCity, top1, top2, top3, top4, top5, ClickHere, Dealtext,nightBG,bg2,nightBG2,
			PauseBG, YesNoBg, Unlock;
	int AverageInt, Exint, GoodInt, PoorInt;
	static Entity TrayCakeLayer;
	static Entity TrayCreamLayer;
	static Entity TrayIceCreamLayer;
	static Entity TrayToppingLayer;
	Entity CakeLayer;
	Entity CreamLayer;
	Entity IceCreamLayer;
	Entity ToppingLayer;
	Entity SunLayar;
	Entity CommentLayer;
	Entity DealLayer, DealLayerCream, DealLayerCup, DealLayerIce, DealLayerTop;
	Entity OrderLayer;
	Entity levelClearLayer;
	Entity YesNoLayer;
	private Entity CustomerLayer;

	/**
	 * Text showing experience points, Score Points, Current Serving, Time Text
	 */
	private ChangeableText EandExp, OrderMissed_Text, OrderCompleted_Text,
			Earnings_Text, Experience_Text, TipText, Time_Text;

	public int myTextureCount;
	AnimatedSprite Cups, Creams, Deliver, Trash, Sound,
			PSound, PMainMenu,
			Music, pMusic, Resume, Pause,
			SmileyMain, TodaysDeal, IceCream, DealMade,
			Topping, YesNoNobtn, YesNoYesBtn;
	private AnimatedSprite SubmitScore, PlayAgain, MainMenu, MoreFromDev;
	TiledTextureRegion CupsR, TimeR, CreamsR, DeliverR, TrashR, PauseR,
			SoundR, MusicR, PSoundR, PMainMenuR,
			SmileyMainR, SmileyR,
			TodaysDealR, pMusicR, IceCreamR, DealMadeR, ResumeR, ToppingR,
			YesNoNobtnR, YesNoYesBtnR;
	private TiledTextureRegion SubmitScoreR, PlayAgainR, MainMenuR, MoreFromDevR;
	BitmapTextureAtlas mBitmapTextureAtlas;
	BitmapTextureAtlas CupsT, TimeT, CreamsT, DeliverT, TrashT, PauseT,
			AverageT, SoundT,
			combgT, PauseBGT, GoodT, PoorT, ExcellentT, SunT,
			NewAchT, notAvaiableT, NewCityT, bgT, bg2T, UmbrellaT, TopBarT, top1T,
			top2T, top3T, top4T, top5T, StandT, DealtextT, nightBGT,nightBGT2,
			DealBoxT, OrderBoxT, ChallngeWonT,
			ChallengeLostT, IceCreamT, ToppingT, ice1T, ice2T, ice3T, ice4T,
			ice5T, top12T, top22T, top32T, top42T, top52T, twoupT, PMainMenuT,
			PSoundT, MusicT, pMusicT, SmileyT, ResumeT, SmileyMainT, TodaysDealT,
			DealMadeT, DailyDealTextT, YesNoBgT, YesNoNobtnT, YesNoYesBtnT,
			LoadingT, pl12T, pl15T, pl22T;
	private BitmapTextureAtlas SubmitScoreT, PlayAgainT, MainMenuT, MoreFromDevT;
	TextureRegion UmbrellaR, combgR, mParticleTextureRegion, bgR, bg2R,
			TopBarR, top1R, top2R, top3R, top4R, top5R, StandR, DealtextR,
			nightBGR,nightBGR2, DealBoxR, ClickHereR, OrderBoxR, ChallngeWonR,
			ChallengeLostR, GoodR, PoorR, ExcellentR, SunR, NewAchR,
			notAvaiableR, NewCityR, UnlockR, tenupR, twoupR, fivedownR,
			fiveupR, ice1R, ice2R, ice3R, ice4R, ice5R, top12R, top22R, top32R,
			top42R, top52R, pl12R, pl17R, pl22R,LoadingR, PauseBGR,
			DailyDealTextR, YesNoBgR;

	Sprite Loading;
	Scene LoadingScene;

	DailyDeals myDailyDeal;
	private int randomCust;
	private int tempSeconds;
	Random RandommNumber;

	ArrayList<TextureRegion> IceCreamRegions, ToppingRegions,
			CakeRegions, CreamRegions;

	int seconds;
	int pause_seconds;
	int temp_seconds;
	long pause_start_time;
	ArrayList<Customer> Customers;

	private boolean TouchRegistered,  game_over,isChallnge;
	private int TargetExp;
	private boolean ChallengeCompleted;

	Boolean NewAchFlag;
	float CustomerX, CustomerY, ToppingOrderX, ToppingOrderY, CakeOrderX,
			CakeOrderY, CreamOrderX, CreamOrderY, IceCreamX, IceCreamY,
			DealBoxX, DealBoxY, CommentX, CommentY;
	private float ScoreUPX, ScoreUPY;

	Sound WonSound;
	PathModifier smilyPathModifier;

	boolean isPartialOrder;
	Music bg_sound;
	private boolean isPaused;
	ParticleSystem particleSystem;

	boolean newachvisibilityflag, ClickHereNotSet;
	private boolean firstTime = true;
	/**
	 * Captured when the activity object is constructed, before onCreate runs.
	 */
	long starts = System.currentTimeMillis();
	long pause_mili_secs = 0L;
	int caller = 2;
	Sound buttonClick;
	
	long miliseconds;
	int minutes;

	private Chartboost _cb;
	private FrameLayout adLayout;
	
	// Slider
	BitmapTextureAtlas fiveupT, fivedownT, tenupT;
	float unlockScale = 1;
	float nightalpha, nightalpha2;
	
	boolean Dialog_showing;
    private int Loss;
    int orders_completed, orders_missed;
    int orders_generated = 0;
    int resume_counter;
    ImageView adcrossingbtn;
    Handler delayHandler;
      private ChangeableText EndEarn,EndOrderComplete,EndLoss,EndOrderMissed,EndSatis;
      AlertDialog GotoStoreDialog, SureDialog, UnlockDialog;
      /**
       * Placement name passed to TenlogixAds.onCreate for this screen.
       */
      String AdPlace = "GamePlay2";

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// When the intent carries no extras, getExtras() returns null and the exception is
		// swallowed, so TargetExp stays 0 and isChallnge stays false.
		try {
			TargetExp = getIntent().getExtras().getInt("exp");
			isChallnge=getIntent().getExtras().getBoolean("ischl");
		} catch (Exception e) {
			
		}
		
		adLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn=(ImageView)findViewById(R.id.adcrossingbtn);
		delayHandler = new Handler();
		
		// Hides the ad banner for 30 seconds when its close button is tapped
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				adcrossingbtn.setVisibility(View.INVISIBLE);
				adLayout.setVisibility(View.INVISIBLE);
				
				// Each tap queues its own restore, so after several taps the banner reappears 30 s
				// after the first of them, not the last.
				delayHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						adcrossingbtn.setVisibility(View.VISIBLE);
						adLayout.setVisibility(View.VISIBLE);
						
					}
				}, 30000);
				
			}
		});

		TenlogixAds.onCreate(this, adLayout, AdPlace,adcrossingbtn);
		
		// The close button's visibility is set once, from the connection state at creation.
		if (TenlogixAds.isInternetOn())
			adcrossingbtn.setVisibility(View.VISIBLE);
		else
			adcrossingbtn.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onResume() {
		super.onResume();
		
		TenlogixAds.onResume(this);
		
		// The first onResume follows onCreate with the counter at 0, so no dialog appears on
		// launch; every later resume shows dialog 100 and sets Dialog_showing.
		if(resume_counter >0){
			showDialog(100);
		
			Dialog_showing = true;
		}
		resume_counter++;
	}

	@Override
	public void onPause() {
		super.onPause();
		
		TenlogixAds.onPause(this);
			
		
		try { 
			
			// Any exception here is ignored, for example a NullPointerException if onPause runs
			// while bg_sound is still unassigned.
			bg_sound.pause();
			
		} catch (Exception e) {
		}
		

	}

	Handler chlHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A what of 0, or any value other than 2 or 3, shows no dialog and only reaches the
			// base handler.
			if (msg.what != 0)
				if (msg.what == 2) {
					Log.d("Tut", "Yes");
					// Paused() runs before either dialog is shown, and both dialogs read the
					// current Settings.IceCreamUnlockValue at the time the message arrives.
					Paused();
					SureDialog.setMessage("It will cost you "
							+ Settings.IceCreamUnlockValue
							+ " Exp Points. Are you sure?");
					SureDialog.show();
					

				} else if (msg.what == 3) {
					Log.d("Tut", "No");
					Paused();
					UnlockDialog.setMessage("Cost: "
							+ Settings.IceCreamUnlockValue
							+ " Exp Points\nCurrent Exp Points: "
							+ SplashScreen.getExpPoint()
							+ "\nGoto Store to get Exp Points.");
					UnlockDialog.show();
				}
			super.handleMessage(msg);
		}
	};
	
	boolean isLoaded=false;

	Sound AvgSound,PoorS,GoodS,ExcSound;
	private Sound LevelClearSound, WrongOrderSound, CompleteSound;
	Sound LostSound;

	float SmileyMainS = 1;
	boolean isSmileyIncreasing;

	float earnings, ExpPoints;

	float NewAchSize = .5f;

	// To draw path for the various effects
	private PathModifier SunPathModifier;
	private PathModifier.Path SunPath;
	PathModifier.Path SmileyPath;

	boolean isGrowing;

	ArrayList<BitmapTextureAtlas> myTextures;

	TextureRegion AverageR;
	
	/**
	 * Two frame durations of 80 ms each, 160 ms per animation cycle.
	 */
	long []animArray = { 80, 80 };

	/**
	 * This is for the daily Deals
	 */
	CupCakeOrder CakeOrder;

	Entity Tray, PauseLayer;
	private Entity FontLayer, ScoreUpLayer;
	AnimatedSprite Smiley;

	private Sound trashSound;
	Sprite Cake1, Cake2, Cake3, Cake4, Cake5;
	boolean deal_Set = false;
	int DealQty = 2;
	BitmapTextureAtlas Cake1T, Cake2T, Cake3T, Cake4T, Cake5T;
	TextureRegion Cake1R, Cake2R, Cake3R, Cake4R, Cake5R;
	Sprite Cream1, Cream2, Cream3, Cream4, Cream5, ice1, ice2, ice3,
			ice4, ice5;
	BitmapTextureAtlas Cream1T, Cream2T, Cream3T, Cream4T, Cream5T;
	TextureRegion Cream1R, Cream2R, Cream3R, Cream4R, Cream5R;
 CustomerPool CustomersPool, CustomersPool2, CustomersPool3,
			CustomersPool4, CustomersPool5;

	BitmapTextureAtlas Cus1T, Cus2T, Cus3T, Cus4T, Cus5T;
	TiledTextureRegion Cus1R, Cus2R, Cus3R, Cus4R, Cus5R;
	private float notavailablealpha = 0;
	BitmapTextureAtlas BeavrageT;
	Handler AispushHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				int x = SplashScreen.getNextNumber();
				// Both the even and the odd branch make the same call.
				if (x % 2 == 0) {
					CallPlayhaven();
				} else
					CallPlayhaven();

			}

		}
	};

}
