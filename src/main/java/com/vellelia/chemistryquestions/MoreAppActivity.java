/*
 * Has no layout: onCreate starts a view Intent for the complete_app_url string and finishes at
 * once, so going back skips this screen.
 */
package com.vellelia.chemistryquestions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Sends the user to the complete chemistry app in the app store, then closes.
 */
public class MoreAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.complete_app_url))));
		finish();
	}
}
