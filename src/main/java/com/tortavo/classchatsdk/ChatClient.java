/*
 * Singleton chat client that fetches a list of chat server lines for a live type, opens a proto
 * connection to the next line, and forwards each connection callback to its own registered
 * listener. connect(userId, name, param, liveType) stores the identity, parses classId from param
 * and requests the server list; on success startConnect picks a line, builds the connection with
 * this class as its listener, wires animation and broadcast forwarding, then calls connect().
 * onSuccess marks the client connected and records the server-assigned proxy id. onClose schedules
 * a reconnect one second later on the main looper, which moves to the next line and stops once
 * getNextLine returns null.
 */
package com.tortavo.classchatsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tortavo.classchatproto.ChatProtoConnect;
import com.tortavo.classchatproto.ChatProtoConnectBuilder;
import com.tortavo.classchatproto.OnChatAnimationDoListener;
import com.tortavo.classchatproto.OnChatBrodcastListener;
import com.tortavo.classchatproto.OnChatProtoMsgListener;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/***
 * 聊天客户端连接
 */
public class ChatClient implements OnChatProtoMsgListener {
    private static final String TAG = "ChatClient";
    /**
     * Eagerly created single instance, so every caller shares the same connection, listeners and
     * login state.
     */
    private static ChatClient instance=new ChatClient();
    private ChatProtoConnect chatProtoConnect;
    /**
     * Starts empty, so before the first login only an empty id compares equal in isUserSelf.
     */
    private String proxyUserId="";//userid为系统id，proxyUserId是聊天服务器分配的id
    private String classId;//从param解析
    private String userId;//登录的用户id，这个是系统用户id
    private Map<String,String> userIdMap;
    private String customer;
    private String name;//登录用户nickname
    private String param;//连接聊天服务器的参数
    /**
     * Set true only in onSuccess and reset in startConnect, onClose and destory; it makes
     * connect() and the delayed reconnect task return without doing anything.
     */
    private boolean isConnected=false;//是否连接
    private boolean isDestory=false;//是否销毁

    private LinesManager linesManager;
    private Line curLine;//线路
    private OnChatClientListener onChatClientListener;//聊天消息及登录结果的监听
    private OnChatBrodcastListener onChatBrodcastListener;//广播的监听
    private OnHistoryChatClientListener onHistoryChatClientListener;//历史消息的监听
    private OnChatGifAnimationListener onChatGifAnimationListener;//动画监听
    private OnTransMessageListener onTransMessageListener;
    private OnMsgDelRqListener onMsgDelRqListener;
    /**
     * When true, isUserSelf matches against the stored map of proxy ids for this class and user;
     * when false, only the current proxyUserId counts.
     */
    private boolean isOpenHistorySelf=true;//是否开启历史消息是自己发的
    //restart when connect fail
    private Handler handler=new Handler(Looper.getMainLooper());

