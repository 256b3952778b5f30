// Stand-in for the AdMob ad listener: never called, since no ad ever loads.
package com.google.android.gms.ads;

public class AdListener extends a_2 {
    public void onAdClosed() {
    }
}
