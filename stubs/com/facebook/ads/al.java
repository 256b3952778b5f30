// Stand-in for the Facebook Audience Network native ad (shortened name): never loads an ad.
package com.facebook.ads;

import android.content.Context;

public class al extends NativeAd {
    public al(Context context, String placementId) {
    }

    public void a(AdListener listener) {
    }

    public void b() {
    }

    public boolean c() {
        return false;
    }

    public void s() {
    }
}
