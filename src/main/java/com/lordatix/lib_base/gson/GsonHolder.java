/*
 * Shares one Gson instance, built once with default settings.
 */
package com.lordatix.lib_base.gson;

import com.google.gson.Gson;

public class GsonHolder {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
