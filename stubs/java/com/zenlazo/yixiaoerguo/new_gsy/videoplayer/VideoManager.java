// Stand-in for the video player library's shared play manager, written from the app's calls (see
// BaseVideoManager): one instance, released with every player view it served. It plays through the
// ijk engine on the video's address (the library's default), which tells the view it serves when the
// video plays, ends or fails.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VideoManager extends BaseVideoManager {
    private static VideoManager instance;

    private VideoManager() {
        init();
    }

    public static synchronized VideoManager instance() {
        if (instance == null) instance = new VideoManager();
        return instance;
    }

    /** Tells the player views the play ended and lets them go. */
    public static void releaseAllVideos() {
        if (instance().listener() != null) instance().listener().onCompletion();
        instance().setListener(null);
        instance().releaseMediaPlayer();
    }

    public static boolean isNetworkWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
