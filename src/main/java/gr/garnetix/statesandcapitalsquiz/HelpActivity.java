/*
 * Shows the help screen: on creation it inflates the help layout and does nothing else.
 */
package gr.garnetix.statesandcapitalsquiz;

import android.app.Activity;
import android.os.Bundle;

public class HelpActivity extends Activity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }

}
