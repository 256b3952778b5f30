// Stand-in for the Facebook Audience Network banner ad size.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();
}
