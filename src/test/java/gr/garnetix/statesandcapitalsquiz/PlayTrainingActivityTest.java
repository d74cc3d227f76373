/*
 * Checks the untimed training play screen in State - Capital mode: every state is asked, the
 * labels count answered and right questions, and the right-answer count goes to the game-over
 * screen. A second test checks that recreation keeps the question and both counts.
 */
package gr.garnetix.statesandcapitalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayTrainingActivityTest extends GameTest {

	@Test
	public void trainingAsksAllFiftyStatesAndCountsTheRightAnswers() throws Exception {
		PlayTrainingActivity game = start(PlayTrainingActivity.class, R.id.TrainingButton).get();
		int right = 0;
		for (int i = 1; i <= Countries.totalNum; i++) {
			assertNotNull(((ImageView) game.findViewById(R.id.questionImage)).getDrawable());
			// Every tenth answer is wrong, so 5 of the 50 miss and the final score is 45.
			boolean isRight = i % 10 != 0;
			answer(game, isRight);
			if (isRight) right++;
			assertEquals(right + " correct", text(game, R.id.points));
			// The score label counts questions answered, while the points label counts the right
			// ones.
			assertEquals(i + "/50", text(game, R.id.score));
			awaitNextQuestion(game);
		}
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		assertEquals(45, over.getIntExtra("score", -1));
	}

	@Test
	public void aRotationKeepsTheQuestionAndCounts() throws Exception {
		ActivityController<PlayTrainingActivity> controller = start(PlayTrainingActivity.class, R.id.TrainingButton);
		answer(controller.get(), true);
		awaitNextQuestion(controller.get());
		String question = text(controller.get(), R.id.question);
		controller.recreate();
		assertEquals(question, text(controller.get(), R.id.question));
		assertEquals("1/50", text(controller.get(), R.id.score));
		// Only the number before the first space is read from the points label.
		assertEquals(1, Integer.parseInt(text(controller.get(), R.id.points).split(" ")[0]));
	}
}
