/*
 * Shows one dictionary entry whose id is read with Ultility.getId under the key "DICTIONARYID".
 * TutorialBackend is initialised with this activity and then asked for the matching
 * DictionaryObject. The word appears as a bold h4 heading and the meaning with its first letter
 * capitalised, both in Ebrima. The activity also loads a banner ad, reports start and stop to
 * EasyTracker, and destroys the ad view in onDestroy.
 */
package com.vellelia.chemistryquestions;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vellelia.Ultility.Ultility;

import java.util.Locale;

public class DictionaryMeaningActivity extends ActionBarActivity {
	
	
	  private AdView gView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dictionary_meaning);
		setTitle("Dictionary Definitions");

		TextView dTitle = (TextView) findViewById(R.id.dheading);
		TextView dContent = (TextView) findViewById(R.id.dcontent);
		

		int dictionaryId = Ultility.getId(this,"DICTIONARYID");
		// init must run before getDictionaryById on the shared backend instance.
		TutorialBackend.getInstance().init(this);
		DictionaryObject dictionaryObject = TutorialBackend.getInstance().getDictionaryById(dictionaryId);
		
		Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/ebrima.ttf");
		
		dTitle.setTypeface(custom_font,Typeface.BOLD);
		dContent.setTypeface(custom_font);
		
		// The h4 block leaves trailing line breaks in the converted text, and trimming them keeps
		// blank space from appearing under the title.
		dTitle.setText(trimTrailingWhitespace(Html.fromHtml("<h4>"+dictionaryObject.getWord().toString()+"</h4>")));
		dContent.setText(capitalizeFirstLetter(dictionaryObject.getMeaning().toString()));
		
		gView = (AdView)findViewById(R.id.adgview);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    gView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.dictionary_meaning, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Walks back from the end past whitespace and keeps the prefix. For "abc \n" (length 5) i goes
	 * 4, 3, then stops at 2 ('c'), giving "abc". A null source returns "", and all-whitespace
	 * input leaves i at -1, giving an empty sequence.
	 */
	public static CharSequence trimTrailingWhitespace(CharSequence source) {
	    if(source == null)
	        return "";
	    int i = source.length();
	    // loop back to the first non-whitespace character
	    while(--i >= 0 && Character.isWhitespace(source.charAt(i))) {
	    }
	    return source.subSequence(0, i+1);
	}
	
	@SuppressLint("DefaultLocale")
	public String capitalizeFirstLetter(String original){
		  if(original.length() == 0)
		    return original;
		  return original.substring(0, 1).toUpperCase(Locale.ENGLISH) + original.substring(1);
		}
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so EasyTracker sees when this screen is visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	  @Override
	  public void onDestroy() {
		// Releases the ad view before the activity goes away.
		if (gView != null)
			gView.destroy();

		
		super.onDestroy();
	  }

}
