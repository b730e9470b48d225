/*
 * Renders the user's order list: ViewHolder gets its views from ButterKnife, and bind(position)
 * fills them from the inherited data list, choosing the action buttons by the order's status code.
 * Cancel and delete go through OrderCancelPresenter and OrderDeleteRequests, and afterwards
 * MyOrderActivity is relaunched with the adapter's orderStatus. Continue-payment taps and row taps
 * go to the host's OnOrderActionListener and OnItemClickListener. The group-buy and logistics
 * buttons open WebLauncher or MaterialExpressAct directly. Every click handler first reports to
 * VdsAgent.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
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
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.OrderCancelPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.OrderDeleteRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderEntity;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.MaterialExpressAct;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单数据适配器
 */
public class MyOrderAdapter extends BaseRecyclerAdapter2<OrderEntity.ListBean> {

    /**
     * Created once from the constructor's context and reused for every row in createMyViewHolder.
     */
    private LayoutInflater inflater;
    /**
     * Optional: the row tap checks it for null before calling it, so rows still work when none is
     * set.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Receives the second-button tap of unpaid (status 1) orders, and that handler calls it
     * without a null check. It must be set through setActionListener before such a row can be
     * tapped.
     */
    public OnOrderActionListener actionListener;

    public void setActionListener(OnOrderActionListener listener){
        this.actionListener = listener;
    }

    /**
     * The status this list was created with. Rows are not filtered by it here; it is put back
     * under the key status_order when the screen is relaunched after a cancel or delete.
     */
    int orderStatus;

