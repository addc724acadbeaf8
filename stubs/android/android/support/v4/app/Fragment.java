// Stand-in for the support library's Fragment: the framework Fragment does the work.
package android.support.v4.app;

/**
 * The support library's Fragment does not extend android.app.Fragment; this one does.
 */
public class Fragment extends android.app.Fragment {
}
