package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Runs when the ad closes. It requests the next ad first, then returns to StartActivity for "no" or finishes
 * for "yes". Any other answer does nothing further.
 */
class ExitAdCloseListener extends AdListener {
    final ExitActivity exitActivity;

    ExitAdCloseListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onAdClosed() {
        exitActivity.loadAdRequest();
        // answer is dereferenced directly, so it must be set before this runs. The Exit click
        // listeners set it.
        if (exitActivity.answer.equalsIgnoreCase("no")) {
            Intent intent = new Intent(exitActivity.exitContext, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            exitActivity.startActivity(intent);
        } else if (exitActivity.answer.equalsIgnoreCase("yes")) {
            exitActivity.finish();
        }
    }
}
