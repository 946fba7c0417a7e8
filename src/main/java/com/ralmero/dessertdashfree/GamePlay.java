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

/*
 * Fields and the activity lifecycle callbacks of the GamePlay class: they set up
 * the ad layout, resume and pause handling, and the handlers for the unlock and
 * dialog messages.
 * Members used here but declared elsewhere in the class:
 *   public void CallPlayhaven()
 *   private void Paused()
 */
public class GamePlay extends LayoutGameActivity {
	String AdPlace="GamePlay";
	private FrameLayout adLayout;
	ImageView adcrossingbtn;
	Handler delayHandler;
	private int  CAMERA_WIDTH,CAMERA_HEIGHT ;
	private BitmapTextureAtlas mFontTexture,mFontTexture2,mFontTexture3;
	int resume_counter;
	boolean stop_this_call;
	private Font mFont,mFont2,mFont3;
	Sound AvgSound,ExcSound,GoodS,PoorS,LostSound,WonSound,buttonClick;
	private Sound CompleteSound,LevelClearSound,WrongOrderSound,trashSound;
	Music bg_sound;
	boolean ClickHereNotSet;
	Sprite  bg,bg2,top1,top2,top3,top4,top5,combg,TopBar;
	TextureRegion bgR,bg2R,pl12R,top12R,top22R,top32R,top42R,top52R,
	fiveupR,tenupR,twoupR,combgR,fivedownR,TopBarR;
	BitmapTextureAtlas bgT,bg2T,pl12T,top12T,top22T,top32T,top42T,top52T,
	fiveupT,tenupT,twoupT,combgT,fivedownT,TopBarT;
	TextureRegion top1R,top2R,top3R,top4R,top5R,pl15R,pl17R,pl20R;
	BitmapTextureAtlas top1T,top2T,top3T,top4T,top5T,pl15T,pl20T;
	
	private int TargetExp;
	float ExpPoints;
	/**
	 * Scale factors start at 1, the sprite's normal size.
	 */
	float unlockScale=1;
	float SmileyMainS=1;
	boolean Dialog_showing;
	AlertDialog GotoStoreDialog,SureDialog,UnlockDialog;
	/**
	 * This Handler is built while the activity is constructed on the main thread, so its messages
	 * run there and can show dialogs. Codes 0 and 1 and any code above 3 do nothing.
	 */
	Handler chlHandler = new Handler() {
	 	    @Override
	 	    public void handleMessage(Message msg) {
	 	        if(msg.what==0 || msg.what==1){
	 	        	
	 	        	
	 	        }else if (msg.what==2) {
	 	        	Log.d("Tut", "Yes");
	 	        	Paused();
					SureDialog.setMessage("It will cost you "+Settings.TopingUnlockValue+" Exp Points. Are you sure?");
					SureDialog.show();
				}
	 	        else if (msg.what==3) {
	 	        	Log.d("Tut", "No");
	 	        	Paused();
	 	        	ClickHere.setVisible(false);
	 	         	 UnlockDialog.setMessage("Cost: "+Settings.TopingUnlockValue+" Exp Points\n"+"Current Exp Points: "+SplashScreen.getExpPoint()+"\nGoto Store to get Exp Points.");
	 	        	UnlockDialog.show();
				}
	 	        else {
					int n=msg.what;
					
				}
	 	        super.handleMessage(msg);
	 	    }
	};
	/////////////////////////
	//Textures of Sprites 
	/////////////////////////
	 
	  private Camera mCamera;
	  Scene MyScene,LoadingScene;
	  boolean isLoaded=false;
	  
	  //new achievement
	  Boolean NewAchFlag;
	  /**
	   * The new-achievement sprite starts at half size.
	   */
	  float NewAchSize=0.5f;
	  Sprite NewAch;
	  TextureRegion NewAchR;
	  BitmapTextureAtlas NewAchT;
	  boolean newachvisibilityflag;
	  
	  Sprite Loading;
	  //Loading Textures
	  TextureRegion LoadingR;
	  BitmapTextureAtlas LoadingT;
	  
