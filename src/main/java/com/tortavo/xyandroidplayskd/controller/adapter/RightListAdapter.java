/*
 * Lists videos by name in a RecyclerView and highlights the row at mVideosIndex with the checked
 * background. Clicks report the row position to an OnItemClickListener. The highlight moves only
 * when setVideosIndex is called.
 */
package com.tortavo.xyandroidplayskd.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.bean.VideoBean;

import java.util.List;

public class RightListAdapter extends RecyclerView.Adapter<RightListAdapter.RightListViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<VideoBean> list;
    /**
     * Starts at 0, so the first row is highlighted until setVideosIndex changes it.
     */
    private int mVideosIndex=0;
    private Context context;

    public RightListAdapter(Context context, List<VideoBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setVideosIndex(int videosIndex) {
        mVideosIndex = videosIndex;
        // Every row is rebound so the old highlight is cleared along with drawing the new one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RightListViewHolder holder, int position) {
        holder.tv_user_name.setText(list.get(position).getName());
        if(position==mVideosIndex) holder.tv_user_name.setBackgroundResource(R.drawable.bg_change_clarity_checked);
        else holder.tv_user_name.setBackgroundResource(R.drawable.bg_change_clarity_normal);
        // The position is stored as a tag because the click listener is attached once per holder,
        // and holders are reused for other rows.
        holder.tv_user_name.setTag(position);
    }

    @NonNull
    @Override
    public RightListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root layout params from XML are not applied.
        View view=View.inflate(context, R.layout.item_player_right,null);
        RightListViewHolder holder=new RightListViewHolder(view);
        holder.getTv_user_name().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the position from the tag set during the last bind. Clicks are dropped
                    // while no listener is set.
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });

        return holder;
    }

    class RightListViewHolder extends RecyclerView.ViewHolder{
        TextView tv_user_name;
        RightListViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_user_name=itemView.findViewById(R.id.tv_user_name);
        }
        TextView getTv_user_name() {
            return tv_user_name;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
