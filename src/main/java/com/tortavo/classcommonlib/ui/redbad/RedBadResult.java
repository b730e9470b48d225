/*
 * Shows the live tally of a draw: a quota circle, a winners circle with a progress ring, and the
 * list of winners. The stop button asks for confirmation and then reports the stored redBadId to
 * OnRedBadResultListener. The side handle animates the panel between full screen width and a 34 dp
 * strip, and it turns its arrow once the animation ends. setData fills the figures and stores the
 * id, and stop hides the panel and resets the figures.
 */
package com.tortavo.classcommonlib.ui.redbad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmBuilder;
import com.tortavo.classcommonlib.ui.confirmdialogview.ConfirmDialog;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.List;

public class RedBadResult extends BaseLayout {

    private CircleResultView totalResultCV, lotteryResultCV;
    private RedBadUserList redBadUserList;
    private AppCompatButton stopBtn;
    private ViewGroup rootView, rv_choose_horizontal_controller;
    private ImageView iv_choose_horizontal_controller;
    private AnimatorUtils.OnAnimatorListener onAnimatorListener;
    /**
     * True while the panel is collapsed to its 34 dp strip. It is flipped on the tap, before the
     * animation starts, and read again at the end to choose the arrow angle.
     */
    private boolean isMinimize = false;

    /**
     * Id from the last setData call, reported unchanged when the stop is confirmed.
     */
    private long redBadId;

    public interface OnRedBadResultListener {
        void stopClick(long redBadId);
    }

    private OnRedBadResultListener onRedBadResultListener;

    public void setOnRedBadResultListener(OnRedBadResultListener onRedBadResultListener) {
        this.onRedBadResultListener = onRedBadResultListener;
    }

    public RedBadResult(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBadResult(Context context) {
        super(context);
    }

    public RedBadResult(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_redbadresult;
    }

    @Override
    protected void initView() {
        rootView = bindViewId(R.id.root_view);
        totalResultCV = bindViewId(R.id.total_num_cv);
        lotteryResultCV = bindViewId(R.id.lottery_num_cv);
        redBadUserList = bindViewId(R.id.redbadUserList);
        stopBtn = bindViewId(R.id.stop_btn);

        totalResultCV.setTitle("中奖设置名额");
        lotteryResultCV.setTitle("当前中间人数");

        totalResultCV.setCount(0);
        lotteryResultCV.setCount(0);


        rv_choose_horizontal_controller = (ViewGroup) findViewById(R.id.rv_choose_controller);
        iv_choose_horizontal_controller = (ImageView) findViewById(R.id.iv_choose_controller);

        // The panel starts expanded at a fixed 120 dp height, with the arrow at 270 degrees, the
        // angle used for the expanded state everywhere.
        setViewHeight(DensityUtil.dp2px(getContext(), 120));
        iv_choose_horizontal_controller.setRotation(270);
        rv_choose_horizontal_controller.setBackgroundResource(R.drawable.background_view_rounded_gray_left_half);
        isMinimize = false;
        initEvent();
    }

    @Override
    protected void initData() {
    }

    private int getPx(int dp) {
        return DensityUtil.dp2px(getContext(), dp);
    }

    private void initEvent() {
        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The stop is only reported after the user confirms; the left button just
                // dismisses the dialog.
                ConfirmBuilder builder = new ConfirmBuilder()
                        .setConfirmTitle("是否停止抽奖?")
                        .setLeftViewText("取消")
                        .setRightViewText("确定");
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), builder);
                confirmDialog.setOnConfirmSelectListener(new ConfirmDialog.OnConfirmSelectListener() {
                    @Override
                    public void onLeftClick() {
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        if (onRedBadResultListener != null) {
                            onRedBadResultListener.stopClick(redBadId);
                        }
                    }
                });
                confirmDialog.show();
                VdsAgent.showDialog(confirmDialog);
            }
        });

        // Each tap flips isMinimize and asks AnimatorUtils to animate rootView between the screen
        // width and 34 dp, in the direction of the new state.
        OnClickListener minimizeClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!isMinimize) {
                    isMinimize = true;
                    AnimatorUtils.startPropertyAnimation(rootView, DensityUtil.getScreenWidth(getContext()), getPx(34), onAnimatorListener);
                } else {
                    isMinimize = false;
                    AnimatorUtils.startPropertyAnimation(rootView, getPx(34), DensityUtil.getScreenWidth(getContext()), onAnimatorListener);
                }
            }
        };
        rv_choose_horizontal_controller.setOnClickListener(minimizeClickListener);

        // This is assigned after the click listener is built, which works because the click
        // handler reads the field when tapped, not when it is created.
        onAnimatorListener = new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                // The arrow turns only when the animation ends: 90 degrees when collapsed, 270
                // when expanded.
                if (isMinimize) {
                    iv_choose_horizontal_controller.setRotation(90);
                } else {
                    iv_choose_horizontal_controller.setRotation(270);
                }
            }

            @Override
            public void onAnimationRepeat() {

            }
        };
    }

    /**
     * Sets the arrow angle directly from isMinimize, using the same angles as the animation-end
     * callback.
     */
    private void updateView() {

        if (isMinimize) {
            iv_choose_horizontal_controller.setRotation(90);
        } else {
            iv_choose_horizontal_controller.setRotation(270);
        }
    }


    public void setData(long redBadId, int totalNum, int lotteryNum, List<LotteryUserBean> userlist) {
        totalResultCV.setCount(totalNum);
        lotteryResultCV.setCount(lotteryNum);
        redBadUserList.setData(userlist);
        // Winners as a percentage of the quota, computed in floats: 3 winners of 10 gives 3 / 10 *
        // 100 = 30.
        lotteryResultCV.setProgress(lotteryNum * 1.0f / (totalNum * 1.0f) * 100f);

        // Kept for the stop confirmation, which reports the id set by the most recent call.
        this.redBadId = redBadId;
    }

    public void setViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Sets the width directly from isMinimize, without animation: 34 dp when collapsed, otherwise
     * matching the parent.
     */
    public void setWeightMini() {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();

        if (isMinimize) {
            layoutParams.width = DensityUtil.dp2px(getContext(), 34);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Hides the panel, shows a stopped notice, and resets both counts, the list and the ring.
     * redBadId and isMinimize keep their values.
     */
    public void stop() {
        setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this, View.GONE);
        showToast("抽奖已停止");
        totalResultCV.setCount(0);
        lotteryResultCV.setCount(0);
        // Passing null makes RedBadUserList show an empty list.
        redBadUserList.setData(null);
        lotteryResultCV.setProgress(0);
    }
}
