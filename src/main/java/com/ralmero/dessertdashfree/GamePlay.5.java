package com.ralmero.dessertdashfree;

import android.util.Log;

import com.alrovan.CustomerPool;
import java.util.ArrayList;
import java.util.Random;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GamePlay extends LayoutGameActivity {

    private boolean isPaused;
    /**
     * Index of the next customer pool, from 0 to 4. Add_Cutomer advances it round-robin.
     */
    private int randomCust;
    ArrayList<Customer> Customers;
    CustomerPool CustomersPool, CustomersPool2, CustomersPool3, CustomersPool4, CustomersPool5;
    Sound buttonClick;
    float x, y;
    AnimatedSprite Deliver, Creams, Tarrow, Topping;
    TextureRegion Cake1R, Cake2R, Cake3R, Cake4R, Cake5R;
    TextureRegion Cream1R, Cream2R, Cream3R, Cream4R, Cream5R;
    ArrayList<TextureRegion> CakeRegions;
    ArrayList<TextureRegion> CreamRegions;
    ArrayList<TextureRegion> ToppingRegions;
    TextureRegion OrderBoxR, DailyDealTextR;
    TiledTextureRegion TimeR;
    Entity CakeLayer, CreamLayer, OrderLayer;
    CupCakeOrder CakeOrder;
    Random RandommNumber;
    Sprite Cake1, Cake2, Cake3, Cake4, Cake5;
    float CustomerX, CustomerY;
    private Entity CustomerLayer;
    float CakeOrderX, CakeOrderY;
    float CreamOrderX, CreamOrderY;

    Scene MyScene;
    float nightalpha2;
    DailyDeals myDailyDeal;
    int DealQty = 0;
    Sprite Cream1, Cream2, Cream3, Cream4, Cream5;
    ArrayList<BitmapTextureAtlas> myTextures;
    boolean deal_Set = false;
    private int caller = 1;

    ////////////////////// Tutorial Stuff/////////////////////////////
    boolean Tutorial_Flag = true;
    int tutorial_number = 1;
    boolean Tflg1 = false;
    boolean Tflg2 = false;
    boolean Tflg3 = false;

    //////////////////////Tutorial Stuff//////////////////////////
    int orders_generated = 0;
    Sprite ClickHere;
    boolean ClickHereNotSet;
    boolean TouchNotRegisteredofToppings;

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Each call builds a new BILINEAR atlas and places the image at 0,0, so the size given must
     * hold the whole asset. Every atlas is added to myTextures, so that list must exist first.
     */
    private TextureRegion get_sprite(BitmapTextureAtlas texture, int texture_width, int texture_height, String assets_path) {
        BitmapTextureAtlas texture1 = new BitmapTextureAtlas(texture_width, texture_height, TextureOptions.BILINEAR);
        myTextures.add(texture1);
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture1, this, assets_path, 0, 0);
    }

    /**
     * Same as the BILINEAR overload except that the atlas uses TextureOptions.DEFAULT.
     */
    private TextureRegion get_sprite(BitmapTextureAtlas texture, int texture_width, int texture_height, String assets_path, boolean isDefault) {
        BitmapTextureAtlas texture1 = new BitmapTextureAtlas(texture_width, texture_height, TextureOptions.DEFAULT);
        myTextures.add(texture1);
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture1, this, assets_path, 0, 0);
    }

    /**
     * Tiled version: the asset at 0,0 is split into column and row tiles for animation. The atlas
     * is kept in myTextures.
     */
    private TiledTextureRegion get_animatd_sprite(BitmapTextureAtlas texture, int texture_width,
                                                  int texture_height, int texture_column_count,
                                                  int texture_row_count, String assets_path) {
        BitmapTextureAtlas texture1 = new BitmapTextureAtlas(texture_width, texture_height, TextureOptions.BILINEAR);

        myTextures.add(texture1);
        return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture1, this, assets_path, 0, 0, texture_column_count, texture_row_count);
    }

    /**
     * Ignored while paused. Once a deal is set, the cake goes to the current order; before that,
     * it goes to the daily deal being chosen. Types outside 1 to 5 do nothing.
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
                        // In tutorial step 1, picking cake 2 turns the arrow toward the deliver
                        // button.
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
                        // The arrow moves to the creams only in tutorial step 2, and only if Tflg1
                        // was set by picking cake 2 in step 1.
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
     * Ignored while paused. Once a deal is set, the cream goes to the current order; before that,
     * it goes to the daily deal. Types outside 1 to 5 do nothing.
     */
    public void addCream(int type) {

        if (!isPaused) {
            if (deal_Set == true) {
                switch (type) {
                    case 1:
                        CakeOrder.addCream(Cream1R, CreamOrderX, CreamOrderY, type);
                        // In tutorial step 2, picking cream 1 turns the arrow toward the deliver
                        // button.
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
        // No customer is added once nightalpha2 reaches 1.0, or before a deal has been set.
        if (!(nightalpha2 >= 1.0f)) {
            if (deal_Set == true) {
                try {
                    // Each call adds at most one customer, and only while fewer than three are
                    // queued.
                    if (Customers.size() < 3) {
                        // The first customer in an empty queue gets no EndingX or move_me here.
                        // move_customers sends it to the counter instead.
                        if (Customers.size() == 0) {
                            // randomCust steps through 0 to 4 and then wraps, taking one pool at a
                            // time. Only the first pool passes 1 to SetParams; the others pass 2.
                            if (randomCust == 0) {
                                Customers.add(CustomersPool.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 1, caller);
                                randomCust = 1;
                                log("Cus", "0");
                            } else if (randomCust == 1) {
                                Customers.add(CustomersPool2.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                randomCust = 2;
                                log("Cus", "1");
                            } else if (randomCust == 2) {
                                Customers.add(CustomersPool3.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                randomCust = 3;
                                log("Cus", "2");
                            } else if (randomCust == 3) {
                                Customers.add(CustomersPool4.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                randomCust = 4;
                                log("Cus", "3");
                            } else if (randomCust == 4) {
                                Customers.add(CustomersPool5.obtainPoolItem());
                                Customers.get(0).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                randomCust = 0;
                                log("Cus", "4");
                            }
                        } else {
                            if (randomCust == 0) {
                                Customers.add(CustomersPool.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 1, caller);
                                randomCust = 1;
                                log("Cus", "0");
                            } else if (randomCust == 1) {
                                Customers.add(CustomersPool2.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                randomCust = 2;
                                log("Cus", "1");
                            } else if (randomCust == 2) {
                                Customers.add(CustomersPool3.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                randomCust = 3;
                                log("Cus", "2");
                            } else if (randomCust == 3) {
                                Customers.add(CustomersPool4.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                randomCust = 4;
                                log("Cus", "3");
                            } else if (randomCust == 4) {
                                Customers.add(CustomersPool5.obtainPoolItem());
                                Customers.get(Customers.size() - 1).SetParams(CustomerLayer, OrderLayer, OrderBoxR, TimeR, 2, caller);
                                randomCust = 0;
                                log("Cus", "4");
                            }
                            // A second or later customer walks toward the current x of the
                            // customer added just before it. The list already held at least one
                            // entry before the add, so size - 2 is a valid index.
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

    public void move_customers() {
        try {


            for (int i = 0; i < Customers.size(); i++) {
                if (i == 0) {
                    // The front customer gets its order and is sent to CustomerX and CustomerY.
                    // This only happens while it is not yet processing an order.
                    if (!Customers.get(0).OrderProcessing) {
                        MakeOrder();
                        Customers.get(i).TempXX = CustomerX;
                        Customers.get(i).TempYY = CustomerY;
                        Customers.get(i).move_me = true;
                    }

                } else {
                    // Each queued customer aims to stand just left of the one ahead. A customer
                    // ahead at x = 300 with scaled width 80 gives EndingX = 220.
                    Customers.get(i).EndingX = Customers.get(i - 1).getX() - Customers.get(i - 1).getWidthScaled();
                    Customers.get(i).move_me = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void MakeOrder() {
        try {

            // An order is built only once for each front customer. Later calls while orderSet is
            // false start over with new random picks.
            if (!Customers.get(0).orderSet) {

                // nextInt(size - 1) yields 0 to size - 2, so the last cake, cream and topping
                // region is never picked, and each list needs at least two entries. Otherwise
                // nextInt throws and the catch below drops this order.
                int Temp = RandommNumber.nextInt(CakeRegions.size() - 1);
                int Temp2 = RandommNumber.nextInt(CreamRegions.size() - 1);
                int Temp3 = RandommNumber.nextInt(ToppingRegions.size() - 1);

                // Cake index 0 is never ordered. With six cake regions, Temp falls between 1 and
                // 4.
                if (Temp == 0) {
                    Temp = 1;
                }

                // If toppings are unlocked and the picked topping exists but the picked cream slot
                // is null, the cream index is moved forward by 0 to 4. A result of 0 becomes 1.
                if ((Prefs.getToppings() || SplashScreen.getExpPoint() > Settings.TopingUnlockValue) && ToppingRegions.get(Temp3) != null
                        && CreamRegions.get(Temp2) == null) {

                    Temp2 = Temp2 + RandommNumber.nextInt(5);
                    if (Temp2 == 0) {
                        Temp2 = Temp2 + +1;
                    }


                }
                if (Tutorial_Flag == false) {

                    orders_generated++;
                    if (SplashScreen.getExperience() <= 5) {

                        if (!Prefs.getToppings()) {
                            if (SplashScreen.getExpPoint() >= Settings.TopingUnlockValue) {
                                // Every fifth order (5, 10, 15, ...) becomes a daily-deal order
                                // while DealQty is above zero. Each deal order uses up one unit.
                                if (orders_generated % 5 == 0 && DealQty > 0 && orders_generated > 1) {
                                    Customers.get(0).MakeOrder(1500, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, null, 0, null, 0, null, 0, DailyDealTextR, true);
                                    DealQty--;
                                } else {
                                    Customers.get(0).MakeOrder(1800, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, ToppingRegions.get(Temp3), Temp3, null, 0, null, 0, null, false);
                                }
                            } else {
                                if (orders_generated % 5 == 0 && DealQty > 0 && orders_generated > 1) {
                                    Customers.get(0).MakeOrder(1500, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, null, 0, null, 0, null, 0, DailyDealTextR, true);
                                    DealQty--;
                                } else {
                                    Customers.get(0).MakeOrder(1500, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, null, 0, null, 0, null, 0, null, false);
                                }
                            }
                        } else {
                            if (orders_generated % 5 == 0 && DealQty > 0 && orders_generated > 1) {
                                Customers.get(0).MakeOrder(1500, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, null, 0, null, 0, null, 0, DailyDealTextR, true);
                                DealQty--;
                            } else {
                                // Orders with a topping pass 1800 and the topping region. Plain
                                // and deal orders pass 1500 and no topping.
                                Customers.get(0).MakeOrder(1800, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, ToppingRegions.get(Temp3), Temp3, null, 0, null, 0, null, false);
                            }
                        }


                    } else {

                        // At higher experience the deal check runs before the topping check. The
                        // topping-unlock test only decides the orders that are not deals.
                        if (orders_generated % 5 == 0 && DealQty > 0 && orders_generated > 1) {
                            Customers.get(0).MakeOrder(1500, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, null, 0, null, 0, null, 0, DailyDealTextR, true);
                            DealQty--;
                        } else {
                            if (!Prefs.getToppings()) {
                                if (SplashScreen.getExpPoint() >= Settings.TopingUnlockValue) {
                                    Customers.get(0).MakeOrder(1800, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, ToppingRegions.get(Temp3), Temp3, null, 0, null, 0, null, false);
                                } else {
                                    Customers.get(0).MakeOrder(1500, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, null, 0, null, 0, null, 0, null, false);
                                }
                            } else {
                                Customers.get(0).MakeOrder(1800, CakeRegions.get(Temp), Temp, CreamRegions.get(Temp2), Temp2, null, 0, ToppingRegions.get(Temp3), Temp3, null, 0, null, 0, null, false);
                            }
                        }
                    }
                    if (Prefs.getToppings() || (SplashScreen.getExpPoint() >= Settings.TopingUnlockValue && SplashScreen.isPlayedOnce())) {
                        ClickHere.setVisible(false);


                    } else {
                        // ClickHereNotSet latches, so the hint is made visible at most once. Later
                        // orders may still hide it through the branch above.
                        if (!ClickHereNotSet) {
                            ClickHere.setVisible(true);
                            ClickHereNotSet = true;


                        }
                    }
                    // Topping is registered as a touch area only once. The flag keeps repeated
                    // orders from registering it again.
                    if (!TouchNotRegisteredofToppings) {
                        MyScene.registerTouchArea(Topping);
                        TouchNotRegisteredofToppings = true;
                    }


                } else {

                    // Tutorial step 1 always orders cake 2 alone with 5000, and the arrow points
                    // at that cake.
                    if (tutorial_number == 1) {

                        Customers.get(0).MakeOrder(5000, CakeRegions.get(2), 2, null, 0, null, 0, null, 0, null, 0, null, 0, null, false);
                        Tarrow.setRotation(0.0f);
                        Tarrow.setPosition(Cake2.getX() - Tarrow.getWidth(), Cake2.getY());
                        // Only the cake buttons may be touched during this step. Cream and topping
                        // touch areas are removed and the cream layer is hidden.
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

                        // Tutorial step 2 always orders cake 4 with cream 1. Unlike step 1,
                        // Topping's touch area is left as it is.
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
                    // Marks the customer as serving a tutorial order.
                    Customers.get(0).tutorial_flag = true;


                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
