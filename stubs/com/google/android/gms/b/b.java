// Stand-in for the Google app indexing entry point (shortened name): records nothing.
package com.google.android.gms.b;

import com.google.android.gms.common.api.e;

public class b {
    public static final com.google.android.gms.common.api.a_2 a = new com.google.android.gms.common.api.a_2();

    public static class c {
        public static void a(e client, a_2 action) {
        }

        public static void b(e client, a_2 action) {
        }
    }
}
