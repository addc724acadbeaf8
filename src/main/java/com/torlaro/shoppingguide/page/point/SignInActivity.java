/*
 * Shows the user's points and whether today's sign-in is done, and signs in on button tap.
 * loadData (userInfo) and the button (userSign) both use observers from signStateObserver, so
 * either response is rendered by showSignState, which reads "points" and "has_sign" from the data;
 * only the failure toast differs.
 */
package com.torlaro.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.ui.activity.base.BaseActivity;
import com.torlaro.shoppingguide.ui.widget.toast.ToastUtil;

import java.util.HashMap;

/**
 * 每日签到：积分与今日签到状态
 */
public class SignInActivity extends BaseActivity {

    private TextView tvPoints, tvState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvPoints = findViewById(R.id.tv_sign_points);
        tvState = findViewById(R.id.tv_sign_state);
        findViewById(R.id.btn_sign).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // The same userInfo request as the personal center, used here only for points and
        // has_sign.
        ApiClient.request(ApiClient.service().userInfo(ParamAssemble.getJsonRequestBody(new HashMap<String, String>(), this)),
                signStateObserver("积分加载失败，请重试"));
    }

    @Override
    public void onClick(View v) {
        // Each tap sends a sign request; its response updates both texts in place.
        ApiClient.request(ApiClient.service().userSign(ParamAssemble.getJsonRequestBody(new HashMap<String, String>(), this)),
                signStateObserver("签到失败，今日已签到或网络异常"));
    }

    // 积分与签到状态的回调，失败时提示 failMessage
    private ApiObserver signStateObserver(final String failMessage) {
        return new ApiObserver(this) {
            @Override
            public void onSuccess(BaseResult<JsonElement> result) {
                showSignState(result.getData().getAsJsonObject());
            }

            @Override
            public void onFailure(BaseResult<JsonElement> result) {
                ToastUtil.show(failMessage);
            }
        };
    }

    private void showSignState(JsonObject data) {
        // points is read as an int for the sign_points format.
        tvPoints.setText(getString(R.string.sign_points, data.get("points").getAsInt()));
        // has_sign 1 shows sign_done; any other value shows sign_not_done.
        tvState.setText(data.get("has_sign").getAsInt() == 1 ? R.string.sign_done : R.string.sign_not_done);
    }
}
