package com.tortavo.xymain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tortavo.xyandroidplayskd.R;
import com.zenlazo.yixiaoerguo.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The library's player screen plays the address it is opened with; its stop key stops it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void playsTheGivenAddressUntilStopped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("url", "https://media.edu-cloud.example/lesson.mp4");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        VideoVodPlayerView player = controller.get().findViewById(R.id.video_player);
        // the player asks the source's server for its length before it plays
        AppTests.waitFor(player::isPlaying);
        assertTrue(player.isPlaying());

        controller.get().remove(player);
        assertFalse(player.isPlaying());
    }
}
