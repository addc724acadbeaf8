/*
 * Supplies Retrofit with Gson-backed converters for request and response bodies. Each converter
 * method looks up the Gson TypeAdapter for the declared Java type and hands it, together with the
 * shared Gson instance, to a converter object. Instances are obtained only through create(),
 * because the constructor is private.
 */
package com.lordatix.lib_net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义数据转换器，将json数据转换成实体类
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create(Gson gson) {
        // Rejecting null here makes a missing Gson fail when the factory is built, not later on
        // the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // TypeToken.get(type) keeps generic arguments, so a parameter declared as List<User> gets
        // an adapter for its elements instead of a raw-list adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Uses the same adapter lookup as requests, so one Gson configuration governs both
        // directions.
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
