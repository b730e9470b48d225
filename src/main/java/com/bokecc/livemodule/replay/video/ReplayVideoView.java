package com.bokecc.livemodule.replay.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.zenlazo.yixiaoerguo.new_ui.video.replay.listener.ReplayEventListener;

import java.io.IOException;

/**
 * The video of a CC replay, drawn on a texture, for one section of a course. It plays in a replay
 * player of its own from its first start (online the replay logged in to, with its chat to the chat
 * listener; a downloaded one from its unpacked folder), its picture on the surface once there is one;
 * before the video and the document swap places it keeps the last frame shown.
 */
public class ReplayVideoView extends RelativeLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private final ImageView frameView;
    private Surface surface;
    private final DWReplayPlayer player;
    private boolean opened;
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
        player = new DWReplayPlayer(context);
        DWReplayCoreHandler.getInstance().setPlayer(player);
        player.setOnPreparedListener(mp -> {
            if (startWanted) player.start();
            if (onReplayPreparedListener != null) {
                // no size known yet: the picture keeps 16:9
                boolean sized = player.getVideoWidth() > 0 && player.getVideoHeight() > 0;
                onReplayPreparedListener.onReplayPrepared(sized ? player.getVideoWidth() : 16, sized ? player.getVideoHeight() : 9);
            }
        });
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
        if (opened) {
            player.start();
            return;
        }
        opened = true;
        DWLiveReplay.getInstance().setReplayPlayer(player);
        if (ReplayLocalConfig.type != 1) {
            DWLiveReplay.getInstance().setReplayParams(DWReplayCoreHandler.getInstance().getReplayListener(), getContext());
            DWLiveReplay.getInstance().start(surface);
            return;
        }
        DWLiveLocalReplay.getInstance().setReplayParams(new ReplayEventListener(), player, ReplayLocalConfig.folder());
        try {
            DWLiveLocalReplay.getInstance().start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        startWanted = false;
        player.pause();
    }

    /** Keeps the frame shown now over the video, so a move of the view shows no black. */
    public void cacheScreenBitmap() {
        Bitmap frame = textureView.isAvailable() ? textureView.getBitmap() : null;
        frameView.setImageBitmap(frame);
    }

    public void destory() {
        stop();
        player.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        Surface old = surface;
        surface = new Surface(texture);
        player.setSurface(surface);
        if (old != null) old.release();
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
