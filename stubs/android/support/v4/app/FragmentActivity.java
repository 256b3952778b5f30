// Stand-in for the support library's FragmentActivity: empty. The image loader's with(...) overloads
// name it, so it must be on the class path; the app's activities extend android.app.Activity.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
