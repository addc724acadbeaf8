/*
 * Callback that reports whether a statistics send succeeded or failed.
 */
package com.lordatix.lib_stat.b;

public interface SendListener {

    void onSuccess();

    void onFailure();
}
