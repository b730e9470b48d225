/*
 * Wraps a whiteboard SDK view with a scrolling tool bar and a click button, and sets them up by
 * role (teacher or student). initView binds the three child views and shows the board, and
 * initData routes every tool bar menu action to the board method of the same name and forwards
 * board clicks and drawing events to one outer listener. init then stores the token, name and
 * role, applies the role settings, picks a default pen color and connects the board. The edit flag
 * and the mini-window flag are shared state that updateWbEnable combines to decide whether tools
 * show and the board takes user input.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.tortavo.classboardsdk.CommonClassBoardSDKView;
import com.tortavo.classboardsdk.QXCClassBoardParams;
import com.tortavo.classboardsdk.inter.MyOnViewClickListener;
import com.tortavo.classboardsdk.utils.Utils;
import com.tortavo.classboardsdk.view.ScrollToolsView;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.qxcclasslivepluginsdk.R;

public class MiniQXCWhiteBoardView extends BaseLayout {

    /**
     * Every public operation delegates to this board; it is bound in initView, so the methods that
     * use it without a check need initView to have run first.
     */
    private CommonClassBoardSDKView classBoardSDKView;
    private ScrollToolsView wbToolsView;
    private AppCompatButton clickPPTBtn;
    /**
     * Chooses the teacher or student server list in connect and the branch taken in initParams and
     * initWBTools.
     */
    private boolean isTea = false; // 是否是老师
    private String token,name;
    private String masterToken;

    /**
     * Cleared by isMiniWindow(true); updateWbEnable needs both this and isEnableEdite to be true
     * before it shows the tools.
     */
    private boolean isNeedShowTool = true;//是否需要显示画笔工具

    private boolean isEnableEdite = false;//能否编辑
    private boolean isEnableClick = false;//能否点击
    
    /**
     * Passed to the board in connect; setCachOnlyLocal later replaces it on the board with 1 but
     * leaves this field unchanged.
     */
    private int shapeCacheType = 2; //白板图形同步策略 (1 只本地存储不同步  2 服务器缓存会话同步)

    
    /**
     * Builds the connection params from the stored token and name, starts the board with initWB,
     * and then sets the cache key from the live id parsed out of the same token, along with the
     * cache type.
     */
    private void connect() {
        QXCClassBoardParams boardParams = new QXCClassBoardParams();
        boardParams.params = token;
        boardParams.name = name;
        boardParams.proxy =  isTea ? Api.TEA_WB_SER_LIST_URL : Api.STU_WB_SER_LIST_URL;
        classBoardSDKView.initWB(boardParams);//连接白板
        classBoardSDKView.setCacheId(TokenParse.getLiveId(token));
        classBoardSDKView.setShapeCacheType(shapeCacheType);
    }

    private void connectMaster() {
        QXCClassBoardParams boardParams = new QXCClassBoardParams();
        boardParams.params = masterToken;
        boardParams.name = name;
        boardParams.proxy =  isTea ? Api.TEA_WB_SER_LIST_URL : Api.STU_WB_SER_LIST_URL;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_miniqxcwhiteboard_view;
    }

    @Override
    protected void initView() {
        classBoardSDKView = bindViewId(R.id.whiteboard_view);
        wbToolsView = bindViewId(R.id.scrollToolsView);
        clickPPTBtn = bindViewId(R.id.clickPPTBtn);
        // The click button starts in the selected state; setEnableClick later decides whether it
        // is visible.
        clickPPTBtn.setSelected(true);
        wbToolsView.showTextBtn(true);//显示文本按钮

        classBoardSDKView.setWbBGColor("#ffffff");

        // The board starts out visible; showMasterView and showSlaveView switch it between GONE
        // and VISIBLE.
        showSlaveView();
    }

    @Override
    protected void initData() {
        initEvent();
    }

    /**
     * Each tool bar callback passes its position or expand flag on to the board unchanged, so the
     * board holds all pen, color and text state and the tool bar holds none.
     */
    private void initEvent(){
        wbToolsView.setMenuListener(new ScrollToolsView.MenuListener() {
            @Override
            public void onThickness(int pos) {
                classBoardSDKView.onThickness(pos);
            }

            @Override
            public void onColorChoose(int pos) {
                classBoardSDKView.onColorChoose(pos);
            }

            @Override
            public void onColorBtnClick(boolean expand) {
                classBoardSDKView.onColorBtnClick(expand);
            }

            @Override
            public void onBrushThickness(int pos) {
                classBoardSDKView.onBrushThickness(pos);
            }

            @Override
            public void onBrushColorChoose(int pos) {
                classBoardSDKView.onBrushColorChoose(pos);
            }

            @Override
            public void onBrushBtnClick(boolean expand) {
                classBoardSDKView.onBrushBtnClick(expand);
            }

            @Override
            public void onPPTClick() {
                classBoardSDKView.onPPTClick();
            }

            @Override
            public void onDeleBtnClick() {
                classBoardSDKView.onDeleBtnClick();
            }

            @Override
            public void onDragBtnCilck(boolean expand) {
                classBoardSDKView.onDragBtnCilck(expand);
            }

            @Override
            public void onTextColorChoose(int pos) {
                classBoardSDKView.onTextColorChoose(pos);
            }

            @Override
            public void onTextColorBtnClick(boolean expand) {
                classBoardSDKView.onTextColorBtnClick(expand);
            }

            @Override
            public void onTextBtnClick() {
                classBoardSDKView.onTextBtnClick();
            }

        });

        //画板监听
        classBoardSDKView.setOnKooClassBoardSDKListener(new CommonClassBoardSDKView.OnKooClassBoardSDKListener() {
            @Override
            public void onEnterKooClassSuccess() {

            }

            @Override
            public void onEnterKooClassError(String originResponse, String errMsg) {
            }

            // Only the board's click reaches the outer listener; the entry success and error
            // callbacks above do nothing.
            @Override
            public void onClick() {
                if (onQXCWhiteBoardViewListener != null)
                    onQXCWhiteBoardViewListener.onClick();
            }
        });

        //画板控制监听
        classBoardSDKView.setMyOnViewClickListener(new MyOnViewClickListener() {
            // Control clicks and drawing events both go to the same outer listener; the clicked
            // View is not passed on.
            @Override
            public void onClick(View view) {
                if (onQXCWhiteBoardViewListener != null)
                    onQXCWhiteBoardViewListener.onClick();
            }

            @Override
            public void onDrawing() {
                if (onQXCWhiteBoardViewListener != null)
                    onQXCWhiteBoardViewListener.onDrawing();
            }
        });

        // Page control starts hidden; initParams turns it on again for a teacher.
        classBoardSDKView.setShowPageControl(false);
    }

    /**
     * The order matters: initParams sets visibility by role, initWBTools may call updateWbEnable,
     * which overrides that visibility, and connect comes last. For a student with default flags
     * the tools end up hidden and taps on the board are forwarded to the listener.
     */
    public void init(String params,String name,boolean isTea){
        this.token = params;
        this.name = name;
        this.isTea = isTea;
        initParams();
        initWBTools();
        connect();
    }

    public void initMaster(String params){
        this.masterToken = params;
        this.name = name;
        connectMaster();
    }

    /**
     * 显示master的画板
     */
    public void showMasterView(){
        // Only hides this board; there is no other view here to show in its place.
        classBoardSDKView.setVisibility(View.GONE);
    }

    /**
     * 隐藏master的画板
     */
    public void showSlaveView(){
        classBoardSDKView.setVisibility(View.VISIBLE);
    }

    public void setFrameTime(long mFrameTime){
        classBoardSDKView.setFrameTime(mFrameTime);
    }
    public void setBufferTime(Long bufferTime){
        classBoardSDKView.setBufferTime(bufferTime);
    }
    /**
     * Switches the board to local-only caching (type 1) under the same live-id cache key used by
     * connect; it does nothing if the board is not yet bound.
     */
    public void setCachOnlyLocal() {
        if (classBoardSDKView == null) {
            return;
        }
        String cacheId = TokenParse.getLiveId(token);
        classBoardSDKView.setCacheId(cacheId);
        classBoardSDKView.setShapeCacheType(1);
    }
    public void setDelayTime(int delayTime){
        classBoardSDKView.setDelayTime(delayTime);
    }

    /**
     * The new edit flag takes effect only together with the mini-window state; see updateWbEnable.
     */
    public void setWbEnable(boolean isEnableEdite){
        this.isEnableEdite = isEnableEdite;
        updateWbEnable();
    }

    /**
     * A mini window turns editing off even when setWbEnable(true) was called; leaving mini mode
     * restores it.
     */
    public void isMiniWindow(boolean isMiniWindow){
        isNeedShowTool = !isMiniWindow;
        updateWbEnable();
    }

    /**
     * Always hides the tool bar, whatever the flag, and does not call updateWbEnable, so a later
     * setWbEnable or isMiniWindow call can show the tools again.
     */
    public void setEnableClick(boolean isEnableClick){
        this.isEnableClick = isEnableClick;
        clickPPTBtn.setVisibility(isEnableClick? View.VISIBLE : View.GONE);
        wbToolsView.setVisibility(View.GONE);
        classBoardSDKView.WbNotifyUserClickRq(this.isEnableClick); //是否接收用户的点击事件请求
    }

    /**
     * With edit on and not in a mini window, the tools show, the click button hides, the board
     * takes input and its click listener is cleared so touches draw. In every other case the tools
     * hide, input is off and taps on the board are forwarded to the outer listener; the click
     * button keeps whatever visibility it had.
     */
    private void updateWbEnable(){
        if(isEnableEdite && isNeedShowTool){ //是否开始白板
            wbToolsView.setVisibility(View.VISIBLE);
            clickPPTBtn.setVisibility(View.GONE);
            classBoardSDKView.WbNotifyUserInteractiveRq(true);
            classBoardSDKView.setOnClassBoradClickListener(null);
        }else{
            wbToolsView.setVisibility(View.GONE);
            classBoardSDKView.WbNotifyUserInteractiveRq(false);

            classBoardSDKView.setOnClassBoradClickListener(new CommonClassBoardSDKView.onClassBoradClickListener(){
                @Override
                public void onClick(View v) {
                    if (onQXCWhiteBoardViewListener != null)
                        onQXCWhiteBoardViewListener.onClick();
                }
            });
        };
    }

    private void initParams(){
        // A teacher gets page control and a visible tool bar. A student gets no page control, no
        // click or interaction requests, paging sent to the server, and a hidden tool bar in
        // student mode.
        if(isTea){
            classBoardSDKView.setShowPageControl(true);
            wbToolsView.setVisibility(View.VISIBLE);
        } else { //学生端
            classBoardSDKView.setShowPageControl(false);
            classBoardSDKView.WbNotifyUserClickRq(false); //是否接收用户的点击事件请求
            classBoardSDKView.WbNotifyUserInteractiveRq(false); //是否接收用户的交互事件请求
            classBoardSDKView.setCanPageToServer(true);
            wbToolsView.showStuModel(); //显示学生模式
            wbToolsView.setVisibility(View.GONE);
        }
    }

    private void initWBTools(){
        // A teacher starts with the pen selected and color index 4; a student gets a random color
        // index.
        if(isTea){
            wbToolsView.setPPTSelectedBtn(false);
            wbToolsView.setPenBtnSelected(true);
            wbToolsView.setPaintDefaultColor(4);
        }else {
            // A draw below 3 is retried once, and the result is then raised to 3, so a student's
            // color index is never below 3.
            int  penNum = Utils.getRandom(3, 8);
            if(penNum < 3){
                penNum = Utils.getRandom(3, 8);
            }
            penNum = penNum < 3 ? 3 : penNum;
            wbToolsView.setPaintDefaultColor(penNum);
            updateWbEnable();
        }
    }

    public void addImageShape(String path, int x, int y) {
        if (classBoardSDKView != null) {
            classBoardSDKView.addImageShape(path, x, y);
        }
    }

    /**
     * 切换到白板
     */
    public void switchToWB() {
        if (null != classBoardSDKView) {
            classBoardSDKView.switchToWB();
        }
    }

 /*
    课堂输出文档
     */
    public void showDocView(String path, boolean style) {
        if (null != classBoardSDKView) {
            classBoardSDKView.showDocView(path, style);
        }
    }

    /**
     * Returns false when the board is not bound.
     */
    public boolean isHasSelectDoc(String id) {
        if (null != classBoardSDKView) {
            return classBoardSDKView.isHasSelectDoc(id);
        }
        return false;
    }

    /*
    释放资源
     */
    public void release() {
        if (null != classBoardSDKView) {
            classBoardSDKView.destory();
        }
    }

    /**
     * Returns the address of the board's current line, or an empty string when the board is not
     * bound.
     */
    public String getAddress() {
        if (null != classBoardSDKView) {
            return classBoardSDKView.getLine().getAddress();
        } else {
            return "";
        }
    }

    /**
     * 是否有手动选择文件
     */
    public void setIsSelectDoc(boolean isSelectDoc) {
        // Writes the board's public isSelectDoc field directly; nothing is called on the board.
        if (null != classBoardSDKView) {
            classBoardSDKView.isSelectDoc = isSelectDoc;
        }
    }

    public void cleanLasePen() {
        classBoardSDKView.cleanLasePen();
    }


    public long getDelayTime(){
        return classBoardSDKView.getDelayTime();
    }

    /**
     * Receives clicks from three sources (the SDK listener, the view-click listener and the
     * non-edit click listener) plus drawing events; when it is null these events are dropped.
     */
    private OnQXCWhiteBoardViewListener onQXCWhiteBoardViewListener;

    public void setOnQXCWhiteBoardViewListener(OnQXCWhiteBoardViewListener onQXCWhiteBoardViewListener) {
        this.onQXCWhiteBoardViewListener = onQXCWhiteBoardViewListener;
    }

    public interface OnQXCWhiteBoardViewListener{
        void onClick();
        void onDrawing();
    }

    public MiniQXCWhiteBoardView(Context context) {
        super(context);
    }

    public MiniQXCWhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniQXCWhiteBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
