/*
 * Passes a URL from the "url" extra to whatever app can view it, then closes itself.
 * onToolbarReady reads and trims the URL. initData either launches an ACTION_VIEW intent or shows
 * a toast, and it finishes the activity on every path.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * @Description 链接
 */
public class LinkActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.webView)
    WebView webView;
    private String url;
    private static final String TAG = "LinkActivity";

    @Override
    protected void onViewsBound() {
        ViewGroup toolbar = getToolbar();
        // VdsAgent is given the same view and visibility right after, so it sees the change made
        // here.
        toolbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(toolbar, View.GONE);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String link = bundle.getString("url");
            // Trimmed so that surrounding spaces don't reach Uri.parse, and so that a link of only
            // spaces becomes empty and fails the check in initData.
            url = link != null ? link.trim() : null;
            LogUtils2.log(TAG, "link:" + url);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // resolveActivity returns null when no installed app handles the URI; in that case
            // startActivity would throw ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ToastUtils2.show("链接异常");
            }
        } else {
            ToastUtils2.show("链接不能为空");
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link;
    }
}
