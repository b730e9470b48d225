package com.tortavo.xyandroidplayskd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;

/** A downloaded class plays back from its folder, with its controls and the chat and course tabs. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {
    @Test
    public void playsADownloadedClassWithItsTabs() throws Exception {
        ApiServer.start();
        File folder = Files.createTempDirectory("class7").toFile();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QXCPlayBackSDKHelper.enterCachePlayBackClass(home,
                new QXCPlayParamsBuilder().playId("live7").path(folder.getPath()).title("函数的单调性").build());
        Activity player = Robolectric.buildActivity(PlayBackActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        View tabs = player.findViewById(R.id.xyviewTab);
        assertTrue(hasText(tabs, "在线互动"));
        assertTrue(hasText(tabs, "推荐课程"));
        // The controls sit in the screen's tool bar.
        assertNotNull(player.findViewById(R.id.seekbar_brightness));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
