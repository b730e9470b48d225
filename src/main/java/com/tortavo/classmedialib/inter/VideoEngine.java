/*
 * Contract for a media backend that is created with a VideoHandler, joins one channel and draws
 * the local and remote cameras into SurfaceViews it makes itself.
 */
package com.tortavo.classmedialib.inter;

import android.content.Context;
import android.view.SurfaceView;

/**
 * One media channel: the local camera and microphone, and the cameras of the users watched.
 */
public interface VideoEngine {
    /**
     * Declared to throw any Exception when setup fails.
     */
    void create(Context context, VideoHandler handler) throws Exception;

    void joinChannel(String mediaAddress, String channelId, String userId);

    SurfaceView createRendererView(Context context);

    void setLocalSurface(SurfaceView surfaceView, String userId, boolean isAdd);

    void setRemoteSurface(SurfaceView surfaceView, String userId);

    void openLocalMedia(boolean isOpenVideo, boolean isOpenAudio);

    void openLocalMediaForCloseConnect(boolean isOpenVideo, boolean isOpenAudio);

    void isCloseConnectForNoMedia(boolean isClose);

    void watchUserCamera(String userId);

    void unWatchUserCamera(String userId);

    void delRemoteVideo(String userId);

    void setMirror(boolean mirror);

    void setCameraDegress(int degree);

    void switchCamera();

    void pause();

    void resume();

    void destory();
}
