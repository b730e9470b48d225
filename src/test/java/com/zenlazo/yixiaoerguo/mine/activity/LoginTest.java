/*
 * Runs the sign-in flows under Robolectric against an API server that is started before each test
 * and stopped after it. Each test builds a screen and acts on its views by id. It then uses follow
 * to turn the intent that screen started into the next built activity. Steps that wait on a server
 * reply poll with waitFor on a condition such as UserSession.isLoggedIn, and checks read toasts,
 * intent extras and the stored prefs. The helpers click, type, follow and rowAt are public and
 * static because MineScreensTest imports them too.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.UserArea;

/** Signing in from the signed-out mine tab: by SMS code, by password, registering, a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The running server's user area, used to seed accounts with a password and to map a stored
     * token back to the server's user id.
     */
    private UserArea users;

    @Before
    public void setUp() {
        // Must run before any screen is built, because screens can send requests while being set
        // up.
        ApiServer.start();
        // Fetched only after start, so it belongs to the server of this test.
        users = ApiServer.area(UserArea.class);
    }

    @After
    public void tearDown() {
        // Pairs with setUp, so each test gets a server of its own.
        ApiServer.stop();
    }

    /** Clicks through the fast-click guard, which keeps the last click of earlier tests in this JVM. */
    public static void click(Activity screen, int id) {
        AppTests.clearLastClick();
        screen.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a toast or a started
        // activity, so the caller can assert on it right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text is set directly and the looper is not idled. Anything the text change posts has not
     * run yet when this returns.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The screen the program opened from {@code from} (waiting for its request), started with that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // The start can follow a server reply, so it is polled for instead of read once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the start, so a later follow from the same screen sees
        // the following start, not this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the very intent that was started passes its extras, such as phone or type,
        // to the new screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A row of a list, laid out on a phone-sized screen (lists in scroll views or short placeholders show few rows). */
    public static View rowAt(RecyclerView list, int position) {
        // Exact specs of 1080 by 1920 force a full layout, so rows that are off-screen in the
        // test's default layout get views. Without this, findViewByPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Still returns null for a position with no laid-out row, such as one past the adapter's
        // end.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static LoginActivity loginScreen() {
        // The "from" extra carries the same value that the mine tab sends, as the first test
        // asserts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("from", "MineFragment");
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static String toast() {
        // Idles first so a toast that was posted but not yet shown counts as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsCodeSignsInFromTheMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Child 4 of the tab widget is the mine tab. While signed out, tapping it starts
        // LoginActivity rather than showing the tab.
        tabs.getChildTabViewAt(4).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("MineFragment", opened.getStringExtra("from"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();

        // The number is typed with spaces. VerifyActivity receives 13800000009, so the spaces are
        // removed before the code request.
        type(login, R.id.et_phone, "138 0000 0009");
        // Ticks the agreement, which the code request requires (see the input-check test).
        AppTests.tap(login.findViewById(R.id.ib_select));
        click(login, R.id.btn_get_code);
        VerifyActivity verify = follow(login, VerifyActivity.class);
        assertEquals("13800000009", verify.getIntent().getStringExtra("phone"));

        AppTests.tap(verify.findViewById(R.id.btn_go));
        // With an empty code, the go button only toasts the request for a code.
        assertEquals("请输入验证码", toast());
        TextView tip = verify.findViewById(R.id.tvErrorCodeTip);
        EditText code = verify.mVerificationCodeView.getEditText();
        code.setText("654321");
        // The wrong-code tip appears after the server's reply, so it is waited for.
        waitFor(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertFalse(UserSession.isLoggedIn());

        // Typing the right code signs in without a tap on the go button.
        code.setText(UserArea.SMS_CODE);
        waitFor(UserSession::isLoggedIn);
        assertTrue(UserSession.isLoggedIn());
        String token = (String) SpUtils.get(verify, "token", "");
        // The token saved in prefs must map, on the server, to the userId saved beside it.
        assertEquals(users.idOf(token), SpUtils.get(verify, "userId", ""));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void passwordSignsInAndRemembersTheAccount() {
        // The account must exist on the server before the password form can match it.
        users.addUser("13800000002", "abc12345");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_psw_login);
        PwdLoginActivity pwd = follow(login, PwdLoginActivity.class);

        for (int field : new int[]{R.id.et_phone, R.id.et_pwd, R.id.ib_select, R.id.ll_select}) AppTests.tap(pwd.findViewById(field));
        type(pwd, R.id.et_phone, "13800000002");
        type(pwd, R.id.et_pwd, "abc12345");
        AppTests.tap(pwd.findViewById(R.id.btn_login));
        waitFor(UserSession::isLoggedIn);
        assertTrue(UserSession.isLoggedIn());
        assertTrue(ShadowToast.showedToast("登录成功"));
        // After sign-in the phone number is kept in prefs under "mobile".
        assertEquals("13800000002", SpUtils.get(pwd, "mobile", ""));

        // the next visit shows the remembered account
        PwdLoginActivity again = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        // A second PwdLoginActivity built with no extras fills in the saved password by itself.
        assertEquals("abc12345", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void registeringByCodeCreatesTheAccountAndSignsIn() {
        LoginActivity login = loginScreen();
        // The register link starts RegisterActivity. The agreement link there must be followed
        // before the code request, because follow consumes the starts in order.
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        click(register, R.id.tv_agreement);
        ManualActivity agreement = follow(register, ManualActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.toolbar_title)).getText().toString());
        // The agreement screen loads USER_PROTOCOL_URL into its WebView.
        assertEquals(AppUrls.USER_PROTOCOL_URL, shadowOf((WebView) agreement.findViewById(R.id.wv_manual)).getLastLoadedUrl());
        AppTests.tap(register.findViewById(R.id.et_phone));
        type(register, R.id.et_phone, "13900000001");
        AppTests.tap(register.findViewById(R.id.ib_select));
        AppTests.tap(register.findViewById(R.id.btn_get_code));
        VerifyActivity verify = follow(register, VerifyActivity.class);
        // Opened from registration, the verify screen's button reads 注册 instead of its sign-in
        // label.
        assertEquals("注册", ((TextView) verify.findViewById(R.id.btn_go)).getText().toString());

        // Entering the code alone creates the account and signs it in.
        verify.mVerificationCodeView.getEditText().setText(UserArea.SMS_CODE);
        waitFor(UserSession::isLoggedIn);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(users.idOf((String) SpUtils.get(verify, "token", "")), SpUtils.get(verify, "userId", ""));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeAndSignsInWithTheNewOne() {
        users.addUser("13800000003", "old12345");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_psw_login);
        PwdLoginActivity pwd = follow(login, PwdLoginActivity.class);
        click(pwd, R.id.tv_find_psw);
        FindPwdActivity find = follow(pwd, FindPwdActivity.class);
        type(find, R.id.et_phone, "13800000003");
        click(find, R.id.btn_go);
        VerifyActivity verify = follow(find, VerifyActivity.class);
        // The reset path opens the verify screen with type 2. The default of 0 would mean the
        // extra is missing.
        assertEquals(2, verify.getIntent().getIntExtra("type", 0));

        verify.mVerificationCodeView.getEditText().setText(UserArea.SMS_CODE);
        // A right code leads back to FindPwdActivity, now on the step that shows the new-password
        // fields.
        FindPwdActivity reset = follow(verify, FindPwdActivity.class);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.ll_pwd1).getVisibility());
        type(reset, R.id.et_pwd1, "new12345");
        type(reset, R.id.et_pwd2, "new12345");
        click(reset, R.id.btn_go);
        // Saving the new password opens the password form and toasts the success message.
        PwdLoginActivity again = follow(reset, PwdLoginActivity.class);
        assertEquals("密码修改成功", toast());

        type(again, R.id.et_phone, "13800000003");
        type(again, R.id.et_pwd, "new12345");
        click(again, R.id.ib_select);
        click(again, R.id.btn_login);
        waitFor(UserSession::isLoggedIn);
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void loginInputsAreCheckedBeforeAnythingIsSent() {
        LoginActivity login = loginScreen();
        // The checks run in order: empty number, then a short one (7 digits here), then the
        // unticked agreement. Each stops before any request.
        click(login, R.id.btn_get_code);
        assertEquals("请输入您的手机号", toast());
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.btn_get_code);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "13800000004");
        click(login, R.id.btn_get_code);
        assertEquals("请先勾选协议", toast());
        // None of the three refusals started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // a password that does not match is refused by the server, and nobody is signed in
        users.addUser("13800000004", "abc12345");
        PwdLoginActivity pwd = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        type(pwd, R.id.et_phone, "13800000004");
        click(pwd, R.id.ib_select);
        click(pwd, R.id.btn_login);
        // An empty password is refused on the device before anything is sent.
        assertEquals("请输入您的密码", toast());
        type(pwd, R.id.et_pwd, "abc99999");
        click(pwd, R.id.btn_login);
        // The wrong-password message comes from the server's reply, so it is awaited.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号或密码错误", toast());
        assertFalse(UserSession.isLoggedIn());

        // an empty code sends nothing; a registered number can't register again
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, "13800000004");
        click(register, R.id.ib_select);
        click(register, R.id.btn_get_code);
        // The verify screen still opens for a number that is already registered. The refusal only
        // comes after the code is entered.
        VerifyActivity verify = follow(register, VerifyActivity.class);
        click(verify, R.id.btn_go);
        assertEquals("请输入验证码", toast());
        verify.mVerificationCodeView.getEditText().setText(UserArea.SMS_CODE);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册", toast());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void newPasswordMustBeLongMixedAndRepeated() {
        // Type 1 with a mobile extra opens the screen straight on the new-password step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPwdActivity.class).putExtra("type", 1).putExtra("mobile", "13800000005");
        FindPwdActivity reset = Robolectric.buildActivity(FindPwdActivity.class, intent).setup().get();
        type(reset, R.id.et_pwd1, "ab12");
        click(reset, R.id.btn_go);
        // Length is checked first: "ab12" has 4 characters, and 8 to 20 are needed.
        assertEquals("用户密码必须为8-20位且字母加数字组合", toast());
        type(reset, R.id.et_pwd1, "abcdefgh");
        click(reset, R.id.btn_go);
        // "abcdefgh" has the right length but no digit, so the same toast is shown.
        assertEquals("用户密码必须为8-20位且字母加数字组合", toast());
        type(reset, R.id.et_pwd1, "abcd1234");
        type(reset, R.id.et_pwd2, "abcd12345");
        click(reset, R.id.btn_go);
        // Both entries pass the format check, but they differ in their last digit, so the mismatch
        // toast is shown and no screen opens.
        assertEquals("两次密码不一致", toast());
        assertNull(shadowOf(reset).getNextStartedActivity());
    }
}
