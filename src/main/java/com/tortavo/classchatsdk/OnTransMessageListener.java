package com.tortavo.classchatsdk;

/**
 * Messages passed between two users through the chat server.
 */
public interface OnTransMessageListener {
    void onTransMessageRq(String fromUserId, String toUserId, int msgType, String message);

    void onTransMessageRs(String fromUserId, String toUserId, int msgType, String message);
}
