package com.ralmero.dessertdashfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The Paris stand (GamePlay2), played through the render view, the Back key and the test clock. */
@RunWith(RobolectricTestRunner.class)
public class ParisTest {
	Device d;

	/** Paris unlocked, on the player's second day, then Play and the Paris stand. */
	GamePlay2 enter(float exp, int rank, boolean iceCream) {
		Device.prefs().edit().putBoolean("stand2", true).putFloat("ExpPnt", exp).putInt("Experience", 2)
				.putInt("Ach", rank).putBoolean("getIceCream", iceCream).commit();
		d = Device.launch();
		d.tap("play.png");
		d.tap(400, 240);
		return g();
	}

	GamePlay2 g() {
		return (GamePlay2) d.top();
	}

	/** A one-cake deal, so the day starts. */
	void makeDeal() {
		d.tap("paris/cake1.png");
		d.tap("dealmade.png");
	}

	/** The customer at the counter whose time bar is running (deal customers too if deal). */
	Customer front(boolean deal) {
		for (int i = 0; i < 3000; i++) {
			if (!g().Customers.isEmpty()) {
				Customer c = g().Customers.get(0);
				if (c.OrderProcessing && !c.delivered && c.daily_deal == deal)
					return c;
			}
			d.run(0.05);
		}
		throw new AssertionError("no customer at the counter");
	}

	/** Builds the customer's order on the tray from the panels. */
	void build(Customer c, boolean iceCream) {
		CupCakeOrder o = c.myOrder;
		d.touch("cup.png");
		d.touch("paris/cake" + o.my_cake + ".png");
		if (o.my_cream != -1) {
			d.touch("cream.png");
			d.touch("paris/cream" + o.my_cream + ".png");
		}
		for (int t : o.my_toppings) {
			d.touch("candy.png");
			d.touch("paris/top" + t + ".png");
		}
		if (iceCream && o.my_icecream != -1) {
			d.touch("icecream.png");
			d.touch("ice" + o.my_icecream + ".png");
		}
	}

	static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The text a ChangeableText shows. */
	String text(String name) {
		return Device.text((ChangeableText) field(g(), name));
	}

	/** The image of the newest ScoreUp, or null. */
	String lastScoreUp() {
		Entity layer = (Entity) field(g(), "ScoreUpLayer");
		int n = layer.getChildCount();
		return n == 0 ? null : ((Sprite) layer.getChild(n - 1)).getTextureRegion().getAssetPath();
	}

	void waitForDayEnd() {
		for (int i = 0; i < 400 && !g().levelClearLayer.isVisible(); i++)
			d.run(1);
		assertTrue(g().levelClearLayer.isVisible());
	}

	/** A day with a refused, a served, a binned and a missed order. */
	@Test
	public void day() {
		GamePlay2 g = enter(0, 1, false);
		assertSame(g.MyScene, d.scene());
		makeDeal();
		Customer c = front(false);
		assertTrue(c.Time.isVisible());

		d.touch("paris/cake" + (c.myOrder.my_cake % 5 + 1) + ".png");
		d.touch("deliver.png");
		assertEquals(0, g.orders_completed);
		assertFalse(c.delivered);
		d.touch("trash.png");
		assertEquals(0, GamePlay2.TrayCakeLayer.getChildCount());
		assertNull("binning is free until earnings pass 5", lastScoreUp());

		build(c, false);
		d.touch("deliver.png");
		assertTrue(c.delivered);
		assertEquals(1, g.orders_completed);
		assertEquals(12, g.earnings, 0);
		assertEquals(3.5, g.ExpPoints, 0);
		assertTrue(g.Excellent.isVisible());
		assertEquals("plus12.png", lastScoreUp());

		d.touch("cup.png");
		d.touch("paris/cake2.png");
		d.touch("trash.png");
		assertEquals(0, GamePlay2.TrayCakeLayer.getChildCount());
		assertEquals(1, g.ExpPoints, 0);
		assertEquals(7, field(g, "Loss"));
		assertEquals("minus7.png", lastScoreUp());

		for (int i = 0; i < 300 && g.orders_missed == 0; i++)
			d.run(0.1);
		assertEquals(1, g.orders_missed);
	}

