/*
 * Runs an order confirmation screen for one course (TYPE_ONE) or for a jointId with a list of
 * course ids (TYPE_TWO). Each qualifying resume loads the order, binds it to OrdersAdapter and
 * requests a price preview. The preview sets the payable amount, the best-discount row, per-course
 * prices and the coupon list. Adapter callbacks and EventBus MessageEvents change the address,
 * coupon, invitation code, service pack and logistics payment type; coupon, code and pack changes
 * each rerun the preview. Paying first checks the chosen coupon against a coupon-free price, then
 * submits a local order, offers WeChat, Alipay or credit, fetches the payment payload, requests
 * permissions and launches payment, ending in checkPaymentResult.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.CreditPresenter;
import com.zenlazo.yixiaoerguo.ad.repo.InvitationCodePresenter;
import com.zenlazo.yixiaoerguo.ad.repo.LocalOrderApi;
import com.zenlazo.yixiaoerguo.ad.repo.OrderOkPresenter;
import com.zenlazo.yixiaoerguo.ad.repo.PricePreviewPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.ActualOrderRequests;
import com.zenlazo.yixiaoerguo.api.presenter.CouponRequests;
import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.event.CourseRefreshEvent;
import com.zenlazo.yixiaoerguo.event.OrderRefreshEvent;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.adapter.OrdersAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CodeEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CreditEntity;
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PayResult;
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity;
import com.zenlazo.yixiaoerguo.mine.activity.NewAddressActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.LogisticPaymentType;
import com.zenlazo.yixiaoerguo.new_enum.OrderPageStat;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_utils.JEventTracker;
import com.zenlazo.yixiaoerguo.new_utils.MiniProgramUtils;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class OrdersActivity extends OrdersInjectActivity implements OrdersAdapter.OnAddressModifyListener, OrdersAdapter.OnCouponClickListener, OrdersAdapter.OnCodeClickListener, OrdersAdapter.OnPackageSelectListener, OrdersAdapter.OnLogisticTypeListener, CancelAdapt {
    /**
     * The only request code onRequestPermissionsResult reacts to; results for any other code go to
     * the superclass and are otherwise ignored here.
     */
    private static final int PERMISSION_REQUEST_CODE = 1002;
    private static final int REQUEST_FIRST = 1;

    @BindView(R.id.rc_orders)
    RecyclerView rcOrders;
    @BindView(R.id.tv_total_describe)
    TextView tvTotalDescribe;
    @BindView(R.id.tv_total_original)
    TextView tvTotalOriginal;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_total_pay)
    Button btnTotalPay;

    private OrdersAdapter adapter;
    private PopupWindow popupWindow;

    /**
     * Read from the "type" extra. Loading, preview, submit and post-payment navigation branch only
     * on TYPE_ONE and TYPE_TWO, so any other value, including 0 when extras are absent, sends no
     * order request.
     */
    private int orderType;
    /**
     * TYPE_ONE code uses only the first element as the course id, while TYPE_TWO requests and the
     * coupon query send the whole list; for TYPE_ONE it must hold at least one id before loading.
     */
    private ArrayList<String> courseIds;
    private String fromCourseId;
    private String jointId;
    private String expansionGoldId;
    private String groupRuleId;
    /**
     * Cash amount from the latest applied price preview, with the selected coupon included; the
     * pay button compares it with a coupon-free preview to decide whether to offer a coupon reset.
     */
    private double payableCash;
    private OrderOkEntity orderData;
    private List<OrderOkEntity.CoursesBean> courses;
    private AddressEntity address;
    /**
     * Set when an "address" event delivers a user-chosen address, so a later bindOrderData keeps
     * that address instead of replacing it with the server default.
     */
    private boolean addressChanged;
    private OrderOkEntity.ServicePackBean servicePack;
    /**
     * Starts from the "isSelectServicePrice" extra and is then changed by onPackageSelected;
     * servicePackId is sent only when this is true and servicePack is non-null.
     */
    private boolean useServicePack;
    private boolean useSchoolInvitation;
    private boolean useCoupon;
    private ArrayList<CouponsEntity> coupons;
    // 选中的优惠券
    private CouponsEntity selectedCoupon;
    // 选中的邀请码
    private String schoolInvitationId;
    /**
     * Mirrors the order data's isNeedFillAddress and decides whether the adapter shows the
     * logistics options.
     */
    private boolean needFillAddress;
    /**
     * Id of the local order returned by submitOrder; fetchActualOrder and loadCreditInfo both need
     * it, so they follow a submission whose status was neither 2 nor 3.
     */
    private String orderId;
    private boolean couldUseCreditPay;
    /**
     * 1 for WeChat and 2 for Alipay, set from the tapped row in showPayTypeDialog and read again
     * when permissions resolve.
     */
    private int payType;
    /**
     * Payment payload from fetchActualOrder; payByPayInfo and onRequestPermissionsResult both pick
     * its WeChat or Alipay part according to payType.
     */
    private ActualOrderEntity actualOrder;
    /**
     * While true, the next onResume reloads the order. Setting it false skips exactly one resume:
     * onResume flips it back to true and returns, so coming back from a payment app or a picker
     * screen keeps the current selections.
     */
    private boolean skipResumeRefresh = true;
    private IWXAPI wxApi;

    /**
     * Injected by Hilt and used in this class only for the checkLottery call after payment.
     */
    @Inject
    ActionHandler permissionChecker;

    // 发货物流支付类型
    private int logisticPaymentType = LogisticPaymentType.COMMON.getType();

    /**
     * Order kinds passed in the "type" extra; only TYPE_ONE and TYPE_TWO are compared anywhere in
     * this class.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders;
    }

    @Override
    protected void initData() {}

    @Override
    protected void onViewsBound() {
        setTitleText("确认订单");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Extras are read here because initData is empty; without extras every field keeps its
        // default value, including orderType 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderType = extras.getInt("type");
            courseIds = extras.getStringArrayList("courseIds");
            fromCourseId = extras.getString("fromCourseId");
            jointId = extras.getString("jointId");
            expansionGoldId = extras.getString("expansionGoldId");
            groupRuleId = extras.getString("groupRuleId");
            // isSelectServicePrice decides whether the service pack starts selected; bindOrderData
            // later pushes this choice to the adapter.
            useServicePack = extras.getBoolean("isSelectServicePrice");

            // The tracking label joins the page type and fromCourseId with a dash, so a null
            // fromCourseId appears as the text null.
            OrderPageStat orderPageStat = OrderPageStat.ORDER_CONFIRMATION;
            JEventTracker.trackOrderPage(OrdersActivity.this, orderPageStat,
                    orderPageStat.getType() + "-" + fromCourseId);
        }
    }

//--  生命周期函数  ----------------------------------------------------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads because the flag starts true; a false value consumes one resume
        // without reloading and rearms the flag for the next one.
        if (!skipResumeRefresh) {
            skipResumeRefresh = true;
            return;
        }
        // Each reload refetches the order and, through bindOrderData, a fresh price preview and
        // coupon list.
        loadOrderData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for MessageEvent delivery to handleEvent and lotteriesClose; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOrders.setLayoutManager(linearLayoutManager);
        // The divider thickness is the margin_middle dimension, truncated to whole pixels.
        int dimen = (int) getResources().getDimension(R.dimen.margin_middle);
        rcOrders.addItemDecoration(new LinearDividerDecoration(OrdersActivity.this, 0, dimen, getResources().getColor(R.color.color_line), false));

        // All five listener setters point at this activity, so row interactions end in the
        // override methods below.
        adapter = new OrdersAdapter(this);
        adapter.setAddressListener(this);
        adapter.setCouponListener(this);
        adapter.setCodeListener(this);
        adapter.setPackageListener(this);
        adapter.setLogisticListener(this);
        rcOrders.setAdapter(adapter);
    }

    @OnClick({R.id.btn_total_pay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_total_pay:
                // isFastClick filters rapid repeat taps, so a quick second tap is ignored instead
                // of starting another preview and submission.
                if (!ViewUtils.isFastClick()) {
                    // The check preview asks for autoSelectCoupon false and sends no couponId or
                    // schoolInvitationId, which yields the price with no coupon applied.
                    Boolean autoSelectCoupon = false;
                    if (orderType == TYPE_ONE) {
                        // Only the course id, the coupon flag and the optional service pack go
                        // into this check, a smaller set than buildPreviewParams produces.
                        HashMap<String, Object> courseParams = new HashMap<>();
                        courseParams.put("courseId", courseIds.get(0));
                        courseParams.put("autoSelectCoupon", autoSelectCoupon);
                        if (useServicePack && servicePack != null) {
                            courseParams.put("servicePackId", servicePack.getId());
                        }

                        // 获取不自动选优惠券时的金额，判断当前选中的优惠券是否更优惠
                        PricePreviewPresenter.calculatePrice(this, courseParams, new PricePreviewPresenter.PricePreviewCallback() {
                            @Override
                            public void onResult(BaseEntity<PricePreviewEntity> obj) {
                                // When the response or its data is null nothing follows, neither
                                // the dialog nor a submission, so the tap has no visible effect.
                                if (obj != null && obj.getObjectData(PricePreviewEntity.class) != null) {
                                    PricePreviewEntity objectData = obj.getObjectData(PricePreviewEntity.class);
                                    // Example: payableCash 80 with a coupon selected and a
                                    // coupon-free cash of 75 opens the reset dialog; payableCash
                                    // 60 against 75, or any case with no coupon selected, submits
                                    // at once.
                                    double cash = objectData.getCash();

                                    // 当前应付金额不低于该金额，且已选优惠券时，提示重置优惠
                                    if (payableCash >= cash && selectedCoupon != null) {
                                        Dialog couponResetDialog = createCouponResetDialog();
                                        couponResetDialog.show();
                                        VdsAgent.showDialog(couponResetDialog);
                                    } else {    // 其他情况，提交订单
                                        submitOrder();
                                    }
                                }
                            }
                        });
                    } else if (orderType == TYPE_TWO) {
                        // The joint check sends jointId, the course list, groupRuleId when
                        // non-empty, the service pack when enabled, and autoSelectCoupon false.
                        HashMap<String, Object> jointParams = new HashMap<>();
                        jointParams.put("jointId", jointId);
                        jointParams.put("courseIds", courseIds);
                        if (!TextUtils.isEmpty(groupRuleId)) {
                            jointParams.put("groupRuleId", groupRuleId);
                        }
                        if (useServicePack && servicePack != null) {
                            jointParams.put("servicePackId", servicePack.getId());
                        }
                        jointParams.put("autoSelectCoupon", autoSelectCoupon);

                        // 获取不自动选优惠券时的金额，判断当前选中的优惠券是否更优惠
                        PricePreviewPresenter.queryPrice(OrdersActivity.this, jointParams, new PricePreviewPresenter.PricePreviewCallback() {
                            @Override
                            public void onResult(BaseEntity<PricePreviewEntity> obj) {
                                // Same decision as the TYPE_ONE branch, based on the joint price
                                // returned by queryPrice.
                                if (obj != null && obj.getObjectData(PricePreviewEntity.class) != null) {
                                    PricePreviewEntity objectData = obj.getObjectData(PricePreviewEntity.class);
                                    double cash = objectData.getCash();

                                    // 当前应付金额不低于该金额，且已选优惠券时，提示重置优惠
                                    if (payableCash >= cash && selectedCoupon != null) {
                                        Dialog couponResetDialog = createCouponResetDialog();
                                        couponResetDialog.show();
                                        VdsAgent.showDialog(couponResetDialog);
                                    } else {    // 其他情况，提交订单
                                        submitOrder();
                                    }
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 加载订单数据
     */
    private void loadOrderData() {
        // TYPE_ONE asks confirmOrder with the single course id and a fixed type of 1; TYPE_TWO
        // asks createOrder with the course list and jointId.
        if (orderType == TYPE_ONE) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("courseId", courseIds.get(0));
            params.put("type", 1);
            OrderOkPresenter.confirmOrder(OrdersActivity.this, params, new OrderOkPresenter.OrderOkCallback() {
                @Override
                public void onResult(BaseEntity<OrderOkEntity> obj) {
                    // Valid data is kept in orderData and bound; a null response or null data
                    // opens the blocking retry dialog instead.
                    if (obj != null && obj.getObjectData(OrderOkEntity.class) != null) {
                        orderData = obj.getObjectData(OrderOkEntity.class);
                        bindOrderData(orderData);
                    } else {
                        showDataErrorDialog();
                    }
                }
            });
        } else if (orderType == TYPE_TWO) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("courseIds", courseIds);
            params.put("jointId", jointId);
            OrderOkPresenter.createOrder(OrdersActivity.this, params, new OrderOkPresenter.OrderOkCallback() {
                @Override
                public void onResult(BaseEntity<OrderOkEntity> obj) {
                    if (obj != null && obj.getObjectData(OrderOkEntity.class) != null) {
                        orderData = obj.getObjectData(OrderOkEntity.class);
                        bindOrderData(orderData);
                    } else {
                        showDataErrorDialog();
                    }
                }
            });
        }
    }

    /**
     * 构建查询价格的参数
     *
     * @param autoSelectCoupon 是否自动选择优惠券
     */
    private HashMap<String, Object> buildPreviewParams(boolean autoSelectCoupon, int orderType) {
        // Starts from the current selections: couponId only when a coupon is selected,
        // servicePackId only when the pack is enabled and present, schoolInvitationId only when
        // non-empty.
        HashMap<String, Object> params = new HashMap<>();

        // 优惠券id
        if (selectedCoupon != null) {
            params.put("couponId", selectedCoupon.getId());
        }
        // 是否自动选择优惠券
        params.put("autoSelectCoupon", autoSelectCoupon);

        if (useServicePack && servicePack != null) {
            params.put("servicePackId", servicePack.getId());
        }

        if (!TextUtils.isEmpty(schoolInvitationId)) {
            params.put("schoolInvitationId", schoolInvitationId);
        }

        // orderType arrives as a parameter, but the single caller passes the field; values other
        // than TYPE_ONE and TYPE_TWO add no course keys.
        switch (orderType) {
            case TYPE_ONE:
                // 商品ID
                params.put("courseId", courseIds.get(0));
                break;
            case TYPE_TWO:
                params.put("jointId", jointId);
                params.put("courseIds", courseIds);
                if (!TextUtils.isEmpty(groupRuleId)) {
                    params.put("groupRuleId", groupRuleId);
                }
                // expansionGoldId is put even when null, while groupRuleId is skipped when empty.
                params.put("expansionGoldId", expansionGoldId);
                break;
        }

        return params;
    }

    /**
     * couponRequired refreshes the coupon list, couldPay updates the best-discount row and may
     * adopt the server's coupon, autoSelectCoupon lets the server pick one. Callers pass (true,
     * true, useCoupon) from bindOrderData, (true, false, false) for the service pack, (false,
     * false, false) for an invitation code and (false, true, false) for coupon changes.
     */
    private void loadPricePreview(boolean couponRequired, boolean couldPay, boolean autoSelectCoupon) {
        HashMap<String, Object> params = buildPreviewParams(autoSelectCoupon, orderType);

        if (orderType == TYPE_ONE) {
            // Single-course previews go through calculatePrice and joint ones through queryPrice;
            // other order types send nothing.
            PricePreviewPresenter.calculatePrice(this, params, (PricePreviewPresenter.PricePreviewCallback) obj ->
                    handleCoursePreview(couponRequired, couldPay, autoSelectCoupon, obj)
            );
        } else if (orderType == TYPE_TWO) {
            PricePreviewPresenter.queryPrice(this, params, (PricePreviewPresenter.PricePreviewCallback) obj ->
                    handleJointPreview(couponRequired, couldPay, autoSelectCoupon, obj)
            );
        }
    }

    /**
     * Unwraps the preview and ignores a null response or null data, leaving the previous total on
     * screen.
     */
    private void handleCoursePreview(boolean couponRequired, boolean couldPay, boolean autoSelectCoupon, BaseEntity<PricePreviewEntity> obj) {
        if (obj != null && obj.getObjectData(PricePreviewEntity.class) != null) {
            PricePreviewEntity objectData = obj.getObjectData(PricePreviewEntity.class);
            applyPricePreview(couponRequired, couldPay, autoSelectCoupon, objectData);
        }
    }

    /**
     * Same unwrapping as handleCoursePreview, used for the queryPrice path.
     */
    private void handleJointPreview(boolean couponRequired, boolean couldPay, boolean autoSelectCoupon, BaseEntity<PricePreviewEntity> obj) {
        if (obj != null && obj.getObjectData(PricePreviewEntity.class) != null) {
            PricePreviewEntity objectData = obj.getObjectData(PricePreviewEntity.class);
            applyPricePreview(couponRequired, couldPay, autoSelectCoupon, objectData);
        }
    }

    /**
     * Stores the payable cash and redraws the total, optionally reloads coupons and the discount
     * row, copies per-course prices into the shared courses list, then hands the totals to the
     * adapter.
     */
    private void applyPricePreview(boolean couponRequired, boolean couldPay, boolean autoSelectCoupon, PricePreviewEntity objectData) {
        // 总金额
        payableCash = objectData.getCash();
        String total = "应付：￥" + PriceUtils.formatPrice(objectData.getCash());
        SpannableString span = new SpannableString(total);
        // The prefix 应付：￥ is four characters: all four are scaled to 60%, and the first three,
        // without the currency sign, are drawn black, so the amount keeps the TextView's own size
        // and colour.
        span.setSpan(new RelativeSizeSpan(0.6f), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(span);
        // 优惠券
        if (couponRequired) {
            // The coupon query uses the preview's amountForSelectCoupon as its amount limit rather
            // than the payable cash.
            loadCoupons(objectData.getAmountForSelectCoupon());
        }
        // 优惠券
        if (couldPay) {
            PricePreviewEntity.CouponBean coupon = objectData.getCoupon();
            if (coupon != null) {
                // With auto-select on, the server's coupon replaces the selection as a new entity
                // holding only the id, so later previews and the submission send that couponId.
                if (autoSelectCoupon) {
                    selectedCoupon = new CouponsEntity();
                    selectedCoupon.setId(coupon.getId());
                }
                adapter.setBestDiscount(coupon.getDeduction());
            } else {
                // A preview without a coupon resets the discount row to 0 rather than leaving an
                // older value.
                adapter.setBestDiscount(0);
            }
        }

        // 合买、拼团的金额
        List<PricePreviewEntity.CoursesBean> previewCourses = objectData.getCourses();
        // Prices are matched by course id and written into the existing course objects that the
        // adapter also holds; preview entries without a match and null entries are skipped.
        if (previewCourses != null && courses != null) {
            for (PricePreviewEntity.CoursesBean previewCourse : previewCourses) {
                if (previewCourse != null) {
                    for (OrderOkEntity.CoursesBean course : courses) {
                        if (course != null) {
                            if (TextUtils.equals(previewCourse.getId(), course.getId())) {
                                course.setOriginalPrice(previewCourse.getOriginalPrice());
                                course.setSellingPrice(previewCourse.getSellingPrice());
                            }
                        }
                    }
                }
            }
        }
        // Total amount, deductions and invitation data are passed to the adapter exactly as the
        // preview returned them.
        adapter.setPriceData(courses, objectData.getTotalAmount(), objectData.getDeductions(), objectData.getSchoolInvitation());
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons(double useUpperLimit) {
        // Coupons are requested for all course ids, limited by the given amount, as the first page
        // of up to 50 entries.
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseIds", courseIds);
        params.put("amount", useUpperLimit);
        params.put("length", 50);
        params.put("page", 1);

        CouponRequests.requestCoupons(this, params, new CouponRequests.CouponsCallback() {
            @Override
            public void onResult(BaseEntity<CouponsEntity> obj) {
                // If the array data is null, the coupons field and the adapter flag keep their
                // previous values; an empty list turns the coupon entry off.
                if (obj != null && obj.getArrayData(CouponsEntity.class) != null) {
                    coupons = (ArrayList<CouponsEntity>) obj.getArrayData(CouponsEntity.class);
                    if (coupons != null && coupons.size() > 0) {
                        adapter.setHasCoupons(true);
                    } else {
                        adapter.setHasCoupons(false);
                    }
                }
            }
        });
    }

    /**
     * 绑定订单数据
     */
    public void bindOrderData(OrderOkEntity orderModel) {
        // A null model leaves the screen unchanged.
        if (orderModel != null) {
            //是否需要填写配送地址
            if (orderModel.isNeedFillAddress()) {
                // When an address is needed, the server default replaces the current address
                // unless the user picked one (addressChanged true) after an earlier load.
                needFillAddress = true;
                OrderOkEntity.DefaultAddressBean defaultAddress = orderModel.getDefaultAddress();
                if (defaultAddress != null) {
                    if ((address == null) || !addressChanged) {
                        address = new AddressEntity();
                        address.setId(defaultAddress.getId());
                        address.setUserName(defaultAddress.getUserName());
                        address.setUserTel(defaultAddress.getUserTel());
                        address.setProvince(defaultAddress.getProvince());
                        address.setCity(defaultAddress.getCity());
                        address.setDistrict(defaultAddress.getDistrict());
                        address.setAddress(defaultAddress.getAddress());
                        address.setDefaultValue(defaultAddress.isDefaultValue());
                        // The flag stays false after copying the default, so the next reload
                        // refreshes the address from the server again.
                        addressChanged = false;
                    }
                } else {    // 没有地址，需要设置
                    // With no default address the set-address popup opens, which leads to
                    // NewAddressActivity.
                    showSetAddressDialog(R.layout.view_hint_set_address);
                }
            } else {
                // Orders that need no address clear it, so submitOrder then omits addressId and
                // logisticPaymentType.
                address = null;
                needFillAddress = false;
            }

            // 商品列表
            courses = orderModel.getCourses();
            // 配送服务套餐
            servicePack = orderModel.getServicePack();
            // 是否使用邀请码
            useSchoolInvitation = orderModel.isUseSchoolInvitation();
            // 是否使用优惠券
            useCoupon = orderModel.isUseCoupon();


            // 价格信息
            btnTotalPay.setText("确认支付");
            // The preview is requested after servicePack and useCoupon are set, because
            // buildPreviewParams reads servicePack and useCoupon decides whether the server
            // auto-selects a coupon.
            loadPricePreview(true, true, useCoupon);
            tvTotalOriginal.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTotalOriginal, View.GONE);
            tvTotalDescribe.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTotalDescribe, View.GONE);

            // The adapter gets the order before the preview returns; applyPricePreview adds prices
            // later through setPriceData.
            adapter.setOrderData(courses, address, servicePack, useSchoolInvitation, useCoupon);
            adapter.setPackageSelected(useServicePack);
            // Logistics options are shown only for orders that need an address.
            adapter.setLogisticsVisible(needFillAddress);
        }
    }

    /**
     * 地址处理
     */
    @Override
    public void onAddressModify() {
        if (!ViewUtils.isFastClick()) {
            // Editing needs a loaded address; its id is passed to AddressActivity as a string.
            if (address != null) {
                Bundle b = new Bundle();
                b.putString("id", address.getId() + "");
                navigateToWithBundle(AddressActivity.class, b);
            } else {
                ToastUtils2.show("获取地址信息有误");
            }
        }
    }

    /**
     * 优惠券处理
     */
    @Override
    public void onCouponClick() {
        if (!ViewUtils.isFastClick()) {
            // Opening the picker needs a non-empty list from loadCoupons; otherwise only a toast
            // appears.
            if (coupons != null && coupons.size() > 0) {
                Bundle b = new Bundle();
                if (selectedCoupon != null) {
                    b.putString("id", selectedCoupon.getId() + "");
                }
                // The whole coupon list travels as a Serializable extra, with the current
                // selection's id as a string when there is one; handleEvent applies a coupon
                // delivered as a "ticket" MessageEvent.
                b.putSerializable("couponsRows", coupons);
                navigateToWithBundle(CouponActivity.class, b);
            } else {
                ToastUtils2.show("暂无优惠券");
            }
        }
    }

    /**
     * 邀请码处理
     */
    @Override
    public void onCodeClick() {
        if (!ViewUtils.isFastClick()) {
            showSelectCodeDialog(R.layout.view_hint_select_code);
        }
    }

    /**
     * 配送服务套餐处理
     */
    @Override
    public void onPackageSelected(boolean payableCash) {
        // The boolean argument is the new service-pack choice; the preview reloads coupons for the
        // new amount but leaves the discount row and the selected coupon as they are.
        useServicePack = payableCash;
        loadPricePreview(true, false, false);
    }

    /**
     * 快递支付方式处理
     */
    @Override
    public void onLogisticTypeChanged(int paymentType) {
        // Only stored here; it takes effect when submitOrder sends it together with an addressId.
        logisticPaymentType = paymentType;
    }

    /**
     * 邀请码
     */
    public void showSelectCodeDialog(int layout) {
        // Dims the window to 20% alpha, and the dismiss listener below restores full alpha.
        // popupWindow is shared with showSetAddressDialog, so the field always points at the most
        // recent popup.
        ViewUtils.setBackgroundAlpha(OrdersActivity.this, 0.2f);
        View view = LayoutInflater.from(this).inflate(layout, null, false);//引入弹窗布局

        // The entered code is trimmed and must be non-empty and exactly 6 characters before the
        // server check runs.
        final EditText etCode = view.findViewById(R.id.et_code);
        view.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closing goes through the shared popupWindow field, which holds this popup while
                // it is showing.
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ViewUtils.isFastClick()) {
                    String code = etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils2.show("输入不能为空");
                        return;
                    }
                    if (code.length() != 6) {
                        ToastUtils2.show("请输入6位邀请码");
                        return;
                    }

                    // The server decides validity: a non-empty id is accepted, an empty id shows a
                    // toast and keeps the popup open, and a null response does nothing.
                    InvitationCodePresenter.checkInvitationCode(OrdersActivity.this, code, new InvitationCodePresenter.InvitationCodeCallback() {
                        @Override
                        public void onResult(BaseEntity<CodeEntity> obj) {
                            if (obj != null && obj.getObjectData(CodeEntity.class) != null) {
                                CodeEntity objectData = obj.getObjectData(CodeEntity.class);
                                String id = objectData.getId();
                                if (!TextUtils.isEmpty(id)) {
                                    schoolInvitationId = id;
                                    popupWindow.dismiss();
                                    // The preview after accepting a code neither reloads coupons
                                    // nor changes the discount row.
                                    loadPricePreview(false, false, false);
                                } else {
                                    ToastUtils2.show("无效邀请码");
                                }
                            }
                        }
                    });
                }
            }
        });

        // Focusable popup 302dp wide with wrapped height, centred and raised by 60dp.
        popupWindow = new PopupWindow(view, ViewUtils.dp2px(302), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        int offsetY = -ViewUtils.dp2px(60);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, offsetY);//显示弹窗
        VdsAgent.showAtLocation(popupWindow, view, Gravity.CENTER, 0, offsetY);
        // The dismiss listener is attached after showing and restores full alpha however the popup
        // closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(OrdersActivity.this, 1f);
            }
        });
    }

    /**
     * 设置地址
     */
    public void showSetAddressDialog(int layout) {
        // Same dimmed, centred 302dp popup as the code dialog, but created non-focusable.
        ViewUtils.setBackgroundAlpha(OrdersActivity.this, 0.2f);
        View view = LayoutInflater.from(this).inflate(layout, null, false);//引入弹窗布局
        view.findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ViewUtils.isFastClick()) {
                    // Dismissing first restores the background alpha, then NewAddressActivity
                    // opens.
                    popupWindow.dismiss();
                    navigateTo(NewAddressActivity.class);
                }
            }
        });

        popupWindow = new PopupWindow(view, ViewUtils.dp2px(302), LinearLayout.LayoutParams.WRAP_CONTENT, false);
        int offsetY = -ViewUtils.dp2px(60);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, offsetY);//显示弹窗
        VdsAgent.showAtLocation(popupWindow, view, Gravity.CENTER, 0, offsetY);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(OrdersActivity.this, 1f);
            }
        });
    }

    private void showDataErrorDialog() {
        // Shown when loading the order fails: the positive button retries loadOrderData, the
        // negative one finishes the activity.
        Dialog dialog = new CustomAlertDialog.Builder(this)
                .setMessage("数据获取失败，请重新获取")
                .setPositiveButton("重新获取", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        loadOrderData();
                    }
                })
                .setNegativeButton("不获取", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        finish();
                    }
                })
                .create();
        // Not cancelable, so the back key cannot skip the choice between retrying and leaving.
        dialog.setCancelable(false);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private void requestPayPermission() {
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        // The permission list comes from the helper, and the callback runs payByPayInfo once the
        // helper reports that it may proceed.
        permissionHelper.requestPermissions(AppUrls.isRefreshRequired, OrdersActivity.this, permissionHelper.getPermissions(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                payByPayInfo();
                return null;
            }
        });
    }

    public void payByWechat(ActualOrderEntity.WechatBean value) {
        // A null WeChat part of the order ends here with a toast.
        if (value == null) {
            ToastUtils2.show("订单信息获取失败");
        } else {
            // The API object is created and registered on each call and kept in wxApi.
            wxApi = WXAPIFactory.createWXAPI(this, null);
            //将appId注册到微信
            String app_id = "YOUR_WECHAT_APP_ID";
            wxApi.registerApp(app_id);
            // Without the WeChat app installed, only a toast is shown and no request is sent.
            if (wxApi.isWXAppInstalled()) {
                try {
                    // Request fields are copied from the server payload, while packageValue is the
                    // fixed Sign=WXPay string.
                    PayReq req = new PayReq();
                    req.appId = app_id;
                    req.partnerId = value.getPartnerId();
                    req.prepayId = value.getPrePayId();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = value.getNonceStr();
                    req.timeStamp = value.getTimestamp();
                    req.sign = value.getPaySign();
                    req.signType = value.getSignType();
                    Log.e("WxPay", "app_id:" + app_id + "\n"
                            + "partnerId:" + value.getPartnerId() + "\n"
                            + "prepayId:" + value.getPrePayId() + "\n"
                            + "nonceStr:" + value.getNonceStr() + "\n"
                            + "timeStamp:" + value.getTimestamp() + "\n"
                            + "sign:" + value.getPaySign() + "\n"
                            + "packageValue:" + "Sign=WXPay" + "\n"
                            + "signType:" + value.getSignType());
                    wxApi.sendReq(req);
                } catch (Exception e) {
                    // Any exception while building or sending the request is logged and also shown
                    // as a short toast.
                    Log.e("WxPay", "异常：" + e.getMessage());
                    Toast trance = Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT);
                    trance.show();
                    VdsAgent.showToast(trance);
                }
            } else {
                ToastUtils2.show("当前用户没有安装微信应用，请先下载安装该程序");
            }
        }
    }

    private void checkPaymentResult() {
        // checkLottery decides the post-payment path: false navigates at once through
        // finishPaymentNavigation, true does not navigate here.
        permissionChecker.checkLottery(this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    String url = AppUrls.ORDER_LOTTERY_URL;
                } else {
                    finishPaymentNavigation();
                }
                return null;
            }
        });
    }

    private void finishPaymentNavigation() {
        // TYPE_ONE posts refresh events and opens KnowledgeActivity for the first course; TYPE_TWO
        // opens MainActivity and asks it to switch tabs. This activity is not finished here.
        if (orderType == TYPE_ONE) {
            new OrderRefreshEvent().post();
            new CourseRefreshEvent().post();
            KnowledgeActivity.start(OrdersActivity.this, courseIds.get(0), true);
        } else if (orderType == TYPE_TWO) {
            // 切换到home的tab：我学的课
            navigateTo(MainActivity.class);
            // The change_tab event carries the LISTEN_TO_LESSON tab index, and the refresh events
            // follow it.
            EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.LISTEN_TO_LESSON.getIndex()));
            new OrderRefreshEvent().post();
            new CourseRefreshEvent().post();
        }

    }

    // 使用优惠券重新支付弹窗
    private CustomAlertDialog createCouponResetDialog() {
        // Built by the pay button when the coupon-free price is not higher than the current
        // payable cash.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog.Builder(OrdersActivity.this)
                .setMessage("不使用账户优惠券更优惠，是否优惠重置")
                .setPositiveButton("继续支付", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Keeps the selected coupon and submits with it.
                        submitOrder();
                    }
                })
                .setNegativeButton("优惠重置", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Clearing the coupon and previewing with couldPay true refreshes the
                        // discount row without auto-selection; the user must tap pay again to
                        // submit.
                        selectedCoupon = null;
                        loadPricePreview(false, true, false);
                    }
                })
                .create();
        // Not cancelable, so one of the two buttons must be chosen.
        customAlertDialog.setCancelable(false);

        return customAlertDialog;
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Both branches build the order from the current selections; TYPE_ONE posts through
        // submitLocalOrderAlt and TYPE_TWO through submitLocalOrder.
        if (orderType == TYPE_ONE) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("courseId", courseIds.get(0));
            params.put("fromCourseId", fromCourseId);
            if (servicePack != null && useServicePack) {
                params.put("servicePackId", servicePack.getId());
            }
            if (selectedCoupon != null) {
                params.put("couponId", selectedCoupon.getId());
            }
            if (!TextUtils.isEmpty(schoolInvitationId)) {
                params.put("schoolInvitationId", schoolInvitationId);
            }
            // Address id and logistics payment type are sent together, and only when an address is
            // set.
            if (address != null) {
                params.put("addressId", address.getId());
                // 物流支付方式
                params.put("logisticPaymentType", logisticPaymentType);
            }

            LocalOrderApi.submitLocalOrderAlt(this, params, new LocalOrderApi.LocalOrderCallback() {
                @Override
                public void onLoaded(BaseEntity<LocalOrderEntity> obj) {
                    if (obj != null && obj.getObjectData(LocalOrderEntity.class) != null) {
                        LocalOrderEntity objectData = obj.getObjectData(LocalOrderEntity.class);
                        // A status of 2 or 3 goes straight to checkPaymentResult without a payment
                        // step; any other status stores the order id and credit flag first,
                        // because the pay-type popup reads both.
                        if (objectData.getStatus() == 2 || objectData.getStatus() == 3) {
                            checkPaymentResult();
                        } else {
                            orderId = objectData.getId();
                            couldUseCreditPay = objectData.isCouldUseCreditPay();
                            showPayTypeDialog(R.layout.view_hint_select_paytype);
                        }
                    }
                }
            });

        } else if (orderType == TYPE_TWO) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("jointId", jointId);
            params.put("courseIds", courseIds);
            params.put("fromCourseId", fromCourseId);
            if (servicePack != null && useServicePack) {
                params.put("servicePackId", servicePack.getId());
            }
            if (!TextUtils.isEmpty(groupRuleId)) {
                params.put("groupRuleId", groupRuleId);
            }
            if (selectedCoupon != null) {
                params.put("couponId", selectedCoupon.getId());
            }
            if (!TextUtils.isEmpty(schoolInvitationId)) {
                params.put("schoolInvitationId", schoolInvitationId);
            }
            if (address != null) {
                params.put("addressId", address.getId());
                // 物流支付方式
                params.put("logisticPaymentType", logisticPaymentType);
            }

            // Callback handling matches the TYPE_ONE branch; a null response or null data leaves
            // the screen unchanged.
            LocalOrderApi.submitLocalOrder(this, params, new LocalOrderApi.LocalOrderCallback() {
                @Override
                public void onLoaded(BaseEntity<LocalOrderEntity> obj) {
                    if (obj != null && obj.getObjectData(LocalOrderEntity.class) != null) {
                        LocalOrderEntity objectData = obj.getObjectData(LocalOrderEntity.class);
                        if (objectData.getStatus() == 2 || objectData.getStatus() == 3) {
                            checkPaymentResult();
                        } else {
                            orderId = objectData.getId();
                            couldUseCreditPay = objectData.isCouldUseCreditPay();
                            showPayTypeDialog(R.layout.view_hint_select_paytype);
                        }
                    }
                }
            });
        }
    }

    public void showPayTypeDialog(int layoutId) {
        // Bottom sheet listing Alipay, WeChat and credit, with the credit row shown only when
        // couldUseCreditPay is true.
        ViewUtils.setBackgroundAlpha(OrdersActivity.this, 0.2f);
        View payTypeView = LayoutInflater.from(this).inflate(layoutId, null, false);
        View.OnClickListener payTypeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before any choice runs, which also restores the background
                // alpha.
                popupWindow.dismiss();
                if (v.getId() == R.id.ll_credit) {
                    loadCreditInfo();
                } else {
                    // Any tapped row other than WeChat or credit becomes payType 2; the payment
                    // type string follows, so 1 sends WECHAT and 2 sends ALI.
                    payType = v.getId() == R.id.ll_wxpay ? 1 : 2;
                    fetchActualOrder(orderId, payType == 1 ? "WECHAT" : "ALI");
                }
            }
        };
        payTypeView.findViewById(R.id.ll_alipay).setOnClickListener(payTypeListener);
        payTypeView.findViewById(R.id.ll_wxpay).setOnClickListener(payTypeListener);
        View credit = payTypeView.findViewById(R.id.ll_credit);
        credit.setVisibility(couldUseCreditPay ? View.VISIBLE : View.GONE);
        credit.setOnClickListener(payTypeListener);
        // Full width, focusable, anchored to the bottom edge.
        popupWindow = new PopupWindow(payTypeView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(payTypeView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(OrdersActivity.this, 1f);
            }
        });
    }

    /**
     * 加载分期信息并进入分期选择页
     */
    private void loadCreditInfo() {
        // Credit data for the submitted order goes to SelectCreditActivity with the order type,
        // the first course id and orderId; a null response does nothing.
        CreditPresenter.loadCredit(this, orderId, new CreditPresenter.CreditCallback() {
            @Override
            public void onResult(BaseEntity<CreditEntity> obj) {
                if (obj != null && obj.getObjectData(CreditEntity.class) != null) {
                    CreditEntity objectData = obj.getObjectData(CreditEntity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", orderType);
                    bundle.putString("courseId", courseIds.get(0));
                    bundle.putString("orderId", orderId);
                    bundle.putSerializable("data", objectData);
                    navigateToWithBundle(SelectCreditActivity.class, bundle);
                }
            }
        });
    }

    public void payByAli(String ali) {
        // An empty order string stops here with a toast.
        if (TextUtils.isEmpty(ali)) {
            ToastUtils2.show("订单信息获取失败");
            return;
        }
        final String orderInfo = ali;
        Log.e("AliPay", "orderInfo:" + orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrdersActivity.this);
                // payV2 blocks until the Alipay flow returns, which is why it runs on a separate
                // thread; its result map reaches payHandler as message 1.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created together with the activity, so it handles messages on the main thread, where dialogs
     * can be shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Success waits 200ms before checking the payment result.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkPaymentResult();
                        }
                    }, 200);
                } else {
                    Log.e("AliPay", resultStatus + " " + resultInfo);
                    // Any other status logs status and info and shows a dialog whose button
                    // finishes the activity.
                    showErrorDialog(OrdersActivity.this, "支付异常 ");
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array counts as refused, with the same toast as a denial.
            if (grantResults.length == 0) {
                ToastUtils2.show("无法获取所需的权限, 请到系统设置开启");
            } else {
                for (int i : grantResults) {
                    // -1 is PackageManager.PERMISSION_DENIED; one denial is enough to stop the
                    // payment.
                    if (i == -1) {
                        ToastUtils2.show("无法获取所需的权限, 请到系统设置开启");
                        return;
                    }
                }

                ToastUtils2.show("所需的权限已经正常获取");

                // With everything granted, payment restarts from actualOrder, which
                // fetchActualOrder must have set; WeChat goes through payByWechat here rather than
                // the mini-program path used in payByPayInfo.
                if (payType == 1) {
                    payByWechat(actualOrder.getWechat());
                } else if (payType == 2) {
                    payByAli(actualOrder.getAli());
                }
            }
        }
    }

    /**
     * Requests the payment payload for the order with the chosen type and client APP; valid data
     * is stored in actualOrder and leads to the permission request, anything else does nothing.
     */
    private void fetchActualOrder(String orderId, String paymentType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("paymentType", paymentType);
        params.put("paymentClient", "APP");

        ActualOrderRequests.requestActualOrders(this, params, new ActualOrderRequests.ActualOrderCallback() {
            @Override
            public void onResult(BaseEntity<ActualOrderEntity> obj) {
                if (obj != null && obj.getObjectData(ActualOrderEntity.class) != null) {
                    actualOrder = obj.getObjectData(ActualOrderEntity.class);
                    requestPayPermission();
                }
            }
        });
    }

    private void payByPayInfo() {
        // Set before leaving for the payment app, so the resume on return does not reload the
        // order.
        skipResumeRefresh = false;
        if (payType == 1) {
            if (actualOrder != null) {
                // WeChat payments here go through the mini-program helper with the WeChat part of
                // actualOrder.
                MiniProgramUtils.INSTANCE.payByMiniProgram(this, actualOrder.getWechat());
            } else {
                ToastUtils2.show("currentPayInfo不能为空");
            }
        } else if (payType == 2) {
            if (actualOrder != null) {
                payByAli(actualOrder.getAli());
            } else {
                ToastUtils2.show("currentPayInfo不能为空");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        // Any MessageEvent skips the next resume refresh, so returning from the address or coupon
        // screens does not reload and overwrite the new choice.
        skipResumeRefresh = false;
        if ("address".equals(event.getKey())) {
            AddressEntity addressEntity = (AddressEntity) event.getSerializable();
            if (addressEntity != null) {
                address = addressEntity;
                adapter.setAddress(addressEntity);
                // Marks the address as user-chosen so a later bindOrderData keeps it.
                addressChanged = true;
            }
        } else if ("ticket".equals(event.getKey())) {
            // A null coupon clears the selection; in both cases the preview then reruns without
            // auto-select and updates the discount row.
            CouponsEntity couponsEntity = (CouponsEntity) event.getSerializable();
            if (couponsEntity != null) {
                selectedCoupon = couponsEntity;
            } else {
                selectedCoupon = null;
            }

            // 任意优惠券情况
            loadPricePreview(false, true, false);
        } else if ("WxPayOk".equals(event.getKey())) {
            // WeChat success waits 200ms, as the Alipay path does, before checking the result.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPaymentResult();
                }
            }, 200);
        } else if ("WxPayError".equals(event.getKey())) {
            showErrorDialog(OrdersActivity.this, "支付异常 ");
        }
    }

    /**
     * 抽奖关闭后完成支付跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotteriesClose() {
        // Second caller of finishPaymentNavigation, besides the false branch in
        // checkPaymentResult.
        finishPaymentNavigation();
    }

    private void showErrorDialog(Context context, String error) {
        showDialogWithListener(context, error, null);
    }

    /**
     * The dismiss listener may be null, as when called from showErrorDialog; the dialog cannot be
     * cancelled and its only button finishes the activity.
     */
    private void showDialogWithListener(Context context, String error, DialogInterface.OnDismissListener onDismissListener) {
        new AlertDialog.Builder(context)
                .setMessage(error)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        finish();
                    }
                })
                .setOnDismissListener(onDismissListener)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the registration in onCreate, so events stop reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
