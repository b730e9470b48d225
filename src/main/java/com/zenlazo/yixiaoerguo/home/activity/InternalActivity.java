package com.zenlazo.yixiaoerguo.home.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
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
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.CreditPresenter;
import com.zenlazo.yixiaoerguo.web.util.CookieUtils;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;
import com.zenlazo.yixiaoerguo.api.request.PracticeRequests;
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest;
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CreditEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PayResult;
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.WebShareEntity;
import com.zenlazo.yixiaoerguo.home.moudle.WebVideoCourseDetailEntity;
import com.zenlazo.yixiaoerguo.mine.activity.CoinOrderActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderDetailActivity;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType;
import com.zenlazo.yixiaoerguo.new_enum.PayType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.PaySelectPopWindow;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.api.presenter.ActualOrderRequests;
import com.zenlazo.yixiaoerguo.question.activity.ChaptersActivity;
import com.zenlazo.yixiaoerguo.question.activity.ExerciseActivity;
import com.zenlazo.yixiaoerguo.question.activity.ExplainActivity;
import com.zenlazo.yixiaoerguo.question.activity.ReportActivity;
import com.zenlazo.yixiaoerguo.question.activity.SimulationActivity;
import com.zenlazo.yixiaoerguo.question.moudle.MocksUnlockEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;
import com.zenlazo.yixiaoerguo.social.QqGroupHelper;
import com.zenlazo.yixiaoerguo.session.ActivityRouter;
import com.zenlazo.yixiaoerguo.utils.AppInfoUtil;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 原生WebView
 * activity_internal
 */
public class InternalActivity extends BaseActivity implements CancelAdapt {

    /**
     * Used for logging and also passed to ActivityRouter.toLogin as the caller name, so every
     * login jump from this screen identifies itself the same way.
     */
    private static final String TAG = "InternalActivity";

    /**
     * WeChat API handle, created and registered again on each startWechatPay call rather than once
     * per activity.
     */
    private IWXAPI WXapi;
    /**
     * onRequestPermissionsResult acts only on results that carry this code; results for any other
     * code are left to the superclass.
     */
    private static final int PERMISSION_REQUEST_CODE = 1002;
    private static final int DEFAULT_PAY_TYPE = 1;

    /**
     * Root layout; initView posts the group popup to it so the popup runs on a later main-loop
     * pass instead of during initView itself.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Page address from the extras; initView reads it, so onToolbarReady must have filled it
     * first, and an empty value means nothing is loaded.
     */
    private String url;
    /**
     * Params from the latest "login" or "member_card_record" request; its callback name is where
     * "web_callback" events are sent, and its url is opened by the subtitle button.
     */
    private CommenEntity commenEntity;
    /**
     * Params from the latest "share" or "quick_share" request; the share popup's click listener
     * reads link, title, desc and wbDesc from it.
     */
    private WebShareEntity shareEntity;
    /**
     * Params from the latest "pay" request; its callback name is the page function that receives
     * every WeChat and Alipay result, and the result handlers skip or need it being non-null.
     */
    private WebOrderEntity orderEntity;
    private WebVideoCourseDetailEntity videoCourseEntity;
    /**
     * Copied from orderEntity; requestPayment, openCreditSelect and the "another" pay choice all
     * act on this id.
     */
    private String orderId;
    /**
     * Server payment payload filled by requestPayment; carries the WeChat request fields and the
     * Alipay order string that the pay methods hand to each SDK.
     */
    private ActualOrderEntity actualOrder;

    /**
     * Course id from the extras, used only to load the group popup when joinGroup is set.
     */
    private String courseId;
    /**
     * The share popup most recently shown; both click listeners dismiss this field, so each
     * showSharePopup call replaces the one they act on.
     */
    private PopupWindow sharePopup;

    /**
     * Both values come from the pay params and are handed to the payment picker on every
     * showPaySelectPopup call.
     */
    private boolean couldUseCreditPay;
    private String aliInstallment;

    /**
     * Built from the share image url; it is not cleared, so a later share with an empty imgUrl
     * keeps the earlier image.
     */
    private UMImage shareImage;

    /**
     * "type" extra; onDestroy posts a "refresh" event to "mine" when it is 10 and to "home" when
     * it is 11, and does nothing for other values.
     */
    private int pageType;
    /**
     * Read from the extra key "jointGroup"; when true, initView opens the group popup.
     */
    private boolean joinGroup;
    /**
     * Non-null only while audio focus is held, from onPause until onResume or onDestroy releases
     * it and clears it.
     */
    private AudioManager audioManager = null;
    /**
     * The same listener instance must be passed to abandonAudioFocus that was passed to
     * requestAudioFocus, which is why it is kept in a field.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private final int AUDIO_STREAM_MUSIC = AudioManager.STREAM_MUSIC;

    /**
     * Payment channel last picked in the popup, compared with the two constants below; it stays 0
     * until a choice is made, and then neither pay path runs.
     */
    private int payType;
    /**
     * These values are also written as "payType" into the JSON passed to the page callback, so the
     * page sees 1 for WeChat and 2 for Alipay.
     */
    private final int PAY_TYPE_WECHAT = 1;
    private final int PAY_TYPE_ALI = 2;

    /**
     * Created on first use and reused; its listener and options are set again on each show so they
     * match the current order.
     */
    private PaySelectPopWindow paySelectPopup = null;

