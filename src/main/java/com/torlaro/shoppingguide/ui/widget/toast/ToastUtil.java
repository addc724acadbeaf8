/*
 * Shows a short toast through the application context, so callers need no Activity to show a
 * message.
 */
package com.torlaro.shoppingguide.ui.widget.toast;

import android.widget.Toast;

import com.torlaro.shoppingguide.GuideApplication;

/**
 * 短提示
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(GuideApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
