/*
 * Checks that buying a course again from its page cancels only that course's unpaid order. The
 * user signs in, two courses are added, and ApiServer gets an unpaid order for each. A bare
 * activity starts CourseDetailActivity through its start helper, and the captured intent builds
 * the page, so the page gets the extras that the helper puts in. The test waits for the pay
 * button's label, clicks it and waits for an activity to start. That activity must be
 * NewOrderActivity, the course's order must now be cancelled and the other course's order must
 * still be unpaid.
 */
package com.zenlazo.yixiaoerguo.common.api;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.OrderArea;

/** Buying a course again from its page first cancels the user's unpaid order of it, then opens the new order. */
@RunWith(RobolectricTestRunner.class)
public class BuyAgainTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }


    @Test
    public void buyingAgainCancelsTheUnpaidOrderOfTheCourse() {
        String userId = AppTests.signIn("13800000006");
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("英语写作课", 159, null, null, null);
        Map<String, Object> other = ApiServer.area(CourseArea.class).add("数学基础课", 99, null, null, null);
        // create returns the server's order map; the status checks after the click read these same
        // maps, so they show the changes the server made to them.
        Map<String, Object> unpaid = ApiServer.area(OrderArea.class).create(userId, course, 159);
        Map<String, Object> otherUnpaid = ApiServer.area(OrderArea.class).create(userId, other, 99);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, (String) course.get("id"));
        CourseDetailActivity page = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        CourseDetailHomeFragment home = (CourseDetailHomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.flCourseDetail);
        // Polls until the pay button shows the expected label, so the click comes after the page
        // has filled in the button.
        waitFor(() -> "立即抢购".contentEquals(home.getMOpenBinding().icBtnPay.mRootView.getText()));
        home.getMOpenBinding().icBtnPay.mRootView.performClick();
        // peek leaves the intent in the queue for getNextStartedActivity below.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(OrderArea.CANCELLED, unpaid.get("status"));
        // The other course's order must still be unpaid, since only the order of the course being
        // bought is cancelled.
        assertEquals(OrderArea.UNPAID, otherUnpaid.get("status"));
    }
}
