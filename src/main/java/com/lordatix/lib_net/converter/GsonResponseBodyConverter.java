/*
 * Turns a response body into the requested type only when the API's envelope reports success. The
 * body is read fully into a string and parsed once as BaseResult to check its status; for status 0
 * it is parsed again with the target type adapter. Any other status closes the body and throws a
 * RequestException carrying the raw body and status, which the observers' onError turns into a
 * code for dispatch.
 */
package com.lordatix.lib_net.converter;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.c.ErrorType;
import com.lordatix.lib_net.c.RequestException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 自定义response请求转换器
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> typeAdapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        Charset charset = UTF_8;
        // The body stream can be read only once, so the text is kept in memory for both parses.
        String body = responseBody.string();

        BaseResult baseResult = gson.fromJson(body,BaseResult.class);

        if (baseResult.getStatus()==0){
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF_8);
            }

            // The string is re-encoded with the content type's charset, or UTF-8 when there is
            // none, so that the reader decodes it back to the same text.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(body.getBytes(charset));
            InputStreamReader reader = new InputStreamReader(inputStream, charset);

            JsonReader jsonReader = gson.newJsonReader(reader);
            try {

                return typeAdapter.read(jsonReader);
            } finally {
                responseBody.close();
            }
        }else {
            //设置错误码，网络请求错误。 在onError里面处理
            responseBody.close();
            throw new RequestException(body,baseResult.getStatus(), ErrorType.ERROR_OTHER);
        }
    }

}
