/*
 * Shows a list of saved questions in a RecyclerView, choosing one of four item layouts from each
 * question's numeric type code, or a single placeholder row when the list is null or empty.
 * refreshData swaps in the list and redraws; getItemViewType maps a position to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder lets the holder fill it
 * from items at that position. The timeMode given to the constructor is shared by every holder: it
 * picks the placeholder message and whether the modified or created timestamp is shown. Each item
 * view carries its position as a tag so onClick can report it.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.QuestionType;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;

import java.util.List;

public class WrongQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "QuestionsAdapter";
    /**
     * View type ids returned by getItemViewType and dispatched on in onCreateViewHolder;
     * VIEW_TYPE_EMPTY is used only for the placeholder row shown when there are no items.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_1 = 1;//选择题
    private static final int VIEW_TYPE_2 = 2;//简答题
    private static final int VIEW_TYPE_3 = 3;//听力选择题
    private static final int VIEW_TYPE_4 = 4;//填空题


    /**
     * Fixed at construction. 1 makes holders show the modified timestamp and the first placeholder
     * message, 2 shows the created timestamp and the second message, and any other value leaves
     * both texts untouched.
     */
    private final int timeMode;
    /**
     * Null until refreshData is called. The list is held by reference, so changes the caller makes
     * reach the screen only after refreshData notifies the adapter.
     */
    private List<QuestionSetEntity.ListBean> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives the adapter position of a clicked item view through onClick; it has to be set
     * before the first click, since onClick calls it without a null check.
     */
    public QuestionsAdapter.OnItemClickListener listener;
    /**
     * Set by getItemViewType. It holds the type of the last position whose view type was
     * requested.
     */
    int questionType;

    /**
     * Caches a LayoutInflater from the context for inflating item layouts and the option rows
     * built by the choice holders.
     */
    public WrongQuestionAdapter(Context context, int timeMode) {
        this.context = context;
        this.timeMode = timeMode;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(QuestionsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Returns 1 instead of 0 when items is null or empty so that one placeholder row is shown;
     * e.g. an empty list gives a count of 1 and getItemViewType(0) returns VIEW_TYPE_EMPTY.
     */
    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 1;
    }

    /**
     * Chooses the layout from the type code of the question at position; getType is called on the
     * question directly, so every item needs a non-null question.
     */
    @Override
    public int getItemViewType(int position) {
        // With the count of 1 from getItemCount, only position 0 reaches this branch.
        if (items == null || items.size() <= 0) {
            return VIEW_TYPE_EMPTY;
        }
        questionType = items.get(position).getQuestion().getType();
        // Codes 1 and 2 go to VIEW_TYPE_1, 10 to VIEW_TYPE_3, and 4, 5, 8 and 11 to 16 to
        // VIEW_TYPE_4; the default label comes first but applies only when no case matches,
        // sending every other code to VIEW_TYPE_2. E.g. code 13 gives VIEW_TYPE_4 and code 3 gives
        // VIEW_TYPE_2.
        switch (questionType) {
            default:
                return VIEW_TYPE_2;
            case 4:
            case 5:
            case 8:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return VIEW_TYPE_4;
            case 1:
            case 2:
                return VIEW_TYPE_1;
            case 10:
                return VIEW_TYPE_3;
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type; the placeholder holder gets
     * timeMode, while the others get the position and read items themselves.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof Type_0_ViewHolder) {
            ((Type_0_ViewHolder) holder).bind(timeMode);
        } else if (holder instanceof Type_1_ViewHolder) {
            ((Type_1_ViewHolder) holder).bind(position);
        } else if (holder instanceof Type_2_ViewHolder) {
            ((Type_2_ViewHolder) holder).bind(position);
        } else if (holder instanceof Type_3_ViewHolder) {
            ((Type_3_ViewHolder) holder).bind(position);
        } else if (holder instanceof Type_4_ViewHolder) {
            ((Type_4_ViewHolder) holder).bind(position);
        }
        // Refreshed on every bind so the tag follows the row's current position; onClick reads it
        // back as an Integer, and the placeholder row gets 0.
        holder.itemView.setTag(position);
    }

    /**
     * Shared click handler that onCreateViewHolder sets on every item view, including the
     * placeholder.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the VdsAgent tracking hook before the listener runs.
        VdsAgent.onClick(this, v);
        listener.onItemClick((Integer) v.getTag());
    }

    /**
     * Inflates the layout matching viewType with parent supplying layout params but without
     * attaching it, since RecyclerView attaches the view itself, and registers this adapter as the
     * view's click listener.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View itemView = inflater.inflate(R.layout.layout_empty_question, parent, false);
            itemView.setOnClickListener(this);
            return new Type_0_ViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_1) {
            View itemView = inflater.inflate(R.layout.item_question_type_1, parent, false);
            itemView.setOnClickListener(this);
            return new Type_1_ViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_2) {
            View itemView = inflater.inflate(R.layout.item_question_type_2, parent, false);
            itemView.setOnClickListener(this);
            return new Type_2_ViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_3) {
            View itemView = inflater.inflate(R.layout.item_question_type_3, parent, false);
            itemView.setOnClickListener(this);
            return new Type_3_ViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_4) {
            View itemView = inflater.inflate(R.layout.item_question_type_4, parent, false);
            itemView.setOnClickListener(this);
            return new Type_4_ViewHolder(itemView);
        }
        return null;
    }

    //空布局数据绑定
    final class Type_0_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;

        /**
         * ButterKnife.bind fills ivImage and tvDescribe from this item view through the matching
         * ViewBinding class; the other holders bind their fields the same way.
         */
        public Type_0_ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Picks the placeholder message from timeMode: 1 shows the no-wrong-questions text, 2 the
         * no-favourites text, and any other value keeps the current text.
         */
        public void bind(int timeMode) {
            if (timeMode == 1) {
                tvDescribe.setText("好厉害，还没有错题哦~");
            } else if (timeMode == 2) {
                tvDescribe.setText("你的眼光很高，暂无收藏~");
            }
        }
    }

    //选择题viewHolder
    final class Type_1_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_container_options)
        LinearLayout llContainerOptions;
        @BindView(R.id.fr_que)
        FlexibleRichTextView frQue;

        public Type_1_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills a choice-question row with the question body, one lettered row per choice of the
         * first answer, the paper name and the date chosen by timeMode. It reads items at
         * position, so items must be non-null with that index in range.
         */
        public void bind(int position) {
            QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = items.get(position).getQuestion();
            QuestionSetEntity.ListBean.PaperBean paper = items.get(position).getPaper();
            long createdTime = items.get(position).getCreated();
            long modifiedTime = items.get(position).getModified();

            // Holders are recycled, so option rows left from an earlier item are cleared first;
            // this runs before the null check, so a missing question also leaves no options.
            llContainerOptions.removeAllViews();
            if (questionsBean != null) {
                // An empty body hides the rich text view so it takes no space; VdsAgent is told of
                // each visibility change.
                if (!TextUtils.isEmpty(questionsBean.getContent())) {
                    frQue.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(frQue, View.VISIBLE);
                    RichTextUtils.render(context, questionsBean.getContent(), 0, null, frQue);
                } else {
                    frQue.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(frQue, View.GONE);
                }
                // Only the first answer's choices are listed, so getAnswers must hold at least one
                // entry whenever the question is present.
                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> choices = questionsBean.getAnswers().get(0).getChoices();
                if (choices != null) {
                    for (int i = 0; i < choices.size(); i++) {
                        // Each option row is inflated without a parent and then added to
                        // llContainerOptions, which supplies its layout params.
                        View viewOption1 = inflater.inflate(R.layout.item_question_single_choice_option_1, null);
                        TextView tvOrder = viewOption1.findViewById(R.id.tv_order);
                        FlexibleRichTextView tvOption = viewOption1.findViewById(R.id.tv_option);
                        // The letter follows the index: i = 0 gives 'A', and i = 2 gives 'C', so
                        // the label becomes "C、".
                        char q = (char) ('A' + i);
                        String s = q + "、";
                        tvOrder.setText(s);
                        RichTextUtils.render(context, choices.get(i).getContent(), 0, null, tvOption);
                        llContainerOptions.addView(viewOption1);
                    }
                }
            }
            if (paper != null) {
                tvName.setText(paper.getName() + "");
            }
            // timeMode 1 shows the modified timestamp and 2 the created one, both formatted as
            // yyyy-MM-dd.
            if (timeMode == 1) {
                tvTime.setText(DateUtils2.formatTimestamp(modifiedTime, "yyyy-MM-dd"));
            } else if (timeMode == 2) {
                tvTime.setText(DateUtils2.formatTimestamp(createdTime, "yyyy-MM-dd"));
            }
        }
    }

    //简答题viewHolder
    final class Type_2_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fr_que)
        FlexibleRichTextView frQue;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_can)
        TextView tvCan;

        public Type_2_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills a short-answer row the same way as the choice holder but without options; tvCan is
         * made visible whenever a question is present.
         */
        public void bind(int position) {
            QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = items.get(position).getQuestion();
            QuestionSetEntity.ListBean.PaperBean paper = items.get(position).getPaper();
            long createdTime = items.get(position).getCreated();
            long modifiedTime = items.get(position).getModified();
            if (questionsBean != null) {
                if (!TextUtils.isEmpty(questionsBean.getContent())) {
                    frQue.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(frQue, View.VISIBLE);
                    RichTextUtils.render(context, questionsBean.getContent(), 0, null, frQue);
                } else {
                    frQue.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(frQue, View.GONE);
                }
                tvCan.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvCan, View.VISIBLE);
            }
            if (paper != null) {
                tvName.setText(paper.getName() + "");
            }
            if (timeMode == 1) {
                tvTime.setText(DateUtils2.formatTimestamp(modifiedTime, "yyyy-MM-dd"));
            } else if (timeMode == 2) {
                tvTime.setText(DateUtils2.formatTimestamp(createdTime, "yyyy-MM-dd"));
            }
        }
    }

    //听力选择题viewHolder
    final class Type_3_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_container_options)
        LinearLayout llContainerOptions;

        public Type_3_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Lists the choices of the first answer as lettered rows, as the choice holder does, but
         * does not show the question body.
         */
        public void bind(int position) {
            QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = items.get(position).getQuestion();
            QuestionSetEntity.ListBean.PaperBean paper = items.get(position).getPaper();
            long createdTime = items.get(position).getCreated();
            long modifiedTime = items.get(position).getModified();
            if (questionsBean != null) {
                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean.ChoicesBean> choices = questionsBean.getAnswers().get(0).getChoices();
                if (choices != null) {
                    llContainerOptions.removeAllViews();
                    for (int i = 0; i < choices.size(); i++) {
                        View viewOption1 = inflater.inflate(R.layout.item_question_single_choice_option_1, null);
                        TextView tvOrder = viewOption1.findViewById(R.id.tv_order);
                        FlexibleRichTextView tvOption = viewOption1.findViewById(R.id.tv_option);
                        char q = (char) ('A' + i);
                        String s = q + "、";
                        tvOrder.setText(s);
                        RichTextUtils.render(context, choices.get(i).getContent(), 0, null, tvOption);
                        llContainerOptions.addView(viewOption1);
                    }
                }
            }
            if (paper != null) {
                tvName.setText(paper.getName() + "");
            }
            if (timeMode == 1) {
                tvTime.setText(DateUtils2.formatTimestamp(modifiedTime, "yyyy-MM-dd"));
            } else if (timeMode == 2) {
                tvTime.setText(DateUtils2.formatTimestamp(createdTime, "yyyy-MM-dd"));
            }
        }
    }

    //填空题viewHolder
    final class Type_4_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.fr_que)
        FlexibleRichTextView frQue;

        @BindView(R.id.listen_img)
        ImageView listenImg;

        public Type_4_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills a gap-filling row. Unlike the other holders it reads the question's type before
         * the null check, so it needs a non-null question, and it renders content with 1 where the
         * others pass 0.
         */
        public void bind(int position) {
            // This decision uses the type of the item at this position.
            if (items.get(position).getQuestion().getType() == QuestionType.QuestionListenGapFilling.getValue()) {
                // listenImg is shown only for the QuestionListenGapFilling type and hidden for
                // every other code routed here, so a recycled row does not keep the icon.
                listenImg.setVisibility(View.VISIBLE);
            } else {
                listenImg.setVisibility(View.GONE);
            }
            QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = items.get(position).getQuestion();
            QuestionSetEntity.ListBean.PaperBean paper = items.get(position).getPaper();
            long createdTime = items.get(position).getCreated();
            long modifiedTime = items.get(position).getModified();
            if (questionsBean != null) {
                if (!TextUtils.isEmpty(questionsBean.getContent())) {
                    frQue.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(frQue, View.VISIBLE);
                    RichTextUtils.render(context, questionsBean.getContent(), 1, null, frQue);
                } else {
                    frQue.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(frQue, View.GONE);
                }
            }
            if (paper != null) {
                tvName.setText(paper.getName() + "");
            }
            if (timeMode == 1) {
                tvTime.setText(DateUtils2.formatTimestamp(modifiedTime, "yyyy-MM-dd"));
            } else if (timeMode == 2) {
                tvTime.setText(DateUtils2.formatTimestamp(createdTime, "yyyy-MM-dd"));
            }
        }
    }

    /**
     * Replaces the list by reference and redraws every row with notifyDataSetChanged; passing null
     * or an empty list shows the single placeholder row.
     */
    public void refreshData(List<QuestionSetEntity.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
