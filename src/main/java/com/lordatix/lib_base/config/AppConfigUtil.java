/*
 * Persists the login phone and auth token as strings in the private preferences file
 * "AppConfigFirst", reads the app id from manifest meta-data, and reads the version name from the
 * package manager. Every preferences access goes through the application context. Every write uses
 * commit(), so the value is on disk when the save method returns.
 */
package com.lordatix.lib_base.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lordatix.lib_base.log.LogUtil;

public class AppConfigUtil {

    /** app login phone */
    private static final String APP_LOGIN_PHONE = "app_login_phone";

    /** app shared preference file */
    private static final String SHARE_PREFERENCES_FILE = "AppConfigFirst";

    /**
     * Returns the stored phone, or "" when none has been saved.
     */
    public static String getLoginPhone(Context context){
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE);
        return sharedPreferences.getString(APP_LOGIN_PHONE, "");
    }

    public static void saveLoginPhone(Context context, String loginPhone) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(APP_LOGIN_PHONE, loginPhone).commit();
    }

    private static final String AUTH_TOKEN = "AuthToken";

    /**
     * The token is kept in the same preferences file as the login phone, under its own key.
     */
    public static void saveAuthToken(Context context, String authToken) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AUTH_TOKEN, authToken);
        editor.commit();
    }

    public static String getAppId(Context context) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reads the DTK_APPID entry from the application's manifest meta-data.
        String appId = applicationInfo.metaData.getString("DTK_APPID");
        if (appId.length() < 1) {
            return "";
        }
        // Drops the first and last character of the meta-data value; for example "xABCx" becomes
        // "ABC".
        return appId.substring(1, appId.length() - 1);
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // Appending to the "" start turns the looked-up name into a String. If the package
            // lookup throws, the method logs and returns "".
            versionName = versionName + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogUtil.logDebug("AppConfigUtil_getAppVersionName--versionName-->", versionName);
        return versionName;
    }

    public static String getAuthToken(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE);
        return sharedPreferences.getString(AUTH_TOKEN, "");
    }

    /**
     * Stores "" rather than removing the key, so getAuthToken returns "" after a clear, just as it
     * does when no token was ever saved.
     */
    public static void clearAuthToken(Context context) {
        saveAuthToken(context, "");
    }
}
