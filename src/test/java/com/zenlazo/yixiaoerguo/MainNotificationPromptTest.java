package com.zenlazo.yixiaoerguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** The main screen's prompt to turn notifications on, shown once a version when they are off. */
@RunWith(RobolectricTestRunner.class)
public class MainNotificationPromptTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static Dialog prompt() {
        // A dialog counts as the prompt only while it is showing and holds the prompt's text;
        // otherwise the result is null. So a dismissed prompt, or some other dialog, reads as no
        // prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppTests.text(dialog.getWindow().getDecorView(), "开启推送通知") != null ? dialog : null;
    }

    @Test
    public void withNotificationsOffTheFirstStartAsksToTurnThemOnAndOpensTheirSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = prompt();
        assertNotNull(dialog);

        AppTests.tap(AppTests.text(dialog.getWindow().getDecorView(), "去开启"));
        // The tap has to start the per-app notification settings action, not just any screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // the next start of this version asks no more
        ShadowDialog.reset();
        // Both activities share this test's application, so whatever the first start left in the
        // app's stored state is still there for the second. Resetting ShadowDialog beforehand
        // means prompt() can only see a dialog from this second start.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(prompt());
    }
}
