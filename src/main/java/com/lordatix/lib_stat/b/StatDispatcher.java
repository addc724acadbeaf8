/*
 * Process-wide singleton that forwards initialization, event and app start and end calls unchanged
 * to a DefaultStatDelegate. The instance is built on the first getInstance call with that call's
 * context; contexts passed later are ignored, so the first caller decides which context the
 * delegate keeps.
 */
package com.lordatix.lib_stat.b;

import android.content.Context;

import java.util.Properties;

/**
 * 将统计调用转发给 {@link StatDelegate}
 */
public class StatDispatcher {
    private Context context;
    private StatDelegate delegate;

    private static StatDispatcher instance;

    private StatDispatcher(Context context, StatDelegate delegate)
    {
        this.context = context;
        this.delegate = delegate;
    }

    protected static synchronized StatDispatcher getInstance(Context context){
        if(instance == null) {
            instance = new StatDispatcher(context, new DefaultStatDelegate(context));
        }
        return instance;
    }

    protected void initialize(){
        delegate.initStat();
    }

    protected void recordEvent(Context context, String category, String action, String label, String value, Properties params)
    {
        delegate.recordEvent(context, category, action, label, value, params);
    }


    protected void onAppStart(){
        delegate.onAppStart();
    }

    protected void onAppEnd(){
        delegate.onAppEnd();
    }
}
