/*
 * Reports page views to the stats SDK as "page" events. trackPage records a "show" event with only
 * the page name. trackPageDetail records a "detail" event with the page id, plus index and extra
 * as properties.
 */
package com.torlaro.shoppingguide.util.stats;

import android.content.Context;

import com.lordatix.lib_stat.b.StatSdk;

import java.util.Properties;

/**
 * 页面统计
 */
public class PageStats {

    public static void trackPage(Context context, String pageName) {
        StatSdk.recordEvent(context, "page", "show", pageName, "", null);
    }

    public static void trackPageDetail(Context context, String index, String extra, String pageName, String pageId) {
        Properties params = new Properties();
        // Properties.setProperty throws on a null value, so index and extra must be non-null.
        params.setProperty("index", index);
        params.setProperty("extra", extra);
        StatSdk.recordEvent(context, "page", "detail", pageName, pageId, params);
    }
}
