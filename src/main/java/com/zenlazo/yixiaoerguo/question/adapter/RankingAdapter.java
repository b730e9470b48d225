/*
 * Renders a leaderboard with one row per entry: the rank, nickname, round avatar and a value whose
 * unit depends on which board is shown. The board kind is fixed at construction as an int. On
 * every bind it is compared against RankingType values to choose the suffix and decide whether the
 * side icon shows. Rows are created by createMyViewHolder and filled by bindMyViewHolder. The
 * ViewHolder reads each entry by position from the base adapter's data list.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.new_enum.RankingType;
import com.zenlazo.yixiaoerguo.question.moudle.RankingEntity;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

public class RankingAdapter extends BaseRecyclerAdapter2<RankingEntity.LeaderBoardsBean> {

    private LayoutInflater inflater;
    /**
     * The count text is set only when this equals one of the five RankingType getType values
     * checked in bind.
     */
    private int type;//区分是什么排行榜

    public RankingAdapter(Context context, int type) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_ranking, parent, false));
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_order)
        ImageView ivOrder;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.iv_photo_vip)
        ImageView ivPhotoVip;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_counts)
        TextView tvCounts;
        @BindView(R.id.tv_img)
        ImageView tvImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(int position) {
            // A null list or a null entry skips the whole bind.
            if (null != data && data.get(position) != null) {
                // Positions 0 to 2 get the first, second and third medal images. Every later row
                // sets the image INVISIBLE rather than GONE, which keeps its layout space. Every
                // branch sets visibility because a recycled row may come from a top-three
                // position.
                if (position == 0) {
                    ivOrder.setVisibility(View.VISIBLE);
                    ivOrder.setImageResource(R.mipmap.icon_first);
                }
                else if (position == 1) {
                    ivOrder.setVisibility(View.VISIBLE);
                    ivOrder.setImageResource(R.mipmap.icon_second);
                } else if (position == 2) {
                    ivOrder.setVisibility(View.VISIBLE);
                    ivOrder.setImageResource(R.mipmap.icon_third);
                } else {
                    ivOrder.setVisibility(View.INVISIBLE);
                }
                // The rank is the position plus one, so position 0 shows 1.
                tvOrder.setText("" + (position + 1));
                tvUserName.setText("" + data.get(position).getNickname());
                // A null or empty avatar URL skips loading and clears the image.
                if (!TextUtils.isEmpty(data.get(position).getAvatarImageUrl())) {
                    ImageLoader.load(data.get(position).getAvatarImageUrl(), ivPhoto, new CircleTransform(context));
                } else {
                    ivPhoto.setImageDrawable(null);
                }
                // The count arrives as a double. The daily, total, learning-day and hot boards
                // cast it to int, so 12.9 shows as 12 followed by the unit. The accuracy board
                // appends the double as it is, so 87.5 shows 87.5% and 90.0 shows 90.0%.
                double count = data.get(position).getNumber();
                if (type == RankingType.EVERYDAY_LEADER_BOARD.getType() || type == RankingType.TOTAL_LEADER_BOARD.getType()) {
                    tvCounts.setText((int) count + "题");
                    tvImg.setVisibility(View.GONE);
                } else if (type == RankingType.ACCURACY_LEADER_BOARD.getType()) {
                    tvCounts.setText(count + "%");
                    tvImg.setVisibility(View.GONE);
                } else if (type == RankingType.LEARN_DAY_LEADER_BOARD.getType()) {
                    tvCounts.setText((int) count + "天");
                    tvImg.setVisibility(View.GONE);
                } else if (type == RankingType.NOTE_HOT_LEADER_BOARD.getType()) {
                    tvCounts.setText((int) count + "");
                    tvImg.setVisibility(View.VISIBLE);
                    tvImg.setImageResource(R.drawable.icon_huo);
                }
            }
        }
    }
}
