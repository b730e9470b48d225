/*
 * Shows the coin rules as a web page inside an activity whose layout and title come from
 * BaseActivity hooks. initView sets caching, wide viewport and zoom on the WebView, and initData
 * loads the page, so the page shows with those settings when initView has run first.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;

import me.jessyan.autosize.internal.CancelAdapt;

public class CoinsRulesActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.wv_manual)
    WebView wvManual;

    @Override
    protected void onViewsBound() {
        setTitleText("过币规则");
    }

    @Override
    protected void initData() {
        wvManual.loadUrl("https://help.example/appuseraggrement.htm");
        // Passes the same load to VdsAgent as well, so the tracking agent records the page
        // request.
        VdsAgent.loadUrl(wvManual, "https://help.example/appuseraggrement.htm");
    }

    @Override
    protected void initView() {
        WebSettings webSettings = wvManual.getSettings();
        //设置缓存模式(如果网络不可用是否加载缓存)
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLoadWithOverviewMode(true);
        //是否使用缩放功能
        webSettings.setSupportZoom(true);
        //设置是否使用内置缩放机制
        webSettings.setBuiltInZoomControls(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coins_rules;
    }
}
