/* Stand-in for the analytics SDK: only the call the game makes. It sends nothing anywhere. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
		Log.d("FlurryAgent", "session started");
	}
}
