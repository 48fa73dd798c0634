package com.melverio.score;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melverio.Ad;

/**
 * Stand-in for the maker's score library, which is not served: opens the score server's submit
 * page for the stored last score. The server itself is not rebuilt; the flags, which only the
 * real library's pages read, are ignored.
 */
public class ScoreUtil {

    public static void redirectToSubmit(Activity activity, Ad ad, boolean isAnimation, String server,
            String category, boolean flag1, boolean flag2) {
        Uri uri = Uri.parse(server).buildUpon()
                .appendQueryParameter("category", category)
                .appendQueryParameter("score", String.valueOf(Storage.getLastScore(activity)))
                .build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
