/*
 * Shows the screen where a user types an SMS code sent to a phone number, then submits it for the
 * flow chosen by the integer "type" extra: 0 phone login, 1 register, 2 forgotten password, 3
 * change of phone number. onToolbarReady reads type and phone from the launching intent, and they
 * then drive the button label, the request each submit path sends and the SMS kind asked for on
 * resend. A code is submitted either automatically, when the code view reports every digit
 * entered, or by the button, which reads the same inner edit text. A successful login or
 * registration saves the user, broadcasts EventBus messages and finishes the activities held by
 * ActivityCollector. The non-success callbacks of the phone-change, password and phone-login
 * requests call showErrorState.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.PushPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.ErrorCodeRequests;
import com.zenlazo.yixiaoerguo.api.presenter.PhoneLoginLoader;
import com.zenlazo.yixiaoerguo.api.presenter.PhoneUpdatePresenter;
import com.zenlazo.yixiaoerguo.api.presenter.RegisterPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.SendCodeRequests;
import com.zenlazo.yixiaoerguo.event.EmptyModel;
import com.zenlazo.yixiaoerguo.event.LoginStateEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.LoginPlatType;
import com.zenlazo.yixiaoerguo.new_enum.LoginType;
import com.zenlazo.yixiaoerguo.new_enum.PhoneLoginStatType;
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyLoader;
import com.zenlazo.yixiaoerguo.new_utils.JEventTracker;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.utils.ActivityCollector;
import com.zenlazo.yixiaoerguo.utils.CountDownHelper;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.web.util.CookieUtils;
import com.zenlazo.yixiaoerguo.widget.verification_code.VerificationCodeView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing the AndroidAutoSize CancelAdapt marker opts this screen out of that library's
 * density adaptation.
 */
