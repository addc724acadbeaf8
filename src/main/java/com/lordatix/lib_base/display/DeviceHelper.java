/*
 * Detects the ROM and model. MIUI checks read the ro.miui.ui.version.name system property by
 * reflection through the hidden android.os.SystemProperties class. The Meizu and model checks
 * match fields of Build. Each check is worked out again on every call, with nothing cached.
 */
package com.lordatix.lib_base.display;

import android.os.Build;

/**
 * 机型/ROM 判断
 */
public class DeviceHelper {

    private static String getSystemProperty(String key) {
        try {
            // Any reflection failure, whether the class, the method or the call, yields an empty
            // string, which callers read as not MIUI.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }

    private static String miuiVersion() {
        String version = getSystemProperty("ro.miui.ui.version.name");
        // A null property becomes an empty string, so isEmpty and equals never see null.
        return version == null ? "" : version;
    }

    public static boolean isMiui() {
        return !miuiVersion().isEmpty();
    }

    public static boolean isMiuiV5() {
        return "V5".equals(miuiVersion());
    }

    public static boolean isMiuiV6() {
        return "V6".equals(miuiVersion());
    }

    public static boolean isMiuiV7() {
        return "V7".equals(miuiVersion());
    }

    public static boolean isMiuiV8() {
        return "V8".equals(miuiVersion());
    }

    public static boolean isMeizu() {
        // String.valueOf turns a null Build.DISPLAY into the text null instead of throwing.
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER) || String.valueOf(Build.DISPLAY).toLowerCase().contains("flyme");
    }

    public static boolean isZukZ1() {
        return "ZUK Z1".equals(Build.MODEL);
    }

    public static boolean isZteC2016() {
        return "ZTE C2016".equals(Build.MODEL);
    }
}
