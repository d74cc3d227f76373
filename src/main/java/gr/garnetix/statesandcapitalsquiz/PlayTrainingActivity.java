/*
 * Runs an untimed practice round with the same question flow as the timed mode. Each question
 * comes from a Questions pool. A click marks the chosen and correct buttons, plays a sound, counts
 * the answer and schedules the next question. Progress is shown as a count of correct answers and
 * as answered questions out of Countries.totalNum. The counters, the pool, the current question
 * and whether it was answered are saved to and restored from the instance-state bundle. When the
 * pool is empty, gameover() opens GameOverActivity with the number of correct answers as the
 * score.
 */
package gr.garnetix.statesandcapitalsquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class PlayTrainingActivity extends Activity 
implements android.view.View.OnClickListener
{
	//Views and widgets
	TextView questionTextView;
	private ImageView questionImage;
	Button answerButtons[] = new Button[Questions.choicesNum];
	private TextView pointsTextView, scoreTextView;

	/**
	 * Static and shared across instances; onCreate sets it from the intent's "mode" extra each
	 * time.
	 */
	public static int  mode; 
	private QuestionData questionData;
	private Questions questions;
	private boolean correctAnswer = false;
	private int totalAnswers = 0;
	private int correctAnswers = 0;
	
	private boolean gameover = false; 	// To determine if game state is 'game over'
	private boolean soundOn = true;
	private MediaPlayer mediaPlayer = null;
	private Timer delayTimer = new Timer();	// Delays the next question
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_training);			

        mode = getIntent().getIntExtra("mode", 0);
        
        answerButtons[0] = (Button) findViewById(R.id.answer1); 
        answerButtons[0].setOnClickListener(this);
		answerButtons[1] = (Button) findViewById(R.id.answer2); 
		answerButtons[1].setOnClickListener(this);
		answerButtons[2] = (Button) findViewById(R.id.answer3); 
		answerButtons[2].setOnClickListener(this);
		answerButtons[3] = (Button) findViewById(R.id.answer4); 
		answerButtons[3].setOnClickListener(this);
		questionTextView = (TextView)findViewById(R.id.question);
		
		// Restore score
		if (savedInstanceState != null) {
			// The counters come back from the bundle, so a recreated activity continues the same
			// tally.
			correctAnswers = savedInstanceState.getInt("correctAnswers");
			totalAnswers = savedInstanceState.getInt("totalAnswers");
			gameover = savedInstanceState.getBoolean("gameover");
		}
		  
		// Start game
		if (gameover) {
			// A round that already ended is closed instead of resumed.
			finish();
		}
		else {
			// The points, score and image views are looked up only in this branch, which is the
			// only one that goes on to use them.
			pointsTextView = (TextView) findViewById(R.id.points);
			pointsTextView.setText(String.valueOf(correctAnswers) + "  correct");
			scoreTextView = (TextView) findViewById(R.id.score);
			// For example, after 12 answers with Countries.totalNum at 50, this reads "12/50"; the
			// total comes from Countries, not from the pool.
			scoreTextView.setText(String.valueOf(totalAnswers) + "/" + String.valueOf(Countries.totalNum));
			questionImage = (ImageView) findViewById(R.id.questionImage);
			
			// Load custom font for buttons 
	        Typeface customfont1 = Typeface.createFromAsset(getAssets(), 
	        								 "fonts/customfont1.ttf");
	        for (int i = 0; i < Questions.choicesNum; i++)
	        	answerButtons[i].setTypeface(customfont1);
			questionTextView.setTypeface(customfont1);
			scoreTextView.setTypeface(customfont1);
			pointsTextView.setTypeface(customfont1);
			
			startGame(savedInstanceState);
			soundOn = getSharedPreferences("MainActivity", MODE_PRIVATE).getBoolean("soundOn", true);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// With no countdown here, only the pool, the current question and the tallies are saved.
		// "answered" is true while the buttons are disabled and waiting for the next question.
		questions.save(outState);
		if (questionData != null)
			questionData.save(outState);
		outState.putInt("correctAnswers", correctAnswers);
		outState.putInt("totalAnswers", totalAnswers);
	    outState.putBoolean("gameover", gameover);
	    outState.putBoolean("answered", !answerButtons[0].isClickable());
	    super.onSaveInstanceState(outState);
	}	
		
	@Override
	protected void onResume() {
		super.onResume();
		if (gameover) finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		delayTimer.cancel();
		if (mediaPlayer != null) mediaPlayer.release();
	}
	
	/* Start a new game */
	private void startGame(Bundle savedInstanceState) {
		
		questions = new Questions(savedInstanceState);
		// A non-null bundle rebuilds the saved question. If it had been answered, the next one is
		// scheduled with the 800 ms delay, since correctAnswer is not restored.
		getNextQuestionData(savedInstanceState);
		// Go on to the next question if the restored one was answered
		if (savedInstanceState != null && savedInstanceState.getBoolean("answered"))
			delayNextQuestion();
	}
	
	/* Grab next quesiton */
	private void getNextQuestionData(Bundle savedInstanceState) {
		
		// Reset buttons background to normal
		for (int i = 0; i < Questions.choicesNum; i++) {
			answerButtons[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_normal));
			answerButtons[i].setClickable(true);
		}
		
		// Only a null bundle draws a new question, of the kind set by mode. A mode matching no
		// case leaves questionData unchanged.
		if (savedInstanceState == null) {
			switch (mode) {
				case ModeActivity.MODE_COUNTRY_CAPITAL:
					questionData = questions.getNextQuestionCountryCapital();
					break;
				case ModeActivity.MODE_CAPITAL_COUNTRY:
					questionData = questions.getNextQuestionCapitalCountry();
					break;
				case ModeActivity.MODE_FLAGS:
					questionData = questions.getNextQuestionFlags();
					break;
			}
		}
		else {
			questionData = new QuestionData(savedInstanceState);
		}
		// A null result means the pool is used up, which ends the round.
		if (questionData == null) {
			gameover();
			return;
		}
		showQuestion();
		showImage();
	}
	
	private void showImage() {
		try {
		    // A missing or unreadable image asset is ignored, and the previous image stays.
		    Drawable d = Drawable.createFromStream(getResources().getAssets().open(questionData.image), null);
		    questionImage.setImageDrawable(d);
		    }
		catch (Exception e) { }	
	}
	
	/* Display a new question */
	private void showQuestion() {
		
		for (int i = 0; i < Questions.choicesNum; i++) {
			answerButtons[i].setText(questionData.choices[i]);
		}
		questionTextView.setText(questionData.question);
	}

	/* Implement buttons */
	public void onClick(View v) {
		
		if (gameover) return;
		switch(v.getId()) {
			case R.id.answer1: case R.id.answer2: case R.id.answer3: case R.id.answer4:
				Button buttonPressed = (Button) v;
				// The right button is picked by answerIndex and matched by identity against the
				// clicked one.
				Button correctButton = answerButtons[questionData.answerIndex];
				if (buttonPressed != correctButton) {
					correctAnswer = false;
					buttonPressed.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_wrong));
					playWrongAnswerSound();
				}
				else {
					correctAnswer = true;
					playCorrectAnswerSound();
				}
		
				// Show correct answer
				correctButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_correct));
				// This takes the result as an argument and updates both labels itself, since this
				// activity has no separate showScore.
				calculateScore(correctAnswer);
				delayNextQuestion();
				break;
		}
	}
	
	private void playWrongAnswerSound() {
		if (!soundOn) return;
		
		// Releasing before creating keeps at most one player alive; onDestroy frees the last one.
		if (mediaPlayer != null) mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(this, R.raw.wrong);
		mediaPlayer.start();
	}
	
	private void playCorrectAnswerSound() {
		if (!soundOn) return;
		
		if (mediaPlayer != null) mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(this, R.raw.correct);
		mediaPlayer.start();
	}
	
	/* Calculate score */
	private void calculateScore(boolean correct) {
		// If answer is correct increase correctAnswers
		if (correct) {
			correctAnswers++;
			pointsTextView.setText(String.valueOf(correctAnswers) + " correct");
		}
		// Every answer counts toward the total, right or wrong; 3 right out of 5 answered shows "3
		// correct" and "5/" followed by the total.
		totalAnswers++;
		scoreTextView.setText(String.valueOf(totalAnswers) + "/" + String.valueOf(Countries.totalNum));
	}
	
	/* Display next question after short delay */
	private void delayNextQuestion() {
		
		// Disable all buttons
		for (int i = 0; i < Questions.choicesNum; i++) 
			answerButtons[i].setClickable(false);
		
		// Wait some time	
		 final Handler handler = new Handler();
	     // The background timer thread posts back through a Handler made on the UI thread, so
	     // getNextQuestionData runs on the UI thread. The delay is 200 ms after a right answer and
	     // 800 ms after a wrong one.
	     delayTimer.schedule(new TimerTask() {
	    	  public void run() {
	    	    handler.post(new Runnable() {
	    	      public void run() {   		
	    	    	// Display a new question
	    	    	  getNextQuestionData(null);
	    	      }
	    	    });
	    	   }
	    }, correctAnswer ? 200 : 800);	
	}

	private void gameover() {
		
		gameover = true;
		Intent intent = new Intent(this, GameOverActivity.class);
		// The score passed on is the count of correct answers.
		intent.putExtra("score", correctAnswers);  // Pass score
		startActivity(intent);
	}
}
