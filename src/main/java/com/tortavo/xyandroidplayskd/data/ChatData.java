/*
 * Supplies playback chat messages grouped into one-minute buckets of playback time, stored in
 * chatMap under the minute number written as a string. In online mode, setToken resolves a
 * chat_info address and queryChatList fetches buckets on demand. In cache mode, setPath loads the
 * whole map from local storage and passes the broadcast list on to ChatBroadMsg. Positions here
 * are in milliseconds. For each forward seek, findChatList emits the messages between the previous
 * position and the new one through onChatResult, then stores the new position.
 */
package com.tortavo.xyandroidplayskd.data;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.xyandroidplayskd.api.ApiUtils;
import com.tortavo.xyandroidplayskd.data.bean.ChatBean;
import com.tortavo.xyandroidplayskd.utils.ChatCacheUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatData {
    /**
     * A key mapped to null marks a minute that was fetched but had no data. containsKey still
     * stops it from being requested again.
     */
    public Map<String,List<ChatBean>> chatMap = new HashMap<>();
    /**
     * Previous position in milliseconds, -1 until the first call. It marks the start of the next
     * emitted span.
     */
    private long lastTs = -1;
    /**
     * Passed as the limit of each minute request.
     */
    private int limit = 60;
    private boolean isCachePlay;  //是否是缓存视频文件回放

    private String token;

    private ChatBroadMsg chatBroadMsg;

    private OnChatDataListener onChatDataListener;

    private ChatCacheUtils chatCacheUtils;

    private String path;
    private String chatUrl = null;


    public void setOnChatDataListener(OnChatDataListener onChatDataListener) {
        this.onChatDataListener = onChatDataListener;
    }

    /**
     * Milliseconds to whole minutes. Example: 125000 ms is 125 s, which gives key 2.
     */
    private long getTimeKey(long startTs){
        return  (startTs)/(1000)/60;
    }

    /**
     * 开始查找并且返回数据
     * @param lastTs
     * @param startTs
     */
    private void findChatList(long lastTs,long startTs){
        // Only the buckets of the two end minutes are read. The time filter below then keeps
        // messages whose time lies in the span, with both ends converted to seconds.
        long startKey  = getTimeKey(lastTs);
        long endKey = getTimeKey(startTs);
        List<ChatBean> chatBeanList = new ArrayList<>();

        if(startKey == endKey){

            chatBeanList = getChatListByTimeKey(endKey);
        }else{
            List<ChatBean> newList = getChatListByTimeKey(startKey);
            List<ChatBean> endList = getChatListByTimeKey(endKey);
            if(newList != null){
                chatBeanList.addAll(newList);
            }
            if(endList != null){
                chatBeanList.addAll(endList);
            }
        }
        // A single missing or null bucket leaves the list null, so the listener is not called, but
        // lastTs below still moves forward.
        if(chatBeanList != null){
            List<ChatBean> dataList = new ArrayList<>();
            for(ChatBean chatBean : chatBeanList){
                  if(chatBean.isTsIn(lastTs/1000,startTs/1000)){
                      dataList.add(chatBean);
                  }
            }

            if(onChatDataListener != null){
                onChatDataListener.onChatResult(toChatShowBean(dataList));
            }
        }


        // Moves forward even when nothing was emitted, so the next span starts at this position.
        this.lastTs = startTs;
    }


    private List<ChatBean> formatChatBean(JSONArray messages){
        if(messages == null){
            return null;
        }
        List<ChatBean> list = new ArrayList<>();
        for(int i = 0;i<messages.size();i++){
            JSONObject json = messages.getJSONObject(i);
            list.add(toChatBean(json));
        }
        return list;
    }

    /**
     * Returns null both for an absent key and for a key stored as null.
     */
    private List<ChatBean> getChatListByTimeKey(long timeKey){
        String key ="" + timeKey;
        if(chatMap.containsKey(key)){
            return chatMap.get(key);
        }
        return null;
    }

    private int getInteger(JSONObject json,String key){
        int n = -1;
        if(json.containsKey(key)){
            n = json.getInteger(key) ;
        }
        return n;
    }

    private  long getLong(JSONObject json,String key){
        long n = -1;
        if(json.containsKey(key)){
            n = json.getLongValue(key) ;
        }
        return n;
    }

    private String getString(JSONObject json,String key){
      String n = "";
      if(json.containsKey(key)){
          n = json.getString(key) ;
      }
      return n;
    }

    /**
     * 获取聊天信息
     */
    private void reqChatData(long ts,String key,long start,boolean isNext){
        // start is a minute key, so start*60 is that minute's first second. Example: key 2
        // requests from 120.
        ApiUtils.queryChatInfo(chatUrl, token,start*60, limit, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                // Stores a null marker so this minute is not requested again.
                if(object == null){
                    chatMap.put(key,null);
                    return;
                }

                // When the bucket is already filled by the time the reply arrives, a
                // current-minute request only re-emits from the stored data, and the look-ahead
                // request does nothing.
                if (chatMap.containsKey(key)) {
                    if(isNext){

                    }else{
                        //从数据中达到当前时间的最新消息
                        findChatList(lastTs,ts);
                    }

                } else {
                    JSONArray messages = (JSONArray)object;
                    List<ChatBean> chatBeans =  formatChatBean(messages);
                    chatMap.put(key,chatBeans);
                    findChatList(lastTs,ts);
                }
            }

            @Override
            public void onError(int code, String error) {
                // Removing the key lets a later seek request this minute again.
                chatMap.remove(key);
            }
        });
    }

    /**
     * 查询聊天数据
     * @param ts 播放时间
     * @param isSeek 是否是拖拽
     */
    public void queryChatList(long ts,boolean isSeek){
       // Online mode does nothing until the address callback has set chatUrl.
       if(chatUrl == null && !isCachePlay){
           return;
       }
        // Calls that are not seeks, and backward seeks, only record the position. Nothing is
        // emitted, and a later forward seek emits from here.
        if(!isSeek || lastTs > ts){
            lastTs = ts;
            return;
        }
        long key = getTimeKey(ts);
        // Looks 10 s ahead and prefetches the next minute when that point crosses into it.
        // Example: ts 55000 gives key 0, and 65000 gives key 1, so minute 1 is requested too.
        long nextTs = ts + 10*1000;
        long nextKey = getTimeKey(nextTs);

        String tsKey = ""+key;
        //开始获取聊天数据
        if(chatMap.containsKey(tsKey) || isCachePlay){
            // In cache mode a minute missing from the map is skipped with no request, and lastTs
            // is left unchanged.
            if(!chatMap.containsKey(tsKey)){
                return;
            }
            findChatList(lastTs,ts);
        }else{
            reqChatData(ts,tsKey,key,false);
            if(nextKey > key){
                //拖拽进度时，加载下一分钟的数据信息
                reqChatData(nextTs,""+nextKey,nextKey,true);
            }
        }
    }


    /**
     * Reads the chat_info field names. A missing field gives "" or -1.
     */
    private ChatBean toChatBean(JSONObject json) {
        ChatBean chatBean = new ChatBean();
        chatBean.setMessage(getString(json,"message"));
        chatBean.setTimestamp(getLong(json,"timestamp"));
        chatBean.setUserId(getString(json,"userid"));
        chatBean.setUserType(getInteger(json,"usertype"));
        chatBean.setUserName(getString(json,"username"));
        chatBean.setOffset(getLong(json,"offset"));
        return chatBean;
    }

    /**
     * Copies only the sender, name, type, text and timestamp. No id, UUID or deleted flag is set.
     */
    private List<ChatShowBean> toChatShowBean(List<ChatBean> chatBeanList) {
        if (chatBeanList == null) {
            return null;
        }
        List<ChatShowBean> chatShowBeanList = new ArrayList<>();
        for (ChatBean chatBean : chatBeanList) {
            ChatShowBean ele = new ChatShowBean(chatBean.getUserId(), chatBean.getUserName(), chatBean.getUserType(), chatBean.getMessage(), false, chatBean.getTimestamp());
            chatShowBeanList.add(ele);
        }
        return chatShowBeanList;
    }

    /**
     * A null token keeps the current mode and address. A non-null token leaves cache mode, and
     * queryChatList then returns early until the lookup below sets chatUrl.
     */
    public void setToken(String token) {
        this.token = token;
        if (token == null) {
            return;
        }
        isCachePlay = false;

        com.tortavo.classcommonlib.api.ApiUtils.queryChatSrvUrl(token, new com.tortavo.classcommonlib.api.ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                chatUrl = (String) object;
                chatUrl = "https://" + chatUrl + "/openapi/chat_info";
            }

            @Override
            public void onError(int code, String error) {
                chatUrl = Api.chatInfoUrl;
            }
        });
    }

    public void setChatBroadMsg(ChatBroadMsg chatBroadMsg) {
        this.chatBroadMsg = chatBroadMsg;
    }

    /**
     * Switches to cache mode. The loaded map replaces chatMap entirely, and the broadcast list
     * reaches chatBroadMsg only if setChatBroadMsg was called before loading finished.
     */
    public void setPath(String path){
        this.path = path;
        isCachePlay = true;
       chatCacheUtils = new ChatCacheUtils();
       chatCacheUtils.setOnChatCacheUtilsListener(new ChatCacheUtils.OnChatCacheUtilsListener() {
           @Override
           public void onChatResult(Map<String, List<ChatBean>> result) {
               chatMap = result;
           }

           @Override
           public void onChatBroadList(List<ChatBean> list) {
               if(chatBroadMsg != null){
                   chatBroadMsg.setData(list);
               }
           }
       });
       chatCacheUtils.loadData(path);
    }





    public interface OnChatDataListener{
        void onChatResult(List<ChatShowBean> chatShowBeanList);
    }
}
