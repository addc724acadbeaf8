/*
 * Process-wide singleton over the private preferences file "tui_lib_stat_helper" for string
 * values, with every read and write synchronized on that preferences object.
 */
package com.lordatix.lib_base.config;

import android.content.Context;
import android.content.SharedPreferences;

public class StatPrefs {
    private static StatPrefs instance;
    private static SharedPreferences prefs;

    /**
     * Only the first Context passed to getInstance is used; later calls get the existing instance,
     * and their context is ignored.
     */
    private StatPrefs(Context context) {
        prefs = context.getSharedPreferences("tui_lib_stat_helper", Context.MODE_PRIVATE);
    }

    public static synchronized StatPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new StatPrefs(context);
        }

        return instance;
    }

    public String getString(String key) {
        synchronized (prefs) {
            return prefs.getString(key, "");
        }
    }

    public void putString(String key, String value) {
        synchronized (prefs) {
            prefs.edit().putString(key, value).commit();
        }
    }

    /**
     * Unlike getString, which falls back to "", this lets the caller choose the fallback.
     */
    public String getStringOrDefault(String key, String defaultVal) {
        synchronized (prefs) {
            return prefs.getString(key, defaultVal);
        }
    }
}
