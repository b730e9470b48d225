/*
 * Shows a list of GroupEntity.ListBean entries, one row each, with a course name, a contact kind,
 * its number or name, an icon and an optional warning label. The base adapter holds the data list
 * and calls createMyViewHolder and bindMyViewHolder. Each holder's bind reads the entry at its
 * position and picks its labels and icon by the entry's type code. It then attaches a click
 * handler to the add area, which passes the position to the listener given through
 * setItemClickListener.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.new_enum.AddGroupType;

public class MyGroupAdapter extends BaseRecyclerAdapter2<GroupEntity.ListBean> {

    private LayoutInflater inflater;
    /**
     * Optional. While it is null, a tap on the add area records only the analytics event.
     */
    public ItemClickListener itemClickListener;

    public MyGroupAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that createMyViewHolder did not make are left untouched.
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while the parent still
        // supplies the layout params.
        return  new ViewHolder(inflater.inflate(R.layout.item_my_group, parent, false));
    }


    @Override
    public int getEmptyView() {
        // Layout id that the base adapter uses when there are no groups.
        return R.layout.layout_empty_group;
    }

    final
    class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.tvName)
         TextView tvName;
         @BindView(R.id.tv_type)
         TextView tvType;
         @BindView(R.id.tv_number)
         TextView tvNumber;
         @BindView(R.id.ll_add_group)
         LinearLayout llAddGroup;
         @BindView(R.id.iv_flag)
         ImageView ivFlag;
         @BindView(R.id.btn_text)
         TextView btnText;
         @BindView(R.id.tvGroupWarn)
        TextView tvGroupWarn;
        /**
         * Caption taken from the layout when the holder is created, so that each bind can restore
         * it after the WX type has replaced it.
         */
        private CharSequence defaultBtnText;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultBtnText = btnText.getText();
        }

        public void bind(int position) {
            // A null entry returns early without writing text or attaching a click handler. A
            // recycled row then keeps whatever its previous bind wrote.
            if (data.get(position)==null){
                return;
            }
            GroupEntity.ListBean listBean = data.get(position);
            if (listBean!=null){
                // A missing course gives an empty name rather than failing on getName.
                tvName.setText(listBean.getCourse()!=null?listBean.getCourse().getName():"");
                // The warning label shows only when the entry reports an update. Each visibility
                // change is also reported to the VdsAgent analytics SDK.
                if (listBean.isHasUpdate()){
                    tvGroupWarn.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvGroupWarn, View.VISIBLE);
                }else {
                    tvGroupWarn.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvGroupWarn, View.GONE);
                }
                // The reset has to come before the type branches because holders are reused.
                // Without it, a row that last showed a WX entry would keep "添加班班" for every other
                // type.
                btnText.setText(defaultBtnText);
                int type = listBean.getType();
                // Type codes come from AddGroupType. A code that matches none of the five branches
                // leaves the type label, number and icon from the row's previous bind.
                if (type==AddGroupType.QQGROUP.getType()){
                    tvType.setText("专属QQ群：");
                    // Concatenating with an empty string turns the number into text for setText.
                    tvNumber.setText(listBean.getNumber()+"");
                    ivFlag.setImageResource(R.mipmap.icon_qq_group_flag);
                }else if (type == AddGroupType.WX.getType() ){
                    tvType.setText("微信服务号：");
                    tvNumber.setText(listBean.getNumber()+"");
                    // WX is the only type that replaces the button caption.
                    btnText.setText("添加班班");
                    ivFlag.setImageResource(R.mipmap.icon_weixin_group_flag);
                }else if (type==AddGroupType.WXGROUP.getType()){
                    tvType.setText("微信服务号：");
                    tvNumber.setText(listBean.getNumber()+"");
                    ivFlag.setImageResource(R.mipmap.icon_weixin_group_flag);
                }else if (type == AddGroupType.OFFICIALACCOUNTS.getType()){
                    // For official accounts a fixed account name is shown in place of the entry's
                    // number.
                    tvType.setText("微信公众号：");
                    tvNumber.setText("示例书院");
                    ivFlag.setImageResource(R.mipmap.icon_weixin_public_flag);
                }else if (type == AddGroupType.WXFIRM.getType()){
                    tvType.setText("微信服务号：");
                    tvNumber.setText(listBean.getNumber()+"");
                    ivFlag.setImageResource(R.mipmap.icon_weixin_group_flag);
                }
            }else {
                tvType.setText("微信公众号：");
                tvNumber.setText("示例书院");
                ivFlag.setImageResource(R.mipmap.icon_weixin_public_flag);
            }
            // A fresh listener is set on each bind and captures that bind's position. A tap
            // therefore reports the position the row was last bound for.
            llAddGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }


    /**
     * Receives the position of the row whose add area was tapped.
     */
    public interface  ItemClickListener{
        void onItemClick(int position);
    }
}
