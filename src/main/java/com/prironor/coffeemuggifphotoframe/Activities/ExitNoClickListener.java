/*
 * Handles the "no" click on ExitActivity. It either shows the loaded Facebook interstitial, whose
 * dismissal listener then returns to StartActivity, or returns to StartActivity at once.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;
import android.view.View;

class ExitNoClickListener implements View.OnClickListener {
    final ExitActivity exitActivity;

    ExitNoClickListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        // Must be set before facebookInterstitial.show(), because the listener reads it to return
        // to StartActivity.
        exitActivity.answer = "no";
        if (exitActivity.facebookInterstitial.isAdLoaded()) {
            exitActivity.facebookInterstitial.show();
        } else {
            // No ad is ready, so the return happens right away with the same flag the dismissal
            // path uses.
            Intent intent = new Intent(exitActivity.exitContext, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            exitActivity.startActivity(intent);
        }
    }
}
