/*
 * Steps through the theory questions that TutorialBackend loads, one at a time. The index
 * questionNum, the current question eachQuestion and its image name solutionPath are shared by
 * every handler. The previous and next buttons move the index, then refresh those three and redraw
 * the question text with its image. "Read More" shows the question's extra text as HTML in a
 * dialog. "Solution" wraps the solution in an HTML page with inline CSS, sets a width on its
 * images and shows it in a WebView dialog.
 */
package com.vellelia.chemistryquestions;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ChemistryTheoryPageActivity extends ActionBarActivity {
	private ArrayList<QuestionObject> allTheoryQuestion;
	private QuestionObject eachQuestion;
	/**
	 * Index into allTheoryQuestion; the button handlers keep it between 0 and size minus 1.
	 */
	private int questionNum;
	
	private TextView questionNumber, questionContent, adoptedDate;
	private Button nextQuestion, previousQuestion, readMore, questionSolution;
	/**
	 * The image getter reads this field instead of the img source, so it must be updated before
	 * contentWIthImage runs.
	 */
	private String solutionPath;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chemistry_theory_page);

		SpannableString s = new SpannableString("Chemistry Theory Questions");
		s.setSpan(new TypefaceSpan("Lato.ttf"), 0, s.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(s);

        questionNum = 0;
        // init must run before allQuestions is read from the backend.
        TutorialBackend.getInstance().init(this);
        allTheoryQuestion = TutorialBackend.getInstance()
                .allQuestions();

		// get(0) needs the list to hold at least one question, or this throws.
		eachQuestion = allTheoryQuestion.get(questionNum);

		questionNumber = (TextView) findViewById(R.id.question_number);
		questionContent = (TextView) findViewById(R.id.question_content);
		adoptedDate = (TextView) findViewById(R.id.adopted_date);
		solutionPath = eachQuestion.getImage();
		System.out.println("The solution path is "+solutionPath);

		// The index is zero-based, so the label adds 1: index 0 reads "Question 1 of N".
		questionNumber.setText("Question " + (questionNum + 1) + " of " + allTheoryQuestion.size());
		questionContent.setText(contentWIthImage(eachQuestion.getQuestion()));

		adoptedDate.setText(eachQuestion.getAdoptedDate());

		readMore = (Button) findViewById(R.id.read_more);
		questionSolution = (Button) findViewById(R.id.question_solution);
		previousQuestion = (Button) findViewById(R.id.previous_biology_question);
		nextQuestion = (Button) findViewById(R.id.next_biology_question);
		

		
		readMore.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(ChemistryTheoryPageActivity.this, R.style.full_screen_dialog));
				alert.setTitle("Read More");
				// Html.fromHtml turns the read-more markup into styled text for the plain dialog
				// message.
				alert.setMessage(Html.fromHtml(eachQuestion.getReadmore()));
				alert.setNegativeButton("Close", null);
				alert.show();
			}
		});
		questionSolution.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The page is built first and the image widths are set afterwards; the replacement
				// only touches img tags, so the CSS header is not changed.
				String solutionToQuestion = convertStringToHTML(eachQuestion.getSolution().toString());
				int screenWidth = getDeviceWith();
				solutionToQuestion = doStringReplacement(solutionToQuestion, screenWidth);
				System.out.println("The content is as shown "+ solutionToQuestion);

				AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(ChemistryTheoryPageActivity.this, R.style.full_screen_dialog));
				alert.setTitle("Solution to Question");
				// A WebView is used so the solution's HTML, CSS and asset font are rendered, with
				// zoom enabled for wide content.
				final WebView wv = new WebView(getApplicationContext());
				wv.getSettings().setBuiltInZoomControls(true);
				wv.setVerticalScrollBarEnabled(false);
				wv.setHorizontalScrollBarEnabled(false);
				wv.loadDataWithBaseURL(null, solutionToQuestion, "text/html", "utf-8", null);
				alert.setView(wv);

				alert.setNegativeButton("Close", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
				alert.show();
			}
		});
		
		previousQuestion.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				 // Decrement and then clamp, so pressing previous on the first question stays at
				 // index 0.
				 questionNum = questionNum - 1;
				if(questionNum <= 0){
					questionNum = 0;
				} 
				
				eachQuestion = allTheoryQuestion.get(questionNum);
				solutionPath = eachQuestion.getImage();
				questionNumber.setText("Question " + (questionNum + 1)+" of " + allTheoryQuestion.size());
				questionContent.setText(contentWIthImage(eachQuestion.getQuestion()));

				adoptedDate.setText(eachQuestion.getAdoptedDate());
			}
		});


		nextQuestion.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The index is held at 50 before the increment and then clamped to the last index.
				// With 20 questions and index 19, it becomes 20 and is set back to 19.
				if(questionNum >= 50){
					questionNum = 50;
				} 
				
				questionNum = questionNum+1;
				// stay on the last question once the end of the list is reached
				if(questionNum >= allTheoryQuestion.size()){
					questionNum = allTheoryQuestion.size() - 1;
				}
		
				eachQuestion = allTheoryQuestion.get(questionNum);
				// solutionPath is refreshed before contentWIthImage, because the image getter
				// reads it during that call.
				solutionPath = eachQuestion.getImage();

				
				questionNumber.setText("Question " + (questionNum + 1)+" of " + allTheoryQuestion.size());
				questionContent.setText(contentWIthImage(eachQuestion.getQuestion()));

				adoptedDate.setText(eachQuestion.getAdoptedDate());
			}
		});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.chemistry_theory_page, menu);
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

	//Loads the current question's image from the assets, scaled to the screen width
	Html.ImageGetter solutionImageGetter = new Html.ImageGetter() {
        // The source argument is ignored. The image always comes from solutionPath, or from
        // noimage.png when that is null.
        @Override
        public Drawable getDrawable(String source) {
            Drawable d = null;
            String realImageName = null;
            if(solutionPath == null){
            	realImageName = "noimage.png";
            } else{
            	realImageName = solutionPath;
            }

            try {
                // If the asset cannot be opened, the IOException is caught and d stays null, so no
                // image is drawn.
                InputStream imageStream = getApplicationContext().getAssets().open(realImageName);
                d = Drawable.createFromStream(imageStream, null);
                imageStream.close();
                // The image is decoded a second time as a Bitmap only to read its pixel size for
                // the bounds below.
                Bitmap imageBitmap = getBitmapFromAsset(realImageName);
                int[] dimen = returnScaledDrawable(imageBitmap);
                d.setBounds(0, 0, dimen[0], dimen[1]);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return d;
        }
    };


	/**
	 * Appends an img tag only when solutionPath is non-empty. Html.fromHtml then asks
	 * solutionImageGetter for a drawable for each img it finds.
	 */
	private Spanned contentWIthImage(String mainContent) {
		System.out.println("Image path to display:" + solutionPath);
		String contents = mainContent;
		if (solutionPath != null && !solutionPath.equals("")) {
			contents = mainContent
					+ "<p><img src='file:///android_asset/'" + solutionPath + "alt='math' /></p>";
		}

		Spanned htmlstr = Html.fromHtml(contents, solutionImageGetter, null);
		return htmlstr;
	}



	/**
	 * Returns null when the asset cannot be opened or decoded.
	 */
	private Bitmap getBitmapFromAsset(String strName){
	AssetManager assetManager = getAssets();

	InputStream istr = null;
	Bitmap bitmap = null;
	try {
		istr = assetManager.open(strName);
		bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
	} catch (IOException e) {
		e.printStackTrace();
	}

	return bitmap;
}
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
private int[] returnScaledDrawable(Bitmap mDrawableBitmap){
		int bWidth = mDrawableBitmap.getWidth();
		int bHeight = mDrawableBitmap.getHeight();

		double imageAspectRation = (double)bWidth/(double)bHeight;

		Display display = getWindowManager().getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int scaledWidth = width-20;
		int scaledHeight = (int)(scaledWidth/imageAspectRation);
		int[] dimension = new int[]{scaledWidth,scaledHeight};
		return dimension;
	}
	
	/**
	 * This function, converts the string to HTML, giving it html
	 * header <html> and ,with style applies
	 * and </html> footer
	 * 
	 * */
	private String convertStringToHTML(String bodyContent) {
		//CSS inline to make font to work
		String css = "<style>"
				+ "@font-face {font-family: 'ebrima'; "
				+ "src: url('file:///android_asset/fonts/ebrima.TTF'); }"
				+ "body{font-family: ebrima, Tahoma, 'Arial Black'; "
				+ "font-size: 14px; word-wrap: normal; }"
				+ "p{line-height:22px; padding-bottom:10px; } "
				+ "h3, h4{ font-family: ebrima, Tahoma, 'Arial Black'; "
				+ "color:#2c3e4c; padding-bottom:3px; border-bottom: 1px solid #444343; "
				+ "font-weight:650; }"
				+ ".erb-image-wrapper{"
				+ "\tmax-width:100%; height:auto; position: relative; display:block; margin:0 auto; }"
				+ ".erb-image-wrapper img{"
				+ "max-width:100% !important; height:auto; display:block; }"
				+ " </style>";
		// Puts the CSS in the head and the given content in the body, forming one page for
		// loadDataWithBaseURL.
		String docType = "<HTML> <head>" + css + "</head> <body>" + bodyContent
				+ "</body> <HTML>";
		return docType;
	}

	/**
	 * This function, does string replacement
	 * then sets the given width on every image
	 * */
	private String doStringReplacement(String content, int width) {
		// Every "<img" gets the width inserted. With width 320, "<img src='a.png'>" becomes "<img
		// width=320 src='a.png'>".
		String newContent = content.replace("<img", "<img width="+width);
		return newContent;
	}
	

	
	/**
	 * Starts from the display metrics' heightPixels. Values above 500 become 370, values of 480 or
	 * less become 330, and values from 481 to 500 stay as they are; then 50 is subtracted. For
	 * example, 800 gives 320 and 490 gives 440.
	 */
	private int getDeviceWith(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.heightPixels;
		if(width > 500){
			width = 370;
		} 
		if(width <= 480){
			width = 330;
		} 
		System.out.println("screen width " + width);
		return width-50;
	}

	@Override
	public void onStart() {
	    super.onStart();
	    // activityStart here and activityStop in onStop form a pair, so analytics sees when the
	    // screen is visible.
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	@Override
	public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }


	@Override
	public void onDestroy(){
		super.onDestroy();

	}
}
