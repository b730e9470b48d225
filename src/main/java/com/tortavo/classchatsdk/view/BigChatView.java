/*
 * Hosts a chat panel: it inflates a layout with a message list, a send button and an emoji button,
 * and feeds up to two ChatClient connections into that list. initChat creates the main client. Its
 * live messages and its history arrays are turned into ChatShowBean entries and appended to the
 * ChatShowView. connectMasterChat lazily creates a second client whose messages are appended the
 * same way. Incoming beans and button clicks go to OnBigChatViewListener, and history batches go
 * to OnHistoryMsgListener, each only if one is set. sendMsg and addChat dereference the client
 * from initChat, so initChat has to run first.
 */
package com.tortavo.classchatsdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classchatsdk.ChatClient;
import com.tortavo.classchatsdk.OnChatClientListener;
import com.tortavo.classchatsdk.OnHistoryChatClientListener;
import com.tortavo.classchatsdk.R;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowView;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.ui.AnimationView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BigChatView extends AnimationView {
    /**
     * Set by every VISIBLE call to setVisibility, and checked first, so the delayed
     * scroll-to-bottom is scheduled only on the first time the view is shown.
     */
    private boolean isShowed=false;

    /**
     * 聊天框
     */
    private ChatShowView chatShowView;
    /**
     * 发送聊天
     */
    private TextView sendChatBtn;
    /**
     * 表情按钮
     */
    private AppCompatImageView emojView;
    /**
     * 聊天服务
     */
    private ChatClient chatClient;
    /**
     * Starts as the empty string and is overwritten only by a login result with code "200" on the
     * main client.
     */
    private String selfUserId="";
    /**
     * Second connection, independent of chatClient. It is created on the first connectMasterChat
     * call and then reused; it is never replaced.
     */
    private ChatClient masterChatClient;

    /**
     * Every constructor calls init, so the child views and click handlers exist as soon as
     * construction returns.
     */
    public BigChatView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Bound to the main looper, so the posted scroll runs on the UI thread's queue.
     */
    private Handler handler=new Handler(Looper.getMainLooper());
    public BigChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public BigChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The first call builds the client, installs its listener and connects with the given
     * credentials and Api.getChatUrl(test). Later calls ignore all four arguments and call the
     * no-argument connect on the existing client, so a new chatId or token has no effect.
     */
    public void connectMasterChat(String chatId,String chatName,String chatToken,boolean test) {
        if(masterChatClient==null) {
            masterChatClient = new ChatClient();
            masterChatClient.setOnChatClientListener(new OnChatClientListener() {
                @Override
                public void onChatMsg(String msgid, String name, String msg, String type, String timestamp, String dev, String userid) {
                    KLog.d("onChatMsg:userid = " + userid);
                    ChatShowBean chatShowBean;
                    // The self flag comes from masterChatClient.isUserSelf. These beans use the
                    // six-argument constructor, without the animation flag that addChat passes. A
                    // non-numeric type makes Integer.parseInt throw before anything is shown.
                    if (masterChatClient.isUserSelf(userid))
                        chatShowBean = new ChatShowBean(userid, name, Integer.parseInt(type), msg, true, 0);
                    else
                        chatShowBean = new ChatShowBean(userid, name, Integer.parseInt(type), msg, false, 0);

                    chatShowView.addChat(chatShowBean);
                    if (onBigChatViewListener != null)
                        onBigChatViewListener.onChatMsg(chatShowBean);
                }

                @Override
                public void onLoginRs(String code, String name, String uid) {
                    KLog.d("onLoginRs");
                }

                @Override
                public void onError(int errorcode, String error) {

                }
            });

            masterChatClient.connect(chatId, chatName, chatToken, Api.getChatUrl(test));

        }else{
            masterChatClient.connect();
        }
    }

    /**
     * Destroys the client but keeps the reference. A later initChat calls destory on it again
     * before replacing it.
     */
    public void disconnectChat(){
        if(chatClient!=null)
            chatClient.destory();
    }
    public void disconnectMasterChat(){
        if(masterChatClient!=null)
            masterChatClient.destory();
    }

    /**
     * Destroys whichever clients exist. Both fields keep their references, so a later
     * connectMasterChat takes the reconnect branch on the destroyed master client.
     */
    public void release(){
        if(chatClient!=null)
            chatClient.destory();
        if(masterChatClient!=null)
            masterChatClient.destory();
    }


    /**
     * Returns the Line of the client created by initChat, not of masterChatClient. It is null
     * until initChat has run.
     */
    public Line getMasterLine(){
        if(chatClient!=null){
          return chatClient.getLine();
        }
        return null;
    }

    /**
     * onChatMsg fires for live messages from both clients, never for history entries. The two
     * click callbacks fire only from the buttons in this view.
     */
    public interface OnBigChatViewListener {

        /**
         * 聊天事件
         */
        void onChatMsg(ChatShowBean chatClick);

        /**
         * 发送聊天
         */
        void onSendChatClick();

        /**
         * 表情
         */
        void onEmojClick();

    }




    /**
     * Called once per history batch, after every entry in it has already been added to the chat
     * view, with the beans in array order.
     */
    public interface OnHistoryMsgListener{
        void onHistoryMsg(List<ChatShowBean> chatShowBeanList);
    }

    private OnBigChatViewListener onBigChatViewListener;
    private OnHistoryMsgListener onHistoryMsgListener;

    public void setOnHistoryMsgListener(OnHistoryMsgListener onHistoryMsgListener) {
        this.onHistoryMsgListener = onHistoryMsgListener;
    }



    public void setOnBigChatViewListener(OnBigChatViewListener onBigChatViewListener) {
        this.onBigChatViewListener = onBigChatViewListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility==View.VISIBLE) {
            // The scroll is posted 10 ms later instead of running inline. Hiding and showing the
            // view again does not schedule another scroll.
            if(isShowed==false)
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatShowView.scrollToBottom();
                    }
                },10);
            isShowed=true;
        }

    }

    /**
     * Each call destroys the previous chatClient, if any, and replaces it with a new instance.
     * Live messages are added with animation; history entries are added without it.
     */
    public void initChat(String chatId,String chatName,String chatToken,boolean test){
        if(chatClient!=null)
            chatClient.destory();
        chatClient = new ChatClient();
        KLog.d("onChatMsg:initChat  "+chatToken+"  "+chatId);
        chatClient.setOnChatClientListener(new OnChatClientListener() {
            @Override
            public void onChatMsg(String msgid, String name, String msg, String type, String timestamp, String dev,String userid) {
                // Live messages are added with showAnim true, and the same bean is handed to the
                // listener.
                ChatShowBean chatShowBean=addChat(name,msg,type,timestamp,dev,userid,true);
                if(onBigChatViewListener!=null){
                    onBigChatViewListener.onChatMsg(chatShowBean);
                }
            }

            @Override
            public void onLoginRs(String code, String name, String uid) {
                KLog.d("onChatMsg:onLoginRs = "+code);
                // Only code "200" records the uid. Any other code leaves selfUserId unchanged.
                if("200".equals(code)){
                    selfUserId=uid;
                    KLog.d("onChatMsg:ok = "+uid);
                }
            }

            @Override
            public void onError(int errorcode, String error) {

            }
        });
        chatClient.setOnHistoryChatClientListener(new OnHistoryChatClientListener() {
            @Override
            public void onHistoryChatMsg(JSONArray chatList) {
                // Each entry is read by the keys msg, type, name, userid, dev and time. An empty
                // array still reaches the history listener as an empty list.
                List<ChatShowBean> chatShowBeanList=new ArrayList<>();
                for(int i=0;i<chatList.size();i++){
                    JSONObject object=chatList.getJSONObject(i);

                    String msg = object.getString("msg");
                    String type = object.getString("type");
                    String name = object.getString("name");
                    String uid = object.getString("userid");
                    String dev = object.getString("dev");
                    String timestamp = object.getString("time");

                    ChatShowBean chatShowBean=addChat(name,msg,type,timestamp,dev,uid,false);
                    chatShowBeanList.add(chatShowBean);
                }
                if(onHistoryMsgListener!=null){
                    onHistoryMsgListener.onHistoryMsg(chatShowBeanList);
                }
            }
        });

        // Both listeners are installed before connect is called, so events from this connection
        // find them already set.
        chatClient.connect(chatId, chatName, chatToken, Api.getChatUrl(test));
    }

    /**
     * chatClient.isUserSelf(uid) decides whether the bean is marked as the user's own message.
     * uid+"" turns a null uid into the text "null". Integer.parseInt maps a type of "1" to 1 and
     * throws on text that is not a number, leaving the view unchanged.
     */
    private ChatShowBean addChat(String name, String msg, String type, String timestamp, String dev, String uid,boolean showAnim){
        ChatShowBean chatShowBean;
        if(chatClient.isUserSelf(uid))
            chatShowBean=new ChatShowBean(uid+"",name,Integer.parseInt(type),msg,true,0,showAnim);
        else
            chatShowBean=new ChatShowBean(uid+"",name,Integer.parseInt(type),msg,false,0,showAnim);
        chatShowView.addChat(chatShowBean);
        return chatShowBean;
    }

    /**
     * Sends with type 1. Both overloads use the client from initChat.
     */
    public void sendMsg(String msg){
        chatClient.sendMsg(1,msg);
    }
    public void sendMsg(int type,String msg){
        chatClient.sendMsg(type,msg);
    }

    /**
     * 初始化
     * @param context
     */
    private void init(Context context) {
        // Inflating with this view as the root attaches the layout's children here. The three
        // findViewById lookups depend on the ids defined in view_bigchat.
        LayoutInflater.from(context).inflate(R.layout.view_bigchat,this);
        chatShowView= (ChatShowView) findViewById(R.id.chat_show_view);
        sendChatBtn= (TextView) findViewById(R.id.sendchat_btn);
        emojView= (AppCompatImageView) findViewById(R.id.emoj_iv);



        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        /**
         * 发送聊天
         */
        sendChatBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to VdsAgent before it is forwarded. With no listener set,
                // the click does nothing else.
                VdsAgent.onClick(this, v);
                if(onBigChatViewListener!=null){
                    onBigChatViewListener.onSendChatClick();
                }
            }
        });

        /**
         * 表情
         */
        emojView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(onBigChatViewListener!=null){
                    onBigChatViewListener.onEmojClick();
                }
            }
        });
    }

    /**
     * 添加系统消息
     * @param msgType
     * @param s
     */
    public void addSysMsg(int msgType, String s) {
        // name, type and msg are read from the result of JSON.parseObject(s) and passed to addSysChat. The type
        // shown comes from s.
        JSONObject json= JSON.parseObject(s);
        String name = json.getString("name");
        // getInteger returns an Integer. When "type" is absent, unboxing it into int throws
        // NullPointerException.
        int c_type = json.getInteger("type");
        String c_msg = json.getString("msg");

        chatShowView.addSysChat(name,c_type,c_msg);

    }
}
