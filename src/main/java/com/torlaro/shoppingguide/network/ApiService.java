/*
 * Retrofit interface of the app's POST endpoints, with paths relative to the Retrofit base URL.
 * Each method takes a prebuilt JSON RequestBody and returns an Observable of a BaseResult. The
 * data stays an untyped JsonElement, so each caller parses it into its own bean.
 */
package com.torlaro.shoppingguide.network;

import com.google.gson.JsonElement;
import com.lordatix.lib_base.entity.BaseResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 导购 App 接口（请求体由 ParamAssemble.getJsonRequestBody 组装）
 */
public interface ApiService {

    @POST("api/home/config")
    Observable<BaseResult<JsonElement>> homeConfig(@Body RequestBody body);

    @POST("api/category/list")
    Observable<BaseResult<JsonElement>> categoryList(@Body RequestBody body);

    @POST("api/goods/list")
    Observable<BaseResult<JsonElement>> goodsList(@Body RequestBody body);

    /**
     * The data is read by BrandPresenterImpl as a list of CategoryBean.
     */
    @POST("api/brand/list")
    Observable<BaseResult<JsonElement>> brandList(@Body RequestBody body);

    @POST("api/ddq/rounds")
    Observable<BaseResult<JsonElement>> ddqRounds(@Body RequestBody body);

    @POST("api/nine/list")
    Observable<BaseResult<JsonElement>> nineList(@Body RequestBody body);

    @POST("api/user/login")
    Observable<BaseResult<JsonElement>> userLogin(@Body RequestBody body);

    @POST("api/user/info")
    Observable<BaseResult<JsonElement>> userInfo(@Body RequestBody body);

    @POST("api/user/sign")
    Observable<BaseResult<JsonElement>> userSign(@Body RequestBody body);

    /**
     * The data is read by CollectPresenterImpl as an object holding list, total and invalid_total.
     */
    @POST("api/collect/list")
    Observable<BaseResult<JsonElement>> collectList(@Body RequestBody body);

    /**
     * Takes the comma-joined collect ids under the ids key.
     */
    @POST("api/collect/delete")
    Observable<BaseResult<JsonElement>> collectDelete(@Body RequestBody body);

    @POST("api/message/list")
    Observable<BaseResult<JsonElement>> messageList(@Body RequestBody body);
}
