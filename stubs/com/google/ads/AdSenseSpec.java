package com.google.ads;

/**
 * Stand-in for the AdSense for mobile SDK's ad request, which is not served: it keeps only its
 * keywords, the one value read back; the other settings are taken and dropped.
 */
public class AdSenseSpec {

    public enum AdType { TEXT_IMAGE }

    public enum ExpandDirection { TOP, BOTTOM }

    private String keywords;

    public AdSenseSpec(String clientId) {
    }

    public AdSenseSpec setCompanyName(String companyName) {
        return this;
    }

    public AdSenseSpec setAppName(String appName) {
        return this;
    }

    public AdSenseSpec setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public String getKeywords() {
        return keywords;
    }

    public AdSenseSpec setAdType(AdType adType) {
        return this;
    }

    public AdSenseSpec setChannel(String channel) {
        return this;
    }

    public AdSenseSpec setExpandDirection(ExpandDirection expandDirection) {
        return this;
    }

    public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
        return this;
    }
}
