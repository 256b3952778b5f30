/*
 * When a Google Mobile Ads ad is closed, this requests the next ad through loadAdRequest. If the
 * pending action is "home" in any letter case, it also returns to StartActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;

class ShareAdCloseListener extends com.google.android.gms.ads.AdListener {
    final Share_Activity activity;

    ShareAdCloseListener(Share_Activity paramShare_Activity) {
        this.activity = paramShare_Activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadAdRequest();
        if (this.activity.pendingAction.equalsIgnoreCase("home")) {
            Intent i = new Intent(this.activity, StartActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(i);
        }
    }
}
