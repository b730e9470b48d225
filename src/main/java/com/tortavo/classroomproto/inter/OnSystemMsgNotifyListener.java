/*
 * Delivers a system message as a numeric type and content.
 */
package com.tortavo.classroomproto.inter;

public interface OnSystemMsgNotifyListener {
    public void onSystenMsg(int msgType, String content);
}
