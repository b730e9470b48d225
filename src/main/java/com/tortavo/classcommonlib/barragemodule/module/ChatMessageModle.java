/*
 * A serializable chat message that carries a sender name, message text and an integer type. The
 * two-argument constructor leaves type at 0. The setters let an instance be filled field by field
 * after the no-argument constructor.
 */
package com.tortavo.classcommonlib.barragemodule.module;

import java.io.Serializable;

/**
 * 新的弹幕 数据模型
 */
public class ChatMessageModle implements Serializable {

    private String name;
    private String msgStr;
    private int type;

    public ChatMessageModle() {
    }

    public String getMsgStr() {
        return msgStr;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setMsgStr(String msgStr) {
        this.msgStr = msgStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChatMessageModle(String userName, String msgStr) {
        this.name = userName;
        this.msgStr = msgStr;
    }

    public ChatMessageModle(String userName, String msgStr, int userType) {
        this.name = userName;
        this.msgStr = msgStr;
        this.type = userType;
    }
}
