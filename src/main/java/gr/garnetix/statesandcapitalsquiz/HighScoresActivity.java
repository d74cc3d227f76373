/*
 * Displays the six stored best scores and lets the user set them all back to zero. Scores are read
 * from the preferences file named GameOverActivity, where GameOverActivity writes them. showScores
 * builds both text blocks, and resetScores writes zeros, commits and calls showScores again so the
 * display matches storage. The reset button opens a confirmation dialog managed through showDialog
 * and onCreateDialog.
 */
package gr.garnetix.statesandcapitalsquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class HighScoresActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Kept as fields because showScores rewrites them after a reset, not only in onCreate.
	 */
	private TextView challengeHighScores;
	private TextView trainingHighScores;
	
	/**
	 * Id passed to showDialog and removeDialog and matched in onCreateDialog.
	 */
	private static final int RESET_SCORES_DIALOG_ID = 0;

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.highscores);
        
        Button resetButton = (Button) findViewById(R.id.resetButton);
        resetButton.setOnClickListener(this);
        
        TextView highScores = (TextView) findViewById(R.id.highScores);
        challengeHighScores = (TextView) findViewById(R.id.challengeHighScores);
        trainingHighScores = (TextView) findViewById(R.id.trainingHighScores);
        
        Typeface customfont1 = Typeface.createFromAsset(getAssets(),"fonts/customfont1.ttf");
        resetButton.setTypeface(customfont1);
        highScores.setTypeface(customfont1);
        challengeHighScores.setTypeface(customfont1);
        trainingHighScores.setTypeface(customfont1);
        
        // The fields must be assigned above before this call, or showScores would hit null views.
        showScores();
    }
    
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.resetButton: {
				showDialog(RESET_SCORES_DIALOG_ID);
				break;
			}
		}
	}

	/**
	 * The framework calls this the first time showDialog uses an id; an unknown id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case RESET_SCORES_DIALOG_ID: {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so only Yes or No closes the prompt; the No handler is empty because
            // a button click already dismisses the dialog.
            builder.setMessage("Reset scores?")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                            		// Removing the managed dialog drops the cached instance, so
                            		// the next reset click builds a new one; the scores are
                            		// cleared after that.
                            		removeDialog(RESET_SCORES_DIALOG_ID);
                                	resetScores();
                                }
                            })
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
            AlertDialog alert = builder.create();
            dialog = alert;
            break;
        }
        }
        return dialog;
    }
	
	private void showScores() {
		// The name must match the file that GameOverActivity writes through getPreferences; a
		// missing key reads as 0, so a fresh install shows all zeros.
		SharedPreferences sp = getSharedPreferences("GameOverActivity", Context.MODE_PRIVATE);
		int challengeHighScoreCountryCapital = sp.getInt("challengeHighScoreCountryCapital", 0);	          
		int challengeHighScoreCapitalCountry = sp.getInt("challengeHighScoreCapitalCountry", 0);	          
		int challengeHighScoreNicknames = sp.getInt("challengeHighScoreNicknames", 0);	          
		int trainingHighScoreCountryCapital = sp.getInt("trainingHighScoreCountryCapital", 0);	          
		int trainingHighScoreCapitalCountry = sp.getInt("trainingHighScoreCapitalCountry", 0);	          
		int trainingHighScoreNicknames = sp.getInt("trainingHighScoreNicknames", 0);	          
		challengeHighScores.setText("Challenge Mode\n\nState - Capital:   " + challengeHighScoreCountryCapital + 
				"\nCapital - State:   " + challengeHighScoreCapitalCountry + "\nState - Nickname:   " + challengeHighScoreNicknames);
		// Training lines show the best as a fraction of totalNum, e.g. "State - Capital: 37/50";
		// challenge lines show a bare count.
		trainingHighScores.setText("Training Mode\n\nState - Capital:   " + trainingHighScoreCountryCapital + "/" + Countries.totalNum +
				"\nCapital - State:   " + trainingHighScoreCapitalCountry + "/" + Countries.totalNum + "\nState - Nickname:   " + trainingHighScoreNicknames + "/" + Countries.totalNum);
	}
	
	private void resetScores() {
		SharedPreferences sp = getSharedPreferences("GameOverActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putInt("challengeHighScoreCountryCapital", 0);
		spe.putInt("challengeHighScoreCapitalCountry", 0);
		spe.putInt("challengeHighScoreNicknames", 0);
		spe.putInt("trainingHighScoreCountryCapital", 0);
		spe.putInt("trainingHighScoreCapitalCountry", 0);
		spe.putInt("trainingHighScoreNicknames", 0);
		// One commit writes all six zeros together before the display is refreshed.
		spe.commit();
		showScores();
	}

}
