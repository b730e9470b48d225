package com.tortavo.classchatsdk;

import clock.proto.message.ClockApi;

/**获取聊天历史记录
 */
public interface OnHistoryChatClientListener {
    /**历史聊天消息
     */
    void onHistoryChatMsg(ClockApi msg);
}
