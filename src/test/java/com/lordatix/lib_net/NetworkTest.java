/*
 * Robolectric tests for the network layer. They cover the Gson response converter's status check,
 * and how the JSON and string observers route results and errors to their callbacks. They also
 * cover the common fields ParamAssemble adds to request bodies, and that the default base URL is
 * HTTPS. The observer tests record every callback into calls and compare the whole sequence, so
 * both which hooks run and their order are checked.
 */
package com.lordatix.lib_net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_net.c.ErrorType;
import com.lordatix.lib_net.c.RequestException;
import com.lordatix.lib_net.converter.GsonConverterFactory;
import com.lordatix.lib_net.request.BaseElementsObserver;
import com.lordatix.lib_net.request.BaseStringObserver;
import com.lordatix.lib_net.request.ParamAssemble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Starts empty in each test because JUnit builds a new instance per test method.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds a result by hand so observers can be driven directly without a request.
     */
    private static <T> BaseResult<T> result(int status, T data) {
        BaseResult<T> result = new BaseResult<>();
        result.setStatus(status);
        result.setData(data);
        return result;
    }

    @Test
    public void responseConverterParsesStatusZeroAndThrowsOtherwise() throws Exception {
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create(new Gson())
                .responseBodyConverter(new TypeToken<BaseResult<JsonElement>>() { }.getType(), new Annotation[0], null);
        MediaType json = MediaType.parse("application/json");
        // Status 0 counts as success, and the converter returns the parsed result with its data
        // intact.
        BaseResult<?> ok = (BaseResult<?>) converter.convert(ResponseBody.create(json, "{\"status\":0,\"data\":{\"a\":1}}"));
        assertEquals("{\"a\":1}", ok.getData().toString());
        try {
            // Any other status, here 3, makes convert throw a RequestException whose message
            // carries the server's msg.
            converter.convert(ResponseBody.create(json, "{\"status\":3,\"msg\":\"bad\"}"));
            fail();
        } catch (RequestException expected) {
            assertTrue(expected.getMessage().contains("bad"));
        }
    }

    @Test
    public void elementsObserverDispatchesByStatus() {
        BaseElementsObserver observer = new BaseElementsObserver() {
            @Override
            public void dispatchStatus(int code, BaseResult<JsonElement> result) {
                calls.add("status" + code);
                super.dispatchStatus(code, result);
            }

            @Override
            public void onSessionExpired() {
                calls.add("expired");
            }

            @Override
            public void onSuccess(BaseResult<JsonElement> result) {
                calls.add("success");
            }

            @Override
            public void onFailure(BaseResult<JsonElement> result) {
                calls.add("failure:" + result.getMsg());
            }
        };
        // Expected trace: status 0 goes straight to onSuccess without dispatchStatus. Status 2
        // goes through dispatchStatus to onFailure with a null msg. Status -1 goes through
        // dispatchStatus to onSessionExpired.
        observer.onNext(result(0, JsonParser.parseString("[]")));
        observer.onNext(result(2, null));
        observer.onNext(result(-1, null));
        // Errors are mapped to a status too. A ConnectException becomes -999 with the
        // network-error message. A RequestException built with code -1 is dispatched as -1, so it
        // also ends in onSessionExpired.
        observer.onError(new ConnectException());
        observer.onError(new RequestException("{}", -1, ErrorType.ERROR_OTHER));
        assertEquals(List.of("success", "status2", "failure:null", "status-1", "expired", "status-999", "failure:网络异常，请检查后重试", "status-1", "expired"), calls);
    }

    @Test
    public void stringObserverDispatchesByStatus() {
        BaseStringObserver observer = new BaseStringObserver() {
            @Override
            public void dispatchStatus(int code, BaseResult<String> result) {
                calls.add("status" + code);
                super.dispatchStatus(code, result);
            }

            @Override
            public void onSessionExpired() {
                calls.add("expired");
            }

            @Override
            public void onSuccess(BaseResult<String> result) {
                calls.add("success:" + result.getData());
            }

            @Override
            public void onFailure(BaseResult<String> result) {
                calls.add("failure:" + result.getMsg());
            }
        };
        observer.onNext(result(0, "ok"));
        observer.onNext(result(5, null));
        observer.onNext(result(-1, null));
        // An exception of no recognised kind also maps to -999, but with the unknown-error message
        // instead of the network one.
        observer.onError(new IllegalStateException());
        assertEquals(List.of("success:ok", "status5", "failure:null", "status-1", "expired", "status-999", "failure:未知错误"), calls);
    }

    /**
     * Serialises the body built from an empty map and parses it back, so only the fields
     * ParamAssemble adds itself are seen.
     */
    private static JsonObject body(Context context) throws Exception {
        Buffer buffer = new Buffer();
        ParamAssemble.getJsonRequestBody(new HashMap<>(), context).writeTo(buffer);
        return JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
    }

    @Test
    public void jsonBodyCarriesTheStoredUserAndToken() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserInfoBiz.init(context);
        // With no saved user, uid is present in the body but empty.
        assertEquals("", body(context).get("uid").getAsString());

        User_Info user = new User_Info();
        user.setU_id("1001");
        user.setU_phone("13800000000");
        // uid and authToken are read from stored user info and app config each time a body is
        // built, so saving here changes the next body.
        new UserInfoBiz().saveUserInfo(user);
        AppConfigUtil.saveLoginPhone(context, "13800000000");
        AppConfigUtil.saveAuthToken(context, "token-1");
        JsonObject body = body(context);
        assertEquals("1001", body.get("uid").getAsString());
        assertEquals("token-1", body.get("authToken").getAsString());
        assertEquals("743073", body.get("app_id").getAsString());
        // The JSON and form bodies use differently spaced content-type strings, and both are
        // compared exactly.
        assertEquals("application/json; charset=utf-8", ParamAssemble.getJsonRequestBody(new HashMap<>(), context).contentType().toString());
        assertEquals("application/x-www-form-urlencoded;charset=utf-8", ParamAssemble.getRequestBody(new HashMap<>(), context).contentType().toString());
    }

    @Test
    public void defaultBaseUrlIsHttps() {
        // Removes any api.base.url override so the default is tested. The finally block restores
        // it, so later tests that set a local server still see it.
        String set = System.clearProperty("api.base.url");
        try {
            assertTrue(new RetrofitClient().getRetrofit().baseUrl().isHttps());
        } finally {
            if (set != null) {
                System.setProperty("api.base.url", set);
            }
        }
    }
}
