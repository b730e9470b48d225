/*
 * Feeds a RecyclerView with one summary header row followed by one row per live course. setData
 * stores the header entity and the course list and triggers a full rebind. getItemViewType and
 * getItemCount reserve the first headerCount positions for the header, and onBindViewHolder shifts
 * the remaining positions down by headerCount to index the list. Course rows report plays through
 * OnPlayListener with the list index and a LiveState value, and the header's course area reports
 * through OnHeaderClickListener. Header calendar and review taps cast the constructor's context to
 * MainActivity, so the adapter must be created from that activity.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.LiveState;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.video.activity.CalenderActivity;
import com.zenlazo.yixiaoerguo.video.activity.MyCourseActivity;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;
import com.zenlazo.yixiaoerguo.video.moudle.TotalHoursEntity;
import com.zenlazo.yixiaoerguo.video.moudle.VideoFragmentHeaderEntity;

import java.util.List;

public class MyLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at bind time. Null is allowed and yields a header-only list.
     */
    private List<LiveCourseEntity.ListBean> liveCourses;
    /**
     * May be null, in which case the header row keeps its inflated contents.
     */
    private VideoFragmentHeaderEntity headerEntity;
    private Context context;
    /**
     * Both listeners are read when a tap happens rather than at bind time, so one set after
     * binding still takes effect. A null listener makes the related taps do nothing.
     */
    public OnHeaderClickListener headerClickListener;
    public OnPlayListener playListener;
    /**
     * Number of leading header positions. With 1, position 0 is the header and positions 1 and up
     * map to liveCourses indices 0 and up.
     */
    private int headerCount = 1;
    private static final int TYPE_HEADER = 0; //说明是带有Header的
    private static final int TYPE_ITEM = 1; //说明是不带有header和footer的

    /**
     * Created once from the constructor context and reused for every header and row inflation.
     */
    private final LayoutInflater inflater;

    public MyLiveAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces both sources together. The list reference is kept as given, so later changes to
     * that same list object appear on the next rebind.
     */
    public void setData(VideoFragmentHeaderEntity headerEntity, List<LiveCourseEntity.ListBean> liveCourses) {
        this.headerEntity = headerEntity;
        this.liveCourses = liveCourses;
        //刷新页面使用
        notifyDataSetChanged();
    }


    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public void setOnPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    //在这里面加载ViewHolder布局的Layout
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params while the RecyclerView
        // itself adds it.
        if (viewType == TYPE_HEADER) {

            View header = inflater.inflate(R.layout.header_live, parent, false);
            return new HeaderViewHolder(header);
        } else if (viewType == TYPE_ITEM) {

            View item = inflater.inflate(R.layout.item_live, parent, false);
            return new ViewHolder(item);
        }
        // getItemViewType only yields TYPE_HEADER or TYPE_ITEM, so this null return is not reached
        // through this adapter.
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // With headerCount 1, position 0 returns TYPE_HEADER and every later position returns
        // TYPE_ITEM.
        if (headerCount > 0 && position < headerCount) {

            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        //一个条目为Header。
        if (liveCourses == null) {
            // A null list still shows the header, so the count is never below headerCount. For
            // example, three courses give 3 + 1 = 4 rows.
            return headerCount;
        } else {

            return liveCourses.size() + headerCount;
        }
    }

    //对RecyclerView中的控件进行赋值
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class. This matches the view type because onCreateViewHolder pairs
        // TYPE_HEADER with HeaderViewHolder and TYPE_ITEM with ViewHolder.
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind(headerEntity);


        } else if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Subtracting headerCount turns the adapter position into a list index, so row 1 binds
            // liveCourses.get(0).
            viewHolder.bindData(liveCourses, position - headerCount);
        }
    }

    /**
     * Row for one live course. Its fields are filled by ButterKnife.bind in the constructor from
     * the ids in item_live.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_root)
        View layoutRoot;
        @BindView(R.id.tv_chapter)
        TextView tvChapter;

        @BindView(R.id.tv_course)
        TextView tvCourse;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.btn_play)
        Button btnPlay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * position is already the list index. It is used both to read liveCourses and as the value
         * later passed to onPlay. A null entry leaves the row's views as they were.
         */
        public void bindData(List<LiveCourseEntity.ListBean> liveCourses, int position) {

            if (liveCourses != null && liveCourses.get(position) != null) {
                //展示章节名称的
                tvChapter.setText("" + liveCourses.get(position).getName());
                // The course label shows the course name in brackets, or is cleared when the entry
                // has no course.
                if (liveCourses.get(position).getCourse() != null) {
                    tvCourse.setText("所属课程：["+ liveCourses.get(position).getCourse().getName() + "]");
                } else {
                    tvCourse.setText("");
                }


                // The assistants string is appended after the teacher name with one space. For
                // example, teacher A and assistants S give 讲师：A S. The whole label is cleared when
                // there is no teacher.
                String assistantsStr = liveCourses.get(position).getAssistantsStr();
                if (liveCourses.get(position).getTeacher() != null) {

                    tvTeacher.setText("讲师：" + liveCourses.get(position).getTeacher().getName() + " " + assistantsStr);
                } else {
                    tvTeacher.setText("");
                }
                //正在上课的gif图的赋值
                ImageLoader.loadResource(R.mipmap.gif_live, ivImage);

                // Both timestamps are formatted with the same full date-time pattern before
                // PriceUtils.joinDateRange combines them into one label.
                String startTime = DateUtils2.formatTimestamp(liveCourses.get(position).getStartTime(), "yyyy-MM-dd HH:mm:ss");
                String endTime = DateUtils2.formatTimestamp(liveCourses.get(position).getEndTime(), "yyyy-MM-dd HH:mm:ss");
                tvTime.setText(PriceUtils.joinDateRange(startTime,endTime));


                // States 0 through 4 each set visibility, label, text color, background and a new
                // click listener together, so a recycled row from another state is overwritten.
                int state = liveCourses.get(position).getState();
                switch (state) {
                    case 0: //未开始
                    case 1: //未开始

                        // The live GIF is shown only in state 2.
                        ivImage.setVisibility(View.GONE);
                        btnPlay.setText("未开始");
                        // Setting a click listener below makes the button clickable again, so a
                        // tap still shows the not-started toast.
                        btnPlay.setClickable(false);
                        btnPlay.setTextColor(context.getResources().getColor(R.color.black));
                        btnPlay.setBackgroundResource(R.mipmap.bg_cancle);
                        btnPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                ToastUtils2.showToast("直播尚未开始");
                            }
                        });

                        break;
                    case 2: //直播中
                        ivImage.setVisibility(View.VISIBLE);
                        btnPlay.setText("马上听课");
                        btnPlay.setTextColor(context.getResources().getColor(R.color.white));
                        btnPlay.setBackgroundResource(R.mipmap.bg_back);
                        btnPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                if (playListener != null) {

                                    // Reports the list index with LiveState.LIVEING's value, so
                                    // the listener can tell a live play from a replay.
                                    playListener.onPlay(position, LiveState.LIVEING.getState());
                                }
                            }
                        });
                        break;
                    case 3: //已结束
                        ivImage.setVisibility(View.GONE);
                        btnPlay.setText("已结束");
                        btnPlay.setClickable(false);
                        btnPlay.setTextColor(context.getResources().getColor(R.color.black));
                        btnPlay.setBackgroundResource(R.mipmap.bg_cancle);

                        // An ended live without a replay only shows a toast and never calls
                        // playListener.
                        btnPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                ToastUtils2.showToast("直播已结束，回放生成中");
                            }
                        });
                        break;
                    case 4: //看回放
                        ivImage.setVisibility(View.GONE);
                        btnPlay.setText("看回放");
                        btnPlay.setClickable(false);
                        btnPlay.setTextColor(context.getResources().getColor(R.color.orange_text));
                        btnPlay.setBackgroundResource(R.mipmap.bg_cancle);

                        btnPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                if (playListener != null) {

                                    // Unlike state 3, state 4 forwards taps to onPlay with
                                    // LiveState.REPLAY's value.
                                    playListener.onPlay(position, LiveState.REPLAY.getState());
                                }
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * Header row wired with findViewById. Its course-area listener is set once in the constructor.
     * The ask, calendar and review listeners depend on the bound entity and are set in bind.
     */
    final class HeaderViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout courseLayout;

        TextView liveCountView;

        TextView askView;

        TextView courseCountView;

        TextView durationView;

        View emptyView;

        ImageView calendarIcon;

        TextView calendarView;

        Button reviewButton;

        /**
         * Holds the most recent rule popup so the OK and close handlers can dismiss it. Each
         * showRulePopup call replaces it.
         */
        private PopupWindow popupWindow;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            courseLayout = (RelativeLayout) itemView.findViewById(R.id.rl_course);
            // Passes the course layout itself as the clicked view.
            courseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(courseLayout);
                    }
                }
            });

            liveCountView = (TextView) itemView.findViewById(R.id.tv_live_count);
            askView = (TextView) itemView.findViewById(R.id.tv_ask);
            courseCountView = (TextView) itemView.findViewById(R.id.tv_course_count);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
            emptyView = itemView.findViewById(R.id.view_empty);

            calendarIcon = (ImageView) itemView.findViewById(R.id.iv_calender);
            calendarView = (TextView) itemView.findViewById(R.id.tv_calender);
            reviewButton = (Button) itemView.findViewById(R.id.btn_review);
        }

        public void bind(final VideoFragmentHeaderEntity headerEntity) {
            // Without an entity the header keeps its inflated texts, and on first bind no ask,
            // calendar or review listeners are set.
            if (headerEntity == null) {

                return;
            }
            // The empty placeholder shows when the live count is zero or negative. Each visibility
            // change is mirrored to VdsAgent.
            if (headerEntity.getLiveCount() > 0) {
                emptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(emptyView, View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
            }
            liveCountView.setText(headerEntity.getLiveCount() + "节");
            // The prefix 可回放 plus two spaces is five characters, so both spans start at index 5
            // and cover the count and 节. For example, count 12 gives 可回放  12节 with 12节 in black at
            // 1.4× size.
            String courseCount = "可回放  " + headerEntity.getAllCourseCount() + "节";
            SpannableString spanText = new SpannableString(courseCount);
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),
                    5, spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体颜色
            spanText.setSpan(new RelativeSizeSpan(1.4f), 5, spanText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            courseCountView.setText(spanText);
            // The text always ends with the two characters 小时, so only that unit is drawn at half
            // size while the number keeps full size.
            SpannableString timeText = new SpannableString(PriceUtils.trimTrailingZeros(headerEntity.getTotalHours()) + "小时");
            timeText.setSpan(new RelativeSizeSpan(0.5f), timeText.length() - 2, timeText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            durationView.setText(timeText);

            // Shows the current date formatted with the dd pattern.
            calendarView.setText(DateUtils2.getCurrentDate("dd"));


            // Listeners are recreated on every bind, so the ask popup uses the rule of the entity
            // bound last.
            askView.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showRulePopup(R.layout.view_hint_ask, headerEntity.getRule());
                }
            });

            calendarIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Navigation happens only when ViewUtils.isFastClick returns false. The
                    // MainActivity cast throws ClassCastException for any other context.
                    if (!ViewUtils.isFastClick()) {
                        ((MainActivity) context).navigateTo(CalenderActivity.class);
                    }
                }
            });

            reviewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!ViewUtils.isFastClick()) {
                        ((MainActivity) context).navigateTo(MyCourseActivity.class);

                    }
                }
            });

        }

        /**
         * Dims the activity to 0.2 alpha, inflates layoutId, and fills the title and value from
         * rule. It then shows a focusable popup 302dp wide, centered and raised by 60dp, and
         * restores alpha to 1.0 on dismissal. A null rule or empty fields leave the layout's own
         * text in place.
         */
        public void showRulePopup(int layoutId, TotalHoursEntity.RuleBean rule) {

            ViewUtils.setBackgroundAlpha((MainActivity) context, 0.2f);
            View contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
            TextView titleView = (TextView) contentView.findViewById(R.id.tv_name);
            TextView valueView = (TextView) contentView.findViewById(R.id.tv_value);
            if (rule != null) {
                if (!TextUtils.isEmpty(rule.getName())) {
                    titleView.setText(rule.getName());
                }
                if (!TextUtils.isEmpty(rule.getValue())) {
                    valueView.setText(rule.getValue());
                }
            }
            contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (!ViewUtils.isFastClick()) {
                        // popupWindow is assigned further down, before the popup is shown, so it
                        // is set by the time any tap arrives.
                        popupWindow.dismiss();
                    }
                }
            });
            contentView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    popupWindow.dismiss();
                }
            });
            int w = ViewUtils.dp2px(302);

            popupWindow = new PopupWindow(contentView, w, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The negative y offset moves the popup 60dp above the screen center.
            int offsetY = -ViewUtils.dp2px(60);
            popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, offsetY);
            VdsAgent.showAtLocation(popupWindow, contentView, Gravity.CENTER, 0, offsetY);


            // Registered right after showing. The popup cannot be dismissed before this method
            // returns on the UI thread, so every dismissal runs it.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //消失的时候把透明度再调整回来
                    ViewUtils.setBackgroundAlpha((MainActivity) context, 1.0f);
                }
            });
        }
    }

    public interface OnHeaderClickListener {
        /**
         * Receives the header's course-area view when it is tapped.
         */
        void onHeaderClick(View view);
    }

    public interface OnPlayListener {
        /**
         * position is the liveCourses index. flag is a LiveState value: LIVEING for state 2 and
         * REPLAY for state 4.
         */
        void onPlay(int position, int flag);
    }
}
