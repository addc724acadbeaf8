package com.torlaro.shoppingguide.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_net.request.BaseElementsObserver;

/**
 * 接口观察者：登录失效时清除 token 并打开登录页
 */
public abstract class ApiObserver extends BaseElementsObserver {

    protected final Context context;

    public ApiObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSessionExpired() {
        AppConfigUtil.clearAuthToken(context);
        Intent intent = new Intent().setClassName(context, "com.torlaro.shoppingguide.page.personal.login.UserLoginActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
