package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;

/**
 * Same codes as NetworkUtils: 0 none, 1 wifi, 2 mobile.
 */
public class NetworkUtil {

    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
