/*
 * Shows the answers held in BridgeClass's shared cache through ResultAdapter, one result_list row
 * each; this screen only reads that cache and never changes it.
 */
package com.vellelia.chemistryquestions;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.SparseArray;
import android.widget.ListView;

import com.vellelia.Ultility.BridgeClass;
import com.vellelia.Ultility.UserAnswerClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the answers of the last quiz, in question order, as the quiz left them in BridgeClass.
 */
public class QuizResultActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_result);

		SparseArray<UserAnswerClass> answers = BridgeClass.instance().cache;
		List<UserAnswerClass> rows = new ArrayList<UserAnswerClass>();
		// SparseArray keeps its keys sorted in ascending order, so valueAt walks the answers by
		// key, whatever order they were stored in.
		for (int i = 0; i < answers.size(); i++) {
			rows.add(answers.valueAt(i));
		}

		ListView resultList = (ListView) findViewById(R.id.quiz_result_list);
		resultList.setAdapter(new ResultAdapter(this, R.layout.result_list, rows));
	}
}
