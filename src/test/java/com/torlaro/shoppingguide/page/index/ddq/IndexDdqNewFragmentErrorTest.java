/*
 * Shuts the shared ApiServer down, opens the ddq tab of IndexActivity and checks that
 * IndexDdqNewFragment swaps its loading view for the error layout, that reload switches back to
 * loading at once, and that the failed retry shows the error layout again.
 */
package com.torlaro.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ApiTestBase;
import com.torlaro.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentErrorTest extends ApiTestBase {

    // 服务不可达：场次加载失败显示错误页，重新加载再次请求
    @Test
    public void roundsFailureShowsErrorLayoutWithReload() throws Exception {
        // ApiTestBase starts the server only once per JVM, so after this it stays down for any
        // later test class that runs in the same JVM.
        server.getClass().getMethod("shutdown").invoke(server);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_ddq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the tab click's fragment transaction run, so the fragment under tag
        // tab2 exists here.
        IndexDdqNewFragment fragment = (IndexDdqNewFragment) activity.getFragmentManager().findFragmentByTag("tab2");
        waitFor(() -> fragment.getLinearErrorReload().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.getLinearLoading().getVisibility());
        fragment.getBtnErrorReload().performClick();
        // Checked right after the click without idling the looper, so the switch back to loading
        // must happen in the click handler itself.
        assertEquals(View.VISIBLE, fragment.getLinearLoading().getVisibility());
        assertEquals(View.GONE, fragment.getLinearErrorReload().getVisibility());
        waitFor(() -> fragment.getLinearErrorReload().getVisibility() == View.VISIBLE);
    }
}
