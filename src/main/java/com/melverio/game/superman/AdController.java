/*
 * Shows a Google AdSense ad in an activity's ad_area view, built from fixed client, channel,
 * company and app settings. initAdArea finds the view and hands it to the shared INSTANCE, which
 * other screens also pass on as their Ad object.
 */
package com.melverio.game.superman;

import android.app.Activity;
import android.view.View;

import com.melverio.Ad;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

import java.util.Random;

public class AdController implements Ad{

	public final static String[] KEYWORDS = {
	  		"sport", "Christmas"
  		};
	public final static String CHANNEL_ID = "YOUR_CHANNEL_ID";
	public final static String COMPANY_NAME = "Example Studio";
	public final static String APP_NAME = "City Jump - Christmas Season";
	public final static String CLIENT_ID = "YOUR_ADSENSE_CLIENT_ID";

	/**
	 * One Random is shared by every show call.
	 */
	private static Random _randomSrc = new Random();
	
	public static final AdController INSTANCE = new AdController();
	public static void initAdArea(Activity activity, boolean isAnimation){
        GoogleAdView adView = (GoogleAdView) activity.findViewById(R.id.ad_area);
        INSTANCE.show(activity, adView, isAnimation);
	}
    
    /**
     * Does nothing when the layout has no ad view.
     */
    public void show(Activity activity, GoogleAdView adView, boolean isAnimation){
        if (null != adView) {
            adView.setVisibility(View.VISIBLE);
            // With two keywords, nextInt returns 0 or 1, so each request uses "sport" or
            // "Christmas".
            String keyword = KEYWORDS[_randomSrc.nextInt(KEYWORDS.length)];
            // When isAnimation is true the ad expands toward the top; otherwise it expands toward
            // the bottom.
            AdSenseSpec adSenseSpec = new AdSenseSpec(CLIENT_ID)
		            .setCompanyName(COMPANY_NAME)
		            .setAppName(APP_NAME)
		            .setKeywords(keyword)
		            .setAdType(AdSenseSpec.AdType.TEXT_IMAGE)
		            .setChannel(CHANNEL_ID)
    				.setExpandDirection(isAnimation ? AdSenseSpec.ExpandDirection.TOP : AdSenseSpec.ExpandDirection.BOTTOM);
            // Real ads are requested, not test ads.
            adSenseSpec.setAdTestEnabled(false);
            adView.showAds(adSenseSpec);
        }
    }
}
