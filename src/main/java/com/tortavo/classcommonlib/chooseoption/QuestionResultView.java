/*
 * Shows results in a fixed row of circle views that already exist inside checkbox_result_ll,
 * rather than in a list. questionResultSync stores the values, and updateView sets the submit
 * count and percent text, assigns letters by position, then fills each option's circle found by
 * its 1-based questionIndex and makes it visible. reSet hides and blanks every circle, so only
 * options in the latest results reappear.
 */
package com.tortavo.classcommonlib.chooseoption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;

import java.util.List;

public class QuestionResultView extends BaseLayout {
    private LinearLayout linearLayout;
    private TextView submitNumLabel;
    private TextView submitNumTv;
    private TextView rightNumTv;
    private int showNum;
    private int totalResult;
    private List<ResultItemBean> answerCount;
    private String rightPercent;
    private int msgType;


    public QuestionResultView(Context context) {
        super(context);
    }

    public QuestionResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {

        linearLayout = (LinearLayout) bindViewId(R.id.checkbox_result_ll);
        submitNumLabel = (TextView) bindViewId(R.id.submit_num_label);
        submitNumTv = (TextView) bindViewId(R.id.submit_num_value);
        rightNumTv = (TextView) bindViewId(R.id.right_num_value);
    }

    @Override
    protected void initData() {
        reSet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_questionresult;
    }


    /**
     * Returns null when the index is past the last child, so an option whose index has no matching
     * circle is skipped.
     */
    private CircleChooseView getCircleChooseViewByIndex(int indext) {
        if (indext >= linearLayout.getChildCount()) {
            return null;
        }
        return (CircleChooseView) linearLayout.getChildAt(indext);
    }

    private void updateView() {
        // A showNum of 1 shows the submit count and its label; any other value hides them, though
        // both texts are still set.
        if (showNum == 1) {
            submitNumTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(submitNumTv, View.VISIBLE);
            submitNumLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(submitNumLabel, View.VISIBLE);
            submitNumTv.setText("" + totalResult);

            rightNumTv.setText(rightPercent + "%");
        } else {
            submitNumTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(submitNumTv, View.GONE);
            submitNumLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(submitNumLabel, View.GONE);
            submitNumTv.setText("" + totalResult);
            rightNumTv.setText(rightPercent + "%");
        }


        // Letters go to children by list position, while the figures below go by questionIndex.
        // Each child up to the list size must be a CircleChooseView, and the letter list must be
        // at least that long.
        List<String> letterList = QuestionData.msgTypeMap.get(msgType);
        for (int i = 0; i < answerCount.size(); i++) {
            ((CircleChooseView) linearLayout.getChildAt(i)).setLetter(letterList.get(i));
        }

        for (int i = 0; i < answerCount.size(); i++) {
            // questionIndex is 1-based: an index of 1 fills the first circle.
            CircleChooseView circleChooseView = getCircleChooseViewByIndex(answerCount.get(i).getQuestionIndex() - 1);
            if (circleChooseView != null) {
                circleChooseView.setPercent(answerCount.get(i).getSelectPercent());
                circleChooseView.setPersonNum(answerCount.get(i).getQuestionCount());
                // The percent string is parsed as a float for the progress, so it must be numeric.
                circleChooseView.setProgress(Float.parseFloat(answerCount.get(i).getSelectPercent()));
                circleChooseView.setShowNum(showNum);
                circleChooseView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(circleChooseView, View.VISIBLE);
            }
        }
    }

    public void questionResultSync(int msgType, List<ResultItemBean> answerCount, String rightPercent, int submitNumValue, int showNum) {
        this.msgType = msgType;
        this.answerCount = answerCount;
        this.rightPercent = rightPercent;
        this.totalResult = submitNumValue;
        this.showNum = showNum;
        updateView();
    }


    /**
     * Every child is cast to CircleChooseView, then hidden, with its letter cleared, progress,
     * count and percent zeroed and its circle color set to white.
     */
    public void reSet() {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            CircleChooseView circleChooseView = (CircleChooseView) linearLayout.getChildAt(i);
            circleChooseView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(circleChooseView, View.GONE);
            circleChooseView.setLetter("");
            circleChooseView.setProgress(0);
            circleChooseView.setPersonNum(0);
            circleChooseView.setPercent("0.0");
            circleChooseView.setCircleColor("#ffffff");
        }
    }
}
