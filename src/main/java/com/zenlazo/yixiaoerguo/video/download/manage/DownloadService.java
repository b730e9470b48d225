/*
 * Foreground Android service that keeps downloading alive and drives a periodic progress refresh.
 * onCreate builds a notification, using a notification channel on Android 8.0 and later. It also
 * starts a Timer that, once a second, refreshes DownloadManager's tasks, updates progress and
 * broadcasts an intent. onStartCommand puts the service in the foreground with that notification
 * and sets the static running flag, or stops the service when the intent carries the stop code.
 * onDestroy clears the flag and cancels the timer. Android runs onCreate before onStartCommand, so
 * the notification exists when it is needed.
 */
package com.zenlazo.yixiaoerguo.video.download.manage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class DownloadService extends Service {
    private final String channelId = "CHANNEL_ID_1";
    private final String channelName = "下载";
    private final String subText = "下载";
    private final String notificationTitle = "示例应用";
    private final String contentText = "下载服务正在运行";
    Notification notification;
    public static final String EXTRA_TYPE = "type";
    public static final int STOP_ACTION_CODE = 1001;
    /**
     * Static, so other code can check whether the service was started without binding to it. It is
     * set in onStartCommand and cleared in onDestroy.
     */
    public static boolean running = false;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The binder exposes no methods; binding only gives the client a connection.
        return new DownloadBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0的适配
            // Minimum importance keeps this persistent notification from making a sound or
            // interrupting the user.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(DownloadService.this, channelId);
            notification = builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setSubText(subText)
                    .setContentTitle(notificationTitle)
                    .setContentText(contentText).build();
        }else{
            Intent nfIntent = new Intent();
            VdsAgent.onPendingIntentGetActivityShortBefore(this, 1, nfIntent, 0);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 1, nfIntent, 0);
            VdsAgent.onPendingIntentGetActivityShortAfter(this, 1, nfIntent, 0, contentIntent);
            notification = new Notification.Builder(getApplicationContext()).setSmallIcon(R.mipmap.ic_launcher)
                    .setSubText(subText).setContentInfo(subText)
                    .setContentTitle(notificationTitle)
                    .setContentText(contentText).setWhen(System.currentTimeMillis())
                    .setOnlyAlertOnce(true)
                    .setContentIntent(contentIntent)
                    .build();
        }
        if (progressTask != null) {
            progressTask.cancel();//取消之前的定时任务
        }
        progressTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the main thread, so anything
                // these calls touch is shared across threads.
                DownloadManager.refreshTasks(null);
                DownloadManager.updateProgress();
                // Sent once per tick, after tasks and progress have been updated, to any receiver
                // registered for this action.
                Intent intent = new Intent("com.service.action");
                sendBroadcast(intent);
            }
        };
        timer.schedule(progressTask, 1000, 1000);//"1000"为 1000毫秒后启动，“1000”为每 1000毫秒执行一次。
    }

    @Override
    public void onDestroy() {
        running = false;
        // Passing true also removes the notification when the service leaves the foreground.
        stopForeground(true);
        super.onDestroy();
        // Timer.cancel ends the timer thread; without it, the task would keep firing after the
        // service is gone.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        if(progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        LogUtils.log("关闭下载服务 释放资源");
    }
    TimerTask progressTask;
    /**
     * Created with each service instance, so a newly created service gets a fresh timer even after
     * an earlier instance cancelled its own.
     */
    Timer timer = new Timer();
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        running = true;
        // Called on every start, including a stop request, so the notification is shown before
        // stopSelf tears the service down.
        startForeground(1, notification);//将服务置于前台状态，1为通知的ID
        if (intent != null) {
            int what = intent.getIntExtra(EXTRA_TYPE, 0);
            // Any other type value, including the default 0 when the extra is missing, leaves the
            // service running.
            if (STOP_ACTION_CODE == what) {
                stopSelf();
            }
        }
        // Keeps the base Service's default restart mode, which can redeliver a null intent; that
        // is why the intent is checked for null above.
        return super.onStartCommand(intent, flags, startId);//返回启动模式
    }

    public DownloadService() {
    }

    public class DownloadBinder extends Binder{

    }
}
