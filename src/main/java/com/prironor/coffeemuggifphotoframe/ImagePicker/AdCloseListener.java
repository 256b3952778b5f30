/*
 * Reacts to an interstitial ad being closed by requesting the next ad, then opening MainActivity
 * with the picker's selectedImage passed as the "image" extra.
 */
package com.prironor.coffeemuggifphotoframe.ImagePicker;

import android.content.Intent;

import com.prironor.coffeemuggifphotoframe.Activities.MainActivity;

class AdCloseListener extends com.google.android.gms.ads.AdListener {

    final Image_select_activity activity;

    AdCloseListener(Image_select_activity imageSelectActivity){
        this.activity = imageSelectActivity;
    }

    @Override
    public void onAdClosed() {
        // Reloading first keeps an interstitial ready for the next time one is shown.
        activity.loadAd();
        Intent i = new Intent(activity, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("image", activity.selectedImage);
        activity.startActivity(i);
    }

}
