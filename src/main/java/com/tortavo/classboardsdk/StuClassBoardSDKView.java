/*
 * Connects a student to a board server and mirrors the class board. Server broadcasts become
 * floating windows for whiteboards, paged static documents and web slides, and remote shapes are
 * replayed on them. The student's own strokes, moves, deletions, slide steps and clicks are sent
 * back. initWB loads the server lines and then calls enterKooLiveClass, whose single listener
 * posts view work to the main looper, mostly after delayTime so the board stays in step with
 * video. Only documents already announced can get a window, and windows are tracked by tag.
 * curCanDrawType and pptClickEnanle decide the permissions and whether the tap overlay shows.
 */
package com.tortavo.classboardsdk;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.tortavo.classboardproto.BoardProtoConnect;
import com.tortavo.classboardproto.BoardProtoConnectBuilder;
import com.tortavo.classboardproto.inter.OnBoardProtoMsgListener;
import com.tortavo.classboardsdk.bean.DialogBean;
import com.tortavo.classboardsdk.bean.WBSize;
import com.tortavo.classboardsdk.cache.ShapeCache;
import com.tortavo.classboardsdk.format.DataFormToJsonUtils;
import com.tortavo.classboardsdk.format.DataFormatToModeUtils;
import com.tortavo.classboardsdk.format.JsonUtils;
import com.tortavo.classboardsdk.http.HttpReqUtils;
import com.tortavo.classboardsdk.inter.MyOnViewClickListener;
import com.tortavo.classboardsdk.utils.LineWidthUtils;
import com.tortavo.classboardsdk.utils.Utils;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.menu.Menu;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.VersionUtils;
import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;
import com.tortavo.classwhiteboardview.whiteboard.core.AddWhitePageListener;
import com.tortavo.classwhiteboardview.whiteboard.core.DocPage;
import com.tortavo.classwhiteboardview.whiteboard.core.DragAnimatorListener;
import com.tortavo.classwhiteboardview.whiteboard.core.DragChildViewInter;
import com.tortavo.classwhiteboardview.whiteboard.core.DragFrameListener;
import com.tortavo.classwhiteboardview.whiteboard.core.DrawDataListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerSelectListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WebViewJsListener;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;
import com.tortavo.classwhiteboardview.whiteboard.dragsale.DragScaleViewHelper;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;
import com.tortavo.classwhiteboardview.whiteboard.multimediawindow.mediaplay.MediaPlayView;
import com.tortavo.classwhiteboardview.whiteboard.multimediawindow.webview.WebViewBoardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import board.BoardMsgs;

public class StuClassBoardSDKView extends RelativeLayout{
    /**
     * Shown only while remote clicking is enabled; its selected state mirrors pptClickEnanle.
     */
    private AppCompatButton pptClickBtn;
    /**
     * Overlay that catches taps and reports them through onKooClassBoardSDKListener.onClick; its
     * visibility is set in updateForClickView and setDisable.
     */
    private RelativeLayout forClickll;
    /**
     * Bound to the main looper so protocol callbacks can hand view updates to the UI thread;
     * destory drops every pending post made through it.
     */
    Handler mainHandle = new Handler(Looper.getMainLooper());
    /**
     * Created in enterKooLiveClass and null until then, so clearShape, addWhitePage, prePage,
     * nexPage and stroke forwarding all need a prior join.
     */
    private BoardProtoConnect boardProtoConnect;
    /**
     * Maps window tags (document ids) to their views and fans tool settings such as colour, width
     * and edit state out to every open window.
     */
    private DialogBeanListManager dialogBeanListManager = new DialogBeanListManager();
    private DragScaleViewHelper dragScaleViewHelper;
    /**
     * Documents announced by the server, keyed by doc id; addDialogWinForRemote ignores any tag
     * not found here.
     */
    private DocumentModuleListManager documentModuleListManager = new DocumentModuleListManager();
    private int centerW;
    private Menu menuView;
    /**
     * ARGB colour int handed to each new window in setCurStatus and updated by the colour menu.
     */
    private int curColor = -65536;
    /**
     * Permission state shared with new windows through setCurStatus. The code uses 1001, 1002,
     * 1004 and 1005, set by the menu handlers and the two WbNotify methods. The value 1004
     * together with clicks disabled shows the overlay.
     */
    private int curCanDrawType = 1004;
    public String userId;
    private String roomId;
    private String userName;
    /**
     * Whether remote slide clicking is allowed; starts true and is changed only in
     * WbNotifyUserClickRq.
     */
    private boolean pptClickEnanle = true;
    private RelativeLayout dialogView;
    /**
     * Server line the current connection was built from; returned by getLine.
     */
    private Line curLine;
    // 最后一次接收到激光笔点信息
    private PointInfo lastLaserPen;
    /**
     * Set in initWB once the server list arrives; enterKooLiveClass and the reconnect address
     * lookup both read from it.
     */
    public LinesManager linesManager;
    private OnKooClassBoardSDKListener onKooClassBoardSDKListener;
    private MyOnViewClickListener myOnViewClickListener;
    /**
     * Milliseconds by which most incoming broadcasts are postponed before they reach the views. It
     * is read when each post is made, so a change through setDelayTime or setFrameTime only
     * affects later broadcasts.
     */
    public int delayTime = 0;
    private Long timeDiff = 0L;//时间差 本地-远程
    private Long bufferTime = 0L;//视频偏移
    /**
     * Only read or written under synchronized(this): onDrawShape increments it in the protocol
     * callback, while its posted runnables decrement it on the main looper.
     */
    private int delayCount = 0;// 当前有多少数据在等待渲染
    /**
     * Captured when delayCount is zero and reused for every shape that arrives while others are
     * still pending. A burst therefore keeps one delay even if delayTime changes mid-burst, and
     * with equal delays the handler runs the posts in arrival order.
     */
    private long fixedDelayTime =  0;// 以第一条数据的时延为准

    /**
     * When false, miniWindowShowTop requests are ignored.
     */
    private boolean isSupportMiniDialog = true;
    private int shapeCacheType = 2;// 1:只缓存到本地，2:只缓存到服务器，3：本地和服务器都保存
    /**
     * Local store of this student's shapes, scoped by setRoomId and merged with the server's
     * shapes in onPageShapesRs.
     */
    private ShapeCache shapeCache;
    /**
     * Document and page that clearShape, addWhitePage, prePage and nexPage act on; both are
     * updated by onShowBoardPage and onPageToXBC. "0000" is also the tag that
     * addDialogWinForRemote treats as the main whiteboard.
     */
    private String curDocId = "0000";
    private String curPageId = "0001";

