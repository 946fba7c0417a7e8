/*
 * Drives the app's menus end to end through the Device helper, which launches SplashScreen, taps
 * images by asset name, presses Back and dialog buttons, and advances the engine clock. Each test
 * seeds the stored SharedPreferences, then asserts on the current scene, sprite positions, tile
 * indexes, texts and the outgoing intents. Some state is static and outlives a single test:
 * SplashScreen.check_rate, Settings.sounds and Settings.music, and BillingStore.player and
 * BillingStore.supported. Each test that changes BillingStore.player or BillingStore.supported
 * restores it in a finally block. check_rate is reset before every test.
 */
package com.ralmero.dessertdashfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.android.vending.billing.BillingStore;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The menus, played from the launcher through the render view and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * Finds the shape drawing the given image on the current screen and fails with the image and
	 * screen name if none is shown. Callers read index 0 as x, index 1 as y and index 2 as the
	 * size that changes while the rate badge pulses.
	 */
	static float[] at(Device d, String image) {
		Shape area = d.area(image);
		assertTrue(image + " not shown on " + d.screen(), area != null);
		return Device.bounds(area);
	}

	/**
	 * Only valid while SplashScreen is the top activity. Tests that enter a stand call it again
	 * after returning to the menu.
	 */
	static SplashScreen splash(Device d) {
		return (SplashScreen) d.top();
	}

	/**
	 * Collects, in order, every message Robolectric's ShadowLog captured under the "INApp
	 * Activity" tag. The billing tests read it for the store's answers and the support check.
	 */
	static List<String> logs() {
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("INApp Activity"))
			out.add(item.msg);
		return out;
	}

	/**
	 * With check_rate true, reaching the main menu raises the rate dialog (see showRateDialog),
	 * whose overlay would swallow taps meant for the menu buttons.
	 */
	@Before
	public void noGameLeftJustNow() {
		SplashScreen.check_rate = false; // a static: a stand played by an earlier test may have set it
	}

	@Test
	public void launchShowsSplashThenMainMenuWithButtonsSlidingIn() {
		Device d = new Device();
		// Started by hand rather than through Device.launch, so the loading scene can be checked
		// before the menu replaces it.
		d.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), SplashScreen.class));
		SplashScreen s = splash(d);
		assertSame(s.LoadingScene, d.scene());
		assertSame(s.Loading, s.LoadingScene.getChild(0));
		// At most 20 steps of 0.05 s, one second of clock, so a menu that never appears fails
		// below instead of looping forever.
		for (int i = 0; i < 20 && d.scene() != s.MainMenuScene; i++)
			d.run(0.05);
		assertSame(s.MainMenuScene, d.scene());
		// Every sub-scene must already be built and populated by the time the loading scene gives
		// way.
		for (Scene scene : new Scene[] { s.ModeSelection, s.inAppScene, s.Stats, s.CommentScene, s.helpScene, s.AchScene })
			assertTrue(scene != null && scene.getChildCount() > 0);
		// The buttons start off screen to the left; four more seconds let them slide to their
		// resting x within one pixel.
		assertTrue(at(d, "play.png")[0] < 0);
		d.run(4);
		assertEquals(24, at(d, "play.png")[0], 1);
		assertEquals(24, at(d, "statistics.png")[0], 1);
		assertEquals(600, at(d, "shop.png")[0], 1);
		assertEquals(600, at(d, "moreapps.png")[0], 1);
		assertEquals(304, at(d, "music.png")[0], 1);
		assertEquals(488, at(d, "commentbtn.png")[0], 1);
		assertEquals(400, at(d, "sounds.png")[0], 1);
		assertEquals(422, at(d, "sounds.png")[1], 1);
	}

	/** The main menu's textures load while a later scene's are still loading; the menu follows once all are in. */
	@Test
	public void splashWaitsForEveryTextureThenShowsTheMenu() {
		Device d = new Device();
		d.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), SplashScreen.class));
		SplashScreen s = splash(d);
		// Polls in 0.01 s steps until loading has built the stand selection, then unloads its
		// first atlas so one texture arrives late.
		for (int i = 0; i < 20 && s.ModeSelection == null; i++)
			d.run(0.01);
		BitmapTextureAtlas late = s.ModeSelection.myTextures.get(0);
		d.engine().getTextureManager().unloadTexture(late);
		d.run(0.5);
		assertSame(s.LoadingScene, d.scene());
		d.engine().getTextureManager().loadTexture(late);
		d.run(0.5);
		assertSame(s.MainMenuScene, d.scene());
	}

	/** The prefs are private, so a platform that refuses world-readable files still launches the game. */
	@Test
	public void launchesWhereWorldReadablePrefsAreRefused() {
		// On Android N and later, asking for world-readable preferences throws a
		// SecurityException, so the launch only reaches the menu if the prefs are opened
		// privately.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		Device d = Device.launch();
		assertSame(splash(d).MainMenuScene, d.scene());
	}

	@Test
	public void soundsAndMusicTogglesAreStoredAndKeptAcrossARestart() {
		Device d = Device.launch();
		d.tap("sounds.png");
		d.tap("music.png");
		assertFalse(Settings.sounds);
		assertFalse(Settings.music);
		// The default passed is true, so reading false proves the toggle was written to the prefs,
		// not just the static.
		assertFalse(Device.prefs().getBoolean("Sounds", true));
		assertFalse(Device.prefs().getBoolean("Music", true));
		assertEquals(1, splash(d).MainMenuScene.Sounds.getCurrentTileIndex());
		// Back on the main menu finishes the only activity.
		d.back();
		assertTrue(d.stack.isEmpty());

		Settings.sounds = Settings.music = true; // a new process starts with the class defaults
		d = Device.launch();
		// The relaunch reads the stored false values back over the class defaults, and the music
		// button shows its off tile 1.
		assertFalse(Settings.sounds);
		assertFalse(Settings.music);
		assertEquals(1, splash(d).MainMenuScene.Music.getCurrentTileIndex());
		d.tap("sounds.png");
		assertTrue(Settings.sounds);
		assertTrue(Device.prefs().getBoolean("Sounds", false));
		assertEquals(0, splash(d).MainMenuScene.Sounds.getCurrentTileIndex());
	}

	@Test
	public void playOpensStandSelectionAndExpPointsUnlockTheStands() {
		// 2600 pays 500 for Paris, leaving 2100, then 2000 for New York, leaving the 100 asserted
		// below.
		Device.prefs().edit().putFloat("ExpPnt", 2600).commit();
		Device d = Device.launch();
		d.tap("play.png");
		assertSame(splash(d).ModeSelection, d.scene());
		assertTrue(Device.prefs().getBoolean("stand2", false));
		assertTrue(Device.prefs().getBoolean("stand3", false));
		assertEquals(3, Device.prefs().getInt("Stands", 0));
		assertEquals(100, Device.prefs().getFloat("ExpPnt", 0), 0.001);
	}

	/** The thresholds: 500 for Paris, then 2000 for New York, each spent from what is left. */
	@Test
	public void standUnlockThresholds() {
		Device.prefs().edit().putFloat("ExpPnt", 499).commit();
		Device d = Device.launch();
		float[][] cases = { // points before entering, then stands owned and points after
				{ 499, 1, 499 }, { 500, 2, 0 }, { 1999, 2, 1999 }, { 2000, 3, 0 } };
		// Each case re-enters stand selection, which is when the unlock runs. Back returns to the
		// main menu so the next tap replays it.
		for (float[] c : cases) {
			Device.prefs().edit().putFloat("ExpPnt", c[0]).commit();
			d.tap("play.png");
			assertEquals("from " + c[0], (int) c[1], Device.prefs().getInt("Stands", 1));
			assertEquals("from " + c[0], c[1] >= 2, Device.prefs().getBoolean("stand2", false));
			assertEquals("from " + c[0], c[1] >= 3, Device.prefs().getBoolean("stand3", false));
			assertEquals("from " + c[0], c[2], Device.prefs().getFloat("ExpPnt", -1), 0.001);
			d.back();
		}
		// with nothing owned, 2500 pays for Paris and leaves too little for New York
		Device.prefs().edit().clear().putFloat("ExpPnt", 2499).commit();
		d.tap("play.png");
		assertEquals(2, Device.prefs().getInt("Stands", 1));
		assertEquals(1999, Device.prefs().getFloat("ExpPnt", -1), 0.001);
	}

	@Test
	public void standSelectionStartsEachStandAndOpensTheStore() {
		Device d = Device.launch();
		d.tap("play.png");
		Class<?>[] games = { GamePlay.class, GamePlay2.class, GamePlay3.class };
		String[] stands = { "level1.png", "level2.png", "level3.png" };
		// Each stand image starts its own activity. Finishing it and running one second brings
		// back the stand-selection scene under SplashScreen.
		for (int i = 0; i < 3; i++) {
			d.tap(stands[i]);
			assertSame(stands[i], games[i], d.top().getClass());
			d.top().finish();
			d.run(1);
			assertSame(splash(d).ModeSelection, d.scene());
		}
		d.tap("shop.png");
		assertSame(splash(d).inAppScene, d.scene());
	}

	@Test
	public void statisticsShowsTheStoredTotals() {
		// Satisfaction is completed over completed plus missed: 30 of 40 is 75.0%. Ach 2 maps to
		// Stand Manager, and two stands owned give the 2000-point objective.
		Device.prefs().edit().putLong("Earnings", 1234).putInt("Experience", 7).putFloat("ExpPnt", 12345.5f).putInt("Loss", 1045)
				.putInt("OrdersCompleted", 30).putInt("OrdersMissed", 10).putInt("Ach", 2).putInt("Stands", 2)
				.putBoolean("stand2", true).commit();
		Device d = Device.launch();
		d.tap("statistics.png");
		Statictics st = splash(d).Stats;
		assertSame(st, d.scene());
		assertEquals("Total Earnings: 1234 $", Device.text(st.Earnings_Text));
		assertEquals("Experience: 7 Days", Device.text(st.Exp_Text));
		assertEquals("Experience Points: 12345.5", Device.text(st.Experience_Points));
		assertEquals("Total Loss: 1045$", Device.text(st.Loss_Text));
		assertEquals("Orders Completed: 30", Device.text(st.OrdersCompleted));
		assertEquals("Orders Missed: 10", Device.text(st.OrdersMissed));
		assertEquals("Rank: Stand Manager", Device.text(st.Rank));
		assertEquals("Stands Owned: 2", Device.text(st.StandsOwn));
		assertEquals("Customer Satisfaction: 75.0%", Device.text(st.Satifaction));
		assertTrue(Device.text(st.Objective), Device.text(st.Objective).startsWith("Get 2000 Experience Points"));
		d.tap("back.png");
		assertSame(splash(d).MainMenuScene, d.scene());
	}

	/** The setters add to the committed totals; satisfaction, rank and objective follow the stored values. */
	@Test
	public void statisticsRules() {
		// Two completed and no missed orders give 100%. Earnings, loss and points are the bases
		// the setters add to.
		Device.prefs().edit().putLong("Earnings", 1000).putInt("Loss", 5).putInt("OrdersCompleted", 2).putFloat("ExpPnt", 10)
				.commit();
		Device d = Device.launch();
		d.tap("statistics.png");
		Statictics st = splash(d).Stats;
		assertEquals("Customer Satisfaction: 100.0%", Device.text(st.Satifaction));
		// Each setter adds to the stored total: 1000+234=1234 earnings, 5+3=8 loss, 10+2.5=12.5
		// points. Orders become 3 completed and 1 missed, which is 75%.
		SplashScreen.setEarnings(234);
		SplashScreen.setLoss(3);
		SplashScreen.setExpPoint(2.5f);
		SplashScreen.setExperience(1);
		SplashScreen.setOrdersCompleted(1);
		SplashScreen.setOrdersMissed(1);
		SplashScreen.commitPref();
		// A short run lets the open scene reread the committed values.
		d.run(0.1);
		assertEquals("Total Earnings: 1234 $", Device.text(st.Earnings_Text));
		assertEquals("Total Loss: 8$", Device.text(st.Loss_Text));
		assertEquals("Experience Points: 12.5", Device.text(st.Experience_Points));
		assertEquals("Experience: 2 Days", Device.text(st.Exp_Text));
		assertEquals("Customer Satisfaction: 75.0%", Device.text(st.Satifaction)); // 3 of 4

		// With no orders at all, satisfaction shows 0.0% rather than dividing by zero.
		Device.prefs().edit().putInt("OrdersCompleted", 0).putInt("OrdersMissed", 0).commit();
		d.run(0.1);
		assertEquals("Customer Satisfaction: 0.0%", Device.text(st.Satifaction));

		// The rank text is chosen by the stored Ach value used as an index, 0 through 5.
		String[] ranks = { "none", "Bar Tender", "Stand Manager", "Deals Manager", "Multi Deal Manager", "Brand Manager" };
		for (int ach = 0; ach < ranks.length; ach++) {
			Device.prefs().edit().putInt("Ach", ach).commit();
			d.run(0.1);
			assertEquals("Rank: " + ranks[ach], Device.text(st.Rank));
		}

		String[] objectives = { "Get 500 Experience Points", "Get 2000 Experience Points", "Have you unlocked the beverages?",
				"Get more experience points" };
		for (int i = 0; i < objectives.length; i++) {
			// One stand asks for 500 points and two stands for 2000. Three stands ask about the
			// beverages until getBevragess is set, then ask for more points.
			Device.prefs().edit().putInt("Stands", Math.min(i + 1, 3)).putBoolean("getBevragess", i == 3).commit();
			// The objective is read after leaving and re-entering the scene, not after a run like
			// the values above.
			d.back();
			d.tap("statistics.png");
			assertTrue(Device.text(st.Objective), Device.text(st.Objective).startsWith(objectives[i]));
		}
	}

	@Test
	public void storeOffersReachTheStoreAndItsAnswerReachesTheObserver() {
		// Wraps the store's player to record each product asked while still answering as the
		// original does. The finally block puts it back because the field is static.
		BillingStore.Player unpaid = BillingStore.player;
		List<String> asked = new ArrayList<>();
		BillingStore.player = product -> {
			asked.add(product);
			return unpaid.pays(product);
		};
		try {
			Device d = Device.launch();
			d.tap("shop.png");
			assertSame(splash(d).inAppScene, d.scene());
			// offer.png and offer1.png both ask for the first product, hence offer1 twice in the
			// expected list.
			for (String offer : new String[] { "offer.png", "offer1.png", "offer2.png", "offer3.png" })
				d.tap(offer);
			String offer1 = d.top().getString(R.string.offer1), offer2 = d.top().getString(R.string.offer2),
					offer3 = d.top().getString(R.string.offer3);
			assertEquals(List.of(offer1, offer1, offer2, offer3), asked);
			List<String> answers = logs();
			for (String product : new String[] { offer1, offer2, offer3 })
				assertTrue(answers.toString(), answers.contains(product + ": RESULT_USER_CANCELED"));

			// The shop button also opens the store scene from stand selection and from the
			// statistics scene.
			d.back();
			d.tap("play.png");
			d.tap("shop.png");
			assertSame(splash(d).inAppScene, d.scene());
			d.back();
			d.tap("statistics.png");
			d.tap("shop.png");
			assertSame(splash(d).inAppScene, d.scene());
			d.tap("offer2.png");
			assertEquals(offer2, asked.get(asked.size() - 1));
		} finally {
			BillingStore.player = unpaid;
		}
	}

	@Test
	public void helpAchievementsAndCommentBook() {
		Device.prefs().edit().putInt("Excellent", 1).putInt("Good", 3).putInt("Average", 0).putInt("Poor", 2).commit();
		Device d = Device.launch();
		SplashScreen s = splash(d);
		d.tap("help.png");
		assertSame(s.helpScene, d.scene());
		d.back();
		d.tap("ach.png");
		assertSame(s.AchScene, d.scene());
		d.back();
		d.tap("commentbtn.png");
		CommentBook book = s.CommentScene;
		assertSame(book, d.scene());
		assertEquals("1 3 0 2", Device.text(book.Excellenttext) + " " + Device.text(book.GoodText) + " " + Device.text(book.Averagetext) + " "
				+ Device.text(book.PoorText));
		// Good has the highest count (3), so the overall smiley shows tile 1.
		assertEquals(1, book.OverAllS.getCurrentTileIndex());
		assertTrue(s.helpScene.bgT.isLoadedToHardware());
		// Leaving the help scene unloads its background texture from the hardware.
		s.helpScene.onExit(); // frees the help background
		assertFalse(s.helpScene.bgT.isLoadedToHardware());
	}

	/** The overall smiley is the most given rating; a tie goes to the better one. */
	@Test
	public void commentBookOverallSmiley() {
		Device d = Device.launch();
		// Tiles 0 to 3 are Excellent, Good, Average and Poor. For example, {2,2,1,1} ties
		// Excellent with Good and gives 0. {1,0,3,3} ties Average with Poor and gives 2. All zeros
		// give 0.
		int[][] cases = { // excellent, good, average, poor, then the smiley's tile
				{ 0, 0, 0, 0, 0 }, { 2, 2, 1, 1, 0 }, { 5, 1, 1, 6, 3 }, { 1, 0, 3, 3, 2 }, { 1, 0, 2, 4, 3 },
				{ 0, 2, 2, 1, 1 }, { 0, 2, 1, 4, 3 }, { 1, 2, 3, 0, 2 }, { 0, 1, 2, 3, 3 } };
		for (int[] c : cases) {
			Device.prefs().edit().putInt("Excellent", c[0]).putInt("Good", c[1]).putInt("Average", c[2]).putInt("Poor", c[3])
					.commit();
			d.tap("commentbtn.png");
			assertEquals(c[0] + " " + c[1] + " " + c[2] + " " + c[3], c[4],
					splash(d).CommentScene.OverAllS.getCurrentTileIndex());
			d.back();
		}
	}

	@Test
	public void moreAppsRateDialogAfterAGameAndItsButtons() {
		Device d = Device.launch();
		d.tap("moreapps.png");
		// More apps leaves the game with one VIEW intent to a market search. The rate dialog is
		// not up, because check_rate is still false.
		assertEquals(1, d.otherApps.size());
		assertEquals(Intent.ACTION_VIEW, d.otherApps.get(0).getAction());
		assertTrue(d.otherApps.get(0).getDataString().startsWith("market://search"));
		assertNull(d.area("likeit.png"));

		// a day in London, left through the pause menu
		d.tap("play.png");
		d.tap("level1.png");
		d.tap("pause.png");
		d.tap("dayend/menu.png");
		// Confirming Yes leaves the stand. The scene manager returns to the main menu and raises
		// the rate dialog with its three buttons.
		d.tap("yehbtn.png");
		assertSame(splash(d).MainMenuScene, d.scene());
		assertTrue(d.area("likeit.png") != null && d.area("problem.png") != null && d.area("close.png") != null);
		d.tap("play.png"); // the menu under the dialog takes no taps
		assertSame(splash(d).MainMenuScene, d.scene());
		// Back closes the dialog but keeps the menu, and the activity stays.
		d.back();
		assertNull(d.area("likeit.png"));
		assertSame(splash(d).MainMenuScene, d.scene());

		showRateDialog(d);
		d.tap("close.png");
		assertNull(d.area("likeit.png"));
		// Close sends nothing, so the only outgoing intent is still the market search.
		assertEquals(1, d.otherApps.size());

		showRateDialog(d);
		d.tap("likeit.png");
		assertNull(d.area("likeit.png"));
		assertEquals(Intent.ACTION_VIEW, d.otherApps.get(1).getAction());
		assertEquals("market://details?id=com.ralmero.dessertdashfree", d.otherApps.get(1).getDataString());

		showRateDialog(d);
		d.tap("problem.png");
		assertNull(d.area("likeit.png"));
		Intent mail = d.otherApps.get(2);
		// Problem opens an empty mailto SENDTO intent while the game itself stays on the main
		// menu.
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertTrue(d.top() instanceof SplashScreen);
		assertSame(splash(d).MainMenuScene, d.scene());

		// the menu's rate badge opens the same dialog; Close gives the badge back, pulsing
		d.tap("rateusmenu.png");
		// The badge is hidden while its dialog is up and shown again after Close.
		assertTrue(d.area("likeit.png") != null && d.area("rateusmenu.png") == null);
		d.tap("close.png");
		assertNull(d.area("likeit.png"));
		// A different size half a second later shows the badge is animating.
		float width = at(d, "rateusmenu.png")[2];
		d.run(0.5);
		assertTrue(at(d, "rateusmenu.png")[2] != width);
		d.tap("rateusmenu.png");
		d.tap("likeit.png");
		assertEquals("market://details?id=com.ralmero.dessertdashfree", d.otherApps.get(3).getDataString());
		d.tap("rateusmenu.png");
		d.tap("problem.png");
		assertEquals(Intent.ACTION_SENDTO, d.otherApps.get(4).getAction());
	}

	/** As a stand does when the player leaves it. */
	private static void showRateDialog(Device d) {
		// Sets the flag a stand sets when left, then returns to the menu through the scene
		// manager. One second lets the dialog appear.
		SplashScreen.check_rate = true;
		SplashScreen.ScnManager.setMainMenuScreen();
		d.run(1);
		assertTrue(d.area("likeit.png") != null);
	}

	@Test
	public void backReturnsEverySubSceneToTheMainMenuAndLeavesFromIt() {
		Device d = Device.launch();
		SplashScreen s = splash(d);
		// Every sub-scene button, each followed by Back, must land back on the main menu, not
		// leave the activity.
		for (String button : new String[] { "play.png", "statistics.png", "shop.png", "help.png", "ach.png",
				"commentbtn.png" }) {
			d.tap(button);
			assertTrue(button, d.scene() != s.MainMenuScene);
			d.back();
			assertSame(button, s.MainMenuScene, d.scene());
		}
		d.back();
		assertTrue(d.stack.isEmpty());
		assertEquals(2, Device.prefs().getInt("addnumber", 0));
	}

	@Test
	public void launchChecksBillingAndAddsTheShortcutOnceAGameWasPlayed() {
		// Clearing first ensures the "supported: true" line comes from this launch.
		ShadowLog.clear();
		Device d = Device.launch();
		assertNull(Device.dialog());
		assertTrue(logs().toString(), logs().contains("supported: true"));
		// Before any game has been played, the launch broadcasts no shortcut request.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
		SplashScreen.setisPlayedOnce();
		d.back();

		// After setisPlayedOnce, two more launches leave exactly one install-shortcut broadcast,
		// whose shortcut intent opens SplashScreen.
		for (int launch = 0; launch < 2; launch++) {
			d = Device.launch();
			List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
			assertEquals(1, sent.size());
			assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
			Intent opens = sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
			assertEquals(SplashScreen.class.getName(), opens.getComponent().getClassName());
			d.back();
		}
	}

	@Test
	public void launchShowsTheNotSupportedDialogWhenTheStoreCannotBill() {
		// Static, so the finally block restores true for later tests.
		BillingStore.supported = false;
		try {
			Device d = Device.launch();
			assertEquals("Purchases not supported", shadowOf(Device.dialog()).getTitle().toString());
			// Dismissing the "not supported" dialog still leaves the game usable on the main menu.
			d.press("OK");
			assertNull(Device.dialog());
			assertSame(splash(d).MainMenuScene, d.scene());
		} finally {
			BillingStore.supported = true;
		}
	}
}
