// Stand-in for the CC SDK's downloader of recorded classes, written from the app's calls. The
// recordings come from CC's servers, which this program does not reach: a started download stops at
// once with an error and stays paused; pausing and cancelling are reported as such.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.MediaMode;

import java.io.File;

public class Downloader {
    public static final int PAUSE = 300;

    private DownloadListener listener;

    public Downloader(File file, String videoId, String userId, String apiKey, String verificationCode) {
    }

    public void setReconnectLimit(int limit) {
    }

    public void setDownloadRetryPeriod(long periodMs) {
    }

    public void setDownloadMode(MediaMode mode) {
    }

    public void setDownloadDefinition(int definition) {
    }

    public void setHttps(boolean https) {
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            listener.handleException(new DreamwinException("CC download server is not reachable"), PAUSE);
        }
    }

    public void pause() {
        if (listener != null) {
            listener.handleStatus(null, PAUSE);
        }
    }

    public void cancel() {
        if (listener != null) {
            listener.handleCancel(null);
        }
    }
}
