/*
 * Runs one day of a cupcake-stand game as an engine activity. It loads every texture, sound and
 * font, builds the scene, then drives play from a single per-frame update handler. The player may
 * first compose a daily deal; once DealMade is tapped (or at once when the stored experience is at
 * most 1) the clock starts, customers come from five pools into a queue of at most three, and the
 * head customer gets a random order. Ingredient taps feed CakeOrder, or myDailyDeal before the
 * deal is set; Deliver rates the tray against the head order by the customer's timer tile, and
 * Trash discards it at a cost. After the first minute the night overlays fade in, arrivals stop,
 * and once the queue empties setEnd stores the results and shows the summary, from which
 * resetScene starts a new day.
 */
package com.ralmero.dessertdashfree;

import android.app.AlertDialog;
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
import javax.microedition.khronos.opengles.GL10;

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

public class GamePlay extends LayoutGameActivity {
	/**
	 * Placement name handed to the ads helper when the activity is created and with each
	 * interstitial request made by MoreFromDev and CallPlayhaven.
	 */
	String AdPlace="GamePlay";
	private FrameLayout adLayout;
	ImageView adcrossingbtn;
	Handler delayHandler;
	/**
	 * Set from the display's pixel size in onLoadEngine, which the engine runs before
	 * onLoadResources and onLoadScene, so the layout fractions used in loadRes and setpositions
	 * scale to the real screen. Some sizes read SplashScreen.CAMERA_WIDTH and CAMERA_HEIGHT
	 * instead of these fields.
	 */
	private int  CAMERA_WIDTH,CAMERA_HEIGHT ;
	private BitmapTextureAtlas mFontTexture,mFontTexture2,mFontTexture3;
	/**
	 * Counts onResume calls. It is incremented after the test, so the resume that follows creation
	 * shows nothing and every later resume calls showDialog(100).
	 */
	int resume_counter;
	boolean stop_this_call;
	private Font mFont,mFont2,mFont3;
	/**
	 * Sound effects created in loadRes from the mfx assets; they stay null until loadRes has run
	 * on the loading scene's first frame.
	 */
	Sound AvgSound,ExcSound,GoodS,PoorS,LostSound,WonSound,buttonClick;
	private Sound CompleteSound,LevelClearSound,WrongOrderSound,trashSound;
	/**
	 * Looping background track. It is paused by Pause, Back, resetScene and onPause, and resumed
	 * by the Resume button, PlayAgain, the Music toggle and the first frame after the deal is set,
	 * each only when music is on.
	 */
	Music bg_sound;
	boolean ClickHereShown;
	Sprite  bg,bg2,top1,top2,top3,top4,top5,combg,TopBar;
	TextureRegion bgR,bg2R,pl12R,top12R,top22R,top32R,top42R,top52R,
	goodUpR,excellentUpR,averageUpR,combgR,trashDownR,TopBarR;
	BitmapTextureAtlas bgT,bg2T,pl12T,top12T,top22T,top32T,top42T,top52T,
	goodUpT,excellentUpT,averageUpT,combgT,trashDownT,TopBarT;
	TextureRegion top1R,top2R,top3R,top4R,top5R,pl15R,pl17R,pl20R;
	BitmapTextureAtlas top1T,top2T,top3T,top4T,top5T,pl15T,pl20T;
	
	/**
	 * Experience goal for a challenge day, read from the launching intent's "exp" extra. The
	 * update handler counts the challenge won only when ExpPoints is strictly greater, so a target
	 * of 40 needs 40.5 or more.
	 */
	private int TargetExp;
	/**
	 * Experience earned this day. Deliver adds 2.5, 1.5 or 0.5 by rating, daily deals add 3 to 9,
	 * and Trash takes 0.5 only while the value is above 1. setEnd hands it to SplashScreen and
	 * resetScene sets it back to 0.
	 */
	float ExpPoints;
	/**
	 * Scale shared by the pulsing Unlock badge and the ClickHere hint; the Unlock update moves it
	 * by 0.01 per frame between about 0.8 and 1.2.
	 */
	float unlockScale=1;
	/**
	 * Scale of SmileyMain, swung by 0.002 per frame between 0.9 and 1 in its own update.
	 */
	float SmileyMainS=1;
	boolean Dialog_showing;
	/**
	 * Built once in MakeDialogs. UnlockDialog states the cost when points are short, SureDialog
	 * confirms spending them, and GotoStoreDialog confirms leaving the round for the store.
	 */
	AlertDialog GotoStoreDialog,SureDialog,UnlockDialog;
	/**
	 * Built with the activity on the thread that creates it, which for an activity is the main
	 * thread. Topping's touch handler runs on the engine's update thread, so it posts message 2 or
	 * 3 here and the pause and the dialog are handled on the main thread.
	 */
	Handler chlHandler = new Handler() {
	 	    @Override
	 	    public void handleMessage(Message msg) {
	 	        if(msg.what==0 || msg.what==1){
	 	        	
	 	        	
	 	        }else if (msg.what==2) {
	 	        	// Message 2 means the stored points cover the topping cost: the round is
	 	        	// paused first so timers and the clock stop while SureDialog asks for
	 	        	// confirmation, quoting Settings.TopingUnlockValue. Both of its buttons end
	 	        	// with Resume.
	 	        	Log.d("Tut", "Yes");
	 	        	Paused();
					SureDialog.setMessage("It will cost you "+Settings.TopingUnlockValue+" Exp Points. Are you sure?");
					SureDialog.show();
				}
	 	        else if (msg.what==3) {
	 	        	// Message 3 means the points are short: the round is paused, the ClickHere
	 	        	// hint is hidden, and UnlockDialog shows the cost next to the current stored
	 	        	// points.
	 	        	Log.d("Tut", "No");
	 	        	Paused();
	 	        	ClickHere.setVisible(false);
	 	         	 UnlockDialog.setMessage("Cost: "+Settings.TopingUnlockValue+" Exp Points\n"+"Current Exp Points: "+SplashScreen.getExpPoint()+"\nGoto Store to get Exp Points.");
	 	        	UnlockDialog.show();
				}
	 	        else {
					
				}
	 	        super.handleMessage(msg);
	 	    }
	};
	/////////////////////////
	//Textures of Sprites 
	/////////////////////////
	 
	  private Camera mCamera;
	  /**
	   * MyScene is created in onLoadResources, before loadRes runs, because loadRes passes it to
	   * DailyDeals and registers touch areas on it. LoadingScene holds the full-screen load image
	   * until every atlas is on the hardware.
	   */
	  Scene MyScene,LoadingScene;
	  /**
	   * Guards loadRes so the loading scene's per-frame handler calls it only on its first frame.
	   */
	  boolean isLoaded=false;
	  
	  //new achievement
	  Boolean NewAchFlag;
	  /**
	   * Pulse state for the end-of-day badges. NewAchFlag is a boxed Boolean that starts null, but
	   * NewAchSize starts at 0.5, so the update handler's first pass assigns true before the flag
	   * is read.
	   */
	  float NewAchSize=0.5f;
	  Sprite NewAch;
	  TextureRegion NewAchR;
	  BitmapTextureAtlas NewAchT;
	  /**
	   * Raised by setEnd when an achievement level is reached this day and decides whether NewAch
	   * is shown; PlayAgain, MainMenu and SubmitScore clear it.
	   */
	  boolean newachvisibilityflag;
	  
	  Sprite Loading;
	  //Loading Textures
	  TextureRegion LoadingR;
	  BitmapTextureAtlas LoadingT;
	  
	  Sprite Average,Excellent,Good,Poor;
	  TextureRegion AverageR,ExcellentR,GoodR,PoorR;
	  BitmapTextureAtlas AverageT,ExcellentT,GoodT,PoorT,BeavrageT,IceCreamT,mBitmapTextureAtlas;
	  /**
	   * Counts of Excellent, Good, Average and Poor ratings this day. SetAvegSmiley picks
	   * SmileyMain's face from them; resetScene and setEnd pass them to SplashScreen and then zero
	   * them.
	   */
	  int AverageInt,Exint,GoodInt,PoorInt;
	  
	  Sprite Cake1,Cake2,Cake3,Cake4,Cake5,Cream1,Cream2,Cream3,Cream4,Cream5;
	  TextureRegion Cake1R,Cake2R,Cake3R,Cake4R,Cake5R,Cream1R,Cream2R,Cream3R,Cream4R,Cream5R;
	  BitmapTextureAtlas Cake1T,Cake2T,Cake3T,Cake4T,Cake5T,Cream1T,Cream2T,Cream3T,Cream4T,Cream5T;
	  /**
	   * The tray being assembled for the head customer. Cake, cream and topping taps add to it
	   * once deal_Set is true; Deliver compares it with the head order, and Trash or a matching
	   * delivery calls reseME on it.
	   */
	  CupCakeOrder CakeOrder;
	  /**
	   * Region lists indexed by ingredient type. Index 0 holds null, so the types 1 to 5 used by
	   * the buttons and orders index them directly; ToppingRegions also ends with two null
	   * entries.
	   */
	  ArrayList<TextureRegion> CakeRegions,CreamRegions,ToppingRegions;
	  
	  Sprite ChallengeLost,ChallngeWon,ClickHere,Dealtext,NewCity,PauseBG,Stand,Umbrella,Unlock,notAvaiable;
	  TextureRegion ChallengeLostR,ChallngeWonR,ClickHereR,DealtextR,NewCityR,PauseBGR,StandR,UmbrellaR,UnlockR,notAvaiableR,
	  DailyDealTextR,DealBoxR,OrderBoxR,mParticleTextureRegion;
	  BitmapTextureAtlas ChallengeLostT,ChallngeWonT,DealtextT,NewCityT,PauseBGT,StandT,UmbrellaT,notAvaiableT,
	  DailyDealTextT,DealBoxT,OrderBoxT;
	  
	  Sprite nightBG,nightBG2,nightBG3;
	  TextureRegion nightBGR,nightBGR2,nightBGR3;
	  BitmapTextureAtlas nightBGT,nightBGT2,nightBGT3;
	  /**
	   * Opacity of the three night overlays. nightalpha and nightalpha2 step up by 0.1 per new
	   * second after the first minute; nightalpha2 passing 1 marks the end of the day, and
	   * nightalpha3 is set to 1 at that moment.
	   */
	  float nightalpha,nightalpha2,nightalpha3;
	  
	  AnimatedSprite Creams,Cups,Pause,Smiley,TodaysDeal,Topping;
	  TiledTextureRegion CreamsR,CupsR,PauseR,SmileyR,TodaysDealR,ToppingR,TimeR,Cus1R,Cus2R,Cus3R,Cus4R,Cus5R;
	  BitmapTextureAtlas CreamsT,CupsT,PauseT,SmileyT,TodaysDealT,ToppingT,TimeT,Cus1T,Cus2T,Cus3T,Cus4T,Cus5T;
	  /**
	   * Flight path for the rating smiley, ending at SmileyMain's position, where SmileyMain takes
	   * over the face.
	   */
	  PathModifier.Path SmileyPath;
	  PathModifier smilyPathModifier;
	  ParticleSystem particleSystem;
	  
	//Camera Layers
	static	Entity TrayCreamLayer,TrayToppingLayer,TrayCakeLayer;
	/**
	 * Ingredient panels. Only one is meant to be visible at a time, with only its five sprites
	 * registered for touch; Cups, Creams, Topping, Pause, Resume, MakeOrder and resetScene keep
	 * visibility and registration in step.
	 */
	Entity CakeLayer,CreamLayer,ToppingLayer;
	Entity Tray;
	/**
	 * DealLayer holds the cup, cream, dummy and topping sub-layers that DailyDeals fills;
	 * resetScene and setEnd empty each sub-layer. PauseLayer carries the pause menu and, inside
	 * it, YesNoLayer.
	 */
	Entity CommentLayer,DealLayer,DealLayerCream,DealLayerCup,DealLayerTop,PauseLayer;

	private Entity CustomerLayer,FontLayer,ScoreUpLayer;
	Entity OrderLayer,YesNoLayer,DummyLayer,levelClearLayer;
	private ChangeableText Earnings_Text,Experience_Text,Time_Text,OrderMissed_Text,EandExp,OrderCompleted_Text,EndOrderMissed,EndOrderComplete,TipText,EndEarn,EndLoss,EndSatis;
	/**
	 * Screen positions computed in loadRes as fractions of the camera size: where the head
	 * customer stands, where the deal board sits, where tray items are drawn and where rating
	 * sprites appear.
	 */
	float CustomerX,CustomerY,DealBoxX,DealBoxY,CakeOrderX,CakeOrderY,ToppingOrderX,ToppingOrderY,CreamOrderX,CreamOrderY,CommentX,CommentY;
	private float ScoreUPX,ScoreUPY;
	//Laying of Customers
	ArrayList<Customer>Customers;
	/**
	 * One pool per customer look, each built with its own tiled region and a type number 1 to 5. A
	 * leaving customer goes back to the pool that matches its my_type.
	 */
	CustomerPool CustomersPool,CustomersPool2,CustomersPool3,CustomersPool4,CustomersPool5;
	/**
	 * Which pool Add_Cutomer takes from next, cycling 0, 1, 2, 3, 4 and back to 0.
	 */
	private int nextCustomerPool;
	AnimatedSprite Resume,Music,Sound,pMusic,PSound,PMainMenu,SmileyMain,Tarrow;
	TiledTextureRegion ResumeR,MusicR,SoundR,pMusicR,PSoundR,PMainMenuR,SmileyMainR,TarrowR;
	BitmapTextureAtlas ResumeT,MusicT,SoundT,pMusicT,PSoundT,PMainMenuT,SmileyMainT,TarrowT;
	private AnimatedSprite SubmitScore,MoreFromDev,PlayAgain,MainMenu;
	private TiledTextureRegion SubmitScoreR,MoreFromDevR,PlayAgainR,MainMenuR;
	private BitmapTextureAtlas SubmitScoreT,MoreFromDevT,PlayAgainT,MainMenuT;
	 Sprite YesNoBg,NotavailableDailyDeal ;
	 TextureRegion YesNoBgR,NotavailableDailyDealR;
	 BitmapTextureAtlas YesNoBgT,NotavailableDailyDealT;
	 AnimatedSprite YesNoYesBtn,YesNoNobtn,DealMade,Deliver,Trash,TrashArrow;
	 TiledTextureRegion YesNoYesBtnR,YesNoNobtnR,DealMadeR,DeliverR,TrashR,TrashArrowR;
	 BitmapTextureAtlas YesNoYesBtnT,YesNoNobtnT,DealMadeT,DeliverT,TrashT,TrashArrowT;
	 Sprite Sun;
	 TextureRegion SunR;
	 BitmapTextureAtlas SunT;
	private PathModifier SunPathModifier;
	private PathModifier.Path SunPath;
	
