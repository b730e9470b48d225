/*
 * Runs a two-mode forgotten-password screen whose mode comes from the "type" extra read in
 * onToolbarReady. In the default mode go() validates the typed phone and sendSmsCode requests a
 * FORGET_PASSWORD code, then opens VerifyActivity with type 2 and that phone. In mode 1 initView
 * swaps the phone row for two password rows, and go() checks both entries before
 * PasswordPresenter.updatePassword sends the new password and PwdLoginActivity opens on success.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.PasswordPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.SendCodeRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

public class FindPwdActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.ll_pwd1)
    LinearLayout llPwd1;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.ll_pwd2)
    LinearLayout llPwd2;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.btn_go)
    Button btnGo;
    // 1: enter a new password; otherwise: enter the phone number to receive an SMS code
    private int pageType;
    private String verifyCode;
    /**
     * Filled from the "mobile" extra and sent as "tel" by updatePassword; nothing typed on this
     * screen sets it, so it stays null without extras.
     */
    private String mobile;


    /**
     * Called only after go() accepts the phone; the callback runs on the server's reply and hands
     * VerifyActivity the number under "phone" with type 2.
     */
    private void sendSmsCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", "FORGET_PASSWORD");

        SendCodeRequests.sendCode(this, map, new SendCodeRequests.SendCodeCallback() {
            @Override
            public void onResult(BaseEntity<Object> entity) {
                ToastUtils2.show("短信验证码已发送，请注意查收");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("phone", phone);
                navigateToWithBundle(VerifyActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewsBound() {
        setTitleText("找回密码");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Without extras every field keeps its default, so pageType is 0 and the phone-number mode
        // is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getInt("type");
            verifyCode = bundle.getString("code");
            mobile = bundle.getString("mobile");
        }
    }

    @OnClick(R.id.btn_go)
    public void go() {
        // Drops taps that ViewUtils.isFastClick reports, on top of the binding's debouncing
        // listener.
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (pageType == 1) {
            // Entries are trimmed, so " abcd1234 " counts as the 8 characters "abcd1234".
            String pwd1 = etPwd1.getText().toString().trim();
            String pwd2 = etPwd2.getText().toString().trim();
            // Checks stop at the first failure with a toast: empty, under 8 characters, rejected
            // by isLetterDigitMix, the same for the second entry, then equality; "abcd1234" and
            // "abcd1235" pass every per-field check and fail only on equality.
            if (TextUtils.isEmpty(pwd1)) {
                ToastUtils2.show("请输入您的新密码");
                return;
            }
            if (pwd1.length() < 8) {
                ToastUtils2.show("用户密码必须为8-20位且字母加数字组合");
                return;
            }
            if (!PriceUtils.isLetterDigitMix(pwd1)) {
                ToastUtils2.show("用户密码必须为8-20位且字母加数字组合");
                return;
            }
            if (TextUtils.isEmpty(pwd2)) {
                ToastUtils2.show("请再次输入您的新密码");
                return;
            }
            if (pwd2.length() < 8) {
                ToastUtils2.show("用户密码必须为8-20位且字母加数字组合");
                return;
            }
            if (!PriceUtils.isLetterDigitMix(pwd2)) {
                ToastUtils2.show("用户密码必须为8-20位且字母加数字组合");
                return;
            }
            if (!pwd1.equals(pwd2)) {
                ToastUtils2.show("两次密码不一致");
                return;
            }
            // The request is keyed by the mobile from the intent extras, not by any field on this
            // screen.
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", mobile);
            map.put("newPassword", pwd1);
            PasswordPresenter.updatePassword(this,map,new PasswordPresenter.PasswordCallback() {

                @Override
                public void onSuccess(BaseEntity<Object> entity) {
                    ToastUtils2.show("密码修改成功");
                    // This callback handles only success.
                    navigateTo(PwdLoginActivity.class);
                }
            });
        } else {
            String phone = etPhone.getText().toString().trim();
            // The phone must be non-empty and accepted by PriceUtils.isValidPhone before any
            // request is sent.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils2.show("请输入您的手机号");
                return;
            }
            if (!PriceUtils.isValidPhone(phone) && !PriceUtils.isValidPhone(phone)) {
                ToastUtils2.show("请输入正确的手机号");
                return;
            }
            sendSmsCode(phone);
        }
    }

    @Override
    protected void initView() {
        // Any pageType other than 1 keeps the layout file's defaults; each setVisibility is paired
        // with VdsAgent.onSetViewVisibility so the GrowingIO SDK records the change.
        if (pageType == 1) {
            llPhone.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llPhone, View.GONE);
            viewLine1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewLine1, View.GONE);
            llPwd1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llPwd1, View.VISIBLE);
            viewLine2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewLine2, View.VISIBLE);
            llPwd2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llPwd2, View.VISIBLE);
            viewLine3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewLine3, View.VISIBLE);
            btnGo.setText("完成");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd;
    }
}
