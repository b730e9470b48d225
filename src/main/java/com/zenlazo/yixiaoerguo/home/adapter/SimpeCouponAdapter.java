/*
 * Shows a list of NewUserGiftEntity items as coupon cards in a RecyclerView. onCreateViewHolder
 * inflates one item_simple_coupon row per holder. onBindViewHolder passes the position to that
 * holder, which reads the entry from the adapter's inherited data and context and fills the price,
 * explanation, name, expiry and usage texts from the entry's coupon. The price is shown with its
 * leading currency sign drawn smaller.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.PriceUtil;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;

import java.util.List;

public class SimpeCouponAdapter extends BaseRecyclerAdapter<NewUserGiftEntity> {
    /**
     * Created once from the adapter's context and reused for every row.
     */
    private LayoutInflater inflater;

    public SimpeCouponAdapter(Context context, List<NewUserGiftEntity> data) {
        super(context, data);
        // Relies on the base constructor having already stored the context in this.context.
        inflater = LayoutInflater.from(this.context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's XML layout params resolve, with attachToRoot false
        // because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_simple_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(position);
        }
    }


    /**
     * A non-static inner class, so bindData can read the adapter's data list and context.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewHolder_ViewBinding; the returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            // The position must be a valid index into data, or get throws.
            final NewUserGiftEntity newUserGiftEntity = data.get(position);
            if (newUserGiftEntity != null) {
                // The colours are set again on every bind because holders are reused for other
                // rows.
                tvPrice.setTextColor(context.getResources().getColor(R.color.orange_text));
                tvName.setTextColor(context.getResources().getColor(R.color.black));
                //优惠券金额
                if (newUserGiftEntity.getCoupon() != null) {
                    // The text is the one-character currency sign followed by the formatted
                    // deduction amount.
                    SpannableString spannableString = new SpannableString("\uffe5" + PriceUtil.formatPrice(newUserGiftEntity.getCoupon()
                            .getDeduction()));
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
                    // Span range 0 to 1 covers only the currency sign, drawing it at 60% of the
                    // amount's size.
                    spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(spannableString);

                    // A null or empty explanation clears the field so a reused row does not keep
                    // an earlier coupon's text.
                    if (!TextUtils.isEmpty(newUserGiftEntity.getCoupon().getExplain())) {
                        tvDesPrice.setText(newUserGiftEntity.getCoupon().getExplain());
                    } else {
                        tvDesPrice.setText("");
                    }
                    // Concatenating with "" turns a null name into the text "null" instead of
                    // passing null.
                    tvName.setText(newUserGiftEntity.getCoupon().getName() + "");
                    tvTime.setText(newUserGiftEntity.getCoupon().getExpiredTime());
                    tvDesUser.setText(newUserGiftEntity.getCoupon().getUesExplain() + "");
                }
            }


        }
    }
}
