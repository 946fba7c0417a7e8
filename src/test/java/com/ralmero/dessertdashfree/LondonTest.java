package com.ralmero.dessertdashfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The London stand (GamePlay): a day, the tutorial, the daily deal, pause, the toppings unlock, the day end. */
@RunWith(RobolectricTestRunner.class)
public class LondonTest {

	@Before
	public void statics() {
		Settings.sounds = true;
		Settings.music = true;
		Settings.TopingUnlockValue = 200;
		SplashScreen.check_rate = false;
	}

	/** Stores the player's progress before launch: day count, Exp points, rank. */
	static Device launch(int day, float exp, int rank) {
		Device.prefs().edit().putInt("Experience", day).putFloat("ExpPnt", exp).putInt("Ach", rank).commit();
		return Device.launch();
	}

	/** Main menu, Play, then London (a point only level1 covers). */
	static GamePlay london(Device d) {
		d.tap("play.png");
		d.tap(150, 240);
		assertTrue(d.top() instanceof GamePlay);
		return (GamePlay) d.top();
	}

	/** Runs until the front customer stands at the counter with its order shown. */
	static Customer front(Device d, GamePlay g) {
		for (int i = 0; i < 800; i++) {
			if (!g.Customers.isEmpty() && g.Customers.get(0).OrderProcessing && !g.Customers.get(0).delivered)
				return g.Customers.get(0);
			d.run(0.05);
		}
		throw new AssertionError("no customer at the counter");
	}

	/** Builds the customer's order from the panels, as its order box shows it. */
	static void build(Device d, Customer c) {
		d.touch("cup.png");
		d.touch("cake" + c.myOrder.my_cake + ".png");
		if (c.myOrder.my_cream != -1) {
			d.touch("cream.png");
			d.touch("cream" + c.myOrder.my_cream + ".png");
		}
		for (int t : c.myOrder.my_toppings) {
			d.touch("topping.png");
			d.touch("top" + t + ".png");
		}
	}

	/** Makes a one-cake daily deal, which starts the day from the second day on. */
	static void makeDeal(Device d) {
		d.tap("cake1.png");
		d.tap("dealmade.png");
	}

	/** Skips to nightfall; the day ends when the last customer has gone. */
	static void nightfall(Device d, GamePlay g) {
		g.nightalpha = g.nightalpha2 = 1.1f;
		for (int i = 0; i < 2400 && !g.levelClearLayer.isVisible(); i++)
			d.run(0.05);
		assertTrue(g.levelClearLayer.isVisible());
	}