	  Sprite Average,Excellent,Good,Poor;
	  TextureRegion AverageR,ExcellentR,GoodR,PoorR;
	  BitmapTextureAtlas AverageT,ExcellentT,GoodT,PoorT,BeavrageT,IceCreamT,mBitmapTextureAtlas;
	  int AverageInt,Exint,GoodInt,PoorInt;
	  
	  Sprite Cake1,Cake2,Cake3,Cake4,Cake5,Cream1,Cream2,Cream3,Cream4,Cream5;
	  TextureRegion Cake1R,Cake2R,Cake3R,Cake4R,Cake5R,Cream1R,Cream2R,Cream3R,Cream4R,Cream5R;
	  BitmapTextureAtlas Cake1T,Cake2T,Cake3T,Cake4T,Cake5T,Cream1T,Cream2T,Cream3T,Cream4T,Cream5T;
	  CupCakeOrder CakeOrder;
	  ArrayList<TextureRegion> CakeRegions,CreamRegions,ToppingRegions;
	  
	  Sprite ChallengeLost,ChallngeWon,ClickHere,Dealtext,NewCity,PauseBG,Stand,Umbrella,Unlock,notAvaiable;
	  TextureRegion ChallengeLostR,ChallngeWonR,ClickHereR,DealtextR,NewCityR,PauseBGR,StandR,UmbrellaR,UnlockR,notAvaiableR,
	  DailyDealTextR,DealBoxR,OrderBoxR,mParticleTextureRegion;
	  BitmapTextureAtlas ChallengeLostT,ChallngeWonT,DealtextT,NewCityT,PauseBGT,StandT,UmbrellaT,notAvaiableT,
	  DailyDealTextT,DealBoxT,OrderBoxT;
	  
	  Sprite nightBG,nightBG2,nightBG3;
	  TextureRegion nightBGR,nightBGR2,nightBGR3;
	  BitmapTextureAtlas nightBGT,nightBGT2,nightBGT3;
	  float nightalpha,nightalpha2,nightalpha3;
	  
	  AnimatedSprite Creams,Cups,Pause,Smiley,TodaysDeal,Topping;
	  TiledTextureRegion CreamsR,CupsR,PauseR,SmileyR,TodaysDealR,ToppingR,TimeR,Cus1R,Cus2R,Cus3R,Cus4R,Cus5R;
	  BitmapTextureAtlas CreamsT,CupsT,PauseT,SmileyT,TodaysDealT,ToppingT,TimeT,Cus1T,Cus2T,Cus3T,Cus4T,Cus5T;
	  PathModifier.Path SmileyPath;
	  PathModifier smilyPathModifier;
	  ParticleSystem particleSystem;
	  
	//Camera Layers
	static	Entity TrayCreamLayer,TrayToppingLayer,TrayCakeLayer;
	Entity CakeLayer,CreamLayer,ToppingLayer;
	Entity Tray;
	Entity CommentLayer,DealLayer,DealLayerCream,DealLayerCup,DealLayerTop,PauseLayer;

	private Entity CustomerLayer,FontLayer,ScoreUpLayer;
	Entity OrderLayer,YesNoLayer,DummyLayer,levelClearLayer;
	private ChangeableText Earnings_Text,Experience_Text,Time_Text,OrderMissed_Text,EandExp,OrderCompleted_Text,EndOrderMissed,EndOrderComplete,TipText,EndEarn,EndLoss,EndSatis;
	float CustomerX,CustomerY,DealBoxX,DealBoxY,CakeOrderX,CakeOrderY,ToppingOrderX,ToppingOrderY,CreamOrderX,CreamOrderY,CommentX,CommentY;
	private float ScoreUPX,ScoreUPY;
	//Laying of Customers
	ArrayList<Customer>Customers;
	CustomerPool CustomersPool,CustomersPool2,CustomersPool3,CustomersPool4,CustomersPool5;
	private int randomCust;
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
	
