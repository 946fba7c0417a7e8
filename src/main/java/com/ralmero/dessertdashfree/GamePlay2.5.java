package com.ralmero.dessertdashfree;
import android.util.Log;
import com.alrovan.CustomerPool;
import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GamePlay2 extends LayoutGameActivity {

	private boolean TouchRegistered;

	/*
	 * declaring engene components
	 */
	Scene MyScene;
	private int randomCust;
	/*
	 * layer for inner scene entities
	 */

	private Entity CustomerLayer;
	Entity IceCreamLayer, CreamLayer, CakeLayer, ToppingLayer;
	/**
	 * The tray layers are static, so every instance of this activity shares them.
	 */
	static Entity TrayIceCreamLayer, TrayCreamLayer, TrayCakeLayer, TrayToppingLayer;
	Entity levelClearLayer;
	Entity DealLayer;
	Entity OrderLayer;
	private Entity ScoreUpLayer;

	Entity PauseLayer;

	/*
	 * declaring sounds object for the scene
	 */

	Sound buttonClick;

	Music bg_sound;

	/*
	 * declaring sprites etc
	 */

	Sprite Cake1, Cake2, Cake3, Cake4, Cake5;

	Sprite Cream1, Cream2, Cream3, Cream4, Cream5;

	Sprite ice1, ice2, ice3, ice4, ice5;
	Sprite nightBG, nightBG2;
	Sprite Sun;
	Sprite Dealtext;

	private PathModifier SunPathModifier;

	private AnimatedSprite PlayAgain, MainMenu, SubmitScore, MoreFromDev;
	AnimatedSprite Pause, TodaysDeal, DealMade;
	Sprite NewCity, NewAch, ChallngeWon, ChallengeLost;

	float CakeOrderX, CakeOrderY, CreamOrderX, CreamOrderY, IceCreamX,
			IceCreamY, CustomerX, CustomerY;

	/*
	 * game state
	 */
	Random RandommNumber;
	DailyDeals myDailyDeal;
	float nightalpha, nightalpha2;
	float earnings;
	float ExpPoints;
	int orders_completed, orders_missed;
	int seconds, temp_seconds, minutes, pause_seconds;
	long miliseconds, pause_start_time;
	private int tempSeconds;
	private int TargetExp;
	private boolean isChallnge;
	private boolean isPaused;
	boolean deal_Set = false;
	int DealQty = 2;
	int orders_generated = 0;
	private boolean firstTime = true;
	int caller = 2;

	public void log(String TAG, String MESSAGE) {
		Log.d(TAG, MESSAGE);
	}

	private TextureRegion get_sprite(BitmapTextureAtlas texture, int width,
			int height, String asset_name) {
		// The passed atlas is replaced, not filled; each call makes a new atlas sized for one
		// asset and records it in myTextures.
		texture = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR);
		myTextures.add(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,
				this, asset_name, 0, 0);
	}

	private TextureRegion get_sprite(BitmapTextureAtlas texture, int width,
			int height, String asset_name, boolean isdefault) {
		// The boolean only selects this overload, which uses DEFAULT texture options instead of
		// BILINEAR; its value is never read.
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

	TextureRegion ice1R, ice2R, ice3R, ice4R, ice5R;
	TextureRegion Cake1R, Cake2R, Cake3R, Cake4R, Cake5R;
	TextureRegion Cream1R, Cream2R, Cream3R, Cream4R, Cream5R;
	TextureRegion DailyDealTextR;
	TextureRegion OrderBoxR;
	TiledTextureRegion TimeR;

	CupCakeOrder CakeOrder;

	public void addCake(int Typ) {
		if (!isPaused) {
			// While the deal is set, taps build the current order; before that they fill in the
			// daily deal. Paused taps and types outside 1 to 5 do nothing.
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

	CustomerPool CustomersPool;
	CustomerPool CustomersPool2;
	CustomerPool CustomersPool3;
	CustomerPool CustomersPool4;
	CustomerPool CustomersPool5;

	ArrayList<Customer> Customers;
	ArrayList<TextureRegion> CakeRegions;
	ArrayList<TextureRegion> IceCreamRegions;
	ArrayList<TextureRegion> CreamRegions;
	ArrayList<TextureRegion> ToppingRegions;

	private void Add_Cutomer() {

		try {

			// Once nightalpha2 reaches 1, no new customers arrive for the rest of the round.
			if (nightalpha2 >= 1) {
				// night has fallen, no more customers
			} else {
				// No customers arrive until the daily deal has been set.
				if (deal_Set) {

					// At most three customers queue at once.
					if (Customers.size() < 3) {

						if (Customers.size() == 0) {
							// Pools are used in a fixed rotation 0, 1, 2, 3, 4, 0; only pool 0
							// passes 1 to SetParams, the others pass 2. resetScene does not reset
							// randomCust, so the rotation carries over between rounds.
							if (randomCust == 0) {
								Customers.add(CustomersPool.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 1, caller);
								randomCust = 1;

								log("Cus", "0");
							} else if (randomCust == 1) {
								Customers.add(CustomersPool2.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 2, caller);
								randomCust = 2;

								log("Cus", "1");
							} else if (randomCust == 2) {
								Customers.add(CustomersPool3.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 2, caller);
								randomCust = 3;

								log("Cus", "2");
							} else if (randomCust == 3) {
								Customers.add(CustomersPool4.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 2, caller);
								randomCust = 4;

								log("Cus", "3");
							} else if (randomCust == 4) {
								Customers.add(CustomersPool5.obtainPoolItem());
								Customers.get(0).SetParams(CustomerLayer,
										OrderLayer, OrderBoxR, TimeR, 2, caller);
								randomCust = 0;

								log("Cus", "4");
							}
						} else {

							if (randomCust == 0) {
								Customers.add(CustomersPool.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 1, caller);
								randomCust = 1;

								log("Cus", "0");
							} else if (randomCust == 1) {
								Customers.add(CustomersPool2.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 2, caller);
								randomCust = 2;

								log("Cus", "1");
							} else if (randomCust == 2) {
								Customers.add(CustomersPool3.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 2, caller);
								randomCust = 3;

								log("Cus", "2");
							} else if (randomCust == 3) {
								Customers.add(CustomersPool4.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 2, caller);
								randomCust = 4;

								log("Cus", "3");
							} else if (randomCust == 4) {
								Customers.add(CustomersPool5.obtainPoolItem());
								Customers.get(Customers.size() - 1)
										.SetParams(CustomerLayer, OrderLayer,
												OrderBoxR, TimeR, 2, caller);
								randomCust = 0;

								log("Cus", "4");
							}
							// A customer joining a non-empty queue first walks to the x of the one
							// ahead; move_customers later spaces them apart.
							Customers.get(Customers.size() - 1).EndingX = Customers
									.get(Customers.size() - 2).getX();

							Customers.get(Customers.size() - 1).move_me = true;
						}

					}
				}
			}

		} catch (Exception c) {
			// Any exception while adding a customer is printed and swallowed; the queue keeps
			// whatever was added before it.
			c.printStackTrace();
		}

	}

	public void move_customers() {

		try {
			for (int i = 0; i < Customers.size(); i++) {
				if (i == 0) {
					// The head customer gets an order and is sent to the counter only while no
					// order is being processed, so repeated calls do not replace it.
					if (!Customers.get(0).OrderProcessing) {
						MakeOrder();
						Customers.get(i).TempXX = CustomerX;
						Customers.get(i).TempYY = CustomerY;
						Customers.get(i).move_me = true;
					}
				} else {
					// Each queued customer stops one head-customer width left of the one ahead:
					// ahead at x 300 with width 80 gives EndingX 220.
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

				int x = RandommNumber.nextInt(CakeRegions.size() - 1);
				int y = RandommNumber.nextInt(CreamRegions.size() - 1);
				int z = RandommNumber.nextInt(IceCreamRegions.size() - 1);
				int zz = RandommNumber.nextInt(ToppingRegions.size() - 1);

				// Cake index 0 is never used; it is raised to 1, so every order carries a cake
				// from index 1 upward.
				if (x == 0) {
					x = 1;
				}

				// When the picked cream slot is null but the topping is not, y is pushed forward
				// by 0 to 4 and never left at 0.
				if ((CreamRegions.get(y) == null)
						&& (ToppingRegions.get(zz) != null)) {
					y = y + RandommNumber.nextInt(5);
					if (y == 0) {
						y = y + 1;
					}
				}

				orders_generated = orders_generated + 1;

				// Every fifth order (5, 10, 15...) becomes a deal order while DealQty lasts; with
				// DealQty 2, orders 5 and 10 are deals and order 15 is a normal one.
				if ((orders_generated % 5 == 0) && (DealQty > 0)
						&& (orders_generated > 1)) {

					Customers.get(0).MakeOrder(1000, CakeRegions.get(x), x,
							CreamRegions.get(y), y, null, 0, null, 0,
							null, 0, null, 0, DailyDealTextR,
							true);

					DealQty = DealQty - 1;
				} else {
					// Ice cream enters orders only once the stored experience reaches the unlock
					// value, and those orders pass 1500 instead of 1000.
					if (SplashScreen.getExpPoint() >= Settings.IceCreamUnlockValue) {

						Customers.get(0).MakeOrder(1500, CakeRegions.get(x), x,
								CreamRegions.get(y), y, IceCreamRegions.get(z),
								z, ToppingRegions.get(zz), zz, null, 0, null, 0,
								null
								, false);
					} else {

						Customers.get(0).MakeOrder(1000, CakeRegions.get(x), x,
								CreamRegions.get(y), y, null, 0,
								ToppingRegions.get(zz), zz, null, 0, null, 0,
								null, false);
					}

				}

			}

		} catch (Exception c) {
			c.printStackTrace();
		}

	}

	long starts = System.currentTimeMillis();
	long pause_mili_secs = 0;

	private boolean ChallengeCompleted;

	ArrayList<BitmapTextureAtlas> myTextures;

	public void resetScene() {
		isChallnge = false;
		ChallengeCompleted = false;
		TargetExp = 0;
		NewAch.setVisible(false);
		NewCity.setVisible(false);
		ChallngeWon.setVisible(false);
		ChallengeLost.setVisible(false);
		tempSeconds = 0;
		// Players with experience at most 1 skip the daily deal step and take orders at once.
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
		// Round timing restarts from now.
		starts = System.currentTimeMillis();
		TouchRegistered = false;
		nightalpha = 0;
		// The round-end buttons stop taking touches during play.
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
		Sun.unregisterEntityModifier(SunPathModifier);
		setpositions();
		// A fresh CupCakeOrder drops any half-built order from the last round.
		CakeOrder = new CupCakeOrder(caller);
		// Only the cake buttons take touches at round start; the cream and ice cream buttons are
		// unregistered, so an order begins with the cake.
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

		if (SplashScreen.getExperience() > 1) {

			for (int i = 0; i < DealLayer.getChildCount(); i++) {
				DealLayer.getChild(i).detachChildren();
			}

			Dealtext.setVisible(true);
			DealMade.setVisible(true);
			// The sun's path is paused while the player sets the deal.
			SunPathModifier.Pause();
			DealLayer.setVisible(true);
			deal_Set = false;

			MyScene.registerTouchArea(DealMade);
			// The achievement level sets the deal count: 1 gives 2, 2 gives 4, 3 gives 5, and 4 or
			// 5 give 10; any other level keeps the previous DealQty.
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
}
