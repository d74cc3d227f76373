package gr.garnetix.statesandcapitalsquiz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/* What the screen tests share: the way from the main menu to each screen, and the sounds played */
abstract class GameTest {

	static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

	/* The sounds that the game played, as a device that plays them would */
	static final List<ShadowMediaPlayer> played = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void registerSounds() {
		// The list is static and shared by every test, so sounds from one test must not leak into
		// the next.
		played.clear();
		for (int raw : new int[] {R.raw.correct, R.raw.wrong})
			ShadowMediaPlayer.addMediaInfo(sound(raw), new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
	}

	static DataSource sound(int raw) {
		// This must match the URI the game plays, or neither the registered info nor the data
		// source checks line up.
		return DataSource.toDataSource("android.resource://gr.garnetix.statesandcapitalsquiz/" + raw);
	}

	/* Clicks a button and returns the intent of the screen it opened */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Null if the click started no screen.
		return shadowOf(activity).getNextStartedActivity();
	}

	/* Starts the screen that an intent names, as Android would */
	static Activity open(Intent intent) throws Exception {
		// Needs an explicit intent with its component set.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/* The play screen of a game and mode, reached from the main menu */
	static Intent play(int gameButton, int modeButton) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return click(open(click(main, gameButton)), modeButton);
	}

	/* A State - Capital game of this type, started from the main menu */
	static <T extends Activity> ActivityController<T> start(Class<T> type, int gameButton) throws Exception {
		return Robolectric.buildActivity(type, play(gameButton, R.id.CountryCapitalButton)).setup();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int color(Drawable drawable) {
		return ((GradientDrawable) drawable).getColor().getDefaultColor();
	}

	/* Picks the right or a wrong answer of a State - Capital question */
	static Button answer(Activity activity, boolean right) {
		String question = text(activity, R.id.question), capital = null;
		// The capital stays null unless the question is a state name, so this suits only the State
		// - Capital mode.
		for (int i = 0; i < Countries.totalNum; i++)
			if (Countries.getCountryName(i).equals(question)) capital = Countries.getCapitalName(i);
		for (int id : ANSWERS) {
			Button button = activity.findViewById(id);
			// With right false, this takes the first button that does not hold the capital.
			if (button.getText().toString().equals(capital) == right) {
				button.performClick();
				return button;
			}
		}
		throw new AssertionError("no such answer to " + question);
	}

	/* Waits for the Timer thread to hand the next question to the main looper */
	static void awaitNextQuestion(Activity activity) throws InterruptedException {
		View button = activity.findViewById(R.id.answer1);
		// The Timer runs in real time, so this sleeps and drains the main looper, waiting up to
		// 200 × 10 ms = 2 s.
		for (int i = 0; i < 200 && !button.isClickable(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(button.isClickable());
	}
}
