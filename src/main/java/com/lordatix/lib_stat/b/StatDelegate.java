/*
 * Contract for a statistics backend: setup, recording one categorized event with optional
 * properties, and marking app start and end.
 */
package com.lordatix.lib_stat.b;

import android.content.Context;

import java.util.Properties;

public interface StatDelegate {

    void initStat();

    void recordEvent(Context context, String category, String action, String label, String value, Properties params);

    void onAppStart();

    void onAppEnd();
}
