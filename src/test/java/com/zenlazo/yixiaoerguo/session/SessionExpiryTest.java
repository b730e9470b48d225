package com.zenlazo.yixiaoerguo.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.mine.activity.LoginActivity;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** A sign-in that the server no longer knows ends the session: back on the main screen, signed out. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void expiredLoginSignsOutAndTheTabsAskToSignInAgain() {
        // signed in earlier with a token that the server no longer knows
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", "expired-token");
        SpUtils.put(RuntimeEnvironment.getApplication(), "isLogin", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTests.waitFor(() -> !UserSession.isLoggedIn());
        assertFalse(UserSession.isLoggedIn());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        AppTests.tab(main, 4);
        // past the main screens that the other requests of the start, also refused, reopened
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
