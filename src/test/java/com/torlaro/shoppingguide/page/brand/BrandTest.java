/*
 * UI tests for the brand screen against the shared mock API from ApiTestBase. Brands become tabs
 * and each tab shows its brand's goods. Pull-to-refresh reloads only the goods list. A failed
 * brand list or goods list each shows its own error view, which a reload button clears.
 * watchServer wraps the server's dispatcher to record requests and inject failures, and
 * restoreServer puts the original dispatcher back.
 */
package com.torlaro.shoppingguide.page.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ApiTestBase;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandTest extends ApiTestBase {

    private MockWebServer web;
    private Dispatcher real;
    /**
     * Copy-on-write because the dispatcher adds entries on the mock server's thread while the test
     * reads them on its own thread.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    // 换上记录 api 请求的分发器；路径含 failPath 的请求答 500
    private void watchServer(String failPath) throws Exception {
        // The MockWebServer sits in a private field named server inside the base class's server
        // object, so it is reached by reflection.
        Field field = server.getClass().getDeclaredField("server");
        field.setAccessible(true);
        web = (MockWebServer) field.get(server);
        real = web.getDispatcher();
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                if (r.getPath().startsWith("/api/")) {
                    // The body is cloned, so reading it here leaves the original unread for the
                    // real dispatcher.
                    requests.add(r.getPath() + " " + r.getBody().clone().readUtf8());
                }
                // With failPath null every request passes through. Otherwise any path containing
                // it, e.g. brand/list, gets a bare 500.
                return failPath != null && r.getPath().contains(failPath) ? new MockResponse().setResponseCode(500) : real.dispatch(r);
            }
        });
    }

    @After
    public void restoreServer() {
        if (web != null) {
            // Also called mid-test to stop the injected failures, and calling it again afterwards
            // only sets the same dispatcher a second time.
            web.setDispatcher(real);
        }
    }

    private BrandActivity start() {
        return Robolectric.buildActivity(BrandActivity.class).setup().get();
    }

    @Test
    public void showsBrandsAsTabsAndFirstBrandGoods() {
        BrandActivity activity = start();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shown(root, "加厚收纳箱大号三件套"));
        for (String brand : new String[]{"南山良品", "悦颜", "轻尚", "小熊厨房"}) {
            assertTrue(brand, shown(activity.getTabLayout(), brand));
        }
        assertFalse(shown(root, "玻尿酸补水保湿面膜20片"));
        assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());
        activity.getViewPager().setCurrentItem(1);
        waitFor(() -> shown(root, "玻尿酸补水保湿面膜20片"));
        assertFalse(shown(root, "加厚收纳箱大号三件套"));
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshReloadsBrandGoods() throws Exception {
        BrandActivity activity = start();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shown(root, "加厚收纳箱大号三件套"));
        // Installed only after the first load, so requests holds just what the refresh sends.
        watchServer(null);
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(1, requests.size());
        // Exactly one goods/list call whose body has brand_id 1, the first tab's brand, so the
        // refresh does not fetch the brand list again.
        assertTrue(requests.get(0), requests.get(0).matches("/api/goods/list .*\"brand_id\":\"1\".*"));
        assertTrue(shown(root, "加厚收纳箱大号三件套"));
    }

    @Test
    public void failedBrandListShowsErrorAndReloadRecovers() throws Exception {
        watchServer("brand/list");
        BrandActivity activity = start();
        waitFor(() -> activity.getErrorLayout().isShown());
        restoreServer();
        activity.getErrorReloadButton().performClick();
        waitFor(() -> shown(activity.getTabLayout(), "南山良品"));
        waitFor(() -> shown(activity.findViewById(android.R.id.content), "加厚收纳箱大号三件套"));
        assertFalse(activity.getErrorLayout().isShown());
    }

    @Test
    public void failedGoodsListShowsErrorAndReloadRecovers() throws Exception {
        watchServer("goods/list");
        BrandActivity activity = start();
        View root = activity.findViewById(android.R.id.content);
        // A failed goods list shows the reload prompt inside the page, while the whole-screen
        // error layout stays hidden.
        waitFor(() -> shown(root, activity.getString(R.string.brand_reload)));
        assertFalse(activity.getErrorLayout().isShown());
        restoreServer();
        activity.findViewById(R.id.viewpager).findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> shown(root, "加厚收纳箱大号三件套"));
        assertFalse(shown(root, activity.getString(R.string.brand_reload)));
    }
}
