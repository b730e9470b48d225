package com.zenlazo.yixiaoerguo;

import static com.zenlazo.yixiaoerguo.AppTests.click;
import static com.zenlazo.yixiaoerguo.AppTests.text;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.home.activity.CouponActivity;
import com.zenlazo.yixiaoerguo.home.activity.NewCourseDetailActivity;
import com.zenlazo.yixiaoerguo.home.activity.OrdersActivity;
import com.zenlazo.yixiaoerguo.home.activity.SaleDescActivity;
import com.zenlazo.yixiaoerguo.home.activity.SelectCreditActivity;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.mine.order.MyOrderAct;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.video.activity.LivePlayActivity;
import com.zenlazo.yixiaoerguo.video.activity.MyCourseDetailActivity;
import com.zenlazo.yixiaoerguo.video.activity.ReplayPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.Predicate;

import apiserver.AnnouncementArea;
import apiserver.ApiServer;
import apiserver.CouponArea;
import apiserver.CourseArea;
import apiserver.CourseOrderArea;
import apiserver.DepositArea;
import apiserver.JointArea;
import apiserver.OrderArea;

/** Screens that nothing in the tabs opens, started from their manifest entries with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
public class ManifestScreensTest {
    private String userId;
    private String math;
    private String english;

    @Before
    public void setUp() {
        ApiServer.start();
        // The returned user id is what coupons, deposits, orders and course ownership are given to
        // later on.
        userId = AppTests.signIn("13800000071");
        CourseArea courses = ApiServer.area(CourseArea.class);
        // add returns a map whose "id" entry is the course id. The math course costs 199 and has a
        // teacher name; the English one costs 99 and has none. That difference is why the joint
        // rows read "1课时 | 张老师 " and "0课时 | ".
        math = (String) courses.add("高等数学", 199, null, null, "张老师").get("id");
        english = (String) courses.add("大学英语", 99, null, null, null).get("id");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read two at a time as key then value; an odd count runs past the end of the
        // array on the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View shown(View root, String text) {
        // Waits at most ten seconds. If the text never appears, the assertion fails with the text
        // itself as its message.
        waitFor(() -> text(root, text) != null);
        View found = text(root, text);
        assertNotNull(text, found);
        return found;
    }

    /** The old order page as the course detail's 立即购买 opens it, once it lists the course. */
    private static OrdersActivity orderPage(String courseId, String name) {
        NewCourseDetailActivity detail = open(NewCourseDetailActivity.class, "courseId", courseId);
        View page = detail.getWindow().getDecorView();
        // The course name is waited for first, so the detail has its answer before the buy button
        // is clicked.
        shown(page, name);
        click(shown(page, "立即购买"));

        Intent next = AppTests.nextStarted(detail);
        assertEquals(OrdersActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the order page is built here from that
        // intent.
        OrdersActivity order = Robolectric.buildActivity(OrdersActivity.class, next).setup().get();
        RecyclerView rows = order.findViewById(R.id.rc_orders);
        // row measures and lays out the list on each try, because the list is not laid out without
        // it.
        waitFor(() -> AppTests.row(rows, name) != null);
        assertNotNull(AppTests.row(rows, name));
        return order;
    }

    /** Taps the order page's 确认支付; returns the pay choice that the unpaid order then shows. */
    private static View payChoices(OrdersActivity order) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The popup from before the click is kept so that a new one can be told apart by identity;
        // if the same popup were reused, the wait would run the full ten seconds.
        PopupWindow before = app.getLatestPopupWindow();
        click(order.findViewById(R.id.btn_total_pay));
        waitFor(() -> app.getLatestPopupWindow() != before);
        return app.getLatestPopupWindow().getContentView();
    }

    @Test
    public void theCourseDetailOpensTheOrderPageWhosePayChoicesAskForTheirPayments() {
        OrdersActivity order = orderPage(math, "高等数学");
        shown(order.getWindow().getDecorView(), "应付：￥199.00");

        // Before storage is granted, the order's Alipay trade is asked for and the permission prompt waits.
        click(text(payChoices(order), "支付宝支付"));
        // actualOrder stays null until the trade answer arrives, so it serves as the sign that the
        // request finished.
        waitFor(() -> ReflectionHelpers.getField(order, "actualOrder") != null);
        ActualOrderEntity trade = ReflectionHelpers.getField(order, "actualOrder");
        assertEquals("orderId=" + ReflectionHelpers.getField(order, "orderId") + "&client=APP", trade.getAli());

        // Granted, WeChat's trade goes on to WeChat, which is not installed here: the order stays unpaid.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getPermissions());
        click(text(payChoices(order), "微信支付"));
        waitFor(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        trade = ReflectionHelpers.getField(order, "actualOrder");
        assertEquals("prepay-" + ReflectionHelpers.getField(order, "orderId"), trade.getWechat().getPrePayId());
    }

    @Test
    public void theOrderPageOffersInstalmentsOnlyWhereTheOrderAllowsThem() {
        // For the English order, the instalment row is GONE, which takes it out of the layout
        // rather than just hiding it.
        assertEquals(View.GONE, payChoices(orderPage(english, "大学英语")).findViewById(R.id.ll_credit).getVisibility());

        OrdersActivity order = orderPage(math, "高等数学");
        View instalments = text(payChoices(order), "花呗分期");
        assertEquals(View.VISIBLE, instalments.getVisibility());
        click(instalments);
        Intent credit = AppTests.nextStarted(order);
        assertEquals(SelectCreditActivity.class.getName(), credit.getComponent().getClassName());
        // The instalment screen gets the same order id that the order page holds.
        assertEquals(ReflectionHelpers.getField(order, "orderId"), credit.getStringExtra("orderId"));
    }

    @Test
    public void anOwnedCourseOnTheCourseDetailOpensItsLessons() {
        // The course is owned before the detail opens, so the detail loads with the study button
        // in place of the buy one.
        ApiServer.area(CourseArea.class).own(userId, math);
        NewCourseDetailActivity detail = open(NewCourseDetailActivity.class, "courseId", math);
        click(shown(detail.getWindow().getDecorView(), "去学习"));

        Intent next = AppTests.nextStarted(detail);
        assertEquals(MyCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(math, next.getStringExtra("courseId"));
    }

    @Test
    public void theOrderPageOffersTheCoursesServicePackWithItsPrice() {
        // The pack costs 30. Choosing it raises the amount due from 199 to 229, and its row names
        // the course as clause 2.
        ApiServer.area(CourseOrderArea.class).addServicePack(math, "学习服务包", 30, "专属答疑");
        OrdersActivity order = orderPage(math, "高等数学");
        shown(order.getWindow().getDecorView(), "应付：￥199.00");
        View pack = AppTests.row(order.findViewById(R.id.rc_orders), "学习服务包");
        assertEquals("2、高等数学", ((TextView) pack.findViewById(R.id.tvd_clause_2)).getText().toString());
        assertEquals("￥30.00", ((TextView) pack.findViewById(R.id.tv_package_price)).getText().toString());
        click(pack.findViewById(R.id.ll_package));
        shown(order.getWindow().getDecorView(), "应付：￥229.00");
    }

    @Test
    public void theOrderPagesCouponAndCodeRowsChangeThePrice() {
        // End time is ten days ahead in milliseconds: 10 × 24 × 3600 × 1000 = 864,000,000.
        long end = System.currentTimeMillis() + 10L * 24 * 3600 * 1000;
        ApiServer.area(CouponArea.class).give(userId, "满减券", 30, 100, 0, end);
        ApiServer.area(CouponArea.class).give(userId, "新人券", 10, 0, 0, end);
        ApiServer.area(CourseOrderArea.class).addInvitation("ABC123", 20);
        OrdersActivity order = orderPage(math, "高等数学");
        View page = order.getWindow().getDecorView();
        // the best coupon is taken off first
        shown(page, "应付：￥169.00");
        RecyclerView rows = order.findViewById(R.id.rc_orders);
        // the coupons to choose from come after the price
        waitFor(() -> ReflectionHelpers.getField(order, "coupons") != null);

        // tap goes through the window, so the coupon row must be laid out and inside the screen.
        AppTests.tap(AppTests.find(rows, v -> v.getId() == R.id.rl_coupon));
        CouponActivity picker = Robolectric.buildActivity(CouponActivity.class, AppTests.nextStarted(order)).setup().get();
        AppTests.tap(AppTests.row(picker.findViewById(R.id.rc_coupon), "新人券").findViewById(R.id.rl_ticket));
        // Leaving the picker with back returns to the order page, which must then show 189.
        picker.onBackPressed();
        shown(page, "应付：￥189.00");

        AppTests.tap(AppTests.find(rows, v -> v.getId() == R.id.rl_code));
        // The code row opens a popup, and it is the application's latest one.
        View code = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) code.findViewById(R.id.et_code)).setText("ABC123");
        AppTests.tap(code.findViewById(R.id.btn_ok));
        shown(page, "应付：￥169.00");
    }

    @Test
    public void aJointOfferListsItsCoursesAndOrdersTheChosenOnes() {
        // The joint bundles both courses. Math gets one section, so its row counts one lesson and
        // English counts none.
        ApiServer.area(JointArea.class).addJoint("joint-1", "考研联报", 30, math, english);
        ApiServer.area(CourseArea.class).addSection(math, "第一讲 极限", 0, 0);
        SaleDescActivity sale = open(SaleDescActivity.class, "jointId", "joint-1");
        RecyclerView rows = sale.findViewById(R.id.rc_sale_desc);
        waitFor(() -> AppTests.row(rows, "大学英语") != null);
        // each course's lessons are its sections
        assertNotNull(text(AppTests.row(rows, "高等数学"), "1课时 | 张老师 "));
        assertNotNull(text(AppTests.row(rows, "大学英语"), "0课时 | "));
        for (String course : new String[]{"高等数学", "大学英语"}) {
            View name = text(AppTests.row(rows, course), course);
            while (!name.hasOnClickListeners()) name = (View) name.getParent();
            click(name);
        }
        // Clicks the pay button of whichever pay bar the screen shows.
        View pay = sale.findViewById(sale.findViewById(R.id.il_pay).getVisibility() == View.VISIBLE ? R.id.btn_total_pay : R.id.btnShoppingPay);
        click(pay);

        Intent next = AppTests.nextStarted(sale);
        assertEquals(NewOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("joint-1", next.getStringExtra("jointId"));
    }

    @Test
    public void theLiveRoomOpensWithItsVideoOnTopAndItsIntroTab() {
        LivePlayActivity live = open(LivePlayActivity.class, "sectionId", "section-1");
        // LinearLayout params on the top layout place the video in the portrait column above the
        // intro.
        assertTrue(live.findViewById(R.id.rl_pc_live_top_layout).getLayoutParams() instanceof LinearLayout.LayoutParams);
        View intro = live.findViewById(R.id.live_portrait_info_intro);
        assertEquals(View.VISIBLE, intro.getVisibility());
        assertEquals(1, ((ViewPager) live.findViewById(R.id.live_portrait_container_viewpager)).getAdapter().getCount());
    }

    @Test
    public void theReplayCountsItsSectionsAnnouncementsAndListsThemOnTap() {
        ApiServer.area(AnnouncementArea.class).addAnnouncement("section-1", "今晚八点直播");
        // One announcement for section-1 makes the replay show "1条公告", and tapping that text lists
        // the announcement in a popup.
        ReplayPlayActivity replay = open(ReplayPlayActivity.class, "courseId", math, "sectionId", "section-1", "sectionName", "第一节");
        click(shown(replay.getWindow().getDecorView(), "1条公告"));

        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(AppTests.row(popup.findViewById(R.id.rc_ans), "今晚八点直播"));
    }

    @Test
    public void myOrdersOpensOnItsTabsAndTheBalanceTabListsTheDeposits() {
        // A deposit for the user, with no end (Long.MAX_VALUE), and an order for a newly added
        // course at 99.
        ApiServer.area(DepositArea.class).add(userId, "考研定金", 100, 300, 0, Long.MAX_VALUE, math);
        ApiServer.area(OrderArea.class).create(userId, ApiServer.area(CourseArea.class).add("线性代数", 99, null, null, null), 99);
        MyOrderAct orders = open(MyOrderAct.class);
        ViewPager pages = orders.findViewById(R.id.vpMyOrder);
        // The pager has five order tabs.
        assertEquals(5, pages.getAdapter().getCount());
        // the orders under the tabs, on the screen: a finger opens one, and picks the balance tab
        AppTests.tap(onScreen(pages, "线性代数"));
        assertEquals(MyOrderDetailActivity.class.getName(), AppTests.nextStarted(orders).getComponent().getClassName());
        // Tapping the balance tab's text in the indicator must move the pager to index 2.
        AppTests.tap(text(orders.findViewById(R.id.indicatorMyOrder), "付尾款"));
        assertEquals(2, pages.getCurrentItem());
        onScreen(pages, "考研定金");
    }

    /** The text once a view on the screen shows it (a pager's page scrolled in, as drawn). */
    private static View onScreen(View root, String text) {
        // One second of looper time lets the pager's scroll run. computeScroll is then called by
        // hand, twice as two frames would, because Robolectric draws nothing and a scroll ends
        // only as it draws.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.computeScroll();
        root.computeScroll();
        // getGlobalVisibleRect is true only while some part of the view is on screen, so the same
        // text on a page scrolled out of view does not count.
        Predicate<View> shows = v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getGlobalVisibleRect(new Rect());
        waitFor(() -> AppTests.find(root, shows) != null);
        View found = AppTests.find(root, shows);
        assertNotNull(text, found);
        return found;
    }
}
