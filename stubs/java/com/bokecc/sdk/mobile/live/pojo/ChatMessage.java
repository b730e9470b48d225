// Stand-in for the CC live-class SDK's ChatMessage, written from the app's calls: one public chat
// line of a live room (who sent it and its text), as the live stand-in hands it to the room's listener.
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {
    private final String userName;
    private final String message;

    public ChatMessage(String userName, String message) {
        this.userName = userName;
        this.message = message;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }
}
