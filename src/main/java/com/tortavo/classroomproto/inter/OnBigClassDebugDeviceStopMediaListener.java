/*
 * Reports stopping media for one user, given by a long id.
 */
package com.tortavo.classroomproto.inter;

public interface OnBigClassDebugDeviceStopMediaListener {
    public void onStopMedia(long userId);
}
