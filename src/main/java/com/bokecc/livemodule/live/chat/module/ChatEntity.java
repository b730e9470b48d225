/*
 * Holds one chat message as plain fields with getters and setters; nothing in it is checked or
 * changed on the way in or out. The live chat fills in only the sender's name and the text of what
 * the viewer sends. The replay chat also copies the user's id, role, avatar and mark, and a time,
 * from the SDK's replay message. The adapter shows only the name and the message.
 */
package com.bokecc.livemodule.live.chat.module;

/** One chat message of a CC room: who wrote it, what, and when (seconds into a replay). */
public class ChatEntity {
    private String userId;
    /**
     * Shown as the first line of a chat row.
     */
    private String userName;
    private String userRole;
    private String userAvatar;
    private String userCustomMark;
    /**
     * The text shown in the row and passed to the content click listener when the row is tapped.
     */
    private String msg;
    /**
     * Kept as a string; the replay chat fills it with String.valueOf of the SDK message's time.
     */
    private String time;
    private boolean isPrivate;
    private boolean isPublisher;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserCustomMark() {
        return userCustomMark;
    }

    public void setUserCustomMark(String userCustomMark) {
        this.userCustomMark = userCustomMark;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        // No format is checked here, and the shown code never reads this value back.
        this.time = time;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isPublisher() {
        return isPublisher;
    }

    public void setPublisher(boolean isPublisher) {
        this.isPublisher = isPublisher;
    }
}
