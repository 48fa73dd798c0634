/*
 * Plays real games on Robolectric's main-looper clock, touching the screen to jump and advancing
 * one tick at a time. It then checks the result screen's extras, which best score is saved, which
 * sounds play, the jump's timing, and the level's music across a pause.
 */
package com.melverio.game.superman.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.melverio.game.basic.sound.SoundManagerImpl;
import com.melverio.game.superman.GameOverActivity;
import com.melverio.game.superman.Preference;
import com.melverio.game.superman.R;
import com.melverio.game.superman.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
        // With help already shown, the game starts no HelpActivity, so the next started activity
        // read later is the result screen.
        Preference.markHelpShowed(app);
    }

    private ActivityController<GameActivity> play(Level level) {
        Intent intent = new Intent(app, GameActivity.class);
        return Robolectric.buildActivity(GameActivity.class, level == null ? intent : intent.putExtra("game_mode", level)).setup();
    }

    private static void touch(GameActivity game) {
        // A down touch on the window reaches the full-screen game view and calls jump.
        game.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 9, 0));
    }

    /** Plays until the game ends, jumping each near enemy while the score is below jumps. */
    private static Intent playUntilOver(GameActivity game, int jumps) {
        // 5000 ticks caps a game that never ends; the loop stops once gameOver has finished the
        // activity.
        for (int tick = 0; tick < 5000 && !game.isFinishing(); tick++) {
            // Touches only while the hero stands and the enemy is within 70 of the hero. At score
            // 0 the enemy moves 8 per tick, so the touch comes at enemyX 104. The hero is then 68
            // to 110 high while enemyX runs from 72 down to 0, where the two overlap.
            if (game.score < jumps && game.heroY == 0 && game.enemyX < GameActivity.HERO_X + 70) {
                touch(game);
            }
            TestSupport.idle(GameActivity.TICK_MS);
        }
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void gameLeftAloneEndsAtTheFirstEnemy() {
        // With no jumps the first enemy hits the standing hero, so the score is 0.
        Intent over = playUntilOver(play(Level.Christmas).get(), 0);
        assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(0L, over.getLongExtra("score", -1));
        assertEquals(Level.Christmas, over.getSerializableExtra("game_mode"));
        assertFalse(over.getBooleanExtra("game_mode2", true));
        Intent story = playUntilOver(play(null).get(), 0);
        assertTrue(story.getBooleanExtra("game_mode2", false) && !story.hasExtra("game_mode"));
    }

    @Test
    public void jumpedEnemiesScoreAndOnlyANewBestIsSavedForItsMode() {
        Preference.setBest(app, 5, Level.Christmas, false);
        // Two jumps, then the third enemy ends the game at 2. That beats City's unset best, so it
        // is saved with the record sound, while story's best stays 0.
        assertEquals(2L, playUntilOver(play(Level.City).get(), 2).getLongExtra("score", -1));
        assertEquals(2, Preference.getBest(app, Level.City, false));
        assertEquals(0, Preference.getBest(app, null, true));
        assertTrue(TestSupport.sounds(app).wasResourcePlayed(R.raw.record));
        // Cleared so the next assertion sees only the Christmas game's sounds.
        TestSupport.sounds(app).clearPlayed();
        playUntilOver(play(Level.Christmas).get(), 2);
        // 2 does not beat the stored 5, so the best stays and no record sound plays.
        assertEquals(5, Preference.getBest(app, Level.Christmas, false));
        assertFalse(TestSupport.sounds(app).wasResourcePlayed(R.raw.record));
    }

    @Test
    public void heroJumpsOnlyWhileStanding() {
        GameActivity game = play(Level.City).get();
        touch(game);
        TestSupport.idle(5 * GameActivity.TICK_MS);
        assertTrue(game.heroY > 0);
        touch(game);
        // 5 + 16 = 21 ticks, the length of a jump, so the hero is down with one jump sound, since
        // the mid-air touch was ignored.
        TestSupport.idle(16 * GameActivity.TICK_MS);
        assertEquals(0, game.heroY);
        assertEquals(1, TestSupport.sounds(app).getResourcePlaybacks(R.raw.jump).size());
        assertTrue(TestSupport.sounds(app).wasResourcePlayed(R.raw.land));
    }

    @Test
    public void levelTrackPlaysWhileTheGameRunsAndPausesWithIt() {
        ActivityController<GameActivity> christmas = play(Level.Christmas);
        MediaPlayer player = ReflectionHelpers.getField(SoundManagerImpl.getInstance(app), "player");
        assertEquals(SoundManagerImpl.C__BACKGROUND_MUSIC_NAME, ReflectionHelpers.getStaticField(SoundManagerImpl.class, "music_name"));
        assertTrue(player.isPlaying());
        christmas.pause();
        assertFalse(player.isPlaying());
        play(Level.City);
        assertEquals(SoundManagerImpl.BACKGROUND_MUSIC_NAME, ReflectionHelpers.getStaticField(SoundManagerImpl.class, "music_name"));
    }
}
