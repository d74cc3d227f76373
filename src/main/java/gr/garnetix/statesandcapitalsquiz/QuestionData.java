/*
 * Holds one quiz question: the prompt text, the answer choices, the position of the right choice
 * and an image asset path. These are written into or read from a saved-state bundle under keys
 * prefixed "QuestionData::", so they sit beside the activity's own keys.
 */
package gr.garnetix.statesandcapitalsquiz;

import android.os.Bundle;

public class QuestionData {
	public String question;
	public String[] choices;
	public int answerIndex;
	public String image;
	
	QuestionData(String question, String[] choices, int answerIndex, String image) {
		this.question = question;
		this.choices = choices;
		this.answerIndex = answerIndex;
		this.image = image;
	}

	QuestionData(Bundle savedInstanceState) {
		this.question = savedInstanceState.getString("QuestionData::question");
		this.choices = savedInstanceState.getStringArray("QuestionData::choices");
		// If the key is missing, answerIndex is restored as 0.
		this.answerIndex = savedInstanceState.getInt("QuestionData::answerIndex", 0);
		this.image = savedInstanceState.getString("QuestionData::image");
	}

	public void save(Bundle outState) {
		outState.putString("QuestionData::question", question);
		outState.putStringArray("QuestionData::choices", choices);
		outState.putInt("QuestionData::answerIndex", answerIndex);
		outState.putString("QuestionData::image", image);
	}
}
