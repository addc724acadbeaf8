/*
 * Sends a statistics payload to the server address captured from ServerConfig.url at construction
 * and interprets the reply. post builds a UTF-8 form-encoded entity from the first argument and
 * passes it, with the nested ResponseHandler, to StatStorage.post. That handler separates success,
 * partial and error replies by status and body, notifies the SendListener, and flags the posted
 * URL as pending via retryUpload when delivery fails.
 */
package com.lordatix.lib_stat.b;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lordatix.lib_stat.a.ServerConfig;
import com.lordatix.lib_stat.c.StatStorage;
import com.lordatix.lib_stat.e.StatLogger;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.nio.charset.Charset;
import java.util.HashMap;

public class LogUploader {
    private AsyncHttpClient client;
    private String url;

    protected int maxRetries = 3;
    protected boolean needsRetry;
    private ResponseHandler responseHandler;

    private Context context;
    private SendListener listener;
    private StatStorage storage;
    private HashMap<String,String> params;
    private String serverUrl= ServerConfig.url;

    public LogUploader(Context context, SendListener listener) {
        this(context, null, listener);
    }

    public LogUploader(Context context, StatStorage storage, SendListener listener) {
        this.context = context;
        this.storage = storage;
        needsRetry = true;
        // One handler instance serves every post made by this uploader.
        responseHandler = new ResponseHandler(true);
        this.listener = listener;
        initFields();
    }

    private void initFields(){
        params = new HashMap<String, String>();
        client = new AsyncHttpClient();
    }

    /**
     * Only the first argument is used, so at least one string is required; it always returns null.
     */
    public String post(String... logs){
        StringEntity entity = new StringEntity(logs[0], "UTF-8");
        entity.setContentType("application/x-www-form-urlencoded");
        // Remembered for retryUpload, which marks exactly this address as pending.
        url = serverUrl;
        StatStorage.post(context, serverUrl, entity, "UTF-8", responseHandler);
        StatLogger.log("request rul--->"+serverUrl);
        return null;

    }

    void retryUpload() {
        StatStorage.setPending(url, true);
    }

    private class ResponseHandler extends AsyncHttpResponseHandler {
        public ResponseHandler(boolean sync) {
            super(sync);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            for(int i=0, l=headers.length; i<l; i++){
                StatLogger.log("post-log->"+"response headers: " + headers[i].toString());
            }
            StatLogger.log("post-log->"+"response code: " + statusCode);
            if(responseBody != null) {
                String response = new String(responseBody, Charset.forName("UTF-8"));
                StatLogger.log("post-log->"+"responseBody: " + response);
                // Checked in order: 200 with body "success" clears needsRetry and calls
                // listener.onSuccess; 206 sets needsRetry whatever the body; otherwise a body of
                // "error" marks the URL pending. For example 500 with "error" reaches the third
                // branch, while 200 with "ok" matches none.
                if (statusCode == 200 && response.equals("success")) {
                    needsRetry = false;
                    if(listener != null){
                        listener.onSuccess();
                    }
                } else if ( statusCode == 206){
                    needsRetry = true;
                } else if (response.equals("error")) {
                    StatLogger.log("post-log->onFail");
                    // Without a listener an error body leads to no pending mark.
                    if(listener != null){
                        retryUpload();
                    }
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            StatLogger.log("post-log->"+"response code: " + statusCode);
            if(responseBody != null){
                StatLogger.log("post-log->"+"responseBody: " + new String(responseBody, Charset.forName("UTF-8")));
            }

            if(listener != null){
                listener.onFailure();
            }

            // Runs after listener.onFailure and regardless of whether a listener is set.
            retryUpload();
        }
    }
}
