package com.prironor.coffeemuggifphotoframe.config;

/**
 * The ad switch and the ad unit ids every screen reads. The AdMob ids are Google's published test
 * units.
 */
public class AdIds {
    public static final boolean adsEnabled = true;
    public static final String admobBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static final String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static final String facebookBannerId = "YOUR_BANNER_PLACEMENT_ID";
    public static final String facebookInterstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String facebookNativeId = "YOUR_NATIVE_PLACEMENT_ID";
}
