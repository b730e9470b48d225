/*
 * Hosts a teacher-side whiteboard inside a RelativeLayout. It inflates a layout holding a tool
 * strip, a document list, a PPT-click button and a dialog container, and a DragScaleViewHelper
 * moves and resizes the document windows inside that container. initWB first fetches the server
 * line list, then builds a BoardProtoConnect and registers one listener whose callbacks create,
 * move, hide or redraw windows, mostly by posting work to the main-thread handler. Each window is
 * a WhiteBoardView or WebViewBoardView, chosen by the kind of its DocumentModule and tracked by
 * doc id in dialogBeanListManager; a document's metadata must be registered in
 * documentModuleListManager before its window can open. Local drawing, dragging and page changes
 * flow the other way, from the listeners wired in initWBEvent into sendShapeData, docMove and page
 * requests, while tool-strip callbacks update the shared draw type, colour and curCanDrawType that
 * new windows pick up in setCurStatus.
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

import androidx.appcompat.widget.AppCompatButton;

import com.tortavo.classboardproto.BoardProtoConnect;
import com.tortavo.classboardproto.BoardProtoConnectBuilder;
import com.tortavo.classboardproto.inter.OnBoardProtoMsgListener;
import com.tortavo.classboardproto.inter.OnPPTSwitchModeListener;
import com.tortavo.classboardsdk.bean.DialogBean;
import com.tortavo.classboardsdk.bean.WBSize;
import com.tortavo.classboardsdk.doclist.DocItem;
import com.tortavo.classboardsdk.doclist.DocListView;
import com.tortavo.classboardsdk.format.DataFormToJsonUtils;
import com.tortavo.classboardsdk.format.DataFormatToModeUtils;
import com.tortavo.classboardsdk.format.JsonUtils;
import com.tortavo.classboardsdk.http.HttpReqUtils;
import com.tortavo.classboardsdk.inter.MyOnViewClickListener;
import com.tortavo.classboardsdk.utils.ImageLoadUtils;
import com.tortavo.classboardsdk.utils.LineWidthUtils;
import com.tortavo.classboardsdk.view.ScrollToolsView;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.menu.Menu;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.VersionUtils;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;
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
import com.tortavo.classwhiteboardview.whiteboard.core.DragAnimatorListener;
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
import com.tortavo.classwhiteboardview.whiteboard.multimediawindow.mediaplay.MediaPlayView;
import com.tortavo.classwhiteboardview.whiteboard.multimediawindow.webview.WebViewBoardView;
import com.tortavo.classwhiteboardview.whiteboard.utils.LoadImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import board.BoardMsgs;

public class TeaClassBoardSDKView extends RelativeLayout {

    private DocListView docListView;
    private RelativeLayout dialogView;
    private AppCompatButton pptClickBtn;
    private Menu menuView;
    private ScrollToolsView scrollToolsView;
    private DragScaleViewHelper dragScaleViewHelper;
    /**
     * Built when the class is entered and released in exitKooLiveClass and destory; every outgoing
     * request in this class, including those from the drag, tool and list callbacks, goes through
     * it.
     */
    private BoardProtoConnect boardProtoConnect;
    private String userName;
    /**
     * Protocol callbacks run off the main thread (see addDoc), so view work is posted through this
     * main-looper handler; posts keep their order, which the paired posts in addDoc rely on.
     */
    Handler mainHandle = new Handler(Looper.getMainLooper());
    /**
     * Filled in initWB once the server list arrives; getSerLine gives the first connection address
     * and getNextLine supplies each reconnect address in onGetNewAddress.
     */
    public LinesManager linesManager;
    private Line curLine;
    private boolean isWBInited = false;
    /**
     * Registry of open document windows keyed by doc id; lookups return null for a doc id with no
     * open window.
     */
    private DialogBeanListManager dialogBeanListManager = new DialogBeanListManager();
    /**
     * Holds document metadata by doc id; addDialogWinForRemote returns without doing anything when
     * a doc id is not registered here, so addDoc or onAddBoard must run first.
     */
    private DocumentModuleListManager documentModuleListManager = new DocumentModuleListManager();
    /**
     * Pen colour as ARGB, opaque red by default; setCurStatus gives it to each new window and
     * onColorBtnClick reapplies it.
     */
    private int curColor = 0XFFFF0000;
    /**
     * Text colour, kept apart from the pen colour so that switching between the pen and text tools
     * restores each one's own choice.
     */
    private int curTextColor = 0XFFFF0000;
    /**
     * Interaction state handed to every window through setStuState and to all windows through
     * setState; the tool callbacks set it to 1001, 1002, 1003, 1004 or 1005, and 1003 at start
     * matches what onPPTClick sets.
     */
    private int curCanDrawType = 1003;
    /**
     * Toggled by pptClickBtn; while true the button shows as selected and curCanDrawType becomes
     * 1005, otherwise 1004.
     */
    private boolean pptClickEnanle = true;
    /**
     * When true, addDoc opens each newly announced document at once instead of only listing it.
     */
    public boolean isSelectDoc = false;
    /**
     * Set from the init params in initWB; picks srcType 3 instead of 0 for the connection and the
     * centred layout for the tool strip.
     */
    private boolean isMutiWB = false;
    private OnDocListListener onDocListListener;
    /**
     * Delay in milliseconds applied to the posted handling of shape, page, new-page and
     * animation-step broadcasts; 0 runs them on the next pass of the main loop.
     */
    public int delayTime = 0;
    /**
     * centerW sets the dialog container width through setCenterW; together with centerH it gives
     * the aspect ratio addImageShape compares images against.
     */
    private int centerW, centerH;
    private OnKooClassBoardSDKListener onKooClassBoardSDKListener;
    /**
     * When false, miniWindowShowTop broadcasts are ignored and no window is brought to the front
     * for them.
     */
    private boolean isSupportMiniDialog = true;
    private MyOnViewClickListener myOnViewClickListener;
    /**
     * Parsed from the token in the init params by TokenParse and copied into PublicData.USER_ID,
     * which addImageShape uses to build shape ids.
     */
    public String userId;

    public void setSupportMiniDialog(boolean supportMiniDialog) {
        isSupportMiniDialog = supportMiniDialog;
    }

    public void setOnDocListListener(OnDocListListener onDocListListener) {
        this.onDocListListener = onDocListListener;
    }

    public void setOnKooClassBoardSDKListener(OnKooClassBoardSDKListener onKooClassBoardSDKListener) {
        this.onKooClassBoardSDKListener = onKooClassBoardSDKListener;
    }

    /**
     * Host callbacks: connectResult raises the success or error callback on the main thread with
     * the code turned into a string, heartBeat passes its times value to onTs directly on the
     * protocol thread, and onClick fires only for views passed to listenerVieClick.
     */
    public interface OnKooClassBoardSDKListener {
        void onClick();

        void onEnterKooClassError(String code, String msg);

        void onEnterKooClassSuccess();

        void onTs(long minute);

        void onWbSize(float s, float e, int w, int h);

        void onWBInited();
    }

    /**
     * Every constructor ends in initView, so the child views and listeners exist whichever
     * constructor the inflater or caller uses.
     */
    public TeaClassBoardSDKView(Context context) {
        super(context);
        initView(context);
    }

    public TeaClassBoardSDKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Also resizes the dialog container's width right away, whereas setCenterH only stores the
     * height for later aspect-ratio checks.
     */
    public void setCenterW(int centerW) {
        this.centerW = centerW;
        updateDialogView();
    }

    public void setCenterH(int centerH) {
        this.centerH = centerH;
    }

    public TeaClassBoardSDKView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflation must come first, because every findViewById below looks inside the inflated layout
     * and the drag helper wraps the dialog container found there.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_kooclasss_board, this);

        pptClickBtn = findViewById(R.id.clickPPTBtn);
        // The button starts selected to match pptClickEnanle but stays hidden, so only code that
        // changes its visibility lets the user toggle it.
        pptClickBtn.setSelected(pptClickEnanle);
        pptClickBtn.setVisibility(GONE);

        menuView = findViewById(R.id.menu);
        menuView.setVisibility(INVISIBLE);
        scrollToolsView = findViewById(R.id.scrolltools_view);
        dialogView = findViewById(R.id.dialog_view);

        // All document windows live inside dialogView; the helper places, animates and stacks them
        // by doc id.
        dragScaleViewHelper = new DragScaleViewHelper(getContext(), dialogView);
        dragScaleViewHelper.setSpeed(0.9f);
        // Every drag phase (start, moving, end) sends the same docMove with the window's current
        // frame, so other clients follow the window live instead of only on release.
        dragScaleViewHelper.setDragFrameListener(new DragFrameListener() {
            @Override
            public void dragMoveEnd(String tag, double x, double y, double w, double h) {
                KLog.d("dragMoving tag + x=" + x + " y=" + y + " w=" + w + " h=" + h);
                boardProtoConnect.docMove(tag, x, y, w, h);
            }

            @Override
            public void dragMoving(String tag, double x, double y, double w, double h) {
                KLog.d("dragMoving tag + x=" + x + " y=" + y + " w=" + w + " h=" + h);
                boardProtoConnect.docMove(tag, x, y, w, h);
            }

            @Override
            public void dragMovingStart(String tag, double x, double y, double w, double h) {
                KLog.d("dragMoving tag + x=" + x + " y=" + y + " w=" + w + " h=" + h);
                boardProtoConnect.docMove(tag, x, y, w, h);
            }

        });
        dragScaleViewHelper.setAnimatorListener(new DragAnimatorListener() {
            @Override
            public void onAnimatorEnd(String tag, boolean isMove) {

            }
        });
        docListView = findViewById(R.id.doclist_view);


        initEvent();
        setBoardParams();
        updateToolsView();
    }

    /**
     * Only the width follows centerW; the height keeps whatever the layout or setWbSize last set.
     */
    private void updateDialogView() {
        RelativeLayout.LayoutParams params = (LayoutParams) dialogView.getLayoutParams();
        params.width = this.centerW;
        dialogView.setLayoutParams(params);
    }

    private void initEvent() {

        // Closing a window only sends a hide request (last argument 1, as the doc list uses for
        // hiding); the window itself is removed when the matching docShowBC with isShow 1 comes
        // back.
        dragScaleViewHelper.setDragControlListener(new DragScaleViewHelper.DragControlListener() {
            @Override
            public void onCloseWindow(String docId) {
                boardProtoConnect.docShowRq(docId, "0001", 0, 0, 0, 0.5, 0.5, 1);
            }

            @Override
            public void onMinimumWindow(String docId) {

            }

            @Override
            public void onFullWindow(String docId) {

            }
        });

        // Flips the click mode and mirrors it in curCanDrawType (1005 when enabled, 1004 when
        // disabled) and in every open window through setCanClick.
        pptClickBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pptClickEnanle = !pptClickEnanle;
                pptClickBtn.setSelected(pptClickEnanle);
                if (pptClickEnanle)
                    curCanDrawType = 1005;
                else curCanDrawType = 1004;
                dialogBeanListManager.setCanClick(pptClickEnanle);
            }
        });

        scrollToolsView.setMenuListener(new ScrollToolsView.MenuListener() {
            @Override
            public void onBrushBtnClick(boolean status) {

            }

            @Override
            public void onDeleBtnClick() {
                // Each shape the manager deletes is encoded as a delete message and sent as shape
                // type 2 on its own doc and page, so other clients drop it too.
                dialogBeanListManager.deleSelectPaint(new DialogBeanListManager.OnDelectPaintListener() {
                    @Override
                    public void onDelectedPaint(BaseLineInfo bean) {
                        String json = DataFormToJsonUtils.convertDelModuleToJson(bean);
                        boardProtoConnect.sendShapeData(bean.getDocId(), bean.getPageid(), 2, json);
                    }
                });
            }

            // Drag mode puts the windows into edit state and sets curCanDrawType to 1002, or back
            // to 1001 when turned off; cancelAllSelect drops any current selection so no shape
            // stays selected across the mode change.
            @Override
            public void onDragBtnCilck(boolean status) {
                dialogBeanListManager.setWBEditState(status);
                if (status)
                    curCanDrawType = 1002;
                else curCanDrawType = 1001;
                MyEvent.cancelAllSelect();
            }

            // Text mode leaves edit state and switches every window to text drawing; the text
            // colour is not reapplied here, only in onTextColorBtnClick.
            @Override
            public void onTextBtnClick() {
                dialogBeanListManager.setWBEditState(false);
                dialogBeanListManager.setDrawType(DrawType.TEXT);
                curCanDrawType = 1001;
                MyEvent.cancelAllSelect();
            }

            @Override
            public void onPPTClick() {
                // Returns the windows to page-change mode with handwriting as the draw type and
                // restores curCanDrawType to its starting value 1003.
                dialogBeanListManager.setCanChangePage();
                dialogBeanListManager.setDrawType(DrawType.HAND_WRITE);
                curCanDrawType = 1003;
                MyEvent.cancelAllSelect();
            }

            @Override
            public void onTextColorBtnClick(boolean status) {
                // Only the button being switched on does anything; switching it off leaves the
                // draw state as it is.
                if (!status) {
                    return;
                }
                dialogBeanListManager.setWBEditState(false);
                dialogBeanListManager.setLineColor(curTextColor);
                dialogBeanListManager.setDrawType(DrawType.TEXT);

                curCanDrawType = 1001;
                MyEvent.cancelAllSelect();
            }

            // Storing the choice lets a later text-colour button press reapply it; unlike
            // onColorChoose this does not change the draw type.
            @Override
            public void onTextColorChoose(int colorId) {
                curTextColor = colorId;
                dialogBeanListManager.setWBEditState(false);
                dialogBeanListManager.setLineColor(colorId);

                MyEvent.cancelAllSelect();
            }

            @Override
            public void onColorBtnClick(boolean status) {
                if (!status) {
                    return;
                }
                dialogBeanListManager.setWBEditState(false);
                dialogBeanListManager.setLineColor(curColor);
                dialogBeanListManager.setDrawType(DrawType.HAND_WRITE);

                curCanDrawType = 1001;
                MyEvent.cancelAllSelect();
            }

            // Picking a pen colour also switches to handwriting and stores the colour so new
            // windows created by setCurStatus start with it.
            @Override
            public void onColorChoose(int colorId) {
                curColor = colorId;
                dialogBeanListManager.setWBEditState(false);
                dialogBeanListManager.setLineColor(colorId);
                dialogBeanListManager.setDrawType(DrawType.HAND_WRITE);
                curCanDrawType = 1001;
                MyEvent.cancelAllSelect();
            }

            @Override
            public void onThickness(int width) {
                // The tool strip sends a width index, which LineWidthUtils turns into the actual
                // line width applied to every window.
                dialogBeanListManager.setLineWidth(LineWidthUtils.convertWidthByIndex(width));
                MyEvent.cancelAllSelect();
            }

            @Override
            public void onBrushColorChoose(int colorId) {

            }

            @Override
            public void onBrushThickness(int width) {

            }
        });
        // Showing a document from the list sends docShowRq with last argument 0 and hiding sends
        // 1; the window opens or closes only when the server's docShowBC arrives.
        docListView.setOnDocListViewListener(new DocListView.OnDocListViewListener() {
            @Override
            public void onShow(boolean isShow, DocItem docItem) {
                if (isShow) {
                    boardProtoConnect.docShowRq(docItem.getDocID(), "0001", 0, 0, 0, 0.5, 0.5, 0);
                } else {
                    boardProtoConnect.docShowRq(docItem.getDocID(), "0001", 0, 0, 0, 0.5, 0.5, 1);
                }
            }
        });
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Looks up the window for docId and casts it to DocPage; only web views also send pageToXRq so
     * other clients move to the same page.
     */
    private void showLocalPage(String docId, String pageId) {
        DocPage docPage = (DocPage) dialogBeanListManager.getView(docId);
        docPage.showPage(docId, pageId);
        if (docPage instanceof WebViewBoardView) {
            boardProtoConnect.pageToXRq(docId, pageId);
        }
    }

    /**
     * New windows start in handwriting mode with the current pen colour and curCanDrawType, not
     * with the text colour even if text was the last tool.
     */
    private void setCurStatus(DrawDataListener webView) {
        webView.setDrawType(DrawType.HAND_WRITE);
        webView.setLineColor(curColor);
        webView.setStuState(curCanDrawType);
    }

    /**
     * The object must implement DocPage, DragChildViewInter and DrawDataListener, because it is
     * cast to each below; web views additionally get the JavaScript bridge listener.
     */
    private void initWBEvent(Object obejct) {
        if (obejct instanceof WebViewBoardView) {
            final WebViewBoardView webSocketBoardView = (WebViewBoardView) obejct;
            webSocketBoardView.setWebViewJsListener(new WebViewJsListener() {
                @Override
                public void dom_cordinate_of_click(String docId, String pageId, double x, double y) {
                    boardProtoConnect.pptClickNotify(docId, pageId, x, y);
                }

                @Override
                public void presentationStateStopped() {

                }

                @Override
                public void presentationStateStart() {

                }

                @Override
                public void getPptviewSize(int x, int y) {

                }

                @Override
                public void getPptFrameSize(int x, int y) {

                }

                @Override
                public void curSlideIndex(int start, int end) {

                }

                @Override
                public void stepChange(String id, String index, int step) {
                    // The animation step is sent as a string, the form webPlayStep later parses
                    // back with Integer.parseInt.
                    boardProtoConnect.pptPlayStep(id, index, "" + step);
                }

                @Override
                public void presentationStateSuspect() {

                }

                @Override
                public void playbackComplete() {

                }

                // Posted to the main thread because the page turn comes from the web view's script
                // bridge; if the newly shown page (index + 1 turned into a page id) is the one
                // webPlayStep stored while the page was loading, it jumps to the stored step and
                // clears both fields so the step is applied only once.
                @Override
                public void turnPage(int index) {
                    mainHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            webSocketBoardView.removeShowPageTime();
                            if(ToolUtils.getPageId(index+1).equals(webSocketBoardView.initPage)){
                                webSocketBoardView.gotoStep(webSocketBoardView.initStep);
                                webSocketBoardView.initStep = 0;
                                webSocketBoardView.initPage = "";
                            }
                        }
                    });
                }
            });
        }
        DocPage whiteBoardView = (DocPage) obejct;
        // A page change sends pageToXRq with the page id for that number, while free scrolling
        // sends the scroll percentage, which peers apply through staticDocScrollPage.
        whiteBoardView.setOnPagerNumListener(new OnPagerNumListener() {

            @Override
            public void onPageNum(String docId, int num) {
                KLog.d("scroll page = " + num);
                boardProtoConnect.pageToXRq(docId, LoadImageUtils.getPageId(num));
            }

            @Override
            public void onScrollPercent(String docId, float percent) {
                KLog.d("scroll page = " + percent);
                boardProtoConnect.staticDocScrollPage(docId, percent);
            }
        });
        // Selecting a page fetches its shapes, and requestPageShappe makes sure each page is
        // fetched only once.
        whiteBoardView.setOnPagerSelectListener(new OnPagerSelectListener() {
            @Override
            public void onPageSelect(String docId, String pageId) {
                requestPageShappe(docId, pageId);
            }

            @Override
            public void onScrollPageSelect(String docId, String pageId) {

            }
        });
        final DragChildViewInter dragChildViewInter = (DragChildViewInter) obejct;
        // Clicks on the window go to the host's MyOnViewClickListener with this board view as the
        // argument; nothing happens when no listener is set.
        dragChildViewInter.setViewClickListener(new OnViewClickListener() {
            @Override
            public void onClick() {
                KLog.d("OnViewClickListener");
                if (myOnViewClickListener != null) {
                    myOnViewClickListener.onClick(TeaClassBoardSDKView.this);
                }
            }
        });
        DrawDataListener dataListener = (DrawDataListener) obejct;
        // Strokes are streamed in three parts: drawPointStart sends the shape with the operator
        // name, drawPoint sends the growing points and drawPointEnd sends the final data, all on
        // the doc and page carried by the info object.
        dataListener.setDrawPointListener(new DrawPointListener() {
            @Override
            public void drawPoint(PostPointInfo postPointInfo) {
                KLog.d("draw ---shapeId:" + postPointInfo.getId());
                String data = DataFormToJsonUtils.toDrawIngJson(postPointInfo);
                boardProtoConnect.sendShapeData(postPointInfo.getDocId(), postPointInfo.getPagerId(), postPointInfo.getType(), data);
            }

            @Override
            public void drawPointEnd(PostPointInfo postPointInfo) {
                KLog.d("start ---shapeId:" + postPointInfo.getId());
                String data = DataFormToJsonUtils.toDrawEndJson(postPointInfo);

                KLog.d("drawPointEnd json:" + data);

                boardProtoConnect.sendShapeData(postPointInfo.getDocId(), postPointInfo.getPagerId(), postPointInfo.getType(), data);
            }

            @Override
            public void drawPointStart(BaseLineInfo postPointInfo) {
                KLog.d("start ---shapeId:" + postPointInfo.getId());
                postPointInfo.setOperatorName(userName);
                String data = DataFormToJsonUtils.convertModuleToJson(postPointInfo);
                KLog.d("drawPointStart json:" + data);
                // A draw type with no protocol type maps to -1, and then nothing is sent for that
                // shape.
                int type = DataFormatToModeUtils.getIntTypeByDrawType(postPointInfo.getType());
                if (type == -1)
                    return;
                boardProtoConnect.sendShapeData(postPointInfo.getDocId(), postPointInfo.getPageid(), type, data);
            }

            @Override
            public void rotatDegree(int degree) {

            }

            @Override
            public void drawText(TextInfo textInfo) {
                String data = DataFormToJsonUtils.convertModuleToJson(textInfo);
                int type = DataFormatToModeUtils.getIntTypeByDrawType(textInfo.getType());
                if (type == -1)
                    return;
                boardProtoConnect.sendShapeData(textInfo.getDocId(), textInfo.getPageid(), type, data);
            }

            @Override
            public void moveAndScaling(PostPointInfo postPointInfo) {
                String data = null;
                // Type 102 builds scale JSON and type 101 move JSON; the type value itself is
                // passed on as the shape type.
                if (postPointInfo.getType() == 102) {
                    data = DataFormToJsonUtils.toScaleJson(postPointInfo);
                } else if (postPointInfo.getType() == 101) {
                    data = DataFormToJsonUtils.toMoveJson(postPointInfo);
                }
                boardProtoConnect.sendShapeData(postPointInfo.getDocId(), postPointInfo.getPagerId(), postPointInfo.getType(), data);
            }
        });
    }

    /**
     * Opens or moves a document window as the server dictates: an existing window is animated to
     * the new frame, otherwise the window kind depends on the doc id and module (main board
     * "0000", wide, static or animation) and a module that matches none of these gets no window.
     */
    private void addDialogWinForRemote(final String DocID, final String pageID, final double pageNum,
                                       final double x, final double y, final double w, final double h, int isShow) {
        final DocumentModule module = documentModuleListManager.get(DocID);
        if (module == null)
            return;
        DialogBean oldDialogBean = dialogBeanListManager.get(DocID);
        if (oldDialogBean != null) {
            dragScaleViewHelper.setViewChangeAnimator(DocID, x, y, w, h);
        } else {
            // The main board gets a borderless WhiteBoardView fixed in place with its title bar
            // hidden; its page is shown at once and its shapes are requested only if not yet
            // fetched.
            if ("0000".equals(DocID)) {
                final WhiteBoardView view = createMainWB(DocID);
                dragScaleViewHelper.addDragScaleWindow(view, DocID, x, y, w, h);
                dragScaleViewHelper.isCanMove(DocID, false);
                dragScaleViewHelper.hideTopLayout(DocID);
                dialogBeanListManager.add(new DialogBean(DocID, view));
                view.setImageTrueSize(900, 1600);
                view.showPage(DocID, pageID);
                if (view.isNeedGetPaint(DocID, pageID)) {
                    requestPageShappe(DocID, pageID);
                }
                dialogBeanListManager.setState(curCanDrawType);
                view.setWhiteBoardBackTag("bk1");
            } else if (module.isWide()) {
                final WhiteBoardView view = createMainWB(DocID);
                dragScaleViewHelper.addDragScaleWindow(view, DocID, x, y, w, h);
                dragScaleViewHelper.isCanMove(DocID, false);
                dragScaleViewHelper.hideTopLayout(DocID);
                dialogBeanListManager.add(new DialogBean(DocID, view));
                view.setImageTrueSize(900, 1600);
                dialogBeanListManager.setState(curCanDrawType);
                view.setWhiteBoardBackTag("bk1");
                // The page count is stored as a string, so a non-numeric value makes parseInt
                // throw here before any size request is made.
                final int pageCount = Integer.parseInt(module.getPageCount());
                HttpReqUtils.reqDocSize(DocID, module.getBKFile(), pageCount, new HttpReqUtils.OnHttpReqUtilsListener() {
                    @Override
                    public void onDocSize(Map<String, Point> map) {
                        // Each key from the response is prefixed with DocID, the same form the
                        // fallback below builds from DocID plus a page id, so both paths fill the
                        // size map the same way.
                        Map<String, DocumentModule.PageSize> sizeMap = new HashMap<>();
                        for (String key : map.keySet()) {
                            Point p = map.get(key);
                            sizeMap.put(DocID + key, module.new PageSize(p.x, p.y));
                        }
                        module.setPageSizeMap(sizeMap);
                        // The page is shown 50 ms after the size map is replaced, on the main
                        // thread, so showPage can use the new sizes.
                        mainHandle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.showPage(DocID, pageID);
                                if (view.isNeedGetPaint(DocID, pageID)) {
                                    requestPageShappe(DocID, pageID);
                                }
                            }
                        }, 50);

                    }

                    @Override
                    public void onOneSize(int width, int height) {

                    }

                    @Override
                    public void onError() {
                        // The background URL is a template holding "xxxx.png"; swapping in the
                        // first page's file name gives one image whose size is then used for every
                        // page, so for a page count of 3 the map gets three entries, one per page
                        // 1 to 3, all with that same width and height.
                        String url = module.getBKFile().replace("xxxx.png", "0001.png");
                        ImageLoadUtils.onLoadSize(getContext(), url, new ImageLoadUtils.OnImageLoadSize() {
                            @Override
                            public void onSize(int width, int height, boolean isCan) {

                                Map<String, DocumentModule.PageSize> sizeMap = new HashMap<>();
                                for (int i = 0; i < pageCount; i++) {
                                    sizeMap.put(DocID + JsonUtils.numToPageId(i + 1), module.new PageSize(width, height));
                                }
                                module.setPageSizeMap(sizeMap);
                                mainHandle.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.showPage(DocID, pageID);
                                        if (view.isNeedGetPaint(DocID, pageID)) {
                                            requestPageShappe(DocID, pageID);
                                        }
                                    }
                                }, 50);
                            }
                        });

                    }
                });
            } else if (module.isStatic()) {   //静态文件
                // Static documents use a framed WhiteBoardView and show a position (pageNum as a
                // float) instead of a page id; onDocSize only records page sizes and does not show
                // a page.
                final WhiteBoardView view = createWB(DocID);
                dragScaleViewHelper.addDragScaleWindow(view, DocID, x, y, w, h);
                dragScaleViewHelper.isCanMove(DocID, false);
                dragScaleViewHelper.hideTopLayout(DocID);
                dialogBeanListManager.add(new DialogBean(DocID, view));
                dialogBeanListManager.setState(curCanDrawType);
                HttpReqUtils.reqDocSize(DocID, module.getBKFile(), Integer.parseInt(module.getPageCount()), new HttpReqUtils.OnHttpReqUtilsListener() {
                    @Override
                    public void onDocSize(Map<String, Point> map) {
                        Map<String, DocumentModule.PageSize> sizeMap = new HashMap<>();
                        for (String key : map.keySet()) {
                            Point p = map.get(key);
                            sizeMap.put(DocID + key, module.new PageSize(p.x, p.y));
                        }
                        module.setPageSizeMap(sizeMap);

                    }

                    @Override
                    public void onOneSize(int width, int height) {
                        view.setImageTrueSize(height, width);
                        // The position is shown 1000 ms after the size arrives and then once more
                        // 1500 ms later.
                        mainHandle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.showPage(DocID, (float) pageNum);
                                mainHandle.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.showPage(DocID, (float) pageNum);
                                    }
                                }, 1500);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError() {
                        // When the size request fails, a fixed size is set and the position is
                        // shown once after 1000 ms.
                        view.setImageTrueSize(900, 1600);
                        mainHandle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.showPage(DocID, (float) pageNum);
                            }
                        }, 1000);
                    }
                });
            } else if (module.isAnimation()) {//动画文件
                // The template URL is changed to the HTML entry point before the view is built,
                // because createAnimationWB hands this module to the WebViewBoardView constructor.
                module.setBKFile(module.getBKFile().replace("xxxx.png", "index.html"));
                final WebViewBoardView view = createAnimationWB(DocID, pageID);
                dragScaleViewHelper.addDragScaleWindow(view, DocID, x, y, w, h);
                view.setImageTrueSize(900, 1600);
                dragScaleViewHelper.isCanMove(DocID, false);
                dragScaleViewHelper.hideTopLayout(DocID);
                dialogBeanListManager.add(new DialogBean(DocID, view));
                dialogBeanListManager.setState(curCanDrawType);
            }
        }

    }

    public void WbNotifyUserClickRq(boolean press) {

    }

    public void WbNotifyUserInteractiveRq(boolean press) {

    }

    /**
     * Remote moves animate the window to its new frame; 0, 0, 1, 1 is the frame the file uses for
     * full screen.
     */
    private void moveDialogwinForRemote(String DocID, double x, double y, double w, double h) {
        dragScaleViewHelper.setViewChangeAnimator(DocID, x, y, w, h);
    }

    /**
     * Scales the image to fit at most 600 px along its limiting side: with a 1600x900 centre
     * (ratio 1.78) a 1200x600 image (ratio 2) becomes 600x300, while an 800x1200 image (ratio
     * 0.67) becomes 400x600; images already under 600 keep their size.
     */
    public void addImageShape(String url, int imageW, int imageH) {
        double imageRR = imageW / (imageH * 1.0);
        if (imageRR > (centerW / (centerH * 1.0))) {
            if (imageW > 600) {
                imageW = 600;
            }
            imageH = (int) (imageW / imageRR);

        } else {
            if (imageH > 600) {
                imageH = 600;
            }
            imageW = (int) (imageH * imageRR);
        }
        BitmapInfo baseShapeInfo = new BitmapInfo();
        baseShapeInfo.setLock(0);
        baseShapeInfo.setImageUrl(url);
        baseShapeInfo.setType(DrawType.Bitmap);
        baseShapeInfo.setDocId("0000");
        // Images always go on the main board "0000"; if it has no window nothing is added or sent.
        DocPage whiteBoardView = dialogBeanListManager.getDocPageView(baseShapeInfo.getDocId());
        if (whiteBoardView == null) {
            return;
        }
        // The view reports a zero-based page index, so it is raised by 1 before being turned into
        // a page id.
        baseShapeInfo.setPageid(JsonUtils.numToPageId(whiteBoardView.getPageId() + 1));
        baseShapeInfo.setDrawDone(true);
        // Each new image is placed at initSize on both axes, which then grows by 50 up to 200,
        // giving offsets 50, 100, 150, 200, 200 and so on.
        baseShapeInfo.setRectF(initSize, initSize, imageW, imageH);
        initSize += 50;
        if (initSize >= 200) {
            initSize = 200;
        }
        baseShapeInfo.setEvent(1);
        baseShapeInfo.setLayer(1);
        baseShapeInfo.setOperatorName(userName);
        // The shape id is built from PublicData.USER_ID, set when the class is entered.
        baseShapeInfo.setId(DrawItemUtil.getShapeId(PublicData.USER_ID));
        DrawDataListener dataListener = dialogBeanListManager.getDrawView(baseShapeInfo.getDocId());
        // The shape is added locally first and then sent; a type that maps to -1 stays local only,
        // and in that case switchToWB is not called.
        dataListener.addItem(baseShapeInfo, false);
        String data = DataFormToJsonUtils.convertModuleToJson(baseShapeInfo);
        int type = DataFormatToModeUtils.getIntTypeByDrawType(baseShapeInfo.getType());
        if (type == -1)
            return;
        boardProtoConnect.sendShapeData(baseShapeInfo.getDocId(), baseShapeInfo.getPageid(), type, data);
        switchToWB();
    }

    private final double defalutSize = 1;
    /**
     * Offset for the next image inserted by addImageShape; never more than 200.
     */
    private int initSize = 50;

    /**
     * Document boards use view type 1 with a border; createMainWB uses view type 0 with no border.
     */
    private WhiteBoardView createWB(String doc) {

        DocumentModule module = documentModuleListManager.get(doc);
        final WhiteBoardView whiteBoardView = new WhiteBoardView(getContext());
        whiteBoardView.setViewType(1);

        setCurStatus(whiteBoardView);
        whiteBoardView.addDocument(module);
        initWBEvent(whiteBoardView);

        return whiteBoardView;
    }

    private MediaPlayView createMediaPlay() {
        MediaPlayView mediaPlayView = new MediaPlayView(getContext());
        mediaPlayView.setPlayeUrl("http://203.0.113.10:8070/presentation/data/video1.mp4");
        mediaPlayView.startPlay(0);
        return mediaPlayView;
    }

    /**
     * The main board itself ("0000") does not get initWBEvent here, so its page, click and drawing
     * listeners are not wired by this method; other docs shown through this method do get them.
     */
    private WhiteBoardView createMainWB(String docId) {
        DocumentModule module = documentModuleListManager.get(docId);
        WhiteBoardView whiteBoardView = new WhiteBoardView(getContext());
        whiteBoardView.setNoBorder();
        whiteBoardView.setViewType(0);
        setCurStatus(whiteBoardView);

        whiteBoardView.addDocument(module);
        if (!"0000".equals(docId))
            initWBEvent(whiteBoardView);
        // The add-page button only asks the server for a page on "0000"; the page is added locally
        // when onAddWBPageBC arrives.
        whiteBoardView.setAddWBListener(new AddWBListener() {
            @Override
            public void adWbClick() {
                boardProtoConnect.addWhitePage("0000");
            }
        });
        whiteBoardView.setOnSwitchModeListener(new OnSwitchModeListener() {
            @Override
            public void onClick() {
                // The current zero-based page index plus 1 names the page that the mode-switch
                // request carries.
                boardProtoConnect.PPTSwitchModeRq(docId, JsonUtils.numToPageId(whiteBoardView.getPageId() + 1));
            }
        });

        return whiteBoardView;
    }

    /**
     * Events are wired in the load callback instead of right away; once loading finishes, after a
     * 100 ms delay, a page-select listener that fetches shapes is set on the view and the
     * requested page is shown.
     */
    private WebViewBoardView createAnimationWB(final String docId, final String pageId) {
        final DocumentModule module = documentModuleListManager.get(docId);
        final WebViewBoardView webViewBoardView = new WebViewBoardView(getContext(), module, new WebViewBoardView.OnWebViewLoadStateListener() {
            @Override
            public void callback(WebViewBoardView view) {
                initWBEvent(view);
            }

            @Override
            public void onFilished(final WebViewBoardView webView) {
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
                        // When the requested page is the first one, isGoPage is cleared so later
                        // onPageToXBC page changes are applied directly instead of being stored in
                        // initGoPage.
                        if ("0001".equals(pageId)) {
                            webView.isGoPage = false;
                        }
                    }
                }, 100);
            }
        });

        setCurStatus(webViewBoardView);
        webViewBoardView.setOnSwitchModeListener(new OnSwitchModeListener() {
            @Override
            public void onClick() {

                // Like createMainWB, the zero-based index is raised by 1 to get the page id sent
                // with the mode switch.
                String pageId = ToolUtils.getPageId((webViewBoardView.getPageId() + 1));
                boardProtoConnect.PPTSwitchModeRq(docId, pageId);
            }
        });
        return webViewBoardView;
    }

    /**
     * Removes the window from the drag helper and the registry; the document's metadata stays
     * registered unless the caller drops it.
     */
    private void delDialogWinForRemote(String msg) {
        dragScaleViewHelper.removeDragScaleWindow(msg);
        dialogBeanListManager.remove(msg);
    }

    /**
     * Removes the window of every registered document, then replaces the metadata manager with an
     * empty one so no document stays registered.
     */
    public void cleanData() {
        List<DocumentModule> moduleList = documentModuleListManager.getDocumentModuleList();
        for (DocumentModule module : moduleList) {
            delDialogWinForRemote(module.getDocID());
        }
        if (documentModuleListManager != null)
            documentModuleListManager = new DocumentModuleListManager();
    }

    /**
     * Marks the page as fetched before requesting, so repeated page selections or broadcasts send
     * pageShapesRq at most once per page; pages already marked or docs without a window send
     * nothing.
     */
    final void requestPageShappe(String docId, String pageId) {
        DrawDataListener whiteBoardView = dialogBeanListManager.getDrawView(docId);

        if (whiteBoardView != null && whiteBoardView.isNeedGetPaint(docId, pageId)) {
            whiteBoardView.setGetPaintState(docId, pageId);
            boardProtoConnect.pageShapesRq(docId, pageId);
        }
    }

    /**
     * linesManager must already be set, as initWB does before calling this; srcType is 3 for
     * multi-board sessions and 0 otherwise.
     */
    public void enterKooLiveClass(final QXCClassBoardParams qc) {
        int offical = 0;
        if (isMutiWB)
            offical = 3;
        userId = TokenParse.getUserId(qc.params);
        this.curLine = linesManager.getSerLine();
        boardProtoConnect = BoardProtoConnectBuilder.newBuilder()
                .ip(curLine.getIp()).port(curLine.getPort())
                .devType("android|" + VersionUtils.getPackageName(getContext()))
                .name(qc.name)
                .params(qc.params)
                .slave(false)
                .srcType(offical)
                .type(1)
                .userId(0)
                .build();
        // These globals are read by code outside this class, such as shape id creation in
        // addImageShape.
        PublicData.USER_ID = userId;
        PublicData.USER_NAME = qc.name;
        PublicData.USER_TYPE = 1;
        userName = qc.name;
        boardProtoConnect.setOnBoardProtoMsgListener(new OnBoardProtoMsgListener() {
            // The callback's fields go into the module crosswise: docName to setDocType, docDesc
            // to setDocName and docType to setDocExt, and code reading the module sees those
            // values.
            @Override
            public void addDoc(String docId, String pageNum, String docUrl, String docName,
                               String docExt, String docType, String docDesc, String key) {
                // The module is registered on the callback thread right away; the list
                // notification and showDocView are posted to the main thread.
                DocumentModule module = new DocumentModule();
                module.setBKFile(docUrl);
                module.setDocID(docId);
                module.setPageCount("" + pageNum);
                module.setDocType(docName);
                module.setDocName(docDesc);
                module.setDocExt(docType);

                documentModuleListManager.add(module);
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onDocListListener != null) {
                            onDocListListener.addDocItem(pageNum, docName, docId, docUrl, docDesc, false);
                        }

                    }
                });
                // Posted after the list update on the same handler, so the document is listed
                // before showDocView runs for it.
                if (isSelectDoc) {
                    mainHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            showDocView(docId, true);
                        }
                    });
                }
            }

            // Any connection error clears every window and all document metadata on the main
            // thread.
            @Override
            public void onError(Exception e) {
                KLog.d("onError:" + e.getMessage());
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        cleanData();
                    }
                });
            }

            // Code 0 counts as success; any other code is passed on with its description as the
            // error.
            @Override
            public void connectResult(long code, long UserId, String Desc) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        String text = "connectResult:" + code + " " + UserId + " " + Desc;
                        if (code == 0) {
                            if (onKooClassBoardSDKListener != null)
                                onKooClassBoardSDKListener.onEnterKooClassSuccess();
                        } else if (onKooClassBoardSDKListener != null) {
                            onKooClassBoardSDKListener.onEnterKooClassError(code + "", Desc);
                        }
                        KLog.d(text);
                    }
                });

            }

            @Override
            public void userInNotify(long UserId, int UserType, String NickName) {
                KLog.d("userInNotify userType:" + UserId + " userType:" + UserType + " userName:" + NickName);
            }

            @Override
            public void userOutNotify(long UserId) {
                KLog.d("userOutNotify:" + UserId);
            }

            // Waits 1000 ms, then makes the window full screen (0, 0, 1, 1) and brings it to the
            // front.
            @Override
            public void curTabWindowDoc(final String docID) {
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moveDialogwinForRemote(docID, 0, 0, 1, 1);
                        dragScaleViewHelper.bringChildToFront(docID);
                    }
                }, 1000);
            }

            // Metadata is removed before the window, both on the main thread, so no later
            // addDialogWinForRemote can reopen the doc until it is registered again.
            @Override
            public void delDoc(final String docID) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        documentModuleListManager.del(docID);
                        delDialogWinForRemote(docID);
                    }
                });
            }

            @Override
            public void docFullScreenBC(final String docID, final String pageId, final double pageNum, final double x,
                                        final double y, final double w, final double h, final int isShow) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // isShow 1 means full screen and uses the 0, 0, 1, 1 frame; any other
                        // value uses the broadcast frame.
                        if (isShow == 1)
                            moveDialogwinForRemote(docID, 0, 0, 1, 1);
                        else
                            moveDialogwinForRemote(docID, x, y, w, h);
                    }
                });

            }

            @Override
            public void docMove(final String docID, final double x, final double y, final double w, final double h) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        moveDialogwinForRemote(docID, x, y, w, h);
                    }
                });
            }

            // Each listed document is opened, or moved if already open, and marked as shown in the
            // host's document list; unregistered docs get no window but are still marked.
            @Override
            public void docsShowList(final List<BoardMsgs.Doc.Item> list) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BoardMsgs.Doc.Item item : list) {
                            addDialogWinForRemote(item.getDocId(), item.getPageId(),
                                    item.getPos(), item.getX(), item.getY(), item.getW(),
                                    item.getH(), 1);
                            if (onDocListListener != null) {
                                onDocListListener.updateDoc(item.getDocId(), true);
                            }
                        }
                    }
                });
            }

            // Runs on the protocol thread without posting, so the host's onTs must not touch views
            // directly.
            @Override
            public void heartBeat(long times) {
                if (onKooClassBoardSDKListener != null)
                    onKooClassBoardSDKListener.onTs(times);
            }

            // Ignored entirely when mini dialogs are turned off, without posting anything.
            @Override
            public void miniWindowShowTop(final String docID) {
                if (!isSupportMiniDialog)
                    return;
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        dragScaleViewHelper.bringChildToFront(docID);
                    }
                });
            }

            // isShow 1 removes the window; any other value opens it or moves it to the given
            // frame.
            @Override
            public void docShowBC(final String docID, final String pageId, final double page, final double x,
                                  final double y, final double w, final double h, final int isShow) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isShow == 1)
                            delDialogWinForRemote(docID);
                        else
                            addDialogWinForRemote(docID, pageId, page, x, y, w, h, isShow);
                    }
                });
            }

            // Only refreshes the document's entry in the list view; the result value is not used.
            @Override
            public void docShowRs(final String docID, long result) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        docListView.updateDoc(docID);
                    }
                });
            }

            // Shapes are dispatched by the type read from their JSON after delayTime: 11 and 12
            // update stroke points, 101 moves, 102 scales, 13 shows the laser pointer and anything
            // else is added as a full shape; a doc with no window drops the message.
            @Override
            public void onDrawShape(final String docID, final String strPageID, final int ID, final String json) {
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int type = JsonUtils.getShapeTypeBy(json);
                        BaseLineInfo baseLineInfo;
                        PostPointInfo postPointInfo;
                        DrawDataListener whiteBoardView = dialogBeanListManager.getDrawView(docID);
                        if (whiteBoardView == null)
                            return;
                        if (type == 11 || type == 12) {   //画笔的线
                            postPointInfo = DataFormatToModeUtils.toDwawMode(json);
                            postPointInfo.setDocId(docID);
                            postPointInfo.setPagerId(strPageID);
                            whiteBoardView.updatePoint(postPointInfo);
                        } else if (type == 101) {      //移动
                            postPointInfo = DataFormatToModeUtils.toMoveMode(json);
                            postPointInfo.setDocId(docID);
                            postPointInfo.setPagerId(strPageID);
                            whiteBoardView.moveAndScaleItem(postPointInfo);
                        } else if (type == 102) {   //缩放
                            postPointInfo = DataFormatToModeUtils.toScaleMode(json);
                            postPointInfo.setDocId(docID);
                            postPointInfo.setPagerId(strPageID);
                            whiteBoardView.moveAndScaleItem(postPointInfo);
                        } else if (type == 13) {   //激光笔
                            PointInfo pointInfo = DataFormatToModeUtils.toLaserPenMode(json);
                            pointInfo.setDocId(docID);
                            pointInfo.setPagerId(strPageID);
                            whiteBoardView.showLaserPen(pointInfo);
                        } else {   //图形
                            // JSON that does not convert to a shape is ignored.
                            baseLineInfo = DataFormatToModeUtils.convertJsonToModule(json);
                            if (baseLineInfo == null)
                                return;
                            baseLineInfo.setDocId(docID);
                            baseLineInfo.setPageid(strPageID);
                            whiteBoardView.addItem(baseLineInfo, false);
                        }
                    }
                }, delayTime);
                KLog.d("onDrawShape docId:" + docID + " pageId:" + strPageID + " shapeType:" + ID);
            }

            // Web views that are still loading or waiting to reach a page store the target in
            // initGoPage instead of switching; the shape request below runs at once on the
            // protocol thread, before the delayed page switch.
            @Override
            public void onPageToXBC(final String docId, final String pageId, String json) {
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DocPage whiteBoardView = dialogBeanListManager.getDocPageView(docId);
                        DialogBean dialogBean = dialogBeanListManager.get(docId);
                        if (dialogBean == null)
                            return;
                        if (dialogBean.getObject() instanceof WebViewBoardView) {
                            WebViewBoardView view = (WebViewBoardView) dialogBean.getObject();
                            if (view.isGoPage || view.isLoading()) {
                                KLog.d("test to page ... initGoPage = " + pageId);
                                view.initGoPage = pageId;
                            } else {
                                KLog.d("test to page ... onPageToXBC = " + pageId);
                                whiteBoardView.showPage(docId, pageId);
                            }

                        } else {
                            whiteBoardView.showPage(docId, pageId);
                        }
                    }
                }, delayTime);
                requestPageShappe(docId, pageId);
            }

            @Override
            public void onPageToXRs(String DocID, String pageId, int result) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void wbPageAddRs(String DocID, long result) {
            }

            // A new board is registered as a whiteboard module with an empty background and then
            // opened full size (0, 0, 1, 1) on page "0001".
            @Override
            public void onAddBoard(final String docID, final int pageTotal) {
                KLog.d("onAddBoard docId:" + docID + " pageCount:" + pageTotal);
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        DocumentModule module = new DocumentModule();
                        module.setBKFile("");
                        module.setDocID(docID);
                        module.setPageCount("" + pageTotal);
                        module.setDocType("doc");
                        module.setWhiteBoard(true);

                        documentModuleListManager.add(module);
                        addDialogWinForRemote(docID, "0001", 0, 0, 0, 1, 1, 2);
                    }
                });
            }

            @Override
            public void onAddWBPageBC(final String docID) {
                KLog.d("onAddWBPageBC docId:" + docID);
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cast expects a WhiteBoardView; a doc with no window is skipped.
                        WhiteBoardView view = (WhiteBoardView) dialogBeanListManager.getView(docID);
                        if (view != null)
                            view.addWhitePage(new AddWhitePageListener() {
                                @Override
                                public void whiteTotalPage(int page) {

                                }
                            });
                    }
                }, delayTime);
            }

            @Override
            public void soureOpRs(long result) {
                KLog.d("soureOpRs :" + result);
            }

            @Override
            public void onPageClearRs(String DocID, String pageId, int result) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Result 0 shows the success toast; any other value shows the failure
                        // toast.
                        if (result == 0) {
                            Toast.makeText(getContext(), "清屏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "清屏失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

            @Override
            public void onPageClearBC(final String DocID, final String pageId) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Deletes every shape on the cleared page of that document's window, if
                        // the window exists.
                        DrawDataListener whiteBoardView = dialogBeanListManager.getDrawView(DocID);
                        if (whiteBoardView != null)
                            whiteBoardView.deleteForPageId(DocID, pageId);
                    }
                });
            }

            @Override
            public void onShowBoardPage(final String docId, final String pageId) {
                KLog.d("onShowBoardPage docId:" + docId + " pageId:" + pageId);
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        DocPage whiteBoardView = dialogBeanListManager.getDocPageView(docId);
                        whiteBoardView.showPage(docId, pageId);
                    }
                });
            }

            @Override
            public void pptClickNotify(final String docId, String random, final double x, final double y) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogBean dialogBean = dialogBeanListManager.get(docId);
                        if (dialogBean == null)
                            return;
                        // The cast assumes the document is a web view; a missing window is
                        // skipped above.
                        WebViewBoardView webViewBoardView = (WebViewBoardView) dialogBean.getObject();
                        // Replays the remote click at the same document coordinates inside the web
                        // content.
                        webViewBoardView.uiTellJsClickDom(x, y);
                    }
                });
            }

            @Override
            public void staticDocScrollPage(final String docId, final double x) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        DocPage docPage = dialogBeanListManager.getDocPageView(docId);
                        // Static documents scroll to the broadcast position, the float form
                        // showPage takes for them.
                        docPage.showPage(docId, (float) x);
                    }
                });
            }

            @Override
            public void webPlayStep(String docId, final String pageId, final String step, final boolean isDraw) {
                mainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Step "0" is ignored, and any failure inside, such as a bad number or
                            // a view of another type, is caught and only printed.
                            if ("0".equals(step) ) {
                                return;
                            }
                            final WebViewBoardView webView = (WebViewBoardView) dialogBeanListManager.getView(docId);
                            // While the view loads, the page and step are stored for turnPage to
                            // apply later; a non-drawing step is stored as step 1.
                            if (webView.isLoading()) {
                                webView.initPage = pageId;
                                webView.initStep = isDraw ? Integer.parseInt(step) : 1;
                                return;
                            }
                            // If the view is already on the broadcast page the step runs now (step
                            // 1 when isDraw is false); otherwise it is stored until turnPage
                            // reaches that page.
                            String initPageId = ToolUtils.getPageId(webView.getPageId() + 1);
                            if (pageId.equals(initPageId)) {
                                if (isDraw)
                                    webView.gotoStep(Integer.parseInt(step));
                                else
                                    webView.gotoStep(1);
                            } else {
                                webView.initPage = pageId;
                                webView.initStep = isDraw ? Integer.parseInt(step) : 1;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }, delayTime);
            }

            @Override
            public void onPageShapesRs(String docId, final String pageId, String shappe) {
                // The shape list is parsed on the protocol thread; a null result sends nothing to
                // the main thread.
                final List<BaseLineInfo> lineInfoList = DataFormatToModeUtils.toModeBaseShapeList(shappe);
                if (lineInfoList == null)
                    return;
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each shape is tagged with its doc and page, then added with true, unlike
                        // live shapes added with false; if the window has gone, the rest of the
                        // list is dropped.
                        for (BaseLineInfo x : lineInfoList) {
                            x.setDocId(docId);
                            x.setPageid(pageId);
                            DrawDataListener whiteBoardView = dialogBeanListManager.getDrawView(docId);
                            if (whiteBoardView == null)
                                return;
                            whiteBoardView.addItem(x, true);
                        }
                    }
                });
            }

            @Override
            public IPPort onGetNewAddress() {
                // Each reconnect takes the next line from the server list.
                Line nextLine = linesManager.getNextLine();
                return new IPPort(nextLine.getIp(), nextLine.getPort());
            }

            @Override
            public void wbBackgroudSet(String docId, final String pic) {
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // The ".png" suffix is stripped, so "bk1.png" becomes the tag "bk1"; an
                        // empty name clears the background tag.
                        String data = pic.replace(".png", "");
                        Log.d("wbBackgroudSet", "" + data);
                        WhiteBoardView whiteBoardView = (WhiteBoardView) dialogBeanListManager.getView(docId);
                        if (data == null || data.equals(""))
                            whiteBoardView.setWhiteBoardBackTag("");
                        else
                            whiteBoardView.setWhiteBoardBackTag(data);
                    }
                });

            }

            @Override
            public void slaveCountRs(long clientCount) {
                KLog.d("slaveCountRs:" + clientCount);
            }

            @Override
            public void docFullScreenRs(String docId, long result) {

            }
        });
        boardProtoConnect.setOnPPTSwitchModeListener(new OnPPTSwitchModeListener() {
            @Override
            public void onPPTSwitchModeRs(final String docId, final String curPage, final String srcDocID) {
                // A mode-switch response opens the target doc at the given page while hiding the
                // source doc.
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        showDocViewForPageId(docId, curPage, srcDocID, true);
                    }
                });
            }
        });
        // Connecting comes last, after both listeners are set, so no early callback is missed.
        boardProtoConnect.connect();
    }


    /**
     * Announces the main board "0000" as the current tab and brings its window to the front
     * locally.
     */
    public void switchToWB() {
        boardProtoConnect.curTabWindowDoc("0000");
        dragScaleViewHelper.bringChildToFront("0000");
    }

    /**
     * For an open window the frame goes full screen locally and the tab is announced; otherwise a
     * show request (last argument 0) asks the server to open it full size; hiding sends last
     * argument 1.
     */
    public void showDocView(String docId, boolean isShow) {
        if (docId == null || docId.equals(""))
            return;
        if (isShow) {
            DialogBean oldDialogBean = dialogBeanListManager.get(docId);
            if (oldDialogBean != null) {
                moveDialogwinForRemote(docId, 0, 0, 1, 1);
                boardProtoConnect.curTabWindowDoc(docId);
                dragScaleViewHelper.bringChildToFront(docId);
            } else {
                boardProtoConnect.docShowRq(docId, "0001", 0, 0, 0, 1, 1, 0);
                boardProtoConnect.curTabWindowDoc(docId);
            }
        } else {
            boardProtoConnect.docShowRq(docId, "0001", 0, 0, 0, 1, 1, 1);
        }
    }

    public void showDocViewForPageId(String docId, String pageId, String srcDocID, boolean isShow) {
        if (docId == null || docId.equals(""))
            return;
        // The source document is hidden first, before the target is shown.
        boardProtoConnect.docShowRq(srcDocID, pageId, 0, 0, 0, 1, 1, 1);  //隐藏其父亲
        if (isShow) {
            DialogBean oldDialogBean = dialogBeanListManager.get(docId);
            // An open window is made full screen and brought to the front with the requested page
            // shown; otherwise the show and full-screen requests are sent and the window appears
            // when the broadcast arrives.
            if (oldDialogBean != null) {
                moveDialogwinForRemote(docId, 0, 0, 1, 1);
                boardProtoConnect.docFullScreenRq(docId, pageId, 0, 0, 0, 1, 1, true);
                boardProtoConnect.curTabWindowDoc(docId);
                dragScaleViewHelper.bringChildToFront(docId);
                showLocalPage(docId, pageId);
            } else {
                boardProtoConnect.docShowRq(docId, pageId, 0, 0, 0, 1, 1, 0);
                boardProtoConnect.docFullScreenRq(docId, pageId, 0, 0, 0, 1, 1, true);
                boardProtoConnect.curTabWindowDoc(docId);
            }
        }
    }

    /**
     * destory also releases the connection, so release is called twice when exiting.
     */
    public void exitKooLiveClass() {
        if (boardProtoConnect != null)
            boardProtoConnect.release();
        destory();
    }

    /**
     * Puts both the menu and the tool strip in pen mode with default colour index 4 at start.
     */
    public void setBoardParams() {
        menuView.setPenBtnSelected(true);
        menuView.setPaintDefaultColor(4);

        scrollToolsView.setPPTSelectedBtn(false);
        scrollToolsView.setPenBtnSelected(true);
        scrollToolsView.setPaintDefaultColor(4);
    }

    /**
     * True only when the doc id is registered in the metadata manager, whether or not its window
     * is open.
     */
    public boolean isHasSelectDoc(String docId) {
        DocumentModule module = documentModuleListManager.get(docId);
        if (module == null)
            return false;
        return true;
    }

    public void setMyOnViewClickListener(MyOnViewClickListener myOnViewClickListener) {
        this.myOnViewClickListener = myOnViewClickListener;
    }

    /**
     * Replaces any click listener on the view, so clicks go to the host's onClick instead of
     * MyOnViewClickListener.
     */
    public void listenerVieClick(final DragChildViewInter dragChildViewInter) {
        dragChildViewInter.setViewClickListener(new OnViewClickListener() {
            @Override
            public void onClick() {
                if (onKooClassBoardSDKListener != null) {
                    onKooClassBoardSDKListener.onClick();
                }
            }

        });
    }

    /**
     * Sets both width and height of the dialog container, unlike setCenterW which sets only the
     * width.
     */
    public void setWbSize(WBSize size) {
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = size.getW();
        layoutParams.height = size.getH();
        dialogView.setLayoutParams(layoutParams);
    }

    public void scrollToolTop() {
        scrollToolsView.scrollToUp();
    }

    public void scrollToolBottom() {
        scrollToolsView.scrollToBottom();
    }

    /**
     * Order matters: the multi-board flag is set and the tool strip laid out before the server
     * list request, and the class is entered only after the list has filled linesManager.
     */
    public void initWB(final QXCClassBoardParams classBoardInitParams) {
        this.isMutiWB = classBoardInitParams.isMutiWB;
        updateToolsView();
        CommonApiUtils.reqRoomServerList(classBoardInitParams.proxy, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object obj) {
                linesManager = new LinesManager();
                linesManager.setLineList((List<Line>) obj);
                enterKooLiveClass(classBoardInitParams);
            }

            @Override
            public void onError(int errorId, String msg) {
                // On failure only a toast is shown on the main thread; no connection is built.
                mainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "获取白板服务器失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    public Line getLine() {
        return curLine;
    }

    /**
     * Multi-board centres the strip with topMargin = (screen height - 260 dp) / 2; at 1080 px and
     * 2 px per dp that is (1080 - 520) / 2 = 280 px. Otherwise it sits 50 dp from the top.
     */
    public void updateToolsView() {
        if (isMutiWB) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) scrollToolsView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
            layoutParams.topMargin = (DimenUtil.getScreenHeight() - DensityUtil.dp2px(getContext(), 260)) / 2;
            scrollToolsView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) scrollToolsView.getLayoutParams();
            layoutParams.topMargin = (int) DensityUtil.dp2px(getContext(), 50);
            scrollToolsView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Releases every window and then the connection, each only if present.
     */
    public void destory() {
        if (dialogBeanListManager != null) {
            dialogBeanListManager.release();
        }
        if (boardProtoConnect != null)
            boardProtoConnect.release();
    }

    /**
     * Hidden lists use INVISIBLE, so they keep their layout space.
     */
    public void showDocListView(boolean isShow) {
        docListView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }
}
