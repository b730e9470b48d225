package com.zenlazo.yixiaoerguo.common.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.OrderArea;
import apiserver.UserArea;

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

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void buyingAgainCancelsTheUnpaidOrderOfTheCourse() {
        UserArea users = ApiServer.area(UserArea.class);
        String token = users.addUser("13800000006", "secret");
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        SpUtils.put(RuntimeEnvironment.getApplication(), "userId", users.idOf(token));
        SpUtils.put(RuntimeEnvironment.getApplication(), "isLogin", 2);
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("英语写作课", 159, null, null, null);
        Map<String, Object> other = ApiServer.area(CourseArea.class).add("数学基础课", 99, null, null, null);
        Map<String, Object> unpaid = ApiServer.area(OrderArea.class).create(users.idOf(token), course, 159);
        Map<String, Object> otherUnpaid = ApiServer.area(OrderArea.class).create(users.idOf(token), other, 99);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, (String) course.get("id"));
        CourseDetailActivity page = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        CourseDetailHomeFragment home = (CourseDetailHomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.flCourseDetail);
        waitFor(() -> "立即抢购".contentEquals(home.getMOpenBinding().icBtnPay.mRootView.getText()));
        home.getMOpenBinding().icBtnPay.mRootView.performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(OrderArea.CANCELLED, unpaid.get("status"));
        assertEquals(OrderArea.UNPAID, otherUnpaid.get("status"));
    }
}
