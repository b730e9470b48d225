/*
 * Shows test papers as RecyclerView rows, one per QuestionTestEntity.PapersBean, through the
 * create and bind hooks of BaseRecyclerAdapter2. createMyViewHolder inflates item_question_test,
 * and ViewHolder fills its views with ButterKnife. bindMyViewHolder then passes the position to
 * ViewHolder.bind, which reads the entry from the inherited data list. It sets the section name,
 * teacher or time line, the score or answering period, and the button's label and colour from
 * state and examState. A tap on the button reports the row position to whatever listener
 * setOnItemClickListener stored. getEmptyView gives the base class the layout_empty resource id.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestEntity;

public class QuestionTestAdapter extends BaseRecyclerAdapter2<QuestionTestEntity.PapersBean> {

    private LayoutInflater inflater;
    /**
     * Read when the button is clicked, not when the row is bound, so a listener set after binding
     * still receives taps.
     */
    public OnItemClickListener onItemClickListener;

    public QuestionTestAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only this adapter's own ViewHolder type is filled; any other holder passed in is left
        // unchanged.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_question_test, parent, false));
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty;
    }


    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.aliasName)
        TextView aliasName;
        @BindView(R.id.btn_go)
        Button btnGo;
        @BindView(R.id.layout_root)
        FrameLayout layoutRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bind(final int position) {
            // A null entry is skipped before any getter is called on it.
            if (data.get(position) == null) return;
            int state = data.get(position).getState();
            int examState = data.get(position).getExamState();
            String name = data.get(position).getName();
            String sectionName = data.get(position).getSectionName();
            // Concatenating with "" makes a null section name show as the text null instead of
            // throwing.
            tvName.setText("" + sectionName);

            // Without a teacher the field is cleared; state 1 or 3 below overwrites it with a time.
            if (data.get(position).getTeacher() != null) {
                tvTeacher.setText("讲师：" + data.get(position).getTeacher().getName());
            } else {
                tvTeacher.setText("");
            }

            long startTime = data.get(position).getStartTime();
            long endTime = data.get(position).getEndTime();
            aliasName.setText("" + name);
            // A non-empty score takes the place of the time range in tvDes.
            if (!TextUtils.isEmpty(data.get(position).getScore())) {
                String score = data.get(position).getScore() + "分";
                SpannableString spanString = new SpannableString(score);
                // When the name is empty, end_len stays 0 and the span runs from length to length,
                // so nothing is coloured. For score "85", the text is "85分" with length 3: a
                // non-empty name colours 0..3, while an empty name gives the empty span 3..3.
                int end_len = 0;
                if (!TextUtils.isEmpty(name)) {
                    end_len = score.length();
                }
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orange_text1)),
                        score.length() - end_len, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                tvDes.setText(spanString);
            } else {
                String des;
                String startTime_Date;
                String endtime_Date;
                // For periods of a day or more, both ends carry the date. Shorter periods, and an
                // end before the start (a negative difference), show the end as HH:mm only, such
                // as a 09:00 start and 10:30 end on the same day.
                if ((endTime - startTime) >= DateUtils2.ONE_DAY_MILLIS) {//答题周期大于一天的
                    startTime_Date = DateUtils2.formatTimestamp(startTime, "MM月dd日 HH:mm");
                    endtime_Date = DateUtils2.formatTimestamp(endTime, "MM月dd日 HH:mm");
                } else {
                    startTime_Date = DateUtils2.formatTimestamp(startTime, "MM月dd日 HH:mm");
                    endtime_Date = DateUtils2.formatTimestamp(endTime, "HH:mm");
                }
                // An end time of 0 shows the start alone, without a dash or end part.
                if (endTime == 0) {
                    des = startTime_Date;
                    tvDes.setText("" + des);
                } else {
                    tvDes.setText(startTime_Date + "-" + endtime_Date);
                }
            }

            // States 1 and 3 replace the teacher line with a start~end range whose end is always
            // HH:mm, whatever the period length. State 2 keeps the teacher text set above.
            if (state == 1) {
                btnGo.setText("未开始");
                btnGo.setTextColor(context.getResources().getColor(R.color.black));
                String startTime_Date = DateUtils2.formatTimestamp(data.get(position).getStartTime(), "MM月dd日 HH:mm");
                String endtime_Date = DateUtils2.formatTimestamp(data.get(position).getEndTime(), "HH:mm");
                tvTeacher.setText(startTime_Date + "~" + endtime_Date);


            } else if (state == 2) {//进行中
                /**
                 * examState
                 * 0未完成
                 * 1未完成
                 * 2继续测评
                 * 3重新测评
                 */
                if (examState == 0) {
                    // examState 0 and 1 give the same label and colour.
                    btnGo.setText("开始");
                    btnGo.setTextColor(context.getResources().getColor(R.color.orange_text1));
                } else if (examState == 1) {
                    btnGo.setText("开始");
                    btnGo.setTextColor(context.getResources().getColor(R.color.orange_text1));

                } else if (examState == 2) {
                    btnGo.setText("继续测评");
                    btnGo.setTextColor(context.getResources().getColor(R.color.orange_text1));

                } else if (examState == 3) {
                    btnGo.setText("重新测评");
                    btnGo.setTextColor(context.getResources().getColor(R.color.orange_text1));

                }
            } else if (state == 3) {
                btnGo.setText("已关闭");
                btnGo.setTextColor(context.getResources().getColor(R.color.black));
                String startTime_Date = DateUtils2.formatTimestamp(data.get(position).getStartTime(), "MM月dd日 HH:mm");
                String endtime_Date = DateUtils2.formatTimestamp(data.get(position).getEndTime(), "HH:mm");
                tvTeacher.setText(startTime_Date + "~" + endtime_Date);

            }

            // Each bind installs a new listener in place of the recycled row's old one. It
            // captures the position given to this bind call.
            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click goes to VdsAgent first, before the app's own handling.
                    VdsAgent.onClick(this, v);
                    // Copying the field makes the null check and the call use the same reference.
                    OnItemClickListener listener = onItemClickListener;
                    if (null != listener)
                        listener.onItemClick(position);
                }
            });
        }
    }


    /**
     * Receives the adapter position that was bound when the row's button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
