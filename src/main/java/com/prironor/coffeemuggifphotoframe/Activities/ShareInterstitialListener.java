/*
 * Listens to Share_Activity's interstitial ad. Only the dismiss callback does anything: after the
 * ad is closed, it resumes the action that the ad interrupted.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShareInterstitialListener implements InterstitialAdListener {
    final Share_Activity activity;

    ShareInterstitialListener(Share_Activity paramShare_Activity) {
        this.activity = paramShare_Activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Loading starts before the pending action runs, so a new ad can be ready for the next
        // tap. ShareClickListener shows the ad only when isAdLoaded() returns true.
        this.activity.interstitialAd.loadAd();
        // "share" (any case) goes through shareGif. Every other non-null pendingAction sends the
        // file to WhatsApp through setStatus.
        if (this.activity.pendingAction.equalsIgnoreCase("share")) {
            this.activity.shareGif(this.activity.gifUri);
            return;
        }
        this.activity.setStatus(this.activity.gifUri);
    }
}
