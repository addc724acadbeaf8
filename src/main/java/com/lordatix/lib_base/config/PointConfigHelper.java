/*
 * Mirrors the eight int settings of PointInfoBean to and from the private preferences file
 * "PointSysConfigHelper", one key per field, with the same key names on both sides. savePointInfo
 * writes all eight in a single commit. getPointInfo builds a fresh bean and uses 0 for any key not
 * yet saved, so reading before any save gives a bean whose fields are all 0.
 */
package com.lordatix.lib_base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordatix.lib_base.entity.PointInfoBean;

public class PointConfigHelper {
    private static final String SHARE_PREFERENCES_FILE = "PointSysConfigHelper";

    public static PointInfoBean getPointInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE);
        PointInfoBean info = new PointInfoBean();
        info.setDisplaySign(sharedPreferences.getInt("displaySign", 0));
        info.setHasSign(sharedPreferences.getInt("hasSign", 0));
        info.setMainSwitch(sharedPreferences.getInt("mainSwitch", 0));
        info.setOpenMall(sharedPreferences.getInt("openMall", 0));
        info.setHasMallGoods(sharedPreferences.getInt("hasMallGoods", 0));
        info.setWithdrawStatus(sharedPreferences.getInt("withdrawStatus", 0));
        info.setShareGoodsSwitch(sharedPreferences.getInt("shareGoodsSwitch", 0));
        info.setShareGoodsOriginSwitch(sharedPreferences.getInt("shareGoodsOriginSwitch", 0));
        return info;
    }

    /**
     * A key renamed here must be renamed in getPointInfo too, or the reader falls back to 0 for
     * that field.
     */
    public static void savePointInfo(Context context, PointInfoBean info) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARE_PREFERENCES_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt("displaySign", info.getDisplaySign());
        editor.putInt("hasSign", info.getHasSign());
        editor.putInt("mainSwitch", info.getMainSwitch());
        editor.putInt("openMall", info.getOpenMall());
        editor.putInt("hasMallGoods", info.getHasMallGoods());
        editor.putInt("withdrawStatus", info.getWithdrawStatus());
        editor.putInt("shareGoodsSwitch", info.getShareGoodsSwitch());
        editor.putInt("shareGoodsOriginSwitch", info.getShareGoodsOriginSwitch());
        editor.commit();
    }
}
