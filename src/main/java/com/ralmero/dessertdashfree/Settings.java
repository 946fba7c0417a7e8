/*
 * Holds static game settings, unlock values and service identifiers that other classes read
 * directly.
 */
package com.ralmero.dessertdashfree;

public class Settings {
	/**
	 * The store buttons check this before playing their click sound.
	 */
	public static boolean sounds = true;
	public static boolean music = true;
	public static String PCID = "YOUR_PCID";
	public static final String inMobiID = "YOUR_INMOBI_ID";

	public static final String PHtag = "cupcake_serving";
	public static final String PHToken = "YOUR_PLAYHAVEN_TOKEN";
	public static final String PHSecret = "YOUR_PLAYHAVEN_SECRET";
	public static int TopingUnlockValue = 200;
	public static int IceCreamUnlockValue = 200;
	public static int bevrageUnlockValue = 300;
	protected static boolean showAudioAdd = true;

}
