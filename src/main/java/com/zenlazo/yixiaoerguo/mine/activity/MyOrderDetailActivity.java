/*
 * Shows one order's details and runs every action on it: loading it, paying through WeChat or
 * Alipay, choosing installment credit, cancelling, deleting and asking a friend to pay. Each
 * onResume calls loadOrder, whose result goes to bindOrderDetail. That method copies the order
 * into fields the other methods share (orderType, orderStatus, items, assemble, pureGoods,
 * address) and sets the price, the two bottom buttons and the adapter data by status. Paying runs
 * in order: showPaySelect stores payChannel, requestPayInfo fills currentPayInfo,
 * requestPayPermission asks for permissions, and payNow calls payWechat or payAli. Alipay results
 * come back through payHandler and WeChat results through handleEvent; both lead on success to
 * navigateAfterPay.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.CreditPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.ActualOrderRequests;
import com.zenlazo.yixiaoerguo.api.presenter.OrderCancelPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.OrderDeleteRequests;
import com.zenlazo.yixiaoerguo.api.presenter.OrderLoader;
import com.zenlazo.yixiaoerguo.event.CourseRefreshEvent;
import com.zenlazo.yixiaoerguo.event.OrderRefreshEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.SelectCreditActivity;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CreditEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PayResult;
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.MyOrderDetailAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderDetailEntity;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.MyOrderStatus;
import com.zenlazo.yixiaoerguo.new_enum.PayType;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_pop.ServicePacketClausePop;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.MaterialExpressAct;
import com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter.ClickCallback;
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacket;
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.PaySelectPopWindow;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserInfoStore;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the adapter's ModifyListener so the address row can call onModify, and the AutoSize
 * CancelAdapt marker so that library does not rescale this screen.
 */
public class MyOrderDetailActivity extends BaseActivity implements MyOrderDetailAdapter.ModifyListener,CancelAdapt  {

    /**
     * Request code checked in onRequestPermissionsResult; only results carrying 1002 go on to the
     * payment.
     */
    private static final int REQUEST_PERMISSIONS = 1002;

    /**
     * Extra key shared by the intent, orderParams and the ANOTHER branch of showPaySelect; when
     * its value is true the pay-for-me option is hidden in the pay popup.
     */
    public static String showAnotherPayKey = "isShowAnotherPay";

    @BindView(R.id.rc_orders)
    RecyclerView rcOrders;

    /**
     * tvAction1 and tvAction2 are the bottom buttons; bindOrderDetail sets their visibility, text
     * and click listener for each status.
     */
    @BindView(R.id.tv_action_1)
    TextView tvAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private String orderId;

    /**
     * Type and status of the last bound order. navigateAfterPay, openCreditSelect and the status
     * switch branch on them, so they stay 0 until the first load succeeds.
     */
    private int orderType;
    private int orderStatus;

    /**
     * Items of the bound order; the course-related flows read the first element's course id.
     */
    private List<OrderDetailEntity.ItemsBean> items;

    /**
     * Key/value view of the order, rebuilt on every bind and passed to the adapter, which reads
     * the keys put in bindOrderDetail.
     */
    private HashMap<String, Object> orderParams;
    private OrderDetailEntity.ServicePackBean servicePack;
    private List<OrderDetailEntity.DeductionsBean> deductions;

    /**
     * Order-list filter that came with the intent. After a cancel or delete it is passed back to
     * MyOrderActivity so the list reopens on the same filter; an absent extra reads as 0.
     */
    private int statusOrder;
    /**
     * Group-buy data of the bound order, or null; its course id and event id build the
     * share-details route and the credit bundle.
     */
    private OrderDetailEntity.AssembleBean assemble;

    private MyOrderDetailAdapter adapter;

    private static final int MSG_ALI_PAY = 1;
    /**
     * Selected channel: 1 for WeChat, 2 for Alipay, as set in showPaySelect. payNow and
     * onRequestPermissionsResult dispatch on it, and any other value makes them do nothing.
     */
    private int payChannel;

