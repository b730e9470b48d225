/*
 * Drives the order screen's WeChat payment under Robolectric against a fresh local API server
 * holding one signed-in user and one course priced 299. The helper opens the order from a plain
 * activity, waits for the total to load, taps pay and picks WeChat in the pop-up. Without a
 * payment answer set up, the order screen only shows a toast. With an answer set through
 * WXAPIFactory beforehand, WXPayEntryActivity opens, finishes, and the order screen opens the
 * course's lessons and finishes.
 */
package com.zenlazo.yixiaoerguo.wxapi;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import apiserver.ApiServer;
import apiserver.CourseArea;

/** Paying a course's order with WeChat: unpaid without WeChat; WeChat's answer of paid comes back through WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {
    private String courseId;

    @Before
    public void setUp() {
        // the payment's answer goes on the default bus, which still held screens of earlier classes
        AppTests.freshEventBus();
        // start() stops any earlier server and begins with empty state, so the sign-in and the
        // course must come after it.
        ApiServer.start();
        AppTests.signIn("13800000004");
        courseId = (String) ApiServer.area(CourseArea.class).add("考研政治冲刺班", 299, null, null, "李老师").get("id");
        AppTests.clearLastClick();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }


    /** Opens the course's order as its page does, makes the order and picks WeChat to pay it. */
    private NewOrderActivity orderAndPayWithWeChat() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        NewOrderActivity.gotoOrderWithServices(null, page, courseId, null, null);
        // Robolectric only records the intent the page starts, so the order screen is built from
        // that recorded intent.
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // An empty total means the order has not loaded from the server yet, and paying before
        // then would come too early.
        waitFor(() -> ((TextView) order.findViewById(R.id.tv_total_price)).getText().length() > 0);
        AppTests.tap(order.findViewById(R.id.btn_total_pay));
        waitFor(() -> order.getPaySelectPopWindow().get().isShowing());
        order.getPaySelectPopWindow().get().getContentView().findViewById(R.id.tvWechatPay).performClick();
        return order;
    }

    @Test
    public void withoutWeChatTheOrderStaysUnpaid() {
        NewOrderActivity order = orderAndPayWithWeChat();
        waitFor(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertFalse(order.isFinishing());
    }

    @Test
    public void weChatsAnswerOfPaidOpensTheCoursesLessons() {
        // This is set before ordering, since it answers the next payment made.
        WXAPIFactory.answerNextPayment(0);
        NewOrderActivity order = orderAndPayWithWeChat();
        // peek leaves the intent queued so the next line can take it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent answer = shadowOf(order).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        // Runs what is queued on the main thread, so the entry screen's answer reaches the order
        // screen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        // The entry intent was taken above, so the next one started is the order screen's reaction
        // to the answer.
        Intent lessons = shadowOf(order).getNextStartedActivity();
        assertEquals(KnowledgeActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals(courseId, lessons.getStringExtra("courseId"));
        assertTrue(order.isFinishing());
    }
}
