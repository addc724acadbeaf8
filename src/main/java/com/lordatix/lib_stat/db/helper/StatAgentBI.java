/*
 * Keeps statistics events in a local SQLite table until they are uploaded. saveEvent appends rows.
 * getStatLogList reads every row in id order into a StatLogList, one map per row, and remembers
 * the last id it read. deleteLatestData then removes rows up to that id, so events saved between
 * the read and the delete survive. init must run before any other call.
 */
package com.lordatix.lib_stat.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lordatix.lib_stat.model.StatLogList;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件的本地存储：事件保存在 SQLite 中，上传成功后删除
 */
public class StatAgentBI {

    private static final String TABLE = "stat_event";
    private static SQLiteOpenHelper helper;
    /** 最近一次读取（即将上传）的最大事件 id */
    private static long latestId;

    public static synchronized void init(Context context) {
        // The application context avoids holding an Activity. AUTOINCREMENT keeps ids rising, so
        // new rows always lie above the delete cut-off.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "stat_agent.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_id TEXT, category TEXT,"
                        + " action TEXT, label TEXT, value TEXT, params TEXT, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void saveEvent(ContentValues values) {
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public static synchronized StatLogList getStatLogList() {
        StatLogList statLogList = new StatLogList();
        statLogList.setApp_id(StatDataConstructBI.APP_ID);
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                Map<String, String> log = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getString returns integer columns such as _id and time as text.
                    log.put(cursor.getColumnName(i), cursor.getString(i));
                }
                // Rows arrive in ascending _id order, so after the loop this holds the largest id
                // read. For example, ids 3, 4 and 7 leave 7.
                latestId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                statLogList.getLogList().add(log);
            }
        }
        return statLogList;
    }

    public static synchronized void deleteLatestData() {
        // If the last read found no rows, latestId keeps its earlier value (0 at start). Only ids
        // at or below it are deleted, so newer events are untouched.
        helper.getWritableDatabase().delete(TABLE, "_id <= ?", new String[]{String.valueOf(latestId)});
    }
}
