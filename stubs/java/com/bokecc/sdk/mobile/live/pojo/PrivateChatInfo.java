// Stand-in for the CC live-class SDK's PrivateChatInfo, written from the app's calls: one private chat
// line to the viewer (who sent it and its text), as the live stand-in hands it to the room's listener.
package com.bokecc.sdk.mobile.live.pojo;

public class PrivateChatInfo {
    private final String fromUserName;
    private final String msg;

    public PrivateChatInfo(String fromUserName, String msg) {
        this.fromUserName = fromUserName;
        this.msg = msg;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getMsg() {
        return msg;
    }
}
