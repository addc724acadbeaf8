/*
 * Forwards events unchanged to the stats SDK and builds slash-joined route strings that describe
 * where an event came from.
 */
package com.torlaro.shoppingguide.util.stats.track.event;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_stat.b.StatSdk;

import java.util.Properties;

/**
 * 事件统计
 */
public class StatUtil {

    public static void onEvent(Context context, String type, String name, String position, String mode, Properties extra) {
        StatSdk.recordEvent(context, type, name, position, mode, extra);
    }

    // 事件路径：来源/当前，isRoot 时从当前开始
    public static String buildEventRoute(boolean isRoot, String from, String current) {
        // With from "home" and current "detail", the result is home/detail. If isRoot is true or
        // from is null or empty, the result is just detail.
        return isRoot || TextUtils.isEmpty(from) ? current : from + "/" + current;
    }
}
