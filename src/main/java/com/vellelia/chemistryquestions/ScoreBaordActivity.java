package com.vellelia.chemistryquestions;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.vellelia.Ultility.BridgeClass;

public class ScoreBaordActivity extends ActionBarActivity {

	private String score;
	private int percentageScore;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_score_baord);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		score = getScoreFromIntent();
		
		// SCOREVALUE must hold a decimal integer string; parseInt throws on anything else,
		// including the empty string returned when the intent has no extras.
		if((Integer.parseInt(score) * 100) == 0){
			percentageScore = 0;
		}else{
			// Integer division against the number of questions asked truncates, so 2 correct out
			// of 3 gives 66, not 67.
			percentageScore = (Integer.parseInt(score) * 100) / BridgeClass.instance().cache.size();
		}

		TextView percentageScoreText = (TextView) findViewById(R.id.real_score);
		percentageScoreText.setText(percentageScore + "%");

		Button quizResultDetails = (Button) findViewById(R.id.quiz_result);
		Button startNewQuiz = (Button) findViewById(R.id.start_quiz);

		//start the quiz result details
		quizResultDetails.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent setIntent = new Intent(ScoreBaordActivity.this, QuizResultActivity.class);
				ScoreBaordActivity.this.startActivity(setIntent);				
			}
		});
		
		//start a new quiz and submit result online
		startNewQuiz.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent setIntent = new Intent(ScoreBaordActivity.this,SubmitResultOnlineActivity.class);
				// The next screen reads this int under the same "TOTALSCORE" key, so it receives
				// the percentage rather than the raw score.
				setIntent.putExtra("TOTALSCORE", percentageScore);
				ScoreBaordActivity.this.startActivity(setIntent);
			}
		});

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.score_baord, menu);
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
	 * Returns the raw score as text, or the empty string when the intent carries no extras.
	 */
	private String getScoreFromIntent() {
		String myScoreInQuiz = "";
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if(extras!=null){
			myScoreInQuiz = extras.getString("SCOREVALUE");
		}
		return myScoreInQuiz;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The default back handling finishes this screen first, then the main quiz screen is
		// opened as a new activity.
		Intent setIntent = new Intent(ScoreBaordActivity.this, ChemistryObjectiveActivity.class);
		ScoreBaordActivity.this.startActivity(setIntent);				
	}

}
