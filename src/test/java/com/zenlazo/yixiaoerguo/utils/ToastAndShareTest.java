/*
 * Checks three things: sharing a note without the receiving app installed shows a toast saying so;
 * a toast requested from a worker thread appears once the main looper runs; and empty text adds no
 * toast.
 */
package com.zenlazo.yixiaoerguo.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zenlazo.yixiaoerguo.web.util.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** A note share without the receiving app tells the user so; toasts from other threads show too. */
@RunWith(RobolectricTestRunner.class)
public class ToastAndShareTest {

    @Test
    public void missingAppIsToldAndBackgroundToastsShow() throws Exception {
        // The share needs a live activity to start from, and the Robolectric environment has no
        // receiving app installed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareUtils.shareXhsNote(activity, "t", "c", Collections.singletonList("a.png"));
        assertEquals("您还未安装小红书！", ShadowToast.getTextOfLatestToast());

        Thread worker = new Thread(() -> ToastUtils2.showToast("删除成功"));
        worker.start();
        // join ensures the worker has posted its toast before the main looper is drained.
        worker.join();
        // Runs the posted toast on the main thread; without this the latest toast would still be
        // the share message.
        ShadowLooper.idleMainLooper();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Empty text shows nothing new.
        ToastUtils2.show("");
        // The latest text is unchanged, so an empty message is dropped.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
