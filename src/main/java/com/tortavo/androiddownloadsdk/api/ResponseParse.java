package com.tortavo.androiddownloadsdk.api;

import f.a.a.a;
import f.a.a.b;
import f.a.a.e_2;

/**
 * 请求响应解析类
 */

public class ResponseParse {
  /**
   * 是否成功
   */
  public static boolean checkOK(String jsonData) {
    // Success means "code" equals 0. The ApiUtils callers decrypt responses before passing them
    // here.
    e_2 jsonObject = a.K(jsonData);
    int code = jsonObject.n1("code");
    return code == 0;
  }

  /**
   * 获取code
   */
  public static int getCode(String jsonData) {
    // Each helper parses the string again, so calling several helpers on one response parses it
    // once per call.
    e_2 jsonObject = a.K(jsonData);
    int code = jsonObject.n1("code");
    return code;
  }


  /**
   * 获取指定key的数组
   */
  public static b getDataArray(String jsonData, String key) {
    return a.K(jsonData).o1(key);
  }


  /**
   * 获取data
   */
  public static String getData(String jsonData) {
    e_2 jsonObject = a.K(jsonData);
    return jsonObject.y1("data");
  }


  /**
   * 获取data的json对象
   * {"code":0,"msg":"","data":{
   */
  public static e_2 getDataObj(String jsonData) {
    e_2 jsonObject = a.K(jsonData);
    e_2 data = jsonObject.p1("data");
    return data;
  }

  /**
   * 获取data的数组
   * {"code":0,"msg":"","data":[
   */
  public static b getDatas(String jsonData) {
    return a.K(jsonData).o1("data");
  }


  /**
   * 获取msg
   */
  public static String getMsg(String jsonData) {
    e_2 jsonObject = a.K(jsonData);
    return jsonObject.y1("msg");
  }


  /**
   * 获取data中的session字段。
   */
  public static String getSession(String json) {
    e_2 jsonObject = a.K(json);
    e_2 data = jsonObject.p1("data");
    // Returns null when "data" has no "session" key. getXYId and getXYUser behave the same way for
    // their keys.
    if (data.containsKey("session")) {
      return data.y1("session");
    } else {
      return null;
    }

  }

  /**
   * 获取data中的_xy_id字段。
   */
  public static String getXYId(String json) {
    e_2 jsonObject = a.K(json);
    e_2 data = jsonObject.p1("data");

    if (data.containsKey("_xy_id")) {
      return data.y1("_xy_id");
    } else {
      return null;
    }
  }

  /**
   * 获取data中的_xy_user字段。
   */
  public static String getXYUser(String json) {
    e_2 jsonObject = a.K(json);
    e_2 data = jsonObject.p1("data");

    if (data.containsKey("_xy_user")) {
      return data.y1("_xy_user");
    } else {
      return null;
    }
  }
}
