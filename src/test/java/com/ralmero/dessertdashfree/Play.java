package com.ralmero.dessertdashfree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (mvn -q test -Dtest=Play -Dtaps="..."): launches the game as a player would,
 * prints the screen, then gives each tap of -Dtaps and prints the screen after it. It asserts
 * nothing; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		Device device = Device.launch();
		System.out.print(device.screen());
		for (String token : System.getProperty("taps", "").trim().split("\\s+")) {
			if (token.isEmpty())
				continue;
			System.out.println("> " + token);
			device.input(token);
			System.out.print(device.screen());
		}
	}
}
