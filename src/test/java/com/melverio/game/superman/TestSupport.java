/*
 * Test helpers that clear the app's static caches, read the shared sound manager's pool, run the
 * main looper's clock forward, and click a button while checking its label and click sound.
 */
package com.melverio.game.superman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.Button;

import com.melverio.game.basic.sound.SoundManagerImpl;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Each test starts as a new install: Preference and SoundManagerImpl cache for the JVM's life. */
public final class TestSupport {

    public static void reset() {
        ReflectionHelpers.setStaticField(Preference.class, "_preferences", null);
        ReflectionHelpers.setStaticField(SoundManagerImpl.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(SoundManagerImpl.class, "music_name", null);
        // Any media source is reported as a 600000 ms track that is ready at once, so
        // Robolectric's media player accepts the background music.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    public static ShadowSoundPool sounds(Context context) {
        // Reads the private pool of the current SoundManagerImpl singleton.
        return shadowOf(ReflectionHelpers.<SoundPool>getField(SoundManagerImpl.getInstance(context), "_soundPool"));
    }

    public static void idle(long millis) {
        // Runs each task posted to the main thread that comes due within millis, such as game
        // ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the button that shows word: it must play BtnClick. Returns the intent it started. */
    static Intent click(Activity activity, int id, String word) {
        Button button = activity.findViewById(id);
        assertEquals(word, button.getText().toString());
        // Earlier plays are cleared so the check below sees only this click.
        sounds(activity).clearPlayed();
        button.performClick();
        assertTrue(sounds(activity).wasResourcePlayed(R.raw.btn_click));
        return shadowOf(activity).getNextStartedActivity();
    }
}
