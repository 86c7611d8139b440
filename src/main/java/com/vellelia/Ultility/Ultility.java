/*
 * Static helpers shared by screens: reading an int extra from the launching intent, checking
 * connectivity, and storing or reading a string in the app's default shared preferences. None of
 * them keep state of their own.
 */
package com.vellelia.Ultility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class Ultility {
	
	
	
	/** This function gets the topic id that was passed to the current activity
	 * Basically, we get the topic id that was passed from the previous activity
	 * */
	public static int getId(Context context, String pointer){
		// The context must really be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) context;
		Intent myIntent = activity.getIntent();
		Bundle extras = myIntent.getExtras();
		int topicId = 0;
		if(extras != null){
			// Bundle.getInt returns 0 when the key is absent, so a missing extra and a missing
			// bundle both give 0.
			topicId = extras.getInt(pointer);
		}
		return topicId;
	}
	
	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which gives false here.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	
	public static void storeStringInSharedPreferences(Context ctx, String putKey, String username) {
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor savePreference = sharedpreferences.edit();
		savePreference.putString(putKey, username);
		// commit writes to storage synchronously before returning, so a read right after this call
		// sees the new value.
		savePreference.commit();
	}

	public static String returnStringinSharedPreference(
			Context ctx, final String key) {
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		// A key that was never stored comes back as the empty string, never null.
		String values = sharedpreferences.getString(key, "");
		if(values.equals("")){
			values = "";
		}	
		return values;
	}

}
