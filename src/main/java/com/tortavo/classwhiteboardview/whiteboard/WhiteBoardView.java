/*
 * Hosts one of two page displays, a pager or a scrolling image view, inside an inflated root
 * layout, and forwards page, listener and drawing calls to whichever one viewType selects at the
 * time of the call. It holds this board's document map, paint data, shapes and selected items, and
 * hands item edits to an ItemDataFactory that was built with this view. Draw type, color, width,
 * edit flags and user identity are written to static PublicData fields, so every board instance
 * shares them. setViewType attaches a display and should come before the listener setters; release
 * tears down once.
 */
package com.tortavo.classwhiteboardview.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.classwhiteboardview.whiteboard.core.AddWBListener;
import com.tortavo.classwhiteboardview.whiteboard.core.AddWhitePageListener;
import com.tortavo.classwhiteboardview.whiteboard.core.DocPage;
import com.tortavo.classwhiteboardview.whiteboard.core.DragChildViewInter;
import com.tortavo.classwhiteboardview.whiteboard.core.DrawDataListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerNumListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerSelectListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPaintDeleteListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnSwitchModeListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WhiteBoardLoadListener;
import com.tortavo.classwhiteboardview.whiteboard.data.ItemDataFactory;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;
import com.tortavo.classwhiteboardview.whiteboard.scrollimagemodule.ScrollImageView;
import com.tortavo.classwhiteboardview.whiteboard.viewpagermodule.viewpager.ViewPageBoardView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 功能描述：WhiteBoardView 视图.
 */
