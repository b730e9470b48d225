/*
 * Static readers over a fastjson response of the form code, msg and data. Each method parses the
 * string again, so reading several fields parses it several times.
 */
package com.tortavo.androiddownloadsdk.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 请求响应解析类
 */

public class ResponseParse {
  /**
   * 是否成功
   */
  public static boolean checkOK(String jsonData) {
    // A response without code makes getInteger return null, which throws when unboxed into the
    // int, so checkOK and getCode throw instead of returning false or 0.
    JSONObject jsonObject = JSON.parseObject(jsonData);
    int code = jsonObject.getInteger("code");
    return code == 0;
  }

  /**
   * 获取code
   */
  public static int getCode(String jsonData) {
    JSONObject jsonObject = JSON.parseObject(jsonData);
    int code = jsonObject.getInteger("code");
    return code;
  }


  /**
   * 获取指定key的数组
   */
  public static JSONArray getDataArray(String jsonData, String key) {
    return JSON.parseObject(jsonData).getJSONArray(key);
  }


  /**
   * 获取data
   */
  public static String getData(String jsonData) {
    JSONObject jsonObject = JSON.parseObject(jsonData);
    return jsonObject.getString("data");
  }


  /**
   * 获取data的json对象
   * {"code":0,"msg":"","data":{
   */
  public static JSONObject getDataObj(String jsonData) {
    JSONObject jsonObject = JSON.parseObject(jsonData);
    JSONObject data = jsonObject.getJSONObject("data");
    return data;
  }

  /**
   * 获取data的数组
   * {"code":0,"msg":"","data":[
   */
  public static JSONArray getDatas(String jsonData) {
    return JSON.parseObject(jsonData).getJSONArray("data");
  }


  /**
   * 获取msg
   */
  public static String getMsg(String jsonData) {
    JSONObject jsonObject = JSON.parseObject(jsonData);
    return jsonObject.getString("msg");
  }


  /**
   * 获取data中的session字段。
   */
  public static String getSession(String json) {
    JSONObject jsonObject = JSON.parseObject(json);
    JSONObject data = jsonObject.getJSONObject("data");
    // getSession, getXYId and getXYUser return null for an absent key, but throw when data itself
    // is missing.
    if (data.containsKey("session")) {
      return data.getString("session");
    } else {
      return null;
    }

  }

  /**
   * 获取data中的_xy_id字段。
   */
  public static String getXYId(String json) {
    JSONObject jsonObject = JSON.parseObject(json);
    JSONObject data = jsonObject.getJSONObject("data");

    if (data.containsKey("_xy_id")) {
      return data.getString("_xy_id");
    } else {
      return null;
    }
  }

  /**
   * 获取data中的_xy_user字段。
   */
  public static String getXYUser(String json) {
    JSONObject jsonObject = JSON.parseObject(json);
    JSONObject data = jsonObject.getJSONObject("data");

    if (data.containsKey("_xy_user")) {
      return data.getString("_xy_user");
    } else {
      return null;
    }
  }
}
