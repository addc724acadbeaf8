/*
 * Assembles request bodies that carry a fixed set of common parameters alongside each call's own
 * ones. getRequestBody adds URL-encoded device, app, version and user fields to the caller's map
 * and serializes it as a form-encoded string through mapToQueryString. buildParams adds a larger
 * set of raw fields, then copies the result with empty values replaced by empty strings;
 * getJsonRequestBody serializes that map to JSON with fastjson. The current user id comes from the
 * stored user record that matches the logged-in phone number, and it is left empty when no record
 * is found.
 */
package com.lordatix.lib_net.request;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.lordatix.lib_base.entity.user.User_Info;
import com.lordatix.lib_base.log.LogUtil;
import com.lordatix.lib_base.config.AppConfigUtil;
import com.lordatix.lib_base.utinity.DeviceUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 参数装配 --网络请求参数工具
 *
 */
public class ParamAssemble {

    /**
     * 获取缓存 用户 User_Info
     */
    public static User_Info getCurrentUser(Context context) {
        // The lookup condition is built by concatenating the stored login phone number into a
        // u_phone= clause.
        return new UserInfoBiz().findUserInfo("u_phone=" + AppConfigUtil.getLoginPhone(context));
    }

    /**
     * The caller's map must be mutable and is modified in place. The values the caller supplied
     * are appended without encoding, while the five values added here are URL-encoded.
     */
    public static RequestBody getRequestBody(Map<String, Object> params, Context context) {
        String requestId = "";
        if (TextUtils.isEmpty(DeviceUtil.getDeviceId(context))) {
            requestId = "";
        } else {
            requestId = DeviceUtil.getDeviceId(context);
        }
        LogUtil.logDebug("ParamAssemble_getRequestBody--requestId-->", requestId);
        User_Info currentUser = getCurrentUser(context);
        String u_id = "";

        if (currentUser != null) {
            u_id = currentUser.getU_id();
        }
        params.put("requestId", urlEncode(requestId));
        params.put("app_id", urlEncode(AppConfigUtil.getAppId(context)));
        params.put("app_version", urlEncode(AppConfigUtil.getAppVersionName(context)));
        // buildParams sends the same fixed v value.
        params.put("v", urlEncode("29"));
        // Concatenating with "" turns a null user id into the text "null" before encoding.
        params.put("uid", urlEncode("" + u_id));

        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), mapToQueryString(params));
    }

    public static String urlEncode(String value) {
        String encoded = "";
        try {
            // Uses form encoding, so "a b&c" becomes "a+b%26c"; if encoding throws, the empty
            // string is returned.
            encoded = URLEncoder.encode(value, "UTF-8");
        } catch (Throwable e) {
           e.printStackTrace();
        }

        return encoded;
    }

    /**
     * Joins the entries as key=value pairs separated by &, in the map's iteration order and
     * without encoding, so {a=1, b=2} gives "a=1&b=2". The map must not be empty, because the
     * first next() call would then throw NoSuchElementException.
     */
    public static <K, V> String mapToQueryString(Map<K, V> map) {
        StringBuilder string = new StringBuilder();
        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
        while (true) {
            Map.Entry<K, V> next = iterator.next();
            K key = next.getKey();
            V val = next.getValue();
            string.append(key);
            string.append('=');
            string.append(val);
            if (iterator.hasNext()) {
                string.append('&');
            } else {
                return string.toString();
            }
        }
    }

    /**
     * JSON POST
     * 添加基本参数
     */
    public static Map<String, String> buildParams(Map<String, String> map, Context context) {
        // A non-null map is filled in place, so the caller sees the added entries; a null map is
        // replaced by a fresh HashMap.
        Map<String, String> params = (map != null) ? map : new HashMap<String, String>();
        String requestId = "";
        if (TextUtils.isEmpty(DeviceUtil.getDeviceId(context))) {
            requestId = "";
        } else {
            requestId = DeviceUtil.getDeviceId(context);
        }
        User_Info currentUser = getCurrentUser(context.getApplicationContext());
        String u_id = "";

        if (currentUser != null) {
            u_id = currentUser.getU_id();
        }

        // requestId and deviceId both carry the device id, and app_id and tuserId both carry the
        // app id.
        params.put("requestId", TextUtils.isEmpty(requestId)?"":requestId);
        params.put("app_id", AppConfigUtil.getAppId(context));
        params.put("app_version", AppConfigUtil.getAppVersionName(context));
        params.put("v", "29");
        params.put("uid", "" + u_id);
        params.put("appVersion", AppConfigUtil.getAppVersionName(context));
        params.put("entityId", "1");
        params.put("client", "app");
        params.put("deviceId", TextUtils.isEmpty(requestId) ? "":requestId);
        String authToken = AppConfigUtil.getAuthToken(context.getApplicationContext());
        params.put("authToken", TextUtils.isEmpty(authToken) ? "" : authToken);
        params.put("tuserId",AppConfigUtil.getAppId(context));


        // Copying into a new map replaces null or empty values with "", so every key is serialized
        // with a string value; for example, a caller entry x=null becomes x="".
        Map<String, String> finalParams = new HashMap<>();
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {

            if (entry != null) {
                String key = entry.getKey();
                String value = entry.getValue();

                if (TextUtils.isEmpty(value)) {
                    value = "";
                }

                finalParams.put(key, value);
            }

        }
        return  finalParams;
    }

    /**
     *
     * json请求
     */
    public static RequestBody getJsonRequestBody(Map<String,String> params, Context context){
        Map<String ,String> map = buildParams(params,context);
        // The JSON object's fields follow the HashMap's iteration order.
        String targetPostBody = JSON.toJSONString(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), targetPostBody);
    }

}
