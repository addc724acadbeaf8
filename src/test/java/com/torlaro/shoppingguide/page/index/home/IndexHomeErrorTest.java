/*
 * Checks that the home screen survives a push intent aimed at home when the API server is down and
 * the categories never loaded.
 */
package com.torlaro.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dataoke.shoppingguide.app743073.R;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.torlaro.shoppingguide.ApiTestBase;
import com.torlaro.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeErrorTest extends ApiTestBase {

    // 服务不可达：分类没加载出来时，推送“跳转首页”不崩溃
    @Test
    public void pushToHomeBeforeCategoriesLoad() throws Exception {
        // Stops the shared server before the activity starts, so the first load fails and the
        // error reload view appears.
        server.getClass().getMethod("shutdown").invoke(server);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        waitFor(() -> controller.get().findViewById(R.id.linear_net_error_reload).isShown());
        IntentDataBean bean = new IntentDataBean();
        bean.setType(13);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        // The static home pager stays on its first page rather than the activity failing.
        assertEquals(0, IndexHomeNewFragment.viewPager.getCurrentItem());
    }
}
