package com.tortavo.classchatproto;

/**
 * Login and answers of the chat connection that records chat messages.
 */
public interface OnRecordChatListener {
    void onSuccess();

    void onRecordChatRs(int code, String message);

    void onError(String code, String msg);

    void onClose();
}
