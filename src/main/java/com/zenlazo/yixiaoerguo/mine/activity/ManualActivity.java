/*
 * Shows a web page whose address and title arrive as intent extras, in a WebView set up for
 * JavaScript, DOM storage, zoom and uncached loads. onToolbarReady copies the extras into the
 * title and url fields, which onViewsBound, initView and initData read afterwards. initView
 * configures the WebView, installs a client that cancels pages with certificate errors, and issues
 * the first load with an extra request header. initData issues a plain load only while the WebView
 * reports no URL. Each load call is followed by the same call on VdsAgent.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;
import com.zenlazo.yixiaoerguo.web.util.CookieUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Besides the two extras it holds only the WebView, which ManualActivity_ViewBinding assigns.
 */
public class ManualActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.wv_manual)
    WebView wvManual;
    private String title;
    private String url;
    private static final String TAG = "ManualActivity";

    @Override
    protected void onViewsBound() {
        // A missing title is passed as an empty string instead of a null reference.
        setTitleText(title != null ? title : "");
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // getExtras returns null when the intent carries no extras; title and url then stay null,
        // and initView only logs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
        }
    }

    @Override
    protected void initData() {
        // Skips when url is null or empty, or when the WebView already reports a URL; unlike
        // initView, this load sends no DeviceId header.
        if (!TextUtils.isEmpty(url) && wvManual.getUrl() == null) {
            wvManual.loadUrl(url);
            VdsAgent.loadUrl(wvManual,url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // 使用WebSettings的方法对WebView进行配置
        WebSettings webSettings = wvManual.getSettings();
        // 设置为true,启动JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 支持本地缓存，LocalStorage
        webSettings.setDomStorageEnabled(true);
        // 自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView支持文件访问
        webSettings.setAllowFileAccess(true);
        // 缓存：从不
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        // 支持加载数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 网页自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 双指放大功能
        webSettings.setSupportZoom(true);
        // 内置放大缩小
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        // HTTPS与HTTP混合加载问题
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 影藏不必要的放大缩小按钮
        if (android.os.Build.VERSION.SDK_INT > 11) {
            webSettings.setDisplayZoomControls(false);
        }
        // SSL证书校验失败时取消加载
        wvManual.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // 支持远程调试webview
        if (Build.VERSION.SDK_INT >= 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Reached only on API 19 and up when the FLAG_DEBUGGABLE bit is set in the application
            // flags; the setting is static, so it covers every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Appended to the existing user agent rather than replacing it, so the platform's default
        // tokens are kept.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " SCANDROID");

        if (!TextUtils.isEmpty(url)) {
            // Runs before the request is issued, so the load sees the cookies as left by this
            // call.
            CookieUtils.resetWebCookie(url);
            Map<String, String> headers = new HashMap<>();
            headers.put("DeviceId", "AndroidMobile");
            // The extra header goes with this request only; pages reached later by navigating
            // inside the WebView are requested without it.
            wvManual.loadUrl(url, headers);
            VdsAgent.loadUrl(wvManual, url, headers);
        } else {
            LogUtils2.log(TAG, "url为空，无法加载网页");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual;
    }
}
