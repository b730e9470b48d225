/*
 * Replays a broadcast chat log against the playback position. The constructor looks up the chat
 * server address from the token and, once it is known, downloads the message list; setData can
 * supply a list instead. Every list is then split into groups that share a UUID, with a stop
 * marker ending each group. seekTime turns each position change into a window of offsets, keeps
 * the messages after the last stop marker in that window, and passes them to the listener with a
 * flag that says whether the shown list should be cleared.
 */
package com.tortavo.xyandroidplayskd.data;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.xyandroidplayskd.data.bean.ChatBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ChatBroadMsg {
    /**
     * Position from the previous seekTime call, in the same units as message offsets; starting at
     * 0 means the first forward seek reads from the start.
     */
    private int lastTs = 0;
    /**
     * Full message list in load order; null until a download or setData fills it, and query does
     * nothing while it is null.
     */
    private List<ChatBean> chatBeanList;
    private OnChatBroadMsgListener onChatBroadMsgListener;
    private String token;
    private String chatUrl = null;

    /**
     * The address lookup is asynchronous, so chatBeanList stays null for a while after
     * construction.
     */
    public ChatBroadMsg(String token) {
        this.token = token;
        ApiUtils.queryChatSrvUrl(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                chatUrl = (String) object;
                chatUrl = "https://" + chatUrl + "/openapi/broadmsg";
                // The fetch has to wait for this callback because queryData sends its request to
                // chatUrl.
                queryData();
            }

            @Override
            public void onError(int code, String error) {
                // Only the fallback address is stored here; no fetch is started from this branch.
                chatUrl = Api.chatInfoUrl;
            }
        });

    }

    /**
     * A null array gives null, so chatBeanList stays unset and later seeks return early.
     */
    private List<ChatBean> formatChatBean(JSONArray messages) {
        if (messages == null) {
            return null;
        }
        List<ChatBean> list = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            JSONObject json = messages.getJSONObject(i);
            list.add(toChatBean(json));
        }
        return list;
    }

    /**
     * Each entry takes the current UUID, and a new one starts after every stop entry, so a stop
     * marker shares its UUID with the messages before it. Example: [a, b, stop, c] gives U1, U1,
     * U1, U2.
     */
    private void formatChatBeanUId(){
        if(chatBeanList == null){
            return;
        }
        String uid  = UUID.randomUUID().toString();
        for(ChatBean chatBean  : chatBeanList){
            if(chatBean.isRealStop()){
                chatBean.setUuid(uid);
                uid = UUID.randomUUID().toString();
            }else{
                chatBean.setUuid(uid);
            }
        }
    }

    /**
     * Returns -1 when the key is absent.
     */
    private int getInteger(JSONObject json, String key) {
        int n = -1;
        if (json.containsKey(key)) {
            n = json.getInteger(key);
        }
        return n;
    }

    private long getLong(JSONObject json, String key) {
        long n = -1;
        if (json.containsKey(key)) {
            n = json.getLongValue(key);
        }
        return n;
    }

    /**
     * Returns an empty string when the key is absent.
     */
    private String getString(JSONObject json, String key) {
        String n = "";
        if (json.containsKey(key)) {
            n = json.getString(key);
        }
        return n;
    }

    /**
     * 查询数据
     */
    private void queryData() {
        if (token == null) {
            return;
        }

        // A successful result replaces the whole list and regroups it. Errors are ignored, so any
        // earlier list stays in place.
        com.tortavo.xyandroidplayskd.api.ApiUtils.queryChatBoradMsg(chatUrl, token, 0, 1000, new com.tortavo.xyandroidplayskd.api.ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                JSONArray messages = (JSONArray) object;
                chatBeanList = formatChatBean(messages);
                // Must run after the assignment, because the grouping reads the field and not the
                // local result.
                formatChatBeanUId();
            }

            @Override
            public void onError(int code, String error) {

            }
        });

    }

    /**
     * 寻找最后一个删除点
     *
     * @param chatList
     * @return
     */
    private int getLastStopIndex(List<ChatBean> chatList) {
        // Scans from the end, so it returns the last stop entry. It returns -1 when there is no
        // stop entry or the list is empty.
        for (int i = chatList.size() - 1; i >= 0; i--) {
            if (chatList.get(i).isRealStop()) {
                return i;
            }
        }
        return -1;
    }

    private void printChatBeanList(String tag,List<ChatBean> chatBeanList){
       StringBuilder sb =new StringBuilder();
       for(int i = 0;i<chatBeanList.size();i++){
           ChatBean chatBean = chatBeanList.get(i);
           sb.append(chatBean.getOffset()+" | "+chatBean.getMessage());
           sb.append(" | ");
       }
        KLog.d("printChatlist: "+tag+"=>"+sb.toString());
    }

    /**
     * 查询数据
     *
     * @param startTs
     * @param endTs
     */
    private void query(int startTs, int endTs, boolean isFoward) {
        // The window is half-open, [startTs, endTs), so consecutive forward seeks never count a
        // message twice.
        KLog.d("position-1 "+startTs+" "+endTs);
        if (chatBeanList == null) {
            return;
        }
        List<ChatBean> chatShowBeanList = new ArrayList<>();
        //筛选时间段的数据
        List<ChatBean> filterList = new ArrayList<>();
        for (int i = 0; i < chatBeanList.size(); i++) {
            ChatBean chatBean = chatBeanList.get(i);
            // Example: start 10 and end 20 keep offsets 10 to 19. A message at offset 20 falls
            // into the next window.
            if(chatBean.getOffset() >= startTs && (chatBean.getOffset()< endTs)){
                    filterList.add(chatBean);
            }
        }

        printChatBeanList("queryTag",filterList);

        //找出最后删除的index
        int index = getLastStopIndex(filterList);
        // With no stop entry the whole window is sent, and the clear flag is true only for a
        // backward seek, which has already re-read from 0.
        if (index == -1) {
            //直接返回
            if (onChatBroadMsgListener != null) {
                onChatBroadMsgListener.onChatList(toChatShowBean(filterList), !isFoward);
            }
        } else if (index == filterList.size() - 1) {
            //最后一个是被删除的，直接返回  带删除属性
            chatShowBeanList.add(filterList.get(index));
            // When the window ends on a stop entry, the listener gets a null list with the clear
            // flag set.
            if (onChatBroadMsgListener != null) {
                onChatBroadMsgListener.onChatList(null, true);
            }
        } else {
            // Only entries after the last stop entry are sent, and the list is cleared first.
            // Example: [a, stop, b, c] sends [b, c]. subList is a view of filterList, which
            // toChatShowBean copies into a new list.
            List<ChatBean> list = filterList.subList(index + 1, filterList.size());
            printChatBeanList("filterTag",list);
            if (onChatBroadMsgListener != null) {
                onChatBroadMsgListener.onChatList(toChatShowBean(list), true);
            }
        }

    }

    /**
     * Any object that has a "stop" key becomes a stop marker holding only msgid and offset. Its
     * offset is not clamped, so a missing offset stays -1 and never falls in a window that starts
     * at 0 or later.
     */
    private ChatBean toChatBean(JSONObject json) {
        ChatBean chatBean = new ChatBean();

        //是否删除数据
        if(json.containsKey("stop")){
            if(json.containsKey("msgid")){
                chatBean.setMsgId(getString(json,"msgid"));
            }
            chatBean.setStop(true);
            chatBean.setOffset(getLong(json, "offset"));
            return chatBean;
        }

        chatBean.setMessage(getString(json, "msg"));
        chatBean.setUserId(getString(json, "userid"));
        chatBean.setUserType(getInteger(json, "type"));
        chatBean.setUserName(getString(json, "name"));
        chatBean.setOffset(getLong(json, "offset"));
        // A missing offset (-1) or a negative one becomes 0, so that message only appears in
        // windows that start at 0.
        if(chatBean.getOffset() < 0){
            chatBean.setOffset(0);
        }
        chatBean.setMsgId(getString(json, "id"));
        return chatBean;
    }

    /**
     * Returns null for null input. The deleted flag is set only when the entry is both a stop and
     * a delete, and the id and group UUID are copied across.
     */
    private List<ChatShowBean> toChatShowBean(List<ChatBean> chatBeanList) {
        if (chatBeanList == null) {
            return null;
        }
        List<ChatShowBean> chatShowBeanList = new ArrayList<>();
        for (ChatBean chatBean : chatBeanList) {
            ChatShowBean chatShowBean = new ChatShowBean(chatBean.getUserId(),
                    chatBean.getUserName(), chatBean.getUserType(), chatBean.getMessage(),
                    false, chatBean.getTimestamp());
            chatShowBean.setDel(chatBean.isStop() && chatBean.isDelete());
            chatShowBean.setId(chatBean.getMsgId());
            chatShowBeanList.add(chatShowBean);
            chatShowBean.setUuid(chatBean.getUuid());
        }
        return chatShowBeanList;
    }

    /**
     * 定位接口 回放使用
     *
     * @param seconds
     */
    public void seekTime(int seconds) {
        // Forward: query only the span since the last position, for example 30 then 45 gives
        // query(30, 45, true). Backward: re-read from 0, for example 45 then 20 gives query(0, 20,
        // false). The same position does nothing, but lastTs is always updated.
        if (lastTs < seconds) {
            query(lastTs, seconds, true);
        } else if (lastTs > seconds) {
            lastTs = 0;
            //快退按照最新数据处理
            query(0, seconds, false);
        }
        lastTs = seconds;
    }

    /**
     * 设置数据
     *
     * @param chatBeanList
     */
    public void setData(List<ChatBean> chatBeanList) {
        // Replaces the current list, for example with the broadcast list that ChatData loads from
        // cache, and regroups it at once.
        this.chatBeanList = chatBeanList;
        formatChatBeanUId();
    }

    public void setOnChatBroadMsgListener(OnChatBroadMsgListener onChatBroadMsgListener) {
        this.onChatBroadMsgListener = onChatBroadMsgListener;
    }

    public interface OnChatBroadMsgListener {
        /**
         * isClear asks the receiver to drop what it shows before adding chatShowBeanList. The list
         * may be null.
         */
        void onChatList(List<ChatShowBean> chatShowBeanList, boolean isClear);
    }
}
