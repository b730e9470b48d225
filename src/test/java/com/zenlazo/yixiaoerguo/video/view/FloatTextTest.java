/*
 * Robolectric test that puts the floating mark in a plain activity and sets its range, after which
 * start makes it visible. It then destroys the activity without stopping the mark and hides the
 * mark by hand. After a short real wait and a run of the main looper, the mark must still be
 * hidden.
 */
package com.zenlazo.yixiaoerguo.video.view;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The floating mark over a video: it moves while its screen is there. */
@RunWith(RobolectricTestRunner.class)
public class FloatTextTest {

    @Test
    public void aMarkWhoseScreenClosesWithoutAStopMovesNoMore() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout screen = new FrameLayout(controller.get());
        controller.get().setContentView(screen);
        FloatText mark = new FloatText(controller.get());
        screen.addView(mark);
        // A range of 100 by 100 has to be set before start.
        mark.setRange(100, 100).start();
        waitFor(() -> mark.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mark.getVisibility());

        // The activity is torn down without the mark being stopped.
        controller.pause().stop().destroy();
        mark.setVisibility(View.GONE);
        // A real 100 ms lets any timer the mark started fire before the looper runs.
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Nothing the mark scheduled makes it visible again.
        assertEquals(View.GONE, mark.getVisibility());
    }
}
