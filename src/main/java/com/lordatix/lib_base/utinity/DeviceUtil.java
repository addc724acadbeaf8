/*
 * Reads ANDROID_ID from the secure settings through the context's content resolver.
 */
package com.lordatix.lib_base.utinity;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
