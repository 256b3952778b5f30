// Stand-in for the support library's ActivityCompat under its shortened name.
package android.support.v4.b;

import android.app.Activity;

public class a_2 {

    /** requestPermissions: the answer comes to the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
