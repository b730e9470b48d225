package com.tortavo.classboardsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classboardproto.BoardProtoConnect;
import com.tortavo.classboardproto.BoardProtoConnectBuilder;
import com.tortavo.classboardproto.inter.OnBoardProtoMsgListener;
import com.tortavo.classboardproto.inter.OnGraffitiMgsListener;
import com.tortavo.classboardproto.inter.OnPPTSwitchModeListener;
import com.tortavo.classboardsdk.bean.DialogBean;
import com.tortavo.classboardsdk.bean.PositionSize;
import com.tortavo.classboardsdk.cache.ShapeCache;
import com.tortavo.classboardsdk.cloudnote.CloudNote;
import com.tortavo.classboardsdk.format.DataFormToJsonUtils;
import com.tortavo.classboardsdk.format.DataFormatToModeUtils;
import com.tortavo.classboardsdk.format.IDUtils;
import com.tortavo.classboardsdk.format.JsonUtils;
import com.tortavo.classboardsdk.http.HttpReqUtils;
import com.tortavo.classboardsdk.inter.MyOnViewClickListener;
import com.tortavo.classboardsdk.utils.LineWidthUtils;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.VersionUtils;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.BitmapInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.doodle.utils.DrawItemUtil;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;
import com.tortavo.classwhiteboardview.whiteboard.core.AddWBListener;
import com.tortavo.classwhiteboardview.whiteboard.core.AddWhitePageListener;
import com.tortavo.classwhiteboardview.whiteboard.core.DocPage;
import com.tortavo.classwhiteboardview.whiteboard.core.DragChildViewInter;
import com.tortavo.classwhiteboardview.whiteboard.core.DragFrameListener;
import com.tortavo.classwhiteboardview.whiteboard.core.DrawDataListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerNumListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerSelectListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnSwitchModeListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WebViewJsListener;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;
import com.tortavo.classwhiteboardview.whiteboard.dragsale.DragScaleViewHelper;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;
import com.tortavo.classwhiteboardview.whiteboard.multimediawindow.webview.WebViewBoardView;
import com.tortavo.classwhiteboardview.whiteboard.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import board.BoardMsgs;

public class CommonClassBoardSDKView extends RelativeLayout {
    /**
     * Set by initParams or initWB; connect and every drawing callback read params.name and
     * params.params, so one of those must run before connecting or drawing.
     */
    private QXCClassBoardParams params;
    private Context context;
    private RelativeLayout mainView;
    private RelativeLayout forbidLayout;
    private DragScaleViewHelper dragScaleViewHelper;
    private LinesManager linesManager;
    /**
     * Handler on the main looper: protocol callbacks post their view work here, delayed or not,
     * and destory removes everything still pending.
     */
    Handler mainHandle = new Handler(Looper.getMainLooper());
    private BoardProtoConnect boardProtoConnect;
    private OnKooClassBoardSDKListener onKooClassBoardSDKListener;

    /**
     * Delay in milliseconds applied to most remote broadcasts before they reach the views; set
     * directly, or derived from a frame timestamp in setFrameTime.
     */
    public int delayTime = 0;
    /**
     * Tracks the open windows by docId; every lookup of a window's view, draw target or page
     * control goes through it.
     */
    private DialogBeanListManager dialogBeanListManager = new DialogBeanListManager();
    /**
     * Tracks the documents the server has announced; a window can be opened only for a docId
     * present here.
     */
    private DocumentModuleListManager documentModuleListManager = new DocumentModuleListManager();
    /**
     * Public one-shot flag read by both addDoc paths: when set, the next announced document is
     * shown and the flag is cleared.
     */
    public boolean isSelectDoc = false;
    private int curColor = Color.RED;
    private int curTextColor = Color.RED;
    /**
     * Interaction mode code. The code here uses 1001 after pen, text or colour choices, 1002 while
     * dragging is on, 1003 after onPPTClick, 1004 to forbid interaction (the overlay is shown and
     * isCanOp returns false) and 1005 for click mode (isPPTClick returns true). New windows get it
     * through setCurStatus and dialogBeanListManager.setState.
     */
    private int curCanDrawType = 1003;
    private int brushColor = Color.RED;
    /**
     * The three thickness and size fields hold indexes; LineWidthUtils turns the two width indexes
     * into pixel widths, and onTextSize turns its index into a text size.
     */
    private int brushThinessIndex = 0;
    private int penThinessIndex = 0;
    private int textSizeInde = 0;
    /**
     * Opacity stamped onto each shape in drawPointStart: 0.3 while brush mode is on, 1.0
     * otherwise.
     */
    private float alpha = 1.0f;
    private boolean isShowPageControl = true;
    public boolean isCanPageToServe = true;
    /**
     * Declares two Long fields that both start at 0 through the chained assignment. timeDiff holds
     * the smallest local-clock-minus-heartbeat offset seen so far; bufferTime is extra delay added
     * in setFrameTime.
     */
    private Long timeDiff, bufferTime = timeDiff = 0l;
    /**
     * delayCount counts delayed onDrawShape runnables not yet run, and fixedDelayTime is captured
     * only when that count is zero. A burst of shapes therefore shares one delay even if delayTime
     * changes in the middle of it; with differing delays, later points could run before earlier
     * ones and strokes would be drawn out of order.
     */
    private int delayCount = 0;
    private long fixedDelayTime = 0;
    /**
     * Last laser-pen point shown from a remote message, kept so cleanLasePen can hide it again.
     */
    private PointInfo lastLaserPen;
    private onClassBoradClickListener onClassBoradClickListener;
    private MyOnViewClickListener myOnViewClickListener;
    /**
     * Last normalized rectangle per docId, reapplied in updateAllViewSize whenever the board area
     * changes size.
     */
    private Map<String, PositionSize> poistionSizeMap = new HashMap<>();
    /**
     * Window treated as current; "0000" is the main whiteboard id, which addDialogWinForRemote and
     * switchToWB handle specially.
     */
    private String curDocId = "0000";
    private OnShapesRqListener onShapesRqListener;
    private String userId;
    /**
     * Where drawing goes: 2 (the default) sends it to the server, 1 stores it in ShapeCache, 4
     * stores it in CloudNote; see isCacheServer, isCacheLocal and isCacheCloud.
     */
    private int shapeCacheType = 2;
    private ShapeCache shapeCache;
    private CloudNote cloudNote;
    private Line curLine;
    /**
     * When false, connect sends user id 0 instead of the id parsed from the token.
     */
    private boolean isUseUserId = false;
    /**
     * Gates miniWindowShowTop; when false, remote bring-to-front requests are ignored.
     */
    private boolean isSupportMiniDialog = false;
    /**
     * Colour string applied as this view's background each time addDialogWinForRemote runs,
     * replacing the white set in init.
     */
    private String wbBGColor = "#000000";
    /**
     * Room id passed to CloudNote when it is created and to both caches by setCacheId, so
     * setCacheId works before or after initParams.
     */
    private String roomId;

    public CommonClassBoardSDKView(Context context) {
        super(context);
        init(context);
    }


    public CommonClassBoardSDKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonClassBoardSDKView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * bindView has to run before initEvent, because initEvent attaches listeners to forbidLayout,
     * mainView and dragScaleViewHelper, and bindView creates all three.
     */
    private void init(Context context) {
        this.context = context;
        bindView();
        initEvent();
        shapeCache = new ShapeCache(context);
        // The view stays white until the first window is added, when addDialogWinForRemote
        // switches it to wbBGColor.
        setBackgroundColor(Color.parseColor("#ffffff"));
    }


