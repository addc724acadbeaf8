/*
 * Base observer for API calls that reacts to an expired session by dropping the saved token and
 * opening the login screen. It also passes onNext and dispatchStatus on only while its Activity is
 * alive, so responses that arrive late never reach released views.
 */
package com.torlaro.shoppingguide.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.request.BaseElementsObserver;

/**
 * 接口观察者：登录失效时清除 token 并打开登录页；页面已销毁时不再处理答复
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
        // Android requires NEW_TASK when an activity is started from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // 页面已销毁：控件已释放，迟到的答复不再交给它
    private boolean closed() {
        // A context that is not an Activity is never treated as closed.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    @Override
    public void onNext(Object o) {
        if (!closed()) {
            super.onNext(o);
        }
    }

    @Override
    public void dispatchStatus(int code, BaseResult<JsonElement> result) {
        if (!closed()) {
            super.dispatchStatus(code, result);
        }
    }
}
