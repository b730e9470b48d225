/*
 * Loads a cached chat file on a background thread, turns its entries into ChatBean lists and hands
 * them to a listener. loadData starts a thread that runs readFile on path plus "/chat.qxc".
 * readFile parses the "content" and "broadmsg" arrays against the "record_interval" list and
 * rewrites each timestamp as an offset inside the recorded intervals. It then groups the ordinary
 * messages by minute of offset and reports the grouped map, followed by the broadcast list. A
 * missing or empty "record_interval", or any exception while reading or parsing, ends the load
 * with no callback.
 */
package com.tortavo.xyandroidplayskd.utils;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.ui.date.DateUtil;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.xyandroidplayskd.data.bean.ChatBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatCacheUtils {

    private String path;
    private OnChatCacheUtilsListener onChatCacheUtilsListener;

    /**
     * Both methods run on the loader thread, always onChatResult first and then onChatBroadList,
     * and only when parsing got that far.
     */
    public interface OnChatCacheUtilsListener{
        void onChatResult(Map<String, List<ChatBean>> map);
        void onChatBroadList(List<ChatBean> chatBroadList);
    }

    private String chatFileName = "chat.qxc";



    /**
     * Groups beans by minute of their offset: the offset is multiplied by 1000 and getTimeKey
     * divides by 1000 and 60, so an offset of 125 gives key "2". An offset of -1 gives -1000 /
     * 1000 / 60 = 0 under Java truncation and lands in key "0"; beans keep their input order
     * inside each bucket.
     */
    private Map<String, List<ChatBean>> formatMap(List<ChatBean> list){
        Map<String, List<ChatBean>> bodyMap = new HashMap<>();
        for (ChatBean bean : list) {
            String timeKey = getTimeKey(bean.getOffset() * 1000L) + "";
            if(bodyMap.containsKey(timeKey)){
                //已有
                List<ChatBean> li = bodyMap.get(timeKey);
                li.add(bean);
            }else{
                //没有
                List<ChatBean> li = new ArrayList<>();
                li.add(bean);
                bodyMap.put(timeKey, li);
            }
        }
        return bodyMap;
    }

    /**
     * Returns null when there are no record intervals, otherwise a list that is empty when
     * "broadmsg" is missing.
     */
    private List<ChatBean> parseBroadmsg(JSONObject json){
        JSONArray broadmsg = json.getJSONArray("broadmsg");
        JSONArray records = json.getJSONArray("record_interval");
        if(records == null || records.size() == 0){
            return null;
        }
        List<ChatBean> keyList = new ArrayList<>();
        if(broadmsg != null){
            for (int i = 0; i < broadmsg.size(); i++) {
                ChatBean bean = toChatBroadMsgBean(broadmsg.getJSONObject(i));

                // Broadcast timestamps that fall between intervals are first moved to the start of
                // the next interval so they get a real offset; the offset read by
                // toChatBroadMsgBean is replaced here.
                long realTime = getRealTimestamp(bean.getTimestamp(), records);
                long offset = getRelativeOffset(realTime, records);
                bean.setOffset(offset);

                keyList.add(bean);
            }
        }
        return keyList;
    }

    /**
     * Same null and empty rules as parseBroadmsg, but each timestamp goes straight to
     * getRelativeOffset, so a message outside every interval keeps offset -1.
     */
    private List<ChatBean> parse(JSONObject json){

        JSONArray contents = json.getJSONArray("content");
        JSONArray records = json.getJSONArray("record_interval");
        if(records == null || records.size() == 0){
            return null;
        }

        List<ChatBean> keyList = new ArrayList<>();
        if (contents != null) {
            for (int i = 0; i < contents.size(); i++) {
                ChatBean bean = toChatBean(contents.getJSONObject(i));
                long offset = getRelativeOffset(bean.getTimestamp(), records);
                bean.setOffset(offset);
                keyList.add(bean);
            }
        }

        return keyList;
    }

    private void readFile(final String filePath) {
        try {
            JSONObject json = FileUtil.readPlayChatFileForJsonObject(filePath);
            KLog.d(json.toJSONString());
            List<ChatBean> li = parse(json);
            List<ChatBean> broadli = parseBroadmsg(json);
            // When parse returned a list the intervals were non-empty, so broadli is non-null as
            // well.
            if(li == null){
                return;
            }

            Map<String, List<ChatBean>> map = formatMap(li);
            if(map == null){
                return;
            }
            if(onChatCacheUtilsListener != null){
                onChatCacheUtilsListener.onChatResult(map);
                onChatCacheUtilsListener.onChatBroadList(broadli);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ChatBean toChatBean(JSONObject json){
        ChatBean bean = new ChatBean();
        // A missing "message" object throws here; readFile catches it and the whole load ends with
        // no callback.
        bean.setMessage(json.getJSONObject("message").toJSONString());
        bean.setTimestamp(getLong(json, "timestamp"));
        bean.setUserId(getString(json, "userid"));
        bean.setUserType(getInteger(json,"usertype"));
        bean.setUserName(getString(json,"username"));
        return bean;

    }

    /**
     * Missing keys give -1, matching getLong; getString gives "" instead.
     */
    private int getInteger(JSONObject json,String key) {
        if(json.containsKey(key)){
            return json.getInteger(key);
        }
        return -1;
    }

    /**
     * Entries with a "stop" key become stop markers carrying only msgid, offset and ts; all other
     * entries are full chat messages read from "msg", "type", "name" and "id".
     */
    private ChatBean toChatBroadMsgBean(JSONObject json){
        ChatBean bean = new ChatBean();
        if(json.containsKey("stop")){
            if(json.containsKey("msgid")){
                bean.setMsgId(getString(json, "msgid"));
            }
            bean.setStop(true);
            bean.setOffset(getLong(json, "offset"));
            bean.setTimestamp(getLong(json, "ts"));
        }else{
            bean.setMessage(getString(json, "msg"));
            bean.setTimestamp(getLong(json, "ts"));
            bean.setUserId(getString(json, "userid"));
            bean.setUserType(getInteger(json,"type"));
            bean.setUserName(getString(json,"name"));
            bean.setOffset(getLong(json, "offset"));
            bean.setMsgId(getString(json, "id"));
        }
        return bean;
    }

    private long getLong(JSONObject json,String key) {
        if(json.containsKey(key)){
            return json.getLongValue(key);
        }
        return -1;
    }

    private String getString(JSONObject json,String key) {
        if(json.containsKey(key)){
            return json.getString(key);
        }
        return "";
    }

    /**
     * Each call starts a new thread, so listener callbacks arrive off the calling thread.
     */
    public void loadData(final String path){
        this.path = path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                readFile(path + "/" + chatFileName);
            }
        }).start();
    }


    /**
     * 获取相对时间（扣除录制区间之间的空档），不在任何区间内时返回 -1
     */
    private long getRelativeOffset(long timestamp, JSONArray records){
        // Intervals are [start, end) pairs taken in order, and the gaps between consecutive
        // intervals are summed and subtracted. With [[100,200],[300,400]] a timestamp of 350 gives
        // 350 - 100 - (300 - 200) = 150, while 250 matches no interval.
        long offset = 0;

        long startTimestamp = 0;
        long offsethole = 0;
        for (int i = 0; i < records.size(); i++) {
            JSONArray interval = records.getJSONArray(i);
            if(i == 0){
                startTimestamp = interval.getLong(0);
            }else{
                offsethole += interval.getLong(0) - records.getJSONArray(i - 1).getLong(1);
            }
            if(interval.getLong(0) <= timestamp && timestamp < interval.getLong(1)){
                //区间内
                offset = timestamp - startTimestamp - offsethole;
                return offset;
            }
        }
        //否则在区间外
        return -1;
    }

    /**
     * Integer division from milliseconds to whole minutes, e.g. 185000 gives 3.
     */
    private long getTimeKey(long timestamp){
        return timestamp / 1000 / 60;
    }

    /**
     * Here both interval ends are inclusive. A timestamp inside any interval is kept; otherwise
     * the start of the first listed interval beginning after it is returned. A timestamp past
     * every start is kept as is, so with [[100,200],[300,400]] the value 250 becomes 300 and 450
     * stays 450.
     */
    private long getRealTimestamp(long timestamp, JSONArray records){
        boolean isInner = false;
        for (int i = 0; i < records.size(); i++) {
            JSONArray interval = records.getJSONArray(i);
            int start = interval.getInteger(0);
            int end = interval.getInteger(1);
            if(start <= timestamp && end >= timestamp){
                isInner = true;
                break;
            }
        }
        if(isInner){
            return timestamp;
        }
        //否则在区间外
        //找出最接近的值
        for (int i = 0; i < records.size(); i++) {
            JSONArray interval = records.getJSONArray(i);
            long start = interval.getInteger(0);
            if(start > timestamp){
                return start;
            }
        }

        return timestamp;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and returns seconds by dropping the milliseconds of
     * Date.getTime().
     */
    private long getTimeStamp(String timeS){
        Date d = DateUtil.formatDateStr(timeS, "yyyy-MM-dd HH:mm:ss");
        long ts = d.getTime();
        return ts / 1000;
    }

    /**
     * Parses a fixed record_interval sample with fastjson and prints it.
     */
    public static void main(String[] arg){
        String jsonStr = "{\"record_interval\": [[123, 456], [789, 999]]}";
        Object json = JSON.parse(jsonStr);



        System.out.print(json.toString());
    }

    public void setOnChatCacheUtilsListener(OnChatCacheUtilsListener onChatCacheUtilsListener) {
        this.onChatCacheUtilsListener = onChatCacheUtilsListener;
    }
}
