/*
 * Feeds an expandable list of shipment records. Each record becomes one group row showing a
 * gift-pack or course name, plus exactly one child row with logistics or address details. setData
 * copies the given list into the adapter's own list, and group and child lookups both return that
 * same record. The child row first hides its optional sections, then shows either the
 * tracking-number block or the remark, deadline and edit-address block, depending on whether a
 * tracking number exists. The edit button casts the adapter's context to MyExpressActivity to open
 * NewAddressActivity, so the adapter must be built with that activity.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.mine.activity.MyExpressActivity;
import com.zenlazo.yixiaoerguo.mine.activity.NewAddressActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ExpressEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的快递适配器
 */
public class ExpressAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Owned by the adapter and never replaced, so setData refills this same instance.
     */
    private List<ExpressEntity.ListBean> items;//快递列表

    public ExpressAdapter(Context ctx) {
        items = new ArrayList<ExpressEntity.ListBean>();
        context = ctx;
    }

    /**
     * Clears and refills the list rather than keeping the caller's reference, so later changes to
     * the caller's list show only after another setData call; a null argument makes addAll throw.
     */
    public void setData(List<ExpressEntity.ListBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every record has exactly one child, the detail row for that same record.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child resolves to the group's own record; childPosition is ignored because there is
        // only one child.
        return items.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With a single child per group this id is always 0, so child ids are unique only within
        // their group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // Reuses the holder stored in the view's tag when the list recycles a row, avoiding
        // repeated findViewById calls.
        ExpressGroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_express_partent, parent, false);
            groupViewHolder = new ExpressGroupViewHolder();
            groupViewHolder.title = convertView.findViewById(R.id.tv_name);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (ExpressGroupViewHolder) convertView.getTag();
        }

        // A position outside the list returns the view as it is, without setting a title.
        if(items==null||items.size()<=groupPosition){
            return convertView;
        }

        if(items.get(groupPosition)==null){
            return convertView;
        }

        String name = "";
        ExpressEntity.ListBean item = items.get(groupPosition);
        ExpressEntity.ListBean.LogisticsBean logisticsBean = item.getLogistics();

        // Only the type "INTEGRAL" takes the name from the gift pack; a missing logistics object
        // or any other type falls back to the course name.
        if (logisticsBean!= null && "INTEGRAL".equals(logisticsBean.getType())) {
            //积分商品
            ExpressEntity.ListBean.GiftPackBean giftPackBean = item.getGiftPack();
            if (giftPackBean != null && giftPackBean.getName() != null) {
                name = giftPackBean.getName();
            }

        } else {
            //课程商品
            ExpressEntity.ListBean.CourseBean courseBean = item.getCourse();
            if (courseBean != null && courseBean.getName() != null) {
                name = courseBean.getName();
            }
        }

        // The name stays empty when the chosen bean or its name is null.
        groupViewHolder.title.setText(name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ExpressChildViewHolder childViewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_my_express_child, parent, false);
            childViewHolder = new ExpressChildViewHolder();
            childViewHolder.name = convertView.findViewById(R.id.tv_name);
            childViewHolder.remark = convertView.findViewById(R.id.tvSendRemark);
            childViewHolder.logisticsLayout = convertView.findViewById(R.id.rlLogistics);
            childViewHolder.hintDes = convertView.findViewById(R.id.tv_hint_des);
            childViewHolder.hint = convertView.findViewById(R.id.tv_hint);
            childViewHolder.copyButton = convertView.findViewById(R.id.btn_copy);

            childViewHolder.student = convertView.findViewById(R.id.tv_student);
            childViewHolder.phone = convertView.findViewById(R.id.tv_phone);
            childViewHolder.address = convertView.findViewById(R.id.tv_address);
            childViewHolder.line = convertView.findViewById(R.id.v_line);

            childViewHolder.bottomLayout = convertView.findViewById(R.id.rl_bottom);
            childViewHolder.describe = convertView.findViewById(R.id.tv_describe);
            childViewHolder.editButton = convertView.findViewById(R.id.btn_edit);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ExpressChildViewHolder) convertView.getTag();
        }

        // Recycled child views may carry visibility from an earlier record, so every optional
        // section is hidden before this record is bound; each VdsAgent call repeats the visibility
        // change for the GrowingIO instrumentation.
        childViewHolder.remark.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(childViewHolder.remark, View.GONE);
        childViewHolder.logisticsLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(childViewHolder.logisticsLayout, View.GONE);
        childViewHolder.line.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(childViewHolder.line, View.GONE);
        childViewHolder.bottomLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(childViewHolder.bottomLayout, View.GONE);

        // Out-of-range or null entries return with the optional sections already hidden by the
        // reset above.
        if(items ==null||items.size()<=groupPosition){
            return convertView;
        }

        if(items.get(groupPosition)==null){
            return convertView;
        }

        // Entries that lack either a gift pack or logistics get only placeholder detail text.
        if(items.get(groupPosition).getGiftPack()==null||items.get(groupPosition).getLogistics()==null){
            // Clears the name and puts the pending placeholder in the three recipient fields, then
            // returns before any click listener is attached to this row.
            childViewHolder.name.setText("");
            childViewHolder.student.setText("待填写");
            childViewHolder.phone.setText("待填写");
            childViewHolder.address.setText("待填写");
            return convertView;
        }

        ExpressEntity.ListBean item = items.get(groupPosition);
        ExpressEntity.ListBean.GiftPackBean giftPackBean = item.getGiftPack(); //礼包对象

        String name = "";//名字
        // Recipient and phone default to the pending placeholder and keep it unless the logistics
        // object has a non-empty value.
        String student = "待填写";//收件人
        String phone = "待填写";//收件人电话
        // Starts empty so each address part can be appended below; it is replaced by the
        // placeholder only if nothing was added.
        String address = "";//邮寄地址

        // Final because both click listeners capture it.
        final ExpressEntity.ListBean.LogisticsBean logisticsBean = item.getLogistics();

        if (logisticsBean != null && "INTEGRAL".equals(logisticsBean.getType())) {
            //积分兑换记录时，隐藏礼包名称
            childViewHolder.name.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(childViewHolder.name, View.GONE);
        } else {
            childViewHolder.name.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(childViewHolder.name, View.VISIBLE);
            //礼包名称
            if (giftPackBean != null) {
                name = giftPackBean.getName();
            }
            childViewHolder.name.setText(name);
        }

        // A non-empty tracking number shows the logistics block; otherwise the remark, divider and
        // bottom edit area are shown instead.
        if(logisticsBean != null && !TextUtils.isEmpty(logisticsBean.getNumber())) {
            //单号不为空，已填写单号，展示单号
            childViewHolder.remark.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(childViewHolder.remark, View.GONE);
            childViewHolder.logisticsLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(childViewHolder.logisticsLayout, View.VISIBLE);

            if (!TextUtils.isEmpty(logisticsBean.getCompanyName())) {
                //物流名
                String company = logisticsBean.getCompanyName();
                // The company name and number are joined with no separator, so a company "ABC" and
                // a number "123" display as "ABC123".
                childViewHolder.hint.setText(company + logisticsBean.getNumber());
            } else {
                //物流单号
                childViewHolder.hint.setText(logisticsBean.getNumber());
            }
        } else {
            //单号为空，展示送货备注，不展示单号
            if(giftPackBean != null && !TextUtils.isEmpty(giftPackBean.getSendRemark())){
                //备注不为空，展示备注
                childViewHolder.remark.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(childViewHolder.remark, View.VISIBLE);
                childViewHolder.remark.setText(giftPackBean.getSendRemark()+"");
            }else{
                //备注为空，不展示备注
                childViewHolder.remark.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(childViewHolder.remark, View.GONE);
            }
            childViewHolder.logisticsLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(childViewHolder.logisticsLayout, View.GONE);
            childViewHolder.line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(childViewHolder.line, View.VISIBLE);
            childViewHolder.bottomLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(childViewHolder.bottomLayout, View.VISIBLE);

            //截止时间
            if (giftPackBean != null && giftPackBean.getEndTime()!=0) {
                // An end time of 0 means no deadline, and the description is cleared so a recycled
                // row does not keep an old deadline.
                String time = DateUtils2.formatTimestamp(giftPackBean.getEndTime(), "yyyy-MM-dd HH:mm") + "前可填写地址";
                childViewHolder.describe.setText(time);
            } else {
                childViewHolder.describe.setText("");
            }
        }

        // Listeners are set again on every bind so that each one captures this row's logisticsBean
        // rather than one from an earlier record.
        childViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Ignores rapid repeat taps, and does nothing when the record has no logistics.
                if (ViewUtils.isFastClick() || logisticsBean == null) {
                    return;
                }

                // Builds the bundle for NewAddressActivity: type 2 plus an AddressEntity carrying
                // this record's logistics id, recipient, region, street address and payment type.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                AddressEntity data = new AddressEntity();
                data.setId(logisticsBean.getId());
                data.setUserName(logisticsBean.getUserName());
                data.setUserTel(logisticsBean.getUserTel());
                data.setProvince(logisticsBean.getProvince());
                data.setCity(logisticsBean.getCity());
                data.setDistrict(logisticsBean.getDistrict());
                data.setAddress(logisticsBean.getAddress());
                data.setPaymentType(logisticsBean.getPaymentType());
                bundle.putSerializable("address", data);
                ((MyExpressActivity)context).navigateToWithBundle(NewAddressActivity.class, bundle);
            }
        });

        childViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Copies only when logistics exists, and then shows a success toast.
                if (logisticsBean != null) {
                    String number = logisticsBean.getNumber();//获取快递单号
                    //获取剪贴板的管理器
                    ClipboardManager cm = (ClipboardManager)
                            context.getSystemService(Context.CLIPBOARD_SERVICE);
                    //设置內容到剪贴板的管理器
                    cm.setText(number+"");
                    ToastUtils2.show("复制成功");
                }
            }
        });

        //收件人
        if (logisticsBean != null) {
            // Empty names or phone numbers keep the placeholder defaults set above.
            if (!TextUtils.isEmpty(logisticsBean.getUserName())) {
                student = logisticsBean.getUserName();
            }
            //手机号
            if (!TextUtils.isEmpty(logisticsBean.getUserTel())) {
                phone = logisticsBean.getUserTel();
            }
        }

        childViewHolder.student.setText(student);
        childViewHolder.phone.setText(phone);

        // Joins the non-empty parts with single spaces: province "P", city "C", district "D" and
        // address "A" give "P C D A", and with no city they give "P D A".
        if (logisticsBean != null) {
            if (!TextUtils.isEmpty(logisticsBean.getProvince())) {
                address = address.concat(logisticsBean.getProvince() + " ");
            }
            if (!TextUtils.isEmpty(logisticsBean.getCity())) {
                address = address.concat(logisticsBean.getCity() + " ");
            }
            if (!TextUtils.isEmpty(logisticsBean.getDistrict())) {
                address = address.concat(logisticsBean.getDistrict() + " ");
            }
            if (!TextUtils.isEmpty(logisticsBean.getAddress())) {
                address = address.concat(logisticsBean.getAddress());
            }
        }

        // No parts at all, or no logistics object, show the pending placeholder.
        if (TextUtils.isEmpty(address)) {
            address = "待填写";
        }
        childViewHolder.address.setText(address);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder kept in the group view's tag.
     */
    static final class ExpressGroupViewHolder {
        //名字
        TextView title;
    }

    /**
     * Holder kept in the child view's tag; each field is looked up once when the view is first
     * inflated.
     */
    static final class ExpressChildViewHolder {
        //名字
        TextView name;

        //备注
        TextView remark;
        /**
         * Container for the tracking-number text and the copy button.
         */
        RelativeLayout logisticsLayout;

        //物流编号
        TextView hintDes;
        TextView hint;
        //复制button
        Button copyButton;

        //收件人信息
        TextView student;
        TextView phone;
        TextView address;
        View line;

        //填写地址底部
        RelativeLayout bottomLayout;
        //截止时间
        TextView describe;
        //填写或修改地址Button
        TextView editButton;
    }
}
