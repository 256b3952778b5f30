package com.prironor.coffeemuggifphotoframe.Activities;

import android.content.Intent;

import com.facebook.ads.a_2;
import com.facebook.ads.aa;
import com.facebook.ads.h;

/**
 * Only e() acts. It completes the choice stored in answer, as the no-ad paths of
 * ExitYesClickListener and ExitNoClickListener do.
 */
class ExitInterstitialListener implements aa {
    final ExitActivity exitActivity;
    ExitInterstitialListener(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void d(a_2 ad) {
    }

    @Override
    public void e(a_2 ad) {
        // Values other than "yes" or "no", compared ignoring case, leave the screen as it is.
        if (exitActivity.answer.equalsIgnoreCase("no")) {
            Intent intent = new Intent(exitActivity.exitContext, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            exitActivity.startActivity(intent);
        } else if (exitActivity.answer.equalsIgnoreCase("yes")) {
            exitActivity.finish();
        }
    }

    @Override
    public void a(a_2 ad, h adError) {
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
