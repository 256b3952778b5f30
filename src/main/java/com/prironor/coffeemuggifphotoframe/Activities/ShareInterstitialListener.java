package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Only dismissal has behaviour, and it finishes whatever pendingAction was recorded before the
 * interstitial.
 */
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
    public void b(Ad ad) {
    }

    @Override
    public void c(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.interstitialAd.a();
        // "share" (any case) goes through shareGif. Every other non-null pendingAction sends the
        // file to the one package set below.
        if (this.activity.pendingAction.equalsIgnoreCase("share")) {
            this.activity.shareGif(this.activity.gifUri);
            return;
        }
        // SEND intent typed video/mp4 carrying gifUri as the stream. Its text is the store page
        // for this app's own package name, and setPackage limits the chooser to a single app.
        Intent whatsappIntent = new Intent("android.intent.action.SEND");
        whatsappIntent.setType("video/mp4");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra("android.intent.extra.SUBJECT", "Share Video");
        whatsappIntent.putExtra("android.intent.extra.TITLE", "Share Video");
        whatsappIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + this.activity.context.getPackageName() + "&hl=en");
        whatsappIntent.putExtra("android.intent.extra.STREAM", this.activity.gifUri);
        this.activity.startActivity(Intent.createChooser(whatsappIntent, "Set Status"));
    }
}
