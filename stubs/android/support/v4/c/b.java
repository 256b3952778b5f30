// Stand-in for the support library's ContextCompat under its shortened name.
package android.support.v4.c;

import android.content.Context;

public class b {

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
