/*
 * Converts between JSON text and Java objects with one Gson instance created when the class loads:
 * objects to JSON, JSON to a single object, to a list of a given class, or to untyped maps and
 * lists of maps. parseJsonArray differs by building its own Gson and parser on each call.
 */
package com.zenlazo.yixiaoerguo.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Json的相关操作类
 */
public class JsonUtils2 {

    private static Gson gson = null;
    static {
        // The static block runs once at class load and nothing else assigns gson, so the null
        // checks below always pass.
        if (gson == null) {
            gson = new Gson();
        }
    }

    private JsonUtils2() {
    }


    /**
     * 如果传入对象为空，则返回空
     *
     * @param object
     * @return
     */
    public static String toJson(Object object) {
        // A null object gives null, not the text "null" Gson would write for it.
        if (object == null) {
            return null;
        }
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }


    /**
     * 转成当前类的对象
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        if (gsonString == null) {
            return null;
        }
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成LIST
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            // Reading into JsonArray first and converting each element with cls keeps the element
            // class, which a List<T> type token would lose to erasure; a null string makes Gson
            // return null, so the result is then null.
            JsonArray array = gson.fromJson(gsonString, JsonArray.class);
            if (array != null) {
                list = new ArrayList<>();
                for (JsonElement el : array) {
                    list.add(gson.fromJson(el, cls));
                }
            }
        }
        return list;
    }

    /**
     * 转成List集合
     *
     * @param gsonString
     * @return
     */
    public static <T> List<Map<String, T>> fromJsonListOfMap(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased at runtime, so values come back as Gson's default types, such as numbers
            // as Double and nested objects as maps; fromJsonMap behaves the same.
            Type type = new TypeToken<List<Map<String, T>>>() {
            }.getType();
            list = gson.fromJson(gsonString, type);
        }
        return list;
    }

    /**
     * 转成MAP的
     *
     * @param gsonString
     * @return
     */
    public static <T> Map<String, T> fromJsonMap(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            Type type = new TypeToken<Map<String, T>>() {
            }.getType();
            map = gson.fromJson(gsonString, type);
        }
        return map;
    }

    public static <T> List<T> parseJsonArray(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // getAsJsonArray throws IllegalStateException when the JSON is not an array; an empty
        // array gives an empty list, not null.
        JsonArray jsonArray = parser.parse(json).getAsJsonArray();
        for (JsonElement el : jsonArray) {
            list.add(gson.fromJson(el, clazz));
        }
        return list;
    }

}
