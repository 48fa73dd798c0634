package com.melverio.game.superman.game;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import com.melverio.game.superman.R;

public class AnimHelper {

    /**
     * The looping TV wave of the result screen.
     */
    public static AnimationDrawable getWaveAnimDrawable(Resources resources) {
        return (AnimationDrawable) resources.getDrawable(R.drawable.tv_wave, null);
    }
}
