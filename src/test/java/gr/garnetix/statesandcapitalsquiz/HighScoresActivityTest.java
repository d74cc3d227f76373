/*
 * Checks the high-scores screen: bests filed through game-over screens appear in one text block
 * for challenge and one for training. The reset button asks for confirmation before clearing them.
 * Three scores are filed first, each in a different game and mode, so every other slot should read
 * zero. Reset is answered once with No and once with Yes on the same screen. A newly opened screen
 * is also checked each time, so stored scores are compared as well as the text already shown.
 */
package gr.garnetix.statesandcapitalsquiz;

import static gr.garnetix.statesandcapitalsquiz.GameOverActivityTest.gameOver;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HighScoresActivityTest extends GameTest {

	/**
	 * Modes are listed in the order State - Capital, Capital - State, State - Nickname, which is
	 * the order of the three String.format arguments below.
	 */
	private static final String CHALLENGE = "Challenge Mode\n\nState - Capital:   %d\nCapital - State:   %d\nState - Nickname:   %d";
	private static final String TRAINING = "Training Mode\n\nState - Capital:   %d/50\nCapital - State:   %d/50\nState - Nickname:   %d/50";

	/**
	 * Clicks reset, checks the prompt, answers with the given dialog button, then runs pending
	 * main-looper work so the answer takes effect before the caller asserts.
	 */
	private static void answerReset(Activity scores, int button) {
		scores.findViewById(R.id.resetButton).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Reset scores?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theSixBestsAreShownAndResetOnlyOnYes() throws Exception {
		gameOver(R.id.ChallengeButton, R.id.CountryCapitalButton, 220);
		gameOver(R.id.ChallengeButton, R.id.FlagsButton, 100);
		gameOver(R.id.TrainingButton, R.id.CapitalCountryButton, 12);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Activity scores = open(click(main, R.id.HighScoresButton));
		// The challenge scores 220 and 100 land in State - Capital and State - Nickname, and
		// training's 12 lands in Capital - State.
		String challenge = String.format(CHALLENGE, 220, 0, 100), training = String.format(TRAINING, 0, 12, 0);
		assertEquals(challenge, text(scores, R.id.challengeHighScores));
		assertEquals(training, text(scores, R.id.trainingHighScores));

		answerReset(scores, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(challenge, text(scores, R.id.challengeHighScores));
		// A new screen reads the stored scores, so this shows that No left them in place.
		assertEquals(training, text(open(click(main, R.id.HighScoresButton)), R.id.trainingHighScores));

		answerReset(scores, AlertDialog.BUTTON_POSITIVE);
		assertEquals(String.format(CHALLENGE, 0, 0, 0), text(scores, R.id.challengeHighScores));
		assertEquals(String.format(TRAINING, 0, 0, 0), text(open(click(main, R.id.HighScoresButton)), R.id.trainingHighScores));
	}
}
