// Stand-in for the CC live-class SDK's HTTP settings, written from the app's calls: how much it logs
// and the user agent it sends.
package com.bokecc.sdk.mobile.live.util;

import android.os.Build;

public class HttpUtil {
    public enum HttpLogLevel {
        NONE, GENERAL, DETAIL
    }

    public static HttpLogLevel LOG_LEVEL = HttpLogLevel.GENERAL;

    public static String getUserAgent() {
        return "CCSDK/Android " + Build.VERSION.RELEASE;
    }
}
