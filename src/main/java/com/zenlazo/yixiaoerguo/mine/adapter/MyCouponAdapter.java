/*
 * Shows the user's coupons as RecyclerView rows, styled by the list type given to the constructor:
 * usable, used, expired or any other value. createMyViewHolder inflates a row, and
 * bindMyViewHolder passes the position to ViewHolder.bind. bind sizes the left price panel, then
 * picks colours, backgrounds and the go button by couponType. It fills price, threshold, name,
 * time and explanation from the entity's coupon. In the usable list the go button opens the
 * coupon's app link, a course page or the home tab. Tapping the description row expands or
 * collapses the explanation through toggleExplain.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的优惠券适配器
 */
public class MyCouponAdapter extends BaseRecyclerAdapter2<MyCouponsEntity.ListBean> {

    private LayoutInflater inflater;
    /**
     * Fixed for each adapter, so every row in one list takes the same styling branch in bind.
     * Values other than 2, 4 and 6 fall to the last branch.
     */
    private int couponType;

    /*
     * @param couponType 优惠券列表类型：2 已使用，4 已过期，6 可使用
     */
    public MyCouponAdapter(Context context, int couponType) {
        super(context);
        this.couponType = couponType;
        // Needs this.context, so it must come after super(context).
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row gets the parent's layout params but RecyclerView adds
        // it to the list itself.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_my_coupon, parent, false));
        return viewHolder;
    }

