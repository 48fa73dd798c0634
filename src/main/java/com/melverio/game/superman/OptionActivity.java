package com.melverio.game.superman;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Options: the Sound check box writes the "music" key that Preference.isSoundEffectEnable reads.
 */
public class OptionActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.options);
    }
}
