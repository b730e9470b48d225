/*
 * Static helpers that use fastjson to read the integer "type" and the string "content.txt" from a
 * chat message JSON, returning -1 or an empty string when parsing fails.
 */
package com.tortavo.qxcclasslivepluginsdk.utils;

import com.alibaba.fastjson.JSON;

/**
 * @Description : 聊天数据解析
 */
public class ChatJson {


    /**
     * 返回消息类型，解析失败返回-1
     * @param json
     * 数据结构 {"type": 0}
     * @return
     */
    public static int getChatType(String json) {
        try {
            // A missing "type" key makes getInteger return null, and unboxing that throws, so the
            // result is also -1.
            return JSON.parseObject(json).getInteger("type");
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 返回消息文本，解析失败返回空字符串
     * @param json
     * 数据结构 {"content": {
     *      "txt":""
     *  }}
     * @return
     */
    public static String getChatContent(String json) {
        try {
          return JSON.parseObject(json)
                    .getJSONObject("content")
                    .getString("txt");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
