/*
 * One callback taking an int index, x and y doubles, and lasType.
 */
package com.tortavo.classwhiteboardview.doodle.utils.laser;

public interface OnLaserCallback {
    void onCallback(int index, double x, double y, int lasType);
}
