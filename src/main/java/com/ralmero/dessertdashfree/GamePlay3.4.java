package com.ralmero.dessertdashfree;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alrovan.CustomerPool;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Gameplay activity; AttchChilds builds the whole scene graph and installs the per-frame update
 * handler that runs the day clock, customers, nightfall and end of day.
 */
public class GamePlay3 extends LayoutGameActivity {

	Sprite  bg;
	Sprite  bg2;
	Sprite  Cake1;
	Sprite  Cake2;
	Sprite  Cake3;
	Sprite  Cake4;
	Sprite  Cake5;
	Sprite  Cream1;
	Sprite  Cream2;
	Sprite  Cream3;
	Sprite  Cream4;
	Sprite  Cream5;
	Sprite  top1;
	Sprite  top2;
	Sprite  top3;
	Sprite  top4;
	Sprite  top5;
	Sprite  ice1;
	Sprite  ice2;
	Sprite  ice3;
	Sprite  ice4;
	Sprite  ice5;
	Sprite  bev1;
	Sprite  bev2;
	Sprite  bev3;
	Sprite  bev4;
	Sprite  bev5;
	Sprite  Stand;
	Sprite  Unlock;
	Sprite  NewAch;
	Sprite Umbrella;
	
	AnimatedSprite Deliver;
	AnimatedSprite SmileyMain;
	private AnimatedSprite MoreFromDev;
	/**
	 * Static, so these tray layers are shared by every instance of this activity.
	 */
	static Entity TrayCakeLayer;
	static Entity TrayCreamLayer;
	static Entity TrayToppingLayer;
	static Entity TrayIceCreamLayer;
	Entity SunLayar;
	Entity CakeLayer;
	Entity CreamLayer;
	Entity ToppingLayer;
	Entity IceCreamLayer;
	private Entity CustomerLayer;
	
	Entity BevrageLayer;
	
	Entity levelClearLayer;
	private Entity FontLayer;
	Entity OrderLayer;
	private Entity ScoreUpLayer;
	Entity Tray,DealLayer;
	Entity YesNoLayer,CommentLayer;
	AnimatedSprite Creams ,  DealMade ,IceCream,Topping,Cups,Trash,Beavrage;
	AnimatedSprite TodaysDeal;
	private ChangeableText Time_Text;
	private ChangeableText Earnings_Text;
	private ChangeableText Experience_Text;
	private ChangeableText OrderMissed_Text ,  OrderCompleted_Text ;
	
	CustomerPool CustomersPool  ;
	CustomerPool CustomersPool2  ;
	CustomerPool CustomersPool3  ;
	CustomerPool CustomersPool4  ;
	CustomerPool CustomersPool5  ;
	
	private boolean TouchRegistered;
	float ExpPoints;
	float earnings;
	
	CupCakeOrder CakeOrder ;
	int orders_missed ,orders_completed;
	Scene MyScene ;
	ArrayList<Customer> Customers;
	boolean isPartialOrder;
	private Sound LevelClearSound;
	/// DealText
	Sprite Dealtext;
	
	/// For Pause
	Entity PauseLayer;
	AnimatedSprite Resume , Sound ,Music,PMainMenu;
	Sprite PauseBG;
	private boolean game_over;
	
	/// level clear
	Sprite ClickHere ;
	private boolean isPaused,isChallnge;
	long pause_start_time;
	/**
	 * Accumulated pause time, subtracted from the day clock; reset to 0 at day end.
	 */
	long pause_mili_secs = 0;
	
	private AnimatedSprite  MainMenu , PlayAgain,SubmitScore;
	private ChangeableText EndEarn , EandExp , EndLoss , EndSatis,TipText;
	private ChangeableText EndOrderComplete, EndOrderMissed ;
	Sprite combg;
	AnimatedSprite Smiley;
	float NewAchSize=0.5f;
	Boolean NewAchFlag;
	Sprite Sun;
	float nightalpha,nightalpha2;
	Sprite nightBG,nightBG2;
	
	AnimatedSprite Pause;
	int temp_seconds;
	
	/// Music
	Music bg_sound;
	/// Particle
	ParticleSystem particleSystem;
	
	/**
	 * Frame durations in milliseconds for the two-frame Deliver animation.
	 */
	long animArray[]={80,80};
	/// for Challenge
	private int TargetExp;
	private boolean ChallengeCompleted;
	Sprite ChallngeWon,ChallengeLost;
	
	boolean deal_Set = false;
	private   boolean firstTime=true ;
	/// For Day start 
	
	long starts   = System.currentTimeMillis();
	int seconds;
	int minutes;
	