	/**
	 * Day-state flags. game_over is raised when the day ends and lowered once the summary shows;
	 * TouchRegistered latches so the end-of-day block runs once per day; isPaused blocks
	 * ingredient taps and freezes the clock.
	 */
	private boolean ChallengeCompleted,game_over,isChallnge,isPaused,TouchRegistered;
	/**
	 * isPartialOrder is recomputed every frame and is true only when toppings are not owned but
	 * the stored points already cover their cost. It is passed to OrderCompleted, and with it set
	 * a delivery of a topping-set order rates Poor.
	 */
	boolean isGrowing,isPartialOrder,isSmileyIncreasing,ToppingTouchRegistered;
	/**
	 * Loss grows by 5 per trashed tray and is subtracted from earnings in setEnd. tempSeconds
	 * holds the second at which a night overlay last stepped.
	 */
	private int Loss,tempSeconds;
	/**
	 * Earnings this day: 10, 5 or 3 per delivery by rating and 12 to 20 per daily deal.
	 */
	float earnings;
	float x,y;
	Random RandommNumber;
	DailyDeals myDailyDeal;
	public int myTextureCount;
	ArrayList<BitmapTextureAtlas> myTextures;
	/**
	 * miliseconds is play time since starts less paused time; pause_start_time is stamped when a
	 * pause begins.
	 */
	long miliseconds,pause_start_time;
	/**
	 * minutes and seconds split miliseconds, with seconds kept 0 to 59. temp_seconds remembers the
	 * second at which a customer was last added, so each multiple of five adds only once.
	 */
	int minutes,seconds,temp_seconds,orders_completed,orders_missed;
	/**
	 * Per-tile durations in milliseconds for the two Deliver tiles it cycles while the tray
	 * matches the order.
	 */
	long[] animArray={80,80};
	/**
	 * Tutorial gates. Tflg1 is set by the first guided order's cake, Tflg2 unlocks the Creams
	 * button and Tflg3 the Cups button; all three start true when the stored experience exceeds 1.
	 */
	boolean Tflg1=false,Tflg2=false,Tflg3=false;
	/**
	 * False while the player composes the daily deal: ingredient taps then go to myDailyDeal
	 * instead of CakeOrder, the sun is paused and the clock has not started.
	 */
	boolean deal_Set=false;
	/**
	 * How many daily-deal orders may still be issued today, set from the achievement level as 2,
	 * 4, 5 or 10. MakeOrder lowers it by one per deal order.
	 */
	int DealQty=0;
	/**
	 * Orders issued since the day began outside the tutorial; every fifth may become a daily deal.
	 */
	int orders_generated=0;
	/**
	 * Tutorial_Flag stays true through two guided orders; tutorial_number says which is active and
	 * is advanced when each head customer is deleted.
	 */
	boolean Tutorial_Flag=true;
	int tutorial_number=1;
	/**
	 * True until the first frame with deal_Set, which restarts the clock at that moment and
	 * resumes music.
	 */
	private boolean firstTime=true;
	/**
	 * Start of the day clock in milliseconds; reset when the deal is made, when the day ends and
	 * by resetScene.
	 */
	long starts=System.currentTimeMillis();
	/**
	 * Total paused milliseconds, subtracted from elapsed time. A pause from 30,000 to 42,000 adds
	 * 12,000, so the clock reads the same after the pause as before it.
	 */
	long pause_mili_secs=0;
	/**
	 * Passed unchanged to CupCakeOrder, DailyDeals and every customer's SetParams.
	 */
	private int caller=1;
	/**
	 * Opacity of the notAvaiable banner, lowered by 0.007 on each unpaused frame.
	 */
	private float notavailablealpha=0;
	/**
	 * Message 0, sent by Pause and when the summary opens, requests an interstitial through
	 * CallPlayhaven.
	 */
	Handler AispushHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what==0) {
				if (SplashScreen.getNextNumber()%2==0) {
					CallPlayhaven();
				} else {
					CallPlayhaven();
				}
			}
		}
	};



/**
 * Reads the challenge extras, then wires the ad banner. LayoutGameActivity's onCreate sets the
 * content view from getLayoutID, which is why findViewById can find the ad views right after
 * super.onCreate.
 */
protected void onCreate(Bundle pSavedInstanceState) {
	super.onCreate(pSavedInstanceState);
	// An absent extras bundle throws here and is swallowed, leaving TargetExp at 0 and isChallnge
	// false, which plays a normal day.
	try {
		TargetExp=getIntent().getExtras().getInt("exp");
		isChallnge=getIntent().getExtras().getBoolean("ischl");
	} catch (Exception e) {}
	
	
	adLayout=findViewById(R.id.adslayout);
	adcrossingbtn=findViewById(R.id.adcrossingbtn);
	delayHandler=new Handler();
	// Closing the ad hides the banner and its close button, then delayHandler brings both back
	// after 30,000 ms.
	adcrossingbtn.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			adcrossingbtn.setVisibility(View.INVISIBLE);
			adLayout.setVisibility(View.INVISIBLE);
			delayHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					adcrossingbtn.setVisibility(View.VISIBLE);
					adLayout.setVisibility(View.VISIBLE);
				}
			}, 30000);
			
			
		}
	});
	
	// The close button starts visible only when the ads helper reports a connection.
	if (TenlogixAds.isInternetOn()) {
		
		adcrossingbtn.setVisibility(View.VISIBLE);
	}
	else
	{
		adcrossingbtn.setVisibility(View.INVISIBLE);
	}
	
	
	TenlogixAds.onCreate(GamePlay.this,adLayout,AdPlace, adcrossingbtn);





}
	
/**
 * Resumes the ads helper, then on every resume except the first calls showDialog(100) and marks a
 * dialog as showing.
 */
@Override
public void onResume() {
	super.onResume();
	TenlogixAds.onResume(this);

	 if (resume_counter>0) {
		  showDialog(100);
		Dialog_showing=true;  
		 
		}
		resume_counter++;
		
	

}

@Override
public void onPause() {
    super.onPause();
    // bg_sound is null until loadRes runs on the loading scene's first frame, so a pause before
    // that ends in the empty catch.
    try {
    	bg_sound.pause();
	} catch (Exception e) {}
    
    TenlogixAds.onPause(GamePlay.this);
}


