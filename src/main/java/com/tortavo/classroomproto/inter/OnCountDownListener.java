/*
 * Delivers a countdown's time and its status.
 */
package com.tortavo.classroomproto.inter;

public interface OnCountDownListener {
    public void countDown(long time, int status);
}
