package com.melverio;

import android.app.Activity;

import com.google.ads.GoogleAdView;

/**
 * Stand-in for the maker's ad library interface, which is not served: shows ads in an ad view.
 */
public interface Ad {

    void show(Activity activity, GoogleAdView adView, boolean isAnimation);
}
