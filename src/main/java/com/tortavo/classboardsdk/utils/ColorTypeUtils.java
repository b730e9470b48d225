package com.tortavo.classboardsdk.utils;

import android.graphics.Color;

/**
 * The colour of a palette type code (1 to 8), the same palette as the colour menu's.
 */
public class ColorTypeUtils {
    private static final String[] PALETTE = {"#000000", "#FFFFFF", "#FF9B9E", "#FD2C0A", "#FFD400", "#98CD47", "#0097F0", "#8B6DC2"};

    /** Any other value is taken to be a colour already and returned unchanged. */
    public static int typeToColor(int type) {
        if (type >= 1 && type <= PALETTE.length) {
            return Color.parseColor(PALETTE[type - 1]);
        }
        return type;
    }
}
