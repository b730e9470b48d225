package com.tortavo.classcommonlib.utils.json;

import f.a.a.b;
import f.a.a.e_2;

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
        e_2 jsonObject = new e_2();
        Set<String> keys = params.keySet();
        for (String key : keys)
        {
            // Integer values are put unchanged. Every other value is put as its toString() text,
            // so a Long or Boolean ends up as a string.
            if (params.get(key) instanceof Integer)
            {
                jsonObject.put(key, params.get(key));
            }
            else
            {
                jsonObject.put(key, params.get(key).toString());
            }
        }
        return jsonObject.a();
    }

    /**
     * Fixed content: "default" is "video", and "mode" is a one-element list holding "video".
     */
    public static String  createDefaultPlayModel(){
        e_2 jsonObject = new e_2();
        jsonObject.put("default","video");
        b jsonArray = new b();
        jsonArray.add("video");
        jsonObject.put("mode",jsonArray);
        return jsonObject.a();
    }
}
