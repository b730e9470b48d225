/*
 * Shows the per-option results of a choice question: a submitter count, an accuracy percentage and
 * a grid of option cells, each drawn by a CircleChooseView from one ResultItemBean.
 * questionResultSync stores the data, and updateView pushes it into the labels and the adapter. On
 * the way it assigns option letters by message type and rebuilds the GridLayoutManager with a
 * column count from getSpanCount. setVertial switches between a one-row landscape grid and a
 * wrapped portrait grid through updateLayout. The previous/next buttons appear only in
 * multi-question mode and forward clicks to an OnQuestionPageListener; the setters that touch
 * views depend on initView having run.
 */
package com.tortavo.classcommonlib.chooseoption;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.adapter.BaseRecyclerAdapter;
import com.tortavo.classcommonlib.base.view.BaseLayout;

import framework.module.adapter.base.holder.RecyclerViewHolder;

import java.util.List;

public class QuestionResultView2 extends BaseLayout {
    private TextView                       submitNumLabel;
    private TextView                       submitNumLabel2;
    //考生数
    private TextView                       submitNumTv;
    //答题正确率
    private TextView                       rightNumTv;
    private ViewGroup                      questionResultBtnLayout;
    private RecyclerView                   recyclerView;
    private Handler                        handler;
    private Button                         preBtn;
    private Button                         nextBtn;
    private TextView                       mutil_question_detail;
    /**
     * When true, the page buttons and the per-question accuracy label are shown; initView reads
     * the flag, so a value set before the views exist still applies once they are bound.
     */
    private boolean                        isMutilQuestion = false;
    private OnQuestionPageListener         onQuestionPageListener;
    /**
     * Portrait flag; it picks the span rule in getSpanCount and decides whether the grid container
     * sits below result_ll.
     */
    private boolean                        isVertical = false;
    private GridLayoutManager              gridLayoutManager;
    private MyAdapter                      myAdapter;
    private RelativeLayout                 recyclerRoot;
    private int                            msgType;
    private List<ResultItemBean>           answerCount;// 各自选的人数
    private String                         rightPercent;// 正确率
    private int                            totalResult;//总人数
    /**
     * Only the value 1 shows the submitter count and its two labels; the same value is passed to
     * every option cell.
     */
    private int                            showNum;//是否显示总人数

    public QuestionResultView2(Context context) {
        super(context);
    }

    public QuestionResultView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionResultView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Column count for the option grid. In landscape every option gets its own column, so 4
     * options give 4 columns, and 0 is raised to 1 because a GridLayoutManager needs at least one
     * span. In portrait, 1 and 2 options use that many columns, 3, 5 and 6 use three, and 4 uses
     * two for a 2x2 block. Any other count, including 0 and more than 6, falls back to 6, so 5
     * options fill rows of 3 and 2.
     */
    private int getSpanCount(int size) {
        if(!isVertical) {
            // 横屏，一行排列
            size = size == 0 ? 1 : size;
            return size;
        } else {
            // 竖屏
            int spanCount = 6;
            if (size == 1) {
                spanCount = 1;
            } else if (size == 2) {
                spanCount = 2;
            } else if (size == 3 || size == 5 || size == 6) {
                // 3,5,6个选项，一行三个
                spanCount = 3;
            } else if (size == 4) {
                spanCount = 2;
            }
            return spanCount;
        }
    }

