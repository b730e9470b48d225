// Stand-in for the video player library's surface callbacks, written from the app's calls.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.listener;

import android.view.Surface;

public interface SurfaceListener {
    void onSurfaceAvailable(Surface surface);

    void onSurfaceUpdated(Surface surface);
}
