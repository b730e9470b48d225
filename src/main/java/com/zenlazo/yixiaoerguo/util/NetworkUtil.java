package com.zenlazo.yixiaoerguo.util;

import android.content.Context;

import com.zenlazo.yixiaoerguo.utils.NetworkUtils;

/**
 * Same codes as utils.NetworkUtils: 0 none, 1 wifi, 2 mobile.
 */
public class NetworkUtil {

    public static int getNetworkState(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
