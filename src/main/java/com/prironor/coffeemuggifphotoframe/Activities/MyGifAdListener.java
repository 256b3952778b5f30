package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Only onInterstitialDismissed acts. It calls interstitialAd.loadAd(), then opens the file at
 * selectedPosition in Share_Activity, as MyGifItemClickListener does without the ad.
 */
class MyGifAdListener implements InterstitialAdListener {
    final MyGifActivity myGifActivity;

    MyGifAdListener(MyGifActivity myGifActivity) {
        this.myGifActivity = myGifActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        myGifActivity.interstitialAd.loadAd();
        // selectedPosition must still index gifItems. MyGifItemClickListener sets it before
        // calling show().
        String path = myGifActivity.gifItems.get(myGifActivity.selectedPosition).getPath();
        Intent intent = new Intent(myGifActivity, Share_Activity.class);
        intent.putExtra("Image_Uri", "file://" + path);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myGifActivity.startActivity(intent);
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
