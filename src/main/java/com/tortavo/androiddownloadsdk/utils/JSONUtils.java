/*
 * Converts playback download lists between fastjson text and DataPlayDownBean lists, one element
 * at a time through DataPlayDownBean.jsonToBean and toJson. parsePlayDataInfo reads an object with
 * "roomList", "wbList" and "totalSize" and hands the results to a listener. playDataToJson writes
 * the same three keys, so its output can be fed back into parsePlayDataInfo.
 */
package com.tortavo.androiddownloadsdk.utils;

import com.tortavo.androiddownloadsdk.dataplay.DataPlayDownBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {
    public interface OnParsePlayDataListener{
        void onResult(List<DataPlayDownBean> roomList, List<DataPlayDownBean> wbList,long totalSize);
    }

    public static void parsePlayDataInfo(String playInfoStr,OnParsePlayDataListener listener){
        JSONObject paseInfo = JSON.parseObject(playInfoStr);
        JSONArray roomListJsonArray = paseInfo.getJSONArray("roomList");
        JSONArray wbJsonArray  = paseInfo.getJSONArray("wbList");
        // getLong returns a boxed value that is unboxed here, so the text must contain totalSize.
        long totalSize = paseInfo.getLong("totalSize");

        // playDataToBeanList calls size() on the array it gets, so both arrays must be present; an
        // empty array gives an empty list.
        List<DataPlayDownBean> roomList = playDataToBeanList(roomListJsonArray);
        List<DataPlayDownBean> wbList = playDataToBeanList(wbJsonArray);
        // With a null listener the text is still fully parsed and the result is dropped.
        if(listener!=null){
            listener.onResult(roomList,wbList,totalSize);
        }


    }

    /**
     * json转为DataPlayDownBean集合
     */
    public static List<DataPlayDownBean> playDataToBeanList(JSONArray jsonArray){
        List<DataPlayDownBean> roomList = new ArrayList<>();
        // Element order is kept, so index i of the list matches index i of the array.
        for(int i = 0; i < jsonArray.size(); i ++){
            roomList.add(DataPlayDownBean.jsonToBean(jsonArray.getJSONObject(i)));
        }
        return roomList;
    }

    /**
     * DataPlayDownBean集合转为json
     */
    public static JSONArray playDataListToJson(List<DataPlayDownBean> beanList){
        JSONArray jsonList = new JSONArray();
        // Beans are written in list order, which keeps a round trip through parsePlayDataInfo in
        // the same order.
        for(DataPlayDownBean bean:beanList){
            jsonList.add(bean.toJson());
        }
        return jsonList;
    }

    /**
     * 回放列表转json文本
     */
    public static String playDataToJson(List<DataPlayDownBean> roomList, List<DataPlayDownBean> wbList, long totalSize){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("roomList", JSONUtils.playDataListToJson(roomList));
        jsonObject.put("wbList",JSONUtils.playDataListToJson(wbList));
        jsonObject.put("totalSize",totalSize);
        return jsonObject.toJSONString();
    }
}
