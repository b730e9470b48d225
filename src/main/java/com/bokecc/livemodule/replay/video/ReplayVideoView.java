package com.bokecc.livemodule.replay.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;

/**
 * The video of a CC replay, drawn on a texture, for one section of a course. It starts once its
 * surface exists; before the video and the document swap places it keeps the last frame shown.
 */
public class ReplayVideoView extends RelativeLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private final ImageView frameView;
    private Surface surface;
    private boolean startWanted;
    private String sectionId;
    private OnReplayPreparedListener onReplayPreparedListener;

    public interface OnReplayPreparedListener {
        void onReplayPrepared(int widthRatio, int heightRatio);
    }

    public ReplayVideoView(Context context) {
        this(context, null);
    }

    public ReplayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setOnReplayPreparedListener(OnReplayPreparedListener listener) {
        this.onReplayPreparedListener = listener;
    }

    public void setSpped(float speed) {
        DWLiveReplay.getInstance().setSpeed(speed);
    }

    public void start() {
        startWanted = true;
        frameView.setImageBitmap(null);
        if (surface != null) {
            DWLiveReplay.getInstance().start(surface);
        }
    }

    public void stop() {
        startWanted = false;
        DWLiveReplay.getInstance().stop();
    }

    /** Keeps the frame shown now over the video, so a move of the view shows no black. */
    public void cacheScreenBitmap() {
        Bitmap frame = textureView.isAvailable() ? textureView.getBitmap() : null;
        frameView.setImageBitmap(frame);
    }

    public void destory() {
        stop();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (startWanted) {
            DWLiveReplay.getInstance().start(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        frameView.setImageBitmap(null);
    }
}
