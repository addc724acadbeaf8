package com.torlaro.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.torlaro.shoppingguide.ApiTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentErrorTest extends ApiTestBase {

    // 服务不可达：场次加载失败显示错误页，重新加载再次请求
    @Test
    public void roundsFailureShowsErrorLayoutWithReload() throws Exception {
        server.getClass().getMethod("shutdown").invoke(server);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndexDdqNewFragment fragment = IndexDdqNewFragment.newInstance("ddq");
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.getLinearErrorReload().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.getLinearLoading().getVisibility());
        fragment.getBtnErrorReload().performClick();
        assertEquals(View.VISIBLE, fragment.getLinearLoading().getVisibility());
        assertEquals(View.GONE, fragment.getLinearErrorReload().getVisibility());
        waitFor(() -> fragment.getLinearErrorReload().getVisibility() == View.VISIBLE);
    }
}
