/*
 * Reads screen measurements from the application's resources, so no Context argument is needed. It
 * provides dp-to-px conversion, status bar height, screen width, and a top bar height built from
 * the first two.
 */
package com.torlaro.shoppingguide.util.common;

import android.content.res.Resources;

import com.torlaro.shoppingguide.GuideApplication;

/**
 * 尺寸工具（使用 App 上下文）
 */
public class DensityUtil {

    public static int dp2px(double dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5 +
        // 0.5 = 2.
        return (int) (dp * resources().getDisplayMetrics().density + 0.5);
    }

    public static int getStatusBarHeight() {
        Resources resources = resources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen is looked up by name; when it is not found the id is 0 and the height
        // falls back to 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    // 顶部栏高度：状态栏 + 标题栏
    public static int getTopHeight() {
        return getStatusBarHeight() + dp2px(48);
    }

    private static Resources resources() {
        return GuideApplication.getContext().getResources();
    }
}
