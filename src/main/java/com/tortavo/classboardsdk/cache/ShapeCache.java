/*
 * Keeps freehand shapes per page in memory and mirrors each page's list as JSON in XYPreference
 * under the key roomId + docId + pageId. A stroke is recorded by calling startDraw, then drawing
 * for each point, then endDraw. endDraw turns the collected points into a finished shape with
 * coordinates relative to its bounding box and stores it. moveDraw and scaleDraw update a stored
 * shape's box. delDraw gathers deletions for 150 ms on the main thread before removing them, and
 * loadDataByDocPageId refills memory from the stored JSON.
 */
package com.tortavo.classboardsdk.cache;

import android.content.Context;
import android.os.Handler;

import com.tortavo.classboardsdk.format.DataFormToJsonUtils;
import com.tortavo.classboardsdk.format.DataFormatToModeUtils;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理手绘魔板
 */
public class ShapeCache {

    /**
     * Built on the main looper, so batched deletions run on the main thread.
     */
    private Handler handler;
    /**
     * Prefix of every cache key. If it is not set first, keys begin with the text "null",
     * following Java string concatenation.
     */
    private String roomId;
    private Context context;

    public ShapeCache(Context context){
        this.context = context;
        handler = new Handler(context.getMainLooper());
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Holds the keys whose page currently has at least one shape; the key and the value are the
     * same string.
     */
    private Map<String,String> hasShapeMap = new HashMap<>();

                             // roomid + docid + pageid
    private Map<String,List<BaseLineInfo>> docShapes = new HashMap<>();

    public void addTextShape(BaseLineInfo baseLineInfo){
        addShapeToCache(baseLineInfo);
    }

    private void addShapeToCache(BaseLineInfo baseLineInfo){

        String key = roomId + baseLineInfo.getDocId() + baseLineInfo.getPageid();


        List<BaseLineInfo> baseLineInfoList = null;

        if (docShapes.containsKey(key)){
            baseLineInfoList = docShapes.get(key);
            if (baseLineInfoList == null) baseLineInfoList = new ArrayList<>();
            baseLineInfoList.add(baseLineInfo);
        }else{
            baseLineInfoList = new ArrayList<>();
            baseLineInfoList.add(baseLineInfo);
            docShapes.put(key,baseLineInfoList);
        }

        updateHasShapeMap(key,baseLineInfoList);

        // The whole page list is serialized again and overwrites the stored JSON, so after each
        // add the stored copy matches the full in-memory list.
        String shapeListJson = DataFormToJsonUtils.converModuleListToJson(baseLineInfoList);

        XYPreference.addCustomAppProfile(key,shapeListJson);

        KLog.d("cache json = " + shapeListJson);
    }

    /**
     * State of the stroke in progress: startDraw sets the template shape, drawing collects points,
     * and endDraw supplies the bounding box.
     */
    private BaseLineInfo baseLineInfo;
    private List<PostPointInfo> pointInfoList;
    private PostPointInfo endPointInfo;

    private void clean(){
        baseLineInfo = null;
        pointInfoList = null;
        endPointInfo = null;
    }

    /**
     * pointInfoList is cleared even when computeShape returns early, so points from an abandoned
     * stroke are not carried into the next one.
     */
    public void endDraw(PostPointInfo pointInfo){

            this.endPointInfo = pointInfo;
            computeShape();

            pointInfoList = null;
    }

    /**
     * Without a prior startDraw nothing is built. The new shape copies id, doc, page, layer,
     * color, width, alpha and operator from the started shape, and takes its box from the end
     * point.
     */
    private void computeShape(){

        if (baseLineInfo == null) return;

        BaseLineInfo newShape = new BaseLineInfo();

        newShape.setRectF(endPointInfo.getRectX(),
                            endPointInfo.getRectY(),
                            endPointInfo.getW(),
                            endPointInfo.getH());

        newShape.setDocId(baseLineInfo.getDocId());

        newShape.setDrawDone(true);

        newShape.setLineWidth(baseLineInfo.getLineWidth());

        newShape.setId(baseLineInfo.getId());

        newShape.setLayer(baseLineInfo.getLayer());

        newShape.setEvent(1);

        newShape.setColor(baseLineInfo.getColor());

        newShape.setOperatorName(baseLineInfo.getOperatorName());

        newShape.setNeedShowName(false);

        newShape.setPageid(baseLineInfo.getPageid());

        newShape.setAlpha(baseLineInfo.getAlpha());

        newShape.setType(DrawType.HAND_WRITE);

        newShape.setGraffiti(true);

        double rectX = endPointInfo.getRectX();
        double rectY = endPointInfo.getRectY();
        double w = endPointInfo.getW();
        double h = endPointInfo.getH();

        //计算点位置
        //添加初始点
        PointInfo begin = baseLineInfo.getPointList().get(0);
        // The started shape's first point is placed ahead of the collected points so the stroke
        // begins where the touch began. Index 0 is read before the null check below, so the
        // started shape needs at least one point.
        PostPointInfo tt = new PostPointInfo(begin.getX(),begin.getY());

        if (pointInfoList == null) return;
        pointInfoList.add(0,tt);//放到第一个位置

        // i is advanced by ++i below, which also gives the 1-based point index
        for (int i = 0; i < pointInfoList.size(); ) {
            tt = pointInfoList.get(i);
            // Points are normalized to the box. With rectX 100 and w 200, a point at x 150 becomes
            // (150-100)/200 = 0.25. A zero width or height gives infinite or NaN results under
            // double division.
            double x = (tt.x -rectX)/w;
            double y = (tt.y -rectY)/h;
            // The pre-increment passes the point's 1-based position and also advances the loop.
            PointInfo pointInfo = new PointInfo(x,y,++i);
            pointInfo.setDocId(newShape.getDocId());
            pointInfo.setPagerId(newShape.getPageid());
            newShape.addPoint(pointInfo);
        }

        // Stored before clean resets the stroke state.
        addShapeToCache(newShape);

        clean();
    }

    /**
     * Points are appended in arrival order; the list is created on the first point.
     */
    public void drawing(PostPointInfo pointInfo){
        if (pointInfoList == null){
            pointInfoList = new ArrayList<>();
        }

        pointInfoList.add(pointInfo);
    }

    private List<BaseLineInfo> getShapeListFromCache(String docId,String pageId) {
        String key = roomId + docId + pageId;

        if (docShapes.containsKey(key)) {
            return docShapes.get(key);
        }else{
            return null;
        }
    }

    /**
     * Removes the page from preferences, from memory and from hasShapeMap, and also discards any
     * points of a stroke in progress.
     */
    public void cleanShapeByPageId(String docId,String pageId){

        String key = roomId + docId + pageId;
        //移除本地缓存
        XYPreference.removeAppProfile(key);
        //移除内存缓存
        docShapes.remove(key);

        pointInfoList = null;

        cleanShapeMap(key);

    }

    public void setOnDelListener(OnDelListener onDelListener){
        this.onDelListener = onDelListener;
    }

    /**
     * The first call opens a 150 ms window, and later calls inside it only add to the batch. When
     * the window closes, the batch is removed and cleared, and only the listener passed to the
     * first call is notified. Example: three deletes within 100 ms produce one removal pass and
     * one callback.
     */
    public synchronized void delDraw(final BaseLineInfo info, final OnDelListener onDelListener) {

        KLog.d("delDraw---");
        if (!isCollecting){
            isCollecting = true;
            baseLineInfos.add(info);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    realDelCacheDraw(baseLineInfos);
                    baseLineInfos.clear();
                    isCollecting = false;
                    if (onDelListener != null){
                        onDelListener.onDelComplete();
                    }
                    KLog.d("delDraw--- end");
                }
            },150);
        }else{
           baseLineInfos.add(info);
        }
    }

        /**
         * Batch state shared between delDraw and its delayed runnable.
         */
        public boolean isCollecting = false;
        public List<BaseLineInfo> baseLineInfos = new ArrayList<>();
        private OnDelListener onDelListener;

        public interface OnDelListener{
            void onDelComplete();
        }

    /**
     * For each distinct page in the batch, removes that page's shapes whose id matches any id in
     * the batch. It then stores the remaining list again and updates hasShapeMap, which can also
     * drop an emptied page from docShapes.
     */
    private void realDelCacheDraw(List<BaseLineInfo> baseLineInfoList){

        if (baseLineInfoList == null || baseLineInfoList.size() == 0) return;

        // Each page named in the batch is searched once.
        List<String> doneKeys = new ArrayList<>();
        for (BaseLineInfo item : baseLineInfoList) {
        String key = roomId + item.getDocId() + item.getPageid();
        if (doneKeys.contains(key)) continue;
        doneKeys.add(key);

        if (docShapes.containsKey(key)){

            List<BaseLineInfo> allBookList = docShapes.get(key);

            if (allBookList == null || allBookList.size() == 0){
                continue ;
            }

            List<BaseLineInfo> tmpList = new ArrayList<>();

            for (int i = 0; i < allBookList.size(); i++) {
                BaseLineInfo baseLineInfo = allBookList.get(i);

                for (int j = 0; j < baseLineInfoList.size(); j++) {
                    BaseLineInfo send = baseLineInfoList.get(j);
                    // Ids are compared across the whole batch, not only against entries for the
                    // same page.
                    if (send.getId().equals(baseLineInfo.getId())) {
                        tmpList.add(baseLineInfo);
                        break;
                    }
                }

            }

            // Matches are collected first and removed after the scan, so the list is not changed
            // while it is being iterated.
            allBookList.removeAll(tmpList);
            updateHasShapeMap(key,allBookList);
            String shapeListJson = DataFormToJsonUtils.converModuleListToJson(allBookList);
            XYPreference.addCustomAppProfile(key,shapeListJson);

        }
        }
    }

    public void startDraw(BaseLineInfo baseLineInfo) {
        this.baseLineInfo = baseLineInfo;
    }

    /**
     * Only the box origin changes. Nothing happens if the page is not in memory or the id is not
     * found.
     */
    public void moveDraw(PostPointInfo moveInfo){

        String key = roomId + moveInfo.getDocId() + moveInfo.getPagerId();
        if (docShapes.containsKey(key)) {
            List<BaseLineInfo> baseLineInfolist= docShapes.get(key);

            BaseLineInfo baseLineInfo = getBaseLineInfoByList(baseLineInfolist,moveInfo.getId());

            if (baseLineInfo == null) return;
            baseLineInfo.setRectF(moveInfo.getRectX(),moveInfo.getRectY());

            String shapeListJson = DataFormToJsonUtils.converModuleListToJson(baseLineInfolist);
            XYPreference.addCustomAppProfile(key,shapeListJson);
        }


    }

    /**
     * Sets both the origin and the size of the matching shape's box, then stores the page list
     * again.
     */
    public void scaleDraw(PostPointInfo postPointInfo) {

        String key = roomId + postPointInfo.getDocId() + postPointInfo.getPagerId();
        if (docShapes.containsKey(key)) {
            List<BaseLineInfo> baseLineInfolist= docShapes.get(key);

            BaseLineInfo baseLineInfo = getBaseLineInfoByList(baseLineInfolist,postPointInfo.getId());

            if (baseLineInfo == null) return;
            baseLineInfo.setRectF(postPointInfo.getRectX(),postPointInfo.getRectY(),postPointInfo.getW(),postPointInfo.getH());

            String shapeListJson = DataFormToJsonUtils.converModuleListToJson(baseLineInfolist);
            XYPreference.addCustomAppProfile(key,shapeListJson);
        }
    }

    public void cleanShapeMap(String key){
        if (hasShapeMap.containsKey(key)){
            hasShapeMap.remove(key);
        }
    }

    public boolean hasShape(String docId,String pageId){
        String key = roomId + docId + pageId;
        return hasShapeMap.containsKey(key);
    }

    private BaseLineInfo getBaseLineInfoByList(List<BaseLineInfo> baseLineInfos, String id){

        if (baseLineInfos == null) return null;

        BaseLineInfo baseLineInfo = null;
        for (BaseLineInfo t : baseLineInfos) {
            if (id.equals(t.getId())){
                baseLineInfo = t;
                break;
            }
        }

        return baseLineInfo;
    }

    /**
     * A non-empty list marks the key. A null or empty list unmarks it and drops the memory entry,
     * but only if the key was marked.
     */
    private void updateHasShapeMap(String key,List<BaseLineInfo> baseLineInfos){
        if (baseLineInfos != null && baseLineInfos.size() > 0){
            hasShapeMap.put(key,key);
        }else{
            if (hasShapeMap.containsKey(key)){
                hasShapeMap.remove(key);
                docShapes.remove(key);
            }
        }
    }

    /**
     * Reads the stored JSON instead of memory, so it can answer for pages not yet loaded. The
     * whole list is parsed on every call.
     */
    public boolean hasShapeByDocPageId(String docId,String pageId){
        String key = roomId + docId + pageId;
        String dataString = XYPreference.getCustomAppProfile(key);

        if ( dataString == null){
            return false;
        }

        List<BaseLineInfo> baseLineInfoList = DataFormatToModeUtils.toModeBaseShapeList(dataString);

        if (baseLineInfoList == null || baseLineInfoList.size() == 0) return false;

        return true;
    }
    //重新加载一次docPageId对应的数据
    public List<BaseLineInfo> loadDataByDocPageId(String docId,String pageId){

        String key = roomId + docId + pageId;
        String dataString = XYPreference.getCustomAppProfile(key);
        if ( dataString == null){
            return null;
        }

        // Replaces any in-memory list for the page with the newly parsed one, and marks every
        // shape as graffiti, just as computeShape does for new shapes.
        List<BaseLineInfo> baseLineInfoList = DataFormatToModeUtils.toModeBaseShapeList(dataString);
        if (baseLineInfoList == null) return null;

        for (BaseLineInfo b: baseLineInfoList) {
            b.setGraffiti(true);
        }

        docShapes.put(key,baseLineInfoList);
        updateHasShapeMap(key,baseLineInfoList);


        return baseLineInfoList;
    }

    /**
     * Returns the raw stored JSON without parsing it or touching memory.
     */
    public String loadDataJsonStrByDocPageId(String docId,String pageId){

        String key = roomId + docId + pageId;
        String dataString = XYPreference.getCustomAppProfile(key);
        return dataString;
    }
}
