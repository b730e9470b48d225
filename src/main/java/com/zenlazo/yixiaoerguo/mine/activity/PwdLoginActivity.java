/*
 * Password login screen: the user types a phone number, which is formatted with spaces as they
 * type, and a password, ticks the agreement box, and taps login. The spaces are stripped, the
 * number is checked, and it is sent with the password through PasswordLoginLoader. When a user
 * comes back, the callback saves the session and posts refresh, web-callback or new-user-gift
 * events. It then reloads categories, registers push, stores or blanks the phone and password
 * under the "isremberpwd" keys, and closes every activity added to ActivityCollector. initData
 * reads those keys back to prefill both fields when the remember option was saved on.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.ad.repo.PushPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.PasswordLoginLoader;
import com.zenlazo.yixiaoerguo.event.EmptyModel;
import com.zenlazo.yixiaoerguo.event.LoginStateEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_enum.LoginPlatType;
import com.zenlazo.yixiaoerguo.new_enum.LoginType;
import com.zenlazo.yixiaoerguo.new_enum.PassWordLoginStatType;
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyLoader;
import com.zenlazo.yixiaoerguo.new_utils.JEventTracker;
import com.zenlazo.yixiaoerguo.utils.ActivityCollector;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class PwdLoginActivity extends BaseActivity implements CancelAdapt {
private static final String TAG = "PwdLoginActivity";

@BindView(R.id.etPhoneContainer)
View etPhoneContainer;
@BindView(R.id.et_phone)
EditText etPhone;
@BindView(R.id.etPwdContainer)
View etPwdContainer;
@BindView(R.id.et_pwd)
EditText etPwd;
@BindView(R.id.ib_select)
ImageButton ibSelect;
@BindView(R.id.ll_select)
LinearLayout llSelect;
/**
 * Agreement tick state; it gates login and is not restored here, so each new instance starts
 * unticked until ib_select is tapped.
 */
private boolean agreed;

/**
 * Reformatting happens entirely in PriceUtils; this watcher hands it the edit range, the phone
 * field and the watcher itself on every change.
 */
private TextWatcher phoneWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        PriceUtils.formatPhoneNumberInput(s, start, before, count, etPhone, this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
};
/**
 * Remember-password option; set true by initData when the stored flag is on, toggled by ll_select,
 * and read in the login callback to decide what gets stored.
 */
private Boolean rememberPassword = false;

@Override
protected int getLayoutId() {
    return R.layout.activity_pwd_login;
}

/**
 * 获取焦点
 */
private void showSoftKeyboard(final EditText editText) {
    // The focusable flags are set before requestFocus because a view that is not focusable in
    // touch mode refuses focus in touch mode; showSoftInput with flags 0 then asks the input
    // method to open for this field.
    editText.setFocusable(true); //设置输入框可聚集
    editText.setFocusableInTouchMode(true);//设置触摸聚焦
    editText.requestFocus();//请求焦点
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, 0);
}


@Override
protected void onViewsBound() {
    getBackIcon().setVisibility(View.INVISIBLE);
    setTitleText("");
    setCloseIcon(R.mipmap.icon_x_black);
}

@Override
public void onToolbarReady() {
    super.onToolbarReady();
    // Registering here lets ActivityCollector.finishAll in the login callback close this screen
    // along with the others it has collected.
    ActivityCollector.addActivity(this);
}

@Override
protected void onSubtitleClick() {
    super.onSubtitleClick();
    finish();
}

@Override
protected void initData() {
    //获取上次存储的选项值有没有 有就显示上次的密码和账号
    boolean isremberpwd = (boolean) SpUtils.get(this, "isremberpwd", false);
    // When the option was saved on, the stored phone is reformatted for display and the password
    // field gets focus with the cursor after the last character, e.g. a 6-character password
    // leaves the cursor at index 6.
    if (isremberpwd) {
        rememberPassword = true;
        llSelect.setSelected(true);
        String mobile = (String) SpUtils.get(this, "mobile", "");
        etPhone.setText(PriceUtils.formatPhoneNumber(mobile));
        String password = (String) SpUtils.get(this, "password", "");
        etPwd.requestFocus();
        etPwd.setText(password);
        //将光标置于尾部
        etPwd.setSelection(password.length());
    }
}

@Override
protected void initView() {
    ViewUtils.setRoundedBackground(etPhoneContainer, "#F4F6FA", 28);
    ViewUtils.setRoundedBackground(etPwdContainer, "#F4F6FA", 28);

    etPhone.addTextChangedListener(phoneWatcher);
    // Waits 500 ms on the current thread's looper before focusing the phone field and requesting
    // the keyboard; this also moves focus away from the password field that initData may have
    // focused.
    new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
            //设置可获得焦点
            showSoftKeyboard(etPhone);
        }
    }, 500);
}

