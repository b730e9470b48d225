/*
 * Callbacks through which the player controller passes user actions to its implementer, from
 * play/pause, seeking, speed and volume to source, line and clarity switching, and asks about
 * full-screen state.
 */
package com.tortavo.xyandroidplayskd.controller.listener;

import android.view.View;

import com.tortavo.xyandroidplayskd.bean.SourceBean;
import com.tortavo.xyandroidplayskd.dialog.VideoClarity;

public interface OnVideoPlayerControllerListener {

    void onRestartOrPause();
    void onCenterStart();

    void onAlarmAlert();

    void onBtnSetSpeed();
    void onSwitchFull();

    void onNetworkCutting();

    void onUpdateNetSpeedProgress();

    boolean isFullScreen();
    void enterFullScreen();
    boolean exitFullScreen();

    void onShare();

    void onRetry();

    void onBack();
    void switchPlaySource(View view, int i);
    void onLocked(boolean isLock);
    void setVolume(int volume);
    void setSpeed(float speed);
    /**
     * Overloaded on long and int, so each call picks one by its argument's static type.
     */
    void seekToForAll(long l);
    void seekToForAll(int arg);
    void setScouce(SourceBean sourceBean, int line);
    boolean isCanFullScreen();

    void checkoutClarity(VideoClarity videoClarity);

    void onHeadsetPlug(boolean headsetPlug);
}