	/** Paris's own delivery code: earnings, Exp points and rating by the time bar's tile. */
	@Test
	public void ratingByTimeBar() {
		GamePlay2 g = enter(0, 1, false);
		makeDeal();
		int[] tile = { 0, 3, 6, 8 };
		float[] pay = { 12, 7, 5, 5 }, exp = { 3.5f, 2.5f, 1.5f, 1.5f };
		Sprite[] rating = { g.Excellent, g.Good, g.Average, g.Poor };
		String[] scoreUp = { "plus12.png", "plus7.png", "plus5.png", "plus5.png" };
		for (int i = 0; i < 4; i++) {
			Customer c = front(false);
			build(c, false);
			while (c.Time.getCurrentTileIndex() < tile[i])
				d.run(0.02);
			float earnings = g.earnings, points = g.ExpPoints;
			d.touch("deliver.png");
			assertTrue(c.delivered);
			assertEquals(earnings + pay[i], g.earnings, 0);
			assertEquals(points + exp[i], g.ExpPoints, 0.001);
			assertTrue(rating[i].isVisible());
			assertEquals(scoreUp[i], lastScoreUp());
		}
		assertEquals(1, g.Exint);
		assertEquals(1, g.GoodInt);
		assertEquals(1, g.AverageInt);
		assertEquals(1, g.PoorInt);
	}

	/** Ice cream in orders: owed while locked from 200 Exp points on (served as Poor), then required once unlocked. */
	@Test
	public void iceCreamOrders() {
		GamePlay2 g = enter(250, 1, false);
		makeDeal();
		Customer c = front(false);
		while (c.myOrder.my_icecream == -1)
			c = next(c);
		int poor = g.PoorInt;
		float earnings = g.earnings;
		build(c, false);
		d.touch("deliver.png");
		assertTrue("locked ice cream is left out", c.delivered);
		assertEquals("and rated Poor", poor + 1, g.PoorInt);
		assertEquals(earnings + 5, g.earnings, 0);

		d.tap("icecream.png");
		d.press("Yes");
		assertEquals(50, SplashScreen.getExpPoint(), 0);
		int made = g.orders_generated;
		c = front(false);
		while (c.myOrder.my_icecream == -1 || g.orders_generated <= made)
			c = next(c);
		build(c, false);
		d.touch("deliver.png");
		assertFalse("an unlocked ice cream is required", c.delivered);
		d.touch("icecream.png");
		d.touch("ice" + c.myOrder.my_icecream + ".png");
		d.touch("deliver.png");
		assertTrue(c.delivered);
	}

	/** Serves this customer and returns the next one at the counter. */
	Customer next(Customer c) {
		build(c, true);
		d.touch("deliver.png");
		assertTrue(c.delivered);
		return front(false);
	}

	/** A two-item deal is priced 15$ on the board, and a deal customer served from it pays that. */
	@Test
	public void dailyDeal() {
		GamePlay2 g = enter(0, 1, false);
		d.tap("paris/cake2.png");
		d.tap("cream.png");
		d.tap("paris/cream3.png");
		d.tap("dealmade.png");
		assertTrue(g.deal_Set);
		assertNull(d.area("dealmade.png"));
		assertEquals("15$", (String) field(g.myDailyDeal.PriceText, "mText"));

		Customer c = front(true);
		int stock = g.myDailyDeal.Quantity;
		d.touch(700, 180);
		assertTrue(c.delivered);
		assertEquals(15, g.earnings, 0);
		assertEquals(4, g.ExpPoints, 0);
		assertEquals(1, g.orders_completed);
		assertEquals(stock - 1, g.myDailyDeal.Quantity);
		assertEquals("pl15.png", lastScoreUp());
	}

