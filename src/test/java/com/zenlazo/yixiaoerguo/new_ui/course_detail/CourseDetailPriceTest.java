/*
 * Tests the course detail page's prices and offers under Robolectric. Each test seeds ApiServer
 * areas with a course and, as needed, coupons, gifts, a red pack, service packs or an original
 * price, then opens CourseDetailActivity from the intent its own start helper builds. Because the
 * page fills in from asynchronous answers, every check first polls with waitFor and only then taps
 * or asserts. The purchase and charge tests follow the tap from the page into NewOrderActivity
 * and, for payment, into WXPayEntryActivity. setUp signs in a fresh user before each test, and
 * tearDown stops the server after it.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.binding.CourseHomeFragmentBinding;
import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;
import com.zenlazo.yixiaoerguo.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import apiserver.ApiServer;
import apiserver.AppConfigArea;
import apiserver.CouponArea;
import apiserver.CourseArea;
import apiserver.CourseOrderArea;

/** A course's page and its price: its coupons and gifts, its service packages re-pricing it, its struck-out original price, the page after the course is paid for. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailPriceTest {
    /**
     * Id of the user signed in by setUp; tests pass it to the areas to give that user the course,
     * a coupon or a red pack.
     */
    private String userId;

    @Before
    public void setUp() {
        // the payment's answer goes on the default bus, which still held screens of earlier classes
        AppTests.freshEventBus();
        ApiServer.start();
        userId = AppTests.signIn("13800000548");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Builds a plain host activity and calls CourseDetailActivity.start on it, so the intent
     * carries whatever start puts in it. It then takes that started intent from the host's shadow
     * and builds the real page from it; setup drives it through create, start and resume.
     */
    private static CourseDetailActivity open(String courseId) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, courseId);
        return Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static CourseHomeFragmentBinding binding(CourseDetailActivity page) {
        // Casts whatever fragment sits in flCourseDetail to CourseDetailHomeFragment; if the page
        // has not placed that fragment, this throws rather than returning null.
        return ((CourseDetailHomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.flCourseDetail)).getMOpenBinding();
    }

    @Test
    public void aPaidCoursesOpenPageOffersItsLessons() {
        // add returns the course as a map, and its "id" entry is the course id passed to every
        // later call.
        String courseId = (String) ApiServer.area(CourseArea.class).add("考研数学强化班", 199, null, null, "王老师").get("id");
        CourseDetailActivity page = open(courseId);
        // Captured before buying so the same view can be checked after the payment comes back.
        TextView buy = binding(page).icBtnPay.mRootView;
        // the cart is on: the course's bar buys (the page's pay bar hides until the course is paid for)
        TextView buyNow = binding(page).courseTopView.itemShoppingCarPay.tvShoppingRightPay;
        // The bar's text is set only once the course has loaded, so tapping before this wait could
        // hit an empty bar.
        waitFor(() -> "立即抢购".contentEquals(buyNow.getText()));
        AppTests.tap(buyNow);
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class, AppTests.nextStarted(page)).setup().get();
        // Paying is tapped only after the order has filled in its total price.
        waitFor(() -> ((TextView) order.findViewById(R.id.tv_total_price)).getText().length() > 0);
        // Queues the answer code 0 for the next payment before the tap that asks for it, so the
        // answer is ready when the pay call comes.
        WXAPIFactory.answerNextPayment(0);
        AppTests.tap(order.findViewById(R.id.btn_total_pay));
        waitFor(() -> order.getPaySelectPopWindow().get().isShowing());
        AppTests.tap(order.getPaySelectPopWindow().get().getContentView().findViewById(R.id.tvWechatPay));
        Intent[] answer = new Intent[1];
        // The one-slot array lets the polled lambda keep the intent it found; polling stops at the
        // first activity the order starts.
        waitFor(() -> (answer[0] = shadowOf(order).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        // WeChat tells the server of the payment and answers paid
        ApiServer.area(CourseArea.class).own(userId, courseId);
        // Ownership is recorded before the paid answer is delivered, so whatever the page reads
        // after that answer already sees the course as owned.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup();

        waitFor(() -> "去学习".contentEquals(buy.getText()));
        assertEquals("去学习", buy.getText().toString());
    }

    @Test
    public void theCoursesCouponsAndGiftsShowAsRowsOfItsOffers() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = (String) courses.add("考研数学强化班", 199, null, null, "王老师").get("id");
        CouponArea coupons = ApiServer.area(CouponArea.class);
        coupons.addCourseCoupon(courseId, "强化班专享券", 30, 100);
        // The gift is itself a course, added at price 0; the whole map returned by add is handed
        // to addPurchaseGift.
        coupons.addPurchaseGift(courseId, courses.add("考研导学", 0, null, null, "赵老师"));

        CourseDetailActivity page = open(courseId);
        TextView offers = page.findViewById(R.id.tvDiscountCouponTitle);
        TextView price = binding(page).courseTopView.courseDetailTitle.tvSellingPrice;
        // the offers come apart from the course: a finger reaches for them once the course (and the pay bars it brings) shows
        waitFor(() -> offers.isShown() && "￥199.00".contentEquals(price.getText()));
        AppTests.tap(offers);
        // The latest dialog is the offers pop-up that the tap just opened.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView rows = popup.findViewById(R.id.discountList);
        assertNotNull(AppTests.row(rows, "强化班专享券"));
        assertNotNull(AppTests.row(rows, "考研导学"));
        AppTests.tap(AppTests.text(popup, "我知道了"));
        // Tapping 我知道了 must close the pop-up, not just hide its list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theOffersShowThePriceToPayAsTheOrderChargesItTheOriginalPriceLessTheCouponAndRedPack() {
        String courseId = (String) ApiServer.area(CourseArea.class).add("考研数学强化班", 199, null, null, "王老师").get("id");
        CouponArea coupons = ApiServer.area(CouponArea.class);
        coupons.addCourseCoupon(courseId, "强化班专享券", 30, 100);
        // The coupon is valid from one minute ago until one day ahead, so it is live when the page
        // asks for it.
        long now = System.currentTimeMillis();
        coupons.give(userId, "强化班专享券", 30, 100, now - 60_000, now + 86_400_000);
        ApiServer.area(CourseOrderArea.class).giveRedPack(userId, "新人红包", 15, 0);

        CourseDetailActivity page = open(courseId);
        TextView offers = page.findViewById(R.id.tvDiscountCouponTitle);
        TextView price = binding(page).courseTopView.courseDetailTitle.tvSellingPrice;
        waitFor(() -> offers.isShown() && "￥199.00".contentEquals(price.getText()));
        AppTests.tap(offers);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView rows = popup.findViewById(R.id.discountList);
        // The 应付 row comes after the pop-up opens, so this waits for it instead of reading the
        // list at once.
        waitFor(() -> AppTests.row(rows, "应付") != null);
        View head = AppTests.row(rows, "应付");
        // 199 less the 30 coupon less the 15 red pack gives 154.
        assertNotNull(AppTests.text(head, "￥154.00"));
        // The breakdown is a nested RecyclerView inside the 应付 row, with one row per term.
        RecyclerView formula = (RecyclerView) AppTests.find(head, v -> v instanceof RecyclerView);
        View origin = AppTests.row(formula, "原价");
        assertNotNull(AppTests.text(origin, "￥199.00"));
        // The 原价 row must show its minus sign as well as its amount.
        assertTrue(AppTests.text(origin, "－").isShown());
        assertNotNull(AppTests.text(AppTests.row(formula, "优惠券"), "￥30.00"));
        assertNotNull(AppTests.text(AppTests.row(formula, "红包"), "￥15.00"));
        AppTests.tap(AppTests.text(popup, "我知道了"));

        // the order takes off the same: what the pop-up said to pay is what it charges
        // the cart is on: the course's bar buys
        AppTests.tap(binding(page).courseTopView.itemShoppingCarPay.tvShoppingRightPay);
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class, AppTests.nextStarted(page)).setup().get();
        TextView charged = order.findViewById(R.id.tv_total_price);
        // The order must charge the same 154 the pop-up showed: 199 − 30 − 15.
        waitFor(() -> "应付：￥154.00".contentEquals(charged.getText()));
        assertEquals("应付：￥154.00", charged.getText().toString());
    }

    /** The service package's box on the page that reads name, or null. */
    private static View pack(CourseDetailActivity page, String name) {
        // Matches with startsWith because a box's text can carry more after the package name;
        // isShown keeps only a box that is visible on screen.
        return AppTests.find(page.getWindow().getDecorView(), v -> v instanceof CheckBox && ((CheckBox) v).getText().toString().startsWith(name) && v.isShown());
    }

    @Test
    public void aTickedServicePackageRepricesTheCourseInTheCartsPayItem() {
        // Runs the whole check on a small screen and a tall one. setQualifiers applies to
        // activities built after it, and each pass adds its own course so the two pages share no
        // course.
        for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            String courseId = (String) ApiServer.area(CourseArea.class).add("考研数学强化班", 299, null, null, "王老师").get("id");
            ApiServer.area(CourseOrderArea.class).addServicePack(courseId, "一对一答疑", 100, "答疑服务条款");
            ApiServer.area(CourseOrderArea.class).addServicePack(courseId, "模考批改", 50, "批改服务条款");

            CourseDetailActivity page = open(courseId);
            // the cart is on: its pay item shows the price in the price row's place
            TextView price = binding(page).courseTopView.itemShoppingCarPay.tvShoppingTotalPrice;
            // Waits for both packages to show and for the base price of 299 before ticking
            // anything.
            waitFor(() -> pack(page, "模考批改") != null && "￥299.00".contentEquals(price.getText()));
            AppTests.tap(pack(page, "一对一答疑"));
            // Ticking 一对一答疑 adds 100: 299 + 100 = 399.
            waitFor(() -> "￥399.00".contentEquals(price.getText()));
            AppTests.tap(pack(page, "模考批改"));
            // Ticking 模考批改 as well adds 50: 399 + 50 = 449.
            waitFor(() -> "￥449.00".contentEquals(price.getText()));
            assertEquals(screen, "￥449.00", price.getText().toString());
            AppTests.tap(pack(page, "一对一答疑"));
            // Unticking 一对一答疑 takes its 100 off again: 449 − 100 = 349.
            waitFor(() -> "￥349.00".contentEquals(price.getText()));
            assertTrue(screen, price.isShown());
            assertEquals(screen, "￥349.00", price.getText().toString());
            // The title row's selling price must follow the same ticks, reading 349.
            assertEquals(screen, "￥349.00", binding(page).courseTopView.courseDetailTitle.tvSellingPrice.getText().toString());
        }
    }

    @Test
    public void withTheCartOffThePriceRowStrikesOutTheOriginalPrice() {
        // The config area answers with the cart switched off.
        ApiServer.area(AppConfigArea.class).cartShown = false;
        // the app learns the cart's switch as it starts (MainActivity) and keeps it for the run: here it starts off,
        // as the stand-in answers (the page asks again, but its course may come first)
        ReflectionHelpers.setStaticField(ActionHandler.class, "cartEnabled", false);
        try {
            for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
                RuntimeEnvironment.setQualifiers(screen);
                Map<String, Object> course = ApiServer.area(CourseArea.class).add("考研数学强化班", 299, null, null, "王老师");
                // The added course's map gets an originPrice of 399, above its selling price of
                // 299.
                course.put("originPrice", 399.0);

                CourseDetailActivity page = open((String) course.get("id"));
                TextView selling = binding(page).courseTopView.courseDetailTitle.tvSellingPrice;
                TextView struck = binding(page).courseTopView.courseDetailTitle.durationText;
                // durationText holds other text until the course loads; a leading ￥ marks the
                // moment it holds the original price.
                waitFor(() -> selling.isShown() && "￥299.00".contentEquals(selling.getText()) && struck.getText().toString().startsWith("￥"));
                assertTrue(screen, struck.isShown());
                assertEquals(screen, "￥399.00", struck.getText().toString());
                // Checks the strike-through bit in the text's paint flags, not just the price
                // text.
                assertTrue(screen, (struck.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            }
        } finally {
            // the other tests' stand-in has the cart on
            ReflectionHelpers.setStaticField(ActionHandler.class, "cartEnabled", true);
        }
    }
}