    private PopupWindow popupWindow;
    private PaySelectPopWindow paySelectPopWindow;//支付方式
    private IWXAPI wxApi;
    private AddressEntity address; // 地址信息
    /**
     * Credit-pay flag and installment value from the order; they reach the pay popup only when
     * showPaySelect first builds it.
     */
    private boolean creditPayEnabled;
    private String aliInstallment;
    private ServicePacketClausePop servicePacketClausePop;
    /**
     * Service packets shown by the adapter. The same list instance is kept and refilled, so it
     * holds the packets of the latest order that had a non-null list.
     */
    private List<ServicePacket> servicePackets = new ArrayList<>();
    /**
     * Payment data from the last successful requestPayInfo; payNow and onRequestPermissionsResult
     * read its WeChat or Alipay part.
     */
    private ActualOrderEntity currentPayInfo;
    /**
     * True when this screen was opened to have someone else pay. It hides that option in the pay
     * popup and reaches the adapter through orderParams.
     */
    public boolean isShowAnotherPay = false;
    /**
     * Set from the order in bindOrderDetail. When it is true, navigateAfterPay returns to the
     * order list and the button for a completed order shows logistics instead of more courses.
     */
    private boolean pureGoods = false;

    /**
     * Receives the Alipay results posted by the worker thread in payAli. It is built with the
     * no-argument constructor while the activity is created on the main thread, so handleMessage
     * runs on the main thread and can show dialogs.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALI_PAY: {
                    // msg.obj is the map returned by PayTask.payV2; PayResult reads the status and
                    // the result text out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success hands over to navigateAfterPay. Any other status is logged and
                        // shows an alert whose OK button closes this screen.
                        navigateAfterPay();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Log.e("AliPay", resultStatus + " " + resultInfo);
                        showPayError(MyOrderDetailActivity.this, "支付异常 ");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server for the signed payment parameters of this order for the channel name passed
     * by showPaySelect (WECHAT or ALI). Only a non-null payload leads to the permission request.
     * On a failed or empty response this callback does nothing, and currentPayInfo keeps its old
     * value.
     */
    private void requestPayInfo(String paymentType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("paymentType", paymentType);
        map.put("paymentClient", "APP");
        ActualOrderRequests.requestActualOrders(this, map, new ActualOrderRequests.ActualOrderCallback() {
            @Override
            public void onResult(BaseEntity<ActualOrderEntity> entity) {
                if (entity != null && entity.getObjectData(ActualOrderEntity.class) != null) {
                    currentPayInfo = entity.getObjectData(ActualOrderEntity.class);
                    requestPayPermission();
                }
            }
        });
    }

