/*
 * Runs a four-option multiple-choice quiz over a random question list from TutorialBackend.
 * questioncounts is the zero-based index into quizList and the key in allScores, and quizcount is
 * the one-based number shown to the user. Next records the chosen option under the current index
 * and advances. After the last question it counts matching answers, puts allScores into
 * BridgeClass.instance().cache and starts ScoreBaordActivity with the count as "SCOREVALUE".
 * Previous moves both counters back, stopping at the first question. Answering a question again
 * replaces its entry, because SparseArray.put overwrites an existing key.
 */
package com.vellelia.chemistryquestions;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vellelia.Ultility.BridgeClass;
import com.vellelia.Ultility.QuizQuestionObject;
import com.vellelia.Ultility.UserAnswerClass;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class QuizPageActivity extends ActionBarActivity {

	private TextView questionNumbering;
	private ArrayList<QuizQuestionObject> quizList;
	/**
	 * The question currently on screen, and the object that Next grades and records.
	 */
	private QuizQuestionObject quizObjectWrapper;
	/**
	 * One-based label, kept equal to questioncounts + 1.
	 */
	private int quizcount;
	private int quizTotalCount;
	private Button sumbitButton;
	private Button previousButton;
	private TextView mainQuestion;
	private ImageView imageQuestion;
	private RadioGroup radioGroup;
	private RadioButton firstRadioButton;
	private RadioButton secondRadioButton;
	private RadioButton thirdRadioButton;
	private RadioButton fourthRadioButton;
	/**
	 * Answers keyed by zero-based question index, later handed to the score screen through
	 * BridgeClass.
	 */
	private SparseArray<UserAnswerClass> allScores;
	private int questioncounts;
  private AdView gView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_page);

		// Portrait only.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		 SpannableString s = new SpannableString("Chemistry Objective Quiz");
		    s.setSpan(new TypefaceSpan("Lato.ttf"), 0, s.length(),
		            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		    // Update the action bar title with the TypefaceSpan instance
		    ActionBar actionBar = getSupportActionBar();
		    actionBar.setTitle(s);
		    
		// Starts on the first question: label 1, index 0, no answers.
		quizcount =1;
		questioncounts=0;
		allScores = new SparseArray<UserAnswerClass>();
		// The backend must be initialised before it is asked for quiz questions.
		TutorialBackend.getInstance().init(this);
		quizList =  TutorialBackend.getInstance().getRandomQuizQuestions();
		quizTotalCount = quizList.size();
		System.out.println("The size of the question " + quizList.size());
		if(quizList !=null){
			quizObjectWrapper = quizList.get(questioncounts);	
			// Must run before showQuestions, which writes to the views it looks up.
			initializedComponents();
			
			showQuestions();
			
         
		}
		
		sumbitButton = (Button) findViewById(R.id.nextquiz);
		previousButton = (Button) findViewById(R.id.previousquiz);
		previousButton.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				
				// Both counters step back and are clamped, so pressing Previous on the first
				// question leaves it at question 1, index 0. From question 3 (index 2) it shows
				// question 2 (index 1).
				questioncounts--;
				quizcount -= 1;
				if(quizcount < 1 ){
					quizcount =1;
					
				}
				if(questioncounts < 0){
					questioncounts =0;
					
				}
				
				if(allScores == null){
					allScores.remove(questioncounts);
				}
				
			    previousQuizQuestion();
				
			}

		

		});
		

		sumbitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getCheckedRadioButtonId is -1 when nothing is checked, and getSelectedAnswer
				// then gives 0.
				int radioSelected = radioGroup.getCheckedRadioButtonId();
				int answerchoosen = getSelectedAnswer(radioSelected);
				String correctAnswer = quizObjectWrapper.getCorrectanswer();
				// The stored correct answer is a one-based option number in text form, such as
				// "3". parseInt throws if it is not numeric.
				int realAnswer = Integer.parseInt(correctAnswer);
				

				// With nothing selected only a toast appears, and no answer is recorded.
				if (radioGroup.getCheckedRadioButtonId() == -1) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"You must select an answer", Toast.LENGTH_LONG);
					toast.show();

				} else {
				   // all questions answered: show the score board again
				   if(questioncounts >= quizTotalCount){
					   String mScores = getTotalUserScore(allScores);
			    	     System.out.println("Total Scoe : "+mScores);
			    	    
			    	     BridgeClass.instance().cache = allScores;
			    	     
			    	    	 Intent intent = new Intent(QuizPageActivity.this,
										ScoreBaordActivity.class);
								 intent.putExtra("SCOREVALUE", mScores);
								 startActivity(intent);
									    	     }else if(questioncounts <= quizTotalCount){
					   
					    	  // Both option numbers are turned into the option texts that the
					    	  // results list shows.
					    	  String userTextAnswer = getUserAnswerInText(answerchoosen);
					    	   String correctTextAnswer = getUserAnswerInText(realAnswer);
							   // The flag is 1 for a match and 0 otherwise.
							   if (answerchoosen == realAnswer) {
									 addNewAnswer(answerchoosen,
											realAnswer,1, userTextAnswer, correctTextAnswer);
								} else {
									addNewAnswer(answerchoosen, realAnswer,0, userTextAnswer, correctTextAnswer);
								}
								
					
								
								// Advances to the next question, or opens the score board after
								// the last one.
								displayMoreQuestions();}
				
			
			}
      
		}
	});
		
		gView = (AdView)findViewById(R.id.adgview);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    gView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.quiz_page, menu);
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

	public String[] convertStringToArray(String mstring) {
		String[] marray = mstring.split(",");
		return marray;
	}

	/**
	 * Maps radio0 to radio3 to option numbers 1 to 4. Any other id, including -1, gives 0.
	 */
	private int getSelectedAnswer(int radioSelected) {
		int answerSelected = 0;
		if (radioSelected == R.id.radio0) {
			answerSelected = 1;
		}
		if (radioSelected == R.id.radio1) {
			answerSelected = 2;
		}
		if (radioSelected == R.id.radio2) {
			answerSelected = 3;
		}
		if (radioSelected == R.id.radio3) {
			answerSelected = 4;
		}
		return answerSelected;

	}

	/**
	 * Advances both counters. With 10 questions, answering index 9 makes questioncounts 10, which
	 * is at least 10, so the score board opens. The counters stay at 10, so a later Next press
	 * lands in the first branch of the click handler.
	 */
	private void displayMoreQuestions() {
		quizcount+=1;
		questioncounts++;
		System.out.println("Value of the quiz number " + quizcount);
		
		if (questioncounts >= quizTotalCount) {
		   String muScores = getTotalUserScore(allScores);
    	     System.out.println("Total Scoe : "+muScores);
    	      BridgeClass.instance().cache = allScores;
    
    	    	 Intent intent = new Intent(QuizPageActivity.this,
							ScoreBaordActivity.class);
					  intent.putExtra("SCOREVALUE", muScores);
					 startActivity(intent);
						    	     
		}else{
		quizObjectWrapper = quizList.get(questioncounts);

		
		showQuestions();
		}
	
		

	}

	/**
	 * Stores the answer under the current index and replaces any earlier answer to the same
	 * question.
	 */
	private void addNewAnswer(int answerchoosen, int realAnswer,
			int isAnswer) {
		UserAnswerClass userAnswer = new UserAnswerClass(
				quizObjectWrapper.getQuestion(),
				answerchoosen, realAnswer, isAnswer);
		allScores.put(questioncounts, userAnswer);

	}
	
	/**
	 * Like the overload above, but also keeps the chosen and correct option texts for the results
	 * list.
	 */
	private void addNewAnswer(int answerchoosen, int realAnswer,
			int isAnswer,String answerInString,String realAnswerInString) {
		UserAnswerClass userAnswer = new UserAnswerClass(
				quizObjectWrapper.getQuestion(),
				answerchoosen, realAnswer, isAnswer,answerInString,realAnswerInString);
		allScores.put(questioncounts, userAnswer);

	}

	/**
	 * Shows quizObjectWrapper, so that field must already point at the wanted question. Possible
	 * answers are split on commas and the first four parts fill the buttons. There must be at
	 * least four parts, and an option's own text must not contain a comma.
	 */
	private void showQuestions() {
		questionNumbering.setText("Question "+quizcount+" of "+quizTotalCount);
		mainQuestion.setText(Html.fromHtml(quizObjectWrapper.getQuestion()));
		
		
		System.out.println("Show image link " + quizObjectWrapper.getImage());
		String imageName = quizObjectWrapper.getImage();
		// Cleared first so a question without an image does not keep the previous one.
		imageQuestion.setImageDrawable(null);
		if(imageName !=null){
			loadImageQuestion(imageName);

		}
		

		String[] answerOptions = convertStringToArray(quizObjectWrapper
				.getPossibleanswers());
        // Clears the selection. Going back with Previous does not restore the option chosen
        // before.
        radioGroup.clearCheck();
		firstRadioButton.setText(Html.fromHtml(answerOptions[0]));
		secondRadioButton.setText(Html.fromHtml(answerOptions[1]));
		thirdRadioButton.setText(Html.fromHtml(answerOptions[2]));
		fourthRadioButton.setText(Html.fromHtml(answerOptions[3]));
		


	}
	

	/**
	 * The caller has already moved questioncounts, so this only reloads that question and redraws.
	 */
	private void previousQuizQuestion() {
		System.out.println("Value of the quiz number " + quizcount);
		System.out.println("Value of the question number " + questioncounts);
		System.out.println("array size " + " " + quizTotalCount);
		
		quizObjectWrapper = quizList.get(questioncounts);
		

        
      showQuestions();
		
		

	}

	protected void makeButtonVisible() {
		
		questionNumbering.setVisibility(View.VISIBLE);
		imageQuestion.setVisibility(View.VISIBLE);
		firstRadioButton.setVisibility(View.VISIBLE);
		secondRadioButton.setVisibility(View.VISIBLE);
		thirdRadioButton.setVisibility(View.VISIBLE);
		fourthRadioButton.setVisibility(View.VISIBLE);
		sumbitButton.setVisibility(View.VISIBLE);
		previousButton.setVisibility(View.VISIBLE);

	}

	/**
	 * GONE, unlike INVISIBLE, also frees the space these views take in the layout.
	 */
	protected void hideComponents() {
		imageQuestion.setVisibility(View.GONE);
		questionNumbering.setVisibility(View.GONE);
		firstRadioButton.setVisibility(View.GONE);
		secondRadioButton.setVisibility(View.GONE);
		thirdRadioButton.setVisibility(View.GONE);
		fourthRadioButton.setVisibility(View.GONE);
		sumbitButton.setVisibility(View.GONE);
		previousButton.setVisibility(View.GONE);

	}

	// INITIALIZED COMPONENTS OF THE QUESTIONS
	

	private void initializedComponents() {
		// Looks up and styles the question views and the four option buttons. showQuestions needs
		// these fields set before its first call.
		Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/Lato.ttf");

		questionNumbering = (TextView) findViewById(R.id.questionnumbering);
		mainQuestion = (TextView) findViewById(R.id.mainquestioncontent);
		
		questionNumbering.setTypeface(custom_font, Typeface.BOLD);
		mainQuestion.setTypeface(custom_font);
		

		imageQuestion = (ImageView) findViewById(R.id.question_with_image);


		// Initializing the radio group
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		firstRadioButton = (RadioButton) findViewById(R.id.radio0);
		secondRadioButton = (RadioButton) findViewById(R.id.radio1);
		thirdRadioButton = (RadioButton) findViewById(R.id.radio2);
		fourthRadioButton = (RadioButton) findViewById(R.id.radio3);
	}

	/**
	 * Image names are asset paths. An empty name is skipped and an IOException is ignored, so the
	 * image view stays empty.
	 */
	private void loadImageQuestion(String imageName) {
		if (!imageName.equals("")) {
			try {
				// get input stream
				InputStream ims = getAssets().open(imageName);
				// load image as Drawable
				Drawable d = Drawable.createFromStream(ims, null);
				ims.close();
				// set image to ImageView
				imageQuestion.setImageDrawable(d);
			} catch (IOException ex) {

			}
		}
	}

	/**
	 * Reads entries by key 0 to size-1, so it relies on answers being stored at consecutive
	 * indices from 0. That holds because Next records each index in turn and Previous only
	 * revisits earlier ones. It compares option numbers rather than the stored flag. With {0: 2 vs
	 * 2, 1: 1 vs 3} it returns "1".
	 */
	private String getTotalUserScore(SparseArray<UserAnswerClass> allScores){
	int mTotalScore =0;
		for(int i=0;i< allScores.size();i++){
			UserAnswerClass userAnswer = allScores.get(i);
			
			if(userAnswer.getUserAnswer() == userAnswer.getCorrectAnswer()){
				mTotalScore++;
			}
			}
		
		
		return String.valueOf(mTotalScore);
	}
	
	/**
	 * Turns a one-based option number into that option's text for the current question. With
	 * options "Na,K,Li,Cs", 2 gives "K", and -1 gives "".
	 */
	private  String getUserAnswerInText(int userAnswerId){
		if(userAnswerId == -1)
			return "";
		QuizQuestionObject currentQuestion = quizList.get(questioncounts);
		String allOptions = currentQuestion.getPossibleanswers();
		String[] arraysOfOptions = convertStringToArray(allOptions);
		return arraysOfOptions[userAnswerId-1];
		 
		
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
