/*
 * Drives the title, mode, option and help screens through their buttons, checking each click sound
 * and the activity each click starts. It also checks that the sound option switches the click
 * sound off and on, and that help interrupts only the first game.
 */
package com.melverio.game.superman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.View;

import com.google.ads.GoogleAdView;
import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.superman.game.GameActivity;
import com.melverio.game.superman.game.Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The title screen and the menu screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void titleButtonsOpenTheirScreensAndTheAdAreaShows() {
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
        assertEquals(SelectModeActivity.class.getName(), started(TestSupport.click(cover, R.id.game_start, "Start")));
        assertEquals(OptionActivity.class.getName(), started(TestSupport.click(cover, R.id.game_options, "Options")));
        assertEquals(HelpActivity.class.getName(), started(TestSupport.click(cover, R.id.game_help, "Help")));
        // More games opens a market: URI rather than an activity of this app.
        assertEquals("market", TestSupport.click(cover, R.id.game_getmore, "More games").getData().getScheme());
        GoogleAdView ad = cover.findViewById(R.id.ad_area);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad view must have been given a request whose keywords are one of
        // AdController.KEYWORDS.
        assertTrue(Arrays.asList(AdController.KEYWORDS).contains(ad.getSpec().getKeywords()));
    }

    @Test
    public void eachModeStartsTheGameWithItsLevel() {
        SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class).setup().get();
        // click returns and removes the intent each button started, so one activity can take
        // several clicks in turn.
        Intent city = TestSupport.click(select, R.id.mode_city, "City");
        assertEquals(GameActivity.class.getName(), started(city));
        assertEquals(Level.City, city.getSerializableExtra("game_mode"));
        assertEquals(Level.Christmas,
                TestSupport.click(select, R.id.mode_christmas, "Christmas").getSerializableExtra("game_mode"));
        // The story button adds no extra, which GameActivity reads as story mode.
        assertFalse(TestSupport.click(select, R.id.mode_story, "Story").hasExtra("game_mode"));
    }

    @Test
    public void soundSwitchSilencesAndRestoresTheSound() {
        OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
        CheckBoxPreference sound = (CheckBoxPreference) options.findPreference("music");
        assertTrue(sound.isChecked());
        sound.setChecked(false);
        // With the box unchecked the factory hands out the silent manager, so nothing reaches the
        // shared manager's sound pool.
        SoundManagerFactory.getInstance(app).playSoundEffect(SoundManager.MusicType.BtnClick);
        assertFalse(TestSupport.sounds(app).wasResourcePlayed(R.raw.btn_click));
        sound.setChecked(true);
        SoundManagerFactory.getInstance(app).playSoundEffect(SoundManager.MusicType.BtnClick);
        // Rechecking brings back the real manager at once, because the factory reads the option on
        // each call.
        assertTrue(TestSupport.sounds(app).wasResourcePlayed(R.raw.btn_click));
    }

    @Test
    public void helpOpensBeforeTheFirstGameOnly() {
        // There is no extra, so this is a story game; with fresh preferences help has not been
        // shown, so the game opens it.
        GameActivity first = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(HelpActivity.class.getName(), started(shadowOf(first).getNextStartedActivity()));
        // Creating the help screen marks help as shown, so the next game starts nothing.
        Robolectric.buildActivity(HelpActivity.class).setup();
        GameActivity later = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertNull(shadowOf(later).getNextStartedActivity());
    }
}
