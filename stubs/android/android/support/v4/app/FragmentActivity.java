// Stand-in for the support library's FragmentActivity, which Glide's with(...) overloads name; nothing here extends it.
package android.support.v4.app;

import android.app.Activity;

/**
 * Empty body, lacking the support class's getSupportFragmentManager.
 */
public class FragmentActivity extends Activity {
}
