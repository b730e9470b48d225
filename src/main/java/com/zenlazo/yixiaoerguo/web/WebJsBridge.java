/*
 * Holds the web wrapper and its hosting activity for calls from page JavaScript. Only methods
 * marked @JavascriptInterface can be called, and a handler on the main looper is kept for posting
 * work back to the UI thread.
 */
package com.zenlazo.yixiaoerguo.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.zenlazo.yixiaoerguo.global.BaseActivity;

public class WebJsBridge {
    private String TAG = "AndroidInterFace";
    private Handler mainThread = new Handler(Looper.getMainLooper());
    private AgentWeb agentWeb;
    private BaseActivity activity;

    public WebJsBridge(AgentWeb agentWeb, BaseActivity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    @JavascriptInterface
    public void addQQGroup(String groupNumber, String groupKey) {
    }

}