    public static ChatClient getInstance(){
        return instance;
    }
    /**
     * Tears down the current connection right away, then retries after 1000 ms. The check inside
     * the task skips the retry if destory ran in the meantime or a connection came up first.
     */
    private void reConnect(){
        chatProtoConnect.destory();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(chatProtoConnect!=null&&!isDestory&&!isConnected){
                    startConnect();
                }
            }
        },1000L);
    }
    private void startConnect(){
        //找线路
        if((curLine=linesManager.getNextLine())==null){
            return;
        }
        KLog.d("ChatClient start connect build"+curLine.getIp());
        // The previous connection is destroyed before being replaced, so only one connection
        // delivers callbacks to this listener.
        if(chatProtoConnect!=null){
            chatProtoConnect.destory();
        }
        // Must be cleared here, or the connect() call at the end would return early.
        isConnected=false;
        // Passing this as the listener routes the proto callbacks to the OnChatProtoMsgListener
        // methods below.
        chatProtoConnect=ChatProtoConnectBuilder.newBuilder()
                .dev("android")
                .ip(curLine.getIp())
                .name(name)
                .param(param)
                .listener(this)
                .build();

        // The listener field is read when each event arrives, so setters called after connecting
        // still take effect.
        chatProtoConnect.setOnChatAnimationDoListener(new OnChatAnimationDoListener() {
            @Override
            public void onChatAnimationDo(String jsonContent) {
                if(onChatGifAnimationListener!=null){
                    onChatGifAnimationListener.onChatGifAnim(jsonContent);
                }
            }
        });

        this.chatProtoConnect.setOnChatBrodcastListener(new OnChatBrodcastListener() {
            @Override
            public void onChatStop(String json) {
                if(onChatBrodcastListener!=null){
                    onChatBrodcastListener.onChatStop(json);
                }
            }

            @Override
            public void onChatBrodcast(String type, JSONArray msgList) {
                if(onChatBrodcastListener!=null){
                    onChatBrodcastListener.onChatBrodcast(type, msgList);
                }
            }
        });

        connect();
    }
    /***
     * 创建聊天，获取ip,并且创建&连接
     * @param userId
     * @param name
     * @param param
     * @param liveType
     */
    public void connect(String userId, String name, String param, String liveType){
        // The fields are set before the asynchronous request, because startConnect and onSuccess
        // read them later; clearing isDestory lets reconnects run again after an earlier destory.
        this.userId=userId;
        isDestory=false;
        customer=customer;
        this.name=name;
        this.param=param;
        // classId becomes the prefix of the preference key classId_userId used in onSuccess.
        this.classId=TokenParse.getLiveId(param);
        KLog.d("ChatClient req lines");
        // A failed line request is only reported through onChatClientListener.onError; nothing
        // retries it.
        CommonApiUtils.reqChatServerList(liveType, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String msg) {
                if(onChatClientListener!=null){
                    onChatClientListener.onError(code,msg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                // A new LinesManager replaces any earlier one, so this session picks lines only
                // from the freshly returned list.
                linesManager=new LinesManager();
                // Unchecked cast: data must be a List<Line>.
                linesManager.setLineList((List<Line>) data);
                startConnect();
            }
        });
    }

    public Line getLine(){
        return curLine;
    }

    public String getProxyUserId() {
        return proxyUserId;
    }
    public String getUserId() {
        return userId;
    }
    /**
     * With history-self on, an id matches if it is a key of the map loaded in onSuccess, which can
     * include ids stored in earlier sessions for the same class and user. With it off,
     * TextUtils.equals compares against the current proxyUserId and treats two nulls as equal.
     */
    public boolean isUserSelf(String userId){
        if(isOpenHistorySelf){
            if(userIdMap!=null&&userIdMap.containsKey(userId)){
                return true;
            }
            return false;
        }else{
            return TextUtils.equals(proxyUserId,userId);
        }
    }
    @Override
    public void onChatMsg(String userId, String userName, String content,
                          String headUrl, String viptype,String bgUrl,String userIdType) {//聊天推送
        if(onChatClientListener!=null){
            onChatClientListener.onChatMsg(userId, userName, content,
                    headUrl, viptype, bgUrl,userIdType);
        }
    }

    /**
     * Every close, whatever its cause, leads to a reconnect attempt unless destory has been
     * called.
     */
    @Override
    public void onClose() {
        KLog.d("ChatClient onClose ");
        isConnected=false;
        reConnect();
    }

    /**
     * Errors are reported as a login result carrying the system userId, not the proxy id, and they
     * do not trigger a reconnect.
     */
    @Override
    public void onError(String code, String msg) {
        KLog.d("ChatClient onError "+msg);
        if(onChatClientListener!=null){
            onChatClientListener.onLoginRs(code,msg,userId);
        }
    }

    @Override
    public void onHistoryChatMsg(JSONArray msg) {
        if(onHistoryChatClientListener!=null){
            onHistoryChatClientListener.onHistoryChatMsg(msg);
        }
    }

    @Override
    public void onMsgDelRq(String userId) {
        if(onMsgDelRqListener!=null){
            onMsgDelRqListener.onMsgDelRq(userId);
        }
    }

    @Override
    public void onSuccess(String proxyUserId) {
        KLog.d("ChatClient onSuccess");
        // Set first, so a reconnect task still pending sees the client as connected and skips its
        // retry.
        isConnected=true;
        this.proxyUserId=proxyUserId;//服务器传过来的代理id
        if(isOpenHistorySelf){
            //存储用户id
            XYPreference.addChatId(classId+"_"+userId, proxyUserId);//存储本地

            userIdMap=XYPreference.getChatIds(classId+"_"+userId);
        }
        if(onChatClientListener!=null){
            // Code "200" signals success, and the third argument is the proxy id; onError passes
            // the system userId in that slot.
            onChatClientListener.onLoginRs("200","",proxyUserId);
        }

    }

    @Override
    public void onTransMessageRq(String fromUserId,String toUserId, int msgid, String message) {
        if(onTransMessageListener!=null){
            onTransMessageListener.onTransMessageRq(fromUserId,toUserId,msgid,message);
        }
    }

    @Override
    public void onTransMessageRs(String fromUserId,String toUserId, int msgid, String message) {
        if(onTransMessageListener!=null){
            onTransMessageListener.onTransMessageRs(fromUserId,toUserId,msgid,message);
        }
    }

    public void destory(){//销毁
        isConnected=false;
        // isDestory stays set until connect(userId,...) is called again, so meanwhile every
        // pending or later reconnect task does nothing.
        isDestory=true;
        if(chatProtoConnect!=null)
            chatProtoConnect.destory();
    }

    /**
     * 发送聊天消息
     * @param type 消息类型
     */
    public void sendMsg(int type,String content) {
        try{
            JSONObject msg=new JSONObject();
            msg.put("type",type);
            JSONObject info=new JSONObject();
            info.put("txt",content);
            msg.put("content",info);
            chatProtoConnect.sendChatMsg(msg.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendMsg(int type,String content,String headurl,String viptype){
        // Delegates with bgurl null, which the full overload sends as an empty string.
        sendMsg(type,content,headurl,viptype,null);
    }
    public void sendMsg(int type,String content,String headurl,String viptype,String bgurl){
        try{
            JSONObject msg=new JSONObject();
            msg.put("type",type);
            JSONObject info=new JSONObject();
            info.put("txt",content);
            msg.put("content",info);

            JSONObject exparam=new JSONObject();
            // Nulls become "" so each exparam key is always present.
            exparam.put("viptype",viptype==null?"":viptype);
            exparam.put("headurl",headurl==null?"":headurl);
            exparam.put("bgurl",bgurl==null?"":bgurl);

            msg.put("exparam",exparam);

            chatProtoConnect.sendChatMsg(msg.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same payload shape, but exparam carries extraData and headurl instead of viptype and bgurl.
     */
    public void sendMsgWithExtra(int type,String content,String headurl,String extraData){
        try{
            JSONObject msg=new JSONObject();
            msg.put("type",type);
            JSONObject info=new JSONObject();
            info.put("txt",content);
            msg.put("content",info);

            JSONObject exparam=new JSONObject();
            exparam.put("extraData",extraData==null?"":extraData);
            exparam.put("headurl",headurl==null?"":headurl);

            msg.put("exparam",exparam);

            chatProtoConnect.sendChatMsg(msg.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void sendTransMessageRs(String toUserId, String fromUserId, int msgid, String message){
        // Does nothing when no connection has been built yet.
        if(chatProtoConnect!=null){
            chatProtoConnect.sendTransMessageRs(toUserId,fromUserId,msgid,message);
        }
    }

    public void setOnChatBrodcastListener(OnChatBrodcastListener onChatBrodcastListener) {
        this.onChatBrodcastListener = onChatBrodcastListener;
    }

    public void setOnChatClientListener(OnChatClientListener onChatClientListener) {
        this.onChatClientListener = onChatClientListener;
    }

    public void setOnChatGifAnimationListener(OnChatGifAnimationListener onChatGifAnimationListener) {
        this.onChatGifAnimationListener = onChatGifAnimationListener;
    }

    public void setOnHistoryChatClientListener(OnHistoryChatClientListener onHistoryChatClientListener) {
        this.onHistoryChatClientListener = onHistoryChatClientListener;
    }

    public void setOnMsgDelRqListener(OnMsgDelRqListener onMsgDelRqListener) {
        this.onMsgDelRqListener = onMsgDelRqListener;
    }

    public void setOnTransMessageListener(OnTransMessageListener onTransMessageListener) {
        this.onTransMessageListener = onTransMessageListener;
    }

    /**
     * 连接聊天服务器
     */

    public void connect(){
        // Opens the connection built by startConnect; returns early once connected, and does
        // nothing before any connection exists.
        if(isConnected){
            return;
        }
        KLog.d("ChatClient start connect begin");
        if(chatProtoConnect!=null)
            this.chatProtoConnect.connect();
     }
}
