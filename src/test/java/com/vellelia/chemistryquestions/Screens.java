/*
 * Test helpers that reach every screen as a user does: each screen is built by Robolectric from
 * the Intent the previous one started, so a test's steps must follow the app's own order of
 * screens. text reads a view's shown text, answer and play pick options against the shipped
 * correct answers, and waitFor lets Parse's callbacks run on the main looper.
 */
package com.vellelia.chemistryquestions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.vellelia.Ultility.QuizQuestionObject;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

/**
 * Moves through the app as a user does: from the launcher, by clicks, into the screens they open.
 */
class Screens {

	/**
	 * Radio button ids indexed by option number minus one, so option 1 is radio0.
	 */
	static final int[] OPTIONS = { R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3 };

	static DashboardActivity dashboard() {
		return Robolectric.buildActivity(DashboardActivity.class).setup().get();
	}

	/** Clicks a row of a list the way a tap does. */
	static void clickRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// performItemClick calls the list's item listener directly, with a row view built from the
		// adapter.
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getAdapter().getItemId(position));
	}

	/** Opens the screen that the given one started last, after checking which one it is. */
	static <T extends Activity> T opened(Activity from, Class<T> expected) {
		// Robolectric removes the Intent it returns here, so each started screen can be opened
		// only once; with none started the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume until it is visible, so it
		// is ready for clicks.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static ChemistryObjectiveActivity quizSection() {
		DashboardActivity dashboard = dashboard();
		// Row 1 is the second dashboard row, the quiz section.
		clickRow(dashboard, R.id.dashboard_row, 1);
		return opened(dashboard, ChemistryObjectiveActivity.class);
	}

	static QuizPageActivity newQuiz(ChemistryObjectiveActivity quizSection) {
		quizSection.findViewById(R.id.start_new_quiz).performClick();
		return opened(quizSection, QuizPageActivity.class);
	}

	/** The shipped quiz, keyed by each question as the quiz page shows it. */
	static Map<String, QuizQuestionObject> shippedQuiz() {
		Map<String, QuizQuestionObject> shipped = new HashMap<String, QuizQuestionObject>();
		// The HTML questions are rendered to plain text so that the keys match what the page's
		// TextView shows.
		for (QuizQuestionObject question : TutorialBackend.getInstance().getRandomQuizQuestions()) {
			shipped.put(Html.fromHtml(question.getQuestion()).toString(), question);
		}
		return shipped;
	}

	static QuizQuestionObject shown(QuizPageActivity quiz) {
		// Gives null when the shown text matches no shipped question, and answer then fails on it.
		return shippedQuiz().get(text(quiz, R.id.mainquestioncontent));
	}

	/** Answers the question shown, rightly or wrongly, and returns the option number chosen. */
	static int answer(QuizPageActivity quiz, boolean right) {
		int correct = Integer.parseInt(shown(quiz).getCorrectanswer());
		// A wrong choice takes the next option round: correct 2 gives 3, and correct 4 gives 4 % 4
		// + 1 = 1, so it never equals the correct one.
		int choice = right ? correct : correct % 4 + 1;
		((RadioButton) quiz.findViewById(OPTIONS[choice - 1])).setChecked(true);
		quiz.findViewById(R.id.nextquiz).performClick();
		return choice;
	}

	/** Answers all six questions, question n rightly where rightAt says so, and opens the score. */
	static ScoreBaordActivity play(QuizPageActivity quiz, IntPredicate rightAt) {
		// Exactly six answers; the sixth moves the quiz on to the score board opened below.
		for (int n = 0; n < 6; n++) {
			answer(quiz, rightAt.test(n));
		}
		return opened(quiz, ScoreBaordActivity.class);
	}

	/** Runs the main looper, where Parse calls back, until the condition holds or 20 s pass. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 100 ms; when time runs out it returns without failing, leaving the
		// caller's own checks to report it.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
			// Idling the main looper runs the callbacks posted to it, such as Parse's, while the
			// test thread waits.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
