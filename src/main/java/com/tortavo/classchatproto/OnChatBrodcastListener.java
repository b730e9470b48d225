/*
 * Receives broadcast message lists and their stop signals, each identified by msgid.
 */
package com.tortavo.classchatproto;

import com.alibaba.fastjson.JSONArray;

public interface OnChatBrodcastListener {

    void onChatBrodcast(String id,JSONArray msgList);

    void onChatStop(String id);


}
