package com.tortavo.classcommonlib.chatmodule;

/**
 * A message typed or picked in the chat input: type 1 text, 10 an animated face.
 */
public interface OnSendMsgListener {
    void sendMessage(int type, String text);

    void sendError(int type);
}
