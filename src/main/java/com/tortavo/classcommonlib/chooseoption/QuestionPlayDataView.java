/*
 * Hosts a question panel whose root container shows either an answer picker or a results view, and
 * can collapse that container sideways to a 34dp strip. A new question arrives through
 * questionNotify, which resets and hides both children; questionResultSync fills the results, and
 * showChooseView or showResultView decides which child is visible and reapplies the height. When
 * the picker submits, the call goes to the registered listener and the panel switches to results.
 * isMinimize is flipped before each width animation starts, and the shared animation listener
 * reads it on end to hide the picker or restore full width and turn the arrow. isVertical picks a
 * 300dp or 120dp height and is passed down to both children.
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

public class QuestionPlayDataView extends BaseLayout {
    private QuestionChooseView2 questionChooseView;
    private QuestionResultPlayDataView questionResultView;
    private RelativeLayout rv_choose_horizontal_controller;
    private ImageView iv_choose_horizontal_controller;
    private RelativeLayout rootSelectView;

    private boolean isMinimize = false;         //横向最小化
    private AnimatorUtils.OnAnimatorListener onAnimatorListener;
    private boolean isSubmit = false;   // 是否已经提交
    /**
     * Picks the 300dp height over 120dp and is forwarded to both children; it changes only through
     * setVertical.
     */
    private boolean isVertical = false;

    public QuestionPlayDataView(Context context) {
        super(context);
    }

    public QuestionPlayDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionPlayDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getPx(int dpValue) {
        return DensityUtil.dp2px(getContext(), dpValue);
    }

    /**
     * Height for the root container, converted from dp to pixels for the current screen density:
     * 300dp when vertical, 120dp otherwise.
     */
    private int getViewHeight() {
        if (isVertical) {
            return DensityUtil.dp2px(getContext(), 300);
        } else {
            return DensityUtil.dp2px(getContext(), 120);
        }
    }

    private void initListener() {
        // A submit is passed on, and the panel switches to results, only when a listener is
        // registered; with none, the submit is dropped and isSubmit stays false.
        questionChooseView.setOnQuestionChooseListener(new QuestionChooseView2.OnQuestionChooseListener() {
            @Override
            public void onSubmit(long questionId, int msgType, List<Long> chooseList) {
                if (onQuestionViewListener != null) {
                    onQuestionViewListener.onSubmit(questionId, msgType, chooseList);
                    isSubmit = true;
                    showResultView();
                }
            }
        });

        // Every width animation uses this one listener, and it is not told the direction, so it
        // relies on isMinimize having been set before the animation started.
        onAnimatorListener = new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                if (isMinimize) {       // 缩小
                    // The picker is hidden only once the shrink has finished, so it stays visible
                    // while the width narrows to 34dp.
                    questionChooseView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(questionChooseView, View.GONE);
                    iv_choose_horizontal_controller.setRotation(90);
                } else {  //弹开
                    iv_choose_horizontal_controller.setRotation(270);
                    // After expanding, the width goes back to MATCH_PARENT, so the container fills
                    // its parent rather than keeping the screen-width value the animation ran to.
                    ViewGroup.LayoutParams layoutParams = rootSelectView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rootSelectView.setLayoutParams(layoutParams);
                }
                // Both children are asked to refresh once the width has settled, whichever way it
                // moved.
                questionChooseView.refreshView();
                questionResultView.refreshView();
            }

            @Override
            public void onAnimationRepeat() {
                questionChooseView.refreshView();
            }
        };
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!isMinimize) {  // 缩小
                    isMinimize = true;
                    // The flag is flipped before animating so the end callback sees the new state;
                    // the width runs from full screen width down to 34dp.
                    AnimatorUtils.startPropertyAnimation(rootSelectView, DensityUtil.getScreenWidth(getContext()), getPx(34), onAnimatorListener);
                } else {
                    isMinimize = false;
                    // When opening, unless results are showing, the picker is made visible before
                    // the width grows from 34dp to screen width, so it is seen expanding.
                    if (questionResultView.getVisibility() != View.VISIBLE) {
                        questionChooseView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(questionChooseView, View.VISIBLE);
                    }
                    AnimatorUtils.startPropertyAnimation(rootSelectView, getPx(34), DensityUtil.getScreenWidth(getContext()), onAnimatorListener);
                }
            }
        };
        rv_choose_horizontal_controller.setOnClickListener(clickListener);
    }

    /**
     * Returns early when the orientation is unchanged. Otherwise the height is recomputed from the
     * new flag, then both children are switched, so this needs initView to have found them first.
     */
    public void setVertical(boolean vertical) {
        if (isVertical == vertical) {
            return;
        }
        this.isVertical = vertical;
        updateViewSize();
        questionChooseView.setVertial(vertical);
        questionResultView.setVertial(vertical);
    }

    private void updateViewSize() {
        int height = getViewHeight();
        setViewHeight(height);
    }

    /**
     * Syncs the arrow with isMinimize: 90 degrees when collapsed, 270 when open.
     */
    private void updateView() {
        if (isMinimize) {  //已缩小
            iv_choose_horizontal_controller.setRotation(90);
        } else {
            iv_choose_horizontal_controller.setRotation(270);
        }
    }

    /**
     * Finds the children first, because setViewHeight and setWeightMini use rootSelectView and
     * questionChooseView. It then starts at the 120dp horizontal height with the strip expanded
     * and wires the listeners.
     */
    @Override
    protected void initView() {
        rootSelectView = (RelativeLayout) findViewById(R.id.rootSelectView);
        questionChooseView = (QuestionChooseView2) findViewById(R.id.chooseLayoutHorizontal);
        questionResultView = (QuestionResultPlayDataView) findViewById(R.id.questionResultView);
        rv_choose_horizontal_controller = (RelativeLayout) findViewById(R.id.rv_choose_horizontal_controller);
        iv_choose_horizontal_controller = (ImageView) findViewById(R.id.iv_choose_horizontal_controller);
        setViewHeight(DensityUtil.dp2px(getContext(), 120));
        rv_choose_horizontal_controller.setBackgroundResource(R.drawable.background_view_rounded_gray_left_half);
        // updateView below replaces this with 270, since isMinimize is false at that point.
        iv_choose_horizontal_controller.setRotation(90);
        this.isMinimize = false;
        setWeightMini();
        initListener();
        updateView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_questionplaydata;
    }

    public interface OnQuestionViewListener {
        public void onSubmit(long questionId, int msgType, List<Long> goodsId);
    }

    private OnQuestionViewListener onQuestionViewListener;

    /**
     * Only one listener is held: a later call replaces the earlier one, and null turns off submit
     * forwarding.
     */
    public void setOnQuestionViewListener(OnQuestionViewListener listener) {
        onQuestionViewListener = listener;

    }

    /**
     * Changes only the root container's height; the value is in pixels, not dp.
     */
    public void setViewHeight(int height){
        ViewGroup.LayoutParams layoutParams = rootSelectView.getLayoutParams();    //改变数据展示层的高度
        layoutParams.height = height;
        rootSelectView.setLayoutParams(layoutParams);
        questionChooseView.refreshView();
    }


    /**
     * Applies the width for the current isMinimize state without animating: 34dp when collapsed,
     * MATCH_PARENT when open.
     */
    public void setWeightMini() {
        ViewGroup.LayoutParams layoutParams = rootSelectView.getLayoutParams();    //改变数据展示层的宽度
        if (isMinimize) {//已缩小
            layoutParams.width = DensityUtil.dp2px(getContext(), 34);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        rootSelectView.setLayoutParams(layoutParams);
    }

    /**
     * reSetData leaves both children GONE before the picker gets the question; the picker is shown
     * through showChooseView. isSubmit is cleared for the new question.
     */
    public void questionNotify(long questionId, int msgType, int showNum, int choseMode) {
        reSetData();
        questionChooseView.questionNotify(questionId, msgType, showNum, choseMode);
        isSubmit = false;
    }

    /**
     * Passes the results straight to the results view without changing which child is visible.
     */
    public void questionResultSync(int msgType, List<ResultItemBean> answerCount, String rightPercent, int submitNumValue, int showNum) {
        questionResultView.questionResultSync(msgType, answerCount, rightPercent, submitNumValue, showNum);
    }

    public void reSetData() {
        questionChooseView.reSet();
        questionResultView.reSet();
        questionChooseView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(questionChooseView, View.GONE);
        questionResultView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(questionResultView, View.GONE);
    }

    /**
     * Makes this layout visible and reapplies the height for the current orientation before
     * swapping the picker out for results; the width and collapsed state stay as they are.
     */
    public void showResultView() {
        this.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        setViewHeight(getViewHeight());
        questionChooseView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(questionChooseView, View.GONE);
        questionResultView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(questionResultView, View.VISIBLE);
    }

    public void showChooseView() {
        this.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        setViewHeight(getViewHeight());
        questionChooseView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(questionChooseView, View.VISIBLE);
        questionResultView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(questionResultView, View.GONE);

        // When collapsed, the strip opens with the same animation as a tap on the handle, and the
        // flag is flipped first so the end callback restores MATCH_PARENT width and the 270-degree
        // arrow.
        if (isMinimize){ //需要弹开
            isMinimize = false;
            questionChooseView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(questionChooseView, View.VISIBLE);
            AnimatorUtils.startPropertyAnimation(rootSelectView, getPx(34), DensityUtil.getScreenWidth(getContext()), onAnimatorListener);
        }
    }

    /**
     * Returns -1 while the picker reference is null.
     */
    public long getQuestionId() {
        long questionId ;
        if(questionChooseView!= null){
            questionId = questionChooseView.getQuestionId();
        }else{
            questionId = -1;
        }
        return questionId;
    }

    /**
     * Clears both children's data but leaves visibility, size, collapsed state and the listener
     * unchanged.
     */
    public void release() {
        if (questionChooseView != null) {
            questionChooseView.cleanData();
        }
        if (questionResultView != null) {
            questionResultView.cleanData();
        }
    }
}
