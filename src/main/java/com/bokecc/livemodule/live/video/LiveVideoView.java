/*
 * Draws the room's stream on a TextureView that fills this layout, and lets the screen start and
 * stop it through the CC SDK's single DWLive instance. The surface exists only between the
 * texture's available and destroyed callbacks, so start() records that playback is wanted and
 * passes the surface to the SDK only when it exists. If the surface comes later, the available
 * callback starts playback then. The prepared and end listeners are only stored by the code here.
 */
package com.bokecc.livemodule.live.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.DWLive;

/**
 * The video of a CC live room: the room's stream drawn on a texture. It starts once its surface
 * exists; the screen hears when the stream is prepared (its aspect) and when the live ends.
 */
public class LiveVideoView extends RelativeLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    /**
     * Wraps the current SurfaceTexture; it is null before the texture is available and after it is
     * destroyed or released.
     */
    private Surface surface;
    /**
     * Remembers a start() that came before the surface existed, so the available callback can
     * start playback when the surface is ready.
     */
    private boolean startWanted;
    private OnLivePreparedListener onLivePreparedListener;
    private OnLiveEndListener onLiveEndListener;

    public interface OnLivePreparedListener {
        void onLivePrepared(int videoWidthRatio, int videoHeightRatio);
    }

    public interface OnLiveEndListener {
        void onLiveEnd();
    }

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnLivePreparedListener(OnLivePreparedListener listener) {
        this.onLivePreparedListener = listener;
    }

    public void setOnLiveEndListener(OnLiveEndListener listener) {
        this.onLiveEndListener = listener;
    }

    public void start() {
        startWanted = true;
        // When there is no surface yet, playback is left to onSurfaceTextureAvailable.
        if (surface != null) {
            DWLive.getInstance().start(surface);
        }
    }

    public void stop() {
        // Cleared first, so a surface that becomes available after stop() does not restart
        // playback.
        startWanted = false;
        DWLive.getInstance().stop();
    }

    /** Video off plays the sound only (the texture is hidden). */
    public void changeVideoAudioStatus(boolean videoEnabled) {
        // INVISIBLE rather than GONE keeps the texture and its surface, so the sound goes on and
        // the video can be shown again without a new surface.
        textureView.setVisibility(videoEnabled ? VISIBLE : INVISIBLE);
    }

    public void destroy() {
        // Stops the SDK before releasing the surface it draws to.
        stop();
        if (surface != null) {
            surface.release();
            // Set to null so a later destroy or texture callback does not release it a second
            // time.
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        // Carries out a start() that came before this callback.
        if (startWanted) {
            DWLive.getInstance().start(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells the TextureView to release the SurfaceTexture itself once this
        // callback returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
