/*
 * Makes the status bar transparent, optionally switching it to light mode, and pushes the title
 * bar down by the status bar height so the bar's content is not drawn under it.
 */
package com.torlaro.shoppingguide.util.statusbar;

import android.app.Activity;
import android.view.View;

import com.lordatix.lib_base.display.StatusBarUtil;
import com.torlaro.shoppingguide.util.common.DensityUtil;

/**
 * 沉浸式状态栏：透明状态栏，标题栏下移状态栏高度
 */
public class StatusBarTintUtil {

    public static void setStatusBarTint(Activity activity, View titleBar, boolean lightMode) {
        StatusBarUtil.setTransparentStatusBar(activity);
        if (lightMode) {
            StatusBarUtil.setLightStatusBar(activity);
        }
        // Adds to the existing top padding, so calling this twice on the same title bar adds the
        // height twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + DensityUtil.getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
