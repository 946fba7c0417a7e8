package com.ralmero.dessertdashfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The New York stand (GamePlay3): its day, deal, pause, beverage unlock and day end. */
@RunWith(RobolectricTestRunner.class)
public class NewYorkTest {

	/** Launches with New York open and these stored values, then enters New York from stand selection. */
	private static Device newYork(int day, float exp, boolean beverages) {
		Device.prefs().edit().putBoolean("stand3", true).putInt("Experience", day).putFloat("ExpPnt", exp)
				.putBoolean("getBevragess", beverages).commit();
		SplashScreen.check_rate = false;
		Device d = Device.launch();
		d.tap("play.png");
		d.tap(700, 240); // only level3.png covers this point
		GamePlay3 g = (GamePlay3) d.top();
		assertSame(g.MyScene, d.scene());
		return d;
	}

	/** Builds a deal of cake 1 (and the other parts given) and makes it. */
	private static void makeDeal(Device d, boolean full) {
		d.touch("newyork/cake1.png");
		if (full) {
			d.touch("cream.png");
			d.touch("newyork/cream2.png");
			d.touch("jelly.png");
			d.touch("newyork/top3.png");
			d.touch("biscuit.png");
			d.touch("newyork/ice4.png");
			d.touch("bevrage.png");
			d.touch("bv5.png");
		}
		d.touch("dealmade.png");
	}

	/** Waits for the front customer to stand at the counter with an order. */
	private static Customer front(Device d) {
		GamePlay3 g = (GamePlay3) d.top();
		for (int i = 0; i < 400; i++) {
			if (!g.Customers.isEmpty() && g.Customers.get(0).OrderProcessing && !g.Customers.get(0).delivered)
				return g.Customers.get(0);
			d.run(0.1);
		}
		throw new AssertionError("no customer came: " + d.screen());
	}

	private static boolean ordered(int type) {
		return type >= 1 && type <= 5;
	}

	/** Puts on the tray what the customer ordered; a cake or biscuit given here replaces the ordered one. */
	private static void build(Device d, Customer c, int cake, int biscuit, boolean beverage) {
		d.touch("cup.png");
		d.touch("newyork/cake" + cake + ".png");
		d.touch("cream.png");
		d.touch("newyork/cream" + c.CreamType + ".png");
		if (ordered(c.ToppingType)) {
			d.touch("jelly.png");
			d.touch("newyork/top" + c.ToppingType + ".png");
		}
		if (ordered(biscuit)) {
			d.touch("biscuit.png");
			d.touch("newyork/ice" + biscuit + ".png");
		}
		if (beverage && c.BevRegion != null) {
			d.touch("bevrage.png");
			d.touch("bv" + c.BevType + ".png");
		}
	}

	private static void build(Device d, Customer c) {
		build(d, c, c.CakeTyp, biscuit(c), true);
	}

	/** The biscuit in the customer's order box (0 for none): newyork/ice12.png is biscuit 1. */
	private static int biscuit(Customer c) {
		return c.ToppingRegion2 == null ? 0 : c.ToppingRegion2.getAssetPath().charAt("newyork/ice".length()) - '0';
	}

	/** A served order pays, a wrong one is refused, Trash empties the tray at a cost, a bar that runs out is a miss. */
	@Test
	public void aDayServesRefusesBinsAndMisses() {
		Device d = newYork(2, 0, false);
		GamePlay3 g = (GamePlay3) d.top();
		makeDeal(d, false);

		Customer first = front(d);
		build(d, first);
		d.touch("deliver.png");
		assertEquals(1, g.orders_completed);
		assertEquals(15f, g.earnings, 0);
		assertEquals(4.5f, g.ExpPoints, 0);
		assertTrue(g.Excellent.isVisible());
		assertEquals(1, Device.scoreUps(d.scene()).size());

		Customer second = front(d);
		build(d, second, second.CakeTyp % 5 + 1, biscuit(second), true);
		d.touch("deliver.png");
		assertEquals(1, g.orders_completed);
		assertSame(second, g.Customers.get(0));
		assertFalse(second.delivered);

		d.touch("trash.png");
		assertEquals(0, GamePlay3.TrayCakeLayer.getChildCount() + GamePlay3.TrayCreamLayer.getChildCount()
				+ GamePlay3.TrayToppingLayer.getChildCount());
		assertEquals(-1, g.CakeOrder.my_cake);
		assertEquals(1f, g.ExpPoints, 0);
		assertEquals(2, Device.scoreUps(d.scene()).size());

		d.run(15);
		assertEquals(1, g.orders_missed);
		assertFalse(g.Customers.contains(second));
	}

