/*
 * Plays a video from a URL on a SurfaceView, scaling the surface to the video's aspect ratio and
 * driving a VideoControlView overlay. Callers set the source with setPlayeUrl, then call
 * startPlay, which prepares the MediaPlayer asynchronously the first time and only seeks on later
 * calls. pause, startByCurrentSec and seekTo control playback, and release frees the player, after
 * which the methods that check for a player do nothing. A main-looper Handler runs two timers: one
 * refreshing the played position every 500 ms, one hiding the controls 5 seconds after they were
 * last shown.
 */
package com.tortavo.classwhiteboardview.whiteboard.multimediawindow.mediaplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.whiteboard.core.DragChildViewInter;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;

import java.io.IOException;

public class MediaPlayView extends RelativeLayout implements DragChildViewInter,SurfaceHolder.Callback2 {

    private SurfaceView mediaSurfaceView;
    private MediaPlayer player;
    private SurfaceHolder holder;
    /**
     * viewW/viewH hold the last recorded view size, mediaW/mediaH the video size once prepared,
     * and surfaceW/surfaceH the computed surface size; all start at 0, which blocks resizing.
     */
    private float viewW,viewH,surfaceW,surfaceH,mediaW,mediaH;
    private LayoutParams layoutParams;
    private Context context;
    private VideoControlView videoControlView;
    /**
     * Bound to the main looper so the posted runnables touch views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable videoControlGone =new Runnable() {
        @Override
        public void run() {
            videoControlView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(videoControlView, GONE);
        }
    } ;
    private OnViewClickListener onClickListener;
    private boolean isPrepared=false;

    /**
     * Reschedules itself every 500 ms while a player and control view exist; startTime and
     * stopTime cancel it, and after release sets player to null the loop ends at its next run.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (player!=null&&videoControlView!=null){
                videoControlView.setPlaySecond(player.getCurrentPosition());
                handler.postDelayed(timeRunnable,500);
            }
        }
    };

    public MediaPlayView(Context context) {
        super(context);
        init(context);
        initMediaPlayer();
    }

    public MediaPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initMediaPlayer();
    }

    public MediaPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initMediaPlayer();
    }

    private void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_mediaplay,this);
        mediaSurfaceView = (SurfaceView) findViewById(R.id.mediaSurfaceView);
        videoControlView = (VideoControlView) findViewById(R.id.videoControlView);
        layoutParams = (LayoutParams) mediaSurfaceView.getLayoutParams();
    }

    private void initMediaPlayer(){
        player = new MediaPlayer();
        holder = mediaSurfaceView.getHolder();
        holder.addCallback(this);

        mediaSurfaceView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onClickListener!=null)
                    onClickListener.onClick();
            }
        });

        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            /**
             * @param i 数据流缓冲的百分比
             */
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                // i is a 0–100 percentage, the same scale setPlaySecond computes for the main
                // progress.
                videoControlView.setBufferSecond(i);
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopTime();
                // Completion stops the timer, so the final position is set by hand to the full
                // duration.
                videoControlView.setPlaySecond(player.getDuration());
            }
        });

        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            /**
             * @param i what表示错误类型，what为MEDIA_ERROR_UNKNOWN时是一般错误，为MEDIA_ERROR_SERVER_DIED时服务器端异常
             * @param i1 extra为根据不同错误类型而定的错误代码
             */
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                stopTime();
                // Returning false lets MediaPlayer go on to call the completion listener, which
                // stops the timer and shows the full duration.
                return false;
            }
        });

        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                // Every completed seek resumes playback and the timer, including the seek issued
                // in onPrepared and seeks made while paused.
                startTime();
                mediaPlayer.start();
            }
        });

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Until the video size is known the view size is not recorded, so a later layout
                // with the video size set sees viewW/viewH still at 0 and resizes.
                if (mediaH*mediaW*getHeight()*getWidth()==0)
                    return;
                if (viewW != getWidth() || viewH != getHeight()) {
                    viewW = getWidth();
                    viewH = getHeight();
                    changeSurfaceSize();
                }
            }
        });
    }

    private void changeSurfaceSize(){
        if (mediaSurfaceView == null)
            return;
        if (viewW * viewH * mediaW * mediaH == 0)
            return;
        // Fits the video inside the view keeping its aspect ratio. A 400×600 view (ratio 1.5) with
        // 1920×1080 video (0.5625) takes the first branch: 400×225. A 1000×500 view (0.5) takes
        // the second: height 500, width 1920/1080×500 ≈ 888.
        if (viewH / viewW >= mediaH / mediaW) {//视图高度长，说明媒体比视图宽
            surfaceW = viewW;
            surfaceH = mediaH / mediaW * viewW;
        } else {
            //meida比view长
            surfaceH = viewH;
            surfaceW = mediaW / mediaH * viewH;
        }
        layoutParams.width = (int) surfaceW;
        layoutParams.height = (int) surfaceH;
        mediaSurfaceView.setLayoutParams(layoutParams);
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The player can render only once the surface exists, so the display is attached here
        // rather than at construction.
        player.setDisplay(surfaceHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void reload() {

    }

    public void setPlayeUrl(String url){
        if (player!=null){
            try {
                // An IOException is only logged; the caller gets no signal that the source was not
                // set.
                player.setDataSource(context,Uri.parse(url));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setViewClickListener(OnViewClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void release(){
        if (player!=null) {
            player.release();
            // Nulling the player makes the guarded methods no-ops and ends the position timer at
            // its next run.
            player = null;
        }
    }

    public boolean videoControlIsShow(){
        return videoControlView.getVisibility() == VISIBLE;
    }

    public void startPlay(final int millSec){
        if (player==null)
            return;
        // First call: prepare asynchronously and start from millSec when ready. An
        // IllegalStateException, e.g. no data source or a call while still preparing, is logged
        // and the call returns.
        if (!isPrepared) {
            try {
                player.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return;
            }
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The video size is only available after preparation; the next layout pass
                    // uses it to size the surface.
                    mediaH = player.getVideoHeight();
                    mediaW = player.getVideoWidth();
                    isPrepared = true;
                    // The seek completes asynchronously, and its listener calls start again and
                    // restarts the timer.
                    player.seekTo(millSec);
                    player.start();
                    showVideoControlView();
                    videoControlView.setTotalSecond(player.getDuration());
                    videoControlView.setPlaySecond(millSec);
                    startTime();
                }
            });
        }else {
            // Once prepared, a replay only seeks; the seek-complete listener resumes playback.
            seekTo(millSec);
            showVideoControlView();
        }
    }

    public void startByCurrentSec(){
        if (player!=null&&!player.isPlaying()) {
            player.start();
            showVideoControlView();
        }
    }

    public void pause(){
        if (player!=null&&player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * The value is in milliseconds, as MediaPlayer.seekTo expects. The timer is stopped so the
     * shown position stays at the target until the seek completes and restarts it.
     */
    public void seekTo(int second){
        if (player==null)
            return;
        stopTime();
        videoControlView.setPlaySecond(second);
        player.seekTo(second);
        showVideoControlView();
    }

    public void showVideoControlView(){
        videoControlView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(videoControlView, VISIBLE);
        // Removing the pending hide first restarts the 5-second countdown on each show.
        handler.removeCallbacks(videoControlGone);
        handler.postDelayed(videoControlGone,5000);
    }

    public void hideVideoControlView(){
        videoControlView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(videoControlView, GONE);
        handler.removeCallbacks(videoControlGone);
    }

    private void startTime(){
        handler.removeCallbacks(timeRunnable);
        handler.postDelayed(timeRunnable,500);
    }

    private void stopTime(){
        handler.removeCallbacks(timeRunnable);
    }

}
