// Stand-in for the Facebook Audience Network banner ad size (shortened name).
package com.facebook.ads;

public class k {
    public static final k a = new k();
}
