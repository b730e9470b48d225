/*
 * Edits one profile field chosen by the int "type" extra: 1 nickname, 3 gender, 5 name, 7
 * university. The type picks the layout, the title, which views are looked up and the request key,
 * so it must be read before getLayoutId, onViewsBound and initView use it. Tapping the save
 * subtitle sends a one-entry map through AvatarRequests.changeUserInfo. Its callback posts a
 * refresh event, returns the sent value as the "info" result and closes the screen.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.AvatarRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户个人信息设置
 */

public class SetInfoActivity extends BaseActivity implements CancelAdapt {
    /**
     * Looked up only for types 1, 5, 6 and 7; they stay null on the gender layout, where rgSex is
     * set instead.
     */
    EditText etInfo;
    TextView tvHint;
    private RadioGroup rgSex;
    private int type;
    /**
     * Last value sent; the callback returns it to the caller under "info".
     */
    String value = "";

    @Override
    protected void onViewsBound() {
        // Only types 1, 3, 5 and 7 set a title here.
        switch (type) {
            case 1:
                setTitleText("更改昵称");
                break;
            case 3:
                setTitleText("更改性别");
                break;
            case 5:
                setTitleText("更改姓名");
                break;
            case 7:
                setTitleText("更改大学");
                break;
            default:
                break;
        }

        // The subtitle acts as the save button; its tap arrives in onSubtitleClick.
        setSubtitleText("保存", getResources().getColor(R.color.orange_text));
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave type 0, which matches no case anywhere: the info layout loads,
            // no views are looked up and saving sends an empty map.
            type = bundle.getInt("type");
        }
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        HashMap<String, String> map = new HashMap<>();
        // Type 6 is prepared in initView but has no case here, so saving it sends an empty map.
        switch (type) {
            case 1:
                value = etInfo.getText().toString().trim();
                map.put("nickname", value);
                break;
            case 3:
                // With no button checked, none of the branches runs and value keeps its earlier
                // content, initially "", which is then sent as gender.
                int radioButtonId = rgSex.getCheckedRadioButtonId();
                if (radioButtonId == R.id.rb_male) {
                    value = "MALE";
                } else if (radioButtonId == R.id.rb_famale) {
                    value = "FEMALE";
                } else if (radioButtonId == R.id.rb_no) {
                    value = "UNKNOWN";
                }
                map.put("gender", value);
                break;
            case 5:
                value = etInfo.getText().toString().trim();
                map.put("name", value);
                break;
            case 7:
                value = etInfo.getText().toString().trim();
                map.put("university", value);
                break;
            default:
                break;
        }
        AvatarRequests.changeUserInfo(this, map, new AvatarRequests.UserCallback() {
            @Override
            public void onResult(BaseEntity<UserEntity> entity) {
                // Posts MessageEvent("refresh", "mine") to EventBus subscribers, then hands value
                // back as "info" with RESULT_OK.
                EventBus.getDefault().post(new MessageEvent("refresh", "mine"));
                Intent intent = new Intent();
                intent.putExtra("info", value);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // Type 3 gets the layout holding rg_sex; every other type uses the one with et_info and
        // tv_hint.
        return type == 3 ? R.layout.activity_set_sex : R.layout.activity_set_info;
    }

    @Override
    protected void initView() {
        switch (type) {
            case 1:
                etInfo = (EditText) findViewById(R.id.et_info);
                tvHint = (TextView) findViewById(R.id.tv_hint);
                etInfo.setHint("昵称");
                tvHint.setText(" 请输入您的昵称，并注意保存。");
                break;
            case 3:
                rgSex = (RadioGroup) findViewById(R.id.rg_sex);
                break;
            case 5:
                etInfo = (EditText) findViewById(R.id.et_info);
                tvHint = (TextView) findViewById(R.id.tv_hint);
                etInfo.setHint("真实姓名");
                tvHint.setText(" 请输入您的真实姓名，并注意保存。");
                break;
            case 6:
                etInfo = (EditText) findViewById(R.id.et_info);
                tvHint = (TextView) findViewById(R.id.tv_hint);
                etInfo.setHint("手机号");
                tvHint.setText(" 请输入您的手机号，并注意保存。");
                break;
            case 7:
                etInfo = (EditText) findViewById(R.id.et_info);
                tvHint = (TextView) findViewById(R.id.tv_hint);
                etInfo.setHint("大学");
                tvHint.setText(" 请输入您的大学，并注意保存。");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
