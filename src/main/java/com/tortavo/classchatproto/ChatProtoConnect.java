/*
 * Chat-protocol client over a Base64-wrapped secure WebSocket. The constructor builds a JWebSocket
 * with this object as its listener and registers one Command handler for each incoming command
 * name. Once connect() opens the socket, onOpen sends a UserInfo login, the socket's timer drives
 * an HB frame through onHeart, and each received frame goes through message(). message() picks the
 * handler by the frame's command field and hands it the message object. Handlers unpack fields and
 * call the main OnChatProtoMsgListener, or the optional animation and broadcast listeners when
 * they are set.
 */
package com.tortavo.classchatproto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ChatProtoConnect implements JWebSocket.OnJWebSocketListener {

    /**
     * name, param and dev are sent unchanged in the UserInfo login from onOpen; ip and port are
     * also kept after going into the socket URL.
     */
    private final String name;

    private final String param;

    private final String dev;

    private final String ip;

    private final int port;

    /**
     * Set in the constructor and cleared by destory(). The connection callbacks check it for null,
     * but the command handlers call it directly, so a frame handled after destory() ends in
     * message()'s catch.
     */
    private OnChatProtoMsgListener onChatProtoMsgListener;

    /**
     * Optional, set through its setter; AnimationDo frames are dropped while this is null, and
     * broadcast frames likewise while the broadcast listener below is null.
     */
    private OnChatAnimationDoListener onChatAnimationDoListener;

    private OnChatBrodcastListener onChatBrodcastListener;

    private JWebSocket jWebSocket = null;

    /**
     * Keyed by the exact, case-sensitive command string of incoming frames; filled once in the
     * constructor and only read afterwards.
     */
    private Map<String, Command> commandMap;

    public ChatProtoConnect(String ip, int port, String name, String param, String dev, OnChatProtoMsgListener onChatProtoMsgListener) {
        this.ip = ip;
        this.port = port;
        this.name = name;
        this.param = param;
        this.dev = dev;
        this.onChatProtoMsgListener = onChatProtoMsgListener;
        try {
            // ip and port go into the URL, with path /chat; a port of 0 (unset, as chat lines carry
            // it in ip) is left out. Frames stay encoded, and 5000 ms
            // replaces the builder's 3000 ms default. If building fails, the exception is passed
            // on to the caller, so connect(), close() and every send can rely on jWebSocket.
            jWebSocket = JWebSocketBuilder.newBuilder().withUrl("wss://" + ip + (port != 0 ? ":" + port : "") + "/chat").withTimeOut(5000).withListener(this).build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Keys must match the command names the server sends; a frame whose command has no entry
        // gets null from the map and fails in message().
        commandMap = new HashMap<>();
        commandMap.put("LoginRs", new LoginRsCommand());
        commandMap.put("Chat", new ChatMsgCommand());
        commandMap.put("HistoryMsg", new HistoryMsgCommand());
        commandMap.put("MsgDelRq", new MsgDelRq());
        commandMap.put("TransMessageRq", new TransMessageRq());
        commandMap.put("TransMessageRs", new TransMessageRs());
        commandMap.put("AnimationDo", new AnimationDo());
        commandMap.put("StudentBroadcastMsg", new StudentBroadcastMsg());
        commandMap.put("BroadcastMsgStop", new BroadcastMsgStop());
    }
    /**
     * JWebSocket.sendData Base64-wraps the text and sends it only while the socket is open, so
     * calls before onOpen or after a close are dropped without error.
     */
    private void sendData(String buffer) {
        jWebSocket.sendData(buffer);
    }

    /**
     * Starts the socket close and stops the heartbeat timer at once; the main listener's onClose
     * follows when the socket reports the close.
     */
    public void close() {
        jWebSocket.close();
    }

    /**
     * Non-blocking: the handshake runs on the client's thread, and the login is sent from onOpen
     * when it completes.
     */
    public void connect() {
        jWebSocket.connect();
    }

    /**
     * The payload is stored as a string, so an outgoing frame nests JSON text: sendChatMsg("hi")
     * sends {"command":"ChatMsg","message":"{\"msg\":\"hi\"}"} before Base64 wrapping. A null
     * message leaves the key out entirely, as the HB heartbeat does.
     */
    public JSONObject createCommand(String command, String message) {
        JSONObject commandBean = new JSONObject();
        commandBean.put("command", command);
        if (message != null) {
            commandBean.put("message", message);
        }
        return commandBean;
    }

    /**
     * Closes the socket if one was built, then drops the main listener so later connection
     * callbacks such as onClose skip it; the animation and broadcast listeners stay set.
     */
    public void destory() {
        if (jWebSocket != null) {
            jWebSocket.close();
        }
        onChatProtoMsgListener =null;
    }

    /**
     * Receives text already unwrapped by JWebSocket. Any exception, from unparsable text, an
     * unregistered command, a missing field or a handler, is caught and printed here, so the frame
     * is dropped and no caller sees it.
     */
    @Override
    public void message(String msg) {
        try {

            JSONObject commandBean =
                    JSON.parseObject(msg);
            String command = commandBean.getString("command");
            JSONObject msgObj = commandBean.getJSONObject("message");
            commandMap.get(command).execute(msgObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on each heartbeat tick from JWebSocket's timer, every 5000 ms once the socket is open;
     * the frame carries only the HB command.
     */
    @Override
    public void onHeart() {
        JSONObject commandBean = createCommand("HB", null);
        sendData(commandBean.toJSONString());
    }

    /**
     * Socket errors reach the main listener with the fixed code "exception" and the exception's
     * message text, which may be null.
     */
    @Override
    public void onError(Exception ex) {
        if (onChatProtoMsgListener != null) {
            onChatProtoMsgListener.onError("exception", ex.getMessage());
        }
    }

    /**
     * Login is the first frame after the handshake, and the server's answer comes back as LoginRs.
     * Fields left null are omitted from the JSON text by fastjson's default serialization.
     */
    @Override
    public void onOpen() {
        JSONObject loginInfo = new JSONObject();
        loginInfo.put("param", param);
        loginInfo.put("name", name);
        loginInfo.put("dev", dev);
        JSONObject commandBean = createCommand("UserInfo", loginInfo.toJSONString());
        sendData(commandBean.toJSONString());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (onChatProtoMsgListener != null) {
            onChatProtoMsgListener.onClose();
        }
    }

    public void sendChatMsg(String msg) {
        JSONObject msgBean = new JSONObject();
        msgBean.put("msg", msg);
        JSONObject commandBean = createCommand("ChatMsg", msgBean.toJSONString());
        sendData(commandBean.toJSONString());
    }

    /**
     * Both ids must be decimal long strings: Long.parseLong throws NumberFormatException
     * otherwise, null included, and it reaches the caller. "42" goes out as the JSON number 42,
     * while the incoming TransMessage handlers read ids back as strings.
     */
    public void sendTransMessageRs(String srcuserid,String dstuserid, int messagetype,String messagers) {
        JSONObject msgBean = new JSONObject();
        msgBean.put("srcuserid", Long.parseLong(srcuserid));
        msgBean.put("dstuserid", Long.parseLong(dstuserid));
        msgBean.put("messagetype", messagetype);
        msgBean.put("messagers", messagers);
        JSONObject commandBean = createCommand("TransMessageRs", msgBean.toJSONString());
        sendData(commandBean.toJSONString());
    }
    /**
     * Passes the historymsg array through unparsed; a missing key gives the listener null.
     */
    private class HistoryMsgCommand implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            try {
                JSONArray historymsg = obj.getJSONArray("historymsg");
                onChatProtoMsgListener.onHistoryChatMsg(historymsg);
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class TransMessageRs implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            try {
                String srcuserid = obj.getString("srcuserid");
                String dstuserid = obj.getString("dstuserid");
                // getInteger returns null for a missing key, and unboxing it throws
                // NullPointerException, which message() catches, so the frame is dropped.
                int messagetype = obj.getInteger("messagetype");
                String messagers = obj.getString("messagers");
                onChatProtoMsgListener.onTransMessageRs(srcuserid,dstuserid, messagetype, messagers);
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class TransMessageRq implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            try {
                String srcuserid = obj.getString("srcuserid");
                String dstuserid = obj.getString("dstuserid");
                int messagetype = obj.getInteger("messagetype");
                // Same fields as TransMessageRs except that the payload key is messagerq.
                String messagerq = obj.getString("messagerq");
                onChatProtoMsgListener.onTransMessageRq(srcuserid,dstuserid, messagetype, messagerq);
            } catch (Exception e) {
                throw e;
            }
        }
    }

    private class MsgDelRq implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            try {
                String msgid = obj.getString("msgid");
                onChatProtoMsgListener.onMsgDelRq(msgid);
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class ChatMsgCommand implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            try {
                String msg = obj.getString("msg");
                String type = obj.getString("type");
                String time = obj.getString("time");
                String dev = obj.getString("dev");
                String name = obj.getString("name");
                String userId = obj.getString("userid");
                // Only id has a fallback: when absent it becomes an empty string, while the other
                // fields are passed as null when missing.
                String id =  obj.containsKey("id") ? obj.getString("id") : "";
                onChatProtoMsgListener.onChatMsg(id,name, msg, type, time, dev, userId);
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class AnimationDo implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            try {
                String type = obj.getString("type");

                if(null != onChatAnimationDoListener) {
                    onChatAnimationDoListener.onChatAnimationDo(type);
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class StudentBroadcastMsg implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            String id = obj.getString("msgid");


            // msglist is handed over as a raw JSONArray together with its msgid; BroadcastMsgStop
            // passes a msgid the same way through onChatStop.
            JSONArray msgList = obj.getJSONArray("msglist");

            if(null != onChatBrodcastListener) {
                onChatBrodcastListener.onChatBrodcast(id,msgList);
            }
        }
    }
    private class BroadcastMsgStop implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            String id = obj.getString("msgid");

            if(null != onChatBrodcastListener) {
                onChatBrodcastListener.onChatStop(id);
            }
        }
    }
    private class LoginRsCommand implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            try {
                String code = obj.getString("code");
                String desc = obj.getString("desc");
                String userId = obj.getString("userid");
                // code is read as text, so both 200 and "200" in the frame count as success; any
                // other value, a missing code included, goes to onError with desc.
                if ("200".equals(code)) {
                    onChatProtoMsgListener.onSuccess(userId);
                } else {
                    onChatProtoMsgListener.onError(code, desc);
                }

            } catch (Exception e) {
                //解析失败
                throw e;
            }
        }
    }

    /**
     * Can be set before or after connect(); each handler reads the field when its frame arrives,
     * so frames handled before it is set are dropped.
     */
    public void setOnChatAnimationDoListener(OnChatAnimationDoListener onChatAnimationDoListener) {
        this.onChatAnimationDoListener = onChatAnimationDoListener;
    }

    public void setOnChatBrodcastListener(OnChatBrodcastListener onChatBrodcastListener) {
        this.onChatBrodcastListener = onChatBrodcastListener;
    }
}