    public MyOrderAdapter(Context context, int orderStatus) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.orderStatus = orderStatus;
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_order;
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets parent's layout params while RecyclerView
        // attaches it itself.
        return new ViewHolder(inflater.inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's ViewHolder is bound; any other holder type passed in is left
        // untouched.
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bind(position);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * One order row. The fields below are set by ButterKnife in the constructor and then rewritten
     * by bind each time the holder is reused.
     */
    final class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_playback_expird)
        TextView tvPlaybackExpird;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_info)
        LinearLayout llInfo;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_action_1)
        TextView tvAction1;
        @BindView(R.id.tv_action_2)
        TextView tvAction2;
        @BindView(R.id.rl_order)
        LinearLayout rlOrder;
        @BindView(R.id.ivExtra)
        ImageView ivExtra;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds MyOrderAdapter$ViewHolder_ViewBinding for this class and
            // assigns the annotated fields from itemView.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Rebuilds the row for data[position]. Holders are reused, so each branch sets the
         * visibility, text and listeners of the views it controls. The listeners capture position
         * and item as they were at this bind.
         */
        public void bind(final int position){

            // A null entry returns before anything is set, including the row click listener, so
            // the recycled views keep whatever the previous bind left.
            if (data.get(position) == null) return;
            final OrderEntity.ListBean item = data.get(position);
            if (item != null){
                // Shown only for extra goods and explicitly hidden otherwise, so a reused row does
                // not keep the marker from another order.
                if (item.isExtraGoods()) {
                    ivExtra.setVisibility(View.VISIBLE);
                } else {
                    ivExtra.setVisibility(View.GONE);
                }
                // Captured for the cancel, delete and logistics handlers below.
                final String id = item.getId();
                // Without a product, the picture, name, time line and price are not touched in
                // this bind.
                if (item.getProduct() != null){
                    // The corner radius is 5 dp, converted to pixels for this device.
                    RoundedCornersTransform transform = new RoundedCornersTransform(context, ViewUtils.dp2px(5.0f));
                    // Stays an empty string when the product has no image, and that string is
                    // still passed to ImageLoader.
                    String url = "";
                    if (item.getProduct().getImage() != null) {
                        url = url + item.getProduct().getImage().getUrl();
                    }
                    ImageLoader.loadImage(url, ivPicture, transform);
                    tvName.setText(item.getProduct().getName());

                    // Type 2 orders show a fixed label followed by the product description instead
                    // of a date range.
                    if (item.getType() == 2) {
                        tvPlaybackExpird.setVisibility(View.VISIBLE);
                        // Each setVisibility in this class is paired with
                        // VdsAgent.onSetViewVisibility carrying the same value, which reports the
                        // change to the GrowingIO SDK. Keep the two calls together when editing.
                        VdsAgent.onSetViewVisibility(tvPlaybackExpird, View.VISIBLE);
                        tvPlaybackExpird.setText("联报订单 " + item.getProduct().getDescription());
                    } else {
                        // If either timestamp is 0 the line is hidden entirely, so a half-filled
                        // range is never shown.
                        if (item.getProduct().getStartTime() == 0
                                || item.getProduct().getExpiredTime() == 0) {
                            tvPlaybackExpird.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tvPlaybackExpird, View.GONE);
                        } else {
                            tvPlaybackExpird.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(tvPlaybackExpird, View.VISIBLE);
                            // Both ends are formatted with the same pattern and joined by
                            // PriceUtils.joinDateRangeTilde. The class hours follow, with trailing
                            // zeros trimmed and the class-hour suffix added.
                            String startTime = DateUtils2.formatTimestamp(
                                    item.getProduct().getStartTime(),
                                    "yyyy-MM-dd HH:mm:ss");
                            String expTime = DateUtils2.formatTimestamp(
                                    item.getProduct().getExpiredTime(),
                                    "yyyy-MM-dd HH:mm:ss");
                            tvPlaybackExpird.setText(PriceUtils.joinDateRangeTilde(startTime, expTime) + " "
                                    + PriceUtils.trimTrailingZeros(item.getProduct().getClassHour()) +  "课时");
                        }
                    }
                    // The span starts at index 1, so the currency sign at index 0 keeps normal
                    // size and the rest is drawn 1.4 times larger. For example, a text six
                    // characters long is spanned from index 1 to 6.
                    SpannableString spannableString = new SpannableString("￥" + PriceUtils.formatMoney(item.getCash()));
                    spannableString.setSpan(new RelativeSizeSpan(1.4f), 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(spannableString);
                }
                // Each case sets the status text and shows or hides both action buttons. A status
                // with no case here leaves those views as the last bind set them.
                switch (item.getStatus()){
                    case 1://待支付
                        tvDescribe.setText("待支付");
                        tvAction1.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvAction1, View.VISIBLE);
                        tvAction1.setText("取消订单");
                        tvAction2.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvAction2, View.VISIBLE);
                        tvAction2.setText("继续支付");
                        // Cancel runs immediately, with no confirmation dialog. On success the
                        // activity relaunches MyOrderActivity with orderStatus, and
                        // overridePendingTransition(0, 0) removes the switch animation.
                        tvAction1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                // Reports the click to the GrowingIO SDK before the handler's own
                                // work, as every click handler in this class does.
                                VdsAgent.onClick(this, v);
                                OrderCancelPresenter.cancelOrder((BaseActivity) context,
                                        id,
                                        new OrderCancelPresenter.OrderCancelCallback() {
                                            @Override
                                            public void onSuccess(BaseEntity<Object> result) {
                                                ToastUtils2.show("取消订单成功");
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("status_order", orderStatus);
                                                ((BaseActivity) context).launchAndFinish(MyOrderActivity.class, bundle);
                                                ((BaseActivity) context).overridePendingTransition(0, 0);
                                            }
                                        });
                            }
                        });
                        // Continue payment is handed to the host through actionListener, together
                        // with the position and item captured at this bind.
                        tvAction2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                actionListener.onOrderAction(position, item);
                            }
                        });
                        break;
                    // Group-buy orders get only the second button, which opens the group's share
                    // page through WebLauncher.
                    case 2://待成团
                        tvDescribe.setText("待成团");
                        tvAction1.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvAction1, View.GONE);
                        tvAction2.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvAction2, View.VISIBLE);
                        tvAction2.setText("查看拼团");
                        tvAction2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Without assemble data no page opens and a toast is shown
                                // instead. The link carries the course id in the hash route and the
                                // event id as the assembleEventId query parameter.
                                if (item.getAssemble() != null){
                                    Bundle bundle = new Bundle();
                                    // Appending an empty string turns each id into its string form
                                    // before it is concatenated.
                                    String url = "https://h5.example"
                                            .concat("#/sharedetails/")
                                            .concat(item.getAssemble().getCourseId() + "")
                                            .concat("?assembleEventId=").concat(item.getAssemble().getAssembleEventId() + "");
                                    // The same url is placed in the bundle under the key url and
                                    // is also passed to WebLauncher as its own argument.
                                    bundle.putString("url",url);
                                    WebLauncher.open(false, bundle, (BaseActivity) context,
                                            url,
                                            WebReFreshType.NONE.getType(), false,
                                            "", null);
                                }else {
                                    // Reached only when getAssemble() returns null.
                                    ToastUtils2.show("courseId或assembleId不能为空");
                                }
                            }
                        });
                        break;
                    // Completed orders get one button, labelled view-logistics or more-courses
                    // depending on isHasLogistics. The click checks the same flag again to choose
                    // between MaterialExpressAct for this order id and returning to MainActivity.
                    case 3://交易成功
                        tvDescribe.setText("已完成");
                        tvAction1.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvAction1, View.GONE);
                        tvAction2.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvAction2, View.VISIBLE);
                        if (item.isHasLogistics()) {
                            tvAction2.setText("查看物流");
                        } else {
                            tvAction2.setText("更多课程");
                        }
                        tvAction2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (item.isHasLogistics()) {
                                    MaterialExpressAct.start((BaseActivity) context, id);
                                } else {
                                    ((BaseActivity) context).navigateTo(MainActivity.class);
                                    // Posts a change_tab event with the home-page index for an
                                    // EventBus subscriber to switch tabs.
                                    EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
                                }
                            }
                        });
                        break;
                    case 4://交易关闭
                    // Status 6 shares the closed-order branch with status 4, which offers only
                    // delete.
                    case 6:
                        tvDescribe.setText("交易关闭");
                        tvAction1.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvAction1, View.VISIBLE);
                        tvAction1.setText("删除订单");
                        tvAction2.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvAction2, View.GONE);
                        tvAction1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Delete asks for confirmation first. Here the positive button is
                                // labelled cancel and only reports the click, while the negative
                                // button, labelled confirm, runs the delete.
                                Dialog dialog = new CustomAlertDialog.Builder(context)
                                        .setMessage("确定要删除订单吗？")
                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(DialogInterface dialog, int which) {
                                                VdsAgent.onClick(this, dialog, which);
                                            }
                                        })
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(DialogInterface dialog, int which) {
                                                VdsAgent.onClick(this, dialog, which);
                                                // Sends the order id captured at bind time. In
                                                // onResult the list screen is relaunched with
                                                // orderStatus, the same way as after a cancel.
                                                OrderDeleteRequests.deleteOrder((BaseActivity) context,
                                                        id,
                                                        new OrderDeleteRequests.DeleteOrderCallback() {
                                                            @Override
                                                            public void onResult(BaseEntity<Object> result) {
                                                                ToastUtils2.show("订单删除成功");
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("status_order", orderStatus);
                                                                ((BaseActivity) context).launchAndFinish(MyOrderActivity.class, bundle);
                                                                ((BaseActivity) context).overridePendingTransition(0, 0);
                                                            }
                                                        });
                                            }
                                        }).create();
                                // Not cancelable, so the back key and touches outside the dialog
                                // do not close it; the user must choose a button.
                                dialog.setCancelable(false);
                                dialog.show();
                                VdsAgent.showDialog(dialog);
                            }
                        });
                        break;
                    // Cancelled orders get the same delete flow as statuses 4 and 6; only the
                    // status text differs.
                    case 5://取消
                        tvDescribe.setText("已取消");
                        tvAction1.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvAction1, View.VISIBLE);
                        tvAction1.setText("删除订单");
                        tvAction2.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvAction2, View.GONE);
                        tvAction1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                Dialog dialog = new CustomAlertDialog.Builder(context)
                                        .setMessage("确定要删除订单吗？")
                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(DialogInterface dialog, int which) {
                                                VdsAgent.onClick(this, dialog, which);
                                            }
                                        })
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(DialogInterface dialog, int which) {
                                                VdsAgent.onClick(this, dialog, which);
                                                OrderDeleteRequests.deleteOrder((BaseActivity) context,
                                                        id,
                                                        new OrderDeleteRequests.DeleteOrderCallback() {
                                                            @Override
                                                            public void onResult(BaseEntity<Object> result) {
                                                                ToastUtils2.show("订单删除成功");
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("status_order", orderStatus);
                                                                ((BaseActivity) context).launchAndFinish(MyOrderActivity.class, bundle);
                                                                ((BaseActivity) context).overridePendingTransition(0, 0);
                                                            }
                                                        });
                                            }
                                        }).create();
                                dialog.setCancelable(false);
                                dialog.show();
                                VdsAgent.showDialog(dialog);
                            }
                        });
                        break;
                    // Refunded orders have no actions, so both buttons are hidden.
                    case 7://已退款
                        tvDescribe.setText("已退款");
                        tvAction1.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvAction1, View.GONE);
                        tvAction2.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvAction2, View.GONE);
                        break;
                    // Pending-refund orders reuse the group-buy page button from status 2,
                    // including the same toast when assemble data is missing.
                    case 8://待退款
                        tvDescribe.setText("待退款");
                        tvAction1.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvAction1, View.GONE);
                        tvAction2.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvAction2, View.VISIBLE);
                        tvAction2.setText("查看拼团");
                        tvAction2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (item.getAssemble() != null){
                                    Bundle bundle = new Bundle();
                                    String url = "https://h5.example"
                                            .concat("#/sharedetails/")
                                            .concat(item.getAssemble().getCourseId() + "")
                                            .concat("?assembleEventId=").concat(item.getAssemble().getAssembleEventId() + "");
                                    bundle.putString("url",url);
                                    WebLauncher.open(false, bundle, (BaseActivity) context,
                                            url,
                                            WebReFreshType.NONE.getType(), false,
                                            "", null);
                                }else {
                                    ToastUtils2.show("courseId或assembleId不能为空");
                                }
                            }
                        });
                        break;
                }
            }

            // Set on every bind whose item is not null, so rows whose status shows no buttons
            // still report taps to itemClickListener.
            rlOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener{
        public void onItemClick(int position);
    }

    /**
     * Called only from the continue-payment button of status 1 orders.
     */
    public interface OnOrderActionListener{
        public void onOrderAction(int position, OrderEntity.ListBean item);
    }

}
