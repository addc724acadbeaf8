/*
 * Process-wide singleton that sends a prepared log string through one AltLogUploader and is also
 * that uploader's listener. getInstance builds it on the first call with that call's context, and
 * later contexts are ignored. The constructor prepares storage and the uploader before any send,
 * and both callbacks clear the sending flag.
 */
package com.lordatix.lib_stat.b;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_base.c.JsonUtil;
import com.lordatix.lib_stat.c.StatStorage;
import com.lordatix.lib_stat.d.TaskExecutor;
import com.lordatix.lib_stat.db.helper.StatAgentBI;
import com.lordatix.lib_stat.e.NetworkUtil;
import com.lordatix.lib_stat.e.StatLogger;

import java.util.concurrent.atomic.AtomicReference;

public class AltLogSender implements SendListener {
    private Context context;
    private StatStorage storage;
    private static AltLogSender instance;
    private Boolean sending = false;
    private final static String TAG = LogUploader.class.getSimpleName();
    private AtomicReference<AltLogUploader> uploaderRef;
    private AltLogUploader uploader;

    private AltLogSender(Context context) {
        this.context = context;
        initComponents();
    }

    public static synchronized AltLogSender getInstance(Context context) {
        if (instance == null) {
            instance = new AltLogSender(context);
        }
        return instance;
    }


    private void initComponents() {
        storage = getStorage();
        uploaderRef = new AtomicReference<AltLogUploader>();
        uploader = new AltLogUploader(context, AltLogSender.this);
    }


    @Override
    public void onSuccess() {
        sending = false;
        // Reads the stored stat log list and logs it as JSON through the task executor rather than
        // inline in the callback.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StatLogger.log("send-success-now--->"+JsonUtil.toJson(StatAgentBI.getStatLogList()));
            }
        });
    }


    public void send(String logs) {

        // Nothing is sent when the device is offline or logs is null or empty, since
        // TextUtils.isEmpty covers both, so no callback fires either.
        if (!NetworkUtil.isNetworkAvailable(context) || TextUtils.isEmpty(logs)) {
            return;
        }

        uploaderRef.set(uploader);
        uploaderRef.getAndSet(uploader).post(logs);

    }

    @Override
    public void onFailure() {
        this.sending = false;
    }


    public StatStorage getStorage() {
        // Created lazily once; the shared limit of 50000 is set only on that first creation, which
        // already happens in the constructor.
        if (storage == null) {
            storage = new StatStorage();
            StatStorage.setLimit(50000);
        }
        return storage;
    }

}
