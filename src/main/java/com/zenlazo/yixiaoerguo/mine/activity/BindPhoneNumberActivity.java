/*
 * Sending a code and binding are separate buttons: the first posts the trimmed number with type
 * LOGIN, the second sends the number, the code and the third-party account from the Intent extras
 * through updateUser. On success it saves the returned user, posts a refresh MessageEvent, an
 * EmptyModel and a signed-in LoginStateEvent of type OTHER_LOGIN, then finishes the other
 * activities and itself.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.SendCodeRequests;
import com.zenlazo.yixiaoerguo.api.presenter.UserInfoRequests;
import com.zenlazo.yixiaoerguo.event.EmptyModel;
import com.zenlazo.yixiaoerguo.event.LoginStateEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_enum.LoginType;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.utils.ActivityCollector;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Phone number for a third-party account that has no user yet (LoginActivity passes the account):
 * sends a code to the number, and registers the account with the number and the code, which signs
 * the user in with the account bound.
 */
public class BindPhoneNumberActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("绑定手机号");
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_get_code).setOnClickListener(v -> {
            // Only emptiness is checked, so any non-empty text goes out as the number.
            if (TextUtils.isEmpty(phone())) {
                ToastUtils2.show("请输入您的手机号");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", phone());
            map.put("type", "LOGIN");
            SendCodeRequests.sendCode(this, map, result -> ToastUtils2.show("短信验证码已发送，请注意查收"));
        });
        findViewById(R.id.btn_bind).setOnClickListener(v -> bind());
    }

    @Override
    protected void initData() {
    }

    /**
     * Read fresh on each call, so the checks and the request use whatever is typed at that moment.
     */
    private String phone() {
        return etPhone.getText().toString().trim();
    }

    private void bind() {
        String code = etCode.getText().toString().trim();
        // The number is checked first, so with both empty the toast asks for the number.
        if (TextUtils.isEmpty(phone()) || TextUtils.isEmpty(code)) {
            ToastUtils2.show(TextUtils.isEmpty(phone()) ? "请输入您的手机号" : "请输入验证码");
            return;
        }
        // Each account value is looked up by key; an absent key gives null, which goes into the
        // request unchanged.
        Bundle account = getIntent().getExtras();
        String unionid = account.getString("unionid");
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", phone());
        params.put("code", code);
        params.put("type", account.getString("provider"));
        // the account's key as LoginActivity sends it: the unionid, else the uid
        params.put("id", TextUtils.isEmpty(unionid) ? account.getString("uid") : unionid);
        // openId and appId go nested in their own map under openIdInfo rather than at the top
        // level.
        HashMap<String, String> openIdInfo = new HashMap<>();
        openIdInfo.put("openId", account.getString("openid"));
        openIdInfo.put("appId", account.getString("appId"));
        params.put("openIdInfo", openIdInfo);
        params.put("accessToken", account.getString("accessToken"));
        // nickname, gender and avatar come from the extras keys name, gender and iconurl.
        params.put("nickname", account.getString("name"));
        params.put("gender", account.getString("gender"));
        params.put("avatar", account.getString("iconurl"));
        UserInfoRequests.updateUser(this, params, result -> {
            ToastUtils2.show("绑定成功");
            UserSession.saveUser(result.getObjectData(UserEntity.class));
            // The refresh targets are one string joined by &.
            EventBus.getDefault().post(new MessageEvent("refresh", "home&video&question&mine"));
            new EmptyModel().post();
            new LoginStateEvent(true, LoginType.OTHER_LOGIN).post();
            ActivityCollector.finishOtherActivities();
            finish();
        });
    }
}
