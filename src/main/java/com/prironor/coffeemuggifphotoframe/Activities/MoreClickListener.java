/*
 * Sends a click on the start screen to the store's search listing of the publisher's apps, through
 * a plain ACTION_VIEW intent.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreClickListener implements View.OnClickListener {
    /**
     * The intent is started from this activity, so no new-task flag is needed here.
     */
    final StartActivity activity;

    MoreClickListener(StartActivity paramStartActivity) {
        this.activity = paramStartActivity;
    }

    @Override
    public void onClick(View paramView) {
        // The store's list of this publisher's apps.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?q=pub:prironor&c=apps")));
    }
}
