/*
 * Static entry point for the statistics SDK. init stores the context and settings and initializes
 * the dispatcher, and setUploadPolicy chooses when stored logs are uploaded. The record methods
 * forward to StatDispatcher only while StatConfig.enabled is true. App start and end run on the
 * calling thread, while custom events are queued on a dedicated looper and recorded one at a time
 * in order.
 */
package com.lordatix.lib_stat.b;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.lordatix.lib_stat.a.ServerConfig;
import com.lordatix.lib_stat.a.StatConfig;
import com.lordatix.lib_stat.db.helper.StatDataConstructBI;
import com.lordatix.lib_stat.e.StatLogger;

import java.util.Properties;

/**
 * 统计 sdk 入口
 * 调用{@code StatSdk#init} 进行初始化
 */
public final class StatSdk {
    private static Context context;
    private static boolean initialized = false;

    private static Handler handler;

    static {
        // Started at class load, so the looper exists before the first recordEvent posts work to
        // it.
        final HandlerThread handlerThread = new HandlerThread("TuiStat");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static enum UploadPolicy {UPLOAD_POLICY_WHILE_INITIALIZE, UPLOAD_POLICY_WHILE_DESTROY}

    protected static UploadPolicy uploadPolicy;

    /**
     * 记录App的启动
     */
    public static void recordAppStart() {

        if (StatConfig.enabled) {
            StatLogger.log("recordAppStart");
            StatDispatcher.getInstance(context).onAppStart();
        }
    }

    /**
     * 自定义事件记录
     *
     * @param context  上下文
     * @param category 事件的类别
     * @param action   事件的动作
     * @param label    事件的标签
     * @param value    事件的值
     * @param params   事件的属性
     */
    public static void recordEvent(final Context context, final String category, final String action, final String label, final String value, final Properties params) {

        if (StatConfig.enabled) {
            // handler.post runs this object's run method on the TuiStat looper thread; the Thread
            // itself is never started.
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    StatDispatcher.getInstance(StatSdk.context).recordEvent(context, category, action, label, value, params);
                }
            });
            handler.post(th);
        }
    }


    public static void init(Context context, String key, boolean isTest, boolean isNeedLog) {
        StatSdk.context = context;
        StatDataConstructBI.APP_ID = key;
        StatConfig.debug = isTest;
        StatLogger.enabled = isNeedLog;
        // If a record method ran before init, the dispatcher would already exist with a null
        // context, and this context would be ignored.
        StatDispatcher.getInstance(context).initialize();
        StatSdk.initialized = true;
    }


    public static void setUploadPolicy(UploadPolicy uploadPolicy, String url) {
        StatLogger.log("DtkStatSdk---setUploadPolicy--url->" + url);
        // A null policy forces upload at start and ignores url; a null or empty url keeps the
        // current ServerConfig.url. Uploaders copy that address when built, so a later change does
        // not reach one that already exists.
        if (uploadPolicy == null) {//为空时默认在初始化时上传
            StatSdk.uploadPolicy = UploadPolicy.UPLOAD_POLICY_WHILE_INITIALIZE;
        } else {
            StatSdk.uploadPolicy = uploadPolicy;

            if (url != null && !url.equals("")) {
                ServerConfig.url = url;
            }
        }
    }

    /**
     * 记录App的退出
     */
    public static void recordAppEnd() {
        if (StatConfig.enabled) {
            StatLogger.log("recordAppEnd");
            StatDispatcher.getInstance(context).onAppEnd();
        }
    }


}
