package com.tortavo.classcommonlib.chatmodule.chatshow;

import android.text.SpannableString;

/**
 * A system line of the chat (someone joined, a notice): shown with the system row layout.
 */
public class ChatSysBean extends ChatShowBean {
    private final String userId;

    public ChatSysBean(String text, int type, String userId) {
        this.userId = userId;
        setType(type);
        setMessage(text);
        setSs(new SpannableString(text));
    }

    public String getSysUserId() {
        return userId;
    }
}
