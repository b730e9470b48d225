/*
 * A stand-in for the class media engine (the WebRTC engine behind the classroom's media server,
 * which is out of reach), written from the app's calls: it hands out renderer views and answers a
 * channel join with a connection error; no media is captured or played.
 */
package com.tortavo.classmedialib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.tortavo.classmedialib.inter.VideoEngine;
import com.tortavo.classmedialib.inter.VideoHandler;

public class VideoEngineFactory {

    public static VideoEngine createVideoEngin(int type) {
        return new VideoEngine() {
            private VideoHandler handler;

            @Override
            public void create(Context context, VideoHandler videoHandler) {
                handler = videoHandler;
            }

            @Override
            public void joinChannel(String mediaAddress, String channelId, String userId) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (handler != null) {
                        handler.onConnectError(-1, "media server " + mediaAddress + " is out of reach");
                    }
                });
            }

            @Override
            public SurfaceView createRendererView(Context context) {
                return new SurfaceView(context);
            }

            @Override public void setLocalSurface(SurfaceView surfaceView, String userId, boolean isAdd) { }
            @Override public void setRemoteSurface(SurfaceView surfaceView, String userId) { }
            @Override public void openLocalMedia(boolean isOpenVideo, boolean isOpenAudio) { }
            @Override public void openLocalMediaForCloseConnect(boolean isOpenVideo, boolean isOpenAudio) { }
            @Override public void isCloseConnectForNoMedia(boolean isClose) { }
            @Override public void watchUserCamera(String userId) { }
            @Override public void unWatchUserCamera(String userId) { }
            @Override public void delRemoteVideo(String userId) { }
            @Override public void setMirror(boolean mirror) { }
            @Override public void setCameraDegress(int degree) { }
            @Override public void switchCamera() { }
            @Override public void pause() { }
            @Override public void resume() { }

            @Override
            public void destory() {
                handler = null;
            }
        };
    }
}
