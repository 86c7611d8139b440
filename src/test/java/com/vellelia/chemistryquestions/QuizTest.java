/*
 * Drives the quiz through Screens: a fresh quiz of six questions, answered rightly or wrongly
 * against the shipped correct answers, then the score board and the answer review. The quiz
 * section and a first quiz are built in field initialisers, and JUnit makes a new instance for
 * each test, so every test starts its own quiz. Questions are found by their shown text, so no
 * test relies on the order in which the page asks them.
 */
package com.vellelia.chemistryquestions;

import static com.vellelia.chemistryquestions.Screens.OPTIONS;
import static com.vellelia.chemistryquestions.Screens.answer;
import static com.vellelia.chemistryquestions.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.vellelia.Ultility.QuizQuestionObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private final ChemistryObjectiveActivity quizSection = Screens.quizSection();
	private QuizPageActivity quiz = Screens.newQuiz(quizSection);

	@Test
	public void quizSectionStartsAQuizAndOpensTheTopScorers() {
		assertEquals("Question 1 of 6", text(quiz, R.id.questionnumbering));
		quizSection.findViewById(R.id.open_top_scorers).performClick();
		assertEquals(QuizTopScorersActivity.class.getName(),
				shadowOf(quizSection).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void quizAsksEachQuestionWithItsOptionsAndPictureAndGoesBack() {
		String first = text(quiz, R.id.mainquestioncontent);
		quiz.findViewById(R.id.nextquiz).performClick();
		// Next with no option selected must show this toast and stay on question 1.
		assertEquals("You must select an answer", ShadowToast.getTextOfLatestToast());
		assertEquals("Question 1 of 6", text(quiz, R.id.questionnumbering));

		// Answering question 1 moves to question 2, and previous must return to the same question
		// text.
		answer(quiz, true);
		assertEquals("Question 2 of 6", text(quiz, R.id.questionnumbering));
		quiz.findViewById(R.id.previousquiz).performClick();
		assertEquals("Question 1 of 6", text(quiz, R.id.questionnumbering));
		assertEquals(first, text(quiz, R.id.mainquestioncontent));

		// Each round checks question n, answers it, goes back to it once to check its picture
		// again, then answers it again to reach question n + 1.
		for (int n = 1; n <= 6; n++) {
			QuizQuestionObject question = Screens.shown(quiz);
			assertEquals("Question " + n + " of 6", text(quiz, R.id.questionnumbering));
			// The options are one comma-separated string whose first four parts, with their HTML
			// rendered to text, must fill the four radio buttons.
			String[] options = question.getPossibleanswers().split(",");
			for (int i = 0; i < 4; i++) {
				assertEquals(Html.fromHtml(options[i]).toString(), text(quiz, OPTIONS[i]));
			}
			assertShowsItsPicture(quiz);
			// Rightness only alternates here, questions 2, 4 and 6 right; the score is not checked
			// in this test.
			answer(quiz, n % 2 == 0);
			if (n < 6) {
				// Back from the next question: each picture, or none, replaces the one shown before.
				quiz.findViewById(R.id.previousquiz).performClick();
				assertShowsItsPicture(quiz);
				// Answering again moves on to question n + 1, where the next round starts; after
				// question 6 it opens the score board.
				answer(quiz, n % 2 == 0);
			}
		}
		Screens.opened(quiz, ScoreBaordActivity.class);
	}

	private static void assertShowsItsPicture(QuizPageActivity quiz) {
		String image = Screens.shown(quiz).getImage();
		ImageView view = (ImageView) quiz.findViewById(R.id.question_with_image);
		// A non-empty image name must show a drawable, and a null or empty one must leave the view
		// empty.
		assertEquals(image != null && !image.isEmpty(), view.getDrawable() != null);
	}

	@Test
	public void scoreBoardShowsThePercentageOfTheQuestionsAsked() {
		// Six right answers give 100%, and none give 0%.
		assertEquals("100%", text(Screens.play(quiz, n -> true), R.id.real_score));
		quiz = Screens.newQuiz(quizSection);
		assertEquals("0%", text(Screens.play(quiz, n -> false), R.id.real_score));
		quiz = Screens.newQuiz(quizSection);
		// n < 4 answers four of six rightly; 4 / 6 is 66.7, shown as 66%, so the percentage is
		// rounded down.
		ScoreBaordActivity scoreBoard = Screens.play(quiz, n -> n < 4);
		assertEquals("66%", text(scoreBoard, R.id.real_score));

		scoreBoard.findViewById(R.id.quiz_result).performClick();
		Screens.opened(scoreBoard, QuizResultActivity.class);
		// Back from the score board must finish it and start the quiz section rather than return
		// to the quiz page.
		scoreBoard.onBackPressed();
		assertTrue(scoreBoard.isFinishing());
		Screens.opened(scoreBoard, ChemistryObjectiveActivity.class);
	}

	@Test
	public void answerReviewShowsEachAnswerBesideTheCorrectOne() {
		Map<String, QuizQuestionObject> shipped = Screens.shippedQuiz();
		String[] questions = new String[6];
		int[] chosen = new int[6];
		for (int n = 0; n < 6; n++) {
			questions[n] = text(quiz, R.id.mainquestioncontent);
			// Even n answers questions 1, 3 and 5 rightly; the returned option number is kept for
			// checking the review rows.
			chosen[n] = answer(quiz, n % 2 == 0);
		}
		ScoreBaordActivity scoreBoard = Screens.opened(quiz, ScoreBaordActivity.class);
		scoreBoard.findViewById(R.id.quiz_result).performClick();
		QuizResultActivity review = Screens.opened(scoreBoard, QuizResultActivity.class);

		ListView rows = (ListView) review.findViewById(R.id.quiz_result_list);
		assertEquals(6, rows.getAdapter().getCount());
		for (int n = 0; n < 6; n++) {
			View row = rows.getAdapter().getView(n, null, rows);
			QuizQuestionObject question = shipped.get(questions[n]);
			String[] options = question.getPossibleanswers().split(",");
			int correct = Integer.parseInt(question.getCorrectanswer());
			assertEquals("Question " + (n + 1) + ": " + question.getQuestion(), text(row, R.id.myquestion));
			// Option numbers start at 1, hence the minus one when indexing the split options.
			assertEquals("Your Answer: " + options[chosen[n] - 1], text(row, R.id.youranswer));
			assertEquals("Correct Answer: " + options[correct - 1], text(row, R.id.correctanswer));
			ImageView mark = (ImageView) row.findViewById(R.id.imagesign);
			// The rightly answered rows, n even, must carry the tick and the others the cross.
			assertEquals(n % 2 == 0 ? R.drawable.tick : R.drawable.cross,
					shadowOf(mark.getDrawable()).getCreatedFromResId());
		}
	}
}
