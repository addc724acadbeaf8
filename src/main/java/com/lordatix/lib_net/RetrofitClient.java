/*
 * Lazily builds one shared Retrofit instance for the app's HTTP API. getInstance returns a
 * process-wide singleton, and getRetrofit creates the Retrofit on its first call and reuses it
 * afterwards. The underlying OkHttp client applies 60-second timeouts, TLS settings from SslConfig
 * and three interceptors. Responses are turned into objects by the custom Gson converter and
 * exposed as RxJava 2 types.
 */
package com.lordatix.lib_net;

import com.lordatix.lib_base.gson.GsonHolder;
import com.lordatix.lib_net.converter.GsonConverterFactory;
import com.lordatix.lib_net.interceptor.HeaderInterceptor;
import com.lordatix.lib_net.interceptor.TokenInterceptor;
import com.lordatix.lib_net.e.SslConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    /**
     * volatile so that the double-checked null test in getInstance sees a fully constructed object
     * when another thread created it.
     */
    private static volatile RetrofitClient instance;
    private Retrofit retrofit;

    public static RetrofitClient getInstance() {
        if (null == instance) {
            synchronized (RetrofitClient.class) {
                if (null == instance) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private Retrofit createRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60,TimeUnit.SECONDS);
        builder.writeTimeout(60,TimeUnit.SECONDS);
        builder.sslSocketFactory(new SslConfig().createSocketFactory(), new SslConfig().createTrustManager())
                .hostnameVerifier(new SslConfig().createHostnameVerifier());
        return new Retrofit.Builder()
                .client(builder.addInterceptor(new HeaderInterceptor())
                        .addInterceptor(new TokenInterceptor())
                        .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                        .build())
                .baseUrl(System.getProperty("api.base.url", "https://mapi.coupon.example/"))
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so that concurrent first calls build only one Retrofit.
     */
    public synchronized Retrofit getRetrofit() {
        if (null == retrofit) {
            retrofit = createRetrofit();
        }
        return retrofit;
    }
}
