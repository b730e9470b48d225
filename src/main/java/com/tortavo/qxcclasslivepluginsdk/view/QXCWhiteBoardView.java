/*
 * Wraps two whiteboard SDK views, a working board and a second board connected with its own token,
 * of which only one is shown at a time; around them sit a scrolling tool strip, a draggable pen
 * box, a cloud-note toolbar and a slide-in list of marks fetched over the network. init() stores
 * the token, name and role, configures both boards for that role, sets tool defaults and connects
 * the working board, while initMaster() connects the second board. The shared flags isEnable,
 * isNeedShowTool, isOpenCloudNote, isSupportCloudNote and shapeCacheType decide, through
 * updateWbEnable and updateShapeType, whether the pen box shows and which shape cache type the
 * working board uses. Size callbacks store boxWidth and boxHeight and reposition the pen box from
 * them. The mark-list methods share mToken, liveBeans and markerAdapter, and they report back
 * through OnQXCDialogExitViewListener.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classboardsdk.CommonClassBoardSDKView;
import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classboardsdk.inter.MyOnViewClickListener;
import com.tortavo.classboardsdk.utils.Utils;
import com.tortavo.classboardsdk.view.ScrollToolsView;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.bean.MarksveLiveBean;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.cloudnote.CloutNoteToolsView;
import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout2;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.ClickUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.xyandroidplayskd.controller.adapter.StuBigMarkerAdapter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class QXCWhiteBoardView extends BaseLayout {

    /**
     * Working board: every tool-strip event, document call, shape-type change and enable toggle
     * goes to this view only.
     */
    private CommonClassBoardSDKView classBoardSDKView;
    /**
     * Second board, connected by initMaster with masterToken; it shares timing settings, pen
     * cleanup and release with the working board, and showMasterView swaps it in.
     */
    private CommonClassBoardSDKView masterClassBoardSDKView;
    private ScrollToolsView wbToolsView;
    private AppCompatImageView penShowIv;
    private DragRelativeLayout2 penBox;
    private CloutNoteToolsView cloutNoteToolsView;

    private String token;
    private String name;
    private boolean isTea = false;
    /**
     * False while isMiniWindow(true) is in effect; updateWbEnable needs both this and isEnable to
     * be true before it shows the pen box.
     */
    private boolean isNeedShowTool = false;
    /**
     * Set through setWbEnable; read only by updateWbEnable, together with isNeedShowTool.
     */
    private boolean isEnable;

    /**
     * Values for penboxPos; getPenLeftMargin treats any value other than PENBOX_LEFT as the right
     * side.
     */
    public static final int PENBOX_LEFT =0;
    public static final int PENBOX_RIGHT =1;

    /**
     * Value handed to setShapeCacheType: openShapeTypeServer sets 2, openShapeTypeGraffiti sets 1,
     * openShapeTypeCloudNote sets 4, and closeShapeTypeGraffiti sets 0 when it does not return to
     * the cloud-note type.
     */
    private int shapeCacheType=2;

    /**
     * Height in dp that the tool strip animates between 0 and; also how far the pen box may be
     * dragged above the top while the strip is collapsed.
     */
    private int penHeight=200;
    /**
     * Pen box height in dp, used both to size the box and to centre it vertically.
     */
    private int penBoxHeight=187;
    /**
     * True while the tool strip is expanded; it flips only when the show/hide animation ends.
     */
    private boolean isPenShow=true;
    /**
     * Set while the height animation runs, so that a second tap does nothing until the first
     * animation finishes.
     */
    private boolean isAniming;

    private boolean isOpenCloudNote = false;//是否打开云笔记
    private boolean isGraffitiEnable = false;
    private boolean isCloudNoteEnable = false;//是否打开云笔记工具栏
    /**
     * Last size in px reported by ViewSizeChangeObserver; both are 0 until the first callback, so
     * a call to setPenboxPos before then positions the box against a zero width.
     */
    private int boxWidth =0;
    private int boxHeight =0;

    /**
     * Gates whether the cloud-note toolbar may be shown and whether its tools can be re-enabled.
     */
    private boolean isSupportCloudNote =false;
    /**
     * Passed into the connect parameters and into initCloudNote when the working board connects.
     */
    private boolean isUploadCloudNotes =false;

    public QXCWhiteBoardView(Context context) {
        super(context);
    }

    public QXCWhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QXCWhiteBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One-shot guard for setScrollBottomTop; once set, it is never cleared in this class.
     */
    private boolean isScrollBottomTop = false;

    /**
     * Handler on the looper of the constructing thread; initView replaces it, so the delayed
     * scroll posts run on the looper of whichever thread ran initView.
     */
    private Handler mHandler = new Handler(Looper.myLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qxcwhiteboard_view;
    }

    @Override
    protected void initData() {
        initEvent();
    }

    /**
     * Binds the child views, gives both boards a white background, hides the cloud-note toolbar,
     * sizes the pen box, shows the working board, and registers the size and cloud-note listeners;
     * initEvent (via initData) dereferences these bound views, so this must run first.
     */
    @Override
    protected void initView() {
        mHandler = new Handler(Looper.myLooper());
        penBoxHeight=187;
        penHeight=200;
        isPenShow=true;

        classBoardSDKView=(CommonClassBoardSDKView) bindViewId(R.id.whiteboard_view);
        classBoardSDKView.setWbBGColor("#ffffff");

        masterClassBoardSDKView=(CommonClassBoardSDKView) bindViewId(R.id.master_whiteboard_view);
        masterClassBoardSDKView.setWbBGColor("#ffffff");

        wbToolsView=(ScrollToolsView) bindViewId(R.id.scrollToolsView);
        penShowIv=(AppCompatImageView) bindViewId(R.id.pen_show_iv);
        penBox=(DragRelativeLayout2) bindViewId(R.id.pen_box);
        cloutNoteToolsView=(CloutNoteToolsView) bindViewId(R.id.cloudnotetools_view);
        //关闭缩略图
        cloutNoteToolsView.setShowThumbNailBtn(false);
        cloutNoteToolsView.setVisibility(View.GONE);

        // Converts penBoxHeight from dp to px for the box's layout height; on a density-2 screen,
        // 187 dp becomes 374 px.
        setPenBoxHeight(penBoxHeight);
        showSlaveView();
        // With isPenShow true, this selects the pen button and allows no dragging above the top
        // edge.
        updatePenBtn();

        // On each size change the draggable bounds of both the pen box and the cloud-note toolbar
        // are updated, and the pen box is re-placed using the new size.
        ViewSizeChangeObserver.getInstance().listener(this,new ViewSizeChangeObserver.ViewSizeChangeListener(){
            @Override
            public void viewSize(int widht, int height) {
                boxWidth=widht;
                boxHeight=height;
                penBox.updateCanDranPos(widht,height);
                cloutNoteToolsView.updateCanDranPos(widht,height);
                reSetBoxView(widht,height);
            }
        });
        cloutNoteToolsView.setOnCloutNoteToolsListener(new CloutNoteToolsView.OnCloutNoteToolsListener() {
            @Override
            public void openEnable(boolean enable) {
                // Flips the stored state instead of reading the enable argument, so each callback
                // toggles it; the type becomes 4 when the state turns open and 1 when it turns
                // closed, and drawing is enabled only while it is open.
                isOpenCloudNote =!isOpenCloudNote;
                // Sets the board's type directly without touching shapeCacheType, so a later
                // updateShapeType call pushes the field's older value back.
                classBoardSDKView.setShapeCacheType(isOpenCloudNote ? 4:1);
                setWbEnable(isOpenCloudNote);
                // Shows the text button in both toggle directions.
                setTextBtnVisable(true);
            }

            @Override
            public void openShow(boolean show) {
                classBoardSDKView.showCloudNote(show);
            }

            @Override
            public void openThumbNail(boolean thumbNail) {

            }
        });

        setScrollBottomTop();

    }

    /**
     * 工具栏延时滚动到底部后再滚回顶部，只执行一次
     */
    public void setScrollBottomTop(){
        // The first call schedules a scroll to the bottom after 1 s and back to the top 1 s after
        // that, i.e. 2 s after the call; every later call, including those from
        // setTextBtnVisable(true), returns here.
        if (isScrollBottomTop){
            return;
        }
        isScrollBottomTop=true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wbToolsView.scrollToBottom();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wbToolsView.scrollToUp();
                    }
                },1000);
            }
        },1000);
    }

    public void setShowCloudNoteTools(boolean show){
        if (cloutNoteToolsView!=null){
            // The toolbar becomes VISIBLE only when show is requested and cloud notes are
            // supported; for example, show=true with support=false still yields GONE.
            int visiblaw=View.GONE;
            if (show && isSupportCloudNote){
                visiblaw=View.VISIBLE;
            }
            cloutNoteToolsView.setVisibility(visiblaw);
        }
    }

    /**
     * 是否支持云笔记
     */
    public void setSupportCloudNote(boolean support){
        // Stores the flag before calling setShowCloudNoteTools, which reads it; when unsupported,
        // the toolbar's tools are also disabled.
        isSupportCloudNote =support;
        setShowCloudNoteTools(support);
        if (!isSupportCloudNote){
            cloutNoteToolsView.setCloudToolsEnable(false);
        }
        //是否加载本地云笔记
        classBoardSDKView.canLoadLocalCloudNote(support);
    }

    public boolean isSupportCloudNote(){
        return isSupportCloudNote;
    }

    /**
     * Repositions the pen box at once using the last reported size; before any size callback
     * boxWidth is 0, so a right-side box is placed at a negative left margin.
     */
    public void setPenboxPos(int dir){
        penboxPos=dir;
        reSetBoxView(boxWidth,boxHeight);
        wbToolsView.showClearBtn(true);
    }

    public void isMiniWindow(boolean isMini){
        // A mini window hides the tools; leaving it lets updateWbEnable show them again if drawing
        // is also enabled.
        isNeedShowTool = !isMini;
        updateWbEnable();
    }

    public boolean isMasterShow(){
        return masterClassBoardSDKView.getVisibility()==View.VISIBLE;
    }

    public void closeShapeTypeGraffiti(){
        // Restores the cloud-note layer to match the toolbar's own show state, undoing the hide
        // done by openShapeTypeGraffiti.
        classBoardSDKView.showCloudNote(cloutNoteToolsView.isOpenShowShape());
        if (isSupportCloudNote){
            cloutNoteToolsView.setCloudToolsEnable(true);
        }
        // Returns to the cloud-note type only when the note is open and supported; otherwise it
        // sets type 0 and also turns drawing off.
        if (isOpenCloudNote && isSupportCloudNote){
            openShapeTypeCloudNote();
        }else {
            shapeCacheType=0;
            updateShapeType();
            setWbEnable(false);
        }
    }

    public void openShapeTypeServer(){
        // Also called by connect and connectMaster, so each connection resets the working board to
        // type 2.
        shapeCacheType=2;
        updateShapeType();
    }

    public void openShapeTypeCloudNote(){
        shapeCacheType=4;
        updateShapeType();
        setTextBtnVisable(true);
    }

    public void openShapeTypeGraffiti(){
        shapeCacheType=1;
        // Hides the cloud-note layer and disables its tools before switching to type 1, then hides
        // the text button.
        classBoardSDKView.showCloudNote(false);
        cloutNoteToolsView.setCloudToolsEnable(false);
        updateShapeType();
        setTextBtnVisable(false);
    }

    public void updateShapeType(){
        // Only the working board receives the type; the second board never does.
        if (classBoardSDKView !=null){
            classBoardSDKView.setShapeCacheType(shapeCacheType);
        }
    }

    public void init(final String token, String name, boolean isTea) {
        init(token,name,isTea,false);
    }

    /**
     * The fields must be stored first, because initParams reads isTea and connect reads token,
     * name and isUploadCloudNotes; the bound views must already exist, since every step
     * dereferences them.
     */
    public void init(final String token, String name, boolean isTea,boolean uploadCloudNotes) {

        this.token=token;
        this.name=name;
        this.isTea=isTea;
        this.isUploadCloudNotes=uploadCloudNotes;
        initParams();
        initWBTools();
        connect();
    }

    /**
     * Connects the second board with its own token; the name it sends is whatever an earlier init
     * call stored, or null if init has not run.
     */
    public void initMaster(final String token){
        masterToken=token;
        name=name;
        connectMaster();
    }

    private void initParams() {
        //判断是老师还是学生
        if(isTea){
            classBoardSDKView.setShowPageControl(true);
            masterClassBoardSDKView.setShowPageControl(true);
            penBox.setVisibility(View.VISIBLE);
        }else {
            classBoardSDKView.setShowPageControl(false);
            classBoardSDKView.setCanPageToServer(false);
            masterClassBoardSDKView.WbNotifyUserClickRq(false);
            masterClassBoardSDKView.WbNotifyUserInteractiveRq(false);
            masterClassBoardSDKView.setShowPageControl(false);
            masterClassBoardSDKView.setCanPageToServer(false);
            wbToolsView.showStuModel();
            wbToolsView.showTextBtn(true);
            penBox.setVisibility(View.GONE);
        }
    }

    /**
     * Only visibility is swapped; both boards stay connected.
     */
    public void showMasterView(){
        classBoardSDKView.setVisibility(View.GONE);
        masterClassBoardSDKView.setVisibility(View.VISIBLE);
    }

    public void showSlaveView(){
        classBoardSDKView.setVisibility(View.VISIBLE);
        masterClassBoardSDKView.setVisibility(View.GONE);
    }

    public void switchToWB() {
        if (classBoardSDKView != null){
            classBoardSDKView.switchToWB();
        }
    }

    /**
     * Destroys both boards; it does not remove callbacks queued on mHandler.
     */
    public void release() {
        if (classBoardSDKView != null){
            classBoardSDKView.destory();
        }
        if (masterClassBoardSDKView != null){
            masterClassBoardSDKView.destory();
        }
    }

    private void initWBTools() {
        // Teacher starts on the pen with colour index 4; a student gets a random index from
        // Utils.getRandom(3,8), drawn a second time if it falls below 3 and then raised to 3, so
        // it is never below 3.
        if (isTea) {
            wbToolsView.setPPTSelectedBtn(false);
            wbToolsView.setPenBtnSelected(true);
            wbToolsView.setPaintDefaultColor(4);
        }else{
            int coloridx = Utils.getRandom(3,8);
            if (coloridx < 3){
                coloridx = Utils.getRandom(3,8);
            }
            if (coloridx < 3){
                coloridx = 3;
            }
            wbToolsView.setPaintDefaultColor(coloridx);
        }
    }

    private void initEvent() {
        // Tool-strip events drive the working board only; the second board is wired only to
        // forward clicks.
        wbToolsView.setOnClearClickListener(new ScrollToolsView.OnClearClickListener() {
            @Override
            public void onClear() {
                if (classBoardSDKView!=null){
                    classBoardSDKView.onPageClearRq();
                }
            }
        });
        wbToolsView.setOnPenShowViewClick(new ScrollToolsView.OnPenShowViewClick() {
            @Override
            public void click() {
                showAndHidenPen();
            }
        });
        wbToolsView.setMenuListener(new ScrollToolsView.MenuListener() {
            @Override
            public void onDragBtnCilck(boolean isSelect) {
                classBoardSDKView.onDragBtnCilck(isSelect);
            }

            @Override
            public void onColorBtnClick(boolean isSelect) {
                classBoardSDKView.onColorBtnClick(isSelect);
            }

            @Override
            public void onBrushBtnClick(boolean isSelect) {
                classBoardSDKView.onBrushBtnClick(isSelect);
            }

            @Override
            public void onDeleBtnClick() {
                classBoardSDKView.onDeleBtnClick();
            }

            @Override
            public void onTextBtnClick() {
                classBoardSDKView.onTextBtnClick();
            }

            @Override
            public void onPPTClick() {
                classBoardSDKView.onPPTClick();
            }

            @Override
            public void onColorChoose(int colorid) {
                classBoardSDKView.onColorChoose(colorid);
            }

            @Override
            public void onBrushColorChoose(int thickness) {
                classBoardSDKView.onBrushColorChoose(thickness);
            }

            @Override
            public void onBrushThickness(int thickness) {
                classBoardSDKView.onBrushThickness(thickness);
            }

            @Override
            public void onTextColorBtnClick(boolean isSelect) {
                classBoardSDKView.onTextColorBtnClick(isSelect);
            }

            @Override
            public void onTextColorChoose(int thickness) {
                classBoardSDKView.onTextColorChoose(thickness);
            }

            @Override
            public void onThickness(int thickness) {
                classBoardSDKView.onThickness(thickness);
            }

        });

        wbToolsView.setOnTextSizeListener(new ScrollToolsView.OnTextSizeListener() {
            @Override
            public void onTextSize(int size) {
                if (classBoardSDKView!=null){
                    classBoardSDKView.onTextSize(size);
                }
            }
        });

        // Both click sources on the working board, and the second board's click, end in the outer
        // listener's onClick; only the working board reports onDrawing.
        classBoardSDKView.setOnKooClassBoardSDKListener(new CommonClassBoardSDKView.OnKooClassBoardSDKListener() {
            @Override
            public void onEnterKooClassSuccess() {

            }

            @Override
            public void onEnterKooClassError(String s, String s1) {

            }

            @Override
            public void onClick() {
                if (onQXCWhiteBoardViewListener !=null) {
                    onQXCWhiteBoardViewListener.onClick();
                }
            }
        });

        classBoardSDKView.setMyOnViewClickListener(new MyOnViewClickListener() {
            @Override
            public void onClick(View v) {
                if (onQXCWhiteBoardViewListener !=null){
                    onQXCWhiteBoardViewListener.onClick();
                }
            }

            @Override
            public void onDrawing() {
                if (onQXCWhiteBoardViewListener !=null){
                    onQXCWhiteBoardViewListener.onDrawing();
                }
            }
        });

        masterClassBoardSDKView.setOnKooClassBoardSDKListener(new CommonClassBoardSDKView.OnKooClassBoardSDKListener() {
            @Override
            public void onEnterKooClassSuccess() {

            }

            @Override
            public void onEnterKooClassError(String s, String s1) {

            }

            @Override
            public void onClick() {
                if (onQXCWhiteBoardViewListener !=null) {
                    onQXCWhiteBoardViewListener.onClick();
                }
            }
        });

        // Page controls start hidden here; a later teacher init turns them on again in initParams.
        classBoardSDKView.setShowPageControl(false);
        masterClassBoardSDKView.setShowPageControl(false);

        // Tapping the pen icon toggles the tool strip in the same way as the strip's own pen-show
        // callback.
        new ClickUtils(penShowIv)
                .setOnClickListener(new ClickUtils.OnClickListener() {
                    @Override
                    public void onClick() {
                        showAndHidenPen();
                    }
                });
    }


    /**
     * Animates wbToolsView height from penHeight px down to 0 when it is shown and from 0 up to
     * penHeight px when it is hidden; at density 2 the 200 dp range is 400 px; the icon hides at
     * the start of a collapse and reappears when it ends.
     */
    private void showAndHidenPen(){
        if (isAniming){
            return;
        }
        int start=0;
        int end=0;
        if(isPenShow){
            start= DensityUtil.dp2px(getContext(),penHeight);
            end=0;
        }else {
            end= DensityUtil.dp2px(getContext(),penHeight);
        }
        isAniming = true;
        if (isPenShow){
            penShowIv.setVisibility(GONE);
        }
        AnimatorUtils.startPropertyHeightAnimation(wbToolsView, start, end, new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                isAniming =false;
                // Flips the flag before updatePenBtn and updatePenPos because both of them read
                // it.
                isPenShow=!isPenShow;
                updatePenBtn();
                updatePenPos();
                if (isPenShow){
                    penShowIv.setVisibility(GONE);
                }else {
                    penShowIv.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat() {

            }
        });
    }

    private void updatePenBtn() {
        // Expanded: the box may not go above the top edge; collapsed: it may extend penHeight
        // (converted to px) above it.
        penShowIv.setSelected(isPenShow);
        penBox.setCanMoveOverTopBoundSize(isPenShow?0: DensityUtil.dp2px(getContext(),penHeight));
    }

    private void updatePenPos(){
        // After the strip expands, this pulls the box back to the top if it had been dragged above
        // it while collapsed; getPenTopMargin returns px, whereas setPenTopMargin takes dp.
        if (isPenShow && getPenTopMargin()<0){
            setPenTopMargin(0);
        }
    }

    public void setWbEnable(boolean _isEnable) {
        isEnable=_isEnable;
        updateWbEnable();
    }

    public void showClearBtn(boolean show) {
        wbToolsView.showClearBtn(show);
    }

    public void showDocView(String docxid, boolean show) {
        if (classBoardSDKView!=null){
            classBoardSDKView.showDocView(docxid, show);
        }
    }

    public void clearShapeRq() {
        if (classBoardSDKView!=null){
            classBoardSDKView.onPageClearRq();
        }
    }

    public void addImageShape(String imageUrl, int dvsecTime, int dvsec) {
        if (classBoardSDKView !=null){
            classBoardSDKView.addImageShape(imageUrl,dvsecTime,dvsec);
        }
    }

    private void updateWbEnable() {
        // Tool selections are reset only on the transition from a hidden pen box, so a repeated
        // enable keeps the user's current tool.
        if (isEnable && isNeedShowTool){

            if (penBox.getVisibility()==GONE){
                reSetView();
            }

            penBox.setVisibility(View.VISIBLE);

            classBoardSDKView.WbNotifyUserInteractiveRq(true);
            // Enabled: the board's click listener is cleared; disabled: a listener that does
            // nothing is installed and interaction is turned off.
            classBoardSDKView.setOnClassBoradClickListener(null);
        }else {
            penBox.setVisibility(View.GONE);
            classBoardSDKView.WbNotifyUserInteractiveRq(false);
            classBoardSDKView.setOnClassBoradClickListener(new CommonClassBoardSDKView.onClassBoradClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    public void setCachOnlyLocal() {
        if (classBoardSDKView!=null){

            // The cache id is the live id parsed from the token that init stored.
            String liveId = TokenParse.getLiveId(token);
            classBoardSDKView.setCacheId(liveId);
        }
    }

    public String getAddress() {
        if (classBoardSDKView!=null){
            // Returns "" only when the board is null; otherwise the address comes from the board's
            // current line.
            return  classBoardSDKView.getLine().getAddress();
        }
        return "";
    }

    /**
     * Timing settings are applied to both boards so that they stay in step; getDelayTime reads
     * only the working board.
     */
    public void setBufferTime(Long bufferTime) {
        classBoardSDKView.setBufferTime(bufferTime);
        masterClassBoardSDKView.setBufferTime(bufferTime);
    }

    public void setFrameTime(long frameTime) {
        classBoardSDKView.setFrameTime(frameTime);
        masterClassBoardSDKView.setFrameTime(frameTime);
    }

    public void setDelayTime(int frameTime) {
        classBoardSDKView.setDelayTime(frameTime);
        masterClassBoardSDKView.setDelayTime(frameTime);
    }

    public long getDelayTime() {
        return classBoardSDKView.getDelayTime();
    }

    public void cleanLasePen() {
        classBoardSDKView.cleanLasePen();
        masterClassBoardSDKView.cleanLasePen();
    }

    /**
     * Builds the connection parameters from the init fields, choosing the server list URL by role;
     * the cache id is then derived from the same token, and the shape type is reset to 2.
     */
    private void connect(){
        QXCClassBoardParams classBoardParams = new QXCClassBoardParams();
        classBoardParams.params = token;
        classBoardParams.name = name;
        classBoardParams.isUploadCloudNote = isUploadCloudNotes;
        classBoardParams.proxy = isTea? Api.TEA_WB_SER_LIST_URL:Api.STU_WB_SER_LIST_URL;
        classBoardSDKView.initWB(classBoardParams);
        classBoardSDKView.initCloudNote(isUploadCloudNotes);
        classBoardSDKView.setCacheId(TokenParse.getLiveId(token));
        openShapeTypeServer();
    }

    private String masterToken;
    /**
     * Same as connect without the cloud-note setup; its openShapeTypeServer call updates the
     * working board, not this one.
     */
    private void connectMaster(){

        QXCClassBoardParams classBoardParams = new QXCClassBoardParams();
        classBoardParams.params = masterToken;
        classBoardParams.name = name;
        classBoardParams.proxy = isTea? Api.TEA_WB_SER_LIST_URL:Api.STU_WB_SER_LIST_URL;
        masterClassBoardSDKView.initWB(classBoardParams);
        masterClassBoardSDKView.setCacheId(TokenParse.getLiveId(masterToken));
        openShapeTypeServer();
    }

    public void setTextBtnVisable(boolean visable){
        // Showing the button also triggers the one-time scroll, which reveals the strip's lower
        // buttons.
        if (wbToolsView!=null){
            wbToolsView.showTextBtn(visable);
        }
        if (visable){
            setScrollBottomTop();
        }
    }

    /**
     * Returns the top margin in px, as stored in the layout params.
     */
    private int getPenTopMargin(){
        RelativeLayout.LayoutParams layoutParamst = (RelativeLayout.LayoutParams) penBox.getLayoutParams();
        return layoutParamst.topMargin;
    }
    
    private void setPenTopMargin(int topMargin){
        RelativeLayout.LayoutParams layoutParamst = (RelativeLayout.LayoutParams) penBox.getLayoutParams();
        // Takes dp and converts it, so callers pass dp, unlike the px value that getPenTopMargin
        // returns.
        layoutParamst.topMargin = DensityUtil.dp2px(getContext(),topMargin);
        penBox.setLayoutParams(layoutParamst);
    }

    public int penboxPos=PENBOX_LEFT;
    /**
     * Left side: 10 dp; right side: width minus 10 dp minus 50 dp, e.g. boxWidth 1000 px at
     * density 2 gives 1000-20-100 = 880 px.
     */
    private int getPenLeftMargin(){
        int margin = DensityUtil.dp2px(getContext(),10);
        if (penboxPos==PENBOX_LEFT){
            return margin;
        }else {
            return boxWidth -margin-DensityUtil.dp2px(getContext(),50);
        }
    }

    private void reSetBoxView(int boxWidth,int boxHeight){
        if (penBox ==null){
            return;
        }
        RelativeLayout.LayoutParams layoutParamst = (RelativeLayout.LayoutParams) penBox.getLayoutParams();
        layoutParamst.leftMargin = getPenLeftMargin();
        // Centres the box vertically: with boxHeight 800 px at density 2, the 187 dp box is 374
        // px, so the top margin is (800-374)/2 = 213 px.
        layoutParamst.topMargin =  (boxHeight-DensityUtil.dp2px(getContext(),penBoxHeight))/2;
        penBox.setLayoutParams(layoutParamst);
        // The cloud-note toolbar is repositioned as well, after its drag bounds were updated by
        // the size callback.
        cloutNoteToolsView.reSetViewPos();
    }

    private void reSetView(){
        // Returns the tool strip to the colour button with every other tool deselected, and sets
        // the board's thickness to 0.
        wbToolsView.setPPTSelectedBtn(false);
        wbToolsView.setSelectDragBtn(false);
        wbToolsView.setSelectedTextBtn(false);
        wbToolsView.setSelectBrushBtn(false);
        wbToolsView.setSelectColorBtn(true);
        wbToolsView.setSelectTextColorBtn(false);
        classBoardSDKView.onThickness(0);
    }

    private void setPenBoxHeight(int height){
        ViewGroup.LayoutParams layoutParams = penBox.getLayoutParams();
        layoutParams.height=DensityUtil.dp2px(getContext(),height);
        penBox.setLayoutParams(layoutParams);
    }

    private OnQXCDialogExitViewListener onQXCDialogExitViewListener;
    /**
     * Token used for mark requests; it stays null until ListData runs, so the delete calls depend
     * on a prior fetch.
     */
    private String mToken;
    //列表的适配器
    private StuBigMarkerAdapter markerAdapter;
    private List<MarksveLiveBean> liveBeans = new ArrayList<>();
    //列表
    private ConstraintLayout constrainLayoutPlay;
    private RecyclerView rvPlayBack;
    /**
     * True after getDdView and false after getSortClose; each change is reported through
     * onUiClick.
     */
    public boolean openList;
    /**
     * True when a fresh fetch is allowed; getDdView clears it, and a fetch error, getSortClose or
     * setLinear(false) sets it again.
     */
    public boolean openDotStu=true;

    /**
     * Only this constructor supplies the list container and the RecyclerView; with the other
     * constructors they stay null, and the list methods dereference them.
     */
    public QXCWhiteBoardView(Context context, ConstraintLayout constrainLayoutPlay, RecyclerView rv) {
        super(context);
        this.constrainLayoutPlay = constrainLayoutPlay;
        this.rvPlayBack = rv;
    }

    public void getDdView() {
        // Reports the open state even when the list is already open; only the first call after a
        // close fetches, and later calls only show a toast.
        openList = true;
        if (onQXCDialogExitViewListener !=null) {
            onQXCDialogExitViewListener.onUiClick(openList);
        }
        if (openDotStu){
            openDotStu=false;
            ListData();
        }else {
            ToastUtils.showCenter(mContext,"列表已打开");
        }

    }

    public void setLinear(final boolean visib){
        if (visib){
            constrainLayoutPlay.setVisibility(View.VISIBLE);
        }else {
            // Hiding also re-allows a fetch on the next getDdView.
            openDotStu=true;
            constrainLayoutPlay.setVisibility(View.GONE);
        }

    }


    public void ListData() {
        //获取打点列表的数据
        if (token!=null){
            // Prefers the token from init and falls back to the second board's token when init has
            // not run.
            mToken=token;
        }else {
            mToken=masterToken;
        }
        ApiUtils.dotUserMarksveStubigUrl(mToken, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object data) {

                // The callback's data is cast to the list type without a check; a value of another
                // type fails only later, when an element is read.
                liveBeans = (List<MarksveLiveBean>) data;
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                rvPlayBack.setLayoutManager(layoutManager);
                // If the container is hidden, it is placed one width to the right and slides in to
                // 0 over 500 ms.
                if (constrainLayoutPlay.getVisibility()!=View.VISIBLE){
                    constrainLayoutPlay.setTranslationX(constrainLayoutPlay.getWidth());
                    constrainLayoutPlay.setVisibility(View.VISIBLE);
                    constrainLayoutPlay.animate().translationX(0).setDuration(500)
                            .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                }
                // The adapter is created on the first fetch only; later fetches replace its list.
                if (markerAdapter == null) {
                    markerAdapter = new StuBigMarkerAdapter(mContext, liveBeans);
                    rvPlayBack.setAdapter(markerAdapter);
                } else {
                    markerAdapter.setBeans(liveBeans);
                }
                if (liveBeans.size()==0){
                    ToastUtils.showCenter(mContext,"暂无打点数据");
                }
                // Re-registered on each fetch; a delete tap only forwards the id and position to
                // the outer listener, which is expected to call setDeleteDot.
                markerAdapter.setDotMarkDeleteRqListener(new StuBigMarkerAdapter.DotMarkDeleteRqListener() {
                    @Override
                    public void onPlayDot(int pos) {
                    }

                    @Override
                    public void onItemClick(View view, String studentId, int position) {
                        //点击item的删除按钮
                        Log.d("删除的数据ID",studentId);
                        if (onQXCDialogExitViewListener != null){
                            onQXCDialogExitViewListener.onClick(studentId,position);
                        }
                    }
                });
            }

            @Override
            public void onError(int errCode, String errMgs) {
                // Re-allows a fetch so that the next getDdView can retry.
                openDotStu=true;
                ToastUtils.showCenter(mContext,"获取打点列表失败");
            }
        });

    }

    public void getSortClose(){
        openList = false;
        openDotStu=true;
        if (onQXCDialogExitViewListener!=null){
            onQXCDialogExitViewListener.onUiClick(openList);
        }
        // Clears the local list at once; the slide-out then takes 500 ms, and the container is
        // hidden only when the animation ends.
        liveBeans.clear();
        constrainLayoutPlay.animate().translationX(constrainLayoutPlay.getWidth()).setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new Runnable() {
            @Override
            public void run() {
                constrainLayoutPlay.setVisibility(View.GONE);
            }
        }).start();
    }

    public void setDeleteDot(String deleteId, final int pos) {
        ApiUtils.deleteLiveDotMarkRq(mToken, deleteId, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object data) {
                String getData = (String) data;
                Log.d("删除是否成功",getData);
                // Success requires the response text to be exactly "OK"; the item at pos is
                // removed locally, and the list is then fetched again from the server; a pos
                // outside liveBeans makes remove throw.
                if (getData.equals("OK")){
                    liveBeans.remove(pos);
                    Log.d("打点集合数据",JSON.toJSONString(liveBeans));
                    ToastUtils.showCenter(mContext,"删除打点成功");
                    ListData();
                }else {
                    ToastUtils.showCenter(mContext,"删除失败"+getData);
                }
            }
            @Override
            public void onError(int errCode, String errMgs) {
                ToastUtils.showCenter(mContext,"删除失败"+errMgs);
            }
        });
    }

    public void setDeleteAll() {
        ApiUtils.deleteAllDotMarkRq(mToken, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object data) {
                String getAll = (String) data;
                Log.d("删除是否成功",getAll);
                // The list is cleared and pushed to the adapter only when an adapter exists, i.e.
                // after at least one successful fetch; errors show nothing.
                if (getAll.equals("OK")){
                    if (markerAdapter != null) {
                        liveBeans.clear();
                        Log.d("打点集合数据",JSON.toJSONString(liveBeans));
                        ToastUtils.showCenter(mContext,"打点全部删除成功");
                        markerAdapter.setBeans(liveBeans);
                        if (liveBeans.size()<0){
                            ToastUtils.showCenter(mContext,"已无打点数据");
                        }
                    }
                }
            }
            @Override
            public void onError(int errCode, String errMgs) {
            }
        });

    }

    public void setOnQXCDialogExitViewListener(OnQXCDialogExitViewListener onQXCDialogExitViewListener) {
        this.onQXCDialogExitViewListener = onQXCDialogExitViewListener;
    }

    /**
     * onClick carries a mark id and position from the list's delete button; onUiClick carries the
     * list's open state.
     */
    public interface OnQXCDialogExitViewListener {
        void onClick(String deleteId, int pos);

        void onClickAll();

        void onUiClick(boolean open);
    }

    private OnQXCWhiteBoardViewListener onQXCWhiteBoardViewListener;

    public void setOnQXCWhiteBoardViewListener(OnQXCWhiteBoardViewListener onQXCWhiteBoardViewListener) {
        this.onQXCWhiteBoardViewListener = onQXCWhiteBoardViewListener;
    }

    /**
     * Receives click and drawing notifications forwarded from the boards.
     */
    public interface OnQXCWhiteBoardViewListener{
        void onClick();

        void onDrawing();
    }

    public ViewGroup getCurrentShowDocView(){
        if (classBoardSDKView!=null){
            // Returns null only when the working board is null.
            return classBoardSDKView.getCurShowDocView();
        }
        return null;
    }

    public boolean isHasSelectDoc(String docid){
        if (classBoardSDKView!=null){
            return classBoardSDKView.isHasSelectDoc(docid);
        }
        return false;
    }

    /**
     * Writes the working board's isSelectDoc field directly; nothing is set on the second board.
     */
    public void setIsSelectDoc(boolean isSelect){
        if (classBoardSDKView!=null){
            classBoardSDKView.isSelectDoc=isSelect;
        }
    }
}
