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

public class GamePlay2 extends LayoutGameActivity 
{	    

	/**
	 * Builds the play scene. In AndEngine children draw in attach order, so later calls draw on
	 * top: sky and overlays first, then counter and ingredients, then the end and pause layers.
	 * Also installs the per-frame handler that runs the day.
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
	    // Night overlays sit above the sky, sun and particles but below customers and the counter,
	    // so raising their alpha darkens only the background.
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
       
       // With binding on, a touch stays with the area that got the down event, so moves and ups
       // keep reaching it after the finger leaves it.
       MyScene.setTouchAreaBindingEnabled(true);  
       MyScene.registerTouchArea(Creams);
       MyScene.registerTouchArea(IceCream);
       MyScene.registerTouchArea(Topping);
       MyScene.registerTouchArea(Cups); 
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
       // Attached last so the level-clear and pause layers draw over every game element.
       MyScene.attachChild(levelClearLayer);
       MyScene.attachChild(PauseLayer);
       PauseLayer.attachChild(PauseBG);
       PauseLayer.attachChild(Resume);
       PauseLayer.attachChild(PMainMenu);
       PauseLayer.attachChild(Sound);
       PauseLayer.attachChild(Music);
       PauseLayer.attachChild(YesNoLayer);
       
	   MyScene.registerUpdateHandler(new IUpdateHandler() 
	           {
	               @Override
	               public void reset() {  

	               }
	  
	               @Override
	               public void onUpdate(final float pSecondsElapsed) 
	               { 
	            	   // An order counts as partial only once experience reaches the ice cream
	            	   // unlock value while Prefs still has ice cream off. Below that value it is
	            	   // never partial.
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
		            		// Only the head of Customers is checked, so at most one finished
		            		// customer leaves per frame.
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
		            				// Each customer goes back to the pool matching its my_type. A
		            				// type outside 1 to 5 is not recycled but is still detached
		            				// and removed below.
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
				        		
				            	// Runs outside the try, so the customer leaves the scene and list
				            	// even if recycling threw.
				            	Customers.get(0).detachSelf();	
				            	Customers.remove(0);
		            		}	            		
	            		}	         
	            		
	            		if(levelClearLayer.isVisible())
	            		{
		                	// NewAchSize swings between 0.5 and 1 at 0.015 per frame, about 34
		                	// frames each way. Starting at 0.5 this sets the flag before the boxed
		                	// Boolean is read below.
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
	            		
	            		
	                	  // The clock starts on the first frame after the deal is set, not when
	                	  // the activity is created, so the wait before then is not counted.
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
	                    	// Paused time is taken out of elapsed time. Example: 75,000 ms since
	                    	// starts with 10,000 ms paused gives 65,000 ms, so 65 s, then minutes
	                    	// 1 and seconds 5.
	                    	miliseconds =  System.currentTimeMillis()- (starts+pause_mili_secs);
		                    seconds = (int)(miliseconds / 1000.0f);
		                    minutes = seconds / 60;  
		                    seconds = seconds % 60;
	                  } 
	                     				
	            		
            				if(Customers.size() > 0)
            				{
            					// The deal badge animates only while the head customer is a daily
            					// deal whose order is processing. A non-deal head or an empty
            					// queue resets it to frame 0.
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
		            			// Deliver starts looping frames 0 and 1 once the head order is
		            			// complete and not yet delivered or deleted. Exceptions here are
		            			// dropped silently.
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
	            			// Drops 0.007 every unpaused frame. From 1.0 it reaches 0 after about
	            			// 143 frames.
	            			notavailablealpha -= 0.007; 
	            			notAvaiable.setAlpha(notavailablealpha);
	            			
	            		Time_Text.setText("Day: "+ SplashScreen.getExperience());
	            		Earnings_Text.setText("Earnings: " + earnings +" $");	            		
		            	Experience_Text.setText("Experience Points: " + ExpPoints);
		            	OrderMissed_Text.setText("Orders Missed: " + orders_missed);
		            	OrderCompleted_Text.setText("Orders Completed: " + orders_completed);

		            	move_customers();
		            	 
		            	
		            	try 
		            	{
			            	// End of day: the second overlay has passed full alpha and the queue
			            	// is empty. TouchRegistered makes this run once, swapping cake touches
			            	// for the end-screen buttons.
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
			                     
			                     // Restarts the clock from zero so the game_over delay below
			                     // counts fresh seconds.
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
	                         
	                    // After the first minute, each new second adds 0.1 alpha to nightBG, then
	                    // to nightBG2, so each overlay takes about ten steps.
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
	           				// Spawns on every fifth second past second 1, once per such second
	           				// because of temp_seconds, or at once when the queue is empty during a
	           				// deal. seconds wraps at 60.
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
		                		// A missed head order clears the shown order, returns the customer
		                		// to its pool, removes it and counts the miss.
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
	  
	                    // Checked even while paused. Waits until the restarted clock passes 3
	                    // seconds, then shows the results, turns off ingredient touches and posts
	                    // message 0.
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
		                        // The handler was created with the activity on the UI thread, so
		                        // this moves the follow-up off the engine update thread.
		                        AispushHandler.sendEmptyMessage(0);
	                 	   }
	                 	}           
	               }
	           });
	}
	
	static Entity TrayCakeLayer;
	static Entity TrayCreamLayer;
	static Entity TrayIceCreamLayer;
	static Entity TrayToppingLayer;
	Sprite Cake1;
	Sprite Cake2;
	Sprite Cake3;
	Sprite Cake4;
	Sprite Cake5;
	Entity CakeLayer;
	CupCakeOrder CakeOrder;
	Sprite ChallengeLost;
	Sprite ChallngeWon;
	Sprite ClickHere;
	Entity CommentLayer;
	Sprite Cream1;
	Sprite Cream2;
	Sprite Cream3;
	Sprite Cream4;
	Sprite Cream5;
	Entity CreamLayer;
	AnimatedSprite Creams;
	AnimatedSprite Cups;
	private Entity CustomerLayer;
	ArrayList<Customer> Customers;
	CustomerPool CustomersPool;
	CustomerPool CustomersPool2;
	CustomerPool CustomersPool3;
	CustomerPool CustomersPool4;
	CustomerPool CustomersPool5;
	Entity DealLayer;
	AnimatedSprite DealMade;
	Sprite Dealtext;
	AnimatedSprite Deliver;
	private ChangeableText EandExp;
	private ChangeableText Earnings_Text;
	private ChangeableText EndEarn;
	private ChangeableText EndLoss;
	private ChangeableText EndOrderComplete;
	private ChangeableText EndOrderMissed;
	private ChangeableText EndSatis;
	float ExpPoints;
	private ChangeableText Experience_Text;
	private Entity FontLayer;
	AnimatedSprite IceCream;
	Entity IceCreamLayer;
	private Sound LevelClearSound;
	private AnimatedSprite MainMenu;
	private AnimatedSprite MoreFromDev;
	AnimatedSprite Music;
	Scene MyScene;
	Sprite NewAch;
	Boolean NewAchFlag;
	Sprite NewCity;
	private ChangeableText OrderCompleted_Text;
	Entity OrderLayer;
	private ChangeableText OrderMissed_Text;
	AnimatedSprite PMainMenu;
	AnimatedSprite Pause;
	Sprite PauseBG;
	Entity PauseLayer;
	private AnimatedSprite PlayAgain;
	AnimatedSprite Resume;
	private Entity ScoreUpLayer;
	AnimatedSprite Smiley;
	AnimatedSprite SmileyMain;
	AnimatedSprite Sound;
	Sprite Stand;
	private AnimatedSprite SubmitScore;
	Sprite Sun;
	Entity SunLayar;
	private int TargetExp;
	private ChangeableText Time_Text;
	private ChangeableText TipText;
	AnimatedSprite TodaysDeal;
	AnimatedSprite Topping;
	Entity ToppingLayer;
	private boolean TouchRegistered;
	AnimatedSprite Trash;
	Entity Tray;
	Sprite Umbrella;
	Sprite Unlock;
	Entity YesNoLayer;
	Sprite bg;
	Sprite bg2;
	Music bg_sound;
	Sprite combg;
	float earnings;
	private boolean game_over;
	Sprite ice1;
	Sprite ice2;
	Sprite ice3;
	Sprite ice4;
	Sprite ice5;
	private boolean isChallnge;
	boolean isPartialOrder;
	Entity levelClearLayer;
	long miliseconds;
	int minutes;
	Sprite nightBG;
	Sprite nightBG2;
	float nightalpha;
	float nightalpha2;
	Sprite notAvaiable;
	ParticleSystem particleSystem;
	long pause_start_time;
	int seconds;
	private int tempSeconds;
	int temp_seconds;
	Sprite top1;
	Sprite top2;
	Sprite top3;
	Sprite top4;
	Sprite top5;
	/**
	 * Lower bound of the badge pulse.
	 */
	float NewAchSize = 0.5f;
	/**
	 * Two 80 ms frame times, one for each Deliver frame.
	 */
	long[] animArray = {80L, 80L};
	boolean deal_Set = false;
	private boolean firstTime = true;
	private float notavailablealpha = 0.0f;
	/**
	 * Reset when the clock really starts and again at day end.
	 */
	long starts = System.currentTimeMillis();
	long pause_mili_secs = 0L;
	int orders_missed,orders_completed;
	private boolean ChallengeCompleted;
	private boolean isPaused;
	/**
	 * Message 0 draws the next number even though both branches make the same call.
	 */
	Handler AispushHandler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	        // Both branches show the same Playhaven content
	        if (msg.what == 0) 
	        {
	        	int x = SplashScreen.getNextNumber();
	        	if(x%2==0)
	        	{
	        		CallPlayhaven();
	        	}	            		
	        	else
	        	{
	        		CallPlayhaven();
	        	}	            		
	        }
	    }
	};
}
