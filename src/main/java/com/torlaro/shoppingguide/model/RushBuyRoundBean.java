/*
 * Serializable rush-buy round filled from JSON. Callers read its id, display text, status text and
 * is_current flag through getters.
 */
package com.torlaro.shoppingguide.model;

import java.io.Serializable;

/**
 * 抢购场次
 */
public class RushBuyRoundBean implements Serializable {
    private String id;
    private String round_time;
    private String round_show;
    private int status; // 0 已结束 1 抢购中 2 即将开始
    private String status_text;
    private int is_current;

    public String getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getStatus_text() {
        return status_text;
    }

    public int getIs_current() {
        return is_current;
    }
}
