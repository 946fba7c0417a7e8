package com.ralmero.dessertdashfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Started by the rate dialog's problem button. It hands the player to their mail app, with the
 * address left for the player and a subject naming the game, then closes.
 */
public class Feedback extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
		startActivity(mail);
		finish();
	}
}
