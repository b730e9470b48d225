package com.tortavo.classchatsdk;

import com.alibaba.fastjson.JSONArray;

/**获取聊天历史记录
 */
public interface OnHistoryChatClientListener {
    /**历史聊天消息
     */
    void onHistoryChatMsg(JSONArray msg);
}
