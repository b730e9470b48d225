/*
 * Drives the home package's screens under Robolectric against a local ApiServer that each test
 * starts fresh and signs a user into. Every test seeds its own addresses, coupons, courses or hot
 * words through the server's areas before it builds a screen. Screens are reached the way the app
 * reaches them: an activity is built, a view is clicked, and the intent that click started is
 * taken, with AppTests.nextStarted or the shadow's next started activity, to build the next
 * screen. Loads finish asynchronously, so each step waits with waitFor on a visible result before
 * it asserts on view text, toasts, the clipboard or the server's stored state.
 */
package com.zenlazo.yixiaoerguo.home;

import static com.zenlazo.yixiaoerguo.AppTests.click;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.activity.AddressActivity;
import com.zenlazo.yixiaoerguo.home.activity.CouponActivity;
import com.zenlazo.yixiaoerguo.home.activity.InternalActivity;
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity;
import com.zenlazo.yixiaoerguo.home.activity.PayResultActivity;
import com.zenlazo.yixiaoerguo.home.activity.SearchActivity;
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel.NewOrderViewModel;
import com.zenlazo.yixiaoerguo.new_utils.JumpRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import apiserver.AddressArea;
import apiserver.ApiServer;
import apiserver.CouponArea;
import apiserver.CourseArea;
import apiserver.SearchArea;

