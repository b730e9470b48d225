/*
 * Shows marker entries in a RecyclerView, one row each with a color-tinted short label, a
 * formatted timestamp, a delete control and a seek dot. Rows are bound from liveBeans, which
 * setBeans replaces wholesale before redrawing every row. Delete and dot taps go to one
 * DotMarkDeleteRqListener: delete reports the entry's play id and current position, and the dot
 * reports the timestamp in milliseconds. Tapping the label shows its full text in a toast. Until a
 * listener is set, delete and dot taps do nothing.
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

import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.bean.MarksveLiveBean;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayBackMarkerAdapter extends RecyclerView.Adapter<PlayBackMarkerAdapter.ImViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<MarksveLiveBean> liveBeans = new ArrayList<>();

    /**
     * The given list is kept as is, not copied, so setBeans later clears and refills that same
     * caller-owned list.
     */
    public PlayBackMarkerAdapter(Context mContext,List<MarksveLiveBean> beans){
        this.mContext=mContext;
        liveBeans=beans;
    }



    @Override
    public int getItemCount() {
        return liveBeans.size();
    }

    public void setBeans(List<MarksveLiveBean> beans){
        // Copying first keeps the data when beans is the adapter's own list, which clear() would
        // otherwise empty before addAll reads it.
        List<MarksveLiveBean> copy = new ArrayList<>(beans);
        liveBeans.clear();
        liveBeans.addAll(copy);
        notifyDataSetChanged();
    }

    private DotMarkDeleteRqListener dotMarkDeleteRqListener;
    public  void  setDotMarkDeleteRqListener(DotMarkDeleteRqListener listener){
        dotMarkDeleteRqListener=listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ImViewHolder holder, int position) {
        // The entry comes from the holder's adapter position, while the last-row check below uses
        // the position argument.
        MarksveLiveBean bean=liveBeans.get(holder.getAdapterPosition());
        // The separator view is hidden only on the final row.
        if(position==getItemCount()-1){
            holder.viewPlay.setVisibility(View.GONE);
        }else{
            holder.viewPlay.setVisibility(View.VISIBLE);
        }
        if(bean!=null){
            // Labels longer than two characters show their first three plus "...", so "abcdef" and
            // "abc" both become "abc...", and "ab" stays "ab".
            if(bean.getData().length() > 2){
                holder. tvPlaySeek.setText(bean.getData().substring(0,Math.min(bean.getData().length(),3))+"...");
            }else{
                holder. tvPlaySeek.setText(bean.getData());
            }
            holder.tvPlayTs.setText(VideoPlayerUtils.formatSecondsToHMS(bean.getTs()));

            // Integer division splits the packed RGB value, and bits above 24 are dropped: 1220863
            // (0x12A0FF) gives red 18, green 160 and blue 255.
            int originalColor=bean.getColor();
            // 提取红色、绿色和蓝色分量
             int red = ((originalColor / 256) / 256) % 256;
             int green = (originalColor / 256) % 256;
             int blue = originalColor % 256;

             // Each component is printed as two lowercase hex digits, giving "12a0ff" for the
             // example above. A negative component prints as eight digits instead, so parseColor
             // throws and the label falls back to white.
             String redHex = String.format("%02x", red);
             String greenHex = String.format("%02x", green);
             String blueHex = String.format("%02x", blue);

              String  strColor = redHex +greenHex+blueHex;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (strColor != null && !strColor.isEmpty()) {
                try {
                    drawable.setColor(Color.parseColor("#" + strColor.toUpperCase()));
                } catch (IllegalArgumentException e) {
                    drawable.setColor(Color.WHITE);
                }
            } else {
                drawable.setColor(Color.WHITE);
            }
            drawable.setCornerRadius(15f);
            holder. tvPlaySeek.setBackground(drawable);

            // The listeners capture this row's bean at bind time. Delete reads the holder's
            // position at click time, so it reports where the row currently is.
            holder.tvDelete.setOnClickListener(v -> {
                if(dotMarkDeleteRqListener!=null) {
                    dotMarkDeleteRqListener.onItemClick(v,bean.getPlayid(),holder.getAdapterPosition());
                }
            });

            holder.tvPlaySeek.setOnClickListener(v -> {
                // The label may be truncated, so tapping it shows the full text.
                ToastUtils.showCenter(mContext,bean.getData());
            });

            holder.llPlayDot.setOnClickListener(view -> {
                if(dotMarkDeleteRqListener!=null) {
                    // The timestamp is in seconds, as formatted above, so 90 becomes 90000 ms.
                    dotMarkDeleteRqListener.onPlayDot(bean.getTs()*1000);
                }
            });
        }

    }

    @NonNull
    @Override
    public ImViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params apply, but it is not
        // attached; RecyclerView adds it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playback_recycle, parent, false);
        return new ImViewHolder(itemView);
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up each row's views once so binding does not repeat findViewById.
     */
    public static class ImViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvPlayTs;
        private AppCompatTextView tvPlaySeek;
        private AppCompatTextView tvDelete;
        private LinearLayout llPlayDot;
        private View viewPlay;

        public ImViewHolder(@NonNull View view) {
            super(view);
            tvDelete=view.findViewById(R.id.tv_play_delete);
            tvPlayTs=view.findViewById(R.id.tv_play_ts);
            tvPlaySeek=view.findViewById(R.id.tv_play_sek);
            llPlayDot=view.findViewById(R.id.ll_play_dot);
            viewPlay=view.findViewById(R.id.item_view_play);
        }
    }

    public interface  DotMarkDeleteRqListener{
        void onItemClick(View v,String qid, int index);

        void onPlayDot(int s);
    }

}
