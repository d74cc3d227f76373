/*
 * Shows the end-of-round message and keeps a best score for each game type and quiz mode. onCreate
 * reads the score from the launching Intent's "score" extra. It picks challenge or training from
 * the static ModeActivity.gametype, and the mode from the matching play activity's static mode
 * field. It then compares the score with the stored best and writes it only if it is higher. The
 * screen closes on the menu button or as soon as it loses window focus.
 */
package gr.garnetix.statesandcapitalsquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GameOverActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Stays 0 when the Intent carries no score extra.
	 */
	private int score = 0;
	private int highScore = 0;	


    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gameover);
        
        Button backToMenuButton = (Button) findViewById(R.id.backToMenuButton);
        backToMenuButton.setOnClickListener(this);
        
        TextView gameOverMessage = (TextView) findViewById(R.id.gameOverMessage);
        
        Typeface customfont1 = Typeface.createFromAsset(getAssets(),"fonts/customfont1.ttf");
        backToMenuButton.setTypeface(customfont1);
        gameOverMessage.setTypeface(customfont1);
        
        Intent intent = getIntent();
        score = intent.getIntExtra("score", score);
        // The game type comes from shared static state set by ModeActivity, not from this Intent,
        // so that field must be set before this screen opens.
        if (ModeActivity.gametype == MainActivity.GAME_TYPE_CHALLENGE) {
        	gameOverMessage.setText("\tGame Over!\n Your score is: " + score);	
        	// getPreferences uses a file named after this activity's class, GameOverActivity,
        	// which is the file HighScoresActivity reads, so renaming the class would break the
        	// link between the two screens.
        	SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor spe = sp.edit();
        	switch (PlayChallengeActivity.mode) {
        		case ModeActivity.MODE_COUNTRY_CAPITAL:
        			highScore = sp.getInt("challengeHighScoreCountryCapital", 0);	            
	        	    // The test is strictly greater, so a tie neither writes nor shows the message:
	        	    // with a best of 12, a score of 12 leaves 12 stored.
	        	    if (score > highScore) {
	        		    spe.putInt("challengeHighScoreCountryCapital", score);
	        		    spe.commit();
	        		    gameOverMessage.append("\n   New high score!");
	        	    }
	        	    break;
	        	case ModeActivity.MODE_CAPITAL_COUNTRY:
        			highScore = sp.getInt("challengeHighScoreCapitalCountry", 0);	            
	        	    if (score > highScore) {
	        		    spe.putInt("challengeHighScoreCapitalCountry", score);
	        		    spe.commit();
	        		    gameOverMessage.append("\n   New high score!");
	        	    }
	        	    break;
	        	// Flags mode stores under the Nicknames key, which HighScoresActivity shows as
	        	// State - Nickname.
	        	case ModeActivity.MODE_FLAGS:
        			highScore = sp.getInt("challengeHighScoreNicknames", 0);	            
	        	    if (score > highScore) {
	        		    spe.putInt("challengeHighScoreNicknames", score);
	        		    spe.commit();
	        		    gameOverMessage.append("\n   New high score!");
	        	    }
	        	    break;
	        }
        }
        else if (ModeActivity.gametype == MainActivity.GAME_TYPE_TRAINING) {
        	// Training scores are out of totalNum, e.g. "You got 37/50 questions right."
        	gameOverMessage.setText("\tGame Over!\n You got " + score + "/" + Countries.totalNum + " questions right.");
        	SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        	SharedPreferences.Editor spe = sp.edit();
        	switch (PlayTrainingActivity.mode) {
        		case ModeActivity.MODE_COUNTRY_CAPITAL:
        			highScore = sp.getInt("trainingHighScoreCountryCapital", 0);	            
	        	    if (score > highScore) {
	        		    spe.putInt("trainingHighScoreCountryCapital", score);
	        		    spe.commit();
	        		    gameOverMessage.append("\n   New high score!");
	        	    }
	        	    break;
	        	case ModeActivity.MODE_CAPITAL_COUNTRY:
        			highScore = sp.getInt("trainingHighScoreCapitalCountry", 0);	            
	        	    if (score > highScore) {
	        		    spe.putInt("trainingHighScoreCapitalCountry", score);
	        		    spe.commit();
	        		    gameOverMessage.append("\n   New high score!");
	        	    }
	        	    break;
	        	case ModeActivity.MODE_FLAGS:
        			highScore = sp.getInt("trainingHighScoreNicknames", 0);	            
	        	    if (score > highScore) {
	        		    spe.putInt("trainingHighScoreNicknames", score);
	        		    spe.commit();
	        		    gameOverMessage.append("\n   New high score!");
	        	    }
	        	    break;
	        }
        }
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	// Finishes whenever the window loses focus, so the screen is not kept once the user leaves
    	// it.
    	if (!hasFocus) {
    		finish();
    	}
    }

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backToMenuButton: {
				finish();
				break;
			}
		}
	}

}
