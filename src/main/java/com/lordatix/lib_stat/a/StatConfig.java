/*
 * Global statistics switches: enabled defaults to true and debug to false.
 */
package com.lordatix.lib_stat.a;

public class StatConfig {

    public static boolean enabled = true;

    public static boolean debug = false;
}
