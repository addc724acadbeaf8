/*
 * Exercises the 9.9 tab of IndexActivity (fragment tag "tab1") and NineGatherGoodsListActivity
 * under Robolectric, with API answers supplied through ApiTestBase. startTab must run first in the
 * tab tests: it opens the tab, looks the fragment up through the framework FragmentManager, and
 * waits until the first page's goods appear, leaving controller and fragment set. Checks go
 * through the fragment's getters and shown(...) text lookups, covering the navigation row, the
 * back-to-top button, refresh, recreation, intent-driven page selection and paging in the gather
 * list.
 */
package com.torlaro.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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
public class NineTest extends ApiTestBase {

    /**
     * Both fields are set by startTab; fragment is replaced after recreate, because recreation
     * builds a new activity and a new fragment.
     */
    private ActivityController<IndexActivity> controller;
    private IndexNineNewFragment fragment;

    // 主页点 9.9 页签，加载到第一页（9.9包邮）的商品
    private void startTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(R.id.tab_nine).performClick();
        // The fragment is added after the tab click, so its tag is waited for before the cast.
        waitFor(() -> controller.get().getFragmentManager().findFragmentByTag("tab1") != null);
        fragment = (IndexNineNewFragment) controller.get().getFragmentManager().findFragmentByTag("tab1");
        waitFor(() -> shown(fragment.getView(), "男士纯棉袜子10双装"));
    }


    @Test
    public void tabShowsNineCategoriesAndFirstPageGoods() {
        startTab();
        for (String title : new String[]{"9.9包邮", "19.9特惠", "29.9封顶", "超值百货"}) {
            // Each category title must appear in both the navigation list and the tab layout.
            assertTrue(title, shown(fragment.getNavigationRecyclerView(), title));
            assertTrue(title, shown(fragment.getTabLayout(), title));
        }
        assertTrue(shown(fragment.getView(), "跳绳计数健身绳"));
        // A goods title from the home tab must be absent, so the 9.9 tab shows its own data.
        assertFalse(shown(fragment.getView(), "纯棉宽松短袖T恤女夏季百搭"));
        assertEquals(View.GONE, fragment.getLoadingLayout().getVisibility());
        // 列表滑过第一项显示回到顶部按钮，点它回到顶部
        RecyclerView list = (RecyclerView) fragment.getViewPager().findViewById(R.id.recycler_goods_list);
        // Jumping to the last item must make the static float button visible, and clicking it must
        // hide it again.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertEquals(View.VISIBLE, IndexNineNewFragment.getFloatBtnLayout().getVisibility());
        IndexNineNewFragment.getFloatBtnLayout().performClick();
        assertEquals(View.GONE, IndexNineNewFragment.getFloatBtnLayout().getVisibility());
    }

    @Test
    public void navigationItemOpensGatherListWithTitleAndGoods() {
        startTab();
        // The second navigation item (child index 1) must launch an intent whose intent_tag is
        // "2". Robolectric only records that intent, so the gather activity is built by hand from
        // it.
        fragment.getNavigationRecyclerView().getChildAt(1).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("intent_tag"));
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        View root = gather.findViewById(android.R.id.content);
        waitFor(() -> shown(root, "冻干草莓脆零食"));
        assertTrue(shown(root, "19.9特惠"));
        // A first-page title of the 9.9 tab must be absent, so the gather list is filtered by the
        // tag.
        assertFalse(shown(root, "男士纯棉袜子10双装"));
        gather.findViewById(R.id.linear_left_back).performClick();
        assertTrue(gather.isFinishing());
    }

    @Test
    public void refreshReloadsShownPageAndEnds() {
        startTab();
        SwipeToLoadLayout swipe = fragment.getSwipeToLoadLayout();
        // Starting a refresh must report refreshing at once, then end on its own once the reload
        // returns, with the first page's goods still shown.
        swipe.setRefreshing(true);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(shown(fragment.getView(), "男士纯棉袜子10双装"));
    }

    @Test
    public void refreshAfterRecreateReloadsShownPage() {
        startTab();
        controller.recreate();
        // recreate builds a new activity, so the fragment is looked up again rather than reused.
        fragment = (IndexNineNewFragment) controller.get().getFragmentManager().findFragmentByTag("tab1");
        waitFor(() -> shown(fragment.getTabLayout(), "19.9特惠"));
        // 仍在 9.9 页签，首页没有叠在上面
        assertTrue(controller.get().findViewById(R.id.tab_nine).isSelected());
        assertFalse(shown(controller.get().findViewById(R.id.index_container), "保温杯"));
        // Refresh must still work against the recreated fragment.
        SwipeToLoadLayout swipe = fragment.getSwipeToLoadLayout();
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(shown(fragment.getView(), "男士纯棉袜子10双装"));
    }

    @Test
    public void intentJumpSelectsNamedPage() {
        startTab();
        Intent intent = new Intent();
        intent.putExtra("INTENT_FROM_TYPE", "push");
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("nine://page?id=3");
        intent.putExtra("intentBean", bean);
        // newIntent delivers a push-type intent whose url carries id 3; the pager must end on
        // index 2, the third page, and the first page's goods must be gone.
        controller.newIntent(intent);
        waitFor(() -> shown(fragment.getView(), "冰丝防晒开衫女薄款"));
        assertEquals(2, fragment.getViewPager().getCurrentItem());
        assertFalse(shown(fragment.getView(), "男士纯棉袜子10双装"));
    }

    @Test
    public void gatherListWithoutTagPagesAllGoods() {
        // An empty intent_tag is passed; the list must still load a first page of ten items.
        Intent intent = new Intent().putExtra("intent_title", "9.9专区").putExtra("intent_tag", "");
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        RecyclerView list = gather.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Scrolling to the tenth item (index 9) must pull in a further page, after which the total
        // shown on the float button must exceed ten.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertTrue(Integer.parseInt(gather.getFloatBtnNumTotal().getText().toString()) > 10);
    }
}
