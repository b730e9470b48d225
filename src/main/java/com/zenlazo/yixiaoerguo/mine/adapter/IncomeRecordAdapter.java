/*
 * Shows one row per income record, with its change date and total score, and under it one inflated
 * sub-row per individual income. The inherited base adapter supplies the data list, the context
 * and empty-state handling; this class supplies the row layout, the empty layout and the binding.
 * Each sub-row's icon, name and description depend on the income's type. Type 1 reads order info,
 * types 2 and 3 read live info with different name layouts, and any other type shows a fixed name.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.mine.moudle.IncomesEntity;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

import java.util.List;

/**
 * Items live in the inherited data list, which ViewHolder.bind indexes directly.
 */
public class IncomeRecordAdapter extends BaseRecyclerAdapter2<IncomesEntity.ListBean> {

    private LayoutInflater inflater;

    public IncomeRecordAdapter(Context context) {
        super(context);
        // Uses the context field set by the base constructor, so it runs after super(context).
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's ViewHolder is bound; any other holder passed in is left untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_record_income, parent, false));
    }

    @Override
    public int getEmptyView() {
        // Layout resource handed to the base adapter for the no-records state.
        return R.layout.layout_empty_record;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        @BindView(R.id.layout_root)
        FrameLayout layoutRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // Position is used as a direct index into data, so it must be within the list.
            IncomesEntity.ListBean listBean = data.get(position);
            if (listBean == null) { return; }
            tvDate.setText("" + listBean.getChangeDate());
            // Total income for the record, e.g. a score of 30 shows 过币+30.
            tvCount.setText("过币+" + listBean.getInComeScore());

            // The detail list may be null or empty; the container is then left empty.
            List<IncomesEntity.ListBean.IncomesBean> incomes = listBean.getIncomes();
            // Children are cleared on every bind, so an entry with no incomes shows none.
            llContainer.removeAllViews();
            if (incomes != null && incomes.size() > 0) {
                for (IncomesEntity.ListBean.IncomesBean item : incomes) {
                    // With a null parent the root's layout attributes from the XML are not
                    // applied; addView then gives it the container's default parameters.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.item_item_record_income, null);
                    TextView tvCount1 = (TextView) inflate.findViewById(R.id.tv_count);
                    ImageView ivType = (ImageView) inflate.findViewById(R.id.iv_type);
                    TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
                    TextView tvName2 = (TextView) inflate.findViewById(R.id.tv_name_2);
                    TextView tvDes = (TextView) inflate.findViewById(R.id.tv_des);
                    // Each sub-row's own score with a plus sign, e.g. 5 becomes +5.
                    tvCount1.setText("+" + item.getScore());
                    // Type selects which info object is read and which local fallback icon is
                    // shown.
                    int type = item.getType();
                    if (type == 1) {
                        tvName2.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvName2, View.GONE);
                        IncomesEntity.ListBean.IncomesBean.OrderInfoBean orderInfo = item.getOrderInfo();
                        // With no order info the icon, name and description keep their layout
                        // defaults.
                        if (orderInfo != null) {
                            // Order type 2 shows a description with the course count, e.g. 3
                            // courses give 已联报3课; other order types hide it.
                            if (orderInfo.getType() == 2) {
                                tvDes.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(tvDes, View.VISIBLE);
                                // A server icon is used when it exists and its large URL is
                                // non-empty; otherwise a local icon is shown. Each branch repeats
                                // this with its own fallback.
                                if (item.getIcon()!=null&&!TextUtils.isEmpty(item.getIcon().getLarge())){
                                    ImageLoader.loadImage(item.getIcon().getLarge(), ivType);
                                }else {
                                    ivType.setImageResource(R.mipmap.icon_coin_joint);
                                }
                                tvName.setText("" + orderInfo.getName());
                                tvDes.setText("已联报" + orderInfo.getCourseCount() + "课");
                            } else {
                                tvDes.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(tvDes, View.GONE);
                                if (item.getIcon()!=null&&!TextUtils.isEmpty(item.getIcon().getLarge())){
                                    ImageLoader.loadImage(item.getIcon().getLarge(), ivType);
                                }else {
                                    ivType.setImageResource(R.mipmap.icon_coin_course);
                                }
                            }
                            tvName.setText("" + orderInfo.getName());
                        }
                    } else if (type == 2) {
                        // Type 2 shows course and section joined by a hyphen, e.g. Math-Unit 2,
                        // with the remark as description.
                        tvName2.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvName2, View.GONE);
                        tvDes.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvDes, View.VISIBLE);

                        if (item.getIcon()!=null&&!TextUtils.isEmpty(item.getIcon().getLarge())){
                            ImageLoader.loadImage(item.getIcon().getLarge(), ivType);
                        }else {
                            ivType.setImageResource(R.mipmap.icon_coin_live);
                        }
                        IncomesEntity.ListBean.IncomesBean.LiveInfoBean liveInfo = item.getLiveInfo();
                        // Without live info the icon is still set but the name and description
                        // keep their layout defaults.
                        if (liveInfo != null) {
                            tvName.setText(liveInfo.getCourseName() + "-" + liveInfo.getSectionName());
                            tvDes.setText("" + liveInfo.getRemark());
                        }
                    } else if (type == 3) {
                        //录播课
                        tvName2.setVisibility(View.VISIBLE);
                        // Type 3 puts the section on its own second name line instead of joining
                        // it to the course name.
                        VdsAgent.onSetViewVisibility(tvName2, View.VISIBLE);
                        tvDes.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvDes, View.VISIBLE);
                        if (item.getIcon()!=null&&!TextUtils.isEmpty(item.getIcon().getLarge())){
                            ImageLoader.loadImage(item.getIcon().getLarge(), ivType);
                        }else {
                            ivType.setImageResource(R.mipmap.icon_coin_record);
                        }
                        IncomesEntity.ListBean.IncomesBean.LiveInfoBean liveInfo = item.getLiveInfo();
                        // Each field gets an empty-string prefix, so a null value is shown as the
                        // text null.
                        if (liveInfo != null) {
                            tvName.setText("" + liveInfo.getCourseName());
                            tvName2.setText("" + liveInfo.getSectionName());
                            tvDes.setText("" + liveInfo.getRemark());
                        }
                    } else {
                        //平台充值
                        tvDes.setVisibility(View.GONE);
                        // Any other type hides the description, leaves the second name line as the
                        // layout has it, and shows a fixed name.
                        VdsAgent.onSetViewVisibility(tvDes, View.GONE);
                        if (item.getIcon()!=null&&!TextUtils.isEmpty(item.getIcon().getLarge())){
                            ImageLoader.loadImage(item.getIcon().getLarge(), ivType);
                        }else {
                            ivType.setImageResource(R.drawable.icon_default);
                        }
                        tvName.setText("运营平台充值");
                    }

                    // Sub-rows are added in the order of the incomes list.
                    llContainer.addView(inflate);
                }
            }

        }
    }
}
