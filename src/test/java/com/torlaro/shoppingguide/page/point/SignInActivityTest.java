/*
 * Signs in twice on SignInActivity for a logged-in account. The first sign must raise the points
 * from 100 to 110 and mark today as signed; the second must be refused with a toast and leave the
 * points unchanged.
 */
package com.torlaro.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.torlaro.shoppingguide.ApiTestBase;
import com.torlaro.shoppingguide.page.personal.login.UserLoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends ApiTestBase {

    @Test
    public void signInAddsPointsAndSecondSignInSameDayIsRefused() {
        UserLoginActivityTest.login(RuntimeEnvironment.getApplication());
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView points = activity.findViewById(R.id.tv_sign_points);
        TextView state = activity.findViewById(R.id.tv_sign_state);
        // The points label stays empty until the account data arrives, so a non-empty text marks
        // the end of loading.
        waitFor(() -> points.length() > 0);
        assertEquals("积分：100", points.getText().toString());
        assertEquals("今日未签到", state.getText().toString());
        activity.findViewById(R.id.btn_sign).performClick();
        // The state text changes only after the sign request returns; the points are read once it
        // has.
        waitFor(() -> "今日已签到".equals(state.getText().toString()));
        assertEquals("积分：110", points.getText().toString());
        activity.findViewById(R.id.btn_sign).performClick();
        // The refusal shows only as a toast, so the toast is waited for; the points must still
        // read 110.
        waitFor(() -> "签到失败，今日已签到或网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("积分：110", points.getText().toString());
    }
}
