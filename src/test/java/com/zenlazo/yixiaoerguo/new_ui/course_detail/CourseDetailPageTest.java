/*
 * Robolectric tests of CourseDetailActivity, which shows one course by its id through
 * CourseDetailHomeFragment and its binding. Each test seeds courses, coupons, orders or joint and
 * group offers on the ApiServer, opens the page through open or openWithTheCartOff, and waits
 * until the pay bar shows the expected text; that text only appears after the course has loaded.
 * The intro video tests register a media file with ShadowMediaPlayer and move time on the main
 * looper to drive playing, seeking and full screen, and several tests repeat their checks on two
 * screen sizes. The static cartEnabled flag of ActionHandler is shared across tests, so tearDown
 * turns it back on after each one.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail;

import com.zenlazo.yixiaoerguo.AppTests;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.binding.CourseHomeFragmentBinding;
import com.zenlazo.yixiaoerguo.binding.ViewPayCourseDetailBinding;
import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.loading.ShareDialog;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.VideoManager;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.AppConfigArea;
import apiserver.CouponArea;
import apiserver.CourseArea;
import apiserver.JointArea;
import apiserver.OrderArea;

/** A course's page opened by its id, as the course lists open it: the course from the API and its buy button. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailPageTest {
    @Before
    public void setUp() {
        // Each test starts from a freshly started server, and tearDown stops it.
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        // the cart switch the app keeps goes back on, as the stand-in sends it by default
        ReflectionHelpers.setStaticField(ActionHandler.class, "cartEnabled", true);
    }

    /** Opens the course's page as the course lists do, and waits for its pay button to read {@code button}. */
    private static CourseDetailActivity open(String courseId, String button) {
        // A plain Activity stands in as the list that opens the page, so start is called as the
        // course lists call it.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, courseId);
        // The intent start built, holding the course id as the page expects it.
        Intent open = shadowOf(list).getNextStartedActivity();
        CourseDetailActivity page = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        // The pay button's text is set only after the course loads, so a button text such as 立即抢购
        // or 去学习 shows the page is ready and which state it is in.
        waitFor(() -> button.contentEquals(binding(page).icBtnPay.mRootView.getText()));
        return page;
    }

    /** Opens the course's page with the cart switched off, and waits for its pay bar to show {@code label}. */
    private static CourseDetailActivity openWithTheCartOff(String courseId, String label) {
        // The server's config tells the page that the cart is hidden.
        ApiServer.area(AppConfigArea.class).cartShown = false;
        // the app knows it already, as its main screen loads it on start
        ReflectionHelpers.setStaticField(ActionHandler.class, "cartEnabled", false);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, courseId);
        CourseDetailActivity page = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // isShown also needs every parent to be visible, so the label must be both present in the
        // pay bar and actually shown.
        waitFor(() -> {
            View shown = AppTests.text(binding(page).icBtnPay.getRoot(), label);
            return shown != null && shown.isShown();
        });
        return page;
    }

    private static CourseHomeFragmentBinding binding(CourseDetailActivity page) {
        // The page hosts its home fragment in flCourseDetail; the fragment's binding gives typed
        // access to the top view and the pay bar.
        return ((CourseDetailHomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.flCourseDetail)).getMOpenBinding();
    }

    @Test
    public void pageShowsTheCourseAndItsBuyButtonOpensTheOrder() {
        // The category, subject and other arguments are null; the course needs only a title, a
        // price and a teacher for this page.
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("考研数学强化班", 199, null, null, "王老师");
        String courseId = (String) course.get("id");
        CourseDetailActivity page = open(courseId, "立即抢购");
        CourseHomeFragmentBinding binding = binding(page);
        assertEquals("考研数学强化班", binding.courseTopView.courseDetailTitle.tvTitle.getText().toString());
        // The price is shown with two decimals: 199 becomes ￥199.00.
        assertEquals("￥199.00", binding.courseTopView.courseDetailTitle.tvSellingPrice.getText().toString());
        assertEquals("立即抢购", binding.icBtnPay.mRootView.getText().toString());

        binding.icBtnPay.mRootView.performClick();
        // The order screen starts after an asynchronous step, so the test waits with peek, which
        // leaves the intent for getNextStartedActivity.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the course id under "courseId".
        assertEquals(courseId, order.getStringExtra("courseId"));
    }

    @Test
    public void aBookedTrialsLessonLiveNowOpensItsRoomFromThePage() {
        String userId = AppTests.signIn("13800000031");
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = (String) courses.add("考研数学强化班", 199, null, null, "王老师").get("id");
        long now = System.currentTimeMillis();
        // Started a minute ago and ends in an hour, so the trial lesson is live now.
        Map<String, Object> section = courses.addSection(courseId, "第一讲 极限", now - 60_000L, now + 3_600_000L);
        section.put("canTry", true);
        // canTry makes the lesson open to trial, and CourseArea.CC selects the platform whose room
        // the tap should open.
        section.put("plateType", CourseArea.CC);
        courses.reserve(userId, courseId);
        CourseDetailActivity page = open(courseId, "立即抢购");
        CourseHomeFragmentBinding binding = binding(page);
        // A one-element array lets the lambda store which view it found, since a lambda can only
        // capture effectively final locals.
        View[] listen = new View[1];
        // The free-listen entry is either the image button or the title's try-listen row,
        // depending on which one is shown; the wait ends when one of them is.
        waitFor(() -> (listen[0] = binding.ivShoppingFreeListener.isShown() ? binding.ivShoppingFreeListener
                : binding.courseTopView.courseDetailTitle.rlTryListen.isShown() ? binding.courseTopView.courseDetailTitle.rlTryListen : null) != null);

        AppTests.tap(listen[0]);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent room = shadowOf(page).getNextStartedActivity();
        assertNotNull(room);
        assertEquals(CCCommonVideoActivity.class.getName(), room.getComponent().getClassName());
        // The room receives the trial lesson's section id under SECTION_ID.
        assertEquals(section.get("id"), room.getStringExtra(CCCommonVideoActivity.SECTION_ID));
    }

    @Test
    public void shareOpensTheShareDialogWithTheCoursesLink() {
        String userId = AppTests.signIn("13800000003");
        String courseId = (String) ApiServer.area(CourseArea.class).add("考研数学强化班", 199, null, null, "王老师").get("id");
        ApiServer.area(CourseArea.class).own(userId, courseId);
        // The user owns the course, so the pay button reads 去学习 rather than a buy label.
        CourseDetailActivity page = open(courseId, "去学习");
        AppTests.tap(binding(page).courseTopView.courseDetailTitle.shareLayout);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        // The copy-link entry is found by its text in the dialog's window and tapped.
        AppTests.tap(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link repeats the course id as both courseId and tagId, sets type=DETAIL, and
        // adds the signed-in user's id as inviter.
        assertEquals("https://m.app.example/share?courseId=" + courseId + "&tagId=" + courseId + "&type=DETAIL&inviter=" + userId, clipboard.getText().toString());
    }

    @Test
    public void aBuyableCoursesCartBarTakesThePriceRowsPlaceAndLeavesShare() {
        String courseId = (String) ApiServer.area(CourseArea.class).add("考研数学强化班", 199, null, null, "王老师").get("id");
        CourseDetailActivity page = open(courseId, "立即抢购");
        // the cart is on: its pay item shows in the price row's place
        waitFor(() -> binding(page).courseTopView.itemShoppingCarPay.getRoot().isShown());
        // The price row is hidden while the cart's pay item takes its place.
        assertFalse(binding(page).courseTopView.courseDetailTitle.tvSellingPrice.isShown());
        AppTests.tap(binding(page).courseTopView.courseDetailTitle.shareLayout);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCoursesCouponIsClaimedOnceByBuyingWithItAndLowersItsOrderOnly() {
        String userId = AppTests.signIn("13800000004");
        String courseId = (String) ApiServer.area(CourseArea.class).add("考研英语强化班", 199, null, null, null).get("id");
        String otherId = (String) ApiServer.area(CourseArea.class).add("考研政治强化班", 99, null, null, null).get("id");
        // A 50 coupon for this course only, so its 199 order should come to 199 − 50 = 149.
        ApiServer.area(CouponArea.class).addActivityCoupon(courseId, "强化班专享券", 50, 0, 30);

        // With a claimable coupon, the pay button reads 用券购买 once the page has loaded.
        CourseDetailActivity page = open(courseId, "用券购买");
        // the cart is on: the course's bar buys, its right button reading 用券购买
        TextView buy = binding(page).courseTopView.itemShoppingCarPay.tvShoppingRightPay;
        waitFor(() -> "用券购买".contentEquals(buy.getText()));
        AppTests.tap(buy);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        TextView total = order.findViewById(R.id.tv_total_price);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("应付：￥149.00", total.getText().toString());
        // After buying with the coupon, the user holds one usable coupon for this course at its
        // 199 price.
        assertEquals(1, ApiServer.area(CouponArea.class).usable(userId, 199, courseId).size());

        // claimed: the page buys plainly now, and its coupon is not claimed twice
        waitFor(() -> "立即抢购".contentEquals(buy.getText()));
        AppTests.tap(buy);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(NewOrderActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Still one: buying again did not claim a second coupon.
        assertEquals(1, ApiServer.area(CouponArea.class).usable(userId, 199, courseId).size());

        // the coupon is its course's own: another course's order keeps its price
        CourseDetailActivity other = open(otherId, "立即抢购");
        TextView otherBuy = binding(other).courseTopView.itemShoppingCarPay.tvShoppingRightPay;
        waitFor(() -> "立即抢购".contentEquals(otherBuy.getText()));
        AppTests.tap(otherBuy);
        waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
        TextView otherTotal = Robolectric.buildActivity(NewOrderActivity.class, shadowOf(other).getNextStartedActivity()).setup().get().findViewById(R.id.tv_total_price);
        waitFor(() -> otherTotal.getText().length() > 0);
        assertEquals("应付：￥99.00", otherTotal.getText().toString());
    }

    /** Opens the page of a new course whose intro video is intro.mp4. */
    private static CourseDetailActivity openWithIntro() {
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("考研政治导学班", 99, null, null, null);
        // The intro URL must match the data source that each video test registers with
        // ShadowMediaPlayer.
        course.put("recommendVideoUrl", "http://127.0.0.1/intro.mp4");
        return open((String) course.get("id"), "立即抢购");
    }

    @Test
    public void aPlayingIntroVideoShowsItsTimesAndAFingerOnItsSeekBarSeeksIt() {
        // MediaInfo(100000, 500) describes a 100 s video that takes 500 ms to prepare; its total
        // time reads 01:40.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/intro.mp4"), new ShadowMediaPlayer.MediaInfo(100000, 500));
        // The same checks run on a short and a tall screen, each with a new page opened after the
        // qualifiers change.
        for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            CourseDetailActivity page = openWithIntro();
            CourseDetailGsyVideoPlayer video = binding(page).courseTopView.videoIntro;
            TextView current = video.findViewById(R.id.current);
            AppTests.tap(video.findViewById(R.id.start));
            // After 3 s the video has played about 2.5 s past its 500 ms preparation, so the
            // current time falls in 00:01 to 00:09.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // A tap on the picture brings the controls up, so the time labels can be read.
            AppTests.tapPicture(page, video);
            assertEquals(screen, "01:40", ((TextView) video.findViewById(R.id.total)).getText().toString());
            assertTrue(screen + " " + current.getText(), current.getText().toString().matches("00:0[1-9]"));
            // a finger three quarters along the seek bar takes the video there, and the time goes on from there
            AppTests.tap(video.findViewById(R.id.progress), 0.75f, 0.5f);
            // Three quarters of 100 s is 75 s, which reads 01:15, so the time starts with 01:1.
            assertTrue(screen + " " + current.getText(), current.getText().toString().startsWith("01:1"));
            String seeked = current.getText().toString();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Two more seconds of looper time must move the time on from the seek point, which
            // shows it keeps playing after the seek.
            assertFalse(screen, seeked.equals(current.getText().toString()));
        }
    }

    @Test
    public void aFullScreenIntroVideosBackReturnsToThePageWhereItPlaysOn() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/intro.mp4"), new ShadowMediaPlayer.MediaInfo(100000, 500));
        for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            CourseDetailActivity page = openWithIntro();
            CourseDetailGsyVideoPlayer video = binding(page).courseTopView.videoIntro;
            AppTests.tap(video.findViewById(R.id.start));
            // 1.5 s covers the 500 ms preparation and a second of playing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            AppTests.tapPicture(page, video);
            AppTests.tap(video.findViewById(R.id.fullscreen));
            // ad_full_id is the full-screen player the page adds; the back button is looked up
            // inside it.
            View full = page.findViewById(R.id.ad_full_id);
            // The controls are shown on the full-screen player first, so its back button can be
            // tapped.
            AppTests.tapPicture(page, full);
            AppTests.tap(full.findViewById(R.id.back));
            // Back removes the full-screen player from the window.
            assertFalse(screen, full.isAttachedToWindow());
            // back on the page, the video plays on: its time moves
            AppTests.tapPicture(page, video);
            TextView current = video.findViewById(R.id.current);
            String then = current.getText().toString();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(screen, then.equals(current.getText().toString()));
        }
    }

    @Test
    public void aPlayingIntroVideoShowsItsControlsOnATapAndPausesOrGoesFullScreenByThem() {
        // A 10 s video this time, so the 11 s wait further down outlasts it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/intro.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 500));
        for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            CourseDetailActivity page = openWithIntro();
            CourseDetailGsyVideoPlayer video = binding(page).courseTopView.videoIntro;
            View start = video.findViewById(R.id.start);
            // the page scrolls above the cart and pay bars in an area that shows the video whole: a finger on its middle plays it
            AppTests.tap(video);
            // The 500 ms preparation passes, so the video is playing by the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // playing, its controls hide; a tap on the picture shows them, a second hides them
            assertEquals(View.INVISIBLE, start.getVisibility());
            AppTests.tapPicture(page, video);
            assertEquals(View.VISIBLE, start.getVisibility());
            AppTests.tapPicture(page, video);
            assertEquals(View.INVISIBLE, start.getVisibility());
            // the start button pauses it: it does not run on to its end
            AppTests.tapPicture(page, video);
            AppTests.tap(start);
            // 11 s is longer than the 10 s video: if it were still playing it would reach its end
            // and show its cover, so the cover staying hidden shows it is paused.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            assertEquals(View.INVISIBLE, video.findViewById(R.id.thumb).getVisibility());
            // The second tap on start resumes playing before full screen is tested.
            AppTests.tap(start);
            AppTests.tapPicture(page, video);
            AppTests.tap(video.findViewById(R.id.fullscreen));
            assertNotNull(screen, page.findViewById(R.id.ad_full_id));
        }
    }

    @Test
    public void leavingTheCoursePageByBackStopsItsPlayingIntroVideo() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/intro.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 500));
        for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            Map<String, Object> course = ApiServer.area(CourseArea.class).add("考研政治导学班", 99, null, null, null);
            course.put("recommendVideoUrl", "http://127.0.0.1/intro.mp4");
            // The intent is built directly with KEY_COURSE_ID, and the ActivityController is kept
            // so that the lifecycle can be driven after back.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra(CourseDetailActivity.KEY_COURSE_ID, (String) course.get("id"));
            ActivityController<CourseDetailActivity> page = Robolectric.buildActivity(CourseDetailActivity.class, open).setup();
            waitFor(() -> "立即抢购".contentEquals(binding(page.get()).icBtnPay.mRootView.getText()));
            AppTests.tap(binding(page.get()).courseTopView.videoIntro);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // VideoManager.instance() is the shared player; it is checked to be playing before the
            // page leaves.
            assertTrue(screen, VideoManager.instance().isPlaying());
            // back leaves the page, which is then destroyed: its video stops with it
            page.get().onBackPressed();
            assertTrue(screen, page.get().isFinishing());
            // Pause, stop and destroy are driven by hand, so the stop comes from the page being
            // destroyed.
            page.pause().stop().destroy();
            assertFalse(screen, VideoManager.instance().isPlaying());
        }
    }

    @Test
    public void ownedCourseOffersItsLessonsInsteadOfBuying() {
        String userId = AppTests.signIn("13800000002");
        String courseId = (String) ApiServer.area(CourseArea.class).add("英语阅读精讲", 99, null, null, null).get("id");
        ApiServer.area(CourseArea.class).own(userId, courseId);

        // An owned course's button reads 去学习, so the click goes to its lessons instead of buying.
        CourseDetailActivity page = open(courseId, "去学习");
        binding(page).icBtnPay.mRootView.performClick();
        // Read with no wait: for an owned course the lessons screen starts directly in the click.
        Intent lessons = shadowOf(page).getNextStartedActivity();
        assertEquals(KnowledgeActivity.class.getName(), lessons.getComponent().getClassName());
    }

    @Test
    public void buyingAgainCancelsTheUnpaidOrderOfTheCourseFirst() {
        String userId = AppTests.signIn("13800000003");
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("数学冲刺班", 299, null, null, null);
        Map<String, Object> other = ApiServer.area(CourseArea.class).add("英语冲刺班", 299, null, null, null);
        OrderArea orders = ApiServer.area(OrderArea.class);
        // Two unpaid 299 orders, one for this course and one for another, so the check can show
        // that only the matching order is cancelled.
        Map<String, Object> unpaid = orders.create(userId, course, 299);
        Map<String, Object> otherUnpaid = orders.create(userId, other, 299);

        CourseDetailActivity page = open((String) course.get("id"), "立即抢购");
        binding(page).icBtnPay.mRootView.performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(NewOrderActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(OrderArea.CANCELLED, unpaid.get("status"));
        // The other course's order stays unpaid: only the order for the course being bought is
        // cancelled.
        assertEquals(OrderArea.UNPAID, otherUnpaid.get("status"));
    }

    @Test
    public void aCourseWithAnIntroVideoPlaysItToItsEndBackOnItsCoverAndOpensItFullScreen() {
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("考研政治导学班", 99, null, null, null);
        course.put("recommendVideoUrl", "http://127.0.0.1/intro.mp4");
        // a four-second video that takes half a second to open, as the phone's media player finds it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/intro.mp4"), new ShadowMediaPlayer.MediaInfo(4000, 500));
        CourseDetailActivity page = open((String) course.get("id"), "立即抢购");
        CourseDetailGsyVideoPlayer video = binding(page).courseTopView.videoIntro;

        // Tapped straight away, so the first check catches the video while it is still preparing.
        AppTests.tap(video.findViewById(R.id.start));
        // the player prepares the video: its loading shows in the play button's place
        assertEquals(View.VISIBLE, video.findViewById(R.id.loading).getVisibility());
        assertEquals(View.INVISIBLE, video.findViewById(R.id.start).getVisibility());
        // it plays over its cover, and at its end comes back to the cover and the play button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the 500 ms preparation it plays, so the cover and the loading view are both
        // hidden.
        assertEquals(View.INVISIBLE, video.findViewById(R.id.thumb).getVisibility());
        assertEquals(View.INVISIBLE, video.findViewById(R.id.loading).getVisibility());
        // Four more seconds covers the whole 4000 ms video, so it has reached its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, video.findViewById(R.id.thumb).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.start).getVisibility());

        AppTests.tap(video.findViewById(R.id.fullscreen));
        // The full-screen player is added to the page even after playing has ended.
        assertNotNull(page.findViewById(R.id.ad_full_id));
    }

    @Test
    public void withTheCartOffAJointCoursesPayBarBuysItOrOpensItsJointOffer() {
        for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            CourseArea courses = ApiServer.area(CourseArea.class);
            String math = (String) courses.add("考研数学联报班", 199, null, null, null).get("id");
            String english = (String) courses.add("考研英语联报班", 99, null, null, null).get("id");
            // The joint offer's id is "joint-" plus the maths course id, and it bundles the maths
            // and English courses.
            ApiServer.area(JointArea.class).addJoint("joint-" + math, "考研联报", 30, math, english);
            // The wait is on the joint offer label, which shows once the bar's layout for the
            // cart-off state has loaded.
            CourseDetailActivity page = openWithTheCartOff(math, "联报优惠");
            ViewPayCourseDetailBinding bar = binding(page).icBtnPay;
            // The bar's B part buys the course alone, and its C part opens the joint offer.
            assertNotNull(AppTests.text(bar.mLayoutB, "立即抢购"));
            AppTests.tap(bar.mLayoutB);
            Intent order = AppTests.nextStarted(page);
            assertEquals(NewOrderActivity.class.getName(), order.getComponent().getClassName());
            assertEquals(math, order.getStringExtra("courseId"));
            assertNotNull(AppTests.text(bar.mLayoutC, "联报优惠"));
            AppTests.tap(bar.mLayoutC);
            Intent joint = AppTests.nextStarted(page);
            assertEquals(JointSaleActivity.class.getName(), joint.getComponent().getClassName());
            // The joint screen receives the offer id under "jointId".
            assertEquals("joint-" + math, joint.getStringExtra("jointId"));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withTheCartOffAGroupBuyCoursesPayBarBuysItAtItsPriceOrOpensItsGroup() {
        for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            Map<String, Object> course = ApiServer.area(CourseArea.class).add("考研数学拼团班", 129, null, null, null);
            String courseId = (String) course.get("id");
            // The course gets a group-buy offer at 99.0 against its 129 list price.
            course.put("assemble", Map.of("id", "assemble-" + courseId, "price", 99.0));
            ((List<String>) course.get("activityStatuses")).add("ASSEMBLE");
            CourseDetailActivity page = openWithTheCartOff(courseId, "立即拼团");
            ViewPayCourseDetailBinding bar = binding(page).icBtnPay;
            // Part B shows the full 129 price for buying alone, and part C shows the 99 group
            // price.
            assertNotNull(AppTests.text(bar.mLayoutB, "￥129.00"));
            assertNotNull(AppTests.text(bar.mLayoutB, "原价购买"));
            AppTests.tap(bar.mLayoutB);
            Intent order = AppTests.nextStarted(page);
            assertEquals(NewOrderActivity.class.getName(), order.getComponent().getClassName());
            assertEquals(courseId, order.getStringExtra("courseId"));
            assertNotNull(AppTests.text(bar.mLayoutC, "￥99.00"));
            AppTests.tap(bar.mLayoutC);
            Intent group = AppTests.nextStarted(page);
            assertEquals(WebActivity.class.getName(), group.getComponent().getClassName());
            // The group page URL is built from the course id and the offer id, "assemble-" plus
            // the course id.
            assertEquals("https://h.course.example/assembledetails/" + courseId + "?assembleId=assemble-" + courseId, group.getStringExtra(WebActivity.KEY_URL));
        }
    }

    @Test
    public void withTheCartOffThePayBarsTotalIsTheCoursesPrice() {
        for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            String courseId = (String) ApiServer.area(CourseArea.class).add("考研数学强化班", 199, null, null, null).get("id");
            CourseDetailActivity page = openWithTheCartOff(courseId, "立即抢购");
            // With the cart off, the bar's G text shows the course's price as its total, here
            // ￥199.00.
            TextView total = binding(page).icBtnPay.mTextG;
            assertTrue(total.isShown());
            assertEquals("￥199.00", total.getText().toString());
        }
    }
}
