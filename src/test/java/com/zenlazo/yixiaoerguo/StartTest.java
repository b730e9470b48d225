package com.zenlazo.yixiaoerguo;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.zenlazo.yixiaoerguo.di.ActivityTracker;
import com.zenlazo.yixiaoerguo.global.ScApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void manifestApplicationStartsAndTracksTheActivityInFront() {
        ScApplication app = (ScApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ScApplication.getInstance());
        assertSame(app, ScApplication.getAppContext());

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertSame(screen.get(), ActivityTracker.getInstance().getCurrentActivity());
        screen.pause().stop().destroy();
        assertNull(ActivityTracker.getInstance().getCurrentActivity());
    }
}
