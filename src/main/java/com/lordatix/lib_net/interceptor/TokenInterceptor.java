/*
 * Copies an authToken field from a JSON request body into a request header of the same name.
 */
package com.lordatix.lib_net.interceptor;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 将请求参数中的 authToken 放入请求头
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is copied into a separate buffer so its text can be parsed.
            request.body().writeTo(buffer);
            try {
                // A body that is not JSON, is not an object, or holds a non-string token throws a
                // RuntimeException. That exception is swallowed and the request goes on unchanged.
                JsonElement token = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject().get("authToken");
                // An empty token adds no header. For example, the body {"authToken":"abc"} gets
                // the header authToken: abc.
                if (token != null && !token.getAsString().isEmpty()) {
                    request = request.newBuilder().header("authToken", token.getAsString()).build();
                }
            } catch (RuntimeException ignored) {
                // 非 JSON 请求体
            }
        }
        return chain.proceed(request);
    }
}
