/*
 * Pauses unfinished downloads when connectivity changes and tells the user with a toast. Each
 * instance skips the first broadcast it receives. On later connectivity broadcasts,
 * hasPausableTasks checks whether any downloader in DownloadManager is unfinished for its file
 * type, and collectPausableTasks gathers every such one. Each gathered task is paused and given
 * status 300, both on its task object and through DownloadManager. Both helpers take a fresh
 * snapshot of DownloadManager's downloaders on every call.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;

import java.util.ArrayList;
import java.util.List;

public class NetWorkChangedReceiver extends BroadcastReceiver {

    /**
     * Cleared at the end of every onReceive, whatever the broadcast was, so only the very first
     * one is skipped.
     */
    boolean firstReceive = true; //过滤第一次接收的广播
    private List<DownloaderWrapper> pausableTasks = new ArrayList<>();// 可关闭的下载任务
    private ArrayList<DownloaderWrapper> tasks = new ArrayList<>();// 下载请求列表

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        if (!firstReceive) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (hasPausableTasks()){
                    collectPausableTasks();
                    if (pausableTasks  != null && pausableTasks.size() > 0){
                        for (DownloaderWrapper downloadTask : pausableTasks) {
                            downloadTask.pause();
                            // Both helpers exclude status 300, so a task paused here is not picked
                            // up again on the next change.
                            downloadTask.getTask().setProgress(300);
                            DownloadManager.updateTaskStatus(downloadTask.getTask(), 300);
                        }
                        ToastUtils2.showToast("网络发生变化，已为您暂停下载任务");
                    }
                }
            }
        }
        firstReceive = false;
    }

    /**
     * 是否有可暂停的下载任务
     */
    private boolean hasPausableTasks() {
        tasks.clear();
        // Copying the values into a new list gives a snapshot, so later changes to the manager's
        // map do not affect this loop.
        ArrayList<DownloaderWrapper> downloadTasks = new ArrayList<>(DownloadManager.getDownloaders().values());
        tasks.addAll(downloadTasks);
        boolean hasPausableTask = false;
        // A task counts when its status is neither 300 nor the other excluded value for its type:
        // 12 for CC_PLAYBACK, and 400 for CC_RECORD and both QX types. Example: a CC_PLAYBACK task
        // at status 400 counts. Tasks of any other file type never count.
        for (DownloaderWrapper task : tasks) {
            if (task.getFileType() == DownloadFileType.CC_PLAYBACK.getValue()){
                if (task.getStatus() != 12 && task.getStatus() != 300){//下载任务未完成，可以关闭
                    hasPausableTask = true;
                    break;
                }
            }else if (task.getFileType() == DownloadFileType.CC_RECORD.getValue()){
                if (task.getStatus() != 400 && task.getStatus() != 300){//下载任务未完成，可以关闭
                    hasPausableTask = true;
                    break;
                }
            }else if (task.getFileType() == DownloadFileType.QX_PLAYBACK.getValue() || task.getFileType() == DownloadFileType.QX_RECORD.getValue()){
                if (task.getStatus() != 400 && task.getStatus() != 300){//下载任务未完成，可以关闭
                    hasPausableTask = true;
                    break;
                }
            }
        }
        return hasPausableTask;
    }

    /**
     * 遍历所有的下载任务，拿到可关闭的任务列表
     */
    private void collectPausableTasks() {
        // Applies the same per-type rule as hasPausableTasks but keeps every match instead of
        // stopping at the first. Change the two together.
        pausableTasks.clear();
        ArrayList<DownloaderWrapper> downloadTasks = new ArrayList<>(DownloadManager.getDownloaders().values());
        for (DownloaderWrapper task : downloadTasks) {
            if (task.getFileType() == DownloadFileType.CC_PLAYBACK.getValue()){
                if (task.getStatus() != 12 && task.getStatus() != 300){//下载任务未完成，可以关闭
                    pausableTasks.add(task);
                }
            }else if (task.getFileType() == DownloadFileType.CC_RECORD.getValue()){
                if (task.getStatus() != 400 && task.getStatus() != 300){//下载任务未完成，可以关闭
                    pausableTasks.add(task);
                }
            }else if (task.getFileType() == DownloadFileType.QX_PLAYBACK.getValue() || task.getFileType() == DownloadFileType.QX_RECORD.getValue()){
                if (task.getStatus() != 400 && task.getStatus() != 300){//下载任务未完成，可以关闭
                    pausableTasks.add(task);
                }
            }
        }
    }
}
