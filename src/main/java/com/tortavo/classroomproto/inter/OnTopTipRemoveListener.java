/*
 * Reports the removal of a top tip by its message id.
 */
package com.tortavo.classroomproto.inter;

public interface OnTopTipRemoveListener {
    public void onTopTipRemove(long msgId);
}
