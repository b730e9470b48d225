/*
 * Replays recorded whiteboard activity on a CommonClassBoardSDKView and hosts a drawing toolbar
 * that can collapse. runWbData sends each WbInvokeBean, by its kind, to invokeWbOp (documents and
 * pages), invokeWbPage or invokeWbShape. renderShapeList draws shapes with no delay at once and
 * gives delayed ones to DelayListManager. That manager reads playback time through the host
 * listener and hands batches back, and they are drawn on the handler's thread. The toolbar box is
 * shown only while setWbEnable(true) is in force and isMiniWindow(false) was called. setParams
 * must run before setSupportCloudNote, which writes into the params it builds.
 */
package com.tortavo.xyandroidplayskd.view.wb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classboardsdk.CommonClassBoardSDKView;
import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classboardsdk.cloudnote.CloudNote;
import com.tortavo.classboardsdk.utils.Utils;
import com.tortavo.classboardsdk.view.ScrollToolsView;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout2;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.ClickUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.data.bean.PageBean;
import com.tortavo.xyandroidplayskd.data.bean.ShapeBean;
import com.tortavo.xyandroidplayskd.data.bean.WbInvokeBean;
import com.tortavo.xyandroidplayskd.data.bean.WbOpBean;
import com.tortavo.xyandroidplayskd.utils.UrlUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QXCWhiteboardView extends BaseRelativeLayout {
    /**
     * Used as a prefix in some of the log lines below.
     */
    private static final String TAG = "QXCWhiteboardViewTag";

    public QXCWhiteboardView(Context context) {
        super(context);
    }

    public QXCWhiteboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QXCWhiteboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does all rendering; every replayed operation and toolbar action is forwarded to it.
     */
    private CommonClassBoardSDKView boardSDKView;
    /**
     * Toolbar whose height showAndHidenPen animates between zero and penHeight dp.
     */
    private ScrollToolsView wbToolsView;

    /**
     * Floating button that is visible only while the toolbar is collapsed; tapping it expands the
     * toolbar again.
     */
    private AppCompatImageView penShowIv;
    /**
     * Draggable box holding the toolbar; updateWbEnable shows or hides it, and reSetBoxView
     * centres it vertically.
     */
    private DragRelativeLayout2 penBox;

    //本地图片路径
    private String filePath = null;
    //画笔高度
    private int penHeight = 200;
    //画笔框高度
    private int penBoxHeight = 187;

    //画笔是否显示
    private boolean isPenShow = true;

    //是否需要打开画板
    private boolean isNeedShowTool = false;

    /**
     * Holds shapes whose delay timestamp is positive, reads playback time through getTime and
     * returns batches through onInvoke.
     */
    private DelayListManager delayListManager;

    /**
     * Keys are the timestamps of add-page operations (msgType 1008) already applied, so a repeated
     * operation with the same ts adds no second page; key and value are the same string.
     */
    private Map<String, String> addWBPageMap = new HashMap<>();
    //工具栏是否已经滚动过
    private boolean isScrollBottomTop = false;

    /**
     * getTime is called through this without a null check, so it must be set before delayed shapes
     * are queued.
     */
    private OnQXCWhiteboardViewListener onQXCWhiteboardViewListener;

    /**
     * requestShape and onClick relay board events to the host; getTime supplies the playback clock
     * for the delay list.
     */
    public interface OnQXCWhiteboardViewListener {
        void requestShape(String docId, String pageId);

        int getTime();

        void onClick();
    }


    /**
     * Bound to the looper of the thread that runs initData; delayed draws and the toolbar scroll
     * steps run on it.
     */
    private Handler handler;

    /**
     * Built by setParams and reused by setSupportCloudNote when it re-initialises the board.
     */
    private QXCClassBoardParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.view_playback_qxcwhiteboard;
    }

    @Override
    protected void initView() {
        // Only the board is bound here; the toolbar views are bound later in initData.
        boardSDKView = (CommonClassBoardSDKView) bindViewId(R.id.commonclassboard_view);
    }

    @Override
    protected void initData() {
        // Created before its listener is attached further down.
        delayListManager = new DelayListManager();

        handler = new Handler(Looper.myLooper());

        // When the board needs shapes for a document page, the request goes to the host unchanged;
        // it is dropped if no host listener is set.
        boardSDKView.setOnPlayDataCommonClassBoardSDKView(new CommonClassBoardSDKView.OnPlayDataCommonClassBoardSDKView() {
            @Override
            public void requestShape(String docId, String pageId) {
                if (onQXCWhiteboardViewListener != null) {
                    onQXCWhiteboardViewListener.requestShape(docId, pageId);
                }
            }
        });

        // Configures the board for playback: vod flag on, no page changes sent to the server, zero
        // delay.
        boardSDKView.setWbVod(true);
        boardSDKView.setCanPageToServer(false);
        boardSDKView.setDelayTime(0);

        //不显示页码
        boardSDKView.setShowPageControl(false);
        //不可以翻页
        boardSDKView.setCanPageToServer(false);
        // Click and interaction notices start off, so the viewer can't draw until updateWbEnable
        // switches interaction on.
        boardSDKView.WbNotifyUserClickRq(false);
        boardSDKView.WbNotifyUserInteractiveRq(false);
        //不显示页码
        boardSDKView.setShowPageControl(false);
        //不可以翻页
        boardSDKView.setCanPageToServer(false);
        //禁止点击事件
        boardSDKView.setOnClassBoradClickListener(new CommonClassBoardSDKView.onClassBoradClickListener() {
            // Left empty so taps on the board do nothing in view-only mode; updateWbEnable swaps
            // in null when drawing is allowed.
            @Override
            public void onClick(View view) {

            }
        });


        delayListManager.setOnDelayListListener(new DelayListManager.OnDelayListListener() {
            @Override
            public int getTime() {
                // Delegates straight to the host listener, which must already be set.
                return onQXCWhiteboardViewListener.getTime();
            }

            @Override
            public void onInvoke(final List<WbInvokeBean> wbInvokeBeanList) {
                // Posting runs the draws on the handler's looper rather than on the thread that
                // invokes the callback; the whole batch is drawn in list order inside one
                // runnable.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (WbInvokeBean wb : wbInvokeBeanList) {
                            invokeShape(wb.getShapeBean());
                        }
                    }
                });

            }
        });

        // The board asks for a local path per document id; getShowImageUrl rewrites it only when a
        // file path was set.
        boardSDKView.setOnGetLocalPathListener(new CommonClassBoardSDKView.OnGetLocalPathListener() {
            @Override
            public String getPathByDocId(String docid) {

                return getShowImageUrl(docid);
            }
        });

        wbToolsView = (ScrollToolsView) bindViewId(R.id.scrollToolsView);
        penShowIv = (AppCompatImageView) bindViewId(R.id.pen_show_iv);
        penBox = (DragRelativeLayout2) bindViewId(R.id.pen_box);
        // The floating button and the toolbar's own pen button both toggle the toolbar through
        // showAndHidenPen.
        new ClickUtils(penShowIv).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                showAndHidenPen();
            }
        });

        wbToolsView.setOnPenShowViewClick(new ScrollToolsView.OnPenShowViewClick() {
            @Override
            public void click() {
                showAndHidenPen();
            }
        });

        // Each toolbar action is forwarded unchanged to the board method of the same name.
        wbToolsView.setMenuListener(new ScrollToolsView.MenuListener() {
            @Override
            public void onDeleBtnClick() {

                boardSDKView.onDeleBtnClick();

            }

            @Override
            public void onBrushBtnClick(boolean select) {
                boardSDKView.onBrushBtnClick(select);
            }

            @Override
            public void onColorBtnClick(boolean select) {
                boardSDKView.onColorBtnClick(select);
            }

            @Override
            public void onBrushColorChoose(int position) {
                boardSDKView.onBrushColorChoose(position);
            }

            @Override
            public void onColorChoose(int position) {
                boardSDKView.onColorChoose(position);
            }

            @Override
            public void onBrushThickness(int thick) {
                boardSDKView.onBrushThickness(thick);
            }

            @Override
            public void onDragBtnCilck(boolean select) {
                boardSDKView.onDragBtnCilck(select);
            }

            @Override
            public void onTextBtnClick() {
                boardSDKView.onTextBtnClick();
            }

            @Override
            public void onTextColorBtnClick(boolean select) {
                boardSDKView.onTextColorBtnClick(select);
            }

            @Override
            public void onTextColorChoose(int position) {
                boardSDKView.onTextColorChoose(position);
            }

            @Override
            public void onPPTClick() {
                boardSDKView.onPPTClick();
            }

            @Override
            public void onThickness(int thick) {
                boardSDKView.onThickness(thick);
            }
        });


        wbToolsView.setOnTextSizeListener(new ScrollToolsView.OnTextSizeListener() {
            @Override
            public void onTextSize(int size) {
                // Guards against a text size event arriving before the board is bound.
                if (boardSDKView != null) {
                    boardSDKView.onTextSize(size);
                }
            }
        });


        // Board clicks go to the host; enter success and error callbacks are ignored during
        // playback.
        boardSDKView.setOnKooClassBoardSDKListener(new CommonClassBoardSDKView.OnKooClassBoardSDKListener() {
            @Override
            public void onClick() {
                if (onQXCWhiteboardViewListener != null) {
                    onQXCWhiteboardViewListener.onClick();
                }
            }

            @Override
            public void onEnterKooClassSuccess() {

            }

            @Override
            public void onEnterKooClassError(String errorCode, String errorMsg) {

            }
        });

        // On every size change, the drag bounds of the pen box are refreshed and the box is
        // re-centred vertically.
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int width, int height) {
                penBox.updateCanDranPos(width, height);
                reSetBoxView(width, height);
            }
        });
    }

    /**
     * Returns the URL unchanged when no file path is set or the URL is null. Otherwise the last
     * two path segments are joined with an underscore under filePath. For example, "x/docs/p1.png"
     * splits into three parts and becomes filePath + "docs_p1.png"; a URL with two or fewer
     * segments is left as is.
     */
    private String getShowImageUrl(String url) {
        if (filePath == null) {
            return url;
        }

        if (url == null) {
            return url;
        }

        //取最后两段路径拼成本地文件名
        String itemstr[] = url.split("/");
        if (itemstr.length > 2) {
            url = filePath + itemstr[itemstr.length - 2] + "_" + itemstr[itemstr.length - 1];
        }


        return url;
    }


    /**
     * msgType 1011 clears the page and 1100 goes to cleanLasePen; every other type is drawn as a
     * shape.
     */
    private void invokeShape(ShapeBean shapeBean) {
        if (shapeBean.getMsgType() == 1011) {
            boardSDKView.onPageClearBC(shapeBean.getDocId(), shapeBean.getPageId());
        } else if (shapeBean.getMsgType() == 1100) {
            //清除画笔
            boardSDKView.cleanLasePen(shapeBean.getDocId(), shapeBean.getPageId());

        } else {
            invokeWbShape(shapeBean);
        }

    }

    /**
     * Set while the toolbar height animation runs, so repeated taps during it are ignored.
     */
    private boolean isAniming = false;

    /**
     * Returns pixels, while setPenTopMargin takes dp; updatePenPos compares the result only with
     * zero.
     */
    private int getPenTopMargin() {
        return ((RelativeLayout.LayoutParams) penBox.getLayoutParams()).topMargin;
    }

    /**
     * Converts the dp argument to pixels before applying it as the top margin.
     */
    private void setPenTopMargin(int y) {
        //传入dp值
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) penBox.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(getContext(), y);
        penBox.setLayoutParams(layoutParams);
    }

    /**
     * Converts the dp argument to pixels before applying it as the box height.
     */
    private void setPenBoxHeight(int y) {
        //传入dp值
        ViewGroup.LayoutParams layoutParams = penBox.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(getContext(), y);
        penBox.setLayoutParams(layoutParams);
    }

    /**
     * With penHeight 200 dp at density 2, hiding animates 400 px to 0 and showing animates 0 to
     * 400 px. isPenShow flips only when the animation ends, so it still describes the starting
     * state while the animation runs.
     */
    private void showAndHidenPen() {
        if (isAniming) {
            return;
        }

        int fromHeight = 0;
        int toHeight = 0;

        if (isPenShow) {
            //占满需要变成0
            fromHeight = DensityUtil.dp2px(getContext(), penHeight);
            toHeight = 0;

        } else {
            //从0变成占满
            toHeight = DensityUtil.dp2px(getContext(), penHeight);
        }
        isAniming = true;

        // When collapsing, the floating button is hidden at once and shown only after the collapse
        // finishes.
        if (isPenShow) {
            penShowIv.setVisibility(View.GONE);
        }

        AnimatorUtils.startPropertyHeightAnimation(wbToolsView, fromHeight, toHeight, new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                // Clearing the flag and flipping the state here lets the next tap reverse the
                // direction.
                isAniming = false;
                isPenShow = !isPenShow;

                updatePenBtn();
                updatePenPos();

                if (isPenShow) {
                    penShowIv.setVisibility(View.GONE);
                } else {
                    penShowIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat() {

            }
        });

    }

    /**
     * While collapsed, the pen box may be dragged up past the top bound by penHeight dp in pixels;
     * while expanded, no overshoot is allowed.
     */
    private void updatePenBtn() {
        penShowIv.setSelected(isPenShow);
        penBox.setCanMoveOverTopBoundSize(isPenShow ? 0 : DensityUtil.dp2px(getContext(), penHeight));
    }

    /**
     * After expanding, a negative top margin left from dragging while collapsed is reset to zero.
     */
    private void updatePenPos() {
        if (isPenShow) {
            if (getPenTopMargin() < 0) {
                setPenTopMargin(0);
            }
        }
    }

    /**
     * Draws a default colour index, retries once if it is below 3, then clamps it to 3, so the
     * index is never below 3.
     */
    private void initWBTools() {
        int index = Utils.getRandom(3, 8);
        if (index < 3) {
            index = Utils.getRandom(3, 8);
        }
        if (index < 3) {
            index = 3;
        }

        wbToolsView.setPaintDefaultColor(index);
    }

    /**
     * Drops queued delayed shapes as well as the shapes already on the board.
     */
    public void cleanAllShape() {
        delayListManager.cleanOp();
        if (boardSDKView != null) {
            boardSDKView.cleanAllShape();
        }
    }

    public void flushShape() {
        delayListManager.flushOp();
    }


    /**
     * A null list is ignored. Each entry goes to the first kind it matches, and entries matching
     * no kind are skipped. Shape entries go straight to invokeWbShape, so the 1011 and 1100
     * branches of invokeShape do not apply here.
     */
    public void runWbData(List<WbInvokeBean> wbInvokeBeanList) {
        if (wbInvokeBeanList == null) {
            return;
        }

        for (int i = 0; i < wbInvokeBeanList.size(); i++) {
            WbInvokeBean op = wbInvokeBeanList.get(i);
            if (op.isWbOpBean()) {
                invokeWbOp(op.getWbOpBean());

            } else if (op.isPageBean()) {
                //操作页码
                invokeWbPage(op.getPageBean());
            } else if (op.isShapeBean()) {
                //操作shape
                invokeWbShape(op.getShapeBean());

            }
        }
    }

    /**
     * A non-negative pos is only logged; a negative pos turns the page for the given user.
     */
    private void invokeWbPage(PageBean pageBean) {

        if (pageBean.getPos() >= 0) {
            KLog.d("QXCWhiteboardViewTag docscroll invokeWbPage " + pageBean.getPos());

        } else {
            boardSDKView.onPageToXBC(pageBean.getDocId(), pageBean.getPageId(), pageBean.getUser());

        }
    }


    /**
     * Dispatches on msgType; types not listed here are ignored.
     */
    private void invokeWbOp(WbOpBean wbOpBean) {
        if (wbOpBean.getMsgType() == 1001) {
            boardSDKView.onAddBoard(wbOpBean.getDocId(), wbOpBean.getPageCount());
        } else if (wbOpBean.getMsgType() == 1002) {
            boardSDKView.onShowBoardPage(wbOpBean.getDocId(), wbOpBean.getPageId());
        } else if (wbOpBean.getMsgType() == 1008) {

            // For example, an operation with ts 12345 stores the key "12345"; a later one with the
            // same ts returns before onAddWBPageBC, and the key stays in the map.
            if (addWBPageMap.containsKey(wbOpBean.getTs() + "")) {
                return;
            }
            addWBPageMap.put(wbOpBean.getTs() + "", wbOpBean.getTs() + "");

            boardSDKView.onAddWBPageBC(wbOpBean.getDocId());
        } else if (wbOpBean.getMsgType() == 1011) {
            boardSDKView.onPageClearBC(wbOpBean.getDocId(), wbOpBean.getPageId());
        } else if (wbOpBean.getMsgType() == 1014) {
            // Same page turn as invokeWbPage, but with an empty user.
            boardSDKView.onPageToXBC(wbOpBean.getDocId(), wbOpBean.getPageId(), "");
        } else if (wbOpBean.getMsgType() == 1015) {

            // The document URL is replaced with a local path whenever a file path is set.
            boardSDKView.addDoc(
                    wbOpBean.getDocId(),
                    wbOpBean.getStringValue("pageNum"),
                    getDocUrl(wbOpBean.getDocId(), wbOpBean.getStringValue("docUrl")),
                    wbOpBean.getStringValue("docType"),
                    wbOpBean.getStringValue("docSize"),
                    wbOpBean.getStringValue("docExt"),
                    wbOpBean.getStringValue("docName"),
                    wbOpBean.getStringValue("createTs"));

        } else if (wbOpBean.getMsgType() == 1016) {

            boardSDKView.delDoc(wbOpBean.getDocId());

        } else if (wbOpBean.getMsgType() == 1019) {
            // 1019 and 1024 pass the same position and rectangle fields; they differ only in their
            // last flag, hiden or isFull.
            boardSDKView.docShowBC(wbOpBean.getDocId(),
                    wbOpBean.getPageId(),
                    wbOpBean.getIntegerValue("pos"),
                    wbOpBean.getDoubleValue("x"),
                    wbOpBean.getDoubleValue("y"),
                    wbOpBean.getDoubleValue("w"),
                    wbOpBean.getDoubleValue("h"),
                    wbOpBean.getIntegerValue("hiden"));

        } else if (wbOpBean.getMsgType() == 1024) {
            boardSDKView.docFullScreenBC(wbOpBean.getDocId(),
                    wbOpBean.getPageId(),
                    wbOpBean.getIntegerValue("pos"),
                    wbOpBean.getDoubleValue("x"),
                    wbOpBean.getDoubleValue("y"),
                    wbOpBean.getDoubleValue("w"),
                    wbOpBean.getDoubleValue("h"),
                    wbOpBean.getIntegerValue("isFull"));

        } else if (wbOpBean.getMsgType() == 1028) {
            boardSDKView.curTabWindowDoc(wbOpBean.getDocId());

        } else if (wbOpBean.getMsgType() == 1025) {
            KLog.d("QXCWhiteboardViewTag docscroll scrollpage " + wbOpBean.getDoubleValue("pos"));
            // The scroll position is read as a double, as in the log line above.
            boardSDKView.staticDocScrollPage(wbOpBean.getDocId(), wbOpBean.getDoubleValue("pos"));
        }
    }

    /**
     * Ignores the given URL when a file path is set; for example, filePath "cache/" and docid "d1"
     * give "cache/d1_xxxx.png".
     */
    private String getDocUrl(String docid, String url) {
        if (filePath == null) {
            return url;
        }
        return filePath + docid + "_xxxx.png";
    }

    /**
     * The value is passed through UrlUtils.addLastSeparator before storing, since getShowImageUrl
     * and getDocUrl append file names directly to it.
     */
    public void setFilePath(String value) {
        this.filePath = value;
        this.filePath = UrlUtils.addLastSeparator(filePath);
    }

    /**
     * Data that begins with the shapes prefix is parsed, and each element of its shapes array is
     * drawn separately with the same doc, page and type. Other data is passed through raw. Any
     * exception, including null data in isShapeArray, is printed; shapes already drawn from the
     * array stay and the rest are skipped.
     */
    private void invokeWbShape(ShapeBean shapeBean) {
        try {

            if (isShapeArray(shapeBean.getShapeData())) {
                JSONObject jsonObject = JSON.parseObject(shapeBean.getShapeData());
                if (jsonObject.containsKey("shapes")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("shapes");
                    for (int j = 0; j < jsonArray.size(); j++) {
                        JSONObject object = jsonArray.getJSONObject(j);
                        boardSDKView.onDrawShape(shapeBean.getDocId(), shapeBean.getPageId(), shapeBean.getShapeType(), object.toJSONString());
                    }
                }
            } else {
                boardSDKView.onDrawShape(shapeBean.getDocId(), shapeBean.getPageId(), shapeBean.getShapeType(), shapeBean.getShapeData());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An exact prefix test, so leading whitespace or another first key makes the data count as a
     * single shape.
     */
    private boolean isShapeArray(String value) {
        String arrayStr = "{\"shapes\"";
        return value.startsWith(arrayStr);
    }

    /**
     * Stores the token and name, derives the cache id from the token, re-applies the view-only
     * flags, and selects the student toolbar with its text button. It also hides the pen box until
     * updateWbEnable shows it and picks a default colour.
     */
    public void setParams(String value, String name) {
        params = new QXCClassBoardParams();
        params.params = value;
        params.name = name;

        String liveid = TokenParse.getLiveId(value);
        boardSDKView.setCacheId(liveid);
        boardSDKView.WbNotifyUserClickRq(false);
        boardSDKView.WbNotifyUserInteractiveRq(false);

        //不显示页码
        boardSDKView.setShowPageControl(false);

        //不可以翻页
        boardSDKView.setCanPageToServer(false);
        //默认都是学生模式
        wbToolsView.showStuModel();

        wbToolsView.showTextBtn(true);

        penBox.setVisibility(View.GONE);

        initWBTools();
    }

    /**
     * Tools appear only when both flags allow it. Coming back from hidden resets the toolbar
     * selection first; enabling sets cache type 4, turns interaction on and clears the empty click
     * listener. Otherwise the empty listener is installed again.
     */
    private void updateWbEnable() {
        if (isEnable && isNeedShowTool) {
            if (penBox.getVisibility() == View.GONE) {
                reSetView();
            }

            boardSDKView.setShapeCacheType(4);
            penBox.setVisibility(View.VISIBLE);
            boardSDKView.WbNotifyUserInteractiveRq(true);
            boardSDKView.setOnClassBoradClickListener(null);
        } else {
            penBox.setVisibility(View.GONE);
            boardSDKView.WbNotifyUserInteractiveRq(false);
            boardSDKView.setOnClassBoradClickListener(new CommonClassBoardSDKView.onClassBoradClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Takes effect together with the mini-window state.
     */
    public void setWbEnable(boolean enable) {
        this.isEnable = enable;
        updateWbEnable();
    }

    /**
     * Read with isNeedShowTool in updateWbEnable.
     */
    private boolean isEnable = false;

    /**
     * Does nothing if the board was never bound.
     */
    public void release() {
        if (boardSDKView != null) {
            boardSDKView.destory();
        }
    }

    /**
     * A mini window hides the tools, and a full window lets setWbEnable decide.
     */
    public void isMiniWindow(boolean isWin) {
        isNeedShowTool = !isWin;

        updateWbEnable();
    }

    /**
     * Showing the text button also triggers the one-time toolbar scroll in setScrollBottomTop.
     */
    public void setTextBtnVisable(boolean visible) {

        if (wbToolsView != null) {
            wbToolsView.showTextBtn(visible);
        }

        if (visible) {
            setScrollBottomTop();
        }
    }

    /**
     * docId and pageId are used only in the logs; shapeList must not be null. Entries with a
     * positive delay are collected and passed to the delay list as one batch, which can be empty.
     * All others are drawn at once, in list order, through invokeShape.
     */
    public void renderShapeList(String docId, String pageId, List<WbInvokeBean> shapeList) {
        KLog.d("renderShapeList-test " + docId + " " + pageId + " " + shapeList.size());
        if (shapeList.size() > 0) {
            KLog.d(TAG + " renderShapeList_size " + shapeList.size() + " docId = " + docId + " pageId = " + pageId);
        }

        List<WbInvokeBean> ablList = new ArrayList<>();

        for (int i = 0; i < shapeList.size(); i++) {
            WbInvokeBean jsonObject = shapeList.get(i);
            ShapeBean shapeBean = jsonObject.getShapeBean();
            KLog.d(TAG + " shapeBean= " + shapeBean);

            if (jsonObject.getDelayTs() > 0) {
                ablList.add(jsonObject);
            } else {
                invokeShape(shapeBean);
            }
        }
        delayListManager.addOp(ablList);

    }

    /**
     * Runs at most once per view: one second later the toolbar scrolls to its bottom, and one
     * second after that it scrolls back up.
     */
    public void setScrollBottomTop() {
        if (isScrollBottomTop) {
            return;
        }
        isScrollBottomTop = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                wbToolsView.scrollToBottom();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wbToolsView.scrollToUp();
                    }
                }, 1000);
            }
        }, 1000);
    }

    public void showCloudNote(boolean isShow) {
        if (boardSDKView != null) {
            boardSDKView.showCloudNote(isShow);
        }
    }

    public CloudNote getCloudNote() {
        if (boardSDKView != null) {
            return boardSDKView.getCloudNote();
        }

        return null;
    }

    /**
     * Clears the PPT, drag, text and brush selections, selects colour, and sets the board
     * thickness to zero.
     */
    private void reSetView() {
        wbToolsView.setPPTSelectedBtn(false);
        wbToolsView.setSelectDragBtn(false);
        wbToolsView.setSelectedTextBtn(false);
        wbToolsView.setSelectBrushBtn(false);
        wbToolsView.setSelectColorBtn(true);
        boardSDKView.onThickness(0);
    }

    /**
     * Sets a 10 dp left margin and centres the box vertically; with h = 1000 px at density 2, the
     * 187 dp box is 374 px, so the top margin is (1000 − 374) / 2 = 313 px.
     */
    private void reSetBoxView(int w, int h) {
        if (penBox == null) {
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) penBox.getLayoutParams();
        params.leftMargin = DensityUtil.dp2px(getContext(), 10);
        int y = (h - DensityUtil.dp2px(getContext(), penBoxHeight)) / 2;
        params.topMargin = y;
        penBox.setLayoutParams(params);

    }

    /**
     * Writes the flag into the params from setParams and re-initialises the board's params, local
     * note loading and cloud note with the same boolean.
     */
    public void setSupportCloudNote(boolean isSupport){
        if (isSupport == true){
            params.isUploadCloudNote = true;
            boardSDKView.initParams(params);
            boardSDKView.canLoadLocalCloudNote(true);
            boardSDKView.initCloudNote(true);
        }else {
            params.isUploadCloudNote = false;
            boardSDKView.initParams(params);
            boardSDKView.canLoadLocalCloudNote(false);
            boardSDKView.initCloudNote(false);
        }
    }

    /**
     * Must be set before delayed shapes are queued, because getTime is read without a null check.
     */
    public void setOnQXCWhiteboardViewListener(OnQXCWhiteboardViewListener onQXCWhiteboardViewListener) {
        this.onQXCWhiteboardViewListener = onQXCWhiteboardViewListener;
    }
}