	// A day; customers come with orders (the last cake and cream too), the player builds and
	// delivers; a wrong order is refused, Trash empties the tray at a cost (an empty tray costs
	// nothing).
	@Test
	public void aDayServesCustomers() {
		Device d = launch(2, 0, 0);
		GamePlay g = london(d);
		assertSame(g.MyScene, d.scene());
		assertFalse(g.Tutorial_Flag);
		g.RandommNumber = new Random() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		};
		makeDeal(d);
		Customer c = front(d, g);
		assertEquals(5, c.myOrder.my_cake);
		assertEquals(5, c.myOrder.my_cream);
		d.tap("trash.png");
		assertTrue(Device.scoreUps(d.scene()).isEmpty());
		d.tap("cake" + (c.myOrder.my_cake % 5 + 1) + ".png");
		d.tap("deliver.png");
		assertEquals(0, g.orders_completed);
		assertFalse(c.delivered);
		assertEquals(1, GamePlay.TrayCakeLayer.getChildCount());
		d.tap("trash.png");
		assertEquals(0, GamePlay.TrayCakeLayer.getChildCount());
		assertEquals(List.of("minus5.png"), Device.scoreUps(d.scene()));
		assertEquals(0, g.ExpPoints, 0);
		build(d, c);
		d.tap("deliver.png");
		assertFalse(g.Customers.contains(c));
		assertEquals(1, g.orders_completed);
		assertTrue(g.earnings >= 3 && g.ExpPoints >= 0.5f);
		assertEquals(1, g.Exint + g.GoodInt + g.AverageInt + g.PoorInt);
		assertEquals(0, GamePlay.TrayCakeLayer.getChildCount());
		assertEquals(2, Device.scoreUps(d.scene()).size());
	}

	// Loading: the first atlas reaching the hardware a frame after the others still ends the loading.
	@Test
	public void loadingEndsWhenTheFirstAtlasLoadsLast() {
		Device d = launch(2, 0, 0);
		GamePlay g = Robolectric.buildActivity(GamePlay.class).create().start().resume().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(g.isLoaded);
		TextureManager textures = g.getEngine().getTextureManager();
		textures.unloadTexture(g.myTextures.get(0));
		d.run(0.05);
		assertSame(g.LoadingScene, g.getEngine().getScene());
		textures.loadTexture(g.myTextures.get(0));
		d.run(0.05);
		assertSame(g.MyScene, g.getEngine().getScene());
	}

	// The first day is the tutorial: cake 2, then cake 4 with cream 1, the arrow showing the
	// way. A wrong pick can be binned (else the tutorial customer, whose bar never runs, waits for
	// good).
	@Test
	public void firstDayIsTheTutorial() {
		Device d = Device.launch();
		GamePlay g = london(d);
		assertTrue(g.Tutorial_Flag);
		Customer c = front(d, g);
		assertEquals(2, c.myOrder.my_cake);
		assertEquals(-1, c.myOrder.my_cream);
		d.run(0.5);
		assertTrue(g.Tarrow.isVisible());
		assertEquals(g.Cake2.getX() - g.Tarrow.getWidth(), g.Tarrow.getX(), 1);
		d.tap("cake1.png");
		assertTrue(g.TrashArrow.isVisible());
		d.tap("trash.png");
		assertEquals(0, GamePlay.TrayCakeLayer.getChildCount());
		assertTrue(g.Tarrow.isVisible());
		d.tap("cake2.png");
		d.tap("deliver.png");
		assertEquals(1, g.orders_completed);
		c = front(d, g);
		assertEquals(4, c.myOrder.my_cake);
		assertEquals(1, c.myOrder.my_cream);
		d.tap("cake4.png");
		d.tap("cream.png");
		d.tap("cream1.png");
		d.tap("deliver.png");
		assertEquals(2, g.orders_completed);
		assertEquals(20, g.earnings, 0);
		assertFalse(g.Tutorial_Flag);
	}

	// From the second day the player builds the deal, Deal made prices it on the board, and
	// every fifth customer, a deal customer, is served from the board at that price.
	@Test
	public void dailyDealIsPricedOnTheBoardAndServedFromIt() {
		Device.prefs().edit().putBoolean("ToppingsStand1", true).commit();
		Device d = launch(2, 50, 1);
		GamePlay g = london(d);
		assertEquals(2, g.myDailyDeal.Quantity);
		d.tap("cake3.png");
		d.tap("cream.png");
		d.tap("cream2.png");
		d.tap("topping.png");
		d.tap("top4.png");
		assertFalse(g.deal_Set);
		assertTrue(g.Customers.isEmpty());
		d.tap("dealmade.png");
		assertTrue(g.deal_Set);
		assertNull(d.area("dealmade.png"));
		assertEquals(3, g.myDailyDeal.my_items);
		assertEquals(17, g.myDailyDeal.price);
		Customer c = front(d, g);
		for (int i = 0; i < 5 && !c.daily_deal; i++) {
			build(d, c);
			d.touch("deliver.png");
			c = front(d, g);
		}
		assertTrue(c.daily_deal);
		assertEquals(5, g.orders_generated);
		float earnings = g.earnings, exp = g.ExpPoints;
		int served = g.orders_completed;
		float[] board = Device.bounds(g.myDailyDeal);
		d.tap(board[0] + board[2] / 2, board[1] + board[3] / 2);
		assertEquals(earnings + 17, g.earnings, 0);
		assertEquals(exp + 8, g.ExpPoints, 0);
		assertEquals(served + 1, g.orders_completed);
		assertEquals(1, g.myDailyDeal.Quantity);
		assertFalse(g.Customers.contains(c));
		List<String> shown = Device.scoreUps(d.scene());
		assertEquals("pl17.png", shown.get(shown.size() - 1));
	}

	// Pause (button and Back) freezes the customer's bar, and pressing either again keeps the
	// pause's start; Sound and Music are stored; Resume plays on; Main menu asks Yes/No.
	@Test
	public void pauseMenu() {
		Device d = launch(2, 0, 0);
		GamePlay g = london(d);
		makeDeal(d);
		Customer c = front(d, g);
		d.tap("pause.png");
		for (String button : new String[] { "resume.png", "dayend/menu.png", "sounds.png", "music.png" })
			assertNotNull(button, d.area(button));
		assertNull(d.area("cake1.png"));
		int tile = c.Time.getCurrentTileIndex();
		d.run(5);
		assertEquals(tile, c.Time.getCurrentTileIndex());
		d.back();
		d.tap("pause.png");
		d.tap("sounds.png");
		d.tap("music.png");
		assertFalse(Settings.sounds || Settings.music);
		assertFalse(Device.prefs().getBoolean("Sounds", true) || Device.prefs().getBoolean("Music", true));
		d.tap("resume.png");
		assertTrue(g.pause_mili_secs >= 5000);
		assertNull(d.area("resume.png"));
		assertNotNull(d.area("cake1.png"));
		d.run(3);
		assertTrue(c.Time.getCurrentTileIndex() > tile);
		d.back();
		assertNotNull(d.area("resume.png"));
		d.tap("dayend/menu.png");
		assertNull(d.area("resume.png"));
		d.back();
		assertNull(d.area("resume.png"));
		d.tap("no.png");
		assertNull(d.area("yehbtn.png"));
		d.tap("dayend/menu.png");
		d.tap("yehbtn.png");
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof MainMenu);
	}

	// With 200 Exp points the confirm spends them and unlocks the toppings, and the day end
	// keeps them spent.
	@Test
	public void toppingsUnlockWithEnoughExpPoints() {
		Device d = launch(2, 250, 0);
		GamePlay g = london(d);
		makeDeal(d);
		front(d, g);
		d.tap("topping.png");
		assertEquals("It will cost you 200 Exp Points. Are you sure?", shadowOf(Device.dialog()).getMessage().toString());
		d.press("Yes");
		assertTrue(Device.prefs().getBoolean("ToppingsStand1", false));
		assertEquals(50, SplashScreen.getExpPoint(), 0);
		d.tap("topping.png");
		assertNotNull(d.area("top1.png"));
		nightfall(d, g);
		assertEquals(50 + g.ExpPoints, Device.prefs().getFloat("ExpPnt", 0), 0);
	}

	// Without the points the dialog offers the store, which opens in the menus.
	@Test
	public void toppingsUnlockWithoutExpPointsOffersTheStore() {
		Device d = launch(2, 50, 0);
		GamePlay g = london(d);
		makeDeal(d);
		front(d, g);
		d.tap("topping.png");
		assertTrue(shadowOf(Device.dialog()).getMessage().toString().contains("Current Exp Points: 50.0"));
		d.press("Go to Store");
		d.press("Yes");
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof InAppScene);
		assertFalse(Device.prefs().getBoolean("ToppingsStand1", false));
		assertEquals(50, SplashScreen.getExpPoint(), 0);
	}

	// At nightfall the day's results are saved and shown; More from developer keeps the
	// results; Play again starts a new day with nothing carried over (the loss included).
	@Test
	public void dayEndSavesTheResultsAndPlaysAgain() {
		Device d = launch(2, 38, 0);
		GamePlay g = london(d);
		makeDeal(d);
		Customer c = front(d, g);
		build(d, c);
		d.touch("deliver.png");
		assertEquals(1, g.Exint);
		d.tap("cup.png");
		d.tap("cake1.png");
		d.tap("trash.png");
		assertEquals(2, g.ExpPoints, 0);
		for (int i = 0; i < 4000 && !g.levelClearLayer.isVisible(); i++)
			d.run(0.05);
		assertTrue(g.levelClearLayer.isVisible());
		SharedPreferences p = Device.prefs();
		assertEquals(5, p.getLong("Earnings", 0));
		assertEquals(5, p.getInt("Loss", 0));
		assertEquals(40, p.getFloat("ExpPnt", 0), 0);
		assertEquals(1, p.getInt("OrdersCompleted", 0));
		assertTrue(p.getInt("OrdersMissed", 0) > 0);
		assertEquals(g.orders_missed, p.getInt("OrdersMissed", 0));
		assertEquals(1, p.getInt("Excellent", 0));
		assertEquals(3, p.getInt("Experience", 0));
		assertEquals(2, p.getInt("Stand1Days", 0));
		assertEquals(5, p.getFloat("Stand1Earning", 0), 0);
		assertEquals(2, p.getFloat("Stand1ExpPnt", 0), 0);
		assertEquals(1, p.getInt("Ach", 0));
		assertTrue(g.NewAch.isVisible());
		for (String button : new String[] { "dayend/again.png", "dayend/menu.png", "dayend/submit.png", "dayend/moredev.png" })
			assertNotNull(button, d.area(button));
		assertNull(d.area("cake1.png"));
		d.tap("dayend/moredev.png");
		assertTrue(g.levelClearLayer.isVisible());
		d.tap("dayend/again.png");
		assertSame(g, d.top());
		assertFalse(g.levelClearLayer.isVisible());
		assertNotNull(d.area("dealmade.png"));
		assertEquals(2, g.myDailyDeal.Quantity);
		assertEquals(0, g.earnings + g.ExpPoints + g.orders_completed + g.orders_missed, 0);
		makeDeal(d);
		nightfall(d, g);
		assertEquals(5, Device.prefs().getInt("Loss", 0));
		assertEquals(4, Device.prefs().getInt("Experience", 0));
	}

	// The rating and pay follow the time bar's tile on delivery (0-1 Excellent, 2-3 Good, 4-7
	// Average, 8 Poor); Trash takes 0.5 Exp points only above 1; a bar that runs out is a missed
	// order; a leaving customer goes back to its own pool at its start and comes again from it.
	@Test
	public void timeBarRatesDeliveriesAndCustomersReturnToTheirPools() {
		Device d = launch(2, 0, 0);
		GamePlay g = london(d);
		makeDeal(d);
		List<Customer> arrivals = new ArrayList<>();
		int[] tiles = { 0, 2, 5, 8 };
		for (int tile : tiles) {
			Customer c = front(d, g);
			arrivals.add(c);
			build(d, c);
			while (c.Time.getCurrentTileIndex() < tile)
				d.run(0.05);
			assertEquals(tile, c.Time.getCurrentTileIndex());
			d.touch("deliver.png");
			d.run(1.2);
			assertFalse(c.hasParent());
			assertEquals(-100, c.getX(), 0);
			if (tile == 0) {
				assertEquals(10, g.earnings, 0);
				assertEquals(2.5f, g.ExpPoints, 0);
				d.touch("cup.png");
				d.touch("cake1.png");
				d.touch("trash.png");
				assertEquals(2, g.ExpPoints, 0);
			}
		}
		assertEquals(10 + 5 + 3 + 3, g.earnings, 0);
		assertEquals(2 + 1.5f + 0.5f + 0.5f, g.ExpPoints, 0);
		assertEquals(4, g.orders_completed);
		assertEquals(1, g.Exint);
		assertEquals(1, g.GoodInt);
		assertEquals(1, g.AverageInt);
		assertEquals(1, g.PoorInt);
		Customer late = front(d, g);
		arrivals.add(late);
		for (int i = 0; i < 400 && g.Customers.contains(late); i++)
			d.run(0.05);
		assertEquals(1, g.orders_missed);
		assertFalse(late.hasParent());
		for (int i = 0; i < 600 && g.Customers.size() < 3; i++)
			d.run(0.05);
		for (int i = 0; i < 3; i++) {
			assertSame(arrivals.get(i), g.Customers.get(i));
			assertEquals(i + 1, g.Customers.get(i).my_type);
		}
	}

	// A rating given while the last one's smiley still flies starts the flight over.
	@Test
	public void aRatingDuringTheSmileyFlightStartsItOver() {
		Device d = launch(2, 0, 0);
		GamePlay g = london(d);
		makeDeal(d);
		for (int i = 0; i < 2; i++) {
			Customer c = front(d, g);
			build(d, c);
			d.touch("deliver.png");
			assertTrue(g.Smiley.isVisible());
		}
		d.run(1.5);
		assertTrue(g.Smiley.isVisible());
	}

	// The rank follows the stored Exp points at the day end, climbing several ranks at once,
	// and sets the deals of the next day; Submit and Main menu return to the menu.
	@Test
	public void rankFollowsExpPointsAndTheDayEndLeavesToTheMenu() {
		Device d = launch(2, 400, 0);
		GamePlay g = london(d);
		makeDeal(d);
		nightfall(d, g);
		assertEquals(3, Device.prefs().getInt("Ach", 0));
		assertTrue(g.NewAch.isVisible());
		assertEquals(5, g.myDailyDeal.Quantity);
		d.tap("dayend/submit.png");
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof MainMenu);
		g = london(d);
		assertEquals(5, g.DealQty);
		makeDeal(d);
		nightfall(d, g);
		d.tap("dayend/menu.png");
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof MainMenu);
	}
}
