/*
 * Robolectric tests of the home tab's header for a user signed in through AppTests, backed by a
 * local ApiServer that is started for each test. Each test builds MainActivity and finds the home
 * PageConfigFragment by its resource-string tag. It waits for header views to receive images or
 * rows, then taps them and checks the started intent or the refreshed drawable. tearDown stops the
 * server and clears ChoiceRequest's static categories and the click record, so no state carries
 * into the next test.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceRequest;
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyLoader;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.video.activity.SignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import apiserver.AdArea;
import apiserver.ApiServer;
import apiserver.CourseArea;

/** The home tab's header for a signed-in user: the red packet event's icon, the sign-in entry, and the page of newly chosen categories. */
@RunWith(RobolectricTestRunner.class)
public class HomeHeaderTest {
    @Before
    public void setUp() {
        ApiServer.start();
        AppTests.signIn("13800000048");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        ChoiceRequest.INSTANCE.setCategories(null);
        AppTests.clearLastClick();
    }

    /**
     * The home fragment is registered under the tag held in the home string resource.
     */
    private static PageConfigFragment home(MainActivity main) {
        return (PageConfigFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home));
    }

    @Test
    public void theRedPacketEventsIconShowsOnHomeOnceItsModalWasSeenAndOpensTheEvent() {
        // Seeds one red packet session; its id becomes the query value in the event URL checked
        // below.
        ApiServer.area(AdArea.class).addRedPacketSession("redpack-spring");
        // the first start shows the event's modal; the next one shows only its icon
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView icon = home(main).requireView().findViewById(R.id.ivAd);
        // Waits until the icon is both visible and has an image before tapping it.
        waitFor(() -> icon.getVisibility() == View.VISIBLE && icon.getDrawable() != null);

        AppTests.tap(icon);
        Intent page = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The expected URL is RED_ENVELOPE_RAIN_URL with the session id as the id query, giving
        // the base followed by ?id=redpack-spring.
        assertEquals(AppUrls.RED_ENVELOPE_RAIN_URL + "?id=redpack-spring", page.getStringExtra(WebActivity.KEY_URL));
    }

    @Test
    public void homeShowsTheSignInEntryThatOpensTheSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView signIn = home(main).requireView().findViewById(R.id.icon_right);
        // The entry has no drawable until home has loaded it, so the test waits before checking
        // and tapping.
        waitFor(() -> signIn.getDrawable() != null);
        assertNotNull(signIn.getDrawable());

        AppTests.tap(signIn);
        assertEquals(SignInActivity.class.getName(), AppTests.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void homeShowsTheSignedPictureRightAfterTheSignIn() {
        // The controller is kept so home can be paused, stopped and later brought back within the
        // same test.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ImageView signIn = home(screen.get()).requireView().findViewById(R.id.icon_right);
        waitFor(() -> signIn.getDrawable() != null);
        AppTests.tap(signIn);
        Intent center = AppTests.nextStarted(screen.get());
        // Home is paused and stopped, as it would be behind the sign-in screen, so the later
        // restart runs its return-to-foreground lifecycle.
        screen.pause().stop();

        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class, center).setup().get();
        ImageView button = sign.findViewById(R.id.iv_sign_in);
        waitFor(() -> button.getDrawable() != null);
        AppTests.tap(button);
        // The button switches to bg_btn_sign_share once the sign-in has gone through.
        waitFor(() -> Shadows.shadowOf(button.getDrawable()).getCreatedFromResId() == R.mipmap.bg_btn_sign_share);
        sign.finish();

        // back on home
        screen.restart().start().resume();
        // After home resumes, its entry must switch to icon_entrance_sign_in to reflect the
        // completed sign-in.
        waitFor(() -> Shadows.shadowOf(signIn.getDrawable()).getCreatedFromResId() == R.mipmap.icon_entrance_sign_in);
        assertEquals(R.mipmap.icon_entrance_sign_in, Shadows.shadowOf(signIn.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void categoriesChosenAtSignInReloadTheHomePage() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        courses.add("高等数学", 199, "11", "数学", "王老师");
        courses.add("大学英语", 99, "22", "英语", "李老师");
        // Only category 11 is chosen, so home should list the first course and not the second.
        ChoiceRequest.INSTANCE.setCategories(new java.util.ArrayList<>(Arrays.asList("11")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home(main).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> AppTests.text(list, "高等数学") != null);
        assertNull(AppTests.text(list, "大学英语"));

        // Switching the choice to 22 and calling loadCategories should reload home so that only
        // the other course shows.
        ChoiceRequest.INSTANCE.setCategories(new java.util.ArrayList<>(Arrays.asList("22")));
        ClassifyLoader.INSTANCE.loadCategories(main);
        // (the list lays its new rows out as a frame is drawn)
        waitFor(() -> {
            AppTests.laidOut(list);
            return AppTests.text(list, "大学英语") != null;
        });
        assertNotNull(AppTests.text(list, "大学英语"));
        // The earlier course must be gone, which proves the list was replaced rather than
        // extended.
        assertNull(AppTests.text(list, "高等数学"));
    }
}
