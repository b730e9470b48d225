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
 * Phone number for a third-party account that has no user yet: sends a "LOGIN" code to it, and
 * VerifyActivity (type 0) signs in with the number.
 */
public class BindPhoneNumberActivity extends BaseActivity {

    private EditText etPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onViewsBound() {
        setTitleText(titleText());
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_get_code).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils2.show("请输入您的手机号");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("type", codeType());
            SendCodeRequests.sendCode(this, map, new SendCodeRequests.SendCodeCallback() {
                @Override
                public void onResult(BaseEntity<Object> result) {
                    ToastUtils2.show("短信验证码已发送，请注意查收");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", verifyType());
                    bundle.putString("phone", phone);
                    navigateToWithBundle(VerifyActivity.class, bundle);
                }
            });
        });
    }

    @Override
    protected void initData() {
    }

    protected String titleText() {
        return "绑定手机号";
    }

    /** The code's purpose that the API is asked to send. */
    protected String codeType() {
        return "LOGIN";
    }

    /** What VerifyActivity does with the code. */
    protected int verifyType() {
        return 0;
    }
}
