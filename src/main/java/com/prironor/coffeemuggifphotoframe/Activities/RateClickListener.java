/*
 * Opens this app's store details page from the share screen, with the link built from
 * getPackageName() as on the exit screen.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    final Share_Activity activity;

    RateClickListener(Share_Activity paramShare_Activity) {
        this.activity = paramShare_Activity;
    }

    @Override
    public void onClick(View paramView) {
        // ACTION_VIEW leaves the choice of store app or browser to the system.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
    }
}
