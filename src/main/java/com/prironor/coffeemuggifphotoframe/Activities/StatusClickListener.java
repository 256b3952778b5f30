/*
 * Handles the share screen's set-as-status button: it records the action, then either shows the
 * loaded interstitial or sets the status at once.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.view.View;

class StatusClickListener implements View.OnClickListener {
    final Share_Activity activity;

    StatusClickListener(Share_Activity paramShare_Activity) {
        this.activity = paramShare_Activity;
    }

    @Override
    public void onClick(View paramView) {
        // Any action but "share" sets the status once the interstitial is dismissed.
        this.activity.pendingAction = "status";
        if (this.activity.interstitialAd.isAdLoaded()) {
            this.activity.interstitialAd.show();
            return;
        }
        // Without a loaded ad, the GIF at gifUri becomes the status straight away.
        this.activity.setStatus(this.activity.gifUri);
    }
}
