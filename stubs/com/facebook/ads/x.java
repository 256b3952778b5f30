// Stand-in for the Facebook Audience Network interstitial ad (shortened name): never loads an ad.
package com.facebook.ads;

import android.content.Context;

public class x {
    public x(Context context, String placementId) {
    }

    public void a() {
    }

    public void a(InterstitialAdListener listener) {
    }

    public void a(aa listener) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
