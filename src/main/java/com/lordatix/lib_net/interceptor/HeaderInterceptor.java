/*
 * OkHttp interceptor that sets JSON Accept and Content-Type headers on every request, replacing
 * any existing values of those headers, before passing it on.
 */
package com.lordatix.lib_net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 公共请求头
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json; charset=utf-8")
                .build());
    }
}
