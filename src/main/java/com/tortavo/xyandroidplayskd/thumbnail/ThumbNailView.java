/*
 * Shows a horizontal strip of whiteboard page thumbnails, each labelled with a time, which seeks
 * playback when clicked. loadData first makes sure the note server is known. It then fetches every
 * doc/page that has shapes, lets the listener fill in timestamps and urls, drops adjacent
 * duplicates and rebuilds the adapter through setData. A CloudNote listener keeps the strip
 * current by adding pages in timestamp order, removing pages and refreshing pages whose shapes
 * changed. Shapes are cached in shapeMap by docId+pageId and cleared whenever a page changes.
 * setToken, setOnThumbNailViewListener and setCloudNote need to run before loadData and before any
 * row is bound.
 */
package com.tortavo.xyandroidplayskd.thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classboardsdk.api.ApiUtils;
import com.tortavo.classboardsdk.cloudnote.CloudNote;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.listener.ICommonCallback;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.whiteboard.ImageDrawView;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.data.bean.PageBean;
import com.tortavo.xyandroidplayskd.listener.CommonCallBack;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缩略图预览
 */
public class ThumbNailView extends BaseLayout {

    private RecyclerView recyclerView;
    /**
     * Each row wraps one ThumbNailItem under the field "item" with item type 5001.
     * addNewThumbNailItem and delThumbNailItem change this list in place and then notify the
     * adapter that was built over it.
     */
    private List<MultipleItemEntity> entityList = new ArrayList<>();
    /**
     * A staging list. reqShapePageIndexList fills it, the listener and duplicateRemovalByTs
     * replace it, and it is finally passed to setData.
     */
    private List<ThumbNailItem> thumbNailItemList;
    private String token;
    private String roomId;
    private Map<String, List<BaseLineInfo>> shapeMap = new HashMap<>();//缓存的画笔
    private MyAdapter myAdapter;
    private OnThumbNailViewListener onThumbNailViewListener;
    private CloudNote cloudNote;
    /**
     * Set by setShow and read by updateW, so the width is only forced while the strip is shown.
     */
    private boolean isShow = false;

    public ThumbNailView(Context context) {
        super(context);
    }

    public ThumbNailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbNailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean hasThumbNail() {
        return entityList != null && entityList.size() != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_thumbnail;
    }

