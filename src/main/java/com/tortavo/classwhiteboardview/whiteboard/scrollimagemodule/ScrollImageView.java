/*
 * Shows a document as a vertical list of page images, with a page counter and previous/next
 * buttons, and keeps the scroll position in step with outside callers. showPage builds a
 * RecycleImageAdapter from a DocumentModule when the document changes; otherwise it scrolls the
 * existing list to a page number or to a fraction of the total height. Scroll events run
 * calculatePageCount. It refreshes the counter, reports the scroll fraction to onPagerNumListener
 * unless scrollCount marks the scroll as started here, and sends the visible page to
 * onPagerSelectListener after a 100 ms debounce. Size changes of the list reapply the last
 * fraction after 50 ms, and all delayed work goes through one main-thread handler.
 */
package com.tortavo.classwhiteboardview.whiteboard.scrollimagemodule;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;
import com.tortavo.classwhiteboardview.whiteboard.core.AddWhitePageListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerNumListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerSelectListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WhiteBoardLoadListener;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;
import com.tortavo.classwhiteboardview.whiteboard.utils.LoadImageUtils;
import com.tortavo.classwhiteboardview.whiteboard.utils.PageCountView;
import com.tortavo.classwhiteboardview.whiteboard.utils.SpacesItemDecoration;
import com.tortavo.classwhiteboardview.whiteboard.utils.ViewSizeChangeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Must be created in code with the owning WhiteBoardView, which is handed on to every page adapter
 * built by showPage.
 */
public class ScrollImageView extends RelativeLayout {
    private WhiteBoardView whiteBoardView;
    private Context context;
    private WhiteBoardLoadListener whiteBoardLoadListener;
    private RecycleImageAdapter recycleImageAdapter;
    private MyTouchRecyclerView imageRecycle;
    private LinearLayoutManager layoutManager;
    private OnViewClickListener onViewClickListener;
    private OnPagerNumListener onPagerNumListener;
    private OnPagerSelectListener onPagerSelectListener;
    private PageCountView pageCountView;
    private int totalPageCount;
    private NotifyDocPageIndexRunable notifyDocPageIndexRunable;
    /**
     * Fallback page size in pixels for any page whose key is missing from the document's page size
     * map; its height/width ratio feeds the height estimate in showPage(percent).
     */
    private final int defimageW = 1200;
    private final int defimageH = 1697;
    private MyScrollRunable myScrollRunable = new MyScrollRunable();
    private ViewGroup normalBtn;

    private String docId;

    private DrawPointListener drawPointListener;

    /**
     * Turns off scrolling of the list when run.
     */
    class MyScrollRunable implements Runnable{

        @Override
        public void run() {

            imageRecycle.setCanScroll(false);
        }
    }



    /**
     * Appends one page built from the map entry under key "0000", with an image URL made for page
     * number count+1; it expects that entry and a shown document, since both are used straight
     * away.
     */
    public void addWhitePage(Map<String, DocumentModule> downloadDocModuleMap, AddWhitePageListener addWhitePageListener){
        DocumentModule documentModule = downloadDocModuleMap.get("0000");
        ImageItemModule itemModule = new ImageItemModule();
        itemModule.setImageUrl(LoadImageUtils.getPageNum(documentModule.getBKFile(), recycleImageAdapter.getItemCount()+1)).setDocId(documentModule.getDocID());
        recycleImageAdapter.getItemModuleList().add(itemModule);
        if (recycleImageAdapter != null) {
            recycleImageAdapter.notifyDataSetChanged();
        }
        if (addWhitePageListener != null){
            // Reports the new page count, e.g. 5 pages before the call gives 6.
            addWhitePageListener.whiteTotalPage(recycleImageAdapter.getItemModuleList().size());
        }
    }

    /**
     * Returns the row view at the first visible position, or null when nothing is laid out; the
     * row's root is cast to ViewGroup.
     */
    public ViewGroup getCurShowView(){
        View view = null;
        if (layoutManager != null) {
            view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        }
        return (ViewGroup) view;
    }

    /**
     * Shows or hides the page counter and normalBtn together, passing each change to VdsAgent;
     * nothing changes when the counter view is missing.
     */
    public void isShowPageUp(boolean isShow){
        if (pageCountView != null){
            pageCountView.setVisibility(isShow?VISIBLE:GONE);
            VdsAgent.onSetViewVisibility(pageCountView, isShow?VISIBLE:GONE);
            normalBtn.setVisibility(isShow?VISIBLE:GONE);
            VdsAgent.onSetViewVisibility(normalBtn, isShow?VISIBLE:GONE);
        }
    }

