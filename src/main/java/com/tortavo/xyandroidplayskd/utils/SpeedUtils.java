package com.tortavo.xyandroidplayskd.utils;

import java.util.List;

public class SpeedUtils {

    /** The position of speed among the offered speeds, or -1 when it is a custom speed. */
    public static int getIndexBySpeed(List<Float> speeds, float speed) {
        for (int i = 0; i < speeds.size(); i++) {
            if (Math.abs(speeds.get(i) - speed) < 0.001f) {
                return i;
            }
        }
        return -1;
    }
}
