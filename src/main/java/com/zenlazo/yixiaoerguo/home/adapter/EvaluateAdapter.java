/*
 * Lists course evaluations through BaseRecyclerAdapter2's createMyViewHolder and bindMyViewHolder
 * hooks, and supplies a dedicated empty layout. Each row shows the reviewer's avatar and nickname,
 * privilege badges when present, a star count, the creation time and the text. Holders read the
 * inherited data list and context by position instead of receiving the item.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

public class EvaluateAdapter extends BaseRecyclerAdapter2<EvaluateEntity.ListBean> {

    /**
     * This initializer runs after super(context) returns, so it uses the context the superclass
     * stored.
     */
    private LayoutInflater inflater = LayoutInflater.from(context);

    public EvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_evaluate;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.iv_photo_vip)
        ImageView ivPhotoVip;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.rb_evaluate)
        RatingBar rbEvaluate;
        @BindView(R.id.tv_time_evaluate)
        TextView tvTimeEvaluate;
        @BindView(R.id.tv_content_evaluate)
        TextView tvContentEvaluate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // A null entry at this position leaves the row without any new binding.
            if (data.get(position) == null) return;
            EvaluateEntity.ListBean item = data.get(position);

            if (item.getUser() != null) {
                //昵称
                tvUserName.setText("" + item.getUser().getNickname());

                //头像
                if (item.getUser().getAvatar() != null) {
                    // A new CircleTransform is built for each avatar load, using the adapter's
                    // context.
                    ImageLoader.loadAvatar("" + item.getUser().getAvatar().getUrl(), ivPhoto, new CircleTransform(context));
                }

                //头像徽章、昵称颜色、加v标识
                if (!TextUtils.isEmpty(item.getUser().getPrivilegeImageUrl())) {
                    ivPhotoVip.setVisibility(View.VISIBLE);
                    ImageLoader.load(item.getUser().getPrivilegeImageUrl(), ivPhotoVip);
                    tvUserName.setTextColor(context.getResources().getColor(R.color.orange_text));
                    ivVip.setVisibility(View.VISIBLE);
                    ImageLoader.load(item.getUser().getPrivilegeTagImageUrl(), ivVip);
                } else {
                    ivPhotoVip.setVisibility(View.INVISIBLE);
                    tvUserName.setTextColor(context.getResources().getColor(R.color.black));
                    ivVip.setVisibility(View.GONE);
                }
            }

            //评星
            rbEvaluate.setNumStars(item.getScore());
            //评价时间
            tvTimeEvaluate.setText(DateUtils2.formatTimestamp(item.getCreated(), "yyyy-MM-dd HH:mm:ss"));
            //评价内容
            tvContentEvaluate.setText(item.getContent());
        }
    }
}