public class VerifyActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.revise)
    TextView revise;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.verificationCode)
    VerificationCodeView mVerificationCodeView;
    @BindView(R.id.tvErrorCodeTip)
    TextView tvErrorCodeTip;
    @BindView(R.id.btn_go)
    Button btnGo;
    /**
     * Flow selector read from the intent: 0 login, 1 register, 2 forgotten password, 3 phone
     * change. It stays 0 when the intent has no extras, and Bundle.getInt also returns 0 for a
     * missing key, so both cases fall into the login flow.
     */
    private int type;
    /**
     * Holds only the most recently started resend countdown; each startCountDown call overwrites
     * it, and onDestroy cancels whatever it holds then.
     */
    private CountDownTimer countDownTimer;
    /**
     * Number the code was sent to; it is sent as "tel" or "mobile" depending on the request, and
     * shown after +86 in the header.
     */
    private String phone;
    /**
     * Inner edit text of the code view, fetched in initView. The button path reads the code from
     * it, while the auto-submit path uses getInputContent instead.
     */
    EditText codeEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify;
    }

    @Override
    protected void onViewsBound() {
        // The back arrow is hidden and a close icon is set as the subtitle image; onSubtitleClick
        // routes that icon to onBackPressed.
        getBackIcon().setVisibility(View.INVISIBLE);
        setTitleText("");
        setSubtitleImage(R.mipmap.icon_x_black);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Registering here lets ActivityCollector.finishAll, called after a successful login,
        // close this screen along with the others it holds.
        ActivityCollector.add(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, type keeps its default of 0 and phone stays null.
        if (bundle != null) {
            type = bundle.getInt("type");
            phone = bundle.getString("phone");
        }
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        onBackPressed();
    }

    @Override
    protected void initData() {
        // The number is wrapped in a font tag so that Html.fromHtml renders the +86 prefix and the
        // digits in orange after the plain prefix text.
        String phoneContent = "验证码已发送至<font color='#FF743A'>+86" + phone + "</font>";
        tvPhone.setText(Html.fromHtml(phoneContent));
    }

    @Override
    protected void initView() {
        // Relies on type already holding the extra. Any value other than 1, 2 or 3, including
        // login's 0, keeps the label defined in the layout.
        if (type == 1) {
            btnGo.setText("注册");
        } else if (type == 2) {
            btnGo.setText("下一步");
        } else if (type == 3) {
            btnGo.setText("确定");
        }
        // The resend link starts locked as soon as the screen opens, before the user ever taps it.
        startCountDown();
        // Must be fetched before the delayed keyboard runnable fires and before any button tap,
        // because both of them dereference it.
        codeEditText = mVerificationCodeView.getEditText();

        // Submit the code as soon as all digits are entered
        mVerificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void onComplete() {
                // Hides any error tip left from a previous attempt on every full entry.
                // VdsAgent.onSetViewVisibility reports the visibility change to the GrowingIO SDK.
                tvErrorCodeTip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvErrorCodeTip, View.GONE);

                String inputContent = mVerificationCodeView.getInputContent();
                LogUtils.debug("测试 输入验证码=" + inputContent);
                // An empty result only shows a toast and sends no request.
                if (!TextUtils.isEmpty(inputContent)) {

                    // A type outside 0 to 3 matches no case, so nothing is submitted
                    // automatically; the button's default branch treats such values as login.
                    switch (type) {
                        case 1:// register
                            loginByCode(inputContent);
                            break;
                        case 2:// forgotten password
                            checkForgetPwdCode(inputContent);
                            break;
                        case 3:// change phone number
                            submitChangePhone(inputContent);
                            break;
                        case 0:// login
                            loginByPhone(inputContent);
                            break;
                    }

                } else {
                    ToastUtils2.show("请输入验证码");
                }
            }

            @Override
            public void onIncomplete() {
            }
        });
        // The keyboard request waits 500 ms, giving the window time to attach and take focus,
        // since showSoftInput on a view that is not yet focused in a shown window may have no
        // effect.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showKeyboard(codeEditText);
            }

        }, 500);
    }

    /**
     * This is called from the failure callbacks of the auto-submit and button paths. It swaps the
     * code boxes to the error background and shows the tip, which onComplete hides again on the
     * next full entry.
     */
    private void showErrorState() {
        // Loads the error background through the application context and hands it to the code
        // view, then reveals the tip text below it.
        Drawable errorDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_icv_et_bg_error);
        mVerificationCodeView.setCodeEtTempStateBg(errorDrawable);
        tvErrorCodeTip.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvErrorCodeTip, View.VISIBLE);
    }

    /**
     * Requests a fresh SMS code for the same number. Types 0 and 1 both ask for a LOGIN code,
     * types 2 and 3 ask for their own kinds, and any other type sends the map with no "type" key.
     */
    private void sendSmsCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        if (type == 0) {
            map.put("type", "LOGIN");
        } else if (type == 1) {
            map.put("type", "LOGIN");
        } else if (type == 2) {
            map.put("type", "FORGET_PASSWORD");
        } else if (type == 3) {
            map.put("type", "UPDATE_MOBILE");
        }

        SendCodeRequests.sendCode(this, map,new SendCodeRequests.SendCodeCallback() {
            @Override
            public void onResult(BaseEntity<Object> entity) {
                // Relocks the resend link for another 60 seconds once SendCodeRequests reports a
                // result, replacing the timer stored in countDownTimer.
                startCountDown();
                ToastUtils2.show("短信验证码已发送，请注意查收");
            }
        });
    }

    /**
     * Submits the code with the current number under "tel". On success it navigates to
     * PersonCentActivity, broadcasts the number and a refresh of the "mine" view, and then runs
     * resetLoginAndGoHome.
     */
    private void submitChangePhone(String code) {
        HashMap map = new HashMap();
        map.put("code", code);
        map.put("tel", phone);
        PhoneUpdatePresenter.updatePhone(this,map,new PhoneUpdatePresenter.PhoneUpdateCallback() {
            @Override
            public void onSuccess(BaseEntity<Object> entity) {
                ToastUtils2.show("手机号更改成功");
                navigateAndFinish(PersonCentActivity.class);
                EventBus.getDefault().post(new MessageEvent("phone", phone));
                EventBus.getDefault().post(new MessageEvent("refresh", "mine"));
                resetLoginAndGoHome();
            }

            @Override
            public void onLoginExpired() {
                showErrorState();
            }
        });
    }

    /* Clears the stored login and returns to the home page */
    private void resetLoginAndGoHome() {
        // The token, userId and findYouId keys are overwritten with empty strings rather than
        // removed, and isLogin is written as the integer 1.
        SpUtils.put(ScApplication.getAppContext(), "token", "");
        SpUtils.put(ScApplication.getAppContext(), "isLogin", 1);
        SpUtils.put(ScApplication.getAppContext(), "userId", "");
        SpUtils.put(ScApplication.getAppContext(), "findYouId", "");
        // Clears cookies too, so pages loaded afterwards no longer send any cookie set before this
        // point.
        CookieUtils.clearAllCookies();
        // MainActivity is started first, and then three events ask for the home tab, a home
        // refresh and LoginActivity. EventBus.post reaches only subscribers registered at the
        // moment of posting.
        startActivity(new Intent(this, MainActivity.class));
        EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
        EventBus.getDefault().post(new MessageEvent("refresh", "home"));
        EventBus.getDefault().post(new MessageEvent("goto", "LoginActivity"));
    }

    /**
     * Verifies a forgotten-password code; the map uses "mobile" rather than "tel" for the number.
     */
    private void checkForgetPwdCode(String code) {
        HashMap map = new HashMap();
        map.put("mobile", phone);
        map.put("type", "FORGET_PASSWORD");
        map.put("code", code);
        ErrorCodeRequests.submitForm(this, map,new ErrorCodeRequests.SubmitCallback() {
            @Override
            public void onResult(BaseEntity<Object> entity) {
                Bundle bundle1 = new Bundle();
                // The type of 1 put here is a value read by FindPwdActivity, separate from this
                // activity's own type field, which is 2 on this path.
                bundle1.putString("mobile", phone);
                bundle1.putInt("type", 1);
                navigateToWithBundle(FindPwdActivity.class, bundle1);
            }

            @Override
            public void onTokenInvalid() {
                showErrorState();
            }
        });

    }

    /**
     * Logs in with the code and sends registerIfNotExists set to true alongside it.
     */
    private void loginByPhone(String code) {
        // The click is tracked before the request is sent, so it counts every attempt whether or
        // not the attempt succeeds.
        JEventTracker.trackLoginPlat(this, LoginPlatType.PHONE_LOGIN, PhoneLoginStatType.PHONE_CLICK_LOGIN.name());
        HashMap map = new HashMap();
        map.put("code", code);
        map.put("tel", phone);
        map.put("registerIfNotExists", true);
        PhoneLoginLoader.phoneLogin(this, map,new PhoneLoginLoader.PhoneLoginCallback() {
            @Override
            public void onResult(BaseEntity<UserEntity> entity) {
                // A null entity, or one without user data, does nothing at all: no toast, no error
                // state, and the screen stays open.
                if (entity != null && entity.getObjectData(UserEntity.class) != null) {
                    ToastUtils2.show("登录成功");
                    JEventTracker.trackLoginPlat(VerifyActivity.this, LoginPlatType.PHONE_LOGIN, PhoneLoginStatType.PHONE_LOGIN_SUCCESS.name());
                    UserEntity userEntity = entity.getObjectData(UserEntity.class);
                    UserSession.INSTANCE.saveUser(userEntity);
                    EventBus.getDefault().post(new MessageEvent("refresh", "home&video&question&mine"));
                    // The stored whereGoLoginActivity value picks the follow-up. For
                    // InternalActivity, Gson serializes the whole response and posts it as
                    // web_callback. Otherwise a new-user gift event carrying that value, possibly
                    // the empty default, is posted only when isHasNewUser is true.
                    String whereGoLoginActivity = (String) SpUtils.get(VerifyActivity.this, "whereGoLoginActivity", "");
                    if ("InternalActivity".equals(whereGoLoginActivity)) {
                        Gson gson = new Gson();
                        String s = gson.toJson(entity);
                        EventBus.getDefault().post(new MessageEvent("web_callback", s));
                    } else {
                        if (entity.getObjectData(UserEntity.class).isHasNewUser()) {
                            EventBus.getDefault().post(new MessageEvent("show_new_user_gift", whereGoLoginActivity));
                        }
                    }
                    // Follow-up work after the user is saved: reload categories, post EmptyModel
                    // and a login-state event, then register for push.
                    ClassifyLoader.INSTANCE.loadCategories(VerifyActivity.this);
                    new EmptyModel().post();
                    new LoginStateEvent(true, LoginType.AUTH_CODE_LOGIN).post();
                    PushPresenter.registerPush(VerifyActivity.this);
                    // Resetting the key after use keeps a later login from picking up this origin
                    // again.
                    SpUtils.put(VerifyActivity.this, "whereGoLoginActivity", "");

                    // Closes every activity ActivityCollector holds, including this one, which was
                    // added in onToolbarReady.
                    ActivityCollector.finishAll();
                }
            }

            @Override
            public void onBindRequired() {
                showErrorState();
            }
        });
    }

    /**
     * Registration path for type 1. Its success handling matches loginByPhone, except that it
     * sends no registerIfNotExists flag, tracks no events and overrides only onSuccess.
     */
    private void loginByCode(String code) {
        HashMap map = new HashMap();
        map.put("code", code);
        map.put("tel", phone);
        RegisterPresenter.registerByTel(this, map,new RegisterPresenter.RegisterCallback() {
            @Override
            public void onSuccess(BaseEntity<UserEntity> entity) {
                if (entity != null && entity.getObjectData(UserEntity.class) != null) {
                    ToastUtils2.show("登录成功");
                    UserEntity userEntity = entity.getObjectData(UserEntity.class);
                    UserSession.INSTANCE.saveUser(userEntity);
                    EventBus.getDefault().post(new MessageEvent("refresh", "home&video&question&mine"));
                    String whereGoLoginActivity = (String) SpUtils.get(VerifyActivity.this, "whereGoLoginActivity", "");
                    if ("InternalActivity".equals(whereGoLoginActivity)) {
                        Gson gson = new Gson();
                        String s = gson.toJson(entity);
                        EventBus.getDefault().post(new MessageEvent("web_callback", s));
                    } else {
                        if (entity.getObjectData(UserEntity.class).isHasNewUser()) {
                            EventBus.getDefault().post(new MessageEvent("show_new_user_gift", whereGoLoginActivity));
                        }
                    }
                    ClassifyLoader.INSTANCE.loadCategories(VerifyActivity.this);
                    new EmptyModel().post();
                    new LoginStateEvent(true, LoginType.AUTH_CODE_LOGIN).post();
                    PushPresenter.registerPush(VerifyActivity.this);
                    SpUtils.put(VerifyActivity.this, "whereGoLoginActivity", "");

                    ActivityCollector.finishAll();
                }
            }
        });

    }

    /**
     * Handles the change-number link, the resend link and the submit button; the binding class
     * wires all three to this method.
     */
    @OnClick({R.id.revise, R.id.tv_time, R.id.btn_go})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btn_go) {
            if (id == R.id.revise) {
                // Closes this screen. The tracking call that follows still runs, because finish
                // only schedules teardown.
                finish();
                JEventTracker.trackLoginPlat(this, LoginPlatType.PHONE_LOGIN, PhoneLoginStatType.PHONE_PHONE_CHANGE.name());

            } else if (id == R.id.tv_time) {
                // Each countdown tick makes tvTime unclickable, so this branch fires once the
                // countdown has finished.
                sendSmsCode(phone);
                JEventTracker.trackLoginPlat(this, LoginPlatType.PHONE_LOGIN, PhoneLoginStatType.PHONE_CLICK_GET_VERIFICATION.name());
            }
        } else {
            // Taps inside ViewUtils' fast-click window are dropped, so a double tap does not send
            // the same code twice.
            if (ViewUtils.isFastClick()) {
                return;
            }

            // These branches repeat the auto-submit requests but read the trimmed text of
            // codeEditText, so any non-empty text, even if it has fewer digits than the code view
            // expects, is sent from here. Empty text only shows a toast.
            switch (type) {
                case 1:
                    HashMap map = new HashMap();
                    String trim = codeEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtils2.show("请输入验证码");
                        return;
                    }
                    map.put("code", trim);
                    map.put("tel", phone);
                    RegisterPresenter.registerByTel(this, map,new RegisterPresenter.RegisterCallback() {
                        @Override
                        public void onSuccess(BaseEntity<UserEntity> entity) {
                            if (entity != null && entity.getObjectData(UserEntity.class) != null) {
                                ToastUtils2.show("登录成功");
                                UserEntity userEntity = entity.getObjectData(UserEntity.class);
                                UserSession.INSTANCE.saveUser(userEntity);
                                EventBus.getDefault().post(new MessageEvent("refresh", "home&video&question&mine"));
                                String whereGoLoginActivity = (String) SpUtils.get(VerifyActivity.this, "whereGoLoginActivity", "");
                                if ("InternalActivity".equals(whereGoLoginActivity)) {
                                    Gson gson = new Gson();
                                    String s = gson.toJson(entity);
                                    EventBus.getDefault().post(new MessageEvent("web_callback", s));
                                } else {
                                    if (entity.getObjectData(UserEntity.class).isHasNewUser()) {
                                        EventBus.getDefault().post(new MessageEvent("show_new_user_gift", whereGoLoginActivity));
                                    }
                                }
                                // In this branch the origin key is cleared before categories load
                                // and push registers, the reverse of loginByCode's order; none of
                                // the steps in between reads it.
                                SpUtils.put(VerifyActivity.this, "whereGoLoginActivity", "");
                                ClassifyLoader.INSTANCE.loadCategories(VerifyActivity.this);
                                new EmptyModel().post();
                                new LoginStateEvent(true, LoginType.AUTH_CODE_LOGIN).post();
                                PushPresenter.registerPush(VerifyActivity.this);

                                ActivityCollector.finishAll();
                            }
                        }
                    });
                    break;
                case 2:
                    String trims = codeEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(trims)) {
                        ToastUtils2.show("请输入验证码");
                        return;
                    } else {
                        HashMap maps = new HashMap();
                        maps.put("mobile", phone);
                        maps.put("type", "FORGET_PASSWORD");
                        maps.put("code", trims);
                        ErrorCodeRequests.submitForm(this, maps,new ErrorCodeRequests.SubmitCallback() {
                            @Override
                            public void onResult(BaseEntity<Object> entity) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("mobile", phone);
                                bundle1.putInt("type", 1);
                                navigateToWithBundle(FindPwdActivity.class, bundle1);
                            }

                            @Override
                            public void onTokenInvalid() {
                                showErrorState();
                            }
                        });
                    }
                    break;
                case 3:
                    HashMap mapp = new HashMap();
                    String trimm = codeEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(trimm)) {
                        ToastUtils2.show("请输入验证码");
                        return;
                    } else {
                        mapp.put("code", trimm);
                        mapp.put("tel", phone);
                        PhoneUpdatePresenter.updatePhone(this, mapp,new PhoneUpdatePresenter.PhoneUpdateCallback() {
                            @Override
                            public void onSuccess(BaseEntity<Object> entity) {
                                ToastUtils2.show("手机号更改成功");
                                navigateAndFinish(PersonCentActivity.class);
                                EventBus.getDefault().post(new MessageEvent("phone", phone));
                                EventBus.getDefault().post(new MessageEvent("refresh", "mine"));
                                resetLoginAndGoHome();
                            }

                            @Override
                            public void onLoginExpired() {
                                showErrorState();
                            }
                        });
                    }
                    break;
                default:
                    // Default covers type 0 and any unexpected value. The click is tracked before
                    // the empty check, so it is counted even when the field is empty.
                    JEventTracker.trackLoginPlat(this, LoginPlatType.PHONE_LOGIN, PhoneLoginStatType.PHONE_CLICK_LOGIN.name());
                    HashMap maphttp = new HashMap();
                    String trimvc = codeEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(trimvc)) {
                        ToastUtils2.show("请输入验证码");
                        return;
                    } else {
                        maphttp.put("code", trimvc);
                        maphttp.put("tel", phone);
                        // Same flag as loginByPhone, so both login paths send an identical request
                        // body.
                        maphttp.put("registerIfNotExists", true);
                        PhoneLoginLoader.phoneLogin(this, maphttp,new PhoneLoginLoader.PhoneLoginCallback() {
                            @Override
                            public void onResult(BaseEntity<UserEntity> entity) {
                                if (entity != null && entity.getObjectData(UserEntity.class) != null) {
                                    ToastUtils2.show("登录成功");
                                    JEventTracker.trackLoginPlat(VerifyActivity.this, LoginPlatType.PHONE_LOGIN, PhoneLoginStatType.PHONE_LOGIN_SUCCESS.name());
                                    UserEntity userEntity = entity.getObjectData(UserEntity.class);
                                    UserSession.INSTANCE.saveUser(userEntity);
                                    EventBus.getDefault().post(new MessageEvent("refresh", "home&video&question&mine"));
                                    String whereGoLoginActivity = (String) SpUtils.get(VerifyActivity.this, "whereGoLoginActivity", "");
                                    if ("InternalActivity".equals(whereGoLoginActivity)) {
                                        Gson gson = new Gson();
                                        String s = gson.toJson(entity);
                                        EventBus.getDefault().post(new MessageEvent("web_callback", s));
                                    } else {
                                        if (entity.getObjectData(UserEntity.class).isHasNewUser()) {
                                            EventBus.getDefault().post(new MessageEvent("show_new_user_gift", whereGoLoginActivity));
                                        }
                                    }
                                    ClassifyLoader.INSTANCE.loadCategories(VerifyActivity.this);
                                    new EmptyModel().post();
                                    new LoginStateEvent(true, LoginType.AUTH_CODE_LOGIN).post();
                                    PushPresenter.registerPush(VerifyActivity.this);
                                    SpUtils.put(VerifyActivity.this, "whereGoLoginActivity", "");

                                    ActivityCollector.finishAll();
                                }
                            }

                            @Override
                            public void onBindRequired() {
                                showErrorState();
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Makes the field focusable, including in touch mode, and focuses it before asking the input
     * method to show, because showSoftInput acts on a focused view. A flag of 0 requests no
     * special display mode.
     */
    private void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    // 60 second resend countdown
    private void startCountDown() {
        // Runs for 60,000 ms in 1,000 ms steps. For example, with 59,400 ms left the label shows
        // 重新发送 (59), because integer division drops the remainder.
        countDownTimer = new CountDownHelper.CountDownTick(60 * 1000, 1000) {

            @Override
            public void onCountDownFinish() {
                // Restores the clickable resend label once the time runs out, which is what
                // reopens the tv_time branch in onViewClicked.
                tvTime.setText("重新获取");
                tvTime.setClickable(true);
                countDownTimer.cancel();
            }

            @Override
            public void onCountDownTick(long ms) {
                // Every tick reapplies the lock, so a restarted countdown also disables the link
                // again.
                tvTime.setClickable(false);
                tvTime.setText("重新发送 (" + ms / 1000 + ")");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the stored timer so no tick touches tvTime after the activity is destroyed; only
        // the timer held in the field is reached.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
