/*
 * A full-screen Dialog built in code, with a back label above a WebView that fills the rest;
 * show(url) starts loading and then displays the dialog, and tapping back closes it before telling
 * the listener.
 */
package com.tortavo.classcommonlib.web;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.classcommonlib.R;

/**
 * A web page opened from a class (a link in the chat or a notice) over the whole screen, with a
 * back key that closes it and tells the listener.
 */
public class QXYWebView extends Dialog {
    private final WebView webView;
    /**
     * Optional; it may stay null and is checked on each back tap.
     */
    private OnQXYWebViewListener onQXYWebViewListener;

    public QXYWebView(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(context);
        back.setText(R.string.classlib_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener sees it already closed; with no
                // listener the tap only closes it.
                dismiss();
                if (onQXYWebViewListener != null) {
                    onQXYWebViewListener.onBack();
                }
            }
        });
        root.addView(back);
        webView = new WebView(context);
        WebViewSettingUtils.initWebSettings(webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    public void show(String url) {
        // Loading starts before the dialog shows; a later show(url) loads the new address in the
        // same WebView.
        webView.loadUrl(url);
        show();
    }

    public void setOnQXYWebViewListener(OnQXYWebViewListener onQXYWebViewListener) {
        this.onQXYWebViewListener = onQXYWebViewListener;
    }

    public interface OnQXYWebViewListener {
        void onBack();
    }
}
