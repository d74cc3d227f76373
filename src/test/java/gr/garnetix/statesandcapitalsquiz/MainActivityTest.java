/*
 * Checks the main menu: each button reaches its screen, and the sound toggle is remembered and
 * obeyed by the play screens. The first test goes from the menu through the mode screen to each
 * play screen. It also opens the high-scores and help screens. The second test plays one answer
 * with sound on, then turns sound off, and pauses and stops the menu. It then builds a new menu
 * and checks that the toggle shows off and that neither game type creates a player.
 */
package gr.garnetix.statesandcapitalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ToggleButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GameTest {

	@Test
	public void everyScreenOpensFromTheMainMenu() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent challenge = click(main, R.id.ChallengeButton);
		// The menu passes the chosen game type to the mode screen in the gametype extra.
		assertEquals(MainActivity.GAME_TYPE_CHALLENGE, challenge.getIntExtra("gametype", -1));
		assertEquals(PlayChallengeActivity.class, open(click(open(challenge), R.id.CountryCapitalButton)).getClass());
		Intent training = click(main, R.id.TrainingButton);
		assertEquals(MainActivity.GAME_TYPE_TRAINING, training.getIntExtra("gametype", -1));
		assertEquals(PlayTrainingActivity.class, open(click(open(training), R.id.FlagsButton)).getClass());
		assertEquals(HighScoresActivity.class, open(click(main, R.id.HighScoresButton)).getClass());
		Activity help = open(click(main, R.id.HelpButton));
		// The help text must equal the string resource and must mention the nickname mode.
		assertEquals(help.getString(R.string.textHelp), text(help, R.id.helptext));
		assertTrue(text(help, R.id.helptext).contains("State - Nickname"));
	}

	@Test
	public void theSoundSettingIsKeptAndPlayScreensFollowIt() throws Exception {
		ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
		ToggleButton toggle = menu.get().findViewById(R.id.soundToggle);
		// Sound is on before the toggle is ever touched.
		assertTrue(toggle.isChecked());
		Activity game = open(play(R.id.ChallengeButton, R.id.CountryCapitalButton));
		answer(game, false);
		// The wrong answer created a player whose source is the wrong sound, and that player has
		// been started.
		assertEquals(sound(R.raw.wrong), played.get(0).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());

		toggle.performClick();
		menu.pause().stop();
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(((ToggleButton) again.findViewById(R.id.soundToggle)).isChecked());
		// Clearing drops players created before the switch, so an empty list below means no player
		// was created while sound was off.
		played.clear();
		answer(open(play(R.id.ChallengeButton, R.id.CountryCapitalButton)), true);
		// A right challenge answer and a wrong training answer cover both sounds and both play
		// screens.
		answer(open(play(R.id.TrainingButton, R.id.CountryCapitalButton)), false);
		assertTrue(played.isEmpty());
	}
}
