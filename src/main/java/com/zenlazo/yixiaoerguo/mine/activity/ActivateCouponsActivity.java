/*
 * fetchCode asks for a check picture, stores its key in codeKey and loads the image; it runs on
 * start and on each tap on the picture. activate sends the voucher code, the typed check code and
 * codeKey; a null result fetches a fresh picture, and a success shows the hint dialog, whose
 * dismissal finishes the screen.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.VertifyCodeRequests;
import com.zenlazo.yixiaoerguo.binding.ActivateCouponsBinding;
import com.zenlazo.yixiaoerguo.binding.HintActivateBinding;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.CodeEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.VertifyCodeEntity;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import java.util.HashMap;

/**
 * The voucher exchange form: the voucher code and the code of the check picture (a tap on the
 * picture asks a new one). The voucher the code gave shows in the activation hint.
 */
public class ActivateCouponsActivity extends BaseActivity {
    private ActivateCouponsBinding binding;
    /**
     * Ties the typed check code to the picture it was read from; null until the first fetch
     * returns, and replaced by every fetch.
     */
    private String codeKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activate_coupons;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("兑换优惠券");
    }

    @Override
    protected void initView() {
        ViewGroup content = (ViewGroup) inflatedView;
        // The form is bound from the last child of the inflated view, so the layout must keep the
        // form as that final child.
        binding = ActivateCouponsBinding.bind(content.getChildAt(content.getChildCount() - 1));
        binding.ivVerify.setOnClickListener(v -> fetchCode());
        binding.btnActivate.setOnClickListener(v -> activate());
    }

    @Override
    protected void initData() {
        fetchCode();
    }

    private void fetchCode() {
        VertifyCodeRequests.fetchCode(this, result -> {
            CodeEntity code = result.getObjectData(CodeEntity.class);
            codeKey = code.getKey();
            ImageLoader.load(code.getImage(), binding.ivVerify);
        });
    }

    private void activate() {
        // Both fields are trimmed, so spaces alone count as empty; the voucher code is checked
        // first, so with both empty only its message shows.
        String couponCode = binding.etCouponCode.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(couponCode)) {
            ToastUtils2.show("请输入兑换码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show("请输入验证码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", couponCode);
        params.put("dynamicCode", code);
        params.put("key", codeKey);
        VertifyCodeRequests.requestVertifyCode(this, params, result -> {
            if (result == null) {
                // a refused code uses up the check picture
                fetchCode();
                return;
            }
            showHint(result.getObjectData(VertifyCodeEntity.class));
        });
    }

    private void showHint(VertifyCodeEntity coupon) {
        HintActivateBinding hint = HintActivateBinding.inflate(getLayoutInflater());
        hint.tvFirst.setText("恭喜您获得");
        hint.tvValue.setText(coupon.getName());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(hint.getRoot());
        hint.ivClose.setOnClickListener(v -> dialog.dismiss());
        hint.btnOk.setOnClickListener(v -> dialog.dismiss());
        // Either button or the back key dismisses, and every dismissal finishes the activity.
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
