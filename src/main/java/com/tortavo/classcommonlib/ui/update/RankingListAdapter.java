/*
 * Binds a list of RankingListBean rows into ranking_item views for a RecyclerView. Each row shows
 * the user name, the total with a fixed suffix, a rounded avatar, an optional frame image, and
 * either a medal for the first three positions or the rank number. The last row also shows a hint
 * when the list reaches the display limit stored in the RankingListUtil singleton. setRankingBean
 * replaces the rows and redraws the whole list.
 */
package com.tortavo.classcommonlib.ui.update;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;

import java.util.ArrayList;
import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.RankingListViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this initial list with the caller's list, so setRankingBean later
     * empties and refills that same list object.
     */
    private List<RankingListBean> listBeans=new ArrayList<>();
    public RankingListAdapter(Context mContext, List<RankingListBean> listBeans) {
        this.mContext = mContext;
        this.listBeans=listBeans;
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public void setRankingBean(List<RankingListBean> listBean) {
        // The copy is made before clear(), so passing the adapter's own list, or the list given to
        // the constructor, does not empty the source before addAll reads it.
        List<RankingListBean> newBeans = new ArrayList<>(listBean);
        listBeans.clear();
        listBeans.addAll(newBeans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final RankingListViewHolder holder, final int position) {
        if (!listBeans.isEmpty()) {
            final RankingListBean rankingListBean = listBeans.get(position);
            holder.tvName.setText(rankingListBean.getUsername());
            holder.tvXueLi.setText(rankingListBean.getTotal() + "学力值");
            if (rankingListBean.getAvatar() != null) {
                // A null avatar falls back to the default drawable. Because every branch sets an
                // image, a recycled holder never keeps the previous row's picture.
                // RoundedCorners(50) rounds the corners with a 50-pixel radius.
                Glide.with(mContext).load(rankingListBean.getAvatar()).transform(new RoundedCorners(50)).into(holder.ivAvatar);
            } else {
                Glide.with(mContext).load(R.drawable.default_user).transform(new RoundedCorners(50)).into(holder.ivAvatar);
            }
            //排行榜权益
            if (rankingListBean.getFrame() != null) {
                Log.d("头像边框", "" + rankingListBean.getFrame());
                holder.ivAvatarBg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(rankingListBean.getFrame()).into(holder.ivAvatarBg);
            } else {
                // Hiding the frame when it is null stops a recycled row from showing another
                // user's frame.
                holder.ivAvatarBg.setVisibility(View.GONE);
            }
            // The rank comes from the list position, not from the bean, so the list must already
            // be in rank order. Positions 0 to 2 get a medal, and later rows show position + 1;
            // for example, position 3 shows "4".
            if (position < 3) {
                //前三名
                holder.ivRankingGold.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvNum, View.GONE);
                switch (position) {
                    case 0:
                        holder.ivRankingGold.setImageResource(R.drawable.ranking_one);
                        break;
                    case 1:
                        holder.ivRankingGold.setImageResource(R.drawable.ranking_two);
                        break;
                    case 2:
                        holder.ivRankingGold.setImageResource(R.drawable.ranking_three);
                        break;
                    default:
                        break;
                }
            } else {
                holder.ivRankingGold.setVisibility(View.GONE);
                holder.tvNum.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvNum, View.VISIBLE);
                holder.tvNum.setText(String.valueOf(position + 1));
            }

            // The hint text is rebuilt on every bind from the current showNum.
            holder.tvHint.setText("排行榜只显示前" + RankingListUtil.getInstance().getShowNum() + "名");
            //                最后一条显示滚动提示
            if (position == getItemCount() - 1&&getItemCount() >= RankingListUtil.getInstance().getShowNum()) {
                //提示
                holder.llRanking.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.llRanking, View.VISIBLE);
            }else {
                holder.llRanking.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.llRanking, View.GONE);
            }
        }
    }
    @NonNull
    @Override
    public RankingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_item, parent, false);
        final RankingListViewHolder rankingListViewHolder = new RankingListViewHolder(view);
        return rankingListViewHolder;
    }

    /**
     * Looks up the row's child views once so that onBindViewHolder can reuse them for every
     * position.
     */
    public static class RankingListViewHolder extends RecyclerView.ViewHolder{
            private ImageView ivRankingGold;
            private ImageView ivAvatar;
           private TextView tvName;
            private TextView tvXueLi;
           private TextView tvNum;
            private ImageView ivAvatarBg;
            private TextView tvHint;

            private LinearLayout llRanking;
        public RankingListViewHolder(@NonNull View itemView) {
            super(itemView);
            ivRankingGold = itemView.findViewById(R.id.ranking_item_gold);
            ivAvatar = itemView.findViewById(R.id.ranking_item_img);
            tvName =  itemView.findViewById(R.id.ranking_item_name);
            tvXueLi =  itemView.findViewById(R.id.ranking_xl);
            tvNum =  itemView.findViewById(R.id.ranking_item_num_tv);
            tvHint = itemView.findViewById(R.id.tv_hint);
            ivAvatarBg = itemView.findViewById(R.id.ranking_item_gold_bg);
            llRanking = itemView.findViewById(R.id.ll_num_ranking);
        }

    }
}