    /**
     * Each constructor runs initView, so the layout's child views, the shape cache and the drag
     * helper exist before any public method is used.
     */
    public StuClassBoardSDKView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public StuClassBoardSDKView(@NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StuClassBoardSDKView(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Wires the overlay and the tool menu, so it must run after initView has looked up forClickll
     * and menuView. Every menu action ends with MyEvent.cancelAllSelect, so changing a tool drops
     * any current shape selection.
     */
    private void initEvent() {
        forClickll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onKooClassBoardSDKListener != null) {
                    onKooClassBoardSDKListener.onClick();
                }
            }
        });
        menuView.setMenuListener(new Menu.MenuListener() {
            @Override
            public void onColorChoose(int color) {
                // Stored so that windows created later get the same colour through setCurStatus;
                // windows already open are updated through the manager.
                curColor = color;
                dialogBeanListManager.setLineColor(color);
                MyEvent.cancelAllSelect();
            }

            @Override
            public void onThickness(int index) {
                // The menu reports a thickness index, which LineWidthUtils converts to a width
                // before it reaches the windows.
                dialogBeanListManager.setLineWidth(LineWidthUtils.convertWidthByIndex(index));
                MyEvent.cancelAllSelect();
            }

            @Override
            public void onColorBtnClick(boolean isSelect) {
                // Picking a colour also switches back to hand writing and to the 1001 state.
                dialogBeanListManager.setDrawType(DrawType.HAND_WRITE);
                curCanDrawType = 1001;
                MyEvent.cancelAllSelect();
            }

            @Override
            public void onTextBtnClick() {

            }

            @Override
            public void onDragBtnCilck(boolean isDrag) {
                // Edit mode on gives state 1002 and off gives 1001. Open windows are changed
                // through the manager, while curCanDrawType feeds the windows opened later.
                dialogBeanListManager.setWBEditState(isDrag);
                if(isDrag) {
                    curCanDrawType = 1002;
                }else{
                    curCanDrawType = 1001;
                }
                MyEvent.cancelAllSelect();
            }

            @Override
            public void onDeleBtnClick() {
                // The selected shape is deleted on the server when shapeCacheType is 2 or 3, and
                // removed from the local shape cache.
                dialogBeanListManager.deleSelectPaint(new DialogBeanListManager.OnDelectPaintListener() {
                    @Override
                    public void onDelectedPaint(BaseLineInfo paintInfo) {
                        // 删除一个图
                        String sendPaintJson = DataFormToJsonUtils.convertDelModuleToJson(paintInfo);
                        // The deletion JSON goes only to the server, and only for cache types 2
                        // and 3. The local cache is handed the shape object itself, and its
                        // completion callback does nothing.
                        if (isCacheServer()) {
                            boardProtoConnect.sendShapeData(paintInfo.getDocId(), paintInfo.getPageid(), 2, sendPaintJson);
                        }
                        shapeCache.delDraw(paintInfo, new ShapeCache.OnDelListener() {
                            @Override
                            public void onDelComplete() {

                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Server-driven toggle for remote slide clicking. Enabling always moves to state 1005 and
     * turns clicking on in the windows. Disabling hides the button and drops to 1004, except in
     * state 1001, where the state is kept and setCanClick is skipped. Example: from state 1001,
     * enable false leaves 1001 and the windows untouched; from 1005, enable false gives 1004 and
     * setCanClick(false).
     */
    public void WbNotifyUserClickRq(boolean enable) {
        boolean isChangeDrawType = true;
        if (enable) {
            pptClickEnanle = true;
            pptClickBtn.setVisibility(VISIBLE);
            curCanDrawType = 1005;
        }else{
            pptClickEnanle = false;
            pptClickBtn.setVisibility(GONE);
            if(curCanDrawType == 1001) {
                isChangeDrawType = false;
            }else{
                curCanDrawType = 1004;
            }
        }
        pptClickBtn.setSelected(pptClickEnanle);
        if(isChangeDrawType){
            dialogBeanListManager.setCanClick(enable);
        }
        updateForClickView();
    }

    /**
     * Server-driven toggle for drawing. Enabling sets 1001, shows the menu with the pen picked and
     * leaves drag-edit mode. Disabling hides the menu with INVISIBLE, so it keeps its layout
     * space. Unless clicking is active in state 1005, it also falls back to 1004 and locks every
     * window through setCanNotAll.
     */
    public void WbNotifyUserInteractiveRq(boolean enable) {
        if (enable) {
            curCanDrawType = 1001;
            menuView.setVisibility(VISIBLE);
            menuView.setPenBtnSelected(true);
            dialogBeanListManager.setWBEditState(false);
        }else{
            menuView.setVisibility(INVISIBLE);
            if(curCanDrawType != 1005) {
                curCanDrawType = 1004;
                dialogBeanListManager.setCanNotAll();
            }
        }
        updateForClickView();
    }

    /*
     *更新可点击view的渲染状态
     * */
    private void updateForClickView() {
        // The overlay covers the board only when the student can neither draw nor click. Example:
        // after enable false on both toggles the state is 1004 and pptClickEnanle is false, so
        // taps go to onClick.
        if (curCanDrawType == 1004 && !pptClickEnanle) {
            forClickll.setVisibility(VISIBLE);
        }else{
            forClickll.setVisibility(GONE);
        }
    }

    /*
     *连接白板服务器加入房间
     * @params clsssBoardParams 加入班级相关参数
     * */
    public void enterKooLiveClass(QXCClassBoardParams clsssBoardParams) {
        // Requires initWB to have filled linesManager first. The user id is parsed from the token
        // in params, and the current server line supplies the connection address.
        curLine = linesManager.getSerLine();
        userId = TokenParse.getUserId(clsssBoardParams.params);
        // Apart from the address, name and params, the builder values are fixed for this student
        // client.
        boardProtoConnect = BoardProtoConnectBuilder.newBuilder(
        ).ip(curLine.getIp()
        ).port(curLine.getPort()
        ).devType("android|" + VersionUtils.getPackageName(getContext())
        ).name(clsssBoardParams.name
        ).params(clsssBoardParams.params
        ).slave(false
        ).srcType(3
        ).type(0
        ).userId(0L
        ).build();
        // The identity is published through static PublicData fields for the whiteboard views and
        // parsers; userName is later stamped on each shape this student starts.
        PublicData.USER_ID = userId;
        PublicData.USER_NAME = clsssBoardParams.name;
        PublicData.USER_TYPE = 0;
        userName = PublicData.USER_NAME;
        // The callbacks registered here hand view work to mainHandle. Those posted with delayTime
        // replay in step with the configured lag. Others apply as soon as the main thread runs
        // them, such as document moves, onShowBoardPage paging and background changes.
        boardProtoConnect.setOnBoardProtoMsgListener(new OnBoardProtoMsgListener() {
            @Override
            public void connectResult(long code, long proxyCode, String msg) {
                // Reports the join outcome to the host. Code 0 means success; any other code is
                // passed on as a string together with the message. With no host listener, only the
                // log line is written.
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        String logMsg = "ProtoConnectClient connectResult:" + code + " " + proxyCode + " " + msg;
                        if (onKooClassBoardSDKListener == null) {
                            KLog.d(logMsg);
                            return;
                        }
                        if (code == 0L) {
                            onKooClassBoardSDKListener.onEnterKooClassSuccess();
                        } else {
                            onKooClassBoardSDKListener.onEnterKooClassError(code + "", msg);
                        }
                        KLog.d(logMsg);
                    }
                });
            }

            @Override
            public void onError(Exception message) {
                // Any connection error tears down every document window on the main thread through
                // cleanData.
                KLog.d("onError:"+message.getMessage());
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        cleanData();
                    }
                });
            }

            @Override
            public void wbPageAddRs(String docId, long code) {
                //添加白板的页返回
            }

            @Override
            public void onPageClearRs(String docId, String pagid, int code) {
                //清屏的返回
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a code of 0 counts as a cleared page; the toast answers this
                        // client's own clearShape request.
                        if (code == 0) {
                            Toast.makeText(getContext(), "清屏成功", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getContext(), "清屏失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onDrawShape(String docId, String pageId, int shapeType, String jsonData) {
                // Replays one remote shape event after a delay. The count and the fixed delay are
                // taken under the lock, so events arriving while others wait share one delay and
                // keep their order. Example: delayTime is 800 and three events arrive together.
                // The first sees delayCount 0 and fixes 800; the other two reuse 800 even if
                // delayTime becomes 200 before they arrive.
                final long shapeDelay;
                synchronized (StuClassBoardSDKView.this) {
                    if (delayCount == 0){
                        fixedDelayTime = delayTime;
                    }
                    delayCount++;
                    shapeDelay = fixedDelayTime;
                }
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Decremented before any early return, so the counter drops once for every
                        // posted event.
                        synchronized (StuClassBoardSDKView.this) {
                            delayCount--;
                        }

                        KLog.d("test-shape onDrawShape:" + pageId);
                        // Routing uses the type inside the JSON, not shapeType. Types 11 and 12 go
                        // to updatePoint, and 101 and 102 go to moveAndScaleItem through the move
                        // and scale parsers. Type 13 goes to showLaserPen, and anything else is
                        // parsed into a full shape for addItem.
                        int drawType = JsonUtils.getShapeTypeBy(jsonData);
                        DrawDataListener drawPointListener = dialogBeanListManager.getDrawView(docId);
                        // When no drawing view exists for the doc, the event is dropped.
                        if (drawPointListener == null) {
                            return;
                        }
                        if (drawType == 11 || drawType == 12) {
                            PostPointInfo drawInfo = DataFormatToModeUtils.toDwawMode(jsonData);
                            drawInfo.setDocId(docId);
                            drawInfo.setPagerId(pageId);
                            drawPointListener.updatePoint(drawInfo);
                        }else if (drawType == 101) {
                            PostPointInfo moveInfo = DataFormatToModeUtils.toMoveMode(jsonData);
                            moveInfo.setDocId(docId);
                            moveInfo.setPagerId(pageId);
                            drawPointListener.moveAndScaleItem(moveInfo);
                        }else if (drawType == 102) {
                            PostPointInfo moveInfo = DataFormatToModeUtils.toScaleMode(jsonData);
                            moveInfo.setDocId(docId);
                            moveInfo.setPagerId(pageId);
                            drawPointListener.moveAndScaleItem(moveInfo);
                        }else if(drawType == 13) {
                            PointInfo pointInfo = DataFormatToModeUtils.toLaserPenMode(jsonData);
                            pointInfo.setDocId(docId);
                            pointInfo.setPagerId(pageId);
                            drawPointListener.showLaserPen(pointInfo);
                            // Kept so that cleanLasePen can later hide this pointer.
                            lastLaserPen = pointInfo;
                        }else{
                            BaseLineInfo baseLineInfo = null;
                            baseLineInfo = DataFormatToModeUtils.convertJsonToModule(jsonData);
                            // Shape JSON that does not parse into a shape is skipped.
                            if (baseLineInfo == null) {
                                return;
                            }
                            baseLineInfo.setDocId(docId);
                            baseLineInfo.setPageid(pageId);
                            // Passes false here, whereas shapes reloaded in onPageShapesRs pass
                            // true.
                            drawPointListener.addItem(baseLineInfo,false);
                        }
                    }
                }, shapeDelay);
                KLog.d("onDrawShape docId:"+docId + " pageId:" + pageId + " shapeType:" + shapeType);
            }

            @Override
            public void curTabWindowDoc(String docId) {
                //当前文档变更通知
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After one second the tab's window is animated to 0,0,1,1, the same
                        // rectangle docFullScreenBC uses for full screen, and then raised above
                        // the other windows.
                        moveDialogwinForRemote(docId,0,0,1,1);
                        dragScaleViewHelper.bringChildToFront(docId);
                    }
                }, 1000);
            }

            @Override
            public void addDoc(String docId, String pageCount, String bgUrl, String type, String width, String height, String viewHeight, String pageShowType) {
                //添加新的文档通知
                DocumentModule documentModule = new DocumentModule();
                // Only records the document, and it does so directly in the callback rather than
                // through mainHandle. A window appears only when docShowBC or docsShowList asks
                // for one.
                documentModule.setBKFile(bgUrl);
                documentModule.setDocID(docId);
                documentModule.setPageCount("" + pageCount);
                documentModule.setDocType(type);
                documentModuleListManager.add(documentModule);
            }

            @Override
            public void delDoc(String docId) {
                //删除文档通知
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // The document is forgotten first, then its window and its entry in the
                        // window list are removed.
                        documentModuleListManager.del(docId);
                        delDialogWinForRemote(docId);
                    }
                });
            }

            @Override
            public void webPlayStep(String docId, String page, String step, boolean isInit) {
                // 课件动画步骤通知
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Step "0" is ignored.
                            if ("0".equals(step)) {
                                return;
                            }
                            // Casts the doc's window to WebViewBoardView; a missing window or
                            // another view type throws, and the exception is caught below.
                            WebViewBoardView webViewBoardView = (WebViewBoardView) dialogBeanListManager.getView(docId);
                            // While the page is still loading, the target page and step are parked
                            // in initPage and initStep for turnPage to apply later. When isInit is
                            // false, step 1 is parked instead.
                            if (webViewBoardView.isLoading()) {
                                webViewBoardView.initPage = page;
                                webViewBoardView.initStep = isInit?Integer.parseInt(step):1;
                            }else {
                                // The view's current page index plus one, formatted by ToolUtils,
                                // is compared with the broadcast page. On a match the step is
                                // played at once; otherwise it is parked as in the loading case.
                                String nextPageId = ToolUtils.getPageId(webViewBoardView.getPageId() + 1);
                                if (page.equals(nextPageId)) {
                                    if(isInit) {
                                        webViewBoardView.gotoStep(Integer.parseInt(step));
                                    }else{
                                        webViewBoardView.gotoStep(1);
                                    }
                                }else{
                                    webViewBoardView.initPage = page;
                                    webViewBoardView.initStep = isInit?Integer.parseInt(step):1;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, delayTime);
            }

            @Override
            public void docMove(String docId, double x, double y, double w, double h) {
                //文档移动通知
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        moveDialogwinForRemote(docId, x, y, w, h);
                    }
                });
            }

            @Override
            public void docShowBC(String docId, String page, double pos, double x, double y, double w, double h, int miniWindow) {
                //显示文档的小窗/全屏操作通知，miniWindow 为1时关闭文档

                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A miniWindow of 1 closes the window. Any other value opens it, or
                        // animates it to the new rectangle if it already exists.
                        if (miniWindow == 1) {
                            delDialogWinForRemote(docId);
                        }else {
                            addDialogWinForRemote(docId, page, pos, x, y, w, h, miniWindow);
                        }
                    }
                }, delayTime);
            }

            @Override
            public void miniWindowShowTop(String docId) {
                // Bring-to-front requests are dropped when mini windows are not supported.
                if(!isSupportMiniDialog) return ;
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        dragScaleViewHelper.bringChildToFront(docId);
                    }
                });
            }

            @Override
            public void docFullScreenBC(String docId, String page, double pos, double x, double y, double w, double h, int isFullScreenWindow) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // A flag of 1 fills the board with 0,0,1,1; any other value restores the
                        // broadcast rectangle.
                        if (isFullScreenWindow == 1) {
                            moveDialogwinForRemote(docId, 0, 0, 1, 1);
                        }else{
                            moveDialogwinForRemote(docId, x, y, w, h);
                        }
                    }
                });
            }

            @Override
            public void docFullScreenRs(String docId, long code) {

            }

            @Override
            public void wbBackgroudSet(String docId, String tag) {
                //白板背景切换通知
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // The tag arrives as an image file name, and only the part without ".png"
                        // is passed on. Windows that are not a WhiteBoardView ignore it.
                        String tmpTag = tag.replace(".png", "");
                        Log.d("wbBackgroudSet", tmpTag);
                        final Object boardView = dialogBeanListManager.getView(docId);
                        if (!(boardView instanceof WhiteBoardView)) {
                            return;
                        }
                        final WhiteBoardView whiteBoardView = (WhiteBoardView) boardView;
                        if (tmpTag == null || tmpTag.equals("")) {
                            whiteBoardView.setWhiteBoardBackTag("");
                        }else {
                            whiteBoardView.setWhiteBoardBackTag(tmpTag);
                        }
                    }
                });
            }

            @Override
            public void onAddBoard(String docId, int page) {
                //白板首次显示
                KLog.d("onAddBoard docId:"+docId + " pageCount:" + page);
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // A whiteboard document has no background file. It is registered before
                        // its window so that addDialogWinForRemote can find it, and the window
                        // opens on page "0001" with rectangle 0,0,1,1.
                        DocumentModule documentModule = new DocumentModule();
                        documentModule.setBKFile("");
                        documentModule.setDocID(docId);
                        documentModule.setPageCount("" + page);
                        documentModule.setDocType("doc");
                        documentModule.setWhiteBoard(true);
                        documentModuleListManager.add(documentModule);
                        addDialogWinForRemote(docId, "0001" , 0, 0, 0, 1, 1, 2);
                    }
                });
            }

            @Override
            public void onShowBoardPage(String docId, String pageId) {
                //白板调页通知
                KLog.d("onShowBoardPage docId:"+docId + " pageId:" + pageId);
                // Stored at once, before the post, so paging and clearing calls made right after
                // already target this page.
                curDocId = docId;
                curPageId = pageId;
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike onPageToXBC, this page change does not wait for delayTime.
                        DocPage docPage = dialogBeanListManager.getDocPageView(docId);
                        if (docPage != null) {
                            docPage.showPage(docId, pageId);
                        }
                    }
                });
            }

            @Override
            public void onAddWBPageBC(String docId) {
                //添加白板页通知
                KLog.d("onAddWBPageBC docId:"+docId);
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cast assumes a whiteboard window, and the page total passed to the
                        // listener is not used.
                        WhiteBoardView whiteBoardView = (WhiteBoardView) dialogBeanListManager.getView(docId);
                        if(whiteBoardView != null) {
                            whiteBoardView.addWhitePage(new AddWhitePageListener() {
                                @Override
                                public void whiteTotalPage(int totalPage) {
                                }
                            });
                        }
                    }
                }, delayTime);
            }

            @Override
            public void soureOpRs(long code) {
                KLog.d("soureOpRs :" + code);
            }

            @Override
            public void userInNotify(long userId, int rold, String name) {
                //用户进入教室通知
                KLog.d("userInNotify userType:" + userId + " userType:" + rold + " userName:" + name);
            }

            @Override
            public void userOutNotify(long userId) {
                //用户退出教室通知
                KLog.d("userOutNotify:"+userId);
            }

            @Override
            public void slaveCountRs(long code) {
                KLog.d("slaveCountRs:"+code);
            }

            @Override
            public void docsShowList(List<BoardMsgs.Doc.Item> docShowlist) {
                //同步课堂上所有正在显示的文档
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Restores every window the class is currently showing, each with its
                        // broadcast rectangle. Docs not yet announced through addDoc are skipped
                        // inside addDialogWinForRemote.
                        for (BoardMsgs.Doc.Item bean:docShowlist) {
                            addDialogWinForRemote(bean.getDocId(),bean.getPageId(),bean.getPos(),bean.getX(), bean.getY(),bean.getW(),bean.getH(),1);
                        }
                    }
                });
            }

            @Override
            public void docShowRs(String docId, long code) {
            }

            @Override
            public void onPageClearBC(String docId, String pagid) {
                //清屏通知
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DrawDataListener clearView = dialogBeanListManager.getDrawView(docId);
                        if (clearView != null) {
                            // Removes only the shapes of the named page from that view.
                            clearView.deleteForPageId(docId,pagid);
                        }
                    }
                }, delayTime);
            }

            @Override
            public void onPageToXBC(String docId, String pageId, String role) {
                //调页通知
                curDocId = docId;
                curPageId = pageId;
                // As in onShowBoardPage, the current page is stored before the post, while the
                // view follows only after delayTime.
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DocPage doc = dialogBeanListManager.getDocPageView(docId);
                        DialogBean dialogBean = dialogBeanListManager.get(docId);
                        if (dialogBean == null) {
                            return;
                        }
                        // A web slide window still heading to its first page (isGoPage) stores the
                        // target in initGoPage for turnPage. Any other window, and a web window
                        // that has settled, changes page directly.
                        if (dialogBean.getObject() instanceof WebViewBoardView) {
                            WebViewBoardView webViewBoardView = (WebViewBoardView) dialogBean.getObject();
                            if (webViewBoardView.isGoPage) {
                                KLog.d("test to page ... initGoPage = " + pageId);
                                webViewBoardView.initGoPage = pageId;
                            }else{
                                KLog.d("test to page ... onPageToXBC = " + pageId);
                                doc.showPage(docId, pageId);
                            }
                        }else {
                            doc.showPage(docId, pageId);
                        }

                        }
                }, delayTime);
            }

            @Override
            public void onPageToXRs(String docId, String pageId, int code) {
                // 调页回复
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onPageShapesRs(String docId, String pageId, String jsonData) {
                //获取某页所有的画笔数据
                KLog.d("test-shape onPageShapesRs:" + pageId + " shapeData:" + jsonData);
                // Merges the server's shapes for the page with this client's cached shapes for it.
                // With both lists the cached ones are appended, with only the cache it is used
                // alone, and with neither nothing is drawn. Parsing happens in the callback and
                // only the drawing is posted.
                List<BaseLineInfo> baseLineInfoList = DataFormatToModeUtils.toModeBaseShapeList(jsonData);
                List<BaseLineInfo> cacheList = shapeCache.loadDataByDocPageId(docId,pageId);
                if (cacheList != null && baseLineInfoList != null) {
                    baseLineInfoList.addAll(cacheList);
                }else if(cacheList != null && baseLineInfoList == null){
                    baseLineInfoList = cacheList;
                }

                if  (baseLineInfoList == null) return ;

                final List<BaseLineInfo> showList = baseLineInfoList;
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        DrawDataListener drawView = dialogBeanListManager.getDrawView(docId);
                        if (drawView == null) {
                            return;
                        }
                        for (BaseLineInfo baseLineInfo:showList) {
                            // Null entries in the merged list are skipped.
                            if (baseLineInfo == null) continue;
                            baseLineInfo.setDocId(docId);
                            baseLineInfo.setPageid(pageId);
                            drawView.addItem(baseLineInfo,true);
                        }
                    }
                });
            }

            @Override
            public void staticDocScrollPage(String docId, double pageRate) {
                //课件文档的翻页
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Static documents scroll to a fractional position rather than to a page
                        // id.
                        DocPage doc = dialogBeanListManager.getDocPageView(docId);
                        if(doc != null) {
                            doc.showPage(docId, (float) pageRate);
                        }
                    }
                }, delayTime);
            }

            @Override
            public void pptClickNotify(String docId, String pageId, double x, double y) {
                //页面内点击通知
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clicks apply only to web slide windows, where x and y are handed to the
                        // page script.
                        DialogBean clickBean = dialogBeanListManager.get(docId);
                        if (clickBean == null || !(clickBean.getObject() instanceof WebViewBoardView)) {
                            return;
                        }
                        WebViewBoardView webViewBoardView = (WebViewBoardView) clickBean.getObject();
                        webViewBoardView.uiTellJsClickDom(x, y);
                    }
                }, delayTime);
            }

            @Override
            public void heartBeat(long timstap) {
                // Tracks the smallest local-minus-server clock difference seen so far, which
                // setFrameTime subtracts. Example: local 10000 and server 9200 give 800; a later
                // beat giving 750 lowers it, and one giving 900 is ignored. A first difference of
                // exactly 0 is treated as unset.
                if (timeDiff == 0L) {
                    timeDiff = System.currentTimeMillis() - timstap;
                }else {
                    long time = System.currentTimeMillis() - timstap;
                    if (time < timeDiff) {
                        timeDiff = time;
                    }
                }
            }

            @Override
            public IPPort onGetNewAddress() {
                //获取新地址
                final Line line = linesManager.getNextLine();
                return new IPPort(line.getIp(),line.getPort());
            }
        });
        // The listener is registered before connect, so the join result and the first broadcasts
        // reach it.
        boardProtoConnect.connect();
    }

    public void exitKooLiveClass() {
        // Releases the connection, then destory clears pending posts and the windows.
        if(boardProtoConnect != null) {
            boardProtoConnect.release();
        }
        destory();
    }

    public void updateToolsView(int topMargin) {
        // topMargin is given in dp and converted to pixels.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) menuView.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(getContext(),topMargin);
        menuView.setLayoutParams(layoutParams);
    }

    public void setSupportMiniDialog(boolean supportMiniDialog) {
        isSupportMiniDialog = supportMiniDialog;
    }

    /**
     * Inflates the layout into this view and creates the helpers before wiring events. initEvent
     * must come after the findViewById calls, and setBoardParams then selects the pen with default
     * colour index 4.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.stu_view_kooclasss_board, this);
        shapeCache = new ShapeCache(context);
        forClickll = (RelativeLayout)findViewById(R.id.forClickll);
        pptClickBtn = (AppCompatButton)findViewById(R.id.clickPPTBtn);
        pptClickBtn.setSelected(pptClickEnanle);
        menuView = (Menu) findViewById(R.id.menu);
        dialogView = (RelativeLayout) findViewById(R.id.dialog_view);
        // Windows are placed inside dialogView, and every add, move, remove and raise goes through
        // this helper by tag. The drag listeners below do nothing, so local dragging is not
        // reported to the server.
        dragScaleViewHelper = new DragScaleViewHelper(getContext(),dialogView);
        dragScaleViewHelper.setSpeed(0.9f);
        dragScaleViewHelper.setDragFrameListener(new DragFrameListener() {
            @Override
            public void dragMovingStart(String tag, double x, double y, double w, double h) {
            }

            @Override
            public void dragMoving(String tag, double x, double y, double w, double h) {

            }

            @Override
            public void dragMoveEnd(String tag, double x, double y, double w, double h) {

            }
        });
        dragScaleViewHelper.setAnimatorListener(new DragAnimatorListener() {
            @Override
            public void onAnimatorEnd(String tag, boolean enter) {

            }
        });

        initEvent();
        setBoardParams();
    }

    /**
     * Host callbacks: join success or failure comes from connectResult, and taps come from the
     * overlay or from views wired by listenerVieClick.
     */
    public interface OnKooClassBoardSDKListener {
        void onEnterKooClassSuccess();
        void onEnterKooClassError(String code, String msg);
        void onWbSize(float point_x, float point_y, int wb_width, int wb_height);
        void onClick();
        void onWBInited();
    }

    /**
     * Sets the width of the window container in pixels.
     */
    public void setCenterW(int centerW) {
        this.centerW = centerW;
        updateDialogView();
    }

    private void updateDialogView() {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) dialogView.getLayoutParams();
        layoutParams.width = centerW;
        dialogView.setLayoutParams(layoutParams);
    }

    /**
     * Creates or repositions the window for a document tag. Unknown tags are ignored, and an
     * existing window is only animated to the new rectangle. A new window is built by kind: tag
     * "0000" is the main whiteboard, then wide, static and animated documents each get their own
     * view. posy is used only for static documents, and a document matching no kind gets no
     * window.
     */
    private void addDialogWinForRemote(String tag , String page,double posy, double mx, double my,double mw,double mh, int isminiwindow) {
        DocumentModule document = documentModuleListManager.get(tag);
        if (document == null) {
            return;
        }
        DialogBean dialogBean = dialogBeanListManager.get(tag);
        if (dialogBean != null) {
            dragScaleViewHelper.setViewChangeAnimator(tag,mx,my,mw,mh);
        }else{
            // The main whiteboard gets a fixed size and page, and it requests its shapes at once
            // if the view says they are still needed.
            if ("0000".equals(tag)) {
                final WhiteBoardView whiteBoardView = createMainWB(tag);
                dragScaleViewHelper.addDragScaleWindow(whiteBoardView,tag, mx, my, mw, mh);
                dragScaleViewHelper.isCanMove(tag, false);
                dragScaleViewHelper.hideTopLayout(tag);
                dialogBeanListManager.add(new DialogBean(tag, whiteBoardView));
                whiteBoardView.setImageTrueSize(900,1600);
                whiteBoardView.showPage(tag, page);
                if (whiteBoardView.isNeedGetPaint(tag, page)) {
                    requestPageShappe(tag, page);
                }
                whiteBoardView.setWhiteBoardBackTag("bk1");
            }else {
                // Wide documents use a main-style whiteboard but wait for the page sizes from the
                // server before showing the page, 1.5 s after either the reply or the error.
                if (document.isWide()) {
                    final WhiteBoardView whiteBoardView = createMainWB(tag);
                    dragScaleViewHelper.addDragScaleWindow(whiteBoardView,tag, mx, my, mw, mh);
                    dragScaleViewHelper.isCanMove(tag, false);
                    dragScaleViewHelper.hideTopLayout(tag);
                    dialogBeanListManager.add(new DialogBean(tag, whiteBoardView));
                    whiteBoardView.setImageTrueSize(900,1600);
                    whiteBoardView.setWhiteBoardBackTag("bk1");
                    // getPageCount must parse as an integer. The reply is keyed by page, and each
                    // size is stored under tag plus page key; for example, tag "0002" and key
                    // "0001" give "00020001".
                    HttpReqUtils.reqDocSize(tag, document.getBKFile(),Integer.parseInt(document.getPageCount()) , new HttpReqUtils.OnHttpReqUtilsListener() {
                        @Override
                        public void onOneSize(int width, int height) {

                        }

                        @Override
                        public void onDocSize(Map<String, Point> pageSizeList) {
                            Map<String,DocumentModule.PageSize> pageSizeMap = new HashMap<>();
                            for (String key:pageSizeList.keySet()) {
                                Point point =  pageSizeList.get(key);
                                DocumentModule.PageSize pageSize = document.new PageSize(point.x,point.y);
                                pageSizeMap.put(tag+key,pageSize);
                            }
                            document.setPageSizeMap(pageSizeMap);
                            mainHandle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    whiteBoardView.showPage(tag, page);
                                    if (whiteBoardView.isNeedGetPaint(tag, page)) {
                                        requestPageShappe(tag, page);
                                    }
                                }
                            },1500);
                        }
                        @Override
                        public void onError() {
                            // Falls back to the same fixed size that was set above.
                            whiteBoardView.setImageTrueSize(900,1600);
                            mainHandle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    whiteBoardView.showPage(tag, page);
                                    if (whiteBoardView.isNeedGetPaint(tag, page)) {
                                        requestPageShappe(tag, page);
                                    }
                                }
                            },1500);
                        }
                    });
                }else if(document.isStatic()) {
                    final WhiteBoardView whiteBoardView = createWB(tag);
                    dragScaleViewHelper.addDragScaleWindow(whiteBoardView,tag, mx, my, mw, mh);
                    dragScaleViewHelper.isCanMove(tag, false);
                    dragScaleViewHelper.hideTopLayout(tag);
                    dialogBeanListManager.add(new DialogBean(tag, whiteBoardView));
                    HttpReqUtils.reqDocSize(tag, document.getBKFile(), Integer.parseInt(document.getPageCount()), new HttpReqUtils.OnHttpReqUtilsListener() {
                        @Override
                        public void onOneSize(int width, int height) {
                            whiteBoardView.setImageTrueSize(height, width);
                            mainHandle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    whiteBoardView.showPage(tag, (float) posy);
                                    mainHandle.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            whiteBoardView.showPage(tag, (float) posy);
                                        }
                                    },1500);
                                }
                            },1000);
                        }

                        @Override
                        public void onDocSize(Map<String, Point> pageSizeList) {
                            Map<String, DocumentModule.PageSize> pageSizeMap = new HashMap<>();
                            for (String key : pageSizeList.keySet()) {
                                Point point = pageSizeList.get(key);
                                DocumentModule.PageSize pageSize = document.new PageSize(point.x, point.y);
                                pageSizeMap.put(tag+key, pageSize);
                            }
                            // The per-page sizes are stored on the document under tag plus page
                            // key, as for wide documents.
                            document.setPageSizeMap(pageSizeMap);
                        }

                        @Override
                        public void onError() {
                            // On failure the view gets the fixed size, starts at position 0 and
                            // moves to posy after one second.
                            whiteBoardView.setImageTrueSize(900,1600);
                            whiteBoardView.showPage(tag, 0);
                            mainHandle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    whiteBoardView.showPage(tag, (float) posy);
                                }
                            },1000);
                        }
                    });
                }else if(document.isAnimation()){
                    // For animated slides the background path is rewritten so that the web view
                    // loads index.html from the same location. The view loads asynchronously, and
                    // its listeners are wired in the load callbacks.
                    document.setBKFile(document.getBKFile().replace("xxxx.png","index.html"));
                    final WebViewBoardView webViewBoardView = createAnimationWB(tag, page);
                    dragScaleViewHelper.addDragScaleWindow(webViewBoardView,tag, mx, my, mw, mh);
                    webViewBoardView.setImageTrueSize(900, 1600);
                    dragScaleViewHelper.isCanMove(tag, false);
                    dragScaleViewHelper.hideTopLayout(tag);
                    dialogBeanListManager.add(new DialogBean(tag, webViewBoardView));
                }
            }
        }
    }

    private void moveDialogwinForRemote(String tag,double mx, double my,double mw,double mh) {
        // Repositions by tag through the drag helper without consulting the document list.
        dragScaleViewHelper.setViewChangeAnimator(tag, mx, my, mw, mh);
    }

    private void delDialogWinForRemote(String tag) {
        // The view is removed first, then its entry, so later lookups by that tag find nothing.
        dragScaleViewHelper.removeDragScaleWindow(tag);
        dialogBeanListManager.remove(tag);
    }

    /**
     * Builds the borderless whiteboard (view type 0x00) used for tag "0000" and wide documents. It
     * is seeded with the current tool state, and its page-up control is hidden.
     */
    private WhiteBoardView createMainWB(String tag) {
        DocumentModule documentModule = documentModuleListManager.get(tag);
        WhiteBoardView whiteBoardView = new WhiteBoardView(getContext());
        whiteBoardView.setViewType(0x00);
        whiteBoardView.setNoBorder();
        setCurStatus(whiteBoardView);
        whiteBoardView.addDocument(documentModule);
        whiteBoardView.isShowPageUpView(false);
        initWBEvent(whiteBoardView);
        return whiteBoardView;
    }

    /**
     * Same as createMainWB but with view type 0x01 and the default border; used for static
     * documents.
     */
    private WhiteBoardView createWB(String tag) {
        DocumentModule documentModule = documentModuleListManager.get(tag);
        WhiteBoardView whiteBoardView = new WhiteBoardView(getContext());
        whiteBoardView.setViewType(0x01);
        setCurStatus(whiteBoardView);
        whiteBoardView.addDocument(documentModule);
        initWBEvent(whiteBoardView);
        whiteBoardView.isShowPageUpView(false);
        return whiteBoardView;
    }

    /**
     * Builds a web slide window. initWBEvent runs from the callback hook, and 100 ms after loading
     * finishes the page-select listener is set and the starting page is shown. A start on page
     * "0001" clears isGoPage at once; otherwise turnPage clears it when the slides report a page.
     */
    private WebViewBoardView createAnimationWB(String tag, String page) {
        DocumentModule documentModule = documentModuleListManager.get(tag);
        WebViewBoardView webViewBoardView = new WebViewBoardView(getContext(), documentModule,new WebViewBoardView.OnWebViewLoadStateListener() {
                @Override
                public void callback(WebViewBoardView wb) {
                    initWBEvent(wb);
                }

                @Override
                public void onFilished(WebViewBoardView webView) {
                    mainHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.setOnPagerSelectListener(new OnPagerSelectListener() {
                                @Override
                                public void onPageSelect(String docId, String pagerId) {
                                    DrawDataListener drawView = webView;
                                    if (drawView.isNeedGetPaint(docId,pagerId)) {
                                        drawView.setGetPaintState(docId,pagerId);
                                        requestPageShappe(docId,pagerId);
                                    }
                                }

                                @Override
                                public void onScrollPageSelect(String docId, String pagerId) {

                                }
                            });
                            KLog.d("test to page init showpage " + page);
                            webView.showPage(tag, page);
                            if("0001".equals(page)) {
                                webView.isGoPage = false;
                            }
                        }
                    },100);
                }
        });
        setCurStatus(webViewBoardView);
        webViewBoardView.isShowPageUpView(false);
        return webViewBoardView;
    }
    /**
     * Connects a window's events to the connection. Web slide windows also forward animation steps
     * and page clicks, and they resolve deferred page and step targets. Every window is cast to
     * DocPage, DragChildViewInter and DrawDataListener, so any object passed here must implement
     * all three.
     */
    private void initWBEvent(final Object wbObject) {
        if (wbObject instanceof WebViewBoardView) {
            final WebViewBoardView webViewBoardView = (WebViewBoardView) wbObject;
            webViewBoardView.setWebViewJsListener(new WebViewJsListener() {
                @Override
                public void curSlideIndex(int index, int total) {

                }

                @Override
                public void getPptFrameSize(int width, int height) {

                }

                @Override
                public void stepChange(String docId, String pageId, int index) {
                    // 动画步骤改变
                    boardProtoConnect.pptPlayStep(docId, pageId, index + "");
                }

                @Override
                public void getPptviewSize(int width, int height) {

                }

                @Override
                public void turnPage(int index) {
                    // turnPage first consumes a page target deferred by onPageToXBC: if it differs
                    // from the page just reached, the view is sent there and the target is
                    // cleared. Otherwise, a step deferred by webPlayStep is played once its page
                    // is reached, and then both fields are cleared.
                    mainHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            webViewBoardView.isGoPage = false;
                            String page = ToolUtils.getPageId(index + 1);
                            webViewBoardView.removeShowPageTime();
                            KLog.d("test to page ... turnPage = " + page);
                            if (! "".equals(webViewBoardView.initGoPage) && ! page.equals(webViewBoardView.initGoPage)) {
                                KLog.d("test to page ... turnPage showpage= " + webViewBoardView.initGoPage);
                                webViewBoardView.showPage(webViewBoardView.getDocid(),webViewBoardView.initGoPage);
                                webViewBoardView.initGoPage = "";
                            }else if (page.equals(webViewBoardView.initPage)){
                                KLog.d("test to page ... turnPage gotoStep= " + page);
                                webViewBoardView.gotoStep(webViewBoardView.initStep);
                                webViewBoardView.initStep = 0;
                                webViewBoardView.initPage = "";
                            }
                        }
                    });

                }

                @Override
                public void playbackComplete() {

                }

                @Override
                public void presentationStateStart() {

                }

                @Override
                public void presentationStateSuspect() {

                }

                @Override
                public void presentationStateStopped() {

                }

                @Override
                public void dom_cordinate_of_click(String docId, String pageId, double x, double y) {
                    boardProtoConnect.pptClickNotify(docId, pageId, x, y);
                }
            });
        }
        // This cast and the two below apply to web and whiteboard windows alike.
        DocPage doc = (DocPage) wbObject;
        doc.setOnPagerSelectListener(new OnPagerSelectListener() {
            @Override
            public void onPageSelect(String docId, String pagerId) {
                DrawDataListener drawView = (DrawDataListener) wbObject;
                // The page is marked before the request, so repeated selects of the same page are
                // held back by the view's own flag.
                if (drawView.isNeedGetPaint(docId,pagerId)) {
                    drawView.setGetPaintState(docId,pagerId);
                    requestPageShappe(docId,pagerId);
                }
            }

            @Override
            public void onScrollPageSelect(String docId, String pagerId) {

            }
        });
        // Taps on the window go to myOnViewClickListener, which is separate from the overlay's
        // host listener.
        final DragChildViewInter dragChildViewInter = (DragChildViewInter) wbObject;

        dragChildViewInter.setViewClickListener(new OnViewClickListener() {
            @Override
            public void onClick() {
                KLog.d("OnViewClickListener");
                if (myOnViewClickListener != null)
                myOnViewClickListener.onClick(StuClassBoardSDKView.this);
            }
        });
        final DrawDataListener drawView = (DrawDataListener) wbObject;
        // Outgoing strokes: each event is sent to the server, stored locally, or both, depending
        // on shapeCacheType.
        drawView.setDrawPointListener(new DrawPointListener() {

            @Override
            public void drawPoint(PostPointInfo postPointInfo) {
                KLog.d("draw ---shapeId:"+postPointInfo.getId());
                // In-progress points are sent with the point info's own type, one message per
                // call.
                String sendPaintJson = DataFormToJsonUtils.toDrawIngJson(postPointInfo);
                if (isCacheServer()) {
                    boardProtoConnect.sendShapeData(postPointInfo.getDocId(),postPointInfo.getPagerId(),postPointInfo.getType(),sendPaintJson);
                }
                if (isCacheLocal()) {
                    shapeCache.drawing(postPointInfo);
                }
            }

            @Override
            public void drawPointEnd(PostPointInfo postPointInfo) {
                KLog.d("start ---shapeId:"+postPointInfo.getId());
                String sendPaintJson = DataFormToJsonUtils.toDrawEndJson(postPointInfo);
                KLog.d("drawPointEnd json:"+sendPaintJson);
                if (isCacheServer()) {
                    boardProtoConnect.sendShapeData(postPointInfo.getDocId(),postPointInfo.getPagerId(),postPointInfo.getType(),sendPaintJson);
                }
                if (isCacheLocal()) {
                    shapeCache.endDraw(postPointInfo);
                }
            }

            @Override
            public void drawPointStart(BaseLineInfo baseLineInfo) {
                // The host is told that drawing began before anything is sent.
                if (myOnViewClickListener != null)
                myOnViewClickListener.onDrawing();
                KLog.d("start ---shapeId:"+baseLineInfo.getId());
                // Stamps the user name from enterKooLiveClass on the shape.
                baseLineInfo.setOperatorName(userName);
                String sendPaintJson = DataFormToJsonUtils.convertModuleToJson(baseLineInfo);
                KLog.d("drawPointStart json:"+sendPaintJson);
                int drawType = DataFormatToModeUtils.getIntTypeByDrawType(baseLineInfo.getType());
                // A draw type with no protocol number (-1) is neither sent nor cached.
                if(drawType == -1) {
                    return ;
                }
                if (isCacheServer()) {
                    boardProtoConnect.sendShapeData(baseLineInfo.getDocId(),baseLineInfo.getPageid(),drawType,sendPaintJson);
                }
                if (isCacheLocal()) {
                    shapeCache.startDraw(baseLineInfo);
                }
            }

            @Override
            public void drawText(TextInfo textInfo) {
                String sendPaintJson = DataFormToJsonUtils.convertModuleToJson(textInfo);
                int drawType = DataFormatToModeUtils.getIntTypeByDrawType(textInfo.getType());
                if (drawType == -1) {
                    return ;
                }
                // Text is always sent to the server and never written to the local cache, whatever
                // shapeCacheType is.
                boardProtoConnect.sendShapeData(textInfo.getDocId(),textInfo.getPageid(),drawType,sendPaintJson);
            }

            @Override
            public void rotatDegree(int degree) {

            }

            @Override
            public void moveAndScaling(PostPointInfo postPointInfo) {
                String sendPaintJson = null;
                // Only types 102 (scale) and 101 (move) build a payload and touch the local cache.
                if (postPointInfo.getType() == 102) {
                    sendPaintJson = DataFormToJsonUtils.toScaleJson(postPointInfo);
                    if (isCacheLocal()) {
                        shapeCache.scaleDraw(postPointInfo);
                    }
                }else if(postPointInfo.getType() == 101) {
                    sendPaintJson = DataFormToJsonUtils.toMoveJson(postPointInfo);
                    if (isCacheLocal()) {
                        shapeCache.moveDraw(postPointInfo);
                    }
                }
                if (isCacheServer()) {
                    boardProtoConnect.sendShapeData(postPointInfo.getDocId(), postPointInfo.getPagerId() , postPointInfo.getType(), sendPaintJson);
                }
            }
        });
    }

    /**
     * Types 1 and 3 cache locally, and types 2 and 3 on the server; with the default of 2, shapes
     * go only to the server.
     */
    private boolean isCacheLocal() {
        if (shapeCacheType == 1 || shapeCacheType == 3) {
            return true;
        }
        return false;
    }
    private boolean isCacheServer() {
        if (shapeCacheType == 2 || shapeCacheType == 3) {
            return true;
        }
        return false;
    }

    /**
     * Seeds a new window with hand writing, the current colour and the current permission state,
     * so windows opened after a menu or permission change start in step.
     */
    private void setCurStatus(DrawDataListener drawDataListener) {
        drawDataListener.setDrawType(DrawType.HAND_WRITE);
        drawDataListener.setLineColor(curColor);
        drawDataListener.setStuState(curCanDrawType);
    }

    private void requestPageShappe(String docId, String pageId) {
        // The reply arrives in onPageShapesRs.
        boardProtoConnect.pageShapesRq(docId, pageId);
    }

    /**
     * Adds a media window tagged by a running counter ("0", "1" and so on), sized 0.4 by 0.4 and
     * not movable. It is not recorded in dialogBeanListManager.
     */
    public  void addDialogWin() {
        MediaPlayView mediaPlayView = createMediaPlay();
        dragScaleViewHelper.addDragScaleWindow(mediaPlayView,tagIndex+"", 0, 0, 0.4, 0.4);
        dragScaleViewHelper.isCanMove(tagIndex+"", false);
        dragScaleViewHelper.hideTopLayout(tagIndex+"");
        tagIndex++;
    }
    private int tagIndex = 0;

    private MediaPlayView createMediaPlay() {
        MediaPlayView mediaPlayView = new MediaPlayView(getContext());
        mediaPlayView.setPlayeUrl("http://203.0.113.10:8070/presentation/data/video1.mp4");
        mediaPlayView.startPlay(0);
        return mediaPlayView;
    }

    public void clearShape() {
        // Asks the server to clear the current page. The result toast comes from onPageClearRs,
        // and views are cleared when onPageClearBC arrives.
        boardProtoConnect.pageClearRq(curDocId, curPageId);
    }

    public void addWhitePage() {
        // Asks for a new page in the current document; views add it when onAddWBPageBC arrives.
        boardProtoConnect.addWhitePage(curDocId);
    }

    public void isShowTools(boolean flag) {
        if (flag) {
            menuView.setVisibility(VISIBLE);
        }else{
            menuView.setVisibility(GONE);
        }
    }

    public void setRoomId(String roomId) {
        // The room id scopes the local shape cache.
        this.roomId = roomId;
        shapeCache.setRoomId(roomId);
    }

    public void setOnKooClassBoardSDKListener(OnKooClassBoardSDKListener onKooClassBoardSDKListener) {
        this.onKooClassBoardSDKListener = onKooClassBoardSDKListener;
    }

    public void setMyOnViewClickListener(MyOnViewClickListener myOnViewClickListener) {
        this.myOnViewClickListener = myOnViewClickListener;
    }

    public void listenerVieClick(DragChildViewInter viewInter) {
        // Lets the host route taps on any draggable child to onKooClassBoardSDKListener.onClick.
        viewInter.setViewClickListener(new OnViewClickListener() {
            @Override
            public void onClick() {
                if(onKooClassBoardSDKListener != null) {
                    onKooClassBoardSDKListener.onClick();
                }
            }
        });
    }

    public void resume() {

    }

    public void pause() {

    }

    public void stop() {

    }

    public void destory() {
        // Dropping every pending post means the decrements queued by onDrawShape never run.
        // delayCount is therefore reset under the same lock, so the next shape fixes a new delay.
        mainHandle.removeCallbacksAndMessages(null);
        synchronized (this) {
            delayCount = 0;
        }
         if(dialogBeanListManager != null) {
            // Releases the window views; the document list is kept, and the connection is released
            // when one exists.
            dialogBeanListManager.release();
         }
        if (boardProtoConnect != null){
            boardProtoConnect.release();
        }
    }

    public Line getLine() {
        // Null until enterKooLiveClass has run.
        return curLine;
    }

    /*
     * 初始化白板
     * @params initWbInfo 加入班级相关参数
     * */
    public void initWB(final QXCClassBoardParams initWbInfo) {
        // Entry point: sets the room type used by the parsers and fetches the server list. On
        // success the list is stored in a new LinesManager and the class is joined; on failure
        // only a toast is shown and no connection is made.
        DataFormatToModeUtils.roomtype = initWbInfo.roomtype;
        CommonApiUtils.reqRoomServerList(initWbInfo.proxy, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                linesManager = new LinesManager();
                linesManager.setLineList((List<Line>) object);
                enterKooLiveClass(initWbInfo);
            }

            @Override
            public void onError(int code,String msg) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "获取白板服务器失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    public void prePage() {
        // When JsonUtils returns null for the neighbouring page id, nothing is sent.
        String pre = JsonUtils.prePage(curPageId);
        if(pre == null) {
            return ;
        }
        boardProtoConnect.showPage(curDocId, pre);
    }

    public void nexPage() {
        String next = JsonUtils.nextPage(curPageId);
        if(next == null) {
            return ;
        }
        boardProtoConnect.showPage(curDocId, next);
    }

    public void setWbSize(WBSize wbSize) {
        // Sets the window container to an exact pixel size, unlike setCenterW, which changes only
        // the width.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = wbSize.getW();
        layoutParams.height = wbSize.getH();
        dialogView.setLayoutParams(layoutParams);
    }

    public void setDisable() {
        // Shows the overlay directly; a later updateForClickView call can hide it again.
        forClickll.setVisibility(VISIBLE);
    }


    /**
     * Affects only broadcasts that arrive after this call.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public long getDelayTime() {
        return delayTime;
    }


    /**
     * Turns a video frame time into delayTime: the frame time minus the clock difference from
     * heartBeat, plus the buffer offset and 500 ms. Example: ts 2000, timeDiff 800 and bufferTime
     * 300 give 2000. A ts of 0 uses bufferTime alone, and the long result is cast to int.
     */
    public void setFrameTime(long ts) {
        long diff = ts - timeDiff + bufferTime + 500;
        if (ts == 0) {
            diff = bufferTime;
        }
        KLog.d("test video ts diff = " + diff + " bufferTime=" + bufferTime);
        setDelayTime((int)diff);
    }

    public void setBufferTime(Long bufferTime) {
        this.bufferTime = bufferTime;
    }

    public void randomPenColor() {
        //随机笔画颜色
        int color = Utils.getRandom(1,8);
        // A random result of 0 is raised to 1, so menu colour index 0 is never chosen.
        if (color == 0) {
            color = 1;
        }
        menuView.setPaintDefaultColor(color);
    }

    /**
     * Takes effect at the next send or cache decision; values outside 1 to 3 turn off both.
     */
    public void setShapeCacheType(int shapeCacheType) {
        this.shapeCacheType = shapeCacheType;
    }

    /**
     * Waits delayTime like the broadcasts, then sends the last pointer, with x and y set to 0, to
     * its document's view and forgets it. Without a stored pointer nothing happens.
     */
    public void cleanLasePen() {
        // 去掉最新的激光笔位置
        mainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lastLaserPen != null) {
                    lastLaserPen.x = 0;
                    lastLaserPen.y = 0;
                    DrawDataListener drawDataListener = dialogBeanListManager.getDrawView(lastLaserPen.getDocId());
                    if (drawDataListener != null) {
                        drawDataListener.showLaserPen(lastLaserPen);
                    }
                    lastLaserPen = null;
                }
            }
        },delayTime);
    }

    public void setBoardParams() {
        // Default tool state: pen selected and colour index 4.
        menuView.setPenBtnSelected(true);
        menuView.setPaintDefaultColor(4);
    }

    public void cleanData() {
        // Removes the window of every known document, then starts an empty document list so that
        // later addDoc calls rebuild it.
        List<DocumentModule> list = documentModuleListManager.getDocumentModuleList();
        for (DocumentModule documentModule : list) {
            String docId = documentModule.getDocID();
            delDialogWinForRemote(docId);
        }
        if(documentModuleListManager != null) {
            documentModuleListManager = new DocumentModuleListManager();
        }
    }

}
