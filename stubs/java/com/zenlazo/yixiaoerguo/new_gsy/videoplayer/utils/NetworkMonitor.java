// Stand-in for the video player library's network watcher, written from the app's calls: it reports
// the current connection as "WIFI", "MOBILE" or "NONE".
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor {
    public interface NetworkListener {
        void onNetworkChanged(String networkType);
    }

    private final Context context;
    private final NetworkListener listener;

    public NetworkMonitor(Context context, NetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "NONE";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /** Tells the listener the connection as it is now. */
    public void notifyChanged() {
        listener.onNetworkChanged(getNetworkType());
    }
}
