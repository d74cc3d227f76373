/*
 * Lets the user pick a quiz mode and starts the game screen for the game type chosen on the menu.
 * The type arrives in the "gametype" extra and is copied into the static gametype field, which
 * GameOverActivity later reads. The mode travels to the play screen in the "mode" extra, and the
 * banner image also depends on the type.
 */
package gr.garnetix.statesandcapitalsquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class ModeActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Sent as the "mode" extra; GameOverActivity matches these values to pick a high-score key.
	 */
	public static final int MODE_COUNTRY_CAPITAL = 0;
	public static final int MODE_CAPITAL_COUNTRY = 1;
	public static final int MODE_FLAGS = 2;
	
	/**
	 * Process-wide game type holding whatever was last copied from a ModeActivity Intent.
	 */
	public static int gametype = 0;

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mode);
        
        Button countryCapitalButton = (Button) findViewById(R.id.CountryCapitalButton);
        countryCapitalButton.setOnClickListener(this);
        
        Button capitalCountryButton = (Button) findViewById(R.id.CapitalCountryButton);
        capitalCountryButton.setOnClickListener(this);
        
        Button flagsButton = (Button) findViewById(R.id.FlagsButton);
        flagsButton.setOnClickListener(this);
        
        Typeface customfont1 = Typeface.createFromAsset(getAssets(),"fonts/customfont1.ttf");
        countryCapitalButton.setTypeface(customfont1);
        capitalCountryButton.setTypeface(customfont1);
        flagsButton.setTypeface(customfont1);
        
        setGreeterImage();
    }
    
	public void onClick(View v) {
		// Reread on every click so the static value matches this screen's Intent at the moment a
		// game starts.
		gametype = getIntent().getIntExtra("gametype", 0);
		// A missing extra defaults to 0, which is challenge; any other value opens the training
		// screen.
		Intent intent = (gametype == MainActivity.GAME_TYPE_CHALLENGE) ? new Intent(this, PlayChallengeActivity.class) : new Intent(this, PlayTrainingActivity.class);
		switch (v.getId()) {
			case R.id.CountryCapitalButton: {
				intent.putExtra("mode", MODE_COUNTRY_CAPITAL);
    		    startActivity(intent);
    		    break;
			}
			case R.id.CapitalCountryButton: {
				intent.putExtra("mode", MODE_CAPITAL_COUNTRY);
    		    startActivity(intent);
    		    break;
			}
			case R.id.FlagsButton: {
				intent.putExtra("mode", MODE_FLAGS);
    		    startActivity(intent);
    		    break;
			}
		}
	}
	
	private void setGreeterImage() {

		ImageView greeterImage = (ImageView) findViewById(R.id.appBanner);

		gametype = getIntent().getIntExtra("gametype", 0);
		// The training banner shows for every value other than challenge.
		if (gametype == MainActivity.GAME_TYPE_CHALLENGE) {
			greeterImage.setImageDrawable(getResources().getDrawable(
					R.drawable.greeter_challenge));
		} else { // Training mode
			greeterImage.setImageDrawable(getResources().getDrawable(
					R.drawable.greeter_training));

		}
	}

}
