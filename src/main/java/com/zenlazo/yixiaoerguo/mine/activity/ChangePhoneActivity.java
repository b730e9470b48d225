/*
 * Collects a new phone number, asks the server for a verification code for it, and when the reply
 * arrives opens the verify screen with the number and a mode value. The click listener set in
 * initView carries the whole flow, and initData does nothing.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.SendCodeRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import java.util.HashMap;

/**
 * Change of phone number: sends an "UPDATE_MOBILE" code to the new number, then VerifyActivity
 * (type 3) takes the code and makes the change.
 */
public class ChangePhoneActivity extends BaseActivity {

    /**
     * The only input on this screen; it is read when the button is tapped, so the number sent is
     * whatever was typed at that moment.
     */
    private EditText etPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("更换手机号");
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_get_code).setOnClickListener(v -> {
            // The text is trimmed, so a field holding only spaces counts as empty and is stopped
            // below; emptiness is the only check, so any other text goes out as the mobile value.
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils2.show("请输入您的手机号");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("type", "UPDATE_MOBILE");
            SendCodeRequests.sendCode(this, map, new SendCodeRequests.SendCodeCallback() {
                // The callback does not read result; reaching it is enough to show the sent notice
                // and move on, carrying the same trimmed phone captured above.
                @Override
                public void onResult(BaseEntity<Object> result) {
                    ToastUtils2.show("短信验证码已发送，请注意查收");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("phone", phone);
                    navigateToWithBundle(VerifyActivity.class, bundle);
                }
            });
        });
    }

    @Override
    protected void initData() {
    }
}
