/*
 * Robolectric tests that start MainActivity against the local ApiServer, whose VersionArea
 * publishes a version code relative to the installed one, then check whether an AlertDialog offers
 * the update and whether its positive button downloads the package, through the CacheManager2
 * singleton, to the file that getFilePath reports. Each test starts the server and empties the
 * shared preference store first, then stops the server and clears the URL property afterwards.
 * CacheManager2 and SharedPrefsManager are process-wide singletons, so their state carries between
 * tests unless reset here.
 */
package com.zenlazo.yixiaoerguo.update;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.prefs.SharedPrefsManager;
import com.zenlazo.yixiaoerguo.update.download.CacheCallback;
import com.zenlazo.yixiaoerguo.update.download.CacheManager2;
import com.zenlazo.yixiaoerguo.utils.AppInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import apiserver.AdArea;
import apiserver.ApiServer;
import apiserver.VersionArea;

/** The update check that the main screen makes at start: a newer version is offered and its package downloaded. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The package body that the server serves; downloaded files are compared byte for byte with
     * it.
     */
    private final byte[] apk = new byte[50_000];

    @Before
    public void setUp() {
        ApiServer.start();
        // a fresh install: the preference store is a process-wide singleton that earlier tests in this JVM filled
        SharedPrefsManager.getInstance().clearAll();
        // Casting i to byte cycles the values, e.g. index 200 holds -56 and index 256 holds 0, so
        // a truncated, shifted or reordered download fails assertArrayEquals.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        // Only the unreachable-server test sets this property; clearing it keeps the next test
        // from sending requests to the dead address.
        System.clearProperty(ApiServer.URL_PROPERTY);
    }


    /** The update dialog the main screen shows at start, or null once the start has gone past it. */
    private static AlertDialog startAndFindOffer() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait ends on whichever comes first, the offer dialog or a popup window, so a start
        // that skips the offer still returns, with null from offer().
        waitFor(() -> offer() != null || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return offer();
    }

    private static AlertDialog offer() {
        // The first shown AlertDialog that is still open; dismissed dialogs stay in this list,
        // hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) return (AlertDialog) dialog;
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        // One above the installed version code makes the published version newer than the app.
        ApiServer.area(VersionArea.class).publish(AppInfoUtil.getVersionCode() + 1, "2.1.0", "修复了已知问题", false, apk);
        AlertDialog offer = startAndFindOffer();
        assertNotNull(offer);
        // The expected message is the version name after "V", a newline, then the release notes.
        assertEquals("最新版: V2.1.0\n修复了已知问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "apk下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("apk下载完成", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(apk, Files.readAllBytes(new File(CacheManager2.getInstance().getFilePath()).toPath()));
    }

    @Test
    public void aDownloadAskedForWhileAnotherRunsLeavesTheRunningOnesFileAsThePath() throws Exception {
        ApiServer.area(VersionArea.class).publish(AppInfoUtil.getVersionCode() + 1, "2.1.0", "", false, apk);
        CacheManager2 cache = CacheManager2.getInstance();
        boolean[] saved = new boolean[1];
        CacheCallback callback = new CacheCallback() {
            @Override public void onStart() {}
            @Override public void onStop() {}
            @Override public void onProgress(int progress) {}
            @Override public void onSuccess() { saved[0] = true; }
            @Override public void onFailed() {}
            @Override public void onCanceled() {}
        };
        // Two downloads are started back to back, so the second one is asked for while the first
        // is still running.
        cache.download("https://api.app.example/api/versions/apk", "first.apk", callback);
        cache.download("https://api.app.example/api/versions/apk", "second.apk", callback);
        waitFor(() -> saved[0]);
        assertTrue(saved[0]);
        // The saved path keeps the first request's file name.
        assertEquals("first.apk", new File(cache.getFilePath()).getName());
        assertArrayEquals(apk, Files.readAllBytes(new File(cache.getFilePath()).toPath()));
    }

    @Test
    public void currentVersionIsNotOfferedAndTheStartGoesOnToThePopUpAd() {
        // An equal version code is not newer, so no offer should appear and the start should reach
        // the pop-up ad added next.
        ApiServer.area(VersionArea.class).publish(AppInfoUtil.getVersionCode(), "2.0.0", "", true, apk);
        ApiServer.area(AdArea.class).addPopUpAd("Link", "https://h.example/activity/1", null);
        assertNull(startAndFindOffer());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void downloadThatCannotReachTheServerIsToldAndLeavesNoFile() {
        ApiServer.area(VersionArea.class).publish(AppInfoUtil.getVersionCode() + 1, "2.1.0", "", false, apk);
        AlertDialog offer = startAndFindOffer();
        // The server goes away after the offer: nothing listens on the address the download is sent to.
        ApiServer.stop();
        System.setProperty(ApiServer.URL_PROPERTY, "http://127.0.0.1:9");
        // Clicking only now sends the download to the address set just above.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the main screen's own requests, cut off with the server, may tell their failure after it
        waitFor(() -> ShadowToast.showedToast("apk下载失败"));
        assertTrue(ShadowToast.showedToast("apk下载失败"));
        // A failed download must leave no file at the reported path.
        assertFalse(new File(CacheManager2.getInstance().getFilePath()).exists());
    }
}
