package com.tortavo.xyandroidplayskd.data.bean;

/**
 * One chat message of a recorded class, at its offset (seconds into the class). A stop carries no
 * text: with a message id it deletes that message, without one it ends a run of messages.
 */
public class ChatBean {
    private String message;
    private long timestamp;
    private long offset;
    private String userId;
    private String userName;
    private int userType;
    private String msgId;
    private String uuid;
    private boolean stop;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    /** A stop that deletes one message (it names the message). */
    public boolean isDelete() {
        return stop && msgId != null && !msgId.isEmpty();
    }

    /** A stop that ends a run of messages (it names none). */
    public boolean isRealStop() {
        return stop && !isDelete();
    }

    /** Whether the offset falls in [fromSec, toSec). */
    public boolean isTsIn(long fromSec, long toSec) {
        return offset >= fromSec && offset < toSec;
    }
}