	/** The deal pays what the board shows for one, three and four items (ice cream unlocked). */
	@Test
	public void dealPaysTheBoardPrice() {
		String[][] deals = { { "paris/cake1.png" },
				{ "paris/cake1.png", "cream.png", "paris/cream2.png", "candy.png", "paris/top3.png" },
				{ "paris/cake1.png", "cream.png", "paris/cream2.png", "candy.png", "paris/top3.png", "icecream.png", "ice4.png" } };
		String[] price = { "12$", "17$", "22$" };
		String[] scoreUp = { "pl12.png", "pl17.png", "pl22.png" };
		GamePlay2 g = enter(0, 1, true);
		for (int i = 0; i < deals.length; i++) {
			for (String image : deals[i])
				d.tap(image);
			d.tap("dealmade.png");
			assertEquals(price[i], (String) field(g.myDailyDeal.PriceText, "mText"));
			front(true);
			d.tap(700, 180);
			assertEquals(Float.parseFloat(price[i].replace("$", "")), g.earnings, 0);
			assertEquals(scoreUp[i], lastScoreUp());
			d.tap("pause.png");
			d.tap("dayend/menu.png");
			d.tap("yehbtn.png");
			d.tap("close.png");
			d.tap("play.png");
			d.tap(400, 240);
			g = g();
		}
	}

