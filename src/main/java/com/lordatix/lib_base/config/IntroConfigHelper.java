/*
 * Keeps two intro-related records in the private preferences file "ShowConfigHelper": an int
 * counter under point_share_intro and the pair of version strings held by NewIntroControlBean.
 * Unlike AppConfigUtil, it opens preferences on the context passed in rather than on its
 * application context. Each setter commits synchronously.
 */
package com.lordatix.lib_base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordatix.lib_base.entity.NewIntroControlBean;

public class IntroConfigHelper {
    private static final String SHARE_PREFERENCES_FILE = "ShowConfigHelper";

    /**
     * Returns 0 when the count has never been set.
     */
    public static int getPointShareIntro(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE);
        return sharedPreferences.getInt("point_share_intro", 0);
    }

    public static void setPointShareIntro(Context context, int showTimes) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt("point_share_intro", showTimes);
        editor.commit();
    }

    /**
     * Both version strings go through one editor and one commit, so they are written together.
     */
    public static void saveIntroControl(Context context, NewIntroControlBean newIntroControlBean) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE).edit();
        editor.putString("NEW_USER_INTRO_SHOW_VERSION", newIntroControlBean.getShowedVersion());
        editor.putString("NEW_USER_INTRO_SHOULD_VERSION", newIntroControlBean.getShouldShowVersion());
        editor.commit();
    }

    /**
     * Builds a new bean on each call; a missing key yields "" for that version.
     */
    public static NewIntroControlBean getIntroControl(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE);

        NewIntroControlBean newIntroControlBean = new NewIntroControlBean();

        newIntroControlBean.setShowedVersion(sharedPreferences.getString("NEW_USER_INTRO_SHOW_VERSION", ""));
        newIntroControlBean.setShouldShowVersion(sharedPreferences.getString("NEW_USER_INTRO_SHOULD_VERSION", ""));

        return newIntroControlBean;
    }
}
