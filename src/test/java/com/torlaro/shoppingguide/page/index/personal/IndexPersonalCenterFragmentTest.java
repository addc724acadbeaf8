/*
 * Tests the personal tab (fragment tag "tab4") of IndexActivity for a logged-in user. showLoggedIn
 * runs before each test: it logs in through UserLoginActivityTest.login, opens the tab, and waits
 * until the login text shows the account, leaving controller, page and loginText for the tests.
 * One test checks the point figures, the tools grid and the collect shortcut; the other logs out
 * from the settings screen and checks that the tab returns to its logged-out view.
 */
package com.torlaro.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.ApiTestBase;
import com.torlaro.shoppingguide.page.brand.BrandActivity;
import com.torlaro.shoppingguide.page.index.IndexActivity;
import com.torlaro.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivityTest;
import com.torlaro.shoppingguide.page.personal.msg.MessageActivity;
import com.torlaro.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.torlaro.shoppingguide.page.point.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest extends ApiTestBase {

    /**
     * The application context is used both for the login and for reading the current user
     * afterwards.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<IndexActivity> controller;
    private View page;
    private TextView loginText;

    // 登录后在主页点底部“我的”
    @Before
    public void showLoggedIn() {
        UserLoginActivityTest.login(context);
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(R.id.tab_personal).performClick();
        waitFor(() -> controller.get().getFragmentManager().findFragmentByTag("tab4") != null);
        // The fragment's root view is kept so that the tests read their views from it directly.
        page = controller.get().getFragmentManager().findFragmentByTag("tab4").getView();
        loginText = page.findViewById(R.id.tv_personal_login_register);
        waitFor(() -> "13800000000".equals(loginText.getText().toString()));
    }

    @Test
    public void showsPointsAndToolsAfterLogin() {
        // The point and monthly estimate texts must already be filled in once the login text
        // shows, with no further wait.
        assertEquals("我的积分 100", ((TextView) page.findViewById(R.id.tv_personal_module_point_info_num)).getText().toString());
        assertEquals("本月预估 ¥12.60", ((TextView) page.findViewById(R.id.tv_personal_module_point_info_estimate_this_month)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_not_sign_remind).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.skeleton_root).getVisibility());
        GridView tools = page.findViewById(R.id.grid_personal_center_tools);
        // Four tools, whose clicks must open these four screens, in this order.
        assertEquals(4, tools.getAdapter().getCount());
        // 工具宫格：品牌特卖、9.9包邮、消息中心、每日签到
        Class<?>[] screens = {BrandActivity.class, NineGatherGoodsListActivity.class, MessageActivity.class, SignInActivity.class};
        for (int i = 0; i < 4; i++) {
            tools.performItemClick(null, i, i);
            // getNextStartedActivity removes the recorded intent, so each check sees only the
            // intent from its own click.
            assertEquals(screens[i].getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
        // 类型缺失或未知的工具：点了不打开页面
        ((Map<String, String>) tools.getAdapter().getItem(0)).remove("type");
        ((Map<String, String>) tools.getAdapter().getItem(1)).put("type", "coupon");
        // The adapter's items are maps whose type entry the clicks depend on. With the first item
        // stripped of it and the second given a value no screen matches, neither click may record
        // an intent; the loop above left none queued.
        tools.performItemClick(null, 0, 0);
        tools.performItemClick(null, 1, 1);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // 收藏入口切到收藏 tab
        page.findViewById(R.id.linear_to_collect).performClick();
        waitFor(() -> controller.get().getFragmentManager().findFragmentByTag("tab3") != null);
        // Switching to the collect tab must hide the personal fragment rather than remove it.
        assertTrue(controller.get().getFragmentManager().findFragmentByTag("tab4").isHidden());
    }

    @Test
    public void logOutInSettingsBringsBackTheLoggedOutState() {
        page.findViewById(R.id.linear_personal_to_setting).performClick();
        // The settings screen is built from the intent that the personal page recorded.
        Activity setting = Robolectric.buildActivity(UserSettingNewActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        assertEquals("当前版本 3.0.0", ((TextView) setting.findViewById(R.id.tv_setting_version)).getText().toString());
        setting.findViewById(R.id.btn_setting_logout).performClick();
        assertTrue(setting.isFinishing());
        // Logging out must finish the settings screen and clear the stored user at once.
        assertNull(ParamAssemble.getCurrentUser(context));

        // The personal page is checked right after a pause and resume of IndexActivity, without
        // waiting, so its logged-out state must already be applied by then.
        controller.pause().resume();
        assertEquals("登录/注册", loginText.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.linear_personal_point_info).getVisibility());
    }
}
