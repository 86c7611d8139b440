package com.vellelia.chemistryquestions;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;
import com.vellelia.Ultility.Ultility;

/**
 * Lets the user upload the percentage score once per visit under a 4 to 6 character username,
 * which is kept locally after the first valid entry.
 */
public class SubmitResultOnlineActivity extends ActionBarActivity {

	private EditText urUsername;
	private String enteredName;
	private int countButtonClick;
	private AdView gView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_result_online);
		//setting fonts for the action bar
		SpannableString s = new SpannableString("Submit Quiz Result");
		s.setSpan(new TypefaceSpan("Lato.ttf"), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Update the action bar title with the TypefaceSpan instance
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

		// Starts at 1 and rises only after an upload is started, so any value above 1 means this
		// screen already sent a score. It resets only when the activity is created again.
		countButtonClick = 1;

		//initialize Parse
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");

		urUsername = (EditText) findViewById(R.id.enter_your_username);
		//set the default font for the edittext
		Typeface custom_font = Typeface.createFromAsset(getAssets(),"fonts/Lato.ttf");
		
		urUsername.setTypeface(custom_font);

		// Once a username is stored, it is filled in and key input is removed, so later scores are
		// always sent under the same name.
		if(isUsernameSaved()){
			String savedUsername = Ultility.returnStringinSharedPreference(SubmitResultOnlineActivity.this, "USERNAME");
			urUsername.setText(savedUsername);
			urUsername.setKeyListener(null);
		}

		Button startNewQuiz = (Button) findViewById(R.id.open_new_quiz);
		Button submitResultOnline = (Button) findViewById(R.id.submit_quiz_result);



		//go to the main section to render a new quiz
		startNewQuiz.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent setIntent = new Intent(SubmitResultOnlineActivity.this, ChemistryObjectiveActivity.class);
				SubmitResultOnlineActivity.this.startActivity(setIntent);				
			}
		});


		// submit the user score
		submitResultOnline.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {

				//check if the button is clicked twice
				if(countButtonClick > 1){
					Toast.makeText(getApplicationContext(), "Double score submission is not allowed. Try the quiz again to submit a fresh score",
							Toast.LENGTH_LONG).show();
				}else{

					enteredName = urUsername.getText().toString();

					if(enteredName.equals("")){
						Toast.makeText(getApplicationContext(), "Username Field must be filled", Toast.LENGTH_LONG).show();
					}
					else if(enteredName.length() >= 4 && enteredName.length() <= 6){

						//make sure the username is stored locally
						if(isUsernameSaved() == false){
							Ultility.storeStringInSharedPreferences(getApplicationContext(), "USERNAME", enteredName);
						}
						//check if the user is connected to the internet then upload
						if(Ultility.isNetworkAvailable(getApplicationContext())){	
							//upload the users score
							int mScore = getScore();
							// The "name" and "score" keys must match what the top scorers list
							// reads back.
							ParseObject scoreObject = ParseObject.create("PhysicsScore");
							scoreObject.put("name", enteredName);
							scoreObject.put("score", mScore);
							// The save runs in the background: the click counter blocks a second
							// submit meanwhile, and a failed save lifts the block again.
							scoreObject.saveInBackground(new SaveCallback() {
								@Override
								public void done(ParseException e) {
									if (e == null) {
										Toast.makeText(getApplicationContext(), "Your new score was successfully uploaded", Toast.LENGTH_LONG).show();
									} else {
										countButtonClick = 1;
										Toast.makeText(getApplicationContext(), "Your score could not be uploaded. Please try again", Toast.LENGTH_LONG).show();
									}
								}
							});
							countButtonClick++;
						}else{
							Toast.makeText(getApplicationContext(), "No available internet connection. Please check your internet connection",
									Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(getApplicationContext(), "Username must contain between 4 - 6 characters", Toast.LENGTH_LONG).show();
					}
				}
			}
		});

		//load the google ads
		gView = (AdView) findViewById(R.id.adgview);
		AdRequest adRequest = new AdRequest.Builder().build();
		gView.loadAd(adRequest);
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.submit_result_online, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns the percentage passed under "TOTALSCORE", or 0 when the intent has no extras or the
	 * key is absent.
	 */
	protected int getScore() {

		int myScoreInQuiz = 0;
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if(extras!=null){
			myScoreInQuiz = extras.getInt("TOTALSCORE");
		}
		return myScoreInQuiz;
	}

	//check the the username of the person is stored locally
	private boolean isUsernameSaved(){
		//check if the username has already been stored at the first place
		String userName = Ultility.returnStringinSharedPreference(SubmitResultOnlineActivity.this, "USERNAME");
		// Any stored value other than the empty string counts as a saved username.
		return !userName.equals("");
	}

	@Override
	public void onStart() {
		super.onStart();

		// For the main activity, make sure to call EasyTracker.activityStart()
		// on each activity.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		// For all activities after the main activity (as specified in your manifest),
		// make sure to call EasyTracker.activityStop() on each activity
		EasyTracker.getInstance(this).activityStop(this);
	}
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (gView != null) {
			// The ad view is released before the activity's own teardown.
			gView.destroy();
		}
		super.onDestroy();
	}

}
