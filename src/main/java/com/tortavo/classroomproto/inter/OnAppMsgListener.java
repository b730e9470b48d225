/*
 * Passes an app message as a numeric type and string content.
 */
package com.tortavo.classroomproto.inter;

public interface OnAppMsgListener {
    public void appMsg(int msgType, String content);
}
