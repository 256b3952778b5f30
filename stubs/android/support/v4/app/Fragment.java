// Stand-in for the support library's Fragment: empty. The image loader's with(...) overloads name
// it, so it must be on the class path; the app uses no support fragments.
package android.support.v4.app;

public class Fragment {
}
