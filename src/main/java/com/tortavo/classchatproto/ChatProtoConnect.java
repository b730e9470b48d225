package com.tortavo.classchatproto;

import f.a.a.a;
import f.a.a.b;
import f.a.a.e_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat session over one JWebSocket. It sends UserInfo on open and a heartbeat every 5 s, and it
 * dispatches incoming frames by their "command" field.
 */
public class ChatProtoConnect implements JWebSocket.OnJWebSocketListener {

    private final String name;

    private final String param;

    private final String dev;

    private final String ip;

    private final int port;

    private OnChatProtoMsgListener onChatProtoMsgListener;

    private OnChatAnimationDoListener onChatAnimationDoListener;

    private OnChatBrodcastListener onChatBrodcastListener;

    private JWebSocket jWebSocket = null;

    private Map<String, Command> commandMap;

    public ChatProtoConnect(String ip, int port, String name, String param, String dev, OnChatProtoMsgListener onChatProtoMsgListener) {
        this.ip = ip;
        this.port = port;
        this.name = name;
        this.param = param;
        this.dev = dev;
        this.onChatProtoMsgListener = onChatProtoMsgListener;
        try {
            // Only ip goes into the URL, with path /chat. Frames stay encoded, and 5000 ms
            // replaces the builder's 3000 ms default. If building fails, the exception is dropped
            // and jWebSocket stays null; destory() allows that, but connect(), close() and every
            // send assume it is set.
            jWebSocket = JWebSocketBuilder.newBuilder().withUrl("wss://" + ip + "/chat").withTimeOut(5000).withListener(this).build();
        } catch (Exception e) {
        }
        // Keys must equal the "command" value of incoming frames. A command with no entry here
        // fails only for that frame.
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
     * Best effort only: JWebSocket drops the data unless the socket is open.
     */
    private void sendData(String buffer) {
        jWebSocket.sendData(buffer);
    }

    public void close() {
        jWebSocket.close();
    }

    public void connect() {
        jWebSocket.connect();
    }

    /**
     * A null message leaves the "message" key out entirely, as heartbeats do.
     */
    public e_2 createCommand(String command, String message) {
        e_2 commandBean = new e_2();
        commandBean.put("command", command);
        if (message != null) {
            commandBean.put("message", message);
        }
        return commandBean;
    }

    /**
     * Clearing the listener turns later onError and onClose callbacks into no-ops. Command
     * handlers that call it without a check then throw, and message() prints that.
     */
    public void destory() {
        if (jWebSocket != null) {
            jWebSocket.close();
        }
        onChatProtoMsgListener =null;
    }

    @Override
    public void message(String msg) {
        try {

            e_2 commandBean =
                    a.K(msg);
            String command = commandBean.y1("command");
            e_2 msgObj = commandBean.p1("message");
            // An unknown command makes get return null, and that lands in the catch below along
            // with any parse or handler failure. A bad frame is only printed, and later frames are
            // still handled.
            commandMap.get(command).execute(msgObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHeart() {
        // Called by the JWebSocket timer every 5 s after open. It carries no message field.
        e_2 commandBean = createCommand("HB", null);
        sendData(commandBean.a());
    }

    @Override
    public void onError(Exception ex) {
        if (onChatProtoMsgListener != null) {
            onChatProtoMsgListener.onError("exception", ex.getMessage());
        }
    }

    @Override
    public void onOpen() {
        e_2 loginInfo = new e_2();
        loginInfo.put("param", param);
        loginInfo.put("name", name);
        loginInfo.put("dev", dev);
        // Runs on every open, so a reconnect logs in again with the same param, name and dev.
        e_2 commandBean = createCommand("UserInfo", loginInfo.a());
        sendData(commandBean.a());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (onChatProtoMsgListener != null) {
            onChatProtoMsgListener.onClose();
        }
    }

    public void sendChatMsg(String msg) {
        e_2 msgBean = new e_2();
        msgBean.put("msg", msg);
        e_2 commandBean = createCommand("ChatMsg", msgBean.a());
        sendData(commandBean.a());
    }

    public void sendTransMessageRs(String srcuserid,String dstuserid, int messagetype,String messagers) {
        e_2 msgBean = new e_2();
        // Both ids must parse as decimal longs. A null or non-numeric id throws
        // NumberFormatException before anything is sent. Incoming TransMessageRs frames read these
        // ids back as strings.
        msgBean.put("srcuserid", Long.parseLong(srcuserid));
        msgBean.put("dstuserid", Long.parseLong(dstuserid));
        msgBean.put("messagetype", messagetype);
        msgBean.put("messagers", messagers);
        e_2 commandBean = createCommand("TransMessageRs", msgBean.a());
        sendData(commandBean.a());
    }
    private class HistoryMsgCommand implements Command {

        @Override
        public void execute(e_2 obj) throws Exception {
            try {
                b historymsg = obj.o1("historymsg");
                onChatProtoMsgListener.onHistoryChatMsg(historymsg);
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class TransMessageRs implements Command {

        @Override
        public void execute(e_2 obj) throws Exception {
            try {
                String srcuserid = obj.y1("srcuserid");
                String dstuserid = obj.y1("dstuserid");
                int messagetype = obj.n1("messagetype");
                String messagers = obj.y1("messagers");
                onChatProtoMsgListener.onTransMessageRs(srcuserid,dstuserid, messagetype, messagers);
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class TransMessageRq implements Command {

        @Override
        public void execute(e_2 obj) throws Exception {
            try {
                String srcuserid = obj.y1("srcuserid");
                String dstuserid = obj.y1("dstuserid");
                int messagetype = obj.n1("messagetype");
                String messagerq = obj.y1("messagerq");
                onChatProtoMsgListener.onTransMessageRq(srcuserid,dstuserid, messagetype, messagerq);
            } catch (Exception e) {
                throw e;
            }
        }
    }

    private class MsgDelRq implements Command {

        @Override
        public void execute(e_2 obj) throws Exception {
            try {
                String msgid = obj.y1("msgid");
                onChatProtoMsgListener.onMsgDelRq(msgid);
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class ChatMsgCommand implements Command {

        @Override
        public void execute(e_2 obj) throws Exception {
            try {
                String msg = obj.y1("msg");
                String type = obj.y1("type");
                String time = obj.y1("time");
                String dev = obj.y1("dev");
                String name = obj.y1("name");
                String userId = obj.y1("userid");
                // id is optional in Chat frames and becomes "" when absent. The other fields are
                // read without such a check.
                String id =  obj.containsKey("id") ? obj.y1("id") : "";
                onChatProtoMsgListener.onChatMsg(id,name, msg, type, time, dev, userId);
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class AnimationDo implements Command {

        @Override
        public void execute(e_2 obj) throws Exception {
            try {
                String type = obj.y1("type");

                // Animation and broadcast listeners may be unset and are checked for null.
                // onChatProtoMsgListener is called directly.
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
        public void execute(e_2 obj) throws Exception {
            String id = obj.y1("msgid");


            b msgList = obj.o1("msglist");

            if(null != onChatBrodcastListener) {
                onChatBrodcastListener.onChatBrodcast(id,msgList);
            }
        }
    }
    private class BroadcastMsgStop implements Command {

        @Override
        public void execute(e_2 obj) throws Exception {
            String id = obj.y1("msgid");

            if(null != onChatBrodcastListener) {
                onChatBrodcastListener.onChatStop(id);
            }
        }
    }
    private class LoginRsCommand implements Command {

        @Override
        public void execute(e_2 obj) throws Exception {
            try {
                String code = obj.y1("code");
                String desc = obj.y1("desc");
                String userId = obj.y1("userid");
                // code is compared as the string "200". Any other code goes to onError together
                // with desc.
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
     * Can be set at any time. Frames that arrive while it is unset are dropped without notice.
     */
    public void setOnChatAnimationDoListener(OnChatAnimationDoListener onChatAnimationDoListener) {
        this.onChatAnimationDoListener = onChatAnimationDoListener;
    }

    public void setOnChatBrodcastListener(OnChatBrodcastListener onChatBrodcastListener) {
        this.onChatBrodcastListener = onChatBrodcastListener;
    }
}
