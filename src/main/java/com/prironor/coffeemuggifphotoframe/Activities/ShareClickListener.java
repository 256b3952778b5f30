package com.prironor.coffeemuggifphotoframe.Activities;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final Share_Activity activity;

    ShareClickListener(Share_Activity paramShare_Activity) {
        this.activity = paramShare_Activity;
    }

    @Override
    public void onClick(View paramView) {
        // "share" is stored before the branch so the dismiss listener can share after the ad. When
        // interstitialAd.isAdLoaded() is false, the GIF is shared at once.
        this.activity.pendingAction = "share";
        if (this.activity.interstitialAd.isAdLoaded()) {
            this.activity.interstitialAd.show();
            return;
        }
        this.activity.shareGif(this.activity.gifUri);
    }
}
