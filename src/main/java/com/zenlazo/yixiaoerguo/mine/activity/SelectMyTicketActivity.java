/*
 * Shows three ticket-type rows and lets the user pick one to create. Three flags read from the
 * launching extras decide two things for each row: whether its description is shown, and whether a
 * tap opens EditMyTicketActivity with that row's type or shows a notice that such a ticket was
 * already entered. initView reads the flags, so onToolbarReady must already have set them when it
 * runs; otherwise all three stay false and every row behaves as not yet entered.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 准考证切换
 */
public class SelectMyTicketActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.tv_describe_0)
    TextView tvDescribe0;
    @BindView(R.id.tv_describe_1)
    TextView tvDescribe1;
    @BindView(R.id.tv_describe_2)
    TextView tvDescribe2;
    /**
     * True when that ticket type was already entered: its description shows and a tap brings up
     * the notice dialog. The keys read are "four", "six" and "height" for rows 0, 1 and 2.
     */
    private boolean hasFour;
    private boolean hasSix;
    private boolean hasHeight;

    @Override
    protected void onViewsBound() {
        // Hides the base toolbar. The VdsAgent call reports the same visibility change to the
        // GrowingIO SDK, and every visibility change in this class is paired the same way.
        ViewGroup toolbar = getToolbar();
        toolbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(toolbar, View.GONE);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Without extras the flags keep their false default; getBoolean also returns false for an
        // absent key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hasFour = bundle.getBoolean("four");
            hasSix = bundle.getBoolean("six");
            hasHeight = bundle.getBoolean("height");
        }
    }

    @Override
    protected void initView() {
        // Each description is shown only for a type already entered and is removed from the layout
        // otherwise.
        int visibility0 = hasFour ? View.VISIBLE : View.GONE;
        tvDescribe0.setVisibility(visibility0);
        VdsAgent.onSetViewVisibility(tvDescribe0, visibility0);
        int visibility1 = hasSix ? View.VISIBLE : View.GONE;
        tvDescribe1.setVisibility(visibility1);
        VdsAgent.onSetViewVisibility(tvDescribe1, visibility1);
        int visibility2 = hasHeight ? View.VISIBLE : View.GONE;
        tvDescribe2.setVisibility(visibility2);
        VdsAgent.onSetViewVisibility(tvDescribe2, visibility2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_my_ticket;
    }

    @Override
    protected void initData() {

    }

    /**
     * The close id comes from the livemodule R class, not the app's own.
     */
    @OnClick({com.bokecc.livemodule.R.id.iv_close, R.id.rl_0, R.id.rl_1, R.id.rl_2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case com.bokecc.livemodule.R.id.iv_close:
                finish();
                break;
            //四级
            case R.id.rl_0:
                // Taps that ViewUtils.isFastClick flags are ignored entirely, with neither launch
                // nor dialog.
                if (!ViewUtils.isFastClick()) {
                    if (!hasFour) {
                        Bundle bundle = new Bundle();
                        // Row types are 0, 1 and 2 under the key "type"; EditMyTicketActivity
                        // receives the one tapped, so a tap on rl_1 passes 1.
                        bundle.putInt("type", 0);
                        launchAndFinish(EditMyTicketActivity.class, bundle);
                    } else {
                        showExistingCertificateDialog();
                    }
                }
                break;
            //六级
            case R.id.rl_1:
                if (!ViewUtils.isFastClick()) {
                    if (!hasSix) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        launchAndFinish(EditMyTicketActivity.class, bundle);
                    } else {
                        showExistingCertificateDialog();
                    }
                }
                break;
            //专八
            case R.id.rl_2:
                if (!ViewUtils.isFastClick()) {
                    if (!hasHeight) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        launchAndFinish(EditMyTicketActivity.class, bundle);
                    } else {
                        showExistingCertificateDialog();
                    }
                }
                break;
        }
    }

    /**
     * 该类型准考证已录入时弹窗提示
     */
    private void showExistingCertificateDialog() {
        // The only button has a null listener, so the dialog just informs and the user stays here
        // to pick another row.
        Dialog exitBuilder = new CustomAlertDialog.Builder(this)
                .setMessage("该类型的准考证已被录入过，可以直接修改已有的准考证，考试时间会自动更新")
                .setPositiveButton("知道了", null)
                .create();
        exitBuilder.show();
        VdsAgent.showDialog(exitBuilder);
    }
}
