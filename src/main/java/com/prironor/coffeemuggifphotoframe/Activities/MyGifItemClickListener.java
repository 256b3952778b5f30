package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyGifItemClickListener implements AdapterView.OnItemClickListener {
    final MyGifActivity myGifActivity;
     MyGifItemClickListener(MyGifActivity myGifActivity) {
        this.myGifActivity = myGifActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position,long id) {
        // Recorded first, because MyGifAdListener reads selectedPosition after the ad to open the
        // same file.
        myGifActivity.selectedPosition = position;
        if (myGifActivity.interstitialAd.isAdLoaded()) {
            myGifActivity.interstitialAd.show();
        }
        else {
            String path = myGifActivity.gifItems.get(position).getPath();
            Intent intent = new Intent(myGifActivity, Share_Activity.class);
            // Share_Activity parses this with Uri.parse, so the path gets the file scheme prefix.
            intent.putExtra("Image_Uri", "file://" + path);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myGifActivity.startActivity(intent);
        }
    }
}
