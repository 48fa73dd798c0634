package com.melverio.score;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's score library storage, which is not served: keeps the last score in
 * SharedPreferences.
 */
public class Storage {

    private static final String LAST_SCORE = "last_score";

    public static void saveLastScore(Context context, int score) {
        preferences(context).edit().putInt(LAST_SCORE, score).commit();
    }

    public static int getLastScore(Context context) {
        return preferences(context).getInt(LAST_SCORE, 0);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("score", Context.MODE_PRIVATE);
    }
}
