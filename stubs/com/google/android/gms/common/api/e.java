// Stand-in for the Google Play services API client (shortened name): connects to nothing.
package com.google.android.gms.common.api;

import android.content.Context;

public class e {
    public void e() {
    }

    public void g() {
    }

    public static class a_2 {
        public a_2(Context context) {
        }

        public a_2 a(com.google.android.gms.common.api.a_2 api) {
            return this;
        }

        public e b() {
            return new e();
        }
    }
}
