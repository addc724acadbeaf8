/*
 * Holds the intent extra key used to pass a goods bean.
 */
package com.lordatix.lib_base;

public class IntentKeys {

    public static final String GOODS_BEAN = "goods_bean";
}
