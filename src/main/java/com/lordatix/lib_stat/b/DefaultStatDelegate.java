/*
 * Default StatDelegate that stores events locally through the StatDataConstructBI and StatAgentBI
 * helpers. It uploads the stored log list either at app start or at app end, depending on
 * StatSdk.uploadPolicy. An upload reads the stored list on the task executor, serializes it to
 * JSON and hands it to the LogSender singleton.
 */
package com.lordatix.lib_stat.b;

import android.content.Context;

import com.lordatix.lib_base.c.JsonUtil;
import com.lordatix.lib_stat.d.TaskExecutor;
import com.lordatix.lib_stat.db.helper.StatAgentBI;
import com.lordatix.lib_stat.db.helper.StatDataConstructBI;
import com.lordatix.lib_stat.e.StatLogger;
import com.lordatix.lib_stat.model.StatLogList;

import java.util.Properties;

/**
 * 默认统计实现：本地存储事件，按上传策略在启动或退出时上传日志
 */
public class DefaultStatDelegate implements StatDelegate {
    //上下文
    private Context context;

    public DefaultStatDelegate(Context context) {
        this.context = context;
    }


    @Override
    public void initStat() {
        StatDataConstructBI.initStat(context);
        StatAgentBI.init(context);
    }


    @Override
    public void recordEvent(Context context, String category, String action, String label, String value, Properties params) {
        // Recording takes two steps: category and action are set first, then label, value and
        // params are stored; the context argument is not used here.
        StatDataConstructBI.initEventCustomBI(category,action);
        StatDataConstructBI.storeEventCustomBI(label,value, params);
    }

    @Override
    public void onAppStart() {
        // Any policy other than WHILE_DESTROY uploads here, including the null default when
        // setUploadPolicy was never called, so each launch uploads in that case.
        if (StatSdk.uploadPolicy != StatSdk.UploadPolicy.UPLOAD_POLICY_WHILE_DESTROY) {
            uploadLogs();
        }
    }

    @Override
    public void onAppEnd() {
        if (StatSdk.uploadPolicy == StatSdk.UploadPolicy.UPLOAD_POLICY_WHILE_DESTROY) {
            uploadLogs();
        }
    }

    public void uploadLogs() {

        TaskExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        StatLogList statLogList = StatAgentBI.getStatLogList();
                        StatLogger.log("statLogList-->" + statLogList.toString());
                        // An empty list passes nothing to LogSender.
                        if (statLogList.getLogList().size() > 0) {
                            String sendJson = JsonUtil.toJson(statLogList);
                            LogSender.getInstance(DefaultStatDelegate.this.context).send(sendJson);
                            StatLogger.log("statLogList-->" + sendJson);
                        }
                    }
                }
        );


    }
}
