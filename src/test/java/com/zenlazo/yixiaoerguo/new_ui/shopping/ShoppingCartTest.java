/*
 * Runs flows through a joint offer against a local ApiServer. setUp signs in a user, adds two
 * courses priced 199 and 99, and creates joint-1 over both with 30 off; the tests reach the offer
 * from the course page or start it directly. follow takes each started intent, checks its target
 * class and builds that screen, so every hop between pages is both asserted and carried out. row
 * lays lists out by hand so that view holders exist. The tests then check the prices that the
 * offer page, the cart, the extras popup and the order page compute from these amounts.
 */
package com.zenlazo.yixiaoerguo.new_ui.shopping;

import static com.zenlazo.yixiaoerguo.AppTests.click;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.binding.CourseHomeFragmentBinding;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment;
import com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;
import com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.CouponArea;
import apiserver.CourseArea;
import apiserver.CourseOrderArea;
import apiserver.JointArea;

/** A course's joint offer (from its page, as CourseDetailPageTest opens it), its courses put in the shopping cart and ordered from there, the offer's discount taken off. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    private String userId;
    /**
     * These hold the course ids created in setUp; only the first one's page is opened to reach the
     * offer.
     */
    private String math;
    private String english;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000032");
        CourseArea courses = ApiServer.area(CourseArea.class);
        math = (String) courses.add("高等数学", 199, null, null, null).get("id");
        english = (String) courses.add("大学英语", 99, null, null, null).get("id");
        ApiServer.area(JointArea.class).addJoint("joint-1", "考研联报", 30, math, english);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Each call takes one intent off the activity's started queue, so successive calls walk
        // through the starts in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Lays a list out by hand (no window does) and returns the row at position once it is there. */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // A view holder exists only for a position that has been laid out, which is why measure
        // and layout come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aJointOffersCoursesGoInTheCartAndAreOrderedFromIt() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, math);
        CourseDetailActivity page = follow(list, CourseDetailActivity.class);
        CourseHomeFragmentBinding course = ((CourseDetailHomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.flCourseDetail)).getMOpenBinding();
        // The offer's icon appears only once the course page has loaded, so it cannot be clicked
        // before this wait.
        waitFor(() -> course.ivJoint.getVisibility() == View.VISIBLE);
        click(course.ivJoint);

        JointSaleActivity sale = follow(page, JointSaleActivity.class);
        // The first joint row holds the offer's courses as children of layoutTwo. Clicking each
        // child's ll_root selects both courses.
        ViewGroup courses = row(sale.findViewById(R.id.rvJointCourses), 0).findViewById(R.id.layoutTwo);
        click(courses.getChildAt(0).findViewById(R.id.ll_root));
        click(courses.getChildAt(1).findViewById(R.id.ll_root));
        TextView price = sale.findViewById(R.id.tvJointPrice);
        // the offer's 30 off both courses' 298
        waitFor(() -> "￥268.00".contentEquals(price.getText()));
        assertEquals("￥268.00", price.getText().toString());
        click(sale.findViewById(R.id.tvJointAddCart));

        ShoppingCartPopup cart = sale.getShoppingCartPopup();
        waitFor(cart::isShowing);
        RecyclerView rows = cart.getContentView().findViewById(R.id.rvShoppingCart);
        // There must be at least five rows; row 3 holds the offer's discount line.
        waitFor(() -> rows.getAdapter().getItemCount() >= 5);
        // the offer's discount, as both its courses are in the cart and checked
        View offer = row(rows, 3);
        // The cart writes the discount with one decimal (30.0), while the prices use two.
        assertEquals("已享联报优惠：减30.0元", ((TextView) offer.findViewById(R.id.tvDiscountDes)).getText().toString());
        AppTests.tap(cart.getContentView().findViewById(R.id.btnSettle));
        // peek leaves the intent in the queue, so follow can still take it and build the order
        // page.
        Intent orderIntent = shadowOf(sale).peekNextStartedActivity();
        // Both course ids are passed, in the order math then english.
        assertEquals(java.util.Arrays.asList(math, english), orderIntent.getStringArrayListExtra("courseIds"));
        NewOrderActivity order = follow(sale, NewOrderActivity.class);
        TextView total = order.findViewById(R.id.tv_total_price);
        waitFor(() -> total.getText().length() > 0);
        // The order page's total matches the offer price of 199 + 99 − 30 = 268.
        assertEquals("应付：￥268.00", total.getText().toString());

        // one of them unchecked, the cart no longer holds what the offer needs
        AppTests.laidOut(rows);
        // Unchecking row 1 leaves only one of the offer's two courses checked.
        AppTests.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelect));
        waitFor(() -> !row(rows, 3).findViewById(R.id.groupDiscount).isShown());
        // The discount group ends up GONE, not just invisible.
        assertEquals(View.GONE, row(rows, 3).findViewById(R.id.groupDiscount).getVisibility());
    }

    @Test
    public void twoExtraGroupsPickedByItsJointSalesBuyingWithGoIntoTheOrdersPrice() {
        // The two extra courses cost 59 and 39, and each is its own group under the same topic and
        // title.
        String reading = (String) ApiServer.area(CourseArea.class).add("考研阅读", 59, null, null, null).get("id");
        String writing = (String) ApiServer.area(CourseArea.class).add("考研写作", 39, null, null, null).get("id");
        ApiServer.area(CourseOrderArea.class).addExtraGroup(math, "考研搭配", "阅读写作一起买", true, "阅读搭配", reading);
        ApiServer.area(CourseOrderArea.class).addExtraGroup(math, "考研搭配", "阅读写作一起买", true, "写作搭配", writing);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, math);
        CourseDetailActivity page = follow(list, CourseDetailActivity.class);
        CourseHomeFragmentBinding course = ((CourseDetailHomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.flCourseDetail)).getMOpenBinding();
        waitFor(() -> course.ivJoint.getVisibility() == View.VISIBLE);
        AppTests.tap(course.ivJoint);

        JointSaleActivity sale = follow(page, JointSaleActivity.class);
        ViewGroup courses = row(sale.findViewById(R.id.rvJointCourses), 0).findViewById(R.id.layoutTwo);
        AppTests.tap(courses.getChildAt(0).findViewById(R.id.ll_root));
        AppTests.tap(courses.getChildAt(1).findViewById(R.id.ll_root));
        AppTests.tap(sale.findViewById(R.id.tvJointExtras));
        // The extras open in a popup window, which is found through the application's shadow
        // rather than the activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView groups = popup.findViewById(R.id.rv);
        waitFor(() -> groups.getChildCount() > 0);
        // the words and the choice of several groups are the offer's own
        assertEquals("考研搭配", ((TextView) popup.findViewById(R.id.tvTopic)).getText().toString());
        // The title carries the count of chosen courses, here the two that were just tapped.
        assertEquals("阅读写作一起买 (已选2科)", ((TextView) popup.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("阅读搭配", ((TextView) groups.getChildAt(0).findViewById(R.id.tvCourseName)).getText().toString());
        AppTests.tap(groups.getChildAt(0));
        // the picked group shows its mark, the other one the unpicked mark
        ImageView picked = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCheck);
        ImageView unpicked = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivCheck);
        // getCurrent resolves the state drawable to the image actually shown, and the shadow
        // reports which resource it came from.
        assertEquals(R.drawable.icon_select, shadowOf(picked.getDrawable().getCurrent()).getCreatedFromResId());
        assertEquals(R.drawable.icon_select_no, shadowOf(unpicked.getDrawable().getCurrent()).getCreatedFromResId());
        AppTests.tap(groups.findViewHolderForAdapterPosition(1).itemView);
        TextView cash = popup.findViewById(R.id.tvCash);
        // The cash reads 199 + 99 − 30 + 59 + 39 = 366 once both groups are picked.
        waitFor(() -> "¥366.00".contentEquals(cash.getText()));
        // the price, and 立即购买 under it, stay on the screen under the groups
        AppTests.tap(popup.findViewById(R.id.tvBuy));

        NewOrderActivity order = follow(sale, NewOrderActivity.class);
        TextView total = order.findViewById(R.id.tv_total_price);
        waitFor(() -> total.getText().length() > 0);
        // both courses' 298 less the offer's 30, and the groups' 59 and 39
        assertEquals("应付：￥366.00", total.getText().toString());
    }

    @Test
    public void nothingChosenIsNeitherPutInTheCartNorBought() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JointSaleActivity.start(page, "joint-1");
        JointSaleActivity sale = follow(page, JointSaleActivity.class);
        // Calling row is only a wait until the offer page has loaded its courses, so the clicks
        // below meet a loaded page.
        row(sale.findViewById(R.id.rvJointCourses), 0);

        click(sale.findViewById(R.id.tvJointAddCart));
        // With no course selected, adding to the cart only raises a toast and the cart popup stays
        // closed.
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        assertEquals(false, sale.getShoppingCartPopup().isShowing());
        // Resetting the toast record makes sure the next assertion sees the buy button's own
        // toast, not the earlier one.
        ShadowToast.reset();
        click(sale.findViewById(R.id.tvJointBuy));
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sale).getNextStartedActivity());
    }

    @Test
    public void aJointOffersCouponsAreTakenOnceFromItsPage() {
        // The coupon is worth 20; the same 300 is later passed to usable to find it.
        ApiServer.area(JointArea.class).addCoupon("joint-1", "联报专享券", 20, 300);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JointSaleActivity.start(page, "joint-1");
        JointSaleActivity sale = follow(page, JointSaleActivity.class);
        View entry = sale.findViewById(R.id.tvJointCoupon);
        // The coupon entry becomes visible only once the offer has loaded a coupon to show.
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        AppTests.tap(entry);
        Dialog coupons = ShadowDialog.getLatestDialog();
        waitFor(() -> AppTests.text(coupons.getWindow().getDecorView(), "联报专享券") != null);
        // The matching text sits in the coupon name view, so the dialog lists this coupon.
        assertEquals(R.id.tvCouponName, AppTests.text(coupons.getWindow().getDecorView(), "联报专享券").getId());

        AppTests.tap(coupons.findViewById(R.id.ivDraw));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // the coupon is the user's, and the dialog takes it no more
        assertEquals(1, ApiServer.area(CouponArea.class).usable(userId, 300).size());
        assertFalse(coupons.findViewById(R.id.ivDraw).isClickable());
    }
}
