/*
 * Single callback carrying a hand up operation as an int.
 */
package com.tortavo.classroomproto.inter;

public interface OnBigClassHandUpListener {
    public void handUpOp(int handUp);
}
