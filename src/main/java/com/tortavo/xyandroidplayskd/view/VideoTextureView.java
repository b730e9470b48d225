/*
 * Shows video on a TextureView sized to the video's aspect ratio, and passes its surface lifecycle
 * on to an OnSurfaceListener. The view registers itself as its own SurfaceTextureListener when
 * built, and forwards each surface callback once a listener is set. adaptVideoSize stores the
 * video size and asks for a new layout only when that size changed; onMeasure then shrinks one
 * side to keep the ratio.
 */
package com.tortavo.xyandroidplayskd.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tortavo.xyandroidplayskd.inter.listener.OnSurfaceListener;

/**
 * The surface a player draws its video on. It keeps the video's aspect ratio inside its parent
 * and tells its listener about the surface.
 */
public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * The video size in pixels is 0 until adaptVideoSize sets it, and while either side is 0,
     * onMeasure keeps the default size.
     */
    private int videoWidth;
    private int videoHeight;
    private OnSurfaceListener onSurfaceListener;

    public VideoTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setOnSurfaceListener(OnSurfaceListener onSurfaceListener) {
        this.onSurfaceListener = onSurfaceListener;
    }

    /** Puts textureView, centred, into container, out of any parent it had. */
    public void addTextureView(FrameLayout container, TextureView textureView) {
        // A view can have only one parent, so addView would throw if the view were still attached
        // elsewhere.
        if (textureView.getParent() != null) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        // Index 0 places the video beneath every other child of the container.
        container.addView(textureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void adaptVideoSize(int videoWidth, int videoHeight) {
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Fit the video in the given box without stretching it.
            if (videoWidth * height > width * videoHeight) {
                // For example, a 1920x1080 video in a 1000x1000 box gives 1920*1000 > 1000*1080,
                // so the height becomes 1000*1080/1920 = 562 and the width stays 1000.
                height = width * videoHeight / videoWidth;
            } else {
                // A relatively taller video shrinks the width instead: 1080x1920 in 1000x1000
                // gives a width of 1000*1080/1920 = 562.
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (onSurfaceListener != null) {
            onSurfaceListener.onSurfaceAvailable(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (onSurfaceListener != null) {
            onSurfaceListener.onSurfaceSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the surface itself, which always happens
        // with no listener; otherwise the listener decides.
        return onSurfaceListener == null || onSurfaceListener.onSurfaceDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (onSurfaceListener != null) {
            onSurfaceListener.onSurfaceUpdated(surface);
        }
    }
}
