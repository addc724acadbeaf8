/*
 * Provides a lazily created, shared Retrofit ApiService, plus a helper that runs any call on the
 * io scheduler and delivers results on the main thread.
 */
package com.torlaro.shoppingguide.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口调用入口：io 线程请求，主线程回调
 */
public class ApiClient {

    // 主线程调度器
    public static final Scheduler MAIN_THREAD = Schedulers.from(r -> new Handler(Looper.getMainLooper()).post(r));

    /**
     * Created on the first service() call; synchronization keeps two threads from both creating
     * one.
     */
    private static ApiService service;

    public static synchronized ApiService service() {
        if (service == null) {
            service = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
        }
        return service;
    }

    @SuppressWarnings("unchecked")
    public static void request(Observable<BaseResult<JsonElement>> call, Observer observer) {
        // Delivering results on MAIN_THREAD lets observers touch views. Each task is posted
        // through a new Handler on the main looper.
        call.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD).subscribe(observer);
    }
}