    /**
     * Posts orderId, the channel name ("WECHAT" or "ALI") and client "APP" to the order endpoint;
     * when the reply has a payload it is stored in actualOrder and the flow goes on to the
     * permission check and payment. An empty orderId only shows a toast, and a null reply or
     * payload ends the flow with no message.
     */
    private void requestPayment(String paymentType) {
        if (!TextUtils.isEmpty(orderId)) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", orderId);
            map.put("paymentType", paymentType);
            map.put("paymentClient", "APP");

            ActualOrderRequests.requestActualOrders(this, map, new ActualOrderRequests.ActualOrderCallback() {
                @Override
                public void onResult(BaseEntity<ActualOrderEntity> entity) {
                    if (entity != null && entity.getObjectData(ActualOrderEntity.class) != null) {
                        actualOrder = entity.getObjectData(ActualOrderEntity.class);
                        checkPermissionsAndPay();
                    }
                }
            });
        } else {
            ToastUtils2.show("orderId不能为空");
        }
    }

    /**
     * Loads installment options for the current order; on a non-null payload it opens
     * SelectCreditActivity with type 10, the order id and the credit data. A null reply does
     * nothing.
     */
    private void openCreditSelect() {
        CreditPresenter.loadCredit(this, orderId, new CreditPresenter.CreditCallback() {
            @Override
            public void onResult(BaseEntity<CreditEntity> entity) {
                if (entity != null && entity.getObjectData(CreditEntity.class) != null) {

                    CreditEntity creditEntity = entity.getObjectData(CreditEntity.class);

                    Bundle b2 = new Bundle();
                    b2.putInt("type", 10);
                    b2.putString("orderId", orderId);
                    // putSerializable needs CreditEntity to stay Serializable, or this line will
                    // not compile.
                    b2.putSerializable("data", creditEntity);
                    navigateToWithBundle(SelectCreditActivity.class, b2);
                }
            }
        });
    }

    /**
     * 支付处理
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        // Receives Alipay results posted from the worker thread in startAliPay with what 1 and the
        // result map as obj. The handler is created in a field initializer with the default
        // looper, so on normal activity creation this runs on the main thread, which loadUrl on
        // the WebView requires.
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The map comes from PayTask.payV2 in startAliPay; the cast is unchecked, so
                    // any other sender using what 1 must also post a Map of strings.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is reported after 200 ms while failure is reported at once; the
                        // Alipay events in handleEvent keep the same timing.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                ToastUtils2.show("支付成功");
                                // With callback name "onPay" this builds
                                // javascript:onPay('{"code":0,"msg":"…","data":{"payStatus":1,"payType":2}}'),
                                // so the page function gets the JSON as one string argument; code
                                // is 0 in both outcomes and payStatus (1 or 2) tells them apart.
                                String url = "javascript:" + orderEntity.getCallback() + "('{\"code\":0,\"msg\":\"支付成功\",\"data\":{\"payStatus\":1,\"payType\":" + PAY_TYPE_ALI + "}}')";
                                Log.e(TAG, url);

                                // A javascript: url runs the script in the current page instead of
                                // navigating away from it.
                                webView.loadUrl(url);
                                VdsAgent.loadUrl(webView, url);
                            }
                        }, 200);

                    } else {
                        // 判断resultStatus 为非“9000”则代表支付失败
                        ToastUtils2.show("支付异常");

                        // Same JSON shape as the success case with payStatus 2; orderEntity must
                        // be set here too, which the "pay" branch does before any payment can
                        // start.
                        String url = "javascript:" + orderEntity.getCallback() + "('{\"code\":0,\"msg\":\"支付异常\",\"data\":{\"payStatus\":2,\"payType\":" + PAY_TYPE_ALI + "}}')";
                        Log.e(TAG, url);

                        webView.loadUrl(url);
                        VdsAgent.loadUrl(webView, url);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_internal;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewsBound() {
        // The title starts empty and is replaced by the page title in onReceivedTitle.
        setTitleText("");
    }

    @Override
    public void onToolbarReady() {
        // With no extras the fields keep their defaults: url null, pageType 0, joinGroup false,
        // courseId null.
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            pageType = bundle.getInt("type");
            joinGroup = bundle.getBoolean("jointGroup");
            courseId = bundle.getString("courseId");
        }
    }

    @Override
    protected void onSubtitleClick() {
        // The subtitle serves two roles; the share check and the record-link check are
        // independent, so when both kinds of params are set one tap does both.
        super.onSubtitleClick();

        if (shareEntity != null && !TextUtils.isEmpty(shareEntity.getLink())) {
            showSharePopup(R.layout.view_hint_share);
        }

        if (commenEntity != null) {
            // Opens the link in a new instance of this activity stacked on top, not in the current
            // WebView.
            if (commenEntity.isHasActiveBtn() && !TextUtils.isEmpty(commenEntity.getUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", commenEntity.getUrl());
                navigateToWithBundle(InternalActivity.class, bundle);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it handleEvent would not receive
        // reload, web callback or payment events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // These refresh events are posted before unregistering, and only for the two page types
        // listed.
        if (pageType == 10) {
            EventBus.getDefault().post(new MessageEvent("refresh", "mine"));
        } else if (pageType == 11) {
            // refresh HomeFragment account
            EventBus.getDefault().post(new MessageEvent("refresh", "home"));
        }

        // Releases focus still held if the activity is destroyed without passing through onResume
        // again.
        if (null != audioManager) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioManager = null;
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        // Dispatches on the event key; the payment keys are ignored unless this page has received
        // a "pay" request, and "web_callback" is ignored unless login or record params exist.
        String key = event.getKey();
        if ("reload".equals(key)) {
            if (webView != null) {
                webView.reload();
            }
        } else if ("web_callback".equals(key) && commenEntity != null) {
            String message = event.getMessage();

            // The message is placed inside single quotes with no escaping, so it must not contain
            // a single quote; message "ok" with callback "cb" becomes javascript:cb('ok').
            String url = "javascript:" + commenEntity.getCallback() + "('" + message + "')";
            Log.e(TAG, url);

            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        } else if ("WxPayOk".equals(key) && orderEntity != null) {// 微信支付成功
            // WeChat success uses the same 200 ms delay and JSON shape as Alipay, with payType 1.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    ToastUtils2.show("支付成功");
                    String url = "javascript:" + orderEntity.getCallback() + "('{\"code\":0,\"msg\":\"支付成功\",\"data\":{\"payStatus\":1,\"payType\":" + PAY_TYPE_WECHAT + "}}')";
                    Log.e(TAG, url);

                    webView.loadUrl(url);
                    VdsAgent.loadUrl(webView, url);
                }
            }, 200);
        } else if ("WxPayError".equals(key) && orderEntity != null) {// 微信支付异常
            ToastUtils2.show("支付异常");
            // WeChat failure is reported at once with payStatus 2 and payType 1.
            String url = "javascript:" + orderEntity.getCallback() + "('{\"code\":0,\"msg\":\"支付异常\",\"data\":{\"payStatus\":2,\"payType\":" + PAY_TYPE_WECHAT + "}}')";
            Log.e(TAG, url);

            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        } else if ("AliPayOk".equals(key) && orderEntity != null) {// 支付宝支付成功
            // These two branches let an Alipay result arriving as an event reach the page the same
            // way as the payHandler path.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    ToastUtils2.show("支付成功");
                    String url = "javascript:" + orderEntity.getCallback() + "('{\"code\":0,\"msg\":\"支付成功\",\"data\":{\"payStatus\":1,\"payType\":" + PAY_TYPE_ALI + "}}')";
                    Log.e(TAG, url);

                    webView.loadUrl(url);
                    VdsAgent.loadUrl(webView, url);
                }
            }, 200);
        } else if ("AliPayError".equals(key) && orderEntity != null) {// 支付宝支付异常
            ToastUtils2.show("支付异常");

            String url = "javascript:" + orderEntity.getCallback() + "('{\"code\":0,\"msg\":\"支付异常\",\"data\":{\"payStatus\":2,\"payType\":" + PAY_TYPE_ALI + "}}')";
            Log.e(TAG, url);

            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        }
    }

    @Override
    protected void initView() {

        // Runs only when the opener asked to join a group; courseId may be null if the extra was
        // absent.
        if (joinGroup) {
            rlRoot.post(new Runnable() {
                @Override
                public void run() {
                    loadGroupQrPopup(courseId);
                }
            });
        }

        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed both by the page and by the javascript: callbacks this activity
        // injects.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows supported, window.open from the page goes to
        // WebChromeClient.onCreateWindow, which the client below does not override.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);

        webSettings.setSupportZoom(false);

        // Wide viewport and overview mode fit the page to the screen width, and text zoom 100
        // keeps text size independent of the system font scale.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0以上开启混合模式加载
            // Lets an HTTPS page load HTTP subresources; the setting exists only from Lollipop,
            // hence the version guard.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a process-wide static switch and applies to every WebView in the app, not
            // just this one.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            // Third-party cookies are off by default from Lollipop, so they are turned on
            // explicitly for this WebView.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // 自定义UA - 添加 SCANDROID app_version_no 标识
        String customUserAgent = webSettings.getUserAgentString() + " SCANDROID app_version_no/" + AppInfoUtil.getVersionName();
        // The result looks like "<system UA> SCANDROID app_version_no/<versionName>", which lets
        // the page tell it is running inside this app and which version.
        webSettings.setUserAgentString(customUserAgent);

        if (!TextUtils.isEmpty(url)) {

            // Called before the first loadUrl so whatever cookies it sets apply to the initial
            // request.
            CookieUtils.resetWebCookie(url);

            Map<String, String> map = new HashMap<>();
            map.put("DeviceId", "AndroidMobile");
            // The DeviceId header goes only with this first request; later navigations inside the
            // page do not carry it.
            webView.loadUrl(url, map);
            VdsAgent.loadUrl(webView, url, map);

        } else {
            LogUtils2.error(TAG, "url为空，无法加载网页");
        }

        // Exposed to the page as window.android; only methods marked @JavascriptInterface, here
        // just addQQGroup, can be called from script.
        webView.addJavascriptInterface(new JsBridge(), "android");

        WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                Log.w(TAG, "onReceivedTitle:" + title);
                // Each page title replaces the toolbar title, including after in-page navigation.
                setTitleText(title + "");
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                VdsAgent.onProgressChangedStart(view, progress);
                super.onProgressChanged(view, progress);
                VdsAgent.onProgressChangedEnd(view, progress);
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.w(TAG, "shouldOverrideUrlLoading:" + url);
                // Cookies are set for every url, bridge urls included, before any branching.
                CookieUtils.setWebCookie(url);

                try {
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        String scheme = uri.getScheme();
                        if (scheme.equals("scinside")) {
                            String authority = uri.getAuthority();
                            if (authority.equals("bridge2.native")) {
                                String type = uri.getQueryParameter("type");
                                if (!TextUtils.isEmpty(type)) {
                                    // 登录
                                    if ("login".equals(type)) {
                                        // getQueryParameter already percent-decodes the value and
                                        // URLDecoder decodes it once more, so a "+" left after the
                                        // first pass turns into a space; pages must encode literal
                                        // "+" or "%" twice.
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "login params:" + params);
                                        // Stored so a later "web_callback" event can call the
                                        // callback these params name.
                                        commenEntity = new Gson().fromJson(params, CommenEntity.class);

                                        // 清除登录状态
                                        SpUtils.put(ScApplication.getContext(), "token", "");
                                        // 重置登录状态为未登录（跳转登录）
                                        SpUtils.put(ScApplication.getContext(), "isLogin", 1);
                                        // 清空用户ID
                                        SpUtils.put(ScApplication.getContext(), "userId", "");
                                        SpUtils.put(ScApplication.getContext(), "findYouId", "");

                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("from", TAG);
                                        // bundle1 is not passed on; the router receives only this
                                        // activity and TAG.
                                        ActivityRouter.getInstance().toLogin(InternalActivity.this, TAG);
                                    }
                                    // 支付
                                    else if ("pay".equals(type)) {
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "pay params:" + params);
                                        // Stored before the picker opens so that the payment
                                        // results, whichever way they arrive, can find the
                                        // callback name.
                                        orderEntity = new Gson().fromJson(params, WebOrderEntity.class);

                                        orderId = orderEntity.getOrderId();
                                        couldUseCreditPay = orderEntity.isCouldUseCreditPay();
                                        aliInstallment = orderEntity.getAliInstallment();
                                        // The picker reads the three values copied just above, so
                                        // they must be set before it is shown.
                                        showPaySelectPopup();
                                    }
                                    // 分享
                                    else if ("share".equals(type)) {

                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "share params:" + params);
                                        // For "share" nothing is sent yet; the share icon appears
                                        // in the toolbar and the popup opens when it is tapped.
                                        shareEntity = new Gson().fromJson(params, WebShareEntity.class);

                                        String imgUrl = shareEntity.getImgUrl();
                                        if (!TextUtils.isEmpty(imgUrl)) {
                                            shareImage = new UMImage(InternalActivity.this, imgUrl);
                                        }

                                        setSubtitleImage(R.mipmap.icon_share);
                                    }
                                    // 直接分享
                                    else if ("quick_share".equals(type)) {
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "share params:" + params);
                                        // "quick_share" parses the same params but opens the popup
                                        // at once instead of adding the toolbar icon.
                                        shareEntity = new Gson().fromJson(params, WebShareEntity.class);

                                        String imgUrl = shareEntity.getImgUrl();
                                        if (!TextUtils.isEmpty(imgUrl)) {
                                            shareImage = new UMImage(InternalActivity.this, imgUrl);
                                        }

                                        if (shareEntity != null && !TextUtils.isEmpty(shareEntity.getLink())) {
                                            showSharePopup(R.layout.view_hint_share);
                                        }
                                    }
                                    // 直接返回首页
                                    else if ("go_home_page".equals(type) || "goDetail".equals(type)) {
                                        // The change_tab event is posted right after starting
                                        // MainActivity; EventBus posts are not sticky here, so
                                        // only subscribers already registered receive it.
                                        // "goDetail" takes the same path as the home tab.
                                        navigateTo(MainActivity.class);
                                        EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
                                    }
                                    // 直接跳转视听课
                                    else if ("go_video_page".equals(type)) {
                                        navigateTo(MainActivity.class);
                                        EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.LISTEN_TO_LESSON.getIndex()));
                                    }
                                    // 直接跳转题库
                                    else if ("go_questionbank_page".equals(type)) {
                                        navigateTo(MainActivity.class);
                                        EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.QUESTION_BANK.getIndex()));
                                    }
                                    // 直接跳转我的
                                    else if ("go_mine_page".equals(type)) {
                                        navigateTo(MainActivity.class);
                                        EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.MINE.getIndex()));
                                    }
                                    // 加载内链
                                    else if ("go_internal_link".equals(type)) {
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "go_internal_link params:" + params);
                                        // Internal links open a new stacked instance of this
                                        // activity; external links below go to LinkActivity.
                                        CommenEntity entity = new Gson().fromJson(params, CommenEntity.class);

                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", "" + entity.getLink());
                                        navigateToWithBundle(InternalActivity.class, bundle);
                                    }
                                    // 加载外链
                                    else if ("go_external_link".equals(type)) {
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "go_external_link params:" + params);
                                        CommenEntity entity = new Gson().fromJson(params, CommenEntity.class);

                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", "" + entity.getLink());
                                        navigateToWithBundle(LinkActivity.class, bundle);
                                    }
                                    // 跳转课程详情
                                    else if ("course_detail".equals(type)) {
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "course_detail params:" + params);
                                        // This local courseId shadows the field, so the field used
                                        // for the group popup is left unchanged.
                                        String courseId = "" + new Gson().fromJson(params, CommenEntity.class).getCourseId();

                                        CourseDetailActivity.start(InternalActivity.this, courseId);
                                    }
                                    // 跳转视听课详情
                                    else if ("go_vido_course_detail".equals(type)) {
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "go_vido_course_detail params:" + params);
                                        // Kept in a field, though only its course id is used to
                                        // open the knowledge list.
                                        videoCourseEntity = new Gson().fromJson(params, WebVideoCourseDetailEntity.class);

                                        KnowledgeActivity.start(InternalActivity.this, "" + videoCourseEntity.getCourseId(), false);
                                    }
                                    // 跳转真题解析
                                    else if ("go_examination_paper".equals(type)) {
                                        // No login check here; a paper record is started first and
                                        // its id is passed to openExplainPage with mode 2.
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "go_examination_paper:" + params);
                                        CommenEntity commen = new Gson().fromJson(params, CommenEntity.class);

                                        HashMap<String, Object> startDoMap = new HashMap<>();
                                        startDoMap.put("paperId", commen.getPaperId());
                                        String disciplineId = commen.getDisciplineId();
                                        // The request gets "" for a missing discipline, while
                                        // openExplainPage receives the original value and does the
                                        // same replacement itself.
                                        if (TextUtils.isEmpty(disciplineId)) {
                                            disciplineId = "";
                                        }
                                        startDoMap.put("disciplineId", disciplineId);
                                        startDoMap.put("type", PaperDoType.NORMAL_DO.getType());

                                        StartDoRequest.startDo(InternalActivity.this, startDoMap, new StartDoRequest.StartDoCallback() {
                                            @Override
                                            public void onLoaded(BaseEntity<StartDoEntity> response) {
                                                if (response != null && response.getObjectData(StartDoEntity.class) != null) {
                                                    String paperRecordId = response.getObjectData(StartDoEntity.class).getId();

                                                    // A null reply or payload stops the flow silently,
                                                    // with no page opened.
                                                    openExplainPage(2, commen.getMockId(), commen.getPaperId(), commen.getDisciplineId(), paperRecordId);
                                                }
                                            }
                                        });
                                    }
                                    // 跳转考点精解
                                    else if ("go_examination_guider".equals(type)) {
                                        // Only the stored isLogin value 2 lets the flow continue;
                                        // any other value, including the default 0 when the key is
                                        // missing, sends the user to login.
                                        if ((int) SpUtils.get(ScApplication.getContext(), "isLogin", 0) == 2) {
                                            String str = uri.getQueryParameter("params");
                                            String params = URLDecoder.decode(str, "UTF-8");
                                            Log.e(TAG, "go_examination_guider:" + params);
                                            CommenEntity commen = new Gson().fromJson(params, CommenEntity.class);

                                            HashMap<String, Object> startDoMap = new HashMap<>();
                                            startDoMap.put("paperId", commen.getPaperId());
                                            String disciplineId = commen.getDisciplineId();
                                            if (TextUtils.isEmpty(disciplineId)) {
                                                disciplineId = "";
                                            }
                                            startDoMap.put("disciplineId", disciplineId);
                                            startDoMap.put("type", PaperDoType.NORMAL_DO.getType());

                                            StartDoRequest.startDo(InternalActivity.this, startDoMap, new StartDoRequest.StartDoCallback() {
                                                @Override
                                                public void onLoaded(BaseEntity<StartDoEntity> response) {
                                                    if (response != null && response.getObjectData(StartDoEntity.class) != null) {
                                                        String paperRecordId = response.getObjectData(StartDoEntity.class).getId();
                                                        // Same flow as "go_examination_paper" but
                                                        // openExplainPage is given mode 0.
                                                        openExplainPage(0, commen.getMockId(), commen.getPaperId(), commen.getDisciplineId(), paperRecordId);
                                                    }
                                                }
                                            });
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("from", TAG);
                                            ActivityRouter.getInstance().toLogin(InternalActivity.this, TAG);
                                        }
                                    }
                                    // 跳转万人模考
                                    else if ("go_examination_more".equals(type)) {
                                        // When the login check fails this type does nothing,
                                        // unlike the types above that open the login screen.
                                        if ((int) SpUtils.get(ScApplication.getContext(), "isLogin", 0) == 2) {
                                            String str = uri.getQueryParameter("params");
                                            String params = URLDecoder.decode(str, "UTF-8");
                                            Log.e(TAG, "go_examination_more:" + params);
                                            CommenEntity commen = new Gson().fromJson(params, CommenEntity.class);
                                            String mockId = commen.getMockId();

                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("mockId", mockId);

                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", "万人模考");
                                            bundle.putString("mockId", mockId);
                                            // Only the title and mockId reach SimulationActivity;
                                            // the map built above is not sent anywhere.
                                            navigateToWithBundle(SimulationActivity.class, bundle);
                                        }
                                    }
                                    // 练习刷题
                                    // 跳转历年真题
                                    // 跳转章节练习
                                    else if ("go_examination_section_exercise".equals(type) || "go_examination_section_real".equals(type) || "go_examination_section_list".equals(type)) {
                                        if ((int) SpUtils.get(ScApplication.getContext(), "isLogin", 0) == 2) {
                                            String str = uri.getQueryParameter("params");
                                            String params = URLDecoder.decode(str, "UTF-8");
                                            Log.e(TAG, "go_examination_more:" + params);
                                            CommenEntity commen = new Gson().fromJson(params, CommenEntity.class);
                                            String title = commen.getTitle();
                                            String exerciseId = commen.getMajorExerciseId();
                                            String disciplineId = commen.getDisciplineId();

                                            Bundle bundle = new Bundle();
                                            if ("go_examination_section_exercise".equals(type)) {
                                                title = TextUtils.isEmpty(title) ? "练习刷题" : title;
                                                bundle.putString("title", title);
                                                bundle.putInt("type", 3);
                                                navigateToWithBundle(ExerciseActivity.class, bundle);
                                            } else if ("go_examination_section_real".equals(type)) {
                                                title = TextUtils.isEmpty(title) ? "历年真题" : title;
                                                bundle.putString("title", title);
                                                bundle.putInt("type", 1);
                                                navigateToWithBundle(ExerciseActivity.class, bundle);
                                            } else if ("go_examination_section_list".equals(type)) {
                                                bundle.putString("title", TextUtils.isEmpty(title) ? "" : title);
                                                bundle.putString("exerciseId", exerciseId);
                                                navigateToWithBundle(ChaptersActivity.class, bundle);
                                            }
                                        }
                                    }
                                    // 开始做题
                                    else if ("go_examination_paper_deal".equals(type)) {
                                        // Asks the server whether this mock paper is unlocked
                                        // before choosing where to go; a null reply or payload
                                        // leaves the page where it is.
                                        if ((int) SpUtils.get(ScApplication.getContext(), "isLogin", 0) == 2) {
                                            String str = uri.getQueryParameter("params");
                                            String params = URLDecoder.decode(str, "UTF-8");
                                            Log.e(TAG, "go_examination_paper_deal:" + params);
                                            CommenEntity commen = new Gson().fromJson(params, CommenEntity.class);

                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("mockId", commen.getMockId());
                                            map.put("paperId", commen.getPaperId());
                                            String disciplineId = commen.getDisciplineId();

                                            PracticeRequests.loadMockUnlock(InternalActivity.this, map, new PracticeRequests.MocksUnlockCallback() {

                                                @Override
                                                public void onResult(BaseEntity<MocksUnlockEntity> response) {

                                                    if (response != null && response.getObjectData(MocksUnlockEntity.class) != null) {
                                                        MocksUnlockEntity entity = response.getObjectData(MocksUnlockEntity.class);
                                                        // This local discipline id comes from the server
                                                        // reply and shadows the one read from the page
                                                        // params.
                                                        String disciplineId = entity.getDisciplineId();
                                                        if (entity.isAsUnlock()) {
                                                            // Unlocked with status 3 goes to the report; any
                                                            // other unlocked status is passed on to
                                                            // openExplainPage as its mode value.
                                                            if (entity.getStatus() == 3) {
                                                                Bundle b2 = new Bundle();
                                                                b2.putString("title", "");
                                                                b2.putString("paperRecordId", entity.getPaperRecordId());
                                                                b2.putString("disciplineId", disciplineId);
                                                                b2.putBoolean("isShowGif", false);
                                                                b2.putString("mockId", commen.getMockId());
                                                                b2.putString("paperId", commen.getPaperId());
                                                                navigateToWithBundle(ReportActivity.class, b2);
                                                            } else {
                                                                openExplainPage(entity.getStatus(), commen.getMockId(), commen.getPaperId(), commen.getDisciplineId(), entity.getPaperRecordId());
                                                            }
                                                        } else {
                                                            // A locked paper opens the mock exam screen with
                                                            // type 2 instead.
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("title", "万人模考");
                                                            bundle.putInt("type", 2);
                                                            bundle.putString("mockId", commen.getMockId());
                                                            navigateToWithBundle(SimulationActivity.class, bundle);
                                                        }
                                                    }
                                                }
                                            });

                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("from", TAG);
                                            ActivityRouter.getInstance().toLogin(InternalActivity.this, TAG);
                                        }
                                    }
                                    // 查看解析
                                    else if ("go_examination_result".equals(type)) {
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "go_examination_result:" + params);
                                        CommenEntity commen = new Gson().fromJson(params, CommenEntity.class);

                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("paperId", commen.getPaperId());
                                        String disciplineId = commen.getDisciplineId();
                                        if (TextUtils.isEmpty(disciplineId)) {
                                            disciplineId = "";
                                        }
                                        map.put("disciplineId", disciplineId);
                                        map.put("type", PaperDoType.NORMAL_DO.getType());

                                        StartDoRequest.startDo(InternalActivity.this, map, new StartDoRequest.StartDoCallback() {
                                            @Override
                                            public void onLoaded(BaseEntity<StartDoEntity> response) {
                                                if (response != null && response.getObjectData(StartDoEntity.class) != null) {
                                                    String paperRecordId = response.getObjectData(StartDoEntity.class).getId();

                                                    Bundle b2 = new Bundle();
                                                    b2.putString("title", "");
                                                    b2.putString("paperRecordId", paperRecordId);
                                                    b2.putString("disciplineId", commen.getDisciplineId());
                                                    b2.putBoolean("isShowGif", false);
                                                    navigateToWithBundle(ReportActivity.class, b2);
                                                }
                                            }
                                        });
                                    }
                                    // 开通记录
                                    else if ("member_card_record".equals(type)) {
                                        // Applies the dark style as soon as this type arrives,
                                        // before its params are parsed.
                                        applyDarkStyle("#2E2E30");
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "member_card_record params:" + params);
                                        commenEntity = new Gson().fromJson(params, CommenEntity.class);

                                        // The white subtitle appears only when the params ask for
                                        // it; tapping it runs onSubtitleClick, which opens the url
                                        // from these params.
                                        if (commenEntity.isHasActiveBtn()) {
                                            setSubtitleText("开通记录", getResources().getColor(R.color.white));
                                        }
                                    }
                                    // 积分兑换确认
                                    else if ("mycorn_exchange_confirm_order".equals(type)) {
                                        String str = uri.getQueryParameter("params");
                                        String params = URLDecoder.decode(str, "UTF-8");
                                        Log.e(TAG, "mycorn_exchange_confirm_order params:" + params);
                                        CommenEntity entity = new Gson().fromJson(params, CommenEntity.class);
                                        String goodsId = entity.getGoodsId();

                                        // An empty goods id leaves the page where it is.
                                        if (!TextUtils.isEmpty(goodsId)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", goodsId);
                                            navigateToWithBundle(CoinOrderActivity.class, bundle);
                                        }
                                    }
                                    // 页面关闭
                                    else if ("finish".equals(type)) {
                                        // Lets the page close this screen; the scinside url itself
                                        // is still consumed below.
                                        finish();
                                    }
                                }
                            }
                            // Returning true keeps the WebView from trying to load the scinside
                            // url, which it could not handle.
                            return true;
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // A decoding failure is also consumed so the custom scheme is never handed to
                    // the WebView.
                    return true;
                }
                // Urls with any other scheme are left to the default handling, so normal links
                // load in this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    // 进入解析界面
    private void openExplainPage(int mode, String mockId, String paperId, String disciplineId, String paperRecordId) {

        // Loads the questions of a paper record and opens ExplainActivity with them. The request
        // always sends mode 1, whatever mode the caller passes, along with the discipline (empty
        // string when missing) and the record id. A null reply or payload does nothing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mode", 1);
        if (TextUtils.isEmpty(disciplineId)) {
            disciplineId = "";
        }
        map.put("disciplineId", disciplineId);
        map.put("paperRecordId", paperRecordId);

        // 获取题目
        QuestionsRequest.loadQuestions(this, map, new QuestionsRequest.QuestionsCallback() {
            @Override
            public void onLoaded(BaseEntity<QuestionsEntity> entity) {
                if (entity != null && entity.getObjectData(QuestionsEntity.class) != null) {
                    QuestionsEntity objectData = entity.getObjectData(QuestionsEntity.class);
                    List<QuestionsEntity.SegmentsBean> segments = objectData.getSegments();
                    if (segments != null) {
                        // allQuestionIndex counts supported questions and index counts answers
                        // across the whole paper. With questions A (2 answers) and B (3 answers),
                        // A's answers get (1,1,1) and (2,1,2), B's get (3,2,1), (4,2,2) and
                        // (5,2,3), written as (global answer number, question number, number in
                        // question).
                        int allQuestionIndex = 0, index = 0;
                        for (int i = 0; i < segments.size(); i++) {
                            QuestionsEntity.SegmentsBean segmentsBean = segments.get(i);
                            if (segmentsBean != null) {
                                List<QuestionsEntity.SegmentsBean.QuestionsBean> questions = segmentsBean.getQuestions();
                                if (questions != null) {
                                    for (int j = 0; j < questions.size(); j++) {
                                        QuestionsEntity.SegmentsBean.QuestionsBean questionsBean = questions.get(j);
                                        if (questionsBean != null) {
                                            int type = questionsBean.getType();
                                            // Question types 16 and below are numbered; the first
                                            // type above 16 stops the whole method with a hint
                                            // popup, so nothing is opened even if earlier
                                            // questions were fine.
                                            if (type <= 16) {
                                                allQuestionIndex++;
                                                // 为每个答案编号：全局序号、所属题号、题内序号
                                                List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = questionsBean.getAnswers();
                                                if (answers != null) {
                                                    for (int k = 0; k < answers.size(); k++) {
                                                        QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answersBean = answers.get(k);
                                                        if (answersBean != null) {
                                                            index++;
                                                            answersBean.setOrderAnswer(index);
                                                            answersBean.setOrderQuestion(allQuestionIndex);
                                                            answersBean.setOrderAnswerInQuestion(k + 1);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // 不支持本题型
                                                showSharePopup(R.layout.view_hint_question_no_support);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // counts becomes the number of numbered answers, 5 in the example above,
                        // not the number of questions; with no segments it is left as the server
                        // sent it.
                        objectData.setCounts(index);
                    }

                    Bundle bundle = new Bundle();
                    if (objectData.getDiscipline() != null) {
                        bundle.putString("title", objectData.getDiscipline().getName());
                    }
                    // QuestionsEntity is stored as Serializable, so it and its nested beans must
                    // stay Serializable for the bundle to be written.
                    bundle.putSerializable("questions", objectData);
                    bundle.putString("paperRecordId", paperRecordId);
                    bundle.putString("mockId", mockId);
                    bundle.putString("paperId", paperId);
                    navigateToWithBundle(ExplainActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Starts the SDK that matches payType; with no channel chosen yet neither branch runs, and a
     * missing actualOrder only shows a toast.
     */
    private void payByCurrentType() {
        if (payType == PAY_TYPE_WECHAT) {
            if (actualOrder != null) {
                startWechatPay(actualOrder.getWechat());
            } else {
                ToastUtils2.show("currentPayInfo不能为空");
            }
        } else if (payType == PAY_TYPE_ALI) {
            if (actualOrder != null) {
                startAliPay(actualOrder.getAli());
            } else {
                ToastUtils2.show("currentPayInfo不能为空");
            }
        }
    }

    private void checkPermissionsAndPay() {
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        // The permissions come from PermissionHelper.getRequiredPermissions, and the callback
        // starts the payment; returning null fills the Unit result that Function0 requires from
        // Java.
        permissionHelper.requestPermissions(AppUrls.isRefreshRequired, this, permissionHelper.getRequiredPermissions(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                payByCurrentType();
                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        // Results are forwarded to the share SDK so share and login flows it started in another
        // app can finish.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // Maps the tapped icon to a platform: iv2 WeChat friend, iv3 WeChat moments, iv4
            // Weibo, iv5 QQ, iv6 Qzone, iv7 copy link.
            VdsAgent.onClick(this, v);
            SHARE_MEDIA name = null;
            switch (v.getId()) {
                case R.id.iv2:
                    name = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.iv3:
                    name = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case R.id.iv4:
                    name = SHARE_MEDIA.SINA;
                    break;
                case R.id.iv5:
                    name = SHARE_MEDIA.QQ;
                    break;
                case R.id.iv6:
                    name = SHARE_MEDIA.QZONE;
                    break;
                case R.id.iv7:
                    ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copying uses the link only; no platform is set, so the share step below is
                    // skipped.
                    c.setText(shareEntity.getLink() + "");
                    Toast toast = Toast.makeText(InternalActivity.this, "复制成功", Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                default:
                    break;
            }

            if (name != null) {
                // Weibo gets an image share whose text is the link, a space and the Weibo
                // description; every other platform gets a web page share with link, title and
                // description.
                if (name == SHARE_MEDIA.SINA) {
                    ShareUtils.shareImage(InternalActivity.this, shareEntity.getLink() + " " + shareEntity.getWbDesc(), shareImage, name);
                } else {
                    ShareUtils.shareWebPage(InternalActivity.this, shareEntity.getLink() + "", shareEntity.getTitle() + "", shareEntity.getDesc() + "", shareImage, name);
                }
            }

            // The popup is closed after every tap, including unknown ids, which also restores the
            // background alpha through its dismiss listener.
            sharePopup.dismiss();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any empty or denied result stops with a toast; only when every permission is granted
        // does payment start directly by payType, reading actualOrder as set by requestPayment.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length == 0) {
                ToastUtils2.show("无法获取所需的权限, 请到系统设置开启");
                return;
            }
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    ToastUtils2.show("无法获取所需的权限, 请到系统设置开启");
                    return;
                }
            }
            ToastUtils2.show("所需的权限已经正常获取");

            // 权限获取成功后直接跳转支付
            if (payType == PAY_TYPE_WECHAT) {
                startWechatPay(actualOrder.getWechat());
            } else if (payType == PAY_TYPE_ALI) {
                startAliPay(actualOrder.getAli());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is nothing left
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private class JsBridge {

        /**
         * Called from the page's script on a WebView background thread, not on the main thread; it
         * joins the group by groupId alone.
         */
        @JavascriptInterface
        public void addQQGroup(String userId, String groupId) {
            QqGroupHelper.joinQqGroup(InternalActivity.this, groupId);
        }
    }

    @Override
    protected void onPause() {
        // Takes transient music-stream focus while the screen is paused, with a listener that
        // ignores focus changes; a new listener is made on each pause and stored so the matching
        // one can be released later.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        audioManager.requestAudioFocus(audioFocusListener, AUDIO_STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // Focus is requested before super.onPause runs.
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Releases the focus taken in onPause before the screen resumes, and clears the field so
        // onDestroy does not release it twice.
        if (null != audioManager) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioManager = null;
        }
        super.onResume();
    }

    public void startWechatPay(ActualOrderEntity.WechatBean info) {
        // A missing WeChat payload stops here with a toast, before the SDK is touched.
        if (info == null) {
            ToastUtils2.show("订单信息获取失败");
            return;
        }

        WXapi = WXAPIFactory.createWXAPI(this, null);
        WXapi.registerApp("YOUR_WECHAT_APP_ID");

        // Without the WeChat app installed no request is sent; the user only sees a toast.
        if (!WXapi.isWXAppInstalled()) {
            ToastUtils2.show("当前用户没有安装微信应用，请先下载安装该程序");
            return;
        }

        try {
            PayReq request = new PayReq();
            // The appId must be the same value passed to registerApp above; the other fields are
            // copied unchanged from the server reply.
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = info.getPartnerId();
            request.prepayId = info.getPrePayId();
            request.packageValue = info.getPackageStr();
            request.nonceStr = info.getNonceStr();
            request.timeStamp = info.getTimestamp();
            request.sign = info.getPaySign();

            Log.e("WxPay", "app_id:YOUR_WECHAT_APP_ID\npartnerId:" + info.getPartnerId()
                    + "\nprepayId:" + info.getPrePayId()
                    + "\nnonceStr:" + info.getNonceStr()
                    + "\ntimeStamp:" + info.getTimestamp()
                    + "\nsign:" + info.getPaySign()
                    + "\npackageValue:" + info.getPackageStr());
            // sendReq hands the request to the WeChat app; handleEvent expects the outcome to come
            // back as a WxPayOk or WxPayError event.
            WXapi.sendReq(request);
        } catch (Exception e) {
            Log.e("WxPay", "异常：" + e.getMessage());
            Toast toast = Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    public void startAliPay(final String info) {
        // An empty order string stops here with a toast and no thread is started.
        if (TextUtils.isEmpty(info)) {
            ToastUtils2.show("订单信息获取失败");
            return;
        }

        final String orderInfo = info;

        Log.e("AliPay", "orderInfo:" + orderInfo);

        // payV2 blocks until the user finishes in the Alipay flow, so it runs on its own thread
        // and the result is passed back through payHandler rather than touching views here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(InternalActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Log.e("msp", result.toString());

                Message msg = new Message();
                // what 1 is the only case payHandler handles; the result map travels as obj.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*****************************
     * share
     ****************************/
    public void showSharePopup(int viewId) {

        // Dims the window to 0.2 alpha; the dismiss listener sets it back to 1. The inflated
        // layout must contain iv2 to iv7 and tv_cancel, since each is looked up and given a
        // listener without a null check.
        ViewUtils.setBackgroundAlpha(this, 0.2f);

        View view = LayoutInflater.from(this).inflate(viewId, null, false);
        view.findViewById(R.id.iv2).setOnClickListener(shareClickListener);
        view.findViewById(R.id.iv3).setOnClickListener(shareClickListener);
        view.findViewById(R.id.iv4).setOnClickListener(shareClickListener);
        view.findViewById(R.id.iv5).setOnClickListener(shareClickListener);
        view.findViewById(R.id.iv6).setOnClickListener(shareClickListener);
        view.findViewById(R.id.iv7).setOnClickListener(shareClickListener);

        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Closing through cancel also goes through the dismiss listener, so the background
                // is restored either way.
                sharePopup.dismiss();

            }
        };

        view.findViewById(R.id.tv_cancel).setOnClickListener(cancelClickListener);// 取消

        // Full width, content height, and focusable, so the popup takes key input and the back key
        // closes it.
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Shown anchored to the bottom of the screen with no offset.
        sharePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(sharePopup, view, Gravity.BOTTOM, 0, 0);

        // 关闭时恢复背景透明度
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(InternalActivity.this, 1f);
            }
        });

    }

    public void showPaySelectPopup() {

        // The picker is built only once; its options and listener are refreshed below on every
        // call.
        if (paySelectPopup == null) {
            paySelectPopup = new PaySelectPopWindow(this);
        }

        // Credit and installment options follow the values copied from the latest pay params.
        paySelectPopup.setCreditPayEnabled(couldUseCreditPay);
        paySelectPopup.setAliInstallment(aliInstallment);
        paySelectPopup.setPaySelectListener(new PaySelectPopWindow.PaySelectListener() {
            @Override
            public void onPaySelect(@NonNull PayType type) {
                // The picker is closed before any choice is acted on.
                paySelectPopup.dismiss();

                // "Another" pay opens the order detail with its pay option shown and closes this
                // screen.
                if (type == PayType.ANOTHER) {
                    Bundle b1 = new Bundle();
                    b1.putString("orderId", orderId);
                    b1.putBoolean(MyOrderDetailActivity.showAnotherPayKey, true);
                    launchAndFinish(MyOrderDetailActivity.class, b1);
                }

                // WeChat and Alipay each send their channel name to the server and record the
                // matching payType, which the later pay steps read to choose the SDK.
                if (type == PayType.WECHAT) {
                    requestPayment("WECHAT");
                    payType = PAY_TYPE_WECHAT;
                }

                if (type == PayType.ALI) {
                    requestPayment("ALI");
                    payType = PAY_TYPE_ALI;
                }

                // The installment choice takes a separate path through openCreditSelect and does
                // not set payType.
                if (type == PayType.HUABEI) {
                    openCreditSelect();
                }
            }

            @Override
            public void cancel() {
                // Cancel only closes the picker; no order or pay state is changed.
                paySelectPopup.dismiss();
            }
        });
        // Shown again on each pay request from the page, with the options set above.
        paySelectPopup.showPopupWindow();
    }
}
