/*
 * Runs a multiple-choice answering panel that pages through a list of questions and, separately,
 * through a list of per-question results, inside a root panel that can collapse to a narrow strip.
 * The choose view and the result view report page, item-click and submit events back here. This
 * class keeps both lists and their indexes, pushes the entry at the current index into the
 * matching child view and recomputes the previous/next button flags. Selections are copied from
 * the choose view into the current question bean before button updates and submission. initView
 * looks up the child views and wires the listeners, so the public methods that touch those views
 * rely on it having run.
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
import com.tortavo.classcommonlib.chooseoption.bean.MutQuestionResultBean;
import com.tortavo.classcommonlib.chooseoption.bean.MutiQuestionBean;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选题答题器
 *
 */
public class QuestionMutilView extends BaseLayout {

    /**
     * Panel whose width the collapse animation and setWeightMini change and whose height
     * setViewHeight sets; it holds the choose and result views.
     */
    private RelativeLayout rootSelectView;
    private QuestionMutilChooseView questionChooseView;
    private QuestionResultView2 questionResultView;

    /**
     * Built in initListener and shared by the controller click and showChooseView, so both expand
     * paths finish with the same icon and width handling.
     */
    private AnimatorUtils.OnAnimatorListener onAnimatorListener;//动画状态的listener

    /**
     * Flipped at the start of a collapse or expand, before the animation runs; onAnimationEnd
     * reads it to pick which end state to apply.
     */
    private boolean isMinimize = false;//是否是最小化状态
    private boolean isSubmit = false;   //是否提交过
    /**
     * Chooses the panel height in getViewHeight: 300dp when true, 180dp otherwise.
     */
    private boolean isVertical = false;//是否是竖屏

    private RelativeLayout rv_choose_horizontal_controller;//题目最小化，全屏化的父Layout
    private ImageView iv_choose_horizontal_controller;//题目最小化，全屏化的图标控制
    private OnQuestionViewListener onQuestionViewListener;
    private OnQuestionViewSubmitListener onQuestionViewSubmitListener;

    // 题目录和结果录的list
    private List<MutiQuestionBean> questionBeanList = new ArrayList<>();
    /**
     * Replaced by reference in addQuestionResultSyncList and paged with questionResultIndex.
     */
    private List<MutQuestionResultBean> questionResultBeanList = new ArrayList<>();

    // 题目录和结果录的index
    private int questionIndex = 0;
    /**
     * The page handlers keep each index within 0..size-1 by undoing an out-of-range step and
     * returning without re-rendering.
     */
    private int questionResultIndex = 0;

    public QuestionMutilView(Context context) {
        super(context);
    }

    public QuestionMutilView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionMutilView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_question_mutil;
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化一个listener
     */
    private void initListener() {
        // Submit, page and item-click events from the choose view all feed back into this class's
        // question list and index.
        questionChooseView.setOnQuestionChooseListener(new QuestionMutilChooseView.OnQuestionChooseListener() {
            @Override
            public void onSubmit(long questionId, int msgType, List<Long> selectedList) {
                // Store the current page's selection first so isAllAnswer sees it. Submission
                // stops silently while any question is unanswered. The per-question listener gets
                // this callback's arguments and the submit listener gets the whole list.
                updateAnswerList();
                if (!isAllAnswer()) {
                    return;
                }
                if (null != onQuestionViewListener) {
                    onQuestionViewListener.onSubmit(questionId, msgType, selectedList);
                }
                if (null != onQuestionViewSubmitListener) {
                    onQuestionViewSubmitListener.onSubmit(questionBeanList);
                }
            }
        });

        // On end, a collapsed panel hides the choose view and turns the icon to 90 degrees; an
        // expanded one turns it to 270 and sets the width back to MATCH_PARENT. Both child views
        // are then refreshed for the new size.
        onAnimatorListener = new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                if (isMinimize) {
                    questionChooseView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(questionChooseView, View.GONE);
                    iv_choose_horizontal_controller.setRotation(90);
                } else {
                    iv_choose_horizontal_controller.setRotation(270);
                    ViewGroup.LayoutParams layoutParams = rootSelectView.getLayoutParams();
                    //弹出全屏
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rootSelectView.setLayoutParams(layoutParams);
                }
                questionChooseView.refreshView();
                questionResultView.refreshView();
            }

