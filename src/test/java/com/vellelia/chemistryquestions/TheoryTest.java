/*
 * Opens the theory questions from the dashboard's first row and checks the numbering, dates,
 * inline images, the solution and read-more dialogs, and that previous and next stop at the first
 * and fourth question. Small helpers click a button by id, collect the ImageSpans in the question
 * text, and open read-more and return its dialog's message.
 */
package com.vellelia.chemistryquestions;

import static com.vellelia.chemistryquestions.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TheoryTest {

	/**
	 * Set by the test before any helper runs, since the helpers all read it.
	 */
	private ChemistryTheoryPageActivity theory;

	@Test
	public void theoryQuestionsWalkTheListWithSolutionsAndFurtherInformation() {
		DashboardActivity dashboard = Screens.dashboard();
		Screens.clickRow(dashboard, R.id.dashboard_row, 0);
		theory = Screens.opened(dashboard, ChemistryTheoryPageActivity.class);

		assertEquals("Question 1 of 4", text(theory, R.id.question_number));
		assertEquals("12 May 2014", text(theory, R.id.adopted_date));
		// One ImageSpan means the question's HTML held one image, and its drawable must have been
		// loaded.
		assertEquals(1, images().length);
		assertNotNull(images()[0].getDrawable());
		// Previous on the first question must leave it in place.
		click(R.id.previous_biology_question);
		assertEquals("Question 1 of 4", text(theory, R.id.question_number));

		click(R.id.question_solution);
		WebView solution = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// The solution is HTML loaded into a WebView inside the dialog, so its markup is searched
		// rather than shown text.
		assertTrue(shadowOf(solution).getLastLoadDataWithBaseURL().data.contains("<h4>Hydrogen bonding</h4>"));
		assertEquals("Hydrogen bonds form between a hydrogen atom bonded to N, O or F and a lone pair on"
				+ " another N, O or F atom. They also explain why ice floats on water.", readMore());

		click(R.id.next_biology_question);
		assertEquals("Question 2 of 4", text(theory, R.id.question_number));
		assertEquals("3 June 2015", text(theory, R.id.adopted_date));
		assertEquals(0, images().length);
		// A question with no extra text must show this fixed message instead.
		assertEquals("No further information has been added", readMore());

		// Four clicks from question 2 would overshoot, so the numbering must stop at question 4 of
		// 4.
		for (int i = 0; i < 4; i++) {
			click(R.id.next_biology_question);
		}
		assertEquals("Question 4 of 4", text(theory, R.id.question_number));
		assertEquals("25 April 2017", text(theory, R.id.adopted_date));
		// Five clicks back from question 4 overshoot as well and must stop at question 1.
		for (int i = 0; i < 5; i++) {
			click(R.id.previous_biology_question);
		}
		assertEquals("Question 1 of 4", text(theory, R.id.question_number));
	}

	private void click(int buttonId) {
		theory.findViewById(buttonId).performClick();
	}

	private ImageSpan[] images() {
		Spanned content = (Spanned) ((TextView) theory.findViewById(R.id.question_content)).getText();
		return content.getSpans(0, content.length(), ImageSpan.class);
	}

	private String readMore() {
		click(R.id.read_more);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return shadowOf(dialog).getMessage().toString();
	}
}
