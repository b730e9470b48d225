/*
 * Holds one laser-pen point (its index, x, y and type) as a Runnable; when run, it hands these
 * values to its callback if one is set, and otherwise does nothing.
 */
package com.tortavo.classwhiteboardview.doodle.utils.laser;

public class LaserPenRefreshThread implements Runnable {

    double y = 0;
    double x;
    int index = 0;
    int nLasType = 0;

    public LaserPenRefreshThread(int index, double x, double y, int nLasType) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.nLasType = nLasType;
    }

    private OnLaserCallback onLaserCallback;

    @Override
    public void run() {

        if (onLaserCallback != null) {
            onLaserCallback.onCallback(index, x, y, nLasType);
        }


    }

    public void setOnLaserCallback(OnLaserCallback onLaserCallback) {
        this.onLaserCallback = onLaserCallback;
    }

}
