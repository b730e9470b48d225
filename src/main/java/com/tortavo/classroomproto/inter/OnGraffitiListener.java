/*
 * Graffiti start and stop callbacks, each carrying a state value.
 */
package com.tortavo.classroomproto.inter;

public interface OnGraffitiListener {
    public void graffitiBC(long state);

    public void graffitiStop(long state);
}
