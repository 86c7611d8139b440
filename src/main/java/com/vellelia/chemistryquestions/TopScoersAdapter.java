/*
 * Turns a list of scores into rows of a leaderboard list. Each row shows the player's name, a rank
 * taken from the row's position, and the score followed by a percent sign. The adapter keeps the
 * list it was given and reads both items and count from it, so the list's order decides the ranks.
 */
package com.vellelia.chemistryquestions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.parse.ParseObject;

import java.util.List;

public class TopScoersAdapter extends ArrayAdapter<Score>{


	/**
	 * Kept alongside the copy passed to the superclass; getItem, getCount and getView all read
	 * this reference directly.
	 */
	private List<Score> objects;
	private LayoutInflater inflater;
	private Context mContext;


	public TopScoersAdapter(Context context, int resource, List<Score> topScores) {
		super(context, resource, topScores);
		this.mContext = context;
		objects = topScores;

	}

	@Override
	public Score getItem(int position) {
		return objects.get(position);
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater and the font are looked up again on every call. A recycled row view is
		// reused, and only a null one is inflated.
		inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null){
			convertView = inflater.inflate(R.layout.top_scorers_list, null);
		}

		System.out.println("The position in the area "+position);

		//setting the fonts
		TextView playerName = (TextView) convertView.findViewById(R.id.player_name);
		TextView playerRating = (TextView) convertView.findViewById(R.id.player_rating);
		TextView scorePercent = (TextView) convertView.findViewById(R.id.score_percent);

		Typeface custom_font = Typeface.createFromAsset(mContext.getApplicationContext().getAssets(), "fonts/Lato.ttf");
		playerName.setTypeface(custom_font, Typeface.BOLD);
		
		playerRating.setTypeface(custom_font, Typeface.BOLD);
	
		scorePercent.setTypeface(custom_font, Typeface.BOLD);

		//fill the row from the score object
		final ParseObject scoreObject = objects.get(position);
		// Ranks count from one, so position 0 shows as 1 and position 4 as 5.
		int positions = position + 1;

		playerName.setText(scoreObject.getString("name"));

		playerRating.setText(positions + "");

		scorePercent.setText(scoreObject.getInt("score") + "%");


		return convertView;
	}

}
