/*
 * Turns accelerometer readings into a rotation of 0, 90 or 270 degrees and calls the callback only
 * when that value changes. lastRotation starts at 0, so the first call comes only once a reading
 * yields 90 or 270.
 */
package com.zenlazo.yixiaoerguo.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 方向感应监听
 */
public class OrientationListener implements SensorEventListener {

    private int lastRotation = 0;
    private OrientationCallback callback;

    public OrientationListener(OrientationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
            return;
        }

        float[] values = event.values;
        float x = values[0];
        float y = values[1];

        // an axis counts as pointing down once it carries at least 4.5 m/s²
        int curRotation = 0;
        // For example, x 9.6 with y 1 gives 90, and x -9.6 gives 270. Any reading that fits no
        // branch, such as x 5 with y 5, or y -9.8, also yields 0.
        if (x < 4.5 && x >= -4.5 && y >= 4.5) {
            // upright portrait keeps 0
        } else if (x >= 4.5 && y < 4.5 && y >= -4.5) {
            curRotation = 90;
        } else if (x <= -4.5 && y < 4.5 && y >= -4.5) {
            curRotation = 270;
        }

        if (lastRotation != curRotation) {
            if (callback != null)
                callback.onOrientationChanged(curRotation);
            lastRotation = curRotation;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    public interface OrientationCallback {
        void onOrientationChanged(int degree);
    }
}
