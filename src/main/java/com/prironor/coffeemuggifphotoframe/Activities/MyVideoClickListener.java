package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;
import android.view.View;

class MyVideoClickListener implements View.OnClickListener {
    final StartActivity activity;

    MyVideoClickListener(StartActivity paramStartActivity) {
        this.activity = paramStartActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.pendingAction = "myVideo";
        if (this.activity.checkStoragePermission()) {
            // With no interstitial, or when none is loaded, MyGifActivity opens directly. Otherwise
            // show() is called and nothing opens from here.
            if ((this.activity.interstitialAd == null) || (!this.activity.interstitialAd.isAdLoaded())) {
                Intent i = new Intent(this.activity, MyGifActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(i);
                return;
            }
            this.activity.interstitialAd.show();
        }
    }
}
