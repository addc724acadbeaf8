/*
 * Treats the user as logged in whenever the stored auth token is neither null nor empty; no other
 * check is made on the token.
 */
package com.torlaro.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_base.config.AppConfigUtil;

/**
 * 登录状态：有 token 即已登录
 */
public class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(AppConfigUtil.getAuthToken(context));
    }
}
