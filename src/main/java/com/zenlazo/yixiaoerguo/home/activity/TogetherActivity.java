/*
 * Hosts a web page in a WebView and bridges it to native payment and sharing. The page calls the
 * app by navigating to URLs with scheme "scinside" and authority "bridge2.native", where the type
 * query parameter selects pay, share or goDetail and params carries URL-encoded JSON. A pay call
 * stores the order and shows a payment-type popup. The chosen type then drives a server request
 * for the real payment data, a permission check, and the WeChat or Alipay SDK. The fields orderId,
 * webOrder, payType, actualOrder, webShare and popupWindow carry state between these asynchronous
 * steps, and a successful payment on either path opens PayResultActivity after 200 ms.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.util.LogUtil;
import com.zenlazo.yixiaoerguo.util.ToastUtil;
import com.zenlazo.yixiaoerguo.util.WindowUtil;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.util.ShareHelper;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PayResult;
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.WebShareEntity;
import com.zenlazo.yixiaoerguo.api.presenter.ActualOrderRequests;
import com.zenlazo.yixiaoerguo.web.util.CookieUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * onViewsBound reads flag and initView reads url, so both depend on onToolbarReady having already
 * copied the intent extras.
 */
public class TogetherActivity extends BaseActivity {

    private static final String TAG = "TogetherActivity";

    @BindView(R.id.webView)
    WebView webView;
    private String url;
    private IWXAPI wxApi;
    /**
     * Assigned in the popup click handlers just after requestPayOrder is called, and read later by
     * checkPermissionAndPay and onRequestPermissionsResult to choose the SDK.
     */
    private int payType;  // 1微信   2支付宝
    private PopupWindow popupWindow;

    private static final int FLAG_SHARE = 1;  //分享
    /**
     * Only the value FLAG_SHARE shows the toolbar share icon; a missing extra leaves it at 0.
     */
    private int flag;
    /**
     * Passed through unchanged to PayResultActivity on a successful payment.
     */
    private String courseId;
    /**
     * Stays null until the page sends a share bridge call; until then the share icon only shows a
     * toast.
     */
    private WebShareEntity webShare;
    /**
     * Taken from webOrder and sent to the server; if it is empty, no payment request is made.
     */
    private String orderId;
    private WebOrderEntity webOrder;
    /**
     * Server response holding both the WeChat bean and the Alipay order string; only one of them
     * is used, according to payType.
     */
    private ActualOrderEntity actualOrder;

