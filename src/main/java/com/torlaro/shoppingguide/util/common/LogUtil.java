/*
 * Writes debug and error messages to logcat under one shared tag so the app's output can be
 * filtered together.
 */
package com.torlaro.shoppingguide.util.common;

import android.util.Log;

/**
 * App 日志
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
