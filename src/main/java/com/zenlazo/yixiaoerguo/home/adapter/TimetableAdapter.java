/*
 * Builds the rows of a course list, each showing name, time range, enrolment count, a price or
 * free-claim button, a status badge and a cover picture. createMyViewHolder inflates
 * item_timetable, and bindMyViewHolder passes the position to ViewHolder.bind, which reads the
 * course from data. bind picks the price display and badge from the first activity status, and
 * sends zero-priced free-style courses to updateFreeState. Row clicks and free-button clicks are
 * forwarded with the bound position to the listener.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.transform.CornerMarkTransform;

import java.util.List;

/**
 * Lists course rows. The ViewHolder is an inner class, so it reads this adapter's data, context
 * and listener when it binds.
 */
public class TimetableAdapter extends BaseRecyclerAdapter2<CourseEntity.ListBean> {
    public OnItemActionListener listener;

    /**
     * Field initializers run after super(context) returns, so this inflater uses whatever context
     * the base constructor has stored by then.
     */
    private LayoutInflater inflater = LayoutInflater.from(context);

    public TimetableAdapter(Context context) {
        super(context);
    }

    /**
     * listener is checked for null on every click, so a listener set after rows are bound still
     * receives later clicks.
     */
    public void setListener(TimetableAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindMyViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound here.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }


    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_timetable, parent, false));
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_course;
    }

    /**
     * Both callbacks receive the position captured when the row was bound. onFreeStateClick can
     * come only from tvFreeGetState, which becomes visible only after updateFreeState runs.
     */
    public interface OnItemActionListener {
        void onItemClick(int position);

        void onFreeStateClick(int position);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llLiveLabel)
        LinearLayout llLiveLabel;
        @BindView(R.id.tvFreeGetState)
        TextView tvFreeGetState;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_people)
        TextView tvPeople;
        @BindView(R.id.iv_pictuer)
        ImageView ivPicture;
        @BindView(R.id.ll_picture)
        LinearLayout llPicture;
        @BindView(R.id.layout_root)
        RelativeLayout layoutRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("StringFormatMatches")
        public void bind(int position) {
            // A null entry returns before any view is updated.
            if (data.get(position) == null) return;
            CourseEntity.ListBean listDataBean = data.get(position);
            // The empty-string prefix turns a null name into the text "null" instead of passing
            // null to setText.
            tvTitle.setText("" + listDataBean.getName());
            // Both timestamps use the same pattern before PriceUtils.formatTimeRange joins them
            // into one range.
            String startTime = DateUtils2.formatTimestamp(listDataBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            String endTime = DateUtils2.formatTimestamp(listDataBean.getExpiredTime(), "yyyy-MM-dd HH:mm:ss");
            tvTime.setText(PriceUtils.formatTimeRange(startTime, endTime));
            String sellStr;
            int limitNumber = listDataBean.getLimitNumber();
            // A positive limit shows the purchase count and the limit through the sellCount string
            // resource. Zero or a negative limit shows only the purchase count in a fixed text.
            if (limitNumber > 0) {
                sellStr = context.getString(R.string.sellCount, listDataBean.getPurchaseNumber(), listDataBean.getLimitNumber());
            } else {
                sellStr = "已报名" + listDataBean.getPurchaseNumber() + "人";
            }
            tvPeople.setText(sellStr);
            // Both are hidden first, so a recycled row shows them again only if updateFreeState
            // runs for this course.
            tvFreeGetState.setVisibility(View.GONE);
            llLiveLabel.setVisibility(View.GONE);

            boolean freeCourseIsPay = listDataBean.isFreeCourseIsPay(); //是否免费领取中 false=领取 true=已领取（看直播）
            CourseEntity.ListBean.LiveSectionBean liveSection = listDataBean.getLiveSection(); //直播
            double sellingPrice = data.get(position).getSellingPrice();
            boolean isShowFreeStyle = data.get(position).isShowFreeStyle();
            List<String> activityStatuses = data.get(position).getActivityStatuses();//drawable样式
            // Only the first status chooses the branch; for example, ["JOINT", "PROMOTION"] takes
            // the JOINT case. A null or empty list falls to the final else.
            if (activityStatuses != null && activityStatuses.size() > 0) {
                switch (activityStatuses.get(0)) {
                    case "PROMOTION":
                        // The free style needs a price of exactly 0 and the show-free flag. A
                        // price of 0 without the flag still prints as a price.
                        if (sellingPrice == 0 && isShowFreeStyle) {
                            updateFreeState(freeCourseIsPay, liveSection);
                        } else {
                            // The span covers index 0 only, so it shrinks the currency sign to 60%
                            // of the digits' size. For 19.9 the text is "￥" followed by
                            // formatPrice(19.9).
                            SpannableString priceStr = new SpannableString("￥" + PriceUtils.formatPrice(sellingPrice));
                            priceStr.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setText(priceStr);
                        }
                        ivFlag.setVisibility(View.VISIBLE);
                        CornerMarkTransform topRightTransform2 = new CornerMarkTransform(ViewUtils.dp2px(5), 0, CornerMarkTransform.CornerPosition.BOTTOM_RIGHT);
                        com.zenlazo.yixiaoerguo.utils.ImageLoader.loadTransformed(R.mipmap.icon_promotion, ivFlag, topRightTransform2);
                        break;
                    // JOINT differs from PROMOTION only in the badge icon; both show ivFlag with
                    // the same transform arguments.
                    case "JOINT":
                        if (sellingPrice == 0 && isShowFreeStyle) {
                            updateFreeState(freeCourseIsPay, liveSection);
                        } else {
                            SpannableString priceStr = new SpannableString("￥" + PriceUtils.formatPrice(sellingPrice));
                            priceStr.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setText(priceStr);
                        }
                        ivFlag.setVisibility(View.VISIBLE);
                        CornerMarkTransform topRight2 = new CornerMarkTransform(ViewUtils.dp2px(5), 0, CornerMarkTransform.CornerPosition.BOTTOM_RIGHT);
                        com.zenlazo.yixiaoerguo.utils.ImageLoader.loadTransformed(R.mipmap.icon_joint, ivFlag, topRight2);
                        break;
                    case "ASSEMBLE":
                        // ASSEMBLE never takes the free style. With an assemble object the row
                        // shows that object's price and a badge; without one it shows the selling
                        // price and no badge.
                        CourseEntity.ListBean.AssembleBean assemble = listDataBean.getAssemble();
                        if (assemble != null) {
                            SpannableString priceStr = new SpannableString("￥" + PriceUtils.formatPrice(assemble.getPrice()));
                            priceStr.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setText(priceStr);
                            ivFlag.setVisibility(View.VISIBLE);
                            CornerMarkTransform topRight3 = new CornerMarkTransform(ViewUtils.dp2px(5), 0, CornerMarkTransform.CornerPosition.BOTTOM_RIGHT);
                            com.zenlazo.yixiaoerguo.utils.ImageLoader.loadTransformed(R.mipmap.icon_together, ivFlag, topRight3);
                        } else {
                            SpannableString priceStr = new SpannableString("￥" + PriceUtils.formatPrice(data.get(position).getSellingPrice()));
                            priceStr.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setText(priceStr);
                            // ivFlag is set in every branch, so a recycled row never keeps an
                            // earlier badge.
                            ivFlag.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        // Any unrecognised status renders like having no status: a price or the
                        // free state, and no badge.
                        if (sellingPrice == 0 && isShowFreeStyle) {
                            updateFreeState(freeCourseIsPay, liveSection);
                        } else {
                            SpannableString priceStr = new SpannableString("￥" + PriceUtils.formatPrice(sellingPrice));
                            priceStr.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setText(priceStr);
                        }
                        ivFlag.setVisibility(View.GONE);
                        break;
                }
            } else {
                if (sellingPrice == 0 && isShowFreeStyle) {
                    updateFreeState(freeCourseIsPay, liveSection);
                } else {
                    SpannableString priceStr = new SpannableString("￥" + PriceUtils.formatPrice(data.get(position).getSellingPrice()));
                    priceStr.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(priceStr);
                }
                ivFlag.setVisibility(View.GONE);
            }

            // The cover picture uses the TOP position, unlike the BOTTOM_RIGHT used for the badge.
            CornerMarkTransform topRightTransform = new CornerMarkTransform(ViewUtils.dp2px(5), 0, CornerMarkTransform.CornerPosition.TOP);
            // With no image object the picture view is cleared so a recycled row shows no old
            // image.
            if (data.get(position).getImage() != null){
                // The "" prefix turns a null URL into the string "null" before it reaches the
                // loader.
                com.zenlazo.yixiaoerguo.utils.ImageLoader.loadImage("" + data.get(position).getImage().getUrl(), ivPicture, topRightTransform);
            } else {
                ivPicture.setImageDrawable(null);
            }

            // Both listeners are replaced on every bind, so each click reports the position this
            // row was last bound to.
            layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(position);
                }
            });
            tvFreeGetState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onFreeStateClick(position);
                }
            });
        }

        /**
         * Clears the price and turns tvFreeGetState into the claim button. Claimed courses show
         * "看直播" when there is a live section, otherwise "已领取", with an outlined #FF7F46 shape on
         * white and color_ff7f46 text. Unclaimed courses show "免费领取" in white on a filled #FF7F46
         * shape. llLiveLabel appears only when a live section exists.
         */
        private void updateFreeState(boolean freeCourseIsPay, CourseEntity.ListBean.LiveSectionBean liveSection) {
            String state = "";
            int colorTextIndex;
            // Cleared so a recycled row's earlier price does not show beside the button.
            tvPrice.setText("");
            if (freeCourseIsPay) {//领取了  就是看直播
                state = liveSection != null ? "看直播" : "已领取";
                colorTextIndex = ContextCompat.getColor(context, R.color.color_ff7f46);
                ViewUtils.setStrokeRoundBackground(tvFreeGetState, "#FF7F46",
                        1, "#ffffff", 14);
            } else {
                colorTextIndex = ContextCompat.getColor(context, R.color.white);
                ViewUtils.setRoundBackground(tvFreeGetState, "#FF7F46", 14);
                state = "免费领取";
            }
            tvFreeGetState.setText(state);
            tvFreeGetState.setTextColor(colorTextIndex);
            tvFreeGetState.setVisibility(View.VISIBLE);
            if (liveSection != null) {
                llLiveLabel.setVisibility(View.VISIBLE);
                // The background uses the same color string with an alpha byte in front, giving a
                // translucent tint behind the live label.
                ViewUtils.setRoundBackground(llLiveLabel,
                        "#14FF7F46", 14);
            } else {
                llLiveLabel.setVisibility(View.GONE);
            }
        }
    }
}
