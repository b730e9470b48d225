/*
 * Answer panel for a choice question. It gathers the option buttons from a container, shows as
 * many as the current question needs with texts from QuestionData.msgTypeMap, and tracks which
 * buttons are selected. questionNotify stores the question id, type, option count and single or
 * multiple mode, then rebuilds the buttons. Tapping a button toggles it, and in single mode every
 * other button is cleared first. Submit sends the 1-based positions of the selected buttons to the
 * listener. reSet, reSetStatus and updateView do nothing while buttons is still null, that is,
 * before initView has built the list.
 */
package com.tortavo.classcommonlib.chooseoption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择题答题布局
 */
public class QuestionChooseView extends BaseLayout {

    private OnQuestionChooseListener onQuestionChooseListener;
    private Button chooseSubmit;
    private List<AppCompatButton> buttons;
    private TextView question_choose_title;

    private int msgType = 0;
    /**
     * Defaults to 2; questionNotify also forces it to 2 for msgType 0 and 1, whatever count is
     * passed.
     */
    private int itemNum = 2;
    private int multiple = 0;//0单选1多选
    private long questionId;

    public QuestionChooseView(Context context) {
        super(context);
    }

    public QuestionChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionChooseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Positions are 1-based and follow the order of the buttons list, not the order of taps;
     * selecting the first and third buttons gives [1, 3].
     */
    private List<Long> getSelectList() {
        List<Long> selectList = new ArrayList<>();
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).isSelected()) {
                selectList.add((long) (i + 1));
            }
        }
        return selectList;
    }

    private void initEvent() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The tag holds the button's position, set in initView, so it indexes straight
                // back into buttons.
                int index = (int) v.getTag();
                AppCompatButton btn = buttons.get(index);
                // Every button is cleared first, so the toggle that follows always selects the
                // tapped one; tapping the chosen option again keeps it selected.
                if (multiple == 0) {
                    reSetStatus();
                    btn.setSelected(!btn.isSelected());
                } else {
                    // In multiple mode only the tapped button flips, so a second tap deselects it.
                    btn.setSelected(!btn.isSelected());
                }

            }
        };
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setOnClickListener(onClickListener);
        }
        chooseSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, submit does nothing at all, not even the empty-selection
                // toast.
                if (onQuestionChooseListener != null) {
                    if (getSelectList().size() == 0) {
                        showToast("请先选择答案");
                        return;
                    }
                    onQuestionChooseListener.onSubmit(questionId, msgType, getSelectList());
                }
            }
        });
    }

    private void reSetStatus() {
        if (buttons == null) {
            return;
        }
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(false);
        }
    }

    private void updateView() {
        if (buttons == null) {
            return;
        }
        //更新大题
        if (multiple == 0) {
            question_choose_title.setText("老师发起问答，请作答(单选)");
        } else {
            question_choose_title.setText("老师发起问答，请作答(多选)");
        }

        //更新选项
        reSet();
        // All buttons are hidden and deselected first, so only the first itemNum buttons end up
        // visible. msgItems and buttons must each hold at least itemNum entries, otherwise get
        // throws IndexOutOfBoundsException; a msgType missing from the map gives null items and a
        // NullPointerException.
        List<String> msgItems = QuestionData.msgTypeMap.get(msgType);
        for (int i = 0; i < itemNum; i++) {
            AppCompatButton btn = buttons.get(i);
            btn.setText(msgItems.get(i));
            btn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(btn, View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_questionchoose;
    }

    @Override
    protected void initData() {
        reSet();
        initEvent();
    }

    @Override
    protected void initView() {
        chooseSubmit = (Button) bindViewId(R.id.chooseSubmit);
        question_choose_title = (TextView) bindViewId(R.id.question_choose_title);
        LinearLayout checkbox_ll = (LinearLayout) bindViewId(R.id.checkbox_ll);
        buttons = new ArrayList<>();
        for (int i = 0; i < checkbox_ll.getChildCount(); i++) {
            // Every child of checkbox_ll is cast to AppCompatButton, so that container must hold
            // nothing else; the child's position becomes its tag.
            AppCompatButton btn = (AppCompatButton) checkbox_ll.getChildAt(i);
            btn.setTag(i);
            buttons.add(btn);
        }
        updateView();
    }

    public void questionNotify(long questionId, int msgType, int itemNum, int multiple) {
        this.questionId = questionId;
        this.msgType = msgType;
        this.itemNum = itemNum;
        this.multiple = multiple;
        // Types 0 and 1 always show two options, overriding the itemNum passed in.
        if (msgType == 0 || msgType == 1) {
            this.itemNum = 2;
        }

        // updateView runs reSet, so any selections from a previous question are cleared.
        updateView();
    }

    /**
     * Deselects and hides every button with GONE; updateView then shows again only the buttons the
     * current question needs.
     */
    public void reSet() {
        if (buttons == null) {
            return;
        }
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(false);
            buttons.get(i).setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(buttons.get(i), View.GONE);
        }
    }

    public void setOnQuestionChooseListener(QuestionChooseView.OnQuestionChooseListener onQuestionChooseListener) {
        this.onQuestionChooseListener = onQuestionChooseListener;
    }

    public interface OnQuestionChooseListener {
        /**
         * selectList holds the 1-based positions built by getSelectList, and it is never empty
         * when the submit button calls this.
         */
        public void onSubmit(long questionId, int msgType, List<Long> selectList);
    }

}
