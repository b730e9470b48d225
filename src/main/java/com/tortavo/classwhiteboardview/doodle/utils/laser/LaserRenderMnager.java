/*
 * Schedules laser-pen points on a Handler and forwards each one to a single manager-level callback
 * when it runs. Each point is delayed by its index times 10 ms. Every posted runnable stays in the
 * list until a clean removes all pending ones from the handler and empties the list. opLaser is
 * the only public entry and is synchronized.
 */
package com.tortavo.classwhiteboardview.doodle.utils.laser;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class LaserRenderMnager {

    public static int LASER_TYPE_ADD = 1;
    public static int LASER_TYPE_CLEAN = 2;

    private Handler handler;
    public List<LaserPenRefreshThread> laserPenRefreshThreadList = new ArrayList<>();

    public LaserRenderMnager(Handler handler) {
        this.handler = handler;
    }

    private void add(int index, double x, double y, int nLasType) {
        LaserPenRefreshThread laserPenRefreshThread = new LaserPenRefreshThread(index, x, y, nLasType);
        laserPenRefreshThread.setOnLaserCallback(new OnLaserCallback() {
            @Override
            public void onCallback(int index, double x, double y, int nLasType) {
                if (onLaserCallback != null) {
                    onLaserCallback.onCallback(index, x, y, nLasType);
                }
            }
        });
        laserPenRefreshThreadList.add(laserPenRefreshThread);
        // Index 3 runs 30 ms after posting, and index 0 runs on the next pass of the handler's
        // queue.
        handler.postDelayed(laserPenRefreshThread, index * 10);

    }

    private void clean() {
        for (int i = 0; i < laserPenRefreshThreadList.size(); i++) {
            handler.removeCallbacks(laserPenRefreshThreadList.get(i));
        }
        laserPenRefreshThreadList.clear();
    }


    public synchronized void opLaser(int type, int index, double x, double y, int nLasType) {
        if (type == LaserRenderMnager.LASER_TYPE_ADD) {
            add(index, x, y, nLasType);
        } else {
            clean();
        }
    }


    private OnLaserCallback onLaserCallback;

    public void setOnLaserCallback(OnLaserCallback onLaserCallback) {
        this.onLaserCallback = onLaserCallback;
    }

}
