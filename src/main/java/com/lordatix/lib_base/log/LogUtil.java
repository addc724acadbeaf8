/*
 * Thin entry point that forwards debug and info messages to FileLogger at the matching level.
 */
package com.lordatix.lib_base.log;

public class LogUtil {

    private static String sanitize(String msg) {
        return msg;
    }


    public static final void logDebug(String tag, String msg) {
        FileLogger.debug(tag, sanitize(msg));
    }

    public static final void logInfo(String tag, String msg) {
        FileLogger.info(tag, sanitize(msg));
    }
}
