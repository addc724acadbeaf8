/*
 * Checks OrderStatusUtil's mapping between status display text and status codes: unknown text maps
 * to an empty code, and a true second argument turns the lost-efficacy code into "--" while false
 * gives its display text.
 */
package com.torlaro.shoppingguide.page.detail.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusUtilTest {

    @Test
    public void mapsDisplayTextToCodeAndBack() {
        assertEquals("HAS_PAID", OrderStatusUtil.toStatusCode("已付款"));
        assertEquals("", OrderStatusUtil.toStatusCode("未知"));
        assertEquals("--", OrderStatusUtil.toDisplayText("HAS_LOSE_EFFICACY", true));
        assertEquals("已失效", OrderStatusUtil.toDisplayText("HAS_LOSE_EFFICACY", false));
        // Round trip: display text to code and back to the same text.
        assertEquals("已结算", OrderStatusUtil.toDisplayText(OrderStatusUtil.toStatusCode("已结算"), true));
    }
}
