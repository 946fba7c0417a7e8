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
 * Gameplay activity whose screen layout also holds an ad banner and a close button for it.
 */
public class GamePlay3 extends LayoutGameActivity {
	ImageView adcrossingbtn;
	/**
	 * Placement name passed to TenlogixAds.onCreate, so this screen is reported under its own
	 * name.
	 */
	String AdPlace="GamePlay3";
	private FrameLayout adLayout;
	long pause_mili_secs=0;
	private Font mFont3;
	private ChangeableText TipText;
	/**
	 * These four layers are static, so every instance of this activity shares them, and they
	 * outlive any single instance.
	 */
	static Entity TrayCreamLayer;
	static Entity TrayCakeLayer;
	static Entity TrayIceCreamLayer;
	static Entity TrayToppingLayer;
	Context myCxt;
	private int TargetExp;
	private boolean isChallnge;
	private ChangeableText EandExp;
	boolean isPartialOrder;
	AnimatedSprite PMainMenu;
	TiledTextureRegion PMainMenuR;
	BitmapTextureAtlas PMainMenuT;
	Sprite ChallngeWon;
	Sprite ChallengeLost;
	BitmapTextureAtlas ChallngeWonT;
	BitmapTextureAtlas ChallengeLostT;
	TextureRegion ChallngeWonR;
	TextureRegion ChallengeLostR;
	private Entity FontLayer;
	private Sound WrongOrderSound;
	AnimatedSprite PSound;
	TiledTextureRegion PSoundR;
	BitmapTextureAtlas PSoundT;
	AnimatedSprite pMusic;
	TiledTextureRegion pMusicR;
	BitmapTextureAtlas pMusicT;
	private Sound CompleteSound;

	float ExpPoints;
	DailyDeals myDailyDeal;
	AnimatedSprite Beavrage;
	Sound GoodS;
	Sound AvgSound;
	Sound PoorS;
	Entity Tray;
	float CommentX;
	float CommentY;

	private float ScoreUPX;
	private float ScoreUPY;
	private boolean ChallengeCompleted;
	private Sound LevelClearSound;
	Entity levelClearLayer;
	private ChangeableText EndOrderComplete;
	private ChangeableText EndOrderMissed;
	private ChangeableText EndSatis;
	private ChangeableText EndEarn;
	Sound LostSound;
	Sound WonSound;
	Sound ExcSound;
	private ChangeableText EndLoss;
	int Exint;
	int AverageInt;
	int GoodInt;
	int PoorInt;
	Sprite Excellent;
	BitmapTextureAtlas ExcellentT;
	TextureRegion ExcellentR;

	Sprite Average;
	BitmapTextureAtlas AverageT;
	TextureRegion AverageR;

	Sprite Good;
	BitmapTextureAtlas GoodT;
	TextureRegion GoodR;

	Sprite Poor;
	BitmapTextureAtlas PoorT;
	TextureRegion PoorR;
	Entity YesNoLayer;
	Sprite Loading;
	BitmapTextureAtlas LoadingT;
	TextureRegion LoadingR;
	Scene LoadingScene;

	Sound buttonClick;
	boolean Dialog_showing;
	private int tempSeconds;
	boolean ClickHereNotSet;
	Sprite ClickHere;
	TextureRegion ClickHereR;
	AnimatedSprite YesNoYesBtn;
	TiledTextureRegion YesNoYesBtnR;
	BitmapTextureAtlas YesNoYesBtnT;

	AnimatedSprite YesNoNobtn;
	TiledTextureRegion YesNoNobtnR;
	BitmapTextureAtlas YesNoNobtnT;

	Sprite YesNoBg;
	TextureRegion YesNoBgR;
	BitmapTextureAtlas YesNoBgT;

	TextureRegion TopBarR;
	BitmapTextureAtlas TopBarT;
	private Sound trashSound;
	boolean noBevrage;

	TextureRegion DailyDealTextR;
	BitmapTextureAtlas DailyDealTextT;
	Entity DealBiscuitBev;
	private ChangeableText Time_Text;
	private ChangeableText Earnings_Text;

