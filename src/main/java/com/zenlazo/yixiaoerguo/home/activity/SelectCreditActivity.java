/*
 * Lets the user pick an installment plan for an order, then pays it through the Alipay SDK.
 * onToolbarReady reads the order, course and plan data from the launching intent. initView draws
 * one row per plan and tracks the chosen row in selectedPeriodIndex. The pay button sends the
 * chosen period count to ActualOrderRequests, stores the returned ActualOrderEntity, asks
 * PermissionHelper for permissions and then runs PayTask on a worker thread. The SDK result comes
 * back through alipayHandler, which routes success or failure by the payType read from the intent.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.ActualOrderRequests;
import com.zenlazo.yixiaoerguo.event.CourseRefreshEvent;
import com.zenlazo.yixiaoerguo.event.OrderRefreshEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CreditEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PayResult;
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderDetailActivity;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class SelectCreditActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_price_service)
    TextView tvPriceService;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;

    /**
     * -1 means no plan has been chosen: initView then shows a zero service fee and the pay button
     * only shows a toast. Any other value indexes creditEntity.getPeriodInfos().
     */
    private int selectedPeriodIndex = -1;
    private CreditEntity creditEntity;

    /**
     * Read from the intent's "type" extra. Bundle.getInt returns 0 when that extra is missing,
     * which sends a successful payment to the final else branch in alipayHandler.
     */
    private int payType;
    private String orderId;
    private ActualOrderEntity actualOrderEntity;
    /**
     * Only onRequestPermissionsResult checks this code; results with any other request code go to
     * the superclass alone.
     */
    private static final int PERMISSION_REQUEST_CODE = 1002;
    /**
     * Message.what tag shared by the pay thread and alipayHandler, so the handler can tell SDK
     * results from other messages.
     */
    private static final int ALIPAY_SDK_FLAG = 1;
    private WebOrderEntity orderEntity;
    private String courseId;

    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case ALIPAY_SDK_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    /**
                     * 判断resultStatus 为“9000”则代表支付成功
                     */
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is acted on after a 200 ms delay. The branch taken depends only
                        // on payType, which was fixed when the intent extras were read.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (payType == 10) {
                                    EventBus.getDefault().post(new MessageEvent("AliPayOk", "tradeNo"));
                                    finish();
                                }else if (payType == 1) {
                                    new OrderRefreshEvent().post();
                                    new CourseRefreshEvent().post();
                                    KnowledgeActivity.start(SelectCreditActivity.this,courseId,true);
                                    finish();
                                } else if (payType == 4) {
                                    //拼团支付成功
                                    if (orderEntity != null && !TextUtils.isEmpty(orderEntity.getId()) &&
                                            !TextUtils.isEmpty(orderEntity.getAssembleEventId())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("jointGroup", true);
                                        bundle.putString("courseId", courseId);
                                        String url = "https://h.example" + "#/sharedetails/" + orderEntity.getId() +
                                                "?assembleEventId=" + orderEntity.getAssembleEventId();
                                        bundle.putString("url", url);
                                        WebLauncher.open(true, bundle, SelectCreditActivity.this
                                                , url, WebReFreshType.NONE.getType(), true, courseId, null);
                                    }
                                } else if (payType == 11) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", orderId);
                                    launchAndFinish(MyOrderDetailActivity.class, bundle);
                                } else {
                                    //返回首页
                                    navigateTo(MainActivity.class);
                                    // MainActivity's tab is switched through an EventBus message
                                    // that carries the tab index, followed by the order and course
                                    // refresh events.
                                    EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.LISTEN_TO_LESSON.getIndex()));
                                    new OrderRefreshEvent().post();
                                    new CourseRefreshEvent().post();
                                }
                            }
                        }, 200);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Log.e("AliPay", resultStatus + " " + resultInfo);
                        // On failure, payType 10 reports the error through EventBus and closes at
                        // once. Every other type shows a dialog whose button closes the screen.
                        if (payType == 10) {
                            EventBus.getDefault().post(new MessageEvent("AliPayError", "tradeNo"));
                            finish();
                        } else {
                            showErrorDialog(SelectCreditActivity.this, "支付异常 ");
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server for the payment data of an installment order, and creditType receives the
     * chosen plan's period count. The callback stores the result and starts the permission and pay
     * steps only when the response holds an ActualOrderEntity, so a null or empty response ends
     * the flow without a message.
     */
    private void requestCreditPay(String orderId, final int creditType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("paymentType", "CREDITPAY");
        params.put("paymentClient", "APP");
        params.put("creditType", creditType);
        params.put("useCredit", true);


        ActualOrderRequests.requestActualOrders(this, params, new ActualOrderRequests.ActualOrderCallback() {
            @Override
            public void onResult(BaseEntity<ActualOrderEntity> entity) {
                if (entity != null && entity.getObjectData(ActualOrderEntity.class) != null) {
                    actualOrderEntity = entity.getObjectData(ActualOrderEntity.class);
                    requestPermissionThenPay();
                }
            }
        });
    }

    /**
     * Has a Unit return type to fit the Kotlin lambda given to PermissionHelper; its only job is
     * to start the pay step.
     */
    private Unit startPayFromInfo() {
        payCurrentOrder();
        return null;
    }


    /**
     * Passes the Alipay order string from the stored server response to startAliPay, or shows a
     * toast when no response has been stored.
     */
    private void payCurrentOrder() {
        if (actualOrderEntity != null) {
            startAliPay(actualOrderEntity.getAli());
        } else {
            ToastUtils2.show("currentPayInfo不能为空");
        }
    }

    /**
     * Passes AppUrls.isRefreshRequired and the helper's required permission list. Payment starts
     * from the lambda given here when PermissionHelper invokes it.
     */
    private void requestPermissionThenPay() {
        PermissionHelper.INSTANCE.requestPermissions(AppUrls.isRefreshRequired, this, PermissionHelper.INSTANCE.getRequiredPermissions(),
                () -> startPayFromInfo());
    }
    private void showErrorDialog(final Context context, String message) {
        showDialog(context, message, null);
    }


    /**
     * The dialog cannot be cancelled with back or an outside touch, so its button, which finishes
     * the activity, is the way out. The dismiss listener is null when called from showErrorDialog.
     */
    private void showDialog(final Context context, String message, DialogInterface.OnDismissListener onDismissListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports the click to the VdsAgent analytics hook before acting on it.
                        VdsAgent.onClick(this, dialog, which);

                        finish();
                    }
                })
                .setOnDismissListener(onDismissListener)
                .show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_credit;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("花呗分期");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Extras may be absent. Then every field keeps its default, and initView draws no plan
        // rows because creditEntity stays null.
        Bundle nBundle = getIntent().getExtras();
        if (nBundle != null) {
            payType = nBundle.getInt("type");
            courseId = nBundle.getString("courseId");
            orderId = nBundle.getString("orderId");
            orderEntity = (WebOrderEntity) nBundle.getSerializable("orderEntity");
            creditEntity = (CreditEntity) nBundle.getSerializable("data");
        }
    }

    //订单支付
    public void startAliPay(final String orderInfo) {
        // A null or empty order string stops here with a toast, before any thread is started.
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtils2.show("订单信息获取失败");
            return;
        }
        Log.e("AliPay", "orderInfo:" + orderInfo);

        // payV2 blocks until the Alipay flow ends, so it runs off the calling thread. Its result
        // map is posted to alipayHandler with what set to ALIPAY_SDK_FLAG.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectCreditActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());
                Message msg = new Message();
                msg.what = ALIPAY_SDK_FLAG;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void initView() {
        // Without plan data no rows or totals are drawn, but the pay button listener below is
        // still set.
        if (creditEntity != null && creditEntity.getPeriodInfos() != null && creditEntity.getPeriodInfos().size() > 0) {
            List<CreditEntity.PeriodInfosBean> periodInfos = creditEntity.getPeriodInfos();
            SpannableString spannableString = new SpannableString("分期总金额：￥" + PriceUtils.format(creditEntity.getOrderCash()));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5100"));
            // The span starts at index 6, the currency sign after the six-character label, and
            // runs to the end, so the sign and the amount are colored.
            spannableString.setSpan(colorSpan, 6, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPriceTotal.setText(spannableString);
            tvPriceService.setText("手续费：￥" + PriceUtils.format(selectedPeriodIndex < 0 ? 0.0 : periodInfos.get(selectedPeriodIndex).getTotalFee()));

            // initView runs again after each selection, so the old rows are removed first;
            // otherwise the list would gain a full extra set each time.
            llContainer.removeAllViews();
            for (int i = 0; i < periodInfos.size(); i++) {
                CreditEntity.PeriodInfosBean periodInfo = periodInfos.get(i);
                if (periodInfo != null) {
                    View itemView = LayoutInflater.from(this).inflate(R.layout.item_credit, null);
                    ImageView ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
                    TextView tvQishu = (TextView) itemView.findViewById(R.id.tv_qishu);
                    TextView tvDes = (TextView) itemView.findViewById(R.id.tv_des);

                    // The row shows the per-period amount times the period count; for example, a
                    // plan with number 3 shows "x 3期" after its amount. The second line shows the
                    // per-period fee.
                    tvQishu.setText("￥" + PriceUtils.format(periodInfo.getEachFeeAndCapital()) + " x " + periodInfo.getNumber() + "期");
                    tvDes.setText("手续费￥" + PriceUtils.format(periodInfo.getEachFee()) + "/期");
                    if (periodInfo.isSelect()) {
                        ivSelect.setImageResource(R.drawable.icon_select);
                    } else {
                        ivSelect.setImageResource(R.drawable.icon_select_no);
                    }
                    // The row index is kept in the tag so the click handler can store it as
                    // selectedPeriodIndex.
                    ivSelect.setTag(i);
                    ivSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);

                            // Clears the flag on every plan and then sets it on the clicked one,
                            // so at most one plan stays selected. initView then redraws all rows
                            // and the fee line from the new state.
                            for (CreditEntity.PeriodInfosBean periodInfosBean : creditEntity.getPeriodInfos()) {
                                if (periodInfosBean != null) {
                                    periodInfosBean.setSelect(false);
                                }
                            }
                            periodInfo.setSelect(true);
                            selectedPeriodIndex = (int) v.getTag();
                            initView();
                        }
                    });

                    llContainer.addView(itemView);
                }
            }
        }

        tvBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Without a chosen plan only a toast is shown. Otherwise the chosen plan's period
                // count is sent along with the order id from the intent.
                if (selectedPeriodIndex < 0) {
                    ToastUtils2.show("请选择分期期数");
                } else {
                    requestCreditPay(orderId, creditEntity.getPeriodInfos().get(selectedPeriodIndex).getNumber());
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array is treated as a denial.
            if (grantResults.length == 0) {
                ToastUtils2.show("无法获取所需的权限, 请到系统设置开启");
                return;
            }
            // One denied permission ends the step with a toast. Payment starts from the stored
            // order data only when all permissions were granted.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    ToastUtils2.show("无法获取所需的权限, 请到系统设置开启");
                    return;
                }
            }
            ToastUtils2.show("所需的权限已经正常获取");
            startAliPay(actualOrderEntity.getAli());
        }
    }
}
