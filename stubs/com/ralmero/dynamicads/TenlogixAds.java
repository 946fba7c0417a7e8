/* Stand-in for the ad network SDK: only the static members the game calls. It shows no ad and
 * sends nothing; the exit ad finishes the activity it is given, as the Back key relies on. */
package com.ralmero.dynamicads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TenlogixAds {

	public static final int ScreenOrientation_LandScape = 0;

	private static Context context;

	public static void enableAds(boolean a, boolean b, boolean c, boolean d, boolean e, boolean f, boolean g,
			boolean h) {
	}

	public static void initTenlogixAds(Context appContext, String appName, boolean test, int orientation) {
		context = appContext;
	}

	/** No ad is shown; the container and the close button stay as they are. */
	public static void onCreate(Activity activity, FrameLayout container, String placement, ImageView closeButton) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void dismissAll() {
	}

	/** No ad is shown. The game calls this from its update code too. */
	public static void getInterestitial(String placement, Activity activity) {
	}

	/** No ad is shown; the activity is finished, which is how Back on the main menu leaves the game. */
	public static void getExitAd(String placement, Activity activity) {
		activity.finish();
	}

	/** No rating is ever recorded. */
	public static boolean isAppRatedByUser() {
		return false;
	}

	public static boolean isInternetOn() {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