/**
 * One handler for all six clickable views; only the three navigation links are guarded by
 * ViewUtils.isFastClick, while login and the two toggles are not.
 */
@OnClick({R.id.tv_agreement, R.id.tv_find_psw, R.id.btn_login, R.id.ll_select, R.id.tv_privacy, R.id.ib_select})
public void onViewClicked(View view) {
    switch (view.getId()) {
        case R.id.tv_agreement:
            if (!ViewUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", AppUrls.USER_PROTOCOL_URL);
                navigateToWithBundle(ManualActivity.class, bundle);
            }
            break;
        case R.id.tv_find_psw:
            if (!ViewUtils.isFastClick()) {
                navigateTo(FindPwdActivity.class);
            }
            break;
        case R.id.btn_login: {
            // Spaces inserted by the formatter are removed, so "138 1234 5678" becomes
            // "13812345678" before validation and sending; the password is only trimmed at its
            // ends.
            String phone = etPhone.getText().toString().replaceAll(" ", "");
            String password = etPwd.getText().toString().trim();
            // Checks run in this order: empty phone, invalid phone, empty password, unticked
            // agreement; the first failure shows its toast and returns before any request is made.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils2.show("请输入您的手机号");
                return;
            }
            if (!PriceUtils.isValidPhone(phone)) {
                ToastUtils2.show("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils2.show("请输入您的密码");
                return;
            }
            if (!agreed) {
                ToastUtils2.show("请先勾选协议");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", phone);
            map.put("password", password);
            PasswordLoginLoader.passwordLogin(this, map, new PasswordLoginLoader.PasswordLoginCallback() {
                @Override
                public void onResult(BaseEntity<UserEntity> object) {
                    // A null response, or one without a user object, ends the callback silently:
                    // no toast, no stored state, and the screen stays open.
                    if (object == null || object.getObjectData(UserEntity.class) == null) {
                        return;
                    }
                    ToastUtils2.show("登录成功");
                    JEventTracker.trackLoginPlat(PwdLoginActivity.this, LoginPlatType.PASSWORD_LOGIN, PassWordLoginStatType.PASSWORD_LOGIN_SUCCESS.name());
                    UserEntity userEntity = object.getObjectData(UserEntity.class);
                    UserSession.saveUser(userEntity);
                    //登录成功之后 刷新页面
                    MessageEvent messageEvent = new MessageEvent("refresh", "home&video&question&mine");
                    EventBus.getDefault().post(messageEvent);
                    //区分其他页面登录的回传
                    String whereGo = (String) SpUtils.get(PwdLoginActivity.this, "whereGoLoginActivity", "");
                    if ("InternalActivity".equals(whereGo)) {
                        MessageEvent webCallbackEvent = new MessageEvent("web_callback", new Gson().toJson(object));
                        EventBus.getDefault().post(webCallbackEvent);
                    } else {
                        if (object.getObjectData(UserEntity.class).isHasNewUser()) {
                            EventBus.getDefault().post(new MessageEvent("show_new_user_gift", whereGo));
                        }
                    }
                    SpUtils.put(PwdLoginActivity.this, "whereGoLoginActivity", "");

                    ClassifyLoader.INSTANCE.loadCategories(PwdLoginActivity.this);
                    new EmptyModel().post();
                    new LoginStateEvent(true, LoginType.PASSWORD_LOGIN).post();
                    PushPresenter.registerPush(PwdLoginActivity.this);
                    // The remember choice at the moment of success decides what is stored; with it
                    // off, both values are blanked, so initData will not prefill them next time.
                    if (rememberPassword) {
                        SpUtils.put(ScApplication.getAppContext(), "isremberpwd", true);
                        SpUtils.put(ScApplication.getAppContext(), "mobile", phone);
                        SpUtils.put(ScApplication.getAppContext(), "password", password);
                    } else {
                        SpUtils.put(ScApplication.getAppContext(), "isremberpwd", false);
                        SpUtils.put(ScApplication.getAppContext(), "mobile", "");
                        SpUtils.put(ScApplication.getAppContext(), "password", "");
                    }
                    // Closes every activity registered with ActivityCollector, this one included,
                    // after all the events and stored values above are done.
                    ActivityCollector.finishAll();
                }
            });
        }
        break;
        case R.id.tv_privacy:
            if (!ViewUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", AppUrls.PRIVACY_POLICY_URL);
                navigateToWithBundle(ManualActivity.class, bundle);
            }
            break;
        case R.id.ib_select:
            // The agreement toggle is also written to "isAgree", while rememberPassword below
            // stays in memory until a successful login stores it.
            agreed = !agreed;
            ibSelect.setSelected(agreed);
            SpUtils.put(this, "isAgree", agreed);
            break;
        case R.id.ll_select:
            rememberPassword = !rememberPassword;
            llSelect.setSelected(rememberPassword);
            break;
    }
}

}
