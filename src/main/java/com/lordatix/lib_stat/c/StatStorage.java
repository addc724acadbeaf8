/*
 * Sends statistics through one shared AsyncHttpClient and keeps a pending flag per URL in a map
 * guarded by synchronization.
 */
package com.lordatix.lib_stat.c;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.HttpEntity;

/**
 * 统计日志的发送通道：一个 AsyncHttpClient，及待重发的标记
 */
public class StatStorage {

    private static final AsyncHttpClient client = new AsyncHttpClient();
    private static final Map<String, Boolean> pending = new HashMap<>();
    private static int limit;

    public static void setLimit(int limit) {
        StatStorage.limit = limit;
    }

    public static void post(Context context, String url, HttpEntity entity, String charset, AsyncHttpResponseHandler handler) {
        // The charset is set on the handler before posting, so the response is decoded with it.
        handler.setCharset(charset);
        client.post(context, url, entity, null, handler);
    }

    public static synchronized void setPending(String url, boolean isPending) {
        // A later call for the same URL overwrites its earlier flag.
        pending.put(url, isPending);
    }
}
