package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;

import com.facebook.ads.a_2;
import com.facebook.ads.aa;
import com.facebook.ads.h;

/**
 * Only e() acts. It calls interstitialAd.a(), then opens the file at selectedPosition in
 * Share_Activity, as MyGifItemClickListener does without the ad.
 */
class MyGifAdListener implements aa {
    final MyGifActivity myGifActivity;

    MyGifAdListener(MyGifActivity myGifActivity) {
        this.myGifActivity = myGifActivity;
    }

    @Override
    public void d(a_2 ad) {
    }

    @Override
    public void e(a_2 ad) {
        myGifActivity.interstitialAd.a();
        // selectedPosition must still index gifItems. MyGifItemClickListener sets it before
        // calling c().
        String path = myGifActivity.gifItems.get(myGifActivity.selectedPosition).getPath();
        Intent intent = new Intent(myGifActivity, Share_Activity.class);
        intent.putExtra("Image_Uri", "file://" + path);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myGifActivity.startActivity(intent);
    }

    @Override
    public void a(a_2 ad,h adError) {
    }

    @Override
    public void a(a_2 ad) {
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void c(a_2 ad) {
    }

}
