package com.melverio.game.superman;

import android.app.Activity;
import android.os.Bundle;

/**
 * How to play; once shown, a game no longer opens it first.
 */
public class HelpActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.help);
        Preference.markHelpShowed(this);
    }
}