    /**
     * Loads the installment credit options and opens SelectCreditActivity with them, finishing
     * this screen. The bundle always carries type, orderId and the credit data, while courseId
     * depends on orderType. Type 1 takes the first item's course id. Type 4 takes the assemble
     * course id and also adds a WebOrderEntity with the event id; if assemble is null, empty
     * strings are used. Every other type puts null.
     */
    private void openCreditSelect() {
        CreditPresenter.loadCredit(this, orderId, new CreditPresenter.CreditCallback() {
            @Override
            public void onResult(BaseEntity<CreditEntity> entity) {
                if (entity != null && entity.getObjectData(CreditEntity.class) != null) {
                    CreditEntity creditEntity = entity.getObjectData(CreditEntity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", orderType);
                    if (orderType == 1) {
                        if (items != null && items.get(0) != null && items.get(0).getCourse() != null) {
                            bundle.putString("courseId", items.get(0).getCourse().getId());
                        }
                    } else if (orderType == 4) {
                        bundle.putString("courseId", assemble == null ? "" : assemble.getCourseId());
                        WebOrderEntity webOrderEntity = new WebOrderEntity();
                        webOrderEntity.setId(assemble == null ? "" : assemble.getCourseId());
                        webOrderEntity.setOrderId(orderId);
                        webOrderEntity.setAssembleEventId(assemble != null ? assemble.getAssembleEventId() : "");
                        bundle.putSerializable("orderEntity", webOrderEntity);
                    } else {
                        bundle.putString("courseId", null);
                    }
                    bundle.putString("orderId", orderId);
                    bundle.putSerializable("data", creditEntity);
                    launchAndFinish(SelectCreditActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Fetches the order and binds it. On a null or empty response, a dialog offers a retry, which
     * calls loadOrder again, or closing the screen. onResume calls it, so each return to this
     * screen refreshes it, and navigateAfterPay calls it for type 11.
     */
    private void loadOrder() {
        OrderLoader.loadOrderDetail(this, orderId, new OrderLoader.OrderDetailCallback() {
            @Override
            public void onResult(BaseEntity<OrderDetailEntity> entity) {
                if (entity != null && entity.getObjectData(OrderDetailEntity.class) != null) {
                    OrderDetailEntity orderDetailEntity = entity.getObjectData(OrderDetailEntity.class);
                    bindOrderDetail(orderDetailEntity);
                } else {
                    Dialog dialog = new CustomAlertDialog.Builder(MyOrderDetailActivity.this)
                            .setMessage("数据获取失败，请重新获取")
                            .setPositiveButton("重新获取", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loadOrder();
                                }
                            }).setNegativeButton("不获取", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create();
                    // Not cancelable, so Back cannot dismiss it; the user must choose retry or
                    // leave.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Chooses where to go once payment is confirmed. The work is posted 200 ms later through a
     * Handler built with no argument, so it runs on the looper of the calling thread. The branches
     * are tried in order: pureGoods first whatever the orderType, then types 1, 4 and 11, then a
     * default that returns to the main screen.
     */
    private void navigateAfterPay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A pure-goods order goes back to the order list and closes this screen.
                if(pureGoods){
                    navigateTo(MyOrderActivity.class);
                    finish();
                }else if (orderType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("jointGroup", true);
                    // Opens the first item's course and closes this screen. If the item or its
                    // course is missing, nothing happens and the screen stays open.
                    if (items != null && items.get(0) != null && items.get(0).getCourse() != null) {
                        KnowledgeActivity.start(MyOrderDetailActivity.this, items.get(0).getCourse().getId(), true);
                        MyOrderDetailActivity.this.finish();
                    }
                } else if (orderType == 4) {
                    WebOrderEntity webOrderEntity = new WebOrderEntity();
                    webOrderEntity.setId(assemble == null ? "" : assemble.getCourseId());
                    webOrderEntity.setOrderId(orderId);
                    webOrderEntity.setAssembleEventId(assemble == null ? "" : assemble.getAssembleEventId());
                    // The share-details page needs both the course id and the event id. If either
                    // is empty the method returns and the user stays here.
                    if (TextUtils.isEmpty(webOrderEntity.getId()) || TextUtils.isEmpty(webOrderEntity.getAssembleEventId())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("jointGroup", true);
                    bundle.putString("courseId", assemble == null ? "" : assemble.getCourseId());
                    // Example: course id c1 and event id e9 give a route ending in
                    // #/sharedetails/c1?assembleEventId=e9.
                    String url = "https://h.course.example" + "#" + "/sharedetails/" + webOrderEntity.getId()
                            + "?" + "assembleEventId" + "=" + webOrderEntity.getAssembleEventId();
                    bundle.putString("url", url);
                    WebLauncher.open(true, bundle, MyOrderDetailActivity.this, url, WebReFreshType.NONE.getType(),
                            true, assemble != null ? assemble.getCourseId() : "", null);
                } else if (orderType == 11) {
                    // Type 11 stays on this screen and reloads, so the bound status and buttons
                    // show the paid state.
                    loadOrder();
                } else {
                    // Default: show the main screen, switch it to the listen-to-lesson tab with a
                    // MessageEvent, and post refresh events for orders and courses.
                    navigateTo(MainActivity.class);
                    EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.LISTEN_TO_LESSON.getIndex()));
                    new OrderRefreshEvent().post();
                    new CourseRefreshEvent().post();
                }
            }
        }, 200);
    }

    /**
     * Fetches the order again before an action, so an order that has already finished or closed is
     * neither paid nor shared. The callback runs only when handleOrderStatus finds the order still
     * open.
     */
    private void loadOrderStatus(OrderStatusCallback callback) {
        OrderLoader.loadOrderDetail(this, orderId, entity -> handleOrderStatus(callback, entity));
    }

    /**
     * A null response or null payload returns without calling the callback or showing anything.
     * Status 3 goes straight to navigateAfterPay, statuses 4 to 6 rebind the screen so the button
     * becomes delete, and every other status runs the callback. Example: tapping continue-pay on a
     * status 1 order gets status 1 back and opens the pay popup; if the order timed out in the
     * meantime it comes back as 4 and the screen rebinds.
     */
    private void handleOrderStatus(OrderStatusCallback callback, BaseEntity entity) {
        if (entity == null) {
            return;
        }

        if (entity.getObjectData(OrderDetailEntity.class) == null) {
            return;
        }

        // The cast is needed because entity comes in as a raw BaseEntity from the lambda in
        // loadOrderStatus.
        OrderDetailEntity orderDetailEntity = (OrderDetailEntity) entity.getObjectData(OrderDetailEntity.class);

        int status = orderDetailEntity.getStatus();

        switch (status) {
            case 3://已完成
                navigateAfterPay();
                return;
            case 4://超时取消
            case 5://已取消
            case 6://已关闭
                bindOrderDetail(orderDetailEntity);
                return;
            default:
                callback.onResult();
        }
    }

    /**
     * Fits payNow to the Kotlin permission callback, which expects a function that returns Unit.
     */
    private Unit resumePay() {
        payNow();
        return null;
    }

    /**
     * Starts payment on the channel chosen in showPaySelect with the data stored by
     * requestPayInfo; when currentPayInfo is missing it shows a toast instead.
     */
    private void payNow() {
        if (payChannel == 1) {
            if (currentPayInfo != null) {
                payWechat(currentPayInfo.getWechat());
            } else {
                ToastUtils2.show("currentPayInfo不能为空");
            }
        } else if (payChannel == 2) {
            if (currentPayInfo != null) {
                payAli(currentPayInfo.getAli());
            } else {
                ToastUtils2.show("currentPayInfo不能为空");
            }
        }
    }

    /**
     * Reads orderId, the list filter and the pay-for-another flag from the current intent. With no
     * extras at all the fields keep their values. With extras, a missing status_order reads as 0
     * and a missing flag as false.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            statusOrder = bundle.getInt("status_order");
            isShowAnotherPay = bundle.getBoolean(showAnotherPayKey, false);
        }
    }

    /**
     * Checks whether a friend has paid this order, for the query button of the pay-for-another
     * view. Status 3 goes on as after any successful payment. Statuses 4, 5 and 6 show the reason
     * and reload, so the screen switches to the closed layout. Any other status, or a failed load,
     * tells the user the friend has not paid yet.
     */
    private void checkPayStatus() {
        OrderLoader.loadOrderDetail(this, orderId, new OrderLoader.OrderDetailCallback() {
            @Override
            public void onResult(BaseEntity<OrderDetailEntity> entity) {
                if (entity != null && entity.getObjectData(OrderDetailEntity.class) != null) {
                    OrderDetailEntity orderDetailEntity = entity.getObjectData(OrderDetailEntity.class);
                    int status = orderDetailEntity.getStatus();
                    switch (status) {
                        case 3://已完成
                            navigateAfterPay();
                            return;
                        case 4://超时取消
                            ToastUtils2.show("付款已超时，你没有按时付款");
                            loadOrder();
                            return;
                        case 5://已取消
                            ToastUtils2.show("订单已取消");
                            loadOrder();
                            return;
                        case 6://已关闭
                            ToastUtils2.show("订单已关闭");
                            loadOrder();
                            return;
                        default:
                            ToastUtils2.show("你的亲友还没有为你付款");
                            return;
                    }
                } else {
                    ToastUtils2.show("你的亲友还没有为你付款");
                    return;
                }

            }
        });
    }

    /**
     * Passes the permission check to PermissionHelper with resumePay as the callback to run
     * afterwards, and AppUrls.isRefreshRequired as the first argument.
     */
    private void requestPayPermission() {
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        permissionHelper.requestPermission(AppUrls.isRefreshRequired, this, permissionHelper.getRequiredPermissions(),() -> resumePay());
    }

    /**
     * The adapter calls this when the address row is edited. It opens NewAddressActivity with type
     * 3 and the current address, which is null when the order has none; isFastClick drops quick
     * repeat taps.
     */
    @Override
    public void onModify() {
        //修改地址
        if (!ViewUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putSerializable("address", address);
            navigateToWithBundle(NewAddressActivity.class, bundle);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewsBound() {
        setTitleText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Reads the same extras as readIntentExtras, so orderId is set for loadOrder.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            statusOrder = bundle.getInt("status_order");
            isShowAnotherPay = bundle.getBoolean(showAnotherPayKey, false);
        }
    }

    /**
     * Receives WeChat payment results posted on the EventBus with keys WxPayOk and WxPayError and
     * handles them on the main thread; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        if ("WxPayOk".equals(key)) {
            navigateAfterPay();
        } else if ("WxPayError".equals(key)) {
            showPayError(MyOrderDetailActivity.this, "支付异常 ");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Undone in onDestroy; until then every MessageEvent on the default bus reaches
        // handleEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the adapter's countdown when the screen is destroyed.
        adapter.cancelCountDown();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so readIntentExtras reads the new extras, not the ones that
        // created the activity; the onResume that follows reloads with the new orderId.
        setIntent(intent);
        readIntentExtras();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grandResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grandResults);
        if (requestCode == REQUEST_PERMISSIONS) {

            // 权限请求失败
            if (grandResults.length == 0) {
                ToastUtils2.show("无法获取所需的权限, 请到系统设置开启");
                return;
            }

            // 权限被用户拒绝了
            for (int grantResult : grandResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    ToastUtils2.show("无法获取所需的权限, 请到系统设置开启");
                    return;
                }
            }

            // 权限请求成功，执行相应操作
            ToastUtils2.show("所需的权限已经正常获取");
            if (payChannel == 1) {
                payWechat(currentPayInfo.getWechat());
            } else if (payChannel == 2) {
                payAli(currentPayInfo.getAli());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from address editing, a payment app or another
        // screen shows the server's current state.
        loadOrder();
    }

    @Override
    protected void initView() {
        // Vertical list; the divider decoration uses the margin_middle dimension and the
        // color_line colour.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcOrders.setLayoutManager(layoutManager);
        LinearDividerDecoration decoration = new LinearDividerDecoration(this, 0,
                (int) getResources().getDimension(R.dimen.margin_middle), getResources().getColor(R.color.color_line), false);
        rcOrders.addItemDecoration(decoration);
        adapter = new MyOrderDetailAdapter(this);
        adapter.setModifyListener(this);
        adapter.setJointSaleListener(new ClickCallback() {
            @Override
            public void onItemClick(int i, @NotNull ServicePacket servicePacket) {

            }

            @Override
            public void onClauseClick(@NotNull String title, @NotNull String content) {
                // The clause popup is built once and reused; each tap only swaps its title and
                // content.
                if (servicePacketClausePop == null) {
                    servicePacketClausePop = new ServicePacketClausePop(MyOrderDetailActivity.this);
                }
                servicePacketClausePop.setClauseTitle(title);
                servicePacketClausePop.setClauseContent(content);
                servicePacketClausePop.showPopupWindow();
            }
        });
        adapter.setActionListener(new MyOrderDetailAdapter.OrderActionListener() {
            @Override
            public void onQueryAnotherPay(String orderId) {
                // The check runs on this activity's orderId field, not on the argument.
                checkPayStatus();
            }

            @Override
            public void onShareWx(Number cash, String orderId) {
                // Shares only after loadOrderStatus confirms the order is still open, so no link
                // is sent for an order already paid or closed.
                loadOrderStatus(() -> shareToWeixin(cash, orderId));
            }

            private void shareToWeixin(Number cash, String orderId) {
                // Example: nickname N and cash 12.5 give a title asking a friend to pay 12.5 yuan
                // for N; the number is joined through its own toString, with no rounding here.
                String shareTitle = UserInfoStore.getNickname() + "希望你帮忙代付" + cash + "元";
                String shareUrl = AppUrls.otherPayUrl(orderId);
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                String shareContent = "我在示例课堂下单了好课，希望你帮我付个款，谢谢你哦！";
                ShareUtils.shareWebPage(MyOrderDetailActivity.this, shareUrl, shareTitle, shareContent, null, platform);
            }
        });
        rcOrders.setAdapter(adapter);
    }

    /**
     * Sends a WeChat pay request built from the server's signed fields. The result does not return
     * here; it arrives through handleEvent. A toast stops the method when the data is missing or
     * WeChat is not installed.
     */
    public void payWechat(ActualOrderEntity.WechatBean wechatEntity) {

        if (wechatEntity == null) {
            ToastUtils2.show("订单信息获取失败");
            return;
        }

        // A new IWXAPI is created and registered with the app id on each call, before the install
        // check.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        boolean isPaySupported = wxApi.isWXAppInstalled();
        if (!isPaySupported) {
            ToastUtils2.show("当前用户没有安装微信应用，请先下载安装该程序");
            return;
        }

        try {
            PayReq request = new PayReq();
            request.appId = "WX_APP_ID_PLACEHOLDER";
            request.partnerId = wechatEntity.getPartnerId();
            request.prepayId = wechatEntity.getPrePayId();
            // packageValue is fixed; the other fields are copied as the server returned them.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wechatEntity.getNonceStr();
            request.timeStamp = wechatEntity.getTimestamp();
            request.sign = wechatEntity.getPaySign();
            request.signType = wechatEntity.getSignType();

            Log.e("WxPay", "app_id:WX_APP_ID_PLACEHOLDER\n"
                    + "partnerId:" + wechatEntity.getPartnerId() + "\n"
                    + "prepayId:" + wechatEntity.getPrePayId() + "\n"
                    + "nonceStr:" + wechatEntity.getNonceStr() + "\n"
                    + "timeStamp:" + wechatEntity.getTimestamp() + "\n"
                    + "sign:" + wechatEntity.getPaySign() + "\n"
                    + "packageValue:Sign=WXPay\n"
                    + "signType:" + wechatEntity.getSignType()
            );

            wxApi.sendReq(request);
        } catch (Exception e) {
            Log.e("WxPay", "异常：" + e.getMessage());

            Toast.makeText(this, "异常：" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts an Alipay payment with the order string built by the server. PayTask.payV2 blocks
     * until the user is done in the Alipay UI, so it runs on a new thread, and the result map is
     * sent to payHandler for the main thread. The true argument lets the SDK show its loading
     * indicator.
     */
    public void payAli(final String orderInfo) {

        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtils2.show("订单信息获取失败");
            return;
        }

        Log.e("AliPay", "orderInfo:" + orderInfo);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyOrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());
                Message msg = new Message();
                msg.what = MSG_ALI_PAY;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Payment errors use showAlert with no dismiss listener, so tapping OK closes the screen.
     */
    private void showPayError(Context context, String message) {
        showAlert(context, message, null);
    }

    /**
     * Alert that cannot be cancelled, whose only button finishes the activity; the listener, if
     * one is given, runs on dismiss.
     */
    private void showAlert(Context ctx, String info, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(ctx).setMessage(info).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setOnDismissListener(listener).show();
    }

    /**
     * Copies a loaded order into the fields and redraws the price, buttons and list; a null order
     * changes nothing. It runs on every load, so each status case sets the buttons again. Statuses
     * outside 1 to 8 keep whatever the buttons showed before.
     */
    public void bindOrderDetail(OrderDetailEntity orderDetailEntity) {
        if (orderDetailEntity != null) {
            orderType = orderDetailEntity.getType();
            orderStatus = orderDetailEntity.getStatus();
            orderParams = new HashMap<>();
            orderParams.put("id", orderDetailEntity.getId());
            orderParams.put("tradeId", orderDetailEntity.getTradeId());
            orderParams.put("type", orderDetailEntity.getType());
            orderParams.put("typeName", orderDetailEntity.getTypeName());
            orderParams.put("create", orderDetailEntity.getCreated());
            orderParams.put("paidTime", orderDetailEntity.getPaidTime());
            orderParams.put("paymentTypeName", orderDetailEntity.getPaymentTypeName());
            // statusOrder comes from the intent, not the order, so the adapter sees the list
            // filter the user came from.
            orderParams.put("status_order", statusOrder);
            orderParams.put("status", orderDetailEntity.getStatus());
            orderParams.put("expireAfterSeconds", orderDetailEntity.getExpireAfterSeconds());
            orderParams.put("cash", orderDetailEntity.getCash());
            orderParams.put(showAnotherPayKey, isShowAnotherPay);
            if (orderDetailEntity.getAssemble() != null) {
                orderParams.put("assemble_expireAfterSeconds", orderDetailEntity.getAssemble().getExpireAfterSeconds());
            } else {
                // With no assemble it stores 0L, so the key is always present.
                orderParams.put("assemble_expireAfterSeconds", 0L);
            }

            orderParams.put("totalAmount", orderDetailEntity.getTotalAmount());
            items = orderDetailEntity.getItems();
            pureGoods = orderDetailEntity.isPureGoods();
            OrderDetailEntity.AddressBean addressEntity = orderDetailEntity.getAddress();
            // The address bean is copied field by field into the AddressEntity used by the adapter
            // and by onModify; with no address the field becomes null.
            if (addressEntity != null) {
                address = new AddressEntity();
                address.setId(addressEntity.getId());
                address.setUserName(addressEntity.getUserName());
                address.setUserTel(addressEntity.getUserTel());
                address.setProvince(addressEntity.getProvince());
                address.setCity(addressEntity.getCity());
                address.setDistrict(addressEntity.getDistrict());
                address.setAddress(addressEntity.getAddress());
                address.setPaymentType(addressEntity.getPaymentType());
                address.setPaymentTypeShow(addressEntity.getPaymentTypeShow());
                address.setDefaultValue(addressEntity.isDefaultValue());
            } else {
                address = null;
            }
            servicePack = orderDetailEntity.getServicePack();
            List<ServicePacket> jointSales = orderDetailEntity.getServicePacks();
            // A null servicePacks list leaves the earlier packets in place rather than clearing
            // them.
            if(jointSales != null){
                servicePackets.clear();
                servicePackets.addAll(jointSales);
            }
            deductions = orderDetailEntity.getDeductions();
            assemble = orderDetailEntity.getAssemble();
            creditPayEnabled = orderDetailEntity.isCouldUseCreditPay();
            aliInstallment = orderDetailEntity.getAliInstallment();

            // Example: if formatMoney returns 99.00 the text is ￥99.00. The span from index 1 to
            // the end scales the digits by 1.4, while the currency sign at index 0 keeps its
            // normal size.
            SpannableString spannableString = new SpannableString("￥" + PriceUtils.formatMoney(orderDetailEntity.getCash()));
            spannableString.setSpan(new RelativeSizeSpan(1.4f), 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannableString);
            // Each case sets visibility and text for the buttons it uses; a listener from an
            // earlier bind is replaced only where a case sets a new one.
            switch (orderStatus) {
                case 1://待付款
                    tvAction1.setVisibility(View.VISIBLE);
                    tvAction1.setText("取消订单");
                    tvAction2.setVisibility(View.VISIBLE);
                    tvAction2.setText("继续支付");
                    tvAction1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //取消订单
                            OrderCancelPresenter.cancelOrder(MyOrderDetailActivity.this, orderId, new OrderCancelPresenter.OrderCancelCallback() {
                                @Override
                                public void onSuccess(BaseEntity<Object> entity) {
                                    ToastUtils2.show("取消订单成功");
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("status_order", statusOrder);
                                    launchAndFinish(MyOrderActivity.class, bundle);
                                    MyOrderDetailActivity.this.overridePendingTransition(0, 0);
                                }
                            });
                        }
                    });
                    tvAction2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //继续支付
                            if (!ViewUtils.isFastClick()) {
                                // Checks the status again first, so the pay popup opens only while
                                // the order is still open.
                                loadOrderStatus(() -> showPaySelect());
                            }
                        }
                    });
                    break;
                case 2://拼团中
                    tvAction1.setVisibility(View.GONE);
                    tvAction2.setVisibility(View.VISIBLE);
                    tvAction2.setText("查看拼团");
                    tvAction2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Builds the same share-details route as navigateAfterPay from the
                            // course id and event id, opened with false flags and an empty course
                            // id.
                            if (assemble != null) {
                                Bundle bundle = new Bundle();
                                String url = "https://h.course.example" + "#" + "/sharedetails/" + assemble.getCourseId()
                                        + "?" + "assembleEventId" + "=" + assemble.getAssembleEventId();
                                bundle.putString("url", url);
                                WebLauncher.open(false, bundle, MyOrderDetailActivity.this, url,
                                        WebReFreshType.NONE.getType(), false, "", null);
                            } else {
                                ToastUtils2.show("courseId或assembleId不能为空");
                            }
                        }
                    });
                    break;
                case 3:
                    // For type 11, a completed order offers a jump to the order list filtered to
                    // BALANCE_PAYMENT. Other types show logistics for pure goods or a link back to
                    // the home tab.
                    if (11 == orderType) {
                        tvAction1.setVisibility(View.VISIBLE);
                        tvAction2.setVisibility(View.GONE);
                        tvAction1.setText("查看订单");
                        tvAction1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ViewUtils.isFastClick()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("status_order", MyOrderStatus.BALANCE_PAYMENT.getValue());
                                    launchAndFinish(MyOrderActivity.class, bundle);
                                    MyOrderDetailActivity.this.overridePendingTransition(0, 0);
                                }
                            }
                        });
                    } else {
                        tvAction1.setVisibility(View.GONE);
                        tvAction2.setVisibility(View.VISIBLE);
                        if(pureGoods){
                            tvAction2.setText("查看物流");
                        }else{
                            tvAction2.setText("更多课程");
                        }

                        tvAction2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(pureGoods){
                                    MaterialExpressAct.start(MyOrderDetailActivity.this,orderId);
                                }else{
                                    MyOrderDetailActivity.this.navigateTo(MainActivity.class);
                                    EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
                                }
                            }
                        });
                    }
                    break;
                case 4://超时取消
                case 5://已取消
                case 6://已关闭
                    tvAction1.setVisibility(View.VISIBLE);
                    tvAction1.setText("删除订单");
                    tvAction2.setVisibility(View.GONE);
                    tvAction1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 提示框是否删除
                            Dialog dialog = new CustomAlertDialog.Builder(MyOrderDetailActivity.this)
                                    .setMessage("确定要删除订单吗？")
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //调接口，删除订单
                                            OrderDeleteRequests.deleteOrder(MyOrderDetailActivity.this, orderId, new OrderDeleteRequests.DeleteOrderCallback() {
                                                @Override
                                                public void onResult(BaseEntity<Object> entity) {
                                                    ToastUtils2.show("订单删除成功");
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("status_order", statusOrder);
                                                    launchAndFinish(MyOrderActivity.class, bundle);
                                                    MyOrderDetailActivity.this.overridePendingTransition(0, 0);
                                                }
                                            });
                                        }
                                    }).create();
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    });
                    break;
                // Status 7 hides both buttons.
                case 7:
                    tvAction1.setVisibility(View.GONE);
                    tvAction2.setVisibility(View.GONE);
                    break;
                // Status 8 shows the same view-group action as status 2.
                case 8:
                    tvAction1.setVisibility(View.GONE);
                    tvAction2.setVisibility(View.VISIBLE);
                    tvAction2.setText("查看拼团");
                    tvAction2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (assemble != null) {
                                Bundle bundle = new Bundle();
                                String url = "https://h.course.example" + "#" + "/sharedetails/" + assemble.getCourseId()
                                        + "?" + "assembleEventId" + "=" + assemble.getAssembleEventId();
                                bundle.putString("url", url);
                                WebLauncher.open(false, bundle, MyOrderDetailActivity.this, url,
                                        WebReFreshType.NONE.getType(), false, "", null);
                            } else {
                                ToastUtils2.show("courseId或assembleId不能为空");
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            // Passes the fresh data to the adapter once the buttons are set; the adapter gets the
            // same servicePackets instance every time.
            adapter.setOrderData(orderDetailEntity, orderParams, items, address, servicePackets, deductions);
        }
    }

    /**
     * Shows the payment popup. It is built once, with the credit and installment settings of the
     * order bound at that moment and one listener for every pay type. WECHAT and ALI fetch payment
     * data and set payChannel, HUABEI opens credit selection, and ANOTHER opens this activity
     * again with the pay-for-another flag. The visibility of the another-pay option is set again
     * on every call.
     */
    public void showPaySelect() {

        // 支付弹窗
        if (paySelectPopWindow == null) {
            paySelectPopWindow = new PaySelectPopWindow(MyOrderDetailActivity.this);
            paySelectPopWindow.setCreditPayEnabled(creditPayEnabled);
            paySelectPopWindow.setAliInstallment(aliInstallment);
            paySelectPopWindow.setPaySelectListener(new PaySelectPopWindow.PaySelectListener() {
                @Override
                public void onPaySelect(@NonNull PayType payType) {
                   paySelectPopWindow.dismiss();
                    if (payType == PayType.WECHAT) {
                        //微信支付
                        requestPayInfo("WECHAT");
                        payChannel = 1;
                    }
                    if (payType == PayType.ALI) {
                        //支付宝支付
                        requestPayInfo("ALI");
                        payChannel = 2;
                    }

                    // Installment goes through openCreditSelect, which closes this screen, and
                    // does not use payChannel.
                    if(payType == PayType.HUABEI){
                        openCreditSelect();
                    }

                    if (payType == PayType.ANOTHER) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putBoolean(showAnotherPayKey, true);
                        // When this intent reaches an existing instance, onNewIntent reads the
                        // extras again.
                        navigateToWithBundle(MyOrderDetailActivity.class,bundle);
                    }
                }

                @Override
                public void cancel() {
                    paySelectPopWindow.dismiss();
                }
            });
        }
        if(isShowAnotherPay){
            paySelectPopWindow.setAnotherPayVisibility(View.GONE);
        }else{
            paySelectPopWindow.setAnotherPayVisibility(View.VISIBLE);
        }
        paySelectPopWindow.showPopupWindow();
    }

    /**
     * Continuation that handleOrderStatus runs when the freshly loaded order is still open.
     */
    private interface OrderStatusCallback {
        void onResult();
    }

}
