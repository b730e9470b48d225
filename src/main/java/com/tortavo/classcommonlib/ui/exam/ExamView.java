/*
 * Shows an exam page in a WebView inside a collapsible panel and exchanges Base64-encoded JSON
 * messages with that page. setData comes first, because loadUrl and loadVodUrl build the query
 * from the stored token and name; they then record the page's origin, load it and show the panel.
 * Each time a page finishes loading, an initData message follows 600 ms later. The page can ask
 * for the live delay through the "android" JavaScript object, and the answer returns through
 * appCallJs. File inputs open PhotoHandler, and results come back through onActivityResult to the
 * stored WebView callback.
 */
package com.tortavo.classcommonlib.ui.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.photo.PhotoHandler;
import com.tortavo.classcommonlib.utils.image.QXCImageUtils;
import com.tortavo.classcommonlib.utils.photoselection.PhotoUtils;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.classcommonlib.web.WebViewSettingUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 答题卷
 */
public class ExamView extends BaseRelativeLayout  {

    private WebView webView;  //题卷加载页
    private TextView titleTv;  //标题
    private AppCompatImageView closeIv;  //关闭图标
    private AppCompatImageView expandIv;  //收缩图标

    //相关数据
    private String token;   //token
    private String name;  //名字

    /**
     * These values are accepted as state by loadUrl and loadVodUrl. Only exam_start and
     * explain_start change the title; any other state keeps the previous title.
     */
    public static final int exam_null=0;
    public static final int exam_start=1;
    public static final int exam_stop=2;
    public static final int explain_start=3;
    public static final int explain_stop=4;
    private int examState = exam_null; //当前状态

    /**
     * Every use of this listener checks for null, so while it is unset the close click does
     * nothing and no delay is sent to the page.
     */
    public OnExamView onExamView;

    /**
     * Holds the callback from the latest onShowFileChooser. It is answered with the picked URI by
     * onActivityResult, or with an empty array on cancel or when the photo flow yields nothing.
     */
    private ValueCallback<Uri[]> uploadFileCallback;
    private PhotoHandler photoHandler;

    /**
     * Created on the first page finish and then reused, so that removeCallbacks can find a send
     * that is still pending.
     */
    private CallAppJsRunable callAppJsRunable; //页面加载后发送初始数据
    private ExamJsInterface jsInterface;
    /**
     * isExamOrigin compares only the scheme, host and port of this URI, so the path and query of
     * later pages make no difference.
     */
    private Uri examOrigin; //题卷页面地址

    public interface OnExamView{
        /**
         * 关闭展示
         */
        void closeClick();

        /**
         * 获取直播和js延迟的时间差
         */
        int getDelay();

    }

    public void setOnExamView(OnExamView onExamView){
        this.onExamView = onExamView;
    }

    public ExamView(Context context) {
        super(context);
    }

