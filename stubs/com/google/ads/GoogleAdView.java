package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AdSense for mobile SDK's ad view, which is not served: it keeps the request it
 * is given and fetches nothing.
 */
public class GoogleAdView extends View {

    private AdSenseSpec spec;

    public GoogleAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAds(AdSenseSpec spec) {
        this.spec = spec;
    }

    public AdSenseSpec getSpec() {
        return spec;
    }
}
