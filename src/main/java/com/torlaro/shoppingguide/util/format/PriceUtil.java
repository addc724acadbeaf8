/*
 * Parses price strings leniently and reformats them without trailing zeros.
 */
package com.torlaro.shoppingguide.util.format;

import java.text.DecimalFormat;

/**
 * 价格工具
 */
public class PriceUtil {

    public static double toDouble(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    // 去掉多余的 0，如 19.90 -> 19.9
    public static String format(String price) {
        // Pattern 0.## keeps at most two decimals: 19.90 gives 19.9, 20.00 gives 20, and 3.456
        // gives 3.46.
        return new DecimalFormat("0.##").format(toDouble(price));
    }
}
