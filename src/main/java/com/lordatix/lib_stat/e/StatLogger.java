/*
 * Writes debug logs tagged StatSdk, only while enabled is true (off by default).
 */
package com.lordatix.lib_stat.e;

import android.util.Log;

public class StatLogger {

    public static boolean enabled = false;

    public static void log(String msg) {
        if (enabled) {
            Log.d("StatSdk", msg);
        }
    }
}
