/*
 * Shows the orders of one status in a paged list and lets the user pay a listed order by WeChat,
 * Alipay or Huabei credit, or open its detail screen with the other-pay flag set. Pages of 20 are
 * fetched through OrderLoader and appended to one shared list that the adapter displays, and
 * pulling up loads the next page. Tapping a pay action stores the order in selectedOrder, the
 * chosen method in payType and the server's payment data in currentPayInfo. After a permission
 * check, these three fields drive the WeChat or Alipay SDK call. WeChat results arrive as EventBus
 * messages and Alipay results through payHandler; success navigates by the order's type, and
 * failure shows a dialog that relaunches the order list.
 */
package com.zenlazo.yixiaoerguo.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlazo.yixiaoerguo.HideCourseApi;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.CreditPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.ActualOrderRequests;
import com.zenlazo.yixiaoerguo.api.presenter.OrderLoader;
import com.zenlazo.yixiaoerguo.event.CourseRefreshEvent;
import com.zenlazo.yixiaoerguo.event.OrderRefreshEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.InternalActivity;
import com.zenlazo.yixiaoerguo.home.activity.SelectCreditActivity;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CreditEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PayResult;
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderDetailActivity;
import com.zenlazo.yixiaoerguo.mine.adapter.MyOrderAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderEntity;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.PayType;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.PaySelectPopWindow;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AutoSize's CancelAdapt marker, which exempts this screen from that library's
 * automatic density adaptation.
 */
