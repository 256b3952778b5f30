/*
 * Switches MainActivity's animation to the tapped position, which becomes frameStyle. It clears
 * Glide's memory cache and restarts frameIndex at 0, so the index fits the new, possibly shorter,
 * frame array, then calls setupLoadTask.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;

    MainItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position,long id) {
        mainActivity.frameStyle = position;

        Log.e("position...", mainActivity.frameStyle + "");
        Glide.get(mainActivity).clearMemory();
        mainActivity.frameIndex = 0;
        mainActivity.setupLoadTask();
    }
}
