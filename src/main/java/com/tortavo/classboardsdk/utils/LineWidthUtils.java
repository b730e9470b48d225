package com.tortavo.classboardsdk.utils;

/**
 * Line widths, in page image pixels, of the tool bar's thickness levels (0 thinnest to 3).
 */
public class LineWidthUtils {
    private static final int[] PEN = {3, 6, 10, 16};
    private static final int[] BRUSH = {12, 20, 30, 44};

    public static int convertWidthByIndex(int index) {
        return PEN[Math.max(0, Math.min(PEN.length - 1, index))];
    }

    public static int convertBrushWidthByIndex(int index) {
        return BRUSH[Math.max(0, Math.min(BRUSH.length - 1, index))];
    }
}
