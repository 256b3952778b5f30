// Stand-in for the Google app indexing action (shortened name): carries nothing.
package com.google.android.gms.b;

import android.net.Uri;

public class a_2 {
    public static a_2 a(String type, String title, Uri webUrl, Uri appUri) {
        return new a_2();
    }
}
