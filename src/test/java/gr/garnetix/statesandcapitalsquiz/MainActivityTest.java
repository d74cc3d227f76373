package gr.garnetix.statesandcapitalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/* Clicks a button and returns the intent of the screen it opened */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/* Starts the screen that an intent names, as Android would */
	static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void everyScreenOpensFromTheMainMenu() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Activity mode = open(click(main, R.id.ChallengeButton));
		assertEquals(PlayChallengeActivity.class, open(click(mode, R.id.CountryCapitalButton)).getClass());
		mode = open(click(main, R.id.TrainingButton));
		assertEquals(PlayTrainingActivity.class, open(click(mode, R.id.FlagsButton)).getClass());
		assertNotNull(open(click(main, R.id.HighScoresButton)).findViewById(R.id.challengeHighScores));
		assertNotNull(open(click(main, R.id.HelpButton)).findViewById(R.id.helptext));
	}
}
