/*
 * Checks, under Robolectric on a bare activity, that the open-notification popup shows and that
 * tapping its go-open button starts the system's app notification settings screen and dismisses
 * the popup.
 */
package com.zenlazo.yixiaoerguo.new_pop;

import com.zenlazo.yixiaoerguo.AppTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_pop.open_notification.OpenNotificationPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The prompt to turn notifications on leads to the app's notification settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPromptTest {

    @Test
    public void goingToSettingsOpensThemAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenNotificationPop pop = new OpenNotificationPop(activity);
        pop.showPopupWindow();
        // Runs pending main-thread tasks so the popup's showing state has settled before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(pop.isShowing());
        // Resets AppTests' click record right before the tap, as the other tests also do.
        AppTests.clearLastClick();
        pop.getContentView().findViewById(R.id.tvGoOpenNotification).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity returns the intent the activity started, whose action must be the
        // app-notification-settings action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(pop.isShowing());
    }
}
