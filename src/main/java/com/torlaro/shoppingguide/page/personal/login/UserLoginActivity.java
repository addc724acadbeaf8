/*
 * Logs in with phone and password. A tap on the login button sends both to userLogin; on success
 * the returned token and phone are stored through AppConfigUtil, a User_Info record with u_id and
 * phone is saved, and the screen closes.
 */
package com.torlaro.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app743073.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_net.request.ParamAssemble;
import com.torlaro.shoppingguide.network.ApiClient;
import com.torlaro.shoppingguide.network.ApiObserver;
import com.torlaro.shoppingguide.ui.activity.base.BaseActivity;
import com.torlaro.shoppingguide.ui.widget.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号密码登录
 */
public class UserLoginActivity extends BaseActivity {

    private EditText edtPhone, edtPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        edtPhone = findViewById(R.id.edt_login_phone);
        edtPassword = findViewById(R.id.edt_login_password);
        // The activity itself is the listener and this button is the only view wired to it, so
        // onClick checks no id.
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone is trimmed but the password is taken as typed, spaces included.
        String phone = edtPhone.getText().toString().trim();
        String password = edtPassword.getText().toString();
        // A blank field stops here with a toast and no request.
        if (phone.isEmpty() || password.isEmpty()) {
            ToastUtil.show("请输入手机号和密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        ApiClient.request(ApiClient.service().userLogin(ParamAssemble.getJsonRequestBody(params, this)),
                new ApiObserver(this) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        JsonObject data = result.getData().getAsJsonObject();
                        // Token and phone go to AppConfigUtil, u_id and phone to the local user
                        // record; phone is read from data twice.
                        AppConfigUtil.saveAuthToken(context, data.get("token").getAsString());
                        AppConfigUtil.saveLoginPhone(context, data.get("phone").getAsString());
                        User_Info userInfo = new User_Info();
                        userInfo.setU_id(data.get("u_id").getAsString());
                        userInfo.setU_phone(data.get("phone").getAsString());
                        new UserInfoBiz().saveUserInfo(userInfo);
                        // The screen closes only on success; on failure it stays open with the
                        // entered values.
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResult<JsonElement> result) {
                        ToastUtil.show("登录失败，请检查手机号和密码");
                    }
                });
    }
}
