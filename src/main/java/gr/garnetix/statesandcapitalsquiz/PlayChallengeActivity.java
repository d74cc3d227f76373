/*
 * Runs a timed quiz round. A one-minute countdown runs while questions drawn from a Questions pool
 * appear on four answer buttons. Each click scores the answer, highlights the right button and
 * schedules the next question. Score, streak bonus, time left, the current question and the pool
 * are written to the saved-state bundle and read back in onCreate, so a recreated activity picks
 * up the same round. The round ends when the countdown finishes or the pool runs out; both paths
 * go through gameover(), which stops both timers and opens GameOverActivity with the score.
 */
package gr.garnetix.statesandcapitalsquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class PlayChallengeActivity extends Activity 
implements android.view.View.OnClickListener
{
	//Views and widgets
	TextView questionTextView;
	ImageView questionImage;
	Button answerButtons[] = new Button[Questions.choicesNum];
	TextView timerTextView, pointsTextView, scoreTextView;
	
	/**
	 * Static, so it is shared by every instance; onCreate sets it from the launching intent's
	 * "mode" extra.
	 */
	public static int  mode; 
	private QuestionData questionData;
	private Questions questions;
	private boolean correctAnswer = false;
	private int score = 0;

	
	private int correctPoints = 80;
	/**
	 * Grows by 20 with each consecutive correct answer and drops to 0 after a wrong one.
	 */
	private int extraPoints = 0;		// Extra points for consecutive correct answers
	/**
	 * Points added by the latest answer, or 0 after a wrong one; showScore hides the "+N!" label
	 * when it is 0.
	 */
	private int answerPoints = 0;		// Points of previous answer
	
	private int totalTime = 60 * 1000;
	private int interval = 1 * 1000;
	/**
	 * Updated on every tick and saved, so a recreated activity's timer starts from the time that
	 * was left instead of the full 60 seconds.
	 */
	private long millisLeft = totalTime;
	
	private boolean gameover = false; 	// To determine if game state is 'game over'
	private boolean soundOn = true;
	
	private MediaPlayer mediaPlayer = null;
	
	private CountDownTimer timer;
	private Timer delayTimer = new Timer();	// Delays the next question
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_challenge);			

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
		questionImage = (ImageView) findViewById(R.id.questionImage);
		pointsTextView = (TextView) findViewById(R.id.points);
		scoreTextView = (TextView) findViewById(R.id.score);
		timerTextView = (TextView) findViewById(R.id.time);

		// Load custom font for buttons 
        Typeface customfont1 = Typeface.createFromAsset(getAssets(), 
          "fonts/customfont1.ttf");  
        for (int i = 0; i < Questions.choicesNum; i++)
        	answerButtons[i].setTypeface(customfont1);
		questionTextView.setTypeface(customfont1);
		scoreTextView.setTypeface(customfont1);
		pointsTextView.setTypeface(customfont1);
		timerTextView.setTypeface(customfont1);
		        		
		// Restore millis left
		if (savedInstanceState != null) {
			// This is read before the CountDownTimer below is built, because the timer takes its
			// length from millisLeft when it is constructed.
			millisLeft = savedInstanceState.getLong("millisLeft");
		}

		// Initialize timer
		timer = new CountDownTimer(millisLeft, interval) 
		{

		     // Formats whole seconds as "0:SS". For example, 42300 ms gives "0:42", and 7400 ms
		     // gives 7, which is padded to "0:07" and turns the text red.
		     public void onTick(long millisUntilFinished) 
		     {		        	
		        millisLeft = millisUntilFinished;
		        int secondsLeft = (int) (millisUntilFinished / 1000);
		        String secondsLeftStr = "0:";
		        if (secondsLeft < 10)
		        	secondsLeftStr += "0";
		        secondsLeftStr += String.valueOf(secondsLeft);
		        timerTextView.setText(secondsLeftStr);
		        if (secondsLeft <= 9)
		        		timerTextView.setTextColor(Color.RED);
		     }
		
		     public void onFinish() 
		     {
		    	timerTextView.setText("0:00");
		     	gameover();
		     }
		  };
		  
		// Restore score
		if (savedInstanceState != null) {
			score = savedInstanceState.getInt("score");
			answerPoints = savedInstanceState.getInt("answerPoints");
			extraPoints = savedInstanceState.getInt("extraPoints");
			gameover = savedInstanceState.getBoolean("gameover");
		}
		  
		// If game already over finish
		if (gameover) {
			// A round that had already ended is closed instead of resumed.
			finish();
		}
		else {
			startGame(savedInstanceState);
			soundOn = getSharedPreferences("MainActivity", MODE_PRIVATE).getBoolean("soundOn", true);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	 	// Stops the countdown here; millisLeft already holds the time left at the last tick.
	 	timer.cancel();
		questions.save(outState);
		if (questionData != null)
			questionData.save(outState);
		outState.putLong("millisLeft", millisLeft);
		outState.putInt("score", score);
		outState.putInt("answerPoints", answerPoints);
		outState.putInt("extraPoints", extraPoints);
	    outState.putBoolean("gameover", gameover);
	    // The buttons are unclickable only between an answer and the next question, so this
	    // records whether the question on screen was already answered.
	    outState.putBoolean("answered", !answerButtons[0].isClickable());
	    super.onSaveInstanceState(outState);
	}	
		
	@Override
	protected void onPause() {
		super.onPause();
	 	timer.cancel();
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
		// Start timers
		timer.start();

		// With a bundle, the pool is rebuilt from it, so a restored round keeps only the questions
		// it had left.
		questions = new Questions(savedInstanceState);
		// With a bundle, this rebuilds the saved question instead of drawing a new one. If that
		// question was already answered, the next one is scheduled, and since correctAnswer is not
		// saved the 800 ms delay applies.
		getNextQuestionData(savedInstanceState);
		// Go on to the next question if the restored one was answered
		if (savedInstanceState != null && savedInstanceState.getBoolean("answered"))
			delayNextQuestion();
		showScore();
	}
	
	/* Grab next quesiton */
	private void getNextQuestionData(Bundle savedInstanceState) {
		
		// Reset buttons background to normal
		for (int i = 0; i < Questions.choicesNum; i++) {
			answerButtons[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_normal));
			answerButtons[i].setClickable(true);
		}
		
		// Only a null bundle draws a fresh question, of the kind set by mode. A mode matching no
		// case leaves questionData as it was.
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

		// Questions returns null once every entry has been used, and that ends the round.
		if (questionData == null) {
			gameover();
			return;
		}
	
		showQuestion();
		showImage();
	}
	
	private void showImage() {
		try {
		    // The image field is an asset path. If opening or decoding it fails, the exception is
		    // ignored and the previous image stays.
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

	public void onWindowFocusChanged(boolean hasFocus) {
        // The activity finishes as soon as its window loses focus.
        if (!hasFocus) finish();     
	}

	/* Implement buttons */
	public void onClick(View v) {
		
		if (gameover) return;
		// The right button is found from answerIndex and compared by identity with the clicked
		// view.
		Button correctButton = answerButtons[questionData.answerIndex];
		switch(v.getId()) {
			case R.id.answer1: case R.id.answer2: case R.id.answer3: case R.id.answer4:
				Button buttonPressed = (Button) v;
				if (buttonPressed != correctButton) {
					buttonPressed.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_wrong));
					correctAnswer = false;
					playWrongAnswerSound();
				}
				else {
					correctAnswer = true;
					playCorrectAnswerSound();
				}
		
				// Show correct answer
				correctButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_correct));
				
				// calculateScore has to run before showScore, which shows the updated score and
				// answerPoints.
				calculateScore();
				showScore();
				delayNextQuestion();
				break;
		}
	}
	
	private void playWrongAnswerSound() {
		
		if (!soundOn) return;
		
		// The previous player is released before a new one is created, so at most one is held;
		// onDestroy releases the last one.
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


	
	/**
	 * Three correct answers in a row add 100, 120 and 140 (80 plus 20, 40 and 60 extra), 360 in
	 * all. A wrong answer then adds 0, and the next correct one adds 100 again.
	 */
	private void calculateScore() {
		
		// If answer is wrong reset extra points and answerPoints  
		if (!correctAnswer) {
			extraPoints = 0;
			answerPoints = 0;
		}
		else {
			extraPoints += 20;
			answerPoints = correctPoints + extraPoints;
		}
		score += answerPoints;
	}
	
	private void showScore() {
	   	// Display score
    	scoreTextView.setText(String.valueOf(score) + " pts");
    	
    	if (answerPoints == 0)
    		pointsTextView.setText("");
    	else 
    		pointsTextView.setText("+" + String.valueOf(answerPoints) + "!");
	}
	/* Display next question after short delay */
	private void delayNextQuestion() {
		
		// Disable all buttons
		for (int i = 0; i < Questions.choicesNum; i++) 
			answerButtons[i].setClickable(false);
		
		// Wait some time	
		 final Handler handler = new Handler();
	     // The java.util.Timer task runs on a background thread, so it posts to a Handler made on
	     // the UI thread and views are touched only there. The delay is 200 ms after a right
	     // answer and 800 ms after a wrong one.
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
		intent.putExtra("score", score);  // Pass score
	    // Both timers are stopped so that no tick or pending question runs after the round has
	    // ended.
	    timer.cancel();
		delayTimer.cancel();
		startActivity(intent);
	}

}
