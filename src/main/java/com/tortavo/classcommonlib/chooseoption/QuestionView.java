/*
 * Hosts a choice panel and a result panel inside rootSelectView, switches which one is visible and
 * sizes the area for the orientation. A submission from the choice panel is forwarded to
 * OnQuestionViewListener, and then the results are shown. A side handle collapses the area to a
 * 34dp strip or expands it to the screen width through AnimatorUtils. The shared
 * onAnimatorListener finishes each move by hiding the choice panel or restoring full width, and
 * turns the handle arrow. isMinimize and isVertical are the state that the show and resize methods
 * read, and initView must run first because most methods touch the child views directly.
 */
package com.tortavo.classcommonlib.chooseoption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.List;

public class QuestionView extends BaseLayout {
    // 根root
    private RelativeLayout rootSelectView;
    private QuestionChooseView2 questionChooseView;
    private QuestionResultView2 questionResultView;
    private RelativeLayout rv_choose_horizontal_controller;
    private ImageView iv_choose_horizontal_controller;

    private boolean isMinimize = false;// 选择区最小化
    private OnQuestionViewListener onQuestionViewListener;
    /**
     * Set after a forwarded submission and cleared again by questionNotify.
     */
    private boolean isSubmit = false;
    private boolean isVertical = false; //竖屏

