package com.tortavo.classwhiteboardview.doodle.utils;

/**
 * Colours between the board's data (an RGB number with a separate opacity, or "#RRGGBB" in text)
 * and Android's ARGB ints.
 */
public class ConvertUtils {
    /** alpha from 0 to 1 over an RGB colour: (0.5, 0xFF0000) gives 0x7FFF0000. */
    public static int toAndroidColorInt(float alpha, int color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return (a << 24) | (color & 0xFFFFFF);
    }

    /** The RGB part of an Android colour as "#RRGGBB". */
    public static String getStrColor(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