@Override
public void onStop() {
    super.onStop();
   
}

    /**
     * Runs once, on the loading scene's first frame. It builds every region, sprite, sound and
     * font, places them through setpositions, attaches the game graph through AttchChilds, and
     * queues each atlas in myTextures; the loading handler switches scenes only once all of them
     * are on the hardware.
     */
    public void loadRes(){
        // Both lists must exist before the first get_sprite call, since every helper appends to
        // myTextures.
        myTextures = new ArrayList<>();
        ToppingRegions=new ArrayList<>();

        // The snow texture uses the five-argument helper, whose atlas takes TextureOptions.DEFAULT
        // rather than BILINEAR.
        mParticleTextureRegion = get_sprite(mBitmapTextureAtlas, 64, 64, "snow.png",true);

        // top1R to top5R are the topping panel's button images; top12R to top52R, loaded below,
        // are what gets placed on the tray, in orders and in the deal.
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

        // Each topping button reacts only on ACTION_UP: it plays the click when sounds are on and
        // passes its number to addTopping, which ignores it while paused. Returning true consumes
        // every touch on it.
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
        // The three-argument helper makes a DEFAULT atlas and loads it at once, besides adding it
        // to myTextures.
        UnlockR=get_sprite(128, 64, "unlock.png");
        ClickHereR=get_sprite(128, 64, "clickhere.png");
        ClickHere=new Sprite(0, 0, ClickHereR);
        ClickHere.setVisible(false);
        // Each frame the badge decides its own visibility: hidden once toppings are owned, hidden
        // while stored points are below Settings.TopingUnlockValue, and shown otherwise, hiding
        // ClickHere at the moment it turns visible.
        Unlock=new Sprite(0, 0, UnlockR){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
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

                // isGrowing starts false, so from scale 1 the badge first shrinks by 0.01 per
                // frame to about 0.8, then grows past 1.2, and repeats; ClickHere copies the same
                // scale.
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
        // Two atlases from the same four-tile image: Smiley flies along the path and SmileyMain
        // sits in the top bar. Deliver and SetAvegSmiley use tile 0 for Excellent, 1 Good, 2
        // Average and 3 Poor.
        SmileyR=get_animatd_sprite(SmileyT, 256, 64, 4, 1, "smily.png");
        SmileyMainR=get_animatd_sprite(SmileyMainT, 256, 64, 4, 1, "smily.png");
        // Placed at the last point of SmileyPath, so the flying smiley lands on it. Its update
        // flips direction at 1 and at 0.9.
        SmileyMain=new AnimatedSprite(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f * SplashScreen.CAMERA_WIDTH, SmileyMainR){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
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
        // Three points whose x and y are both fractions of the camera width; the last one equals
        // SmileyMain's position.
        SmileyPath=new PathModifier.Path(3).to(0.5533f * SplashScreen.CAMERA_WIDTH,0.1033f * SplashScreen.CAMERA_WIDTH).to(0.5933f * SplashScreen.CAMERA_WIDTH,0.2633f * SplashScreen.CAMERA_WIDTH).to(0.6433f * SplashScreen.CAMERA_WIDTH,0.005f * SplashScreen.CAMERA_WIDTH);
        Smiley.setVisible(false);
        // This one modifier instance lasts 150 for the whole path and is shared. Each rating
        // takes it off Smiley, resets it and registers it again, so a running flight starts over.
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

            @Override
            public void onPathFinished(PathModifier pPathModifier,
                                       IEntity pEntity) {
                // When a flight ends, the modifier is taken off and reset so the next rating can
                // register it again; SmileyMain then shows the face of the most frequent rating
                // and is visible from the first rating on.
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
        // Sound toggle in the pause menu. It acts only while PauseLayer is visible, flips
        // Settings.sounds and the stored preference, shows tile 1 for off and tile 0 for on, and
        // commits. Turning sounds on plays the click so the change is heard.
        Sound=new AnimatedSprite(0, 0, SoundR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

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
        // Music toggle with the same pattern; it also pauses bg_sound when switching off and calls
        // play when switching on, swallowing any error from the track.
        Music=new AnimatedSprite(0, 0, MusicR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&PauseLayer.isVisible()){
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
        // The four rating sprites share one position and size; Deliver makes one visible, and the
        // update handler hides them all when the served customer is removed.
        CommentLayer=new Entity();
        CommentX=0.4133f * SplashScreen.CAMERA_WIDTH;
        CommentY=0.0833f * SplashScreen.CAMERA_WIDTH;
        ExcellentR=get_sprite(ExcellentT, 256, 256, "excellent.png");
        GoodR=get_sprite(GoodT, 256, 256, "good.png");
        AverageR=get_sprite(AverageT, 256, 256, "average.png");
        PoorR=get_sprite(PoorT, 256, 256, "poor.png");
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
        // Widths scale with camera width and heights with camera height, so these buttons stretch
        // with the screen's aspect ratio.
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

        // Confirmation shown from the pause menu before leaving to the main menu. It is a child of
        // PauseLayer, so it only appears while the pause menu does.
        YesNoLayer=new Entity();
        YesNoBgR=get_sprite(YesNoBgT, 1024, 1024, "ybg.jpg");
        YesNoBg=new Sprite(0, 0, YesNoBgR);
        YesNoBg.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
        YesNoNobtnR=get_animatd_sprite(YesNoNobtnT, 512, 128, 2, 1, "no.png");
        YesNoYesBtnR=get_animatd_sprite(YesNoYesBtnT, 512, 128, 2, 1, "yehbtn.png");
        // Yes: pressed tile on ACTION_DOWN; on ACTION_UP it resets the day, which also stores the
        // rating counts, unregisters the pause and confirm buttons, asks the scene manager for the
        // main menu and finishes the activity. Touches are ignored while the layer is hidden.
        YesNoYesBtn=new AnimatedSprite(0, 0, YesNoYesBtnR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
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
        // No: hides the confirmation and hands touch back to the four pause-menu buttons,
        // unregistering Yes and No again.
        YesNoNobtn=new AnimatedSprite(0, 0, YesNoNobtnR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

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

        // Two-tile board animated by the update handler while the head customer's daily-deal order
        // is being processed, and held at tile 0 otherwise.
        TodaysDealR=get_animatd_sprite(TodaysDealT, 256, 128, 2, 1, "todaysdeal.png");
        TodaysDeal=new AnimatedSprite(0, 0, TodaysDealR);
        TodaysDeal.setSize(0.1333f * CAMERA_WIDTH, 0.237f * CAMERA_HEIGHT);
        // Stays visible only while the stored experience is at most 1; setpositions and resetScene
        // hide it otherwise.
        NotavailableDailyDealR=get_sprite(NotavailableDailyDealT, 64, 32, "dealnot.png");
        NotavailableDailyDeal=new Sprite(0, 0, NotavailableDailyDealR);
        NotavailableDailyDeal.setSize(0.0966f * CAMERA_WIDTH, 0.0892f * CAMERA_HEIGHT);

        TopBarR=get_sprite(TopBarT, 1024, 32, "topbar.png");
        TopBar=new Sprite(0, 0,TopBarR);

        NewAchR=get_sprite(NewAchT, 128, 128, "newach.png");
        NewAch=new Sprite(0,0, NewAchR);
        NewAch.setSize(0.2033f * CAMERA_WIDTH, 0.2033f * CAMERA_WIDTH);
        NewAch.setPosition(0.7833f * CAMERA_WIDTH, 0.0200f * CAMERA_WIDTH);
        NewCityR=get_sprite(NewCityT, 128, 128, "newcity.png");
        NewCity=new Sprite(0,0, NewCityR);
        NewCity.setSize(0.2033f * CAMERA_WIDTH, 0.2033f * CAMERA_WIDTH);
        NewCity.setPosition(0.7833f * CAMERA_WIDTH, 0.0200f * CAMERA_WIDTH);

        // The four end-of-day badges share one spot on levelClearLayer and pulse together; setEnd
        // chooses which of them to show.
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




        // Pause menu with background, Resume, main menu, sound and music toggles, and the YesNo
        // confirmation. Its visibility is what Trash, Deliver, Pause and the toggles check to
        // ignore game touches during a pause.
        PauseLayer=new Entity();
        PauseLayer.setVisible(false);
        PauseBGR=get_sprite(PauseBGT, 1024, 1024, "pausebg.png");
        PauseBG=new Sprite(0, 0, PauseBGR);

        // End-of-day summary, attached above the game so it covers it; the update handler shows it
        // a few seconds after the day ends.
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

        // TrashArrow points at Trash once the tray can no longer match the order; Tarrow is the
        // tutorial pointer, animated at 80 ms per tile from creation and hidden until needed.
        TrashArrowR=get_animatd_sprite(TrashArrowT, 256, 32, 4, 1, "arrow.png");
        TarrowR=get_animatd_sprite(TarrowT, 128, 64, 2, 1, "tarrow.png");

        TrashArrow=new AnimatedSprite(0,0,TrashArrowR);
        Tarrow=new AnimatedSprite(0, 0, TarrowR);
        Tarrow.animate(80);
        Tarrow.setVisible(false);
        TrashArrow.setSize(0.0666f * CAMERA_WIDTH, 0.0666f * CAMERA_WIDTH);
        // Resume button, the reverse of Pause: it resumes music if on, unpauses customers and the
        // head customer's timer, re-registers whichever ingredient panel is in view, hides the
        // pause menu and unregisters its buttons, resumes the sun only once the deal is set, and
        // adds the pause length to pause_mili_secs.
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
                    if(Settings.music){
                        bg_sound.resume();
                    }
                    setCurrentTileIndex(0);
                    isPaused=false;
                    try
                    {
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
                    // Only the cake or cream panel is re-registered, matching what Pause removed;
                    // the topping buttons' areas were left as they were.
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
                    if(deal_Set){
                        SunPathModifier.Resume();
                    }
                    TrashArrow.ResumeAnimation();
                    pause_mili_secs+=(System.currentTimeMillis()-pause_start_time);
                }

                return true;
            }
        };
        // Main-menu button in the pause menu: instead of leaving at once, it swaps the pause
        // buttons' touch areas for Yes and No and shows the confirmation.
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
        // from the ingredient panel in view and registers the four pause-menu buttons. It is
        // ignored while the pause menu is shown, so the pause keeps its start.
        Pause=new AnimatedSprite(0, 0, PauseR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN&&!PauseLayer.isVisible()){
                    setCurrentTileIndex(1);
                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&!PauseLayer.isVisible()){
                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    bg_sound.pause();
                    SunPathModifier.Pause();
                    try
                    {
                        // Every queued customer is marked paused, but only the head customer has
                        // its timer animation paused.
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
                    // The toggles' tiles are synced to the current settings before the menu
                    // appears: tile 0 for on, tile 1 for off.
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
                    // pause_start_time is stamped here; Resume adds the difference to
                    // pause_mili_secs so the day clock skips the pause.
                    pause_start_time=System.currentTimeMillis();
                    try {
                        AispushHandler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        Log.d("Error", "Error in    "+e);
                    }
                }
                return true;
            }
        };

        // Play again: resets the day, resumes music if on, and re-registers the three panel
        // buttons that the end-of-day handler unregistered.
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
        // Main menu from the summary: resets the day, re-registers the panel buttons and clears
        // the achievement flag, then hands over to the scene manager and finishes.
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
        // Submit only logs the stored experience points, then resets and leaves in the same way as
        // MainMenu.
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
        // Requests an interstitial for this screen's placement; the summary stays where it is.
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
                    TenlogixAds.getInterestitial(AdPlace, GamePlay.this);
                }

                return true;
            }
        };
        SunR=get_sprite(SunT, 512, 512, "sun.png");
        Sun=new Sprite(0, 0, SunR);

        // Starting point of every ScoreUp popup, as fractions of the camera size.
        ScoreUPX=0.3100f * CAMERA_WIDTH;
        ScoreUPY=0.6000f * CAMERA_HEIGHT;

        OrderBoxR=get_sprite(OrderBoxT, 128, 128, "orderbox2.png");
        // Customer timer image, five columns by two rows, so tiles 0 to 9. Deliver rates by its
        // current tile: 0 to 1 Excellent, 2 to 3 Good, 4 to 7 Average, 8 and 9 Poor.
        TimeR=get_animatd_sprite(TimeT, 512, 64, 5, 2, "time.png");
        RandommNumber=new Random();
        OrderLayer=new Entity();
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
        // Popup images attached through ScoreUp: excellentUpR for Excellent, goodUpR for Good,
        // averageUpR for Average and Poor, trashDownR for Trash, and pl12R to pl20R for the four
        // daily-deal payouts.
        goodUpR=get_sprite(goodUpT, 128, 32, "plus5.png");
        excellentUpR=get_sprite(excellentUpT, 128, 32, "plus10.png");
        averageUpR=get_sprite(averageUpT, 64, 32, "plus2.png");
        trashDownR=get_sprite(trashDownT, 64, 128, "minus5.png");
        pl15R=get_sprite(pl15T, 64, 32, "pl15.png");
        pl12R=get_sprite(pl12T, 64, 32, "pl12.png");
        pl17R=get_sprite(pl15T, 64, 32, "pl17.png");
        pl20R=get_sprite(pl20T, 64, 32, "pl20.png");
        ScoreUpLayer=new Entity();
        notAvaiableR=get_sprite(notAvaiableT, 512, 128, "notavailable.png");
        notAvaiable=new Sprite(0, 0, notAvaiableR);
        // Spot to which move_customers sends the head customer.
        CustomerX=0.3f * CAMERA_WIDTH;
        CustomerY=0.307f * CAMERA_HEIGHT;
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
        // The night overlays start at alpha 0 because their fields start at 0; AttchChilds draws
        // them over the day backdrops.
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
        // TopBar is a child of Umbrella, so it is drawn with it and positioned relative to it.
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
            // Sound paths are relative to mfx/. An IOException only logs, so the sound that failed
            // and every one created after it stay null.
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

        // Looping is set even with music off, for music turned on later from the pause menu. With
        // music on, play() followed by pause() leaves the track started but silent until a later
        // resume().
        bg_sound.setLooping(true);
        if (Settings.music) {
            bg_sound.play();
            bg_sound.pause();
        }

        //		Code for touch Sprites

        TrashR=get_animatd_sprite(TrashT, 256, 128, 2, 1, "trash.png");
        // Trash discards the tray. On ACTION_UP outside a pause and with anything on the tray, it
        // unregisters the tray cakes' touch areas, clears CakeOrder, takes 0.5 exp, adds 5 to
        // Loss, shows the penalty popup, hides TrashArrow and stops the Deliver animation.
        Trash=new AnimatedSprite(0, 0, TrashR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Trash is ignored while the pause menu is shown; in the tutorial it shows no pressed tile.
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN&&!PauseLayer.isVisible()&&!Tutorial_Flag){
                    setCurrentTileIndex(1);
                }
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&!PauseLayer.isVisible()){
                    setCurrentTileIndex(0);
                    // Nothing happens with an empty tray, so a stray tap costs nothing.
                    if(TrayCakeLayer.getChildCount()>0||TrayCreamLayer.getChildCount()>0||TrayToppingLayer.getChildCount()>0){
                        try{
                            if(Settings.sounds){
                                trashSound.play();
                            }
                            for(int i=0;i<TrayCakeLayer.getChildCount();i++){
                                MyScene.unregisterTouchArea((Scene.ITouchArea) TrayCakeLayer.getChild(i));
                            }
                            CakeOrder.reseME();
                            // Values of 1 or less are left alone. Example: 1.5 becomes 1.0, and a
                            // later trash leaves 1.0 as it is.
                            if(ExpPoints>1){
                                ExpPoints-=0.5;
                            }
                            Loss+=5;
                            ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, trashDownR));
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
        // Three-tile panel buttons: tile 1 is pressed or selected and tile 0 idle; for Topping,
        // tile 2 shows it locked.
        CreamsR=get_animatd_sprite(CreamsT, 512, 128, 3, 1, "cream.png");
        ToppingR=get_animatd_sprite(ToppingT, 512, 128, 3, 1, "topping.png");
        CupsR=get_animatd_sprite(CupsT, 512, 128, 3, 1, "cup.png");
        DeliverR=get_animatd_sprite(DeliverT, 512, 256, 3, 1, "deliver.png");
        // Creams opens the cream panel. It works only when not paused and once Tflg2 is set, which
        // in the tutorial happens with the second order's cake. ACTION_DOWN shows it selected and
        // deselects the others; ACTION_UP swaps in the cream panel and its touch areas unless
        // creams are already shown.
        Creams=new AnimatedSprite(0, 0, CreamsR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(!isPaused){
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
                    {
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
                        if(!CreamLayer.isVisible()&&Tflg2)
                        {
                            CreamLayer.setVisible(true);
                            CakeLayer.setVisible(false);
                            ToppingLayer.setVisible(false);
                            // In tutorial step 2 the arrow moves to point at Cream1, the cream
                            // that order asks for.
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
        // Cups opens the cake panel, gated by Tflg3, which the tutorial sets with the second
        // order's cream; otherwise it mirrors Creams.
        Cups=new AnimatedSprite(0, 0, CupsR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!isPaused){
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
                    {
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
        // Topping opens the topping panel only when toppings are owned. While locked, ACTION_DOWN
        // posts message 2 or 3 to chlHandler, depending on whether stored points cover
        // Settings.TopingUnlockValue, and ACTION_UP only plays the click.
        Topping=new AnimatedSprite(0, 0, ToppingR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!isPaused){
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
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

        // Deliver serves the tray. ACTION_DOWN outside a pause stops the ready animation and shows
        // tile 2; ACTION_UP checks the tray against the head order, rates it, pays out and clears
        // the tray, or plays the wrong-order sound. The button returns to tile 0 on every release.
        Deliver=new AnimatedSprite(0, 0, DeliverR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
                    if(!PauseLayer.isVisible()){
                        stopAnimation();
                        setCurrentTileIndex(2);
                    }
                }
                else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    if(!PauseLayer.isVisible()){
                        try {
                            // With an empty queue the release only resets the button tile.
                            if(Customers.size()>0){
                                // A match hides the timer, marks the customer delivered with the
                                // current time and removes the order bubble; the update handler
                                // later removes the customer once delete_me is set.
                                if(CakeOrder.OrderCompleted(Customers.get(0).myOrder, isPartialOrder)){
                                    Customers.get(0).Time.setVisible(false);
                                    Customers.get(0).delivered=true;
                                    Customers.get(0).myTime=System.currentTimeMillis();
                                    OrderLayer.detachChildren();
                                    stopAnimation();
                                    // When toppings are affordable but not bought and this order
                                    // had a topping, the delivery is rated Poor whatever the timer
                                    // shows.
                                    if(isPartialOrder&&Customers.get(0).myOrder.topping_set){
                                        if (isPartialOrder
                                                && Customers.get(0).myOrder.topping_set) {
                                            Poor.setVisible(true);
                                            Customers.get(0).setCurrentTileIndex(2);
                                            PoorInt++;
                                            Smiley.setCurrentTileIndex(3);
                                            Smiley.setVisible(true);
                                            // The shared smiley modifier is removed, reset and
                                            // registered again so the flight starts over for this
                                            // rating.
                                            Smiley.unregisterEntityModifier(smilyPathModifier);
                                            smilyPathModifier.reset();
                                            Smiley.registerEntityModifier(smilyPathModifier);
                                            if (Settings.sounds) {
                                                PoorS.play();
                                            }
                                            earnings += 3;
                                            ExpPoints+=0.5;
                                            ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, averageUpR));
                                        }

                                    }
                                    else if (Customers.get(0).Time.getCurrentTileIndex() < 2) {
                                        earnings += 10;
                                        ExpPoints+=2.5;
                                        ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY,excellentUpR));
                                        Customers.get(0).setCurrentTileIndex(3);
                                        Excellent.setVisible(true);
                                        Customers.get(0).setCurrentTileIndex(3);
                                        Exint++;
                                        Smiley.setCurrentTileIndex(0);
                                        Smiley.setVisible(true);
                                        Smiley.unregisterEntityModifier(smilyPathModifier);
                                        smilyPathModifier.reset();
                                        Smiley.registerEntityModifier(smilyPathModifier);
                                        if (Settings.sounds) {
                                            ExcSound.play();
                                        }
                                    } else if (Customers.get(0).Time.getCurrentTileIndex() >= 2
                                            && Customers.get(0).Time.getCurrentTileIndex() < 4) {
                                        earnings += 5;
                                        ExpPoints+=1.5;
                                        ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY,goodUpR));
                                        Good.setVisible(true);
                                        Customers.get(0).setCurrentTileIndex(0);
                                        GoodInt++;
                                        Smiley.setCurrentTileIndex(1);
                                        Smiley.setVisible(true);
                                        Smiley.unregisterEntityModifier(smilyPathModifier);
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
                                            Smiley.unregisterEntityModifier(smilyPathModifier);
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
                                            Smiley.unregisterEntityModifier(smilyPathModifier);
                                            smilyPathModifier.reset();
                                            Smiley.registerEntityModifier(smilyPathModifier);
                                            if (Settings.sounds) {
                                                PoorS.play();
                                            }
                                        }
                                        // Average and Poor pay the same 3 earnings and 0.5 exp and
                                        // differ only in sprite, face and sound.
                                        earnings += 3;
                                        ExpPoints+=0.5;
                                        ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, averageUpR));
                                    }

                                    // Only a matching delivery counts as completed and clears the
                                    // tray; a mismatch leaves the tray for the player to add to or
                                    // trash.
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
                    setCurrentTileIndex(0);
                }


                return true;
            }
        };
        // Initial tile of the Topping button: 2 while locked, 0 once toppings are owned. Its touch
        // area is registered later.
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
        // Cake buttons: on ACTION_UP each plays the click and passes its type to addCake, which
        // ignores it while paused and routes it to the deal or the tray.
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

        // Cream buttons, same pattern through addCream.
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
        // A fresh tray; resetScene replaces it with a new one each day.
        CakeOrder=new CupCakeOrder(caller);
        // Tray item positions as camera fractions; toppings share the cream X and sit at 0.705 of
        // SplashScreen's height.
        CakeOrderX=0.2475f * CAMERA_WIDTH;
        CakeOrderY=0.7569f * CAMERA_HEIGHT;
        CreamOrderX=0.2500f * CAMERA_WIDTH;
        CreamOrderY=0.7000f * CAMERA_HEIGHT;
        ToppingOrderX=CreamOrderX;
        ToppingOrderY=0.705f * SplashScreen.CAMERA_HEIGHT;
        //		---	Pool-Stuff												----			//
        CustomersPool=new CustomerPool(Cus1R, 1);
        // All five pools exist before any customer is needed; Add_Cutomer obtains from them in
        // turn and the update handler recycles back by my_type.
        CustomersPool2=new CustomerPool(Cus2R, 2);
        CustomersPool3=new CustomerPool(Cus3R, 3);
        CustomersPool4=new CustomerPool(Cus4R, 4);
        CustomersPool5=new CustomerPool(Cus5R, 5);
        //------------------------------------------ End Pool Stuff --------------------//

        CakeRegions.add(null);
        // Index 0 of each list is null, so cake type 3 is CakeRegions.get(3), and so on.
        CakeRegions.add(Cake1R);
        CakeRegions.add(Cake2R);
        CakeRegions.add(Cake3R);
        CakeRegions.add(Cake4R);
        CakeRegions.add(Cake5R);
        CreamRegions.add(null);
        CreamRegions.add(Cream1R);
        CreamRegions.add(Cream2R);
        CreamRegions.add(Cream3R);
        CreamRegions.add(Cream4R);
        CreamRegions.add(Cream5R);

        // ToppingRegions ends with eight entries: null, five tray images, null, null. MakeOrder's
        // nextInt(size - 1) yields 0 to 6, so two of those seven equally likely picks give no
        // topping.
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
        // Three fonts from the same file: mFont, dark and translucent, for the live counters;
        // mFont3, white, for the summary; mFont2, white and slightly smaller, passed to
        // DailyDeals. Each atlas and font is handed to the engine's managers before use.
        mFont = FontFactory.createFromAsset(this.mFontTexture, this, "ObelixProB-cyr.ttf", 0.021f * CAMERA_WIDTH, true, android.graphics.Color.argb(100, 10, 10, 10));
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
        //-----------------MAin Font---------------------//

        mFontTexture3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFont3 = FontFactory.createFromAsset(this.mFontTexture3, this, "ObelixProB-cyr.ttf", 0.021f * CAMERA_WIDTH, true, android.graphics.Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture3);
        this.mEngine.getFontManager().loadFont(this.mFont3);

        mFontTexture2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "ObelixProB-cyr.ttf", 0.0200f * CAMERA_WIDTH, true, android.graphics.Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
        this.mEngine.getFontManager().loadFont(this.mFont2);
        //-----------------------------------------------//
        Earnings_Text=new ChangeableText(0.1500f * CAMERA_WIDTH, 0.5900f * CAMERA_HEIGHT, mFont, "Current Earnings: 00","Current Earnings: XXXXXX".length());
        // The last argument is the text's capacity in characters, taken from a template's length:
        // "Current Earnings: XXXXXX" gives 24, and "Orders Completed: 10" needs 20.
        Experience_Text=new ChangeableText(0.1500f * CAMERA_WIDTH, 0.6400f * CAMERA_HEIGHT, mFont, "Experience Points: 00","Current Earnings: XXXXXX".length());
        EndOrderComplete=new ChangeableText(0.3000f * CAMERA_WIDTH,0.3600f * CAMERA_HEIGHT, mFont3,"Orders Completed: 00", "Current Earnings: XXXXXX".length());
        EndOrderMissed=new ChangeableText(0.6000f * CAMERA_WIDTH, 0.3600f * CAMERA_HEIGHT, mFont3,"Orders Missed: 00", "Current Earnings: XXXXXX".length());
        TipText=new ChangeableText(0.3000f * CAMERA_WIDTH, 0.6500f * CAMERA_HEIGHT, mFont3,"Unlock Paris, Serve Ice Creams & Candies." , "Current Earnings: XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX".length());
        EndEarn=new ChangeableText(0.3000f * CAMERA_WIDTH, 0.4200f * CAMERA_HEIGHT, mFont3, "Current Earnings: 00","Current Earnings: XXXXXXX".length());
        EndLoss=new ChangeableText(0.6000f * CAMERA_WIDTH, 0.4200f * CAMERA_HEIGHT, mFont3, "Total Loss: 00","Current Earnings: XXXXXX".length());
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


        // Deal allowance by achievement level: 1 gives 2, 2 gives 4, 3 gives 5, 4 and 5 give 10;
        // level 0 leaves it at 0, so no deals are issued. resetScene and setEnd use the same
        // table.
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

        // DummyLayer sits between the cream and topping sub-layers, so the draw order inside
        // DealLayer is cup, cream, dummy, topping.
        DealLayer=new Entity();

        DealLayerCup=new Entity();
        DealLayerCream=new Entity();
        DealLayerTop=new Entity();
        DummyLayer=new Entity();
        DealLayer.attachChild(DealLayerCup);
        DealLayer.attachChild(DealLayerCream);
        DealLayer.attachChild(DummyLayer);
        DealLayer.attachChild(DealLayerTop);
        DailyDealTextR=get_sprite(DailyDealTextT, 64, 64, "dailydeal.png");
        DealBoxR=get_sprite(DealBoxT, 256, 256, "board1.png");
        // Where the deal board stands, near the right edge.
        DealBoxX =0.8008f * CAMERA_WIDTH;
        DealBoxY =0.2008f * CAMERA_HEIGHT;

        // The deal board is itself a touch area that serves the head customer's daily-deal order.
        // It pays only when a deal remains, the head customer wants a deal and has not yet been
        // served.
        myDailyDeal=new DailyDeals(DealBoxX, DealBoxY, DealBoxR, MyScene, DealLayer, caller,DealQty,mFont2){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    if(GamePlay.this.DealLayer.isVisible()&&Settings.sounds){
                        buttonClick.play();
                    }
                    if(Customers.size()>0&&myDailyDeal.Quantity>0&&Customers.get(0).daily_deal&&!Customers.get(0).delivered){
                        orders_completed++;
                        // Payout by item count: 1 gives 12 earnings and 3 exp, 2 gives 15 and 6, 3
                        // gives 17 and 8, 4 gives 20 and 9. Each branch calls DecreaseQty, marks the
                        // customer delivered with tile 3 (the same tile an Excellent rating uses),
                        // stamps myTime, clears OrderLayer and plays CompleteSound.
                        if (myDailyDeal.my_items==3) {
                            ScoreUpLayer.attachChild(new ScoreUp(ScoreUPX, ScoreUPY, pl17R));
                            earnings+=17f;
                            ExpPoints+=8f;
                            DecreaseQty();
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
                            DecreaseQty();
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
                            DecreaseQty();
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
                            DecreaseQty();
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
        // Confirms the composed deal. It proceeds only when myDailyDeal.myCaketype is not -1; it
        // then unregisters itself, sets deal_Set, hides the prompt, resumes the sun and calls
        // setPrice. The next frame starts the clock.
        DealMade=new AnimatedSprite(0, 0, DealMadeR){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN&&isVisible()){
                    setCurrentTileIndex(1);
                }
                else if((pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&isVisible())){
                    if(Settings.sounds){
                        buttonClick.play();
                    }
                    setCurrentTileIndex(0);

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

        // Hands every queued atlas to the texture manager, including those the three-argument
        // helpers already loaded.
        for (int i = 0; i < myTextures.size(); i++) {
            mEngine.getTextureManager().loadTexture(myTextures.get(i));
        }
        // With toppings owned the Topping button is touchable from the start; otherwise MakeOrder
        // registers it on the first real order. The isPartialOrder set here is overwritten each
        // frame by the update handler.
        if (Prefs.getToppings()) {
            Topping.setCurrentTileIndex(0);
            MyScene.registerTouchArea(Topping);
            isPartialOrder=false;
        } else {
            Topping.setCurrentTileIndex(2);
            isPartialOrder=true;
        }

        // setpositions must run before AttchChilds, which calls Resume on the SunPathModifier that
        // setpositions creates.
        setpositions();
        // The emitter rectangle is re-centred above the top edge, so flakes start off screen and
        // drift in.
        RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(184, 44,CAMERA_WIDTH , CAMERA_HEIGHT);
        // Between 50 and 100 particles per second, with at most 50 alive at once.
        particleSystem = new ParticleSystem(particleEmitter, 50, 100, 50,mParticleTextureRegion);
        particleEmitter.setCenter(CAMERA_WIDTH/2, -100);

        particleSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
        particleSystem.addParticleInitializer(new AlphaInitializer(0));
        // Blend GL_ONE, GL_ONE is additive, so overlapping flakes brighten each other.
        particleSystem.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE);
        // Each flake gets a random velocity between -200 and 150 on each axis and a random
        // rotation from 0 to 360.
        particleSystem.addParticleInitializer(new VelocityInitializer(-200,+150, -200,+150));
        particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));

        // Flakes fade in over their first second and out between 5 and 6 seconds, and each lives 3
        // to 6 seconds, so short-lived ones vanish before the fade-out starts.
        particleSystem.addParticleModifier(new ScaleModifier(1.0f, 1.2f, 0, 5));
        particleSystem.addParticleModifier(new ColorModifier(1, 0.98f, 1, 0.96f, 1, 0.82f, 0, 3));
        particleSystem.addParticleModifier(new ColorModifier(1, 1, 0.5f,1, 0, 1, 4, 6));
        particleSystem.addParticleModifier(new AlphaModifier(0, 1, 0, 1));
        particleSystem.addParticleModifier(new AlphaModifier(1, 0, 5,6));
        particleSystem.addParticleModifier(new ExpireModifier(3, 6));
        // Attaches everything to MyScene and registers the per-frame game logic.
        AttchChilds();
    }


    /**
     * Places the scene's sprites on screen and starts the sun moving along its path.
     */
    public void setpositions()
    {

        // When the stored experience exceeds 1 the not-available badge is hidden; otherwise it is
        // placed on the deal board.
        if (SplashScreen.getExperience()>1)
        {
            NotavailableDailyDeal.setVisible(false);

        }
        else
        {
            NotavailableDailyDeal.setPosition(0.81f*CAMERA_WIDTH,0.3214f * CAMERA_HEIGHT);
        }
        // Dealtext and DealMade are centred horizontally by subtracting half their own width from
        // half the camera width.
        Dealtext.setPosition(CAMERA_WIDTH / 2 - Dealtext.getWidth() / 2, 0.2f * CAMERA_HEIGHT);

        DealMade.setPosition(CAMERA_WIDTH / 2 - DealMade.getWidth() / 2, 0.4f * CAMERA_HEIGHT);
        PMainMenu.setPosition(0.55f * CAMERA_WIDTH, 0.3814f * CAMERA_HEIGHT);
        Resume.setPosition(0.25f * CAMERA_WIDTH, 0.3814f * CAMERA_HEIGHT);
        Sound.setPosition(0.44f * CAMERA_WIDTH, 0.3014f *SplashScreen.CAMERA_HEIGHT);
        Music.setPosition(0.5f * CAMERA_WIDTH, 0.3014f *SplashScreen.CAMERA_HEIGHT);
        Pause.setPosition(0.03f * CAMERA_WIDTH, 0.1714f * CAMERA_HEIGHT);
        PlayAgain.setPosition(0.31f * CAMERA_WIDTH, CAMERA_HEIGHT *0.7014f);
        MainMenu.setPosition(0.47f * CAMERA_WIDTH, CAMERA_HEIGHT *0.7014f);
        SubmitScore.setPosition(0.64f * CAMERA_WIDTH, CAMERA_HEIGHT *0.7014f);

        MoreFromDev.setPosition(0.3f * CAMERA_WIDTH, 0.2314f * CAMERA_HEIGHT);

        notAvaiable.setPosition(CAMERA_WIDTH / 2 - Dealtext.getWidth() / 2, 0.2f * CAMERA_HEIGHT);
        notAvaiable.setAlpha(notavailablealpha);
        // The sun starts half off the left edge; its five-point path runs along the top to the
        // right edge, ending at 0.3074 of the height, over 10 seconds.
        Sun.setPosition(-(Sun.getWidthScaled()/2),CAMERA_HEIGHT *-0.0f);
        SunPath = new PathModifier.Path(5).to(Sun.getX(), Sun.getY()).to(0.3125f*CAMERA_WIDTH, CAMERA_HEIGHT *-0.0f).to(0.596f*CAMERA_WIDTH, CAMERA_HEIGHT *-0.0f).to(0.9375f*CAMERA_WIDTH, CAMERA_HEIGHT *-0.0f).to(CAMERA_WIDTH, 0.3074f * CAMERA_HEIGHT);
        SunPathModifier = new PathModifier(10, SunPath, new PathModifier.IPathModifierListener(){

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

            }});

        // A new modifier is registered on each call; resetScene unregisters the old one first, so
        // only one drives the sun.
        Sun.registerEntityModifier(SunPathModifier);



        Trash.setPosition(0.0122f*CAMERA_WIDTH, 0.8048f * CAMERA_HEIGHT);
        // When the stored experience exceeds 1 the sun waits, paused, until the deal is made;
        // otherwise AttchChilds resumes it.
        if (SplashScreen.getExperience()>1)
        {SunPathModifier.Pause();

        }
        Topping.setPosition(0.67f*CAMERA_WIDTH, 0.540f * CAMERA_HEIGHT);
        Creams.setPosition(0.57f*CAMERA_WIDTH, 0.540f * CAMERA_HEIGHT);
        Cups.setPosition(0.47f*CAMERA_WIDTH, 0.540f * CAMERA_HEIGHT);
        Deliver.setPosition(0.03f*CAMERA_WIDTH, 0.535f * CAMERA_HEIGHT);

        Cake1.setPosition(0.4537f * CAMERA_WIDTH, 0.7329f * CAMERA_HEIGHT);
        Cake2.setPosition(0.5537f * CAMERA_WIDTH, 0.8229f * CAMERA_HEIGHT);
        Cake3.setPosition(0.6537f * CAMERA_WIDTH, 0.7329f * CAMERA_HEIGHT);
        Cake4.setPosition(0.7537f * CAMERA_WIDTH, 0.8229f * CAMERA_HEIGHT);
        Cake5.setPosition(0.8537f * CAMERA_WIDTH, 0.7329f * CAMERA_HEIGHT);

        Cream1.setPosition(0.4537f * CAMERA_WIDTH, 0.7429f * CAMERA_HEIGHT);
        Cream2.setPosition(0.6537f * CAMERA_WIDTH, 0.7429f * CAMERA_HEIGHT);
        Cream3.setPosition(0.8537f * CAMERA_WIDTH, 0.7429f * CAMERA_HEIGHT);

        Cream4.setPosition(0.5537f * CAMERA_WIDTH, 0.8629f * CAMERA_HEIGHT);
        Cream5.setPosition(0.7537f * CAMERA_WIDTH, 0.8629f * CAMERA_HEIGHT);

        // Topping buttons take the cake buttons' positions, so the panels swap in the same slots.
        top1.setPosition(Cake1);
        top2.setPosition(Cake2);
        top3.setPosition(Cake3);
        top4.setPosition(Cake4);
        top5.setPosition(Cake5);
        // TrashArrow sits at Trash's vertical middle.
        TrashArrow.setPosition(0.0522f * CAMERA_WIDTH, Trash.getY()+Trash.getHeightScaled()/2);
        TodaysDeal.setPosition(0.755f*CAMERA_WIDTH, 0.110f * CAMERA_HEIGHT);

    }


	public void AttchChilds() {
		// SmileyMain is registered as an update handler on the scene as well as being attached as
		// a child further down.
		MyScene.registerUpdateHandler(SmileyMain);
		// With stored experience at most 1 there is no deal step: the deal UI is hidden, the sun
		// moves and ingredient taps go straight to the tray.
		if(SplashScreen.getExperience()<=1){
			DealLayer.setVisible(false);
			Dealtext.setVisible(false);
			DealMade.setVisible(false);
			SunPathModifier.Resume();
			deal_Set = true;
			MyScene.unregisterTouchArea(DealMade);
		}
		// levelClearLayer gathers the summary background, buttons, texts and badges so one
		// visibility flag shows or hides them all.
		levelClearLayer.attachChild(combg);
		levelClearLayer.attachChild(PlayAgain);
		levelClearLayer.attachChild(MainMenu);
		levelClearLayer.attachChild(SubmitScore);

		levelClearLayer.attachChild(MoreFromDev);

		levelClearLayer.attachChild(EndEarn);
		levelClearLayer.attachChild(EandExp);
		levelClearLayer.attachChild(EndLoss);
		levelClearLayer.attachChild(EndSatis);
		levelClearLayer.attachChild(EndOrderComplete);
		levelClearLayer.attachChild(EndOrderMissed);
		levelClearLayer.attachChild(TipText);
		levelClearLayer.attachChild(NewAch);
		levelClearLayer.attachChild(NewCity);
		levelClearLayer.attachChild(ChallengeLost);
		levelClearLayer.attachChild(ChallngeWon);

		FontLayer.attachChild(Earnings_Text);
		FontLayer.attachChild(Experience_Text);
		FontLayer.attachChild(Time_Text);
		FontLayer.attachChild(OrderCompleted_Text);
		FontLayer.attachChild(OrderMissed_Text);

		// Tray groups the three tray layers so cake, cream and topping draw in that order.
		Tray.attachChild(TrayCakeLayer);
		Tray.attachChild(TrayCreamLayer);
		Tray.attachChild(TrayToppingLayer);

		// Children draw in attach order, so this sequence is the depth order: sky, sun, second
		// backdrop, snow, night overlays, customers, stand, controls, tray, popups, badges,
		// summary, and the pause menu last on top.
		MyScene.attachChild(bg);

		MyScene.attachChild(Sun);

		MyScene.attachChild(bg2);

		MyScene.attachChild(particleSystem);

		MyScene.attachChild(nightBG);
		MyScene.attachChild(nightBG2);
		MyScene.attachChild(nightBG3);
		MyScene.attachChild(CustomerLayer);
		MyScene.attachChild(Stand);
		MyScene.attachChild(Trash);
		
		MyScene.attachChild(Umbrella);
		MyScene.attachChild(Creams);
		MyScene.attachChild(Topping);
		MyScene.attachChild(Cups);
		MyScene.attachChild(Deliver);
		MyScene.registerTouchArea(Trash);
		MyScene.registerTouchArea(Deliver);

		MyScene.attachChild(CakeLayer);
		CakeLayer.setVisible(false);
		CakeLayer.attachChild(Cake1);
		CakeLayer.attachChild(Cake2);
		CakeLayer.attachChild(Cake3);
		CakeLayer.attachChild(Cake4);
		CakeLayer.attachChild(Cake5);

		// All five cake buttons are registered and the cake panel shown, matching Cups' selected
		// tile set below.
		MyScene.registerTouchArea(Pause);
		MyScene.registerTouchArea(Cake1);
		MyScene.registerTouchArea(Cake2);
		MyScene.registerTouchArea(Cake3);
		MyScene.registerTouchArea(Cake4);
		MyScene.registerTouchArea(Cake5);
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

		MyScene.attachChild(CreamLayer);
		MyScene.attachChild(ToppingLayer);
		MyScene.attachChild(FontLayer);

		// Touch-area binding keeps move and up events with the area that received the down, so a
		// press and its release reach the same button.
		MyScene.setTouchAreaBindingEnabled(true);
		MyScene.registerTouchArea(Creams);
		MyScene.registerTouchArea(Cups);

		// Cups starts selected because the cake panel is the one shown.
		Cups.setCurrentTileIndex(1);
		MyScene.attachChild(TrashArrow);
		MyScene.attachChild(Tray);
		MyScene.attachChild(OrderLayer);
		MyScene.attachChild(ScoreUpLayer);
		MyScene.attachChild(notAvaiable);
		MyScene.attachChild(Pause);
		MyScene.attachChild(Tarrow);

		MyScene.attachChild(DealLayer);
		MyScene.attachChild(Dealtext);
		MyScene.attachChild(DealMade);
		// DealMade takes touches only if it is still visible, that is, when today has a deal step.
		if (DealMade.isVisible())
			MyScene.registerTouchArea(DealMade);

		MyScene.attachChild(TodaysDeal);
		MyScene.attachChild(NotavailableDailyDeal);
		MyScene.attachChild(CommentLayer);
		MyScene.attachChild(Smiley);
		MyScene.attachChild(SmileyMain);
		// Unlock runs its visibility and pulse logic as an update handler on the scene as well as
		// being attached.
		MyScene.registerUpdateHandler(Unlock);
		MyScene.attachChild(Unlock);
		MyScene.attachChild(ClickHere);
		MyScene.attachChild(levelClearLayer);
		// PauseLayer is attached last, so the pause menu draws over the summary and everything
		// else.
		MyScene.attachChild(PauseLayer);

		PauseLayer.attachChild(PauseBG);
		PauseLayer.attachChild(Resume);
		PauseLayer.attachChild(PMainMenu);
		PauseLayer.attachChild(Sound);
		PauseLayer.attachChild(Music);
		PauseLayer.attachChild(YesNoLayer);

		// TrashArrow animates at 150 ms per tile but starts hidden; the update handler shows it
		// when the order can no longer be met.
		TrashArrow.animate(150);
		TrashArrow.setVisible(false);

		// Per-frame game loop, run on the update thread together with the touch handlers, so the
		// two never interleave. Steps in order: recycle a served head customer, pulse badges,
		// start the clock, then, when not paused, advance time, animate hints, detect the end of
		// day, add and move customers, drop missed orders; finally open the summary after game
		// over.
		MyScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Recomputed each frame, so a purchase through SureDialog takes effect on the next
				// frame.
				if (Prefs.getToppings()) {
					isPartialOrder = false;
				} else {
					if (SplashScreen.getExpPoint() >= Settings.TopingUnlockValue) {
						isPartialOrder = true;
					}
					else{
						isPartialOrder = false;
					}
				}
				if (Customers.size() > 0) {
					// A served head customer with delete_me set is removed: the rating sprites are
					// hidden, the tutorial advances, and the customer is recycled and detached.
					if (Customers.get(0).delete_me == true) {

						// disble comment layer
						if (CommentLayer.getChildCount() > 0) {
							for (int i = 0; i < CommentLayer.getChildCount(); i++) {
								CommentLayer.getChild(i).setVisible(false);
							}
						}

						// Each removal during the tutorial advances tutorial_number; after the
						// second guided order the tutorial ends and the sun moves again.
						if (Tutorial_Flag) {
							Tarrow.setVisible(false);
							Tarrow.setRotation(180);
						}
						if (Tutorial_Flag) {
							tutorial_number++;
						}
						if (tutorial_number > 2) {

							Tutorial_Flag = false;

							SunPathModifier.Resume();

						}
						// Recycled into the pool it came from by my_type; a type outside 1 to 5 is
						// only detached and dropped.
						try {
							if (Customers.get(0).my_type == 1) {
								CustomersPool.recyclePoolItem(Customers.get(0));
							} else if (Customers.get(0).my_type == 2) {
								CustomersPool2
										.recyclePoolItem(Customers.get(0));
							} else if (Customers.get(0).my_type == 3) {
								CustomersPool3
										.recyclePoolItem(Customers.get(0));
							} else if (Customers.get(0).my_type == 4) {
								CustomersPool4
										.recyclePoolItem(Customers.get(0));
							} else if (Customers.get(0).my_type == 5) {
								CustomersPool5
										.recyclePoolItem(Customers.get(0));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						Customers.get(0).detachSelf();
						Customers.remove(0);

					}
				}

				if (levelClearLayer.isVisible()) {

					// new achiecment flag
					if (NewAchSize >= 1) {
						// While the summary shows, the badges pulse between 0.5 and 1 in steps of
						// 0.015 per frame.
						NewAchFlag = false;
					} else if (NewAchSize <= .5) {
						NewAchFlag = true;
					}

					if (NewAchFlag)
						NewAchSize += 0.015;
					else
						NewAchSize -= 0.015;

					NewAch.setScale(NewAchSize);
					NewCity.setScale(NewAchSize);
					ChallngeWon.setScale(NewAchSize);
					ChallengeLost.setScale(NewAchSize);
				}

				// The clock starts on the first frame where the deal is set, not when the scene
				// loads, so time spent composing the deal is not counted.
				if (firstTime && deal_Set) {
					starts = System.currentTimeMillis();
					firstTime = false;
					if (Settings.music)
						bg_sound.resume();
				}

				if (!isPaused) {

					if (deal_Set) {
						// Elapsed time minus paused time. Example: 75,400 ms gives seconds 75,
						// then minutes 1 and seconds 15.
						miliseconds = System.currentTimeMillis()
								- (starts + pause_mili_secs);
						seconds = (int) (miliseconds / 1000.0f);

						minutes = seconds / 60;
						seconds = seconds % 60;
					}

					if (Customers.size() > 0) {
						// TodaysDeal animates only while the head customer's daily-deal order is
						// being processed; any other head customer, or an empty queue, stops it at
						// tile 0.
						if (Customers.get(0).daily_deal) {

							if (Customers.get(0).OrderProcessing) {
								if (!TodaysDeal.isAnimationRunning()) {
									TodaysDeal.animate(120);
								}
							}
						} else if (!Customers.get(0).daily_deal) {
							TodaysDeal.stopAnimation();
							TodaysDeal.setCurrentTileIndex(0);
						}
					} else {
						TodaysDeal.stopAnimation();
						TodaysDeal.setCurrentTileIndex(0);
					}

					// During the tutorial the arrow is brought back whenever the head customer's
					// order box is visible.
					if (Tutorial_Flag) {

						try {
							if (Customers.size() > 0) {

								if (Customers.get(0).myBox.isVisible()) {

									if (!Tarrow.isVisible()) {
										Tarrow.setVisible(true);
									}
								}
							}
						} catch (Exception e) {
						}
					}

					try {
						if (Customers.size() > 0) {
							// When the tray matches the head order and that customer is not yet
							// served, Deliver cycles its first two tiles at 80 ms each to invite a
							// tap.
							if (CakeOrder.OrderCompleted(
									Customers.get(0).myOrder, isPartialOrder)
									&& !Customers.get(0).delete_me) {

								if (!Customers.get(0).delivered) {
									if (!Deliver.isAnimationRunning()) {
										Deliver.animate(animArray, 0, 1, true);
									}
								}
							}

						}
					} catch (Exception e) {
					}

					try {
						if (Customers.size() > 0) {
							// When the tray can no longer match, the trash arrow appears and the
							// tutorial arrow hides.
							if (CakeOrder.OrderFailed(Customers.get(0).myOrder)) {
								TrashArrow.setVisible(true);
								Tarrow.setVisible(false);

							}
						}
					} catch (Exception e) {
					}

					notavailablealpha -= 0.007;
					notAvaiable.setAlpha(notavailablealpha);

					// Set Text
					Time_Text.setText("Day: " + SplashScreen.getExperience());

					Earnings_Text.setText("Earnings: " + (earnings) + " $");
					Experience_Text.setText("Experience Points: " + ExpPoints);

					OrderMissed_Text.setText("Orders Missed: " + orders_missed);

					OrderCompleted_Text.setText("Orders Completed: "
							+ orders_completed);

					// Runs on every unpaused frame: gives the head customer an order if it has
					// none and updates move targets for the rest of the queue.
					move_customers();

					try {

						// End of day: the second night overlay has passed full opacity and the
						// queue is empty. TouchRegistered makes this run once; it disables the
						// cake buttons, enables the summary buttons and raises game_over.
						if (nightalpha2 > 1 && !TouchRegistered
								&& Customers.size() == 0) {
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

							if (Settings.sounds) {
								bg_sound.pause();
								LevelClearSound.play();
							}
							game_over = true;

							nightalpha3 = 1;
							nightBG3.setAlpha(nightalpha3);
							// The clock restarts here and paused time is cleared, so seconds now
							// measures the delay before the summary opens.
							starts = System.currentTimeMillis();
							seconds = 0;
							minutes = 0;

							pause_mili_secs = 0;
							pause_start_time = 0;

							log("cus", " Yes");
							log("Over", "Yes");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Night advances only outside the tutorial, after the deal is set and once a
					// full minute has passed. Each time seconds rises above tempSeconds, 0.1 is
					// added to nightalpha until it passes 1, then to nightalpha2.
					if (!Tutorial_Flag) {

						if (deal_Set) {
							if (minutes >= 1) {
								if (nightalpha <= 1) {
									if (seconds > tempSeconds) {
										nightalpha += 0.1;
										nightBG.setAlpha(nightalpha);
										tempSeconds = seconds;
									}
								} else {

									if (nightalpha2 <= 1) {
										if (seconds > tempSeconds) {
											nightalpha2 += 0.1;
											nightBG2.setAlpha(nightalpha2);
											tempSeconds = seconds;

										}
									}
								}
							}

						}

						try {
							// Outside the tutorial, after second 1, a customer is added when the
							// second is a multiple of five not yet used, or at once when the queue
							// is empty and the deal is set. && binds tighter than ||, so the
							// empty-queue case skips the multiple-of-five test. Example: seconds
							// 10 adds one; 11 to 14 add none unless the queue empties.
							if (seconds > 1) {
								if ((seconds % 5) == 0
										&& temp_seconds != seconds
										|| (Customers.size() == 0 && deal_Set)) {

									// AddCustomer

									Add_Cutomer();

									temp_seconds = seconds;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// In the tutorial the sun is held on every frame and a customer is added
					// whenever the queue is empty.
					if (Tutorial_Flag) {

						SunPathModifier.Pause();

						if (Customers.size() == 0) {
							Add_Cutomer();
						}
					}

					// Remove the customer whose order was missed
					try {
						if (Customers.size() > 0) {
							// A head customer whose timer ran out is removed without payment: its
							// order bubble goes, it is recycled by type, and orders_missed rises
							// by one.
							if (Customers.get(0).OrderMissed == true) {

								OrderLayer.detachChildren();
								try {
									if (Customers.get(0).my_type == 1) {
										CustomersPool
												.recyclePoolItem(Customers
														.get(0));
									} else if (Customers.get(0).my_type == 2) {
										CustomersPool2
												.recyclePoolItem(Customers
														.get(0));
									} else if (Customers.get(0).my_type == 3) {
										CustomersPool3
												.recyclePoolItem(Customers
														.get(0));
									} else if (Customers.get(0).my_type == 4) {
										CustomersPool4
												.recyclePoolItem(Customers
														.get(0));
									} else if (Customers.get(0).my_type == 5) {
										CustomersPool5
												.recyclePoolItem(Customers
														.get(0));
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								Customers.get(0).detachSelf();
								Customers.remove(0);
								orders_missed++;
							}
						}
					} catch (Exception e) {
						log("Error", "Error in update");
					}

				}

				// The summary waits until the restarted clock passes 3 seconds, so it opens about
				// four seconds of unpaused play after game over.
				if (game_over) {

					if (seconds > 3) {

						// challenge completed
						if (isChallnge && (ExpPoints > TargetExp)
								&& !ChallengeCompleted) {
							// A challenge counts as won if ExpPoints beats TargetExp when the
							// summary opens; setEnd reads ChallengeCompleted.
							ChallengeCompleted = true;
						}
						// setEnd runs once because game_over is cleared right after; the panel
						// buttons stay unregistered until PlayAgain or the menu buttons restore
						// them.
						levelClearLayer.setVisible(true);
						setEnd();
						game_over = false;

						MyScene.unregisterTouchArea(Creams);
						MyScene.unregisterTouchArea(Cups);
						MyScene.unregisterTouchArea(Topping);

						AispushHandler.sendEmptyMessage(0);
						SplashScreen.setisPlayedOnce();
					}
				}

			}
		});

	}


    /**
     * Debug logging through Log.d.
     */
    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Creates a new BILINEAR atlas of the given size with one image at its origin and queues it in
     * myTextures; loadRes hands the queue to the texture manager later.
     */
    private TextureRegion get_sprite(BitmapTextureAtlas texture, int texture_width, int texture_height, String assets_path) {
        BitmapTextureAtlas texture1 = new BitmapTextureAtlas(texture_width, texture_height, TextureOptions.BILINEAR);
        myTextures.add(texture1);
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture1, this, assets_path, 0, 0);
    }

    /**
     * Same as the helper above but with TextureOptions.DEFAULT.
     */
    private TextureRegion get_sprite(BitmapTextureAtlas texture, int texture_width, int texture_height, String assets_path, boolean isDefault) {
        BitmapTextureAtlas texture1 = new BitmapTextureAtlas(texture_width, texture_height, TextureOptions.DEFAULT);
        myTextures.add(texture1);
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture1, this, assets_path, 0, 0);
    }

    /**
     * Tiled variant: the image is split into the given columns and rows, so 4 columns by 1 row
     * gives tiles 0 to 3.
     */
    private TiledTextureRegion get_animatd_sprite(BitmapTextureAtlas texture, int texture_width,
                                                  int texture_height, int texture_column_count,
                                                  int texture_row_count, String assets_path) {
        BitmapTextureAtlas texture1 = new BitmapTextureAtlas(texture_width, texture_height, TextureOptions.BILINEAR);

        myTextures.add(texture1);
        return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture1, this, assets_path, 0, 0, texture_column_count, texture_row_count);
    }

    /**
     * Routes a cake tap. While paused it does nothing; with the deal set it places the cake on the
     * tray at the cake order spot, otherwise it adds it to the deal being composed. A type outside
     * 1 to 5 matches no case.
     */
    public void addCake(int type) {

        if (!isPaused) {
            if (deal_Set == true) {
                switch (type) {
                    case 1:
                        CakeOrder.addCupCake(Cake1R, CakeOrderX, CakeOrderY, type, MyScene, buttonClick);
                        break;
                    case 2:
                        CakeOrder.addCupCake(Cake2R, CakeOrderX, CakeOrderY, type, MyScene, buttonClick);
                        // Tutorial step 1 asks for cake 2; adding it turns the arrow toward
                        // Deliver and sets Tflg1.
                        if (Tutorial_Flag == true) {
                            if (tutorial_number == 1) {
                                Tarrow.setRotation(180.0f);
                                Tarrow.setPosition(Deliver.getX() + Deliver.getWidthScaled(), Deliver.getY());
                                Tflg1 = true;
                            }
                        }
                        break;
                    case 3:
                        CakeOrder.addCupCake(Cake3R, CakeOrderX, CakeOrderY, type, MyScene, buttonClick);
                        break;
                    case 4:
                        CakeOrder.addCupCake(Cake4R, CakeOrderX, CakeOrderY, type, MyScene, buttonClick);
                        // Tutorial step 2 asks for cake 4; once step 1 is done, adding it points
                        // the arrow down at Creams and unlocks that button through Tflg2.
                        if (Tutorial_Flag == true) {
                            if (tutorial_number == 2) {
                                if (Tflg1 == true) {
                                    Tarrow.setRotation(90.0f);
                                    Tarrow.setPosition(Creams.getX() + Tarrow.getWidthScaled() / 2, Creams.getY() - Tarrow.getHeight());
                                    Tflg2 = true;
                                }
                            }
                        }
                        break;
                    case 5:
                        CakeOrder.addCupCake(Cake5R, CakeOrderX, CakeOrderY, type, MyScene, buttonClick);
                        break;
                }
            } else {
                switch (type) {
                    case 1:
                        myDailyDeal.add_Cake(Cake1R, type);
                        break;
                    case 2:
                        myDailyDeal.add_Cake(Cake2R, type);
                        break;
                    case 3:
                        myDailyDeal.add_Cake(Cake3R, type);
                        break;
                    case 4:
                        myDailyDeal.add_Cake(Cake4R, type);
                        break;
                    case 5:
                        myDailyDeal.add_Cake(Cake5R, type);
                        break;
                }
            }
        }
    }

    /**
     * Routes a cream tap in the same way as addCake.
     */
    public void addCream(int type) {

        if (!isPaused) {
            if (deal_Set == true) {
                switch (type) {
                    case 1:
                        CakeOrder.addCream(Cream1R, CreamOrderX, CreamOrderY, type);
                        // Tutorial step 2's cream is type 1; adding it points the arrow at Deliver
                        // and unlocks Cups through Tflg3.
                        if (Tutorial_Flag == true) {
                            if (tutorial_number == 2) {
                                Tarrow.setRotation(180.0f);
                                Tarrow.setPosition(Deliver.getX() + Deliver.getWidthScaled(), Deliver.getY());
                                Tflg3 = true;
                            }
                        }
                        break;
                    case 2:
                        CakeOrder.addCream(Cream2R, CreamOrderX, CreamOrderY, type);
                        break;
                    case 3:
                        CakeOrder.addCream(Cream3R, CreamOrderX, CreamOrderY, type);
                        break;
                    case 4:
                        CakeOrder.addCream(Cream4R, CreamOrderX, CreamOrderY, type);
                        break;
                    case 5:
                        CakeOrder.addCream(Cream5R, CreamOrderX, CreamOrderY, type);
                        break;
                }
            } else {
                switch (type) {
                    case 1:
                        myDailyDeal.add_Cream(Cream1R, type);
                        break;
                    case 2:
                        myDailyDeal.add_Cream(Cream2R, type);
                        break;
                    case 3:
                        myDailyDeal.add_Cream(Cream3R, type);
                        break;
                    case 4:
                        myDailyDeal.add_Cream(Cream4R, type);
                        break;
                    case 5:
                        myDailyDeal.add_Cream(Cream5R, type);
                        break;
                }
            }
        }
    }

    // Adds up to three queued customers, cycling through the five customer pools in turn.
    private void Add_Cutomer() {
        // No customer arrives once the second night overlay is fully opaque, or before the deal is
        // set.
        if (!(nightalpha2 >= 1.0f)) {
            if (deal_Set == true) {
                try {
                    // The first customer goes to index 0 with no move target of its own;
                    // move_customers then sends it to the counter.
                    if (Customers.size() < 3) {
                        if (Customers.size() == 0) {
                            // nextCustomerPool steps through 0 to 4 and then wraps, taking one pool at a
                            // time. Each pool passes its own number to SetParams.
                            if (nextCustomerPool == 0) {
                                Customers.add(CustomersPool.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 1, caller);
                                nextCustomerPool = 1;
                                log("Cus", "0");
                            } else if (nextCustomerPool == 1) {
                                Customers.add(CustomersPool2.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                nextCustomerPool = 2;
                                log("Cus", "1");
                            } else if (nextCustomerPool == 2) {
                                Customers.add(CustomersPool3.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 3, caller);
                                nextCustomerPool = 3;
                                log("Cus", "2");
                            } else if (nextCustomerPool == 3) {
                                Customers.add(CustomersPool4.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 4, caller);
                                nextCustomerPool = 4;
                                log("Cus", "3");
                            } else if (nextCustomerPool == 4) {
                                Customers.add(CustomersPool5.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 5, caller);
                                nextCustomerPool = 0;
                                log("Cus", "4");
                            }
                        } else {
                            if (nextCustomerPool == 0) {
                                Customers.add(CustomersPool.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 1, caller);
                                nextCustomerPool = 1;
                                log("Cus", "0");
                            } else if (nextCustomerPool == 1) {
                                Customers.add(CustomersPool2.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                nextCustomerPool = 2;
                                log("Cus", "1");
                            } else if (nextCustomerPool == 2) {
                                Customers.add(CustomersPool3.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 3, caller);
                                nextCustomerPool = 3;
                                log("Cus", "2");
                            } else if (nextCustomerPool == 3) {
                                Customers.add(CustomersPool4.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 4, caller);
                                nextCustomerPool = 4;
                                log("Cus", "3");
                            } else if (nextCustomerPool == 4) {
                                Customers.add(CustomersPool5.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 5, caller);
                                nextCustomerPool = 0;
                                log("Cus", "4");
                            }
                            // A customer joining behind others is given the X of the one ahead as
                            // its target and set moving; move_customers updates that target on
                            // each frame.
                            Customers.get(Customers.size() - 1).EndingX = Customers.get(Customers.size() - 2).getX();
                            Customers.get(Customers.size() - 1).move_me = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The head customer gets an order and is sent to CustomerX, CustomerY while it is not
     * processing one; each other customer targets the left edge of the one ahead, its X minus its
     * scaled width. Example: the one ahead at X 400 with width 120 gives 280.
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
                    Customers.get(i).EndingX = Customers.get(i - 1).getX() - Customers.get(i - 1).getWidthScaled();
                    Customers.get(i).move_me = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the head customer's order once, guarded by orderSet. Outside the tutorial it picks
     * random cake, cream and topping types, issues a daily deal on every fifth order while DealQty
     * is above 0, includes a topping only when toppings are owned or affordable, and updates the
     * unlock hint and Topping's touch area. In the tutorial it issues the fixed guided order
     * instead.
     */
    public void MakeOrder() {
        try {

            if (!Customers.get(0).orderSet) {

                // nextInt(size - 1) yields 0 to size - 2, so the last topping region is never
                // picked, and the list needs at least two entries. Otherwise nextInt throws and
                // the catch below drops this order.
                int cakeType = RandommNumber.nextInt(CakeRegions.size());
                // cakeType from nextInt(6) is 0 to 5 and 0 becomes 1 below, so cake 1 comes up
                // twice as often as any other. creamType 0 means no cream.
                int creamType = RandommNumber.nextInt(CreamRegions.size());
                int toppingType = RandommNumber.nextInt(ToppingRegions.size() - 1);

                // Cake index 0 is never ordered. With six cake regions, cakeType falls between 1
                // and 5.
                if (cakeType == 0) {
                    cakeType = 1;
                }

                // When a topping is possible and chosen but the cream came out as none (index 0),
                // a cream is forced: 0 plus nextInt(5) gives 0 to 4, and 0 becomes 1, so the cream
                // is 1 to 4.
                if ((Prefs.getToppings() || SplashScreen.getExpPoint() >= Settings.TopingUnlockValue) && ToppingRegions.get(toppingType) != null
                        && CreamRegions.get(creamType) == null) {

                    creamType = creamType + RandommNumber.nextInt(5);
                    if (creamType == 0) {
                        creamType = creamType + 1;
                    }


                }
                if (Tutorial_Flag == false) {

                    orders_generated++;
                    // Up to stored experience 5 the toppings case is decided first and the deal
                    // test inside it; above 5 the deal test comes first. Either way a topping is
                    // included only when toppings are owned or the stored points reach
                    // Settings.TopingUnlockValue.
                    if (SplashScreen.getExperience() <= 5) {

                        if (!Prefs.getToppings()) {
                            if (SplashScreen.getExpPoint() >= Settings.TopingUnlockValue) {
                                // Deals fall on orders 5, 10, 15 and so on while DealQty is above
                                // 0. Example: with DealQty 2, orders 5 and 10 are deals and order
                                // 15 is a normal one.
                                if (orders_generated % 5 == 0 && DealQty > 0 && orders_generated > 1) {
                                    // A daily-deal order carries cake and cream with no topping,
                                    // the DailyDealTextR image and true as its last argument, with
                                    // 1500 as its first argument.
                                    Customers.get(0).MakeOrder(1500, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, null, 0, null, 0, null, 0, DailyDealTextR, true);
                                    DealQty--;
                                } else {
                                    // Orders that include a topping pass 1800 as the first
                                    // argument; orders without one pass 1500.
                                    Customers.get(0).MakeOrder(1800, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, ToppingRegions.get(toppingType), toppingType, null, 0, null, 0, null, false);
                                }
                            } else {
                                if (orders_generated % 5 == 0 && DealQty > 0 && orders_generated > 1) {
                                    Customers.get(0).MakeOrder(1500, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, null, 0, null, 0, null, 0, DailyDealTextR, true);
                                    DealQty--;
                                } else {
                                    Customers.get(0).MakeOrder(1500, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, null, 0, null, 0, null, 0, null, false);
                                }
                            }
                        } else {
                            if (orders_generated % 5 == 0 && DealQty > 0 && orders_generated > 1) {
                                Customers.get(0).MakeOrder(1500, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, null, 0, null, 0, null, 0, DailyDealTextR, true);
                                DealQty--;
                            } else {
                                Customers.get(0).MakeOrder(1800, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, ToppingRegions.get(toppingType), toppingType, null, 0, null, 0, null, false);
                            }
                        }


                    } else {

                        if (orders_generated % 5 == 0 && DealQty > 0 && orders_generated > 1) {
                            Customers.get(0).MakeOrder(1500, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, null, 0, null, 0, null, 0, DailyDealTextR, true);
                            DealQty--;
                        } else {
                            if (!Prefs.getToppings()) {
                                if (SplashScreen.getExpPoint() >= Settings.TopingUnlockValue) {
                                    Customers.get(0).MakeOrder(1800, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, ToppingRegions.get(toppingType), toppingType, null, 0, null, 0, null, false);
                                } else {
                                    Customers.get(0).MakeOrder(1500, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, null, 0, null, 0, null, 0, null, false);
                                }
                            } else {
                                Customers.get(0).MakeOrder(1800, CakeRegions.get(cakeType), cakeType, CreamRegions.get(creamType), creamType, null, 0, ToppingRegions.get(toppingType), toppingType, null, 0, null, 0, null, false);
                            }
                        }
                    }
                    // The unlock hint is hidden when toppings are owned, or when they are
                    // affordable and SplashScreen reports a day already played.
                    if (Prefs.getToppings() || (SplashScreen.getExpPoint() >= Settings.TopingUnlockValue && SplashScreen.isPlayedOnce())) {
                        ClickHere.setVisible(false);


                    } else {
                        // ClickHereShown latches, so the hint is made visible at most once. Later
                        // orders may still hide it through the branch above.
                        if (!ClickHereShown) {
                            ClickHere.setVisible(true);
                            ClickHereShown = true;


                        }
                    }
                    // Topping is registered for touch on the first order outside the tutorial;
                    // ToppingTouchRegistered stops it being added again.
                    if (!ToppingTouchRegistered) {
                        MyScene.registerTouchArea(Topping);
                        ToppingTouchRegistered = true;
                    }


                } else {

                    // Tutorial order 1 is cake 2 alone. The arrow points at Cake2, and if another
                    // panel is showing the cake panel is forced into view with Topping
                    // unregistered.
                    if (tutorial_number == 1) {

                        Customers.get(0).MakeOrder(5000, CakeRegions.get(2), 2, null, 0, null, 0, null, 0, null, 0, null, 0, null, false);
                        Tarrow.setRotation(0.0f);
                        Tarrow.setPosition(Cake2.getX() - Tarrow.getWidth(), Cake2.getY());
                        if (CakeLayer.isVisible() == false) {
                            MyScene.registerTouchArea(Cake1);
                            MyScene.registerTouchArea(Cake2);
                            MyScene.registerTouchArea(Cake3);
                            MyScene.registerTouchArea(Cake4);
                            MyScene.registerTouchArea(Cake5);
                            CakeLayer.setVisible(true);
                            CreamLayer.setVisible(false);
                            MyScene.unregisterTouchArea(Cream1);
                            MyScene.unregisterTouchArea(Cream2);
                            MyScene.unregisterTouchArea(Cream3);
                            MyScene.unregisterTouchArea(Cream4);
                            MyScene.unregisterTouchArea(Cream5);
                            MyScene.unregisterTouchArea(Topping);
                        }
                    } else if (tutorial_number == 2) {

                        // Tutorial order 2 is cake 4 with cream 1, pointing the arrow at Cake4 and
                        // again forcing the cake panel into view.
                        Customers.get(0).MakeOrder(5000, CakeRegions.get(4), 4, CreamRegions.get(1), 1, null, 0, null, 0, null, 0, null, 0, null, false);
                        Tarrow.setRotation(0.0f);
                        Tarrow.setPosition(Cake4.getX() - Tarrow.getWidth(), Cake4.getY());
                        if (CakeLayer.isVisible() == false) {
                            MyScene.registerTouchArea(Cake1);
                            MyScene.registerTouchArea(Cake2);
                            MyScene.registerTouchArea(Cake3);
                            MyScene.registerTouchArea(Cake4);
                            MyScene.registerTouchArea(Cake5);
                            CakeLayer.setVisible(true);
                            CreamLayer.setVisible(false);
                            MyScene.unregisterTouchArea(Cream1);
                            MyScene.unregisterTouchArea(Cream2);
                            MyScene.unregisterTouchArea(Cream3);
                            MyScene.unregisterTouchArea(Cream4);
                            MyScene.unregisterTouchArea(Cream5);
                        }
                    }
                    // Marks the customer as a tutorial customer; both guided orders pass 5000 as
                    // the first argument.
                    Customers.get(0).tutorial_flag = true;


                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the activity to the start of a day: it clears flags, counters, customers and tray,
     * rebuilds the sun path through setpositions, makes a new CupCakeOrder, shows the cake panel,
     * stores and zeroes the rating counts, and, when the stored experience exceeds 1, reopens the
     * deal step with a new DealQty.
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
        // Music is paused here; PlayAgain resumes it right away when music is on, and otherwise
        // the first frame after the deal is set resumes it.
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
        Loss = 0;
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
        // The old sun modifier must come off before setpositions registers a new one, or two would
        // drive the sun at once.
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
        // The rating counts are handed to SplashScreen and committed before being zeroed.
        SplashScreen.setExcellent(Exint);
        SplashScreen.setGood(GoodInt);
        SplashScreen.setAverage(AverageInt);
        SplashScreen.setPoor(PoorInt);
        SplashScreen.commitPref();
        Exint = 0;
        GoodInt = 0;
        AverageInt = 0;
        PoorInt = 0;
        // Deal step reopened: sub-layers emptied, deal_Set false so taps go to the deal, prompt
        // and DealMade shown and touchable, sun paused, and the allowance reset from the
        // achievement level.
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

    /**
     * Closes the day: stores the results through SplashScreen, disables play touch areas, fills
     * the summary texts, reopens the deal step for the next day, advances achievement levels and
     * chooses which badge to show.
     */
    public void setEnd() {
        TrashArrow.setVisible(false);
        TodaysDeal.stopAnimation();

        SplashScreen.setLoss(Loss);
        // Net earnings are earnings minus Loss, cast to long. Example: 47 earned and 10 lost
        // stores 37.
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
        // Tip choice: unlock toppings if they are not owned, else try other stands when stand 2 is
        // reported, else the Paris tip.
        if (!Prefs.getToppings())
            TipText.setText("Unlock Toppings and Earn More.");
        else if (SplashScreen.getStand2()) {
            TipText.setText("Have you tried other stands?");
        } else
            TipText.setText("Unlock Paris, Serve Ice Creams & Candies.");
        // With no orders at all the division throws and 50% is shown instead
        try {
            // The percentage is computed in integers before becoming a double. Example: 2
            // completed and 1 missed gives 200 / 3 = 66, shown as 66.0%.
            double satis = (orders_completed * 100) / (orders_completed + orders_missed);
            EndSatis.setText("Customer Satisfaction: " + satis + "%");
        } catch (Exception e) {
            EndSatis.setText("Customer Satisfaction: " + 50 + "%");
        }
        if (SplashScreen.getExperience() > 1)
            Tutorial_Flag = false;

        // Here the deal step is reopened whatever the stored experience, unlike in resetScene,
        // which checks it first.
        for (int i = 0; i < DealLayer.getChildCount(); i++)
            DealLayer.getChild(i).detachChildren();
        Dealtext.setVisible(true);
        DealMade.setVisible(true);
        SunPathModifier.Pause();
        DealLayer.setVisible(true);
        deal_Set = false;
        MyScene.registerTouchArea(DealMade);

        // The thresholds 40, 150, 300, 800 and 1500 are checked in sequence against the stored
        // points, so one day can climb several levels. Example: stored points of 320 at level 0
        // pass the first three checks and end at level 3.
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

        // DealQty follows the possibly new level for the next day.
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
        // A challenge day shows only the won or lost badge with its sound and posts 1 or 0 to
        // chlHandler. Otherwise NewAch shows after a new level, and NewCity replaces it when
        // points reach 500 without stand 2 or 2000 without stand 3.
        if (isChallnge) {
            if (ChallengeCompleted) {
                ChallngeWon.setVisible(true);
                try {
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
     * Pauses the round. When the end-of-day layer, the main-menu confirm or the pause menu itself
     * is visible, Back does nothing, so the summary cannot be paused and the pause keeps its start.
     */
    public void KeycodeBack() {
        if (!levelClearLayer.isVisible() && !YesNoLayer.isVisible() && !PauseLayer.isVisible()) {
            if (Settings.sounds)
                buttonClick.play();
            // The same steps as the Pause button's release, except that the sound and music tiles
            // are left as they are and no ad is requested.
            bg_sound.pause();
            SunPathModifier.Pause();

            try {
                for (int i = 0; i < Customers.size(); i++) {
                    Customers.get(i).paused = true;
                    if (i == 0) {
                        Customers.get(0).Time.PauseAnimation();
                    }
                    if (Tutorial_Flag)
                        Tarrow.setVisible(false);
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
            }
            isPaused = true;

            MyScene.registerTouchArea(Resume);
            MyScene.registerTouchArea(PMainMenu);
            MyScene.registerTouchArea(Sound);
            MyScene.registerTouchArea(Music);
            PauseLayer.setVisible(true);
            TrashArrow.PauseAnimation();
            pause_start_time = System.currentTimeMillis();
        }
    }

    /**
     * Back calls KeycodeBack and returns true; if that throws, false is returned. Other keys also
     * return false, without going through the superclass.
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

    /**
     * Sizes the camera to the display in pixels, locks landscape with a ratio policy, enables
     * sound and music, and runs touch events on the update thread, so touch handlers and update
     * handlers share one thread.
     */
    @Override
    public Engine onLoadEngine() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        CAMERA_HEIGHT = displaymetrics.heightPixels;
        CAMERA_WIDTH = displaymetrics.widthPixels;
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        EngineOptions EO = new EngineOptions(true,
                EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
                CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
        EO.setNeedsMusic(true);
        EO.setNeedsSound(true);
        EO.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(EO);
    }

    /**
     * Runs before onLoadScene. It reads preferences, settles the tutorial and deal flags, sets
     * asset paths, creates both scenes, loads the loading image and builds the dialogs.
     */
    @Override
    public void onLoadResources() {

        Prefs.InitializePrefs(this);

        // Above 1 stored experience the tutorial is skipped and every panel button unlocked.
        // Otherwise the tutorial runs, and if an achievement level exists deal_Set starts true so
        // tutorial taps go to the tray.
        if (SplashScreen.getExperience() > 1) {
            Tutorial_Flag = false;
            Tflg1 = true;
            Tflg2 = true;
            Tflg3 = true;
        } else if (SplashScreen.getAch() != 0)
            deal_Set = true;
        // Asset base paths must be set before any region, sound or font is created from assets in
        // loadRes.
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
        Loading.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
        // Dialogs are built here, before the game scene appears, so chlHandler and the dialog
        // buttons find them ready.
        MakeDialogs();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


	/**
	 * Returns LoadingScene at once; the handler below builds the game on its first frame and swaps
	 * in MyScene later.
	 */
	@Override
	public Scene onLoadScene() {

		LoadingScene.attachChild(Loading);
		/*
		 * Loads the resources and switches to the game scene once every texture is on the hardware
		 */
		LoadingScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (isLoaded==false) {
					// * The isLoaded variable used to execute the below code only once
					loadRes();
					isLoaded = true;
				}

				// The count starts afresh each frame and is zeroed whenever a texture is not yet
				// on the hardware, so the scene switches only once the count equals the number
				// of atlases.
				myTextureCount = 0;
				for (int i = 0; i < myTextures.size(); i++) {
					if (myTextures.get(i).isLoadedToHardware()) {
						myTextureCount++;
					} else {
						// Reseting to ZERO
						myTextureCount = 0;
					}
				}
				// Checking the all the resources are set to the engine 
				if (myTextureCount == myTextures.size()) {
					mEngine.setScene(MyScene);
					
					chlHandler.sendEmptyMessage(4);
					
				}
				log("Yes", "Loading");

			}

			@Override
			public void reset() {
			}

		});
		
		return LoadingScene;

	}

	@Override
	public void onLoadComplete() {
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
	 * Every test uses >=, so ties go to the better rating. Example: Excellent 2, Good 2, Poor 1
	 * gives tile 0; Excellent 1, Good 0, Average 3, Poor 3 gives tile 2.
	 */
	public void SetAvegSmiley(){
		try{
				// Show the smiley of whichever rating count is highest
				if(Exint>=GoodInt){
					if(Exint>=AverageInt){	
						if(Exint>=PoorInt){
							SmileyMain.setCurrentTileIndex(0);
						}
						else{  					// Otherwise POOR  
							SmileyMain.setCurrentTileIndex(3);
						}
					}
					else if( AverageInt>= PoorInt){			// Compare Average with poor
						SmileyMain.setCurrentTileIndex(2);
					}
					else{					// Otherwise POOR
						SmileyMain.setCurrentTileIndex(3);
					}
				}
				else if(GoodInt>=AverageInt){
					if(GoodInt>=PoorInt){
						SmileyMain.setCurrentTileIndex(1);	
					}
					else{
						SmileyMain.setCurrentTileIndex(3);
					}
				}
				else if(AverageInt>=PoorInt){
					SmileyMain.setCurrentTileIndex(2);
				}
				else{
					SmileyMain.setCurrentTileIndex(3);
				}	
		}catch(Exception e){
			
		}
		
	}
	
	/**
	 * Requests an interstitial for this screen's placement through the ads helper; AispushHandler
	 * calls it.
	 */
	public void CallPlayhaven(){

		TenlogixAds.getInterestitial(AdPlace, this);
	}


	
	/**
	 * Immediate-load helpers: a DEFAULT atlas is added to myTextures and handed to the texture
	 * manager at once.
	 */
	private TextureRegion get_sprite(int w, int h, String img) {

		BitmapTextureAtlas t = new BitmapTextureAtlas(w, h,
				TextureOptions.DEFAULT);
		myTextures.add(t);
		mEngine.getTextureManager().loadTexture(t);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(t, this,
				img, 0, 0);
	}

	private TiledTextureRegion get_animatd_sprite(int w, int h, int cls,
			int rws, String img) {

		BitmapTextureAtlas t = new BitmapTextureAtlas(w, h,
				TextureOptions.DEFAULT);
		myTextures.add(t);
		mEngine.getTextureManager().loadTexture(t);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t,
				this, img, 0, 0, cls, rws);

	}

	// Set the device specific X values
	public float getX(float valueX) {
		// Maps a coordinate laid out for a width of 450 to the screen: valueX / 450 as a
		// percentage, times CAMERA_WIDTH. Example: 225 on a 1280-pixel width gives 50% and 640.
		// The percentage is kept in the field x.
		x = valueX / 450 * 100;
		return (x / 100) * CAMERA_WIDTH;
	}
	// Set the device specific Y values
	public float getY(float valueY) {
		// Same mapping for a height of 800. Example: 200 on a 720-pixel height gives 25% and 180.
		y = valueY / 800 * 100;
		return (y / 100) * CAMERA_HEIGHT;
	}

	/**
	 * Routes a topping tap like addCake. Types 3 and 4 are drawn 5 pixels right of ToppingOrderX
	 * and type 5 by 0.022 of the camera width; types 1 and 2 use it as is.
	 */
	public void addTopping(int Typ) {

		// The else binds to the deal_Set test, so while paused nothing happens at all.
		if (isPaused == false)
			if (deal_Set == true)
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
					CakeOrder.addTopping(top52R, ToppingOrderX + 0.022f
							* CAMERA_WIDTH, ToppingOrderY, Typ);
					break;
				}
			else {
				switch (Typ) {
				case 1:
					myDailyDeal.add_Topping(top12R,Typ);
					break;
				case 2:
					myDailyDeal.add_Topping(top22R,Typ);
					break;
				case 3:
					myDailyDeal.add_Topping(top32R,Typ);
					break;
				case 4:
					myDailyDeal.add_Topping(top42R,Typ);
					break;
				case 5:
					myDailyDeal.add_Topping(top52R,Typ);
					break;
				}
			}
	}
	
	/**
	 * Builds three dialogs that Back cannot dismiss, so the player must choose; each negative
	 * button dismisses its dialog and calls Resume.
	 */
	private void MakeDialogs(){

		AlertDialog.Builder AlDia=new AlertDialog.Builder(this);
		AlDia.setMessage("This Item is Locked. Go to store to Unlock this item.").setTitle("Unlock Toppings")
		.setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton("Go to Store",  
				new DialogInterface.OnClickListener(){  
			@Override  
			public void onClick(DialogInterface dialog, int id){
				
				// Go to Store does not resume play; it opens the confirmation warning that the
				// current round will be lost.
				GotoStoreDialog.show();
				
					}  
				}).setNegativeButton("Not Now",new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int which) {  
				UnlockDialog.dismiss();
				Resume();
					}  
		});
		UnlockDialog=AlDia.create();

		AlertDialog.Builder AlDia1=new AlertDialog.Builder(this);
		AlDia1.setMessage("Are you Sure?").setTitle("Unlock Toppings")
		.setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton("Yes",  
				new DialogInterface.OnClickListener(){  
			@Override  
			public void onClick(DialogInterface dialog, int id){
				
				// Buying: toppings are marked owned, the negated unlock cost is passed to
				// setExpPoint and committed, the Topping button shows its unlocked tile, and play
				// resumes.
				Prefs.setToppings();
				SplashScreen.setExpPoint(-Settings.TopingUnlockValue);
				SplashScreen.commitPref();
				Topping.setCurrentTileIndex(0);
				Resume();
				
					}  
				}).setNegativeButton("Not Now",new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int which) {  
				SureDialog.dismiss();
				Resume();
					}  
		});
		SureDialog=AlDia1.create();

		AlertDialog.Builder AlDia2=new AlertDialog.Builder(this);
		AlDia2.setMessage("Are you Sure? Current Game will be lost.").setTitle("Goto Store")
		.setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton("Yes",  
				new DialogInterface.OnClickListener(){  
			@Override  
			public void onClick(DialogInterface dialog, int id){
				// Finishes this activity and asks the scene manager for the in-app store.
				finish();
				SplashScreen.ScnManager.SetInapp();
					}  
				}).setNegativeButton("Not Now",new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int which) {  
				GotoStoreDialog.dismiss();
					Resume();
					}  
		});
		GotoStoreDialog=AlDia2.create();



		
	}
	
	/**
	 * Ends a dialog pause: unpauses customers and the head timer, brings back the tutorial arrow,
	 * resumes the sun only once the deal is set, and adds the pause length to pause_mili_secs.
	 * Music and touch areas are left as they are, since Paused did not change them.
	 */
	private void Resume() {
		isPaused = false;

		try {
			for (int i = 0; i < Customers.size(); i++) {
				Customers.get(i).paused = false;
				if (i == 0)
					Customers.get(i).Time.ResumeAnimation();
			}
			if (Tutorial_Flag == true)
				Tarrow.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (deal_Set == true) {

			SunPathModifier.Resume();
		}

		TrashArrow.ResumeAnimation();
		
		pause_mili_secs = pause_mili_secs
				+ (System.currentTimeMillis() - pause_start_time);
	}

	/**
	 * Dialog pause: stops customers, the head timer, the trash arrow and the sun, and stamps
	 * pause_start_time, without showing the pause menu or changing touch areas. Resume must follow
	 * to count the paused time.
	 */
	private void Paused() {
		isPaused = true;
		for (int i = 0; i < Customers.size(); i++) {
			Customers.get(i).paused = true;
			if (i == 0)
				Customers.get(0).Time.PauseAnimation();
			if (Tutorial_Flag == true)
				Tarrow.setVisible(false);
		}

		TrashArrow.PauseAnimation();
		pause_start_time = System.currentTimeMillis();
		SunPathModifier.Pause();

		
	}

	/**
	 * Records that a day has been played even when the activity closes mid-day, swallowing any
	 * failure, and dismisses the ads after the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		try{
		SplashScreen.setisPlayedOnce();
		}catch(Exception e){
			
		}

		super.onDestroy();
		TenlogixAds.dismissAll();

	}
}