	/** New York's own delivery code rates by the time bar: tiles 0-3 Excellent, 4-5 Good, 6-8 Average. */
	@Test
	public void deliveryIsRatedByTheTimeBar() {
		Device d = newYork(2, 0, false);
		GamePlay3 g = (GamePlay3) d.top();
		makeDeal(d, false);
		int[] tiles = { 0, 4, 6 };
		float[] pay = { 15, 10, 7 };
		float[] exp = { 4.5f, 2.5f, 0.5f };
		for (int i = 0; i < tiles.length; i++) {
			Customer c = front(d);
			while (c.Time.getCurrentTileIndex() < tiles[i])
				d.run(0.05);
			float earnings = g.earnings, points = g.ExpPoints;
			build(d, c);
			d.touch("deliver.png");
			assertTrue(c.delivered);
			assertEquals(pay[i], g.earnings - earnings, 0);
			assertEquals(exp[i], g.ExpPoints - points, 0.001);
		}
		assertEquals(1, g.Exint);
		assertEquals(1, g.GoodInt);
		assertEquals(1, g.AverageInt);
	}

	/** New York's deal payout: a five-part deal is priced 30$ on the board and pays that to a deal customer. */
	@Test
	public void aDealIsPricedAndServedFromTheBoard() {
		Device d = newYork(2, 0, true);
		GamePlay3 g = (GamePlay3) d.top();
		d.touch("dealmade.png");
		assertFalse(g.deal_Set);
		assertNotNull(d.area("dealmade.png"));

		makeDeal(d, true);
		assertTrue(g.deal_Set);
		assertEquals(null, d.area("dealmade.png"));
		assertEquals(5, g.myDailyDeal.my_items);
		assertEquals(30, g.myDailyDeal.price);

		Customer c = front(d);
		while (!c.daily_deal) {
			d.run(0.5);
			c = front(d);
		}
		d.touch(708, 180); // the deal board
		assertTrue(c.delivered);
		assertEquals(30f, g.earnings, 0);
		assertEquals(10f, g.ExpPoints, 0);
		assertEquals(1, g.orders_completed);
		assertEquals(1, g.myDailyDeal.Quantity);
		assertEquals(1, Device.scoreUps(d.scene()).size());
	}

