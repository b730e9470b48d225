/*
 * Fetches dot mark lists for a session and, when the session is live, keeps polling them on the
 * main thread. Construction first asks for the self list to learn whether it has entries, which
 * sets isSelfDotMarks; polling starts only after that answer. Each round requests the list of the
 * current kind, converts it through DotMarkManager and passes it to the listener with the kind
 * flag. For live sessions, each round also schedules the next one 50 seconds later without waiting
 * for the response. switchDotsType flips the kind and polls at once, and release stops the timer.
 */
package com.tortavo.classcommonlib.sdk;

import android.content.Context;
import android.os.Handler;

import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.ui.dots.dotmark.DotMarkBean;
import com.tortavo.classcommonlib.ui.dots.dotmark.DotMarkManager;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class DotMarkHepler {

    private boolean isSelfDotMarks = false;
    private boolean isLive = true;
    private String token;
    /**
     * Poll interval in seconds; startTime multiplies it by 1000, so 50 gives a 50000 ms delay.
     */
    private int reqdotmarkTime = 50;
    private DotMarkManager dotMarkManager;
    private OnDotMarkHeplerListener onDotMarkHeplerListener;
    private ReqMarkLisrRunable reqMarkLisrRunable = new ReqMarkLisrRunable();
    /**
     * Sent inverted as the second request argument.
     */
    private boolean isLoadData = true;
    /**
     * Checked only in the callbacks of the first self-list response.
     */
    private boolean isReleased = false;

    private Handler handler = null;

    public interface OnDotMarkHeplerListener {
        void onDotMarkRes(boolean isSelfDotMarks, List<DotMarkBean> dotMarkBeanList);
    }

    public DotMarkHepler(Context context, boolean isLive, String token, OnDotMarkHeplerListener onDotMarkHeplerListener) {
        this.onDotMarkHeplerListener = onDotMarkHeplerListener;
        dotMarkManager = new DotMarkManager();
        this.token = token;
        this.isLive = isLive;
        // The handler uses the main looper, so the timer runnable runs on the main thread.
        handler = new Handler(context.getMainLooper());
        reqSelfDotMarkList();
    }

    private void reqMarkList() {
        ApiUtils.reqdotmarklist(isLive, !isLoadData, isSelfDotMarks, token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object response) {
                // A null response is still forwarded, so the listener gets whatever list
                // DotMarkManager produces for null.
                if (response == null) {
                    dotMarkManager.formatDotMark(null);
                } else {
                    dotMarkManager.formatDotMark((JSONArray) response);
                }
                if (onDotMarkHeplerListener != null) {
                    onDotMarkHeplerListener.onDotMarkRes(isSelfDotMarks, dotMarkManager.getDotMarkBeanList());
                }
            }

            // Errors are ignored here. For live sessions the next round was already scheduled by
            // startReqMarkList, so polling continues.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void reqSelfDotMarkList() {
        ApiUtils.reqdotmarklist(isLive, !isLoadData, true, token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object response) {
                if (response == null) {
                    isSelfDotMarks = false;
                } else if (((JSONArray) response).size() == 0) {
                    isSelfDotMarks = false;
                } else {
                    isSelfDotMarks = true;
                }

                // Polling starts only after this response arrives. On error, it falls back to
                // the non-self list.
                if (isReleased) {
                    return;
                }
                startReqMarkList();
            }

            @Override
            public void onError(int code, String msg) {
                if (isReleased) {
                    return;
                }
                isSelfDotMarks = false;
                startReqMarkList();
            }
        });
    }

    private void startReqMarkList() {
        reqMarkList();
        startTime();
    }

    private void startTime() {
        // Non-live sessions fetch once and are never rescheduled.
        if (isLive) {
            // Removing the callback first keeps a single pending timer when switchDotsType or the
            // runnable restarts polling.
            handler.removeCallbacks(reqMarkLisrRunable);
            handler.postDelayed(reqMarkLisrRunable, reqdotmarkTime * 1000);
        }
    }

    /**
     * Cancels the pending timer and keeps a pending first response from starting polling. The
     * listener stays set.
     */
    public void release() {
        isReleased = true;
        if (handler != null && reqMarkLisrRunable != null) {
            handler.removeCallbacks(reqMarkLisrRunable);
        }
    }

    public void setLoadData(boolean loadData) {
        isLoadData = loadData;
    }

    public void switchDotsType() {
        // Flips the kind and fetches immediately; for live sessions this also restarts the
        // 50-second wait.
        isSelfDotMarks = !isSelfDotMarks;
        startReqMarkList();
    }

    public class ReqMarkLisrRunable implements Runnable {
        @Override
        public void run() {
            // Each run fetches and schedules the next run, which forms the polling loop.
            startReqMarkList();
        }
    }

}
