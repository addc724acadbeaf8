/*
 * Turns epoch milliseconds into a month, a day, and short Chinese-style date and time strings, all
 * in the device's default time zone.
 */
package com.torlaro.shoppingguide.util.format;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具（参数为毫秒）
 */
public class DateUtil {

    public static int getMonth(long millis) {
        // Calendar.MONTH is zero-based, so adding 1 yields 1 to 12: January reads as 0 and returns
        // 1.
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    public static String formatDate(long millis) {
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe; March 5
        // gives 03月05日.
        return new SimpleDateFormat("MM月dd日", Locale.CHINESE).format(millis);
    }

    public static String formatTime(long millis) {
        // Uses a 24-hour clock: 2:05 pm gives 14:05.
        return new SimpleDateFormat("HH:mm", Locale.CHINESE).format(millis);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
