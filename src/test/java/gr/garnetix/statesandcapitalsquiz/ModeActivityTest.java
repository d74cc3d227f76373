/*
 * Checks the mode screen for each game type: it shows that game's banner, and each of the three
 * mode buttons starts that game's play screen with the mode as an index. The arrays games, banners
 * and screens line up by position, and modes lines up with the expected indexes 0, 1 and 2.
 */
package gr.garnetix.statesandcapitalsquiz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeActivityTest extends GameTest {

	@Test
	public void eachGameShowsItsBannerAndStartsItsPlayScreenInTheChosenMode() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] games = {R.id.ChallengeButton, R.id.TrainingButton};
		int[] banners = {R.drawable.greeter_challenge, R.drawable.greeter_training};
		Class<?>[] screens = {PlayChallengeActivity.class, PlayTrainingActivity.class};
		int[] modes = {R.id.CountryCapitalButton, R.id.CapitalCountryButton, R.id.FlagsButton};
		for (int game = 0; game < 2; game++) {
			Activity mode = open(click(main, games[game]));
			ImageView banner = mode.findViewById(R.id.appBanner);
			// Banners are compared by the fill colour of their gradient drawables, not by object
			// identity.
			assertEquals(color(mode.getDrawable(banners[game])), color(banner.getDrawable()));
			for (int m = 0; m < 3; m++) {
				Intent play = click(mode, modes[m]);
				assertEquals(screens[game].getName(), play.getComponent().getClassName());
				// The mode extra is the button's position in modes, so FlagsButton gives 2.
				assertEquals(m, play.getIntExtra("mode", -1));
			}
		}
	}
}
