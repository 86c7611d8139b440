/*
 * Runs the score upload and the top-scorer list against a real Parse server, driving the screens
 * through Screens and reading the server with ParseQuery. Uploads and queries answer
 * asynchronously, so every step waits: submit for a new toast, scoreOnServer by polling the
 * server, topScorers for the list's adapter. The first test checks the username rules, one upload,
 * the refusal of a second, the kept read-only username and the offline message; the second uploads
 * two scores and checks that the list ranks them highest first.
 */
package com.vellelia.chemistryquestions;

import static com.vellelia.chemistryquestions.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Needs the local Parse Server that parse-server/start.sh starts, with a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineScoresTest {

	/** Submits and returns the toast it answers with, waiting for an upload's outcome. */
	private String submit(SubmitResultOnlineActivity screen, String username) throws InterruptedException {
		((EditText) screen.findViewById(R.id.enter_your_username)).setText(username);
		// Waiting on the toast count rather than its text tells a new toast from an earlier one,
		// even when both carry the same message.
		int shown = ShadowToast.shownToastCount();
		screen.findViewById(R.id.submit_quiz_result).performClick();
		Screens.waitFor(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits until the server holds the named score, and returns it. */
	private int scoreOnServer(String name) throws Exception {
		ParseQuery<ParseObject> query = ParseQuery.getQuery("PhysicsScore").whereEqualTo("name", name);
		// One hundred tries 100 ms apart give the server at least 10 s to show the saved row
		// before the test fails with OBJECT_NOT_FOUND.
		for (int i = 0; i < 100; i++) {
			List<ParseObject> found = query.find();
			if (!found.isEmpty()) {
				// Only the first match is read; each test uploads a given name once, and the
				// database starts empty.
				return found.get(0).getInt("score");
			}
			Thread.sleep(100);
		}
		throw new ParseException(ParseException.OBJECT_NOT_FOUND, name + " was not uploaded");
	}

	/** Opens the top scorers from the quiz section and waits for their list. */
	private ListView topScorers(ChemistryObjectiveActivity quizSection) throws InterruptedException {
		quizSection.findViewById(R.id.open_top_scorers).performClick();
		ListView list = (ListView) Screens.opened(quizSection, QuizTopScorersActivity.class)
				.findViewById(R.id.top_scorers);
		// Waits up to 20 s for an adapter to be set, which the test takes as the scores having
		// arrived; if none is set, the caller fails on a null adapter.
		Screens.waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void finishedQuizSubmitsItsPercentageOnceUnderAKeptUsername() throws Exception {
		ChemistryObjectiveActivity quizSection = Screens.quizSection();
		// n < 3 answers questions 0, 1 and 2 rightly out of six, so the score is 3 / 6 = 50%, the
		// value then checked on the server.
		ScoreBaordActivity scoreBoard = Screens.play(Screens.newQuiz(quizSection), n -> n < 3);
		scoreBoard.findViewById(R.id.start_quiz).performClick();
		SubmitResultOnlineActivity submission = Screens.opened(scoreBoard, SubmitResultOnlineActivity.class);

		assertEquals("Username Field must be filled", submit(submission, ""));
		// Three characters are below the allowed range of 4 to 6; the next name has six, the top
		// of that range.
		assertEquals("Username must contain between 4 - 6 characters", submit(submission, "abc"));
		assertEquals("Your new score was successfully uploaded", submit(submission, "zainab"));
		assertEquals(50, scoreOnServer("zainab"));
		// The same finished quiz may upload only once, so a second submit from this screen is
		// refused.
		assertEquals("Double score submission is not allowed. Try the quiz again to submit a fresh score",
				submit(submission, "zainab"));

		// A screen rebuilt from the same Intent must show the kept username and, having no key
		// listener, must not let it be edited.
		submission = Robolectric.buildActivity(SubmitResultOnlineActivity.class, submission.getIntent()).setup().get();
		EditText username = (EditText) submission.findViewById(R.id.enter_your_username);
		assertEquals("zainab", username.getText().toString());
		assertNull(username.getKeyListener());
		ConnectivityManager network = (ConnectivityManager) submission.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the screen must report the missing connection rather than try to
		// upload.
		shadowOf(network).setActiveNetworkInfo(null);
		assertEquals("No available internet connection. Please check your internet connection",
				submit(submission, "zainab"));

		// This button must lead back to the quiz section screen.
		submission.findViewById(R.id.open_new_quiz).performClick();
		Screens.opened(submission, ChemistryObjectiveActivity.class);
	}

	@Test
	public void topScorersListTheHighestScoresFirst() throws Exception {
		ChemistryObjectiveActivity quizSection = Screens.quizSection();
		// The list is opened before and after the uploads; only the second opening is checked.
		topScorers(quizSection);

		// The lower score is uploaded first, so a list kept in upload order would fail the ranking
		// check below.
		for (String[] player : new String[][] { { "bello", "70" }, { "amina", "90" } }) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitResultOnlineActivity.class);
			// TOTALSCORE carries the score straight to the submit screen, so no quiz has to be
			// played; these numbers come back as the percentages shown.
			intent.putExtra("TOTALSCORE", Integer.parseInt(player[1]));
			// Another player, on another phone, with no username kept yet.
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
			submit(Robolectric.buildActivity(SubmitResultOnlineActivity.class, intent).setup().get(), player[0]);
			assertEquals(Integer.parseInt(player[1]), scoreOnServer(player[0]));
		}

		ListView list = topScorers(quizSection);
		// The items must be Score objects, the subclass annotated for PhysicsScore, not plain
		// ParseObjects.
		assertEquals(Score.class, list.getAdapter().getItem(0).getClass());
		// Each row shows rank, name and score with a percent sign; a score of 50 left by the other
		// test would rank below these two and is not checked.
		String[][] expected = { { "1", "amina", "90%" }, { "2", "bello", "70%" } };
		for (int i = 0; i < expected.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(expected[i][0], text(row, R.id.player_rating));
			assertEquals(expected[i][1], text(row, R.id.player_name));
			assertEquals(expected[i][2], text(row, R.id.score_percent));
		}
	}
}
