// Stand-in for the AdMob ad listener base class (shortened name): c() is the ad-closed callback.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void c() {
    }
}
