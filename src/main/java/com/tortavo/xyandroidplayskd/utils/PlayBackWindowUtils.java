/*
 * Answers whether the screen is in landscape, through one shared instance that holds no state.
 */
package com.tortavo.xyandroidplayskd.utils;

import android.content.Context;
import android.content.res.Configuration;

public class PlayBackWindowUtils {
    private static final PlayBackWindowUtils INSTANCE = new PlayBackWindowUtils();

    public static PlayBackWindowUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLandscape(Context context) {
        // Square or undefined orientations count as not landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
