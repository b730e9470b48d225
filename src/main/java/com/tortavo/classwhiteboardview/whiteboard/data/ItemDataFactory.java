/*
 * Keeps the whiteboard's per-page drawing items in two structures obtained from the
 * DrawDataListener: an ordered list per page that sets drawing order, and an id-to-item map per
 * page used for lookups. Both are keyed by the document id followed directly by the page id.
 * Incoming items go through addItem, which routes on the event code to adding (live or finished
 * strokes, text, images), updating or removing, and most other methods remove items by page, user,
 * selection or id. Remote point, move and scale messages edit stored items in place. Nearly every
 * change ends by asking the listener to redraw the affected page, and a main-looper Handler hides
 * the operator name shortly after a remote move stops.
 */
package com.tortavo.classwhiteboardview.whiteboard.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.BitmapInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.utils.DrawItemUtil;
import com.tortavo.classwhiteboardview.whiteboard.core.DrawDataListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPaintDeleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ItemDataFactory {

    private DrawDataListener paintDataListener;
    private Context context;
    /**
     * Per-page item list in drawing order, keyed by docId + pageId with no separator; for example
     * "d1" and "p2" give the key "d1p2".
     */
    private Map<String, ArrayList<BaseLineInfo>> paintDataMap;
    /**
     * Per-page index from item id to item, under the same key as paintDataMap, so lookups,
     * de-duplication and updates need no list scan.
     */
    private HashMap<String, HashMap<String, BaseLineInfo>> shapeMap;
    /**
     * Pending name-hiding runnables by item id, so a new move message for an item can cancel the
     * timer left by the previous one.
     */
    private Map<String, DelayRunnable> delayRunnableMap = new HashMap<>();

    private Handler handler;

    public ItemDataFactory(Context context, DrawDataListener paintDataListener) {

        this.context = context;
        this.paintDataListener = paintDataListener;
        // The listener must hand back both maps before this factory is built, because the
        // references are kept and every method reads them without asking again.
        paintDataMap = paintDataListener.getPaintDataMap();
        shapeMap = paintDataListener.getShapeMap();
        // Binding to the main looper makes the delayed runnables from moveAndScale run on the UI
        // thread.
        handler = new Handler(context.getMainLooper());
    }


    /**
     * 添加图片item，图片通过Glide异步加载，加载完成后刷新当前页
     *
     * @param bitmapInfo
     */
    private void addBitmap(BitmapInfo bitmapInfo) {
        // Glide loads the image asynchronously; the bitmap is attached and the page redrawn only
        // in onResourceReady, which may run well after this method returns.
        Glide.with(context)
                .asBitmap()
                .load(bitmapInfo.getImageUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmapInfo.setBitmap(resource);
                        paintDataListener.refreshCurrentDrawView(bitmapInfo.getDocId(), bitmapInfo.getPageid());
                    }
                });
        // The item is stored before its image arrives, so it holds its place in drawing order and
        // can be found by id straight away.
        addItemToData(bitmapInfo);
    }

    /**
     * 实时的item数据添加
     *
     * @param baseLineInfo
     */
    private void addItemRealTime(BaseLineInfo baseLineInfo) {


        // Only the x and y of the first point are carried into a fresh PointInfo. An empty point
        // list is skipped, so get(0) never fails here.
        if (baseLineInfo.getPointList().size() > 0) {
            baseLineInfo.getPointList().set(0, new PointInfo(baseLineInfo.getPointList().get(0).x, baseLineInfo.getPointList().get(0).y));
        }
        addItemToData(baseLineInfo);
        paintDataListener.refreshCurrentDrawView(baseLineInfo.getDocId(), baseLineInfo.getPageid());
    }

    /**
     * 添加item数据
     *
     * @param info
     */
    private void addItemToData(BaseLineInfo info) {
        // A page's list and index are created on its first item. A repeated id overwrites the
        // index entry but adds a second list entry.
        if (paintDataMap.get(info.getDocId() + info.getPageid()) == null) {
            ArrayList<BaseLineInfo> lineInfoArrayList = new ArrayList<>();
            lineInfoArrayList.add(info);
            paintDataMap.put(info.getDocId() + info.getPageid(), lineInfoArrayList);
        } else {
            paintDataMap.get(info.getDocId() + info.getPageid()).add(info);
        }
        if (shapeMap.get(info.getDocId() + info.getPageid()) == null) {
            HashMap<String, BaseLineInfo> map = new HashMap<>();
            map.put(info.getId(), info);
            shapeMap.put(info.getDocId() + info.getPageid(), map);
        } else {
            shapeMap.get(info.getDocId() + info.getPageid()).put(info.getId(), info);
        }
        paintDataListener.refreshCurrentDrawView(info.getDocId(), info.getPageid());
    }


    /**
     * 根据页id 删除画笔数据
     *
     * @param docId  文档id
     * @param pageId 页id
     */
    private void deletePaintDataMap(String docId, String pageId) {
        // Only items whose isCloudType is false are removed, so cloud items survive a page clear.
        ArrayList<BaseLineInfo> list = paintDataMap.get(docId + pageId);
        if (list == null) {
            return;
        }
        // Matches are gathered first and removed afterwards, because removing from the list inside
        // the for-each would throw ConcurrentModificationException.
        List<BaseLineInfo> deleteList = new ArrayList<>();
        if (list != null) {
            for (BaseLineInfo baseLineInfo : list) {
                if (!baseLineInfo.isCloudType()) {
                    deleteList.add(baseLineInfo);
                }
            }
        }
        list.removeAll(deleteList);
    }

    /**
     * Applies the same cloud-keeping filter to the id index. Keys are collected and removed after
     * the loop, since changing the map during entrySet iteration would throw.
     */
    private void deleteShapeDataMap(String docId, String pageId) {

        HashMap<String, BaseLineInfo> baseLineInfoHashMap = shapeMap.get(docId + pageId);
        if (baseLineInfoHashMap == null) return;
        List<String> deleteKeyList = new ArrayList<>();
        for (Map.Entry<String, BaseLineInfo> entry : baseLineInfoHashMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            BaseLineInfo baseLineInfo = entry.getValue();
            if (baseLineInfo != null) {
                if (!baseLineInfo.isCloudType()) {
                    deleteKeyList.add(entry.getKey());
                }
            }
        }
        if (shapeMap != null) {
            for (String key : deleteKeyList) {
                baseLineInfoHashMap.remove(key);
            }
        }
    }

    /**
     * 添加item 一般在接受到指令后调用添加，在绘制完成后调用
     *
     * @param baseLineInfo
     */
    public void addItem(BaseLineInfo baseLineInfo, boolean isPost) {
        // Any exception is printed and swallowed, so one bad item does not break the caller, but
        // the final page refresh is then skipped.
        try {
            // The de-duplication applies only to posted items. A posted id already in the page
            // index returns with no change and no refresh, while non-posted items pass through.
            if (shapeMap != null && shapeMap.get(baseLineInfo.getDocId() + baseLineInfo.getPageid()) != null) {//根据item id去重
                if (isPost && shapeMap.get(baseLineInfo.getDocId() + baseLineInfo.getPageid()).get(baseLineInfo.getId()) != null) {
                    return;//说明该 item 已经添加过了
                }
            }
            //通过事件类型进行判断操作，1添加 2删除 3修改
            if (baseLineInfo.getEvent() == 1) {
                // Strokes still being drawn are stored at once. Finished items are first
                // normalised, then routed by type.
                if (!baseLineInfo.isDrawDone()) {//未绘制完成时进行实时添加
                    addItemRealTime(baseLineInfo);
                } else {
                    //首先进行矩形框设置
                    baseLineInfo.setRectF(baseLineInfo.getRectF().left, baseLineInfo.getRectF().top,
                            baseLineInfo.getRectF().width(), baseLineInfo.getRectF().height());

                    //直线，箭头：替换首尾两个点
                    if (isPost) {


                        // For posted lines and arrows, the first and last points are rebuilt from
                        // x and y alone. With a single point, both writes hit the same slot.
                        if ((baseLineInfo.getType() == DrawType.Arrow || baseLineInfo.getType() == DrawType.StraightLine) && baseLineInfo.getPointList().size() > 0) {
                            baseLineInfo.getPointList().set(0, new PointInfo(baseLineInfo.getPointList().get(0).x, baseLineInfo.getPointList().get(0).y));
                            baseLineInfo.getPointList().set(baseLineInfo.getPointList().size() - 1, new PointInfo(baseLineInfo.getPointList().get(baseLineInfo.getPointList().size() - 1).x, baseLineInfo.getPointList().get(baseLineInfo.getPointList().size() - 1).y));

                        }
                    }
                    // A text item whose id is already stored replaces the stored one rather than
                    // sitting beside it. Because posted duplicates returned earlier, this is
                    // reached only for non-posted text.
                    if (baseLineInfo.getType() == DrawType.TEXT) {//文本，判断有没有相同id的文本
                        String itemId = baseLineInfo.getId();
                        if (shapeMap != null) {
                            String mapKey = baseLineInfo.getDocId() + baseLineInfo.getPageid();
                            if (shapeMap.containsKey(mapKey)) {
                                BaseLineInfo baseLineInfoLocal = shapeMap.get(mapKey).get(itemId);
                                if (baseLineInfoLocal != null) {
                                    this.removeItem(baseLineInfoLocal);
                                }
                            }
                        }

                    }
                    // Bitmap items must really be BitmapInfo instances; any other class raises
                    // ClassCastException, which the catch swallows.
                    if (baseLineInfo.getType() == DrawType.Bitmap) {//如果是图片进行单独处理
                        addBitmap((BitmapInfo) baseLineInfo);
                    } else {
                        addItemToData(baseLineInfo);
                    }
                }

            } else if (baseLineInfo.getEvent() == 3) {//修改操作
                updateItem(baseLineInfo);
            } else if (baseLineInfo.getEvent() == 2) {//删除操作
                // The stored instance is looked up by id before removal, so the list removes that
                // exact object rather than the incoming copy.
                String itemId = baseLineInfo.getId();
                if (shapeMap != null) {
                    String mapKey = baseLineInfo.getDocId() + baseLineInfo.getPageid();
                    if (shapeMap.containsKey(mapKey)) {
                        BaseLineInfo baseLineInfoLocal = shapeMap.get(mapKey).get(itemId);
                        if (baseLineInfoLocal != null) {
                            this.removeItem(baseLineInfoLocal);
                        }
                    }
                }

            }
            // Runs for every event code that did not throw, including codes other than 1, 2 and 3,
            // which change nothing.
            paintDataListener.refreshCurrentDrawView(baseLineInfo.getDocId(), baseLineInfo.getPageid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消选择元素
     *
     * @param docId  文档id
     * @param pageId 页id
     */
    public void cancelSelectItem(String docId, String pageId) {
        // Each selected item in the list is cleared, and so is the index entry with the same id,
        // in case the index holds a different instance. The page is redrawn even when it has no
        // items.
        if (paintDataMap.get(docId + pageId) != null) {
            for (int i = 0; i < paintDataMap.get(docId + pageId).size(); i++) {
                if (paintDataMap.get(docId + pageId).get(i).isSelected()) {
                    paintDataMap.get(docId + pageId).get(i).setSelected(false);
                    HashMap<String, BaseLineInfo> shapes = shapeMap.get(docId + pageId);
                    BaseLineInfo shape = shapes == null ? null : shapes.get(paintDataMap.get(docId + pageId).get(i).getId());
                    if (shape != null) {
                        shape.setSelected(false);
                    }
                }
            }
        }
        // 在取消选择的同时会触发重绘
        paintDataListener.refreshPage(docId, pageId);
    }

    /**
     * 清空所有item
     */
    public void deleteAll() {
        // Empties every page of every document in both structures, cloud items included, unlike
        // deleteForPageId.
        paintDataMap.clear();
        shapeMap.clear();
        paintDataListener.refreshCurrentDrawView("", "");
    }

    /**
     * 删除选中的item，并通过监听通知每个被删除的item
     */
    public void deleteAllSelectItem(String docId, OnPaintDeleteListener listener) {
        // The selection comes from the listener and may span pages. Each item is removed under its
        // own doc and page key, while the redraw loop uses the docId argument with each collected
        // page id.
        Set<String> pageIdList = new HashSet<>();
        for (Map.Entry<String, BaseLineInfo> entry : paintDataListener.getSelectItemList().entrySet()) {
            BaseLineInfo info = entry.getValue();
            String local = info.getDocId() + info.getPageid();

            if (shapeMap.get(local) != null) {
                shapeMap.get(local).remove(info.getId());
            }
            if (paintDataMap.get(local) != null) {
                paintDataMap.get(local).remove(info);
            }
            if (listener != null) {
                listener.onDeleteItem(info);
            }
            // The set lets each touched page be redrawn once, even when several of its items were
            // deleted.
            pageIdList.add(info.getPageid());

        }

        //在将数据删除完成后进行重绘
        for (String pageId : pageIdList) {
            paintDataListener.refreshPage(docId, pageId);
        }
    }

    /**
     * 删除某个页的item
     *
     * @param pageId 页面id
     */
    public void deleteForPageId(String docId, String pageId) {
        // Removes non-cloud items from both the list and the index, then redraws.
        deletePaintDataMap(docId, pageId);
        deleteShapeDataMap(docId, pageId);
        paintDataListener.refreshCurrentDrawView(docId, pageId);
    }

    /**
     * 根据用户的id来删除item
     *
     * @param userId 用户id
     */
    public void deleteForPageIdAndUserId(String docId, String pageId, String userId) {
        // Items match when their id starts with userId, so ids are expected to begin with the
        // owner's id; for example, userId "u1" matches item "u1_7". Cloud items are not exempt
        // here.
        if (paintDataMap.get(docId + pageId) != null) {
            Iterator<BaseLineInfo> it = paintDataMap.get(docId + pageId).iterator();
            while (it.hasNext()) {
                BaseLineInfo baseLineInfo = it.next();
                if (baseLineInfo.getId().startsWith(userId)) {
                    if (shapeMap != null && shapeMap.get(baseLineInfo.getDocId() + baseLineInfo.getPageid()) != null) {
                        shapeMap.get(baseLineInfo.getDocId() + baseLineInfo.getPageid()).remove(baseLineInfo.getId());
                    }
                    // Iterator.remove allows removal during iteration without
                    // ConcurrentModificationException.
                    it.remove();
                }

            }
        }
        paintDataListener.refreshPage(docId, pageId);
    }

    /**
     * 根据item的id来删除item
     */

    public void deleteItemById(String docId, String pageId, String itemId) {
        // The page must already hold both structures, as neither lookup is checked. The item is
        // fetched before its index entry is removed so that the same instance can be removed from
        // the list.
        BaseLineInfo needRemoveItem = shapeMap.get(docId + pageId).get(itemId);
        shapeMap.get(docId + pageId).remove(itemId);
        paintDataMap.get(docId + pageId).remove(needRemoveItem);
        paintDataListener.refreshPage(docId, pageId);
    }

    /**
     * 删除指定的元素
     */
    public void deleteSelectItem(String docId, String pageId) {
        // Removes every selected item of the page from the list and, under the item's own key,
        // from the index; that index entry must exist.
        if (paintDataMap.get(docId + pageId) != null) {
            Iterator<BaseLineInfo> it = paintDataMap.get(docId + pageId).iterator();
            while (it.hasNext()) {
                BaseLineInfo baseLineInfo = it.next();
                if (baseLineInfo.isSelected()) {
                    shapeMap.get(baseLineInfo.getDocId() + baseLineInfo.getPageid()).remove(baseLineInfo.getId());
                    it.remove();
                }
            }
        }
        paintDataListener.refreshPage(docId, pageId);
    }

    /**
     * 获取删除的元素包括云资源元素 docId文档id  pageId可以为""
     */
    public List<String> getDeleteItemList(String docId, String pageId) {
        // Returns the ids of selected items in drawing order, cloud items included, without
        // removing anything. An unknown page gives an empty list.
        List<String> deleteItemList = new ArrayList<>();
        if (paintDataMap.get(docId + pageId) != null) {
            for (int i = 0; i < paintDataMap.get(docId + pageId).size(); i++) {
                if (paintDataMap.get(docId + pageId).get(i).isSelected()) {
                    deleteItemList.add(paintDataMap.get(docId + pageId).get(i).getId());
                }
            }
        }
        return deleteItemList;
    }

    /**
     * 其他端收到位移缩放的item
     * 101 位移，102 缩放
     */
    public void moveAndScale(PostPointInfo postPointInfo) {
        // An unknown page returns with no redraw; an unknown item in a known page only redraws.
        if (shapeMap == null || shapeMap.get(postPointInfo.getDocId() + postPointInfo.getPagerId()) == null) {
            return;
        }
        BaseLineInfo itemData = shapeMap.get(postPointInfo.getDocId() + postPointInfo.getPagerId()).get(postPointInfo.getId());
        if (itemData != null) {
            // The operator name shows during the move. The timer below hides it one second after
            // the latest message, and earlier timers for the same id are cancelled first, so
            // steady moves keep it visible.
            itemData.setShowOperatorName(true);
            double x = postPointInfo.getRectX();
            double y = postPointInfo.getRectY();

            double oldRectX = itemData.getRectF().left;
            double oldRectY = itemData.getRectF().top;

            String id = itemData.getId();
            if (delayRunnableMap.containsKey(itemData.getId())) {
                handler.removeCallbacks(delayRunnableMap.get(id));
                delayRunnableMap.remove(id);
            }
            DelayRunnable delayRunnable = new DelayRunnable(itemData, postPointInfo);
            handler.postDelayed(delayRunnable, 1000);
            delayRunnableMap.put(itemData.getId(), delayRunnable);
            // A move keeps the size. For example, rect 10,20,110,70 moved to x=30, y=25 gives
            // right 110-(10-30)=130 and bottom 70-(20-25)=75, still 100 by 50.
            if (postPointInfo.getType() == 101) {

                itemData.getRectF().left = (float) x;
                itemData.getRectF().top = (float) y;
                itemData.getRectF().right = (float) (itemData.getRectF().right - (oldRectX - x));
                itemData.getRectF().bottom = (float) (itemData.getRectF().bottom - (oldRectY - y));

            } else if (postPointInfo.getType() == 102) {

                // A scale sets the rect from position and size; x=5, y=5, w=40, h=30 gives right
                // 45 and bottom 35. Other type codes only reset the timer and show the name.
                double w = postPointInfo.getW();
                double h = postPointInfo.getH();
                itemData.getRectF().left = (float) x;
                itemData.getRectF().top = (float) y;
                itemData.getRectF().right = (float) (x + w);
                itemData.getRectF().bottom = (float) (y + h);

            }

        }
        paintDataListener.refreshCurrentDrawView(postPointInfo.getDocId(), postPointInfo.getPagerId());


    }

    /**
     * 移除一个item
     *
     * @param baseLineInfo 移除的item
     */
    public void removeItem(BaseLineInfo baseLineInfo) {
        // Both structures must already hold the item's page. The list removes by equals, the index
        // by id.
        paintDataMap.get(baseLineInfo.getDocId() + baseLineInfo.getPageid()).remove(baseLineInfo);
        shapeMap.get(baseLineInfo.getDocId() + baseLineInfo.getPageid()).remove(baseLineInfo.getId());
        paintDataListener.refreshCurrentDrawView(baseLineInfo.getDocId(), baseLineInfo.getPageid());
    }

    /**
     * 更新一个item
     *
     * @param newBaseLineInfo 更新的item
     */
    public void updateItem(BaseLineInfo newBaseLineInfo) {
        // With no index for the page, or no stored item under the id, the update is stored as a
        // new item.
        HashMap<String, BaseLineInfo> hashMap = shapeMap.get(newBaseLineInfo.getDocId() + newBaseLineInfo.getPageid());
        if (hashMap == null) {
            addItemToData(newBaseLineInfo);
            return;
        }
        BaseLineInfo oldBaseLineInfo = hashMap.get(newBaseLineInfo.getId());
        if (oldBaseLineInfo != null) {
            // The new item takes the old one's list position, so drawing order is kept, and its
            // index entry is overwritten.
            int index = paintDataMap.get(newBaseLineInfo.getDocId() + newBaseLineInfo.getPageid()).indexOf(oldBaseLineInfo);
            paintDataMap.get(newBaseLineInfo.getDocId() + newBaseLineInfo.getPageid()).set(index, newBaseLineInfo);
            shapeMap.get(newBaseLineInfo.getDocId() + newBaseLineInfo.getPageid()).put(newBaseLineInfo.getId(), newBaseLineInfo);
        } else {
            addItemToData(newBaseLineInfo);
        }
        paintDataListener.refreshCurrentDrawView(newBaseLineInfo.getDocId(), newBaseLineInfo.getPageid());
    }

    /**
     * 只更新点
     *
     * @param postPointInfo
     */
    public void updatePoint(PostPointInfo postPointInfo) {
        String itemId = postPointInfo.getId();

        if (shapeMap.get(postPointInfo.getDocId() + postPointInfo.getPagerId()) == null) {
            return;
        }
        BaseLineInfo baseLineInfo = shapeMap.get(postPointInfo.getDocId() + postPointInfo.getPagerId()).get(itemId);

        if (baseLineInfo != null) {
            // Code 11 is a live point: freehand and highlighter strokes grow by one point, while
            // other shapes only move their end point.
            if (postPointInfo.getType() == 11) {
                baseLineInfo.setShowOperatorName(true);
                if (baseLineInfo.getType() == DrawType.HAND_WRITE || baseLineInfo.getType() == DrawType.Fluorescent) {//如果是画笔或者荧光笔的话需要在 原有的基础上加点添加
                    baseLineInfo.addPoint(new PointInfo(postPointInfo.x, postPointInfo.y));
                } else {
                    baseLineInfo.setPointEnd(new PointInfo(postPointInfo.x, postPointInfo.y));
                }
            } else if (postPointInfo.getType() == 12) {
                // Code 12 finishes the stroke: it is marked done, the name is hidden and the rect
                // is set from the message before DrawItemUtil.changeXY runs. Other codes only
                // redraw.
                baseLineInfo.setDrawDone(true);
                baseLineInfo.setShowOperatorName(false);
                baseLineInfo.setRectF(postPointInfo.getRectX(), postPointInfo.getRectY(), postPointInfo.getW(), postPointInfo.getH());
                DrawItemUtil.changeXY(baseLineInfo);
            }

        }
        paintDataListener.refreshCurrentDrawView(postPointInfo.getDocId(), postPointInfo.getPagerId());
    }

    /**
     * Scheduled by moveAndScale to hide the operator name on the moved item and redraw the page
     * named in the move message.
     */
    public class DelayRunnable implements Runnable {
        private BaseLineInfo moveItem;
        private PostPointInfo moveInfo;

        public DelayRunnable(BaseLineInfo moveItem, PostPointInfo moveInfo) {
            this.moveItem = moveItem;
            this.moveInfo = moveInfo;
        }

        @Override
        public void run() {
            moveItem.setShowOperatorName(false);
            paintDataListener.refreshCurrentDrawView(moveInfo.getDocId(), moveInfo.getPagerId());
        }

    }

    public void deleteForDocId(String docId) {

    }
}
