/*
 * Builds the dashboard list from three parallel arrays and opens the matching screen when a row is
 * tapped. An interstitial ad sits in front of some rows. The theory row shows the ad whenever one
 * is loaded. The quiz and more-apps rows show it only when the shared counter is a multiple of 3.
 * When the ad is shown, navigation waits until it is closed: the ad listener then opens the screen
 * recorded in buttonNumberClick. The counter, the ad and the pending choice are static, so they
 * carry over between instances of this activity.
 */
package com.vellelia.chemistryquestions;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends ActionBarActivity implements
		OnItemClickListener {
	ListView listView;
	List<DashboardObject> rowItems;

	/**
	 * Row i uses titles[i], descriptions[i] and images[i]. The loop runs over titles.length, so
	 * the other two arrays must be at least as long.
	 */
	public static final String titles[] = new String[] {
			"Chemistry Theory Questions", "Chemistry Quiz Questions",
			"Chemistry Dictionary", "Complete Chemistry App" };

	public static final String descriptions[] = new String[] {
			"Up to 100 chemistry theory questions and solutions to help you learn chemistry",
			"Chemistry objective / quiz questions that covers entire chemistry syllabus",
			"A complete chemistry reference dictionary and chemistry terms definition",
			"Download our complete chemistry app for chemistry tutorials and formulas" };

	public static final Integer images[] = { R.drawable.dashboardiconone,
			R.drawable.dashboardicontwo, R.drawable.dashboardiconfour,
			R.drawable.dashboardiconthree };

	/**
	 * The full-screen ad shown before opening some dashboard sections
	 */
	private static InterstitialAd interstitial;
	/**
	 * The ad unit id passed to every interstitial this screen creates.
	 */
	private static final String AD_WALL_ID = "ca-app-pub-0000000000000000/0000000000";

	private static AdRequest adRequestWall;

	
	/**
	 * Incremented in onCreate, in every onStart and after every row click. checkIfAdShouldShow
	 * tests it against a multiple of 3.
	 */
	private static int numClickToShowAd = 0;
	
	/**
	 * Remembers the tapped row (1 theory, 2 quiz, 3 more apps) so onAdClosed can open that screen
	 * after the ad.
	 */
	private static int buttonNumberClick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);

		SpannableString s = new SpannableString("Chemistry Dashboard");
		s.setSpan(new TypefaceSpan("Lato.ttf"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		
		
		//Increase user click on each button
		numClickToShowAd = numClickToShowAd+1;
		
		
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_WALL_ID);
		// Create ad request.
		adRequestWall = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequestWall);

		// Navigation happens only after the ad closes. A click that shows the ad starts no
		// activity by itself.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
				goToNextActivity();
			}
		});
		
		
		rowItems = new ArrayList<DashboardObject>();
		for (int i = 0; i < titles.length; i++) {
			DashboardObject item = new DashboardObject(images[i], titles[i],
					descriptions[i]);
			rowItems.add(item);
		}

		listView = (ListView) findViewById(R.id.dashboard_row);
		DashboardAdapter adapter = new DashboardAdapter(this,
				R.layout.dashboard_list, rowItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.dashboard, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

	
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		

		 
		 // For an ArrayAdapter the item id equals the row position, so ids 0 to 3 follow the order
		 // of the arrays.
		 if(id == 0){
			 buttonNumberClick = 1;
			 //Go to next activity and show ad
			 if(interstitial.isLoaded()){
				 interstitial.show();
			 } else{
				 Intent intent = new Intent(this, ChemistryTheoryPageActivity.class);
				 startActivity(intent);
			 }
		 } 
		 
		 if(id == 1){
			 buttonNumberClick = 2;
			 
			 if(checkIfAdShouldShow()){
				 if(interstitial.isLoaded()){
					 interstitial.show();
				 } else{
					 Intent intent = new Intent(this, ChemistryObjectiveActivity.class);
					startActivity(intent);
				 }
			 } else{
				 Intent intent = new Intent(this, ChemistryObjectiveActivity.class);
				 startActivity(intent);
			 }
			 
		 }
		 
		 // The dictionary row never shows the ad and leaves buttonNumberClick unchanged.
		 if(id == 2){
			 Intent intent = new Intent(this, DictionaryActivity.class);
				startActivity(intent);
		 }
		 
		 if(id == 3){
			 buttonNumberClick = 3;
			 
			 if(checkIfAdShouldShow()){
				 if(interstitial.isLoaded()){
					 interstitial.show();
				 } else{
				 	Intent intent = new Intent(this, MoreAppActivity.class);
				 	startActivity(intent);
				 }
			 } else{
				 Intent intent = new Intent(this, MoreAppActivity.class);
				 startActivity(intent);
			 }
		 }
		 
		 // Counted after the branches, so this click's increment affects only the next click's ad
		 // check.
		 numClickToShowAd = numClickToShowAd+1;
		

	}


	private void goToNextActivity(){
		 if(buttonNumberClick == 1){
			 Intent intent = new Intent(this, ChemistryTheoryPageActivity.class);
				startActivity(intent);
		 }
		 if(buttonNumberClick == 2){
			 Intent intent = new Intent(this, ChemistryObjectiveActivity.class);
				startActivity(intent);
		 }
		 if(buttonNumberClick == 3){
			 Intent intent = new Intent(this, MoreAppActivity.class);
				startActivity(intent);
		 }
	}
	
	public void displayInterstitial(){
		if(interstitial.isLoaded()){
	    	System.out.println("Wall advert has been created");
			interstitial.show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		numClickToShowAd = numClickToShowAd+1;
		// Requests a fresh ad each time the screen becomes visible, so one can be ready again
		// after a previous ad was shown.
		if(interstitial != null){
			interstitial.loadAd(adRequestWall);
		}
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	@Override
	public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }

	private boolean checkIfAdShouldShow(){
		// A counter of 6 shows the ad and a counter of 7 does not.
		if(numClickToShowAd%3 == 0){
			return true;
		}
		return false;
	}
}