    @Override
    protected void initData() {
        shapeMap = new HashMap<>();
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) bindViewId(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setCloudNote(CloudNote cloudNote) {
        this.cloudNote = cloudNote;
        // Registers for page events. Pages added here are marked local so that their shapes come
        // from loadLocalNoteShape.
        cloudNote.setOnCloudNoteChangeListener(new CloudNote.OnCloudNoteChangeListener() {
            @Override
            public void onAddPage(String docId, String pageId) {
                // Already present pages are ignored. If the listener returns null, nothing is
                // added.
                if (hasDocPageId(docId, pageId)) return;
                if (onThumbNailViewListener != null) {
                    ThumbNailItem thumbNailItem = onThumbNailViewListener.getThumbNailItem(docId, pageId);
                    if (thumbNailItem == null) return;
                    thumbNailItem.setLocal(true);
                    addNewThumbNailItem(thumbNailItem);
                }
            }

            @Override
            public void onRemovePage(String docId, String pageId) {
                delThumbNailItem(docId, pageId);
            }

            @Override
            public void onShapeChange(String docId, String pageId) {
                // Dropping the cached shapes makes the next bind reload them. notifyItemChanged
                // then rebinds only that row, and is skipped when the page is not listed (pos -1)
                // or no adapter exists yet.
                delShapeMap(docId, pageId);
                int pos = getPositionThumbNail(docId, pageId);
                if (pos >= 0 && myAdapter != null) {
                    myAdapter.notifyItemChanged(pos);
                }
            }
        });
    }

    /**
     * Items are compared by reference, so only the exact clicked instance is selected and every
     * other item is cleared. A full refresh then redraws all borders.
     */
    private void reSetActivitState(ThumbNailItem thumbNailItem) {
        if (this.entityList == null) return;
        for (int i = 0; i < this.entityList.size(); i++) {
            MultipleItemEntity entity = this.entityList.get(i);
            ThumbNailItem item1 = (ThumbNailItem) entity.getField("item");
            if (thumbNailItem == item1) {
                item1.setSelected(true);
            } else {
                item1.setSelected(false);
            }
        }
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    private void delShapeMap(String docId, String pageId) {
        // The key is the plain concatenation of the two ids, which is the same form that loadData
        // uses.
        String key = docId + pageId;
        if (shapeMap != null && shapeMap.containsKey(key)) {
            shapeMap.remove(key);
        }
    }

    private void delThumbNailItem(String docId, String pageId) {
        if (entityList == null) return;
        if (docId == null || pageId == null) return;
        for (MultipleItemEntity entity : entityList) {
            ThumbNailItem item = (ThumbNailItem) entity.getField("item");
            if (docId.equals(item.getDocId()) && pageId.equals(item.getPageId())) {
                // The method returns right after the removal, so the for-each loop never advances
                // over the modified list. Only the first matching page is removed.
                entityList.remove(entity);
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    /**
     * Returns the index in entityList, which is the row position the adapter uses, or -1 when
     * there is no match.
     */
    private int getPositionThumbNail(String docId, String pageId) {
        if (entityList == null) return -1;
        if (docId == null || pageId == null) return -1;
        int pos = 0;
        for (MultipleItemEntity entity : entityList) {
            ThumbNailItem item = (ThumbNailItem) entity.getField("item");
            if (docId.equals(item.getDocId()) && pageId.equals(item.getPageId())) {
                return pos;
            }
            pos++;
        }
        return -1;
    }

    private boolean hasDocPageId(String docId,String pageId) {
        if (entityList == null) return false;
        for (MultipleItemEntity entity : entityList) {
            ThumbNailItem thumbNailItem = (ThumbNailItem) entity.getField("item");
            if (docId.equals(thumbNailItem.getDocId()) && pageId.equals(thumbNailItem.getPageId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the item and then re-sorts all rows by ascending ts, so timestamps 10, 30 with a new
     * 20 become 10, 20, 30. If setData has never run, the first call creates the adapter.
     */
    private void addNewThumbNailItem(ThumbNailItem item) {
        if (entityList == null) entityList = new ArrayList<>();
        MultipleItemEntity entity = MultipleItemEntity.builder()
                .setItemType(5001)
                .setField("item", item)
                .build();
        entityList.add(entity);
        // Collections.sort is stable, so rows with equal ts keep their insertion order and a new
        // page goes after existing pages with the same time.
        Collections.sort(entityList, new Comparator<MultipleItemEntity>() {
            @Override
            public int compare(MultipleItemEntity o1, MultipleItemEntity o2) {
                ThumbNailItem thumbNailItem1 = (ThumbNailItem) o1.getField("item");
                ThumbNailItem thumbNailItem2 = (ThumbNailItem) o2.getField("item");
                return Long.compare(thumbNailItem1.getTs(), thumbNailItem2.getTs());
            }
        });
        delShapeMap(item.getDocId(), item.getPageId());
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        } else {
            myAdapter = new MyAdapter(entityList);
            recyclerView.setAdapter(myAdapter);
        }
    }

    private class MyAdapter extends MutipleRecyclerAdapter {

        public MyAdapter(List<MultipleItemEntity> data) {
            super(data);
            // Type 5001 is the only registered type and matches the type that setData and
            // addNewThumbNailItem give each row.
            addItemType(5001, R.layout.thumbnail_item);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            ImageDrawView imageDrawView = (ImageDrawView) holder.getView(R.id.imagedraw_view);
            ThumbNailItem thumbnailItem = (ThumbNailItem) entity.getField("item");
            // loadImage must come before loadData, because loadData builds its cache key from the
            // docId and pageId that the view reports.
            imageDrawView.loadImage(thumbnailItem.getUrl(), thumbnailItem.getDocId(), thumbnailItem.getPageId());
            loadData(imageDrawView,thumbnailItem.isLocal());

            AppCompatTextView appCompatTextView = (AppCompatTextView) holder.getView(R.id.time_label);
            appCompatTextView.setText(VideoPlayerUtils.formatTime(thumbnailItem.getTs()));

            // The listener seeks playback first, and then the clicked item becomes the only
            // selected one.
            holder.getView(R.id.click_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onThumbNailViewListener != null) {
                        onThumbNailViewListener.onSeekClick(thumbnailItem.getTs());
                    }
                    reSetActivitState(thumbnailItem);
                }
            });
            View borderView = holder.getView(R.id.border_activit_view);
            // The border shows only for the selected item. VdsAgent is told about each visibility
            // change.
            int visibility = thumbnailItem.isSelected() ? VISIBLE : GONE;
            borderView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(borderView, visibility);
        }
    }

    /**
     * When Api.getPageNoteUrl is still null, the note server request runs first. Its callback
     * fires on both success and error, so the shape index is requested in either case.
     */
    public void loadData() {
        if (Api.getPageNoteUrl == null) {
            reqNoteSvrRQS(new ICommonCallback() {
                @Override
                public void onCallback(Object result) {
                    loadShapeIndexList();
                }
            });
        } else {
            loadShapeIndexList();
        }
    }

    public void reqNoteSvrRQS(ICommonCallback callback) {
        ApiUtils.noteSvrRqs(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object o) {
                // On success the callback gets null. On error it gets the cause string instead.
                callback.onCallback(null);
            }

            @Override
            public void onError(int errorCode, String cause) {
                callback.onCallback(cause);
            }
        });
    }

    private void reqPageListTsAndUrl() {
        List<PageBean> pageBeans = new ArrayList<>();
        // The listener receives the bare list and returns the one to use, so
        // onThumbNailViewListener must be set before this callback chain runs.
        thumbNailItemList = onThumbNailViewListener.formatThumbNailList(thumbNailItemList);
    }

    /**
     * 请求白板所有的文档的页码，跟进页码请求带盘文件
     */
    private void loadShapeIndexList() {
        // The steps run in order: fill ts and url through the listener, drop adjacent duplicate
        // timestamps, then rebuild the strip.
        reqShapePageIndexList(new CommonCallBack() {
            @Override
            public void onCall(Object result) {
                reqPageListTsAndUrl();
                duplicateRemovalByTs();
                setData(thumbNailItemList);
            }
        });
    }

    /**
     * view短暂停留时间，如果集合中有相同的时间则移除相对应的item
     */
    private void duplicateRemovalByTs() {
        // Keeps the last item of each run of consecutive equal timestamps. Timestamps 5, 5, 8 keep
        // the second 5 and the 8. Equal timestamps that are not adjacent are all kept, so the
        // result depends on the list order that the listener returned.
        if (thumbNailItemList == null) return;
        List<ThumbNailItem> list = new ArrayList<>();
        ThumbNailItem lastItem = null;
        for (ThumbNailItem item : thumbNailItemList) {
            if (lastItem != null) {
                if (lastItem.getTs() != item.getTs()) {
                    list.add(lastItem);
                }
            }
            lastItem = item;
        }
        if (lastItem != null) list.add(lastItem);
        thumbNailItemList = list;
    }

    private void sortList() {
        // Sorts thumbNailItemList in place by ascending ts.
        Collections.sort(thumbNailItemList, new Comparator<ThumbNailItem>() {
            @Override
            public int compare(ThumbNailItem o1, ThumbNailItem o2) {
                return Long.compare(o1.getTs(), o2.getTs());
            }
        });
    }

    /**
     * 请求所有有画笔的页码
     */
    private void reqShapePageIndexList(CommonCallBack callBack) {

        // The list is reset before the request. Each item starts with an empty url and ts 0, and
        // the listener is expected to supply the real values.
        thumbNailItemList = new ArrayList<>();
        ApiUtils.reqShapeIndexList(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object o) {
                String result = (String) o;
                // A null or unparsable response returns without calling callBack, so the strip
                // keeps its current rows.
                if (result == null) return;
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject == null) {
                    return;
                }
                // When "docs" is absent, callBack still runs with an empty list, and setData then
                // clears the strip.
                if (jsonObject.containsKey("docs")) {
                    JSONArray array = jsonObject.getJSONArray("docs");
                    if (array == null) return;
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array
                                .getJSONObject(i);
                        String docId = object.getString("docid");
                        JSONArray pageArray = object.getJSONArray("pages");
                        // A doc without "pages" is skipped.
                        if (pageArray == null) continue;
                        for (int j = 0; j < pageArray.size(); j++) {
                            String pageId = pageArray.getString(j);
                            ThumbNailItem thumbNailItem = new ThumbNailItem(docId, pageId, "");
                            thumbNailItemList.add(thumbNailItem);
                        }
                    }
                }
                if (callBack != null) {
                    callBack.onCall(null);
                }
            }

            // Errors are not passed on, so callBack runs only after a successful parse.
            @Override
            public void onError(int errorCode, String cause) {

            }
        });
    }

    /**
     * Rewraps shapeData.shapes as a top-level object, so {"shapeData":{"shapes":[a]}} becomes
     * {"shapes":[a]}. Returns null if either key is missing.
     */
    private String getShapesData(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        String s = null;
        if (jsonObject.containsKey("shapeData")) {
            jsonObject = jsonObject.getJSONObject("shapeData");
            if (jsonObject.containsKey("shapes")) {
                JSONArray jsonArray = jsonObject.getJSONArray("shapes");
                JSONObject json = new JSONObject();
                json.put("shapes", jsonArray);
                s = json.toJSONString();
            }
        }
        return s;
    }

    /**
     * 加载画笔对象
     *
     * @param imageDrawView
     * @param isLocal
     */
    private void loadData(final ImageDrawView imageDrawView, boolean isLocal) {
        if (imageDrawView == null) return;

        String docId = imageDrawView.getDocId();
        String pageId = imageDrawView.getPageId();
        final String key = docId + pageId;
        // A cache hit applies the shapes synchronously with no request.
        if (shapeMap.containsKey(key)) {
            List<BaseLineInfo> baseLineInfos = shapeMap.get(key);
            imageDrawView.setWbData(baseLineInfos);
        } else {
            KLog.d("thumbNail_start "+key);
            // cloudNote must be set before any row is bound. The result is cached, then applied to
            // the view captured at bind time if it still shows the same page.
            if (!isLocal) {
                cloudNote.loadCloudNoteShape(docId, pageId, new CloudNote.OnCloudNoteShapeRqListener() {
                    @Override
                    public void callback(String docId, String pageId, List<BaseLineInfo> baseLineInfos) {
                        KLog.d("thumbNail_end "+key);
                        // The result is cached even if the view has since been rebound, so the
                        // page can later be bound without a new request.
                        shapeMap.put(key, baseLineInfos);
                        if (key.equals(imageDrawView.getDocId() + imageDrawView.getPageId())) {
                            imageDrawView.setWbData(baseLineInfos);
                        }
                    }
                });
            } else {
                cloudNote.loadLocalNoteShape(docId, pageId, new CloudNote.OnCloudNoteShapeRqListener() {
                    @Override
                    public void callback(String docId, String pageId, List<BaseLineInfo> baseLineInfos) {
                        KLog.d("thumbNail_end "+key);
                        shapeMap.put(key, baseLineInfos);
                        if (key.equals(imageDrawView.getDocId() + imageDrawView.getPageId())) {
                            imageDrawView.setWbData(baseLineInfos);
                        }
                    }
                });
            }
        }
    }

    private String unZip(String content) {
        String pageContent = null;
        // Returns FileUtil.unZipMessage's result for the given content.
        pageContent = FileUtil.unZipMessage(content);
        return pageContent;
    }

    public void updateW() {
        if (isShow) {
            // Sets the layout width to the screen width, but only while the strip is shown.
            getLayoutParams().width = DensityUtil.getScreenWidth(getContext());
        }
    }

    public void setData(List<ThumbNailItem> list) {
        // Replaces all rows and creates a new adapter. Selection flags carry over only as far as
        // the items themselves hold them, and shapeMap keeps its cached entries.
        entityList = new ArrayList<>();
        for (ThumbNailItem item : list) {
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(5001)
                    .setField("item", item)
                    .build();
            entityList.add(entity);
        }
        myAdapter = new MyAdapter(entityList);
        recyclerView.setAdapter(myAdapter);
    }

    public void setOnThumbNailViewListener(OnThumbNailViewListener onThumbNailViewListener) {
        this.onThumbNailViewListener = onThumbNailViewListener;
    }

    public void setShow(boolean show) {
        this.isShow = show;
        // Showing passes 0 and the screen width to changeWidth, and hiding passes the reverse.
        if (show) {
            changeWidth(0, DensityUtil.getScreenWidth(getContext()));
        } else {
            changeWidth(DensityUtil.getScreenWidth(getContext()),0);
        }
    }

    private void changeWidth(int s, int e) {
        // Hands the start and end values to AnimatorUtils.startPropertyAnimation on this view. The
        // animation callbacks are left empty.
        AnimatorUtils.startPropertyAnimation(this, s, e, new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
    }

    public void setToken(String token) {
        this.token = token;
        // The token is used by both ApiUtils requests. roomId is read from the token through
        // TokenParse.
        roomId = TokenParse.getValueByToken(token, 5);
    }

    public interface OnThumbNailViewListener {

        List<ThumbNailItem> formatThumbNailList(List<ThumbNailItem> thumbNailItemList);

        PageBean onReqPageTsAndUrl(String docId, String pageId);

        /**
         * 点击缩略图跳转
         * @param ts
         */
        void onSeekClick(long ts);

        /**
         * Supplies the item for a page that was added locally. A null return means the page is not
         * added to the strip.
         */
        ThumbNailItem getThumbNailItem(String docId,String pageId);

    }
}
