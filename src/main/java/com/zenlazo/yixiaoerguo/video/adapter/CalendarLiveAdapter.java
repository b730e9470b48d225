/*
 * Shows one day's live lessons in a RecyclerView. With a non-empty list, row 0 is a header stating
 * the lesson count, and each later row shows the list element one position earlier. With a null or
 * empty list, the only row is an empty view whose review button is hidden. refreshData swaps in a
 * new list and redraws every row. Item rows style their play button from the lesson's state, and
 * taps on live or replay-ready lessons go to the OnLiveActionListener with the list index, a
 * LiveState value and the plate type.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.new_enum.LiveState;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.activity.MyCourseActivity;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;

import java.util.List;

public class CalendarLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnLiveActionListener itemClickListener;
    private final LayoutInflater inflater;
    /**
     * Used for colour resources in item rows. In the empty view's click handler it is cast to
     * BaseActivity to navigate.
     */
    private Context context;

    /**
     * Null until refreshData is called. The list passed in is kept by reference, so it is read
     * again on every bind.
     */
    private List<LiveCourseEntity.ListBean> dataList;
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Read only inside bindData, so a change made through setShowPlayButton appears on rows only
     * once they are rebound, for example after refreshData.
     */
    private boolean showPlayButton = true;
    public void setItemClickListener(OnLiveActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setShowPlayButton(boolean isShow) {
        this.showPlayButton = isShow;
    }
    public CalendarLiveAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Count of rows placed before the data. getItemCount adds it and onBindViewHolder subtracts
     * it, so both must use the same value.
     */
    private int headerOffset = 1;
    @Override
    public int getItemCount() {
        // Example: three lessons give 3 + 1 = 4 rows; a null or empty list gives the single empty
        // row.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size() + headerOffset; // 增加一个偏移量，头布局的个数
        } else {
            return 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (dataList != null && dataList.size() > 0) {
            if (position == 0) {
                return TYPE_HEADER; // 注意：使用常量，而不是0，1
            }else {
                return  TYPE_ITEM;
            }
        } else {
            return TYPE_EMPTY;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from the view type.
        // Lesson rows get the adapter position minus headerOffset, so the row at position 3 shows
        // dataList element 2.
        if (viewHolder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) viewHolder).bindListeners();
        }else if(viewHolder instanceof HeaderViewHolder){
            ((HeaderViewHolder) viewHolder).bindData();
        }else if (viewHolder instanceof ViewHolder) {
            // 正确的位置映射：将原始索引i转换为数据列表索引
            int dataIndex = i - headerOffset; // 减去offset得到数据列表索引
            ((ViewHolder) viewHolder).bindData(dataList, dataIndex, showPlayButton);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The review button in the empty layout is hidden as soon as the view is inflated. The
        // VdsAgent call reports that visibility change to the GrowingIO SDK.
        if (viewType == TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.layout_empty_live, viewGroup, false);
            Button btnReview = view.findViewById(R.id.btn_review);
            btnReview.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(btnReview, View.GONE);
            return new EmptyViewHolder(view);
        }else if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.header_calender_live, viewGroup, false);
            return new HeaderViewHolder(view);
        }else if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_calendar_live, viewGroup, false);
            return new ViewHolder(view);
        }
        return null;

    }

    /**
     * Passing null or an empty list switches the adapter to the single empty row.
     * notifyDataSetChanged rebinds every row, including the header count.
     */
    public void refreshData(List<LiveCourseEntity.ListBean> data) {
        dataList = data;
        notifyDataSetChanged();
    }
    final class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.btn_review)
        Button btnReview;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        /**
         * Sets a fresh listener on each bind. A tap that ViewUtils.isFastClick reports as too
         * quick is ignored; otherwise the activity navigates to MyCourseActivity.
         */
        public void bindListeners() {
            // 绑定监听器
            btnReview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (ViewUtils.isFastClick()) {
                        return;
                    }
                    ((BaseActivity) context).navigateTo(MyCourseActivity.class);
                }
            });
        }
    }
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
         * position is already a dataList index, with the header excluded. The click handlers below
         * capture it, so the listener receives the data index, not the adapter position.
         */
        public void bindData(List<LiveCourseEntity.ListBean> data, final int position, boolean show) {
            // A null list or null element leaves the row's views as they were from the holder's
            // previous use.
            if (null == data || null == data.get(position)) {
                return;
            }
            tvChapter.setText("" + data.get(position).getName());
            if (null != data.get(position).getCourse()) {
                tvCourse.setText("所属课程：[" + data.get(position).getCourse().getName()+"]");
            } else {
                tvCourse.setText("");
            }
            // The assistants string follows the teacher name after a space and is shown only when
            // a teacher is set.
            String assistantsStr = data.get(position).getAssistantsStr();
            if (null != data.get(position).getTeacher()) {
                tvTeacher.setText("讲师：" + data.get(position).getTeacher().getName() + " " + assistantsStr);
            } else {
                tvTeacher.setText("");
            }
            // The live GIF is loaded on every bind but made visible only in state 2.
            ImageLoader.loadResource( R.mipmap.gif_live, ivImage);
            // Both timestamps are formatted as hours and minutes, then joined into one range by
            // PriceUtils.joinDateRange.
            String startTime = DateUtils2.formatTimestamp(data.get(position).getStartTime(),"HH:mm");
            String endTime = DateUtils2.formatTimestamp(data.get(position).getEndTime(),"HH:mm");
            tvTime.setText(PriceUtils.joinDateRange(startTime, endTime));

            int plateType = data.get(position).getPlateType();
            int state = data.get(position).getState();
            // States 0 and 1 both read as not started. Only states 0 to 4 are handled; any other
            // value leaves the text, colours and listener set when this recycled holder last
            // showed a row.
            if (state == 0 || state == 1) {
                ivImage.setVisibility(View.GONE);
                btnPlay.setText("未开始");
                // The listener set just below makes the button clickable again, so a tap shows the
                // not-started toast.
                btnPlay.setClickable(false);
                btnPlay.setTextColor(context.getResources().getColor(R.color.black));
                btnPlay.setBackgroundResource(R.mipmap.bg_cancle);
                btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        ToastUtils2.show("直播尚未开始");
                    }
                });
            } else if (state == 2) {
                // State 2 is live: the GIF shows, and a tap that passes the fast-click guard
                // reports LiveState.LIVEING with the captured plateType.
                ivImage.setVisibility(View.VISIBLE);
                btnPlay.setText("马上听课");
                btnPlay.setTextColor(context.getResources().getColor(R.color.white));
                btnPlay.setBackgroundResource(R.mipmap.bg_back);
                btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (ViewUtils.isFastClick()) {
                            return;
                        }
                        if (null != itemClickListener)
                            itemClickListener.onLiveAction(position, LiveState.LIVEING.getState(), plateType);
                    }
                });
            } else if (state == 3) {

                // State 3 means the lesson has ended but its replay is not ready, so a tap only
                // shows a toast saying so.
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
                        ToastUtils2.show("直播已结束，回放生成中");
                    }
                });
            } else if (state == 4) {
                // State 4 looks the same as state 3, but a tap that passes the fast-click guard
                // reports LiveState.REPLAY to the listener.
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
                        if (ViewUtils.isFastClick()) {
                            return;
                        }
                        if (null != itemClickListener)
                            itemClickListener.onLiveAction(position, LiveState.REPLAY.getState(), plateType);
                    }
                });
            }
            // Visibility is applied after the state branch, so when show is false the button is
            // hidden whatever the state, and its listener cannot be reached.
            if (show) {
                btnPlay.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(btnPlay, View.VISIBLE);
            } else {
                btnPlay.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btnPlay, View.GONE);
            }
        }

    }

    public interface OnLiveActionListener {
        /**
         * position is the dataList index, state is a LiveState value (LIVEING or REPLAY), and
         * plateType comes from the lesson unchanged.
         */
        void onLiveAction(int position, int state, int plateType);
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCourseNum)
        TextView tvCourseNum;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // A header row exists only when dataList is non-empty, so dataList is not null here.
            // With five lessons, the 5 is drawn in #F68638 between the two fixed text pieces.
            String cnum = String.valueOf(dataList.size());
            ViewUtils.setColoredText(tvCourseNum, "当日共有", cnum, "#F68638", "节课");
        }

    }
}