	/** The pause button and Back stop the day; Sound and Music switch and are stored; Main menu asks Yes/No. */
	@Test
	public void pauseResumesSwitchesSoundsAndLeaves() {
		Device d = newYork(2, 0, false);
		GamePlay3 g = (GamePlay3) d.top();
		makeDeal(d, false);
		Customer c = front(d);

		d.touch("pause.png");
		assertTrue(g.PauseLayer.isVisible());
		int tile = c.Time.getCurrentTileIndex(), seconds = g.seconds;
		d.run(5);
		assertEquals(tile, c.Time.getCurrentTileIndex());
		assertEquals(seconds, g.seconds);

		d.touch("sounds.png");
		assertFalse(Settings.sounds);
		assertFalse(Device.prefs().getBoolean("Sounds", true));
		d.touch("music.png");
		assertFalse(Settings.music);
		assertFalse(Device.prefs().getBoolean("Music", true));
		d.touch("sounds.png");
		d.touch("music.png");
		assertTrue(Settings.sounds && Settings.music);
		assertTrue(Device.prefs().getBoolean("Sounds", false) && Device.prefs().getBoolean("Music", false));

		d.touch("resume.png");
		assertFalse(g.PauseLayer.isVisible());
		d.run(3);
		assertTrue(c.Time.getCurrentTileIndex() > tile);

		d.back();
		assertTrue(g.PauseLayer.isVisible());
		d.touch("dayend/menu.png");
		assertTrue(g.YesNoLayer.isVisible());
		d.back();
		assertNull(d.area("resume.png"));
		d.touch("no.png");
		assertFalse(g.YesNoLayer.isVisible());
		assertNotNull(d.area("resume.png"));
		d.touch("dayend/menu.png");
		d.touch("yehbtn.png");
		d.run(1);
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof MainMenu);
	}

	/**
	 * With enough points: the confirm spends 300 (stored at once) and opens the beverages. Before that, with
	 * 300 points but beverages locked, an order asking for a beverage is taken without it but rated Poor.
	 */
	@Test
	public void beveragesUnlockWithPoints() {
		Device d = newYork(2, 350, false);
		GamePlay3 g = (GamePlay3) d.top();
		makeDeal(d, false);
		boolean poorSeen = false;
		for (int i = 0; i < 12 && !poorSeen; i++) {
			Customer c = front(d);
			if (c.daily_deal) {
				d.touch(708, 180);
				continue;
			}
			float earnings = g.earnings;
			build(d, c, c.CakeTyp, biscuit(c), false);
			d.touch("deliver.png");
			assertTrue(c.delivered);
			poorSeen = c.BevRegion != null;
			assertEquals(poorSeen ? 7f : 15f, g.earnings - earnings, 0);
		}
		assertTrue(poorSeen);
		assertEquals(1, g.PoorInt);

		d.touch("bevrage.png");
		assertEquals("It will cost you 300 Exp Points. Are you sure?", shadowOf(Device.dialog()).getMessage().toString());
		d.press("Yes");
		assertTrue(Device.prefs().getBoolean("getBevragess", false));
		assertEquals(50f, Device.prefs().getFloat("ExpPnt", 0), 0);
		assertEquals(0, g.Beavrage.getCurrentTileIndex());
		d.touch("bevrage.png");
		assertNotNull(d.area("bv1.png"));
	}

	/** Without enough points: the dialog offers the store, whose button opens the store scene. */
	@Test
	public void beveragesWithoutPointsLeadToTheStore() {
		Device d = newYork(2, 100, false);
		d.touch("bevrage.png");
		assertTrue(shadowOf(Device.dialog()).getMessage().toString().contains("Current Exp Points: 100.0"));
		d.press("Go to Store");
		d.press("Yes");
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof InAppScene);
		assertFalse(Device.prefs().getBoolean("getBevragess", false));
	}

	/** Pool 1 to 5 customers wear these images. */
	private static final String[] LOOKS = { null, "cus10.png", "cus1.png", "cus7.png", "cus4.png", "cus9.png" };
	private final Set<Integer> cakes = new HashSet<>(), creams = new HashSet<>();

	/** Lets the day run out, noting the orders and that every customer keeps its pool's looks. */
	private void endOfDay(Device d) {
		GamePlay3 g = (GamePlay3) d.top();
		for (int i = 0; i < 400 && !g.levelClearLayer.isVisible(); i++) {
			for (Customer c : g.Customers) {
				assertEquals(LOOKS[c.my_type], c.getTextureRegion().getAssetPath());
				if (c.OrderProcessing) {
					cakes.add(c.CakeTyp);
					creams.add(c.CreamType);
				}
			}
			d.run(1);
		}
		assertTrue(g.levelClearLayer.isVisible());
		for (String button : new String[] { "dayend/again.png", "dayend/menu.png", "dayend/submit.png", "dayend/moredev.png" })
			assertNotNull(button, d.area(button));
	}

	/**
	 * The day's results are saved and the end screen shown; More from developer leaves it up; Play again
	 * starts a new day with nothing carried over (its Loss included); Main menu and Submit return to the menu.
	 */
	@Test
	public void theDayEndSavesAndOffersItsButtons() {
		Device d = newYork(2, 45, false);
		GamePlay3 g = (GamePlay3) d.top();
		makeDeal(d, false);
		Customer c = front(d);
		build(d, c);
		d.touch("deliver.png");
		d.touch("cup.png");
		d.touch("newyork/cake1.png");
		d.touch("trash.png");

		endOfDay(d);
		int missed = g.orders_missed;
		assertTrue(missed > 0);
		SharedPreferences p = Device.prefs();
		assertEquals(5, p.getLong("Earnings", -1));
		assertEquals(46f, p.getFloat("ExpPnt", -1), 0.001);
		assertEquals(10, p.getInt("Loss", -1));
		assertEquals(1, p.getInt("OrdersCompleted", -1));
		assertEquals(missed, p.getInt("OrdersMissed", -1));
		assertEquals(1, p.getInt("Excellent", -1));
		assertEquals(3, p.getInt("Experience", -1));
		assertEquals(2, p.getInt("Stand3Days", -1));
		assertEquals(5f, p.getFloat("Stand3Earning", -1), 0.001);
		assertEquals(1f, p.getFloat("Stand3ExpPnt", -1), 0.001);
		assertEquals(1, p.getInt("Ach", -1));
		assertTrue(g.NewAch.isVisible());

		d.touch("dayend/moredev.png");
		assertTrue(g.levelClearLayer.isVisible());

		d.touch("dayend/again.png");
		assertFalse(g.levelClearLayer.isVisible());
		assertEquals(0f, g.earnings, 0);
		assertEquals(0, g.orders_missed);
		makeDeal(d, false);
		endOfDay(d);
		assertEquals(10, Device.prefs().getInt("Loss", -1));
		assertEquals(5, Device.prefs().getLong("Earnings", -1));
		assertEquals(3, Device.prefs().getInt("Stand3Days", -1));
		d.touch("dayend/menu.png");
		d.run(1);
		assertTrue(d.scene() instanceof MainMenu);
		assertTrue(MainMenu.RateLayer.isVisible());

		d.tap("close.png");
		d.tap("play.png");
		d.tap(700, 240);
		g = (GamePlay3) d.top();
		makeDeal(d, false);
		endOfDay(d);
		assertEquals(4, Device.prefs().getInt("Stand3Days", -1));
		d.touch("dayend/submit.png");
		d.run(1);
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof MainMenu);
		assertFalse(MainMenu.RateLayer.isVisible());
		assertTrue(cakes.contains(5) && creams.contains(5));
	}

	/**
	 * With beverages open, an order with a biscuit and a beverage is refused with the wrong biscuit, with the jelly of
	 * the biscuit's number in its place, and without or with the wrong beverage.
	 */
	@Test
	public void biscuitsAndBeveragesMustMatch() {
		Device d = newYork(2, 0, true);
		GamePlay3 g = (GamePlay3) d.top();
		makeDeal(d, false);
		Customer c = front(d);
		for (int i = 0; i < 20 && (c.daily_deal || !ordered(biscuit(c)) || c.BevRegion == null); i++) {
			if (c.daily_deal)
				d.touch(708, 180);
			else {
				build(d, c);
				d.touch("deliver.png");
				assertTrue(c.delivered);
			}
			c = front(d);
		}
		assertTrue(ordered(biscuit(c)) && c.BevRegion != null);
		int served = g.orders_completed;
		build(d, c, c.CakeTyp, biscuit(c) % 5 + 1, true);
		d.touch("deliver.png");
		assertFalse(c.delivered);
		d.touch("trash.png");
		build(d, c, c.CakeTyp, 0, true);
		d.touch("jelly.png");
		d.touch("newyork/top" + biscuit(c) + ".png"); // the jelly of the biscuit's number
		d.touch("deliver.png");
		assertFalse(c.delivered);
		d.touch("trash.png");
		build(d, c, c.CakeTyp, biscuit(c), false);
		d.touch("deliver.png");
		assertFalse(c.delivered);
		d.touch("bevrage.png");
		d.touch("bv" + (c.BevType % 5 + 1) + ".png");
		d.touch("deliver.png");
		assertFalse(c.delivered);
		assertEquals(served, g.orders_completed);
		d.touch("trash.png");
		build(d, c);
		d.touch("deliver.png");
		assertTrue(c.delivered);
	}

	/** The loading scene gives way to the game only once every atlas is in, however late the first one comes. */
	@Test
	public void loadingWaitsForALateAtlas() {
		Device d = Device.launch();
		GamePlay3 g = Robolectric.buildActivity(GamePlay3.class, new Intent(d.top(), GamePlay3.class)).create().start().resume().get();
		while (!g.isLoaded)
			d.run(0.001);
		TextureManager textures = g.getEngine().getTextureManager();
		textures.unloadTexture(g.myTextures.get(0));
		d.run(0.05);
		assertSame(g.LoadingScene, g.getEngine().getScene());
		textures.loadTexture(g.myTextures.get(0));
		d.run(1);
		assertSame(g.MyScene, g.getEngine().getScene());
	}
}
