/*
 * Shows the user's saved delivery addresses as RecyclerView rows, each with delete, edit and
 * set-default actions. The base adapter holds the entity list in data along with the context.
 * createMyViewHolder inflates a row, and bindMyViewHolder hands the position to ViewHolder.bind,
 * which fills the texts and attaches the click handlers. Delete and set-default send a request
 * through AddressRequests and, on result, restart MyAddressActivity so the list is loaded again.
 * Edit opens NewAddressActivity with the row's entity. Each action runs only when the context is a
 * MyAddressActivity.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.AddressRequests;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.activity.MyAddressActivity;
import com.zenlazo.yixiaoerguo.mine.activity.NewAddressActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.HashMap;

/**
 * 我的收货地址适配器
 */
public class MyAddressAdapter extends BaseRecyclerAdapter2<AddressEntity> {

    /**
     * Built once from the adapter's context and reused for every row.
     */
    private LayoutInflater inflater;

    public MyAddressAdapter(Context context) {
        super(context);
        // Reads this.context, so the super constructor must have set it first.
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
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to add the view itself.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_my_address, parent, false));
        return viewHolder;
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_address;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.btn_edit)
        Button btnEdit;
        @BindView(R.id.ll_select)
        LinearLayout llSelect;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_address_default)
        TextView tvAddressDefault;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through MyAddressAdapter$ViewHolder_ViewBinding. bind
            // relies on these fields being set.
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            // A null entry returns before any view or listener is touched.
            if (data.get(position) == null) {
                return;
            }

            // The empty-string prefix turns the value into a String before it is passed to
            // setText.
            tvName.setText("" + data.get(position).getUserName());
            tvPhone.setText("" + data.get(position).getUserTel());
            // Joins the four parts with single spaces. For example, province P, city C, district D
            // and street A show as "P C D A".
            tvAddress.setText(data.get(position).getProvince() + " " + data.get(position).getCity() + " " + data.get(position).getDistrict() + " " + data.get(position).getAddress());

            // Both branches set the icon, label and colour, so a recycled row never keeps the
            // other state's look.
            if (data.get(position).isDefaultValue()) {
                ivSelect.setImageResource(R.drawable.icon_select);
                tvAddressDefault.setText("默认地址");
                tvAddressDefault.setTextColor(context.getResources().getColor(R.color.orange_text));
            } else {
                ivSelect.setImageResource(R.drawable.icon_select_no);
                tvAddressDefault.setText("设置默认");
                tvAddressDefault.setTextColor(context.getResources().getColor(R.color.gray));
            }

            // Listeners are replaced on every bind. When a click comes, they read data at the
            // position captured in the row's latest bind.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO SDK before any other handling.
                    VdsAgent.onClick(this, v);

                    // Clicks that ViewUtils.isFastClick flags are dropped.
                    if (ViewUtils.isFastClick()) {
                        return;
                    }

                    if (context instanceof MyAddressActivity) {
                        // The id is sent as a string. The callback does not look at the entity; it
                        // restarts MyAddressActivity through startActivityNoAnimAndFinish so the
                        // list is shown afresh.
                        AddressRequests.deleteAddress((MyAddressActivity) context, data.get(position).getId() + "", new AddressRequests.AddressDeleteCallback() {
                            @Override
                            public void onResult(BaseEntity<Object> entity) {
                                ((MyAddressActivity) context).startActivityNoAnimAndFinish(MyAddressActivity.class);
                            }
                        });
                    }
                }
            });

            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    if (ViewUtils.isFastClick()) {
                        return;
                    }

                    if (context instanceof MyAddressActivity) {
                        Bundle bundle = new Bundle();
                        // NewAddressActivity receives type 1 together with the row's Serializable
                        // entity under "address".
                        bundle.putInt("type", 1);
                        bundle.putSerializable("address", data.get(position));
                        ((MyAddressActivity) context).navigateToWithBundle(NewAddressActivity.class, bundle);
                    }
                }
            });

            llSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    if (ViewUtils.isFastClick()) {
                        return;
                    }

                    // Tapping an address that is already the default sends nothing.
                    if (data.get(position).isDefaultValue()) {
                        // 已经被设置为默认地址
                    } else {
                        if (context instanceof MyAddressActivity) {
                            HashMap<String, Object> params = new HashMap<>();
                            // Only the defaultValue flag is sent, set to true, for this address
                            // id. The result is handled the same way as a delete.
                            params.put("defaultValue", true);
                            AddressRequests.updateAddress((MyAddressActivity) context, data.get(position).getId() + "", params, new AddressRequests.AddressUpdateCallback() {
                                @Override
                                public void onResult(BaseEntity<Object> entity) {
                                    ((MyAddressActivity) context).startActivityNoAnimAndFinish(MyAddressActivity.class);
                                }
                            });
                        }
                    }
                }
            });
        }
    }
}
