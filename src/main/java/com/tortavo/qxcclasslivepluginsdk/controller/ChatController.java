/*
 * Wraps two chat clients in one controller for a class live room. The main client and the second,
 * master-class client both send their messages, deletions and GIF animations to the same listener
 * fields. Raw message fields become ChatShowBean objects through getChatBean, which flags whether
 * the sender is the logged-in user. Live messages from the main client are also checked for
 * @-mentions. The constructor wires every callback before any connect call. Callbacks read the
 * listener fields only when an event arrives, so listeners set after construction still get
 * events. Sending goes only through the main client, and onDestroy shuts down both clients.
 */
package com.tortavo.qxcclasslivepluginsdk.controller;

import android.content.Context;

import com.tortavo.classchatproto.OnChatBrodcastListener;
import com.tortavo.classchatsdk.ChatClient;
import com.tortavo.classchatsdk.OnChatClientListener;
import com.tortavo.classchatsdk.OnChatGifAnimationListener;
import com.tortavo.classchatsdk.OnHistoryChatClientListener;
import com.tortavo.classchatsdk.OnMsgDelRqListener;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.barragemodule.Constant;
import com.tortavo.classcommonlib.barragemodule.utils.BarrageUtils;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.utils.TokenParse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatController {
    /**
     * The main connection opened by connect. It alone sends messages and delivers history,
     * broadcast events and the identity used for @-mention checks.
     */
    private ChatClient chatClient;
    /**
     * A second connection opened only by connectMasterChat. In this class it only receives:
     * messages, deletions and GIF animations.
     */
    private ChatClient masterChatClient;
    private Context context;

    private HashMap emojMap;//表情映射
    private String token;
    private String name;
    private String vipType;
    private String headUrl;
    private String headBgUrl;
    /**
     * An extra user id that counts as "self" for @-mentions whatever the mention type. It stays
     * null until setRoomUserId is called.
     */
    private String roomUserId;
    private boolean isConnected=false;
    /**
     * Set by the first history batch, so any later history arrays are dropped for the life of this
     * controller.
     */
    private boolean isInitHistory=false;
    private boolean isTea;
    private OnChatControllerListener onChatControllerListener;
    private OnChatGifAnimationListener onChatGifAnimationListener;
    private OnChatBrodcastListener onChatBrodcastListener;
    public ChatController(Context context){
        this.context =context;
        emojMap= BarrageUtils.SaveEmojEng(Constant.EmojJSon1);
        chatClient = new ChatClient();
        masterChatClient = new ChatClient();
        // Callbacks must be registered here, before connect can start traffic on either client.
        initEvent();
    }

    /**
     * 将消息转换成聊天消息实体
     *
     * @param json
     * @param isScrollToBottom false for history messages, true for live ones
     * @return
     */
    private ChatShowBean getChatBean(String msgId, String name, String json,
                                     String type, String time, String dev, String userId, boolean isScrollToBottom) {
        // Both branches differ only in the "self" flag, which is taken from the main client even
        // for messages that arrive on the master client. The time and dev values are accepted but
        // never stored. Type must be a decimal integer string; a null or non-numeric type makes
        // parseInt throw inside the calling callback.
        ChatShowBean bean;

        if (chatClient.isUserSelf(userId)) {
            bean = new ChatShowBean("" + userId, name, Integer.parseInt(type), json, true, 0L, isScrollToBottom);
        } else {
            bean = new ChatShowBean("" + userId, name, Integer.parseInt(type), json, false, 0L, isScrollToBottom);
        }
        bean.setId(msgId);
        // The bean gets an explicit null in its ss field instead of whatever value the constructor
        // leaves there.
        bean.setSs(null);
        return bean;
    }

    private void initEvent() {
        //有历史信息列表返回
        chatClient.setOnHistoryChatClientListener(new OnHistoryChatClientListener() {
            @Override
            public void onHistoryChatMsg(JSONArray jsonArray) {
                if(isInitHistory){
                    return;
                }
                // The flag is set before the loop, so if parsing an entry throws, the batch is
                // still marked as handled and is never retried.
                isInitHistory=true;
                //历史消息处理
                List<ChatShowBean> chatBeans = new ArrayList<ChatShowBean>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject historyJson = jsonArray.getJSONObject(i);
                    String json = historyJson.getString("msg");
                    String type = historyJson.getString("type");
                    String time = historyJson.getString("time");
                    String dev = historyJson.getString("dev");
                    String name = historyJson.getString("name");
                    String userId = historyJson.getString("userid");
                    // Entries without an "id" key get an empty id, so several such entries can
                    // share the same id in the list passed to onHistoryChat.
                    String msgId = "";
                    if (historyJson.containsKey("id")) {
                        msgId = historyJson.getString("id");
                    }
                    // History beans pass false for isScrollToBottom, and their atSelf is never
                    // computed. Only live messages are checked for mentions.
                    ChatShowBean bean = getChatBean(msgId, name, json, type, time, dev, userId, false);
                    chatBeans.add(bean);
                }
                if (onChatControllerListener != null) {
                    onChatControllerListener.onHistoryChat(chatBeans);
                }
            }
        });
        chatClient.setOnChatClientListener(new OnChatClientListener() {
            @Override
            public void onChatMsg(String msgId, String name, String json,
                                  String type, String time, String dev, String userId) {
                ChatShowBean bean = getChatBean(msgId, name, json, type, time, dev, userId, true);
                // The mention check runs only for main-client messages. Master-client messages
                // below keep the bean's default atSelf.
                bean.setAtSelf(isAtSelf(json));
                if (onChatControllerListener != null) {
                    onChatControllerListener.onChatMsg(bean);
                }
            }

            @Override
            public void onLoginRs(String s, String s1, String s2) {
                // The login result arguments are ignored; only the connected flag changes.
                isConnected=true;
            }

            @Override
            public void onError(int i, String s) {
                if (onChatControllerListener != null) {
                    // The client's error text is replaced with a fixed connection-failure message,
                    // while its error code is passed through unchanged.
                    onChatControllerListener.onError(i,"聊天服务器连接失败!");
                }
            }
        });
        chatClient.setOnMsgDelRqListener(new OnMsgDelRqListener() {
            @Override
            public void onMsgDelRq(String s) {
                if (onChatControllerListener != null) {
                    // Deletion requests from both clients reach the same onDelChat, so the
                    // listener cannot tell which connection a deletion came from.
                    onChatControllerListener.onDelChat(s);
                }
            }
        });
        masterChatClient.setOnChatClientListener(new OnChatClientListener() {
            @Override
            public void onChatMsg(String msgId, String name, String json,
                                  String type, String time, String dev, String userId) {
                ChatShowBean bean = getChatBean(msgId, name, json, type, time, dev, userId, true);
                if (onChatControllerListener != null) {
                    onChatControllerListener.onChatMsg(bean);
                }
            }

            @Override
            public void onLoginRs(String s, String s1, String s2) {

            }

            @Override
            public void onError(int i, String s) {
                if (onChatControllerListener != null) {
                    onChatControllerListener.onError(i,"聊天服务器连接失败!");
                }
            }
        });
        masterChatClient.setOnMsgDelRqListener(new OnMsgDelRqListener() {
            @Override
            public void onMsgDelRq(String s) {
                if (onChatControllerListener != null) {
                    onChatControllerListener.onDelChat(s);
                }
            }
        });

        chatClient.setOnChatGifAnimationListener(new OnChatGifAnimationListener() {
            @Override
            public void onChatGifAnim(String imgUrlList) {
                if(onChatGifAnimationListener!=null){
                    onChatGifAnimationListener.onChatGifAnim(imgUrlList);
                }
            }
        });
        masterChatClient.setOnChatGifAnimationListener(new OnChatGifAnimationListener() {
            @Override
            public void onChatGifAnim(String imgUrlList) {
                if(onChatGifAnimationListener!=null){
                    onChatGifAnimationListener.onChatGifAnim(imgUrlList);
                }
            }
        });

        // Broadcast and stop events are wired only on the main client, so masterChatClient never
        // produces them here.
        chatClient.setOnChatBrodcastListener(new OnChatBrodcastListener() {
            @Override
            public void onChatBrodcast(String imgUrl, JSONArray jsonArray) {
                if(onChatBrodcastListener!=null){
                    onChatBrodcastListener.onChatBrodcast(imgUrl,jsonArray);
                }
            }

            @Override
            public void onChatStop(String imgUrl) {
                if(onChatBrodcastListener!=null){
                    onChatBrodcastListener.onChatStop(imgUrl);
                }
            }
        });

    }

    /**
     * Walks exparam.atUser and returns true as soon as an entry matches. An entry matches when its
     * type is "0" and the main client reports its uid as the logged-in user, or when its uid
     * equals roomUserId, whatever the type. Example: for the entry {"uid":"42","type":"1"}, the
     * result is true if roomUserId is "42", and false if roomUserId is null.
     */
    private boolean isAtSelf(String json) {
        try {
            //是否有艾特自己
            JSONObject msgJson = JSON.parseObject(json);
            if (msgJson.containsKey("exparam")) {
                JSONObject exparam = msgJson.getJSONObject("exparam");
                if (exparam.containsKey("atUser")) {
                    JSONArray atUser = exparam.getJSONArray("atUser");
                    for (int ii = 0; ii < atUser.size(); ii++) {
                        JSONObject e = atUser.getJSONObject(ii);
                        String uid = e.getString("uid");
                        String tp = e.getString("type");
                        // Entries without a uid are skipped and never match, even through
                        // roomUserId.
                        if (uid == null) continue;
                        if ("0".equals(tp)) {
                            if (chatClient.isUserSelf(uid)) {
                                return true;
                            }
                        }
                        if (roomUserId != null && roomUserId.equals(uid)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ee) {
            // Any failure while parsing or walking the message, such as text that is not JSON or
            // an exparam that is not an object, is logged and treated as "not mentioned".
            ee.printStackTrace();
        }
        return false;
    }

    /**
     * 连接服务器
     * @param token token
     * @param name 姓名
     * @param isNoTest 是否连接测试环境
     */
    public void connect(String token,String name,boolean isNoTest){
        // The user id comes from the token, not from a separate argument. This overload leaves
        // headUrl, vipType and headBgUrl as they are, null unless the six-argument connect set
        // them.
        String userID = TokenParse.getUserId(token);
        this.token =token;
        this.name =name;
        // Api.getChatUrl(isNoTest) chooses the server address that both connect overloads and
        // connectMasterChat use.
        chatClient.connect(userID,name,token, Api.getChatUrl(isNoTest));
    }

    /**
     * 连接主班聊天服务器，使用已保存的姓名
     * @param userID 用户ID
     * @param name 姓名
     * @param token
     * @param isNoTest 是否连接测试环境
     */
    public void connectMasterChat(String userID, String name, String token, boolean isNoTest) {
        // The name argument is ignored and the name saved by connect is used instead. That name is
        // null if connect has not run first.
        masterChatClient.connect(userID, this.name,token,Api.getChatUrl(isNoTest));
    }

    /**
     * 获取当前聊天的client
     * @return
     */
    public ChatClient getChatClient() {
        return chatClient;
    }

    /**
     * 获取聊天线路
     * @return
     */
    public Line getLine() {
        // chatClient is assigned in the constructor, so this returns whatever line the main client
        // reports.
        if(chatClient!=null){
            return chatClient.getLine();
        }
        return null;
    }


    /**
     * 销毁连接
     */
    public void onDestroy() {
        if (chatClient != null) {
            // Both clients are destroyed, but the listener fields are not cleared.
            chatClient.destory();
        }
        if (masterChatClient != null) {
            masterChatClient.destory();
        }
    }

    /**
     * 发送消息
     */
    public void sendMsg(String textMsg) {
        if(chatClient!=null){
            // Plain text goes out as type 1 with the avatar, VIP and background values saved by
            // the six-argument connect.
            chatClient.sendMsg(1, textMsg, headUrl, vipType, headBgUrl);
        }
    }

    public void setOnChatBrodcastListener(OnChatBrodcastListener onChatBrodcastListener) {
        this.onChatBrodcastListener = onChatBrodcastListener;
    }

    public void setOnChatControllerListener(OnChatControllerListener onChatControllerListener) {
        this.onChatControllerListener = onChatControllerListener;
    }

    public void setOnChatGifAnimationListener(OnChatGifAnimationListener onChatGifAnimationListener) {
        this.onChatGifAnimationListener = onChatGifAnimationListener;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    /**
     * 有些地方表情图片发送
     * @param type
     * @param textMsg
     */
    public void sendMsg(int type, String textMsg) {
        if(chatClient!=null){
            // Same as the one-argument overload, but the caller picks the message type, for
            // example to send an emoji image instead of text.
            chatClient.sendMsg(type, textMsg, headUrl, vipType, headBgUrl);
        }
    }

    /**
     * The six-argument connect also saves the profile fields that every later sendMsg attaches.
     * Calling it again overwrites them for all following messages.
     */
    public void connect(final String token, String name, boolean isNoTest, String headUrl, String vipType, String headBgUrl) {
        String userID = TokenParse.getUserId(token);
        this.token =token;
        this.name =name;
        this.headUrl =headUrl;
        this.vipType =vipType;
        this.headBgUrl =headBgUrl;
        chatClient.connect(userID,name, token, Api.getChatUrl(isNoTest));
    }


    /**
     * All four callbacks may come from either client, except onHistoryChat, which only the main
     * client triggers, at most once.
     */
    public interface OnChatControllerListener {

        //聊天消息
        void onChatMsg(ChatShowBean bean);

        //错误信息返回
        void onError(int code, String msg);

        //删除聊天
        void onDelChat(String chatId);

        //聊天信息历史
        void onHistoryChat(List<ChatShowBean> beans);
    }
}