	long miliseconds;
	private  int tempSeconds;
	// Calls CallPlayhaven when SplashScreen's next number is even
	Handler AispushHandler = new Handler()
	{
		
		// Created at field initialisation with no Looper argument, so it is bound to the
		// activity's main thread; the engine update thread posts message 0 here at day end, and
		// CallPlayhaven then runs on the main thread.
		public void handleMessage(Message msg)
		{
			if(msg.what == 0)
			{
				int x=SplashScreen.getNextNumber();
				if(x%2==0)
				CallPlayhaven();
			}
		}
	};
	
	/**
	 * Attach order is draw order: later children are drawn over earlier ones. The sun sits between
	 * bg and bg2, the night overlays cover the backgrounds but not the customers, and
	 * levelClearLayer and PauseLayer come last so they cover all gameplay.
	 */
	public void AttchChilds()
	{
		this.MyScene.registerUpdateHandler(SmileyMain);
		this.levelClearLayer.attachChild(combg);
		levelClearLayer.attachChild(PlayAgain);
		levelClearLayer.attachChild(MainMenu);
		levelClearLayer.attachChild(SubmitScore);
		levelClearLayer.attachChild(MoreFromDev);
		levelClearLayer.attachChild(this.EndEarn);
		levelClearLayer.attachChild(this.EandExp);
		levelClearLayer.attachChild(this.EndLoss);
		levelClearLayer.attachChild(this.EndSatis); 
		levelClearLayer.attachChild(this.TipText);
        levelClearLayer.attachChild(this.EndOrderComplete);
        levelClearLayer.attachChild(this.EndOrderMissed); 
        levelClearLayer.attachChild(NewAch);
        levelClearLayer.attachChild(ChallengeLost);
        levelClearLayer.attachChild(ChallngeWon);
        Tray.attachChild(TrayCakeLayer);
        Tray.attachChild(TrayCreamLayer);
        Tray.attachChild(TrayToppingLayer);
        Tray.attachChild(TrayIceCreamLayer);
        
        this.SunLayar.attachChild(this.Sun);
        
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
        MyScene.attachChild(Beavrage);
       	MyScene.attachChild(IceCream);
       	MyScene.attachChild(Topping);
        MyScene.attachChild(Cups);
        MyScene.registerTouchArea(Trash);
        
        MyScene.attachChild(Deliver);
        MyScene.registerTouchArea(Deliver);
        /// CAke Layer
        MyScene.attachChild(CakeLayer);
        CakeLayer.setVisible(false);
        this.CakeLayer.attachChild(Cake1);
        this.CakeLayer.attachChild(Cake2);
        this.CakeLayer.attachChild(Cake3);
        this.CakeLayer.attachChild(Cake4);
        this.CakeLayer.attachChild(Cake5);
        MyScene.registerTouchArea(Cake1);
        MyScene.registerTouchArea(Cake2);
        MyScene.registerTouchArea(Cake3);
        MyScene.registerTouchArea(Cake4);
        MyScene.registerTouchArea(Cake5);
        MyScene.registerTouchArea(Pause);
        CakeLayer.setVisible(true);
        /// END
        
        /// Cream Layer
        this.CreamLayer.attachChild(Cream1);
        this.CreamLayer.attachChild(Cream2);
        this.CreamLayer.attachChild(Cream3);
        this.CreamLayer.attachChild(Cream4);
        this.CreamLayer.attachChild(Cream5);
        /// END
          this.BevrageLayer.attachChild(bev1);
          this.BevrageLayer.attachChild(bev2);
          this.BevrageLayer.attachChild(bev3);
          this.BevrageLayer.attachChild(bev4);
          this.BevrageLayer.attachChild(bev5);
          
          /// TOP Layer
          this.ToppingLayer.attachChild(top1);
          this.ToppingLayer.attachChild(top2);
          this.ToppingLayer.attachChild(top3);
          this.ToppingLayer.attachChild(top4);
          this.ToppingLayer.attachChild(top5);
          
          /// IceCream Layer
          this.IceCreamLayer.attachChild(ice1);
          this.IceCreamLayer.attachChild(ice2);
          this.IceCreamLayer.attachChild(ice3);
          this.IceCreamLayer.attachChild(ice4);
          this.IceCreamLayer.attachChild(ice5);
          
          
          this.MyScene.attachChild(CreamLayer);
          this.MyScene.attachChild(IceCreamLayer);
          this.MyScene.attachChild(ToppingLayer);
          this.MyScene.attachChild(BevrageLayer);
          this.MyScene.attachChild(this.FontLayer);
          
          // With binding on, once a touch-down hits an area, its move and up events keep going to
          // that area even after the finger leaves it.
          this.MyScene.setTouchAreaBindingEnabled(true);
          MyScene.registerTouchArea(Creams);
          MyScene.registerTouchArea(Beavrage);
          MyScene.registerTouchArea(IceCream);
          MyScene.registerTouchArea(Topping);
          MyScene.registerTouchArea(Cups);
          Cups.setCurrentTileIndex(1);
          MyScene.attachChild(Tray);
          /// Order Layer
          MyScene.attachChild(OrderLayer);
          
          MyScene.attachChild(ScoreUpLayer);
          
          /// Deal text
          MyScene.attachChild(DealLayer);
          MyScene.attachChild(Dealtext);
          MyScene.attachChild(DealMade);
          MyScene.registerTouchArea(DealMade);
          MyScene.attachChild(Pause);
          /// TodaysDeal
          MyScene.attachChild(TodaysDeal);
          MyScene.attachChild(CommentLayer);
          MyScene.attachChild(Smiley);
           MyScene.attachChild(SmileyMain);
          
          this.MyScene.registerUpdateHandler(Unlock);
          MyScene.attachChild(Unlock);
          MyScene.attachChild(ClickHere);
          
          MyScene.attachChild(levelClearLayer);
          MyScene.attachChild(PauseLayer);
          PauseLayer.attachChild(PauseBG);
          PauseLayer.attachChild(Resume);
          PauseLayer.attachChild(PMainMenu);
          PauseLayer.attachChild(Sound);
          PauseLayer.attachChild(Music);
          this.PauseLayer.attachChild(this.YesNoLayer);
          
		this.MyScene.registerUpdateHandler(new IUpdateHandler()  {
        	
			public void reset() {

                }

              @Override
               public void onUpdate(float pSecondsElapsed)
               {
           	 // Recomputed every frame and passed to OrderCompleted: true only while beverages are
           	 // not owned but experience has reached Settings.bevrageUnlockValue.
           	 if(Prefs.getBevragess())
           	 {
           		 isPartialOrder = false;
           	 }
           	 else if(SplashScreen.getExpPoint()>=Settings.bevrageUnlockValue)
           	 {
           		 isPartialOrder=true;
           	 }
           	 else
           	 {
           		 isPartialOrder=false;
           	 }
             // Only the head customer is handled, so at most one finished customer is removed per
             // frame.
             if(Customers.size()>0)
              {
             	 if(Customers.get(0).delete_me)
             	 {
             		 
             		 try
             		 {
             			 if(CommentLayer.getChildCount()>0)
                  	 {
                  	 for(int i=0;i < CommentLayer.getChildCount() ; i++)
                  	  CommentLayer.getChild(i).setVisible(false);
                  	 }
             			// The pool is chosen by my_type. A type outside 1–5, or a failed recycle,
             			// still leads to the customer being detached and removed below.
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
             		 catch(Exception e)
             		 {
             			 
             			 e.printStackTrace();
             		 }
             		Customers.get(0).detachSelf();
 					 Customers.remove(0);
             	 }
             	 }
            	  if(levelClearLayer.isVisible())
            	  {
               	// Pulses the scale between 0.5 and 1 in steps of 0.015, about 34 frames each way,
               	// so the speed follows the frame rate.
               	if(NewAchSize>=1)
            		NewAchFlag = false;
            	else if(NewAchSize<=0.5)
            		NewAchFlag= true;
            	
            	if(NewAchFlag)
            		NewAchSize = (float) (NewAchSize+0.015);
            	else
            		NewAchSize = (float) (NewAchSize-0.015);
               	
            	NewAch.setScale(NewAchSize);
            	ChallngeWon.setScale(NewAchSize);
            	ChallengeLost.setScale(NewAchSize);
               }
                  	// Runs once, on the first frame after the deal is set, so time spent before
                  	// the deal is not counted in the day clock.
                  	if(firstTime&&deal_Set)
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
                   	// Total pause time is excluded. Example: starts 10,000, paused 3,000, now
                   	// 135,500 gives 122,500 ms, which is minutes 2 and seconds 2.
                   	miliseconds = System.currentTimeMillis() - (starts+pause_mili_secs);
                   	 seconds = (int) (miliseconds / 1000.0f);
                   	 minutes = seconds / 60;
                   	seconds   = seconds % 60;
            		  if(game_over)
                  	{
                  		log("Over" ,  "Yes");
            	  }
                  	else
                  		 log("Cus" ,  "Yes");
               	 }
            		  if(Customers.size()>0)
        	 {
        		 // While the head is a daily-deal customer whose order is not processing, the
        		 // animation is left in its current state.
        		 if(Customers.get(0).daily_deal&&Customers.get(0).OrderProcessing)
        		 {
        			 if(!TodaysDeal.isAnimationRunning())
        				 TodaysDeal.animate(120);
        			 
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
            		  if((Customers.size()>0))
            				  {
            		  if(CakeOrder.OrderCompleted(Customers.get(0).myOrder ,  isPartialOrder))
            		  {
            			  if(!Customers.get(0).delete_me&&!Customers.get(0).delivered)
            			  {
            				  // The check keeps the loop from restarting every frame. animArray
            				  // gives two 80 ms frames, looping.
            				  if(!Deliver.isAnimationRunning())
            				  {
			            			Deliver.animate(animArray, 0, 1, true);
			            			
			            			Log.d("Animate", "Yes");
            				  }
            		  }
            		  }
            		
            		  }
            		 }catch(Exception e){}
            		  // Recomputed even before the deal is set, so the clock values are always
            		  // current for the checks below.
            		  miliseconds = System.currentTimeMillis() - (starts+pause_mili_secs);
                   	 seconds = (int) (miliseconds / 1000.0f);
                   	 minutes = seconds / 60;
                   	seconds   = seconds % 60;
                   Time_Text.setText("Day: "+ SplashScreen.getExperience());
                   Earnings_Text.setText("Earnings: "+earnings+" $");
                   Experience_Text.setText("Experience Points: "+ExpPoints);
                   OrderMissed_Text.setText("Orders Missed: "+orders_missed);
                   OrderCompleted_Text.setText("Orders Completed: "+orders_completed);
             
              move_customers();
              try
              {
              // Day end fires only once, guarded by TouchRegistered. It needs the second night
              // overlay past full opacity, an empty queue and a set deal. Resetting the clock here
              // makes the level-clear branch below wait until seconds exceeds 3.
              if((nightalpha2>1)&&!TouchRegistered&&(Customers.size()==0)&&deal_Set)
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
          		log("Over" ,  "Yes");
              }
             
              // Night falls gradually after two minutes of the day
              if(deal_Set)
              {
            	  // From minute 2 on, each overlay's alpha grows by 0.1 at most once per new
            	  // seconds value, measured against tempSeconds. The first overlay must exceed 1
            	  // before the second starts.
            	  if(minutes>=2)
            	  {
	              if(nightalpha<=1)
	            	  {
	            	  	if(seconds>tempSeconds)
	            	  	{	  		
		            	  	nightalpha = (float) (nightalpha+0.1);
		                nightBG.setAlpha(nightalpha);
		            	tempSeconds = seconds;
	            	  	}
	            	  }
	              else 
	              {
	            	  if(nightalpha2<=1)
	            	  {
	            		  if(seconds>tempSeconds)
	            		  {
		            	  	nightalpha2 = (float) (nightalpha2+0.1);
		                nightBG2.setAlpha(nightalpha2);
		            	tempSeconds = seconds;
		            	
	            		  }
	            	  }
	              }
            	  }
              }
              // && binds tighter than ||, so nothing is added while seconds is 0 or 1. Otherwise a
              // customer is added on each multiple of 5 seconds, only once per second value
              // through temp_seconds, or whenever the queue is empty after the deal is set.
              if(seconds>1&&((seconds%5 == 0 && temp_seconds!=seconds )|| (Customers.size()==0)&&deal_Set))
              {
            		 Add_Cutomer();
                temp_seconds = seconds;
              }
              }
              catch(Exception e)
              {
            	  e.printStackTrace();
              }
              try{
              // A missed order clears the order display, recycles and removes the head, and counts
              // the miss. Any failure here is only logged.
              if((Customers.size()>0 )&& Customers.get(0).OrderMissed)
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
          		catch(Exception e)
          		{
          			 e.printStackTrace();
          		}
 					Customers.get(0).detachSelf();
 					 Customers.remove(0);
 					 orders_missed++;
          	}
              }
              catch(Exception e){
            	log("Error" ,  "Error in update");
              }
            	}
               	// This sits outside the pause check, but seconds only advances while unpaused, so
               	// the level-clear screen waits for unpaused time.
               	if(game_over)
            		{
               		// Checking if this is Challenge
               		if((seconds>3))
               		{
               			// Set before setEnd so setEnd can read it; the challenge counts only when
               			// ExpPoints is strictly above TargetExp.
               			if(isChallnge&&ExpPoints>TargetExp&& !ChallengeCompleted)
	               		{
               				ChallengeCompleted = true;
	               		}
               			 levelClearLayer.setVisible(true);
                           setEnd();
                           // Clearing the flag makes this block run once per day end. Ingredient
                           // touch areas are removed so the tray cannot change behind the end
                           // screen.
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

}
