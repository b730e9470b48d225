/*
 * Shows one quiz question as a grid of toggleable option buttons, with submit buttons and
 * previous/next page buttons. questionNotify stores the question id, the type, the option count,
 * the single/multiple flag and any earlier answers, then updateView rebuilds the ChooseBean list
 * from QuestionData.msgTypeMap and hands it to the inner adapter. Option taps go through
 * itemClick, and getSelectList turns the selected positions into 1-based numbers for
 * OnQuestionChooseListener.onSubmit. isVertical and isMutilQuestion choose which submit button is
 * visible and feed getSpanCount; setMutilQuestion does not redraw by itself, so updateView or
 * updateLayout must run after it.
 */
package com.tortavo.classcommonlib.chooseoption;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.adapter.BaseRecyclerAdapter;
import com.tortavo.classcommonlib.base.view.BaseLayout;

import framework.module.adapter.base.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionMutilChooseView extends BaseLayout {

    private Button chooseSubmitHor; //提交
    private Button chooseSubmitVer;//提交
    private Button chooseSubmitVer2;//提交
    private ViewGroup chooseSubmitVerLayout;
    private Button preBtn;
    private Button nextBtn;
    private RecyclerView recyclerView;
    private long questionId;//问题id

    private TextView mutil_question_detail;//多选题 标题
    private RelativeLayout recyclerRoot;

    private TextView question_choose_title;
    /**
     * msgType is the key into QuestionData.msgTypeMap for the option labels, itemNum is how many
     * options are shown, and multiple is 0 for single choice and anything else for multiple
     * choice.
     */
    private int msgType = 0;
    private int itemNum = 2;
    private int multiple = 0;

    GridLayoutManager gridLayoutManager;
    private MyAdapter myAdapter;
    private List<Long> answerList;

    private List<ChooseBean> chooseBeanList;

    private OnQuestionChooseListener onQuestionChooseListener;
    private OnQuestionPageListener onQuestionPageListener;

    private boolean isVertical = false;//是否是竖屏
    private boolean isMutilQuestion = false;//是否是多题模式

    /**
     * Guards chooseSubmitVer2 only: it is cleared on a tap and set again 5 seconds later.
     */
    private boolean isCanSubmit = true;

    public QuestionMutilChooseView(Context context) {
        super(context);
    }

    public QuestionMutilChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionMutilChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_questionmutilchoose;
    }

    @Override
    protected void initView() {
        chooseSubmitHor = (Button) bindViewId(R.id.chooseSubmitHor);
        chooseSubmitVer = (Button) bindViewId(R.id.chooseSubmitVer);
        chooseSubmitVer2 = (Button) bindViewId(R.id.chooseSubmitVer2);
        chooseSubmitVerLayout = (ViewGroup) bindViewId(R.id.chooseSubmitVer_layout);
        preBtn = (Button) bindViewId(R.id.pre_btn);
        nextBtn = (Button) bindViewId(R.id.nex_btn);
        preBtn.setSelected(false);
        nextBtn.setSelected(false);

        mutil_question_detail = (TextView) bindViewId(R.id.mutil_question_detail);

        recyclerRoot = (RelativeLayout) bindViewId(R.id.recycle_root);

        question_choose_title = (TextView) bindViewId(R.id.question_choose_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Starts as a one-column grid; updateView and updateLayout replace it with a manager that
        // uses getSpanCount.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter(getContext());
        recyclerView.setAdapter(myAdapter);
        // updateView runs first so that itemNum and the option list are in place before
        // updateLayout picks the submit button and the span count.
        updateView();
        updateLayout();
    }

    /**
     * 设置多题模式
     */
    public void setMutilQuestion(boolean isMutilQuestion) {
        this.isMutilQuestion = isMutilQuestion;
    }

    @Override
    protected void initData() {
        // Empties the adapter; the options come back only when updateView runs again.
        reSet();
        initEvent();
    }

    public void refreshView() {
        if(myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    private void initEvent() {
        chooseSubmitHor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQuestionChooseListener != null) {
                    // With nothing selected it shows a toast and skips the callback; with no
                    // listener set the tap does nothing.
                    if (getSelectList().size() == 0) {
                        showToast("请先选择答案");
                        return;
                    }
                    onQuestionChooseListener.onSubmit(questionId, msgType, getSelectList());
                }
            }
        });

        chooseSubmitVer2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the 5000 ms window are dropped before sumbitQuestion is reached. For
                // example, a tap at 0 s submits, a tap at 3 s is ignored, and a tap at 5.1 s
                // submits again.
                if(!isCanSubmit) {
                    return;
                }

                isCanSubmit = false;
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCanSubmit = true;
                    }
                }, 5 * 1000);

                sumbitQuestion();
            }
        });

        chooseSubmitVer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike chooseSubmitVer2, this button has no time guard, so each tap submits.
                sumbitQuestion();
            }
        });

        preBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onQuestionPageListener != null) {
                    onQuestionPageListener.onPrePage();
                }
            }
        });

        nextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onQuestionPageListener != null) {
                    onQuestionPageListener.onNextPage();
                }
            }
        });
    }

    /**
     * 提交问题，根据是否是多题模式进行区分
     */
    private void sumbitQuestion() {
        // Single-question mode checks the selection the same way as chooseSubmitHor.
        // Multi-question mode passes 0, 0 and null and does not require any option to be chosen.
        if(!isMutilQuestion) {
            if (onQuestionChooseListener != null) {
                if (getSelectList().size() == 0) {
                    showToast("请先选择答案");
                    return;
                }
                onQuestionChooseListener.onSubmit(questionId, msgType, getSelectList());
            }
        } else {
            onQuestionChooseListener.onSubmit(0, 0, null);
        }
    }

    public void setOnQuestionChooseListener(OnQuestionChooseListener onQuestionChooseListener) {
        this.onQuestionChooseListener = onQuestionChooseListener;
    }

    public void setOnQuestionPageListener(OnQuestionPageListener onQuestionPageListener) {
        this.onQuestionPageListener = onQuestionPageListener;
    }

    /**
     * In landscape there is one column per option, and 0 options still gives 1 column. In
     * portrait, 1→1, 2→2, 4→2 (two rows of two), 3, 5 or 6→3, and any other count→6. For example,
     * 5 options in portrait give rows of 3 and 2.
     */
    private int getSpanCount(int questionNum) {
        if(!isVertical) {
            if(questionNum == 0) {
                return 1;
            }
            return questionNum;
        } else {
            if(questionNum == 1) {
                return 1;
            } else if(questionNum == 2) {
                return 2;
            } else if(questionNum == 3 || questionNum == 5 || questionNum == 6) {
                return 3;
            } else if(questionNum == 4) {
                return 2;
            } else {
                //默认最多6个
                return 6;
            }
        }
    }

    /**
     * For msgType 0 or 1 the passed itemNum is overridden with 2, so questionNotify(7, 1, 4, 0,
     * list) shows two options. answerList marks options as already selected when the list is
     * rebuilt.
     */
    public void questionNotify(long id, int msgType, int itemNum, int multiple, List<Long> answerList) {
        this.questionId = id;
        this.msgType = msgType;
        this.itemNum = itemNum;
        this.multiple = multiple;
        if(msgType == 0 || msgType == 1) {
            this.itemNum = 2;
        }
        this.answerList = answerList;
        updateView();
    }

    /**
     * answerList is left as it was, so answers stored by an earlier call to the five-argument
     * overload still preselect options here.
     */
    public void questionNotify(long id, int msgType, int itemNum, int multiple) {
        this.questionId = id;
        this.msgType = msgType;
        this.itemNum = itemNum;
        this.multiple = multiple;
        if(msgType == 0 || msgType == 1) {
            this.itemNum = 2;
        }
        updateView();
    }

    public long getQuestionId() {
        return questionId;
    }

    private void itemClick(ChooseBean chooseBean) {
        // In single choice every option is cleared first and then the tapped one is toggled. Trace
        // for an option already selected: true → false after reSetStatus → true after the toggle,
        // so a tap cannot deselect it. In multiple choice each tap flips only the tapped option.
        if(multiple == 0) {
            reSetStatus();
            chooseBean.setSelected(!chooseBean.isSelected());
        } else {
            chooseBean.setSelected(!chooseBean.isSelected());
        }
        // The adapter is refreshed before onItemClick, so the listener runs after the new
        // selection has been applied to the shown buttons.
        myAdapter.notifyDataSetChanged();
        if(onQuestionPageListener != null) {
            onQuestionPageListener.onItemClick();
        }
    }

    public boolean isAnswerSelected(int select) {
        if(answerList == null || answerList.size() == 0) {
            return false;
        }

        for(Long answer: answerList) {
            // The Long is unboxed and compared numerically with the 1-based option number passed
            // by updateView.
            if(answer == select) {
                return true;
            }
        }

        return false;
    }

    private class MyAdapter extends BaseRecyclerAdapter<ChooseBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questionchoose, parent, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder,
                                        final ChooseBean item, int position) {
            // The click listener is set again on every bind, so a recycled holder always toggles
            // the item it currently shows.
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            AppCompatButton questionChooseBtn = (AppCompatButton) viewHolder.getView(R.id.question_choose_btn);
            questionChooseBtn.setText(item.getName());
            questionChooseBtn.setSelected(item.isSelected());

            questionChooseBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick(item);
                }
            });
        }
    }

    public void reSet() {
        myAdapter.clear();
    }

    public List<Long> getSelectList() {
        List<Long> answerList = new ArrayList<>();
        // Positions become 1-based numbers, so a selection at index 0 and index 2 gives [1, 3].
        // This needs chooseBeanList, which updateView builds.
        for(int i = 0; i < chooseBeanList.size(); i++) {
            if(chooseBeanList.get(i).isSelected()) {
                answerList.add((long)i + 1);
            }
        }
        return answerList;
    }

    private void updateView() {
        if(!isMutilQuestion) {
            mutil_question_detail.setVisibility(GONE);
            if (multiple == 0) {
                question_choose_title.setText("老师发起问答，请作答(单选)");
            } else {
                question_choose_title.setText("老师发起问答，请作答(多选)");
            }
        } else {
            question_choose_title.setText("老师发起小测验，请作答");
            mutil_question_detail.setVisibility(VISIBLE);
        }

        reSet();

        // msgType must be a key in msgTypeMap, and its list must hold at least itemNum labels for
        // the loop below.
        List<String> data = QuestionData.msgTypeMap.get(msgType);
        chooseBeanList = new ArrayList<>();
        for (int i = 0; i < itemNum; i++) {
            // New beans are made on each rebuild, so taps made earlier are dropped and only
            // answerList decides the initial selection.
            ChooseBean chooseBean = new ChooseBean(data.get(i));
            if (isAnswerSelected(i + 1)) {
                chooseBean.setSelected(true);
            }
            chooseBeanList.add(chooseBean);
        }
        // The span count is recomputed because itemNum may have changed since the last layout.
        gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount(itemNum));
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter.clear();
        myAdapter.addAll(chooseBeanList);
    }

    public void setVertial(boolean isVertical) {
        // An unchanged orientation returns early, so the layout manager is not rebuilt.
        if(this.isVertical == isVertical) {
            return;
        }

        this.isVertical = isVertical;
        updateLayout();
    }

    @SuppressLint("NewApi")
    public void updateLayout() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recyclerRoot.getLayoutParams();
        if(isVertical) {
            // Single-question mode shows chooseSubmitVer in portrait and chooseSubmitHor in
            // landscape. Multi-question mode shows chooseSubmitVerLayout in both orientations.
            if(!isMutilQuestion) {
                chooseSubmitVer.setVisibility(VISIBLE);
                chooseSubmitHor.setVisibility(GONE);
                chooseSubmitVerLayout.setVisibility(GONE);
            } else {
                chooseSubmitVerLayout.setVisibility(VISIBLE);
                chooseSubmitVer.setVisibility(GONE);
                chooseSubmitHor.setVisibility(GONE);
            }
        } else {
            if(!isMutilQuestion) {
                chooseSubmitVerLayout.setVisibility(GONE);
                chooseSubmitVer.setVisibility(GONE);
                chooseSubmitHor.setVisibility(VISIBLE);
            } else {
                chooseSubmitVerLayout.setVisibility(VISIBLE);
                chooseSubmitVer.setVisibility(GONE);
                chooseSubmitHor.setVisibility(GONE);
            }
        }

        // getSpanCount depends on isVertical, so the grid has to be rebuilt when the orientation
        // changes.
        gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount(itemNum));
        recyclerView.setLayoutManager(gridLayoutManager);
        refreshView();
    }

    private void reSetStatus() {
        // chooseBeanList stays null until the first updateView, and the null check makes this
        // method a no-op before then.
        if(chooseBeanList == null) {
            return;
        }

        for(int i = 0; i < chooseBeanList.size(); i++) {
            chooseBeanList.get(i).setSelected(false);
        }
    }

    public interface OnQuestionChooseListener {
        /**
         * answerList holds the 1-based numbers of the selected options, or null in multi-question
         * mode.
         */
        void onSubmit(long id, int msgType, List<Long> answerList);
    }

    public interface OnQuestionPageListener {
        void onPrePage();
        void onNextPage();
        /**
         * Called after every option tap, in both single and multiple choice.
         */
        void onItemClick();
    }

    /**
     * 设置翻页按钮可用状态
     */
    public void setPageBtnStatus(boolean isPreEnable, boolean isNextEnable, boolean isVisible, int totalNum, int position) {
        //注意preBtn 和 isPreEnable 是相反的
        preBtn.setSelected(!isPreEnable);
        //注意nextBtn 和 isNextEnable 是相反的
        nextBtn.setSelected(!isNextEnable);
        // Only the selected state of chooseSubmitVer2 follows isVisible; whether it is shown is
        // set in updateLayout.
        chooseSubmitVer2.setSelected(isVisible);

        String title = "单选题";
        if(multiple == 0) {
            title = "单选题";
        } else {
            title = "多选题";
        }

        // position is 0-based. With position 2, totalNum 5 and multiple 1 the text is
        // "3.多选题，共5题。".
        mutil_question_detail.setText((position + 1) + "." + title + "，共" + totalNum + "题。");
    }

    public void cleanData() {
        // Clears the adapter like reSet, but checks for null first, so it can be called before
        // initView has created the adapter.
        if(myAdapter != null) {
            myAdapter.clear();
        }
    }
}
