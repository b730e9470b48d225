/*
 * Shows a coin-exchange order for one item and submits the exchange. onToolbarReady reads the
 * order id from the intent, and each onResume that is not skipped fetches the order through
 * CoinOrderRequests and fills the goods and price views. When the order needs an address, it also
 * fills the address and logistics sections. An address chosen on another screen arrives as an
 * EventBus MessageEvent: handleEvent stores it in defaultAddress, sets addressChanged so the next
 * fetch keeps it, and clears ignoreResume so one fetch is skipped. Pressing pay sends the request
 * through SettingsRequests, then shows a full-screen result popup and a five-second
 * ExchangeCountDown that closes it and leaves the screen. The set-address hint and the result
 * popup share the popupWindow field.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.CoinOrderRequests;
import com.zenlazo.yixiaoerguo.api.presenter.SettingsRequests;
import com.zenlazo.yixiaoerguo.analytics.EventReporter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.AddressActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.CoinOrderEntity;
import com.zenlazo.yixiaoerguo.new_enum.LogisticPaymentType;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CancelAdapt, the AutoSize marker interface that opts this screen out of automatic
 * screen-size adaptation.
 */
public class CoinOrderActivity extends BaseActivity implements CancelAdapt {


    @BindView(R.id.itemContainerOrderAddress)
    View addressContainer;
    @BindView(R.id.tvd_modify)
    TextView tvAddressModify;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.logisticsContainer)
    View logisticsContainer;
    @BindView(R.id.rgLogistics)
    RadioGroup rgLogistics;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_total_pay)
    Button btnTotalPay;
    /**
     * Holds whichever popup was shown last, either the set-address hint or the exchange result;
     * the close handlers and the countdown act on this reference.
     */
    private PopupWindow popupWindow;
    /**
     * Created only after a successful exchange; cancelled and cleared in onDestroy.
     */
    private ExchangeCountDown countDownTimer;
    /**
     * Countdown label inside the result popup; null until showExchangeResult has run.
     */
    private TextView tvTime;
    /**
     * Order id from the "id" intent extra; it stays null when the intent has no extras and is
     * passed unchanged to the fetch.
     */
    private String orderId;
    /**
     * Last order returned by the fetch; pay clicks do nothing while it is null.
     */
    private CoinOrderEntity orderEntity;
    /**
     * True means the next onResume fetches the order; handleEvent sets it false so one resume is
     * skipped, and onResume then sets it back.
     */
    private boolean ignoreResume = true;
    /**
     * Address the exchange is sent with: either the server default from the fetch or one received
     * through the address event.
     */
    private CoinOrderEntity.DefaultAddressBean defaultAddress;
    /**
     * Set when the address came from the event, so that a later fetch shows that choice instead of
     * the server default.
     */
    private boolean addressChanged;
    /**
     * Logistics payment type sent with the exchange; it follows the radio group and starts as
     * COMMON.
     */
    private int logisticPaymentType = LogisticPaymentType.COMMON.getType();
    /**
     * Set after a successful exchange so that leaving the screen posts a reload event.
     */
    private boolean exchangeDone = false;

    @Override
    protected void onViewsBound() {
        setTitleText("");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // Extras can be null when the screen is started without a bundle; orderId then stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("id");
        }
    }

    /**
     * A null bean leaves the views unchanged. Empty parts are skipped, and province, city and
     * district each add a trailing space; for example "A", "", "C", "D" gives "A C D".
     */
    private void showDefaultAddress(CoinOrderEntity.DefaultAddressBean defaultAddress) {
        if (defaultAddress != null) {
            tvUserName.setText(defaultAddress.getUserName());
            tvUserPhone.setText(defaultAddress.getUserTel());
            String address = "";
            if (!TextUtils.isEmpty(defaultAddress.getProvince())) {
                address = address.concat(defaultAddress.getProvince() + " ");
            }
            if (!TextUtils.isEmpty(defaultAddress.getCity())) {
                address = address.concat(defaultAddress.getCity() + " ");
            }
            if (!TextUtils.isEmpty(defaultAddress.getDistrict())) {
                address = address.concat(defaultAddress.getDistrict() + " ");
            }
            if (!TextUtils.isEmpty(defaultAddress.getAddress())) {
                address = address.concat(defaultAddress.getAddress());
            }
            tvAddress.setText(address);
        }
    }

    /**
     * Dims the window to 0.2 alpha and shows a non-focusable prompt 302dp wide, centered 60dp
     * above the middle; the dismiss listener restores alpha 1.0, and the button opens
     * NewAddressActivity.
     */
    public void showSetAddressHint(int layoutRes) {
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View content = LayoutInflater.from(this).inflate(layoutRes, null, false);
        content.findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Each VdsAgent call here and below repeats the click, show or visibility change
                // for the GrowingIO instrumentation.
                VdsAgent.onClick(this, view);
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // The popup is dismissed before navigating so that the dismiss listener restores
                // the background alpha.
                popupWindow.dismiss();
                navigateTo(NewAddressActivity.class);
            }
        });
        popupWindow = new PopupWindow(content, ViewUtils.dp2px(302.0f), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        int offsetY = -ViewUtils.dp2px(60.0f);
        popupWindow.showAtLocation(content, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(popupWindow, content, Gravity.CENTER, 0, offsetY);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(CoinOrderActivity.this, 1.0f);
            }
        });
    }

    /**
     * The icon and message depend on type: 3 and 1 use the gift icon, and 2 uses the coupon icon
     * and reports a coupon click with the order's target id, which is null when the order or
     * target is missing. Other values keep the layout's defaults. Both close controls dismiss the
     * popup and go back.
     */
    public void showExchangeResult(int layoutRes, int type) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View content = inflater.inflate(layoutRes, null, false);
        // Kept in a field so that ExchangeCountDown.onTick can update the seconds shown.
        tvTime = content.findViewById(R.id.tv_time);
        ImageView imageView = content.findViewById(R.id.iv_icon);
        TextView tvDes = content.findViewById(R.id.tv_des);
        if (type == 3) {
            imageView.setImageResource(R.mipmap.icon_exchange_ok_gift);
            tvDes.setText("兑换成功，礼物会尽快寄出，请耐心等待~");
        } else if (type == 2) {
            imageView.setImageResource(R.mipmap.icon_exchange_ok_coupon);
            tvDes.setText("兑换成功，优惠劵已到你的账户，快去购课吧~");
            String targetId = null;
            if (orderEntity != null) {
                CoinOrderEntity.TargetBean target = orderEntity.getTarget();
                if (target != null) {
                    targetId = target.getId();
                }
            }
            EventReporter.instance.trackCouponClick("", targetId);
        } else if (type == 1) {
            imageView.setImageResource(R.mipmap.icon_exchange_ok_gift);
            tvDes.setText("兑换成功，快去听课学习吧~");
        }
        content.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Guarded by isShowing, while the exit button below is guarded by isFastClick
                // instead.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    onBackPressed();
                }
            }
        });
        content.findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (ViewUtils.isFastClick()) {
                    return;
                }
                popupWindow.dismiss();
                onBackPressed();
            }
        });
        // Focusable and full screen; it replaces any earlier popup reference held in popupWindow.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(content, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, content, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs on the main thread for every MessageEvent. ignoreResume is cleared for any key, so the
     * next onResume skips its fetch. Only the "address" key with a non-null AddressEntity copies
     * the fields into a new DefaultAddressBean, shows it and marks it as user-chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        ignoreResume = false;
        if ("address".equals(event.getKey())) {
            AddressEntity entity = (AddressEntity) event.getSerializable();
            if (entity != null) {
                defaultAddress = new CoinOrderEntity.DefaultAddressBean();
                defaultAddress.setProvince(entity.getProvince());
                defaultAddress.setCity(entity.getCity());
                defaultAddress.setDistrict(entity.getDistrict());
                defaultAddress.setAddress(entity.getAddress());
                defaultAddress.setDefaultValue(entity.isDefaultValue());
                defaultAddress.setUserName(entity.getUserName());
                defaultAddress.setUserTel(entity.getUserTel());
                defaultAddress.setId(entity.getId());
                showDefaultAddress(defaultAddress);
                addressChanged = true;
            }
        }
    }

    @Override
    protected void initView() {
        addressContainer.setBackgroundResource(R.drawable.bg_cir_bead_white_5dp);
        // Opens AddressActivity with the current address id passed as a string extra; when no
        // address is known it only shows a toast.
        tvAddressModify.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (ViewUtils.isFastClick()) {
                    return;
                }
                if (defaultAddress != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", defaultAddress.getId() + "");
                    navigateToWithBundle(AddressActivity.class, bundle);
                } else {
                    ToastUtils2.show("获取地址信息有误");
                }
            }
        });
        ViewUtils.setRoundBackground(logisticsContainer, "", 5.0f);
        // check runs before the listener is attached, so the type is set by hand on the next line
        // to match the checked button.
        rgLogistics.check(R.id.rbCommonLogistics);
        logisticPaymentType = LogisticPaymentType.COMMON.getType();
        rgLogistics.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Any id other than the two handled cases leaves the type unchanged.
                switch (checkedId) {
                    case R.id.rbCommonLogistics:
                        logisticPaymentType = LogisticPaymentType.COMMON.getType();
                        break;
                    case R.id.rbSfLogistics:
                        logisticPaymentType = LogisticPaymentType.SF.getType();
                        break;
                }
            }
        });
        btnTotalPay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (ViewUtils.isFastClick()) {
                    return;
                }
                if (orderEntity == null) {
                    return;
                }

                // goodsId is always sent; the address id and logistics type are added only when
                // defaultAddress is non-null.
                HashMap<String, Object> requestBody = new HashMap<>();
                requestBody.put("goodsId", orderEntity.getId());
                if (defaultAddress != null) {
                    requestBody.put("logisticsUserAddressId", defaultAddress.getId());
                    requestBody.put("logisticPaymentType", logisticPaymentType);
                }
                SettingsRequests.updateSettings(CoinOrderActivity.this, requestBody, new SettingsRequests.SettingsCallback() {
                    @Override
                    public void onResult(BaseEntity<Object> entity) {
                        // On success, the exchange is marked done, the result popup is chosen by
                        // order type, and a 5000 ms countdown ticking every 1000 ms starts.
                        exchangeDone = true;
                        showExchangeResult(R.layout.view_hint_exchange_result, orderEntity.getType());
                        countDownTimer = new ExchangeCountDown(5000, 1000);
                        countDownTimer.start();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The "reload" event with value "InternalActivity" is posted only after a successful
        // exchange, before the activity finishes.
        if (exchangeDone)
            EventBus.getDefault().post(new MessageEvent("reload", "InternalActivity"));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so that handleEvent receives address
        // events while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels a countdown that is still running, so its onFinish cannot dismiss the popup or
        // go back after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an address change only skips one reload
        if (!ignoreResume) {
            ignoreResume = true;
            return;
        }
        // Each resume that is not skipped refetches the order and redraws every section.
        CoinOrderRequests.fetchCoinOrder(this, orderId, new CoinOrderRequests.CoinOrderCallback() {
            @Override
            public void onResult(BaseEntity<CoinOrderEntity> entity) {
                // A null response or payload leaves the screen and orderEntity as they were.
                if (entity == null || entity.getObjectData(CoinOrderEntity.class) == null) {
                    return;
                }
                orderEntity = entity.getObjectData(CoinOrderEntity.class);
                // Type 2 never shows the address or logistics sections; other types show them only
                // when the order needs an address.
                if (orderEntity.getType() == 2) {
                    addressContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(addressContainer, View.GONE);
                    logisticsContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(logisticsContainer, View.GONE);
                } else {
                    if (orderEntity.isNeedFillAddress()) {
                        addressContainer.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(addressContainer, View.VISIBLE);
                        logisticsContainer.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(logisticsContainer, View.VISIBLE);
                        CoinOrderEntity.DefaultAddressBean address = orderEntity.getDefaultAddress();
                        if (address != null) {
                            // An address chosen by the user wins over the server default;
                            // otherwise the server default is adopted and the user flag is
                            // cleared.
                            if (defaultAddress != null && addressChanged) {
                                showDefaultAddress(defaultAddress);
                            } else {
                                defaultAddress = address;
                                showDefaultAddress(defaultAddress);
                                addressChanged = false;
                            }
                        } else {
                            // With no address on file, the user is prompted to create one.
                            showSetAddressHint(R.layout.view_hint_set_address);
                        }
                    } else {
                        addressContainer.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(addressContainer, View.GONE);
                        logisticsContainer.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(logisticsContainer, View.GONE);
                    }
                }
                // String concatenation turns a null URL or target name into the text "null".
                ImageLoader.load(orderEntity.getImageUrl() + "", ivGoods);
                if (orderEntity.getTarget() != null)
                    tvGoodsName.setText(orderEntity.getTarget().getName() + "");
                else
                    tvGoodsName.setText("");

                // The struck-through original price is built only when the list price exceeds the
                // selling price; the span covers the whole text.
                if (orderEntity.getPrice() > orderEntity.getSellingPrice()) {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvOriginalPrice, View.VISIBLE);
                    SpannableString spannableString = new SpannableString(orderEntity.getPrice() + "");
                    spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvOriginalPrice.setText(spannableString);
                    tvOriginalPrice.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(tvOriginalPrice, View.INVISIBLE);
                }
                tvPrice.setText(orderEntity.getSellingPrice() + "");
                // The total shown is the selling price alone; the chosen logistics type does not
                // change it here.
                tvTotalPrice.setText(orderEntity.getSellingPrice() + "");
            }
        });
    }

    /**
     * Drives the result popup's countdown; it is created in the pay callback with 5000 ms in total
     * and 1000 ms ticks.
     */
    public class ExchangeCountDown extends CountDownTimer {

        public ExchangeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (countDownTimer != null)
                countDownTimer.cancel();
            // Goes back only if the popup is still open, so closing it by hand first does not
            // cause a second back press.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                onBackPressed();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds rounded up by integer division: 4200 ms left gives 4 + 1 = 5.
            if (popupWindow != null && popupWindow.isShowing()) {
                if (tvTime != null)
                    tvTime.setText(((millisUntilFinished / 1000) + 1) + "");
            }
        }
    }
}