    @Override
    public void onToolbarReady() {
        Bundle extras = getIntent().getExtras();
        // Without extras, flag stays 0 and url stays null, so no share icon appears and initView
        // logs instead of loading a page.
        if (extras != null) {
            flag = extras.getInt("flag");
            courseId = extras.getString("courseId");
            url = extras.getString("url");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets handleEvent receive the WeChat payment result events; it is paired
        // with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_together;
    }

    @Override
    protected void onViewsBound() {
        // The title stays blank until the page's own title arrives through onReceivedTitle.
        setTitleText((CharSequence) "");
        if (flag == FLAG_SHARE) {
            setSubtitleImage(R.mipmap.icon_share);
        }
    }

    @Override
    protected void onSubtitleClick() {
        //分享
        if (webShare != null && !TextUtils.isEmpty(webShare.getLink())) {
            // The popup opens only when the page has supplied a non-empty link, because
            // shareClickListener reads webShare without its own check.
            showSharePopup(R.layout.view_hint_share);
        } else {
            ToastUtil.show("分享链接不能为空");
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the activity only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is switched on for every build on API 19 and above.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        String userAgent = settings.getUserAgentString();
        // Appends a fixed token to the default agent, for example "<default agent> SCANDROID".
        settings.setUserAgentString(userAgent + " SCANDROID");

        if (!TextUtils.isEmpty(url)) {
            CookieUtils.resetWebCookie(url);
            Map<String, String> map = new HashMap<>();
            // Headers passed to loadUrl go only with this first request, not with later
            // navigations inside the page.
            map.put("DeviceId", "AndroidMobile");
            webView.loadUrl(url, map);
        } else {
            LogUtil.print(TAG, "url为空，无法加载网页");
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.w(TAG, "onReceivedTitle:" + title);
                //设置title
                setTitleText((CharSequence) ("" + title));
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.w(TAG, "shouldOverrideUrlLoading:" + url);
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    // Only the scinside scheme is intercepted; every other URL falls through to
                    // the default WebView handling.
                    if (uri.getScheme().equals("scinside")) {
                        if (uri.getAuthority().equals("bridge2.native")) {
                            String type = uri.getQueryParameter("type");
                            if (!TextUtils.isEmpty(type)) {
                                if ("pay".equals(type)) {
                                    //支付
                                    String orderEntity = null;
                                    try {
                                        // getQueryParameter has already decoded the value once, so
                                        // this decodes it a second time; for example "%257B"
                                        // becomes "%7B" and then "{" before Gson parses it.
                                        orderEntity = URLDecoder.decode(uri.getQueryParameter("params"), "UTF-8");
                                        Log.e(TAG, "pay params:" + orderEntity);
                                        webOrder = new Gson().fromJson(orderEntity, WebOrderEntity.class);
                                        orderId = webOrder.getOrderId();
                                        // Opens the payment-type chooser, which continues the flow
                                        // through requestPayOrder.
                                        showPayTypePopup(R.layout.view_hint_select_paytype);
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                } else if ("share".equals(type)) {
                                    //分享
                                    try {
                                        String share = URLDecoder.decode(uri.getQueryParameter("params"), "UTF-8");
                                        Log.e(TAG, "share params:" + share);
                                        // Only stored here; the share sheet opens later, when the
                                        // user taps the toolbar icon.
                                        webShare = new Gson().fromJson(share, WebShareEntity.class);
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                } else if ("goDetail".equals(type)) {
                                    // Returns to the main screen and posts change_tab with 0 for
                                    // whoever listens for that key.
                                    navigateTo(MainActivity.class);
                                    EventBus.getDefault().post(new MessageEvent("change_tab", 0));
                                }
                            }
                        }
                        // Any scinside URL is consumed, even one with an unknown authority or
                        // type, so the WebView never tries to load it.
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Request code matched in onRequestPermissionsResult to resume a payment after the permission
     * dialog.
     */
    private static final int REQUEST_PERMISSION_CODE = 1002;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        if ("WxPayOk".equals(key)) {
            //微信支付成功
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("courseId", courseId);
                    bundle.putSerializable("orderEntity", webOrder);
                    navigateToWithBundle(PayResultActivity.class, bundle);
                }
            }, 200);

        } else if ("WxPayError".equals(key)) {
            // The dialog's only button finishes this activity.
            showMessageDialog(this, "支付异常 ");
        }
    }

    /**
     * 支付的选择弹窗
     */
    public void showPayTypePopup(int layoutId) {
        // Dims the window to 0.2 alpha; the dismiss listener set below restores 1.0 however the
        // popup closes.
        WindowUtil.setBackgroundAlpha(this, 0.2f);
        View payTypeView = LayoutInflater.from(this).inflate(layoutId, null, false);
        payTypeView.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the request starts, so the user cannot pick twice
                // from the same popup.
                popupWindow.dismiss();
                requestPayOrder("ALI");
                payType = 2;
            }
        });
        payTypeView.findViewById(R.id.ll_wxpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                requestPayOrder("WECHAT");
                payType = 1;
            }
        });
        // Full-width, content-height popup, focusable through the last argument and pinned to the
        // bottom of the screen.
        popupWindow = new PopupWindow(payTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(payTypeView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtil.setBackgroundAlpha(TogetherActivity.this, 1.0f);
            }
        });
    }

    private void requestPayOrder(String paymentType) {
        if (!TextUtils.isEmpty(orderId)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", orderId);
            map.put("paymentType", paymentType);
            // Request body, for example orderId=<page order>, paymentType=ALI or WECHAT,
            // paymentClient=APP.
            map.put("paymentClient", "APP");
            ActualOrderRequests.requestActualOrders(this, map, new ActualOrderRequests.ActualOrderCallback() {
                @Override
                public void onResult(BaseEntity<ActualOrderEntity> entity) {
                    // A null response or missing data ends the flow silently, with no message to
                    // the user.
                    if (null != entity && null != entity.getObjectData(ActualOrderEntity.class)) {
                        actualOrder = entity.getObjectData(ActualOrderEntity.class);
                        checkPermissionAndPay();
                    }
                }
            });
        } else {
            ToastUtil.show("orderId不能为空");
        }
    }

    private void checkPermissionAndPay() {
        // Both permissions must be granted before either SDK is called; otherwise they are
        // requested and the flow resumes in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("已有所需的权限");
            if (payType == 1) {
                //wx pay
                if (actualOrder != null) {
                    payWithWechat(actualOrder.getWechat());
                } else {
                    ToastUtil.show("currentPayInfo不能为空");
                }
            } else if (payType == 2) {
                if (actualOrder != null) {
                    payWithAlipay(actualOrder.getAli());
                } else {
                    ToastUtil.show("currentPayInfo不能为空");
                }
            }
        } else {
            // 请求获取响应的权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // An empty result array, as when the request is interrupted, counts as a denial,
                // and any single denied permission stops the payment.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            ToastUtil.show("无法获取所需的权限, 请到系统设置开启");
                            return;
                        }
                    }
                    ToastUtil.show("所需的权限已经正常获取");
                    // Resumes the same branch as checkPermissionAndPay, using the stored payType
                    // and actualOrder.
                    if (payType == 1) {
                        //wx pay
                        payWithWechat(actualOrder.getWechat());
                    } else if (payType == 2) {
                        payWithAlipay(actualOrder.getAli());
                    }
                } else {
                    ToastUtil.show("无法获取所需的权限, 请到系统设置开启");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     */
    public void payWithWechat(ActualOrderEntity.WechatBean currentPayInfo) {
        // A response without WeChat data stops here with a toast.
        if (currentPayInfo == null) {
            ToastUtil.show("订单信息获取失败");
            return;
        }
        // The app is registered before the installed check; if WeChat is missing, nothing is sent.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show("当前用户没有安装微信应用，请先下载安装该程序");
            return;
        }
        try {
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            // Every signed field is copied as-is from the server's WechatBean.
            req.partnerId = currentPayInfo.getPartnerId();   //商户号
            req.prepayId = currentPayInfo.getPrePayId();     //prepay_id
            req.packageValue = currentPayInfo.getPackageStr(); //扩展字段
            req.nonceStr = currentPayInfo.getNonceStr();   //自定义参数字符串
            req.timeStamp = currentPayInfo.getTimestamp();   //时间戳
            req.sign = currentPayInfo.getPaySign();         //签名
            Log.e("WxPay", "app_id:YOUR_WECHAT_APP_ID" + "\n" +
                    "partnerId:" + currentPayInfo.getPartnerId() + "\n" +
                    "prepayId:" + currentPayInfo.getPrePayId() + "\n" +
                    "nonceStr:" + currentPayInfo.getNonceStr() + "\n" +
                    "timeStamp:" + currentPayInfo.getTimestamp() + "\n" +
                    "sign:" + currentPayInfo.getPaySign() + "\n" +
                    "packageValue:" + currentPayInfo.getPackageStr());
            // The payment outcome is not returned here; this activity learns it only through the
            // WxPayOk or WxPayError events in handleEvent.
            wxApi.sendReq(req);
        } catch (Exception e) {
            Log.e("WxPay", "异常：" + e.getMessage());
            Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付宝支付
     */
    public void payWithAlipay(String currentPayInfo) {
        if (TextUtils.isEmpty(currentPayInfo)) {
            ToastUtil.show("订单信息获取失败");
            return;
        }
        final String orderInfo = currentPayInfo;   // 订单信息
        Log.e("AliPay", "orderInfo:" + orderInfo);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on the worker thread started
                // below; true asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(TogetherActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());

                // The raw result map is handed to payHandler as what = 1, moving handling back to
                // the main thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //支付成功
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                bundle.putString("courseId", courseId);
                                bundle.putSerializable("orderEntity", webOrder);
                                navigateToWithBundle(PayResultActivity.class, bundle);
                            }
                        }, 200);

                    } else {
                        showMessageDialog(TogetherActivity.this, "支付异常 ");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Shows an error dialog with no dismiss listener; closing it finishes the activity.
     */
    private void showMessageDialog(Context context, String msg) {
        showDismissableDialog(context, msg, null);
    }

    private void showDismissableDialog(Context context, String msg, DialogInterface.OnDismissListener listener) {
        // Not cancelable, so the only way out is the OK button, which finishes the activity.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setOnDismissListener(listener)
                .show();
    }

    /**
     * 分享栏的选择弹窗
     */
    public void showSharePopup(int layoutId) {
        // Same dim-and-restore pattern as the payment popup, with one shared listener for all five
        // targets.
        WindowUtil.setBackgroundAlpha(this, 0.2f);
        View payTypeView = LayoutInflater.from(this).inflate(layoutId, null, false);
        payTypeView.findViewById(R.id.ll_weixin_circle).setOnClickListener(shareClickListener);
        payTypeView.findViewById(R.id.ll_weixin).setOnClickListener(shareClickListener);
        payTypeView.findViewById(R.id.ll_sina).setOnClickListener(shareClickListener);
        payTypeView.findViewById(R.id.ll_qq).setOnClickListener(shareClickListener);
        payTypeView.findViewById(R.id.ll_qzone).setOnClickListener(shareClickListener);
        payTypeView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(payTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(payTypeView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtil.setBackgroundAlpha(TogetherActivity.this, 1.0f);
            }
        });
    }

    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stays null only for an id other than the five listed; the cancel button has its own
            // listener, so this popup does not reach the default case.
            SHARE_MEDIA share_media = null;
            switch (v.getId()) {
                case R.id.ll_qq:
                    share_media = SHARE_MEDIA.QQ;
                    break;
                case R.id.ll_qzone:
                    share_media = SHARE_MEDIA.QZONE;
                    break;
                case R.id.ll_sina:
                    share_media = SHARE_MEDIA.SINA;
                    break;
                case R.id.ll_weixin:
                    share_media = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.ll_weixin_circle:
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                default:
                    break;
            }
            // Each field is concatenated with "", so a null title, description or image URL is
            // sent as the text "null".
            ShareHelper.share(TogetherActivity.this, "" + webShare.getLink(), "" + webShare.getTitle(),
                    "" + webShare.getDesc(), "" + webShare.getImgUrl(), R.mipmap.ic_launcher, share_media);
            popupWindow.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in onCreate, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
