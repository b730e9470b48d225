package com.zenlazo.yixiaoerguo.new_ui.mine.order;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.event.OrderRefreshEvent;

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

/** My orders (opened from its manifest entry): the unpaid tab's dot while an order waits for payment, gone once it is paid. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTabDotTest {
    private String userId;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000348");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Whether the unpaid tab's title carries its red dot (a view beside the title). */
    private static boolean dotShown(MyOrderAct orders) {
        View title = AppTests.text(orders.findViewById(R.id.indicatorMyOrder), "待支付");
        return title != null && ((ViewGroup) title.getParent()).getChildCount() > 1;
    }

    @Test
    public void theUnpaidTabsDotGoesOnceItsOrderIsPaid() {
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("高等数学", 199, "11", "数学", "王老师");
        Map<String, Object> order = ApiServer.area(OrderArea.class).create(userId, course, 199);

        MyOrderAct orders = Robolectric.buildActivity(MyOrderAct.class).setup().get();
        waitFor(() -> dotShown(orders));
        assertTrue(dotShown(orders));

        // a finger opens the unpaid tab: its dot stays while the order waits
        AppTests.tap(AppTests.text(orders.findViewById(R.id.indicatorMyOrder), "待支付"));
        assertTrue(dotShown(orders));

        // the order is paid, and the paying screen tells the order screens so (as NewOrderActivity does once paid)
        order.put("status", OrderArea.COMPLETE);
        new OrderRefreshEvent().post();
        waitFor(() -> !dotShown(orders));
        assertFalse(dotShown(orders));
    }
}
