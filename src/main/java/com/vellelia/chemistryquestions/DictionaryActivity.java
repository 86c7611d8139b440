/*
 * Fills a list with the terms that TutorialBackend returns, through DicAdapter, and on a tap
 * starts DictionaryMeaningActivity with a 1-based term id under the DICTIONARYID extra.
 */
package com.vellelia.chemistryquestions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

/**
 * Lists the dictionary terms; a click opens the meaning of that term.
 */
public class DictionaryActivity extends ActionBarActivity implements OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dictionary);

		// The backend's shared instance is initialised with this activity before its terms are
		// read on the next lines.
		TutorialBackend.getInstance().init(this);
		ListView dictionaryList = (ListView) findViewById(R.id.dictionary_list);
		dictionaryList.setAdapter(new DicAdapter(this, R.layout.formula_list,
				TutorialBackend.getInstance().getAllDictinaryTerms()));
		dictionaryList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The dictionary's _id runs 1, 2, 3... in the order the terms are listed.
		Intent intent = new Intent(this, DictionaryMeaningActivity.class);
		// The list position is 0-based, so the second row, position 1, sends id 2, which
		// DictionaryTest expects to open the term Base.
		intent.putExtra("DICTIONARYID", position + 1);
		startActivity(intent);
	}
}