	private ChangeableText Experience_Text;
	private ChangeableText OrderMissed_Text;
	private ChangeableText OrderCompleted_Text;
	private Font mFont;
	Sprite TopBar;
	private Font mFont2;
	private BitmapTextureAtlas mFontTexture2;
	private BitmapTextureAtlas mFontTexture;
	private BitmapTextureAtlas mFontTexture3;
	int resume_counter;

	AnimatedSprite Deliver;
	TiledTextureRegion DeliverR;
	BitmapTextureAtlas DeliverT;

	AnimatedSprite DealMade;
	TiledTextureRegion DealMadeR;
	BitmapTextureAtlas DealMadeT;

	boolean deal_Set=false;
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
	BitmapTextureAtlas DealBoxT;
	TextureRegion DealBoxR;

	TextureRegion fivedownR;
	BitmapTextureAtlas fivedownT;

	TextureRegion fiveupR;
	BitmapTextureAtlas fiveupT;

	TextureRegion tenupR;
	BitmapTextureAtlas tenupT;

	BitmapTextureAtlas twoupT;
	TextureRegion twoupR;

	Entity DealLayerIce;
	Entity DealLayerBev;
	Entity DealLayerCup;
	Entity DealLayerTop;
	Entity DealLayer;
	Entity DealLayerCream;
	AnimatedSprite Trash;
	TiledTextureRegion TrashR;
	BitmapTextureAtlas TrashT;
	BitmapTextureAtlas SmileyMainT;
	TiledTextureRegion SmileyMainR;
	AnimatedSprite SmileyMain;
	float SmileyMainS=1;
	Sprite bg, bg2;
	private boolean isPaused;
	Entity IceCreamLayer;
	TiledTextureRegion IceCreamR;
	float IceCreamX;
	float IceCreamY;
	Scene MyScene;
	ArrayList<TextureRegion> IceCreamRegions;
	ArrayList<Customer> Customers;
	int orders_generated=0;
	float CustomerX;
	float CustomerY;
	// Beverage unlock prompts: 2 asks for confirmation, 3 points the player to the store
	Handler chlHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what!=0){
				int what=msg.what;
			}
			if(msg.what==2){
				Log.d("Tut", "Yes");
				// The game is paused before either dialog is shown, so it stays paused while the
				// player decides.
				Paused();
				// The price is read from Settings every time the message arrives, so a changed
				// unlock value shows up in the next prompt.
				SureDialog.setMessage("It will cost you "+Settings.bevrageUnlockValue+" Exp Points. Are you sure?");
				SureDialog.show();
			}else if(msg.what==3){
				Log.d("Tut", "No");
				Paused();
				// Shows the price beside the player's current points from SplashScreen, so the
				// player can see how many are missing.
				UnlockDialog.setMessage("Cost: "+Settings.bevrageUnlockValue+" Exp Points\nCurrent Exp Points: "+SplashScreen.getExpPoint()+"\nGoto Store to get Exp Points.");
				UnlockDialog.show();
			}else{
				int what=msg.what;
			}
			// Handler's own handleMessage does nothing, so this call adds no behaviour for
			// messages 2 and 3.
			super.handleMessage(msg);
		}
	};
	ArrayList<TextureRegion> ToppingRegions;
	ArrayList<TextureRegion> CreamRegions;

	ArrayList<BitmapTextureAtlas> myTextures;
	int temp_seconds;
	public int myTextureCount;
	float earnings;

	float CakeOrderX;
	float CakeOrderY;
	CupCakeOrder CakeOrder;

	TextureRegion OrderBoxR;
	BitmapTextureAtlas OrderBoxT;

	AnimatedSprite IceCream;
	private int CAMERA_WIDTH;
	private int CAMERA_HEIGHT;
	private int randomCust;
	BitmapTextureAtlas SmileyT;
	BitmapTextureAtlas mBitmapTextureAtlas;
	BitmapTextureAtlas pl30T;
	BitmapTextureAtlas pl25T;
	BitmapTextureAtlas pl22T;
	BitmapTextureAtlas pl15T;
	BitmapTextureAtlas pl12T;

	TextureRegion mParticleTextureRegion;
	Music bg_sound;
	private Camera mCamera;
	private boolean TouchRegistered;
	Entity PauseLayer;
	private TiledTextureRegion MainMenuR;
	private BitmapTextureAtlas MainMenuT;
	private AnimatedSprite MainMenu;
	AnimatedSprite Smiley;
	boolean isGrowing;
	boolean isLoaded=false;
	PathModifier.Path SmileyPath ;
	PathModifier smilyPathModifier;
	CustomerPool CustomersPool ;
	CustomerPool CustomersPool2 ;
	CustomerPool CustomersPool3 ;
	CustomerPool CustomersPool4 ;
	CustomerPool CustomersPool5 ;
	TiledTextureRegion BeavrageR;
	ArrayList<TextureRegion> BevRegions;

	Entity BevrageLayer;
	BitmapTextureAtlas BeavrageT;
	BitmapTextureAtlas Cake1T;
	BitmapTextureAtlas Cake2T;
	BitmapTextureAtlas Cake3T;
	BitmapTextureAtlas Cake4T;
	BitmapTextureAtlas Cake5T;
	BitmapTextureAtlas Cream1T;
	BitmapTextureAtlas Cream2T;
	BitmapTextureAtlas Cream3T;
	BitmapTextureAtlas Cream4T;
	BitmapTextureAtlas Cream5T;
	BitmapTextureAtlas ToppingT;
	BitmapTextureAtlas CupsT;
	TextureRegion bgR;
	TextureRegion bg2R;
	TiledTextureRegion ToppingR;
	TiledTextureRegion CreamsR;
	AnimatedSprite Creams;
	TiledTextureRegion CupsR;
	AnimatedSprite Cups;

	TextureRegion Cake1R;
	Sprite Cake1;

	TextureRegion Cake2R;
	Sprite Cake2;

	TextureRegion Cake3R;
	Sprite Cake3;

	TextureRegion Cake4R;
	Sprite Cake4;

	TextureRegion Cake5R;
	Sprite Cake5;

	TextureRegion Cream1R;
	Sprite Cream1;

	TextureRegion Cream2R;
	Sprite Cream2;

	TextureRegion Cream3R;
	Sprite Cream3;

	TextureRegion Cream4R;
	Sprite Cream4;

	TextureRegion Cream5R;
	Sprite Cream5;
	TextureRegion StandR;
	BitmapTextureAtlas StandT;
	Sprite Stand;
	TextureRegion UmbrellaR;
	BitmapTextureAtlas UmbrellaT;

	Sprite Umbrella;

	BitmapTextureAtlas combgT;
	TextureRegion combgR;
	Sprite combg;

	BitmapTextureAtlas bgT;
	float BevOrderX;
	float BevOrderY;
	float CreamOrderX;
	float CreamOrderY;
	float ToppingOrderX;
	float ToppingOrderY;
	private PathModifier SunPathModifier;

	BitmapTextureAtlas TodaysDealT;
	AnimatedSprite TodaysDeal;
	TiledTextureRegion TodaysDealR;

	TiledTextureRegion TimeR;
	BitmapTextureAtlas TimeT;

	TextureRegion SunR;
	BitmapTextureAtlas SunT;

	Sprite Sun;
	Entity SunLayar;

	AnimatedSprite Sound;
	TiledTextureRegion SoundR;
	BitmapTextureAtlas SoundT;
	float unlockScale=1;

	int seconds;
	int minutes;
	long miliseconds;
	TextureRegion UnlockR;
	Sprite Unlock;
	AlertDialog SureDialog;
	AlertDialog GotoStoreDialog;
	AlertDialog UnlockDialog;
	Random RandommNumber;

	TiledTextureRegion SmileyR;
	TextureRegion nightBGR;
	Sprite nightBG;
	BitmapTextureAtlas nightBGT;
	TextureRegion nightBGR2;
	Sprite nightBG2;
	BitmapTextureAtlas nightBGT2;
	float nightalpha=0.0f;
	float nightalpha2=0.0f;

	boolean isSmileyIncreasing;
	BitmapTextureAtlas PauseBGT;
	Sprite PauseBG;
	TextureRegion PauseBGR;
	AnimatedSprite Music;
	TiledTextureRegion MusicR;
	BitmapTextureAtlas MusicT;
	TiledTextureRegion PauseR;
	BitmapTextureAtlas PauseT;
	AnimatedSprite Resume;
	TiledTextureRegion ResumeR;
	BitmapTextureAtlas ResumeT;
	Sprite NewAch;
	TextureRegion NewAchR;
	BitmapTextureAtlas NewAchT;
	float NewAchSize=.5f;
	/**
	 * This is a boxed Boolean, so it starts as null rather than false. Reading it as a plain
	 * boolean before it is assigned throws a NullPointerException.
	 */
	Boolean NewAchFlag;
	private AnimatedSprite MoreFromDev;
	private TiledTextureRegion MoreFromDevR;
	private BitmapTextureAtlas MoreFromDevT;
	private Entity ScoreUpLayer;

	Entity CommentLayer;
	private boolean game_over;
	int orders_completed;
	int orders_missed;
	private boolean firstTime=true;
	int DealQty=2;

	Entity CakeLayer;
	ArrayList<TextureRegion> CakeRegions;
	Entity CreamLayer;
	BitmapTextureAtlas CreamsT;
	private Entity CustomerLayer;
	float DealBoxX;
	float DealBoxY;
	Sprite Dealtext;
	TextureRegion DealtextR;
	BitmapTextureAtlas DealtextT;
	BitmapTextureAtlas IceCreamT;
	private int Loss;
	Entity OrderLayer;
	AnimatedSprite Pause;
	private AnimatedSprite PlayAgain;
	private TiledTextureRegion PlayAgainR;
	private BitmapTextureAtlas PlayAgainT;
	private AnimatedSprite SubmitScore;
	private TiledTextureRegion SubmitScoreR;
	private BitmapTextureAtlas SubmitScoreT;
	private PathModifier.Path SunPath;
	AnimatedSprite Topping;
	Entity ToppingLayer;

	Sprite bev1;
	TextureRegion bev1R;
	BitmapTextureAtlas bev1T;
	Sprite bev2;
	TextureRegion bev2R;
	BitmapTextureAtlas bev2T;
	Sprite bev3;
	TextureRegion bev3R;
	BitmapTextureAtlas bev3T;
	Sprite bev4;
	TextureRegion bev4R;
	BitmapTextureAtlas bev4T;
	Sprite bev5;
	TextureRegion bev5R;
	BitmapTextureAtlas bev5T;
	BitmapTextureAtlas bg2T;
	Handler delayHandler;

	Sprite ice1;
	TextureRegion ice12R;
	BitmapTextureAtlas ice12T;
	TextureRegion ice1R;
	BitmapTextureAtlas ice1T;
	Sprite ice2;
	TextureRegion ice22R;
	BitmapTextureAtlas ice22T;
	TextureRegion ice2R;
	BitmapTextureAtlas ice2T;
	Sprite ice3;
	TextureRegion ice32R;
	BitmapTextureAtlas ice32T;
	TextureRegion ice3R;
	BitmapTextureAtlas ice3T;
	Sprite ice4;
	TextureRegion ice42R;
	BitmapTextureAtlas ice42T;
	TextureRegion ice4R;
	BitmapTextureAtlas ice4T;
	Sprite ice5;
	TextureRegion ice52R;
	BitmapTextureAtlas ice52T;
	TextureRegion ice5R;
	BitmapTextureAtlas ice5T;

	boolean newachvisibilityflag;
	ParticleSystem particleSystem;
	long pause_start_time;
	TextureRegion pl12R;
	TextureRegion pl17R;
	TextureRegion pl22R;
	TextureRegion pl25R;
	TextureRegion pl30R;

	Sprite top1;
	TextureRegion top12R;
	BitmapTextureAtlas top12T;
	TextureRegion top1R;
	BitmapTextureAtlas top1T;
	Sprite top2;
	TextureRegion top22R;
	BitmapTextureAtlas top22T;
	TextureRegion top2R;
	BitmapTextureAtlas top2T;
	Sprite top3;
	TextureRegion top32R;
	BitmapTextureAtlas top32T;
	TextureRegion top3R;
	BitmapTextureAtlas top3T;
	Sprite top4;
	TextureRegion top42R;
	BitmapTextureAtlas top42T;
	TextureRegion top4R;
	BitmapTextureAtlas top4T;
	Sprite top5;
	TextureRegion top52R;
	BitmapTextureAtlas top52T;
	TextureRegion top5R;
	BitmapTextureAtlas top5T;

	/**
	 * Two entries of 80, one per frame.
	 */
	long[] animArray={80, 80};
	/**
	 * Set once, when the activity object is constructed, not when the game starts.
	 */
	long starts=System.currentTimeMillis();
	int caller=3;
	// On message 0, shows the interstitial on every even number handed out by SplashScreen
	Handler AispushHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Any other message code is ignored.
			if(msg.what==0){
				// Only even numbers show the interstitial. For example, 4 shows it and 5 does not.
				int x=SplashScreen.getNextNumber();
				if(x%2==0){
					CallPlayhaven();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no extras, getExtras() is null and the exception is swallowed. TargetExp then stays
		// 0 and isChallnge false, so a missing intent gives a plain game. A missing "exp" key
		// alone also reads as 0.
		try {
			TargetExp=this.getIntent().getExtras().getInt("exp");
			isChallnge=this.getIntent().getExtras().getBoolean("ischl");
		}
		catch (Exception e) {
		}

		// These lookups must stay after super.onCreate, because LayoutGameActivity sets the
		// content view there. Before that call, findViewById returns null and the listener setup
		// below fails.
		adLayout = (FrameLayout) findViewById(R.id.adslayout);
		adcrossingbtn=(ImageView)findViewById(R.id.adcrossingbtn);
		delayHandler=new Handler();
		// Closing the ad hides it and the button together for 30000 ms (30 s), then shows both
		// again. The button cannot be tapped again while it is hidden, so only one reshow is
		// pending from this listener at a time.
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v1) {
				
				adcrossingbtn.setVisibility(View.INVISIBLE);
				adLayout.setVisibility(View.INVISIBLE);
				// The delay runs on the main thread through delayHandler, so the visibility
				// changes happen on the UI thread.
				delayHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						adcrossingbtn.setVisibility(View.VISIBLE);
						adLayout.setVisibility(View.VISIBLE);
						
					}
				},30000);
			}
		});
		
		// This is called after the close listener is set, and both views are handed over, so the
		// ad code works with the same button.
		TenlogixAds.onCreate(this, adLayout,AdPlace,adcrossingbtn);
		
		// The close button is shown only when a connection is reported. Offline it stays
		// invisible, so there is nothing to close.
		if(TenlogixAds.isInternetOn()){
		adcrossingbtn.setVisibility(View.VISIBLE);
		}else {
			adcrossingbtn.setVisibility(View.INVISIBLE);
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		TenlogixAds.onResume(this);
		
		// Coming back to a running game shows dialog 100
		if(resume_counter>0){
			this.showDialog(100);
			// Marks the dialog as up, so other code can tell that input is blocked by it.
			Dialog_showing=true;
		}
		// The counter is incremented after the check, which is what keeps the first resume silent.
		resume_counter++;

	}
	@Override
	public void onPause() {
		super.onPause();
		// The music may not exist yet if the activity is paused before it is created. The
		// resulting exception is swallowed so that the ad pause below still runs.
		try {
			bg_sound.pause();
		} catch (Exception e) {
			
		}
		TenlogixAds.onPause(this);
	}
	
	
	
	@Override
	public void onStop() {
		super.onStop();
		


	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// All ads are dismissed after the activity is torn down, so none remain tied to the
		// finished screen.
		TenlogixAds.dismissAll();
	}

}
