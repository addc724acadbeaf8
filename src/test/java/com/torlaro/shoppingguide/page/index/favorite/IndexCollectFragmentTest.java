/*
 * Robolectric tests of the collect tab of IndexActivity. Logged out, the tab opens
 * UserLoginActivity on first display and shows a not-logged-in layout whose button opens it again.
 * After UserLoginActivityTest.login it shows counts of all and invalid favorites from ApiServer,
 * and deleting the selected invalid ones in manage mode lowers both counts.
 */
package com.torlaro.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ApiTestBase;
import com.torlaro.shoppingguide.page.index.IndexActivity;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivity;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest extends ApiTestBase {

    /**
     * Kept in a field so startedActivity can read the intents this activity has started.
     */
    private IndexActivity activity;

    // 主页点底部“收藏”
    private View showTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_collect).performClick();
        // tab3 is the collect fragment's tag; waitFor idles the main looper, which lets the tab
        // switch commit.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("tab3") != null);
        return activity.getFragmentManager().findFragmentByTag("tab3").getView();
    }

    private String startedActivity() {
        // getNextStartedActivity removes and returns the oldest intent not yet read, so each call
        // sees the next start; if nothing was started it returns null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsNotLoginWhoseButtonOpensLogin() {
        View page = showTab();
        // 首次显示的登录检测
        assertEquals(UserLoginActivity.class.getName(), startedActivity());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_not_login).getVisibility());
        page.findViewById(R.id.btn_to_login).performClick();
        // The first login intent was already consumed above, so this passes only if the button
        // starts a second one.
        assertEquals(UserLoginActivity.class.getName(), startedActivity());
    }

    @Test
    public void afterLoginListsCountsAndDeletesTheInvalidSelected() {
        // Logs in before the activity starts, so the tab's first check already finds a token.
        UserLoginActivityTest.login(RuntimeEnvironment.getApplication());
        View page = showTab();
        TextView all = page.findViewById(R.id.tv_collect_all_num);
        TextView invalid = page.findViewById(R.id.tv_collect_invalid_num);
        // The server's seeded data gives 6 favorites, 2 of them invalid.
        waitFor(() -> "6".equals(all.getText().toString()));
        assertEquals("2", invalid.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.linear_not_login).getVisibility());
        // The adapter's item count, not the laid-out rows, so every favorite is counted.
        assertEquals(6, ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter().getItemCount());

        page.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals("完成", ((TextView) page.findViewById(R.id.tv_collect_manage)).getText().toString());
        // Selects the invalid favorites, then deletes them: 6 minus 2 leaves 4, and no invalid
        // ones remain.
        page.findViewById(R.id.linear_invalid_cbx).performClick();
        page.findViewById(R.id.linear_collect_delete).performClick();
        waitFor(() -> "4".equals(all.getText().toString()));
        assertEquals("0", invalid.getText().toString());
    }
}
