/*
 * Checks the game-over screen: its message for challenge and training games, its back-to-menu
 * button, and when it announces a new high score. Each game-over screen is built by first opening
 * the play screen of a game and mode through the main menu, then launching the game-over activity
 * with only a score extra. The game and mode that score counts for come from that earlier visit,
 * not from the intent. Stored bests carry over between calls within a test, so the order of the
 * calls in the second test matters.
 */
package gr.garnetix.statesandcapitalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest extends GameTest {

	/* The game-over screen that a game of this type and mode opens with this score */
	static Activity gameOver(int gameButton, int modeButton, int score) throws Exception {
		// The play screen is opened only for its effect; the activity it returns is dropped.
		open(play(gameButton, modeButton));
		Intent intent = new Intent().putExtra("score", score);
		return Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
	}

	/**
	 * Matching the phrase alone works for both challenge and training messages, whatever text
	 * comes before it.
	 */
	static boolean newHighScore(Activity gameOver) {
		return text(gameOver, R.id.gameOverMessage).contains("New high score!");
	}

	@Test
	public void theGameOverScreenShowsTheScoreAndGoesBackToTheMenu() throws Exception {
		Activity challenge = gameOver(R.id.ChallengeButton, R.id.CountryCapitalButton, 300);
		assertTrue(text(challenge, R.id.gameOverMessage).matches("\\s*Game Over!\\s+Your score is: 300\\s+New high score!"));
		challenge.findViewById(R.id.backToMenuButton).performClick();
		// The back-to-menu button is checked only for finishing the game-over screen.
		assertTrue(challenge.isFinishing());
		Activity training = gameOver(R.id.TrainingButton, R.id.FlagsButton, 30);
		// Training reports right answers out of 50, so a score of 30 shows as 30/50.
		assertTrue(text(training, R.id.gameOverMessage).matches("\\s*Game Over!\\s+You got 30/50 questions right.\\s+New high score!"));
	}

	@Test
	public void aHighScoreIsKeptOnlyWhenBeatenPerGameAndMode() throws Exception {
		assertTrue(newHighScore(gameOver(R.id.ChallengeButton, R.id.CapitalCountryButton, 300)));
		// An equal score is not a new best: 300 after 300 is rejected, and so is 200.
		assertFalse(newHighScore(gameOver(R.id.ChallengeButton, R.id.CapitalCountryButton, 300)));
		assertFalse(newHighScore(gameOver(R.id.ChallengeButton, R.id.CapitalCountryButton, 200)));
		// Another mode, or the training type, keeps its own best, so a first score there is new
		// even when it is lower.
		assertTrue(newHighScore(gameOver(R.id.ChallengeButton, R.id.FlagsButton, 100)));
		assertTrue(newHighScore(gameOver(R.id.TrainingButton, R.id.CapitalCountryButton, 40)));
		// 301 beats the stored 300 by one, so the comparison is strictly greater.
		assertTrue(newHighScore(gameOver(R.id.ChallengeButton, R.id.CapitalCountryButton, 301)));
	}
}
