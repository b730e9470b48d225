// Stand-in for the CC live-class SDK's replay chat message, written from the app's calls: the replay
// SDK hands a replay's chat to the app's replay listener, in time order, each line shown to everyone.
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayChatMsg implements Comparable<ReplayChatMsg> {
    private String userId;
    private String userName;
    private String userRole;
    private String content;
    private int time;
    private String avatar;
    private String userCustomMark;
    private String status;

    /** A line of a replay's chat, said at its second of the replay. */
    public ReplayChatMsg(String userName, String content, int time) {
        this.userName = userName;
        this.content = content;
        this.time = time;
        this.status = "0";
    }

    /** By time, then by sender and content, as the replay's set holds its lines. */
    @Override
    public int compareTo(ReplayChatMsg other) {
        int order = Integer.compare(time, other.time);
        if (order == 0) order = String.valueOf(userName).compareTo(String.valueOf(other.userName));
        return order != 0 ? order : String.valueOf(content).compareTo(String.valueOf(other.content));
    }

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
