/*
 * Robolectric test that saves two download tasks for user u1, one unfinished at progress 100 and
 * one finished at 400, and loads them with init. It sends the network-change receiver the same
 * connectivity broadcast twice. The first call, which the receiver treats as the sticky first
 * broadcast, leaves everything as it was. The second pauses only the unfinished task and shows a
 * toast. A second init then shows that the pause was saved.
 */
package com.zenlazo.yixiaoerguo.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A network change pauses the user's unfinished downloads; the sticky first broadcast does not. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    @Test
    public void aChangePausesUnfinishedDownloadsOnly() {
        Context context = ScApplication.getAppContext();
        // The stored user id matches the tasks' video id, so init loads both tasks.
        SpUtils.put(context, "userId", "u1");
        DownloadManager.saveTask(task("s1_3", 100));
        DownloadManager.saveTask(task("s2_3", 400));
        DownloadManager.init(context);

        NetWorkChangedReceiver receiver = new NetWorkChangedReceiver();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver.onReceive(context, change);
        // After the first broadcast, the unfinished task keeps its progress value of 100.
        assertEquals(100, DownloadManager.getDownloaders().get("s1_3").getStatus());

        receiver.onReceive(context, change);
        // Runs the posted work, including the toast.
        ShadowLooper.idleMainLooper();
        assertEquals(DownloadManager.PAUSED, DownloadManager.getDownloaders().get("s1_3").getStatus());
        // The finished task keeps its value of 400.
        assertEquals(400, DownloadManager.getDownloaders().get("s2_3").getStatus());
        assertEquals("网络发生变化，已为您暂停下载任务", ShadowToast.getTextOfLatestToast());
        // The pause is saved: the user's tasks read back paused.
        DownloadManager.init(context);
        assertEquals(DownloadManager.PAUSED, DownloadManager.getDownloaders().get("s1_3").getStatus());
    }

    /**
     * The state value goes into the progress field; the user id goes into the video id field.
     */
    private static DownloadTask task(String fileName, int state) {
        DownloadTask task = new DownloadTask();
        task.setTitle(fileName);
        task.setStatus(DownloadFileType.QX_RECORD.getValue());
        task.setVideoId("u1");
        task.setProgress(state);
        return task;
    }
}
