package com.tortavo.classcommonlib.ui.exam;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * What the exam page calls on the app (as android.jsCallApp(data)); the data goes to the listener.
 */
public class ExamJsInterface {
    private final WebView webView;
    private OnExamJsInterface onExamJsInterface;

    public ExamJsInterface(WebView webView) {
        this.webView = webView;
    }

    public void setOnExamJsInterface(OnExamJsInterface onExamJsInterface) {
        this.onExamJsInterface = onExamJsInterface;
    }

    @JavascriptInterface
    public void jsCallApp(String data) {
        if (onExamJsInterface != null) {
            onExamJsInterface.onJSCallApp(data);
        }
    }

    public interface OnExamJsInterface {
        void onJSCallApp(String data);
    }
}