    private void initEvent() {
        // forbidLayout is the overlay shown in mode 1004; taps that land on it are passed on to
        // onClassBoradClickListener instead of reaching the windows.
        forbidLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onClassBoradClickListener != null) {
                    onClassBoradClickListener.onClick(v);
                }
            }
        });

        //当尺寸确定好时进行调整
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int w, int h) {
                // Resizing mainView here changes its size in turn, which fires the mainView
                // listener below, so both layout steps run in order from a single size change.
                updateMainViewSize();
            }
        });

        ViewSizeChangeObserver.getInstance().listener(mainView, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int w, int h) {
                // Once mainView has its real size, each window is placed again from its stored
                // normalized rectangle so that it scales with the area.
                updateAllViewSize();
            }
        });

        // All three drag phases send the same docMove, so other clients follow the window live
        // while it is being dragged, not only when the drag ends.
        dragScaleViewHelper.setDragFrameListener(new DragFrameListener() {
            @Override
            public void dragMoveEnd(String docId, double x, double y, double w, double h) {
                KLog.d("dragMoving tag + x=" + x + " y=" + y + " w=" + w + " h=" + h);
                boardProtoConnect.docMove(docId, x, y, w, h);
            }

            @Override
            public void dragMoving(String docId, double x, double y, double w, double h) {
                KLog.d("dragMoving tag + x=" + x + " y=" + y + " w=" + w + " h=" + h);
                boardProtoConnect.docMove(docId, x, y, w, h);
            }

            @Override
            public void dragMovingStart(String docId, double x, double y, double w, double h) {
                KLog.d("dragMoving tag + x=" + x + " y=" + y + " w=" + w + " h=" + h);
                boardProtoConnect.docMove(docId, x, y, w, h);
            }
        });
    }

    /**
     * Playback flag set by setWbVod. It changes how page shapes are requested, stops local page
     * turns from being sent, opens animation documents as plain whiteboards and records "0000" in
     * docAddedMap.
     */
    boolean isWbVod = false;

    /**
     * One instance per docId, kept in requestShapeRunnableMap and reused: requestPageShappe only
     * swaps its pageId and posts it again, so a document never has more than one pending request.
     */
    public class RequestShapeRunnable implements Runnable {
        private String docId;
        private String pageId;

        public String getDocId() {
            return docId;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        @Override
        public void run() {
            // Runs the page's own shapes first, then the page before it for static documents, then
            // local and cloud notes; each of these loads is skipped on its own if its
            // preconditions fail.
            loadShapeByPageId(docId, pageId);
            if (documentModuleListManager != null) {
                DocumentModule documentModule = documentModuleListManager.get(docId);
                if (documentModule != null) {
                    if (documentModule.isStatic()) {
                        loadPreAndNextPageShape(docId, pageId);
                    }
                }
            }
            loadCloudNotShape(docId, pageId);//加载本地和云笔记
        }
    }

    /**
     * Preloads the page before pageId for static documents. pageId must parse as an int or
     * parseInt throws. Example: "0005" loads page number 4. Loading is skipped when the number
     * minus one is below 1, since page one has no page before it.
     */
    private void loadPreAndNextPageShape(String docId, String pageId) {
        // Checks isStaticDoc and then fetches the module, so a document the manager does not know
        // about returns at the second check.
        if (documentModuleListManager != null) {
            if (!documentModuleListManager.isStaticDoc(docId)) {
                return;
            }
            DocumentModule documentModule = documentModuleListManager.get(docId);
            if (documentModule == null) {
                return;
            }
            int pid = Integer.parseInt(pageId);
            int previous = pid - 1;
            if (previous >= 1) {
                loadShapeByPageId(docId, ToolUtils.getPageId(previous));
            }
        }
    }

    /**
     * Keyed by docId; entries are only ever added, and a later request for the same document
     * reuses the stored runnable.
     */
    private Map<String, RequestShapeRunnable> requestShapeRunnableMap = new HashMap<>();

    /**
     * 加载云笔记和本地笔记数据
     */
    private void loadCloudNotShape(String docId, String pageId) {
        // cloudNote stays null until initParams or initWB creates it, so before that no notes are
        // loaded.
        if (cloudNote == null) {
            return;
        }
        // The callback adds the notes to the window first and then passes the same list to
        // onShapesRqListener, if one is set.
        cloudNote.loadCloudNoteShape(docId, pageId, new CloudNote.OnCloudNoteShapeRqListener() {
            @Override
            public void callback(String docId, String pageId, List<BaseLineInfo> shapes) {
                addShapeToWb(docId, pageId, shapes);
                if (onShapesRqListener != null) {
                    onShapesRqListener.onCallback(docId, pageId, shapes);
                }
            }
        });
    }

    /**
     * Tags each shape with the doc and page it was requested for and adds it with the flag true,
     * which is also used for other loaded page data, while live remote draws pass false. The draw
     * target is looked up for each shape, so shapes for a window that is not open are dropped.
     */
    private void addShapeToWb(String docId, String pageId, List<BaseLineInfo> shapes) {
        if (shapes == null) {
            return;
        }
        for (BaseLineInfo baseLineInfo : shapes) {
            if (baseLineInfo == null) {
                continue;
            }
            baseLineInfo.setDocId(docId);
            baseLineInfo.setPageid(pageId);
            DrawDataListener drawDataListener = dialogBeanListManager.getDrawView(docId);
            if (drawDataListener != null) {
                drawDataListener.addItem(baseLineInfo, true);
            }
        }
    }

    /**
     * Without a playback callback nothing is requested and nothing is marked. The page is marked
     * as loaded before the request goes out, so calling again for the same doc and page does
     * nothing, even while the first request is still pending.
     */
    private void loadShapeByPageId(String docId, String pageId) {
        KLog.d("loadShapeByPageId docId = " + docId + " " + pageId);
        if (onPlayDataCommonClassBoardSDKView == null) {
            return;
        }
        if (dialogBeanListManager.isLoadShape(docId, pageId)) {
            return;
        }
        dialogBeanListManager.setLoadShapeMap(docId, pageId);
        onPlayDataCommonClassBoardSDKView.requestShape(docId, pageId);
    }


    /**
     * Callback through which a playback host is asked for a page's shapes; only loadShapeByPageId
     * calls it.
     */
    public interface OnPlayDataCommonClassBoardSDKView {
        void requestShape(String docId, String pageId);
    }

    public OnPlayDataCommonClassBoardSDKView onPlayDataCommonClassBoardSDKView;

    /**
     * Two paths. In playback, a static page whose whiteboard already holds shapes is skipped, and
     * otherwise the request is debounced for 200 ms per document. In live mode the window decides
     * whether the page still needs its shapes, is marked, and the server is asked once.
     */
    final void requestPageShappe(String docId, String pageId) {
        if (isWbVod) {
            KLog.d("requestPageShappe_wb1 pageid=" + docId + pageId);
            if (documentModuleListManager != null) {
                DocumentModule documentModule = documentModuleListManager.get(docId);
                if (documentModule != null) {
                    if (documentModule.isStatic()) {
                        if (hasShapesByDocPageId(docId, pageId)) {
                            return;
                        }
                    }
                }
            }
            KLog.d("requestPageShappe_wb2 pageid=" + docId + pageId);
            //延迟200ms请求，同一文档只保留最后一次请求的页
            if (requestShapeRunnableMap.containsKey(docId)) {
                RequestShapeRunnable requestShapeRunnable = requestShapeRunnableMap.get(docId);
                // Cancelling the pending post restarts the 200 ms wait. For example, if pages
                // "0002", "0003" and "0004" are selected within 200 ms, only "0004" is requested.
                mainHandle.removeCallbacks(requestShapeRunnable);
                requestShapeRunnable.setPageId(pageId);
                mainHandle.postDelayed(requestShapeRunnable, 200);
            } else {
                RequestShapeRunnable requestShapeRunnable = new RequestShapeRunnable();
                requestShapeRunnable.setDocId(docId);
                requestShapeRunnable.setPageId(pageId);
                requestShapeRunnableMap.put(docId, requestShapeRunnable);
                mainHandle.postDelayed(requestShapeRunnable, 200);
            }
            return;
        }
        // Live path: setGetPaintState is called before pageShapesRq so that page selections
        // arriving before the reply do not send the request again.
        DrawDataListener wb = dialogBeanListManager.getDrawView(docId);
        if (wb != null && wb.isNeedGetPaint(docId, pageId)) {
            wb.setGetPaintState(docId, pageId);
            boardProtoConnect.pageShapesRq(docId, pageId);
        }
    }

    /**
     * Returns false when no window is open for the document or when the window is not a
     * WhiteBoardView, so HTML windows never count as already loaded.
     */
    private boolean hasShapesByDocPageId(String docId, String pageId) {
        DialogBean dialogBean = dialogBeanListManager.get(docId);
        if (dialogBean == null) {
            return false;
        }
        if (dialogBean.getObject() == null) {
            return false;
        }
        if (!(dialogBean.getObject() instanceof WhiteBoardView)) {
            return false;
        }
        WhiteBoardView whiteBoardView = (WhiteBoardView) dialogBean.getObject();
        boolean hasShape = whiteBoardView.hasShapes(docId, pageId);
        return hasShape;
    }

    /**
     * In playback, addDialogWinForRemote records only the "0000" main board here. The public
     * staticDocScrollPage and onPageToXBC act only on documents in this map, and store the
     * requested percent or page in showPageStoreMap for any other document.
     */
    Map<String, String> docAddedMap = new HashMap<>();
    Map<String, String> showPageStoreMap = new HashMap<>();

    private void bindView() {
        // Inflates the layout into this view; mainView is the 16:9 area that holds every window,
        // and dragScaleViewHelper places and animates windows inside it.
        LayoutInflater.from(context).inflate(R.layout.view_commom_board, this);
        mainView = findViewById(R.id.main_view);
        forbidLayout = findViewById(R.id.forbidLayout);
        dragScaleViewHelper = new DragScaleViewHelper(getContext(), mainView);
    }


    /**
     * Prepares params and CloudNote without fetching server lines or connecting; initWB does the
     * same and then connects.
     */
    public void initParams(QXCClassBoardParams params) {
        // Forces the shared show-notes flag on; showCloudNote later compares against this value to
        // decide whether anything changed.
        PublicData.isShowCloudNote = true;
        this.params = params;
        cloudNote = new CloudNote(params.params, context);
        cloudNote.setRoomId(roomId);
    }

    public void initWB(QXCClassBoardParams params) {
        PublicData.isShowCloudNote = true;
        this.params = params;
        cloudNote = new CloudNote(params.params, context);
        cloudNote.setRoomId(roomId);
        // The server list is requested with params.proxy; on success it becomes linesManager and
        // connect runs from inside the callback.
        CommonApiUtils.reqRoomServerList(params.proxy, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // The error toast is posted to the main handler so it is shown from the main
                // thread whichever thread reports the error.
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "获取白板服务器失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSuccess(Object object) {
                linesManager = new LinesManager();
                // The success object is cast without a check and must be a List of Line.
                linesManager.setLineList((List<Line>) object);
                connect();
            }
        });
    }

    /**
     * Builds the connection to the first line from linesManager. When isUseUserId is set,
     * Long.parseLong throws a NumberFormatException if the token's user id is not numeric. Later
     * reconnects get their addresses from onGetNewAddress.
     */
    private void connect() {

        userId = TokenParse.getUserId(params.params);
        Long _userId = 0l;
        if (isUseUserId) {
            _userId = Long.parseLong(userId);
        } else {
            _userId = (long) 0;
        }
        curLine = linesManager.getSerLine();
        boardProtoConnect = BoardProtoConnectBuilder.newBuilder()
                .ip(curLine.getIp())
                .port(curLine.getPort())
                .devType("android" + "|" + VersionUtils.getPackageName(getContext()))
                .name(params.name)
                .params(params.params)
                .slave(false)
                .srcType(0).type(1)
                .userId(_userId)
                .build();
        // Shared globals: USER_ID is what isSelfShape compares against and what addImageShape uses
        // to build shape ids.
        PublicData.USER_ID = userId;
        PublicData.USER_NAME = params.name;
        PublicData.USER_TYPE = 0;
        // Protocol callbacks; their view work is posted to mainHandle, several of them after
        // delayTime.
        boardProtoConnect.setOnBoardProtoMsgListener(new OnBoardProtoMsgListener() {
            @Override
            public void userInNotify(long userId, int type, String userName) {
                KLog.d("userInNotify userType:" + userId + " userType:" + type + " userName:" + userName);
            }

            @Override
            public void userOutNotify(long userId) {
                KLog.d("userOutNotify:" + userId);
            }

            @Override
            public void staticDocScrollPage(String docId, double percent) {

                // The percent is narrowed to float, the overload showPage uses for scroll
                // position, and applied after delayTime.
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DocPage docPage = dialogBeanListManager.getDocPageView(docId);
                        if (docPage != null) {
                            docPage.showPage(docId, (float) percent);
                        }
                    }
                }, delayTime);

            }

            @Override
            public void docShowRs(String docId, long code) {

            }

            @Override
            public void pptClickNotify(String docId, String pageId, double x, double y) {
                // Replays a remote click at x and y inside the HTML page of the document's window
                // after delayTime; the window is cast to WebViewBoardView without a type check.
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogBean dialogBean = dialogBeanListManager.get(docId);
                        if (dialogBean != null) {
                            WebViewBoardView webViewBoardView = (WebViewBoardView) dialogBean.getObject();
                            webViewBoardView.uiTellJsClickDom(x, y);
                        }
                    }
                }, delayTime);
            }

            @Override
            public void onPageShapesRs(String docId, String pageId, String jsonStr) {
                List<BaseLineInfo> parsedShapes = DataFormatToModeUtils.toModeBaseShapeList(jsonStr);
                List<BaseLineInfo> cacheLineInfos = shapeCache.loadDataByDocPageId(docId, pageId);
                if (cacheLineInfos != null && parsedShapes != null) {
                    parsedShapes.addAll(cacheLineInfos);
                } else if (cacheLineInfos != null && parsedShapes == null) {
                    parsedShapes = new ArrayList<>(cacheLineInfos);
                }
                if (parsedShapes == null) {
                    return;
                }
                final List<BaseLineInfo> shapes = parsedShapes;
                loadCloudNotShape(docId, pageId);//加载本地和云笔记
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        addShapeToWb(docId, pageId, shapes);
                    }
                });
            }

            @Override
            public void addDoc(String docId, String pageCount, String bkFile, String docType, String docSize, String docExt, String docName, String docUrl) {
                // Builds the module from the announcement; the window itself is not opened here,
                // only when a show broadcast or showDocView asks for it.
                DocumentModule documentModule = new DocumentModule();
                documentModule.setBKFile(bkFile);
                documentModule.setDocID(docId);
                documentModule.setPageCount(pageCount + "");
                documentModule.setDocType(docType);
                documentModule.setDocName(docName);
                documentModule.setDocExt(docExt);
                documentModuleListManager.add(documentModule);
                // isSelectDoc is one-shot: the next added document is shown, on the main thread,
                // and the flag cleared.
                if (isSelectDoc) {
                    isSelectDoc = false;
                    mainHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            showDocView(docId, true);
                        }
                    });
                }
                // Listeners always receive the whole current list, not just the added document.
                if (onDocListListener != null) {
                    onDocListListener.onChange(documentModuleListManager.getDocumentModuleList());
                }
            }


            @Override
            public void onShowBoardPage(String docId, String pageId) {
                KLog.d("onShowBoardPage docId:" + docId + " pageId:" + pageId);
                // Unlike most page broadcasts this one is posted without delayTime.
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        DocPage docPage = dialogBeanListManager.getDocPageView(docId);
                        if (docPage != null) {
                            docPage.showPage(docId, pageId);
                        }
                    }
                });
            }

            @Override
            public void onPageToXRs(String docId, String pageId, int result) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public void onPageToXBC(String docId, String pageId, String action) {
                // After delayTime, an HTML window that is still loading or in the middle of a page
                // turn only records the page in initGoPage, which the turnPage handler in
                // initWBEvent applies later; other windows show the page at once. Selection is
                // cleared after the page change.
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DocPage docPage = dialogBeanListManager.getDocPageView(docId);
                        DialogBean dialogBean = dialogBeanListManager.get(docId);
                        if (dialogBean == null) {
                            return;
                        }
                        if (dialogBean.getObject() instanceof WebViewBoardView) {
                            WebViewBoardView webViewBoardView = (WebViewBoardView) dialogBean.getObject();
                            if (webViewBoardView.isGoPage || webViewBoardView.isLoading()) {
                                KLog.d("test to page ... initGoPage = " + pageId);
                                webViewBoardView.initGoPage = pageId;
                            } else {
                                KLog.d("test to page ... onPageToXBC = " + pageId);
                                docPage.showPage(docId, pageId);
                            }
                        } else {
                            docPage.showPage(docId, pageId);
                        }
                        MyEvent.cancelAllSelect();
                    }
                }, delayTime);
                // Runs straight away, not after delayTime, so the page's shapes are requested
                // before the delayed page change is shown.
                requestPageShappe(docId, pageId);
            }

            @Override
            public void onDrawShape(String docId, String pageId, int event, String jsonStr) {
                // The counter is changed on the callback thread here and on the main thread inside
                // the runnable, hence the lock on this view in both places.
                synchronized (CommonClassBoardSDKView.this) {
                    if (delayCount == 0) {
                        fixedDelayTime = delayTime;
                    }
                    delayCount++;
                }
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (CommonClassBoardSDKView.this) {
                            // Decremented before any early return, so an empty window or a bad
                            // shape still brings the count back to zero and lets the next burst
                            // pick up a new delay.
                            delayCount--;
                        }
                        int type = JsonUtils.getShapeTypeBy(jsonStr);
                        DrawDataListener drawDataListener = dialogBeanListManager.getDrawView(docId);
                        if (drawDataListener == null) {
                            return;
                        }
                        if (type == 11 || type == 12) {//updatePop
                            PostPointInfo postPointInfo = DataFormatToModeUtils.toDwawMode(jsonStr);
                            postPointInfo.setDocId(docId);
                            postPointInfo.setPagerId(pageId);
                            drawDataListener.updatePoint(postPointInfo);
                        } else if (type == 13) {//laser pen
                            PointInfo pointInfo = DataFormatToModeUtils.toLaserPenMode(jsonStr);
                            pointInfo.setDocId(docId);
                            pointInfo.setPagerId(pageId);
                            drawDataListener.showLaserPen(pointInfo);
                            lastLaserPen = pointInfo;
                        } else if (type == 101) {//moveAndScaling
                            PostPointInfo postPointInfo = DataFormatToModeUtils.toMoveMode(jsonStr);
                            postPointInfo.setDocId(docId);
                            postPointInfo.setPagerId(pageId);
                            drawDataListener.moveAndScaleItem(postPointInfo);
                            if (isSelfShape(postPointInfo.getId())) {
                                shapeCache.moveDraw(postPointInfo);
                            }
                        } else if (type == 102) {//moveAndScaling
                            PostPointInfo postPointInfo = DataFormatToModeUtils.toScaleMode(jsonStr);
                            postPointInfo.setDocId(docId);
                            postPointInfo.setPagerId(pageId);
                            drawDataListener.moveAndScaleItem(postPointInfo);
                            if (isSelfShape(postPointInfo.getId())) {
                                shapeCache.scaleDraw(postPointInfo);
                            }
                        } else {
                            BaseLineInfo baseLineInfo = DataFormatToModeUtils.convertJsonToModule(jsonStr);
                            if (baseLineInfo == null) {
                                return;
                            }
                            baseLineInfo.setDocId(docId);
                            baseLineInfo.setPageid(pageId);
                            if (baseLineInfo.getEvent() == 2) {//删除操作
                                // A delete carries event 2; only the opType 1 case for the user's
                                // own shapes is left off the screen here.
                                if (isSelfShape(baseLineInfo.getId()) && baseLineInfo.getOpType() == 1) {//如果是本地删除的 不将删除指令存入到屏幕

                                } else {//不是本地的删除 将其他人的删除指令进行显示出来
                                    if (isSelfShape(baseLineInfo.getId())) {//删除本地和缓存中的笔记
                                        deleteGraffitShape(baseLineInfo);
                                    }
                                    drawDataListener.addItem(baseLineInfo, false);
                                }
                            } else {
                                drawDataListener.addItem(baseLineInfo, false);
                            }
                        }
                    }
                }, fixedDelayTime);


                KLog.d("onDrawShape docId:" + docId + " pageId:" + pageId + " shapeType:" + event);
            }


            @Override
            public void onAddBoard(String docId, int pageCount) {
                KLog.d("onAddBoard docId:" + docId + " pageCount:" + pageCount);
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        DocumentModule module = new DocumentModule();
                        module.setBKFile("");
                        module.setDocID(docId);
                        module.setPageCount("" + pageCount);
                        module.setDocType("doc");
                        module.setDocName("白板");
                        module.setWhiteBoard(true);
                        documentModuleListManager.add(module);
                        addDialogWinForRemote(docId, "0001", 0, 0, 0, 1, 1, 2);
                        if (onDocListListener != null) {
                            onDocListListener.onChange(documentModuleListManager.getDocumentModuleList());
                        }
                    }
                });

            }

            @Override
            public void onAddWBPageBC(String docId) {
                KLog.d("onAddWBPageBC docId:" + docId);
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After delayTime a page is appended to the document's window, which is
                        // cast to WhiteBoardView; the total-page callback is left empty.
                        WhiteBoardView whiteBoardView = (WhiteBoardView) dialogBeanListManager.getView(docId);
                        if (whiteBoardView != null) {
                            whiteBoardView.addWhitePage(new AddWhitePageListener() {
                                @Override
                                public void whiteTotalPage(int w) {

                                }
                            });
                        }
                    }
                }, delayTime);
            }

            @Override
            public void onError(Exception e) {
                KLog.d("onError:" + e.getMessage());
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // A connection error removes every window and forgets every document, on
                        // the main thread.
                        cleanData();
                    }
                });
            }

            @Override
            public void connectResult(long i, long i1, String s) {

                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        String text = "connectResult:" + i + " " + i1 + " " + s;
                        if (i == 0) {
                            onKooClassBoardSDKListener.onEnterKooClassSuccess();
                        } else {
                            onKooClassBoardSDKListener.onEnterKooClassError(i + "", s);
                        }
                        KLog.d(text);
                    }
                });

            }

            @Override
            public void heartBeat(long timestamp) {
                if (timeDiff == 0l) {
                    timeDiff = System.currentTimeMillis() - timestamp;
                } else {
                    Long temp = System.currentTimeMillis() - timestamp;
                    if (temp < timeDiff) {
                        timeDiff = temp;
                    }

                }

            }

            @Override
            public void miniWindowShowTop(String docId) {
                // Bring-to-front requests from peers are ignored unless setSupportMiniDialog(true)
                // was called.
                if (!isSupportMiniDialog) {
                    return;
                }
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        dragScaleViewHelper.bringChildToFront(docId);
                    }
                });
            }

            /**
             * 删除画板
             */
            @Override
            public void delDoc(String docId) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // The module is removed before the window, and listeners are told only
                        // after both are gone, so the list they receive no longer holds the
                        // document.
                        documentModuleListManager.del(docId);
                        delDialogWinForRemote(docId);
                        if (onDocListListener != null) {
                            onDocListListener.onChange(documentModuleListManager.getDocumentModuleList());
                        }
                    }
                });
            }


            @Override
            public void docShowBC(String docId, String pageId, double pageDocType, double x, double y, double w, double h, int hiden) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // A hiden value of 1 closes the window; any other value opens it or, if it
                        // is already open, animates it to the given rectangle.
                        if (hiden == 1) {//取消窗口
                            delDialogWinForRemote(docId);
                        } else {//显示
                            addDialogWinForRemote(docId, pageId, pageDocType, x, y, w, h, hiden);
                        }
                    }
                });

            }

            @Override
            public void docFullScreenBC(String docId, String pageId, double pageDocType, double x, double y, double w, double h, int iFulls) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Full screen is the normalized rectangle 0,0,1,1, so x, y, w and h are
                        // fractions of mainView.
                        if (iFulls == 1) {//全屏
                            //拖动到全屏
                            moveDialogwinForRemote(docId, 0, 0, 1, 1);
                        } else {
                            moveDialogwinForRemote(docId, x, y, w, h);
                        }
                    }
                });
            }

            @Override
            public void curTabWindowDoc(String docId) {
                // curDocId changes at once, but the window change waits a fixed 1000 ms rather
                // than delayTime. An open window goes full screen and to the front; otherwise the
                // window is opened on page "0001" if the module is known.
                curDocId = docId;
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dragScaleViewHelper.isExitWindow(docId)) {
                            moveDialogwinForRemote(docId, 0, 0, 1, 1);
                            dragScaleViewHelper.bringChildToFront(docId);
                        } else {
                            DocumentModule modele = documentModuleListManager.get(docId);
                            if (modele == null) {
                                return;
                            }
                            addDialogWinForRemote(docId, "0001", 0, 0, 0, 1, 1, 1);
                        }
                    }
                }, 1000);

            }

            @Override
            public void docMove(String docId, double x, double y, double w, double h) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        moveDialogwinForRemote(docId, x, y, w, h);
                    }
                });
            }

            @Override
            public void onPageClearBC(String docId, String pageId) {
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DrawDataListener draw = dialogBeanListManager.getDrawView(docId);
                        if (draw != null) {
                            draw.deleteForPageId(docId, pageId);
                        }
                        if (shapeCache != null) {
                            shapeCache.cleanShapeByPageId(docId, pageId);
                        }
                    }
                }, delayTime);
            }

            @Override
            public void onPageClearRs(String docId, String pageId, int result) {
                // A result of 0 means the clear succeeded; either way a toast reports the outcome.
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0) {
                            Toast.makeText(getContext(), "清屏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "清屏失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public IPPort onGetNewAddress() {
                Line newLine = linesManager.getNextLine();
                return new IPPort(newLine.getIp(), newLine.getPort());
            }

            @Override
            public void webPlayStep(String docId, String pageId, String step, boolean isWaitFinish) {
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if ("0".equals(step))
                                return;
                            WebViewBoardView webView = (WebViewBoardView) dialogBeanListManager.getView(docId);
                            if (webView.isLoading()) {
                                webView.initPage = pageId;
                                webView.initStep = isWaitFinish ? Integer.parseInt(step) : 1;
                            } else {
                                String currPageId = ToolUtils.getPageId(webView.getPageId() + 1);
                                if (pageId.equals(currPageId)) {
                                    if (isWaitFinish) {
                                        webView.gotoStep(Integer.parseInt(step));
                                    } else {
                                        webView.gotoStep(1);
                                    }
                                } else {
                                    webView.initPage = pageId;
                                    webView.initStep = isWaitFinish ? Integer.parseInt(step) : 1;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, delayTime);
            }

            @Override
            public void slaveCountRs(long l) {
                KLog.d("slaveCountRs:" + l);
            }

            @Override
            public void soureOpRs(long l) {
                KLog.d("soureOpRs :" + l);
            }

            @Override
            public void wbPageAddRs(String docId, long templateId) {

            }

            @Override
            public void docsShowList(List<BoardMsgs.Doc.Item> item) {
                // Opens or moves a window for each listed item, passing the item's pos as
                // pageDocType, which static documents use as a scroll position.
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BoardMsgs.Doc.Item items : item) {
                            addDialogWinForRemote(items.getDocId(),items.getPageId(),items.getPos(),items.getX(),items.getY(),items.getW(),items.getH(),1);
                        }
                    }
                });
            }

            @Override
            public void docFullScreenRs(String docId, long code) {

            }

            @Override
            public void wbBackgroudSet(String docId, String wbBackgroudname) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removes ".png" to get the background tag, so "bk1.png" becomes "bk1"; an
                        // empty result sets an empty tag.
                        String reWbId = wbBackgroudname.replace(".png","");
                        Log.d("wbBackgroudSet",reWbId);
                        final WhiteBoardView whiteBoardView = (WhiteBoardView) dialogBeanListManager.getView(docId);
                        if (whiteBoardView == null) {
                            return;
                        }
                        if (reWbId != null && !reWbId.equals("")) {
                            whiteBoardView.setWhiteBoardBackTag(reWbId);
                        } else {
                            whiteBoardView.setWhiteBoardBackTag("");
                        }
                    }
                });
            }
        });

        // When the server confirms a mode switch, the window for htmlDocId is hidden and docId is
        // shown full screen at pageId.
        boardProtoConnect.setOnPPTSwitchModeListener(new OnPPTSwitchModeListener() {
            @Override
            public void onPPTSwitchModeRs(String docId, String pageId, String htmlDocId) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        showDocViewForPageId(docId, pageId, htmlDocId, true);
                    }
                });
            }
        });

        // Exchanges per-user local notes with the other side: answering whether a page has notes,
        // sending them, and applying clears and full syncs from others.
        boardProtoConnect.setOnGraffitiMgsListener(new OnGraffitiMgsListener() {
            @Override
            public void GraffitiClearUserShape(String docId, String pageId, String userId) {

                // A clear aimed at this user is ignored, so the user's own notes stay on screen.
                if (CommonClassBoardSDKView.this.userId.equals(userId)) {//本地用户的数据不再进行删除操作
                    return;
                }
                KLog.d("CommonClassBoardSDKView GraffitiClearUserShape docId=" + docId + " pageId" + pageId + " userId=" + CommonClassBoardSDKView.this.userId + " localUserId=" + CommonClassBoardSDKView.this.userId);

                //清空对应的屏幕数据
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DrawDataListener draw = dialogBeanListManager.getDrawView(docId);
                        if (draw != null) {
                            draw.deleteForPageIdAndUserId(docId, pageId, userId);
                        }
                    }
                }, getDelayTime());
            }

            @Override
            public void GraffitiUserRq(String docId, String pageId) {
                //回复该页是否有本地笔记
                boolean hasShape = shapeCache.hasShapeByDocPageId(docId, pageId);
                boardProtoConnect.graffitiUserRs(docId, pageId, hasShape, userId, params.name);
            }

            @Override
            public void GraffitiUserShapeRq(String docId, String pageId, String userId) {
                KLog.d("CommonClassBoardSDKView GraffitiUserShapeRq docId=" + docId + " pageId" + pageId + " userId=" + userId + " localUserId=" + userId);
                //将shape，转换为json数据进行发送给对端，
                String jsonStr = shapeCache.loadDataJsonStrByDocPageId(docId, pageId);
                boardProtoConnect.graffitiUserShapeRs(docId, pageId, userId, jsonStr);
            }

            @Override
            public void GraffitiUserShapeSyncAllBC(String docId, String pageId, String jsonStr, String userName, String fromId) {
                KLog.d("CommonClassBoardSDKView GraffitiUserShapeSyncAllBC docId=" + docId + " pageId" + pageId + " shapeData=" + jsonStr);

                List<BaseLineInfo> shapes = DataFormatToModeUtils.toModeBaseShapeList(jsonStr);
                if (shapes == null) {
                    return;
                }
                final String newuserName = userName;
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (userId.equals(fromId)) {
                            ToastUtils.showCenter(context, "已同步您的涂鸦板数据");
                            return;
                        }
                        ToastUtils.showCenter(context, "已同步用户" + newuserName + "涂鸦板数据");
                        for (BaseLineInfo baseLineInfo : shapes) {
                            if (baseLineInfo == null) {
                                continue;
                            }
                            baseLineInfo.setDocId(docId);
                            baseLineInfo.setPageid(pageId);
                            DrawDataListener drawDataListener = dialogBeanListManager.getDrawView(docId);
                            if (drawDataListener != null)
                                drawDataListener.addItem(baseLineInfo, false);
                        }
                    }
                }, getDelayTime());
            }

        });

        // Connecting only after all three listeners are set means no early callback finds a
        // listener missing.
        boardProtoConnect.connect();
    }

    /**
     * Whether the page had notes is read before the delete. Once the cache reports the delete
     * complete, notifyTeaNoHasShape sends "no notes" only if the page is now empty.
     */
    private void deleteGraffitShape(BaseLineInfo message) {
        if (shapeCache == null) {
            return;
        }
        if (message == null) {
            return;
        }
        final boolean hasShape = shapeCache.hasShape(message.getDocId(), message.getPageid());
        shapeCache.delDraw(message, new ShapeCache.OnDelListener() {
            @Override
            public void onDelComplete() {
                if (hasShape) {//有笔记的话进行通知老师
                    notifyTeaNoHasShape(message.getDocId(), message.getPageid());
                }
            }
        });
    }

    /**
     * Compares the user part of a shape id, as IDUtils extracts it, with PublicData.USER_ID; a
     * null id, or no user yet, counts as another user's shape.
     */
    private boolean isSelfShape(String id) {
        String userId = PublicData.USER_ID;
        if (userId == null) {
            return false;
        }
        if (id == null) {
            return false;
        }
        String shapeUserID = IDUtils.getUserId(id);
        if (userId.equals(shapeUserID)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Removes the window of every known document and then swaps in an empty document manager;
     * windows of documents not in the list stay open.
     */
    public void cleanData() {
        for (DocumentModule module : documentModuleListManager.getDocumentModuleList()) {
            delDialogWinForRemote(module.getDocID());
        }
        if (documentModuleListManager != null) {
            documentModuleListManager = new DocumentModuleListManager();
        }
    }

    public void destory() {
        // Pending runnables are removed first so no delayed callback touches released views.
        // delayCount is then reset because the decrements in those removed runnables will never
        // run.
        mainHandle.removeCallbacksAndMessages(null);
        synchronized (this) {
            delayCount = 0;
        }
        if (dialogBeanListManager != null) {
            dialogBeanListManager.release();
        }
        if (boardProtoConnect != null) {
            boardProtoConnect.release();
        }
        if (cloudNote != null) {
            cloudNote.release();
        }
        // Resets the flag that cleanAllShape sets.
        PublicData.isClean = false;
    }

    /**
     * Releases the connection and then runs the full teardown in destory.
     */
    public void exitKooLiveClass() {
        if (boardProtoConnect != null) {
            boardProtoConnect.release();
        }
        destory();
    }

    /**
     * Opens or moves the window for a document. An unknown document does nothing and an open
     * window animates to the rectangle. A new window is one of four kinds: the "0000" main board,
     * a static document, an HTML animation page (live mode only) or a whiteboard-style document
     * whose page size is fetched over HTTP. Every new window is fixed in place, has its top bar
     * hidden, is registered and gets the current mode; its rectangle is stored for later resizing.
     */
    private void addDialogWinForRemote(String docId, String pageId, double pageDocType, double x, double y, double w, double h, int hiden) {
        DocumentModule documentModule = documentModuleListManager.get(docId);
        if (documentModule == null) {
            return;
        }
        //1.判断是否已经存在
        if (dialogBeanListManager.get(docId) != null) {
            dragScaleViewHelper.setViewChangeAnimator(docId, x, y, w, h);
        } else {//不存在
            if ("0000".equals(docId)) {
                final WhiteBoardView whiteBoardView = createMainWB(docId);
                dragScaleViewHelper.addDragScaleWindow(whiteBoardView, docId, x, y, w, h);
                updatePositionSize(docId, x, y, w, h);
                dragScaleViewHelper.isCanMove(docId, false);
                dragScaleViewHelper.hideTopLayout(docId);
                dialogBeanListManager.add(new DialogBean(docId, whiteBoardView));
                whiteBoardView.setImageTrueSize(900, 1600);
                whiteBoardView.showPage(docId, pageId);
                // The main board shows its page at once and asks for its shapes only if the page
                // still lacks them.
                if (whiteBoardView.isNeedGetPaint(docId, pageId)) {
                    requestPageShappe(docId, pageId);
                }
                dialogBeanListManager.setState(curCanDrawType);
                whiteBoardView.setWhiteBoardBackTag("bk1");
                if (isWbVod) {
                    docAddedMap.put(docId, docId);
                }
            } else if (documentModule.isStatic()) {
                final WhiteBoardView whiteBoardView = createWB(docId);
                dragScaleViewHelper.addDragScaleWindow(whiteBoardView, docId, x, y, w, h);
                updatePositionSize(docId, x, y, w, h);
                dragScaleViewHelper.isCanMove(docId, false);
                dragScaleViewHelper.hideTopLayout(docId);
                dialogBeanListManager.add(new DialogBean(docId, whiteBoardView));
                dialogBeanListManager.setState(curCanDrawType);
                // parseInt throws a NumberFormatException if the announced page count is not
                // numeric, and the window is then already added but has no size.
                final int pageCount = Integer.parseInt(documentModule.getPageCount());
                HttpReqUtils.reqDocSize(docId, documentModule.getBKFile(), pageCount, new HttpReqUtils.OnReqNumListener() {
                    @Override
                    public void callBack(int width, int height) {
                        documentModule.setWidth(width);
                        documentModule.setHeight(height);
                        whiteBoardView.setImageTrueSize(width, height);
                        // A static document is shown by position: pageDocType goes to the float
                        // overload of showPage rather than to a page id.
                        whiteBoardView.showPage(docId, (float) pageDocType);
                    }
                });
            } else if (!isWbVod && documentModule.isAnimation()) {
                String bkFile = documentModule.getBKFile();
                // The background file is rewritten in the module itself, so the HTML entry path
                // replaces the image path for every later reader of this module.
                bkFile = bkFile.replace("xxxx.png", "index.html");
                documentModule.setBKFile(bkFile);
                WebViewBoardView webViewBoardView = createAnimationWB(docId, pageId);
                dragScaleViewHelper.addDragScaleWindow(webViewBoardView, docId, x, y, w, h);
                updatePositionSize(docId, x, y, w, h);
                webViewBoardView.setImageTrueSize(900, 1600);
                dragScaleViewHelper.isCanMove(docId, false);
                dragScaleViewHelper.hideTopLayout(docId);
                dialogBeanListManager.add(new DialogBean(docId, webViewBoardView));
                dialogBeanListManager.setState(curCanDrawType);
            } else {
                final WhiteBoardView whiteBoardView = createMainWB(docId);
                dragScaleViewHelper.addDragScaleWindow(whiteBoardView, docId, x, y, w, h);
                updatePositionSize(docId, x, y, w, h);
                dragScaleViewHelper.isCanMove(docId, false);
                dragScaleViewHelper.hideTopLayout(docId);
                dialogBeanListManager.add(new DialogBean(docId, whiteBoardView));
                whiteBoardView.setImageTrueSize(900, 1600);
                dialogBeanListManager.setState(curCanDrawType);
                whiteBoardView.setWhiteBoardBackTag("bk1");
                final int pageCount = Integer.parseInt(documentModule.getPageCount());
                HttpReqUtils.reqDocSize(docId, documentModule.getBKFile(), pageCount, new HttpReqUtils.OnReqNumListener() {
                    @Override
                    public void callBack(int width, int height) {
                        documentModule.setWidth(width);
                        documentModule.setHeight(height);
                        whiteBoardView.setImageTrueSize(width, height);
                        whiteBoardView.showPage(docId, pageId);
                        if (whiteBoardView.isNeedGetPaint(docId, pageId)) {
                            requestPageShappe(docId, pageId);
                        }
                    }
                });
            }
        }
        // Applied on every call, including a call that only moves an existing window.
        setBackgroundColor(Color.parseColor(wbBGColor));
    }


    public void setOnKooClassBoardSDKListener(OnKooClassBoardSDKListener onKooClassBoardSDKListener) {
        this.onKooClassBoardSDKListener = onKooClassBoardSDKListener;
    }

    public interface OnKooClassBoardSDKListener {
        void onEnterKooClassSuccess();

        void onEnterKooClassError(String code, String describe);

        void onClick();
    }


    /**
     * Clears the shape key map and sets the shared clean flag before telling every window to drop
     * its shapes; destory sets the flag back to false.
     */
    public void cleanAllShape() {
        shapeMap.clear();
        PublicData.isClean = true;

        if (dialogBeanListManager == null) {
            return;
        }
        dialogBeanListManager.cleanAllShape();
    }

    /**
     * The window is removed from the layout before its record is dropped; the stored rectangle in
     * poistionSizeMap is kept.
     */
    private void delDialogWinForRemote(String docId) {
        dragScaleViewHelper.removeDragScaleWindow(docId);
        dialogBeanListManager.remove(docId);
    }

    /**
     * Keyed by docId followed by pageId; marks pages already announced to the teacher as having
     * notes.
     */
    private Map<String, Boolean> graffitShapeOpMap = new HashMap<>();

    /**
     * 通知老师该页有笔记
     */
    private void notifyTeaHasShape(String docId, String pageId) {
        // Announces notes when the page was never announced, or when the cache is still empty for
        // it. Both callers run this before adding the new shape to the cache, so the empty check
        // sees the page as it was before this shape.
        if (!graffitShapeOpMap.containsKey(docId + pageId) || (shapeCache != null && !shapeCache.hasShape(docId, pageId))) {
            KLog.d("CommonClassBoardSDKView " + "notifyhasshape" + " " + true);
            boardProtoConnect.graffitiUserRs(docId, pageId, true, userId, params.name);
            graffitShapeOpMap.put(docId + pageId, true);
        }

    }

    /**
     * Announces "no notes" only once the cache is empty for the page, and drops the mark so the
     * next note on that page is announced again.
     */
    private void notifyTeaNoHasShape(String docId, String pageId) {
        if ((shapeCache != null && !shapeCache.hasShape(docId, pageId))) {
            KLog.d("CommonClassBoardSDKView " + "notifyhasshape" + " " + false);
            boardProtoConnect.graffitiUserRs(docId, pageId, false, userId, params.name);
            graffitShapeOpMap.remove(docId + pageId);
        }
    }

    /**
     * The load callback wires events through initWBEvent. When loading finishes, a page-select
     * listener that requests shapes is attached after 100 ms and the page is shown; for "0001"
     * isGoPage is cleared there.
     */
    private WebViewBoardView createAnimationWB(String docId, String pageId) {
        final DocumentModule module = documentModuleListManager.get(docId);
        WebViewBoardView webViewBoardView = new WebViewBoardView(getContext(), module, new WebViewBoardView.OnWebViewLoadStateListener() {
            @Override
            public void callback(WebViewBoardView v) {
                initWBEvent(v);
            }

            @Override
            public void onFilished(WebViewBoardView webView) {
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.setOnPagerSelectListener(new OnPagerSelectListener() {
                            @Override
                            public void onPageSelect(String docId, String pageId) {
                                requestPageShappe(docId, pageId);
                            }

                            @Override
                            public void onScrollPageSelect(String docId, String pageId) {
                            }
                        });
                        webView.showPage(docId, pageId);
                        if ("0001".equals(pageId)) {
                            webView.isGoPage = false;
                        }
                    }
                }, 100);
            }
        });
        setCurStatus(webViewBoardView);
        webViewBoardView.isShowPageUpView(isShowPageControl);
        webViewBoardView.setOnSwitchModeListener(new OnSwitchModeListener() {
            @Override
            public void onClick() {
                // getPageId is zero-based, so 0 is turned into the id of the first page before the
                // switch request is sent.
                String currPageId = ToolUtils.getPageId(webViewBoardView.getPageId() + 1);
                boardProtoConnect.PPTSwitchModeRq(docId, currPageId);
            }
        });
        listenerVieClick(webViewBoardView);
        return webViewBoardView;
    }

    /**
     * Local version of the tab switch, with no delay. An open window goes full screen and to the
     * front, and if it is a whiteboard the shapes of its current page are requested; otherwise the
     * window opens on "0001" when the module is known.
     */
    public void curTabWindowDoc(String docId) {
        curDocId = docId;
        if (dragScaleViewHelper.isExitWindow(docId)) {
            moveDialogwinForRemote(docId, 0, 0, 1, 1);
            dragScaleViewHelper.bringChildToFront(docId);
            WhiteBoardView whiteBoardView = (WhiteBoardView) dialogBeanListManager.getView(docId);
            if (whiteBoardView != null) {
                String pageId = ToolUtils.getPageId(whiteBoardView.getPageId() + 1);
                requestPageShappe(docId, pageId);
            }

        } else {
            DocumentModule modele = documentModuleListManager.get(docId);
            if (modele == null) {
                return;
            }
            addDialogWinForRemote(docId, "0001", 0, 0, 0, 1, 1, 1);
        }
    }

    public void miniWindowShowTop(String docId) {
    }

    /**
     * Animates the window and stores the rectangle together, so a later resize puts the window
     * back where it was moved.
     */
    private void moveDialogwinForRemote(String docId, double x, double y, double w, double h) {
        dragScaleViewHelper.setViewChangeAnimator(docId, x, y, w, h);
        updatePositionSize(docId, x, y, w, h);
    }

    private void updatePositionSize(String docId, double x, double y, double w, double h) {
        if (poistionSizeMap.containsKey(docId)) {
            // An existing PositionSize is updated in place, so anyone holding the object returned
            // by getPositionSize sees the new values.
            poistionSizeMap.get(docId).updatedouble(x, y, w, h);
        } else {
            PositionSize positionSize = new PositionSize(x, y, w, h);
            poistionSizeMap.put(docId, positionSize);
        }
    }

    /**
     * Showing a window that is already open makes it full screen locally and sends the tab change.
     * Otherwise the server is asked to show it (last argument 0) and the window is created when
     * the show broadcast comes back. Hiding sends the same request with 1.
     */
    public void showDocView(String docId, boolean isShow) {
        if (docId == null || docId.equals("")) {
            return;
        }
        curDocId = docId;
        if (isShow) {
            if (dialogBeanListManager.get(docId) != null) {
                //全屏显示窗口
                moveDialogwinForRemote(docId, 0, 0, 1, 1);
                boardProtoConnect.curTabWindowDoc(docId);
                dragScaleViewHelper.bringChildToFront(docId);
            } else {
                boardProtoConnect.docShowRq(docId, "0001", 0, 0, 0, 1, 1, 0);
                //显示win
                boardProtoConnect.curTabWindowDoc(docId);
            }
        } else {
            boardProtoConnect.docShowRq(docId, "0001", 0, 0, 0, 1, 1, 1);
        }

    }


    /**
     * Documents never placed default to the full rectangle 0,0,1,1.
     */
    public PositionSize getPositionSize(String docId) {
        if (poistionSizeMap.containsKey(docId)) {
            return poistionSizeMap.get(docId);
        }
        return new PositionSize(0, 0, 1, 1);
    }

    /**
     * The window for htmlDocId is hidden first, then docId is shown full screen at pageId; if it
     * is already open the page also changes locally through showLocalPage.
     */
    public void showDocViewForPageId(String docId, String pageId, String htmlDocId, boolean isShow) {
        if (docId == null || docId.equals("")) {
            return;
        }
        boardProtoConnect.docShowRq(htmlDocId, pageId, 0, 0, 0, 1, 1, 1);
        if (isShow) {
            if (dialogBeanListManager.get(docId) != null) {
                //全屏显示窗口
                moveDialogwinForRemote(docId, 0, 0, 1, 1);
                boardProtoConnect.docFullScreenRq(docId, pageId, 0, 0, 0, 1, 1, true);
                boardProtoConnect.curTabWindowDoc(docId);
                dragScaleViewHelper.bringChildToFront(docId);
                showLocalPage(docId, pageId);
            } else {
                boardProtoConnect.docShowRq(docId, pageId, 0, 0, 0, 1, 1, 0);
                //显示win
                boardProtoConnect.docFullScreenRq(docId, pageId, 0, 0, 0, 1, 1, true);
                boardProtoConnect.curTabWindowDoc(docId);
            }
        }
    }

    /**
     * Fits the largest 16:9 rectangle inside this view and centres it. For a 1920x1200 view the
     * ratio is 1.6, below 16/9, so mainView becomes 1920x1080; for 2400x1080 the ratio is about
     * 2.22, so it becomes 1920x1080 again, limited by height.
     */
    private void updateMainViewSize() {
        RelativeLayout.LayoutParams lp = (LayoutParams) mainView.getLayoutParams();
        int ww = getWidth();
        int wh = getHeight();
        if (1.7777777777777777 > ww * 1.0 / (wh * 1.0)) {
            lp.width = ww;
            lp.height = (int) (ww / 1.7777777777777777);
        } else {
            lp.height = wh;
            lp.width = (int) (wh * 1.7777777777777777);
        }
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainView.setLayoutParams(lp);
    }

    /**
     * 当viewsize改边的时候更新其他view的尺寸
     */
    private void updateAllViewSize() {
        // Documents without an open window are skipped, as are modules the manager lists but that
        // were never opened.
        if (documentModuleListManager == null || documentModuleListManager.getDocumentModuleList() == null) {
            return;
        }
        if (dialogBeanListManager == null) {
            return;
        }
        for (DocumentModule module : documentModuleListManager.getDocumentModuleList()) {
            if (dialogBeanListManager.get(module.getDocID()) == null) {
                continue;
            }
            PositionSize positionSize = getPositionSize(module.getDocID());
            dragScaleViewHelper.setViewChangeAnimator(module.getDocID(), positionSize.getX(), positionSize.getY(), positionSize.getW(), positionSize.getH());
        }
    }

    /**
     * An HTML window is returned itself; for a whiteboard, the child view it currently shows is
     * returned.
     */
    public ViewGroup getCurShowDocView() {
        DialogBean dialogBean = dialogBeanListManager.get(curDocId);
        if (dialogBean.getObject() instanceof WebViewBoardView) {
           return (WebViewBoardView) dialogBean.getObject();
        } else if (dialogBean.getObject() instanceof WhiteBoardView) {
            return  ((WhiteBoardView) dialogBean.getObject()).getCurShowView();
        }
        return null;
    }

    public void getCurPageId(String docId) {
        dialogBeanListManager.getView(docId);
    }

    /**
     * Does nothing until initParams or initWB has created CloudNote.
     */
    public void initCloudNote(boolean isQueryLocal) {
        if (cloudNote != null) {
            cloudNote.initData(isQueryLocal);
        }
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    private final double defalutSize = 1.0;
    /**
     * Offset of each new image from the top-left corner: 50, then 100, 150 and 200, and 200 for
     * every image after that.
     */
    private int initSize = 50;

    /**
     * Fits the image so its longer side, compared with mainView's shape, is at most 600. A
     * 2000x500 image (ratio 4) is wider than the area and becomes 600x150; a 1200x800 image (ratio
     * 1.5) is narrower than 16:9 and becomes 900x600. The image always goes on the main board's
     * current page and is sent to the server whatever the cache type.
     */
    public void addImageShape(String path, int ww, int hh) {
        double pw = ww / (hh * 1.0);
        double vw = mainView.getWidth() / (mainView.getHeight() * 1.0);
        if (pw > vw) {
            if (ww > 600) {
                ww = 600;
            }
            hh = (int) (ww / pw);
        } else {
            if (hh > 600) {
                hh = 600;
            }
            ww = (int) (hh * pw);
        }
        BitmapInfo item = new BitmapInfo();
        item.setLock(0);
        item.setImageUrl(path);
        item.setType(DrawType.Bitmap);
        item.setDocId("0000");
        DocPage docPage = dialogBeanListManager.getDocPageView(item.getDocId());
        if (docPage == null) {
            return;
        }
        // getPageId is zero-based, so 1 is added before numToPageId builds the page id.
        int pg = docPage.getPageId() + 1;
        String pageId = JsonUtils.numToPageId(pg);
        item.setPageid(pageId);
        item.setDrawDone(true);
        item.setRectF(initSize, initSize, ww, hh);
        initSize = initSize + 50;
        if (initSize >= 200) {
            initSize = 200;
        }
        item.setEvent(1);
        item.setLayer(1);
        item.setOperatorName(params.name);
        // The id is derived from the local user id, so isSelfShape recognises the image as this
        // user's shape.
        item.setId(DrawItemUtil.getShapeId(PublicData.USER_ID));
        //add to dialog
        DrawDataListener paint = dialogBeanListManager.getDrawView(item.getDocId());
        // Added with the flag false, as for live draws, before the shape is sent to the server.
        paint.addItem(item, false);

        //send to server
        String jsonStr = DataFormToJsonUtils.convertModuleToJson(item);
        int ty = DataFormatToModeUtils.getIntTypeByDrawType(item.getType());
        if (ty == -1) {
            return;
        }
        boardProtoConnect.sendShapeData(item.getDocId(), item.getPageid(), ty, jsonStr);
        switchToWB();
    }

    /**
     * Makes the main board "0000" current, tells the server, and brings that window to the front
     * locally.
     */
    public void switchToWB() {
        curDocId = "0000";
        boardProtoConnect.curTabWindowDoc("0000");
        dragScaleViewHelper.bringChildToFront("0000");
    }

    public void setOnClassBoradClickListener(onClassBoradClickListener onClassBoradClickListener) {
        this.onClassBoradClickListener = onClassBoradClickListener;
    }

    public void setMyOnViewClickListener(MyOnViewClickListener myOnViewClickListener) {
        this.myOnViewClickListener = myOnViewClickListener;
    }

    public interface onClassBoradClickListener {
        @Instrumented
        void onClick(View view);
    }

    /**
     * Passes clicks on a window on to onKooClassBoardSDKListener.onClick, when that listener is
     * set.
     */
    public void listenerVieClick(DragChildViewInter inter) {
        inter.setViewClickListener(new OnViewClickListener() {
            @Override
            public void onClick() {
                if (onKooClassBoardSDKListener != null) {
                    onKooClassBoardSDKListener.onClick();
                }
            }
        });
    }

    /**
     * Main-board window: view type 0 with no border. Its add-page button always asks for a page on
     * "0000", and its switch button sends PPTSwitchModeRq with the current page id.
     */
    private WhiteBoardView createMainWB(String docId) {
        final DocumentModule documentModule = documentModuleListManager.get(docId);
        final WhiteBoardView whiteBoardView = new WhiteBoardView(getContext());
        whiteBoardView.setNoBorder();
        whiteBoardView.setViewType(0);
        setCurStatus(whiteBoardView);//设置白板数据 与笔记设置相关
        whiteBoardView.addDocument(documentModule);
        initWBEvent(whiteBoardView);
        whiteBoardView.isShowPageUpView(isShowPageControl);
        whiteBoardView.setAddWBListener(new AddWBListener() {
            @Override
            public void adWbClick() {
                boardProtoConnect.addWhitePage("0000");
            }
        });
        whiteBoardView.setOnSwitchModeListener(new OnSwitchModeListener() {
            @Override
            public void onClick() {
                boardProtoConnect.PPTSwitchModeRq(docId, JsonUtils.numToPageId(whiteBoardView.getPageId() + 1));
            }
        });
        listenerVieClick(whiteBoardView);
        return whiteBoardView;
    }

    /**
     * Static-document window: view type 1, with no add-page or mode-switch handling.
     */
    private WhiteBoardView createWB(String docId) {
        final DocumentModule documentModule = documentModuleListManager.get(docId);
        final WhiteBoardView whiteBoardView = new WhiteBoardView(getContext());
        whiteBoardView.setViewType(1);
        setCurStatus(whiteBoardView);//设置白板数据 与笔记设置相关
        whiteBoardView.addDocument(documentModule);
        initWBEvent(whiteBoardView);//设置事件回调
        whiteBoardView.isShowPageUpView(isShowPageControl);
        listenerVieClick(whiteBoardView);
        return whiteBoardView;
    }

    /**
     * The object is cast to DocPage, DragChildViewInter and DrawDataListener in turn, so every
     * window type passed here must implement all three; HTML windows also get a JavaScript
     * listener.
     */
    private void initWBEvent(final Object object) {
        if (object instanceof WebViewBoardView) {
            WebViewBoardView webViewBoardView = (WebViewBoardView) object;
            webViewBoardView.setWebViewJsListener(new WebViewJsListener() {
                @Override
                public void curSlideIndex(int curSlide, int totalSlides) {
                }

                @Override
                public void stepChange(String pageId, String docId, int stepId) {
                    //通知服务器步骤切换了
                    boardProtoConnect.pptPlayStep(pageId, docId, "" + stepId);
                }

                @Override
                public void turnPage(int endPage) {
                    mainHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            webViewBoardView.isGoPage = false;
                            String currentId = ToolUtils.getPageId(endPage + 1);
                            webViewBoardView.removeShowPageTime();
                            KLog.d("test to page ... turnPage = " + currentId);
                            if ("".equals(webViewBoardView.initGoPage)
                                    || currentId.equals(webViewBoardView.initGoPage)) {
                                if (currentId.equals(webViewBoardView.initPage)) {//当前页与跳转页相同，对自己进行翻页
                                    KLog.d("test to page ... turnPage gotoStep= " + currentId);
                                    webViewBoardView.gotoStep(webViewBoardView.initStep);
                                    webViewBoardView.initStep = 0;
                                    webViewBoardView.initPage = "";
                                }
                            } else {
                                KLog.d("test to page ... turnPage showpage= " + webViewBoardView.initGoPage);
                                webViewBoardView.showPage(webViewBoardView.getDocid(), webViewBoardView.initGoPage);
                                webViewBoardView.initGoPage = "";
                            }
                        }
                    });
                }

                @Override
                public void presentationStateStopped() {
                }

                @Override
                public void presentationStateStart() {
                }

                @Override
                public void presentationStateSuspect() {
                }

                @Override
                public void playbackComplete() {
                }

                @Override
                public void getPptFrameSize(int width, int height) {
                }

                @Override
                public void getPptviewSize(int width, int height) {
                }

                @Override
                public void dom_cordinate_of_click(String docId, String pageId, double xpos, double ypos) {
                    // Clicks inside the HTML page are forwarded with their page-relative
                    // coordinates, to be replayed by pptClickNotify on other clients.
                    boardProtoConnect.pptClickNotify(docId, pageId, xpos, ypos);
                }
            });
        }
        DocPage docPage = (DocPage) object;
        docPage.setOnPagerNumListener(new OnPagerNumListener() {
            @Override
            public void onPageNum(String docId, int pageNum) {
                if (!isWbVod) {
                    if (!isCanPageToServe) {
                        return;
                    }
                    boardProtoConnect.pageToXRq(docId, LoadImageUtils.getPageId(pageNum));
                }
            }

            @Override
            public void onScrollPercent(String docId, float value) {
                KLog.d("scroll page = " + value);
                if (!isCanPageToServe) {
                    return;
                }
                boardProtoConnect.staticDocScrollPage(docId, value);
            }
        });

        docPage.setOnPagerSelectListener(new OnPagerSelectListener() {
            @Override
            public void onPageSelect(String docId, String pageId) {
                // Each page the user selects requests that page's shapes through
                // requestPageShappe, in both live and playback mode.
                requestPageShappe(docId, pageId);
            }

            @Override
            public void onScrollPageSelect(String docId, String pageId) {
                if (isWbVod) {
                    loadCloudNotShape(docId, pageId);
                }
            }
        });

        ((DragChildViewInter) object).setViewClickListener(new OnViewClickListener() {
            @Override
            public void onClick() {
                KLog.d("OnViewClickListener");
                if (myOnViewClickListener != null) {
                    myOnViewClickListener.onClick(CommonClassBoardSDKView.this);
                }
            }
        });

        ((DrawDataListener) object).setDrawPointListener(new DrawPointListener() {
            @Override
            public void moveAndScaling(PostPointInfo postPointInfo) {
                String jsonStr = null;
                if (postPointInfo.getType() == 102) {//缩放操作
                    jsonStr = DataFormToJsonUtils.toScaleJson(postPointInfo);
                    if (isCacheLocal()) {//本地数据
                        shapeCache.scaleDraw(postPointInfo);
                    } else if (isCacheCloud()) {//云笔记数据
                        cloudNote.scaleDraw(postPointInfo);
                    }
                } else if (postPointInfo.getType() == 101) {//移动操作
                    jsonStr = DataFormToJsonUtils.toMoveJson(postPointInfo);
                    if (isCacheLocal()) {
                        shapeCache.moveDraw(postPointInfo);
                    } else if (isCacheCloud()) {
                        cloudNote.moveDraw(postPointInfo);
                    }
                }
                if (isCacheServer()) {
                    boardProtoConnect.sendShapeData(postPointInfo.getDocId(), postPointInfo.getPagerId(), postPointInfo.getType(), jsonStr);
                }
            }

            @Override
            public void rotatDegree(int degree) {
            }

            @Override
            public void drawText(TextInfo baseLineInfo) {
                String jsonStr = DataFormToJsonUtils.convertModuleToJson(baseLineInfo);
                int ty = DataFormatToModeUtils.getIntTypeByDrawType(baseLineInfo.getType());
                if (ty == -1) {
                    return;
                }
                if (isCacheServer()) {
                    boardProtoConnect.sendShapeData(baseLineInfo.getDocId(), baseLineInfo.getPageid(), ty, jsonStr);
                }
                if (isCacheLocal()) {
                    notifyTeaHasShape(baseLineInfo.getDocId(), baseLineInfo.getPageid());
                    shapeCache.addTextShape(baseLineInfo);
                } else if (isCacheCloud()) {
                    cloudNote.addTextShape(baseLineInfo);
                }
            }

            @Override
            public void drawPointStart(BaseLineInfo baseLineInfo) {
                //设置签名名字信息
                KLog.d("start ---shapeId:" + baseLineInfo.getId());
                baseLineInfo.setOperatorName(params.name);
                baseLineInfo.setAlpha(alpha);
                String jsonStr = DataFormToJsonUtils.convertModuleToJson(baseLineInfo);
                KLog.d("drawPointStart json:" + jsonStr);
                int ty = DataFormatToModeUtils.getIntTypeByDrawType(baseLineInfo.getType());
                if (ty == -1) {
                    return;
                }
                if (isCacheServer()) {
                    boardProtoConnect.sendShapeData(baseLineInfo.getDocId(), baseLineInfo.getPageid(), ty, jsonStr);
                }
                if (isCacheLocal()) {
                    shapeCache.startDraw(baseLineInfo);
                } else if (isCacheCloud()) {
                    cloudNote.startDraw(baseLineInfo);
                }
            }

            @Override
            public void drawPoint(PostPointInfo postPointInfo) {
                KLog.d("draw ---shapeId:" + postPointInfo.getId());
                String jsonStr = DataFormToJsonUtils.toDrawIngJson(postPointInfo);
                if (isCacheServer()) {
                    boardProtoConnect.sendShapeData(postPointInfo.getDocId(), postPointInfo.getPagerId(), postPointInfo.getType(), jsonStr);
                } else if (isCacheLocal()) {
                    shapeCache.drawing(postPointInfo);
                } else if (isCacheCloud()) {
                    cloudNote.drawing(postPointInfo);
                }
            }

            @Override
            public void drawPointEnd(PostPointInfo postPointInfo) {
                KLog.d("start ---shapeId:" + postPointInfo.getId());
                String jsonStr = DataFormToJsonUtils.toDrawEndJson(postPointInfo);
                KLog.d("drawPointEnd json:" + jsonStr);
                if (isCacheServer()) {
                    boardProtoConnect.sendShapeData(postPointInfo.getDocId(), postPointInfo.getPagerId(), postPointInfo.getType(), jsonStr);
                }
                if (isCacheLocal()) {
                    notifyTeaHasShape(postPointInfo.getDocId(), postPointInfo.getPagerId());
                    shapeCache.endDraw(postPointInfo);
                } else if (isCacheCloud()) {
                    cloudNote.endDraw(postPointInfo);
                }

            }
        });
    }

    /**
     * HTML windows also send the page change to the server so others follow; whiteboards change
     * page only locally here.
     */
    private void showLocalPage(String docId, String pageId) {
        DocPage docPage = (DocPage) dialogBeanListManager.getView(docId);
        if (docPage == null) {
            return;
        }
        docPage.showPage(docId, pageId);
        if (docPage instanceof WebViewBoardView) {
            boardProtoConnect.pageToXRq(docId, pageId);
        }
    }

    /**
     * New windows start in handwriting with the current pen colour and the current interaction
     * mode.
     */
    private void setCurStatus(DrawDataListener dialogBean) {
        dialogBean.setDrawType(DrawType.HAND_WRITE);
        dialogBean.setLineColor(curColor);
        dialogBean.setStuState(curCanDrawType);
    }

    /**
     * Choosing a pen colour turns drag editing off, switches to handwriting and sets mode 1001.
     */
    public void onColorChoose(int color) {
        curColor = color;
        dialogBeanListManager.setWBEditState(false);
        dialogBeanListManager.setLineColor(curColor);
        dialogBeanListManager.setDrawType(DrawType.HAND_WRITE);
        curCanDrawType = 1001;
        MyEvent.cancelAllSelect();
    }

    /**
     * Does nothing unless the button turns drawing on; then the stored pen colour and the pen
     * width are applied again.
     */
    public void onColorBtnClick(boolean isDrawStatue) {
        if (!isDrawStatue) {
            return;
        }
        dialogBeanListManager.setWBEditState(false);
        dialogBeanListManager.setLineColor(curColor);
        dialogBeanListManager.setLineWidth(LineWidthUtils.convertWidthByIndex(penThinessIndex));
        dialogBeanListManager.setDrawType(DrawType.HAND_WRITE);
        curCanDrawType = 1001;
        MyEvent.cancelAllSelect();
    }

    /**
     * Stores the text colour and applies it as the line colour; the tool type and the mode are
     * left unchanged.
     */
    public void onTextColorChoose(int color) {
        curTextColor = color;
        dialogBeanListManager.setWBEditState(false);
        dialogBeanListManager.setLineColor(curTextColor);

        MyEvent.cancelAllSelect();
    }


    /**
     * Turning text on applies the text colour, switches to the text tool and sets mode 1001;
     * turning it off does nothing.
     */
    public void onTextColorBtnClick(boolean isDrawStatue) {
        if (!isDrawStatue) {
            return;
        }
        dialogBeanListManager.setWBEditState(false);
        dialogBeanListManager.setLineColor(curTextColor);
        dialogBeanListManager.setDrawType(DrawType.TEXT);
        curCanDrawType = 1001;
        MyEvent.cancelAllSelect();
    }

    /**
     * Lets windows change page, resets the tool to handwriting and sets mode 1003.
     */
    public void onPPTClick() {
        dialogBeanListManager.setCanChangePage();
        dialogBeanListManager.setDrawType(DrawType.HAND_WRITE);
        curCanDrawType = 1003;
        MyEvent.cancelAllSelect();
    }

    /**
     * Each deleted shape goes to the store for the current mode; outside local and cloud modes,
     * type 0 included, a delete message with shape type 2 is sent to the server.
     */
    public void onDeleBtnClick() {
        dialogBeanListManager.deleSelectPaint(new DialogBeanListManager.OnDelectPaintListener() {
            @Override
            public void onDelectedPaint(BaseLineInfo baseLineInfo) {
                if (isCacheLocal()) {
                    deleteGraffitShape(baseLineInfo);
                } else if (isCacheCloud()) {
                    cloudNote.delDraw(baseLineInfo, null);
                } else {
                    String jsonStr = DataFormToJsonUtils.convertDelModuleToJson(baseLineInfo);
                    boardProtoConnect.sendShapeData(baseLineInfo.getDocId(), baseLineInfo.getPageid(), 2, jsonStr);
                }
            }
        });
    }

    /**
     * Switches to the text tool without changing the stored text colour.
     */
    public void onTextBtnClick() {
        dialogBeanListManager.setWBEditState(false);
        dialogBeanListManager.setDrawType(DrawType.TEXT);
        curCanDrawType = 1001;
        MyEvent.cancelAllSelect();
    }

    /**
     * Mode 1002 while drag editing is on, 1001 when it is turned off.
     */
    public void onDragBtnCilck(boolean isDragStatue) {
        dialogBeanListManager.setWBEditState(isDragStatue);
        if (isDragStatue) {
            curCanDrawType = 1002;
        } else {
            curCanDrawType = 1001;
        }
        MyEvent.cancelAllSelect();
    }

    /**
     * Clears the current window's current page locally and in the cache before asking the server
     * to clear it. getPageId is zero-based and a negative value means no page, so nothing is
     * cleared.
     */
    public void onPageClearRq() {
        DrawDataListener drawDataListener = dialogBeanListManager.getDrawView(curDocId);
        DocPage docPage = (DocPage) dialogBeanListManager.getView(curDocId);
        if (docPage != null && drawDataListener != null) {
            int pg = docPage.getPageId();
            if (pg < 0) {
                return;
            }
            pg = pg + 1;
            String pageId = ToolUtils.getPageId(pg);
            if (drawDataListener != null) {
                drawDataListener.deleteForPageId(curDocId, pageId);
            }
            if (shapeCache != null) {
                shapeCache.cleanShapeByPageId(curDocId, pageId);
            }
            boardProtoConnect.pageClearRq(curDocId, pageId);
        }
    }

    /**
     * Public result handler; it runs on the caller's thread, so it must be called on the main
     * thread for the Toast.
     */
    public void onPageClearRs(String docId, String pageId, int result) {
        if (result == 0) {
            Toast.makeText(getContext(), "清屏成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "清屏失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Immediate version of the clear broadcast: the page is cleared in the window and in the local
     * cache.
     */
    public void onPageClearBC(String docId, String pageId) {
        DrawDataListener draw = dialogBeanListManager.getDrawView(docId);
        if (draw != null) {
            draw.deleteForPageId(docId, pageId);
        }
        if (shapeCache != null) {
            shapeCache.cleanShapeByPageId(docId, pageId);
        }
    }

    /**
     * Same merge as the protocol callback: server shapes first, cached ones appended, and the
     * cache alone when the server sends nothing parseable. Only the adding step is posted to the
     * main thread.
     */
    public void onPageShapesRs(String docId, String pageId, String jsonStr) {
        List<BaseLineInfo> parsedShapes = DataFormatToModeUtils.toModeBaseShapeList(jsonStr);
        List<BaseLineInfo> cacheLineInfos = shapeCache.loadDataByDocPageId(docId, pageId);
        if (cacheLineInfos != null && parsedShapes != null) {
            parsedShapes.addAll(cacheLineInfos);
        } else if (cacheLineInfos != null && parsedShapes == null) {
            parsedShapes = new ArrayList<>(cacheLineInfos);
        }
        if (parsedShapes == null) {
            return;
        }
        final List<BaseLineInfo> shapes = parsedShapes;
        loadCloudNotShape(docId, pageId);//加载本地和云笔记
        mainHandle.post(new Runnable() {
            @Override
            public void run() {
                for (BaseLineInfo baseLineInfo : shapes) {
                    if (baseLineInfo == null) {
                        continue;
                    }
                    baseLineInfo.setDocId(docId);
                    baseLineInfo.setPageid(pageId);
                    DrawDataListener drawDataListener = dialogBeanListManager.getDrawView(docId);
                    if (drawDataListener != null) {
                        drawDataListener.addItem(baseLineInfo, true);
                    }
                }
            }
        });
    }

    public void onPageToXRs(String docId, String pageId, int result) {
        mainHandle.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Unlike the protocol callback, this switches tabs to the document instead of only showing the
     * page.
     */
    public void onShowBoardPage(String docId, String pageId) {
        KLog.d("onShowBoardPage docId:" + docId + " pageId:" + pageId);
        curTabWindowDoc(docId);
    }

    /**
     * Immediate version of onAddBoard; the module is added before the window so
     * addDialogWinForRemote finds it.
     */
    public void onAddBoard(String docId, int pageCount) {
        KLog.d("onAddBoard docId:" + docId + " pageCount:" + pageCount);
        DocumentModule module = new DocumentModule();
        module.setBKFile("");
        module.setDocID(docId);
        module.setPageCount("" + pageCount);
        module.setDocType("doc");
        module.setDocName("白板");
        module.setWhiteBoard(true);
        documentModuleListManager.add(module);
        addDialogWinForRemote(docId, "0001", 0, 0, 0, 1, 1, 2);
        if (onDocListListener != null) {
            onDocListListener.onChange(documentModuleListManager.getDocumentModuleList());
        }
    }

    /**
     * Adds a page at once to the whiteboard window of the document, if one is open.
     */
    public void onAddWBPageBC(String docId) {
        KLog.d("onAddWBPageBC docId:" + docId);
        WhiteBoardView whiteBoardView = (WhiteBoardView) dialogBeanListManager.getView(docId);
        if (whiteBoardView != null) {
            whiteBoardView.addWhitePage(new AddWhitePageListener() {
                @Override
                public void whiteTotalPage(int w) {

                }
            });
        }
    }

    /**
     * Replays the click at once; the window is cast to WebViewBoardView without a check.
     */
    public void pptClickNotify(String docId, String pageId, double x, double y) {
        DialogBean dialogBean = dialogBeanListManager.get(docId);
        if (dialogBean != null) {
            ((WebViewBoardView) dialogBean.getObject()).uiTellJsClickDom(x, y);
        }
    }

    /**
     * Same tag rule as the callback: ".png" is removed, so "bk1.png" sets "bk1".
     */
    public void wbBackgroudSet(String docId, String wbBackgroudname) {
        String reWbId = wbBackgroudname.replace(".png", "");
        Log.d("wbBackgroudSet", reWbId);
        WhiteBoardView whiteBoardView = (WhiteBoardView) dialogBeanListManager.getView(docId);
        if (whiteBoardView == null) {
            return;
        }
        if (reWbId != null && !reWbId.equals("")) {
            whiteBoardView.setWhiteBoardBackTag(reWbId);
        } else {
            whiteBoardView.setWhiteBoardBackTag("");
        }
    }

    /**
     * Same step logic as the protocol callback but without delayTime; exceptions are printed and
     * dropped.
     */
    public void webPlayStep(String docId, String pageId, String step, boolean isWaitFinish) {
        try {
            if ("0".equals(step))
                return;
            WebViewBoardView webView = (WebViewBoardView) dialogBeanListManager.getView(docId);
            if (webView.isLoading()) {
                webView.initPage = pageId;
                webView.initStep = isWaitFinish ? Integer.parseInt(step) : 1;
            } else if (pageId.equals(ToolUtils.getPageId(webView.getPageId() + 1))) {
                if (isWaitFinish) {
                    webView.gotoStep(Integer.parseInt(step));
                } else {
                    webView.gotoStep(1);
                }
            } else {
                webView.initPage = pageId;
                webView.initStep = isWaitFinish ? Integer.parseInt(step) : 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True once the document has been announced, whether or not its window is open.
     */
    public boolean isHasSelectDoc(String docId) {
        return documentModuleListManager.get(docId) != null;
    }

    public interface OnDocListListener {
        void onChange(List<DocumentModule> moduleList);
    }

    public void setOnDocListListener(OnDocListListener onDocListListener) {
        this.onDocListListener = onDocListListener;
    }

    public interface OnShapesRqListener {
        void onCallback(String docId, String pageId, List<BaseLineInfo> shapes);
    }

    public void setOnShapesRqListener(OnShapesRqListener onShapesRqListener) {
        this.onShapesRqListener = onShapesRqListener;
    }

    private OnDocListListener onDocListListener;

    /**
     * Click mode on sets 1005 and enables clicking. Turning it off forbids interaction (1004)
     * unless the user is drawing (1001); in that case the mode stays 1001 and setCanClick is not
     * called. The overlay is updated in every case.
     */
    public void WbNotifyUserClickRq(boolean click) {
        boolean isUpdate = true;
        if (click) {
            curCanDrawType = 1005;
        } else {
            if (curCanDrawType != 1001) {
                curCanDrawType = 1004;
            } else {
                isUpdate = false;
            }
        }
        if (isUpdate) {
            dialogBeanListManager.setCanClick(click);
        }
        updateForClickView();
    }

    /**
     * Drawing on sets 1001 with drag editing off. Drawing off forbids everything (1004) unless
     * click mode 1005 is active, which is kept; selection is cleared either way.
     */
    public void WbNotifyUserInteractiveRq(boolean draw) {
        if (draw) {
            curCanDrawType = 1001;
            dialogBeanListManager.setWBEditState(false);
        } else {
            if (curCanDrawType != 1005) {
                curCanDrawType = 1004;
                dialogBeanListManager.setCanNotAll();
            }

            MyEvent.cancelAllSelect();
        }
        updateForClickView();
    }

    /**
     * 禁止操作时显示拦截点击的遮罩
     */
    private void updateForClickView() {
        // Only mode 1004 shows the overlay that takes taps away from the windows.
        if (curCanDrawType == 1004) {
            forbidLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(forbidLayout, VISIBLE);
        } else {
            forbidLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(forbidLayout, GONE);
        }
    }

    /**
     * Records shape ids with the suffix "-shapeupdate" (from type 12 updates) or "-addshape" (from
     * added shapes); cleanAllShape empties it.
     */
    private Map<String, String> shapeMap = new HashMap<>();

    /**
     * Immediate version of the shape broadcast. It has no delay and writes no cache, marks laser
     * points as filled, and passes bitmap shapes' image URLs through onGetLocalPathListener before
     * adding them.
     */
    public void onDrawShape(String docId, String pageId, int event, String jsonStr) {
        int type = JsonUtils.getShapeTypeBy(jsonStr);
        DrawDataListener drawDataListener = dialogBeanListManager.getDrawView(docId);
        if (drawDataListener == null) {
            return;
        }

        if (type == 11 || type == 12) {//updatePop
            PostPointInfo postPointInfo = DataFormatToModeUtils.toDwawMode(jsonStr);
            String key = postPointInfo.getId() + "-" + "shapeupdate";
            postPointInfo.setDocId(docId);
            postPointInfo.setPagerId(pageId);
            drawDataListener.updatePoint(postPointInfo);
            if (type == 12)
                shapeMap.put(key, "");
        } else if (type == 13) {//laser pen
            PointInfo pointInfo = DataFormatToModeUtils.toLaserPenMode(jsonStr);
            pointInfo.setDocId(docId);
            pointInfo.setPagerId(pageId);
            pointInfo.setFillData(true);
            drawDataListener.showLaserPen(pointInfo);
            lastLaserPen = pointInfo;
        } else if (type == 101) {//moveAndScaling
            PostPointInfo postPointInfo = DataFormatToModeUtils.toMoveMode(jsonStr);
            postPointInfo.setDocId(docId);
            postPointInfo.setPagerId(pageId);
            drawDataListener.moveAndScaleItem(postPointInfo);
        } else if (type == 102) {//moveAndScaling
            PostPointInfo postPointInfo = DataFormatToModeUtils.toScaleMode(jsonStr);
            postPointInfo.setDocId(docId);
            postPointInfo.setPagerId(pageId);
            drawDataListener.moveAndScaleItem(postPointInfo);
        } else {
            BaseLineInfo baseLineInfo = DataFormatToModeUtils.convertJsonToModule(jsonStr);
            if (baseLineInfo == null) {
                return;
            }
            String key = baseLineInfo.getId() + "-" + "addshape";
            shapeMap.put(key, "");
            baseLineInfo.setDocId(docId);
            baseLineInfo.setPageid(pageId);
            // The stored image URL is used as the lookup key and replaced by the path the listener
            // returns.
            if (DrawType.Bitmap == baseLineInfo.getType() && onGetLocalPathListener != null) {
                BitmapInfo item = (BitmapInfo) baseLineInfo;
                item.setImageUrl(onGetLocalPathListener.getPathByDocId(item.getImageUrl()));
            }
            drawDataListener.addItem(baseLineInfo, false);
            KLog.d("onDrawShapeadd id=" + baseLineInfo.getId() + " event=" + baseLineInfo.getEvent());
        }

    }

    /**
     * Immediate version of the addDoc callback: isSelectDoc is consumed here and showDocView runs
     * on the caller's thread.
     */
    public void addDoc(String docId, String pageCount, String bkFile, String docType, String docSize, String docExt, String docName, String docUrl) {
        DocumentModule documentModule = new DocumentModule();
        documentModule.setBKFile(bkFile);
        documentModule.setDocID(docId);
        documentModule.setPageCount(pageCount + "");
        documentModule.setDocType(docType);
        documentModule.setDocName(docName);
        documentModule.setDocExt(docExt);
        documentModuleListManager.add(documentModule);
        if (isSelectDoc) {
            isSelectDoc = false;
            showDocView(docId, true);
        }
        if (onDocListListener != null) {
            onDocListListener.onChange(documentModuleListManager.getDocumentModuleList());
        }
    }

    /**
     * A hiden value of 1 closes the window; any other value opens or moves it.
     */
    public void docShowBC(String docId, String pageId, double pageDocType, double x, double y, double w, double h, int hiden) {
        if (hiden == 1) {//取消窗口
            delDialogWinForRemote(docId);
        } else {//显示
            addDialogWinForRemote(docId, pageId, pageDocType, x, y, w, h, hiden);
        }
    }

    /**
     * Opens or moves each listed window at once, using the item's pos as pageDocType.
     */
    public void docsShowList(List<BoardMsgs.Doc.Item> item) {
        for (BoardMsgs.Doc.Item items : item) {
            addDialogWinForRemote(items.getDocId(),items.getPageId(),items.getPos(),items.getX(),items.getY(),items.getW(),items.getH(),1);
        }
    }

    /**
     * A value of 1 moves the window to the full rectangle; otherwise it goes to the given one.
     */
    public void docFullScreenBC(String docId, String pageId, double pageDocType, double x, double y, double w, double h, int iFulls) {
        if (iFulls == 1) {//全屏
            //拖动到全屏
            moveDialogwinForRemote(docId, 0, 0, 1, 1);
        } else {
            moveDialogwinForRemote(docId, x, y, w, h);
        }
    }

    public void delDoc(String docId) {
        mainHandle.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Moves the window and stores its rectangle at once.
     */
    public void docMove(String docId, double x, double y, double w, double h) {
        moveDialogwinForRemote(docId, x, y, w, h);
    }

    /**
     * Applies the scroll only for documents recorded in docAddedMap; for others the percent is
     * stored as text in showPageStoreMap.
     */
    public void staticDocScrollPage(String docId, double percent) {

        if (docAddedMap.containsKey(docId)) {
            DocPage docPage = dialogBeanListManager.getDocPageView(docId);
            if (docPage != null) {
                docPage.showPage(docId, (float) percent);
            }
        } else {
            showPageStoreMap.put(docId, percent + "");
        }
    }

    /**
     * Acts only on documents recorded in docAddedMap. HTML windows get the same go-to-page
     * handling as the live callback; static documents are skipped because they follow scroll
     * positions; other windows show the page and load its notes.
     */
    public void onPageToXBC(String docId, String pageId, String action) {
        if (docAddedMap.containsKey(docId)) {
            DocPage docPage = dialogBeanListManager.getDocPageView(docId);
            DialogBean dialogBean = dialogBeanListManager.get(docId);
            if (dialogBean == null) {
                return;
            }
            if (dialogBean.getObject() instanceof WebViewBoardView) {
                WebViewBoardView webViewBoardView = (WebViewBoardView) dialogBean.getObject();
                if (webViewBoardView.isGoPage || webViewBoardView.isLoading()) {
                    KLog.d("test to page ... initGoPage = " + pageId);
                    webViewBoardView.initGoPage = pageId;
                } else {
                    KLog.d("test to page ... onPageToXBC = " + pageId);
                    docPage.showPage(docId, pageId);
                }
            } else {
                if (documentModuleListManager != null) {
                    DocumentModule documentModule = documentModuleListManager.get(docId);
                    if (documentModule != null) {
                        if (documentModule.isStatic()) {
                            return;
                        }
                    }
                }
                docPage.showPage(docId, pageId);
                loadCloudNotShape(docId, pageId);//加载本地和云笔记
            }
            MyEvent.cancelAllSelect();
        } else {
            showPageStoreMap.put(docId, pageId);
        }
    }

    /**
     * Turning the brush off only resets alpha to 1.0 and leaves the other tool settings alone.
     * Turning it on sets alpha to 0.3 and applies the brush colour and brush width in handwriting
     * mode 1001.
     */
    public void onBrushBtnClick(boolean isDrawStatue) {
        if (!isDrawStatue) {
            alpha = 1.0f;
            return;
        } else {
            alpha = 0.3f;
        }
        dialogBeanListManager.setWBEditState(false);
        dialogBeanListManager.setLineColor(brushColor);
        dialogBeanListManager.setLineWidth(LineWidthUtils.convertBrushWidthByIndex(brushThinessIndex));
        dialogBeanListManager.setDrawType(DrawType.HAND_WRITE);
        curCanDrawType = 1001;
        MyEvent.cancelAllSelect();
    }

    /**
     * Stores the brush colour and applies it in handwriting mode 1001; alpha is left as it is.
     */
    public void onBrushColorChoose(int color) {
        brushColor = color;
        dialogBeanListManager.setWBEditState(false);
        dialogBeanListManager.setLineColor(brushColor);
        dialogBeanListManager.setDrawType(DrawType.HAND_WRITE);
        curCanDrawType = 1001;
        MyEvent.cancelAllSelect();
    }

    /**
     * Also stores the pixel width in PublicData.lineWidth, where other components can read it.
     */
    public void onThickness(int index) {
        penThinessIndex = index;
        int lineWidth = LineWidthUtils.convertWidthByIndex(penThinessIndex);
        dialogBeanListManager.setLineWidth(lineWidth);
        PublicData.lineWidth = lineWidth;
        MyEvent.cancelAllSelect();
    }

    /**
     * Applies the brush width without storing it in PublicData.
     */
    public void onBrushThickness(int index) {
        brushThinessIndex = index;
        dialogBeanListManager.setLineWidth(LineWidthUtils.convertBrushWidthByIndex(brushThinessIndex));
        MyEvent.cancelAllSelect();
    }

    /**
     * Text size grows by 20 per index from 40: index 0 gives 40 and index 2 gives 80.
     */
    public void onTextSize(int index) {
        textSizeInde = index;
        PublicData.textSize = 40 + 20 * index;
    }

    /**
     * While false, local page turns and scrolls stay on this device and are not sent to the
     * server.
     */
    public void setCanPageToServer(boolean pageToServer) {
        isCanPageToServe = pageToServer;
    }

    /**
     * 设置是否显示云笔记，变化时刷新笔记
     */
    public void showCloudNote(boolean isNeedNoteShow) {
        // Windows are refreshed only when the value actually changes.
        if (PublicData.isShowCloudNote == isNeedNoteShow) {
            return;
        }
        PublicData.isShowCloudNote = isNeedNoteShow;
        dialogBeanListManager.updateShapes();
    }

    /**
     * After delayTime the last remote laser point is shown again at 0,0 and then forgotten, so a
     * second call does nothing until a new laser point arrives.
     */
    public void cleanLasePen() {
        mainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lastLaserPen != null) {
                    lastLaserPen.x = 0;
                    lastLaserPen.y = 0;
                    DrawDataListener drawView = dialogBeanListManager.getDrawView(lastLaserPen.getDocId());
                    if (drawView != null) {
                        drawView.showLaserPen(lastLaserPen);
                    }
                    lastLaserPen = null;
                }
            }
        }, delayTime);
    }

    /**
     * In playback a fresh point at 0,0 is sent at once to the document's window; in live mode the
     * delayed version above is used.
     */
    public void cleanLasePen(String dicId, String pageId) {
        if (isWbVod) {
            if (dialogBeanListManager == null) {
                return;
            }
            PointInfo pointInfo = new PointInfo();
            pointInfo.x = 0;
            pointInfo.y = 0;
            DrawDataListener drawView = dialogBeanListManager.getDrawView(dicId);
            if (drawView != null) {
                drawView.showLaserPen(pointInfo);
            }
        } else {
            cleanLasePen();
        }
    }

    /**
     * Returns the same value as the public delayTime field, widened to long.
     */
    public long getDelayTime() {
        return delayTime;
    }

    /**
     * Delay equals the frame time minus the clock offset, plus the buffer, plus a fixed 500 ms.
     * For example, 100000 - 99000 + 1000 + 500 gives 2500 ms. A frame time of 0 uses the buffer
     * alone, and the cast to int truncates larger values.
     */
    public void setFrameTime(long time) {
        long t = time - timeDiff + bufferTime + 500;
        setDelayTime(time == 0 ? bufferTime.intValue() : (int) t);
    }

    /**
     * The value is unboxed in setFrameTime, so it must not be null.
     */
    public void setBufferTime(Long bufferTime) {
        this.bufferTime = bufferTime;
    }

    public interface OnGetLocalPathListener {
        String getPathByDocId(String docId);
    }

    private OnGetLocalPathListener onGetLocalPathListener;

    public void setOnGetLocalPathListener(OnGetLocalPathListener onGetLocalPathListener) {
        this.onGetLocalPathListener = onGetLocalPathListener;
    }

    /**
     * 是否允许加载本地云笔记
     */
    public void canLoadLocalCloudNote(boolean isCanloadLocalCloudNote) {
        if (cloudNote != null) {
            cloudNote.setLocalCloudNotes(isCanloadLocalCloudNote);
        }
    }

    /**
     * 根据回放或者直播设置
     *
     * @param isVod
     */
    public void setWbVod(boolean isVod) {
        // Read when windows are created and pages are requested, so it should be set before any
        // window opens.
        isWbVod = isVod;
    }

    /**
     * True only in click mode 1005.
     */
    public boolean isPPTClick() {
        if (curCanDrawType == 1005) {
            return true;
        }
        return false;
    }

    /**
     * False only while interaction is forbidden (1004).
     */
    public boolean isCanOp() {
        if (curCanDrawType == 1004) {
            return false;
        }
        return true;
    }

    /**
     * 指定云笔记位置和本地缓存和服务器缓存
     *
     * @param type
     */
    public void setShapeCacheType(int type) {
        // Maps the cache type onto PublicData.curShapeOPType: 0 and 2 give 0, 1 gives 1 and 4
        // gives 2; any other value leaves it unchanged. With type 0 none of isCacheServer,
        // isCacheLocal or isCacheCloud is true, so drawn shapes are neither sent nor stored.
        this.shapeCacheType = type;
        if (this.shapeCacheType == 0 || shapeCacheType == 2) {
            PublicData.curShapeOPType = 0;
        } else if (shapeCacheType == 1) {
            PublicData.curShapeOPType = 1;
        } else if (shapeCacheType == 4) {
            PublicData.curShapeOPType = 2;
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; the colour is
     * applied now and again each time a window is added.
     */
    public void setWbBGColor(String color) {
        this.wbBGColor = color;
        this.setBackgroundColor(Color.parseColor(wbBGColor));
    }

    /**
     * Read only in connect, so it must be set before initWB.
     */
    public void setUseUserId(boolean isUseUserId) {
        this.isUseUserId = isUseUserId;
    }

    private boolean isCacheServer() {
        return shapeCacheType == 2;
    }

    private boolean isCacheLocal() {
        return shapeCacheType == 1;
    }

    private boolean isCacheCloud() {
        return shapeCacheType == 4;
    }

    public void setSupportMiniDialog(boolean supportMiniDialog) {
        this.isSupportMiniDialog = supportMiniDialog;
    }

    /**
     * Returning true at the first event of a gesture sends the rest of that gesture to this view,
     * so while a listener is set the windows get no touches and the listener fires on that first
     * event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onClassBoradClickListener != null) {
            onClassBoradClickListener.onClick(this);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnPlayDataCommonClassBoardSDKView(OnPlayDataCommonClassBoardSDKView onPlayDataCommonClassBoardSDKView) {
        this.onPlayDataCommonClassBoardSDKView = onPlayDataCommonClassBoardSDKView;
    }

    public CloudNote getCloudNote() {
        return cloudNote;
    }

    /**
     * ShapeCache exists from construction and is always updated; CloudNote gets the id only if it
     * already exists, and otherwise takes it from roomId when it is created.
     */
    public void setCacheId(String roomId) {
        this.roomId = roomId;
        shapeCache.setRoomId(roomId);
        if (cloudNote != null) {
            cloudNote.setRoomId(roomId);
        }
    }

    /**
     * Windows created later take the stored flag, while windows already open keep theirs; the
     * overlay is hidden as well.
     */
    public void setShowPageControl(boolean isShowPageControl) {
        this.isShowPageControl = isShowPageControl;
        forbidLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(forbidLayout, GONE);
    }

    /**
     * Null until connect has chosen a line; later line changes in onGetNewAddress do not update
     * it.
     */
    public Line getLine() {
        return curLine;
    }
}
