/*
 * Launches the result screen directly with the extras GameActivity sends: a score of 120, the
 * level unless in story mode, and the story flag. It checks the screen's art, the score count-up,
 * the buttons and what each button starts, for City, Christmas and story mode.
 */
package com.melverio.game.superman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.game.superman.game.GameActivity;
import com.melverio.game.superman.game.Level;
import com.melverio.score.Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {

    @Before
    public void setUp() {
        // Fresh preferences and sound singleton, so one test's best scores don't leak into
        // another.
        TestSupport.reset();
    }

    private static GameOverActivity start(Level level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class)
                .putExtra("score", 120L).putExtra("game_mode2", level == null);
        if (level != null) {
            intent.putExtra("game_mode", level);
        }
        return Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheLevelArtCountsUpBothScoresAndStartsTheWave() {
        // Each row holds a level, the expected layer-0 art and a stored best; story mode shares
        // the Christmas art.
        Object[][] cases = {{Level.City, R.drawable.background, 300L}, {Level.Christmas, R.drawable.c__background, 40L},
                {null, R.drawable.c__background, 7L}};
        for (Object[] c : cases) {
            // The stored best shows unchanged even when below 120, as with Christmas's 40, because
            // this launch skips GameActivity.gameOver, where a new best is saved.
            Preference.setBest(RuntimeEnvironment.getApplication(), (Long) c[2], (Level) c[0], c[0] == null);
            GameOverActivity activity = start((Level) c[0]);
            ImageView background = activity.findViewById(R.id.gameover_background);
            assertEquals(c[1], shadowOf(((LayerDrawable) background.getDrawable()).getDrawable(0)).getCreatedFromResId());
            TextView current = activity.findViewById(R.id.socre_current);
            TextView best = activity.findViewById(R.id.socre_best);
            TestSupport.idle(300);
            long counted = Long.parseLong(current.getText().toString());
            // At 300 ms the current score is mid-count and the best is still blank, so the best is
            // filled in later.
            assertTrue(counted > 0 && counted < 120 && best.getText().length() == 0);
            // By 5000 ms both texts must be final and the wave must be running.
            TestSupport.idle(5000);
            assertEquals("120", current.getText().toString());
            assertEquals(String.valueOf(c[2]), best.getText().toString());
            ImageView wave = activity.findViewById(R.id.bt_tv_wave);
            assertTrue(((AnimationDrawable) wave.getBackground()).isRunning());
        }
    }

    @Test
    public void restartPlaysTheLevelAgainOrStoryMode() {
        GameOverActivity city = start(Level.City);
        Intent restart = TestSupport.click(city, R.id.btn_restart, "Restart");
        assertEquals(GameActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Level.City, restart.getSerializableExtra("game_mode"));
        assertTrue(city.isFinishing());
        // Story mode restarts without a game_mode extra, so GameActivity starts in story mode
        // again.
        assertFalse(TestSupport.click(start(null), R.id.btn_restart, "Restart").hasExtra("game_mode"));
    }

    @Test
    public void submitStoresTheScoreAndOpensTheModesCategory() {
        // Each mode maps to a category on the submit page: origin, xmas or story.
        Object[][] cases = {{Level.City, "origin"}, {Level.Christmas, "xmas"}, {null, "story"}};
        for (Object[] c : cases) {
            GameOverActivity activity = start((Level) c[0]);
            Intent submit = TestSupport.click(activity, R.id.btn_submit, "Submit score");
            // The submit click stores the shown score as the last score, and the submit page's
            // query carries that value.
            assertEquals(120, Storage.getLastScore(activity));
            assertEquals("http://scores.example/score?category=" + c[1] + "&score=120", submit.getDataString());
        }
    }

    @Test
    public void moreGamesOpensTheStore() {
        assertEquals("market", TestSupport.click(start(Level.City), R.id.btn_more, "More games").getData().getScheme());
    }
}
