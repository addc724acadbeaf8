// Stand-in for the support library's FragmentActivity, which Glide's with(...) overloads name; nothing here extends it.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
