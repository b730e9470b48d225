/*
 * A stand-in for the live push library (camera capture and RTMP push to the class media server,
 * which is out of reach), written from the app's calls: it keeps the switches it is given, and a
 * push is reported as connecting and then failed; nothing is captured or sent.
 */
package lib.live.push.core;

import android.content.Context;

import com.talrebex.jmedia.laifeng.ui.CameraLivingView;

import lib.live.push.core.config.CameraConfig;
import lib.live.push.core.stream.sender.net.NetSender;

public class LiveHelper {
    private static long frameTime;
    private NetSender.OnSenderListener listener;
    private String pushUrl;
    private boolean pushing;

    public static class Builder {
        public Builder context(Context context) {
            return this;
        }

        public Builder cameraView(CameraLivingView view) {
            return this;
        }

        public Builder previewSize(int width, int height) {
            return this;
        }

        public Builder videoSize(int width, int height) {
            return this;
        }

        public LiveHelper build() {
            return new LiveHelper();
        }
    }

    /** The wall-clock time of the frame the player shows, for the push clock. */
    public static void setFrameTime(long time) {
        frameTime = time;
    }

    public void reconfigure(Builder builder, int bitrateMin, int bitrateMax, CameraConfig.Orientation orientation) {
    }

    public void setPreviewEnabled(boolean enabled) {
    }

    public void setBeautyEnabled(boolean enabled) {
    }

    public void setMicEnabled(boolean enabled) {
    }

    public void setCameraEnabled(boolean enabled) {
    }

    public void setOnSenderListener(NetSender.OnSenderListener listener) {
        this.listener = listener;
    }

    public void setPushUrl(String url) {
        this.pushUrl = url;
    }

    public void startPush() {
        if (listener != null) {
            listener.onConnecting();
            listener.onPublishFail();
        }
    }

    public void stopPush() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public boolean isConnecting() {
        return false;
    }

    public void release() {
        listener = null;
    }
}
