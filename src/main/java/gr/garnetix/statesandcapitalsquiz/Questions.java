/*
 * Keeps the pool of entry numbers not yet asked, taken from Countries.getVector(), and builds
 * questions from it. Each getNext method picks a random entry from the pool and removes it, so it
 * is not asked again in the round. Each returns null once the pool is empty. The pool is saved to
 * and restored from a bundle as an int array.
 */
package gr.garnetix.statesandcapitalsquiz;

import android.os.Bundle;

import java.util.Random;
import java.util.Vector;

public class Questions {
	
	Random rand = new Random();
	/**
	 * The number of answer buttons and the length of every choices array.
	 */
	public static final int choicesNum = 4;
	private Vector<Integer> questionsLeft;
	
	Questions() {
		questionsLeft = Countries.getVector();
	}
	
	/**
	 * A null bundle starts a full pool; otherwise the bundle must hold the array written by save.
	 */
	Questions(Bundle savedInstanceState) {
		if (savedInstanceState == null)
			questionsLeft = Countries.getVector();
		else {
			questionsLeft = new Vector<Integer>();
			int[] questionsLeftArray = savedInstanceState.getIntArray("Questions::questionsLeftArray");
			for (int i = 0; i < questionsLeftArray.length; i++)
				questionsLeft.add(questionsLeftArray[i]);
		}
	}
	
	public void save(Bundle outState) {
		// The Vector is copied into an int array because a bundle stores int arrays directly.
		int[] questionsLeftArray = new int[questionsLeft.size()];
		for (int i = 0; i < questionsLeft.size(); i++)
			questionsLeftArray[i] = questionsLeft.get(i);
		outState.putIntArray("Questions::questionsLeftArray", questionsLeftArray);
	}
	
	public void reset() {
		questionsLeft.clear();
		questionsLeft = Countries.getVector();
	}
	
	/* Get a new question Country->Capital*/
	public QuestionData getNextQuestionCountryCapital() {
		
		QuestionData questionData;

		if (questionsLeft.size() == 0) // No more questions
			questionData =  null;

		else {
			String[] choices = new String[choicesNum];
			// nextInt(size) gives 0 to size-1. With 3 entries left, it picks position 0, 1 or 2,
			// and the removal below leaves 2.
			int i = rand.nextInt(questionsLeft.size());
			int choice = questionsLeft.get(i);
			String countryName = Countries.getCountryName(choice);
			String capitalName = Countries.getCapitalName(choice);
			String mapImage = Countries.getMapImage(choice);
			questionsLeft.remove(i);
			// The helper gets the right capital and the empty choices array, and its return value
			// is stored as the position of the right answer.
			int answerIndex = Countries.getRandCities(capitalName, choices);
			questionData = new QuestionData(countryName, choices, answerIndex, mapImage);
		}
		return questionData;
	}
	
	/* Get a new question Capital->Country*/
	public QuestionData getNextQuestionCapitalCountry() {
		
		QuestionData questionData;

		if (questionsLeft.size() == 0) // No more questions
			questionData =  null;

		else {
			String[] choices = new String[choicesNum];
			int i = rand.nextInt(questionsLeft.size());
			int choice = questionsLeft.get(i);
			String countryName = Countries.getCountryName(choice);
			String capitalName = Countries.getCapitalName(choice);
			String capitalImage = Countries.getCapitalImage(choice);
			questionsLeft.remove(i);
			// Same draw, but the capital is the prompt, country names are the choices, and the
			// capital image goes with it.
			int answerIndex = Countries.getRandCountries(countryName, choices);
			questionData = new QuestionData(capitalName, choices, answerIndex, capitalImage);
		}
		return questionData;
	}
	
	/* Get a new question Flags*/
	public QuestionData getNextQuestionFlags() {
		
		QuestionData questionData;

		if (questionsLeft.size() == 0) // No more questions
			questionData =  null;

		else {
			String[] choices = new String[choicesNum];
			int i = rand.nextInt(questionsLeft.size());
			int choice = questionsLeft.get(i);
			String countryName = Countries.getCountryName(choice);
			String nickName = Countries.getNickname(choice);
			String flagImage = Countries.getFlagImage(choice);
			questionsLeft.remove(i);
			// The country name is the prompt, nicknames are the choices, and the flag image is
			// shown with it.
			int answerIndex = Countries.getRandNicknames(nickName, choices);
			questionData = new QuestionData(countryName, choices, answerIndex, flagImage);
		}
		return questionData;
	}

}
