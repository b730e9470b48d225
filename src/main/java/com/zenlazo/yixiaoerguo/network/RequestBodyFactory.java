/*
 * Static helpers that wrap JSON text in OkHttp RequestBody instances with an application/json
 * UTF-8 media type, for endpoints such as ApiService.saveNumber and postToUrl that take a raw
 * body. The map and list variants serialise through a new Gson instance on each call.
 */
package com.zenlazo.yixiaoerguo.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyFactory {
    /**
     * 获取一个空的json对象({})的RequestBody
     *
     * @return RequestBody
     */
    public static RequestBody emptyJsonBody() {
        // For endpoints that need a JSON body but no fields.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
    }

    /**
     * 将json串转为requestBody
     *
     * @param json json串
     * @return RequestBody
     */
    public static RequestBody jsonBody(String json) {
        // The string is not validated; it is sent exactly as passed.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * 根据HashMap返回对应的jsonBody
     */
    public static RequestBody mapJsonBody(HashMap<String, Object> hashmap) {
        // A map with key "a" and value 1 becomes {"a":1}.
        Gson gson = new Gson();
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(hashmap));
        return json;
    }

    /**
     * The list becomes a JSON array with one object per map, in list order.
     */
    public static RequestBody listJsonBody(List<HashMap<String, Object>> listHashMap) {
        Gson gson = new Gson();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(listHashMap));
    }


}
