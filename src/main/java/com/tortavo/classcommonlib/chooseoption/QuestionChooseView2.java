/*
 * Shows a classroom question as a grid of option buttons, tracks which options the student has
 * picked, and hands the picks to a listener on submit. A caller sets the mode flags (quiz or
 * question, portrait or landscape) and calls questionNotify, which rebuilds the option list from
 * the label table for the message type and redraws the grid. updateLayout picks which of three
 * submit controls is visible and how many columns the grid uses. Option taps go through the inner
 * adapter to itemClick, which changes selection on the shared chooseBeanList, and getSelectList
 * turns that list into 1-based option numbers. Page buttons and option taps are forwarded to a
 * second listener, which drives paging through a quiz.
 */
package com.tortavo.classcommonlib.chooseoption;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.adapter.BaseRecyclerAdapter;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.utils.XLZChatValueInfo;

import com.alibaba.fastjson.JSON;
import framework.module.adapter.base.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionChooseView2 extends BaseLayout {

    /**
     * Replaced in updateView and updateLayout, because the column count depends on itemNum and
     * orientation.
     */
    GridLayoutManager gridLayoutManager;
    private TextView question_choose_title;
    private Button chooseSubmitHor;
    private Button chooseSubmitVer;
    private Button chooseSubmitVer2;
    private ViewGroup chooseSubmitVerLayout;
    private Button preBtn;
    private Button nextBtn;
    private TextView mutil_question_detail;
    private OnQuestionChooseListener onQuestionChooseListener;
    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    /**
     * One entry per shown option, in display order; index plus one is the option number reported
     * on submit. Null until updateView first runs.
     */
    private List<ChooseBean> chooseBeanList;
    private RelativeLayout recyclerRoot;

    /**
     * Echoed back unchanged in onSubmit.
     */
    private long questionId;
    /**
     * Key into the label table; types 0 and 1 are always shown with exactly two options.
     */
    private int msgType = 0;
    //内容选项数量
    private int itemNum = 2;

    /**
     * 0 means single choice; any other value allows several picks and lets a tap clear an option.
     */
    private int multiple = 0;

    //是否是竖屏模式
    private boolean isVertical = false;

    //是否是小测试，小测试和问答公用一个界面
    private boolean isMutilQuestion = false;
    //选项器回显状态的答案
    private List<Long> answerList;

    /**
     * Told about page button taps and about every option tap.
     */
    private OnQuestionPageListener onQuestionPageListener;

    public QuestionChooseView2(Context context) {
        super(context);
    }

    public QuestionChooseView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionChooseView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_questionchoose2;
    }

    /**
     * 选项器进行全部回显的时候使用这个方法，会带上原本已经选择的答案
     */
    public void questionNotify(long questionId, int msgType, int optins, int multiple,
                               List<Long> answer) {
        // Options whose 1-based number appears in answer start selected, e.g. answer [2]
        // preselects the second option.
        this.questionId = questionId;
        this.msgType = msgType;
        this.itemNum = optins;
        this.multiple = multiple;
        if (msgType == 0 || msgType == 1) {
            itemNum = 2;
        }
        this.answerList = answer;
        updateView();
    }

    /**
     * Keeps whatever answerList an earlier echo call stored, so those answers can still preselect
     * options here.
     */
    public void questionNotify(long questionId, int msgType, int optins, int multiple) {

        this.questionId = questionId;
        this.msgType = msgType;
        this.itemNum = optins;
        this.multiple = multiple;
        if (msgType == 0 || msgType == 1) {
            itemNum = 2;
        }
        updateView();
    }

    /**
     * Sets the title from the quiz flag and the single/multi mode, then rebuilds chooseBeanList
     * from the first itemNum labels for msgType and gives the adapter the new list with a newly
     * sized grid.
     */
    private void updateView() {
        if (isMutilQuestion) {
            question_choose_title.setText("老师发起小测验，请作答");
            mutil_question_detail.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mutil_question_detail, View.VISIBLE);
        } else {
            mutil_question_detail.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mutil_question_detail, View.GONE);
            if (multiple == 0) {
                question_choose_title.setText("老师发起问答，请作答(单选)");
            } else {
                question_choose_title.setText("老师发起问答，请作答(多选)");
            }
        }
        reSet();

        // The label list for msgType must hold at least itemNum entries; option i gets label i.
        List<String> list = QuestionData.msgTypeMap.get(msgType);
        chooseBeanList = new ArrayList<>();
        for (int i = 0; i < itemNum; i++) {
            ChooseBean chooseBean = new ChooseBean(list.get(i));
            // Takes the 1-based number, so i = 0 checks answer id 1.
            if (isAnswerSelected(i + 1)) {
                chooseBean.setSelected(true);
            }
            chooseBeanList.add(chooseBean);
        }

        gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount(itemNum));
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter.clear();
        myAdapter.addAll(chooseBeanList);
    }

    /**
     * 获取列数
     */
    private int getSpanCount(final int optins) {
        // In landscape all options sit in one row; zero options still gets one column, since
        // GridLayoutManager rejects a span count below 1.
        if (!isVertical) {
            return optins == 0 ? 1 : optins;
        }
        // In portrait, four or more options wrap: 4 gives a 2x2 grid, 5 gives rows of 3 and 2, 6
        // gives two rows of 3. Zero, or more than six, falls through to 6 columns.
        switch (optins) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 2;
            case 5:
            case 6:
                return 3;
        }
        return 6;
    }

    @Override
    protected void initView() {
        chooseSubmitHor = (Button) bindViewId(R.id.chooseSubmitHor);
        chooseSubmitVer = (Button) bindViewId(R.id.chooseSubmitVer);
        chooseSubmitVer2 = (Button) bindViewId(R.id.chooseSubmitVer2);
        chooseSubmitVerLayout = (ViewGroup) bindViewId(R.id.chooseSubmitVer_layout);
        preBtn = (Button) bindViewId(R.id.pre_btn);
        nextBtn = (Button) bindViewId(R.id.nex_btn);
        // Page buttons start unselected until setPageBtnStatus marks them.
        preBtn.setSelected(false);
        nextBtn.setSelected(false);
        mutil_question_detail = (TextView) bindViewId(R.id.mutil_question_detail);
        recyclerRoot = (RelativeLayout) bindViewId(R.id.recycle_root);
        question_choose_title = (TextView) bindViewId(R.id.question_choose_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter(getContext());
        recyclerView.setAdapter(myAdapter);

        // Runs after the views and adapter are bound, since updateView writes to them;
        // updateLayout then picks the submit control and column count.
        updateView();
        updateLayout();
    }

    @Override
    protected void initData() {
        // Empties the adapter and attaches the click handlers.
        reSet();
        initEvent();
    }

    private void initEvent() {
        // Landscape submit. Nothing happens when no listener is set; with no option picked it
        // shows a prompt instead of submitting. Unlike sumbitQuestion, it also logs the picks as
        // JSON.
        chooseSubmitHor.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onQuestionChooseListener != null) {
                    if (getSelectList().size() == 0) {
                        showToast("请先选择答案");
                        return;
                    }
                    // The picks are stored on the XLZChatValueInfo singleton before the listener
                    // is told.
                    XLZChatValueInfo.getInstance().setResultList(getSelectList());
                    Log.d("选择答案为", JSON.toJSONString(getSelectList()));
                    onQuestionChooseListener.onSubmit(questionId, msgType, getSelectList());
                }
            }
        });

        // Both portrait submit buttons share sumbitQuestion.
        chooseSubmitVer2.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                sumbitQuestion();
            }
        });

        chooseSubmitVer.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                sumbitQuestion();
            }
        });

        // Page buttons only forward the tap; paging state lives with the listener.
        preBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onQuestionPageListener != null) {
                    onQuestionPageListener.onPrePage();
                }
            }
        });
        nextBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onQuestionPageListener != null) {
                    onQuestionPageListener.onNextPage();
                }
            }
        });
    }

    /**
     * In question mode it checks for a pick and submits the 1-based numbers; in quiz mode it skips
     * the check and sends 0, 0 and null instead of the picks.
     */
    private void sumbitQuestion() {
        if (!isMutilQuestion) {
            if (onQuestionChooseListener != null) {
                if (getSelectList().size() == 0) {
                    showToast("请先选择答案");
                    return;
                }
                XLZChatValueInfo.getInstance().setResultList(getSelectList());
                onQuestionChooseListener.onSubmit(questionId, msgType, getSelectList());
            }
        } else {
            onQuestionChooseListener.onSubmit(0, 0, null);
        }
    }

    public void setOnQuestionChooseListener(OnQuestionChooseListener onQuestionChooseListener) {
        this.onQuestionChooseListener = onQuestionChooseListener;
    }

    /**
     * 刷新列表
     */
    public void refreshView() {
        // Re-binds every row from the current beans; does nothing before the adapter exists.
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 重置选项
     */
    public void reSet() {
        // Only empties the adapter; chooseBeanList and its selections stay, so getSelectList still
        // reports them.
        myAdapter.clear();
    }

    private void itemClick(ChooseBean bean) {
        // In single mode every option is cleared first, so the tapped one always ends up selected:
        // tapping an already selected option keeps it selected. In multi mode the tap flips only
        // that option.
        if (multiple == 0) {
            //单选
            reSetStatus();
            bean.setSelected(bean.isSelected() ? false : true);
        } else {
            //多选模式(多选才支持取消)
            bean.setSelected(bean.isSelected() ? false : true);
        }
        // A full refresh is needed because single mode can change two rows at once.
        myAdapter.notifyDataSetChanged();
        if (onQuestionPageListener != null) {
            onQuestionPageListener.onItemClick();
        }
    }

    private void reSetStatus() {
        // Null before the first updateView.
        if (chooseBeanList == null) {
            return;
        }
        for (int i = 0; i < chooseBeanList.size(); i++) {
            chooseBeanList.get(i).setSelected(false);
        }
    }

    /**
     * Compares the 1-based option number with each echoed answer id; a null or empty answer list
     * selects nothing.
     */
    public boolean isAnswerSelected(int index) {
        if (answerList == null || answerList.size() == 0) {
            return false;
        }
        for (Long id : answerList) {
            if (id.longValue() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 1-based numbers in display order: picks at indexes 0 and 2 give [1, 3]. Expects
     * updateView to have built chooseBeanList.
     */
    public List<Long> getSelectList() {
        List<Long> result = new ArrayList<>();
        for (int i = 0; i < chooseBeanList.size(); i++) {
            if (chooseBeanList.get(i).isSelected()) {
                result.add(i + 1L);
            }
        }
        return result;
    }

    /**
     * No-op when the orientation is unchanged; otherwise redoes the submit controls and column
     * count.
     */
    public void setVertial(boolean isVer) {
        if (isVertical == isVer) {
            return;
        }
        isVertical = isVer;
        updateLayout();
    }

    //适应横竖屏界面
    @SuppressLint("NewApi")
    public void updateLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerRoot.getLayoutParams();
        // Quiz mode shows chooseSubmitVerLayout in both orientations; otherwise portrait shows
        // chooseSubmitVer and landscape chooseSubmitHor, so one submit control is visible at a
        // time.
        if (isVertical) {
            if (isMutilQuestion) {
                chooseSubmitVerLayout.setVisibility(View.VISIBLE);
                // Each visibility change is paired with an analytics agent call reporting the new
                // state.
                VdsAgent.onSetViewVisibility(chooseSubmitVerLayout, View.VISIBLE);
                chooseSubmitVer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chooseSubmitVer, View.GONE);
                chooseSubmitHor.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chooseSubmitHor, View.GONE);
            } else {
                chooseSubmitVer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(chooseSubmitVer, View.VISIBLE);
                chooseSubmitHor.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chooseSubmitHor, View.GONE);
                chooseSubmitVerLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chooseSubmitVerLayout, View.GONE);
            }
        } else {
            if (isMutilQuestion) {
                chooseSubmitVerLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(chooseSubmitVerLayout, View.VISIBLE);
                chooseSubmitVer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chooseSubmitVer, View.GONE);
                chooseSubmitHor.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chooseSubmitHor, View.GONE);
            } else {
                chooseSubmitVerLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chooseSubmitVerLayout, View.GONE);
                chooseSubmitVer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chooseSubmitVer, View.GONE);
                chooseSubmitHor.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(chooseSubmitHor, View.VISIBLE);

            }
        }

        // Column count is recomputed for the current orientation and the rows re-bound.
        gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount(itemNum));
        recyclerView.setLayoutManager(gridLayoutManager);
        refreshView();

    }

    public long getQuestionId() {
        return questionId;
    }

    /**
     * Only stores the flag; title, detail line and submit controls change on the next updateView
     * or updateLayout.
     */
    public void setMutilQuestion(boolean mutilQuestion) {
        isMutilQuestion = mutilQuestion;
    }

    public void setOnQuestionPageListener(OnQuestionPageListener onQuestionPageListener) {
        this.onQuestionPageListener = onQuestionPageListener;
    }

    /**
     * The previous button is marked selected unless on the first page, the next unless at the end.
     * The detail line shows the 1-based position, e.g. current 0, size 5, single choice gives
     * "1.单选题，共5题。".
     */
    public void setPageBtnStatus(boolean isFirstPage, boolean isEnd, boolean selected,int size,int current) {
        this.preBtn.setSelected(!isFirstPage);
        this.nextBtn.setSelected(!isEnd);
        this.chooseSubmitVer2.setSelected(selected);
        String mulitTyep = multiple == 0 ? "单选题" : "多选题";
        this.mutil_question_detail.setText((current+1)+"."+mulitTyep+"，共"+size+"题。");
    }

    /**
     * Same effect as reSet, but does nothing when the adapter has not been created.
     */
    public void cleanData() {
        if (myAdapter != null) {
            myAdapter.clear();
        }
    }

    /**
     * One button per ChooseBean, with its selected state mirroring the bean; a tap passes the bean
     * to itemClick, which changes it in place.
     */
    private class MyAdapter extends BaseRecyclerAdapter<ChooseBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questionchoose, parent, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, final ChooseBean item, int position) {
            RecyclerViewHolder myViewHolder = (RecyclerViewHolder) holder;
            AppCompatButton questionChooseBtn = (AppCompatButton) myViewHolder.getView(R.id.question_choose_btn);
            questionChooseBtn.setText(item.getName());
            questionChooseBtn.setSelected(item.isSelected());
            questionChooseBtn.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    itemClick(item);
                }
            });

        }
    }


    /**
     * Receives the question id, type and 1-based picks, or 0, 0 and null when a quiz is submitted.
     */
    public interface OnQuestionChooseListener {
        public void onSubmit(long questionId, int msgType, List<Long> resultList);
    }

    /**
     * Implemented by the component that pages through a quiz; onItemClick fires after every option
     * tap.
     */
    public interface OnQuestionPageListener {

        public void onPrePage();

        public void onNextPage();

        public void onItemClick();
    }
}
