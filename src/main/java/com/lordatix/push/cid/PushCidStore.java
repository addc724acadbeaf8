/*
 * Lazily created singleton that stores one push client id string under GeTui_Cid in the private
 * preferences file GeTui_Push, always through the application context.
 */
package com.lordatix.push.cid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PushCidStore {

    private static PushCidStore instance;

    private static String prefsName = "GeTui_Push";

    private static String cidKey = "GeTui_Cid";

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * check inside the lock stops two threads from each creating one.
     */
    public static PushCidStore getInstance() {
        if (instance == null) {
            synchronized (PushCidStore.class) {
                if (instance == null) {
                    instance = new PushCidStore();
                }
            }
        }
        return instance;
    }

    public String getCid(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(cidKey, "");
    }

    public void setCid(Context context, String cid) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(cidKey, cid);
        // commit() writes synchronously, so the value is on disk when setCid returns.
        editor.commit();
    }

    /**
     * True only when a non-empty id is stored; a missing key reads as "" and counts as absent.
     */
    public boolean hasCid(Context context) {
        return !TextUtils.isEmpty(getCid(context));
    }
}
