package com.prironor.coffeemuggifphotoframe.Activities;

import android.view.View;

class ExitYesClickListener implements View.OnClickListener {
    final ExitActivity exitActivity;

    ExitYesClickListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        // Stored before show() is called, since ExitInterstitialListener reads it later to decide
        // whether to finish.
        exitActivity.answer = "yes";
        if (exitActivity.facebookInterstitial.isAdLoaded()) {
            exitActivity.facebookInterstitial.show();
        } else {
            exitActivity.finish();
        }
    }
}
