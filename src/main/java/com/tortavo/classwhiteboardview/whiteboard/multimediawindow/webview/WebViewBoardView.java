/*
 * Hosts a slide document in a WebView with a DrawView overlay for strokes, and drives the page
 * through javascript: calls while the page reports back through a JsInterface registered under the
 * name "android". After the page finishes loading it polls curSlideIndex every 10 ms until the
 * script reports a valid slide, then updates the page counter, clears isLoading and notifies the
 * one-shot load listeners. Page changes reported by the script point the draw view at that page's
 * stroke data and are forwarded to the pager listeners, while showPage navigates the other way and
 * schedules a 5 s fallback. Stroke maps are per instance and exposed through MyEvent names built
 * from a random UUID, with edits delegated to ItemDataFactory, whereas pen, edit and user settings
 * go into static PublicData fields shared by every board.
 */
package com.tortavo.classwhiteboardview.whiteboard.multimediawindow.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.view.DrawView;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.classwhiteboardview.whiteboard.core.DocPage;
import com.tortavo.classwhiteboardview.whiteboard.core.DragChildViewInter;
import com.tortavo.classwhiteboardview.whiteboard.core.DrawDataListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerNumListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerSelectListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPaintDeleteListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnSwitchModeListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WebViewJsListener;
import com.tortavo.classwhiteboardview.whiteboard.data.ItemDataFactory;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;
import com.tortavo.classwhiteboardview.whiteboard.utils.LoadImageUtils;
import com.tortavo.classwhiteboardview.whiteboard.utils.PageCountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WebViewBoardView extends RelativeLayout implements DragChildViewInter, DocPage, DrawDataListener {

    private Context mContext;
    private DrawView webDrawView;
    private JsInterface jsInterface;
    private MyWebView webView;
    private PageCountView pageCountViewWeb;
    private RelativeLayout playLayout;
    private String key;
    private OnSwitchModeListener onSwitchModeListener;
    private View playButton;
    private View switchModeButton;
    /**
     * Stays true until the script first reports a valid slide index and slide count.
     */
    private boolean isLoading = true;
    public  int initStep = 0;
    /**
     * 初始化网页
     */
    public String initPage = "";
    /**
     * Page number to fall back to when the ShowPageTimeOut fires; an empty string means none, and
     * any other value must parse as an int.
     */
    public String initGoPage = "";
    /**
     * Set to true by showPage whenever it sends a gotoSlide call to the page.
     */
    public boolean isGoPage = false;


    /**
     * 数据相关
     */
    private DrawDataListener drawDataListener;
    /**
     * Built with this view as its DrawDataListener; every stroke add, delete, move and select call
     * below is forwarded to it.
     */
    private ItemDataFactory itemDataFactory;
    //笔画数据
    private Map<String, ArrayList<BaseLineInfo>> paintDataMap;
    //记录完整图片的基准
    private HashMap<String, HashMap<String, BaseLineInfo>> shapeMap;
    //是否请求过PaintData的标识
    private Map paintTagMap;
    //被选中的Item
    private HashMap<String, BaseLineInfo> selectList;
    /**
     * Kept so it can be re-applied to webDrawView after each initDrawData on a page change.
     */
    private DrawPointListener drawPointListener;
    private OnPagerSelectListener onPagerSelectListener;
    private OnPagerNumListener onPagerNumListener;
    private Activity activity;

    //文档Id
    private String Docid;
    private String url;

    /**
     * Black full-screen holder for the WebView's custom (video) view; returning true from
     * onTouchEvent consumes every touch so nothing reaches the views beneath it.
     */
    private static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * One shared MATCH_PARENT params object, used both for the custom view inside the holder and
     * for the holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * The maps exist before init so the MyEvent callbacks registered there have data to return.
     * The field initializers for handler and the listener list run before this body even though
     * they are declared lower down, so init can already use them. The listener's callback fires
     * only after init finishes, handing it a fully built view; a null listener is allowed.
     */
    public WebViewBoardView(Context context, DocumentModule module,OnWebViewLoadStateListener onWebViewLoadStateListener) {
        super(context);
        url = module.getBKFile();
        Docid = module.getDocID();
        paintDataMap = new HashMap<>();
        shapeMap = new HashMap<>();
        paintTagMap = new HashMap<>();
        selectList = new HashMap<>();
        drawDataListener = this;
        itemDataFactory = new ItemDataFactory(context, this);
        init(context,onWebViewLoadStateListener);
        showPageTimeOut = new ShowPageTimeOut();
        if (onWebViewLoadStateListener!=null){
            onWebViewLoadStateListener.callback(this);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void init(final Context context,OnWebViewLoadStateListener onWebViewLoadStateListener) {
        this.mContext = context;
        activity = (Activity)context;
        LayoutInflater.from(context).inflate(R.layout.layout_webviewboard, this);
        setBackgroundResource(R.drawable.wb_border);
        webView = findViewById(R.id.webView);
        webDrawView = findViewById(R.id.webDrawView);
        jsInterface = new JsInterface(Docid,webView);
        webView.loadUrl(url);
        webView.addJavascriptInterface(jsInterface, "android");
        if (onWebViewLoadStateListener!=null){
            addOnWebViewLoadStateListener(onWebViewLoadStateListener);
        }
        // Remote WebView debugging is switched on only on API 19 and above and only when the app
        // is built debuggable.
        if (Build.VERSION.SDK_INT >= 19
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Once the page is loaded the script is initialised, and curSlideIndex is queued
                // 10 ms later to start polling for the slide position.
                webView.loadUrl("javascript:initUserData(3)");
                super.onPageFinished(view, url);
                handler.postDelayed(getCurrPageRun,10);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with the same scheme, host and port as the document stay inside the
                // WebView; anything else goes to an external ACTION_VIEW activity. Returning true
                // in both branches stops the WebView from navigating by itself.
                if (isDocumentOrigin(url)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.w("WebViewBoardView", "no activity for " + url);
                }
                return true;
            }
        });
        jsInterface.setCurSlideIndexListener(new JsInterface.CurSlideIndexListener() {
            @Override
            public void onSlideIndex(final int cur_slide, final int slides_count) {
                Log.i("cur_slide","cur_slide  = " + cur_slide+" slides_count = "+slides_count);
                // An index of -1 or a count of zero or less means the script is not ready, so the
                // query is repeated after 10 ms; this loop runs until a valid pair arrives.
                if (cur_slide==-1||slides_count<=0){
                    handler.postDelayed(getCurrPageRun,10);
                }else {handler.post(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                        //更新位置信息显示
                        pageCountViewWeb.updateCurrPageNum((cur_slide + 1) + "");
                        pageCountViewWeb.updateTotalPageNum(slides_count + "");
                        // finishLoaded() notifies every listener in the list.
                        finishLoaded();
                    }
                });
                }
            }
        });
        jsInterface.setOnPagerNumListener(new OnPagerNumListener() {
            @Override
            public void onPageNum(String docId, int pageNum) {
                // showPageId is -2 until the first showPage call, so the number listener hears
                // about script-side page changes only after showPage has run, and never about the
                // page showPage itself just requested.
                if (onPagerNumListener!=null&&showPageId!=pageNum&&showPageId!=-2)onPagerNumListener.onPageNum(Docid,pageNum);
                if (onPagerSelectListener!=null)onPagerSelectListener.onPageSelect(Docid,LoadImageUtils.getPageId(pageNum));
                // Re-queries the slide index shortly after the change so that the page counter
                // follows the new slide.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curSlideIndex();
                    }
                },10);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Points the overlay at the stroke data for the new page under this
                        // instance's key, then restores the pen listener and redraws.
                        webDrawView.initDrawData(Docid, LoadImageUtils.getPageId(pageNum),key);
                        webDrawView.setDrawPointListener(drawPointListener);
                        webDrawView.refresh();
                    }
                });
            }
            @Override
            public void onScrollPercent(String docId, float percent) {

            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public View getVideoLoadingProgressView(){
                FrameLayout layout = new FrameLayout(mContext);
                layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return layout;
            }
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view,callback);
            }


        });
        pageCountViewWeb = findViewById(R.id.pageCountViewWeb);
        // The counter's arrows step whole slides; the play button below steps animations instead.
        pageCountViewWeb.setOnTurnPageClickListener(new PageCountView.OnTurnPageClickListener() {
            @Override
            public void onLeftClick() {
                gotoPreviousSlide();
            }

            @Override
            public void onRightClick() {
                gotoNextSlide();
            }
        });
        playLayout = findViewById(R.id.playbtn);


        // A random key per instance keeps the MyEvent names of several boards from colliding. The
        // callbacks return whatever the fields hold when called; release() unregisters them.
        key = UUID.randomUUID().toString();
        MyEvent.registEvent(key+"_getPaintDataMap", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object object) {
                return paintDataMap;
            }
        });
        MyEvent.registEvent(key+"_getShapeMap", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object object) {
                return shapeMap;
            }
        });
        MyEvent.registEvent(key+"_getSelectItemList", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object object) {
                return selectList;
            }
        });

        playButton = findViewById(R.id.play_button);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNextStep();
            }
        });
        switchModeButton = findViewById(R.id.switchMode_button);
        switchModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSwitchModeListener!=null)onSwitchModeListener.onClick();
            }
        });
        // Has an effect only when a click listener is already set on the web view;
        // setViewClickListener calls it again later.
        initWebClickListener();
    }



    /**
     * The scheme and host are compared case-insensitively, and two missing hosts count as equal.
     * Ports must match exactly as Uri reports them, so an explicit :443 on one side (443) against
     * no port on the other (-1) is treated as a different origin.
     */
    private boolean isDocumentOrigin(String target) {
        if (target == null || url == null) return false;
        Uri base = Uri.parse(url);
        Uri uri = Uri.parse(target);
        if (base.getScheme() == null || !base.getScheme().equalsIgnoreCase(uri.getScheme())) return false;
        String baseHost = base.getHost();
        String host = uri.getHost();
        boolean sameHost = baseHost == null ? host == null : baseHost.equalsIgnoreCase(host);
        return sameHost && base.getPort() == uri.getPort();
    }

    private void initWebClickListener() {
        // The overlay receives the taps, so its clicks are forwarded to whatever listener the web
        // view holds at click time; a listener replaced later still receives them.
        if (webView!=null&&webView.getOnViewClickListener()!=null){
            webDrawView.setViewClickListener(new OnViewClickListener() {
                @Override
                public void onClick() {
                    if (webView.getOnViewClickListener()!=null)webView.getOnViewClickListener().onClick();
                }
            });
        }
    }


    private void showCustomView(View view,WebChromeClient.CustomViewCallback callback) {
        // While a custom view is already showing, a second request is refused at once by telling
        // its own callback that it is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        activity.getWindow().getDecorView();

        // Relies on the decor view being a FrameLayout; the holder covers the whole window and
        // full-screen mode hides the status bar.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(mContext);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Does nothing unless a custom view is showing. The fields are cleared before the callback
        // is told, so a nested show request from that callback is not refused.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(VISIBLE);
    }
    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask sets only that bit: 0 clears it and shows the
        // status bar, FLAG_FULLSCREEN sets it and hides the bar.
        int flag =  visible?0:WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity)mContext).getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }
    /**
     * 添加笔画
     *
     * @param baseLineInfo
     */
    @Override
    public void addItem(BaseLineInfo baseLineInfo,boolean isDragEl) {
        // All stroke edits below are passed straight to itemDataFactory.
        itemDataFactory.addItem(baseLineInfo,isDragEl);
    }

    /**
     * 添加加载状态监听
     * @param onWebViewLoadStateListener
     */
    public void addOnWebViewLoadStateListener(OnWebViewLoadStateListener onWebViewLoadStateListener){
        // Duplicates are not filtered, so a listener added twice is notified twice.
        onWebViewLoadStateListenerList.add(onWebViewLoadStateListener);
    }

    /**
     * 去掉加载状态监听
     * @param onWebViewLoadStateListener
     */
    public void removOnWebViewLoadStateListener(OnWebViewLoadStateListener onWebViewLoadStateListener){
        // Removes only the first entry identical to the argument; the break leaves the loop
        // straight after the removal, so iteration never continues over the changed list.
        for (OnWebViewLoadStateListener i:onWebViewLoadStateListenerList){
            if (onWebViewLoadStateListener==i){
                onWebViewLoadStateListenerList.remove(onWebViewLoadStateListener);
                break;
            }
        }
    }
    /**
     * The list is replaced with a new empty one after notifying, so each listener fires once. Any
     * later valid slide report (page changes trigger one) calls this again and reaches only
     * listeners added since.
     */
    private void finishLoaded(){
        for (OnWebViewLoadStateListener onWebViewLoadStateListener:onWebViewLoadStateListenerList){
            onWebViewLoadStateListener.onFilished(this);
        }
        onWebViewLoadStateListenerList = new ArrayList();
    }

    /**
     * 清空数据
     */
    @Override
    public void deleteAll() {
        itemDataFactory.deleteAll();
    }

    @Override
    public void deleteAllSelectItem(String docId, OnPaintDeleteListener onPaintDeleteListener) {
        itemDataFactory.deleteAllSelectItem(docId,onPaintDeleteListener);
    }

    /**
     * 按Id删除笔画
     *
     * @param docId
     * @param shapeId
     * @param itemId
     */
    @Override
    public void deleteItemByShapeId(String docId, String shapeId, String itemId) {
        itemDataFactory.deleteItemById(docId,shapeId,itemId);
    }

    @Override
    public void deleteForDocId(String docId) {
        itemDataFactory.deleteForDocId(docId);
    }

    @Override
    public void deleteForPageId(String docId, String pageIndex) {
        itemDataFactory.deleteForPageId(docId,pageIndex);
    }
    /**
     * 删除自己画的笔画
     *
     * @param docId
     * @param shapeId
     * @param userId
     */
    @Override
    public void deleteForPageIdAndUserId(String docId, String shapeId, String userId) {
        itemDataFactory.deleteForPageIdAndUserId(docId,shapeId,userId);
    }

    /**
     * 删除被选中
     *
     * @param docId
     * @param shapeId
     */
    @Override
    public void deleteSelectItem(String docId, String shapeId) {
        itemDataFactory.deleteSelectItem(docId,shapeId);
    }

    @Override
    public List<String> getDeleteItemList(String docId, String shapeId) {
        return itemDataFactory.getDeleteItemList(docId,shapeId);
    }

    public String getDocid() {
        return Docid;
    }

    @Override
    public boolean getEditState() {
        // PublicData fields are static, so this state and the setters below apply to every board
        // instance, not just this one.
        return PublicData.isCanEdit;
    }

    /**
     * 获取当前页
     *
     * @return
     */
    @Override
    public int getPageId() {
        if (jsInterface != null) {
            // The script's page id is parsed as an int and lowered by one, so "1" gives 0; a
            // non-numeric id throws NumberFormatException, and -1 is returned only when
            // jsInterface is null.
            return (Integer.valueOf(jsInterface.getPageId()) - 1);
        }
        return -1;
    }

    @Override
    public Map<String, ArrayList<BaseLineInfo>> getPaintDataMap() {
        return paintDataMap;
    }

    @Override
    public HashMap<String, BaseLineInfo> getSelectItemList() {
        return selectList;
    }
    /**
     * shapeMap
     *
     * @return
     */
    @Override
    public HashMap<String, HashMap<String, BaseLineInfo>> getShapeMap() {
        return shapeMap;
    }

    /**
     * These navigation calls use webView without a null check, so they must not run after release.
     */
    public void gotoNextSlide(){
        webView.loadUrl("javascript:gotoNextSlide()");
    }
    public void gotoNextStep(){
        webView.loadUrl("javascript:gotoNextStep()");
    }
    public void gotoPreviousSlide(){
        webView.loadUrl("javascript:gotoPreviousSlide()");
    }
    /**
     * Each step also increments jsInterface.stepCount before sending gotoNextStep; count of 3
     * sends three calls, zero or less sends none.
     */
    public void gotoStep(int count){
        for (int x=0;x<count;x++){
            jsInterface.stepCount++;
            gotoNextStep();
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 是否需要请求PaintData
     *
     * @param docId
     * @param pageId
     * @return
     */
    @Override
    public boolean isNeedGetPaint(String docId, String pageId) {
        // The flag key is docId and pageId joined as text, so docId "d1" with pageId "3" looks up
        // "d13"; it reports true until setGetPaintState has stored that key.
        return paintTagMap.get(docId + pageId) == null ? true : false;
    }
    /**
     * 换页按钮
     */
    @Override
    public void isShowPageUpView(boolean isShow) {
        if (pageCountViewWeb!=null){
            // The page counter and the play controls are shown or hidden together.
            pageCountViewWeb.setVisibility(isShow?VISIBLE:GONE);
            playLayout.setVisibility(isShow?VISIBLE:GONE);
        }
    }
    @Override
    public void moveAndScaleItem(PostPointInfo postPointInfo) {//多选控件做接口
        itemDataFactory.moveAndScale(postPointInfo);
    }

    public void pauseStep(){
        webView.loadUrl("javascript:pauseStep()");
    }
    public void play(){
        webView.loadUrl("javascript:play()");
    }
    public void pptFrameSize(){
        webView.loadUrl("javascript:pptFrameSize()");
    }
    public void pptViewSize(){
        webView.loadUrl("javascript:pptViewSize()");
    }

    /**
     * Both refresh methods ignore their ids and redraw only the overlay's current page.
     */
    @Override
    public void refreshCurrentDrawView(String docId, String pageId) {
       webDrawView.refresh();
    }

    @Override
    public void refreshPage(String docId, String pageId) {
        webDrawView.refresh();
    }
    /**
     * 移除监听，清除缓存
     */
    @Override
    public void release() {
        // Also drops the MyEvent callbacks and destroys the WebView; reload, the goto and play
        // calls and the setCan methods dereference webView and must not be used afterwards.
        if (paintDataMap != null) paintDataMap.clear();
        paintDataMap = null;
        if (selectList != null) selectList.clear();
        if (shapeMap != null) shapeMap.clear();
        shapeMap = null;
        MyEvent.unregister(key + "_getPaintDataMap");
        MyEvent.unregister(key + "_getShapeMap");
        MyEvent.unregister(key + "_getSelectItemList");
        if (webView!=null){
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 重新加载
     */
    @Override
    public void reload() {
        webView.reload();
    }
    public void removeShowPageTime(){
        // Cancels a pending showPage fallback so it cannot jump to initGoPage.
        if (handler!=null&&showPageTimeOut!=null)handler.removeCallbacks(showPageTimeOut);
    }

    /**
     * 设置网页是否可点击
     * @param canClickWeb
     */
    public void setCanClickWeb(boolean canClickWeb){
        webView.setCanClickWeb(canClickWeb);
    }

    /**
     * 设置是否可画
     *
     * @param isCanDraw
     */
    public void setCanDraw(boolean isCanDraw){
        // Controls only whether the overlay accepts drawing; clicks and scrolling on the web page
        // are set separately.
        webDrawView.setCanClick(isCanDraw);
    }

    /**
     * 设置是否可滑动换页
     * @param isScroll
     */
    public void setCanScroll(boolean isScroll){
        webView.setCanScroll(isScroll);
    }

    /**
     * 是否能多选
     *
     * @param canSelectMultiple
     */
    @Override
    public void setCanSelectMultiple(boolean canSelectMultiple) {
        // Written to static PublicData, so multi-select applies to every board.
        PublicData.canSelectMultiple = canSelectMultiple;
    }

    /**
     * @param drawPointListener 画笔数据监听
     */
    @Override
    public void setDrawPointListener(DrawPointListener drawPointListener) {
        // The stored copy is re-applied each time the overlay switches pages, because initDrawData
        // is followed by setDrawPointListener there.
        this.drawPointListener = drawPointListener;
        webDrawView.setDrawPointListener(drawPointListener);
    }

    /**
     * 这是枚举变量的笔画模式（直线，矩形，圆形等）
     *
     * @param drawType
     */
    @Override
    public void setDrawType(DrawType drawType) {
        PublicData.drawType = drawType;
    }

    @Override
    public void setEditState(boolean isEdit) {
        PublicData.isCanEdit = isEdit;
    }

    /**
     * 标记已请求过PaintData
     *
     * @param docId
     * @param pageId
     */
    @Override
    public void setGetPaintState(String docId, String pageId) {
        // Marks the page so isNeedGetPaint returns false for the same docId and pageId from now
        // on.
        if (paintTagMap!=null)paintTagMap.put(docId + pageId, docId + pageId);
    }

    /**
     * 图片在真实尺寸
     *
     * @param w
     * @param h
     */
    @Override
    public void setImageTrueSize(float w, float h) {
        // The float sizes are truncated to int, so 1279.9 becomes 1279.
        webDrawView.setImageTrueH((int) w);
        webDrawView.setImageTrueW((int) h);

    }

    /**
     * 画笔颜色
     *
     * @param lineColor
     */
    @Override
    public void setLineColor(int lineColor) {
        PublicData.lineColor = lineColor;
    }

    /**
     * @param lineWidth 画笔原始宽度
     */
    @Override
    public void setLineWidth(int lineWidth) {
        PublicData.lineWidth = lineWidth;
    }

    /**
     * 不显示边框
     */
    @Override
    public void setNoBorder(){
        setBackgroundResource(R.drawable.wb_no_border);
    }

    @Override
    public void setOnPagerNumListener(OnPagerNumListener onPagerNumListener) {
        this.onPagerNumListener = onPagerNumListener;
    }

    @Override
    public void setOnPagerSelectListener(OnPagerSelectListener onPagerSelectListener) {
        this.onPagerSelectListener = onPagerSelectListener;
    }

    public void setOnSwitchModeListener(OnSwitchModeListener onSwitchModeListener) {
        this.onSwitchModeListener = onSwitchModeListener;
    }


    /**
     * 设置角色
     *
     * @param state
     */
    @Override
    public void setStuState(int state) {

        // Only codes 1001 to 1005 change anything, and any other value leaves the settings as they
        // were. 1001 and 1002 allow drawing with editing off and on; 1003 and 1005 turn drawing
        // off, allow clicks on the web page and block scrolling; 1004 enables drawing but sets
        // PublicData.isCanTouchDrawView false.
        if (state==1001){
            PublicData.isCanTouchDrawView = true;
            setEditState(false);
            setCanDraw(true);
        }else if (state==1002){
            PublicData.isCanTouchDrawView = true;
            setEditState(true);
            setCanDraw(true);
        }else if (state==1003){//点击和翻页可以操作ppt
            PublicData.isCanTouchDrawView = true;
            setCanDraw(false);
            setCanClickWeb(true);
            setCanScroll(false);
        }else if (state==1004){
            setCanDraw(true);
            PublicData.isCanTouchDrawView = false;
        }else if (state==1005){
            PublicData.isCanTouchDrawView = true;
            setCanDraw(false);
            setCanClickWeb(true);
            setCanScroll(false);
        }
    }

    /**
     * 用户的Id
     *
     * @param userId
     */
    @Override
    public void setUserId(String userId) {
        // Both user fields are static PublicData values shared by every board.
        PublicData.USER_ID = userId;
    }

    /**
     * 用户的名称
     *
     * @param userName
     */
    @Override
    public void setUserName(String userName) {
        PublicData.USER_NAME = userName;
    }

    @Override
    public void setViewClickListener(OnViewClickListener onViewClickListener) {
        // Ignored after release, since webView is then null; otherwise the overlay bridge is
        // installed or refreshed.
        if (webView!=null){
           webView.setOnViewClickListener(onViewClickListener);
           initWebClickListener();
        }
    }

    public void setWebViewJsListener(WebViewJsListener webViewJsListener){
        jsInterface.setWebViewJsListener(webViewJsListener);
    }

    /**
     * 激光笔
     *
     * @param laserPenPoint
     */
    @Override
    public void showLaserPen(PointInfo laserPenPoint) {
        // Both coordinates below 0.01 act as a signal to remove the pointer: (0, 0) removes it,
        // while (0.005, 0.5) draws it at that point.
        if (laserPenPoint.x<0.01&&laserPenPoint.y<0.01){
            webDrawView.removeLaserPen();
        }else {
            webDrawView.addLaserPen(laserPenPoint);
        }
    }

    /**
     * 显示当前页
     *
     * @param docId
     * @param pageId
     * 不关心docId
     */
    private int showPageId = -2;
    /**
     * docId is ignored and pageId must be a 1-based numeric string: "3" sends gotoSlide(2) and
     * records showPageId as 3, and a second call with "3" returns at once without notifying
     * anyone. The select listener is told even when webView is null.
     */
    @Override
    public void showPage(String docId, String pageId) {
        int ipageId = Integer.valueOf(pageId)-1;
        if (showPageId==Integer.valueOf(pageId))return;
        showPageId = Integer.valueOf(pageId);
        if (webView!=null){
            isGoPage = true;
            webView.loadUrl("javascript:gotoSlide("+ipageId+")");
            // Any earlier fallback is cancelled, so only one 5 s timeout is pending at a time.
            handler.removeCallbacks(showPageTimeOut);
            handler.postDelayed(showPageTimeOut,5000);
        }
       if (onPagerSelectListener!=null)onPagerSelectListener.onPageSelect(Docid,pageId);
    }

    /**
     * Main-looper handler used for every delayed script query and for the showPage timeout.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ShowPageTimeOut showPageTimeOut;
    /**
     * After 5 s, jumps to initGoPage if it names a page other than the last one shown. initGoPage
     * is cleared as soon as that showPage returns, so the timeout it schedules finds the field
     * empty and the chain stops. The local showPageId shadows the field, hence the qualified name.
     */
    private class ShowPageTimeOut implements Runnable{
        @Override
        public void run() {
            if (!"".equals(initGoPage)){
                int showPageId = Integer.parseInt(initGoPage);
                if (WebViewBoardView.this.showPageId!=showPageId){
                    showPage(Docid,initGoPage);
                }
                initGoPage ="";
            }
        }
    }
    /**
     * 模拟点击
     */
    public void uiTellJsClickDom(double x,double y){
        if (webView==null)return;
        // The coordinates go into the script call in Java's default double form, e.g.
        // uiTellJsClickDom(0.5,120.0).
        webView.loadUrl("javascript:uiTellJsClickDom("+x+","+y+")");
    }

    /**
     * 移动，缩放，选择的Item数据处理
     * @param postPointInfo
     */
    @Override
    public void updatePoint(PostPointInfo postPointInfo) {
       itemDataFactory.updatePoint(postPointInfo);
    }

    public void webViewOnDestroy(){
        // Unlike release, this leaves the field set, the maps filled and the MyEvent names
        // registered.
        webView.destroy();
    }
    /**
     * Goes to a 1-based pageId without updating showPageId or scheduling the fallback, and loads
     * the overlay's data for that pageId string directly rather than waiting for the script's page
     * report.
     */
    public void showPage(String pageId){
        int  page =  Integer.valueOf(pageId)-1;
        webView.loadUrl("javascript:gotoSlide("+page+")");
        webDrawView.initDrawData(Docid, pageId,key);
        webDrawView.setDrawPointListener(drawPointListener);//重设画笔，
        webDrawView.refresh();//刷新画板
    }

    @Override
    public void showPage(String docId, float percent) {

    }

    /**
     * A single shared instance, so the same runnable can be posted again or removed.
     */
    private Runnable getCurrPageRun = new Runnable() {
        @Override
        public void run() {
            curSlideIndex();
        }
    };

    /**
     * 当前js更新的索引
     */
    public void curSlideIndex(){
        // The answer comes back through the CurSlideIndexListener; the null check keeps polling
        // harmless after release.
        if (webView==null)return;
        webView.loadUrl("javascript:curSlideIndex()");
    }

    public interface OnWebViewLoadStateListener {
        /**
         * Called from finishLoaded once the first valid slide position has arrived, then the
         * listener is dropped.
         */
        void onFilished(WebViewBoardView webViewBoardView);
        /**
         * Called once from the constructor after the view has been built.
         */
        void callback(WebViewBoardView webViewBoardView);
    }

    /**
     * 加载状态监听
     */
    private List<OnWebViewLoadStateListener> onWebViewLoadStateListenerList = new ArrayList<>();
}