    @Override
    public int getEmptyView() {
        // Layout resource handed to the base adapter for an empty list.
        return R.layout.layout_empty_coupon;
    }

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
        @BindView(R.id.tvExplain)
        TextView tvExplain;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_go)
        TextView tvGo;
        @BindView(R.id.llExplainContainer)
        LinearLayout llExplainContainer;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.llDesUser)
        LinearLayout llDesUser;
        @BindView(R.id.rl_ticket)
        RelativeLayout rlTicket;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Flips the explanation between shown and hidden. The arrow turns to 180 degrees when the
         * explanation opens and back to 0 when it closes, so the arrow follows the container's
         * state.
         */
        private void toggleExplain(View view) {
            // Reports this method-reference click to the GrowingIO SDK.
            VdsAgent.lambdaOnClick(view);
            if (llExplainContainer.getVisibility() == View.VISIBLE) {
                // 收缩
                llExplainContainer.setVisibility(View.GONE);
                // Each visibility change is also reported to the SDK.
                VdsAgent.onSetViewVisibility(llExplainContainer, View.GONE);
                ivArrow.setRotation(0.0f);
            } else {
                // 展开
                llExplainContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llExplainContainer, View.VISIBLE);
                ivArrow.setRotation(180.0f);
            }
        }

        public void bind(int position) {

            // Read once into a local so the go listener below works on the same entity.
            MyCouponsEntity.ListBean item = data.get(position);

            if (item == null) {
                return;
            }

            ViewGroup.LayoutParams layoutParams = llLeft.getLayoutParams();
            // Sizes the left panel as 110/415 of the screen width less 20dp. For example, a 1080
            // px screen where 20dp is 60 px gives 1020 × 110 / 415 = 270.36, truncated to 270 px.
            // The cast needs the context to be a BaseActivity.
            layoutParams.width = (int) (110f * ((float) ViewUtils.getScreenWidth((BaseActivity) context) - ViewUtils.dp2px(20.0f)) / 415f);
            llLeft.setLayoutParams(layoutParams);

            // Type 6, the usable list: full colours, default backgrounds, no flag and a visible go
            // button.
            if (couponType == 6) {

                rlTicket.setBackgroundResource(R.mipmap.bg_coupon_default);
                llExplainContainer.setBackgroundResource(R.mipmap.bg_coupon_explain_default);

                tvPrice.setTextColor(context.getResources().getColor(R.color.color_F0422A));
                tvName.setTextColor(context.getResources().getColor(R.color.black));

                ivFlag.setVisibility(View.GONE);
                ViewUtils.setRoundBackground(tvGo, "#FEECEF", 13f);
                tvGo.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvGo, View.VISIBLE);

                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Only status 1 acts. Any other status shows a toast that the coupon's
                        // time of use has not yet come.
                        if (item.getStatus() == 1) {
                            // Without a coupon object, a status-1 tap does nothing.
                            if (item.getCoupon() != null) {
                                MyCouponsEntity.ListBean.CouponBean couponBean = item.getCoupon();
                                // A non-empty app link takes priority. It is put in the bundle
                                // under "url" and also passed directly to WebLauncher.open.
                                if (!TextUtils.isEmpty(couponBean.getAppLink())) {
                                    // 前往H5页面
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", couponBean.getAppLink());
                                    WebLauncher.open(false,bundle, (BaseActivity) context,couponBean.getAppLink(), WebReFreshType.NONE.getType(),false,"",null);
                                } else {
                                    // Otherwise, a "USE" course type with a course opens that
                                    // course's detail. Anything else navigates to MainActivity and
                                    // posts a change_tab event carrying the home tab index.
                                    if ("USE".equals(couponBean.getCourseType()) && couponBean.getCourse() != null) {
                                        // 打开课程页面
                                        CourseDetailActivity.start((BaseActivity) context, couponBean.getCourse().getId());
                                    } else {
                                        ((BaseActivity) context).navigateTo(MainActivity.class);
                                        // 发送eventbus切换home fragment
                                        EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
                                    }
                                }
                            }
                        } else {
                            ToastUtils2.showToast("优惠券未到使用时间");
                        }
                    }
                });

            } else if (couponType == 2) {
                // Type 2, used: faded colours, used backgrounds and no go button.
                tvPrice.setTextColor(context.getResources().getColor(R.color.color_F8ADA2));
                tvName.setTextColor(context.getResources().getColor(R.color.color_919191));
                rlTicket.setBackgroundResource(R.mipmap.bg_coupon_used);
                llExplainContainer.setBackgroundResource(R.mipmap.bg_coupon_explain_used);

                tvGo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvGo, View.GONE);
            } else if (couponType == 4) {
                // Type 4, expired: same as used except for the overdue ticket background.
                tvPrice.setTextColor(context.getResources().getColor(R.color.color_F8ADA2));
                tvName.setTextColor(context.getResources().getColor(R.color.color_919191));
                rlTicket.setBackgroundResource(R.mipmap.bg_coupon_overdue);
                llExplainContainer.setBackgroundResource(R.mipmap.bg_coupon_explain_used);

                tvGo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvGo, View.GONE);
            } else {

                // Any other type sets no backgrounds. It only fades the colours and hides the flag
                // and the go button.
                tvPrice.setTextColor(context.getResources().getColor(R.color.color_F8ADA2));
                tvName.setTextColor(context.getResources().getColor(R.color.color_919191));
                ivFlag.setVisibility(View.GONE);
                tvGo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvGo, View.GONE);
            }


            // With no coupon object, the price, texts, time and expand toggle are not set by this
            // bind.
            if (item.getCoupon() != null) {
                // A span over index 0 to 1 shrinks the leading ￥ to 60%, so the amount reads
                // larger than the sign.
                SpannableString spannableString = new SpannableString("￥" + PriceUtils.formatMoney(item.getCoupon().getDeduction()));
                spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
                tvDesPrice.setText(item.getCoupon().getReachDesc() + "");
                tvName.setText(item.getCoupon().getName() + "");

                // In the usable list, a status of 3 shows the start time with 启用 appended. Every
                // other case shows the expiry string.
                if (couponType == 6 && item.getStatus() == 3) {
                    tvTime.setText(DateUtils2.formatTimestamp(item.getStartDate(), "yyyy-MM-dd HH:mm:ss") + "启用");
                } else {
                    tvTime.setText(item.getExpiredDateStr());
                }

                tvExplain.setText(item.getCoupon().getUesDesc() + "");

                // 默认收缩
                llExplainContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llExplainContainer, View.GONE);
                // Each bind starts collapsed with the arrow at 0 degrees, so a recycled row does
                // not keep an earlier row's open explanation.
                ivArrow.setRotation(0.0f);

                // Taps on the description row toggle the explanation.
                llDesUser.setOnClickListener(this::toggleExplain);
            }
        }
    }
}
