/*
 * Serializes any object to JSON with the shared Gson instance from GsonHolder.
 */
package com.lordatix.lib_base.c;

import com.lordatix.lib_base.gson.GsonHolder;

public class JsonUtil {

    public static String toJson(Object object) {
        return GsonHolder.getGson().toJson(object);
    }
}
