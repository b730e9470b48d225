// Stand-in for the CC SDK's downloader of recorded classes, written from the app's calls. The
// recordings are CC's, kept here by the API stand-in (the system property yixiaoerguo.api.url): a
// started download fetches the video into its file off the main thread, reporting it as
// downloading (200), its progress, and its end (400); one that can't be had (no answer, or an answer
// that is not a video) stops with an error (500); pausing and cancelling stop it and are reported as such.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.MediaMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Downloader {
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;
    public static final int ERROR = 500;

    private final File file;
    private final String videoId;
    private DownloadListener listener;
    private volatile boolean stopped;

    public Downloader(File file, String videoId, String userId, String apiKey, String verificationCode) {
        this.file = file;
        this.videoId = videoId;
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
        stopped = false;
        final DownloadListener heard = listener;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("yixiaoerguo.api.url")
                        + "/cc/records/" + URLEncoder.encode(String.valueOf(videoId), "UTF-8")).openConnection();
                if (!String.valueOf(connection.getContentType()).startsWith("video/")) {
                    throw new java.io.IOException("not a recording: " + connection.getContentType());
                }
                long total = connection.getContentLengthLong();
                if (heard != null) heard.handleStatus(null, DOWNLOAD);
                long done = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        if (stopped) return;
                        out.write(buffer, 0, read);
                        done += read;
                        if (heard != null) heard.handleProcess(done, total, null);
                    }
                }
                if (heard != null) heard.handleStatus(null, FINISH);
            } catch (Exception e) {
                if (heard != null) heard.handleException(new DreamwinException("the recording can't be had: " + e), ERROR);
            }
        }).start();
    }

    public void pause() {
        stopped = true;
        if (listener != null) {
            listener.handleStatus(null, PAUSE);
        }
    }

    public void cancel() {
        stopped = true;
        if (listener != null) {
            listener.handleCancel(null);
        }
    }
}