public class WhiteBoardView extends RelativeLayout implements DragChildViewInter, DrawDataListener, DocPage,Serializable {
    /**
     * Values for viewType. Methods that only test for VIEWTYPE_VIEWPAGER send every other value,
     * including unknown ones, to the scroll view.
     */
    public static final int VIEWTYPE_VIEWPAGER = 0;
    public static final int VIEWTYPE_SCROLLVIEW = 1;
    private RelativeLayout whiteboardRootView;
    /**
     * Documents keyed by their doc ID; showPage can only display a document that is in here.
     */
    private Map<String, DocumentModule> pptMap;
    //添加图的tag
    private Map paintTagMap;
    private ScrollImageView scrollImageView;
    private ViewPageBoardView viewPageBoardView;
    /**
     * Keyed by pageId followed by docId with no separator, as hasShapes builds it. It is set to
     * null by release, after which getPaintDataMap returns null.
     */
    private Map<String, ArrayList<BaseLineInfo>> paintDataMap;
    /**
     * Also nulled by release, so getShapeMap returns null afterwards; deleteAll checks for that
     * before clearing.
     */
    private HashMap<String, HashMap<String, BaseLineInfo>> shapeMap;
    /**
     * release clears this map but keeps it, so getSelectItemList still returns an empty map after
     * release.
     */
    private HashMap<String, BaseLineInfo> selectList; //选中集合
    private ItemDataFactory itemDataFactory;
    private String key;
    /**
     * The default routes calls to the scroll view, but no display is added to the root until
     * setViewType runs.
     */
    private int viewType = VIEWTYPE_SCROLLVIEW;
    /**
     * Set once by release; it makes release run only once and makes both showPage overloads do
     * nothing afterwards.
     */
    private boolean isRelease=false;
    public WhiteBoardView(Context context) {
        super(context);
        init(context);
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WhiteBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        paintDataMap = new HashMap<>();
        shapeMap = new HashMap<>();
        selectList = new HashMap<>();
        itemDataFactory = new ItemDataFactory(context, this);
        // Inflating with this as the root makes the layout's views children of this board, which
        // is why findViewById on the next line can find whiteboardRootView.
        LayoutInflater.from(context).inflate(R.layout.layout_whiteboard, this);
        whiteboardRootView = (RelativeLayout) findViewById(R.id.whiteboardRootView);
        pptMap = new HashMap<>();
        paintTagMap = new HashMap<>();
        // Both displays are built here whatever viewType is, so setViewType only moves them in and
        // out of the root. Each receives this board as its callback target.
        viewPageBoardView = new ViewPageBoardView(context, this);
        scrollImageView = new ScrollImageView(context, this);
        // Each instance gets a random key, so the three MyEvent names below stay distinct when
        // several boards exist at once. The callbacks read the fields when they are called;
        // release() unregisters them, so MyEvent.call gives null for them afterwards.
        key = UUID.randomUUID().toString();
        MyEvent.registEvent(key + "_getPaintDataMap", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object obj) {
                return paintDataMap;
            }
        });
        MyEvent.registEvent(key + "_getShapeMap", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object obj) {
                return shapeMap;
            }
        });
        MyEvent.registEvent(key + "_getSelectItemList", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object obj) {
                return selectList;
            }
        });
    }

    /**
     * 设置文档
     *
     * @param
     */
    public void addDocument(DocumentModule documentModule) {
        // A document with an ID already present replaces the old entry. Nothing is redrawn here;
        // showPage or reload displays it.
        pptMap.put(documentModule.getDocID(), documentModule);

    }
    /**
     * 刷新PPT视图
     */
    @Override
    public void reload() {
        // With a viewType other than the two constants, reload does nothing.
        if (viewType == VIEWTYPE_VIEWPAGER) {
            if(viewPageBoardView!=null){
                viewPageBoardView.reLoadImage();
            }
        } else if (viewType == VIEWTYPE_SCROLLVIEW) {
            if(scrollImageView!=null){
                scrollImageView.notifyDataSetChanged();
            }
        }
    }
    public Map<String, DocumentModule> getPptMap() {
        return pptMap;
    }
    @Override
    public void release() {
        if(isRelease){
            return;
        }
        isRelease=true;
       // Only the display that viewType currently selects is released; the other one is left
       // untouched.
       if(viewType==VIEWTYPE_VIEWPAGER){
           viewPageBoardView.release();
       }else {
           scrollImageView.release();
       }
        // pptMap and paintTagMap are not cleared here, so document entries and fetched-page marks
        // survive release.
        paintDataMap.clear();
        paintDataMap=null;
        selectList.clear();
        shapeMap.clear();
        shapeMap=null;
        MyEvent.unregister(key + "_getPaintDataMap");
        MyEvent.unregister(key + "_getShapeMap");
        MyEvent.unregister(key + "_getSelectItemList");
    }
    /**
     * The shared document map goes to the active display together with the listener.
     */
    public void addWhitePage(AddWhitePageListener addWhitePageListener) {
        if (viewType == VIEWTYPE_VIEWPAGER) {
            viewPageBoardView.addWhitePage(pptMap, addWhitePageListener);
        } else{
            scrollImageView.addWhitePage(pptMap, addWhitePageListener);
        }
    }
    /**
     * The value is stored even when it matches neither constant, in which case the root is left
     * unchanged. Listener setters only reach the display that is active when they are called, so
     * switching type afterwards leaves those listeners on the other display.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        if (this.viewType == VIEWTYPE_VIEWPAGER) {
            whiteboardRootView.removeAllViews();
            // addView throws IllegalStateException for a child that already has a parent, so the
            // display is first detached from wherever it sits.
            if(viewPageBoardView.getParent()!=null){
                ((ViewGroup)viewPageBoardView.getParent()).removeView(viewPageBoardView);
            }
            whiteboardRootView.addView(viewPageBoardView);
        } else if (this.viewType == VIEWTYPE_SCROLLVIEW) {
            whiteboardRootView.removeAllViews();
            if(scrollImageView.getParent()!=null){
                ((ViewGroup)scrollImageView.getParent()).removeView(scrollImageView);
            }
            whiteboardRootView.addView(scrollImageView);
        }
    }
    @Override
    public void isShowPageUpView(boolean isShow) {
        if (viewType == VIEWTYPE_VIEWPAGER && viewPageBoardView != null) {
            viewPageBoardView.isShowPageUp(isShow);
        } else if (viewType == VIEWTYPE_SCROLLVIEW && scrollImageView != null) {
            scrollImageView.isShowPageUp(isShow);
        }
    }
    @Override
    public void setDrawType(DrawType drawType) {
        // These setters write static fields, so a change here affects every WhiteBoardView at
        // once.
        PublicData.drawType = drawType;
    }

    @Override
    public void setLineColor(int color) {
        PublicData.lineColor = color;
    }

    @Override
    public void setLineWidth(int width) {
        PublicData.lineWidth = width;
    }

    @Override
    public void setDrawPointListener(DrawPointListener drawPointListener) {
        if(viewType==VIEWTYPE_VIEWPAGER){
            viewPageBoardView.setDrawPointListener(drawPointListener);
        }else {
            scrollImageView.setDrawPointListener(drawPointListener);
        }
    }

    @Override
    public void addItem(BaseLineInfo baseLineInfo, boolean b) {
        itemDataFactory.addItem(baseLineInfo, b);
    }

    @Override
    public void updatePoint(PostPointInfo postPointInfo) {
        itemDataFactory.updatePoint(postPointInfo);
    }

    @Override
    public boolean getEditState() {
        return PublicData.isCanEdit;
    }

    @Override
    public int getPageId() {
        // Only the pager reports a page number; scroll mode, and any other viewType, return 0.
        if(viewType==VIEWTYPE_VIEWPAGER){
            if(viewPageBoardView!=null){
                return viewPageBoardView.getPageNum();
            }
        }else {
            if(scrollImageView!=null){

            }

        }
        return 0;
    }

    @Override
    public void moveAndScaleItem(PostPointInfo postPointInfo) {
        itemDataFactory.moveAndScale(postPointInfo);
    }

    @Override
    public List<String> getDeleteItemList(String docId, String pageId) {
        return itemDataFactory.getDeleteItemList(docId, pageId);
    }

    @Override
    public void setUserId(String userId) {
        PublicData.USER_ID = userId;
    }

    @Override
    public void setUserName(String userName) {
        PublicData.USER_NAME = userName;
    }

    @Override
    public void deleteForPageIdAndUserId(String docId, String pageId, String toUserId) {
        itemDataFactory.deleteForPageIdAndUserId(docId, pageId, toUserId);
    }

    @Override
    public void deleteForPageId(String docId, String pageId) {
        itemDataFactory.deleteForPageId(docId, pageId);
    }

    @Override
    public void deleteForDocId(String docId) {
        itemDataFactory.deleteForDocId(docId);
    }

    @Override
    public void deleteItemByShapeId(String docId, String pageId, String shapeId) {
        itemDataFactory.deleteItemById(docId, pageId, shapeId);
    }

    @Override
    public void deleteAll() {
        // Both maps may be null after release, so they are checked before clearing;
        // itemDataFactory is then cleared as well.
        if(paintDataMap!=null){
            paintDataMap.clear();
        }
        if(shapeMap!=null){
            shapeMap.clear();
        }
        itemDataFactory.deleteAll();
    }

    @Override
    public void setEditState(boolean canEdit) {
        PublicData.isCanEdit = canEdit;
    }

    @Override
    public void setCanSelectMultiple(boolean canSelectMultiple) {
        PublicData.canSelectMultiple = canSelectMultiple;
    }

    @Override
    public void setStuState(int state) {
        // Each known code sets scrolling and drawing-view touch together. For example, 1002 turns
        // editing on and scrolling off with touch allowed, and 1003 does the reverse for edit and
        // scroll. 1004 and 1005 turn scrolling and touch off but leave the edit state as it was.
        // Any other code changes nothing.
        if (state == 1001) {
            this.setEditState(false);
            this.setCanScroll(false);
            PublicData.isCanTouchDrawView=true;
        } else if (state == 1002) {
            this.setEditState(true);
            this.setCanScroll(false);
            PublicData.isCanTouchDrawView=true;
        } else if (state == 1003) {
            this.setCanScroll(true);
            this.setEditState(false);
            PublicData.isCanTouchDrawView=true;
        }else if (state == 1004) {
            this.setCanScroll(false);
            PublicData.isCanTouchDrawView=false;
        }else if (state == 1005) {
            this.setCanScroll(false);
            PublicData.isCanTouchDrawView=false;
        }
    }

    @Override
    public void setNoBorder() {
        // This replaces whatever background the board had before.
        setBackgroundResource(R.drawable.wb_no_border);
    }

    @Override
    public void showLaserPen(PointInfo pointInfo) {
        if (viewType == VIEWTYPE_VIEWPAGER) {
            viewPageBoardView.showLaserPen(pointInfo);
        } else {
            scrollImageView.showLaserPen(pointInfo);
        }
    }
    /**
     * 设置是否可以滑动
     *
     * @param isCanScroll
     */
    public void setCanScroll(boolean isCanScroll) {
        // Goes to the pager only in pager mode; every other viewType reaches the scroll view.
        if(viewType == VIEWTYPE_VIEWPAGER){
            viewPageBoardView.setCanScroll(isCanScroll);
        }else {
            scrollImageView.setCanScroll(isCanScroll);
        }
    }

    /**
     * 显示指定文档的页面
     *
     * @param docId 文档ID
     * @param pageId
     */
    @Override
    public void showPage(final String docId, final String pageId) {
         if(isRelease){
            return;
         }
        // A docId that was never passed to addDocument is silently ignored, so documents must be
        // added before they are shown.
        DocumentModule documentModule= pptMap.get(docId);
        if(documentModule!=null){
            if(viewType==VIEWTYPE_VIEWPAGER){
                viewPageBoardView.showPage(documentModule, pageId);
            }else {
                scrollImageView.showPage(documentModule, pageId);
            }
        }
    }

    @Override
    public void showPage(String docId, float offset) {
        if(isRelease){
            return;
        }
        DocumentModule documentModule= pptMap.get(docId);
        if(documentModule!=null){
            // This overload always uses the scroll view, even when the board is in pager mode.
            scrollImageView.showPage(documentModule, offset);
        }
    }

    @Override
    public void setImageTrueSize(float trueWidth, float trueHeight) {


    }

    @Override
    public void deleteAllSelectItem(String userId, OnPaintDeleteListener onPaintDeleteListener) {
        itemDataFactory.deleteAllSelectItem(userId, onPaintDeleteListener);
    }

    @Override
    public void setGetPaintState(String docId, String pageId) {
        // Marks a page as already fetched under docId followed by pageId with no separator; for
        // example, docId "12" and pageId "3" give the key "123".
        if(paintTagMap!=null){
            paintTagMap.put(docId + pageId, docId + pageId);
        }
    }

    @Override
    public boolean isNeedGetPaint(String docId, String pageId) {
        // Returns true until setGetPaintState has been called for the same pair. Neither release
        // nor deleteAll clears the marks.
        return paintTagMap.get(docId + pageId)== null;
    }

    @Override
    public Map<String, ArrayList<BaseLineInfo>> getPaintDataMap() {
        return paintDataMap;
    }

    @Override
    public HashMap<String, HashMap<String, BaseLineInfo>> getShapeMap() {
        return shapeMap;
    }

    @Override
    public HashMap<String, BaseLineInfo> getSelectItemList() {
        return selectList;
    }

    @Override
    public void deleteSelectItem(String userId, String docId) {
        itemDataFactory.deleteSelectItem(userId, docId);
    }

    public String getKey() {
        return key;
    }

    @Override
    public void setOnPagerSelectListener(
            OnPagerSelectListener onPagerSelectListener) {
        // Only the display active now receives the listener; unknown viewType values drop it.
        if (viewType == VIEWTYPE_VIEWPAGER) {
            if(viewPageBoardView!=null){
                viewPageBoardView.setOnPagerSelectListener(onPagerSelectListener);
            }
        } else if (viewType == VIEWTYPE_SCROLLVIEW) {
            if(scrollImageView!=null){
                scrollImageView.setOnPagerSelectListener(onPagerSelectListener);
            }
        }
    }
    @Override
    public void setViewClickListener(OnViewClickListener onViewClickListener) {
        if (viewType == VIEWTYPE_VIEWPAGER) {
            if(viewPageBoardView!=null){
                viewPageBoardView.setOnViewClickListener(onViewClickListener);
            }
        } else if (viewType == VIEWTYPE_SCROLLVIEW) {
            if(scrollImageView!=null){
                scrollImageView.setOnViewClickListener(onViewClickListener);
            }
        }
    }
    /**
     * 设置总页数回调接口
     *
     * @param onPagerNumListener
     */
    @Override
    public void setOnPagerNumListener(OnPagerNumListener onPagerNumListener) {
        if (viewType == VIEWTYPE_VIEWPAGER) {
            if(viewPageBoardView!=null){
                viewPageBoardView.setOnPagerNumListener(onPagerNumListener);
            }
        } else if (viewType == VIEWTYPE_SCROLLVIEW) {
            if(scrollImageView!=null){
                scrollImageView.setOnPagerNumListener(onPagerNumListener);
            }
        }
    }

    public void setAddWBListener(AddWBListener addWBListener) {
        // In scroll mode this listener is ignored.
        if (viewType == VIEWTYPE_VIEWPAGER) {
            viewPageBoardView.setAddWBListener(addWBListener);
        }
    }

    /**
     * 设置白板背景标记
     *
     * @param type
     */
    public void setWhiteBoardBackTag(String type) {
        // "0000" is the fixed doc ID used for the whiteboard document. If it exists, only its
        // background is changed. If not, a one-page static whiteboard document is created and
        // stored first.
        if (pptMap.get("0000") != null) {
            pptMap.get("0000").setBKFile(type);
        } else {
            DocumentModule documentModule = new DocumentModule();
            documentModule.setBKFile(type);
            documentModule.setDocID("0000");
            documentModule.setDocType("static");
            documentModule.setPageCount("1");
            documentModule.setWhiteBoard(true);
            pptMap.put(documentModule.getDocID(), documentModule);
        }
        // The pager's background is refreshed whatever viewType is.
        viewPageBoardView.updateWhiteBoardBack();
    }

    public void setWhiteBoardLoadListener(final WhiteBoardLoadListener whiteBoardLoadListener) {
        // In pager mode the listener is passed on even when null. In scroll mode a non-null
        // listener is attached as a global layout observer that is never removed, so
        // onImageSizeChange fires on every layout pass with this board's full size at origin 0,0.
        if (viewType == VIEWTYPE_VIEWPAGER) {
            viewPageBoardView.setWhiteBoardLoadListener(whiteBoardLoadListener);
        } else if (whiteBoardLoadListener != null) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    whiteBoardLoadListener.onImageSizeChange(0, 0,getWidth(), getHeight());
                }
            });
        }
    }
    /**
     * 获取当前显示视图
     */
    public ViewGroup getCurShowView() {
        // In pager mode the board itself is returned, not the pager, while scroll mode returns the
        // scroll view's current view.
        if (viewType == VIEWTYPE_VIEWPAGER&&viewPageBoardView!=null) {
            return this;
        } else if (viewType == VIEWTYPE_SCROLLVIEW&&scrollImageView!=null) {
            return scrollImageView.getCurShowView();
        }
        return null;
    }
    /**
     * In scroll mode this listener is ignored.
     */
    public void setOnSwitchModeListener(OnSwitchModeListener onSwitchModeListener) {
        if (viewType == VIEWTYPE_VIEWPAGER) {
            viewPageBoardView.setOnSwitchModeListener(onSwitchModeListener);
        }
    }
    @Override
    public void refreshCurrentDrawView(final String needReDrawPageId, final String slideId) {
        // The pager ignores both IDs and redraws its current page; the scroll view uses them to
        // choose what to redraw.
        if (viewType == VIEWTYPE_VIEWPAGER) {
            viewPageBoardView.refreshCurrentDrawView();
        } else {
            scrollImageView.refreshDrawView(needReDrawPageId, slideId);
        }
    }

    @Override
    public void refreshPage(final String needReDrawPageId, final String slideId) {
        // In pager mode this does the same as refreshCurrentDrawView; only the scroll view gets a
        // page-level refresh.
        if (viewType == VIEWTYPE_VIEWPAGER) {
            viewPageBoardView.refreshCurrentDrawView();
        } else {
            scrollImageView.refreshPage(needReDrawPageId, slideId);
        }
    }
    /**
     * The pager never reports shapes. In scroll mode, pageId "2" and docId "7" look up the key
     * "27", and the result is true only when that list exists and is not empty; after release the
     * map is null and this returns false.
     */
    public boolean hasShapes(String pageId, String docId) {
        if (viewType == VIEWTYPE_VIEWPAGER) {
           return false;
        } else{
            String id = pageId + docId;
            if (paintDataMap != null&&paintDataMap.containsKey(id)) {
                List<BaseLineInfo> baseLineInfoList= paintDataMap.get(id);
               return baseLineInfoList!=null&&baseLineInfoList.size()>0;
            }
        }
        return false;
    }
}
