/*
 * Carries out ExitActivity's stored exit choice once a Facebook interstitial is dismissed. The
 * click listeners write answer before calling show(), and this listener reads it afterwards. Every
 * other callback is empty, so a load error, click or impression changes nothing.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Only onInterstitialDismissed acts. It completes the choice stored in answer, as the no-ad paths
 * of ExitYesClickListener and ExitNoClickListener do.
 */
class ExitInterstitialListener implements InterstitialAdListener {
    final ExitActivity exitActivity;
    ExitInterstitialListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Case is ignored, so "NO" matches too. FLAG_ACTIVITY_CLEAR_TOP makes an existing
        // StartActivity in the task come forward with the activities above it cleared.
        if (exitActivity.answer.equalsIgnoreCase("no")) {
            Intent intent = new Intent(exitActivity.exitContext, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            exitActivity.startActivity(intent);
        } else if (exitActivity.answer.equalsIgnoreCase("yes")) {
            exitActivity.finish();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
