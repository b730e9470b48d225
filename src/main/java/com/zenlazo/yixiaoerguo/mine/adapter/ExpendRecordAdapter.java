/*
 * Shows a list of records in a RecyclerView, each with a name, creation time and score, using one
 * of four row layouts per entry. refreshData swaps in the list and redraws. getItemViewType then
 * inspects each entry's type, logistics and isOpen flag, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the entry to that holder's bind. Entries of type 6 with
 * logistics get a collapsed or an expanded shipping panel, whose toggle reports taps through
 * OnItemActionListener. With no entries, a single placeholder row is shown instead. The holders
 * are inner classes so they can reach the adapter's context and listener.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.mine.activity.NewAddressActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ExpendsEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpendRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate layouts, read colors and drawables, reach the clipboard service and show
     * toasts. It is also cast to BaseActivity to open the address screen, so it must be such an
     * activity for the address button to work.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so the placeholder shows before the first refreshData. refreshData may later
     * set it to null, which getItemCount and getItemViewType also treat as empty.
     */
    private List<ExpendsEntity.ListBean> items = new ArrayList<>();
    /**
     * View type ids, compared with == in onCreateViewHolder, so each must stay distinct.
     */
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_CONTENT_1 = 2;
    private static final int TYPE_CONTENT_2 = 3;
    private static final int TYPE_CONTENT_3 = 4;

    public ExpendRecordAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Public field as well as a setter. The toggle rows call it without a null check, so it must
     * be set before any shipping row can be tapped.
     */
    public OnItemActionListener actionListener;
    public void setActionListener( OnItemActionListener listener){
        this.actionListener = listener;
    }
    @Override
    public int getItemCount() {
        // Example: a list of 3 entries gives 3 rows, while null or an empty list gives 1, which
        // getItemViewType maps to TYPE_EMPTY.
        return items != null && items.size() > 0 ? items.size() : 1;//有数据时返回数据条数，否则返回1条（显示缺省图）
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same emptiness test as getItemCount, so the single row counted in the empty
        // case is the only position that reaches TYPE_EMPTY.
        if (items != null && items.size() > 0) {
            ExpendsEntity.ListBean listBean = items.get(position);
            if (listBean!=null){
                int type = listBean.getType();
                ExpendsEntity.ListBean.LogisticsBean logistics = listBean.getLogistics();
                boolean open = listBean.isOpen();
                // Only type 6 entries that carry logistics get a shipping panel, and isOpen picks
                // expanded or collapsed. Example: type 6 with logistics and isOpen false gives
                // TYPE_CONTENT_2, which is 3. Type 6 with null logistics, or any other type, gives
                // TYPE_CONTENT_1.
                if (type==6&&logistics!=null){
                    if (open){
                        return TYPE_CONTENT_3;
                    }else {
                        return TYPE_CONTENT_2;
                    }
                }else {
                    return TYPE_CONTENT_1;
                }
            }
            return 0;
        }
        return TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder's class rather than the view type. The click listeners made
        // inside bind capture this position, and keep that value even if rows move later.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind();
        } else if (holder instanceof ContentViewHolder1) {
            ((ContentViewHolder1) holder).bind(items,position);
        } else if (holder instanceof ContentViewHolder2) {
            ((ContentViewHolder2) holder).bind(items,position);
        } else if (holder instanceof ContentViewHolder3) {
            ((ContentViewHolder3) holder).bind(items,position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type maps to one layout and one holder. Inflating with attachToRoot false
        // leaves attaching the row to RecyclerView itself.
        if (viewType == TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.layout_empty_record, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == TYPE_CONTENT_1) {
            View view = inflater.inflate(R.layout.item_expend_record_1, parent, false);
            return new ContentViewHolder1(view);
        }else if (viewType == TYPE_CONTENT_2) {
            View view = inflater.inflate(R.layout.item_expend_record_2, parent, false);
            return new ContentViewHolder2(view);
        }else if (viewType == TYPE_CONTENT_3) {
            View view = inflater.inflate(R.layout.item_expend_record_3, parent, false);
            return new ContentViewHolder3(view);
        }
        return null;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row; passing null or an empty
     * list shows the placeholder.
     */
    public void refreshData(List<ExpendsEntity.ListBean> data){
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * Called from the toggle row with the position captured at bind: true from the collapsed
     * layout, false from the expanded one.
     */
    public interface OnItemActionListener{
        void onItemAction(int position, boolean open);
    }

    //空数据ViewHolder
    final class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the placeholder message each time the row is bound.
         */
        public void bind() {
            tvDescribe.setText("暂无消费详情");
        }
    }

    final class ContentViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_des)
        TextView tvDes;

        public ContentViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(List<ExpendsEntity.ListBean> data,int position) {
            // Returns without touching the views when the list or the entry is null. position must
            // be in range, or get throws.
            if (data==null||data.get(position)==null){
                return;
            }
            ExpendsEntity.ListBean listBean = data.get(position);
            // The name sits after a fixed label inside full-width quotes, with a space before the
            // closing quote.
            tvName.setText("兑换：“"+listBean.getName()+" ”");
            tvDes.setText(DateUtils2.formatTimestamp(listBean.getCreated(),"yyyy.MM.dd HH:mm:ss"));
            // Prefixing "" turns the score into a String whatever its type, so setText treats it
            // as text and, for an int, not as a resource id.
            tvCount.setText(""+listBean.getScore());
        }
    }

    /**
     * Collapsed shipping row for type 6 entries: the same three texts as ContentViewHolder1 plus a
     * status line, an action button and a toggle that asks to expand.
     */
    final class ContentViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_no_send)
        TextView tvNoSend;
        @BindView(R.id.iv_swift)
        ImageView ivSwift;
        @BindView(R.id.tv_swift)
        TextView tvSwift;
        @BindView(R.id.ll_btn_swift)
        LinearLayout llBtnSwift;
        @BindView(R.id.tv_btn_action)
        TextView tvBtnAction;

        public ContentViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(List<ExpendsEntity.ListBean> data,int position) {
            if (data==null||data.get(position)==null){
                return;
            }
            ExpendsEntity.ListBean listBean = data.get(position);
            tvName.setText("兑换：“"+listBean.getName()+" ”");
            tvDes.setText(DateUtils2.formatTimestamp(listBean.getCreated(),"yyyy.MM.dd HH:mm:ss"));
            tvCount.setText(""+listBean.getScore());

            // getItemViewType routes items here only when logistics is non-null. The null branch
            // still hides the status and button, so a recycled row shows neither.
            ExpendsEntity.ListBean.LogisticsBean logistics = listBean.getLogistics();
            if (logistics!=null){
                tvNoSend.setVisibility(View.VISIBLE);
                // Each visibility change is passed on to the GrowingIO VdsAgent right after it is
                // made, and the two calls are kept in pairs throughout.
                VdsAgent.onSetViewVisibility(tvNoSend, View.VISIBLE);
                tvBtnAction.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvBtnAction, View.VISIBLE);
                // Delivered: show the tracking number in orange and turn the button into a copy
                // button with an icon. Not delivered: show a gray status and an address-edit
                // button.
                if (logistics.isHasDelivered()){
                    tvNoSend.setText("物流单号："+logistics.getNumber());
                    tvNoSend.setTextColor(context.getResources().getColor(R.color.orange_text));
                    tvBtnAction.setText("复制");
                    //  绘制按钮图标
                    Drawable dra = context.getResources().getDrawable(R.mipmap.icon_btn_copy);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first; without bounds the icon would not appear.
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tvBtnAction.setCompoundDrawables(dra, null, null, null);
                    // Puts 5 dp between icon and text, converted to pixels by ViewUtils.dip2px.
                    tvBtnAction.setCompoundDrawablePadding(ViewUtils.dip2px(5));
                    // A new listener replaces the one left from the row's previous item on every
                    // bind, capturing this item's logistics.
                    tvBtnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Copies the same number shown in tvNoSend to the system clipboard,
                            // then confirms with a long toast.
                            ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                            //noinspection ConstantConditions
                            cmb.setText(logistics.getNumber());
                            Toast toast = Toast.makeText(context, "订单号已复制到粘贴板，请使用", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    });
                }else {
                    tvNoSend.setText("未发货");
                    tvNoSend.setTextColor(context.getResources().getColor(R.color.gray));
                    tvBtnAction.setText("修改地址");
                    // Clears the copy icon that a recycled row may still carry from a delivered
                    // item.
                    tvBtnAction.setCompoundDrawables(null, null, null, null);
                    tvBtnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Returns without opening the address screen when
                            // ViewUtils.isFastClick() reports true.
                            if (ViewUtils.isFastClick())return;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            // Copies the shipping address, including id and payment type, into an
                            // AddressEntity for NewAddressActivity.start with 2 as its mode
                            // argument. context must be a BaseActivity here or the cast throws
                            // ClassCastException.
                            AddressEntity addressEntity = new AddressEntity();
                            addressEntity.setId(logistics.getId());
                            addressEntity.setUserName(logistics.getUserName());
                            addressEntity.setUserTel(logistics.getUserTel());
                            addressEntity.setProvince(logistics.getProvince());
                            addressEntity.setCity(logistics.getCity());
                            addressEntity.setDistrict(logistics.getDistrict());
                            addressEntity.setAddress(logistics.getAddress());
                            addressEntity.setPaymentType(logistics.getPaymentType());


                            bundle.putSerializable("address", addressEntity);
                            NewAddressActivity.start(addressEntity,2, (BaseActivity) context);
                        }
                    });
                }

            }else {
                // Hides both views so a recycled row keeps no status or button from an earlier
                // item.
                tvNoSend.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvNoSend, View.GONE);
                tvBtnAction.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvBtnAction, View.GONE);
            }
            // Toggle for expanding: passes true with the bound position. The row switches to
            // TYPE_CONTENT_3 only once the entry's isOpen becomes true and the adapter is
            // notified.
            llBtnSwift.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    actionListener.onItemAction(position,true);
                }
            });
        }
    }

    /**
     * Expanded shipping row: the collapsed row's content plus carrier, tracking number and
     * recipient details.
     */
    final class ContentViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_companyName)
        TextView tvCompanyName;
        @BindView(R.id.ll_companyName)
        LinearLayout llCompanyName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_user_address)
        TextView tvUserAddress;
        @BindView(R.id.tv_no_send)
        TextView tvNoSend;
        @BindView(R.id.iv_swift)
        ImageView ivSwift;
        @BindView(R.id.tv_swift)
        TextView tvSwift;
        @BindView(R.id.ll_btn_swift)
        LinearLayout llBtnSwift;
        @BindView(R.id.tv_btn_action)
        TextView tvBtnAction;

        public ContentViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(List<ExpendsEntity.ListBean> data,int position) {
            if (data==null||data.get(position)==null){
                return;
            }
            ExpendsEntity.ListBean listBean = data.get(position);
            tvName.setText("兑换：“"+listBean.getName()+" ”");
            tvDes.setText(DateUtils2.formatTimestamp(listBean.getCreated(),"yyyy.MM.dd HH:mm:ss"));
            tvCount.setText(""+listBean.getScore());

            // The status line and button follow the same rules as in ContentViewHolder2, including
            // replacing the icon and listener on every bind.
            ExpendsEntity.ListBean.LogisticsBean logistics = listBean.getLogistics();
            if (logistics!=null){
                tvNoSend.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvNoSend, View.VISIBLE);
                tvBtnAction.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvBtnAction, View.VISIBLE);
                if (logistics.isHasDelivered()){
                    tvNoSend.setText("物流单号："+logistics.getNumber());
                    tvNoSend.setTextColor(context.getResources().getColor(R.color.orange_text));
                    tvBtnAction.setText("复制");
                    //  绘制按钮图标
                    Drawable dra = context.getResources().getDrawable(R.mipmap.icon_btn_copy);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tvBtnAction.setCompoundDrawables(dra, null, null, null);
                    tvBtnAction.setCompoundDrawablePadding(ViewUtils.dip2px(5));
                    tvBtnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                            //noinspection ConstantConditions
                            cmb.setText(logistics.getNumber());
                            Toast toast = Toast.makeText(context, "订单号已复制到粘贴板，请使用", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    });
                }else {
                    tvNoSend.setText("未发货");
                    tvNoSend.setTextColor(context.getResources().getColor(R.color.gray));
                    tvBtnAction.setText("修改地址");
                    tvBtnAction.setCompoundDrawables(null, null, null, null);
                    tvBtnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (ViewUtils.isFastClick())return;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            AddressEntity addressEntity = new AddressEntity();
                            addressEntity.setId(logistics.getId());
                            addressEntity.setUserName(logistics.getUserName());
                            addressEntity.setUserTel(logistics.getUserTel());
                            addressEntity.setProvince(logistics.getProvince());
                            addressEntity.setCity(logistics.getCity());
                            addressEntity.setDistrict(logistics.getDistrict());
                            addressEntity.setAddress(logistics.getAddress());
                            addressEntity.setPaymentType(logistics.getPaymentType());


                            bundle.putSerializable("address", addressEntity);
                            NewAddressActivity.start(addressEntity,2, (BaseActivity) context);
                        }
                    });
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing carrier name hides its
                // whole row. Otherwise the row is made visible again, since a recycled row may
                // have hidden it.
                if (TextUtils.isEmpty(logistics.getCompanyName())){
                    llCompanyName.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(llCompanyName, View.GONE);
                }else {
                    llCompanyName.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(llCompanyName, View.VISIBLE);
                    tvCompanyName.setText(logistics.getCompanyName());
                }
                // Same rule for the tracking number row: hidden when null or empty, shown again
                // otherwise.
                if (TextUtils.isEmpty(logistics.getNumber())){
                    llNumber.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(llNumber, View.GONE);
                }else {
                    llNumber.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(llNumber, View.VISIBLE);
                    tvNumber.setText(logistics.getNumber());
                }
                // Prefixing "" converts the value to a String whatever its type before it reaches
                // setText.
                tvUserName.setText(""+logistics.getUserName());
                tvUserPhone.setText(""+logistics.getUserTel());
                // Example: province A, city B, district C and address 12 Road give ABC 12 Road,
                // with one space as the only separator.
                tvUserAddress.setText(logistics.getProvince()+logistics.getCity()+logistics.getDistrict()+" "+logistics.getAddress());
            }else {
                tvNoSend.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvNoSend, View.GONE);
                tvBtnAction.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvBtnAction, View.GONE);
            }

            // Toggle for collapsing: passes false with the bound position, so the owner can return
            // the entry to the collapsed layout.
            llBtnSwift.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    actionListener.onItemAction(position,false);
                }
            });
        }
    }

}
