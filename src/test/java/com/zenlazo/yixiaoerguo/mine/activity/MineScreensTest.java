/*
 * Covers the signed-in mine tab and the screens it opens under Robolectric, against an API server
 * started per test. setUp signs in the account 13800000021 and keeps its server id in userId.
 * Tests seed that id's courses, orders, coupons, parcels, addresses, coins or social accounts
 * through the server areas before building a screen, because screens load while being set up.
 * Lists are awaited with shownList, popups are read from the shadow application, and results
 * between screens are handed over by hand with receiveResult. The click, type, follow and rowAt
 * helpers come from LoginTest. Many tests end by reading a fresh screen or the server's stored
 * state to confirm the change was kept.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.click;
import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.follow;
import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.rowAt;
import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.type;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.yalantis.ucrop.UCropActivity;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback.UserFeedbackAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.my_certificate.MyCertificateAct;
import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.mine.fragment.CouponFragment;
import com.zenlazo.yixiaoerguo.mine.fragment.ExpendRecordFragment;
import com.zenlazo.yixiaoerguo.mine.fragment.MyOrdersFragment;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.MaterialExpressAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantActivity;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import apiserver.AddressArea;
import apiserver.ApiServer;
import apiserver.AppConfigArea;
import apiserver.CouponArea;
import apiserver.CourseArea;
import apiserver.ExpressArea;
import apiserver.OrderArea;
import apiserver.ScoreArea;
import apiserver.UserArea;

/** The signed-in mine tab and the account screens it opens: profile, settings, orders, coupons, class groups, tickets, addresses. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Server id of the user signed in by setUp. Every seeded record is keyed to it.
     */
    private String userId;

    @Before
    public void setUp() {
        ApiServer.start();
        // The mine tab later shows this account as 用户0021.
        userId = AppTests.signIn("13800000021");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Builds the screen without an intent, so it only suits screens that need no extras.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The list once it shows its rows (not the empty view that stands before the data come). */
    private static RecyclerView shownList(RecyclerView list, int rows, int idInRow) {
        // Before the data arrive, the list can already hold a child that is a placeholder or empty
        // view. Requiring idInRow in the first child waits for a real row.
        waitFor(() -> list.getChildCount() >= rows && list.getChildAt(0).findViewById(idInRow) != null);
        // The adapter must hold exactly that many rows, so an extra row also fails the test.
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    private static String text(View row, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Like LoginTest.click, but for a view already in hand, such as a child of a row or an
     * included row, rather than an id looked up in the activity.
     */
    private static void clickView(View view) {
        AppTests.clearLastClick();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineTabOpensTheAccountScreens() {
        MainActivity main = open(MainActivity.class);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.mine));
        View tab = mine.requireView();
        TextView nickname = tab.findViewById(R.id.tvNickname);
        // The nickname arrives from the server after the tab is shown.
        waitFor(() -> "用户0021".contentEquals(nickname.getText()));
        assertEquals("用户0021", nickname.getText().toString());

        AppTests.tap(tab.findViewById(R.id.rlHeaderContainer));
        Intent person = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonCentActivity.class.getName(), person.getComponent().getClassName());
        // The profile screen is given the loaded user as the serializable "user" extra.
        assertEquals("13800000021", ((UserEntity) person.getSerializableExtra("user")).getTel());
        AppTests.tap(tab.findViewById(R.id.tvSetting));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RecyclerView orders = tab.findViewById(R.id.rvTopNavigateMine);
        RecyclerView account = tab.findViewById(R.id.rvAccountInfo);
        RecyclerView help = tab.findViewById(R.id.rvSystemHelper);
        // Each entry holds a list, a child index and the screen that child must start. Child 2 of
        // the top list opens the web coin shop, which the coin shop test follows.
        Object[][] rows = {{orders, 0, MyOrderActivity.class}, {orders, 1, MyCouponActivity.class}, {orders, 3, MaterialExpressAct.class},
                {account, 0, MyCertificateAct.class}, {account, 1, MyGroupActivity.class}, {account, 3, MyTicketActivity.class},
                {help, 1, UserFeedbackAct.class}};
        for (Object[] row : rows) {
            AppTests.tap(((RecyclerView) row[0]).getChildAt((int) row[1]));
            // Each start is consumed here, so the next entry's check sees its own start.
            assertEquals(((Class<?>) row[2]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void profileEditsTheNicknameAndGender() {
        // A user built from JSON with an empty avatar URL is enough for the profile screen, with
        // no load from the server.
        UserEntity user = new Gson().fromJson("{\"nickname\":\"用户0021\",\"tel\":\"13800000021\",\"avatar\":{\"url\":\"\"}}", UserEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonCentActivity.class).putExtra("user", user);
        PersonCentActivity person = Robolectric.buildActivity(PersonCentActivity.class, intent).setup().get();
        // icNickname is an included row, and its tv_content shows the current value.
        TextView nickname = person.icNickname.findViewById(R.id.tv_content);
        assertEquals("用户0021", nickname.getText().toString());
        AppTests.tap(person.findViewById(R.id.ivHead));
        assertEquals(HeadPendantActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());

        clickView(person.icNickname);
        // The nickname editor is started for a result. Its result intent is handed back to the
        // profile with receiveResult.
        Intent edit = shadowOf(person).getNextStartedActivityForResult().intent;
        SetInfoActivity setInfo = Robolectric.buildActivity(SetInfoActivity.class, edit).setup().get();
        type(setInfo, R.id.et_info, "小明");
        // The toolbar's subtitle text acts as the save button. Finishing is awaited because it
        // follows an asynchronous step.
        click(setInfo, R.id.toolbar_subtitle_text);
        waitFor(setInfo::isFinishing);
        assertEquals("小明", shadowOf(setInfo).getResultIntent().getStringExtra("info"));
        // After the result is received, the profile row shows the new nickname.
        shadowOf(person).receiveResult(edit, Activity.RESULT_OK, shadowOf(setInfo).getResultIntent());
        assertEquals("小明", nickname.getText().toString());

        clickView(person.icSex);
        Intent sex = shadowOf(person).getNextStartedActivityForResult().intent;
        SetInfoActivity setSex = Robolectric.buildActivity(SetInfoActivity.class, sex).setup().get();
        ((RadioGroup) setSex.findViewById(R.id.rg_sex)).check(R.id.rb_famale);
        click(setSex, R.id.toolbar_subtitle_text);
        waitFor(setSex::isFinishing);
        shadowOf(person).receiveResult(sex, Activity.RESULT_OK, shadowOf(setSex).getResultIntent());
        assertEquals("女", ((TextView) person.icSex.findViewById(R.id.tv_content)).getText().toString());

        // the server keeps what was saved: the mine tab's next load shows it
        MainActivity main = open(MainActivity.class);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.mine))
                .requireView().findViewById(R.id.tvNickname);
        // The tab's own load brings the saved nickname, so it is waited for.
        waitFor(() -> "小明".contentEquals(shown.getText()));
        assertEquals("小明", shown.getText().toString());
    }

    /** A picture on the device, as the album or the camera leaves one: a small PNG in the app's cache. */
    public static File picture(String name) throws IOException {
        // Written to the app's cache directory, so the file Uri points at a file the app can read.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Drawn with javax.imageio at 120 by 80 pixels, because the tests run on the JVM.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void aHeadPictureFromTheAlbumIsCroppedUploadedAndShownOnMine() throws Exception {
        // Grants every permission PermissionHelper asks for, so picking from the album is not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getPermissions());
        MainActivity main = open(MainActivity.class);
        // The mine tab is kept, because the uploaded head is checked on it at the end.
        View tab = AppTests.tab(main, 4).requireView();
        waitFor(() -> "用户0021".contentEquals(((TextView) tab.findViewById(R.id.tvNickname)).getText()));
        AppTests.tap(tab.findViewById(R.id.rlHeaderContainer));
        PersonCentActivity person = Robolectric.buildActivity(PersonCentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // the head row, 从相册选择, the album's picture, then the crop screen's 确定
        AppTests.tap(person.findViewById(R.id.ic_photo));
        AppTests.tap(AppTests.inTopWindow(person, R.id.tv_album));
        Intent album = shadowOf(person).getNextStartedActivityForResult().intent;
        // The album's answer is a file Uri, and the profile reacts by starting the crop screen for
        // a result.
        shadowOf(person).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("head.png"))));
        Intent crop = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop screen's 确定 is found by its text in the window's view tree.
        AppTests.tap(AppTests.text(cropper.getWindow().getDecorView(), "确定"));
        waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Hands the crop result to the profile, which starts the upload.
        shadowOf(person).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // uploaded and kept as the user's head, which 我的 then loads
        View head = tab.findViewById(R.id.iv_photo);
        // Waits until the image loader on the mine tab has been given a URL under the server's
        // upload path.
        waitFor(() -> String.valueOf(shownPicture(head)).contains("/documents/upload-"));
        String url = String.valueOf(shownPicture(head));
        assertTrue(url, url.contains("/documents/upload-"));
        // Fetching the URL shows that the server kept non-empty bytes for it.
        try (java.io.InputStream uploaded = new java.net.URL(url).openStream()) {
            assertTrue(uploaded.readAllBytes().length > 0);
        }
    }

    /** The address of the picture that the image loader last put in the view, or null. */
    private static Object shownPicture(View view) {
        // Glide keeps its request on the view under this tag. The loaded address is read from the
        // request's "model" field by reflection.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Returns null when nothing was loaded. The caller's String.valueOf then gives "null",
        // which never holds the upload path.
        return request == null ? null : ReflectionHelpers.getField(request, "model");
    }

    @Test
    public void theProfilesPhoneIsChangedBySmsCode() {
        UserEntity user = new Gson().fromJson("{\"nickname\":\"用户0021\",\"tel\":\"13800000021\",\"avatar\":{\"url\":\"\"}}", UserEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonCentActivity.class).putExtra("user", user);
        PersonCentActivity person = Robolectric.buildActivity(PersonCentActivity.class, intent).setup().get();
        AppTests.tap(person.findViewById(R.id.ic_phone));
        // The phone row opens a popup, and its 更换手机号 entry starts the change screen.
        AppTests.tap(AppTests.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "更换手机号"));
        ChangePhoneActivity change = follow(person, ChangePhoneActivity.class);

        AppTests.tap(change.findViewById(R.id.et_phone));
        type(change, R.id.et_phone, "13900000021");
        AppTests.tap(change.findViewById(R.id.btn_get_code));
        VerifyActivity verify = follow(change, VerifyActivity.class);
        verify.mVerificationCodeView.getEditText().setText(UserArea.SMS_CODE);
        // showedToast checks every toast shown so far, not just the latest.
        waitFor(() -> ShadowToast.showedToast("手机号更改成功"));
        assertTrue(ShadowToast.showedToast("手机号更改成功"));
    }

    @Test
    public void settingsKeepTheMobileDownloadChoiceAndSignOut() {
        SettingActivity settings = open(SettingActivity.class);
        // Mobile-network download starts off for this user.
        assertFalse(UserPrefs.isMobileNetDownload());
        // each switch says what it sets
        String[] words = {"运营商网络下载", "运营商网络观看", "后台播放", "同步系统日历", "通知"};
        // Each switch is paired by position with the label it must show.
        TextView[] switches = {settings.aSwitch1, settings.aSwitch2, settings.aSwitch3, settings.swCalendar, settings.swPush};
        for (int i = 0; i < words.length; i++) assertEquals(words[i], switches[i].getText().toString());
        AppTests.tap(settings.aSwitch1);
        // Turning the switch on asks for confirmation in a dialog. Only its positive button sets
        // the choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertTrue(UserPrefs.isMobileNetDownload());

        AppTests.tap(settings.findViewById(R.id.ic_person_info));
        assertEquals(PersonCentActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        AppTests.tap(settings.findViewById(R.id.btnLogout));
        assertFalse(UserSession.isLoggedIn());
        // The default "x" shows the token key is still present but emptied, not just missing.
        assertEquals("", SpUtils.get(settings, "token", "x"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theMobileDownloadChoiceStaysWithTheUserWhoMadeIt() {
        // The signed-in user's token is read before other users' sessions replace it.
        String first = (String) SpUtils.get(RuntimeEnvironment.getApplication(), "token", "");
        open(MainActivity.class);
        login(first);
        SettingActivity settings = open(SettingActivity.class);
        AppTests.tap(settings.aSwitch1);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // addUser returns the new account's token, which login turns into a saved session.
        login(ApiServer.area(UserArea.class).addUser("13800000022", "secret"));
        // The second user sees the switch off, although the first user turned it on.
        assertFalse(open(SettingActivity.class).aSwitch1.isChecked());
        login(first);
        // Switching back to the first user brings the saved choice back.
        assertTrue(open(SettingActivity.class).aSwitch1.isChecked());
    }

    private static void login(String token) {
        // Saves a session built from JSON with the server id for the token. No sign-in request is
        // sent.
        UserSession.saveUser(new Gson().fromJson("{\"userId\":\"" + ApiServer.area(UserArea.class).idOf(token)
                + "\",\"accessToken\":\"" + token + "\"}", UserEntity.class));
    }

    @Test
    public void anInterruptedCalendarPermissionRequestSyncsNothingAndBackLeavesTheSwitchOff() {
        SettingActivity settings = open(SettingActivity.class);
        AppTests.tap(settings.swCalendar);
        // the request is interrupted: no answer for any permission
        settings.onRequestPermissionsResult(101, new String[0], new int[0]);
        Dialog askSettings = ShadowDialog.getLatestDialog();
        assertTrue(askSettings != null && askSettings.isShowing());
        // Cancelling the dialog, rather than accepting it, leads to the failure toast.
        askSettings.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("权限申请失败，请重试。", ShadowToast.getTextOfLatestToast());
        // The calendar switch stays off, so nothing is synced.
        assertFalse(settings.swCalendar.isChecked());
    }

    @Test
    public void passwordIsChangedOnlyWithTheOldOne() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.ic_psw);
        ChangePwdActivity change = follow(settings, ChangePwdActivity.class);
        type(change, R.id.et_pwd0, "wrong123");
        // a new password that starts and ends with a digit, letters between, is a mix of both
        type(change, R.id.et_pwd1, "1new2345");
        type(change, R.id.et_pwd2, "1new2345");
        click(change, R.id.btn_go);
        // The old password is checked by the server, so the refusal is awaited and the screen
        // stays open.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        // "secret" is accepted as this user's current password.
        type(change, R.id.et_pwd0, "secret");
        click(change, R.id.btn_go);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderIsListedOpenedCancelledAndDeleted() {
        // The course costs 199, and the order is created at the same amount for the signed-in
        // user.
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("高等数学", 199, "11", "数学", "王老师");
        ApiServer.area(OrderArea.class).create(userId, course, 199);

        MyOrderActivity orders = open(MyOrderActivity.class);
        // The first fragment of the order pager is the list the test reads.
        MyOrdersFragment all = (MyOrdersFragment) orders.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = shownList(all.requireView().findViewById(R.id.recycler_view), 1, R.id.tv_name);
        assertEquals("高等数学", text(list.getChildAt(0), R.id.tv_name));
        AppTests.tap(list.getChildAt(0).findViewById(R.id.rl_order));
        MyOrderDetailActivity detail = follow(orders, MyOrderDetailActivity.class);

        TextView cancel = detail.findViewById(R.id.tv_action_1);
        waitFor(() -> "取消订单".contentEquals(cancel.getText()));
        assertTrue(((TextView) detail.findViewById(R.id.tv_price)).getText().toString().startsWith("￥199"));
        clickView(cancel);
        // Cancelling returns to the order list and toasts the success.
        follow(detail, MyOrderActivity.class);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());

        // Rebuilding the detail screen from the same intent reloads the order, now cancelled. Its
        // first action becomes delete.
        MyOrderDetailActivity closed = Robolectric.buildActivity(MyOrderDetailActivity.class, detail.getIntent()).setup().get();
        TextView delete = closed.findViewById(R.id.tv_action_1);
        waitFor(() -> "删除订单".contentEquals(delete.getText()));
        clickView(delete);
        // In this confirmation dialog, the negative button is the one that goes on with the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        follow(closed, MyOrderActivity.class);
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponsAreListedByKind() {
        // The 1000L makes the product a long: 24 × 3600 × 1000 = 86,400,000 ms. So 30 × day =
        // 2,592,000,000 stays correct, although it is above the int range.
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        CouponArea coupons = ApiServer.area(CouponArea.class);
        // Valid from yesterday until 30 days ahead, so it is listed on the first page.
        coupons.give(userId, "新人券", 20, 100, now - day, now + 30 * day);
        // Ended yesterday, so it only shows on the expired page, which is pager index 2.
        coupons.give(userId, "旧券", 10, 0, now - 30 * day, now - day);

        MyCouponActivity screen = open(MyCouponActivity.class);
        CouponFragment unused = (CouponFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = shownList(unused.requireView().findViewById(R.id.rc_coupon), 1, R.id.tv_name);
        assertEquals("新人券", text(list.getChildAt(0), R.id.tv_name));
        AppTests.tap(list.getChildAt(0).findViewById(R.id.llDesUser));
        // Tapping the description opens the row's explanation panel.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.llExplainContainer).getVisibility());
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        CouponFragment expired = (CouponFragment) screen.getSupportFragmentManager().getFragments().get(2);
        RecyclerView old = shownList(expired.requireView().findViewById(R.id.rc_coupon), 1, R.id.tv_name);
        assertEquals("旧券", text(old.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void classGroupOfAnOwnedCourseShowsItsQrCode() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("英语四级", 99, "12", "英语", "李老师");
        // The course gets a group text before the user owns it, so the group list has a group to
        // show.
        course.put("groupText", "四级冲刺群");
        courses.own(userId, String.valueOf(course.get("id")));

        MyGroupActivity groups = open(MyGroupActivity.class);
        RecyclerView list = shownList(groups.findViewById(R.id.rc_group), 1, R.id.tvName);
        View row = list.getChildAt(0);
        assertEquals("英语四级", text(row, R.id.tvName));
        // The warning stays visible until the group is first opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvGroupWarn).getVisibility());
        AppTests.tap(row.findViewById(R.id.ll_add_group));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Opening the group popup hides the warning on the row.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvGroupWarn).getVisibility());
        AppTests.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_copy_account_id));
        // Copying the account id from the popup toasts the copy message.
        assertEquals("QQ号已复制成功，进入QQ搜一搜", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void admissionTicketIsAddedAndListed() {
        MyTicketActivity tickets = open(MyTicketActivity.class);
        click(tickets, R.id.btn_add);
        SelectMyTicketActivity select = follow(tickets, SelectMyTicketActivity.class);
        AppTests.tap(select.findViewById(R.id.rl_0));
        EditMyTicketActivity edit = follow(select, EditMyTicketActivity.class);
        // the exam's sittings come from the server first
        waitFor(() -> ((TextView) edit.findViewById(R.id.tv_time)).getText().length() > 0);
        assertEquals("大学英语四级考试", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        click(edit, R.id.btn_finish);
        // An empty name is refused first, before any request.
        assertEquals("请输入准考证上边的姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "小明");
        type(edit, R.id.et_number, "420100201");
        click(edit, R.id.btn_finish);
        waitFor(edit::isFinishing);
        // Adding the ticket awaits the server, then finishes the edit screen and toasts the
        // success.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        MyTicketActivity again = open(MyTicketActivity.class);
        RecyclerView list = shownList(again.findViewById(R.id.rc_tickets), 1, R.id.tv_number);
        assertTrue(text(list.getChildAt(0), R.id.tv_number).endsWith("420100201"));
        AppTests.tap(list.getChildAt(0).findViewById(R.id.iv_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Only the ticket number itself is put on the clipboard, while the row text just ends with
        // it.
        assertEquals("420100201", ((ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // a change is confirmed by a code sent to the user's phone
        AppTests.tap(list.getChildAt(0).findViewById(R.id.tvd_modify));
        waitFor(() -> again.popupWindow != null && again.popupWindow.isShowing());
        AppTests.tap(again.popupWindow.getContentView().findViewById(R.id.et_code));
        AppTests.tap(again.popupWindow.getContentView().findViewById(R.id.btn_go));
        // With the code field empty, the popup's go button only toasts the request for a code.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressIsAddedWithItsAreaAndEdited() {
        // a parcel waiting for its address: the parcels page (the mine tab's express entry) opens the addresses
        ApiServer.area(ExpressArea.class).send(userId, "GIFT_PACK", "四级资料包", null, null);
        ApiServer.area(AppConfigArea.class).addArea("北京市", "北京市", "东城区");
        // Two districts under the same province and city give the picker's last level a second
        // item to choose.
        ApiServer.area(AppConfigArea.class).addArea("北京市", "北京市", "海淀区");
        // the app keeps the area file of its first request in the process: an earlier test's server had none
        ReflectionHelpers.setStaticField(ActionHandler.class, "areaJson", null);
        MaterialExpressAct parcels = open(MaterialExpressAct.class);
        RecyclerView parcelList = shownList(parcels.findViewById(R.id.rvExpress), 1, R.id.tvTitle);
        assertEquals("四级资料包", text(parcelList.getChildAt(0), R.id.tvTitle));
        // Expanding the parcel row adds a row at position 1. rowAt lays that row out so its edit
        // button can be reached.
        clickView(parcelList.getChildAt(0).findViewById(R.id.rl_express));
        clickView(rowAt(parcelList, 1).findViewById(R.id.btn_edit));
        MyAddressActivity addresses = follow(parcels, MyAddressActivity.class);
        click(addresses, R.id.btn_new_address);
        NewAddressActivity create = follow(addresses, NewAddressActivity.class);
        type(create, R.id.et_name, "张三");
        type(create, R.id.et_phone, "13800000021");
        type(create, R.id.et_address, "中关村大街1号");
        View area = create.findViewById(R.id.et_area);
        // the area list comes from the server on first use; the picker opens once it is there
        area.getOnFocusChangeListener().onFocusChange(area, true);
        for (int level = 0; level < 3; level++) {
            if (level == 0) {
                // Focus is fired again until a dialog exists, because the first focus can come
                // before the area list has loaded.
                waitFor(() -> {
                    area.getOnFocusChangeListener().onFocusChange(area, true);
                    return ShadowAlertDialog.getLatestAlertDialog() != null;
                });
            }
            ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
            // Levels 0 and 1 pick item 0, 北京市 twice. Level 2 picks item 1, the second district,
            // 海淀区. This gives "北京市 北京市 海淀区".
            shadowOf(items).performItemClick(level == 2 ? 1 : 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("北京市 北京市 海淀区", ((TextView) area).getText().toString());
        AppTests.tap(create.findViewById(R.id.btnSaveAddress));
        waitFor(create::isFinishing);

        MyAddressActivity listed = open(MyAddressActivity.class);
        RecyclerView list = shownList(listed.findViewById(R.id.rc_address), 1, R.id.tv_address);
        assertTrue(text(list.getChildAt(0), R.id.tv_address).contains("中关村大街1号"));
        clickView(list.getChildAt(0).findViewById(R.id.btn_edit));
        NewAddressActivity edit = follow(listed, NewAddressActivity.class);
        assertEquals("张三", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_address, "中关村大街2号");
        click(edit, R.id.btnSaveAddress);
        waitFor(edit::isFinishing);
        // The server's default address has the edited street and keeps the district picked on
        // creation.
        Map<String, Object> saved = ApiServer.area(AddressArea.class).defaultAddress(userId);
        assertEquals("中关村大街2号", saved.get("address"));
        assertEquals("海淀区", saved.get("district"));
    }

    @Test
    public void aShippedParcelShowsItsTrackingAndCopiesItsNumber() {
        Map<String, Object> address = ApiServer.area(AddressArea.class).add(userId, "张三", "13800000021", "北京市", "北京市", "海淀区", "中关村大街1号");
        ExpressArea express = ApiServer.area(ExpressArea.class);
        // Sending and then shipping with a carrier and a number makes the expanded row offer 查看物流.
        express.ship(express.send(userId, "GIFT_PACK", "四级资料包", null, address), "顺丰", "SF1001");
        MaterialExpressAct parcels = open(MaterialExpressAct.class);
        RecyclerView list = shownList(parcels.findViewById(R.id.rvExpress), 1, R.id.tvTitle);
        AppTests.tap(list.getChildAt(0).findViewById(R.id.rl_express));
        waitFor(() -> AppTests.text(list, "查看物流") != null);
        // its address chose no payment: the app's default
        assertTrue(AppTests.text(list, "普通快递").isShown());
        AppTests.tap(AppTests.text(list, "查看物流"));
        // The tracking popup fills in after a load, so both the popup and its copy button are
        // awaited.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && AppTests.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "复制") != null);
        View tracking = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup shows the carrier and the number, separated by two spaces.
        assertEquals("顺丰  SF1001", ((TextView) tracking.findViewById(R.id.orderFormNumber)).getText().toString());
        AppTests.tap(AppTests.text(tracking, "复制"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aParcelWaitingForItsAddressShowsItsDeadlineAfterAShippedOneIsClosed() {
        // One address is made for the parcel that gets shipped. The other parcel is sent with
        // none.
        Map<String, Object> address = ApiServer.area(AddressArea.class).add(userId, "张三", "13800000021", "北京市", "北京市", "海淀区", "中关村大街1号");
        ExpressArea express = ApiServer.area(ExpressArea.class);
        express.send(userId, "GIFT_PACK", "四级资料包", null, null);
        express.ship(express.send(userId, "GIFT_PACK", "六级资料包", null, address), "顺丰", "SF1003");
        MaterialExpressAct parcels = open(MaterialExpressAct.class);
        RecyclerView list = shownList(parcels.findViewById(R.id.rvExpress), 2, R.id.tvTitle);
        // Row 0 is the shipped parcel: expanding it shows 查看物流, and the second tap closes it
        // again.
        clickView(rowAt(list, 0).findViewById(R.id.rl_express));
        waitFor(() -> AppTests.text(list, "查看物流") != null);
        clickView(rowAt(list, 0).findViewById(R.id.rl_express));
        waitFor(() -> AppTests.text(list, "查看物流") == null);
        // Row 1 is the parcel without an address. Its expansion offers 填写 and adds a detail row at
        // position 2.
        clickView(rowAt(list, 1).findViewById(R.id.rl_express));
        waitFor(() -> AppTests.text(list, "填写") != null);
        TextView deadline = rowAt(list, 2).findViewById(R.id.tv_describe);
        assertTrue(deadline.isShown());
        // The detail row's text ends with the phrase saying the address can be filled in before a
        // deadline.
        assertTrue(deadline.getText().toString().endsWith("前可填写地址"));
    }

    @Test
    public void eachPhoneNumberOfATrackingStepIsOneLink() {
        Map<String, Object> address = ApiServer.area(AddressArea.class).add(userId, "张三", "13800000021", "北京市", "北京市", "海淀区", "中关村大街1号");
        ExpressArea express = ApiServer.area(ExpressArea.class);
        // the step reads "快件已由" + the carrier + "揽收"; its hotline is written twice
        express.ship(express.send(userId, "GIFT_PACK", "四级资料包", null, address), "顺丰(客服95338888，投诉95338888)", "SF1002");
        MaterialExpressAct parcels = open(MaterialExpressAct.class);
        RecyclerView list = shownList(parcels.findViewById(R.id.rvExpress), 1, R.id.tvTitle);
        AppTests.tap(list.getChildAt(0).findViewById(R.id.rl_express));
        waitFor(() -> AppTests.text(list, "查看物流") != null);
        AppTests.tap(AppTests.text(list, "查看物流"));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.trackingParticulars) != null);
        TextView step = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.trackingParticulars);
        Spanned text = (Spanned) step.getText();
        // The number is found at its first and at its last index. first < second proves it appears
        // twice.
        int first = text.toString().indexOf("95338888"), second = text.toString().lastIndexOf("95338888");
        assertTrue(first < second);
        // "95338888" is 8 characters long, so each 8-character range must carry exactly one link
        // span.
        assertEquals(1, text.getSpans(first, first + 8, ClickableSpan.class).length);
        assertEquals(1, text.getSpans(second, second + 8, ClickableSpan.class).length);
    }

    @Test
    public void addressFormIsCheckedBeforeSaving() {
        NewAddressActivity create = open(NewAddressActivity.class);
        // Each step gives a name, a phone number and the toast expected on saving. The checks stop
        // at the first field that fails.
        String[][] steps = {{"", "", "请输入收货人地址"}, {"张三", "", "请输入手机号"}, {"张三", "1380000", "请输入正确的手机号"},
                {"张三", "13800000021", "请选择所在区域"}};
        for (String[] step : steps) {
            type(create, R.id.et_name, step[0]);
            type(create, R.id.et_phone, step[1]);
            click(create, R.id.btnSaveAddress);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // No address reached the server.
        assertNull(ApiServer.area(AddressArea.class).defaultAddress(userId));
        assertFalse(create.isFinishing());
        AppTests.tap(create.findViewById(R.id.toolbarNavigation));
        // The toolbar's back navigation finishes the screen without saving.
        assertTrue(create.isFinishing());
    }

    /** The text of the exchange result popup, once it shows. */
    private static String exchangeResult() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup without the icon, such as one shown when the app starts, gives null. This keeps
        // the wait going until the result popup appears.
        View icon = popup == null ? null : popup.getContentView().findViewById(R.id.iv_icon);
        return icon == null ? null : ((TextView) popup.getContentView().findViewById(R.id.tv_des)).getText().toString();
    }

    @Test
    public void coinShopPageExchangesCoinsForAGiftPostedToTheDefaultAddress() throws Exception {
        // 400 coins are earned. The gift below costs 300, enough for one exchange only.
        ApiServer.area(ScoreArea.class).earn(userId, 400, "高等数学", "第一讲");
        ApiServer.area(AddressArea.class).add(userId, "张三", "13800000021", "北京市", "北京市", "海淀区", "中关村大街1号");
        String gift = ApiServer.area(ScoreArea.class).addGoods("学习资料礼包", 300, 3);
        MainActivity main = open(MainActivity.class);
        // the start's pop-up (the member card, which this user has not seen) comes before the exchange's own
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.mine)).requireView();
        AppTests.tap(((RecyclerView) tab.findViewById(R.id.rvTopNavigateMine)).getChildAt(2));
        WebActivity shop = follow(main, WebActivity.class);

        // the shop page asks the app to confirm the exchange of a goods item
        WebView page = shop.findViewById(R.id.webView);
        // The shop page's request is a bridge URL whose params are URL-encoded JSON naming the
        // goods id.
        String order = "scinside://bridge2.native?type=mycorn_exchange_confirm_order&params=" + URLEncoder.encode("{\"goodsId\":\"" + gift + "\"}", "UTF-8");
        // Returning true means the app handled the URL itself. It does so by starting the coin
        // order screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, order));
        CoinOrderActivity exchange = follow(shop, CoinOrderActivity.class);
        TextView goods = exchange.findViewById(R.id.tvGoodsName);
        waitFor(() -> goods.length() > 0);
        assertEquals("学习资料礼包", goods.getText().toString());
        // The default address is shown as its parts joined by spaces.
        assertEquals("北京市 北京市 海淀区 中关村大街1号", ((TextView) exchange.findViewById(R.id.tv_address)).getText().toString());

        AppTests.tap(exchange.findViewById(R.id.btn_total_pay));
        waitFor(() -> exchangeResult() != null);
        assertEquals("兑换成功，礼物会尽快寄出，请耐心等待~", exchangeResult());
        AppTests.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnExit));
        // The popup's exit button also finishes the order screen.
        assertTrue(exchange.isFinishing());

        // the coin records list the gift among the expenses (the second page), its delivery under 展开
        CoinsRecordActivity records = open(CoinsRecordActivity.class);
        ((ViewPager) records.findViewById(R.id.vp_content)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ExpendRecordFragment expenses = (ExpendRecordFragment) records.getSupportFragmentManager().getFragments().get(1);
        RecyclerView spent = expenses.requireView().findViewById(R.id.rc_record);
        waitFor(() -> spent.getChildCount() > 0 && spent.getChildAt(0).findViewById(R.id.ll_btn_swift) != null);
        AppTests.tap(spent.getChildAt(0).findViewById(R.id.ll_btn_swift));
        // Expanding the record adds the delivery address and switches the button label to 收起.
        waitFor(() -> spent.getChildAt(0).findViewById(R.id.tv_user_address) != null);
        assertEquals("收起", text(spent.getChildAt(0), R.id.tv_swift));
        AppTests.tap(spent.getChildAt(0).findViewById(R.id.ll_btn_swift));
        // Collapsing removes the address and restores 展开.
        waitFor(() -> spent.getChildAt(0).findViewById(R.id.tv_user_address) == null);
        assertEquals("展开", text(spent.getChildAt(0), R.id.tv_swift));

        // 100 coins are left: a second gift is refused
        CoinOrderActivity again = Robolectric.buildActivity(CoinOrderActivity.class, exchange.getIntent()).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.tvGoodsName)).length() > 0);
        clickView(again.findViewById(R.id.btn_total_pay));
        waitFor(() -> "过币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("过币不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aThirdPartyAccountIsUnboundFromTheSettings() {
        // Binds a social account to this user on the server, so the third-party list has one row.
        ApiServer.area(UserArea.class).bindSocial(userId, "WECHAT", "微信小明");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.ic_third);
        ThirdActivity accounts = follow(settings, ThirdActivity.class);
        RecyclerView list = shownList(accounts.findViewById(R.id.rc_third), 1, R.id.tv_nick);
        assertEquals("微信小明", text(list.getChildAt(0), R.id.tv_nick));

        clickView(list.getChildAt(0).findViewById(R.id.tv_unbind));
        // The unbind button in the confirmation popup carries the same id as the row's button.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_unbind).performClick();
        // the list is loaded again without the account
        waitFor(() -> list.getChildCount() == 0 || list.getChildAt(0).findViewById(R.id.tv_nick) == null);
        assertTrue(list.getChildCount() == 0 || list.getChildAt(0).findViewById(R.id.tv_nick) == null);
    }

    @Test
    public void aGiftIsNotExchangedWithoutAnAddressAndOneIsAskedFor() {
        ApiServer.area(ScoreArea.class).earn(userId, 400, "高等数学", "第一讲");
        String gift = ApiServer.area(ScoreArea.class).addGoods("学习资料礼包", 300, 3);
        // the coin order as the shop page's order opens it (see the coin shop test)
        Intent order = new Intent(RuntimeEnvironment.getApplication(), CoinOrderActivity.class).putExtra("id", gift);
        CoinOrderActivity exchange = Robolectric.buildActivity(CoinOrderActivity.class, order).setup().get();
        waitFor(() -> ((TextView) exchange.findViewById(R.id.tvGoodsName)).length() > 0);

        clickView(exchange.findViewById(R.id.btn_total_pay));
        // Without an address, paying is refused with a toast, and a popup offers to add one.
        waitFor(() -> "请填写收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        AppTests.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_set));
        // The popup's set button starts NewAddressActivity.
        assertEquals(NewAddressActivity.class.getName(), shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());
    }
}
