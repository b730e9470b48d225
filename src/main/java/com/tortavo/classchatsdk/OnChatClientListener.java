package com.tortavo.classchatsdk;

/**
 * Chat messages and the login result of a ChatClient; onError reports a failed server line request.
 */
public interface OnChatClientListener {
    void onChatMsg(String userId, String userName, String content, String headUrl, String vipType, String bgUrl, String userIdType);

    void onLoginRs(String code, String msg, String userId);

    void onError(int code, String msg);
}
