/*
 * Sets up a MyWebView for script-driven slide pages and acts as the object whose
 * @JavascriptInterface methods the page script calls. Slide, click, size, playback and
 * presentation-state callbacks are passed on to a WebViewJsListener, and click and step events
 * also carry the stored document id and the current pageId. turnPage keeps pageId in step with the
 * page the script reports and also tells an OnPagerNumListener. Android runs these callbacks on
 * the WebView's JavaScript bridge thread, so the listeners are called off the main thread.
 */
package com.tortavo.classwhiteboardview.whiteboard.multimediawindow.webview;

import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerNumListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WebViewJsListener;
import com.tortavo.classwhiteboardview.whiteboard.utils.LoadImageUtils;

import java.lang.reflect.Method;

public class JsInterface {

    public interface CurSlideIndexListener{
        void onSlideIndex(int index, int step);
    }

    /**
     * Number of upcoming positive stepChange calls to swallow; each one lowers it by one, and once
     * it reaches zero, steps are forwarded again.
     */
    public int stepCount = 0;
    /**
     * Page id sent with click and step events; it keeps this initial value until the first
     * turnPage call replaces it.
     */
    private String pageId = "0000";
    private String Docid;
    private WebViewJsListener webViewJsListener;
    private OnPagerNumListener onPagerNumListener;
    private CurSlideIndexListener curSlideIndexListener;

    public JsInterface(String DOcid, MyWebView myWebView) {
        this.Docid = DOcid;

        initWebView(myWebView);

    }

    /**
     * Turns on JavaScript, DOM storage, app cache and file access, turns off zoom and scrollbars,
     * and fits wide pages to the view width.
     */
    private void initWebView(MyWebView myWebView) {
        myWebView.setVerticalScrollBarEnabled(false);
        myWebView.setHorizontalScrollBarEnabled(false);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setSupportZoom(false);
        myWebView.getSettings().setBuiltInZoomControls(false);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.getSettings().setAppCacheEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.setVerticalScrollBarEnabled(false);
        myWebView.setHorizontalScrollBarEnabled(false);
        //一些性能优化方案
        //设置渲染优化 优先级
        myWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置缓存模式
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许js自动打开窗口
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置排版优先级
        myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //支持插件
        myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        myWebView.setFocusable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content; this setter exists
            // only from Lollipop, hence the version check.
            myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // The setter is looked up and called by reflection with false; any failure is
                // printed and otherwise ignored, which leaves the WebView default in place.
                Method m = myWebView.getSettings().getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (m != null) {
                    m.invoke(myWebView.getSettings(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Pages that do not declare their own charset are decoded as GBK.
        myWebView.getSettings().setDefaultTextEncodingName("GBK");
    }

    public String getPageId() {
        return pageId;
    }

    /**
     * Both the WebViewJsListener and the CurSlideIndexListener get the same pair; either one may
     * be unset.
     */
    @JavascriptInterface
    public void curSlideIndex(int slideIndex, int stepindex) {
        if (webViewJsListener != null)
            webViewJsListener.curSlideIndex(slideIndex, stepindex);
        if (curSlideIndexListener != null)
            curSlideIndexListener.onSlideIndex(slideIndex,stepindex);

    }

    /**
     * Passes on the click point together with the document id and the pageId that is current at
     * that moment.
     */
    @JavascriptInterface
    public void dom_cordinate_of_click(double x, double y) {
        if (webViewJsListener != null)
            webViewJsListener.dom_cordinate_of_click(Docid, pageId, x, y);
    }

    @JavascriptInterface
    public void getPptFrameSize(int w, int h) {
        if (webViewJsListener != null)
            webViewJsListener.getPptFrameSize(w, h);
    }

    @JavascriptInterface
    public void getPptviewSize(int wi, int hi) {
        if (webViewJsListener != null)
            webViewJsListener.getPptviewSize(wi, hi);
    }

    @JavascriptInterface
    public void playbackComplete() {
        if (webViewJsListener != null)
            webViewJsListener.playbackComplete();
    }

    @JavascriptInterface
    public void presentationStateStart() {
        if (webViewJsListener != null)
            webViewJsListener.presentationStateStart();
    }

    @JavascriptInterface
    public void presentationStateStopped() {
        if (webViewJsListener != null)
            webViewJsListener.presentationStateStopped();
    }

    @JavascriptInterface
    public void presentationStateSuspect() {
        if (webViewJsListener != null)
            webViewJsListener.presentationStateSuspect();
    }

    public void setCurSlideIndexListener(CurSlideIndexListener curSlideIndexListener) {
        this.curSlideIndexListener = curSlideIndexListener;
    }

    public void setOnPagerNumListener(OnPagerNumListener onPagerNumListener) {
        this.onPagerNumListener = onPagerNumListener;
    }

    public void setWebViewJsListener(WebViewJsListener webViewJsListener) {
        this.webViewJsListener = webViewJsListener;
    }

    /**
     * Non-positive steps are dropped outright. A positive step is swallowed while stepCount is
     * above zero, so with stepCount = 2 the next two positive steps only lower it to 0 and the
     * third is forwarded. A negative stepCount is reset to 0 and the step passes through.
     */
    @JavascriptInterface
    public void stepChange(final int step) {
        if (step <= 0)
            return;
        if (stepCount > 0) {
            stepCount--;
            return;
        } else if (stepCount <= 0) {
            stepCount = 0;
        }
        if (webViewJsListener != null)
            webViewJsListener.stepChange(Docid, pageId, step);
    }

    @JavascriptInterface
    public void test(String str) {
        Log.i("testViewe", "str = " + str);
    }

    /**
     * The listener gets the raw number first. The value is then incremented before pageId is
     * derived, so a script value of 0 yields the page id for 1, and the page-number listener
     * receives that incremented number with an empty document id.
     */
    @JavascriptInterface
    public void turnPage(int pageNum) {
        if (webViewJsListener != null)
            webViewJsListener.turnPage(pageNum);
        pageNum++;
        pageId = LoadImageUtils.getPageId(pageNum);

        // 更新页面设置
        if (onPagerNumListener != null) {
            onPagerNumListener.onPageNum("", pageNum);
        }


    }
}
