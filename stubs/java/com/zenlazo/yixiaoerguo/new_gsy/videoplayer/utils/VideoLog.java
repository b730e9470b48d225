// Stand-in for the video player library's log helper, written from the app's calls.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils;

import android.util.Log;

public class VideoLog {
    public static void printLog(String message) {
        Log.i("VideoPlayer", message);
    }
}
