/*
 * Renders an answer card: one row per question segment, with the segment name as its title and a
 * wrapping layout of numbered cells, one for each answer of each question in the segment. Each
 * cell's background and text color depend on the host AnswerCardActivity's type and on the
 * answer's flags or status. Tapping a cell posts a "question_skip" MessageEvent on the default
 * EventBus with the question and answer order, then closes the activity. The adapter's context
 * must be an AnswerCardActivity, because it is cast to one both for the mode and for finish.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.question.activity.AnswerCardActivity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 答题卡
 */

public class AnswerCardAdapter extends BaseRecyclerAdapter2<QuestionsEntity.SegmentsBean> {

    private LayoutInflater inflater;
    /**
     * Scratch list shared by all holders. Each bind clears it and refills it with the current
     * segment's answers before building cells from it.
     */
    private ArrayList<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = new ArrayList<>();
    private Map<String, Integer> answerIndexMap = new HashMap<>();

    public AnswerCardAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_answer_card, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            vh.bind(position);
        }
    }

    @Override
    public int getEmptyView() {
        // Supplies layout_empty as the empty-state layout for the base adapter.
        return R.layout.layout_empty;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.question_container)
        FlexboxLayout questionContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // A null segment returns early, leaving whatever the recycled row showed before.
            if (data.get(position) == null) {
                return;
            }

            QuestionsEntity.SegmentsBean segment = data.get(position);
            if (!TextUtils.isEmpty(segment.getName())) {
                tvTitle.setText("" + segment.getName());
            } else {
                tvTitle.setText("");

            }

            List<QuestionsEntity.SegmentsBean.QuestionsBean> questions = segment.getQuestions();
            if (questions != null) {
                // Each non-null question's asAnswer flag is copied onto every one of its answers,
                // so cells can be styled per answer. A non-null question's answers list is read
                // without a null check, so it must not be null.
                answers.clear();
                for (int i = 0; i < segment.getQuestions().size(); i++) {
                    QuestionsEntity.SegmentsBean.QuestionsBean questionBean = segment.getQuestions().get(i);
                    if (null != questionBean) {
                        boolean asAnswer = questionBean.isAsAnswer();
                        for (int j = 0; j < questionBean.getAnswers().size(); j++) {
                            QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = questionBean.getAnswers().get(j);
                            answers.add(answersBean);
                            answersBean.setAsAnswer(asAnswer);
                        }
                    }
                }
            }

            if (answers != null) {
                // Old cells are removed first because the row may be recycled from another
                // segment.
                questionContainer.removeAllViews();
                for (int j = 0; j < answers.size(); j++) {
                    QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = answers.get(j);
                    View v = inflater.inflate(R.layout.item_question_card, null);
                    // Cell width is a fifth of the screen width minus 34dp, giving five cells per
                    // line. Example: on a 1080px screen at 3x density, 34dp is 102px, so each cell
                    // is (1080 - 102) / 5 = 195px wide and 168px (56dp) tall.
                    int width = ViewUtils.getScreenWidth((Activity) context);
                    v.setLayoutParams(new ViewGroup.LayoutParams((width - ViewUtils.dp2px(34.0F)) / 5, ViewUtils.dp2px(56.0F)));
                    LinearLayout ll = v.findViewById(R.id.ll_question_card);
                    TextView tvOrder = v.findViewById(R.id.tv_order);

                    // The mode is read from the activity for every cell. For a type other than 0
                    // or 1, the cell keeps its layout's own background.
                    int type = ((AnswerCardActivity) context).getType();
                    //练习模式  0   分析 解析模式 1
                    if (type == 0) {
                        // In practice mode, a cell looks selected when the student chose at least
                        // one option. A gap-filling answer that was responded to is then forced to
                        // the selected look even with no choice ids. Answers whose question isn't
                        // asAnswer get the "no" style with orange text.
                        if (answer.isAsAnswer()) {
                            List<String> studentChoiceIdBeans = answer.getStudentChoiceId();
                            if (studentChoiceIdBeans != null && studentChoiceIdBeans.size() > 0) {
                                //有选择的答案
                                    ll.setBackgroundResource(R.drawable.bg_option_card_sel);
                                    tvOrder.setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                //没有选择的
                                ll.setBackgroundResource(R.drawable.bg_option_card_unsel);
                                tvOrder.setTextColor(context.getResources().getColor(R.color.black));
                            }

                            if (answer.isGapFillingIsRespond()) {
                                //已作答的填空
                                ll.setBackgroundResource(R.drawable.bg_option_card_sel);
                                tvOrder.setTextColor(context.getResources().getColor(R.color.white));
                            }
                        } else {
                            //作为解析题
                            ll.setBackgroundResource(R.drawable.bg_option_card_no);
                            tvOrder.setTextColor(context.getResources().getColor(R.color.orange_text));
                        }
                    } else if (type == 1) {
                        //分析 解析模式
                        if (answer.isAsAnswer()) { //题目作为答案，即题目不是纯解析题目
                            // In analysis mode, status 1 gets the true background, status 3 the
                            // unselected one, and any other value the false one, all with black
                            // text.
                            int status = answer.getStatus();
                            if (status == 1) {
                                ll.setBackgroundResource(R.drawable.bg_option_card_true);
                                tvOrder.setTextColor(context.getResources().getColor(R.color.black));
                            } else if (status == 3) {
                                ll.setBackgroundResource(R.drawable.bg_option_card_unsel);
                                tvOrder.setTextColor(context.getResources().getColor(R.color.black));
                            } else {
                                ll.setBackgroundResource(R.drawable.bg_option_card_false);
                                tvOrder.setTextColor(context.getResources().getColor(R.color.black));
                            }
                        } else {
                            //作为解析题
                            ll.setBackgroundResource(R.drawable.bg_option_card_no);
                            tvOrder.setTextColor(context.getResources().getColor(R.color.orange_text));
                        }
                    }


                    // The cell label is the answer's order number, so an answer with order 7 shows
                    // "7".
                    tvOrder.setText("" + answer.getOrderAnswer());
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Fast repeated taps are ignored. Otherwise the event carries
                            // orderQuestion and orderAnswerInQuestion for whatever subscribes to
                            // "question_skip", and finish then closes the card.
                            if (!ViewUtils.isFastClick()) {
                                int orderQuestion = answer.getOrderQuestion();
                                int orderAnswerInQuestion = answer.getOrderAnswerInQuestion();
                                Log.e("question_skip", "AnswerCardAdapter: ");
                                EventBus.getDefault().post(new MessageEvent("question_skip", orderQuestion, orderAnswerInQuestion));
                                ((AnswerCardActivity) context).finish();
                            }
                        }
                    });
                    questionContainer.addView(v);
                }
            }


        }
    }
}
