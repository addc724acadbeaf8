/*
 * Sets up app-wide state at process start: it stores the application context for the static
 * getContext, initialises the user info store, then starts the stat SDK, sets its upload endpoint
 * and records an app start, in that order.
 */
package com.torlaro.shoppingguide;

import android.app.Application;
import android.content.Context;

import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.lordatix.lib_stat.b.StatSdk;

public class GuideApplication extends Application {

    /**
     * Null until onCreate has run.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        UserInfoBiz.init(this);
        // 统计：日志上传到接口服务的 stat/upload
        StatSdk.init(this, AppConfigUtil.getAppId(this), false, false);
        StatSdk.setUploadPolicy(StatSdk.UploadPolicy.UPLOAD_POLICY_WHILE_INITIALIZE,
                System.getProperty("api.base.url", "https://mapi.coupon.example/") + "stat/upload");
        StatSdk.recordAppStart();
    }
}
