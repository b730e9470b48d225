/*
 * Feeds an expandable order list. Each order is one group whose row lists every course item in the
 * order, and it has exactly one child row holding payment details. setData keeps the caller's list
 * by reference, so that list and the adapter share it. The group view rebuilds its inner course
 * rows on every bind: it empties the container, then inflates one row per item with a rounded
 * poster, name, expiry date, styled paid amount and an expired badge. The child view shows the
 * trade id, paid time, a payment-method label chosen by order type, and the amount.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.mine.moudle.SimpleOrderEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.TimeUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<SimpleOrderEntity.ListBean> items;
    private LayoutInflater inflater;

    public OrderAdapter(Context mContext) {
        items = new ArrayList<SimpleOrderEntity.ListBean>();
        context = mContext;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SimpleOrderEntity.ListBean> data) {
        // Stores the reference without copying; data must not be null, because getGroupCount calls
        // size() on it.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each order has exactly one child, its payment-detail row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child resolves to the group's own order.
        return items.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup parent) {
        OrderGroupViewHolder groupViewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_partent, parent, false);
            groupViewHolder = new OrderGroupViewHolder();
            groupViewHolder.coursesLayout = view.findViewById(R.id.ll_courses);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (OrderGroupViewHolder) view.getTag();
        }
        // A recycled group view still holds the previous order's course rows, so the container is
        // emptied first; without this, rows would pile up on each bind.
        groupViewHolder.coursesLayout.removeAllViews();

        // A null order leaves the container empty.
        if (items.get(groupPosition) == null) {
            return view;
        }

        List<SimpleOrderEntity.ListBean.ItemsBean> items2 = items.get(groupPosition).getItems();
        if (items2 == null || items2.size() <= 0) {
            return view;
        }

        for (SimpleOrderEntity.ListBean.ItemsBean itemChild : items2) {
            if (itemChild == null) {
                continue;
            }

            // One row is inflated and added for each non-null item, with no parent passed to the
            // inflater.
            View childViewItem = inflater.inflate(R.layout.item_item_my_order_partent, null);
            groupViewHolder.coursesLayout.addView(childViewItem);

            ImageView course_poster = childViewItem.findViewById(R.id.iv_picture);
            TextView tv_goods_name = childViewItem.findViewById(R.id.tv_name);
            TextView course_dueTime = childViewItem.findViewById(R.id.tv_playback_expird);
            TextView course_price = childViewItem.findViewById(R.id.tv_price);

            ImageView iv_overdue = childViewItem.findViewById(R.id.iv_overdue);
            SimpleOrderEntity.ListBean.ItemsBean.CourseBean course = itemChild.getCourse();

            // The row has already been added, so an item without a course keeps the layout's
            // default content.
            if (course == null) {
                continue;
            }

            //课程
            RoundedCornersTransform transform = new RoundedCornersTransform(context, ViewUtils.dp(5.0F));
            // An empty URL is passed to the loader when the course has no image.
            String url = "";
            if (course.getImage() != null) {
                url = "" + course.getImage().getUrl();
            }

            ImageLoader.load(url, course_poster, transform);

            tv_goods_name.setText(course.getName() + "");

            // The full timestamp text is formatted first and then passed to PriceUtils.extractDate
            // for display.
            String endTime = DateUtils2.formatTimestamp(course.getExpiredTime(), "yyyy-MM-dd HH:mm:ss");
            course_dueTime.setText("有效期至：" + PriceUtils.extractDate(endTime));

            //支付金额
            SpannableString text = new SpannableString("支付金额：￥" + PriceUtils.formatMoney(itemChild.getCash()));
            // The prefix is 支付金额 plus a colon (indices 0 to 4), then ￥ at index 5. The size span
            // starts at 6 and so enlarges only the amount, while the color span starts at 5 and
            // also covers ￥. For example, an amount "9.90" gives length 10, so size covers 6 to 10
            // and color covers 5 to 10.
            text.setSpan(new RelativeSizeSpan(1.4f), 6, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5100")), 5, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            course_price.setText(text);

            long expirdTimestamp = course.getExpiredTime();
            long currentTimestamp = TimeUtils.currentTime();
            // The badge shows only when the current time is strictly after the expiry; equal times
            // count as not expired.
            if (currentTimestamp > expirdTimestamp) {
                //已过期
                iv_overdue.setVisibility(View.VISIBLE);
            } else {
                iv_overdue.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OrderChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_child, parent, false);
            childViewHolder = new OrderChildViewHolder();

            //订单号
            childViewHolder.tradeId = convertView.findViewById(R.id.tv_id);
            //支付金额
            childViewHolder.originalPrice = convertView.findViewById(R.id.tv_original_price);
            //支付时间
            childViewHolder.timeCreate = convertView.findViewById(R.id.tv_time_create);
            //支付方式
            childViewHolder.payType = convertView.findViewById(R.id.tv_type);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (OrderChildViewHolder) convertView.getTag();
        }

        // A null order returns the view as it is, including any text from a recycled binding.
        if(items.get(groupPosition)==null){
            return convertView;
        }

        SimpleOrderEntity.ListBean item = items.get(groupPosition);
        childViewHolder.tradeId.setText("订单号：" + item.getTradeId());//订单号

        //支付时间
        String createAt = DateUtils2.formatTimestamp(item.getPaidTime(), "yyyy-MM-dd HH:mm:ss");
        childViewHolder.timeCreate.setText("支付时间：" + createAt);

        int type = item.getType();
        String payType;
        // Order types 6 and 3 get fixed labels; any other type shows the payment type name from
        // the order.
        if (type == 6) {
            payType = "支付方式：免费领取";
        } else if (type == 3) {
            payType = "支付方式：赠送课程";
        } else {
            payType = "支付方式：" + item.getPaymentTypeName();
        }
        childViewHolder.payType.setText(payType);

        // Shows the raw cash value, unlike the group rows, which format it with
        // PriceUtils.formatMoney.
        childViewHolder.originalPrice.setText("支付金额：" + item.getCash());// 支付金额
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder kept in the group view's tag; its container receives the per-item course rows.
     */
    static final class OrderGroupViewHolder {
        //课程说明
        public LinearLayout coursesLayout;
    }

    /**
     * Holder kept in the child view's tag, filled once when the view is inflated.
     */
    static final class OrderChildViewHolder {
        TextView tradeId;//订单号
        TextView payType;//支付方式
        TextView originalPrice;//支付金额
        TextView timeCreate;//支付时间
    }
}
