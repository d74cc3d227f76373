/*
 * Serves as the start menu: each button opens another screen. The two game buttons pass
 * GAME_TYPE_CHALLENGE or GAME_TYPE_TRAINING to ModeActivity in the "gametype" extra. The sound
 * toggle is restored from this activity's own preferences in onCreate and saved back in onStop, so
 * its state survives restarts.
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
import android.widget.ToggleButton;

public class MainActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Values for the gametype extra and for ModeActivity.gametype; GameOverActivity compares
	 * against them to choose which score keys to use.
	 */
	public static final int GAME_TYPE_CHALLENGE = 0;
	public static final int GAME_TYPE_TRAINING = 1;
	
	/**
	 * Kept as a field because onStop reads its checked state long after onCreate.
	 */
	private ToggleButton soundButton;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        Button challengeButton = (Button) findViewById(R.id.ChallengeButton);
        challengeButton.setOnClickListener(this);
        
        Button trainingButton = (Button) findViewById(R.id.TrainingButton);
        trainingButton.setOnClickListener(this);
        
        Button highScoresButton = (Button) findViewById(R.id.HighScoresButton);
        highScoresButton.setOnClickListener(this);
        
        Button helpButton = (Button) findViewById(R.id.HelpButton);
        helpButton.setOnClickListener(this);
        
        soundButton = (ToggleButton) findViewById(R.id.soundToggle);
        
        Typeface customfont1 = Typeface.createFromAsset(getAssets(),"fonts/customfont1.ttf");
        challengeButton.setTypeface(customfont1);
        trainingButton.setTypeface(customfont1);
        highScoresButton.setTypeface(customfont1);
        
        SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        // Sound is on when no value has been saved yet.
        boolean soundOn = sp.getBoolean("soundOn", true);
        soundButton.setChecked(soundOn);
        
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        boolean soundOn = soundButton.isChecked();
        spe.putBoolean("soundOn", soundOn);
        spe.commit();
    }
    
    public void onClick(View v) {
    	switch (v.getId()) {
    	    case R.id.ChallengeButton: {
    	    	Intent intent = new Intent(this, ModeActivity.class);
    		    intent.putExtra("gametype", GAME_TYPE_CHALLENGE);
    		    startActivity(intent);
    		    break;
    	    }
    	    case R.id.TrainingButton: {
    	    	Intent intent = new Intent(this, ModeActivity.class);
    		    intent.putExtra("gametype", GAME_TYPE_TRAINING);
    		    startActivity(intent);
    		    break;
    	    }
    	    case R.id.HighScoresButton: {
    	    	Intent intent = new Intent(this, HighScoresActivity.class);
    		    startActivity(intent);
    		    break;
    	    }
    	    case R.id.HelpButton: {
    	    	Intent intent = new Intent(this, HelpActivity.class);
    		    startActivity(intent);
    		    break;
    	    }
    	}
    }

}