/** The home package's screens: the address book, the order's coupon picker, in-app pages and outside links, course search and the pay result. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Id the server gave the user that setUp signs in; the address and coupon areas are seeded for
     * this id, so the screens, asking as that user, see the seeded data.
     */
    private String userId;

    @Before
    public void setUp() {
        // Started before signIn, so the sign-in and everything seeded after it land in a server
        // that tearDown stops after each test.
        ApiServer.start();
        userId = AppTests.signIn("13800000031");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The address book as the mine tab's settings open it, with its addresses shown. */
    private AddressActivity openAddressBook() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start's pop-up (the member card, which this user has not seen) comes before the book's own
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Tab index 4 is the mine tab; its settings entry is waited for because the view is not
        // found at once after the switch.
        AppTests.tab(main, 4);
        AppTests.waitFor(() -> main.findViewById(R.id.tvSetting) != null);
        click(main.findViewById(R.id.tvSetting));
        // Robolectric does not start the next activity by itself: the intent the click recorded is
        // checked and then used to build the screen, and the same is done from settings to the
        // address book.
        Intent settings = AppTests.nextStarted(main);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        click(setting.findViewById(R.id.ic_address));
        Intent addresses = AppTests.nextStarted(setting);
        assertEquals(AddressActivity.class.getName(), addresses.getComponent().getClassName());
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class, addresses).setup().get();
        RecyclerView list = book.findViewById(R.id.rc_address);
        // More than one child means at least two address rows are laid out; both callers seed two
        // addresses, so returning earlier would hand them a list still loading.
        waitFor(() -> list.getChildCount() > 1);
        return book;
    }

    @Test
    public void theAddressBookFromTheSettingsListsTheAddressesAndDeletesOne() {
        AddressArea area = ApiServer.area(AddressArea.class);
        area.add(userId, "张三", "13800000031", "北京市", "北京市", "海淀区", "中关村大街1号");
        area.add(userId, "李四", "13900000031", "上海市", "上海市", "浦东新区", "世纪大道2号");

        AddressActivity book = openAddressBook();
        RecyclerView list = book.findViewById(R.id.rc_address);
        // Row 1 is the address added second, so the rows follow the order the addresses were added
        // in.
        assertEquals("李四", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        AppTests.tap(list.getChildAt(1).findViewById(R.id.tvDeleteAddress));
        // Idling the main looper lets the confirm pop-up opened by the delete tap become the
        // latest pop-up before its confirm button is looked up.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvSure));
        // The count drops only after the server answers the delete; the remaining row, now at
        // index 0, is the address added first.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void theDefaultAddressCannotBeDeletedButAnotherCanBecomeTheDefault() {
        AddressArea area = ApiServer.area(AddressArea.class);
        area.add(userId, "张三", "13800000031", "北京市", "北京市", "海淀区", "中关村大街1号");
        Map<String, Object> second = area.add(userId, "李四", "13900000031", "上海市", "上海市", "浦东新区", "世纪大道2号");

        AddressActivity book = openAddressBook();
        RecyclerView list = book.findViewById(R.id.rc_address);
        // Row 0, the address added first, is the default here, so its delete is refused with a
        // toast and the list keeps both rows.
        click(list.getChildAt(0).findViewById(R.id.tvDeleteAddress));
        assertEquals("默认地址不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());

        AppTests.tap(list.getChildAt(1).findViewById(R.id.llDefaultSelectAddress));
        // Waits on the server's record rather than the view: the change is done only when the
        // server's default address carries the second address's id.
        waitFor(() -> second.get("id").equals(area.defaultAddress(userId).get("id")));
        assertEquals(second.get("id"), area.defaultAddress(userId).get("id"));
    }

    @Test
    public void theOrdersCouponPickerShowsEachCouponsExpiryAndTheOneChosenIsTakenOff() {
        // Ten days ahead; the 10L makes the product long before it is added to the current time in
        // milliseconds.
        long end = System.currentTimeMillis() + 10L * 24 * 3600 * 1000;
        ApiServer.area(CouponArea.class).give(userId, "满减券", 30, 100, 0, end);
        ApiServer.area(CouponArea.class).give(userId, "新人券", 10, 0, 0, end);
        String courseId = (String) ApiServer.area(CourseArea.class).add("考研数学全程班", 299, null, null, null).get("id");
        // As the course page's buy button opens the order (see CourseDetailPageTest); the best coupon is taken off first.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // gotoOrderWithServices is called from a plain Activity, and the intent it starts is taken
        // from that activity to build the order screen.
        NewOrderActivity.gotoOrderWithServices(null, page, courseId, null, null);
        NewOrderActivity order = Robolectric.buildActivity(NewOrderActivity.class, AppTests.nextStarted(page)).setup().get();
        NewOrderViewModel model = new ViewModelProvider(order).get(NewOrderViewModel.class);
        // A non-null coupon list marks that the order has loaded its coupons and applied one, so
        // the total can be read.
        waitFor(() -> model.getOrderMemberVariables().getCouponList() != null);
        TextView total = order.findViewById(R.id.tv_total_price);
        // 269.00 is the course's 299 less 30, the larger of the two coupons' amounts.
        assertEquals("应付：￥269.00", total.getText().toString());

        click(order.findViewById(R.id.rl_coupon));
        CouponActivity picker = Robolectric.buildActivity(CouponActivity.class, AppTests.nextStarted(order)).setup().get();
        View other = AppTests.row(picker.findViewById(R.id.rc_coupon), "新人券");
        // The expiry line is the coupon's end time formatted yyyy-MM-dd in the default time zone,
        // followed by the due suffix.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(end)) + "到期", ((TextView) other.findViewById(R.id.tv_time)).getText().toString());
        AppTests.tap(other.findViewById(R.id.rl_ticket));
        // Going back from the picker hands the choice to the order, which recomputes the total:
        // 299 less the other coupon's 10 gives 289.00.
        picker.onBackPressed();
        waitFor(() -> "应付：￥289.00".contentEquals(total.getText()));
        assertEquals("应付：￥289.00", total.getText().toString());
    }

    @Test
    public void aHotWordSearchesTheCatalogueAndWordsWithoutCoursesFindNone() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        courses.add("考研数学全程班", 299, null, null, null);
        courses.add("考研英语强化班", 199, null, null, null);
        courses.add("四级词汇", 0, null, null, null);
        ApiServer.area(SearchArea.class).addHot("考研", true);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rows = search.findViewById(R.id.rc_result);
        // Waits until the one result list holds both the hot-word row and the catalogue's rows,
        // since both are needed before anything is clicked.
        waitFor(() -> AppTests.row(rows, "考研") != null && AppTests.row(rows, "四级词汇") != null);
        // before a word is typed, the catalogue shows under the hot words
        assertNotNull(AppTests.row(rows, "四级词汇"));
        // The word's text view is found in its row and its parent is the view clicked.
        click((View) AppTests.text(AppTests.row(rows, "考研"), "考研").getParent());
        // After the search the list holds only matches, so the word-less course leaving marks the
        // answer; two of the three seeded courses contain the word.
        waitFor(() -> AppTests.row(rows, "四级词汇") == null);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(AppTests.row(rows, "考研数学全程班"));
        assertNotNull(AppTests.row(rows, "考研英语强化班"));

        // The search box is a compound view, so its text field is found as an EditText inside it.
        TextView words = (TextView) AppTests.find(search.findViewById(R.id.searchView), v -> v instanceof EditText);
        words.setText("雅思");
        click(AppTests.text(search.findViewById(R.id.searchView), "搜索"));
        // A word no course contains gives a row with the not-found text rather than an empty list.
        waitFor(() -> AppTests.row(rows, "没有找到相关课程") != null);
    }

    @Test
    public void thePayResultShowsTheCoursesClassGroup() {
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("考研数学全程班", 0, null, null, null);
        course.put("groupText", "考研数学1群");
        // As a free course's claim opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("type", 1).putExtra("courseId", (String) course.get("id"));
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        waitFor(() -> result.findViewById(R.id.tv_qq) != null);
        assertEquals("group-" + course.get("id"), ((TextView) result.findViewById(R.id.tv_qq)).getText().toString());
    }

    @Test
    public void anInternalLinkOpensInThePageWhoseBridgeHandsAnOutsideLinkOn() throws Exception {
        // As a message's link reaches the router.
        CommenEntity internal = new Gson().fromJson("{\"jumpType\":\"go_internal_link\",\"link\":\"https://h5.example/notice\"}", CommenEntity.class);
        // The router is handed the application context, so the intent it starts is read from the
        // application's shadow rather than from an activity.
        JumpRouter.dispatchJump(RuntimeEnvironment.getApplication(), internal, null);
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InternalActivity.class.getName(), page.getComponent().getClassName());

        InternalActivity internalActivity = Robolectric.buildActivity(InternalActivity.class, page).setup().get();
        WebView webView = internalActivity.findViewById(R.id.webView);
        assertEquals("https://h5.example/notice", Shadows.shadowOf(webView).getLastLoadedUrl());
        // The load is made with extra headers, and the shadow keeps the last set, so the DeviceId
        // value can be checked beside the URL.
        assertEquals("AndroidMobile", Shadows.shadowOf(webView).getLastAdditionalHttpHeaders().get("DeviceId"));

        // Bridge calls are URLs of the scinside scheme carrying the action in type and a
        // URL-encoded JSON object in params; passing one to the page's WebViewClient is how the
        // page's script reaches the app.
        String params = URLEncoder.encode("{\"link\":\"market://details?id=demo\"}", "UTF-8");
        Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "scinside://bridge2.native?type=go_external_link&params=" + params);
        Intent link = Shadows.shadowOf(internalActivity).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());

        // the page asks to share: the share panel's copy entry copies the page's link
        String share = URLEncoder.encode("{\"link\":\"https://h5.example/notice?s=1\"}", "UTF-8");
        Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "scinside://bridge2.native?type=quick_share&params=" + share);
        // The share panel is held in the activity's sharePopup field and is read by reflection to
        // reach its copy entry.
        PopupWindow panel = ReflectionHelpers.getField(internalActivity, "sharePopup");
        AppTests.tap(AppTests.text(panel.getContentView(), "复制链接"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("https://h5.example/notice?s=1", ((ClipboardManager) internalActivity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // LinkActivity only opens a link some installed app can show, so an activity accepting
        // VIEW on the market scheme is registered before LinkActivity is built.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("market.app", "market.app.Details"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName("market.app", "market.app.Details"), filter);
        LinkActivity linkActivity = Robolectric.buildActivity(LinkActivity.class, link).setup().get();
        Intent opened = Shadows.shadowOf(linkActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=demo"), opened.getData());
        // Having handed the link on, LinkActivity finishes itself.
        assertTrue(linkActivity.isFinishing());
    }

    @Test
    public void aLinkThatNoAppShowsOrThatIsEmptyIsRefused() {
        // No activity handles the nowhere scheme, so the screen toasts a link error and finishes.
        LinkActivity unknown = Robolectric.buildActivity(LinkActivity.class, new Intent().putExtra("url", "nowhere://x")).setup().get();
        assertEquals("链接异常", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
        // A url of a single space counts as empty and gets its own toast.
        Robolectric.buildActivity(LinkActivity.class, new Intent().putExtra("url", " ")).setup();
        assertEquals("链接不能为空", ShadowToast.getTextOfLatestToast());
    }
}