	private boolean ChallengeCompleted,game_over,isChallnge,isPaused,TouchRegistered;
	boolean isGrowing,isPartialOrder,isSmileyIncreasing,TouchNotRegisteredofToppings;
	private int Loss,tempSeconds;
	float earnings;
	float x,y;
	Random RandommNumber;
	DailyDeals myDailyDeal;
	public int myTextureCount;
	ArrayList<BitmapTextureAtlas> myTextures;
	long miliseconds,pause_start_time;
	int minutes,seconds,temp_seconds,orders_completed,orders_missed;
	long[] animArray={80,80};
	/**
	 * These flags start false.
	 */
	boolean Tflg1=false,Tflg2=false,Tflg3=false;
	boolean deal_Set=false;
	/**
	 * The deal quantity starts at zero.
	 */
	int DealQty=0;
	int orders_generated=0;
	/**
	 * The tutorial starts enabled at step 1.
	 */
	boolean Tutorial_Flag=true;
	int tutorial_number=1;
	private boolean firstTime=true;
	/**
	 * This is set when the activity object is constructed, before onCreate runs.
	 */
	long starts=System.currentTimeMillis();
	long pause_mili_secs=0;
	private int caller=1;
	private float notavailablealpha=0;
	/**
	 * Only message 0 acts here; it calls CallPlayhaven. All other codes are ignored.
	 */
	Handler AispushHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what==0) {
				int next=SplashScreen.getNextNumber();
				if (next%2==0) {
					CallPlayhaven();
				} else {
					CallPlayhaven();
				}
			}
		}
	};



protected void onCreate(Bundle pSavedInstanceState) {
	super.onCreate(pSavedInstanceState);
	// A missing extras bundle throws here and is ignored. TargetExp then stays 0 and isChallnge
	// stays false.
	try {
		TargetExp=getIntent().getExtras().getInt("exp");
		isChallnge=getIntent().getExtras().getBoolean("ischl");
	} catch (Exception e) {}
	
	
	adLayout=(FrameLayout) findViewById(R.id.adslayout);
	adcrossingbtn=(ImageView) findViewById(R.id.adcrossingbtn);
	delayHandler=new Handler();
	// Closing the ad hides both the banner and its close button for 30000 ms (30 s), then shows
	// both again. The button cannot be pressed again while it is hidden.
	adcrossingbtn.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			adcrossingbtn.setVisibility(View.INVISIBLE);
			adLayout.setVisibility(View.INVISIBLE);
			// delayHandler was created on the main thread, so the delayed visibility change runs
			// on the UI thread.
			delayHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					adcrossingbtn.setVisibility(View.VISIBLE);
					adLayout.setVisibility(View.VISIBLE);
				}
			}, 30000);
			
			
		}
	});
	
	// The close button is shown only when the device is online. Its visibility is set before
	// TenlogixAds.onCreate receives it.
	if (TenlogixAds.isInternetOn()) {
		
		adcrossingbtn.setVisibility(View.VISIBLE);
	}
	else
	{
		adcrossingbtn.setVisibility(View.INVISIBLE);
	}
	
	
	TenlogixAds.onCreate(GamePlay.this,adLayout,AdPlace, adcrossingbtn);





}
	
@Override
public void onResume() {
	super.onResume();
	TenlogixAds.onResume(this);

	 // resume_counter is 0 on the first resume, which directly follows onCreate, so no dialog is
	 // shown then. Every later resume shows dialog 100 and sets Dialog_showing.
	 if (resume_counter>0) {
		  showDialog(100);
		Dialog_showing=true;  
		 
		}
		// This is incremented after the check, so only the first resume is skipped.
		resume_counter++;
		
	

}

@Override
public void onPause() {
    super.onPause();
    // bg_sound can still be null or unready when a pause comes early. Any exception is swallowed
    // so TenlogixAds.onPause below still runs.
    try {
    	bg_sound.pause();
	} catch (Exception e) {}
    
    TenlogixAds.onPause(GamePlay.this);
}


@Override
public void onStop() {
    super.onStop();
   
}



}
