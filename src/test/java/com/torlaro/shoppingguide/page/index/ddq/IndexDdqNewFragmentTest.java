/*
 * Robolectric tests of the ddq tab against ApiServer with its clock pinned. open sets the server
 * time, opens the tab and waits for the round indicators; page finds the fragment of the current
 * ViewPager page by its adapter tag; titles reads goods titles from the rows the list has laid
 * out. The tests cover the round labels and starting page, switching rounds, a round with no
 * goods, the float button counter and back to top, and pull to refresh.
 */
package com.torlaro.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ApiTestBase;
import com.torlaro.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest extends ApiTestBase {

    // 服务端时钟定在今天 hour:30，在主页点开抢购 Tab，等场次加载
    private IndexDdqNewFragment open(int hour) throws Exception {
        // setNow is reached by reflection like start; for hour 10 the server time becomes today at
        // 10:30, and that time decides which round is current.
        server.getClass().getMethod("setNow", LocalDateTime.class).invoke(server, LocalDate.now().atTime(hour, 30));
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_ddq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IndexDdqNewFragment fragment = (IndexDdqNewFragment) activity.getFragmentManager().findFragmentByTag("tab2");
        // Five indicator children means the rounds have loaded; every test here expects exactly
        // five rounds.
        waitFor(() -> fragment.getIndicator().getChildCount() == 5);
        return fragment;
    }

    // 当前页面
    private static View page(IndexDdqNewFragment fragment) {
        // The tag follows the pattern FragmentPagerAdapter gives each page,
        // android:switcher:<container id>:<position>, so R.id.viewpager must be the adapter's
        // container; if that page has no fragment yet, getView is called on null and throws.
        return fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":"
                + fragment.getViewPager().getCurrentItem()).getView();
    }

    private static List<String> titles(IndexDdqNewFragment fragment) {
        RecyclerView list = page(fragment).findViewById(R.id.swipe_target);
        List<String> out = new ArrayList<>();
        // getChildCount counts only rows the RecyclerView has laid out, not the adapter's items,
        // so a long list can yield fewer titles than it holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return out;
    }

    private static String text(View view, int index) {
        // Assumes view is a ViewGroup whose child at index is a TextView; anything else fails the
        // casts with ClassCastException.
        return ((TextView) ((ViewGroup) view).getChildAt(index)).getText().toString();
    }

    private static String roundText(IndexDdqNewFragment fragment, int index) {
        View item = fragment.getIndicator().getChildAt(index);
        // Joins the first two TextViews of an indicator item with a space, for example "10:00" and
        // "抢购中" give "10:00 抢购中".
        return text(item, 0) + " " + text(item, 1);
    }

    @Test
    public void showsRoundsAndCurrentRoundGoods() throws Exception {
        IndexDdqNewFragment fragment = open(10);
        // At 10:30 index 2 is the 10:00 round in progress and index 4 the 20:00 round yet to
        // start, and the pager opens on the in-progress round.
        assertEquals("10:00 抢购中", roundText(fragment, 2));
        assertEquals("20:00 即将开始", roundText(fragment, 4));
        assertEquals(2, fragment.getViewPager().getCurrentItem());
        waitFor(() -> titles(fragment).size() == 6);
        assertEquals("法式碎花连衣裙收腰长裙", titles(fragment).get(0));
    }

    @Test
    public void choosingAnotherRoundShowsItsGoods() throws Exception {
        IndexDdqNewFragment fragment = open(10);
        // Clicking an indicator moves the pager at once, but the new page's goods load
        // asynchronously, hence the waitFor.
        fragment.getIndicator().getChildAt(4).performClick();
        assertEquals(4, fragment.getViewPager().getCurrentItem());
        waitFor(() -> titles(fragment).size() == 7);
        assertEquals("纯棉宽松短袖T恤女夏季百搭", titles(fragment).get(0));
    }

    @Test
    public void roundWithoutGoodsShowsEmptyLayout() throws Exception {
        // At 8:30 the current round is index 1, whose goods list from the server is empty.
        IndexDdqNewFragment fragment = open(8);
        assertEquals(1, fragment.getViewPager().getCurrentItem());
        View empty = page(fragment).findViewById(R.id.relative_empty_base);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, titles(fragment).size());
    }

    @Test
    public void floatButtonShowsPositionAndGoesBackToTop() throws Exception {
        IndexDdqNewFragment fragment = open(10);
        waitFor(() -> titles(fragment).size() == 6);
        View root = fragment.getView(), num = root.findViewById(R.id.linear_float_btn_num);
        assertEquals(View.VISIBLE, root.findViewById(R.id.relative_float_btn).getVisibility());
        RecyclerView list = page(fragment).findViewById(R.id.swipe_target);
        // Scrolling far past the end brings the last item into view, so the counter reads position
        // 6 of 6.
        list.scrollBy(0, 10000);
        assertEquals("6 6", text(num, 0) + " " + text(num, 1));
        root.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void pullToRefreshReloadsTheRound() throws Exception {
        IndexDdqNewFragment fragment = open(10);
        waitFor(() -> titles(fragment).size() == 6);
        SwipeToLoadLayout swipe = page(fragment).findViewById(R.id.swipeToLoadLayout);
        // The wait for isRefreshing to turn false expects the page to end the refresh once the
        // reload returns, with the same six goods.
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(6, titles(fragment).size());
    }
}
