// Stand-in for the Facebook Audience Network banner ad view (shortened name): never loads an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class l extends View {
    public l(Context context, String placementId, k size) {
        super(context);
    }

    public void a() {
    }
}
