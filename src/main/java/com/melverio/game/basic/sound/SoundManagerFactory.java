package com.melverio.game.basic.sound;

import android.content.Context;

import com.melverio.game.superman.Preference;

/**
 * Hands out the shared SoundManagerImpl while sound is on in the options, else a manager that
 * plays nothing.
 */
public class SoundManagerFactory {

    private static final SoundManager SILENT = new SoundManager() {
        public void playBackground(String bg_music) {
        }

        public void stopBackground() {
        }

        public void playSoundEffect(MusicType musicType) {
        }

        public void release() {
        }
    };

    public static SoundManager getInstance(Context context) {
        if (Preference.isSoundEffectEnable(context)) {
            return SoundManagerImpl.getInstance(context);
        }
        return SILENT;
    }
}
