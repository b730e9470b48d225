package com.tortavo.classcommonlib.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings of the library's web pages (exams): scripts, page storage and local files on.
 */
public class WebViewSettingUtils {
    public static void initWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
