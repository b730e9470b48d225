// Stand-in for the CC live-class SDK's replay chat message, written from the app's calls: the SDK
// hands it to the app's replay listeners, and as no CC server is reached none is made here.
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayChatMsg {
    private String userId;
    private String userName;
    private String userRole;
    private String content;
    private int time;
    private String avatar;
    private String userCustomMark;
    private String status;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getContent() {
        return content;
    }

    public int getTime() {
        return time;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserCustomMark() {
        return userCustomMark;
    }

    /** "0" when the message is shown to everyone. */
    public String getStatus() {
        return status;
    }
}
