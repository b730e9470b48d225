/*
 * Drives the order page against a local ApiServer. setUp starts the server, signs in a user and
 * adds a course priced 299, and each test seeds red packs or a service pack before it calls
 * openOrder. openOrder starts the order with gotoOrderWithServices from a bare activity, builds
 * the page from the recorded intent, and waits for the view model's red pack list, so the price
 * rows already reflect the server. pick acts out the red pack page's round trip by hand and hands
 * that page's result intent back to the order page, as if the red pack page had closed.
 */
package com.zenlazo.yixiaoerguo.new_ui.order;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModel;
import com.zenlazo.yixiaoerguo.new_ui.redpack.RedPackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.CourseOrderArea;

/** Red packs and the service pack on a course's order page (opened as the course page's buy button opens it, see CourseDetailPageTest). */
@RunWith(RobolectricTestRunner.class)
public class OrderRedPackTest {
    private String userId;
    private String courseId;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000031");
        courseId = (String) ApiServer.area(CourseArea.class).add("考研英语强化班", 299, null, null, null).get("id");
        AppTests.clearLastClick();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private NewOrderActivity openOrder() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        NewOrderActivity.gotoOrderWithServices(null, page, courseId, null, null);
        // The order page is built from the intent the bare activity recorded, so it gets exactly
        // the extras that gotoOrderWithServices put in.
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // For the same owner and class, ViewModelProvider returns the activity's own model
        // instance, not a new one.
        NewOrderViewModel model = new ViewModelProvider(order).get(NewOrderViewModel.class);
        // This returns only once the list is non-null, so no caller asserts on a page whose red
        // packs are still loading.
        waitFor(() -> model.getOrderMemberVariables().getRedPackList() != null);
        return order;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the order's red pack row, then the card at position on the red pack page, and hands its answer back. */
    private static void pick(NewOrderActivity order, int position) {
        AppTests.tap(order.findViewById(R.id.rlRedPack));
        // The row must have asked for a result, and from the red pack page; otherwise the check
        // fails here, before any card is tapped.
        ShadowActivity.IntentForResult asked = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(RedPackActivity.class.getName(), asked.intent.getComponent().getClassName());
        RedPackActivity packs = Robolectric.buildActivity(RedPackActivity.class, asked.intent).setup().get();
        RecyclerView list = packs.getMOpenBinding().recyclerView;
        // The page needs more than position items before the card can exist; Robolectric gives the
        // list no window, so it is then measured and laid out by hand at 1080×4000 to create the
        // view holder.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        AppTests.tap(list.findViewHolderForAdapterPosition(position).itemView);
        // Tapping a card must set RESULT_OK; the page's result intent is then delivered to the
        // order exactly as the request asked.
        assertEquals(Activity.RESULT_OK, shadowOf(packs).getResultCode());
        shadowOf(order).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(packs).getResultIntent());
    }

    @Test
    public void pickingARedPackLowersThePrice() {
        CourseOrderArea area = ApiServer.area(CourseOrderArea.class);
        // There are two packs without a threshold, worth 20 and 10, and one worth 50 with a
        // threshold of 200. The 50 pack is chosen when the page opens, so the total is 299 − 50 =
        // 249.
        area.giveRedPack(userId, "新人红包", 20, 0);
        area.giveRedPack(userId, "签到红包", 10, 0);
        area.giveRedPack(userId, "满减红包", 50, 200);
        NewOrderActivity order = openOrder();
        assertEquals("-50.00元", text(order, R.id.tvRedPackPrice));
        assertEquals("应付：￥249.00", text(order, R.id.tv_total_price));

        // the list: the packs without threshold (merged) under their title, then those with one
        pick(order, 1);
        // Position 1 is the merged 20 and 10 packs, so the deduction becomes 30 and the total
        // becomes 299 − 30 = 269.
        waitFor(() -> "-30.00元".equals(text(order, R.id.tvRedPackPrice)));
        assertEquals("应付：￥269.00", text(order, R.id.tv_total_price));
    }

    @Test
    public void tappingTheChosenRedPackAgainDropsIt() {
        ApiServer.area(CourseOrderArea.class).giveRedPack(userId, "满减红包", 50, 200);
        NewOrderActivity order = openOrder();
        assertEquals("应付：￥249.00", text(order, R.id.tv_total_price));

        // The 50 pack is the only pack and is already chosen at open. The tap at position 1 drops
        // it, so the hint returns and the total goes back to the full 299.
        pick(order, 1);
        waitFor(() -> "选择红包".equals(text(order, R.id.tvRedPackHint)));
        assertEquals("应付：￥299.00", text(order, R.id.tv_total_price));
    }

    @Test
    public void choosingTheServicePackAddsItsPrice() {
        // The service pack costs 30 and is not chosen at open, which is why the total still reads
        // 299 just below.
        ApiServer.area(CourseOrderArea.class).addServicePack(courseId, "学习服务包", 30, "专属答疑");
        NewOrderActivity order = openOrder();
        assertEquals("应付：￥299.00", text(order, R.id.tv_total_price));
        RecyclerView packs = order.findViewById(R.id.rvServicePacket);
        waitFor(() -> AppTests.text(packs, "学习服务包") != null);
        // This taps the first item container found in the list; choosing the pack makes the total
        // 299 + 30 = 329.
        AppTests.tap(AppTests.find(packs, v -> v.getId() == R.id.clItemContainer));
        waitFor(() -> "应付：￥329.00".equals(text(order, R.id.tv_total_price)));
        assertEquals("应付：￥329.00", text(order, R.id.tv_total_price));
    }

    @Test
    public void withoutRedPacksTheRowOpensNothing() {
        // No red pack was given, so the row shows the empty hint. Tapping it only raises the same
        // text as a toast and starts no activity.
        NewOrderActivity order = openOrder();
        assertEquals("暂无可用红包", text(order, R.id.tvRedPackHint));
        order.findViewById(R.id.rlRedPack).performClick();
        assertEquals("暂无可用红包", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
