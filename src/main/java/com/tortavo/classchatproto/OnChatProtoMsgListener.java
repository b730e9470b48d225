/*
 * Main callbacks of ChatProtoConnect: the login result, live, history and deleted chat messages,
 * transferred requests and responses, errors and close.
 */
package com.tortavo.classchatproto;

import com.alibaba.fastjson.JSONArray;

public interface OnChatProtoMsgListener {

    void onSuccess(String userId);

    void onChatMsg(String id,String name, String msg, String type, String time, String dev, String userId);

    void onHistoryChatMsg(JSONArray historymsg);

    void onMsgDelRq(String msgid);


    void onTransMessageRs(String srcuserid,String dstuserid, int messagetype,String messagers);
    void onTransMessageRq(String srcuserid,String dstuserid, int messagetype,String messagerq);
    /**
     * Also receives socket errors, with code "exception".
     */
    void onError(String code, String msg);


    void onClose();

}
