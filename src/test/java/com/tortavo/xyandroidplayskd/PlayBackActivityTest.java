package com.tortavo.xyandroidplayskd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.tortavo.xyandroidplayskd.view.VideoTextureView;
import com.zenlazo.yixiaoerguo.AppTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;

/** The playback screen of a downloaded class, with its tabs; and starting a recording as a tap on the player does. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Starts the recording once its clips are known, as a tap on the player's start does, and gives
     * its picture view the surface that the display would.
     */
    public static void play(PlayBackActivity player) {
        View start = player.findViewById(R.id.center_start);
        TextView duration = player.findViewById(R.id.duration);
        View decor = player.getWindow().getDecorView();
        AppTests.waitFor(() -> {
            start.performClick();
            return find(decor, VideoTextureView.class) != null;
        });
        VideoTextureView picture = find(decor, VideoTextureView.class);
        picture.onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        AppTests.waitFor(() -> duration.getText().length() > 0);
    }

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

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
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