    public QuestionView(Context context) {
        super(context);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getPx(int dp) {
        return DensityUtil.dp2px(getContext(), dp);
    }

    /**
     * 获取root高度
     */
    private int getViewHeight() {
        // Portrait uses 300dp and landscape 120dp, converted to pixels for the current display.
        int viewHeight;
        if (isVertical) {
            // 竖屏
            viewHeight = DensityUtil.dp2px(getContext(), 300);
        } else {
            // 横屏
            viewHeight = DensityUtil.dp2px(getContext(), 120);
        }
        return viewHeight;
    }

    // 添加listener
    private void initListener() {

        // 提交
        questionChooseView.setOnQuestionChooseListener(new QuestionChooseView2.OnQuestionChooseListener() {
            @Override
            public void onSubmit(long questionId, int questionType, List<Long> options) {
                // A submission is acted on only when a listener is set: the listener is called,
                // then the result panel replaces the choice panel. With no listener, nothing
                // changes.
                if (onQuestionViewListener != null) {
                    onQuestionViewListener.onSubmit(questionId, questionType, options);
                    isSubmit = true;
                    showResultView();
                }
            }
        });

        // 动画的listener
        onAnimatorListener = new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                // isMinimize is flipped before each animation starts, so here it tells which way
                // the move went.
                if(isMinimize) {
                    questionChooseView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(questionChooseView, GONE);
                    // The arrow is turned to 90 degrees while collapsed and 270 while expanded,
                    // the same mapping updateView uses.
                    iv_choose_horizontal_controller.setRotation(90);
                } else {
                    iv_choose_horizontal_controller.setRotation(270);
                    // 展开动画结束后，宽度恢复到全屏
                    ViewGroup.LayoutParams lp = rootSelectView.getLayoutParams();
                    // After expanding, the width goes back to MATCH_PARENT instead of a fixed
                    // pixel value.
                    lp.width = LayoutParams.MATCH_PARENT;
                    rootSelectView.setLayoutParams(lp);
                }
                // Both panels refresh once the size change has finished.
                questionChooseView.refreshView();
                questionResultView.refreshView();
            }

            @Override
            public void onAnimationRepeat() {
                questionChooseView.refreshView();
            }
        };
        // 手动隐藏，拉出
        rv_choose_horizontal_controller.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Collapse animates from the screen width down to 34dp. The choice panel is hidden
                // only when that finishes, in onAnimationEnd.
                if(!isMinimize) {
                    // 隐藏
                    isMinimize = true;
                    AnimatorUtils.startPropertyAnimation(
                            rootSelectView,
                            DensityUtil.getScreenWidth(getContext()),
                            getPx(34),
                            onAnimatorListener);
                } else {
                    // 拉出
                    isMinimize = false;
                    // Unless results are showing, the choose view must be visible before expanding
                    // so it is drawn while the area grows.
                    if (questionResultView.getVisibility() != VISIBLE) {
                        questionChooseView.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(questionChooseView, VISIBLE);
                    }
                    AnimatorUtils.startPropertyAnimation(
                            rootSelectView,
                            getPx(34),
                            DensityUtil.getScreenWidth(getContext()),
                            onAnimatorListener);
                }
            }
        });
    }

    // 更新隐藏显示按钮
    private void updateView() {
        if (isMinimize) {
            iv_choose_horizontal_controller.setRotation(90);
        } else {
            iv_choose_horizontal_controller.setRotation(270);
        }
    }
    /**
     * 更新答题内容区域浮层大小
     */
    private void updateViewSize() {
        setViewHeight(getViewHeight());
    }
    /**
     * Created in initListener and shared by the handle click and showChooseView, so both report to
     * the same end handler.
     */
    private AnimatorUtils.OnAnimatorListener onAnimatorListener;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_question;
    }

    @Override
    protected void initData() {

    }

    public long getQuestionId() {
        if(questionChooseView != null) {
            return questionChooseView.getQuestionId();
        }
        // -1 is returned when the choice panel was not found.
        return -1;
    }

    @Override
    protected void initView() {
        rootSelectView = (RelativeLayout) findViewById(R.id.rootSelectView);
        questionChooseView = (QuestionChooseView2) findViewById(R.id.chooseLayoutHorizontal);
        questionResultView = (QuestionResultView2) findViewById(R.id.questionResultView);
        rv_choose_horizontal_controller = (RelativeLayout) findViewById(R.id.rv_choose_horizontal_controller);
        iv_choose_horizontal_controller = (ImageView) findViewById(R.id.iv_choose_horizontal_controller);
        // Starts at the landscape height, which matches the default isVertical of false;
        // setVertical applies the portrait height later.
        setViewHeight(DensityUtil.dp2px(getContext(), 120));
        rv_choose_horizontal_controller.setBackgroundResource(R.drawable.background_view_rounded_gray_left_half);
        // This 90-degree rotation is replaced by 270 in updateView below, since the area starts
        // expanded.
        iv_choose_horizontal_controller.setRotation(90);
        isMinimize = false; // 默认不隐藏答题内容区域
        // Applies the expanded MATCH_PARENT width. initListener must follow the view lookups
        // because it attaches listeners to those views.
        setWeightMini();
        initListener();
        updateView();
    }

    /**
     * 出题事件
     * @param questionId 子题ID
     * @param questionType  客观题类型
     * @param optionNum  选项个数
     * @param multiQuestions  是否多题
     */
    public void questionNotify(long questionId,int questionType, int optionNum, int multiQuestions) {
        // 重置
        reSetData();
        // 显示答案选择界面
        questionChooseView.questionNotify(questionId,questionType,optionNum,multiQuestions);
        // Cleared after the choice panel is loaded, marking the new question as not yet submitted.
        isSubmit = false; //重置为未提交状态
    }

    /**
     * 答题结果同步
     * @param itemBeanList  各自选的人数
     * @param correctRate 正确率
     */
    public void questionResultSync(int msgType, List<ResultItemBean> itemBeanList, String correctRate,int totalResult,int showNum) {
        // Only passes the data through; the result panel becomes visible through showResultView.
        questionResultView.questionResultSync(msgType, itemBeanList, correctRate,totalResult,showNum);
    }

    /**
     * 重置主界面
     */
    public void reSetData() {
        // Clears both panels' data and hides both, so neither shows until showChooseView or
        // showResultView is called.
        questionChooseView.reSet();
        questionResultView.reSet();

        questionChooseView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(questionChooseView, GONE);
        questionResultView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(questionResultView, GONE);
    }

    /**
     * 释放资源
     */
    public void release() {
        // The null checks let release run even if the child views were never found.
        if (questionChooseView != null) {
            questionChooseView.cleanData();
        }
        if (questionResultView != null) {
            questionResultView.cleanData();
        }
    }

    public void setOnQuestionViewListener(OnQuestionViewListener l) {
        this.onQuestionViewListener = l;
    }

    public void setVertical(boolean vertical) {
        // Nothing happens when the orientation is unchanged. Otherwise this area is resized first
        // and the flag is then passed to both panels.
        if(isVertical == vertical) {
            return;
        }
        this.isVertical = vertical;
        updateViewSize();
        questionChooseView.setVertial(vertical);
        questionResultView.setVertial(vertical);
    }

    /**
     * 设置答题内容区域root高度
     */
    public void setViewHeight(int pix) {
        // Only the height changes; the width set by setWeightMini or the animation stays.
        ViewGroup.LayoutParams lp = rootSelectView.getLayoutParams();
        lp.height = pix;
        rootSelectView.setLayoutParams(lp);
        questionChooseView.refreshView();
    }

    /**
     * 设置rootselectview宽度
     */
    public void setWeightMini() {
        ViewGroup.LayoutParams lp = rootSelectView.getLayoutParams();
        // 34dp when collapsed, the same strip width the collapse animation ends at.
        if(isMinimize) {
            lp.width = DensityUtil.dp2px(getContext(), 34);
        } else {
            lp.width = LayoutParams.MATCH_PARENT;
        }
        rootSelectView.setLayoutParams(lp);
    }

    /**
     * 显示选题
     */
    public void showChooseView() {
        // Makes this view visible, resizes it for the orientation, then shows the choice panel in
        // place of the results.
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        // 更新区域高度
        setViewHeight(getViewHeight());
        // 显示选项
        questionChooseView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(questionChooseView, VISIBLE);
        questionResultView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(questionResultView, GONE);
        // A collapsed area is expanded with the same animation as the handle. isMinimize is
        // cleared first so onAnimationEnd takes the expand branch.
        if(isMinimize) {
            isMinimize = false;
            questionChooseView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(questionChooseView, VISIBLE);
            AnimatorUtils.startPropertyAnimation(
                    rootSelectView,
                    getPx(34),
                    DensityUtil.getScreenWidth(getContext()),
                    onAnimatorListener);
        }

    }

    /**
     * 显示结果
     */
    public void showResultView() {
        // Leaves isMinimize untouched, so a collapsed area stays collapsed while the result panel
        // becomes the visible one.
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        setViewHeight(getViewHeight());

        questionChooseView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(questionChooseView, GONE);
        questionResultView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(questionResultView, VISIBLE);
    }

    public interface OnQuestionViewListener {
        void onSubmit(long questionId,int questionType,List<Long> answers);
    }
}
