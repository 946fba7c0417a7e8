package com.ralmero.dessertdashfree;

import android.os.Handler;
import android.os.Message;

import com.alrovan.CustomerPool;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GamePlay extends LayoutGameActivity {

	Boolean NewAchFlag;
	private Entity FontLayer;
	Entity CreamLayer;
	Entity ToppingLayer;

	private boolean game_over;

	Sprite combg;

	float NewAchSize = 0.5f;
	Sprite nightBG, nightBG2, nightBG3, top1, top2, top3, top4, top5;

	private boolean TouchRegistered;

	Entity levelClearLayer;

	Entity YesNoLayer;

	AnimatedSprite Resume, Sound, Music, SmileyMain, PMainMenu;

	Entity PauseLayer;

	private boolean ChallengeCompleted;

	CustomerPool CustomersPool, CustomersPool2, CustomersPool3,
			CustomersPool4, CustomersPool5;

	Entity DealLayer;
	Entity Tray;
	private Entity ScoreUpLayer;

	float ExpPoints;
	float earnings;
	private int TargetExp;

	AnimatedSprite Pause;
	Sprite PauseBG, Sun, Unlock, bg, bg2;

	private PathModifier SunPathModifier;

	Music bg_sound;

	private boolean isChallnge;
	boolean isPartialOrder;
	private boolean isPaused;

	long miliseconds;
	int minutes;
	int seconds;
	private int tempSeconds;
	int temp_seconds;

	float nightalpha, nightalpha2, nightalpha3;

	int orders_completed;
	int orders_missed;

	ParticleSystem particleSystem;

	long pause_start_time;

	long[] animArray = { 80L, 80L };
	boolean deal_Set = false;
	boolean Tutorial_Flag = true;
	int tutorial_number = 1;
	private boolean firstTime = true;
	long starts = System.currentTimeMillis();
	long pause_mili_secs = 0L;
	private float notavailablealpha = 0.0f;

	/**
	 * Built in the activity's field initializer, so handleMessage runs on the thread that created
	 * the activity, not on the update thread that posts message 0.
	 */
	Handler AispushHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				int x = SplashScreen.getNextNumber();
				if (x % 2 == 0) {
					CallPlayhaven();
				} else {
					CallPlayhaven();
				}
			}
		}
	};

	public void AttchChilds() {
		MyScene.registerUpdateHandler(SmileyMain);
		// At experience 1 or less the deal screen is skipped: the deal UI is hidden, the sun
		// resumes and the clock may start.
		if(SplashScreen.getExperience()<=1){
			DealLayer.setVisible(false);
			Dealtext.setVisible(false);
			DealMade.setVisible(false);
			SunPathModifier.Resume();
			deal_Set = true;
			MyScene.unregisterTouchArea(DealMade);
		}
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

		Tray.attachChild(TrayCakeLayer);
		Tray.attachChild(TrayCreamLayer);
		Tray.attachChild(TrayToppingLayer);

		// Children draw in attach order, so backgrounds go first and the level-clear and pause
		// layers last, on top of the play area.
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

		// With binding enabled, moves and releases keep going to the area that received the
		// touch-down, even after the finger leaves it.
		MyScene.setTouchAreaBindingEnabled(true);
		MyScene.registerTouchArea(Creams);
		MyScene.registerTouchArea(Cups);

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
		MyScene.registerTouchArea(DealMade);

		MyScene.attachChild(TodaysDeal);
		MyScene.attachChild(NotavailableDailyDeal);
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

		TrashArrow.animate(150);
		TrashArrow.setVisible(false);

		MyScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Recomputed every frame: partial orders count only when the toppings preference
				// is off and experience has reached the topping unlock value.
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
				// Only the head of the queue is checked, so at most one finished customer is
				// removed per frame.
				if (Customers.size() > 0) {
					if (Customers.get(0).delete_me == true) {

						// disble comment layer
						if (CommentLayer.getChildCount() > 0) {
							for (int i = 0; i < CommentLayer.getChildCount(); i++) {
								CommentLayer.getChild(i).setVisible(false);
							}
						}

						// tutorial_number starts at 1 and counts each removed customer, so the
						// tutorial ends when the second one leaves and the sun resumes.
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
						try {
							// The customer goes back to the pool for its my_type; other types are
							// only detached. A recycle failure is caught so the detach and removal
							// still happen.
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

				// The clock starts only once deal_Set is true, so time spent on the deal screen is
				// not counted.
				if (firstTime && deal_Set) {
					starts = System.currentTimeMillis();
					firstTime = false;
					if (Settings.music)
						bg_sound.resume();
				}

				if (!isPaused) {

					if (deal_Set) {
						// Elapsed play time excludes the total paused time, e.g. starts 10000,
						// pause_mili_secs 2000, now 75000 gives 63000 ms, so minutes 1 and seconds
						// 3.
						miliseconds = System.currentTimeMillis()
								- (starts + pause_mili_secs);
						seconds = (int) (miliseconds / 1000.0f);

						minutes = seconds / 60;
						seconds = seconds % 60;
					}

					if (Customers.size() > 0) {
						// The deal animation runs only while the head customer is a daily-deal
						// customer whose order is being processed.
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
							if (CakeOrder.OrderCompleted(
									Customers.get(0).myOrder, isPartialOrder)
									&& !Customers.get(0).delete_me) {

								// Deliver blinks two 80 ms frames in a loop until the head
								// customer's completed order is delivered.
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
							if (CakeOrder.OrderFailed(Customers.get(0).myOrder)) {
								TrashArrow.setVisible(true);
								Tarrow.setVisible(false);

							}
						}
					} catch (Exception e) {
					}

					// Fades by 0.007 per unpaused frame with no lower bound; from 1 it reaches 0
					// after about 143 frames.
					notavailablealpha -= 0.007;
					notAvaiable.setAlpha(notavailablealpha);

					// Set Text
					Time_Text.setText("Day: " + SplashScreen.getExperience());

					Earnings_Text.setText("Earnings: " + (earnings) + " $");
					Experience_Text.setText("Experience Points: " + ExpPoints);

					OrderMissed_Text.setText("Orders Missed: " + orders_missed);

					OrderCompleted_Text.setText("Orders Completed: "
							+ orders_completed);

					move_customers();

					try {

						// The day ends once the second night layer is past full and the last
						// customer has left; TouchRegistered makes this block run only once.
						if (nightalpha2 > 1 && !TouchRegistered
								&& Customers.size() == 0) {
							TouchRegistered = true;
							

							// Cake taps are swapped for the end-screen buttons.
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
							// Restarts the clock so the game_over check below waits until seconds
							// exceeds 3 before showing the level-clear screen.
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

					if (!Tutorial_Flag) {

						if (deal_Set) {
							// After the first minute each new second adds 0.1 alpha, first to
							// nightBG until it passes 1, then to nightBG2.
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
							if (seconds > 1) {
								// && binds tighter than ||, so a customer is added either on a new
								// multiple of 5 seconds or whenever the queue is empty after the
								// deal is set; both need seconds above 1.
								if ((seconds % 5) == 0
										&& temp_seconds != seconds
										|| (Customers.size() == 0 && deal_Set)) {

									// AddCustomer

									Add_Cutomer();

									// Remembers the second that spawned, so later frames within
									// that same second add no second customer.
									temp_seconds = seconds;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					if (Tutorial_Flag) {

						// While the tutorial runs the sun stays paused and only one customer is
						// present at a time.
						SunPathModifier.Pause();

						if (Customers.size() == 0) {
							Add_Cutomer();
						}
					}

					// Remove the customer whose order was missed
					try {
						if (Customers.size() > 0) {
							// A missed order clears the order display, returns the customer to its
							// pool and counts the miss.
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

				if (game_over) {

					if (seconds > 3) {

						// challenge completed
						if (isChallnge && (ExpPoints > TargetExp)
								&& !ChallengeCompleted) {
							ChallengeCompleted = true;
						}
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

	CupCakeOrder CakeOrder;
	Scene MyScene;
	AnimatedSprite Smiley;

	Sprite Stand, Dealtext, ClickHere, notAvaiable, NewAch, NewCity,
			ChallngeWon, ChallengeLost, NotavailableDailyDeal, Umbrella;

	AnimatedSprite Cups, Trash, DealMade, Deliver, TrashArrow, Tarrow,
			TodaysDeal, Creams, Topping;

	private AnimatedSprite MoreFromDev;

	private AnimatedSprite SubmitScore;

	ArrayList<Customer> Customers;

	Entity CommentLayer;

	Sprite Cake1, Cake2, Cake3, Cake4, Cake5, Cream1, Cream2, Cream3, Cream4,
			Cream5;

	Entity OrderLayer;
	private Entity CustomerLayer;
	Entity CakeLayer;
	private ChangeableText Time_Text, Earnings_Text, Experience_Text,
			OrderMissed_Text, OrderCompleted_Text, TipText, EandExp;

	private ChangeableText EndEarn, EndLoss, EndSatis, EndOrderComplete,
			EndOrderMissed;
	/**
	 * Static, so every GamePlay instance shares these tray layers.
	 */
	static Entity TrayCakeLayer;
	static Entity TrayCreamLayer;
	static Entity TrayToppingLayer;

	private Sound LevelClearSound;

	private AnimatedSprite PlayAgain;

	private AnimatedSprite MainMenu;
}