    public void notifyDataSetChanged(){
        if (recycleImageAdapter != null) {
            recycleImageAdapter.notifyDataSetChanged();
        }
    }

    public void refreshDrawView(String docId, String pageId) {
        if (recycleImageAdapter != null) {
            recycleImageAdapter.refreshDrawView(docId, pageId);
        }
    }

    /**
     * Unlike the other forwards, this uses the adapter without a check, so a document must be
     * shown first.
     */
    public void refreshPage(String docId, String pageId) {
        recycleImageAdapter.refreshPage(docId, pageId);
    }

    public void refreshView() {
        if (recycleImageAdapter != null) {
            recycleImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears Glide's memory cache and detaches the adapter; because the adapter is then null, the
     * next showPage builds a fresh list.
     */
    public void release() {
        if (context != null) {
            Glide.get(context).clearMemory();
        }
        if (recycleImageAdapter != null) {
            recycleImageAdapter = null;
        }
        imageRecycle.setAdapter(null);
    }

    /**
     * Lets MyTouchRecyclerView accept or refuse scrolling; it starts refused.
     */
    public void setCanScroll(boolean canScroll){
        imageRecycle.setCanScroll(canScroll);
    }
    /**
     * Counts programmatic scrolls whose scroll events should not be reported; raised by
     * setCanScrollDelay and lowered once per scroll event handled in calculatePageCount while
     * onPagerNumListener is set.
     */
    private int scrollCount = 0;
    /**
     * Despite the name, this only raises scrollCount and is called right before each programmatic
     * scroll; e.g. 0 becomes 1, and the next event sees 1, skips the report and lowers it to 0.
     */
    public void setCanScrollDelay(){
        scrollCount++;
    }

    public void setDrawPointListener(DrawPointListener drawPointListener) {
        this.drawPointListener = drawPointListener;
    }

    public void setOnPagerNumListener(OnPagerNumListener onPagerNumListener) {
        this.onPagerNumListener = onPagerNumListener;
    }

    /**
     * Handed to each adapter that showPage builds later, so a listener set after a document is
     * shown reaches the debounced page reports but not the current adapter.
     */
    public void setOnPagerSelectListener(OnPagerSelectListener onPagerSelectListener) {
        this.onPagerSelectListener = onPagerSelectListener;
    }


    /**
     * Also passed to adapters built later in showPage, so it may be set before or after a document
     * is shown.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        if (recycleImageAdapter != null) {
            recycleImageAdapter.setOnViewClickListener(onViewClickListener);
        }
        imageRecycle.setOnViewClickListener(onViewClickListener);
    }

    public void setWhiteBoardLoadListener(WhiteBoardLoadListener whiteBoardLoadListener) {
        this.whiteBoardLoadListener = whiteBoardLoadListener;
    }

    public ScrollImageView(Context context, WhiteBoardView whiteBoardView) {
        super(context);
        this.whiteBoardView = whiteBoardView;
        init(context);
        // Registered after init because updateScrollRunnable is created there. Each size change
        // cancels the pending re-scroll and posts a new one 50 ms later, so a burst of resizes
        // leads to one scroll.
        ViewSizeChangeObserver.getInstance().listener(imageRecycle, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int w, int h) {
                handler.removeCallbacks(updateScrollRunnable);
                handler.postDelayed(updateScrollRunnable,50);
            }
        });
    }

    public void showLaserPen(PointInfo pointInfo){
        if (recycleImageAdapter != null) {
            recycleImageAdapter.showLaserPen(pointInfo);
        }
    }

    private void init(Context context) {
        this.context = context;
        notifyDocPageIndexRunable = new NotifyDocPageIndexRunable();
        LayoutInflater.from(context).inflate(R.layout.layout_scrollimage, this);
        imageRecycle = findViewById(R.id.imageRecycle);
        pageCountView = findViewById(R.id.pageCountView);
        normalBtn = findViewById(R.id.normal_btn);
        updateScrollRunnable = new UpdateScrollRunnable();
        layoutManager = new LinearLayoutManager(context);
        imageRecycle.setLayoutManager(layoutManager);
        // Touch scrolling starts off; setCanScroll turns it on from outside.
        imageRecycle.setCanScroll(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Buttons step by whole pages from the first visible row, always aligning the target
        // page's top, and do nothing until a document with a doc id is shown.
        pageCountView.setOnTurnPageClickListener(new PageCountView.OnTurnPageClickListener() {
            @Override
            public void onLeftClick() {
                int firstPageIndex = layoutManager.findFirstVisibleItemPosition();
                if (firstPageIndex > 0) {
                    if (recycleImageAdapter != null && recycleImageAdapter.getDocId() != null) {

                        isSelfScroll = true;
                        layoutManager.scrollToPositionWithOffset(Integer.valueOf(firstPageIndex) - 1, 0);
                    }
                } else if(firstPageIndex == 0){
                    if (recycleImageAdapter != null && recycleImageAdapter.getDocId() != null) {

                        isSelfScroll = true;
                        layoutManager.scrollToPositionWithOffset(Integer.valueOf(firstPageIndex), 0);
                    }

                }
            }

            @Override
            public void onRightClick() {
                int firstPageIndex = layoutManager.findFirstVisibleItemPosition();
                // The right button stops at the last page, index totalPageCount - 1.
                if (firstPageIndex < totalPageCount - 1) {
                    if (recycleImageAdapter != null && recycleImageAdapter.getDocId() != null) {

                        isSelfScroll = true;
                        layoutManager.scrollToPositionWithOffset(Integer.valueOf(firstPageIndex) + 1, 0);
                    }
                }else if(firstPageIndex == totalPageCount-1){
                    firstPageIndex = totalPageCount;
                }
            }
        });
    }

    private int curState = 0;

    private void initUpdatePageCountListener() {
        // On API 23 and later the view listener fires on every change of scroll offset; older
        // versions only hear scroll state changes, so the counter updates less often there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageRecycle.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    calculatePageCount(true);
                }
            });
        } else {
            imageRecycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    calculatePageCount(true);
                }
            });
        }
    }

    private boolean isSelfScroll = false;
    private String lastPageId ;
    private void calculatePageCount(boolean isDelay) {
        int currPageCount = 1;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) imageRecycle.getLayoutManager();
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

        currPageCount = firstItemPosition + 1;
        // findFirstVisibleItemPosition gives -1 when no row is laid out, which makes the count 0;
        // page 1 is shown instead.
        if (currPageCount == 0) {
            currPageCount = 1;
        }
        // The counter updates on every event, even when no percent listener is set.
        pageCountView.updateCurrPageNum("" + currPageCount);
        if (onPagerNumListener != null&&isDelay) {
            // 滑动的总高度
            int rangelength = imageRecycle.computeVerticalScrollRange();
            int nowRange = imageRecycle.computeVerticalScrollOffset();
            int viewLength = imageRecycle.computeVerticalScrollExtent();

            // An empty or unmeasured list has range 0; returning here also skips the scrollCount
            // decrement and the page notification below.
            if (rangelength == 0) {
                return;
            }

            // Offset over full range, e.g. offset 3000 in a range of 12000 gives 0.25.
            curPercent = (nowRange * 1.0f / (rangelength));
            // scroll events caused by our own scrolling are not reported back
            if (scrollCount <= 0){
                // A negative count is reset to 0 before reporting, and the decrement below still
                // runs, so after a reported event the count rests at -1.
                scrollCount = 0;
                onPagerNumListener.onScrollPercent(docId, curPercent);
            }
            scrollCount--;
        }
        isSelfScroll = false;
        // Debounced, so a fling across several pages reports only the page where scrolling stops.
        notifyDocPageIndex(docId, ToolUtils.getPageId(currPageCount));
    }



    private void notifyDocPageIndex(String docId, String pageId) {
        // Removing the pending run first means only the last docId and pageId given within 100 ms
        // reach the listener; the one runnable instance is reused, so initData overwrites earlier
        // values.
        handler.removeCallbacks(notifyDocPageIndexRunable);
        notifyDocPageIndexRunable.initData(docId,pageId);
        handler.postDelayed(notifyDocPageIndexRunable,100);
    }

    /**
     * Main-looper handler shared by the page debounce, the resize re-scroll and the deferred
     * scrolls in showPage, so all of them run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void showPage(DocumentModule documentModule, String pageId) {
        // Set before either branch, so percent reports and page notifications carry the document
        // requested last.
        docId = documentModule.getDocID();
        // A new list is built when nothing is shown yet (including after release), when the
        // adapter has no doc id, or when a different document is requested; otherwise the existing
        // rows are only scrolled.
        if (recycleImageAdapter == null || recycleImageAdapter.getDocId() == null || !recycleImageAdapter.getDocId().equals(documentModule.getDocID())) {
            //如果文档id不同
            List<ImageItemModule> imageItemModuleList = new ArrayList<>();
            // getPageCount is parsed as an integer, e.g. "12" gives 12 rows; a non-numeric value
            // throws NumberFormatException.
            int imageCount = Integer.valueOf(documentModule.getPageCount());
            for (int i = 0; i < imageCount; i++) {
                ImageItemModule imageItemModule = new ImageItemModule();
                imageItemModule.setImageUrl(LoadImageUtils.getPageNum(documentModule.getBKFile(), i + 1)).setDocId(documentModule.getDocID());
                // Sizes are looked up by doc id followed by LoadImageUtils.getPageId of the
                // 1-based page number; a missing map or entry falls back to 1200 x 1697.
                String pageKey = documentModule.getDocID() + LoadImageUtils.getPageId(i + 1);
                if (documentModule.getPageSizeMap() == null || documentModule.getPageSizeMap().get(pageKey) == null) {
                    imageItemModule.setImageTW(defimageW);
                    imageItemModule.setImageTH(defimageH);
                } else {
                    imageItemModule.setImageTH(documentModule.getPageSizeMap().get(pageKey).getImageTheight());
                    imageItemModule.setImageTW(documentModule.getPageSizeMap().get(pageKey).getImageTwidth());
                }
                imageItemModuleList.add(imageItemModule);
            }
            recycleImageAdapter = new RecycleImageAdapter(context, whiteBoardView, imageRecycle, imageItemModuleList, onViewClickListener,drawPointListener);
            recycleImageAdapter.setOnPagerSelectListener(onPagerSelectListener);
            pageCountView.updateCurrPageNum("" + 1);
            pageCountView.updateTotalPageNum("" + imageCount);
            totalPageCount = imageCount;
            // Attached before the adapter so scrolling the new list updates the counter; each call
            // replaces the listener set before.
            initUpdatePageCountListener();
            imageRecycle.setAdapter(recycleImageAdapter);
            imageRecycle.addItemDecoration(new SpacesItemDecoration(0));
            final String finalPageId = pageId;
            // Posted so the scroll runs after setAdapter has been processed; pageId is a 1-based
            // number in a string, e.g. "3" scrolls to position 2.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    setCanScrollDelay();
                    imageRecycle.scrollToPosition(Integer.valueOf(finalPageId) - 1);
                }
            });
        } else {
            // Same document: the counter is set at once and the page is aligned to the top with
            // offset 0, instead of being merely brought into view.
            pageCountView.updateCurrPageNum("" + Integer.valueOf(pageId));
            setCanScrollDelay();
            layoutManager.scrollToPositionWithOffset(Integer.valueOf(pageId) - 1, 0);
        }
    }

    private float curPercent = 0f;
    private float allHeight = 0f;
    public void showPage(DocumentModule documentModule, float percent) {
        docId = documentModule.getDocID();
        // Kept so UpdateScrollRunnable can return to the same fraction after the list changes
        // size.
        curPercent= percent;
        if (recycleImageAdapter == null || recycleImageAdapter.getDocId() == null || !recycleImageAdapter.getDocId().equals(documentModule.getDocID())) {
            List<ImageItemModule> imageItemModuleList = new ArrayList<>();
            int imageCount = Integer.valueOf(documentModule.getPageCount());
            for (int i = 0; i < imageCount; i++) {
                ImageItemModule imageItemModule = new ImageItemModule();
                imageItemModule.setImageUrl(LoadImageUtils.getPageNum(documentModule.getBKFile(), i + 1)).setDocId(documentModule.getDocID());
                String pageKey = documentModule.getDocID() + LoadImageUtils.getPageId(i + 1);
                if (documentModule.getPageSizeMap() == null || documentModule.getPageSizeMap().get(pageKey) == null) {
                    imageItemModule.setImageTW(defimageW);
                    imageItemModule.setImageTH(defimageH);
                } else {
                    imageItemModule.setImageTH(documentModule.getPageSizeMap().get(pageKey).getImageTheight());
                    imageItemModule.setImageTW(documentModule.getPageSizeMap().get(pageKey).getImageTwidth());
                }
                imageItemModuleList.add(imageItemModule);
            }
            recycleImageAdapter = new RecycleImageAdapter(context, whiteBoardView,imageRecycle, imageItemModuleList, onViewClickListener,drawPointListener);
            recycleImageAdapter.setOnPagerSelectListener(onPagerSelectListener);
            pageCountView.updateCurrPageNum("" + 1);
            pageCountView.updateTotalPageNum("" + imageCount);
            totalPageCount = imageCount;
            initUpdatePageCountListener();
            imageRecycle.setAdapter(recycleImageAdapter);
            // wait until the list has a size, then scroll to the given fraction of the total height
            onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout can pass with zero width or height, so the listener stays attached
                    // until both are non-zero, then removes itself to run only once.
                    if (imageRecycle.getWidth()*imageRecycle.getHeight()!=0){
                        imageRecycle.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                        // Posted 1 ms later so the scroll happens outside the layout callback.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int textWidth = imageRecycle.getWidth();
                                float allHeight = 0;
                                for (int i = 0; i < imageItemModuleList.size(); i++) {
                                    // Each row is taken as the list width scaled by its page's
                                    // height/width ratio: width 1000 with the default 1200 x 1697
                                    // gives about 1414, so 10 such pages sum to about 14140.
                                    allHeight = allHeight + textWidth*imageItemModuleList.get(i).getImageTH()/imageItemModuleList.get(i).getImageTW();
                                }
                                ScrollImageView.this.allHeight = allHeight;
                                int nowRange = imageRecycle.computeVerticalScrollOffset();
                                int viewLength = imageRecycle.getHeight();

                                setCanScrollDelay();
                                // E.g. 0.5 of 14140 is 7070; scrollBy moves by the difference from
                                // the current offset, so a fresh list at offset 0 moves 7070. The
                                // estimate does not need the rows to be laid out.
                                float newRange = allHeight*percent;
                                imageRecycle.scrollBy(0,(int)(newRange - nowRange));
                            }
                        },1);
                    }
                }
            };
            imageRecycle.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        } else {
            // 滑动的总高度
            int rangelength = imageRecycle.computeVerticalScrollRange();
            // 垂直的
            int offsetY = imageRecycle.computeVerticalScrollOffset();
            int viewLength = imageRecycle.computeVerticalScrollExtent();
            setCanScrollDelay();
            // Same document: animates by the gap between target and current offset, e.g. range
            // 20000, percent 0.25 and offset 3000 scroll down 2000; a negative result scrolls up.
            imageRecycle.smoothScrollBy(0,(int) (rangelength*percent-offsetY));
        }
    }
    /**
     * Held in a field so the anonymous layout listener can remove itself.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    private class NotifyDocPageIndexRunable implements Runnable{
        String docId;
        String pageId;

        public void initData(String docId,String pageId){
            this.docId = docId;
            this.pageId = pageId;
        }

        @Override
        public void run() {
            // A page equal to the last one sent is dropped unless PublicData.isClean is set, so a
            // settled scroll reports each page once.
            if (lastPageId != null && lastPageId.equals(pageId) && !PublicData.isClean){
                return;
            }
            lastPageId = pageId;
            // onPagerSelectListener is used without a check, so it must be set before any scroll
            // event is handled.
            onPagerSelectListener.onScrollPageSelect(docId,  pageId);
        }
    }

    private UpdateScrollRunnable updateScrollRunnable;

    /**
     * Reapplies curPercent after a size change, since the same pixel offset no longer marks the
     * same fraction once the scroll range changes.
     */
    private class UpdateScrollRunnable implements Runnable{

        @Override
        public void run() {
            // Nothing to scroll before a document is shown or after release.
            if (recycleImageAdapter == null){
                return;
            }
            List<ImageItemModule > mDataList = recycleImageAdapter.getItemModuleList();
            if (mDataList != null || mDataList.size()>0){
                // Skipped while the list has no size, since range and offset would then mean
                // nothing.
                if (imageRecycle.getWidth()*imageRecycle.getHeight()!=0){
                    // 滑动的总高度
                    int rangelength = imageRecycle.computeVerticalScrollRange();
                    // 垂直的
                    int offsetY = imageRecycle.computeVerticalScrollOffset();
                    int viewLength = imageRecycle.computeVerticalScrollExtent();

                    setCanScrollDelay();
                    // E.g. range 20000, curPercent 0.25 and offset 4000 give scrollBy 1000;
                    // setCanScrollDelay before it keeps this jump from being reported as a user
                    // scroll.
                    imageRecycle.scrollBy(0,(int)(rangelength*curPercent-offsetY));
                }
            }
        }
    }
}