    public ExamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_examview;
    }

    /**
     * js调用java方法，并进行操作。
     * @param buffJsData
     */
    private void jsCallApp(String buffJsData){
        // The page sends Base64 text, which is decoded with the platform default charset and
        // parsed; its eventname picks the action. Other names, and a missing eventname, are
        // ignored. Malformed Base64 or JSON throws here.
        byte[] decode = Base64.decode(buffJsData.getBytes(),Base64.DEFAULT);
        String jsData = new String(decode);
        String eventName = JSON.parseObject(jsData).getString("eventname");
        if ("refreshDealyTime".equals(eventName)) {
            //定时刷新延迟时间
            setDelayToJs();
        }
    }

    /**
     * java 调用js
     * @param eventText
     * @param dataText
     * eventName： "liveDelay" 延时数据
     *             "initData"   属性名dev，值：android
     *             "playbackOptions" 考试开始时间
     */
    private void sendDataToJs(String eventText,String dataText){
        // The payload is an object with eventname and data, where data is itself a JSON string, so
        // the page must parse twice. Example: eventname liveDelay with data {"delay":2.5}.
        JSONObject jobject = new JSONObject();
        jobject.put("eventname",eventText);
        jobject.put("data",dataText);
        // Base64 output contains no quote characters, so quotes inside the JSON cannot close the
        // single-quoted appCallJs argument.
        String apmable = Base64.encodeToString(jobject.toString().getBytes(),Base64.DEFAULT);
        webView.loadUrl("javascript:appCallJs('"+apmable+"')");
        VdsAgent.loadUrl(webView, "javascript:appCallJs('"+apmable+"')");
    }

    /**
     * 发送延迟的时间给js
     */
    private void setDelayToJs(){
        if(onExamView!=null){
            // The delay is divided by 1000 as a float, so 2500 becomes 2.5 in the delay field.
            int delayts = onExamView.getDelay();
            //发送
            JSONObject jsData = new JSONObject();
            jsData.put("delay",(float)delayts/1000);
            sendDataToJs("liveDelay",jsData.toJSONString());
        }

    }

    /**
     * True while the panel is at double width. The expand button toggles it and setFullScreen
     * resets it to false.
     */
    private boolean isShowFull = false;
    /**
     * 横竖切换时，改变这个布局
     * @param isPortrait
     */
    public void setFullScreen(boolean isPortrait){
        // The expand button is shown only in portrait, and the flag is reset so the icon returns
        // to the right-pointing arrow.
        expandIv.setVisibility(isPortrait?VISIBLE:GONE);
        isShowFull = false;
        updateExpanView();
    }

    /**
     * 更新收缩按钮图标
     */
    private void updateExpanView(){
        if(isShowFull){
            expandIv.setImageResource(R.drawable.qxc_left_drop_arrow_black);
        }else{
            expandIv.setImageResource(R.drawable.qxc_right_drop_arrow_black);
        }
    }

    /**
     * 清空页面并隐藏
     */
    public void clean() {
        // Loading an empty URL drops the current exam page before the panel is hidden.
        webView.loadUrl("");
        VdsAgent.loadUrl(webView, "");
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    @Override
    protected void initView() {
        photoHandler = PhotoHandler.create();
        photoHandler.setOnPhotoHandlerListener(new PhotoHandler.OnPhotoHandlerListener() {
            @Override
            public void onResult(String path) {
                KLog.d("select photo file path = "+path);
            }
        });
        // When the photo flow returns no data, the pending file input receives an empty array,
        // which WebView treats as a cancelled pick.
        photoHandler.setOnNullData(new PhotoUtils.OnNullData() {
            @Override
            public void onNullData() {
                uploadFileCallback.onReceiveValue(new Uri[0]);
            }
        });
        webView = (WebView) bindViewId(R.id.webView);  //题卷加载页
        titleTv = (TextView) bindViewId(R.id.exam_title);  //标题
        closeIv = (AppCompatImageView) bindViewId(R.id.close_iv);  //关闭图标
        expandIv = (AppCompatImageView) bindViewId(R.id.expand_iv);  //收缩图标

        WebViewSettingUtils.initWebSettings(webView);
        WebChromeClient webChromeClient = new WebChromeClient() {
            // 授予网页请求的权限
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Resources the page asks for are granted in full only when the requesting
                        // origin has the same scheme, host and port as the loaded exam. Every
                        // other origin is denied.
                        if (isExamOrigin(request.getOrigin())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                KLog.d("exam_progress = "+newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webViews, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadFileCallback = filePathCallback;
                String[] acceptType = new String[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    acceptType = fileChooserParams.getAcceptTypes();
                }
                StringBuilder typeStr = new StringBuilder();
                if(acceptType.length>0){
                    for(String str :acceptType){
                        typeStr.append(str);
                        typeStr.append(';');
                    }
                }
                if(typeStr.length()>0){
                    String type = typeStr.toString();
                    type = type.substring(0,type.length()-1);
                }
                photoHandler.show(webViews.getContext());
                return true;
            }
        };
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView,webChromeClient);

        //加载js支持类
        jsInterface = new ExamJsInterface(webView);
        jsInterface.setOnExamJsInterface(new ExamJsInterface.OnExamJsInterface() {
            @Override
            public void onJSCallApp(String data) {
                // jsCallApp touches the WebView, so it is posted to the view's handler. While the
                // view is detached, getHandler() is null and the message is dropped.
                if(getHandler()!=null){
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            jsCallApp(data);
                        }
                    });
                }

            }
        });
        webView.addJavascriptInterface(jsInterface, "android"); //JS通过android对象访问java方法

        webView.setWebViewClient(new WebViewClient() {
            /**
             * 加载结束，发送params
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                KLog.d("exam_onPageFinished = "+url);
                //加载完成，延迟发送初始数据给js
                if (callAppJsRunable == null) {
                    callAppJsRunable = new CallAppJsRunable();
                }
                // Removing before posting leaves at most one pending send. If two pages finish 300
                // ms apart, the first send is cancelled and initData goes out once, 600 ms after
                // the last finish.
                if (getHandler() != null) {
                    getHandler().removeCallbacks(callAppJsRunable);
                    getHandler().postDelayed(callAppJsRunable, 600);
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                ToastUtils.showCenter(getContext(),"加载考试页面失败，请检查网络");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this WebView and reported as handled, so links
                // stay in the panel.
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }
        });
        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //点击关闭按钮
                if(onExamView!=null){
                    onExamView.closeClick();
                }
            }
        });
        expandIv.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //点击收缩按钮
                isShowFull = !isShowFull;
                ViewGroup.LayoutParams params = getLayoutParams();
                // Example: a width of 400 becomes 800 on expand and 400 again on collapse.
                params.width = isShowFull?params.width*2:params.width/2;
                setLayoutParams(params);
                updateExpanView();
            }
        });



    }

    @Override
    protected void initData() {

    }

    /**
     * Uri.getPort gives -1 when no port is written, so an origin with no explicit port matches
     * only one that also has none. Before any load examOrigin is null and the result is false.
     */
    private boolean isExamOrigin(Uri origin) {
        Uri base = examOrigin;
        if (base == null || origin == null || base.getScheme() == null || base.getHost() == null) {
            return false;
        }
        return base.getScheme().equalsIgnoreCase(origin.getScheme())
                && base.getHost().equalsIgnoreCase(origin.getHost())
                && base.getPort() == origin.getPort();
    }


    /**
     * @param url url+paperId;
     * @param paperId 试卷id
     * @param token token
     * @param state 状态，4中状态
     */
    public void loadUrl(String url ,String paperId,String token ,int state){
        this.examState = state;
        // The query uses the token and name stored by setData; if setData was never called, both
        // appear as the text null.
        String newUrl = url+"?paperid="+paperId+"&token="+this.token+"&name="+this.name  ;
        // Stored before the load starts, so permission requests from the new page are checked
        // against it.
        examOrigin = Uri.parse(newUrl);
        webView.loadUrl(newUrl);
        VdsAgent.loadUrl(webView, newUrl);
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        if(state==exam_start){
            titleTv.setText("开始考试");
        }else if(state==explain_start){
            titleTv.setText("考试解答");
        }
    }

    /**
     * @param url url+paperId;
     * @param paperId 试卷id
     * @param token token
     * @param state 状态，4中状态
     * @param examTs 考试开启的时间
     */
    public void loadVodUrl(String url ,String paperId,String token ,int state ,int examTs){
        this.examState = state;
        // The query is the same as in loadUrl, plus beginTs set to examTs for playback.
        String newUrl = url+"?paperid="+paperId+"&token="+this.token+"&name="+this.name  +"&beginTs="+examTs;
        examOrigin = Uri.parse(newUrl);
        webView.loadUrl(newUrl);
        VdsAgent.loadUrl(webView, newUrl);
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        if(state==exam_start){
            titleTv.setText("开始考试");
        }else if(state==explain_start){
            titleTv.setText("考试解答");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request codes 1 and 2 are handled. Any result other than RESULT_OK answers the
        // pending file input with an empty array. Code 2 takes the URI from the returned intent.
        // Code 1 saves the Bitmap from the data extra to the path of PhotoUtils.IMAGE_URI and
        // returns that URI.
        if(requestCode==1||requestCode==2){
            if (Activity.RESULT_OK == resultCode) {
                if (requestCode == 2) {
                    Uri uri = data.getData();
                    uploadFileCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    Bundle bundle = data.getExtras();
                    Object obj = bundle.get("data");
                    Bitmap bitmap = (Bitmap) obj;
                    Uri url = PhotoUtils.IMAGE_URI;
                    String path = url.getPath();
                    QXCImageUtils.getIntance().bitmap2Path(bitmap,path);
                    uploadFileCallback.onReceiveValue(new Uri[]{url});
                }
            } else {
                uploadFileCallback.onReceiveValue(new Uri[0]);
            }
        }

    }


    /**
     * 复盘时发送考试开始时间给js
     * @param examTs 考试开始的时间
     */
    public void  sendExamTsToJs(int examTs){
        // Sent immediately, not after a delay like initData, so it reaches whatever page is loaded
        // at the moment of the call.
        JSONObject exObj = new JSONObject();
        exObj.put("examTs",examTs);
        sendDataToJs("playbackOptions",exObj.toJSONString());
    }

    /**
     * Call this before loadUrl or loadVodUrl, because both read these fields into the query.
     */
    public void setData(String token,String name){
        this.token = token;
        this.name = name;
    }

    /**
     * Tells the page that dev is android. It runs 600 ms after each page finish, as scheduled by
     * onPageFinished.
     */
    private class CallAppJsRunable implements Runnable{
        @Override
        public void run() {
            JSONObject jobject = new JSONObject();
            jobject.put("dev","android");
            sendDataToJs("initData",jobject.toJSONString());
        }
    }


}