    /**
     * Copies the stored sync data into the views. Any exception in these steps is printed and
     * swallowed, which keeps the steps before it applied and skips the rest.
     */
    private void updateView() {
        try {
            //考生数
            submitNumTv.setVisibility(showNum == 1 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(submitNumTv, showNum == 1 ? View.VISIBLE : View.GONE);
            submitNumLabel.setVisibility(showNum == 1 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(submitNumLabel, showNum == 1 ? View.VISIBLE : View.GONE);
            submitNumLabel2.setVisibility(showNum == 1 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(submitNumLabel2, showNum == 1 ? View.VISIBLE : View.GONE);
            // Concatenation turns the count into text and appends a percent sign to the rate, so a
            // rate of "80" reads 80%.
            submitNumTv.setText(totalResult + ""); 
            rightNumTv.setText(rightPercent + "%");
            // 根据选项类型获取选项字母
            List<String> letterList = QuestionData.msgTypeMap.get(msgType);
            for (int i=0; i<answerCount.size(); i++) {
                if (letterList!=null && letterList.size()>i) {
                    answerCount.get(i).setLetter(letterList.get(i));
                }
            }
            // The adapter receives the same ResultItemBean objects, so the letters set above reach
            // the cells. A new layout manager is made because the span count can change with each
            // option count.
            myAdapter.clear();
            myAdapter.addAll(answerCount);
            gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount(answerCount.size()));
            recyclerView.setLayoutManager(gridLayoutManager);
        }catch (Exception e){e.printStackTrace();}
    }

    public void cleanData() {
        // The null check allows a call before initView has created the adapter.
        if (myAdapter != null) {
            myAdapter.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_questionresult2;
    }

    @Override
    protected void initData() {
        // Relies on myAdapter from initView, since reSet does not check for null.
        reSet();
    }

    @Override
    protected void initView() {
        submitNumLabel = (TextView) bindViewId(R.id.submit_num_label);
        submitNumLabel2 = (TextView) bindViewId(R.id.submit_num_label2);
        submitNumTv = (TextView) bindViewId(R.id.submit_num_value);
        rightNumTv = (TextView) bindViewId(R.id.right_num_value);
        recyclerRoot = (RelativeLayout) bindViewId(R.id.result_recycler_root);
        recyclerView = (RecyclerView) bindViewId(R.id.result_recycler_view);
        // Starts with one column until synced data gives an option count for getSpanCount.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter(getContext());
        recyclerView.setAdapter(myAdapter);
        questionResultBtnLayout = (ViewGroup) bindViewId(R.id.questionResultbtn_view);
        mutil_question_detail = (TextView) bindViewId(R.id.right_num_label);
        // The accuracy label copies the button row's visibility, so both appear only in
        // multi-question mode.
        questionResultBtnLayout.setVisibility(isMutilQuestion?View.VISIBLE:View.GONE);
        VdsAgent.onSetViewVisibility(questionResultBtnLayout, isMutilQuestion?View.VISIBLE:View.GONE);
        mutil_question_detail.setVisibility(questionResultBtnLayout.getVisibility());
        VdsAgent.onSetViewVisibility(mutil_question_detail, questionResultBtnLayout.getVisibility());
        preBtn = (Button) bindViewId(R.id.pre_btn);
        nextBtn = (Button)bindViewId(R.id.nex_btn);
        preBtn.setSelected(false);
        nextBtn.setSelected(false);
        // Bound to the main looper so refreshView can be called from any thread.
        handler = new Handler(Looper.getMainLooper());
        // Applies the current orientation rule now that recyclerRoot exists; before this,
        // updateLayout returns early.
        updateLayout();
        preBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(onQuestionPageListener != null) {
                    onQuestionPageListener.onPrePage();
                }
            }
        });
        nextBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(onQuestionPageListener != null) {
                    onQuestionPageListener.onNextPage();
                }
            }
        });
    }

    /**
     * 选择结果同步
     * @param itemBeanList 选项个数同步
     * @param totalNum     学生人数
     * @param correctRate  正确率
     */
    public void questionResultSync(final int msgType, final List<ResultItemBean> itemBeanList, final String correctRate,final int totalNum,int showNum) {
        // msgType selects the letter table and showNum decides whether counts appear. updateView
        // runs at once, so initView must already have run.
        this.msgType = msgType;
        this.answerCount = itemBeanList;
        this.rightPercent = correctRate;
        this.totalResult = totalNum;
        this.showNum = showNum;
        updateView();
    }

    /**
     * 重置
     */
    public void reSet() {
        myAdapter.clear();
    }

    public void refreshView() {
        // Before initView the handler is null and the refresh is skipped; otherwise
        // notifyDataSetChanged runs later on the main thread.
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    
    public void setMutilQuestion(boolean mutilQuestion) {
        // The flag is stored even when the views are not bound yet, then the button row and the
        // accuracy label are updated to match.
        isMutilQuestion = mutilQuestion;
        if(questionResultBtnLayout != null) {
            questionResultBtnLayout.setVisibility(isMutilQuestion?View.VISIBLE:View.GONE);
            VdsAgent.onSetViewVisibility(questionResultBtnLayout, isMutilQuestion?View.VISIBLE:View.GONE);
        }
        if(mutil_question_detail != null) {
            mutil_question_detail.setVisibility(questionResultBtnLayout.getVisibility());
            VdsAgent.onSetViewVisibility(mutil_question_detail, questionResultBtnLayout.getVisibility());
        }
    }

    public void setOnQuestionPageListener(OnQuestionPageListener onQuestionPageListener) {
        this.onQuestionPageListener = onQuestionPageListener;
    }

    public void setPageBtnStatus(boolean isFirst, boolean isReachEnd, int total, int gotoIndex) {
        // A selected button marks that a move in its direction is possible: pre is selected unless
        // on the first question, next unless at the end.
        preBtn.setSelected(!isFirst);
        nextBtn.setSelected(!isReachEnd);
        // gotoIndex is zero-based, so an index of 0 shows as question 1.
        mutil_question_detail.setText("第" + (gotoIndex+1) + "题正确率：");
    }

    public interface OnQuestionPageListener {
        void onNextPage();
        void onPrePage();
    }
    public void setVertial(boolean vertial) {
        // Skips the relayout when the orientation is unchanged.
        if(this.isVertical == vertial) {
            return;
        }
        this.isVertical = vertial;
        updateLayout();
    }

    /**
     * removeRule needs a newer API level than addRule, which is why the lint check is suppressed.
     */
    @SuppressLint("NewApi")
    public void updateLayout() {
        if (recyclerRoot == null) {
            return;
        }
        RelativeLayout.LayoutParams recyclerParams = (RelativeLayout.LayoutParams) recyclerRoot.getLayoutParams();
        // In portrait the grid container loses its BELOW rule relative to result_ll; in landscape
        // it is placed under that block.
        if(isVertical) {
            recyclerParams.removeRule(RelativeLayout.BELOW);
        } else {
            recyclerParams.addRule(RelativeLayout.BELOW, R.id.result_ll);
        }
        // Without synced data, the existing layout manager is set on the view again unchanged.
        if(answerCount != null) {
            gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount(answerCount.size()));
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        refreshView();
    }

    private class MyAdapter extends BaseRecyclerAdapter<ResultItemBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questionresult, parent, false);
            RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
            return holder;
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, ResultItemBean data, int position) {

            CircleChooseView circleChooseView = (CircleChooseView) ((RecyclerViewHolder) holder).getView(R.id.circle_choose_view);
            circleChooseView.setPercent(data.getSelectPercent());
            circleChooseView.setPersonNum(data.getQuestionCount());
            // The percent string is parsed for the ring's progress, so "37.5" gives 37.5f; a null
            // or non-numeric value throws NumberFormatException during binding.
            circleChooseView.setProgress(Float.parseFloat(data.getSelectPercent()));
            circleChooseView.setShowNum(showNum);
            circleChooseView.setLetter(data.getLetter());
        }
    }
}
