package com.tortavo.androiddownloadsdk.utils;

import com.tortavo.androiddownloadsdk.dataplay.DataPlayDownBean;

import f.a.a.a;
import f.a.a.b;
import f.a.a.e_2;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {
    public interface OnParsePlayDataListener{
        void onResult(List<DataPlayDownBean> roomList, List<DataPlayDownBean> wbList,long totalSize);
    }

    /**
     * Parsing runs even when the listener is null. In that case the result is simply dropped.
     */
    public static void parsePlayDataInfo(String playInfoStr,OnParsePlayDataListener listener){
        e_2 paseInfo = a.K(playInfoStr);
        b roomListJsonArray = paseInfo.o1("roomList");
        b wbJsonArray  = paseInfo.o1("wbList");
        // These keys match those written by playDataToJson, so its output can be fed back here.
        long totalSize = paseInfo.q1("totalSize");

        List<DataPlayDownBean> roomList = playDataToBeanList(roomListJsonArray);
        List<DataPlayDownBean> wbList = playDataToBeanList(wbJsonArray);
        if(listener!=null){
            listener.onResult(roomList,wbList,totalSize);
        }


    }

    /**
     * json转为DataPlayDownBean集合
     */
    public static List<DataPlayDownBean> playDataToBeanList(b jsonArray){
        // The output keeps the array's element order, one bean per element. An empty array gives
        // an empty list.
        List<DataPlayDownBean> roomList = new ArrayList<>();
        for(int i = 0; i < jsonArray.size(); i ++){
            roomList.add(DataPlayDownBean.jsonToBean(jsonArray.u1(i)));
        }
        return roomList;
    }

    /**
     * DataPlayDownBean集合转为json
     */
    public static b playDataListToJson(List<DataPlayDownBean> beanList){
        b jsonList = new b();
        for(DataPlayDownBean bean:beanList){
            jsonList.add(bean.toJson());
        }
        return jsonList;
    }

    /**
     * 回放列表转json文本
     */
    public static String playDataToJson(List<DataPlayDownBean> roomList, List<DataPlayDownBean> wbList, long totalSize){
        e_2 jsonObject = new e_2();
        jsonObject.put("roomList", JSONUtils.playDataListToJson(roomList));
        jsonObject.put("wbList",JSONUtils.playDataListToJson(wbList));
        jsonObject.put("totalSize",totalSize);
        return jsonObject.a();
    }
}
