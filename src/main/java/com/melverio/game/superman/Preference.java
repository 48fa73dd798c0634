/*
 * Static helpers over the default SharedPreferences. They store best scores by story mode or
 * level, the sound-effect switch, and whether help has been shown. Each method first calls
 * ensureInit, which caches the preferences from the first Context it sees in a static field shared
 * by all calls. Best scores use three keys: the story-mode key wins over the level, then the City
 * and Christmas keys.
 */
package com.melverio.game.superman;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melverio.game.superman.game.Level;

public class Preference {
    private static SharedPreferences _preferences;
    private static final String MUSIC = "music";
    private static final String IS_HELP_SHOWED = "is_help_showed";

    /**
     * storyMode overrides the level. A level other than City or Christmas writes nothing, though
     * commit still runs.
     */
    public static void setBest(Context context, long score, Level mode, boolean storyMode) {
        ensureInit(context);
        SharedPreferences.Editor editor = _preferences.edit();
        if (storyMode) {
            editor.putLong("mode2core", score);
        } else if (mode == Level.City) {
            editor.putLong("cityscore", score);
        } else if (mode == Level.Christmas) {
            editor.putLong("chrscore", score);
        }
        // commit writes synchronously; its success result is not checked.
        editor.commit();
    }

    public static long getBest(Context context, Level mode, boolean storyMode) {
        ensureInit(context);
        // Stays 0 when the key is missing or nothing matches. For example, getBest(ctx, null,
        // false) returns 0.
        long ret = 0;
        if (storyMode) {
            ret = _preferences.getLong("mode2core", 0);
        } else {
            if (mode == Level.City) {
                ret = _preferences.getLong("cityscore", 0);
            } else if (mode == Level.Christmas) {
                ret = _preferences.getLong("chrscore", 0);
            }
        }
        return ret;
    }

    /**
     * Only the first Context is used; later calls reuse the cached preferences.
     */
    private static void ensureInit(Context context) {
        if (_preferences == null) {
            _preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    public static boolean isSoundEffectEnable(Context context) {
        ensureInit(context);
        // Defaults to true, so effects stay on until false is stored under this key.
        return _preferences.getBoolean(MUSIC, true);
    }
    
    public static boolean isHelpShowed(Context context ){
        ensureInit(context);
        // Defaults to false until markHelpShowed stores true.
        return _preferences.getBoolean(IS_HELP_SHOWED, false);
    }

    public static void markHelpShowed(Context context) {
        ensureInit(context);
        SharedPreferences.Editor edit = _preferences.edit();
        edit.putBoolean(IS_HELP_SHOWED, true);
        edit.commit();
    }

}
