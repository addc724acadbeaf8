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

    private static RetrofitClient instance;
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
        builder.a(60, TimeUnit.SECONDS);
        builder.b(60,TimeUnit.SECONDS);
        builder.c(60,TimeUnit.SECONDS);
        builder.a(new SslConfig().createSocketFactory())
                .a(new SslConfig().createHostnameVerifier());
        return new Retrofit.Builder()
                .client(builder.a(new HeaderInterceptor())
                        .a(new TokenInterceptor())
                        .a(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                        .a())
                .baseUrl("http://mapi.coupon.example/")
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        if (null == retrofit) {
            retrofit = createRetrofit();
        }
        return retrofit;
    }
}
