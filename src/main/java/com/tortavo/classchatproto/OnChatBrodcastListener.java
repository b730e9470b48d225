package com.tortavo.classchatproto;

import f.a.a.b;

/**
 * Optional listener for StudentBroadcastMsg and BroadcastMsgStop frames. Both calls receive the
 * frame's msgid.
 */
public interface OnChatBrodcastListener {

    void onChatBrodcast(String id,b msgList);

    void onChatStop(String id);


}
