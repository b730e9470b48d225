/*
 * Registration entry screen that asks for an SMS code. On get-code, the typed phone has its
 * formatting spaces removed, is validated, and is checked against the agreement tick, then sent
 * with type LOGIN through SendCodeRequests. When the send callback fires, the screen shows a toast
 * and opens VerifyActivity with type 1 and the phone number. The agreement flag is toggled only by
 * ib_select and starts false for each new instance.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.SendCodeRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.utils.ActivityCollector;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

public class RegisterActivity extends BaseActivity implements CancelAdapt {
@BindView(R.id.et_phone)
EditText etPhone;
@BindView(R.id.ib_select)
ImageButton ibSelect;
private boolean agreed;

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

@Override
protected int getLayoutId() {
    return R.layout.activity_register;
}

@Override
protected void initData() {

}

@Override
protected void onViewsBound() {
    setTitleText("注册");
}

@Override
public void onToolbarReady() {
    super.onToolbarReady();
    // Added to ActivityCollector so that a later finishAll, such as the one after a successful
    // password login, also closes this screen.
    ActivityCollector.addActivity(this);
}

@Override
protected void initView() {
    etPhone.addTextChangedListener(phoneWatcher);
}

@OnClick({R.id.tv_agreement, R.id.btn_get_code, R.id.ib_select})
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
        case R.id.btn_get_code:
            // Same order as password login minus the password: empty phone, then invalid phone,
            // then agreement; each failure returns without a request. "138 1234 5678" is sent as
            // "13812345678".
            String phone = etPhone.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(phone)) {
                ToastUtils2.show("请输入您的手机号");
                return;
            }
            if (!PriceUtils.isValidPhone(phone)) {
                ToastUtils2.show("请输入正确的手机号");
                return;
            }
            if (!agreed) {
                ToastUtils2.show("请先勾选协议");
                return;
            }
            requestSmsCode(phone);
            break;
        case R.id.ib_select:
            agreed = !agreed;
            ibSelect.setSelected(agreed);
            // Keeps the tick in "isAgree" as well as in memory.
            SpUtils.put(this, "isAgree", agreed);
            break;
    }
}

private void requestSmsCode(String phone) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("mobile", phone);
    map.put("type", "LOGIN");
    // The callback does not inspect the response; every invocation shows the toast and opens
    // VerifyActivity with type 1 and the unspaced phone in the bundle.
    SendCodeRequests.sendCode(this, map, new SendCodeRequests.SendCodeCallback() {
        @Override
        public void onResult(BaseEntity<Object> object) {
            ToastUtils2.show("短信验证码已发送，请注意查收");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("phone", phone);
            navigateToWithBundle(VerifyActivity.class, bundle);
        }
    });
}
}
