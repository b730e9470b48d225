/*
 * Receives a current position, as a long, each time one is reported.
 */
package com.tortavo.xymain;

public interface OnCurrentPositionListener {
    void onCurrentPositionUpdate(long currentPosition);
}
