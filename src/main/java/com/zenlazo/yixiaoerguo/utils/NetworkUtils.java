/*
 * Reads the active connection from ConnectivityManager and reduces it to one of the three codes
 * below.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network: 0 none, 1 wifi (or any other non-mobile link), 2 mobile data.
 */
public class NetworkUtils {

    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a device with no active network both end up as NONE.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // isConnected also turns a network that is present but still connecting into NONE.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? MOBILE : WIFI;
    }
}