            @Override
            public void onAnimationRepeat() {
                questionChooseView.refreshView();
            }
        };

        View.OnClickListener controllerClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Collapsing animates the width from the full screen width down to 34dp, the same
                // width setWeightMini uses for the minimized state.
                if (!isMinimize) {
                    isMinimize = true;
                    //由全屏收起
                    AnimatorUtils.startPropertyAnimation(rootSelectView, DensityUtil.getScreenWidth(getContext())
                            , getPx(34), onAnimatorListener);
                } else {
                    isMinimize = false;
                    // Unless results are showing, the choose view is made visible before expanding
                    // so its content grows with the panel.
                    if (questionResultView.getVisibility() != VISIBLE) {
                        questionChooseView.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(questionChooseView, VISIBLE);
                    }
                    //展开到全屏
                    AnimatorUtils.startPropertyAnimation(rootSelectView, getPx(34),
                            DensityUtil.getScreenWidth(getContext()), onAnimatorListener);
                }
            }
        };
        rv_choose_horizontal_controller.setOnClickListener(controllerClickListener);

        // Example: with 3 questions at index 2, onNextPage raises the index to 3, which is not
        // below the size, so it returns to 2 and nothing is re-rendered.
        questionChooseView.setOnQuestionPageListener(new QuestionMutilChooseView.OnQuestionPageListener() {
            @Override
            public void onPrePage() {
                questionIndex--;
                if (questionIndex < 0) {
                    questionIndex = 0;
                    return;
                }
                setQuestionNofityByIndex();
            }

            @Override
            public void onNextPage() {
                questionIndex++;
                // On an empty list this leaves the index at -1; updateAnswerList and
                // updateQuestionBtnStatus both return early in that case.
                if (questionBeanList.size() <= questionIndex) {
                    questionIndex = questionBeanList.size() - 1;
                    return;
                }
                setQuestionNofityByIndex();
            }

            // A page's selection reaches its bean through this item-click path
            // (updateQuestionBtnStatus calls updateAnswerList) or through onSubmit.
            @Override
            public void onItemClick() {
                updateQuestionBtnStatus();
            }
        });

        // Same bounded paging as the question list, but result pages carry no selection to store.
        questionResultView.setOnQuestionPageListener(new QuestionResultView2.OnQuestionPageListener() {
            @Override
            public void onPrePage() {
                questionResultIndex--;
                if (questionResultIndex < 0) {
                    questionResultIndex = 0;
                    return;
                }
                setQuestionResultByIndex();
            }

            @Override
            public void onNextPage() {
                questionResultIndex++;
                if (questionResultBeanList.size() <= questionResultIndex) {
                    questionResultIndex = questionResultBeanList.size() - 1;
                    return;
                }
                setQuestionResultByIndex();
            }
        });
    }

    /**
     * 判断所有题目是否都已作答
     *
     * @return true：都答过 返回true
     */
    private boolean isAllAnswer() {
        //有没有答的
        boolean isAllAnswer = true;
        // An empty list leaves the flag true, so the submit check passes when there are no
        // questions.
        for (MutiQuestionBean questionBean : questionBeanList) {
            if (questionBean.isAnswer() == false) {
                isAllAnswer = false;
                break;
            }
        }
        return isAllAnswer;
    }

    //把选择的答案存放到实体同中
    private void updateAnswerList() {
        // Nothing is stored when questionIndex is not a valid position in questionBeanList.
        if (questionIndex < 0 || questionIndex >= questionBeanList.size()) {
            return;
        }
        // Overwrites the stored selection with whatever the choose view currently reports for this
        // page.
        questionBeanList.get(questionIndex).setAnswerMultiple(questionChooseView.getSelectList());
    }

    //根据当前的位置，更新下一道或者上一道的图标
    private void updateQuestionBtnStatus() {
        // Storing first means the isAllAnswer value passed below already counts the current page's
        // selection.
        updateAnswerList();
        if (questionBeanList.size() <= 0 || questionIndex >= questionBeanList.size()) {
            return;
        }
        // The first flag is true on the first page and the second on the last page; a single
        // question sets both. Example: 4 questions at index 3 passes (false, true).
        if (questionBeanList.size() <= 1) {
            questionChooseView.setPageBtnStatus(true, true, isAllAnswer(),
                    questionBeanList.size(), questionIndex);
        } else {
            if (questionIndex == 0) {
                questionChooseView.setPageBtnStatus(true, false, isAllAnswer(),
                        questionBeanList.size(), questionIndex);
            } else if (questionIndex == questionBeanList.size() - 1) {
                questionChooseView.setPageBtnStatus(false, true, isAllAnswer(),
                        questionBeanList.size(), questionIndex);
            } else {
                questionChooseView.setPageBtnStatus(false, false, isAllAnswer(),
                        questionBeanList.size(), questionIndex);
            }
        }
    }

    //根据当前的位置，更新下一道或者上一道的图标
    private void updateQuestionResultBtnStatus() {
        // Guards the empty list and an index past the end before any flag is computed.
        if (questionResultBeanList.size() <= 0 ||
                questionResultIndex >= questionResultBeanList.size()) {
            return;
        }
        // Same first/last flag rule as the question buttons, without the all-answered flag.
        if (questionResultBeanList.size() <= 1) {
            questionResultView.setPageBtnStatus(true, true, questionResultBeanList.size(), questionResultIndex);
        } else {
            if (questionResultIndex == 0) {
                questionResultView.setPageBtnStatus(true, false, questionResultBeanList.size(), questionResultIndex);
            } else if (questionResultIndex == questionResultBeanList.size() - 1) {
                questionResultView.setPageBtnStatus(false, true, questionResultBeanList.size(), questionResultIndex);
            } else {
                questionResultView.setPageBtnStatus(false, false, questionResultBeanList.size(), questionResultIndex);
            }
        }
    }

    /**
     * 更新view
     */
    private void updateView() {
        // Icon at 90 degrees for collapsed, 270 for expanded, matching the values onAnimationEnd
        // sets.
        if (isMinimize) {
            iv_choose_horizontal_controller.setRotation(90);
        } else {
            iv_choose_horizontal_controller.setRotation(270);
        }
    }

    private void updateViewSize() {
        setViewHeight(getViewHeight());
    }

    /**
     * Converted from dp on each call, so the result tracks the current display density.
     */
    private int getViewHeight() {
        if (isVertical) {
            return DensityUtil.dp2px(getContext(), 300);
        } else {
            return DensityUtil.dp2px(getContext(), 180);
        }
    }

    @Override
    protected void initView() {
        // The child views must be found before setWeightMini, initListener and updateView below,
        // since all three dereference them.
        rootSelectView = (RelativeLayout) findViewById(R.id.rootSelectView);

        // 这个视图是有个答案列表的结构
        questionChooseView = (QuestionMutilChooseView) findViewById(R.id.chooseLayoutHorizontal);
        // 这个视图是柱状图
        questionResultView = (QuestionResultView2) findViewById(R.id.questionResultView);
        questionResultView.setMutilQuestion(true);
        rv_choose_horizontal_controller = (RelativeLayout) findViewById(R.id.rv_choose_horizontal_controller);
        // 选择视图的题目选择视图和基本的选择视图的题目是 多选题
        questionChooseView.setMutilQuestion(true);
        iv_choose_horizontal_controller = (ImageView) findViewById(R.id.iv_choose_horizontal_controller);
        // This 120dp starting height holds until showChooseView, showResultView or a setVertical
        // change applies 180dp or 300dp.
        setViewHeight(DensityUtil.dp2px(getContext(), 120));
        rv_choose_horizontal_controller.setBackgroundResource(R.drawable.background_view_rounded_gray_left_half);
        // updateView at the end of this method replaces this with 270, since isMinimize is false
        // at that point.
        iv_choose_horizontal_controller.setRotation(90);
        isMinimize = false;
        // With isMinimize false this makes the panel full width.
        setWeightMini();
        initListener();
        updateView();
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return px值
     */
    private int getPx(int dp) {
        return DensityUtil.dp2px(getContext(), dp);
    }

    /**
     * 重新初始化数据以及view
     */
    public void reSetData() {
        // Only questionIndex is reset here; the result index is set by its own caller. Both
        // children end up GONE until showChooseView or showResultView runs.
        questionIndex = 0;
        questionChooseView.reSet();
        questionResultView.reSet();
        questionChooseView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(questionChooseView, View.GONE);
        questionResultView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(questionResultView, View.GONE);
    }

    /**
     * 设置对应index的选择题的内容
     */
    public void setQuestionNofityByIndex() {
        // When the index is out of range nothing is loaded, but the button update below still runs
        // and applies its own guard.
        if (questionBeanList.size() > 0 && questionIndex < questionBeanList.size()) {
            MutiQuestionBean question = questionBeanList.get(questionIndex);
            // Passing the stored answers lets a revisited page show the selection saved for it
            // earlier.
            questionChooseView.questionNotify(question.getQuestionId(),
                    question.getMsgType(), question.getItemNum(), question.getMultiple(),
                    question.getAnswerMultiple());
        }
        updateQuestionBtnStatus();
    }

    /**
     * 根据index 设置对应内容的 选择题
     */
    public void setQuestionResultByIndex() {
        if (questionResultBeanList.size() > 0 && questionResultIndex < questionResultBeanList.size()) {
            final MutQuestionResultBean questionResultBean = questionResultBeanList.get(questionResultIndex);
            questionResultView.questionResultSync(questionResultBean.getMsgType(), questionResultBean.getAnswerCount(),
                    questionResultBean.getRightPercent(), questionResultBean.getTotalResult(), questionResultBean.getShowNum());
        }
        updateQuestionResultBtnStatus();
    }

    public void addQuestionNotifyList(List<MutiQuestionBean> questionBeanList) {
        reSetData();
        // The list is kept by reference, so setAnswerMultiple writes into the caller's beans and
        // the same list is handed to onQuestionViewSubmitListener.
        this.questionBeanList = questionBeanList;
        questionIndex = 0;
        this.isSubmit = false;
        setQuestionNofityByIndex();
    }

    /**
     * 设置多道题目的结果列表
     *
     * @param questionResultBeanList
     */
    public void addQuestionResultSyncList(List<MutQuestionResultBean> questionResultBeanList) {
        // reSetData does not touch this list, so assigning it before the reset is harmless.
        this.questionResultBeanList = questionResultBeanList;
        reSetData();
        questionResultIndex = 0;
        setQuestionResultByIndex();
    }

    /**
     * 出现答题器
     */
    public void showChooseView() {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        // Applies the orientation height, replacing the 120dp start value.
        setViewHeight(getViewHeight());
        questionChooseView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(questionChooseView, View.VISIBLE);
        questionResultView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(questionResultView, View.GONE);
        // Only a collapsed panel is animated open; an already expanded one keeps its width.
        if (isMinimize == true) {
            isMinimize = false;
            questionChooseView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(questionChooseView, VISIBLE);
            //展开到全屏
            AnimatorUtils.startPropertyAnimation(rootSelectView, getPx(34),
                    DensityUtil.getScreenWidth(getContext()), onAnimatorListener);
        }
    }

    /**
     * 出现答题结果器
     */
    public void showResultView() {
        // isMinimize is not changed here, so a collapsed panel stays 34dp wide while showing
        // results.
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        setViewHeight(getViewHeight());
        questionChooseView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(questionChooseView, View.GONE);
        questionResultView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(questionResultView, View.VISIBLE);
    }

    /**
     * 设置提交的监听器
     *
     * @param listener 提交监听器
     */
    public void setOnQuestionViewListener(OnQuestionViewListener listener) {
        this.onQuestionViewListener = listener;
    }

    public void setOnQuestionViewSubmitListener(OnQuestionViewSubmitListener listener) {
        this.onQuestionViewSubmitListener = listener;
    }

    // 提交的监听器
    public interface OnQuestionViewListener {

        /**
         * 提交之后的回调
         *
         * @param questionId 问题id
         * @param msgType    消息的类型
         * @param answerList 答案的list
         */
        void onSubmit(long questionId, int msgType, List<Long> answerList);

    }

    // 提交的监听器
    public interface OnQuestionViewSubmitListener {

        /**
         * 提交之后的回调
         *
         * @param answerBeanList 答案的列表
         */
        void onSubmit(List<MutiQuestionBean> answerBeanList);

    }

    /**
     * 获取当前提交的题目ID
     */
    public long getQuestionId() {
        // Returns -1 when the choose view has not been found yet.
        if (questionChooseView != null) {
            return questionChooseView.getQuestionId();
        }
        return -1;
    }

    /**
     * 不同题目信息的通知
     *
     * @param questionID 问题的ID
     * @param msgType    问题类型
     * @param itemNum    问题选项个数
     * @param multiple   是否是多选
     */
    public void questionNotify(long questionID, int msgType, int itemNum, int multiple) {
        // Loads one question straight into the choose view; questionBeanList and questionIndex
        // keep their previous values, so paging and isAllAnswer still use the old list.
        reSetData();
        questionChooseView.questionNotify(questionID, msgType, itemNum, multiple);
        isSubmit = false;
    }

    /**
     * 不同题目信息的获取及显示
     *
     * @param msgType
     * @param answerCount
     * @param rightPercent
     * @param totalResult
     * @param showNum
     */
    public void questionResultSync(int msgType, List<ResultItemBean> answerCount, String rightPercent, int totalResult, int showNum) {
        // Forwards to the result view without changing questionResultBeanList or its index.
        questionResultView.questionResultSync(msgType, answerCount, rightPercent, totalResult, showNum);
    }

    /**
     * 主动触发清理内存
     */
    public void release() {
        // The null checks let this run even before the child views have been looked up.
        if (questionChooseView != null) {
            questionChooseView.cleanData();
        }
        if (questionResultView != null) {
            questionResultView.cleanData();
        }
    }

    /**
     * 设置View高度
     *
     * @param height
     */
    public void setViewHeight(int height) {
        // Changes only the height; the width belongs to setWeightMini and the collapse animation.
        ViewGroup.LayoutParams layoutParams = rootSelectView.getLayoutParams();
        layoutParams.height = height;
        rootSelectView.setLayoutParams(layoutParams);
        questionChooseView.refreshView();
    }

    public void setVertical(boolean isVertical) {
        // Returning early on no change avoids a redundant re-layout. The field is assigned before
        // updateViewSize because getViewHeight reads it.
        if (this.isVertical == isVertical) {
            return;
        }
        this.isVertical = isVertical;
        updateViewSize();
        questionChooseView.setVertial(isVertical);
        questionResultView.setVertial(isVertical);
    }

    public void setWeightMini() {

        ViewGroup.LayoutParams layoutParams = rootSelectView.getLayoutParams();
        if (isMinimize) {
            // 34dp matches the collapsed width the controller animation shrinks to.
            layoutParams.width = DensityUtil.dp2px(getContext(), 34);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        rootSelectView.setLayoutParams(layoutParams);
    }
}
