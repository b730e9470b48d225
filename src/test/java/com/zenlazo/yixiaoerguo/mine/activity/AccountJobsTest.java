/*
 * Walks account flows of the mine tab under Robolectric against a local ApiServer that each test
 * starts and tearDown stops, signing a user in first where the flow needs one. Screens are chained
 * by clicking and following the intent the click started, and server answers arrive
 * asynchronously, so each step waits for a toast, a dialog, a list row or the session's signed-in
 * state before asserting. A stubbed third-party sign-in is set per test with UMShareAPI.signInWith
 * and cleared in tearDown. Two tests point ApiServer.URL_PROPERTY at a closed port to make
 * requests fail, then clear or restore it.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.click;
import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.follow;
import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.rowAt;
import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.MessageClassifiesListActivity;
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.MessageDetailListActivity;
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.msg_detail.txt.TxtMsgDetailAct;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.video.activity.MyCourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.CouponArea;
import apiserver.CourseArea;
import apiserver.ExpressArea;
import apiserver.MessageArea;
import apiserver.UserArea;

/** Account jobs of the mine tab: coupon activation, a third-party sign-in's phone, the app version, parcels of a course, message links. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        // Clearing the stubbed sign-in after each test keeps an account set by one test from
        // answering the next test's sign-in.
        UMShareAPI.signInWith(SHARE_MEDIA.QQ, null);
        ApiServer.stop();
    }

    private static View mineTab(MainActivity main) {
        // Tab 4 is the mine tab; requireView gives the view of what that tab shows.
        return AppTests.tab(main, 4).requireView();
    }

    /** Whether the action (its request answered) showed the toast. */
    private static boolean toasts(String toast, Runnable action) {
        // Resetting first means only a toast shown by this action can pass the check; an earlier
        // step's toast with the same text would otherwise pass at once.
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.showedToast(toast));
        // Read again after the wait, so the result is false when the toast never showed.
        return ShadowToast.showedToast(toast);
    }

    @Test
    public void aCouponCodeIsActivatedOnceWithTheCheckPicturesDigits() {
        String userId = AppTests.signIn("13800000051");
        CouponArea coupons = ApiServer.area(CouponArea.class);
        coupons.addCode("VIP2026", "激活专享券", 30, 0, 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 1 of the mine tab's top navigation leads to the user's coupons.
        AppTests.click(rowAt(mineTab(main).findViewById(R.id.rvTopNavigateMine), 1));
        MyCouponActivity mine = follow(main, MyCouponActivity.class);
        click(mine, R.id.toolbar_subtitle_text);
        ActivateCouponsActivity activate = follow(mine, ActivateCouponsActivity.class);

        // Each try is code, check digits (null means the right digits for the shown picture) and
        // expected toast (null means success): wrong digits, an unknown code, a first use, then
        // the same code again.
        String[][] tries = {{"VIP2026", "12345", "验证码错误"}, {"NOPE", null, "兑换码无效"}, {"VIP2026", null, null}, {"VIP2026", null, "兑换码已被使用"}};
        String used = null;
        for (String[] attempt : tries) {
            // the check picture the screen shows (a new one after each try, which uses it up)
            ActivateCouponsActivity screen = activate;
            String shown = used;
            // A try starts only once a check key is present and differs from the last one used,
            // since each try uses up the picture shown.
            waitFor(() -> ReflectionHelpers.getField(screen, "codeKey") != null && !ReflectionHelpers.getField(screen, "codeKey").equals(shown));
            used = ReflectionHelpers.getField(screen, "codeKey");
            AppTests.tap(screen.findViewById(R.id.et_coupon_code));
            type(screen, R.id.et_coupon_code, attempt[0]);
            AppTests.tap(screen.findViewById(R.id.et_code));
            // The right digits come from the server for the key just read, so a try with null
            // check digits passes the picture check.
            type(screen, R.id.et_code, attempt[1] != null ? attempt[1] : coupons.check(used));
            if (attempt[2] != null) {
                // A failed try continues on the same screen, which then shows a new picture.
                assertTrue(toasts(attempt[2], () -> AppTests.tap(screen.findViewById(R.id.btn_activate))));
                continue;
            }
            AppTests.tap(screen.findViewById(R.id.btn_activate));
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_value) != null);
            assertEquals("激活专享券", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_value)).getText().toString());
            // Success adds one coupon the server counts as usable for this user at 100.
            assertEquals(1, coupons.usable(userId, 100).size());
            AppTests.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
            assertTrue(screen.isFinishing());
            // The OK button finishes the screen, so the last try, reusing the code, runs on a
            // freshly built one.
            activate = Robolectric.buildActivity(ActivateCouponsActivity.class).setup().get();
        }
        // Still one: the reused code added nothing.
        assertEquals(1, coupons.usable(userId, 100).size());
    }

    @Test
    public void aThirdPartyAccountIsBoundToAPhoneAndThenSignsIn() {
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-uid-7");
        qq.put("openid", "qq-open-7");
        qq.put("name", "QQ小明");
        UMShareAPI.signInWith(SHARE_MEDIA.QQ, qq);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.widget.TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        click(login, R.id.ib_select);
        click(login, R.id.iv_qq);
        BindPhoneNumberActivity bind = follow(login, BindPhoneNumberActivity.class);
        // The bind screen receives the uid of the stubbed account.
        assertEquals("qq-uid-7", bind.getIntent().getStringExtra("uid"));

        type(bind, R.id.et_phone, "13800000052");
        assertTrue(toasts("短信验证码已发送，请注意查收", () -> click(bind, R.id.btn_get_code)));
        type(bind, R.id.et_code, "000000");
        assertTrue(toasts("验证码错误", () -> click(bind, R.id.btn_bind)));
        // A wrong SMS code leaves the session signed out.
        assertFalse(UserSession.isLoggedIn());
        type(bind, R.id.et_code, UserArea.SMS_CODE);
        click(bind, R.id.btn_bind);
        waitFor(UserSession::isLoggedIn);
        assertTrue(bind.isFinishing());
        // On the server, the token stored on sign-in belongs to the same user id stored beside it.
        String boundId = ApiServer.area(UserArea.class).idOf((String) SpUtils.get(bind, "token", ""));
        assertEquals(boundId, SpUtils.get(bind, "userId", ""));

        // the account is listed under the user's third-party accounts
        ThirdActivity accounts = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        RecyclerView list = accounts.findViewById(R.id.rc_third);
        // The list fills from the server; the account shows under the name set in the stub.
        waitFor(() -> AppTests.row(list, "QQ小明") != null);
        assertNotNull(AppTests.row(list, "QQ小明"));

        // signed out, the same QQ account signs the user in
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", "");
        SpUtils.put(RuntimeEnvironment.getApplication(), "isLogin", 1);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.ib_select);
        click(again, R.id.iv_qq);
        waitFor(UserSession::isLoggedIn);
        // No bind screen this time: the token now stored maps to the id bound earlier.
        assertEquals(boundId, ApiServer.area(UserArea.class).idOf((String) SpUtils.get(again, "token", "")));
    }

    @Test
    public void aThirdPartySignInThatCannotReachTheServerOpensNoPhoneBinding() {
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-uid-8");
        UMShareAPI.signInWith(SHARE_MEDIA.QQ, qq);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ib_select);
        // the network is down: nothing answers the sign-in request
        ApiServer.stop();
        // Nothing listens on port 1 of the loopback address, so the sign-in request fails to
        // connect.
        System.setProperty(ApiServer.URL_PROPERTY, "http://127.0.0.1:1");
        assertTrue(toasts("网络异常，请检查网络", () -> click(login, R.id.iv_qq)));
        // Cleared right after the try, so the property is not left set for later requests.
        System.clearProperty(ApiServer.URL_PROPERTY);
        assertFalse(ShadowToast.showedToast("授权成功"));
        // No phone-binding screen, or any other screen, was started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aboutUsShowsTheAppsVersion() {
        AppTests.signIn("13800000053");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTests.tap(mineTab(main).findViewById(R.id.tvSetting));
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings, R.id.ic_about_us);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void theCoursePagesExpressEntryListsTheParcelsByCourse() {
        String userId = AppTests.signIn("13800000054");
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> sent = courses.add("英语四级", 99, "12", "英语", "李老师");
        Map<String, Object> other = courses.add("高等数学", 199, "11", "数学", "王老师");
        // Only the first course gets a parcel; the second shows the empty case.
        ApiServer.area(ExpressArea.class).send(userId, "GIFT_PACK", "四级资料包", sent, null);

        // the course page as the course detail's "go study" opens it
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MyCourseDetailActivity.class)
                .putExtra("courseId", (String) other.get("id")).putExtra("courseName", "高等数学");
        MyCourseDetailActivity nothing = Robolectric.buildActivity(MyCourseDetailActivity.class, page).setup().get();
        // For a course with nothing sent, the entry toasts that there is nothing to send.
        assertTrue(toasts("暂无资料寄送", () -> click(nothing, R.id.ll_entrance_express)));

        // The same intent is reused, and putExtra replaces its course id and name.
        page.putExtra("courseId", (String) sent.get("id")).putExtra("courseName", "英语四级");
        MyCourseDetailActivity course = Robolectric.buildActivity(MyCourseDetailActivity.class, page).setup().get();
        AppTests.tap(course.findViewById(R.id.ll_entrance_express));
        MyExpressActivity parcels = follow(course, MyExpressActivity.class);
        ExpandableListView list = parcels.findViewById(R.id.expend_list);
        waitFor(() -> AppTests.text(list, "英语四级") != null);

        // the course's group opens on its parcel, which waits for the address it is sent to
        AppTests.tap(AppTests.text(list, "英语四级"));
        assertNotNull(AppTests.text(list, "四级资料包"));
        // Before an address is set, the parcel offers an edit button, which opens the new-address
        // screen with type 2.
        AppTests.tap(list.findViewById(R.id.btn_edit));
        Intent address = shadowOf(parcels).getNextStartedActivity();
        assertEquals(NewAddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals(2, address.getIntExtra("type", 0));
    }

    @Test
    public void aPageOfParcelsThatFailedToLoadComesWithTheNextLoadMore() {
        String userId = AppTests.signIn("13800000056");
        // 21 parcels, one more than the first page holds.
        for (int i = 1; i <= 21; i++) {
            ApiServer.area(ExpressArea.class).send(userId, "INTEGRAL", "礼品" + i, null, null);
        }
        MyExpressActivity parcels = Robolectric.buildActivity(MyExpressActivity.class).setup().get();
        ExpandableListView list = parcels.findViewById(R.id.expend_list);
        // The first load shows 20 groups, one per parcel, leaving one for the next page.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 20);
        assertEquals(20, list.getExpandableListAdapter().getGroupCount());
        SmartRefreshLayout refresh = parcels.findViewById(R.id.refreshLayout);
        // the screen's refresh has no listener, which the library ends by itself after a while
        refresh.finishRefresh();

        // the network is down while the second page is asked for
        String api = System.getProperty(ApiServer.URL_PROPERTY);
        System.setProperty(ApiServer.URL_PROPERTY, "http://127.0.0.1:1");
        // autoLoadMore returns true when it starts a load; the load's request fails here.
        assertTrue(refresh.autoLoadMore());
        // Waits for the failed load to end before the server address is restored.
        waitFor(() -> !refresh.isLoading());
        System.setProperty(ApiServer.URL_PROPERTY, api);

        // back online, loading more again brings the second page's parcel
        assertTrue(refresh.autoLoadMore());
        // The retried load brings the 21st parcel, so the failed page was asked for again rather
        // than skipped.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 21);
        assertEquals(21, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aMessageOfTheMessageCenterOpensItsText() {
        String userId = AppTests.signIn("13800000055");
        // A message of kind 1 is listed under the system-notice class of the message center.
        ApiServer.area(MessageArea.class).deliver(userId, 1, "系统维护", "今晚停机");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTests.tap(mineTab(main).findViewById(R.id.ivMsgCenter));
        MessageClassifiesListActivity kinds = follow(main, MessageClassifiesListActivity.class);
        RecyclerView kindList = kinds.findViewById(R.id.messageClassifiesRv);
        waitFor(() -> AppTests.row(kindList, "系统通知") != null);
        AppTests.tap(AppTests.text(kindList, "系统通知"));
        MessageDetailListActivity messages = follow(kinds, MessageDetailListActivity.class);
        RecyclerView messageList = messages.findViewById(R.id.messageDetailRv);
        waitFor(() -> AppTests.row(messageList, "系统维护") != null);
        AppTests.tap(AppTests.text(messageList, "系统维护"));
        TxtMsgDetailAct text = follow(messages, TxtMsgDetailAct.class);
        TextView content = text.findViewById(R.id.tvMsgContent);
        // The text arrives after the detail request, so it is waited for before the check.
        waitFor(() -> "今晚停机".contentEquals(content.getText()));
        assertEquals("今晚停机", content.getText().toString());
    }
}
