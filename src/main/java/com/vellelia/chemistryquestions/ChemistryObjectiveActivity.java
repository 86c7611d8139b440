/*
 * Shows the quiz section's layout and wires its two buttons: one starts QuizPageActivity for a new
 * quiz, the other starts QuizTopScorersActivity. Neither Intent carries extras and the activity
 * keeps no state, so every click opens a new screen of that kind.
 */
package com.vellelia.chemistryquestions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * The main section of the quiz: starts a new quiz or opens the top scorers.
 */
public class ChemistryObjectiveActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chemistry_objective);

		// These lookups must come after setContentView; before it they find nothing, and the
		// listener calls below would then throw.
		Button startNewQuiz = (Button) findViewById(R.id.start_new_quiz);
		Button openTopScorers = (Button) findViewById(R.id.open_top_scorers);

		startNewQuiz.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ChemistryObjectiveActivity.this, QuizPageActivity.class));
			}
		});

		openTopScorers.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ChemistryObjectiveActivity.this, QuizTopScorersActivity.class));
			}
		});
	}
}
