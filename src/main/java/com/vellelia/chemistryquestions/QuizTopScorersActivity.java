package com.vellelia.chemistryquestions;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.FindCallback;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

/**
 * Lists up to five Score records from Parse with the highest "score" values, highest first.
 */
public class QuizTopScorersActivity extends ActionBarActivity {
	private ListView topScorers ;
	
	  private AdView gView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_top_scorers);
		 SpannableString s = new SpannableString("Top Quiz Scorers");
		    s.setSpan(new TypefaceSpan("Lato.ttf"), 0, s.length(),
		            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		    // Update the action bar title with the TypefaceSpan instance
		    ActionBar actionBar = getSupportActionBar();
		    actionBar.setTitle(s);
		
		System.out.println("Yes");
        topScorers = (ListView)findViewById(R.id.top_scorers);

      	// Parse must be initialised before the ParseQuery below is built, and it builds Score
      	// objects from the results only once the subclass is registered.
      	ParseObject.registerSubclass(Score.class);
      	Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY"); 

		 	ParseQuery<Score> query = ParseQuery.getQuery(Score.class);
		    query.orderByDescending("score");
		 	query.setLimit(5);
		     // Parse delivers done on the main thread, so the adapter can be set on the ListView
		     // directly.
		     query.findInBackground(new FindCallback<Score>() {

		      @Override
		      public void done(List<Score> topScores, ParseException e) {
		         // On error topScores is not used; the list stays empty and only a log line is
		         // written.
		         if (e == null) {
		           Log.d("score", "" + topScores.size());			         	        	
		        	 // The adapter gets the application context rather than this activity.
		        	 topScorers.setAdapter(new TopScoersAdapter(getApplicationContext(), R.layout.top_scorers_list, topScores));
		        	  		        	
		         } else {
		           Log.d("Seminar Object ", "Error: " + e.getMessage());
		         }
		        }
		     }); 
		    
		    // The ad request is sent without waiting for the query to finish.
		    gView = (AdView)findViewById(R.id.adgview);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    gView.loadAd(adRequest);

      	
      	 
      	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.quiz_top_scorers, menu);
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
	
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	  @Override
	  public void onDestroy() {
		if (gView != null)
			gView.destroy();

		
		super.onDestroy();
	  }
	
	

}
