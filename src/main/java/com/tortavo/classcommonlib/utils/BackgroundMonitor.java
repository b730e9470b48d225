/*
 * Schedules an exit callback on the main thread after a period of inactivity. While nothing has
 * been played and the app is in the background, the wait is three hours; once playback has
 * happened and the user is not active, it is one hour. pause, resum, setActivity and
 * setBackAndActivity update the flags, then updateStatus cancels or restarts the single pending
 * MyThread runnable. After destory the handler is null, so no further exit can be scheduled.
 */
package com.tortavo.classcommonlib.utils;

import android.content.Context;
import android.os.Handler;

import com.tortavo.classcommonlib.log.KLog;

public class BackgroundMonitor {

    /**
     * Both delays are in seconds (10800 and 3600) and are multiplied by 1000 when posted to the
     * handler.
     */
    public static final int EXIT_ROOM_WHEN_BACK_3 = 60 * 60 * 3;
    public static final int EXIT_ROOM_WHEN_BACK_1 = 60 * 60 * 1;
    private Context context;
    private boolean isActivity = false;
    private boolean isBackground = true;
    /**
     * Set by setActivity(true) and never cleared here. From then on pause and resum are ignored
     * and the one-hour rule applies.
     */
    private boolean isPlayed = false;
    private Handler handler;
    private MyThread myThread;
    private OnBackgroundMonitorCallback onBackgroundMonitorCallback;

    public BackgroundMonitor(Context ctx) {
        context = ctx;
        handler = new Handler(context.getMainLooper());
        myThread = new MyThread();
    }

    public void destory() {
        handler.removeCallbacks(myThread);
        handler = null;
        myThread = null;
    }

    public void pause() {
        if (isPlayed) {
            return;
        }
        isBackground = true;
        updateStatus();
    }

    /**
     * Ignored after playback, because the background state no longer affects the timer then.
     */
    public void resum() {
        if (isPlayed) {
            return;
        }
        isBackground = false;
        updateStatus();
    }

    /**
     * Skips the isPlayed guard that pause and resum have, so it can change the background flag
     * even after playback.
     */
    public void setBackAndActivity(boolean isBackground, boolean isActivity) {
        this.isBackground = isBackground;
        this.isActivity = isActivity;
        updateStatus();
    }

    public void setOnBackgroundMonitorCallback(OnBackgroundMonitorCallback onBackgroundMonitorCallback) {
        this.onBackgroundMonitorCallback = onBackgroundMonitorCallback;
    }

    public void setActivity(boolean isActivity) {
        this.isActivity = isActivity;
        if (isActivity) {
            isPlayed = true;
        }
        updateStatus();
    }

    /**
     * Each branch removes any pending runnable before posting a new one, so repeated calls restart
     * the countdown instead of stacking several exits. The handler null checks make calls after
     * destory do nothing.
     */
    public void updateStatus() {
        if (!isPlayed) { // 没有播放过时：不活跃且在后台3小时后退出
            if (isActivity || !isBackground) {
                KLog.d("BackgroundMonitor : 移除监听");
                if (handler != null) {
                    handler.removeCallbacks(myThread);
                }
            } else {
                KLog.d("BackgroundMonitor : 开始监听");
                if (handler != null) {
                    handler.removeCallbacks(myThread);
                }
                if (handler != null) {
                    handler.postDelayed(myThread, EXIT_ROOM_WHEN_BACK_3 * 1000L);
                }
            }
        } else { // 已播放过时：不活跃1小时后退出
            if (isActivity) {
                KLog.d("BackgroundMonitor : 移除监听");
                if (handler != null) {
                    handler.removeCallbacks(myThread);
                }
            } else {
                KLog.d("BackgroundMonitor : 开始监听");
                if (handler != null) {
                    handler.removeCallbacks(myThread);
                }
                if (handler != null) {
                    handler.postDelayed(myThread, EXIT_ROOM_WHEN_BACK_1 * 1000L);
                }
            }
        }
    }

    public final class MyThread implements Runnable{
        @Override
        public void run(){
            KLog.d("BackgroundMonitor : 时间已到，准备退出");
            if (onBackgroundMonitorCallback != null) {
                onBackgroundMonitorCallback.onExit();
            }
        }
    }

    public interface OnBackgroundMonitorCallback {
        void onExit();
    }
}
