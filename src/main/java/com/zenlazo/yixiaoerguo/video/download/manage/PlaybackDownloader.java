/*
 * Each start runs download on a fresh worker thread that first waits for the previous worker to
 * end, and a worker stops copying once it is paused, cancelled or no longer the current worker.
 * Progress, totals and state live in volatile fields shared between the caller's thread and the
 * worker, and changes are also reported to the listener keyed by url.
 */
package com.zenlazo.yixiaoerguo.video.download.manage;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a replay archive from its url into a file on a thread of its own, resuming after the
 * bytes already on disk. States as the download list keeps them: 100 waiting, 200 downloading,
 * 300 paused, 400 finished. getLength() is the bytes done, getPosition() the archive's length.
 */
public class PlaybackDownloader {
    private final DownloadListener2 listener;
    private final File file;
    private final String url;
    private volatile int status = 100;
    private volatile long done;
    private volatile long length;
    private volatile boolean stopped;
    /**
     * The thread allowed to write; replacing it makes any older thread stop at its next check.
     */
    private volatile Thread worker;

    public PlaybackDownloader(DownloadListener2 listener, File file, String url, String title) {
        this.listener = listener;
        this.file = file;
        this.url = url;
    }

    public void seek(long position) {
        done = position;
    }

    public void updateProgress(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public long getLength() {
        return done;
    }

    public long getPosition() {
        return length;
    }

    public void start() {
        // A second start while running or after finishing does nothing.
        if (status == 200 || status == 400) return;
        stopped = false;
        setStatus(200);
        final Thread previous = worker;
        worker = new Thread(() -> {
            // Joining the old worker keeps two threads from writing the file at once.
            if (previous != null) {
                try {
                    previous.join();
                } catch (InterruptedException e) {
                    return;
                }
            }
            download();
        });
        worker.start();
    }

    private boolean halted() {
        return stopped || worker != Thread.currentThread();
    }

    public void pause() {
        stopped = true;
        setStatus(300);
    }

    public void cancel() {
        stopped = true;
        listener.handleCancel(url);
    }

    private void setStatus(int status) {
        this.status = status;
        listener.handleStatus(url, status);
    }

    private void download() {
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            done = file.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // With bytes already on disk, only the rest is requested.
            if (done > 0) connection.setRequestProperty("Range", "bytes=" + done + "-");
            boolean resumed = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            // Any answer but 206 Partial Content is taken as the whole archive, so counting
            // restarts and the file is overwritten rather than appended to.
            if (!resumed) done = 0;
            // Total is bytes kept plus bytes to come: 1000 on disk and a 4000-byte partial reply
            // give 5000.
            length = done + connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, resumed)) {
                byte[] buffer = new byte[8192];
                for (int n; !halted() && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    listener.handleProcess(done, length, url);
                }
            }
            // A stopped or replaced worker leaves without marking the download finished.
            if (halted()) return;
            length = done;
            listener.handleComplete(done, url);
            setStatus(400);
        } catch (Exception e) {
            // Errors from a superseded worker are dropped; the current worker's errors leave the
            // download paused.
            if (worker != Thread.currentThread()) return;
            status = 300;
            listener.handleError(new DWLiveException(ErrorCode.NETWORK_ERROR, e.getMessage()), 0);
            listener.handleStatus(url, 300);
        }
    }
}
