/*
 * Drives the home tab of IndexActivity under Robolectric, with API answers supplied through
 * ApiTestBase. Each test launches the activity through start(), which keeps the controller in a
 * static field and returns once the pager's visible page lists ten goods. shownPage, titles,
 * prices and texts read the screen by walking the view tree of whichever pager page is VISIBLE, so
 * the assertions see only what is on screen. The tests cover the category tabs, the pop-up
 * category picker with back-key handling, price sorting, the signed-in layout, and destroying the
 * activity before answers arrive.
 */
package com.torlaro.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonObject;
import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.ApiTestBase;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest extends ApiTestBase {

    private static ActivityController<IndexActivity> controller;

    /**
     * Builds the activity and runs it through setup(), then returns only after the condition given
     * to waitFor holds: a visible pager page exists and it shows ten goods titles. The null check
     * comes first because titles(null) would throw.
     */
    private static IndexActivity start() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        waitFor(() -> shownPage() != null && titles(shownPage()).size() == 10);
        return activity;
    }

    // the pager's shown page
    private static View shownPage() {
        // Reads the static viewPager field of IndexHomeNewFragment, so this throws once that field
        // is null after destroy. The pager used here sets every non-current page to GONE, so the
        // first VISIBLE child is the current page; null comes back if no child is visible.
        for (int i = 0; i < IndexHomeNewFragment.viewPager.getChildCount(); i++) {
            View page = IndexHomeNewFragment.viewPager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                return page;
            }
        }
        return null;
    }

    private static List<String> titles(View page) {
        // Collects goods titles only under the page's swipe_target, so titles elsewhere on the
        // page are not counted.
        return texts(page.findViewById(R.id.swipe_target), R.id.tv_goods_title, new ArrayList<>());
    }

    private static List<Double> prices(View page) {
        List<Double> prices = new ArrayList<>();
        for (String price : texts(page.findViewById(R.id.swipe_target), R.id.tv_goods_price, new ArrayList<>())) {
            // Keeps only digits and dots before parsing, e.g. "¥12.60" becomes "12.60" and then
            // 12.6; a price text with no digits at all makes parseDouble throw.
            prices.add(Double.parseDouble(price.replaceAll("[^0-9.]", "")));
        }
        return prices;
    }

    // texts of the TextViews with this id (0 = any) under view, in order
    private static List<String> texts(View view, int id, List<String> texts) {
        // Pre-order walk: a view's own text is added before its children's, so the list follows
        // layout order. The same list is passed down and returned, which is why every caller hands
        // in a fresh one.
        if (view instanceof TextView && (id == 0 || view.getId() == id)) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check sits in the loop condition, so leaf views end the recursion without
        // a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), id, texts);
        }
        return texts;
    }

    @Test
    public void homeShowsCategoriesAsTabsAndFirstPageGoods() {
        IndexActivity activity = start();
        // Expects exactly these nine labels, in this order, as the whole set of TextViews under
        // the custom tab bar; any extra label inside it would fail the test.
        assertEquals(Arrays.asList("精选", "女装", "男装", "美妆", "食品", "数码", "家居", "母婴", "运动"),
                texts(activity.findViewById(R.id.index_home_custom_tab), 0, new ArrayList<>()));
        assertEquals("纯棉宽松短袖T恤女夏季百搭", titles(shownPage()).get(0));
        // The first text under the search recommendation view must be the first recommended
        // keyword.
        assertEquals("保温杯", texts(activity.findViewById(R.id.tv_index_home_search_recommend), 0, new ArrayList<>()).get(0));
    }

    @Test
    public void pickingCategoryInPopShowsItsPageAndBackKeyClosesPop() {
        IndexActivity activity = start();
        View open = activity.findViewById(R.id.linear_index_home_category_pick_open);
        // Opening the picker must show the pop at once, without waiting.
        open.performClick();
        assertTrue(activity.findViewById(R.id.index_home_category_pop_base).isShown());
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals(9, grid.getAdapter().getCount());
        // Picking grid position 3 must move the pager to index 3 synchronously; that page's goods
        // load later, hence the wait for its first title.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, IndexHomeNewFragment.viewPager.getCurrentItem());
        waitFor(() -> !titles(shownPage()).isEmpty() && titles(shownPage()).get(0).equals("玻尿酸补水保湿面膜20片"));

        // Reopens the pop so the first back press has something to close: that press must only
        // clear categoryOpen and leave the activity running. The pop hides later, hence the wait,
        // and the second back press must then finish the activity.
        open.performClick();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(IndexHomeNewFragment.categoryOpen);
        assertFalse(activity.isFinishing());
        waitFor(() -> !activity.findViewById(R.id.index_home_category_pop_base).isShown());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // 销毁后静态控件不再留住旧页面
        controller.pause().stop().destroy();
        assertNull(IndexHomeNewFragment.viewPager);
    }

    @Test
    public void sortingByPriceReordersGrid() {
        IndexActivity activity = start();
        // Captures the first page's prices in their original order; the assertFalse below requires
        // them to be out of ascending order, otherwise a correct sort would change nothing
        // visible.
        List<Double> before = prices(shownPage());
        List<Double> ascending = new ArrayList<>(before);
        // A null comparator sorts by the natural Double ordering.
        ascending.sort(null);
        assertFalse(before.equals(ascending));
        ViewGroup order = shownPage().findViewById(R.id.order_view_today_category);
        // Clicks the third child of the sort bar. The condition then needs ten prices, in
        // ascending order, with a first price lower than the old first one, which rules out an
        // unchanged list.
        order.getChildAt(2).performClick();
        waitFor(() -> {
            List<Double> now = prices(shownPage());
            List<Double> sorted = new ArrayList<>(now);
            sorted.sort(null);
            return now.size() == 10 && now.equals(sorted) && now.get(0) < before.get(0);
        });
    }

    @Test
    public void userSignedTodaySeesSignedLayout() {
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("password", "123456");
        // Logs in and signs in through the API client before the activity exists, so the home page
        // loads with today's sign already recorded; blockingFirst waits for each reply. The token
        // from the login reply is saved with AppConfigUtil before userSign is called.
        JsonObject user = ApiClient.service().userLogin(ParamAssemble.getJsonRequestBody(params, context))
                .blockingFirst().getData().getAsJsonObject();
        AppConfigUtil.saveAuthToken(context, user.get("token").getAsString());
        ApiClient.service().userSign(ParamAssemble.getJsonRequestBody(new HashMap<>(), context)).blockingFirst();
        IndexActivity activity = start();
        // The signed layout only appears after loading, so it is waited for; the unsigned layout
        // is checked once it has appeared.
        waitFor(() -> activity.findViewById(R.id.linear_index_home_sign_base).isShown());
        assertFalse(activity.findViewById(R.id.linear_index_home_not_sign_base).isShown());
    }

    // 答复到达前离开首页：迟到的答复不再交给已释放的控件（ApiServer 答复时锁住自身）
    @Test
    public void leavingBeforeAnswersArriveDoesNotCrash() throws Exception {
        synchronized (server) {
            controller = Robolectric.buildActivity(IndexActivity.class).setup();
            controller.pause().stop().destroy();
        }
        // The sleep lets the held-back replies come in after the lock is released, and idling the
        // main looper runs any callbacks they posted. The test passes if none of them throws and
        // the activity reports itself destroyed.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isDestroyed());
    }
}
