/*
 * Builds one result_list row per recorded answer. The row shows the question numbered from
 * position + 1, the chosen and the correct option texts, and a tick or a cross. The adapter keeps
 * its own reference to the list, and getItem and getCount read that reference.
 */
package com.vellelia.chemistryquestions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelia.Ultility.UserAnswerClass;

import java.util.List;

public class ResultAdapter extends ArrayAdapter<UserAnswerClass> {
	private List<UserAnswerClass> objects;
	private Context mContext;
	private LayoutInflater inflater;

	public ResultAdapter(Context context, int resource,
			List<UserAnswerClass> objects) {
		super(context, resource, objects);
		this.mContext = context;
		this.objects = objects;
	}

	/**
	 * Reads the list passed to the constructor, so changes made to that list show up here.
	 */
	@Override
	public UserAnswerClass getItem(int position) {
		return objects.get(position);
	}

	@Override
	public int getCount() {
		return objects.size();
	}
	@SuppressLint("InflateParams") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = convertView;
		// A recycled row is reused as is, and a new one is inflated only when none is passed in.
		if (row == null) {
			row = inflater.inflate(R.layout.result_list, null);
		}
		System.out.println("The position in the area " + position);

		// These views are looked up on every call, because no holder is kept in the row's tag.
		TextView quizQuestion = (TextView) row.findViewById(R.id.myquestion);
		TextView yourAnswer = (TextView) row.findViewById(R.id.youranswer);
		TextView correctAnswer = (TextView) row
				.findViewById(R.id.correctanswer);
		ImageView markSign = (ImageView) row.findViewById(R.id.imagesign);
		
		// The font is loaded from assets each time a row is bound.
		Typeface custom_font = Typeface.createFromAsset(mContext.getApplicationContext().getAssets(),  "fonts/Lato.ttf");

		quizQuestion.setTypeface(custom_font, Typeface.BOLD);
		yourAnswer.setTypeface(custom_font);
		correctAnswer.setTypeface(custom_font);
		

		UserAnswerClass userAnswer = objects.get(position);

		// Position 0 is shown as "Question 1: …".
		quizQuestion.setText("Question " + (position + 1) + ": " + userAnswer.getQuestion());	
		yourAnswer.setText("Your Answer: "+ userAnswer.getAnswerChoosenInString());
		correctAnswer.setText("Correct Answer: " + userAnswer.getAnswerInString());
		// Compares the option numbers, not their texts, to choose the tick or the cross.
		if (userAnswer.getUserAnswer() == userAnswer.getCorrectAnswer()) {
			markSign.setImageResource(R.drawable.tick);
        } else {
        	markSign.setImageResource(R.drawable.cross);
        	  
        }
		
		
		return row;

	}

}
