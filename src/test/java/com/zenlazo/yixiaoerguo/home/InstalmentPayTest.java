/*
 * Builds a course's order screen against a local ApiServer and follows the instalment branch of
 * its pay choice. order(price) seeds a course at that price, opens its order from a plain
 * activity, waits for the total and opens the pay pop-up; periods() does this for a 300 order,
 * taps the instalment entry and builds the period screen from the intent that tap started. The
 * tests then read the period rows and fees, and the trade the period screen receives after paying,
 * through its private fields.
 */
package com.zenlazo.yixiaoerguo.home;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.activity.SelectCreditActivity;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;
import apiserver.CourseArea;

/** Paying a course's order in Huabei instalments: the order page's pay choice opens the periods of the order, and paying asks for a credit payment of the period chosen. */
@RunWith(RobolectricTestRunner.class)
public class InstalmentPayTest {

    @Before
    public void setUp() {
        ApiServer.start();
        AppTests.signIn("13800000032");
        AppTests.clearLastClick();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Opens the course's order as its page does, makes the order and shows the choice of how to pay. */
    private static NewOrderActivity order(double price) {
        // The price is the only thing varied between calls: 300 offers instalments, 99 does not.
        String courseId = (String) ApiServer.area(CourseArea.class).add("考研数学全程班", price, null, null, "张老师").get("id");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        NewOrderActivity.gotoOrderWithServices(null, page, courseId, null, null);
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // A non-empty total marks that the order's data is in; tapping pay before that would act
        // on an order still loading.
        waitFor(() -> ((TextView) order.findViewById(R.id.tv_total_price)).getText().length() > 0);
        AppTests.tap(order.findViewById(R.id.btn_total_pay));
        // The pay pop-up is waited for as showing, so its entries are not read before it opens.
        waitFor(() -> order.getPaySelectPopWindow().get().isShowing());
        return order;
    }

    private static SelectCreditActivity periods() {
        NewOrderActivity order = order(300);
        AppTests.tap(order.getPaySelectPopWindow().get().getContentView().findViewById(R.id.tvHuabeiPay));
        // Peeking leaves the intent queued, so the next line can take it once the instalment tap
        // has started it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent credit = shadowOf(order).getNextStartedActivity();
        assertEquals(SelectCreditActivity.class.getName(), credit.getComponent().getClassName());
        return Robolectric.buildActivity(SelectCreditActivity.class, credit).setup().get();
    }

    @Test
    public void theOrdersInstalmentsArePaidWithTheCreditPaymentOfThePeriodChosen() {
        SelectCreditActivity credit = periods();
        assertEquals("分期总金额：￥300.00", ((TextView) credit.findViewById(R.id.tv_price_total)).getText().toString());
        LinearLayout rows = credit.findViewById(R.id.ll_container);
        // Three period choices are offered, and row 1 is the six-period one.
        assertEquals(3, rows.getChildCount());
        // 6 periods at a 4.5% fee: 313.50 in all, 52.25 a period of which 2.25 is fee.
        View sixPeriods = rows.getChildAt(1);
        // 52.25 = 313.50 / 6, and the per-period fee 2.25 = 13.50 / 6.
        assertEquals("￥52.25 x 6期", ((TextView) sixPeriods.findViewById(R.id.tv_qishu)).getText().toString());
        assertEquals("手续费￥2.25/期", ((TextView) sixPeriods.findViewById(R.id.tv_des)).getText().toString());
        AppTests.tap(sixPeriods.findViewById(R.id.iv_select));
        // The total fee shows once a period is selected: 6 × 2.25 = 13.50.
        assertEquals("手续费：￥13.50", ((TextView) credit.findViewById(R.id.tv_price_service)).getText().toString());

        AppTests.tap(credit.findViewById(R.id.tv_btn_pay));
        // The trade is kept in a private field when the server answers the pay request, so its
        // being non-null is the signal to read it.
        waitFor(() -> ReflectionHelpers.getField(credit, "actualOrderEntity") != null);
        ActualOrderEntity trade = ReflectionHelpers.getField(credit, "actualOrderEntity");
        // The credit payment string names the order, the client and creditType, which carries the
        // six periods chosen.
        assertEquals("orderId=" + ReflectionHelpers.getField(credit, "orderId") + "&client=APP&creditType=6", trade.getAli());
    }

    @Test
    public void instalmentsWaitForAPeriodAndAreNotOfferedUnderTheMinimum() {
        SelectCreditActivity credit = periods();
        // With no period selected, the pay button only toasts and asks for no trade, so the field
        // stays null.
        credit.findViewById(R.id.tv_btn_pay).performClick();
        assertEquals("请选择分期期数", ShadowToast.getTextOfLatestToast());
        assertNull(ReflectionHelpers.getField(credit, "actualOrderEntity"));

        NewOrderActivity small = order(99);
        // An order of 99 keeps the instalment entry hidden in the pay choice, while 300 shows it.
        assertEquals(View.GONE, small.getPaySelectPopWindow().get().getContentView().findViewById(R.id.tvHuabeiPay).getVisibility());
    }
}
