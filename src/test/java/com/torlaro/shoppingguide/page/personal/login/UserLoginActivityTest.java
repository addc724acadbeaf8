/*
 * Robolectric tests of UserLoginActivity against ApiServer, plus a static login helper that other
 * tests use to reach a logged-in state without the UI. The helper calls the userLogin endpoint
 * directly and blocks for the reply, then saves the token, the phone and a user record. The tests
 * cover a successful login that saves this state and finishes the page, and an empty or wrong
 * password being refused with a toast.
 */
package com.torlaro.shoppingguide.page.personal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonObject;
import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.ApiTestBase;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest extends ApiTestBase {

    // 登录种子用户并保存登录页所存的内容
    public static void login(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("password", "123456");
        // blockingFirst waits on the calling thread for the first response; data must be a JSON
        // object holding a token, and any other shape throws here and fails the calling test.
        JsonObject data = ApiClient.service().userLogin(ParamAssemble.getJsonRequestBody(params, context))
                .blockingFirst().getData().getAsJsonObject();
        AppConfigUtil.saveAuthToken(context, data.get("token").getAsString());
        AppConfigUtil.saveLoginPhone(context, "13800000000");
        // The user record is built locally with fixed id 1001 and the seeded phone, not read from
        // the response, which is the id loginSavesTokenPhoneAndUserThenFinishes expects.
        User_Info user = new User_Info();
        user.setU_id("1001");
        user.setU_phone("13800000000");
        new UserInfoBiz().saveUserInfo(user);
    }

    private static UserLoginActivity submit(String phone, String password) {
        // A fresh activity for each submit, so the second call in a test starts from empty fields.
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edt_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginSavesTokenPhoneAndUserThenFinishes() {
        UserLoginActivity activity = submit("13800000000", "123456");
        // 页面自带标题栏：没有窗口标题栏盖住顶部的手机号输入框
        assertNull(activity.getActionBar());
        // The page finishes only after the login reply is handled, so the test polls for it before
        // reading saved state.
        waitFor(activity::isFinishing);
        assertTrue(LoginChecker.isLoggedIn(activity));
        assertEquals("13800000000", AppConfigUtil.getLoginPhone(activity));
        // getCurrentUser reading 1001 shows the user record was saved.
        assertEquals("1001", ParamAssemble.getCurrentUser(activity).getU_id());
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() {
        UserLoginActivity activity = submit("13800000000", "");
        // The empty-password toast is checked without waiting, so this refusal must happen before
        // any request.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        activity = submit("13800000000", "654321");
        // A wrong password goes to the server, and its refusal arrives asynchronously, hence the
        // wait.
        waitFor(() -> "登录失败，请检查手机号和密码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginChecker.isLoggedIn(activity));
    }
}
