/*
 * Checks the question source on its own, without any screen. For each mode a fresh Questions
 * object is drained one state at a time. Each question names a state, or a capital in Capital -
 * State mode, and has four distinct choices of that mode's kind. The right choice sits at
 * answerIndex, and the image exists in the assets. After all states the source returns null. A
 * second test saves the source and its current question into one Bundle and rebuilds both from it.
 */
package gr.garnetix.statesandcapitalsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

	/**
	 * Any mode value other than the two named constants falls through to the flags getter.
	 */
	static QuestionData next(Questions questions, int mode) {
		switch (mode) {
			case ModeActivity.MODE_COUNTRY_CAPITAL: return questions.getNextQuestionCountryCapital();
			case ModeActivity.MODE_CAPITAL_COUNTRY: return questions.getNextQuestionCapitalCountry();
			default: return questions.getNextQuestionFlags();
		}
	}

	@Test
	public void eachStateIsAskedOnceWithFourChoicesAndAPicture() throws Exception {
		Set<String> states = new HashSet<String>(), nicknames = new HashSet<String>();
		for (int i = 0; i < Countries.totalNum; i++) {
			states.add(Countries.getCountryName(i));
			nicknames.add(Countries.getNickname(i));
		}
		for (int mode = 0; mode < 3; mode++) {
			Questions questions = new Questions();
			Set<String> asked = new HashSet<String>();
			for (int n = 0; n < Countries.totalNum; n++) {
				QuestionData q = next(questions, mode);
				asked.add(q.question);
				int state = 0;
				// Finds the state the question is about: by its capital in mode 1, by its name
				// otherwise.
				while (!q.question.equals(mode == 1 ? Countries.getCapitalName(state) : Countries.getCountryName(state)))
					state++;
				// Indexed by mode: the right answer is the capital in mode 0, the state in mode 1
				// and the nickname in mode 2.
				String[] rights = {Countries.getCapitalName(state), Countries.getCountryName(state), Countries.getNickname(state)};
				assertEquals(rights[mode], q.choices[q.answerIndex]);
				List<String> choices = Arrays.asList(q.choices);
				assertEquals(4, new HashSet<String>(choices).size());
				if (mode == 1) assertTrue(states.containsAll(choices));
				if (mode == 2) assertTrue(nicknames.containsAll(choices));
				// Capital choices are checked by being neither state names nor nicknames.
				if (mode == 0) assertTrue(Collections.disjoint(choices, states) && Collections.disjoint(choices, nicknames));
				// Opening the asset fails the test if no image exists at that path.
				RuntimeEnvironment.getApplication().getAssets().open(q.image).close();
			}
			// Fifty distinct questions over fifty draws means no state was asked twice.
			assertEquals(Countries.totalNum, asked.size());
			assertNull(next(questions, mode));
		}
	}

	@Test
	public void theQuestionsLeftAndTheCurrentOneSurviveABundle() {
		Questions questions = new Questions();
		QuestionData current = questions.getNextQuestionCountryCapital();
		Bundle bundle = new Bundle();
		questions.save(bundle);
		// Both objects write into the same Bundle, so their keys must not clash.
		current.save(bundle);
		QuestionData restored = new QuestionData(bundle);
		assertEquals(current.question, restored.question);
		assertEquals(Arrays.asList(current.choices), Arrays.asList(restored.choices));
		assertEquals(current.answerIndex, restored.answerIndex);
		assertEquals(current.image, restored.image);
		Set<String> left = new HashSet<String>(), leftRestored = new HashSet<String>();
		// Rebuilt before the original is drained, so both start from the same remaining states.
		Questions again = new Questions(bundle);
		for (QuestionData q; (q = questions.getNextQuestionCountryCapital()) != null; ) left.add(q.question);
		for (QuestionData q; (q = again.getNextQuestionCountryCapital()) != null; ) leftRestored.add(q.question);
		// One state was already taken as the current question, so totalNum - 1 remain in each
		// source.
		assertEquals(Countries.totalNum - 1, left.size());
		assertEquals(left, leftRestored);
	}
}
