// Stand-in for the Facebook Audience Network interstitial ad listener (shortened name).
package com.facebook.ads;

public interface aa {
    void d(a_2 ad);

    void e(a_2 ad);

    void a(a_2 ad, h adError);

    void a(a_2 ad);

    void b(a_2 ad);

    void c(a_2 ad);
}
