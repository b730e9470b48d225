/*
 * Shows a mixed list of coupon section titles and coupon cards in a RecyclerView, with a
 * placeholder row when there is nothing to show. refreshData replaces the backing list.
 * getItemCount and getItemViewType then pick each row's kind from the runtime class of its
 * element: String for titles, CouponsEntity for cards. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the holder the whole list plus its position. Card taps go to
 * the listener set through setOnItemClickListener. The context given to the constructor is cast to
 * BaseActivity when measuring the screen.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Row kinds returned by getItemViewType and compared in onCreateViewHolder; the three values
     * must stay distinct.
     */
    private int TYPE_EMPTY = 0;
    private int TYPE_TITLE = 1;
    private int TYPE_CONTENT = 2;

    /**
     * Elements must be String titles or CouponsEntity cards; any other class in a non-empty list
     * is reported as the empty kind and shows the placeholder.
     */
    private List<Object> items = new ArrayList<>();

    public CouponAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, which becomes the placeholder. For example,
        // 0 items gives a count of 1, and 3 items gives 3.
        return items != null && items.size() > 0 ? items.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The list is only indexed when it has elements, so with an empty list position 0 never
        // reaches items.get.
        if (items != null && items.size() > 0) {
            if (items.get(position) instanceof String) {
                return TYPE_TITLE;
            } else if (items.get(position) instanceof CouponsEntity) {
                return TYPE_CONTENT;
            }
        }
        return TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The placeholder row has no data to bind.
        if (holder instanceof EmptyViewHolder) {

        } else if (holder instanceof ViewHolderTitle) {
            ((ViewHolderTitle) holder).bindData(position, items);
        } else if (holder instanceof ViewHolderContent) {
            ((ViewHolderContent) holder).bindData(position, items);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Layouts are inflated with attachToRoot false because RecyclerView attaches the row view
        // itself.
        if (viewType == TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_coupon, parent, false);
            holder = new EmptyViewHolder(emptyView);
        } else if (viewType == TYPE_TITLE) {
            View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_title, parent, false);
            holder = new ViewHolderTitle(titleView);
        } else if (viewType == TYPE_CONTENT) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
            holder = new ViewHolderContent(contentView);
        }

        return holder;
    }

    /**
     * Stores the caller's list reference itself, then notifyDataSetChanged rebinds every visible
     * row.
     */
    public void refreshData(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    final class ViewHolderTitle extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolderTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(int position, List<Object> list) {
            // The cast holds because this holder is only created for positions whose element is a
            // String.
            tvTitle.setText("" + (String) list.get(position));
        }
    }

    final class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_ticket)
        RelativeLayout rlTicket;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_des_price)
        TextView tvDesPrice;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_des_user)
        TextView tvDesUser;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;

        public ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position, List<Object> list) {
            // Only positions whose element is a CouponsEntity get this holder, so the cast matches
            // getItemViewType.
            CouponsEntity couponsEntity = (CouponsEntity) list.get(position);
            if (couponsEntity == null) return;

            // The left part takes 110/415 of the width left after the margins
            ViewGroup.LayoutParams layoutParams = llLeft.getLayoutParams();
            // Example: on a 1080 px wide screen where 20 dp is 60 px, the width is (1080 - 60) *
            // 110 / 415 = 270.36, truncated to 270 px.
            layoutParams.width = (int) (((float) ViewUtils.getScreenWidth((BaseActivity) context) - ViewUtils.dp2px(20.0F)) * 110.0F
                    / 415.0F);
            llLeft.setLayoutParams(layoutParams);

            /** Set the default text colors */
            tvPrice.setTextColor(context.getResources().getColor(R.color.orange_text));
            tvName.setTextColor(context.getResources().getColor(R.color.black));
            // The flag image is hidden on every bind, and nothing later in this method shows it
            // again.
            ivFlag.setVisibility(View.GONE);

            /** Modify the background and text colors when selected */
            if (couponsEntity.isSelect()) {
                // Both branches set the background and all five text colors, so a recycled holder
                // does not keep the look of the coupon it showed before.
                rlTicket.setBackground(context.getResources().getDrawable(R.mipmap.bg_coupon_select));
                tvPrice.setTextColor(context.getResources().getColor(R.color.white));
                tvDesPrice.setTextColor(context.getResources().getColor(R.color.yellow_text));
                tvName.setTextColor(context.getResources().getColor(R.color.white));
                tvTime.setTextColor(context.getResources().getColor(R.color.yellow_text));
                tvDesUser.setTextColor(context.getResources().getColor(R.color.yellow_text));

            } else {
                rlTicket.setBackground(context.getResources().getDrawable(R.mipmap.bg_coupon_default));
                tvPrice.setTextColor(context.getResources().getColor(R.color.orange_text));
                tvDesPrice.setTextColor(context.getResources().getColor(R.color.gray));
                tvName.setTextColor(context.getResources().getColor(R.color.black));
                tvTime.setTextColor(context.getResources().getColor(R.color.gray));
                tvDesUser.setTextColor(context.getResources().getColor(R.color.gray));
            }

            /** Binds data */
            if (couponsEntity.getCoupon() != null) {
                // The currency sign is the first character of the text. The span over [0, 1) draws
                // only that sign at 60% of the text size, leaving the formatted deduction at full
                // size.
                SpannableString ss = new SpannableString("￥" + PriceUtils.formatPrice(couponsEntity.getCoupon().getDeduction()));
                RelativeSizeSpan rss = new RelativeSizeSpan(0.6f);
                ss.setSpan(rss, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(ss);
                tvDesPrice.setText("" + couponsEntity.getCoupon().getReachDesc());
                tvName.setText("" + couponsEntity.getCoupon().getName());
                // The expiry timestamp is formatted as year-month-day and followed by 到期, the word
                // for the due date.
                tvTime.setText(PriceUtils.toDisplayText(DateUtils2.formatTimestamp(couponsEntity.getExpiredDate(), "yyyy-MM-dd")) + "到期");
                tvDesUser.setText("" + couponsEntity.getCoupon().getUesDesc());
            }

            // A fresh listener is set on every bind. It reports the position captured at bind
            // time, which indexes items including the title rows.
            rlTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * This listener must be set before any card is tapped, because onClick calls it directly.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped card's index in the list given to refreshData.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
