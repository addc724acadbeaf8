/*
 * Builds one event row from the category and action set by initEventCustomBI, plus the label,
 * value and params passed to storeEventCustomBI, and hands it to StatAgentBI. Category and action
 * are static, so they must be set before storing. They then apply to every later event until
 * changed.
 */
package com.lordatix.lib_stat.db.helper;

import android.content.ContentValues;
import android.content.Context;

import com.lordatix.lib_base.c.JsonUtil;

import java.util.Properties;

/**
 * 组装统计事件并交给 {@link StatAgentBI} 保存
 */
public class StatDataConstructBI {

    public static String APP_ID = "";

    private static String category;
    private static String action;

    public static void initStat(Context context) {
        StatAgentBI.init(context);
    }

    public static void initEventCustomBI(String category, String action) {
        StatDataConstructBI.category = category;
        StatDataConstructBI.action = action;
    }

    public static void storeEventCustomBI(String label, String value, Properties params) {
        ContentValues values = new ContentValues();
        values.put("app_id", APP_ID);
        values.put("category", category);
        values.put("action", action);
        values.put("label", label);
        values.put("value", value);
        // Null params are stored as an empty string; otherwise the Properties map is stored as
        // Gson JSON.
        values.put("params", params == null ? "" : JsonUtil.toJson(params));
        // The time is wall-clock milliseconds since the epoch.
        values.put("time", System.currentTimeMillis());
        StatAgentBI.saveEvent(values);
    }
}
