/*
 * Resumes StartActivity's interrupted action when its interstitial is dismissed. A pending action
 * of "makeVideo" in any letter case opens the image selector, and any other value opens
 * MyGifActivity. All other callbacks are empty.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class StartInterstitialListener implements InterstitialAdListener {
    final StartActivity activity;

    StartInterstitialListener(StartActivity paramStartActivity) {
        this.activity = paramStartActivity;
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
        if (this.activity.pendingAction.equalsIgnoreCase("makeVideo")) {
            this.activity.openImageSelector();
            return;
        }
        Intent i = new Intent(this.activity, MyGifActivity.class);
        // If MyGifActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the activities
        // above it instead of stacking another copy on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(i);
    }
}
