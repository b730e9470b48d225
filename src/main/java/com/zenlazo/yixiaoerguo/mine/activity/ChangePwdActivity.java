/*
 * Checks the old password and a new one typed twice, then sends the old and new values to
 * PasswordPresenter.updatePassword and closes the screen once the callback reports success. All
 * checks run in submit in a fixed order, and the first one that fails shows its notice and returns
 * without sending a request.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.PasswordPresenter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import java.util.HashMap;

/**
 * Change of password while signed in: the old password and the new one twice, checked as
 * FindPwdActivity checks a new password.
 */
public class ChangePwdActivity extends BaseActivity {

    private EditText etPwd0;
    private EditText etPwd1;
    private EditText etPwd2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("修改密码");
    }

    @Override
    protected void initView() {
        etPwd0 = findViewById(R.id.et_pwd0);
        etPwd1 = findViewById(R.id.et_pwd1);
        etPwd2 = findViewById(R.id.et_pwd2);
        findViewById(R.id.btn_go).setOnClickListener(v -> submit());
    }

    private void submit() {
        // All three inputs are trimmed, so leading and trailing spaces never reach the server and
        // a field of spaces counts as empty.
        String oldPwd = etPwd0.getText().toString().trim();
        String pwd1 = etPwd1.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils2.show("请输入您的原密码");
            return;
        }
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtils2.show("请输入您的新密码");
            return;
        }
        // A new password is refused when it is shorter than 8 characters or when
        // PriceUtils.isLetterDigitMix rejects it; for example, "abc12345" is exactly 8 characters,
        // so it passes the length test.
        if (pwd1.length() < 8 || !PriceUtils.isLetterDigitMix(pwd1)) {
            ToastUtils2.show("用户密码必须为8-20位且字母加数字组合");
            return;
        }
        // An empty confirmation is caught here, since pwd1 is already known to be non-empty at
        // this point.
        if (!pwd1.equals(pwd2)) {
            ToastUtils2.show("两次密码不一致");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPwd);
        map.put("newPassword", pwd1);
        PasswordPresenter.updatePassword(this, map, new PasswordPresenter.PasswordCallback() {
            @Override
            public void onSuccess(BaseEntity<Object> baseEntity) {
                ToastUtils2.show("密码修改成功");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
