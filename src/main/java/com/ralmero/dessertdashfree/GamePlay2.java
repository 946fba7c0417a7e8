/*
 * Runs one play day of a dessert-stand game as an AndEngine activity. A loading scene shows first;
 * on its first update, loadRes builds every texture, sound, sprite and touch handler, and the game
 * scene replaces it once all atlases report loaded. A day opens with a daily-deal step where
 * ingredient taps go to the deal board, until DealMade accepts a cake and sets deal_Set; taps then
 * go to the CupCakeOrder tray, and the sun and clock start. A per-frame update handler adds
 * customers from five pools, gives the front one an order, removes served or missed ones, fades in
 * night, and ends the day through setEnd, which stores totals in SplashScreen. Touch handlers run
 * on the update thread, so dialogs are raised through Handlers.
 */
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
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import java.io.IOException;
import javax.microedition.khronos.opengles.GL10;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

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
	/**
	 * Rating counts for the current day, raised by Deliver for each rated delivery. SetAvegSmiley
	 * reads them to pick the face on SmileyMain, and setEnd stores them and sets them back to
	 * zero.
	 */
	int AverageInt, Exint, GoodInt, PoorInt;
	/**
	 * The tray layers are static, so every instance of this activity shares them, and each run of
	 * loadRes replaces them with new entities. They hold the pieces CupCakeOrder places for the
	 * current order, and Trash and resetScene empty them.
	 */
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

	/**
	 * Number of atlases in myTextures found loaded to hardware during the last loading check in
	 * onLoadScene. The game scene is shown only when it equals the list size.
	 */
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
			ice5T, top12T, top22T, top32T, top42T, top52T, averageUpT, PMainMenuT,
			PSoundT, MusicT, pMusicT, SmileyT, ResumeT, SmileyMainT, TodaysDealT,
			DealMadeT, DailyDealTextT, YesNoBgT, YesNoNobtnT, YesNoYesBtnT,
			LoadingT, pl12T, pl15T, pl22T;
	private BitmapTextureAtlas SubmitScoreT, PlayAgainT, MainMenuT, MoreFromDevT;
	TextureRegion UmbrellaR, combgR, mParticleTextureRegion, bgR, bg2R,
			TopBarR, top1R, top2R, top3R, top4R, top5R, StandR, DealtextR,
			nightBGR,nightBGR2, DealBoxR, ClickHereR, OrderBoxR, ChallngeWonR,
			ChallengeLostR, GoodR, PoorR, ExcellentR, SunR, NewAchR,
			notAvaiableR, NewCityR, UnlockR, excellentUpR, averageUpR, trashDownR,
			goodUpR, ice1R, ice2R, ice3R, ice4R, ice5R, top12R, top22R, top32R,
			top42R, top52R, pl12R, pl15R, pl17R, pl22R,LoadingR, PauseBGR,
			DailyDealTextR, YesNoBgR;

	Sprite Loading;
	Scene LoadingScene;

	DailyDeals myDailyDeal;
	/**
	 * Which of the five customer pools Add_Cutomer draws from next, cycling 0 to 4 and back to 0.
	 */
	private int nextCustomerPool;
	/**
	 * The value of seconds at the last night-fade step, so the fade advances at most once per new
	 * second.
	 */
	private int tempSeconds;
	Random RandommNumber;

	ArrayList<TextureRegion> IceCreamRegions, ToppingRegions,
			CakeRegions, CreamRegions;

	/**
	 * seconds and minutes are derived each frame from the day clock. temp_seconds remembers the
	 * second at which a customer was last added, so one second cannot add two customers.
	 */
	int seconds;
	int pause_seconds;
	int temp_seconds;
	/**
	 * Wall-clock time when the current pause began. Resume adds the time since then to
	 * pause_mili_secs.
	 */
	long pause_start_time;
	ArrayList<Customer> Customers;

	/**
	 * TouchRegistered marks that the end of the day has already been handled, so that block runs
	 * once. game_over holds from that moment until the end screen is shown about three seconds
	 * later. isChallnge comes from the launching intent.
	 */
	private boolean TouchRegistered,  game_over,isChallnge;
	/**
	 * Experience target read from the intent extras. The challenge counts as won when the day's
	 * ExpPoints exceed it strictly.
	 */
	private int TargetExp;
	private boolean ChallengeCompleted;

	Boolean NewAchFlag;
	float CustomerX, CustomerY, ToppingOrderX, ToppingOrderY, CakeOrderX,
			CakeOrderY, CreamOrderX, CreamOrderY, IceCreamX, IceCreamY,
			DealBoxX, DealBoxY, CommentX, CommentY;
	private float ScoreUPX, ScoreUPY;

	Sound WonSound;
	PathModifier smilyPathModifier;

	/**
	 * True when the stored experience reaches the ice-cream unlock value while ice cream is still
	 * locked. The update handler recomputes it every frame, and it is passed to
	 * CupCakeOrder.OrderCompleted and decides Deliver's rating.
	 */
	boolean isPartialOrder;
	Music bg_sound;
	private boolean isPaused;
	ParticleSystem particleSystem;

	/**
	 * newachvisibilityflag is set by setEnd when an achievement level is gained. ClickHereShown
	 * makes the unlock hint appear at most once per activity.
	 */
	boolean newachvisibilityflag, ClickHereShown;
	private boolean firstTime = true;
	/**
	 * Base time for the day clock in milliseconds. Elapsed play time is now minus starts minus
	 * pause_mili_secs, so both must be reset together.
	 */
	long starts = System.currentTimeMillis();
	long pause_mili_secs = 0L;
	/**
	 * Passed unchanged to CupCakeOrder, DailyDeals, the customers' SetParams and
	 * CupCakeOrder.addIceCream.
	 */
	int caller = 2;
	Sound buttonClick;
	
	long miliseconds;
	int minutes;

	private Chartboost _cb;
	private FrameLayout adLayout;
	
	// Slider
	BitmapTextureAtlas goodUpT, trashDownT, excellentUpT;
	/**
	 * Current scale of the pulsing unlock badge and its hint, kept between about 0.8 and 1.2 by
	 * Unlock's update.
	 */
	float unlockScale = 1;
	/**
	 * Opacity of the two night overlays. nightalpha fills first, then nightalpha2; once
	 * nightalpha2 is past 1, no more customers arrive and the day ends when the queue is empty.
	 */
	float nightalpha, nightalpha2;
	
	boolean Dialog_showing;
    /**
     * Money lost to trashing in this day, in the same dollar units as earnings. setEnd subtracts
     * it from earnings before storing.
     */
    private int Loss;
    int orders_completed, orders_missed;
    /**
     * Orders made so far this day. Every fifth one becomes a daily-deal order while DealQty lasts.
     */
    int orders_generated = 0;
    /**
     * Counts onResume calls. The first one, at launch, shows no dialog.
     */
    int resume_counter;
    ImageView adcrossingbtn;
    Handler delayHandler;
      private ChangeableText EndEarn,EndOrderComplete,EndLoss,EndOrderMissed,EndSatis;
      AlertDialog GotoStoreDialog, SureDialog, UnlockDialog;
      /**
       * Placement name passed to every ad call from this activity.
       */
      String AdPlace = "GamePlay2";

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		try {
			TargetExp = getIntent().getExtras().getInt("exp");
			isChallnge=getIntent().getExtras().getBoolean("ischl");
		} catch (Exception e) {
			
		}
		
		// These views come from the layout named by getLayoutID, which the superclass sets in
		// super.onCreate, so the lookups must follow that call.
		adLayout = findViewById(R.id.adslayout);
		adcrossingbtn=findViewById(R.id.adcrossingbtn);
		delayHandler = new Handler();
		
		// Hides the ad banner for 30 seconds when its close button is tapped
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				adcrossingbtn.setVisibility(View.INVISIBLE);
				adLayout.setVisibility(View.INVISIBLE);
				
				// The delayed task brings the banner and its close button back after 30000 ms.
				// Each tap posts a new task, so two taps within that time give two restores.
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
		
		// The close button is shown only when the ad helper reports a network connection;
		// otherwise there is no banner to close.
		if (TenlogixAds.isInternetOn())
			adcrossingbtn.setVisibility(View.VISIBLE);
		else
			adcrossingbtn.setVisibility(View.INVISIBLE);

	}

	/**
	 * Every resume after the first one shows dialog 100 and records that a dialog is up. The
	 * counter rises after the check, so the launch resume is skipped.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		TenlogixAds.onResume(this);
		
		if(resume_counter >0){
			showDialog(100);
		
			Dialog_showing = true;
		}
		resume_counter++;
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// bg_sound is null until loadRes has run, or if its asset failed to load; the empty catch
		// absorbs the exception that pause would then throw.
		TenlogixAds.onPause(this);
			
		
		try { 
			
			bg_sound.pause();
			
		} catch (Exception e) {
		}
		

	}

	/**
	 * Runs on the main thread because it is created while the activity is built, so dialogs can be
	 * shown here even though touch handlers run on the update thread. Message 2 asks to confirm
	 * spending experience on ice cream, and message 3 explains the cost when experience is short.
	 * Both first call Paused so customer timers and the sun stop while the dialog is open, and the
	 * dialog buttons call Resume.
	 */
	Handler chlHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != 0)
				if (msg.what == 2) {
					Log.d("Tut", "Yes");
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
	/**
	 * Message 0 shows an interstitial ad through CallPlayhaven, posted here from update-thread
	 * code so the ad call runs on the main thread. Other message values do nothing here.
	 */
	Handler AispushHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				if (SplashScreen.getNextNumber() % 2 == 0) {
					CallPlayhaven();
				} else
					CallPlayhaven();

			}

		}
	};

	
	/**
	 * Loads the textures, fonts and sounds of the play screen and builds its sprites,
	 * touch handlers, texts and particle effect.
	 */
	public void loadRes()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		MusicFactory.setAssetBasePath("mfx/");
		// Every atlas built by the get_sprite helpers is added here. The loop at the end of this
		// method loads them, and onLoadScene waits until each is loaded to hardware.
		myTextures = new ArrayList<>();
		ToppingRegions = new ArrayList<>();
		
		// Snow particle image, loaded with DEFAULT texture options. The boolean argument only
		// selects that overload, and its value is not read.
		mParticleTextureRegion = get_sprite(mBitmapTextureAtlas,64,64,"snow.png",true);
		
		// The two-argument-size overload loads its atlas into the texture manager at once, unlike
		// the helpers that take an atlas field.
		UnlockR = get_sprite(128, 64, "unlock.png");
		
		ClickHereR = get_sprite(128, 64, "clickhere.png");
		ClickHere = new Sprite(0,0,ClickHereR);
		ClickHere.setVisible(false);
		// Each frame the badge is visible only while ice cream is locked and the stored experience
		// covers the unlock cost. The first frame it turns visible, it hides the click-here hint
		// so both are not shown together.
		Unlock = new Sprite(0, 0, UnlockR)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				
				if(!Prefs.getIceCream())
				{
				if(SplashScreen.getExpPoint()>=Settings.IceCreamUnlockValue)
				{
					if(!this.isVisible())
					{
						this.setVisible(true);
						ClickHere.setVisible(false);
					}
				}
				else
					this.setVisible(false);}
				else
				{
					this.setVisible(false);
				}
				
				// pulse the unlock badge between 0.8 and 1.2
				if(isGrowing)
				{
					// With steps of 0.01 per frame, the scale goes from 0.8 to just over 1.2 in
					// about 40 frames and back down in about 40 more.
					unlockScale+=0.01;
				}
				else
					unlockScale-=0.01;
				
				if(unlockScale>1.2)
				{
					isGrowing = false;
				}
				else if(unlockScale<=0.8)
				{
					isGrowing = true;
				}
				
				this.setScale(unlockScale);
				// The hint shares the badge's scale and position, so the two pulse as one image.
				ClickHere.setScale(unlockScale);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		//--------------------------------------Topping Regions --------------------------------------------------\\
		top1R = get_sprite(top1T,128, 128,"paris/top1.png");
		top2R = get_sprite(top2T,128, 128,"paris/top2.png");
		top3R = get_sprite(top3T,128, 128,"paris/top3.png");
		top4R = get_sprite(top4T,128, 128,"paris/top4.png");
		top5R = get_sprite(top5T,128, 128,"paris/top5.png");
	
		
		//--------------------------------------Topping Regions --------------------------------------------------\\
		
		top12R = get_sprite(top12T,128, 128,"paris/top12.png");
		top22R = get_sprite(top22T,128, 128,"paris/top22.png");
		top32R = get_sprite(top32T,128, 128,"paris/top32.png");
		top42R = get_sprite(top42T,128, 128,"paris/top42.png");
		top52R = get_sprite(top52T,128, 128,"paris/top52.png");
		
		
		// Index 0 and the last two entries are null, meaning no topping. MakeOrder draws
		// nextInt(size - 1), which is 0 to 6 for this list of 8, so 2 of the 7 possible picks give
		// an order without a topping.
		ToppingRegions.add(null);
		ToppingRegions.add(top12R);
		ToppingRegions.add(top22R);
		ToppingRegions.add(top32R);
		ToppingRegions.add(top42R);
		ToppingRegions.add(top52R);
		ToppingRegions.add(null);
		ToppingRegions.add(null);
		//--------------------------------------Topping--------------------------------------------------\\
		
		top1 = new Sprite(0,0,top1R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addTopping(1);
						
				}
				
				
				return true;
			}
		};
		
		top2 = new Sprite(0,0,top2R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}


						addTopping(2);
						
				}
				
				
				return true;
			}
		};
		
		top3 = new Sprite(0,0,top3R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}


						addTopping(3);
						
				}
				
				
				return true;
			}
		};
		
		top4 = new Sprite(0,0,top4R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addTopping(4);
						
				}
				
				
				return true;
			}
		};
		
		top5 = new Sprite(0,0,top5R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addTopping(5);
						
				}
				
				
				return true;
			}
		};

		// Both smileys use the same four-tile sheet. Deliver and SetAvegSmiley use tile 0 for
		// excellent, 1 for good, 2 for average and 3 for poor.
		SmileyR = get_animatd_sprite(SmileyT,256, 64 , 4, 1,"smily.png");
		SmileyMainR = get_animatd_sprite(SmileyMainT,256, 64 , 4, 1,"smily.png");
		// The main smiley breathes between scale 0.9 and 1.0 by 0.002 per frame, about 50 frames
		// each way. It starts hidden and is first shown when a flying smiley lands.
		SmileyMain = new AnimatedSprite(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f*SplashScreen.CAMERA_WIDTH, SmileyMainR)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				
				if(SmileyMainS >=1)
				{
					isSmileyIncreasing = false;
				}
				else if(SmileyMainS <=0.9)
				{
					isSmileyIncreasing = true;
				}
				
				if(isSmileyIncreasing)
				{
					SmileyMainS+=0.002;
				}
				else
					SmileyMainS-=0.002;
				
				
				SmileyMain.setScale(SmileyMainS);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		SmileyMain.setVisible(false);
		Smiley = new AnimatedSprite(0, 0, SmileyR);
		
		// The flight path has three points and ends at SmileyMain's position, so the flying face
		// lands on the main one.
		SmileyPath = new PathModifier.Path(3).to(0.5533f * SplashScreen.CAMERA_WIDTH, 0.1033f*SplashScreen.CAMERA_WIDTH).to(0.5933f * SplashScreen.CAMERA_WIDTH, 0.2633f*SplashScreen.CAMERA_WIDTH).to(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f*SplashScreen.CAMERA_WIDTH);
		Smiley.setVisible(false);
		// This one modifier is reused for every delivery. Deliver takes it off Smiley and resets it
		// before registering it again, so a delivery during a flight starts the flight over.
		smilyPathModifier = new PathModifier(150, SmileyPath, new PathModifier.IPathModifierListener() {
			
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
			
			// On landing, the flying face is hidden and its modifier reset, then SmileyMain is
			// updated from the rating counts. SmileyMain is made visible here if it was still
			// hidden from its first use.
			@Override
			public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
				Smiley.unregisterEntityModifier(smilyPathModifier);
				Smiley.setVisible(false);
				smilyPathModifier.reset();
				SetAvegSmiley();
				
				if(!SmileyMain.isVisible())
					SmileyMain.setVisible(true);
			}
		});
		
		SoundR = get_animatd_sprite(SoundT,256, 128 , 2, 1,"sounds.png");
		MusicR = get_animatd_sprite(MusicT,256, 128 , 2, 1,"music.png");
		
		// Works only while the pause screen is visible, since that is where the button is drawn.
		// Tile 0 means on and tile 1 means off. The choice is written to Settings and to
		// SplashScreen, then committed, so it persists past this day.
		Sound = new AnimatedSprite(0, 0, SoundR)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		

					if(PauseLayer.isVisible())
					{
						

						// The click is played only after sounds are turned back on. When switching
						// them off there is no click.
						if(Settings.sounds)
						{
							
							Settings.sounds = false;
							SplashScreen.setSounds(false);
							this.setCurrentTileIndex(1);
						}
						else
						{
							Settings.sounds = true;
							SplashScreen.setSounds(true);
							this.setCurrentTileIndex(0);
							if(Settings.sounds)
							buttonClick.play();
						}
						
						SplashScreen.commitPref();
					}
			}
				
		    	return true;
			}
		};
		// Same pattern as the sound toggle. Turning music on restarts looping playback, and the
		// empty catches absorb the exception when bg_sound never loaded.
		Music = new AnimatedSprite(0, 0, MusicR)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		

					if(PauseLayer.isVisible())
					{
						

						if(Settings.music)
						{
							Settings.music = false;
							SplashScreen.setMusic(false);
							this.setCurrentTileIndex(1);
							try{
								bg_sound.pause();
								}catch (Exception e) {
								}
						}
						else
						{
							Settings.music = true;
							SplashScreen.setMusic(true);
							this.setCurrentTileIndex(0);
							try{
								bg_sound.setLooping(true);
								bg_sound.play();
								}catch (Exception e) {
								}
							

						}
						
						SplashScreen.commitPref();
					}
					
			}
				
		    	return true;
			}
		};


		// The four rating images sit stacked at one spot, all hidden. Deliver reveals one per
		// delivery, and the update handler hides every child when the front customer is removed.
		CommentLayer = new Entity();
		CommentX = 0.4133f * SplashScreen.CAMERA_WIDTH;
		CommentY = 0.0833f*SplashScreen.CAMERA_WIDTH;
		ExcellentR = get_sprite(ExcellentT,256, 256, "excellent.png");
		GoodR = get_sprite(GoodT,256, 256, "good.png");
		AverageR = get_sprite(AverageT,256, 256, "average.png");
		PoorR = get_sprite(PoorT,256, 256, "poor.png");
		
		Excellent = new Sprite(CommentX ,CommentY, ExcellentR);
		Good = new Sprite(CommentX ,CommentY, GoodR);
		Average = new Sprite(CommentX ,CommentY, AverageR);
		Poor = new Sprite(CommentX ,CommentY, PoorR);
		Excellent.setVisible(false);
		Good.setVisible(false);
		Average.setVisible(false); 
		Poor.setVisible(false);
		
		Excellent.setSize(0.17f* SplashScreen.CAMERA_WIDTH, 0.15f*SplashScreen.CAMERA_WIDTH);
		Good.setSize(0.17f* SplashScreen.CAMERA_WIDTH, 0.15f*SplashScreen.CAMERA_WIDTH);
		Average.setSize(0.17f* SplashScreen.CAMERA_WIDTH, 0.15f*SplashScreen.CAMERA_WIDTH);
		Poor.setSize(0.17f* SplashScreen.CAMERA_WIDTH, 0.15f*SplashScreen.CAMERA_WIDTH);

		
		
		Music.setSize(0.075f * SplashScreen.CAMERA_WIDTH, 0.1222f*SplashScreen.CAMERA_HEIGHT);
		Sound.setSize(0.075f * SplashScreen.CAMERA_WIDTH, 0.1222f*SplashScreen.CAMERA_HEIGHT);
		CommentLayer.attachChild(Excellent);
		CommentLayer.attachChild(Good);
		CommentLayer.attachChild(Average);
		CommentLayer.attachChild(Poor);
		
		Unlock.setSize(0.155f * SplashScreen.CAMERA_WIDTH, 0.1022f*SplashScreen.CAMERA_HEIGHT);
		Unlock.setPosition(0.755f * SplashScreen.CAMERA_WIDTH, 0.4522f*SplashScreen.CAMERA_HEIGHT);
		
		ClickHere.setSize(0.155f*SplashScreen.CAMERA_WIDTH, 0.1022f * SplashScreen.CAMERA_HEIGHT);
		// Copies Unlock's position, so the hint appears exactly over the unlock badge.
		ClickHere.setPosition(Unlock);
		
		
		TopBarR = get_sprite(TopBarT,1024, 32,  "topbar.png");
		
		
		//-----------------------------Cakes -----------------------------------------\\
		Cake1R = get_sprite(Cake1T,128, 128, "paris/cake1.png");
		Cake2R = get_sprite(Cake2T,128, 128,"paris/cake2.png");
		Cake3R = get_sprite(Cake3T,128, 128,"paris/cake3.png");
		Cake4R = get_sprite(Cake4T,128, 128,"paris/cake4.png");
		Cake5R = get_sprite(Cake5T,128, 128,"paris/cake5.png");
		//-----------------------------Creams -----------------------------------------\\
		Cream1R = get_sprite(Cream1T,128, 128,"paris/cream1.png");
		Cream2R = get_sprite(Cream2T,128, 128,"paris/cream2.png");
		Cream3R = get_sprite(Cream3T,128, 128,"paris/cream3.png");
		Cream4R = get_sprite(Cream4T,128, 128,"paris/cream4.png");
		Cream5R = get_sprite(Cream5T,128, 128,"paris/cream5.png");
		
		Smiley.setSize(0.04f* SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);
		SmileyMain.setSize(0.04f* SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);
		
		// Confirmation overlay for leaving to the main menu. It is attached inside PauseLayer, so
		// it can only be seen while the pause screen is shown.
		YesNoLayer = new Entity();
		//---------------------------------------Sprites ------------------------------------//
		YesNoBgR = get_sprite(YesNoBgT,1024, 1024, "ybg.jpg");
		YesNoBg = new Sprite(0, 0, YesNoBgR);
		YesNoBg.setSize( SplashScreen.CAMERA_WIDTH,  SplashScreen.CAMERA_HEIGHT);
		YesNoNobtnR = get_animatd_sprite(YesNoNobtnT,512, 128,2,1,"no.png");
		YesNoYesBtnR = get_animatd_sprite(YesNoYesBtnT,512, 128,2,1,"yehbtn.png");
		
		
		
		//-----------Yes No Buttons-------------\\
			YesNoYesBtn = new AnimatedSprite(0 , 0, YesNoYesBtnR)
			{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

					
					
					if(YesNoLayer.isVisible())
					{
				    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				    	{

				    		this.setCurrentTileIndex(1);
				    	}
				    	else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				    	{
				    		if(Settings.sounds)
							{
				    			buttonClick.play();
							
				    		this.setCurrentTileIndex(0);
							}
				    		resetScene();
				    		SplashScreen.check_rate = true;
				    		MyScene.unregisterTouchArea(PMainMenu);
							MyScene.unregisterTouchArea(Resume);
							MyScene.unregisterTouchArea(Sound);
							MyScene.unregisterTouchArea(Music);

							MyScene.unregisterTouchArea(YesNoNobtn);
							MyScene.unregisterTouchArea(YesNoYesBtn);
							YesNoLayer.setVisible(false);
							SplashScreen.ScnManager.setMainMenuScreen();
							finish();
				    	}
				}
					
					return true;}
					
			};
			
			// No hides the overlay and hands touch back to the four pause-screen buttons, removing
			// the Yes and No areas.
			YesNoNobtn = new AnimatedSprite(0 , 0, YesNoNobtnR)
			{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


					if(YesNoLayer.isVisible())
					{
				    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				    	{
				    		this.setCurrentTileIndex(1);
				    	}
				    	else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				    	{
				    		if(Settings.sounds)
							{
				    			buttonClick.play();
							}
				    		this.setCurrentTileIndex(0);
							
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
			
		YesNoYesBtn.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);
		YesNoNobtn.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);
		YesNoNobtn.setPosition(0.5835f * SplashScreen.CAMERA_WIDTH, 0.6814f*SplashScreen.CAMERA_HEIGHT);
		YesNoYesBtn.setPosition(0.3535f * SplashScreen.CAMERA_WIDTH, 0.6814f*SplashScreen.CAMERA_HEIGHT);
		
		YesNoLayer.setVisible(false);
		// NewAch and NewCity share one spot near the top right. setEnd shows at most one of them,
		// and the update handler pulses whichever is visible on the end screen.
		NewAchR = get_sprite(NewAchT,128,128,"newach.png");
		NewAch = new Sprite(0,0,NewAchR);
		
		NewAch.setSize(0.2033f * SplashScreen.CAMERA_WIDTH, 0.2033f*SplashScreen.CAMERA_WIDTH);
		NewAch.setPosition(0.7833f * SplashScreen.CAMERA_WIDTH, 0.02f*SplashScreen.CAMERA_WIDTH);
		
		NewCityR = get_sprite(NewCityT,128,128,"newcity.png");
		NewCity = new Sprite(0,0,NewCityR);
		NewCity.setSize(0.2033f * SplashScreen.CAMERA_WIDTH, 0.2033f*SplashScreen.CAMERA_WIDTH);
		NewCity.setPosition(0.7833f * SplashScreen.CAMERA_WIDTH, 0.02f*SplashScreen.CAMERA_WIDTH);
		
		NewAch.setVisible(false);
		NewCity.setVisible(false);
		
		ChallengeLostR = get_sprite(ChallengeLostT,128,128,"lost.png");
		ChallengeLost = new Sprite(0,0,ChallengeLostR);
		// The challenge badges are sized from this activity's CAMERA_WIDTH, set in onLoadEngine,
		// while the achievement badges above use SplashScreen's width.
		ChallengeLost.setSize(0.2033f * CAMERA_WIDTH, 0.2033f*CAMERA_WIDTH);
		ChallengeLost.setPosition(0.7833f *CAMERA_WIDTH, 0.02f*CAMERA_WIDTH);
		
		ChallngeWonR = get_sprite(ChallngeWonT,128,128,"won.png");
		ChallngeWon = new Sprite(0,0,ChallngeWonR);
		ChallngeWon.setSize(0.2033f * CAMERA_WIDTH, 0.2033f*CAMERA_WIDTH);
		ChallngeWon.setPosition(0.7833f *CAMERA_WIDTH, 0.02f*CAMERA_WIDTH);
		//-------------------------------Daily Deal-----------------------\\
		
		ChallngeWon.setVisible(false);
		ChallengeLost.setVisible(false);
		// Two-tile badge. The update handler animates it while the front customer has a daily-deal
		// order in progress, and otherwise holds it on tile 0.
		TodaysDealR = get_animatd_sprite(TodaysDealT, 256,128,2,1,"todaysdeal.png");
		TodaysDeal = new AnimatedSprite(0,0,TodaysDealR);
		TodaysDeal.setSize(0.1333f * SplashScreen.CAMERA_WIDTH, 0.237f * SplashScreen.CAMERA_HEIGHT);

		

		
		TopBar = new Sprite(0,0,TopBarR);
		
		PauseLayer = new Entity();
		PauseLayer.setVisible(false);
		
		//---------------------------------------Backgrounds --------------------------------------------------------//
		PauseBGR = get_sprite(PauseBGT,1024, 1024, "pausebg.png");
		PauseBG = new Sprite(0,0,PauseBGR);
		
		PlayAgainR = get_animatd_sprite(PlayAgainT,512, 128,2,1,"dayend/again.png");
		MainMenuR = get_animatd_sprite(MainMenuT,512, 128,2,1,"dayend/menu.png");
		SubmitScoreR = get_animatd_sprite(SubmitScoreT,512, 128,2,1,"dayend/submit.png");
		MoreFromDevR = get_animatd_sprite(MoreFromDevT,512, 128,2,1,"dayend/moredev.png");
		
		// Spot where each floating ScoreUp image appears after a delivery, a deal sale or a trash
		// penalty.
		ScoreUPX = 0.35f *  SplashScreen.CAMERA_WIDTH;
		ScoreUPY= 0.60f *  SplashScreen.CAMERA_HEIGHT;

		//---------------------------------------Backgrounds --------------------------------------------------------//
		 notAvaiableR = get_sprite(notAvaiableT,512, 128,"notavailable.png");
notAvaiable = new Sprite(0,0,notAvaiableR);

		// End-of-day screen. It starts hidden and is shown by the update handler just before
		// setEnd fills in its texts.
		levelClearLayer = new Entity();
		levelClearLayer.setVisible(false);
		combgR = get_sprite(combgT,1024, 1024, "dayend/daycompleted.png");
		combg = new Sprite(0,0,combgR);
		PlayAgainR = get_animatd_sprite(PlayAgainT,512, 128,2,1,"dayend/again.png");
		MainMenuR = get_animatd_sprite(MainMenuT,512, 128,2,1,"dayend/menu.png");
		SubmitScoreR = get_animatd_sprite(SubmitScoreT,512, 128,2,1,"dayend/submit.png");
		MoreFromDevR = get_animatd_sprite(MoreFromDevT,512, 128,2,1,"dayend/moredev.png");


		// Order bubble image, handed to each customer through SetParams.
		OrderBoxR = get_sprite(OrderBoxT, 128, 128, "orderbox2.png");
		
		// Customer timer sheet with 5 columns and 2 rows, so 10 tiles. Deliver rates a delivery by
		// the tile reached: below 3 is excellent, 3 to 5 good, 6 or 7 average, and anything higher
		// poor.
		TimeR = get_animatd_sprite(TimeT,512,64,5,2,"time.png");
		
		RandommNumber = new Random();

		// Of the picker layers, only CakeLayer stays visible at the start. The picker buttons
		// switch between them, and only the visible layer's items are registered for touch.
		OrderLayer = new Entity();
		SunLayar = new Entity();
		CakeLayer = new Entity();
		CreamLayer = new Entity();
		CreamLayer.setVisible(false);
		ToppingLayer = new Entity();
		ToppingLayer.setVisible(false);
		Tray = new Entity();
		TrayCakeLayer = new Entity();
		TrayCreamLayer = new Entity();
		TrayIceCreamLayer = new Entity();
		CustomerLayer = new Entity();
		TrayToppingLayer = new Entity();
		// The sun moves along SunPath, built in setpositions, once the daily deal is made.
		SunR = get_sprite(SunT, 512,512,"sun.png");
		Sun = new Sprite(0,0,SunR);
		// Score images for each rating: plus12 for excellent, plus7 for good and plus5 for average
		// or poor. These match the earnings Deliver adds.
		goodUpR = get_sprite(goodUpT, 128,32,"plus7.png");
		excellentUpR = get_sprite(excellentUpT, 128,32,"plus12.png");
		averageUpR = get_sprite(averageUpT, 128,32,"plus5.png");
		
		// Shown when the trash costs money, matching the 7 added to Loss.
		trashDownR = get_sprite(trashDownT, 64,32,"minus7.png");
		
		// Deal reward images, chosen by how many items the deal has: pl12 for one, pl15 for two,
		// pl17 for three and pl22 for four. Each get_sprite call builds its own atlas, so the
		// atlas field passed in is not changed by the call.
		pl15R = get_sprite(pl15T, 64,32,"pl15.png");
		pl17R = get_sprite(pl15T, 64,32,"pl17.png");
		pl12R = get_sprite(pl12T, 64,32,"pl12.png");
		pl22R = get_sprite(pl22T, 64,32,"pl22.png");
		
		ScoreUpLayer = new Entity();
		//-----------------------Customers-----------------------------\\
		CustomerX = 0.2504f *  SplashScreen.CAMERA_WIDTH;
		CustomerY= 0.307f *  SplashScreen.CAMERA_HEIGHT;
		// Each customer sheet has four tiles. Deliver sets tile 3 for excellent or a deal sale, 0
		// for good, 1 for average and 2 for poor.
		Cus1R = get_animatd_sprite(Cus1T, 512,256, 4, 1, "cus6.png");

		Cus2R = get_animatd_sprite(Cus2T, 512,256, 4, 1, "cus7.png");

		Cus3R = get_animatd_sprite(Cus3T, 512,256, 4, 1, "cus8.png");

		Cus4R = get_animatd_sprite(Cus4T, 512,256, 4, 1, "cus9.png");

		Cus5R = get_animatd_sprite(Cus5T, 512, 256, 4, 1, "cus10.png");

		// The customer queue. Index 0 is the customer being served, and Add_Cutomer keeps at most
		// three in it.
		Customers = new ArrayList<Customer>()  ;  
		//-----------------------CupCakes--------------------------------------\\
		CakeRegions = new ArrayList<TextureRegion>();
		CreamRegions = new ArrayList<TextureRegion>();
		IceCreamRegions = new ArrayList<TextureRegion>();

		 IceCreamLayer = new Entity();
		IceCreamLayer.setVisible(false);

		//--------------Backgrounds--------\\
		bgR = get_sprite(bgT, 1024,256,"bg2.png");
		bg2R = get_sprite(bg2T, 1024,256,"bgmode2.png");
		
		
		
		// Night overlays start fully transparent. After the first minute the update handler raises
		// nightBG by 0.1 per second, then nightBG2.
		nightBGR = get_sprite(nightBGT, 1024,1024,"bgmode23.png");
		nightBG = new Sprite(0,0,nightBGR);
		nightBG.setAlpha(nightalpha);
	
		nightBGR2 = get_sprite(nightBGT2, 1024,256,"bgmode24.png");
		nightBG2 = new Sprite(0,0,nightBGR2);
		nightBG2.setAlpha(nightalpha2);
		UmbrellaR = get_sprite(bgT, 1024,1024,"umbrella.png");
		StandR = get_sprite(StandT, 1024,1024,"stand.png");
		bg = new Sprite(0, 0,bgR );
		bg2 = new Sprite(0, 0,bg2R );
		 Stand = new Sprite(0, 0, StandR);
		Umbrella = new Sprite(0, 0, UmbrellaR);
		// The top bar is a child of the umbrella, so it is drawn with it and moves with it.
		Umbrella.attachChild(TopBar);
		
		bg.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f*SplashScreen.CAMERA_HEIGHT);
		bg2.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f*SplashScreen.CAMERA_HEIGHT);
		
		Stand.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		Umbrella.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		
		//------------sounds and music----------\\
		try
		{
			buttonClick = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "click.ogg");
			trashSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "trash.ogg");
			CompleteSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "completed.ogg");
			WrongOrderSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "wrong.ogg");
			LevelClearSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "clear.ogg");
			bg_sound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "bg2.ogg");
			ExcSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "ex.ogg");
			GoodS = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "good.ogg");
			AvgSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "avg.ogg");
			PoorS = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "poor.ogg");
			WonSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "won.ogg");
			LostSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "lost.ogg");
			
		
		}
		catch (IOException e) {
			
		}
		
		// Playing and then pausing at once prepares the music, so later resume calls in the update
		// handler and in Resume continue it from the start of the day.
		if(Settings.music)
		try{
			bg_sound.setLooping(true);
			bg_sound.play();
			bg_sound.pause();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		TrashR = get_animatd_sprite(TrashT,256, 128 ,2,1,"trash.png");

		PauseR = get_animatd_sprite(PauseT,256, 128 ,2,1,"pause.png");
		// Tile 1 shows while the finger is down. On release the game is paused: sun, music,
		// customer flags, the front customer's timer, and the visible picker's items. The
		// pause-screen buttons are then registered, their tiles set to match the current settings,
		// the pause start time is noted, and an interstitial is requested.
		Pause = new AnimatedSprite(0, 0, PauseR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				// Ignored while the pause screen is up, so the pause keeps its start.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !PauseLayer.isVisible())
				{
					this.setCurrentTileIndex(1);
				 
				 
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !PauseLayer.isVisible())
				{
					if(Settings.sounds)
						buttonClick.play();
					
					// Only the front customer's timer animation is paused. The other customers get
					// only their paused flag.
					SunPathModifier.Pause();
					bg_sound.pause();
					
					try{
						for(int i  = 0 ; i<Customers.size() ; i++)
						{
							Customers.get(i).paused = true;
							
							if(i==0)
								Customers.get(0).Time.PauseAnimation();
							
							
						}
					}
					catch (Exception e) {
						
						e.printStackTrace();
					}
					// Only the visible picker's items are unregistered, and Resume registers the
					// same set by checking visibility again. This holds because picker buttons
					// ignore taps while isPaused, so the visible layer cannot change during a
					// pause. Topping buttons stay registered, but addTopping returns at once while
					// paused.
					if(CakeLayer.isVisible())
					{
						MyScene.unregisterTouchArea(Cake1);
						MyScene.unregisterTouchArea(Cake2);
						MyScene.unregisterTouchArea(Cake3);
						MyScene.unregisterTouchArea(Cake4);
						MyScene.unregisterTouchArea(Cake5);
					}
					
					else if(CreamLayer.isVisible())
					{
						MyScene.unregisterTouchArea(Cream1);
						MyScene.unregisterTouchArea(Cream2);
						MyScene.unregisterTouchArea(Cream3);
						MyScene.unregisterTouchArea(Cream4);
						MyScene.unregisterTouchArea(Cream5);
					}
					else if(IceCreamLayer.isVisible())
					{
						MyScene.unregisterTouchArea(ice1);
						MyScene.unregisterTouchArea(ice2);
						MyScene.unregisterTouchArea(ice3);
						MyScene.unregisterTouchArea(ice4);
						MyScene.unregisterTouchArea(ice5);
					}
					
					isPaused = true;
					this.setCurrentTileIndex(0);
					MyScene.registerTouchArea(Resume);
					MyScene.registerTouchArea(PMainMenu);
					MyScene.registerTouchArea(Sound);
					MyScene.registerTouchArea(Music);

					if(Settings.sounds)
					Sound.setCurrentTileIndex(0);
					else
					Sound.setCurrentTileIndex(1);
					
					if(Settings.music)
					Music.setCurrentTileIndex(0);
					else
					Music.setCurrentTileIndex(1);
					
					PauseLayer.setVisible(true);
					// Resume adds the time since this moment to pause_mili_secs. For example, a
					// pause from 60000 ms to 75000 ms adds 15000, so the day clock shows the same
					// second before and after.
					pause_start_time = System.currentTimeMillis();
					try
					{
						AispushHandler.sendEmptyMessage(0);
						
					}
					catch (Exception e) {
						Log.d("Error", "Error in    "+e);
					}
					
				}
				return true;
			}
		};
		PMainMenuR = get_animatd_sprite(PMainMenuT,512, 128,2,1,"dayend/menu.png");
		ResumeR = get_animatd_sprite(ResumeT,512, 128,2,1,"resume.png");
		
		// Undoes the Pause button's work in reverse: it clears the customer pause flags, resumes
		// the front timer, registers the visible picker's items again, hides the pause screen and
		// drops its four touch areas.
		Resume = new AnimatedSprite(0, 0, ResumeR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if(Settings.sounds)
						buttonClick.play();
				
					this.setCurrentTileIndex(0);
					isPaused = false;
					
					try{
						for(int i  = 0 ; i<Customers.size() ; i++)
						{
							Customers.get(i).paused = false;
							
							if(i==0)
								Customers.get(i).Time.ResumeAnimation();
						}
					}
					catch (Exception e) {
						
						e.printStackTrace();
					}
					
					if(CakeLayer.isVisible())
					{
						MyScene.registerTouchArea(Cake1);
						MyScene.registerTouchArea(Cake2);
						MyScene.registerTouchArea(Cake3);
						MyScene.registerTouchArea(Cake4);
						MyScene.registerTouchArea(Cake5);
					}
					
					else if(CreamLayer.isVisible())
					{
						MyScene.registerTouchArea(Cream1);
						MyScene.registerTouchArea(Cream2);
						MyScene.registerTouchArea(Cream3);
						MyScene.registerTouchArea(Cream4);
						MyScene.registerTouchArea(Cream5);
					}
					else if(IceCreamLayer.isVisible())
					{
						MyScene.registerTouchArea(ice1);
						MyScene.registerTouchArea(ice2);
						MyScene.registerTouchArea(ice3);
						MyScene.registerTouchArea(ice4);
						MyScene.registerTouchArea(ice5);
					}
					PauseLayer.setVisible(false);
					MyScene.unregisterTouchArea(Resume);
					MyScene.unregisterTouchArea(PMainMenu);
					MyScene.unregisterTouchArea(Sound);
					MyScene.unregisterTouchArea(Music);
					
					// Before the deal is made, the sun is held paused by setpositions until
					// DealMade resumes it, so resuming here is limited to days where the deal is
					// already set.
					if(deal_Set)
					{
						SunPathModifier.Resume();
					}
					
					if(Settings.music)
						bg_sound.resume();
					
					// Must come after isPaused is cleared, and is the only step that keeps the
					// paused time out of the day clock.
					pause_mili_secs+=System.currentTimeMillis()-pause_start_time;
					
					
				}
				return true;
			}
		};
		
		// Opens the Yes/No confirmation instead of leaving at once. The four pause buttons are
		// unregistered so only Yes and No answer while it is shown.
		PMainMenu = new AnimatedSprite(0, 0, PMainMenuR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if(Settings.sounds)
						buttonClick.play();

					this.setCurrentTileIndex(0);
					if(Settings.sounds)
						buttonClick.play();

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
		
		// Starts a new day in this activity. resetScene clears the day, then the four picker
		// buttons are registered again, since the end of the day removed them, and the end-screen
		// badges are hidden.
		PlayAgain = new AnimatedSprite(0, 0, PlayAgainR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {


				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
				    	
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					
					if(Settings.sounds)
						buttonClick.play();
					resetScene();
					
					if(Settings.music)
						bg_sound.resume();

					MyScene.registerTouchArea(Creams);
					MyScene.registerTouchArea(Cups);
					MyScene.registerTouchArea(IceCream);
					MyScene.registerTouchArea(Topping);
					NewCity.setVisible(false);
					NewAch.setVisible(false);
					newachvisibilityflag  = false;
					AispushHandler.sendEmptyMessage(1);
					
					
					
					
				}
				return true;
			}
		};
		
		// Clears the day as Play Again does, flags SplashScreen.check_rate, then switches to the
		// main menu screen and finishes this activity.
		MainMenu = new AnimatedSprite(0, 0, MainMenuR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					
					this.setCurrentTileIndex(0);
					
					if(Settings.sounds)
						buttonClick.play();
					resetScene();
					
					SplashScreen.check_rate = true;
					
					MyScene.registerTouchArea(Creams);
					MyScene.registerTouchArea(Cups);
					MyScene.registerTouchArea(IceCream);
					MyScene.registerTouchArea(Topping);
					NewCity.setVisible(false);
					NewAch.setVisible(false);
					newachvisibilityflag  = false;
					SplashScreen.ScnManager.setMainMenuScreen();
					
					finish();
				}
				return true;
			}
		};

		
		// Clears the day, switches to the main menu screen and finishes this activity, without
		// setting the check_rate flag that Main Menu sets.
		SubmitScore = new AnimatedSprite(0, 0, SubmitScoreR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					if(Settings.sounds)
						buttonClick.play();
					
					resetScene();
					SplashScreen.ScnManager.setMainMenuScreen();

					MyScene.registerTouchArea(Creams);
					MyScene.registerTouchArea(Cups);
					MyScene.registerTouchArea(IceCream);
					MyScene.registerTouchArea(Topping);
					NewCity.setVisible(false);
					NewAch.setVisible(false);
					newachvisibilityflag  = false;
					finish();
				}
				return true;
			}
		};
		
		
		MoreFromDev = new AnimatedSprite(0, 0, MoreFromDevR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					this.setCurrentTileIndex(0);
					
					if(Settings.sounds)
						buttonClick.play();
					
					
					//---------------------PlayHaven------------------------
					
					 

                      runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                            	  CallPlayhaven();
                              }
                      });
					
					
					
				}
				return true;
			}
		};
		
		//--------------------------------Controls -------------------------------------------\\
		Trash = new AnimatedSprite(0, 0, TrashR)
		{
		       @Override
		       public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		       {

		    	   if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !PauseLayer.isVisible())
					{
		    		   this.setCurrentTileIndex(1);
					
					}
		    	   
		    	   if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !PauseLayer.isVisible())
					{
						this.setCurrentTileIndex(0);
						
						if(Settings.sounds)
						buttonClick.play();
						
						
						

						if(TrayCakeLayer.getChildCount()>0||TrayCreamLayer.getChildCount()>0||TrayIceCreamLayer.getChildCount()>0 ||TrayToppingLayer.getChildCount()>0  )
							{
							
							try
							{
						
							// Cake and ice-cream pieces are the ones CupCakeOrder receives MyScene
							// for, so these are the touch areas removed before the tray is reset.
							for(int i = 0 ; i< TrayCakeLayer.getChildCount();i++)
							{
								MyScene.unregisterTouchArea((Scene.ITouchArea) TrayCakeLayer.getChild(i));
								
							}

							for(int i = 0 ; i< TrayIceCreamLayer.getChildCount();i++)
							{
								MyScene.unregisterTouchArea((Scene.ITouchArea) TrayIceCreamLayer.getChild(i));
							}					
							
							}catch (Exception e) {
								e.printStackTrace();
							}
							
							
							CakeOrder.reseME();
							
						// The exp penalty applies only while the day has the 2.5 to spend, so exp
						// never goes negative. For example, 1.5 stays 1.5.
						if (ExpPoints >= 2.5f) {
								ExpPoints -= 2.5f;
							}
							
							// For example, with earnings of 5 the exp penalty applies but no loss
							// is recorded; with earnings of 6, Loss grows by 7 and setEnd stores 6
							// minus 7.
							if (earnings > 5) {
								Loss += 7;
								ScoreUpLayer.attachChild(new ScoreUp(
										ScoreUPX,
										ScoreUPY,trashDownR));
							}
							
							
							if(Settings.sounds)
							trashSound.play();
							}

					}
		    	   
		    	  
		    	   
		    	   return true;
		       }
		};

		// Picker sheets have three tiles: 0 idle, 1 selected, and 2 locked, which the ice-cream
		// button shows until ice cream is bought.
		CreamsR = get_animatd_sprite(CreamsT,512,128,3,1,"cream.png");
		IceCreamR = get_animatd_sprite(IceCreamT,512,128,3,1,"icecream.png");
		ToppingR = get_animatd_sprite(ToppingT,512,128,3,1,"candy.png");
		CupsR = get_animatd_sprite(CupsT,512,128,3,1,"cup.png"); 
		DeliverR = get_animatd_sprite(DeliverT,512,256,3,1,"deliver.png");
		// Ignored while paused. Pressing highlights this button and clears the others; the
		// ice-cream button is cleared only when unlocked, so its locked tile stays. Releasing, if
		// creams are not already shown, shows the cream layer and registers its five items while
		// removing cake, ice-cream and topping items.
		Creams = new AnimatedSprite(0, 0, CreamsR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(!isPaused)
				{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
					
					Cups.setCurrentTileIndex(0);
					Topping.setCurrentTileIndex(0);
					if(Prefs.getIceCream())
					IceCream.setCurrentTileIndex(0);
					
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					try{
						if(Settings.sounds)
						buttonClick.play();
						}catch (Exception e) {
						}

						
						if(!CreamLayer.isVisible())
						{
							
							CreamLayer.setVisible(true);
							CakeLayer.setVisible(false);
							ToppingLayer.setVisible(false);
							IceCreamLayer.setVisible(false);
							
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
						}
						
						}
				}
				return true;
				}
				}; 
				 
		// Same pattern as the cream button, switching to the cake layer and its five items.
		Cups = new AnimatedSprite(0, 0, CupsR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(!isPaused)
				{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.setCurrentTileIndex(1);
					Topping.setCurrentTileIndex(0);
					if(Prefs.getIceCream())
					IceCream.setCurrentTileIndex(0);
					Creams.setCurrentTileIndex(0);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					try{
						if(Settings.sounds)
						buttonClick.play();
						}catch (Exception e) {
						}

						if(!CakeLayer.isVisible())
						{
							MyScene.registerTouchArea(Cake1);
							MyScene.registerTouchArea(Cake2);
							MyScene.registerTouchArea(Cake3);
							MyScene.registerTouchArea(Cake4);
							MyScene.registerTouchArea(Cake5);
							
							
							CakeLayer.setVisible(true);
							IceCreamLayer.setVisible(false);
							CreamLayer.setVisible(false);
							ToppingLayer.setVisible(false);
							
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
						}
					}
				}
				return true;
			}
		};
		
		// Same pattern, switching to the topping layer. The topping buttons sit over the cake
		// positions, so only one of these layers may be registered at a time.
		Topping = new AnimatedSprite(0, 0, ToppingR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(!isPaused)
				{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					
					Topping.setCurrentTileIndex(1);
					Creams.setCurrentTileIndex(0);
					Cups.setCurrentTileIndex(0);
					
					if(Prefs.getIceCream())
					{
						IceCream.setCurrentTileIndex(0);
					}
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					
					try{
						if(Settings.sounds)
						buttonClick. play();
						}catch (Exception e) {
						}

						if(!ToppingLayer.isVisible())
						{
							ToppingLayer.setVisible(true);
							CakeLayer.setVisible(false);
							CreamLayer.setVisible(false);
							IceCreamLayer.setVisible(false);
							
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
							
							MyScene.unregisterTouchArea(ice1);
							MyScene.unregisterTouchArea(ice2);
							MyScene.unregisterTouchArea(ice3);
							MyScene.unregisterTouchArea(ice4);
							MyScene.unregisterTouchArea(ice5);

						}
					}
				}
				return true;
			}
			
		};
		
		// When ice cream is unlocked, it works like the other picker buttons. When locked,
		// releasing hides the hint and posts message 2 to chlHandler if the stored experience
		// covers the cost, otherwise message 3.
		IceCream = new AnimatedSprite(0, 0, IceCreamR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(!isPaused)
				{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(Prefs.getIceCream())
					{
						this.setCurrentTileIndex(1);
						Cups.setCurrentTileIndex(0);
						Creams.setCurrentTileIndex(0);
						Topping.setCurrentTileIndex(0);
					}
					
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					
					try{
						if(Settings.sounds)
						buttonClick.play();
						}catch (Exception e) {
						}

						if(!IceCreamLayer.isVisible() && Prefs.getIceCream())
						{
							
							CakeLayer.setVisible(false);
							CreamLayer.setVisible(false);
							IceCreamLayer.setVisible(true);
							ToppingLayer.setVisible(false);
							
							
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
							
							MyScene.registerTouchArea(ice1);
							MyScene.registerTouchArea(ice2);
							MyScene.registerTouchArea(ice3);
							MyScene.registerTouchArea(ice4);
							MyScene.registerTouchArea(ice5);
							
							MyScene.unregisterTouchArea(top1);
							MyScene.unregisterTouchArea(top2);
							MyScene.unregisterTouchArea(top3);
							MyScene.unregisterTouchArea(top4);
							MyScene.unregisterTouchArea(top5);

						}
						else if(!Prefs.getIceCream())
						{
							ClickHere.setVisible(false);
							if(SplashScreen.getExpPoint()>=Settings.IceCreamUnlockValue)
								chlHandler.sendEmptyMessage(2);
								else
							chlHandler.sendEmptyMessage(3);
						}
					}
				}
				return true;
			}
		};
		
		// Works only outside the pause screen. Pressing stops the ready blink and shows tile 2.
		// Releasing checks the tray against the front customer's order. On a match the customer is
		// marked delivered, the tray is reset, and earnings, exp, the comment, the flying smiley
		// and a sound follow from the rating. A mismatch only plays the wrong-order sound and
		// keeps the tray.
		Deliver = new AnimatedSprite(0, 0, DeliverR)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !PauseLayer.isVisible())
				{
					this.stopAnimation();
					this.setCurrentTileIndex(2);
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !PauseLayer.isVisible())
				{
					try {
						try
						{
						this.setCurrentTileIndex(0);
						
						if(Customers.size()>0)
							{
							if(CakeOrder.OrderCompleted(Customers.get(0).myOrder,isPartialOrder))
							{
								// The served customer is not removed here. The update handler
								// removes the front customer once its delete_me flag becomes set.
								Customers.get(0).Time.setVisible(false);
								Customers.get(0).delivered = true;
								Customers.get(0).myTime = System.currentTimeMillis();
								
								OrderLayer.detachChildren();
								
								this.stopAnimation();
								CakeOrder.reseME();
								
									// rating depends on how far the customer's timer has run
									if(!isPartialOrder)
									{
										// Worked example: a timer on tile 2 gives excellent,
										// adding 12 to earnings and 3.5 to exp; tile 4 gives good
										// with 7 and 2.5; tile 7 gives average with 5 and 1.5;
										// tile 8 or 9 gives poor with the same 5 and 1.5.
										if(Customers.get(0).Time.getCurrentTileIndex()<3)
										{
											earnings += 12;
											ExpPoints += 3.5f;
											
											ScoreUpLayer.attachChild(new ScoreUp(
													ScoreUPX,
													ScoreUPY,excellentUpR));
		
											
											Customers.get(0).setCurrentTileIndex(3);
											
											Excellent.setVisible(true);
											Exint++;
											Smiley.setCurrentTileIndex(0);
											Smiley.setVisible(true);
											Smiley.unregisterEntityModifier(smilyPathModifier);
											smilyPathModifier.reset();
											Smiley.registerEntityModifier(smilyPathModifier);
											
											if(Settings.sounds)
											ExcSound.play();
										}
										else if(Customers.get(0).Time.getCurrentTileIndex()>=3&& Customers.get(0).Time.getCurrentTileIndex()<6)
										{
											earnings += 7;
											ExpPoints += 2.5f;
											ScoreUpLayer.attachChild(new ScoreUp(
													ScoreUPX,
													ScoreUPY,goodUpR));
											Good.setVisible(true);
											
											Customers.get(0).setCurrentTileIndex(0);
											GoodInt++;
											
											Smiley.setCurrentTileIndex(1);
											Smiley.setVisible(true);
											Smiley.unregisterEntityModifier(smilyPathModifier);
											smilyPathModifier.reset();
											Smiley.registerEntityModifier(smilyPathModifier);
											
											if(Settings.sounds)
											GoodS.play();
											
											
										}
										else if(Customers.get(0).Time.getCurrentTileIndex()>=6&& Customers.get(0).Time.getCurrentTileIndex()<=7)
										{
											Average.setVisible(true);
											Customers.get(0).setCurrentTileIndex(1);
											AverageInt++;
											Smiley.setCurrentTileIndex(2);
											Smiley.setVisible(true);
											Smiley.unregisterEntityModifier(smilyPathModifier);
											smilyPathModifier.reset();
											Smiley.registerEntityModifier(smilyPathModifier);
											
											if(Settings.sounds)
											AvgSound.play();
											
											earnings += 5;
											ExpPoints += 1.5;
											
											ScoreUpLayer.attachChild(new ScoreUp(
													ScoreUPX,
													ScoreUPY,averageUpR));
										}
										else
										{
											Poor.setVisible(true);
											Customers.get(0).setCurrentTileIndex(2);
											PoorInt++;
											
											Smiley.setCurrentTileIndex(3);
											Smiley.setVisible(true);
											Smiley.unregisterEntityModifier(smilyPathModifier);
											smilyPathModifier.reset();
											Smiley.registerEntityModifier(smilyPathModifier);
											
											if(Settings.sounds)
											PoorS.play();
											
											earnings += 5;
											ExpPoints += 1.5;
											
											ScoreUpLayer.attachChild(new ScoreUp(
													ScoreUPX,
													ScoreUPY,averageUpR));
											
											
										}
									}
									else
									{
										Poor.setVisible(true);
										Customers.get(0).setCurrentTileIndex(2);
										PoorInt++;
										
										Smiley.setCurrentTileIndex(3);
										Smiley.setVisible(true);
										Smiley.unregisterEntityModifier(smilyPathModifier);
										smilyPathModifier.reset();
										Smiley.registerEntityModifier(smilyPathModifier);
										
										if(Settings.sounds)
										PoorS.play();
										
										earnings += 5;
										ExpPoints += 1.5;
										
										ScoreUpLayer.attachChild(new ScoreUp(
												ScoreUPX,
												ScoreUPY,averageUpR));
									}
								
								// Counted only for a matching delivery; wrong orders leave the
								// count unchanged.
								orders_completed++;
							}
							else
							{
								if(Settings.sounds)
								WrongOrderSound.play();
							}
							
							
							
			
						}
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}
					catch (IllegalStateException e) {
						e.printStackTrace();
					}

				}
				return true;
			}
		};
		
		Topping.setCurrentTileIndex(0);
		//---------------------------------Cakes----------------------------------------------------\\	
		Cake1 = new Sprite(0, 0, Cake1R)
		{@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCake(1);
						
				}
				return true;
			}
		};
		
		Cake2 = new Sprite(0, 0, Cake2R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

					addCake(2);
						
				}
				return true;
			}
		};
		
		Cake3 = new Sprite(0, 0, Cake3R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCake(3);
						
				}
				return true;
			}
		};
		
		Cake4 = new Sprite(0, 0, Cake4R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCake(4);
						
				}
				return true;
			}
		};
		
		Cake5 = new Sprite(0, 0, Cake5R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCake(5);
						
				}
				return true;
			}
		};
	
		//---------------------------------Cream----------------------------------------------------\\	
		
		
		Cream1 = new Sprite(0, 0, Cream1R)
		{@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(1);
						
				}
				return true;
			}
		};
		
		Cream2 = new Sprite(0, 0, Cream2R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(2);
						
				}
				return true;
			}
		};
		
		Cream3 = new Sprite(0, 0, Cream3R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(3);
						
				}
				return true;
			}
		};
		
		Cream4 = new Sprite(0, 0, Cream4R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(4);
						
				}
				return true;
			}
		};
		
		Cream5 = new Sprite(0, 0, Cream5R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addCream(5);
						
				}
				return true;
			}
		};
		
		
		//-----------------------Ice Creams-------------------------------\\
		
		
		ice1R = get_sprite(ice1T,128, 128, "ice1.png");
		
		ice2R = get_sprite(ice2T,128, 128, "ice2.png");
		
		ice3R = get_sprite(ice3T,128, 128, "ice3.png");
		
		ice4R = get_sprite(ice4T,128, 128, "ice4.png");
		
		ice5R = get_sprite(ice5T,128, 128,"ice5.png"); 
		
		// Ice-cream buttons follow the cake pattern, calling addIceCream with their number.
		ice1 = new Sprite(0,0,ice1R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(1);
						
				}
				return true;
			}
		};
		
		ice2 = new Sprite(0,0,ice2R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(2);
						
				}
				return true;
			}
		};
		
		ice3 = new Sprite(0,0,ice3R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(3);
						
				}
				return true;
			}
		};
		
		ice4 = new Sprite(0,0,ice4R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(4);
						
				}
				return true;
			}
		};
		
		ice5 = new Sprite(0,0,ice5R)
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
				try{
					if(Settings.sounds)
					buttonClick.play();
					}catch (Exception e) {
					}

						addIceCream(5);
						
				}
				return true;
			}
		};
		
		
		// Cupcake Order
		
		CakeOrder = new CupCakeOrder(caller);
		
		// Tray spots where CupCakeOrder draws each kind of piece; toppings get extra offsets in
		// addTopping.
		CakeOrderX = 0.2175f *  SplashScreen.CAMERA_WIDTH;
		CakeOrderY= 0.7569f *  SplashScreen.CAMERA_HEIGHT;
		CreamOrderX = 0.2200f *  SplashScreen.CAMERA_WIDTH;
		CreamOrderY= 0.70f *  SplashScreen.CAMERA_HEIGHT;
		IceCreamX = 0.2969f *  SplashScreen.CAMERA_WIDTH;
		IceCreamY= 0.7369f *  SplashScreen.CAMERA_HEIGHT;
		ToppingOrderX = 0.2200f *  SplashScreen.CAMERA_WIDTH;
		ToppingOrderY= 0.7050f *  SplashScreen.CAMERA_HEIGHT;

		// One pool per customer sheet. The number given is the customer type, which the update
		// handler reads back from my_type to recycle the customer into the same pool.
		CustomersPool = new CustomerPool(Cus1R,1);
		CustomersPool2 = new CustomerPool(Cus2R,2);
		CustomersPool3 = new CustomerPool(Cus3R,3);
		CustomersPool4 = new CustomerPool(Cus4R,4);
		CustomersPool5 = new CustomerPool(Cus5R,5);
	
		//------------------------------------------------Cakes Array List--------------------------------\\
		
		CakeRegions.add(null);
		CakeRegions.add(Cake1R);
		CakeRegions.add(Cake2R);
		CakeRegions.add(Cake3R);
		CakeRegions.add(Cake4R);
		CakeRegions.add(Cake5R);
		
		//------------------------------------------------Cream Array List--------------------------------\\
		
		CreamRegions.add(null);
		CreamRegions.add(Cream1R);
		CreamRegions.add(Cream2R);
		CreamRegions.add(Cream3R);
		CreamRegions.add(Cream4R);
		CreamRegions.add(Cream5R);
		
		//------------------------------------------------Ice Cream Array List--------------------------------\\
		
		IceCreamRegions.add(null);
		IceCreamRegions.add(ice1R);
		IceCreamRegions.add(ice2R);
		IceCreamRegions.add(ice3R);
		IceCreamRegions.add(ice4R);
		IceCreamRegions.add(ice5R);
		IceCreamRegions.add(null);
		IceCreamRegions.add(null);

		// mFont is a dark, partly transparent face (alpha 100 of 255) for the in-game texts,
		// mFont3 is white for the end screen, and mFont2 goes to the deal board. Font size scales
		// with the screen width.
		mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = FontFactory.createFromAsset(mFontTexture, this, "ObelixProB-cyr.ttf", 0.021f*SplashScreen.CAMERA_WIDTH, true, Color.argb(100, 10, 10, 10));
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);
		
		mFontTexture2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont2 = FontFactory.createFromAsset(mFontTexture2, this, "ObelixProB-cyr.ttf", 0.02f*CAMERA_WIDTH, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture2);
		mEngine.getFontManager().loadFont(mFont2);
		
		mFontTexture3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont3 = FontFactory.createFromAsset(mFontTexture3, this, "ObelixProB-cyr.ttf", 0.021f*SplashScreen.CAMERA_WIDTH, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture3);
		mEngine.getFontManager().loadFont(mFont3);
		
		// The last argument is the text capacity in characters. "Current Earnings: XXXXXX" is 24
		// long, so for example "Experience Points: 12.5" at 23 characters fits.
		Earnings_Text = new ChangeableText(0.15f*CAMERA_WIDTH, 0.59f* CAMERA_HEIGHT,mFont,"Current Earnings: 00","Current Earnings: XXXXXX".length());
		Experience_Text = new ChangeableText(0.15f*CAMERA_WIDTH,0.64f*CAMERA_HEIGHT,mFont, "Experience Points: 00","Current Earnings: XXXXXX".length());
		EndOrderComplete = new ChangeableText(0.3f*CAMERA_WIDTH,0.36f*CAMERA_HEIGHT,mFont3, "Orders Completed: 00","Current Earnings: XXXXXX".length());
		EndOrderMissed = new ChangeableText(0.6f*CAMERA_WIDTH,0.36f*CAMERA_HEIGHT,mFont3, "Orders Missed: 00","Current Earnings: XXXXXX".length());
		TipText  = new ChangeableText(0.3f*CAMERA_WIDTH,0.65f*CAMERA_HEIGHT,mFont3,  "Unlock Paris, Serve Ice Creams & Candies.","Current Earnings: XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX".length());
		EndEarn = new ChangeableText(0.3f*CAMERA_WIDTH,0.42f*CAMERA_HEIGHT,mFont3, "Current Earnings: 00","Current Earnings: XXXXXXX".length());
		EndLoss = new ChangeableText(0.6f*CAMERA_WIDTH,0.42f*CAMERA_HEIGHT,mFont3, "Total Loss: 00","Current Earnings: XXXXXX".length());
		EndSatis = new ChangeableText(0.3f*CAMERA_WIDTH,0.57f*CAMERA_HEIGHT,mFont3, "Customer Satisfaction: 00","Customer Satisfaction: XXXXxx".length());
		EandExp = new ChangeableText(0.3f*CAMERA_WIDTH,0.5f*CAMERA_HEIGHT,mFont3, "Experience Points: 00","Current Earnings: XXXXXX".length());
		Time_Text = new ChangeableText(0.45f*CAMERA_WIDTH,0.02f*CAMERA_HEIGHT, mFont, "Time: 10:10", "Current Earnings: XXXXXX".length());
		
		OrderCompleted_Text = new ChangeableText(0.06f*CAMERA_WIDTH,0.02f*CAMERA_HEIGHT, mFont, "Orders Completed: 10", "Current Earnings: XXXXXX".length());
		OrderMissed_Text = new ChangeableText(0.75f*CAMERA_WIDTH,0.02f*CAMERA_HEIGHT, mFont, "Orders Missed: 10", "Current Earnings: XXXXXX".length());
		
		FontLayer = new Entity();
		
		FontLayer.attachChild(Earnings_Text);
		FontLayer.attachChild(Experience_Text);
		FontLayer.attachChild(Time_Text);
		FontLayer.attachChild(OrderCompleted_Text);
		FontLayer.attachChild(OrderMissed_Text);

		Sun.setSize(0.30f * SplashScreen.CAMERA_WIDTH, 0.30f * SplashScreen.CAMERA_WIDTH);
		Trash.setSize(0.0822f * SplashScreen.CAMERA_WIDTH, 0.1648f * SplashScreen.CAMERA_HEIGHT);
		Creams.setSize(0.1058f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_HEIGHT);
		Creams.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
		IceCream.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
		Topping.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
		Cups.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
		Deliver.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
		
		Cake1.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f* SplashScreen.CAMERA_HEIGHT);
		Cake2.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f* SplashScreen.CAMERA_HEIGHT);
		Cake3.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f* SplashScreen.CAMERA_HEIGHT);
		Cake4.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f* SplashScreen.CAMERA_HEIGHT);
		Cake5.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f*  SplashScreen.CAMERA_HEIGHT);
		
		Cream1.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		Cream2.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
		Cream3.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		Cream4.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
		Cream5.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		
		ice1.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f*  SplashScreen.CAMERA_HEIGHT);
		ice2.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
		ice3.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f*  SplashScreen.CAMERA_HEIGHT);
		ice4.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f*  SplashScreen.CAMERA_HEIGHT);
		ice5.setSize(	0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f  * SplashScreen.CAMERA_HEIGHT);
		
		top1.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		top2.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
		top3.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		top4.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f*  SplashScreen.CAMERA_HEIGHT);
		top5.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
		
		TopBar.setHeight(0.0792f* SplashScreen.CAMERA_HEIGHT);
		TopBar.setWidth(CAMERA_WIDTH);
		
		
		nightBG.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f*SplashScreen.CAMERA_HEIGHT);
		nightBG2.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f*SplashScreen.CAMERA_HEIGHT);

		notAvaiable.setSize(0.5f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
		
combg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		
		PlayAgain.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);
		MainMenu.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);	
		SubmitScore.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f*SplashScreen.CAMERA_HEIGHT);	
		MoreFromDev.setSize(0.1104f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);	
		
		PauseBG.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		Pause.setSize(0.0781f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);
		PMainMenu.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);	
		Resume.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);	
		
		// daily deal quantity grows with the achievement level
		switch (SplashScreen.getAch()) {
		case 1:DealQty = 2;
		
			break;
		case 2:DealQty = 4;
		
			break;
		case 3:DealQty = 5;
		
			break;
		case 4:DealQty = 10;
		
			break;
		case 5:DealQty = 10;
		
			break;

		default:
			break;
		}
		
		// The deal board draws its cup, cream, ice-cream and topping pieces into these four
		// sublayers, so they can be emptied one by one at the start of a day.
		DealLayer = new Entity();
		
		DealLayerCup = new Entity();
		DealLayerCream = new Entity();
		DealLayerIce = new Entity();
		DealLayerTop = new Entity();
		
		DealLayer.attachChild(DealLayerCup);
		DealLayer.attachChild(DealLayerCream);
		DealLayer.attachChild(DealLayerIce);
		DealLayer.attachChild(DealLayerTop);
		
		DealtextR = get_sprite(DealtextT, 512, 128, "dealtext.png");
		DailyDealTextR = get_sprite(DailyDealTextT, 64, 64, "dailydeal.png");

		DealBoxR = get_sprite(DealBoxT, 256, 256, "board1.png");
		DealBoxX = 0.8008f *  SplashScreen.CAMERA_WIDTH;
		DealBoxY= 0.2008f *  SplashScreen.CAMERA_HEIGHT;
		
		// The deal board. Ingredient taps reach it through addCake and the other add methods while
		// deal_Set is false. Tapping it sells a deal to the front customer when there are
		// customers, the board still has quantity, and that customer has an undelivered daily-deal
		// order.
		myDailyDeal = new DailyDeals(DealBoxX, DealBoxY, DealBoxR, MyScene,DealLayer,caller,DealQty,mFont2)
		{
		@Override
		public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		{
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
			{
				if(DealLayer.isVisible() && Settings.sounds)
					buttonClick.play();
			if(Customers.size()>0 )
			{
				   if (myDailyDeal.Quantity > 0) {

				if (Customers.get(0).daily_deal && !Customers.get(0).delivered) {
					log("Deal", " DailyDeal");
					orders_completed++;

					// Rewards by my_items: 1 gives +12 earnings and +2 exp, 2 gives +15 and +4, 3
					// gives +17 and +6, and 4 gives +22 and +8. Each branch then marks the
					// customer served the same way Deliver does.
					if (myDailyDeal.my_items == 2) {
						ScoreUpLayer.attachChild(new ScoreUp(
								ScoreUPX, ScoreUPY,
								pl15R));

						earnings += 15;
						ExpPoints += 4;
						// DecreaseQty runs before the customer is marked delivered, in every branch.
						// This keeps the deal stock in step with the order count.
						DecreaseQty();
						Customers.get(0).Time.setVisible(false);
						Customers.get(0).delivered = true;
						Customers.get(0)
								.setCurrentTileIndex(3);
						Customers.get(0).myTime = System
								.currentTimeMillis();
						OrderLayer.detachChildren();
						if (Settings.sounds)
							CompleteSound.play();
					} else if (myDailyDeal.my_items == 1) {
						log("Deal", " ==1");
						ScoreUpLayer.attachChild(new ScoreUp(
								ScoreUPX, ScoreUPY,
								pl12R));
						earnings += 12;
						ExpPoints += 2;
						DecreaseQty();
						Customers.get(0).Time.setVisible(false);
						Customers.get(0).delivered = true;
						Customers.get(0)
								.setCurrentTileIndex(3);
						Customers.get(0).myTime = System
								.currentTimeMillis();
						OrderLayer.detachChildren();
						if (Settings.sounds)
							CompleteSound.play();
					}
					else if (myDailyDeal.my_items == 3) {
						ScoreUpLayer.attachChild(new ScoreUp(
								ScoreUPX, ScoreUPY,
								pl17R));

						earnings += 17;
						ExpPoints += 6;
						DecreaseQty();
						Customers.get(0).Time.setVisible(false);
						Customers.get(0).delivered = true;
						Customers.get(0)
								.setCurrentTileIndex(3);
						Customers.get(0).myTime = System
								.currentTimeMillis();
						OrderLayer.detachChildren();
						if (Settings.sounds)
							CompleteSound.play();
					}else if (myDailyDeal.my_items == 4) {
						ScoreUpLayer.attachChild(new ScoreUp(
								ScoreUPX, ScoreUPY,
								pl22R));

						earnings += 22;
						ExpPoints += 8;
						DecreaseQty();
						Customers.get(0).Time.setVisible(false);
						Customers.get(0).delivered = true;
						Customers.get(0)
								.setCurrentTileIndex(3);
						Customers.get(0).myTime = System
								.currentTimeMillis();
						OrderLayer.detachChildren();
						if (Settings.sounds)
							CompleteSound.play();
					}
					
					
				}
			}
		}

			
			}
		return true;
		}
		
	};
	Dealtext = new Sprite(0,0,DealtextR);
		
	DealMadeR = get_animatd_sprite(DealMadeT, 512, 128, 2, 1, "dealmade.png");
	
	// Accepts the deal built on the board. Each release plays the click and may show the unlock
	// hint once. If the board holds a cake, the button removes its own touch area, sets deal_Set,
	// hides itself and the prompt, starts the sun and fixes the deal price. From then on,
	// ingredient taps go to the tray.
	DealMade = new AnimatedSprite(0, 0, DealMadeR)
	{
		@Override
		public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	    {
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible())
			{
				this.setCurrentTileIndex(1);
			}
			else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && isVisible())
			{
				if(Settings.sounds)
				buttonClick.play();
				this.setCurrentTileIndex(0);
				// The click-here hint appears at most once, guarded by ClickHereShown. It appears
				// only while ice cream is locked and experience is still below the unlock value.
				if(Prefs.getIceCream()||SplashScreen.getExpPoint()>=Settings.IceCreamUnlockValue)
				ClickHere.setVisible(false);
				else
				if(!ClickHereShown)
				{
					ClickHere.setVisible(true);
					ClickHereShown = true;
				}
				
				// myCaketype of -1 means no cake has been placed on the board, so the button stays
				// up and the deal step continues.
				if (myDailyDeal.myCaketype!= -1)
				{	
					
					MyScene.unregisterTouchArea(this);
					deal_Set = true;
			
					this.setVisible(false);
					Dealtext.setVisible(false);
					SunPathModifier.Resume();
					
					myDailyDeal.setPrice();
			}
			}
				
			return true;
		}
		
		};
		
		Dealtext.setSize(0.5f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
		DealMade.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f*SplashScreen.CAMERA_HEIGHT);
	
		// Loads every atlas created above. onLoadScene waits for each to reach the hardware before
		// switching scenes.
		for(int i = 0; i<myTextures.size() ; i++)
		mEngine.getTextureManager().loadTexture(myTextures.get(i));
		
		
		// Tile 2 shows the ice-cream button as locked until ice cream is bought.
		if(Prefs.getIceCream())
		IceCream.setCurrentTileIndex(0);
		else
		IceCream.setCurrentTileIndex(2);
		
		
		// Snow falls from a rectangle centred above the top edge. It emits between 50 and 100
		// particles a second, with at most 50 alive.
		final RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(184, 44, CAMERA_WIDTH, CAMERA_HEIGHT);
		particleSystem = new ParticleSystem(particleEmitter, 50, 100, 50, mParticleTextureRegion);
		
		particleEmitter.setCenter(CAMERA_WIDTH / 2, -100);
		particleSystem.addParticleInitializer(new ColorInitializer(1,1,1));
		particleSystem.addParticleInitializer(new AlphaInitializer(0));
		// Blend GL_ONE, GL_ONE adds particle colour to what is behind it, so overlapping particles
		// brighten.
		particleSystem.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE);
		particleSystem.addParticleInitializer(new VelocityInitializer(-200, 150, -200, 150));
		particleSystem.addParticleInitializer(new RotationInitializer(0,360));
		

		particleSystem.addParticleModifier(new ScaleModifier(1.0f, 1.2f, 0, 5));
    	particleSystem.addParticleModifier(new ColorModifier(1.0f, 0.98f, 1.0f, 0.96f, 1.0f, 0.82f, 0, 3));
    	particleSystem.addParticleModifier(new ColorModifier(1.0f, 1.0f, 0.5f, 1.0f, 0, 1, 4, 6));
		// Particles fade in over their first second and fade out from second 5 to 6, but they
		// expire between 3 and 6 seconds, so one expiring early vanishes before its fade-out.
		particleSystem.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 0, 1));
		particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 5, 6));
		particleSystem.addParticleModifier(new ExpireModifier(3,6));
		
		// setpositions needs every sprite built above, and AttchChilds attaches them and registers
		// the per-frame game loop, so both must run last and in this order.
		setpositions();
		AttchChilds();
		
		
	}

	// Lays out every sprite relative to the screen size and sets up the
	// sun's path, which starts paused.
	public void setpositions() {
		Sound.setPosition(0.4400f * CAMERA_WIDTH, 0.3014f
				* SplashScreen.CAMERA_HEIGHT);
		Music.setPosition(0.5000f * CAMERA_WIDTH, 0.3014f
				* SplashScreen.CAMERA_HEIGHT);
		Dealtext.setPosition(SplashScreen.CAMERA_WIDTH / 2
				- Dealtext.getWidth() / 2, 0.2f * SplashScreen.CAMERA_HEIGHT);
		DealMade.setPosition(SplashScreen.CAMERA_WIDTH / 2
				- DealMade.getWidth() / 2, 0.4f * SplashScreen.CAMERA_HEIGHT);
		PMainMenu.setPosition(0.5500f * SplashScreen.CAMERA_WIDTH, 0.3814f
				* SplashScreen.CAMERA_HEIGHT);
		Resume.setPosition(0.2500f * SplashScreen.CAMERA_WIDTH, 0.3814f
				* SplashScreen.CAMERA_HEIGHT);
		Pause.setPosition(0.0300f * SplashScreen.CAMERA_WIDTH, 0.1714f
				* SplashScreen.CAMERA_HEIGHT);
		PlayAgain.setPosition(0.3100f * CAMERA_WIDTH, 0.7014f * CAMERA_HEIGHT);
		MainMenu.setPosition(0.4700f * CAMERA_WIDTH, 0.7014f * CAMERA_HEIGHT);
		SubmitScore.setPosition(0.6400f * CAMERA_WIDTH, 0.7014f
				* CAMERA_HEIGHT);

		MoreFromDev.setPosition(0.3000f * SplashScreen.CAMERA_WIDTH, 0.2314f
				* SplashScreen.CAMERA_HEIGHT);

		
		// Centred using the prompt's width, so it sits over the deal prompt.
		notAvaiable.setPosition(SplashScreen.CAMERA_WIDTH / 2
				- Dealtext.getWidth() / 2, 0.2f * SplashScreen.CAMERA_HEIGHT);
		notAvaiable.setAlpha(notavailablealpha);
        
		// The sun starts half off the left edge. Its path rises to the top, crosses, and drops to
		// the right edge.
		Sun.setPosition(-(Sun.getWidthScaled() / 2),
				0.1500f * SplashScreen.CAMERA_HEIGHT);

		SunPath = new PathModifier.Path(5)
				.to(Sun.getX(), Sun.getY())
				.to(0.3125f * SplashScreen.CAMERA_WIDTH, -0.0000f
						* SplashScreen.CAMERA_HEIGHT)
				.to(0.5960f * SplashScreen.CAMERA_WIDTH, -0.0000f
						* SplashScreen.CAMERA_HEIGHT)
				.to(0.9375f * SplashScreen.CAMERA_WIDTH, -0.0000f
						* SplashScreen.CAMERA_HEIGHT)
				.to(SplashScreen.CAMERA_WIDTH, 0.3074f
						* SplashScreen.CAMERA_HEIGHT);

		SunPathModifier = new PathModifier(10f, SunPath,
				new PathModifier.IPathModifierListener() {

					@Override
					public void onPathWaypointStarted(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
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

					@Override
					public void onPathFinished(PathModifier pPathModifier,
							IEntity pEntity) {
					}
				});
		

		// The modifier is registered and paused at once. DealMade resumes it. resetScene
		// unregisters the old modifier before calling this again, so the sun never runs two paths.
		Sun.registerEntityModifier(SunPathModifier);
		SunPathModifier.Pause();

		Trash.setPosition(0.0122f * SplashScreen.CAMERA_WIDTH, 0.8048f
				* SplashScreen.CAMERA_HEIGHT);

		 Topping.setPosition(0.67f*SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.5400f);
		 IceCream.setPosition(0.77f*SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.5400f);
		 Creams.setPosition(0.57f*SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.5400f);
		 Cups.setPosition(0.47f*SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.5400f);

		 Deliver.setPosition(0.03f * SplashScreen.CAMERA_WIDTH, .535f * SplashScreen.CAMERA_HEIGHT);

		 Cake1.setPosition(0.4537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 Cake2.setPosition(0.5537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.8229f);
		 Cake3.setPosition(0.6537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 Cake4.setPosition(0.7537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.8229f);
		 Cake5.setPosition(0.8537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		 Cream1.setPosition(0.4537f * SplashScreen.CAMERA_WIDTH, .7429f * SplashScreen.CAMERA_HEIGHT);
		 Cream2.setPosition(0.6537f * SplashScreen.CAMERA_WIDTH, .7429f * SplashScreen.CAMERA_HEIGHT);
		 Cream3.setPosition(0.8537f * SplashScreen.CAMERA_WIDTH, .7429f * SplashScreen.CAMERA_HEIGHT);
		 Cream4.setPosition(0.5537f * SplashScreen.CAMERA_WIDTH, .8629f * SplashScreen.CAMERA_HEIGHT);
		 Cream5.setPosition(0.7537f * SplashScreen.CAMERA_WIDTH, .8629f * SplashScreen.CAMERA_HEIGHT);

		// Topping buttons take the cake buttons' places, which is why the pickers register only
		// the visible layer's items.
		top1.setPosition(Cake1);
		top2.setPosition(Cake2);
		top3.setPosition(Cake3);
		top4.setPosition(Cake4);
		top5.setPosition(Cake5);

		 ice1.setPosition(0.4537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 ice2.setPosition(0.6537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 ice3.setPosition(0.8537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 ice4.setPosition(0.5537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.8229f); 
		 ice5.setPosition(0.7537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.8229f);

		 TodaysDeal.setPosition(0.7550f * SplashScreen.CAMERA_WIDTH,
					0.1100f * SplashScreen.CAMERA_HEIGHT);
	}
	    

	/**
	 * Attach order is draw order: sky layers, sun, snow and night overlays at the back, then
	 * customers, stand, controls and pickers, then texts, tray, orders, deal board and smileys,
	 * with the end screen and pause screen last so they cover everything. The method ends by
	 * registering the per-frame update handler that runs the day.
	 */
	public void AttchChilds()	
	{								    		
	    MyScene.registerUpdateHandler(SmileyMain);
	    levelClearLayer.attachChild(combg);
	    levelClearLayer.attachChild(PlayAgain);
	    levelClearLayer.attachChild(MainMenu);
	    levelClearLayer.attachChild(SubmitScore);
	    levelClearLayer.attachChild(MoreFromDev);
	    levelClearLayer.attachChild(this.EndEarn);
	    levelClearLayer.attachChild(this.TipText);
	    levelClearLayer.attachChild(this.EandExp);
	    levelClearLayer.attachChild(this.EndLoss);
	    levelClearLayer.attachChild(this.EndSatis);
	    levelClearLayer.attachChild(this.EndOrderComplete);
	    levelClearLayer.attachChild(this.EndOrderMissed);
	    levelClearLayer.attachChild(this.NewAch);
	    levelClearLayer.attachChild(this.NewCity);
	    levelClearLayer.attachChild(this.ChallengeLost);
	    levelClearLayer.attachChild(this.ChallngeWon);
	    Tray.attachChild(TrayCakeLayer);
	    Tray.attachChild(TrayCreamLayer);
	    Tray.attachChild(TrayToppingLayer);
	    Tray.attachChild(TrayIceCreamLayer);
	    SunLayar.attachChild(Sun);
	    MyScene.attachChild(bg);
	    MyScene.attachChild(SunLayar);
	    MyScene.attachChild(bg2);
	    MyScene.attachChild(particleSystem);
	    MyScene.attachChild(nightBG);
	    MyScene.attachChild(nightBG2); 
	    MyScene.attachChild(CustomerLayer);
        
	    MyScene.attachChild(Stand); 
	    MyScene.attachChild(Trash); 
	    MyScene.attachChild(Umbrella); 
       MyScene.attachChild(Creams);
       MyScene.attachChild(IceCream);
       MyScene.attachChild(Topping);
       MyScene.attachChild(Cups);
       MyScene.registerTouchArea(Trash);
       MyScene.attachChild(Deliver);
       MyScene.registerTouchArea(Deliver);
       MyScene.attachChild(CakeLayer); 
       CakeLayer.setVisible(false);
       CakeLayer.attachChild(Cake1);
       CakeLayer.attachChild(Cake2);
       CakeLayer.attachChild(Cake3);
       CakeLayer.attachChild(Cake4);
       CakeLayer.attachChild(Cake5);
       MyScene.registerTouchArea(Cake1);
       MyScene.registerTouchArea(Cake2);
       MyScene.registerTouchArea(Cake3);
       MyScene.registerTouchArea(Cake4);
       MyScene.registerTouchArea(Cake5);
       MyScene.registerTouchArea(Pause);
       CakeLayer.setVisible(true);
       
       CreamLayer.attachChild(Cream1);
       CreamLayer.attachChild(Cream2);
       CreamLayer.attachChild(Cream3);
       CreamLayer.attachChild(Cream4);
       CreamLayer.attachChild(Cream5);
       
       ToppingLayer.attachChild(top1);
       ToppingLayer.attachChild(top2);
       ToppingLayer.attachChild(top3);
       ToppingLayer.attachChild(top4);
       ToppingLayer.attachChild(top5);
       
       IceCreamLayer.attachChild(ice1);
       IceCreamLayer.attachChild(ice2);
       IceCreamLayer.attachChild(ice3);
       IceCreamLayer.attachChild(ice4);
       IceCreamLayer.attachChild(ice5);
       
       MyScene.attachChild(CreamLayer);
       MyScene.attachChild(IceCreamLayer);
       MyScene.attachChild(ToppingLayer);
       MyScene.attachChild(FontLayer);
       MyScene.attachChild(notAvaiable);
       
       // With binding on, the move and release events of a touch go to the area that received the
       // press, so a button pressed and slid off still gets its release.
       MyScene.setTouchAreaBindingEnabled(true);  
       MyScene.registerTouchArea(Creams);
       MyScene.registerTouchArea(IceCream);
       MyScene.registerTouchArea(Topping);
       MyScene.registerTouchArea(Cups); 
       // Tile 1 marks the cake picker as selected, matching CakeLayer being shown first.
       Cups.setCurrentTileIndex(1);
       MyScene.attachChild(Tray);
       MyScene.attachChild(OrderLayer);
       MyScene.attachChild(ScoreUpLayer);
       MyScene.attachChild(DealLayer);
       MyScene.attachChild(Dealtext);
       MyScene.attachChild(DealMade);
       MyScene.registerTouchArea(DealMade);
       MyScene.attachChild(Pause);
       MyScene.attachChild(TodaysDeal);
       MyScene.attachChild(CommentLayer);
       MyScene.attachChild(Smiley);
       MyScene.attachChild(SmileyMain);
       MyScene.registerUpdateHandler(Unlock);
       MyScene.attachChild(Unlock);
       MyScene.attachChild(ClickHere);
       MyScene.attachChild(levelClearLayer);
       MyScene.attachChild(PauseLayer);
       PauseLayer.attachChild(PauseBG);
       PauseLayer.attachChild(Resume);
       PauseLayer.attachChild(PMainMenu);
       PauseLayer.attachChild(Sound);
       PauseLayer.attachChild(Music);
       PauseLayer.attachChild(YesNoLayer);
       
	   // The per-frame game loop. It runs with touch handling on the update thread, so it reads
	   // and changes the same fields as the touch handlers without locking.
	   MyScene.registerUpdateHandler(new IUpdateHandler() 
	           {
	               @Override
	               public void reset() {  

	               }
	  
	               @Override
	               public void onUpdate(final float pSecondsElapsed) 
	               { 
	            	   // In this state MakeOrder puts ice cream into orders while the player
	            	   // cannot pick it, and the flag tells OrderCompleted and Deliver to treat
	            	   // such orders as partial.
	            	   if(SplashScreen.getExpPoint()>=Settings.IceCreamUnlockValue)
	           		   {
	           			   if(!Prefs.getIceCream())
	           				   isPartialOrder = true;
	           			   else
	           				   isPartialOrder = false;
	           		   }
	           		   else
	           		   {
	           			   isPartialOrder = false;
	           		   }
	            	   
	            	   
	            	   if(Customers.size() > 0)
	            		{
		            		// Removal happens only at the front of the queue and for one customer
		            		// per frame. The rating comments are hidden, the customer goes back to
		            		// the pool matching its type, and it is detached from its layer.
		            		if(Customers.get(0).delete_me)
		            		{
		            			try 
		            			{
		            				if(CommentLayer.getChildCount()>0)
		            				{
		            					for(int i=0;i < CommentLayer.getChildCount();i++)
	            						{
	            							CommentLayer.getChild(i).setVisible(false);
	            						}
		            				}	            				
		            				if(Customers.get(0).my_type == 1)
			            				CustomersPool.recyclePoolItem(Customers.get(0));	
			            			else if(Customers.get(0).my_type == 2)
			            				CustomersPool2.recyclePoolItem(Customers.get(0));	
			            			else if(Customers.get(0).my_type == 3)
			            				CustomersPool3.recyclePoolItem(Customers.get(0));	
			            			else if(Customers.get(0).my_type == 4)
			            				CustomersPool4.recyclePoolItem(Customers.get(0));	
			            			else if(Customers.get(0).my_type == 5)
			            				CustomersPool5.recyclePoolItem(Customers.get(0));	
								} 
								catch (Exception e) 
								{									
									e.printStackTrace();
								}
				        		
				            	Customers.get(0).detachSelf();	
				            	Customers.remove(0);
		            		}	            		
	            		}	         
	            		
	            		// While the end screen shows, the badges pulse between scale 0.5 and 1.0
	            		// by 0.015 per frame.
	            		if(levelClearLayer.isVisible())
	            		{
		                	if(NewAchSize >= 1)
		                		NewAchFlag = false;
		                	else if(NewAchSize <= 0.5)
		                		NewAchFlag = true;     			                		
		                	
		                	if(NewAchFlag)
		                		NewAchSize += 0.015;
		                	else
		                		NewAchSize -= 0.015;
		                	
		                	NewAch.setScale(NewAchSize);
		                	NewCity.setScale(NewAchSize);
		                	ChallngeWon.setScale(NewAchSize);
		                	ChallengeLost.setScale(NewAchSize);
	            		}
	            		
	            		
	                	  // On the first frame after the deal is made, the clock restarts so time
	                	  // spent on the deal step is not counted, and the prepared music
	                	  // continues.
	                	  if(firstTime && deal_Set)
		                    {
		                		starts = System.currentTimeMillis();
		                    	firstTime = false;
		                		if(Settings.music)
		                			bg_sound.resume();
		                    }
	                  
	                	  if(!isPaused)	
               	  {
	                  if(deal_Set)
	                  {
	                    	// Worked example: starts at 10000, 5000 ms of pauses, now 80000 gives
	                    	// 65000 ms, so 65 seconds, which becomes 1 minute and 5 seconds.
	                    	// seconds holds only the remainder within the minute.
	                    	miliseconds =  System.currentTimeMillis()- (starts+pause_mili_secs);
		                    seconds = (int)(miliseconds / 1000.0f);
		                    minutes = seconds / 60;  
		                    seconds = seconds % 60;
	                  } 
	                     				
	            		
            				if(Customers.size() > 0)
            				{
            					// The badge animates for an active deal order and resets for a
            					// normal one. When the front deal customer is not yet processing,
            					// it keeps its current state.
            					if((Customers.get(0).daily_deal) && Customers.get(0).OrderProcessing)
            					{
		            				if(!TodaysDeal.isAnimationRunning())
		            	        	{
		            					TodaysDeal.animate(120);
		            	        	}  
            					}
            					else if(!Customers.get(0).daily_deal)
            					{
            						TodaysDeal.stopAnimation();          	        		
            						TodaysDeal.setCurrentTileIndex(0);
            					}
            				}
            				else
            				{
            					TodaysDeal.stopAnimation();            		        		
        						TodaysDeal.setCurrentTileIndex(0);
            				}
	            			
	            			try 
		            		{
		            			if(Customers.size() > 0)
		            			{
		            			// The Deliver button blinks with two 80 ms frames while the tray
		            			// matches the front order and that customer is neither served nor
		            			// being removed.
		            			if(CakeOrder.OrderCompleted(Customers.get(0).myOrder,isPartialOrder) && !Customers.get(0).delete_me && !Customers.get(0).delivered)
		            			{
		            				if(!Deliver.isAnimationRunning())
		            				{
		            					Deliver.animate(animArray, 0, 1,true);
		            					Log.d("Animate","Yes"); 
		            				}
		            			}	            					
		            			}
		            		} 
		            		catch (Exception e) 
		            		{
							}	
	            			notavailablealpha -= 0.007; 
	            			notAvaiable.setAlpha(notavailablealpha);
	            			
	            		// The HUD's time text shows the day number read from SplashScreen's
	            		// experience.
	            		Time_Text.setText("Day: "+ SplashScreen.getExperience());
	            		Earnings_Text.setText("Earnings: " + earnings +" $");	            		
		            	Experience_Text.setText("Experience Points: " + ExpPoints);
		            	OrderMissed_Text.setText("Orders Missed: " + orders_missed);
		            	OrderCompleted_Text.setText("Orders Completed: " + orders_completed);

		            	// Runs every frame. The front customer gets an order and walks to the
		            	// counter, and the others follow it.
		            	move_customers();
		            	 
		            	
		            	try 
		            	{
			            	// The day ends once the second overlay is past full opacity and the
			            	// queue is empty. The picker cakes stop taking touches, the end-screen
			            	// buttons start, and the clock fields are zeroed so the wait below
			            	// counts from this moment.
			            	if(nightalpha2 > 1 && !TouchRegistered && Customers.size() == 0)
			            	{	
			            		TouchRegistered = true;
			            		
			            		 MyScene.unregisterTouchArea(Cake1);
			                     MyScene.unregisterTouchArea(Cake2);
			                     MyScene.unregisterTouchArea(Cake3);
			                     MyScene.unregisterTouchArea(Cake4);
			                     MyScene.unregisterTouchArea(Cake5);
			                    
			                     MyScene.registerTouchArea(PlayAgain); 
			                     MyScene.registerTouchArea(MainMenu);			                     
			                     MyScene.registerTouchArea(SubmitScore);
			                     MyScene.registerTouchArea(MoreFromDev);
			                     
			                     if(Settings.sounds)
			                     {
			                    	 bg_sound.pause();
			                    	 LevelClearSound.play();
			                     }
			                     game_over = true;
			                     
			                     starts = System.currentTimeMillis();
			                     seconds = 0;
			                     minutes = 0;
			                     pause_mili_secs = 0;
			                	 pause_start_time = 0;	    
			                	 
			                	 log("Yes","Again True");
			            	}
		            	} catch (Exception e) {
							e.printStackTrace();
						}
	                         
	                    // After the first minute, each new second adds 0.1 to nightalpha until it
	                    // passes 1, then to nightalpha2. Because seconds wraps to 0 each minute,
	                    // after a wrap the fade waits until seconds climbs past tempSeconds again.
	                    if(deal_Set)
	                    if(minutes >= 1)
	                    {	                    	
	                    	if(nightalpha <= 1)
	                    	{
	                    		if(seconds > tempSeconds)
	                    		{
		                    		nightalpha += 0.1;
		                    		nightBG.setAlpha(nightalpha);                    		
		                    		tempSeconds = seconds;
	                    		}
	                    	}
	                    	else if(nightalpha2 <= 1)
	                    	{
	                    		if(seconds > tempSeconds)
	                    		{
		                    		nightalpha2 += 0.1;
		                    		nightBG2.setAlpha(nightalpha2);                    		
		                    		tempSeconds = seconds;
	                    		}
	                    	}	  
	                    	
	                    }
	                    
	                    try 
	           			{
	           				// A customer is added on every fifth second, once per such second, or
	           				// at once whenever the queue is empty while the deal is set. seconds
	           				// must be above 1 in both cases. Add_Cutomer applies its own limits on
	           				// night and queue length.
	           				if(seconds > 1 && ((seconds % 5 == 0 && temp_seconds != seconds) || (Customers.size()==0 && deal_Set)))
	           				{
	           					Add_Cutomer();
	           					
	           					temp_seconds = seconds;
	           				}
	           			} 
	           			catch (Exception e) 
	           			{
								e.printStackTrace();
						}
	           			
		                if(Customers.size() > 0)
		                {
		                	try {
		                		// A missed front customer is recycled, removed and counted, and
		                		// its order bubble is cleared.
		                		if(Customers.get(0).OrderMissed)
			                	{
			                    	OrderLayer.detachChildren();
			                    	
			                    	try 
			        				{
			        					if(Customers.get(0).my_type == 1)
			        						CustomersPool.recyclePoolItem(Customers.get(0));	
			        					else if(Customers.get(0).my_type == 2)
			        						CustomersPool2.recyclePoolItem(Customers.get(0));	
			        					else if(Customers.get(0).my_type == 3)
			        						CustomersPool3.recyclePoolItem(Customers.get(0));	
			        					else if(Customers.get(0).my_type == 4)
			        						CustomersPool4.recyclePoolItem(Customers.get(0));	
			        					else if(Customers.get(0).my_type == 5)
			        						CustomersPool5.recyclePoolItem(Customers.get(0));	
			        				} 
			        				catch (Exception e) 
			        				{	        					
			        					e.printStackTrace();
			        				}	
			                    	
			                    	Customers.get(0).detachSelf();		                                                            		                      
			        				Customers.remove(0); 
			        				orders_missed++;
			                 	} 
							} catch (Exception e) {
								log("Error","Error in update");
							}		                	
		                }
	                  }                    
	  
	                    // The end screen appears once the restarted clock passes 3 seconds after
	                    // the day ends. The picker buttons are unregistered and an interstitial is
	                    // requested.
	                    if(game_over)
	                	{
	                 	   if(seconds > 3)
	                 	   {
		                 		///////Challenge Code
		                 		if(isChallnge && ExpPoints > TargetExp && !ChallengeCompleted)                 			
		                 			ChallengeCompleted = true;
		                 		
		                 		levelClearLayer.setVisible(true);
		                 		setEnd();
		                 	
		                 		game_over = false;
		                 		
		                 		MyScene.unregisterTouchArea(Creams);
		                        MyScene.unregisterTouchArea(Cups);
		                        MyScene.unregisterTouchArea(IceCream);
		                        MyScene.unregisterTouchArea(Topping);
		                        AispushHandler.sendEmptyMessage(0);
	                 	   }
	                 	}           
	               }
	           });
	}


	public void log(String TAG, String MESSAGE) {
		Log.d(TAG, MESSAGE);
	}

	/**
	 * The atlas parameter is replaced by a new atlas, so the field passed by the caller is never
	 * assigned. The atlas is kept only in myTextures and loaded by the loop at the end of loadRes.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture, int width,
			int height, String asset_name) {
		texture = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR);
		myTextures.add(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,
				this, asset_name, 0, 0);
	}

	/**
	 * Same as the overload above but with DEFAULT texture options instead of BILINEAR filtering.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture, int width,
			int height, String asset_name, boolean isdefault) {
		texture = new BitmapTextureAtlas(width, height, TextureOptions.DEFAULT);
		myTextures.add(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,
				this, asset_name, 0, 0);
	}

	/*
	 * function to add animated sprite, the parameters are the object for
	 * texture atlas, w h of your png, the tile columns and rows and the last
	 * param is location of your png asset
	 */
	private TiledTextureRegion get_animatd_sprite(BitmapTextureAtlas texture,
			int width, int height, int colums, int rows, String asset_name) {
		texture = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR);
		myTextures.add(texture);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				texture, this, asset_name, 0, 0, colums, rows);
	}

	/**
	 * While paused, the tap is ignored. With the deal made, the cake goes onto the tray at the
	 * cake spot; before that, it goes onto the deal board. Numbers outside 1 to 5 do nothing.
	 */
	public void addCake(int Typ) {
		if (!isPaused) {
			if (deal_Set) {
				switch (Typ) {
				case 1:
					CakeOrder.addCupCake(Cake1R, CakeOrderX, CakeOrderY, Typ,
							MyScene, buttonClick);
					break;
				case 2:
					CakeOrder.addCupCake(Cake2R, CakeOrderX, CakeOrderY, Typ,
							MyScene, buttonClick);
					break;
				case 3:
					CakeOrder.addCupCake(Cake3R, CakeOrderX, CakeOrderY, Typ,
							MyScene, buttonClick);
					break;
				case 4:
					CakeOrder.addCupCake(Cake4R, CakeOrderX, CakeOrderY, Typ,
							MyScene, buttonClick);
					break;
				case 5:
					CakeOrder.addCupCake(Cake5R, CakeOrderX, CakeOrderY, Typ,
							MyScene, buttonClick);
					break;
				default:
					break;
				}
			} else {
				switch (Typ) {
				case 1:
					myDailyDeal.add_Cake(Cake1R, Typ);
					break;
				case 2:
					myDailyDeal.add_Cake(Cake2R, Typ);
					break;
				case 3:
					myDailyDeal.add_Cake(Cake3R, Typ);
					break;
				case 4:
					myDailyDeal.add_Cake(Cake4R, Typ);
					break;
				case 5:
					myDailyDeal.add_Cake(Cake5R, Typ);
					break;
				default:
					break;
				}
			}

		}

	}

	/**
	 * Same routing as addCake, for creams: tray after the deal is made, deal board before it,
	 * ignored while paused.
	 */
	public void addCream(int Typ) {
		if (!isPaused) {
			if (deal_Set) {

				switch (Typ) {
				case 1:
					CakeOrder.addCream(Cream1R, CreamOrderX, CreamOrderY, Typ);
					break;
				case 2:
					CakeOrder.addCream(Cream2R, CreamOrderX, CreamOrderY, Typ);
					break;
				case 3:
					CakeOrder.addCream(Cream3R, CreamOrderX, CreamOrderY, Typ);
					break;
				case 4:
					CakeOrder.addCream(Cream4R, CreamOrderX, CreamOrderY, Typ);
					break;
				case 5:
					CakeOrder.addCream(Cream5R, CreamOrderX, CreamOrderY, Typ);
					break;
				default:
					break;
				}
			} else {
				switch (Typ) {
				case 1:
					myDailyDeal.add_Cream(Cream1R, Typ);
					break;
				case 2:
					myDailyDeal.add_Cream(Cream2R, Typ);
					break;
				case 3:
					myDailyDeal.add_Cream(Cream3R, Typ);
					break;
				case 4:
					myDailyDeal.add_Cream(Cream4R, Typ);
					break;
				case 5:
					myDailyDeal.add_Cream(Cream5R, Typ);
					break;
				default:
					break;
				}

			}
		}
	}

	/**
	 * Same routing as addCake, for ice cream. The tray call also receives the scene and click
	 * sound, which the Trash handler relies on when it unregisters tray ice creams.
	 */
	public void addIceCream(int Typ) {
		if (!isPaused) {
			if (deal_Set) {
				switch (Typ) {
				case 1:
					CakeOrder.addIceCream(ice1R, IceCreamX, IceCreamY, Typ,
							MyScene, buttonClick, caller);
					break;
				case 2:
					CakeOrder.addIceCream(ice2R, IceCreamX, IceCreamY, Typ,
							MyScene, buttonClick, caller);
					break;
				case 3:
					CakeOrder.addIceCream(ice3R, IceCreamX, IceCreamY, Typ,
							MyScene, buttonClick, caller);
					break;
				case 4:
					CakeOrder.addIceCream(ice4R, IceCreamX, IceCreamY, Typ,
							MyScene, buttonClick, caller);
					break;
				case 5:
					CakeOrder.addIceCream(ice5R, IceCreamX, IceCreamY, Typ,
							MyScene, buttonClick, caller);
					break;
				default:
					break;
				}
			} else {
				switch (Typ) {
				case 1:
					myDailyDeal.add_IceCream(ice1R, 1);
					break;
				case 2:
					myDailyDeal.add_IceCream(ice2R, 2);
					break;
				case 3:
					myDailyDeal.add_IceCream(ice3R, 3);
					break;
				case 4:
					myDailyDeal.add_IceCream(ice4R, 4);
					break;
				case 5:
					myDailyDeal.add_IceCream(ice5R, 5);
					break;

				default:
					break;
				}

			}
		}

	}

	/**
	 * Adds at most one customer per call. Nothing is added after nightfall, before the deal is
	 * made, or when three are already queued.
	 */
	private void Add_Cutomer() {

		try {

			if (nightalpha2 >= 1) {
				// night has fallen, no more customers
			} else {
				if (deal_Set) {

					if (Customers.size() < 3) {

						if (Customers.size() == 0) {
							// Pools are used in a fixed rotation 0, 1, 2, 3, 4, 0; each pool
							// passes its own number to SetParams. resetScene does not reset
							// nextCustomerPool, so the rotation carries over between rounds.
							if (nextCustomerPool == 0) {
								Customers.add(CustomersPool.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 1, caller);
								nextCustomerPool = 1;

								log("Cus", "0");
							} else if (nextCustomerPool == 1) {
								Customers.add(CustomersPool2.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 2, caller);
								nextCustomerPool = 2;

								log("Cus", "1");
							} else if (nextCustomerPool == 2) {
								Customers.add(CustomersPool3.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 3, caller);
								nextCustomerPool = 3;

								log("Cus", "2");
							} else if (nextCustomerPool == 3) {
								Customers.add(CustomersPool4.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 4, caller);
								nextCustomerPool = 4;

								log("Cus", "3");
							} else if (nextCustomerPool == 4) {
								Customers.add(CustomersPool5.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 5, caller);
								nextCustomerPool = 0;

								log("Cus", "4");
							}
						} else {

							// A customer joining a non-empty queue is sent to stand where the
							// previous customer is, and move_customers then spaces it behind.
							if (nextCustomerPool == 0) {
								Customers.add(CustomersPool.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 1, caller);
								nextCustomerPool = 1;

								log("Cus", "0");
							} else if (nextCustomerPool == 1) {
								Customers.add(CustomersPool2.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 2, caller);
								nextCustomerPool = 2;

								log("Cus", "1");
							} else if (nextCustomerPool == 2) {
								Customers.add(CustomersPool3.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 3, caller);
								nextCustomerPool = 3;

								log("Cus", "2");
							} else if (nextCustomerPool == 3) {
								Customers.add(CustomersPool4.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 4, caller);
								nextCustomerPool = 4;

								log("Cus", "3");
							} else if (nextCustomerPool == 4) {
								Customers.add(CustomersPool5.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 5, caller);
								nextCustomerPool = 0;

								log("Cus", "4");
							}
							Customers.get(Customers.size() - 1).EndingX = Customers
									.get(Customers.size() - 2).getX();

							Customers.get(Customers.size() - 1).move_me = true;
						}

					}
				}
			}

		} catch (Exception c) {
			c.printStackTrace();
		}

	}

	/**
	 * The front customer, until its order is processing, is given an order and sent to CustomerX
	 * and CustomerY. Every other customer targets one front-customer width left of the one ahead.
	 * This runs every frame, so MakeOrder is called repeatedly until the front order is in
	 * progress, and MakeOrder's orderSet check keeps it from making a second order.
	 */
	public void move_customers() {

		try {
			for (int i = 0; i < Customers.size(); i++) {
				if (i == 0) {
					if (!Customers.get(0).OrderProcessing) {
						MakeOrder();
						Customers.get(i).TempXX = CustomerX;
						Customers.get(i).TempYY = CustomerY;
						Customers.get(i).move_me = true;
					}
				} else {
					Customers.get(i).EndingX = Customers.get(i - 1).getX()
							- Customers.get(0).getWidth();
					Customers.get(i).move_me = true;
				}
			}

		} catch (Exception g) {
			g.printStackTrace();
		}
	}

	public void MakeOrder() {
		try {

			if (!Customers.get(0).orderSet) {
				// here we will generate random order

				int cakeType = RandommNumber.nextInt(CakeRegions.size());
				int creamType = RandommNumber.nextInt(CreamRegions.size());
				int iceCreamType = RandommNumber.nextInt(IceCreamRegions.size() - 1);
				int toppingType = RandommNumber.nextInt(ToppingRegions.size() - 1);

				if (cakeType == 0) {
					cakeType = 1;
				}

				// When the picked cream slot is null but the topping is not, creamType is pushed forward
				// by 0 to 4 and never left at 0.
				if ((CreamRegions.get(creamType) == null)
						&& (ToppingRegions.get(toppingType) != null)) {
					creamType = creamType + RandommNumber.nextInt(5);
					if (creamType == 0) {
						creamType = creamType + 1;
					}
				}

				orders_generated = orders_generated + 1;

				// With DealQty left, orders 5, 10, 15 and so on become deal orders with cake and
				// cream only, price 1000 and the daily-deal marker. Each deal order uses up one
				// DealQty.
				if ((orders_generated % 5 == 0) && (DealQty > 0)
						&& (orders_generated > 1)) {

					Customers.get(0).MakeOrder(1000, CakeRegions.get(cakeType), cakeType,
							CreamRegions.get(creamType), creamType, null, 0, null, 0,
							null, 0, null, 0, DailyDealTextR,
							true);

					DealQty = DealQty - 1;
				} else {
					// Ice cream enters orders once unlocked or once the stored experience reaches the unlock
					// value, and those orders pass 1500 instead of 1000.
					if (Prefs.getIceCream() || SplashScreen.getExpPoint() >= Settings.IceCreamUnlockValue) {

						Customers.get(0).MakeOrder(1500, CakeRegions.get(cakeType), cakeType,
								CreamRegions.get(creamType), creamType, IceCreamRegions.get(iceCreamType),
								iceCreamType, ToppingRegions.get(toppingType), toppingType, null, 0, null, 0,
								null
								, false);
					} else {

						Customers.get(0).MakeOrder(1000, CakeRegions.get(cakeType), cakeType,
								CreamRegions.get(creamType), creamType, null, 0,
								ToppingRegions.get(toppingType), toppingType, null, 0, null, 0,
								null, false);
					}

				}

			}

		} catch (Exception c) {
			c.printStackTrace();
		}

	}

	/**
	 * Clears all per-day state for a fresh day: challenge, night, clock, money, counts, queue,
	 * tray, layers and touch areas. Play again, main menu, submit and the Yes button call it.
	 */
	public void resetScene() {
		isChallnge = false;
		ChallengeCompleted = false;
		TargetExp = 0;
		NewAch.setVisible(false);
		NewCity.setVisible(false);
		ChallngeWon.setVisible(false);
		ChallengeLost.setVisible(false);
		tempSeconds = 0;
		// A first day skips the deal step, so deal_Set starts true and the sun and clock run at
		// once. Otherwise the block at the end restores the deal step.
		if (SplashScreen.getExperience() <= 1) {
			deal_Set = true;
		} else {
			deal_Set = false;

		}
		TodaysDeal.stopAnimation();
		bg_sound.pause();
		isPaused = false;
		levelClearLayer.setVisible(false);
		nightalpha = 0;
		nightalpha2 = 0;
		nightBG.setAlpha(nightalpha);
		nightBG2.setAlpha(nightalpha2);
		firstTime = true;
		earnings = 0;
		ExpPoints = 0;
		Loss = 0;
		orders_missed = 0;
		orders_completed = 0;
		seconds = 0;
		temp_seconds = 0;
		miliseconds = 0;
		minutes = 0;
		pause_mili_secs = 0;
		pause_seconds = 0;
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
		TrayIceCreamLayer.detachChildren();
		CustomerLayer.detachChildren();
		TrayToppingLayer.detachChildren();

		ScoreUpLayer.detachChildren();
		levelClearLayer.setVisible(false);
		// The old sun modifier must be removed before setpositions builds and registers a new one.
		Sun.unregisterEntityModifier(SunPathModifier);
		setpositions();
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
		MyScene.registerTouchArea(Pause);

		PauseLayer.setVisible(false);

		orders_generated = 0;

		// Empties the deal board's four sublayers, shows the deal prompt and button again, holds
		// the sun, and restocks the board with DealQty for the current achievement level.
		if (SplashScreen.getExperience() > 1) {

			for (int i = 0; i < DealLayer.getChildCount(); i++) {
				DealLayer.getChild(i).detachChildren();
			}

			Dealtext.setVisible(true);
			DealMade.setVisible(true);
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


	/**
	 * Closes the day. It stores loss, net earnings, exp, order counts and rating counts in
	 * SplashScreen, fills the end-screen texts, empties the deal board, raises achievement levels,
	 * and shows the challenge result or a new-achievement or new-city badge.
	 */
	public void setEnd() {

		if (SplashScreen.getExperience() <= 1) {
			deal_Set = true;

		} else {
			deal_Set = false;
		}
		TodaysDeal.stopAnimation();

		SplashScreen.setLoss(Loss);
		// Net earnings are earnings minus Loss, truncated to a whole number by the long cast. For
		// example, 25.5 minus 7 is stored as 18.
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
			
			// Integer division happens before the widening to double, so 7 completed and 2 missed
			// gives 700 / 9 = 77 and shows "77.0%". With no orders, the divisor is zero, the division
			// throws ArithmeticException and the catch shows 50%.
			double satis = (orders_completed * 100) / (orders_completed + orders_missed);
			EndSatis.setText("Customer Satisfaction: " + satis + "%");
			
		}catch (Exception e){
			// No orders at all: show a neutral value
			EndSatis.setText("Customer Satisfaction: " + "50%");
		}
		
		for (int i = 0; i < DealLayer.getChildCount(); i++) {
			DealLayer.getChild(i).detachChildren();
		}

		Dealtext.setVisible(true);
		DealMade.setVisible(true);
		SunPathModifier.Pause();
		DealLayer.setVisible(true);
		deal_Set = false;
		MyScene.registerTouchArea(DealMade);
	

		// The level checks run in order and each commits, so one call can climb several levels.
		// With stored exp at 320 and level 0, it moves to 1, then 2, then 3, since 320 meets 40,
		// 150 and 300 but not 800.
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
		// A city badge replaces the achievement badge when stored exp reaches 500 while stand 2 is
		// locked, or 2000 while stand 3 is locked.
		if (newachvisibilityflag) {
			NewCity.setVisible(false);
			NewAch.setVisible(true);
		}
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

	/**
	 * Pauses like the Pause button: sun, music, customers and the visible picker's items stop, and
	 * the pause screen is shown with its buttons registered. Unlike the button, it leaves the
	 * sound and music tiles as they were and requests no ad.
	 */
	public void KeycodeBack() {
		// Back is ignored while the level-clear screen, the main-menu confirm or the pause screen is up.
		if (!levelClearLayer.isVisible() && !YesNoLayer.isVisible() && !PauseLayer.isVisible()) {

			if (Settings.sounds) {
				buttonClick.play();
			}
			SunPathModifier.Pause();
			bg_sound.pause();
			
			try {
				for (int i = 0; i < Customers.size(); i++) {
					Customers.get(i).paused = true;
					if (i == 0)
						Customers.get(0).Time.PauseAnimation();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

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

			pause_start_time = System.currentTimeMillis();
		}
	}

	/**
	 * The camera covers the display in pixels, in landscape. Touch events run on the update
	 * thread, which is why touch handlers and the per-frame loop share fields directly.
	 */
	@Override
	public Engine onLoadEngine() {
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		CAMERA_HEIGHT = displaymetrics.heightPixels;
		CAMERA_WIDTH = displaymetrics.widthPixels;
		
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions EO = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy( 
                        CAMERA_WIDTH,CAMERA_HEIGHT), this.mCamera);
		EO.setNeedsMusic(true);
		EO.setNeedsSound(true);
		EO.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(EO);
	}

	@Override
	public void onLoadResources() {
		
		myCxt = this;
		
		Prefs.InitializePrefs(this);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		MusicFactory.setAssetBasePath("mfx/");

		// MyScene is created here, before loadRes runs, because the deal board and many handlers
		// there are handed or use this scene.
		MyScene = new Scene();

		// The loading image gets its own atlas, loaded right away and kept out of myTextures, so
		// it can be drawn while the game textures load.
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

				// loadRes runs once, on the loading scene's first update, which guarantees the
				// engine exists when textures and sounds are created.
				if (!isLoaded) {
					loadRes();
					isLoaded = true;
				}
				
				// Switch to the game scene once every texture is on the hardware
				myTextureCount = 0;
				for(int i = 0;i<myTextures.size();i++){
					if(myTextures.get(i).isLoadedToHardware()){
						myTextureCount++;
					}else{
						myTextureCount = 0 ;
					}
				}
				
				// Once MyScene is set, the engine updates that scene instead of the loading one,
				// so this check stops running.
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

		// Back is always consumed when KeycodeBack completes, even when an overlay is up and it
		// does nothing. If it throws, the method returns false and the system handles Back.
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
	
	/**
	 * Sets SmileyMain to the most frequent rating so far, with ties going to the better rating.
	 * For example, 2 excellent and 2 good give tile 0. With 1 excellent, 3 good, 3 average and 0
	 * poor, the result is tile 1.
	 */
	public void SetAvegSmiley(){
		

		try {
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

	/**
	 * Same routing as addCake, for toppings. Toppings 3 and 4 sit 5 pixels right of the spot, and
	 * topping 5 sits 0.022 of the width right, which is about 28 pixels on a 1280-pixel screen.
	 */
	public void addTopping(int Typ) {

		if (!isPaused) {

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
					CakeOrder.addTopping(top32R, ToppingOrderX + 5,
							ToppingOrderY, Typ);
					break;
				case 4:
					CakeOrder.addTopping(top42R, ToppingOrderX + 5,
							ToppingOrderY, Typ);
					break;

				case 5:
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

	/**
	 * Builds three non-cancelable dialogs, so Back cannot close them. Every path that goes back to
	 * play calls Resume. Go to Store on the unlock dialog closes it and opens the store dialog,
	 * and the game stays paused until that dialog's Not Now.
	 */
	private void MakeDialogs() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"This Item is Locked. Go to store to Unlock this item.")
				.setTitle("Unlock IceCreams")

				.setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Go to Store",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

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
		UnlockDialog = builder.create();

		builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you Sure?")
				.setTitle("Unlock IceCreams")

				.setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// Marks ice cream as bought and passes the negative cost to setExpPoint,
						// then switches the button to its idle tile.
						Prefs.setIceCream();
						SplashScreen.setExpPoint(-Settings.IceCreamUnlockValue);
						SplashScreen.commitPref();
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
		SureDialog = builder.create();

		builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you Sure? Current Game will be lost.")
				.setTitle("Goto Store")

				.setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					// Leaves play for the in-app store screen without calling Resume.
					public void onClick(DialogInterface dialog, int id) {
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
		GotoStoreDialog = builder.create();

	}

	/**
	 * Undoes Paused for the dialogs. Touch areas and music are left alone because Paused did not
	 * change them. The sun restarts only when the deal is set, and the paused span is added to
	 * pause_mili_secs.
	 */
	private void Resume() {
		isPaused = false;
		try {
			for (int i = 0; i < Customers.size(); i++) {

				Customers.get(i).paused = false;
				if (i == 0)
					Customers.get(i).Time.ResumeAnimation();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (deal_Set) {
			SunPathModifier.Resume();

		}
		
		pause_mili_secs =pause_mili_secs+ (System.currentTimeMillis() - pause_start_time);
	}

	/**
	 * Dialog pause: stops the customers, the front timer and the sun, and records when the pause
	 * began so Resume can exclude it from the clock.
	 */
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
	 * Unlike the other helpers, this loads the atlas into the texture manager at once. The atlas
	 * also goes into myTextures, so it counts toward the loading check.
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
		// Closes any ads the ad helper still has open when the activity is destroyed.
		TenlogixAds.dismissAll();
	}
}
