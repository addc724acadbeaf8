/*
 * Holds one volatile string, starting as "-1", which set replaces.
 */
package com.torlaro.shoppingguide.data.session;

/**
 * 会话内保存的值
 */
public class SessionStore {

    private static volatile String current = "-1";

    public static void set(String value) {
        current = value;
    }
}
