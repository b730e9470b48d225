/*
 * Shows a list of MarksveLiveBean entries as rows, each with a shortened text label tinted by the
 * entry's color, a formatted timestamp and a delete control. onCreateViewHolder inflates
 * item_playback_recycle, ImViewHolder looks up the row's views once, and onBindViewHolder fills
 * them and sets three click handlers per row. Delete and timestamp taps go to the one
 * DotMarkDeleteRqListener held here, while a tap on the label shows its full text as a centered
 * toast. setBeans swaps the contents and redraws every row.
 */
package com.tortavo.xyandroidplayskd.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.bean.MarksveLiveBean;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class StuBigMarkerAdapter extends RecyclerView.Adapter<StuBigMarkerAdapter.ImViewHolder> implements View.OnClickListener {


    /**
     * The constructor replaces this with the caller's list, so setBeans clears and refills that
     * same list object and the caller sees the change.
     */
    private List<MarksveLiveBean> liveBeans=new ArrayList<>();
    private Context mContext;
    private DotMarkDeleteRqListener dotMarkDeleteRqListener;

    public StuBigMarkerAdapter(Context context, List<MarksveLiveBean> beans) {
        this.mContext = context;
        this.liveBeans = beans;
    }

    @Override
    public int getItemCount() {
        return liveBeans.size();
    }

    /**
     * Copies the given entries into the held list and redraws every row with notifyDataSetChanged;
     * an empty argument leaves no rows.
     */
    public void setBeans(List<MarksveLiveBean> marksveLiveBeans) {
        liveBeans.clear();
        liveBeans.addAll(marksveLiveBeans);
        notifyDataSetChanged();
    }

    public void setDotMarkDeleteRqListener(DotMarkDeleteRqListener dotDeleteRqListener) {
        this.dotMarkDeleteRqListener = dotDeleteRqListener;
    }

    /**
     * Receives row actions: onItemClick gets the delete view, the entry's playid and its adapter
     * position; onPlayDot gets the entry's ts.
     */
    public interface DotMarkDeleteRqListener {
        void onItemClick(View clickView, String playid, int position);

        void onPlayDot(int ts);
    }


    @Override
    public void onBindViewHolder(@NonNull ImViewHolder holder, final int position) {

        // The entry is read at getAdapterPosition(), while the last-row check below uses the
        // position argument.
        final MarksveLiveBean bean = liveBeans.get(holder.getAdapterPosition());

        // Only the last row hides item_view_play; every other row sets it visible again, which a
        // recycled row needs.
        if(position == getItemCount()-1){
            holder.viewPlay.setVisibility(View.GONE);
        } else {
            holder.viewPlay.setVisibility(View.VISIBLE);
        }
        if (bean != null) {
            // Text longer than two characters becomes its first three plus "...": "abcdef" and
            // "abc" both show "abc...", while "ab" shows unchanged.
            if (bean.getData().length() > 2) {
                String text = bean.getData().substring(0, Math.min(bean.getData().length(), 3)) + "...";
                holder.tvPlaySeek.setText(text);
            } else {
                holder.tvPlaySeek.setText(bean.getData());
            }
            holder.tvPlayTs.setText(VideoPlayerUtils.formatSecondsToHMS(bean.getTs()));
            // Splits the int into bytes by division: 0xFF8000 (16744448) gives r=255, g=128, b=0,
            // so drawcolor is "ff8000" and bits above the low 24 are dropped. Negative colors can
            // yield remainders below zero, whose hex form runs past two digits and makes
            // parseColor throw, so the catch paints white.
            int color = bean.getColor();
            int r = color / 256 / 256 % 256;
            int g = color / 256 % 256;
            int b = color % 256;
            String drawcolor = String.format("%02x%02x%02x", r, g, b);

            // 将背景色设置到按钮上
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (drawcolor != null && !drawcolor.isEmpty()) {
                try {
                    drawable.setColor(Color.parseColor("#" + drawcolor.toUpperCase()));
                } catch (IllegalArgumentException e) {
                    // 颜色解析失败，使用默认色
                    drawable.setColor(Color.WHITE);
                }
            } else {
                // 颜色为空或null，使用默认色
                drawable.setColor(Color.WHITE);
            }

            // GradientDrawable takes the radius in pixels, so the rounding looks smaller on denser
            // screens.
            drawable.setCornerRadius(15);
            holder.tvPlaySeek.setBackground(drawable);

            //删除点播点数据
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not bind time, so it reflects moves since
                    // binding; with no listener set the tap does nothing.
                    if (dotMarkDeleteRqListener != null) {
                        dotMarkDeleteRqListener.onItemClick(view, bean.getPlayid(), holder.getAdapterPosition());
                    }
                }
            });

            //预览评语内容
            holder.tvPlaySeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the full text, not the shortened label.
                    ToastUtils.showCenter(mContext, bean.getData());
                }
            });
            //预览点播时间
            holder.llPlayDot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dotMarkDeleteRqListener != null) {
                        // Passes the same ts that tvPlayTs shows formatted.
                        dotMarkDeleteRqListener.onPlayDot(bean.getTs());
                    }

                }
            });
        }
    }

    @Override
    @NonNull
    public ImViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playback_recycle, parent, false);
        ImViewHolder holder = new ImViewHolder(view);
        return holder;
    }

    /**
     * Looks up each row's views once per inflation so every later bind reuses them.
     */
    public static class ImViewHolder extends RecyclerView.ViewHolder {
        private View viewPlay;
        private AppCompatTextView tvDelete;
        private AppCompatTextView tvPlayTs, tvPlaySeek;
        private LinearLayout llPlayDot;

        public ImViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDelete = itemView.findViewById(R.id.tv_play_delete);
            tvPlayTs = itemView.findViewById(R.id.tv_play_ts);
            tvPlaySeek = itemView.findViewById(R.id.tv_play_sek);
            llPlayDot = itemView.findViewById(R.id.ll_play_dot);
            viewPlay = itemView.findViewById(R.id.item_view_play);
        }
    }

    @Override
    public void onClick(View view) {

    }

}
