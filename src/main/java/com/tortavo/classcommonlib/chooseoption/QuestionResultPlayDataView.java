/*
 * Shows per-option answer results as a grid of circle views, with a right or wrong headline above
 * them. questionResultSync stores the option list and related values, then updateView assigns
 * letters from QuestionData.msgTypeMap by position, reloads the adapter and rebuilds the grid with
 * a column count from getSpanCount. setVertial switches between a layout with the grid placed
 * below result_ll and one without that rule, rebuilding the grid manager each time. refreshView
 * posts notifyDataSetChanged to the main looper, so it can be called from any thread.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.adapter.BaseRecyclerAdapter;
import com.tortavo.classcommonlib.base.view.BaseLayout;

import framework.module.adapter.base.holder.RecyclerViewHolder;

import java.util.List;

public class QuestionResultPlayDataView extends BaseLayout {
    private RelativeLayout recyclerRoot;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private TextView submitNumLabel;
    private TextView submitNumLabel2;
    private TextView submitNumTv;
    private TextView rightNumTv;
    private MyAdapter myAdapter;
    private Handler handler;
    /**
     * Read by the adapter as each row binds, so every circle gets the value held at bind time.
     */
    private int showNum;
    private int totalResult;
    private List<ResultItemBean> answerCount;
    private String rightPercent;
    private int msgType;
    private boolean isVertical = false;


    public QuestionResultPlayDataView(Context context) {
        super(context);
    }

    public QuestionResultPlayDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionResultPlayDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        submitNumLabel = (TextView) bindViewId(R.id.submit_num_label);
        submitNumLabel2 = (TextView) bindViewId(R.id.submit_num_label2);
        submitNumTv = (TextView) bindViewId(R.id.submit_num_value);
        rightNumTv = (TextView) bindViewId(R.id.right_num_value);
        recyclerRoot = (RelativeLayout) bindViewId(R.id.result_recycler_root);
        recyclerView = (RecyclerView) bindViewId(R.id.result_recycler_view);
        // Starts with one column; updateLayout and updateView replace the manager once the option
        // count is known.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter(getContext());
        recyclerView.setAdapter(myAdapter);
        // Bound to the main looper, so refreshView always reaches the adapter on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        updateLayout();
    }

    @Override
    protected void initData() {
        // reSet uses myAdapter, which initView creates, so initView must already have run.
        reSet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_questionresult2_playdata;
    }

    /**
     * Right only if every correct option has at least one selection and every wrong option has
     * none. For example, correct A with 3 and wrong B with 0 gives true, while B with 1 gives
     * false. An empty list gives true.
     */
    private boolean isAnswerRight() {
        boolean isRight = true;

        for (ResultItemBean itemBean : answerCount) {
            if (itemBean.getIsResult() == 1) {     // 正确答案
                if (itemBean.getQuestionCount() == 0) {   // 没人选中
                    return false;
                }
            } else {  //错误答案
                if (itemBean.getQuestionCount() > 0) { // 有人选错
                    return false;
                }
            }

        }
        return isRight;
    }

    /**
     * The headline shows only if at least one option is marked correct, so a question with no
     * right answer shows no verdict; an empty list also hides it.
     */
    private boolean isShowResultText(){
        for (ResultItemBean itemBean: answerCount){
            if (itemBean.getIsResult() == 1){
                return true;
            }
        }
        return false;
    }

    private void updateView() {
        if (isAnswerRight()) {
            submitNumLabel.setText("恭喜你答对了!");
        } else {
            submitNumLabel.setText("很遗憾,答错了!");
        }
        if (isShowResultText()){
            submitNumLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(submitNumLabel, View.VISIBLE);
        }else{
            submitNumLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(submitNumLabel, View.GONE);
        }
        // Letters are assigned by list position, so the entry for msgType must hold at least as
        // many letters as there are options.
        List<String> letterList = QuestionData.msgTypeMap.get(msgType);
        for (int i = 0; i < answerCount.size(); i++) {
            answerCount.get(i).setLetter(letterList.get(i));
        }
        myAdapter.clear();
        myAdapter.addAll(answerCount);
        // A new manager is built because the column count depends on both the option count and the
        // orientation.
        gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount(answerCount.size()));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * The list is kept by reference, and updateView writes letters into its items.
     */
    public void questionResultSync(int msgType, List<ResultItemBean> answerCount, String rightPercent, int submitNumValue, int showNum) {
        this.msgType = msgType;
        this.answerCount = answerCount;
        this.rightPercent = rightPercent;
        this.totalResult = submitNumValue;
        this.showNum = showNum;
        updateView();
    }

    public void reSet() {
        myAdapter.clear();
    }

    public void refreshView() {
        if (handler == null) {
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

    /**
     * Horizontal puts every option in one row: one column per option, at least one. Vertical maps
     * 1 to 1, 2 to 2, 3, 5 or 6 to 3, and 4 to 2 for a 2x2 grid; any other count, including 0 and
     * anything above 6, gets 6.
     */
    private int getSpanCount(int count) {
        if (!isVertical) {
            if (count == 0) {
                count = 1;
            }
            return count;
        }
        if (count == 1) {
            return 1;
        } else if (count == 2) {
            return 2;
        } else if (count == 3 || count == 5 || count == 6) {
            return 3;
        } else if (count == 4) {
            return 2;
        } else {
            return 6;
        }
    }

    public void setVertial(boolean vertial) {
        if (isVertical == vertial) {
            return;
        }
        isVertical = vertial;
        updateLayout();
    }

    @SuppressLint("NewApi")
    public void updateLayout() {
        if (recyclerRoot == null) {
            return;
        }
        // Assumes recyclerRoot sits in a RelativeLayout; the cast fails otherwise.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerRoot.getLayoutParams();
        // Vertical removes the BELOW rule so the grid is no longer tied under result_ll;
        // horizontal adds it back. removeRule needs a newer API level, hence the NewApi
        // suppression.
        if (isVertical) {
            params.removeRule(RelativeLayout.BELOW);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.result_ll);
        }
        // Before any results arrive, answerCount is null and the current manager is reused.
        if (answerCount != null) {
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
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View view = inflater.inflate(R.layout.item_questionresult_playdata, parent, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder baseHolder, ResultItemBean object, int position) {
            // The option's percent string is shown as text and also parsed as a float for the
            // progress, so it must be numeric; Float.parseFloat throws on anything else.
            CircleChoosePlayDataView chooseView = ((RecyclerViewHolder) baseHolder).getView(R.id.circle_choose_view);
            chooseView.setPercent(object.getSelectPercent());
            chooseView.setPersonNum(object.getQuestionCount());
            chooseView.setProgress(Float.parseFloat(object.getSelectPercent()));
            chooseView.setShowNum(showNum);
            chooseView.setLetter(object.getLetter());
            // An isResult value of 1 marks the circle as a correct option.
            chooseView.setResult(object.getIsResult() == 1);
            chooseView.render();
        }
    }

    /**
     * Same as reSet, but it also works when the adapter is null.
     */
    public void cleanData() {
        if (myAdapter != null) {
            myAdapter.clear();
        }
    }
}
