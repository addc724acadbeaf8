/*
 * Fades a view in as content scrolls, setting its alpha from the scroll position relative to 100
 * dp.
 */
package com.torlaro.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.lordatix.lib_base.display.PixelUtil;

/**
 * 滚动时标题栏渐显：滚动 100dp 内透明度 0 到 1
 */
public class ScrollAlphaUtil {

    public static void updateAlpha(Context context, int scrollY, int oldScrollY, View view) {
        // If 100 dp is 300 px, scrollY 150 gives 0.5; negative values clamp to 0 and anything past
        // 300 clamps to 1.
        float alpha = Math.min(1f, Math.max(0f, scrollY / (float) PixelUtil.dp2px(context, 100)));
        view.setAlpha(alpha);
    }
}
