package com.tortavo.classchatproto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RecordChatProtoConnect implements JWebSocket.OnJWebSocketListener {

    private final String name;

    private final String param;

    private final String dev;

    private final String ip;

    private final int port;

    /**
     * Set in the constructor and cleared by destory(); only the connection callbacks check it for
     * null.
     */
    private OnRecordChatListener onChatProtoMsgListener;

    private JWebSocket jWebSocket = null;

    private Map<String, Command> commandMap;

    public RecordChatProtoConnect(String ip, int port, String name, String param, String dev, OnRecordChatListener onChatProtoMsgListener) {
        this.ip = ip;
        this.port = port;
        this.name = name;
        this.param = param;
        this.dev = dev;
        this.onChatProtoMsgListener = onChatProtoMsgListener;
        try {
            // No port or path is added, so ip must carry any port or path the server needs;
            // withIsEncry(false) sends and receives JSON text as is.
            jWebSocket = JWebSocketBuilder.newBuilder().withUrl("wss://" + ip ).withIsEncry(false).withTimeOut(5000).withListener(this).build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        commandMap = new HashMap<>();
        commandMap.put("LoginRs", new LoginRsCommand());
        commandMap.put("RecordChatRs", new RecordChatRsCommand());
    }
    private void sendData(String buffer) {
        jWebSocket.sendData(buffer);
    }

    public void close() {
        jWebSocket.close();
    }

    public void connect() {
        jWebSocket.connect();
    }

    public JSONObject createCommand(String command, String message) {
        JSONObject commandBean = new JSONObject();
        commandBean.put("command", command);
        if (message != null) {
            commandBean.put("message", message);
        }
        return commandBean;
    }

    /**
     * Closes the socket, then drops the listener so later connection callbacks skip it.
     */
    public void destory() {
        if (jWebSocket != null) {
            jWebSocket.close();
        }
        onChatProtoMsgListener =null;
    }

    /**
     * Same dispatch as in ChatProtoConnect: any parse, lookup or handler exception is printed and
     * the frame is dropped.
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
     * Called on each 5000 ms timer tick once the socket is open; sends an HB frame with no message
     * key.
     */
    @Override
    public void onHeart() {
        JSONObject commandBean = createCommand("HB", null);
        sendData(commandBean.toJSONString());
    }

    @Override
    public void onError(Exception ex) {
        if (onChatProtoMsgListener != null) {
            onChatProtoMsgListener.onError("exception", ex.getMessage());
        }
    }

    @Override
    public void onOpen() {
        JSONObject loginInfo = new JSONObject();
        loginInfo.put("param", param);
        loginInfo.put("name", name);
        loginInfo.put("dev", dev);
        // Uses the command name Login rather than UserInfo; the answer is handled as LoginRs.
        JSONObject commandBean = createCommand("Login", loginInfo.toJSONString());
        sendData(commandBean.toJSONString());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (onChatProtoMsgListener != null) {
            onChatProtoMsgListener.onClose();
        }
    }


    private class RecordChatRsCommand implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            try {
                String message = obj.getString("message");
                // A missing or non-numeric code throws here, so the listener is not called and
                // message() prints the exception.
                int code = obj.getInteger("code");
                onChatProtoMsgListener.onRecordChatRs(code,message);
            } catch (Exception e) {
                throw e;
            }
        }
    }
    private class LoginRsCommand implements Command {

        @Override
        public void execute(JSONObject obj) throws Exception {
            try {
                String code = obj.getString("code");
                String desc = obj.getString("desc");;
                // code is compared as text, so 200 and "200" both count as success; onSuccess
                // takes no user id.
                if ("200".equals(code)) {
                    onChatProtoMsgListener.onSuccess();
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
     * Sends the login param as the token; like every send here, nothing goes out while the socket
     * is not open.
     */
    public void startRecord() {
        JSONObject msgBean = new JSONObject();
        msgBean.put("token", param);
        msgBean.put("action", "start");
        JSONObject commandBean = createCommand("RecordChat", msgBean.toJSONString());
        sendData(commandBean.toJSONString());
    }
    /**
     * Same frame as startRecord, with the action stop.
     */
    public void stopRecord() {
        JSONObject msgBean = new JSONObject();
        msgBean.put("token", param);
        msgBean.put("action", "stop");
        JSONObject commandBean = createCommand("RecordChat", msgBean.toJSONString());
        sendData(commandBean.toJSONString());
    }
}
