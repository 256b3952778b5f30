/*
 * Opens this app's store page from the exit screen when the view it is set on is clicked.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExitRateClickListener implements View.OnClickListener {
    final ExitActivity exitActivity;

    ExitRateClickListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        // The details link is built from getPackageName(), so it matches the installed package id.
        exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=" + exitActivity.getPackageName())));
    }
}