	/** Pause holds the time bar; Sound and Music are switched and kept; Resume; Back; Main menu with No and Yes. */
	@Test
	public void pause() {
		GamePlay2 g = enter(0, 1, false);
		makeDeal();
		Customer c = front(false);
		d.tap("pause.png");
		assertNotNull(d.area("resume.png"));
		assertNull(d.area("paris/cake1.png"));
		int tile = c.Time.getCurrentTileIndex();
		d.run(3);
		assertEquals(tile, c.Time.getCurrentTileIndex());

		d.tap("sounds.png");
		d.tap("music.png");
		assertFalse(Settings.sounds);
		assertFalse(Device.prefs().getBoolean("Sounds", true));
		assertFalse(Device.prefs().getBoolean("Music", true));
		d.tap("sounds.png");
		d.tap("music.png");
		assertTrue(Settings.sounds && Settings.music);
		assertTrue(Device.prefs().getBoolean("Sounds", false) && Device.prefs().getBoolean("Music", false));

		d.tap("resume.png");
		assertNull(d.area("resume.png"));
		assertNotNull(d.area("paris/cake1.png"));
		d.run(2);
		assertTrue(c.Time.getCurrentTileIndex() > tile);

		d.back();
		assertNotNull(d.area("resume.png"));
		d.tap("dayend/menu.png");
		d.tap("no.png");
		assertNull(d.area("yehbtn.png"));
		assertNotNull(d.area("resume.png"));
		d.tap("dayend/menu.png");
		d.back();
		assertNull("Back leaves the confirm as it is", d.area("resume.png"));
		d.tap("yehbtn.png");
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof MainMenu);
	}

	/** With 200 Exp points the confirm spends them and unlocks ice cream; the day end keeps them spent. */
	@Test
	public void unlockIceCream() {
		GamePlay2 g = enter(250, 1, false);
		makeDeal();
		d.tap("icecream.png");
		assertEquals("It will cost you 200 Exp Points. Are you sure?", shadowOf(Device.dialog()).getMessage());
		d.press("Yes");
		assertTrue(Prefs.getIceCream());
		assertEquals(50, Device.prefs().getFloat("ExpPnt", 0), 0);
		d.tap("icecream.png");
		assertNotNull(d.area("ice1.png"));
		waitForDayEnd();
		assertEquals(50 + g.ExpPoints, Device.prefs().getFloat("ExpPnt", 0), 0);
	}

	/** The ice-cream button: short of points it offers the store; unlocked, a second tap on its open panel charges nothing. */
	@Test
	public void iceCreamButton() {
		enter(100, 1, false);
		makeDeal();
		d.tap("icecream.png");
		assertTrue(shadowOf(Device.dialog()).getMessage().toString().contains("Current Exp Points: 100.0"));
		d.press("Go to Store");
		d.press("Yes");
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof InAppScene);
		assertFalse(Prefs.getIceCream());

		Device.prefs().edit().putBoolean("getIceCream", true).putFloat("ExpPnt", 250).commit();
		d.back();
		d.tap("play.png");
		d.tap(400, 240);
		makeDeal();
		d.tap("icecream.png");
		assertNotNull(d.area("ice1.png"));
		d.tap("icecream.png");
		assertNull(Device.dialog());
		assertEquals(250, SplashScreen.getExpPoint(), 0);
	}

	/** The day's results are saved and shown; More from developer; Play again; Submit and Main menu. */
	@Test
	public void dayEnd() {
		GamePlay2 g = enter(39, 0, false);
		makeDeal();
		build(front(false), false);
		d.touch("deliver.png");
		d.touch("cup.png");
		d.touch("paris/cake2.png");
		d.touch("trash.png");
		waitForDayEnd();
		int missed = g.orders_missed;
		assertTrue(missed > 0);
		SharedPreferences p = Device.prefs();
		assertEquals(5, p.getLong("Earnings", -1));
		assertEquals(7, p.getInt("Loss", -1));
		assertEquals(40, p.getFloat("ExpPnt", -1), 0);
		assertEquals(1, p.getInt("OrdersCompleted", -1));
		assertEquals(missed, p.getInt("OrdersMissed", -1));
		assertEquals(1, p.getInt("Excellent", -1));
		assertEquals(3, p.getInt("Experience", -1));
		assertEquals(2, p.getInt("Stand2Days", -1));
		assertEquals(5, p.getFloat("Stand2Earning", -1), 0);
		assertEquals(1, p.getFloat("Stand2ExpPnt", -1), 0);
		assertEquals("rank by Exp points", 1, p.getInt("Ach", -1));
		assertEquals("Current Earnings: 5.0$", text("EndEarn"));
		assertEquals("Total Loss: 7$", text("EndLoss"));
		assertEquals("Orders Missed: " + missed, text("EndOrderMissed"));

		d.tap("dayend/moredev.png");
		assertSame(g, d.top());
		d.tap("dayend/again.png");
		assertFalse(g.levelClearLayer.isVisible());
		assertEquals(0, g.earnings, 0);
		assertEquals(0, field(g, "Loss"));
		assertEquals(0, g.orders_missed);
		assertNotNull(d.area("dealmade.png"));

		makeDeal();
		waitForDayEnd();
		d.tap("dayend/submit.png");
		assertTrue(d.scene() instanceof MainMenu);
		d.tap("play.png");
		d.tap(400, 240);
		makeDeal();
		waitForDayEnd();
		d.tap("dayend/menu.png");
		assertTrue(d.top() instanceof SplashScreen);
		assertTrue(d.scene() instanceof MainMenu);
	}

	/** The loading scene gives way to the game once a texture that loads a frame later than the rest is in. */
	@Test
	public void loadingWaitsForALateTexture() {
		d = Device.launch();
		// Started as the stand menu starts Paris; its first frame queues the textures.
		GamePlay2 g = Robolectric.buildActivity(GamePlay2.class, new Intent(d.top(), GamePlay2.class)).create().start().resume().get();
		while (!g.isLoaded)
			d.run(0.001);
		TextureManager textures = g.getEngine().getTextureManager();
		textures.unloadTexture(g.myTextures.get(0));
		d.run(0.05);
		assertSame("the first texture is not in yet", g.LoadingScene, g.getEngine().getScene());
		textures.loadTexture(g.myTextures.get(0));
		d.run(1);
		assertSame(g.MyScene, g.getEngine().getScene());
	}

	/** Binning a tray costs Exp points only while the day has the 2.5 to spend. */
	@Test
	public void trashLeavesNoNegativeExpPoints() {
		GamePlay2 g = enter(0, 1, false);
		makeDeal();
		Customer c = front(false);
		build(c, false);
		while (c.Time.getCurrentTileIndex() < 8)
			d.run(0.02);
		d.touch("deliver.png");
		assertEquals(1.5, g.ExpPoints, 0);
		d.touch("cup.png");
		d.touch("paris/cake2.png");
		d.touch("trash.png");
		assertEquals(0, GamePlay2.TrayCakeLayer.getChildCount());
		assertEquals(1.5, g.ExpPoints, 0);
	}
}
