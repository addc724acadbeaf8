/*
 * Stores a user's id and phone in a single-table SQLite database. init must run first because it
 * builds the static helper that every instance shares. Only findUserInfo checks for a missing
 * helper (returning null); saveUserInfo and deleteUserInfo assume it exists. u_phone is the
 * primary key, so saving a user whose phone already exists replaces that row.
 */
package com.lordatix.lib_base.entity.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户信息本地存储（SQLite 表 user_info）
 */
public class UserInfoBiz {

    private static final String TABLE = "user_info";
    /**
     * Static, so every instance uses the one database that the latest init call built.
     */
    private static SQLiteOpenHelper helper;

    public static synchronized void init(Context context) {
        // The application context is used so the helper does not hold an Activity. Calling init
        // again replaces the helper.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "user_info.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (u_id TEXT, u_phone TEXT PRIMARY KEY)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public User_Info findUserInfo(String selection) {
        if (helper == null) {
            return null;
        }
        // selection is a raw WHERE clause with no bound arguments, and only the first matching row
        // is read. A malformed clause or a missing column throws a RuntimeException, which the
        // method reports as null, the same result as no row.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, selection, null, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            User_Info userInfo = new User_Info();
            userInfo.setU_id(cursor.getString(cursor.getColumnIndexOrThrow("u_id")));
            userInfo.setU_phone(cursor.getString(cursor.getColumnIndexOrThrow("u_phone")));
            return userInfo;
        } catch (RuntimeException e) {
            // 未登录时 selection 不完整
            return null;
        }
    }

    public void saveUserInfo(User_Info userInfo) {
        ContentValues values = new ContentValues();
        values.put("u_id", userInfo.getU_id());
        values.put("u_phone", userInfo.getU_phone());
        // replace either inserts a new row or swaps out the row with the same u_phone.
        helper.getWritableDatabase().replace(TABLE, null, values);
    }

    public void deleteUserInfo() {
        // A null where clause deletes every row in the table.
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
