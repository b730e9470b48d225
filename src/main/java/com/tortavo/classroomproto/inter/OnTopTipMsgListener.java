/*
 * A top tip arrives with id, content and show time, or is deleted by id.
 */
package com.tortavo.classroomproto.inter;

public interface OnTopTipMsgListener {
    public void TopTipMsgBC(long msgId, String content, String showTime);

    public void TopTipMsgDel(long msgId);
}
