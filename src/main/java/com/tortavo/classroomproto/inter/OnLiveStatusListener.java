/*
 * Delivers the live status as an int.
 */
package com.tortavo.classroomproto.inter;

public interface OnLiveStatusListener {
    public void onLiveStatus(int status);
}
