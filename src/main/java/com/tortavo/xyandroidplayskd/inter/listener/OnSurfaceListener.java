package com.tortavo.xyandroidplayskd.inter.listener;

import android.graphics.SurfaceTexture;

/** What happens to the surface a video view draws on. */
public interface OnSurfaceListener {
    void onSurfaceAvailable(SurfaceTexture surfaceTexture);

    void onSurfaceSizeChanged(SurfaceTexture surfaceTexture, int width, int height);

    /** True lets the view release the texture. */
    boolean onSurfaceDestroyed(SurfaceTexture surfaceTexture);

    void onSurfaceUpdated(SurfaceTexture surfaceTexture);
}
