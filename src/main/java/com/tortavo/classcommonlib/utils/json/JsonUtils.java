/*
 * Builds JSON strings with fastjson: one from a parameter map, keeping Integer values as numbers
 * and turning any other value into its string form, and one fixed play-mode object.
 */
package com.tortavo.classcommonlib.utils.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;

public class JsonUtils
{
    /**
     * 转换为json
     *
     * @param params
     * @return
     */
    public static String converterToJson(Map<String, Object> params)
    {
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = params.keySet();
        for (String key : keys)
        {
            // Only Integer stays numeric, so a Long 2L or Double 1.5 is written as the strings "2"
            // and "1.5"; a null value is not an Integer, so it reaches toString and throws
            // NullPointerException.
            if (params.get(key) instanceof Integer)
            {
                jsonObject.put(key, params.get(key));
            }
            else
            {
                jsonObject.put(key, params.get(key).toString());
            }
        }
        return jsonObject.toJSONString();
    }

    /**
     * The result holds "default" set to "video" and "mode" set to an array with the single entry
     * "video".
     */
    public static String  createDefaultPlayModel(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("default","video");
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("video");
        jsonObject.put("mode",jsonArray);
        return jsonObject.toJSONString();
    }
}
