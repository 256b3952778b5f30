// Stand-in for the Facebook Audience Network banner ad view (shortened name): a view group
// that never loads an ad, so it stays empty and takes no room.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class l extends FrameLayout {
    public l(Context context, String placementId, k size) {
        super(context);
    }

    public void a() {
    }
}
