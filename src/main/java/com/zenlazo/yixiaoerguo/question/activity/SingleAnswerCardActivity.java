/*
 * Shows an answer card for one recorded question: a numbered cell per answer, five to a row, where
 * tapping a cell posts a jump event with that number and closes the screen. onToolbarReady reads
 * the origin flag and the serialized record from the extras, initView creates the inflater, and
 * initData builds the cells from the record's answers. When from is 1 each cell is coloured by its
 * answer's status; otherwise all cells get the neutral style.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * @discription: 答题卡
 */
public class SingleAnswerCardActivity extends BaseActivity implements CancelAdapt {

    /**
     * 界面元素
     */
    @BindView(R.id.question_container)
    FlexboxLayout questionContainer;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * 数据
     */
    private int fromType;
    /**
     * Read from the "record" extra; initData reads its paper name and question answers, so the
     * extra must be present.
     */
    private QuestionSetEntity.ListBean questionRecord;
    /**
     * Created in initView; initData inflates every cell with it, so it must be set first.
     */
    private LayoutInflater inflater;
    private List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_answer_card;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("答题卡");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 1 selects the right/wrong colouring in initData; any other value, including 0 when
            // the extra is absent, gives the neutral style.
            fromType = bundle.getInt("from");
            questionRecord = (QuestionSetEntity.ListBean) bundle.getSerializable("record");
        }
    }

    @Override
    protected void initData() {
        tvName.setText(questionRecord.getPaper().getName() + "");
        // A record without answers leaves the container as laid out and shows only the paper name.
        if (questionRecord.getQuestion().getAnswers() != null) {
            // Cleared first so building the card again doesn't duplicate cells.
            questionContainer.removeAllViews();
            answers = questionRecord.getQuestion().getAnswers();
            if (answers == null) {
                return;
            }
            for (int i = 0; i < answers.size(); i++) {
                QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = answers.get(i);
                View view = inflater.inflate(R.layout.item_question_card, null);
                int screenW = ViewUtils.getScreenWidth(this);
                // Width fits five cells: e.g. a 1080 px screen at density 3 loses 102 px to 34 dp,
                // and 978 / 5 gives 195 px; the height is fixed at 56 dp.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((screenW - ViewUtils.dp2px(34.0F)) / 5, ViewUtils.dp2px(56.0F));
          /*
        set View Params
            */
                view.setLayoutParams(params);
                LinearLayout llContainer = view.findViewById(R.id.ll_question_card);
                TextView tvOrder = view.findViewById(R.id.tv_order);
                // The tag is the zero-based answer index; the click handler posts it as the
                // answer's order, i + 1, which the label shows too.
                view.setTag(i);
                if (fromType == 1) {
                    // Status 1 gets the true background; every other status gets the false one.
                    if (answer.getStatus() == 1) {
                        llContainer.setBackgroundResource(R.drawable.bg_option_card_true);
                        tvOrder.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        llContainer.setBackgroundResource(R.drawable.bg_option_card_false);
                        tvOrder.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    llContainer.setBackgroundResource(R.drawable.bg_option_card_no);
                    tvOrder.setTextColor(getResources().getColor(R.color.orange_text));
                }

                tvOrder.setText((i + 1) + "");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that ViewUtils.isFastClick reports as too quick are ignored.
                        if (!ViewUtils.isFastClick()) {
                            int index = (Integer) v.getTag();
                            Log.e("question_skip", "SingleAnswerCardActivity: ");
                            // The jump event is posted before this screen finishes, carrying
                            // "single_question_skip", 0 and the tapped order (from 1).
                            EventBus.getDefault().post(new MessageEvent("single_question_skip", 0, index + 1));

                            SingleAnswerCardActivity.this.finish();
                        }
                    }
                });
                questionContainer.addView(view);
            }
        }


    }

    @Override
    protected void initView() {
        inflater = LayoutInflater.from(this);
    }


}
