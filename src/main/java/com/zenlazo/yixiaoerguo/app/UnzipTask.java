/*
 * Unpacks a zip archive into a target directory on a background thread through SupZipTool, and
 * reports the outcome to an optional listener. state moves from idle to running, then to finished
 * or failed. It is volatile because the worker writes it while other threads read it through
 * getState. On success the archive is deleted, the listener is told and a DownloadCompleteEvent is
 * posted, all on the worker thread.
 */
package com.zenlazo.yixiaoerguo.app;

import com.bokecc.sdk.mobile.live.util.SupZipTool;
import com.zenlazo.yixiaoerguo.event.DownloadCompleteEvent;

import java.io.File;

public class UnzipTask {
    File zipFile;
    String targetDir;
    volatile int state = STATE_IDLE;
    UnzipListener callback;
    Thread worker;
    public static int STATE_IDLE = FileUtils2.STATE_10;
    public static int STATE_RUNNING = FileUtils2.STATE_11;
    public static int STATE_FINISHED = FileUtils2.STATE_12;
    public static int STATE_FAILED = FileUtils2.STATE_13;

    public interface UnzipListener {
        void onSuccess();

        void onError(int code, String message);
    }

    public UnzipTask(UnzipListener callback, File zipFile, String targetDir) {
        this.callback = callback;
        this.zipFile = zipFile;
        this.targetDir = targetDir;
    }

    public int getState() {
        return state;
    }

    public UnzipTask setState(int state) {
        this.state = state;
        return this;
    }

    /**
     * A call is ignored while the earlier worker is still alive; once that worker has ended,
     * another call unpacks again.
     */
    public void start2() {
        if (worker != null && worker.isAlive()) {
            return;
        }

        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                state = STATE_RUNNING;
                int result = SupZipTool.decompressZipDec(zipFile.getAbsolutePath(), targetDir);
                // Any nonzero result is a failure, and that code is passed to onError along with
                // SupZipTool's message for it.
                if (result != 0) {
                    state = STATE_FAILED;
                    if (callback != null) {
                        callback.onError(result, SupZipTool.getResultMessage(result));
                    }
                } else {
                    // delete zip file after unzip finished
                    zipFile.delete();
                    state = STATE_FINISHED;
                    // the lists hear of it once the task is marked unpacked
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // This event is posted even when no listener is set.
                    new DownloadCompleteEvent().post();
                }
            }
        });
        worker.start();
    }

}
