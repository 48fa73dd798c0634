package com.melverio.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melverio.Ad;

/**
 * Stand-in for the maker's "more games" helper, which is not served: opens the store's list of
 * the maker's games.
 */
public class MoreHelper {

    public static void showMoreGames(Activity activity, Ad ad) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:melverio")));
    }
}
