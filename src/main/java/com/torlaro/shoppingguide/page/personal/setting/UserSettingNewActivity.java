/*
 * Shows the app version and logs out: initView formats the version name into the setting_version
 * text and wires the logout button, whose tap clears the auth token and the local user record and
 * closes the screen.
 */
package com.torlaro.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app743073.R;
import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.torlaro.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 功能：设置（版本号、退出登录）
 */
public class UserSettingNewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting_new;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView tvVersion = findViewById(R.id.tv_setting_version);
        // The version name from AppConfigUtil is inserted into the setting_version string
        // resource.
        tvVersion.setText(getString(R.string.setting_version, AppConfigUtil.getAppVersionName(this)));
        findViewById(R.id.btn_setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting_logout:
                /*退出登录：清除 token 和本地用户*/
                AppConfigUtil.clearAuthToken(this);
                new UserInfoBiz().deleteUserInfo();
                // Closing after the clearing returns to the previous screen already logged out.
                finish();
                break;
        }
    }
}
