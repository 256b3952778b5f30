/*
 * Stores "makeVideo" as the pending action, then opens the image selector at once only if storage
 * permission is already granted.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.view.View;

class MakeVideoClickListener implements View.OnClickListener {
    final StartActivity activity;

    MakeVideoClickListener(StartActivity paramStartActivity) {
        this.activity = paramStartActivity;
    }

    @Override
    public void onClick(View paramView) {
        // This is stored first so that later callbacks, such as the interstitial dismiss listener,
        // can tell which action to resume.
        this.activity.pendingAction = "makeVideo";
        if (this.activity.checkStoragePermission()) {
            this.activity.openImageSelector();
        }
    }
}
