/*
 * Checks DownloadManager with replay archives. In the first test ApiServer serves a zip for
 * section s1. The manager is set up with a temporary folder and a task is added, and its wrapper
 * is polled until its status is 12; by then chat.json has been unpacked. onLogin then rebuilds the
 * wrappers from the stored rows. The second test points at an unreachable port and waits for
 * status 300. It also checks that adding the same token and kind again makes no second wrapper and
 * that a deleted task does not come back after onLogin. await does the polling for both tests.
 */
package com.zenlazo.yixiaoerguo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadConfig;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadTask;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apiserver.ApiServer;
import apiserver.ReplayArea;

/** A replay is downloaded into the download folder, unpacked at once and kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void replayArchiveDownloadsUnpacksAndIsKeptAcrossRestart() throws Exception {
        String base = ApiServer.start();
        ApiServer.area(ReplayArea.class).addReplay("s1", AppTests.zip("chat.json"));
        File dir = Files.createTempDirectory("downloads").toFile();
        // The download folder is read from DownloadConfig.lastError, so the temporary directory is
        // set there before init.
        DownloadConfig.lastError = dir.getPath();
        SpUtils.put(ScApplication.getAppContext(), "userId", "u1");
        DownloadManager.init(ScApplication.getAppContext());

        DownloadTask task = new DownloadTask();
        task.setVideoId("u1");
        task.setStatus(DownloadFileType.CC_PLAYBACK.getValue());
        task.setPath(base + "/replays/s1.zip");
        task.setToken("s1");
        DownloadManager.add(task);
        // The wrapper key is the token followed by "_0.zip": token s1 gives "s1_0.zip", and the
        // unpacked folder has the same name without ".zip".
        DownloaderWrapper wrapper = DownloadManager.getDownloaders().get("s1_0.zip");
        await(wrapper, 12);
        // The unpacked chat.json must read exactly [] in UTF-8, which shows the archive was
        // unpacked as soon as the download finished.
        assertEquals("[]", new String(Files.readAllBytes(new File(dir, "s1_0/chat.json").toPath()), StandardCharsets.UTF_8));

        // The next sign-in reads the task back from its row, unpacked.
        DownloadManager.onLogin();
        DownloaderWrapper reloaded = DownloadManager.getDownloaders().get("s1_0.zip");
        // The reloaded wrapper reports "s1", the token, as its video id, not the "u1" set on the
        // task before add.
        assertEquals("s1", reloaded.getVideoId());
        await(reloaded, 12);
    }

    @Test
    public void unreachableReplayIsPausedAndDeletedTaskIsGone() throws Exception {
        DownloadConfig.lastError = Files.createTempDirectory("downloads").toFile().getPath();
        SpUtils.put(ScApplication.getAppContext(), "userId", "u2");
        DownloadManager.init(ScApplication.getAppContext());
        DownloadTask task = new DownloadTask();
        task.setVideoId("u2");
        task.setStatus(DownloadFileType.CC_PLAYBACK.getValue());
        // Nothing listens on port 1 of the loopback address, so the download fails and the task
        // must end at status 300.
        task.setPath("http://127.0.0.1:1/replays/s2.zip");
        task.setToken("s2");
        DownloadManager.add(task);
        await(DownloadManager.getDownloaders().get("s2_0.zip"), 300);

        // The same section and kind again is the same task, not a second one.
        DownloadTask again = new DownloadTask();
        again.setVideoId("u2");
        again.setStatus(DownloadFileType.CC_PLAYBACK.getValue());
        again.setToken("s2");
        // The second task has no path; it matches the first one by token and kind, so the map
        // still holds one wrapper.
        DownloadManager.add(again);
        assertEquals(1, DownloadManager.getDownloaders().size());

        DownloadManager.deleteTask("s2_0.zip");
        // onLogin reloads from the stored rows, so an empty map shows that deleteTask removed the
        // row as well as the wrapper in memory.
        DownloadManager.onLogin();
        assertTrue(DownloadManager.getDownloaders().isEmpty());
    }

    /**
     * Polls every 25 ms up to 200 times, about five seconds, then asserts, so a timeout fails and
     * reports the last status seen.
     */
    private static void await(DownloaderWrapper wrapper, int state) throws InterruptedException {
        for (int i = 0; i < 200 && wrapper.getStatus() != state; i++) Thread.sleep(25);
        assertEquals(state, wrapper.getStatus());
    }
}
