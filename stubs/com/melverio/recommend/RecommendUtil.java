package com.melverio.recommend;

import android.app.Activity;

/**
 * Stand-in for the maker's cross-promotion service, which has no server here: there is nothing
 * to fetch or recommend, so both calls do nothing.
 */
public class RecommendUtil {

    public static void fetch(Activity activity) {
    }

    public static void show(Activity activity) {
    }
}
