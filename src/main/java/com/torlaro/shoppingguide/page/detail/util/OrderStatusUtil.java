/*
 * Converts between the Chinese order status labels shown in the UI and the status codes the
 * interface expects, in both directions over the same five pairs. Both methods return an empty
 * string for null, empty or unknown input, and matching is exact and case-sensitive.
 */
package com.torlaro.shoppingguide.page.detail.util;

import android.text.TextUtils;

public class OrderStatusUtil {

    /**
     * 将显示的订单状态转为接口需要的状态码
     */
    public static String toStatusCode(String displayText) {
        String statusCode = "";
        if (TextUtils.isEmpty(displayText)) {
            return statusCode;
        }
        switch (displayText) {
            case "全部状态":
                statusCode = "ALL";
                break;
            case "已付款":
                statusCode = "HAS_PAID";
                break;
            case "已失效":
                statusCode = "HAS_LOSE_EFFICACY";
                break;
            case "已到账":
                statusCode = "HAS_ARRIVE";
                break;
            case "已结算":
                statusCode = "HAS_ACCOUNT";
                break;
            default:
                statusCode = "";
                break;
        }
        return statusCode;
    }


    /**
     * 将 接口需要的状态码 转为 显示的订单状态
     */
    public static String toDisplayText(String status, boolean failDefault) {
        String displayText = "";
        if (TextUtils.isEmpty(status)) {
            return displayText;
        }
        switch (status) {
            case "ALL":
                displayText = "全部状态";
                break;
            case "HAS_PAID":
                displayText = "已付款";
                break;
            case "HAS_LOSE_EFFICACY":
                // When failDefault is set, the lost-efficacy code shows as "--". toStatusCode does
                // not map "--" back, so it turns into an empty string.
                if (failDefault) {
                    displayText = "--";
                } else {
                    displayText = "已失效";
                }
                break;
            case "HAS_ARRIVE":
                displayText = "已到账";
                break;
            case "HAS_ACCOUNT":
                displayText = "已结算";
                break;
            default:
                break;
        }
        return displayText;
    }

}
