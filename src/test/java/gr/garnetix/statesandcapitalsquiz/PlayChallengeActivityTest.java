/*
 * Checks the timed challenge play screen in State - Capital mode: scoring, the streak bonus,
 * answer colours and sound, the countdown, what survives recreation, and the hand-off to game
 * over. Answers are picked by looking up the question in Countries. Each test waits for the next
 * question before it answers again. Time passes only when the main looper is idled for a set
 * duration.
 */
package gr.garnetix.statesandcapitalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayChallengeActivityTest extends GameTest {

	@Test
	public void aChallengeScoresRightAnswersUntilTheClockRunsOut() throws Exception {
		PlayChallengeActivity game = start(PlayChallengeActivity.class, R.id.ChallengeButton).get();
		assertNotNull(((ImageView) game.findViewById(R.id.questionImage)).getDrawable());
		// The clock reads 0:59 straight after setup, before any looper time has passed.
		assertEquals("0:59", text(game, R.id.time));
		String question = text(game, R.id.question);
		Button right = answer(game, true);
		// A first right answer is worth 100, with no streak bonus yet.
		assertEquals("100 pts", text(game, R.id.score));
		assertEquals("+100!", text(game, R.id.points));
		assertEquals(color(game.getDrawable(R.drawable.btn_correct)), color(right.getBackground()));
		assertEquals(sound(R.raw.correct), played.get(0).getDataSource());
		awaitNextQuestion(game);
		assertNotEquals(question, text(game, R.id.question));

		TextView time = game.findViewById(R.id.time);
		// 49 seconds take the clock from 0:59 to 0:10, which is not yet red. One more second gives
		// 0:09, the first red value.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(49));
		assertEquals("0:10", time.getText().toString());
		assertNotEquals(Color.RED, time.getCurrentTextColor());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("0:09", time.getText().toString());
		assertEquals(Color.RED, time.getCurrentTextColor());
		// After the last 10 seconds the clock reads 0:00, and the game-over screen has been
		// started with the score of the single right answer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals("0:00", time.getText().toString());
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		assertEquals(100, over.getIntExtra("score", -1));
	}

	@Test
	public void aStreakScoresTwentyMoreEachTimeAndAWrongAnswerEndsIt() throws Exception {
		PlayChallengeActivity game = start(PlayChallengeActivity.class, R.id.ChallengeButton).get();
		// Worked example: 100 for the first right answer, then 220 = 100 + 120 for the second in
		// the streak, no change for the wrong one, then 320 = 220 + 100 because the streak
		// restarts.
		int[] scores = {100, 220, 220, 320};
		boolean[] rights = {true, true, false, true};
		for (int i = 0; i < 4; i++) {
			Button pressed = answer(game, rights[i]);
			assertEquals(scores[i] + " pts", text(game, R.id.score));
			if (!rights[i]) {
				// A wrong answer blanks the points label and gives the pressed button the
				// wrong-answer colour.
				assertEquals("", text(game, R.id.points));
				assertEquals(color(game.getDrawable(R.drawable.btn_wrong)), color(pressed.getBackground()));
			}
			awaitNextQuestion(game);
		}
		// After the restarted streak, the label shows the base +100 again.
		assertEquals("+100!", text(game, R.id.points));
	}

	@Test
	public void aRotationKeepsTheQuestionScoreAndTime() throws Exception {
		ActivityController<PlayChallengeActivity> controller = start(PlayChallengeActivity.class, R.id.ChallengeButton);
		answer(controller.get(), true);
		awaitNextQuestion(controller.get());
		// 20 seconds here and 1 after recreation must leave 0:38, which is 59 - 20 - 1, so
		// recreation resets neither the clock nor the score.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		String question = text(controller.get(), R.id.question);
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(question, text(controller.get(), R.id.question));
		assertEquals("100 pts", text(controller.get(), R.id.score));
		assertEquals("0:38", text(controller.get(), R.id.time));
	}

	@Test
	public void theGameEndsWhenAllFiftyStatesAreAsked() throws Exception {
		PlayChallengeActivity game = start(PlayChallengeActivity.class, R.id.ChallengeButton).get();
		// Answering Countries.totalNum questions uses up every state, which ends the game without
		// letting the clock run.
		for (int i = 0; i < Countries.totalNum; i++) {
			answer(game, true);
			awaitNextQuestion(game);
		}
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		// The k-th right answer in an unbroken streak is worth 80 + 20k, so fifty give 50*80 +
		// 20*(1+...+50) = 4000 + 25500 = 29500.
		assertEquals(50 * 80 + 20 * (50 * 51 / 2), over.getIntExtra("score", -1));
	}
}