public class MyOrdersFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Status filter read from the arguments; it is sent with every page request, given to the
     * adapter and forwarded to the detail and order-list screens.
     */
    private int orderStatus;
    /**
     * Holds every loaded page in order; the adapter is handed this same list, and reloadOrders
     * empties it before fetching page 1 again.
     */
    private List<OrderEntity.ListBean> orderList = new ArrayList<>();
    private MyOrderAdapter orderAdapter;
    /**
     * Number of the last page requested; 0 means none yet, because loadOrderPage increments it
     * before sending.
     */
    private int pageNumber = 0;
    /**
     * Order whose pay action was tapped last; the payment, credit and post-payment navigation
     * steps all read it.
     */
    private OrderEntity.ListBean selectedOrder;
    private PaySelectPopWindow paySelectPopWindow;
    private PopupWindow popupWindow;
    /**
     * SDK to use once payment data arrives: 1 means WeChat and 2 means Alipay; any other value,
     * including the initial 0, makes payWithSelectedMethod do nothing.
     */
    private int payType;
    /**
     * Payment data returned by the server for selectedOrder, holding the WeChat request fields and
     * the Alipay order string.
     */
    private ActualOrderEntity currentPayInfo;
    /**
     * Message code that marks Alipay results posted to payHandler.
     */
    private static final int PAY_RESULT_WHAT = 1;
    private static final int ACTIVITY_REQUEST_CODE = 1002;

    /**
     * Create the fragment through this factory, because afterViewCreated reads the status from the
     * argument bundle set here.
     */
    public static MyOrdersFragment newInstance(int orderStatus) {
        MyOrdersFragment fragment = new MyOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status_order", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // Requires the argument bundle set by newInstance.
        orderStatus = getArguments().getInt("status_order");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    /**
     * Starts over from page 1: resetting the counter to 0 lets loadOrderPage's pre-increment ask
     * for page 1, and clearing the list makes the new rows replace the old ones instead of
     * extending them.
     */
    protected void reloadOrders() {
        pageNumber = 0;
        orderList.clear();
        loadOrderPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so WeChat pay results reach handleEvent only
        // between creation and destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String k = event.getKey();
        if ("WxPayOk".equals(k)) {
            onPaySuccess();
        } else if ("WxPayError".equals(k)) {
            showPayError(getFragmentContext(), "支付异常 ");
        }
    }

    @Override
    protected void initData() {
        reloadOrders();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(getFragmentContext()));
        // Pulling up asks for the next page; the footer is closed again in loadOrderPage's
        // callback.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadOrderPage();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearDividerDecoration(getFragmentContext(), 0, (int) getResources().getDimension(R.dimen.margin_middle), getResources().getColor(R.color.color_line), true));

        orderAdapter = new MyOrderAdapter(getFragmentContext(), orderStatus);
        orderAdapter.setItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a rapid second tap so the detail screen does not open twice.
                if (ViewUtils.isFastDoubleClick()) {
                    return;
                }
                if (orderList.get(position) == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderList.get(position).getId());
                bundle.putInt("status_order", orderStatus);
                ((BaseActivity) getHostActivity()).navigateToWithBundle(MyOrderDetailActivity.class, bundle);
            }
        });
        orderAdapter.setActionListener(new MyOrderAdapter.OnOrderActionListener() {
            @Override
            public void onOrderAction(int position, OrderEntity.ListBean item) {
                if (ViewUtils.isFastDoubleClick()) {
                    return;
                }
                // The order for the payment steps is taken from orderList by position, while the
                // pop-up is configured from the item the adapter passes.
                selectedOrder = orderList.get(position);
                showPaySelector(item);
            }
        });
        recyclerView.setAdapter(orderAdapter);

    }

    private void showPayError(Context context, String contentStr) {
        showAlertDialog(context, contentStr, null);
    }

    /**
     * Shows a dialog that cannot be cancelled; its only button relaunches MyOrderActivity with the
     * same status, finishing the current one without a transition animation.
     */
    private void showAlertDialog(final Context context, final String contentStr, final DialogInterface.OnDismissListener dismiss) {
        new AlertDialog.Builder(context)
                .setMessage(contentStr)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        Bundle bundle = new Bundle(); //创建Bundle对象
                        bundle.putInt("status_order", orderStatus); //设置要传递的数据
                        ((BaseActivity) getFragmentContext()).launchAndFinish(MyOrderActivity.class, bundle); //在Activity中传递数据
                        ((BaseActivity) getFragmentContext()).overridePendingTransition(0, 0); //调用该方法,告诉系统不要添加动画效果
                    }
                }).setOnDismissListener(dismiss)
                .show();
    }

    /**
     * Requests the next page of 20 orders for orderStatus. The counter is raised before sending
     * and lowered when the response or its list is null, so a retry asks for the same page. For
     * example, after reloadOrders the first call sends page 1, and a failed reply sets the counter
     * back to 0.
     */
    private void loadOrderPage() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("status", orderStatus);
        params.put("length", 20);
        params.put("page", ++pageNumber);
        OrderLoader.loadOrders((BaseActivity) getHostActivity(), params, new OrderLoader.OrderListCallback() {
            @Override
            public void onResult(BaseEntity<OrderEntity> entity) {
                if (entity == null || entity.getObjectData(OrderEntity.class) == null) {
                    pageNumber--;
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                List<OrderEntity.ListBean> data = entity.getObjectData(OrderEntity.class).getList();
                if (data != null) {
                    // A short page ends paging: 13 rows make the footer show no more data, while a
                    // full 20 keeps load-more enabled even if the next page turns out empty.
                    if (data.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    // New rows are appended, and the whole accumulated list is pushed to the
                    // adapter.
                    orderList.addAll(data);
                    refreshOrderList(orderList);
                } else {
                    pageNumber--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * An empty list is not passed on, so the adapter keeps whatever it showed before; callers pass
     * the orderList field itself.
     */
    private void refreshOrderList(List<OrderEntity.ListBean> orderList) {
        if (orderList != null && orderList.size() > 0) {
            orderAdapter.refreshData(orderList);
        }
    }

    /**
     * Builds the payment pop-up once and reuses it. The listener, attached on the first call,
     * reads selectedOrder when a method is picked. Each later call only refreshes the Alipay
     * installment setting from the tapped order.
     */
    public void showPaySelector(OrderEntity.ListBean selectOrder) {
        if (paySelectPopWindow == null) {
            paySelectPopWindow = new PaySelectPopWindow(getHostActivity());
            paySelectPopWindow.setCreditPayEnabled(true);
            paySelectPopWindow.setPaySelectListener(new PaySelectPopWindow.PaySelectListener() {
                @Override
                public void onPaySelect(@NonNull PayType type) {
                    paySelectPopWindow.dismiss();
                    // WeChat and Alipay first create a payment on the server, and payType records
                    // which SDK the response is meant for.
                    if (type == PayType.WECHAT) {
                        createPayOrder("WECHAT");
                        payType = 1;
                    }
                    if (type == PayType.ALI) {
                        createPayOrder("ALI");
                        payType = 2;
                    }
                    // Huabei skips the server payment step and goes straight to the credit
                    // selection flow.
                    if (type == PayType.HUABEI) {
                        openHuabeiCredit();
                    }
                    if (type == PayType.ANOTHER) {
                        Bundle bundle = new Bundle();
                        // With no selected order, the id sent is an empty string.
                        bundle.putString("orderId", selectedOrder == null ? "" : selectedOrder.getId());
                        Intent intent = new Intent(getHostActivity(), MyOrderDetailActivity.class);
                        bundle.putBoolean(MyOrderDetailActivity.showAnotherPayKey, true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }

                @Override
                public void cancel() {
                    paySelectPopWindow.dismiss();
                }
            });
        }
        paySelectPopWindow.setAliInstallment(selectOrder.getAliInstallment());
        paySelectPopWindow.showPopupWindow();
    }


    /**
     * Asks the server for payment data for selectedOrder, with the given method and an APP client.
     * A response with data is stored in currentPayInfo and continues into the permission check; a
     * null response ends the flow without any message.
     */
    private void createPayOrder(String paymentType) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", selectedOrder == null ? "" : selectedOrder.getId());

        params.put("paymentType", paymentType);
        params.put("paymentClient", "APP");
        ActualOrderRequests.requestActualOrders((BaseActivity) getHostActivity(), params, new ActualOrderRequests.ActualOrderCallback() {
            @Override
            public void onResult(BaseEntity<ActualOrderEntity> entity) {
                if (entity != null && entity.getObjectData(ActualOrderEntity.class) != null) {
                    currentPayInfo = entity.getObjectData(ActualOrderEntity.class);
                    checkPayPermission();
                }
            }
        });
    }

    private void checkPayPermission() {
        // The helper receives the required permissions and a callback that starts the SDK payment.
        PermissionHelper.INSTANCE.requestPermission(HideCourseApi.isRefreshRequired, (BaseActivity) getHostActivity(), PermissionHelper.INSTANCE.getRequiredPermissions(), () -> startPaymentFlow());
    }

    /**
     * Starts WeChat payment from the fields the server issued. A null bean or a missing WeChat app
     * stops with a toast, and any exception while building or sending the request is logged and
     * shown as a toast instead of being thrown.
     */
    public void payWithWechat(ActualOrderEntity.WechatBean wechat) {
        if (wechat == null) {
            ToastUtils2.showToast("订单信息获取失败");
            return;
        }
        PayReq req = null; //PayReq和注册时的appId是一样的
        String APP_ID = "YOUR_WECHAT_APP_ID";

        //第一步：注册至微信
        wxApi = WXAPIFactory.createWXAPI(getFragmentContext(), null);
        // The instance is kept in wxApi; each call creates and registers a new one.
        wxApi.registerApp(APP_ID);
        final IWXAPI msgApi = wxApi;
        //判断当前的微信是否可以用
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils2.showToast("当前用户没有安装微信应用，请先下载安装该程序");
            return;
        }
        try {
            req = new PayReq();
            req.appId = APP_ID;

            req.partnerId = wechat.getPartnerId(); //微信支付分配的商户号
            req.prepayId = wechat.getPrePayId(); //预支付交易会话ID，由后台获取
            // Fixed value, unlike the other request fields, which come from the server response.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = wechat.getNonceStr(); //随机字符串
            req.timeStamp = wechat.getTimestamp(); //时间戳
            req.sign = wechat.getPaySign();  //签名
            req.signType = wechat.getSignType();
            String log = "app_id:" + APP_ID
                    + "\n" + "partnerId:" + wechat.getPartnerId()
                    + "\n" + "prepayId:" + wechat.getPrePayId()
                    + "\n" + "nonceStr:" + wechat.getNonceStr()
                    + "\n" + "timeStamp:" + wechat.getTimestamp()
                    + "\n" + "sign:" + wechat.getPaySign()
                    + "\n" + "packageValue:Sign=WXPay" + "\n" + "signType:" + wechat.getSignType();
            Log.e("WxPay", log);
            wxApi.sendReq(req);
        } catch (Exception e) {
            Log.e("WxPay", "异常：" + e.getMessage());
            Toast toast = Toast.makeText(getFragmentContext(), "异常：" + e.getMessage(), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }


    /**
     * Runs Alipay's blocking payV2 call on a new thread and hands the result map to payHandler for
     * evaluation on the handler's thread; an empty order string stops with a toast instead.
     */
    public void payWithAlipay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtils2.showToast("订单信息获取失败");
            return;
        }
        Log.e("AliPay", "orderInfo:" + orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The host activity must be a MyOrderActivity for this cast to succeed.
                PayTask alipay = new PayTask((MyOrderActivity) getHostActivity());
                // The true argument asks the SDK to show its loading indicator while paying.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());
                Message msg = new Message();
                msg.what = PAY_RESULT_WHAT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == PAY_RESULT_WHAT) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // Only the result status "9000" counts as success; every other status leads to the
                // error dialog.
                if (TextUtils.equals(resultStatus, "9000")) { //如果支付成功
                    onPaySuccess();
                } else { // 判断resultStatus 为非9000则代表可能支付失败
                    Log.e("AliPay", resultStatus + " " + resultInfo);
                    showPayError(getFragmentContext(), "支付异常 ");
                }
            }
        }
    };

    /**
     * Waits 200 ms on a new handler for the current thread before navigating; both the WeChat and
     * the Alipay success paths use it.
     */
    private void onPaySuccess() {
        new Handler().postDelayed(() -> navigateToOrderTarget(), 200L);
    }


    /**
     * Picks where to go after payment from selectedOrder. It does nothing when no order is
     * selected or the order is pure goods. Type 1 opens the product's knowledge screen and
     * finishes the host, type 4 opens the group-share page, type 11 opens the order detail, and
     * any other type returns to MainActivity's lesson tab and posts refresh events.
     */
    private void navigateToOrderTarget() {
        if (selectedOrder != null) {
            int type = selectedOrder.getType();
            if (selectedOrder.isPureGoods()) {
                return;
            }
            if (type == 1) {
                KnowledgeActivity.start(getHostActivity(), selectedOrder.getProduct().getId(), true);
                getHostActivity().finish();
            } else if (type == 4) {
                WebOrderEntity order = new WebOrderEntity();
                order.setId(selectedOrder.getAssemble() == null ? "" : selectedOrder.getAssemble().getCourseId());
                order.setOrderId(selectedOrder.getId());
                order.setAssembleEventId(selectedOrder.getAssemble().getAssembleEventId());
                // The share page needs both ids, and with either one empty nothing opens. For
                // course id c1 and event id e9, the url becomes the H5 base followed by
                // #/sharedetails/c1?assembleEventId=e9.
                if (!TextUtils.isEmpty(order.getId()) && !TextUtils.isEmpty(order.getAssembleEventId())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("jointGroup", true);
                    bundle.putString("courseId", selectedOrder.getAssemble() != null ? selectedOrder.getAssemble().getCourseId() : "");
                    bundle.putString("url", "https://h5.example".concat("#/sharedetails/").concat(order.getId()).concat("?assembleEventId=").concat(order.getAssembleEventId()));
                    ((BaseActivity) getHostActivity()).launchAndFinish(InternalActivity.class, bundle);
                }
            } else if (type == 11) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", selectedOrder.getId());
                bundle.putInt("status_order", orderStatus);
                ((BaseActivity) getHostActivity()).navigateToWithBundle(MyOrderDetailActivity.class, bundle);
            } else {
                ((BaseActivity) getHostActivity()).navigateTo(MainActivity.class);
                // Tells MainActivity through EventBus which tab to select; the two refresh events
                // that follow let the order and course lists reload.
                EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.LISTEN_TO_LESSON.getIndex()));
                new OrderRefreshEvent().post();
                new CourseRefreshEvent().post();
            }
        }
    }


    private IWXAPI wxApi;

    /**
     * Loads credit data for selectedOrder, and a null result ends silently. Otherwise it opens
     * SelectCreditActivity with the order's type, a course id chosen by type, a WebOrderEntity for
     * type 4, the order id and the credit data, then finishes the host.
     */
    private void openHuabeiCredit() {
        CreditPresenter.loadCredit((BaseActivity) getHostActivity(), selectedOrder == null ? "" : selectedOrder.getId(), new CreditPresenter.CreditCallback() {
            @Override
            public void onResult(BaseEntity<CreditEntity> result) {
                if (result == null || result.getObjectData(CreditEntity.class) == null) {
                } else {
                    CreditEntity data = result.getObjectData(CreditEntity.class);
                    Bundle bundle = new Bundle();
                    if (selectedOrder != null) {
                        int type = selectedOrder.getType();
                        bundle.putInt("type", type);
                        if (type == 1) {
                            if (selectedOrder.getProduct() != null) {
                                bundle.putString("courseId", selectedOrder.getProduct().getId());
                            }
                        } else if (type == 4) {
                            bundle.putString("courseId", selectedOrder.getAssemble() == null ? "" : selectedOrder.getAssemble().getCourseId());
                            WebOrderEntity entity = new WebOrderEntity();
                            entity.setId(selectedOrder.getAssemble() == null ? "" : selectedOrder.getAssemble().getCourseId());
                            entity.setOrderId(selectedOrder.getId());
                            entity.setAssembleEventId(selectedOrder.getAssemble().getAssembleEventId());
                            bundle.putSerializable("orderEntity", entity);
                        } else {
                            // Types other than 1 and 4 pass an explicit null course id.
                            bundle.putString("courseId", null);
                        }
                    }
                    bundle.putString("orderId", selectedOrder != null ? selectedOrder.getId() : "");
                    bundle.putSerializable("data", data);
                    ((BaseActivity) getHostActivity()).launchAndFinish(SelectCreditActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Declared to return Unit so it fits the Kotlin function type that the permission helper
     * takes.
     */
    private Unit startPaymentFlow() {
        payWithSelectedMethod();
        return null;
    }

    /**
     * Dispatches on payType to the matching SDK using currentPayInfo; if currentPayInfo is
     * missing, it shows a toast instead.
     */
    private void payWithSelectedMethod() {
        if (payType == 1) {
            if (currentPayInfo != null) {
                payWithWechat(currentPayInfo.getWechat());
            } else {
                ToastUtils2.showToast("currentPayInfo不能为空");
            }
        } else if (payType == 2) {
            if (currentPayInfo != null) {
                payWithAlipay(currentPayInfo.getAli());
            } else {
                ToastUtils2.showToast("currentPayInfo不能为空");
            }
        }
    }
}
