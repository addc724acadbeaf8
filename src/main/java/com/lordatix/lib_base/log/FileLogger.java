/*
 * Writes log messages to logcat and, when a log directory is set, appends them to a daily file.
 * Each call captures its time and thread id on the caller's thread, then passes the work to one
 * background thread. As a result, records are emitted in call order, and both SimpleDateFormat
 * instances, which are not thread-safe, are used only on that thread. The debug and info overloads
 * both route through log.
 */
package com.lordatix.lib_base.log;

import android.text.TextUtils;
import android.util.Log;


import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class FileLogger {

    /**
     * Records below this level still reach logcat but are not written to a file.
     */
    private static int minLevel = Log.DEBUG;

    /**
     * Directory for log files; while it is null or empty, nothing is written to disk.
     */
    private static String logDir;

    private static final DateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());

    private static final DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    private static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Builds names like yyyyMMdd.log, or yyyyMMdd.name.log when a name is given, so a new file
     * starts each day.
     */
    static String buildFileName(String name) {
        StringBuilder sb = new StringBuilder();
        sb.append(dayFormat.format(new Date()));
        if (!TextUtils.isEmpty(name)) {
            sb.append(".").append(name);
        }
        sb.append(".log");
        return sb.toString();
    }

    public static void log(final int level,
                           final String tag,
                           final String msg,
                           final Throwable tr) {
        // Time and thread id are taken here, before queuing, so they describe the caller rather
        // than the background thread.
        final long time = System.currentTimeMillis();
        final long threadId = Thread.currentThread().getId();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String timeStr = timeFormat.format(new Date(time));
                // Log.getStackTraceString(null) yields "", so a call without a throwable prints
                // just threadId/msg followed by a newline.
                Log.println(level, tag, threadId + "/" + msg + "\n" + Log.getStackTraceString(tr));
                if (minLevel <= level) {
                    writeRecord(tag, timeStr, msg, tr);
                }
            }
        });
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    private static void writeToFile(String fileName, String tag, String time, String msg, Throwable tr) {
        if (!TextUtils.isEmpty(logDir)) {
            appendToFile(formatRecord(tag, time, msg, tr), logFilePath(fileName));
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    /**
     * Creates the directory if it does not exist before returning the full path.
     */
    private static String logFilePath(String name) {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return logDir + "/" + buildFileName(name);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    private static void writeRecord(String tag, String time, String msg, Throwable tr) {
        // An empty name selects the plain daily file.
        writeToFile("", tag, time, msg, tr);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    /**
     * Record layout is "time: tag: msg", followed by the stack trace on its own lines when a
     * throwable is given.
     */
    private static String formatRecord(String tag, String time, String msg, Throwable tr) {
        StringBuilder sb = new StringBuilder();
        sb.append(time).append(": ");
        sb.append(tag).append(": ");
        sb.append(msg).append("\n");
        if (tr != null) {
            sb.append(Log.getStackTraceString(tr)).append("\n");
        }
        return sb.toString();
    }

    /**
     * Opens the file in append mode and closes the writer after each record. Returns false for an
     * empty record or path, or when writing throws.
     */
    private static boolean appendToFile(String record, String filePath) {
        if (!TextUtils.isEmpty(record) && !TextUtils.isEmpty(filePath)) {
            try (BufferedWriter bw = new BufferedWriter(new FileWriter(filePath, true))) {
                bw.write(record);
                bw.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
