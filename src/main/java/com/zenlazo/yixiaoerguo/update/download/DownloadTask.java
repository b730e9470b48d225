/*
 * Streams the body of one GET request to a file on its own thread, relays each stage to a
 * CacheCallback on the main thread, then tells an optional TaskListener how it ended. Call execute
 * first. cancel and stop may come from any thread while the copy runs and take effect at the next
 * buffer read. Cancel leads to onCanceled, stop to onStop, an error response or IOException to
 * onFailed, and a full copy to onSuccess.
 */
package com.zenlazo.yixiaoerguo.update.download;

import android.os.Handler;
import android.os.Looper;

import com.zenlazo.yixiaoerguo.network.ApiHostInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file on a background thread into dir/fileName and reports to the callback on the
 * main thread: start, progress in percent, then success, failure or cancellation. The API host
 * setting applies, so an API-host address is fetched from the server the app talks to.
 */
public class DownloadTask {

    public interface TaskListener {
        void onFailed();

        void onCanceled();

        void onFinished();
    }

    /**
     * Shared by every task, so all downloads reuse one OkHttp client and its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new ApiHostInterceptor()).build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CacheCallback callback;
    private TaskListener listener;
    /**
     * Volatile so a flag set on another thread is seen by the download thread, which checks both
     * flags once per buffer.
     */
    private volatile boolean canceled;
    private volatile boolean stopped;

    public DownloadTask(CacheCallback callback) {
        this.callback = callback;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        canceled = true;
    }

    public void stop() {
        stopped = true;
    }

    public void execute(String url, String dir, String fileName) {
        // onStart is posted before the thread starts, so it reaches the main queue ahead of any
        // progress the worker posts.
        main.post(callback::onStart);
        new Thread(() -> run(url, new File(dir, fileName)), "apk-download").start();
    }

    private void run(String url, File target) {
        // If the folder cannot be made, opening the FileOutputStream throws an IOException, which
        // reaches the catch and reports onFailed.
        target.getParentFile().mkdirs();
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body counts as failure before any byte is written.
            if (!response.isSuccessful() || body == null) {
                finish(false);
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after a read but before its write, so the chunk just read is dropped
                    // and the file keeps only what was written earlier.
                    if (canceled || stopped) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // contentLength is -1 when the server sends no length, and then progress stays
                    // 0. Example: 4,000,000 of 8,000,000 bytes gives 50. Progress is posted only
                    // when the whole percent changes, not once per 8 KB buffer.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        main.post(() -> callback.onProgress(percent));
                    }
                }
            }
            // Cancel is checked before stop, so with both flags set only onCanceled is sent.
            if (canceled) {
                main.post(() -> {
                    callback.onCanceled();
                    notifyListener(false, true);
                });
            } else if (stopped) {
                main.post(() -> {
                    callback.onStop();
                    notifyListener(false, false);
                });
            } else {
                main.post(() -> {
                    callback.onSuccess();
                    notifyListener(true, false);
                });
            }
        } catch (IOException e) {
            finish(false);
        }
    }

    /**
     * Every caller passes false, so the listener hears onFailed and then onFinished.
     */
    private void finish(boolean success) {
        main.post(() -> {
            callback.onFailed();
            notifyListener(success, false);
        });
    }

    /**
     * The listener hears onCanceled for a cancel, onFailed for any other end that is not a success
     * (a stop included), and then onFinished in every case.
     */
    private void notifyListener(boolean success, boolean canceledNow) {
        if (listener != null) {
            if (canceledNow) {
                listener.onCanceled();
            } else if (!success) {
                listener.onFailed();
            }
            listener.onFinished();
        }
    }
}
