/*
 * Shows AddressEntity rows in a RecyclerView on top of BaseRecyclerAdapter2, which supplies
 * context and data. createMyViewHolder inflates item_address_manage and the holder binds its views
 * with Butter Knife. bindMyViewHolder then fills the row for a position, marks the default address
 * and wires four click targets to the public listener field. Clicks reach callers only after they
 * pass a listener to setListener. Whether the delete button shows depends on the size of the whole
 * list, not only on the row.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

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
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * Lists the user's addresses. Every click in a row goes to the one listener with the row
 * position, and the receiver tells the actions apart by the clicked view.
 */
public class AddressAdapter extends BaseRecyclerAdapter2<AddressEntity> {
    /**
     * Built once from the adapter's context in the constructor and reused for every row that is
     * inflated.
     */
    private LayoutInflater inflater;

    public AddressAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(this.context);
    }


    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is filled; other holders are passed over.
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_address;

    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params while the RecyclerView
        // adds the row itself.
        View itemView = inflater.inflate(R.layout.item_address_manage, parent, false);
        return new ViewHolder(itemView);
    }


    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvDefaultLabel)
        TextView tvDefaultLabel;
        @BindView(R.id.ivDefaultSelectAddress)
        ImageView ivDefaultSelect;
        @BindView(R.id.tvDefaultSelectAddress)
        TextView tvDefaultSelect;
        @BindView(R.id.tvEditAddress)
        TextView tvEditAddress;
        @BindView(R.id.itemContainerAddress)
        View itemContainer;
        @BindView(R.id.tvDeleteAddress)
        TextView tvDeleteAddress;
        @BindView(R.id.llDefaultSelectAddress)
        LinearLayout llDefaultSelectAddress;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Reads straight from the shared data list, so position must be valid for it; a null
            // entry leaves the recycled row showing whatever an earlier bind put in its views.
            AddressEntity addressEntity = data.get(position);
            if (addressEntity==null)return;
            tvName.setText(addressEntity.getUserName());
            tvPhone.setText(addressEntity.getUserTel());
            if (addressEntity.isDefaultValue()){
                // 默认地址
                ViewUtils.setRoundBackground(tvDefaultLabel,"#FFEBE3",9.0F);
                tvDefaultLabel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvDefaultLabel, View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                tvDefaultLabel.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(tvDefaultLabel, View.INVISIBLE);
            }
            String provice = addressEntity.getProvince();
            String city = addressEntity.getCity();
            String district = addressEntity.getDistrict();
            String address = addressEntity.getAddress();
            // The parts are joined with single spaces: province A, city B, district C and street D
            // give "A B C D".
            String add = provice+" "+city+" "+district+" "+address;
            tvAddress.setText(add);
            // The same default flag drives the select icon, so the label and the icon always
            // agree.
            if (addressEntity.isDefaultValue()){
                ivDefaultSelect.setImageResource(R.drawable.icon_select);
            }else{
                ivDefaultSelect.setImageResource(R.drawable.icon_select_no);
            }
            // Each listener captures position as it was for this bind, so the index the receiver
            // gets is the one used to read data here.
            llDefaultSelectAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // VdsAgent.onClick reports the click to the tracking SDK before the listener
                    // is called.
                    VdsAgent.onClick(this, v);
                    if (listener!=null){
                        listener.onItemClick(v,position);
                    }
                }
            });
            itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener!=null){
                        listener.onItemClick(view,position);
                    }
                }
            });
            ViewUtils.setStrokeRoundBackground(tvEditAddress,"#DDDDDD",1,"#ffffff",14.0F);
            tvEditAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener!=null){
                        listener.onItemClick(view,position);
                    }
                }
            });
            // The delete button shows only while the list holds more than one address: with size 1
            // it is hidden, and with size 2 it shows on both rows.
            if (data.size()>1){
                tvDeleteAddress.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvDeleteAddress, View.VISIBLE);
                ViewUtils.setStrokeRoundBackground(tvDeleteAddress,"#DDDDDD",1,"#ffffff",14.0F);
                tvDeleteAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (listener!=null){
                            listener.onItemClick(view,position);
                        }
                    }
                });
            }else{
                // GONE, unlike the default label, also frees the button's space.
                tvDeleteAddress.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvDeleteAddress, View.GONE);
            }
        }
    }

    /**
     * Shared by all rows and read when the click happens, so a listener set after binding still
     * receives later clicks.
     */
    public AddressAdapter.OnItemClickListener listener;

    public void setListener(AddressAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
