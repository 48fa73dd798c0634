package com.melverio.game.superman;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not served: a tracking session is only logged.
 */
public class TrackUtil {

    private static final String TAG = "TrackUtil";
    private static String _screen;

    public static void track(Activity activity) {
        _screen = activity.getClass().getSimpleName();
        Log.i(TAG, "session started: " + _screen);
    }

    public static void stopTrack() {
        Log.i(TAG, "session ended: " + _screen);
        _screen = null;
    }
}
