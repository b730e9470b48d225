/*
 * Keeps the whiteboard shapes drawn on each document page in an in-memory map and in XYPreference
 * as JSON, under a key made from a per-user prefix, the room id, the doc id and the page id. A
 * freehand stroke arrives as startDraw, then repeated drawing calls, then endDraw, which turns the
 * points into a normalised HAND_WRITE shape, stores it and notifies the change listener. Text,
 * move, scale and delete edits update the stored list for the page. Each of these edits marks the
 * page modified on the note manager, and most of them schedule a debounced change notification on
 * the main thread. initData must run before any of these edits, because they call the note manager
 * it creates, and that manager reads page JSON back through onGetShapeByDocPage.
 */
package com.tortavo.classboardsdk.cloudnote;

import android.content.Context;
import android.os.Handler;

import com.tortavo.classboardsdk.format.DataFormToJsonUtils;
import com.tortavo.classboardsdk.format.DataFormatToModeUtils;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.storage.XYPreference;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudNote {

    /**
     * Null until initData creates it; endDraw, addTextShape, moveDraw, scaleDraw, delDraw and
     * loadCloudNoteShape call it directly.
     */
    private NoteBaseManager noteManager;
    private String roomId; // 当前房间号

    public OnCloudNoteChangeListener onCloudNoteChangeListener;
    private OnDelListener onDelListener;

    /**
     * The constructor appends the user id and an underscore; roomId, docId and pageId are then
     * appended with no separator, and an unset roomId becomes the text "null" in the key.
     */
    private String keyType ="cache_note_";
    private String token = null;
    private String userId = null;

    // 是否支持云笔记
    private boolean isLocalCloudNotes = false;
    private Context context;

//--------画图形用的---------
    private BaseLineInfo baseLineInfo;
    /**
     * Points of the current stroke, created lazily by drawing; endDraw and cleanShapeByPageId set
     * it back to null so the next stroke starts empty.
     */
    private List<PostPointInfo> pointInfoList;

//  缓存============================
    // <缓存标识,缓存标识>
    private Map<String, String> hasShapeMap = new HashMap<>();

    private PostPointInfo endPointInfo; // 图形结束时的数据

    // 键：keyTem
    private Map<String, List<BaseLineInfo>> docShapes = new HashMap<>();



    /**
     * Bound to the main looper, so the debounced change notification and the delete batch both run
     * on the main thread.
     */
    private Handler handler;
    /**
     * One reused instance, so removeCallbacks in startTimeShapeChangge can cancel a pending run
     * before it is posted again.
     */
    private ShapeChangeRunnable shapeChangeRunnable;

    /**
     * Holds the page of the latest scheduled edit; a rescheduled run reports only the page from
     * the last initData call.
     */
    public class ShapeChangeRunnable implements Runnable{
        private String docId;
        private String pageId;

        public void initData(String docId, String pageId){
            this.docId = docId;
            this.pageId = pageId;
        }

        @Override
        public void run() {
            if(onCloudNoteChangeListener!=null){
                onCloudNoteChangeListener.onShapeChange(docId,pageId);
            }
        }
    }

    /**
     * The user id parsed from the token scopes every page key to that user; context must be
     * non-null, because its main looper is used for the handler.
     */
    public CloudNote(String token, Context mContext) {
        context = mContext;
        this.token = token;
        userId = TokenParse.getUserId(token);
        keyType = keyType+userId+"_";

        handler = new Handler(context.getMainLooper());
        shapeChangeRunnable = new ShapeChangeRunnable();
    }

    /**
     * initData copies roomId into a manager it creates later, so this can be called before or
     * after initData.
     */
    public void setRoomId(String roomId){
        this.roomId = roomId;
        if(noteManager!=null){
            noteManager.setRoomId(roomId);
        }
    }




    // 开始画线
    public void startDraw(BaseLineInfo lineInfo) {
        // computeShape later copies this line's style, id, doc id and page id, and takes its first
        // point as the anchor.
        baseLineInfo = lineInfo;
    }

    // 画线，一组点
    public void drawing(PostPointInfo postPointInfo) {
        if (pointInfoList == null) {
            pointInfoList = new ArrayList<>();
        }
        pointInfoList.add(postPointInfo);
    }

    /**
     * Must follow startDraw and the drawing calls for the same stroke; both listener callbacks
     * fire at once here, not through the 300 ms debounce.
     */
    public void endDraw(PostPointInfo endPointInfo) {
        this.endPointInfo = endPointInfo;

        computeShape();

        // computeShape already clears this through clean when it succeeds; this line also drops
        // the points when it returned early, for example without startDraw.
        pointInfoList = null;

        // Uses the parameter rather than the field, because clean() inside computeShape has
        // already set the field to null.
        noteManager.addModifyShapeDocPage( new DocPageBean(endPointInfo.getDocId(),endPointInfo.getPagerId()));

        if (onCloudNoteChangeListener != null) onCloudNoteChangeListener.onAddPage(endPointInfo.getDocId(),endPointInfo.getPagerId());
        if(onCloudNoteChangeListener !=null) onCloudNoteChangeListener.onShapeChange(endPointInfo.getDocId(),endPointInfo.getPagerId());
    }


    /**
     * While false, loadDataByDocPageId returns null and loadCloudNoteShape does nothing; the flag
     * is separate from the one passed to initData.
     */
    public void setLocalCloudNotes(boolean isLocal){
        this.isLocalCloudNotes  =  isLocal;
    }

    // 添加文本框
    public void addTextShape(TextInfo textInfo) {

        // 保存
        String keyTem = keyType + roomId + textInfo.getDocId() + textInfo.getPageid();
        // Reuses the page's in-memory list if it was loaded or edited before; otherwise it starts
        // a new list, and the write below overwrites the stored value with it.
        List<BaseLineInfo> shapesList; // 先取原来的
        if (docShapes.containsKey(keyTem)) {
            shapesList = docShapes.get(keyTem);

            // A text whose id is already listed is not added again, but the list is still saved
            // and the change still reported.
            if (getBaseLineInfoByList(shapesList, textInfo.getId()) == null) // 过滤重复数据
                shapesList.add(textInfo);
        } else {
            shapesList = new ArrayList<>();
            shapesList.add(textInfo);
            docShapes.put(keyTem, shapesList);
        }

        String data = DataFormToJsonUtils.converModuleListToJson(shapesList);
        XYPreference.addCustomAppProfile(keyTem, data);

        noteManager.addModifyShapeDocPage( new DocPageBean(textInfo.getDocId(),textInfo.getPageid()));
        // Debounced: a burst of edits produces a single onShapeChange.
        startTimeShapeChangge(textInfo.getDocId(),textInfo.getPageid());

        if(onCloudNoteChangeListener!=null){
            onCloudNoteChangeListener.onAddPage(textInfo.getDocId(),textInfo.getPageid());
        }
    }

    //移动
    public void moveDraw(PostPointInfo postPointInfo) {
        // 调整图形缓存的信息
        String keyTem = keyType + roomId + postPointInfo.getDocId() + postPointInfo.getPagerId();
        // If the page's list is not in memory, nothing is updated or saved but the page is still
        // marked and a change scheduled; if the id is not in the list, the method returns before
        // either step.
        if (docShapes.containsKey(keyTem)) {
            List<BaseLineInfo> baseLineInfos = docShapes.get(keyTem);
            BaseLineInfo lineInfo = getBaseLineInfoByList(baseLineInfos, postPointInfo.getId());
            if (lineInfo == null) return;
            // The two-argument form is given only the new position, unlike scaleDraw, which also
            // passes width and height.
            lineInfo.setRectF(postPointInfo.getRectX(), postPointInfo.getRectY());
            XYPreference.addCustomAppProfile(keyTem, DataFormToJsonUtils.converModuleListToJson(baseLineInfos));
        }

        noteManager.addModifyShapeDocPage(new DocPageBean(postPointInfo.getDocId(),postPointInfo.getPagerId()));
        startTimeShapeChangge(postPointInfo.getDocId(),postPointInfo.getPagerId());
    }

    //缩放
    public void scaleDraw(PostPointInfo postPointInfo) {
        // 调整图形缓存的信息
        String keyTem = keyType + roomId + postPointInfo.getDocId() + postPointInfo.getPagerId();
        // Same flow as moveDraw: no list means nothing is saved, and an unknown id returns before
        // the page is marked.
        if (docShapes.containsKey(keyTem)) {
            List<BaseLineInfo> baseLineInfos = docShapes.get(keyTem);
            BaseLineInfo lineInfo = getBaseLineInfoByList(baseLineInfos, postPointInfo.getId());
            if (lineInfo == null) return;
            lineInfo.setRectF(postPointInfo.getRectX(), postPointInfo.getRectY(), postPointInfo.getW(), postPointInfo.getH());
            XYPreference.addCustomAppProfile(keyTem, DataFormToJsonUtils.converModuleListToJson(baseLineInfos));
        }

        noteManager.addModifyShapeDocPage(new DocPageBean(postPointInfo.getDocId(),postPointInfo.getPagerId()));
        startTimeShapeChangge(postPointInfo.getDocId(),postPointInfo.getPagerId());
    }

    /**
     * Answers from hasShapeMap only, which loadDataByDocPageId, addShapeToCache and
     * realDelCacheDraw keep up to date; it does not read storage the way hasShapeByDocPageId does.
     */
    public boolean hasShape(String docId, String pageId) {
        String keyTem = keyType + roomId + docId + pageId;
        return hasShapeMap.containsKey(keyTem);
    }

    /**
     * Reads and parses the stored JSON whatever isLocalCloudNotes is; an unparsed null list or an
     * empty list counts as no shapes.
     */
    public boolean hasShapeByDocPageId(String docId, String pageId) {
        String keyTem =keyType + roomId + docId + pageId;
        String data = XYPreference.getCustomAppProfile(keyTem);
        if (data == null) {
            return false;
        }

        List<BaseLineInfo> shapesList = DataFormatToModeUtils.toModeBaseShapeList(data);
        return !(shapesList == null || shapesList.size() == 0);

    }

    /**
     * Returns null when the feature is off, nothing is stored or parsing gives null, and an empty
     * list if an exception is thrown; on success the parsed list replaces the page's in-memory
     * list, so later edits act on these new objects.
     */
    public List<BaseLineInfo> loadDataByDocPageId(String docId, String pageId) {
        try {

            if(!isLocalCloudNotes){
                return null;
            }

            String keyTem = keyType + roomId + docId + pageId;
            String data = XYPreference.getCustomAppProfile(keyTem);

            if (data == null) {
                return null;
            }

            List<BaseLineInfo> shapesList = DataFormatToModeUtils.toModeBaseShapeList(data);
            if (shapesList == null) return null;

            for (BaseLineInfo lineInfo : shapesList) {
                if (lineInfo == null) continue;
                lineInfo.setCloudType(true);
            }

            // 保存到缓存列表
            docShapes.put(keyTem, shapesList);

            // An empty parsed list removes the page from hasShapeMap, and removes it from
            // docShapes only if hasShapeMap held it.
            updateHasShapeMap(keyTem, shapesList);
            return shapesList;
        }catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Raw stored JSON, not gated by isLocalCloudNotes; onGetShapeByDocPage in initData reads
     * through this.
     */
    public String loadDataJsonStrByDocPageId(String docId, String pageId) {
        String keyTem = keyType + roomId + docId + pageId;
        return XYPreference.getCustomAppProfile(keyTem);
    }

    // 只读取本地的
    public void loadLocalNoteShape(final String docId, final String pageId, final OnCloudNoteShapeRqListener listener){
        // No callback is made for a null or empty result, and listener must be non-null whenever a
        // list is found.
        List<BaseLineInfo> shapeList = loadDataByDocPageId(docId, pageId);
        if(shapeList==null || shapeList.size()==0){
            return;
        }
        listener.callback(docId,pageId,shapeList);
    }


    /**
     * With no listener nothing is requested; the manager answers through onHasNewData or
     * onNoNewData.
     */
    public void loadCloudNoteShape(final String docId, final String pageId, final OnCloudNoteShapeRqListener listener) {

        if(!isLocalCloudNotes){
            return;
        }

        if (listener != null) {

            noteManager.loadCloudNoteShape(docId, pageId, new NoteBaseManager.OnRqCloudNoteListener() {
                @Override
                public void onHasNewData(String data) {
                    String keyTem = keyType + roomId + docId + pageId;
                    // The new JSON is saved before reloading, so the in-memory list, hasShapeMap
                    // and storage all reflect it.
                    XYPreference.addCustomAppProfile(keyTem, data);
                    List<BaseLineInfo> shapesList = loadDataByDocPageId(docId, pageId); // 顺便更新了缓存
                    // Unlike onNoNewData, this calls back even when the reload gives null or an
                    // empty list.
                    listener.callback(docId, pageId, shapesList);
                }

                @Override
                public void onNoNewData() {
                    // 从本地缓存更新
                    List<BaseLineInfo> shapesList = loadDataByDocPageId(docId, pageId);
                    if (shapesList == null || shapesList.size() == 0) return;
                    listener.callback(docId, pageId, shapesList);
                }
            });
        }
    }

    /**
     * True while a delete batch window is open; set by the opening delDraw call and reset by the
     * posted runnable.
     */
    public boolean isCollecting = false; // 是否在收集删除的点
    /**
     * Pending delete batch; cleared after each flush and shared across calls inside one window.
     */
    public List<BaseLineInfo> baseLineInfos = new ArrayList<>();

    /**
     * The first call opens a 150 ms window; later calls within it only append to the batch. The
     * listener passed with the opening call and the one set by setOnDelListener are told when the
     * batch is deleted.
     */
    public synchronized void delDraw(final BaseLineInfo lineInfo, final OnDelListener delListener) {
        KLog.d("delDraw---");
        if (!isCollecting) {
            isCollecting = true;
            baseLineInfos.add(lineInfo);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs before clear(), because it reads the batch list.
                    realDelCacheDraw(baseLineInfos);
                    baseLineInfos.clear();
                    isCollecting = false;
                    if (delListener != null) delListener.onDelComplete();
                    // Skipped when the set listener is the same object as the per-call one, so it
                    // is not notified twice.
                    if (onDelListener != null && onDelListener != delListener) onDelListener.onDelComplete();
                    KLog.d("delDraw--- end");
                }
            }, 150);
        } else {
            baseLineInfos.add(lineInfo);
        }
        // Every call marks the page modified, including calls that only join an open batch;
        // lineInfo must be non-null.
        noteManager.addModifyShapeDocPage(new DocPageBean(lineInfo.getDocId(),lineInfo.getPageid()));
    }

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public void setOnCloudNoteChangeListener(OnCloudNoteChangeListener cloudNoteChangeListener) {
        this.onCloudNoteChangeListener = cloudNoteChangeListener;
    }

    // 删除，真正的操作
    private void realDelCacheDraw(List<BaseLineInfo> infolineList) {

        // Each page named in the batch is searched once, and shapes are matched by id.
        if(infolineList==null || infolineList.size()==0){
            return;
        }

        // Once a page is processed, further batch items on it are skipped, because the inner loop
        // already compared every batch id against that page.
        List<String> doneKeys = new ArrayList<>();
        for (BaseLineInfo item : infolineList) {
        String docId = item.getDocId();
        String pageId = item.getPageid();

        String keyTem = keyType + roomId + docId + pageId;
        if (doneKeys.contains(keyTem)) continue;
        doneKeys.add(keyTem);
        // Pages with no in-memory list are not touched, so their stored JSON keeps the shapes.
        if (docShapes.containsKey(keyTem)) {
            List<BaseLineInfo> baseLineInfos = docShapes.get(keyTem);
            if(baseLineInfos==null || baseLineInfos.size()==0){
                continue;
            }

            // Matches are collected first and removed afterwards, so the list is never changed
            // while it is being iterated.
            List<BaseLineInfo> delList = new ArrayList<BaseLineInfo>();
            for(BaseLineInfo localData : baseLineInfos ){
                if(localData==null){
                    continue;
                }
                for(BaseLineInfo removeData : infolineList ){
                    // Batch ids must be non-null; for example, batch ids a and b on a page holding
                    // a and c give a delList of [a] and leave [c].
                    if(removeData!=null && removeData.getId().equals(localData.getId())){
                        delList.add(localData);
                        break;
                    }
                }

            }

            baseLineInfos.removeAll(delList);


            // An emptied list unmarks the page and drops its in-memory entry, though the empty
            // list is still saved below.
            updateHasShapeMap(keyTem, baseLineInfos);

            // 缓存起来
            XYPreference.addCustomAppProfile(keyTem, DataFormToJsonUtils.converModuleListToJson(baseLineInfos));

            // onRemovePage fires only when the page has no shapes left.
            if (baseLineInfos == null || baseLineInfos.size() == 0) {
                if(onCloudNoteChangeListener!=null){
                    onCloudNoteChangeListener.onRemovePage(docId,pageId);
                }
            }
        }
        }
    }

    /**
     * Clears stored, in-memory and marker state for the page, and also drops any in-progress
     * stroke points whatever their page; no listener is told and the page is not marked modified.
     */
    public void cleanShapeByPageId(String docId, String pageId) {
        String keyTem = keyType + roomId + docId + pageId;
        XYPreference.removeAppProfile(keyTem);
        docShapes.remove(keyTem);
        pointInfoList = null;// 要清空笔迹
        cleanShapeMap(keyTem);
    }

    /**
     * Takes a full page key, not doc and page ids.
     */
    public void cleanShapeMap(String keyTem) {
        if (hasShapeMap.containsKey(keyTem)){
            hasShapeMap.remove(keyTem);
        }
    }

    // 获得绘制的图形
    private void computeShape() {
        // Without startDraw nothing is built, and endDraw drops the collected points.
        if (baseLineInfo == null) return;

        BaseLineInfo lineInfo = new BaseLineInfo();
        // The stored rect is the stroke's bounding box from the end event; the points below are
        // made relative to it.
        lineInfo.setRectF(endPointInfo.getRectX(), endPointInfo.getRectY(), endPointInfo.getW(), endPointInfo.getH());
        lineInfo.setDocId(baseLineInfo.getDocId());
        lineInfo.setDrawDone(true); // 表明画完了
        lineInfo.setLineWidth(baseLineInfo.getLineWidth());
        lineInfo.setId(baseLineInfo.getId());
        lineInfo.setLayer(baseLineInfo.getLayer());

        lineInfo.setEvent(1);

        lineInfo.setColor(baseLineInfo.getColor());
        lineInfo.setOperatorName(baseLineInfo.getOperatorName());
        lineInfo.setNeedShowName(false); // 一开始不显示
        lineInfo.setPageid(baseLineInfo.getPageid());

        lineInfo.setAlpha(baseLineInfo.getAlpha());
        // Whatever the template's type is, the stored shape here is HAND_WRITE.
        lineInfo.setType(DrawType.HAND_WRITE);
        lineInfo.setCloudType(true);

        double pointRectX = endPointInfo.getRectX(); //轨迹图的最小X、Y值
        double pointRectY = endPointInfo.getRectY();
        double basePointW = endPointInfo.getW();//轨迹图的宽高
        double basePointH = endPointInfo.getH();

        // The template line must have at least one point, or get(0) throws.
        PointInfo startPoint = baseLineInfo.getPointList().get(0);
        PostPointInfo nam = new PostPointInfo(startPoint.getX(), startPoint.getY());
        // With no drawing calls nothing is cached and clean is skipped, but endDraw still reports
        // the page.
        if(pointInfoList == null) return;
        // The anchor goes in at index 0, so it becomes point 1 and the drawn points follow from 2.
        pointInfoList.add(0, nam); //在轨迹数据开头塞入图形定位点
        for (int i = 0; i < pointInfoList.size(); i++) {
            PostPointInfo info = pointInfoList.get(i);
            // For example, rectX 100 and width 200 map x 150 to 0.25 and x 300 to 1.0; a zero
            // width or height gives infinite or NaN values, because these are doubles.
            double dx = (info.x - pointRectX) / basePointW;//计算点的相对位置
            double dy = (info.y - pointRectY) / basePointH;
            PointInfo pointInfo = new PointInfo(dx, dy, i + 1);
            pointInfo.setDocId(lineInfo.getDocId());
            pointInfo.setPagerId(lineInfo.getPageid());
            lineInfo.addPoint(pointInfo);
        }

        // Stores the shape, then clean() resets the stroke state so the next startDraw starts
        // fresh.
        addShapeToCache(lineInfo);
        clean();
    }

    // 保存到缓存
    private void addShapeToCache(BaseLineInfo lineInfo) {
        String keyTem = keyType + roomId + lineInfo.getDocId() + lineInfo.getPageid();
        List<BaseLineInfo> baseLineInfos = null;
        // If the key maps to null, the new list is neither put into docShapes nor kept in memory;
        // it is only marked and saved.
        if (docShapes.containsKey(keyTem)) {  // 该文档的图形
            baseLineInfos = docShapes.get(keyTem);
            if (baseLineInfos == null) {
                baseLineInfos = new ArrayList<>();
            }
            baseLineInfos.add(lineInfo);
        } else {// 第一次缓存
            baseLineInfos = new ArrayList<>();
            baseLineInfos.add(lineInfo);
            docShapes.put(keyTem, baseLineInfos);
        }

        updateHasShapeMap(keyTem, baseLineInfos);

        // 缓存起来
        String data = DataFormToJsonUtils.converModuleListToJson(baseLineInfos);
        XYPreference.addCustomAppProfile(keyTem, data);

        // Logs the whole page JSON on every stroke.
        KLog.d("cache json = " + data);
    }


    /**
     * A non-empty list marks the page; an empty or null list unmarks it and drops its in-memory
     * list, but only if it was marked.
     */
    private void updateHasShapeMap(String keyTem, List<BaseLineInfo> baseLineInfos) {
        if (baseLineInfos != null && baseLineInfos.size() > 0) {
            hasShapeMap.put(keyTem, keyTem);
        } else {
            if (hasShapeMap.containsKey(keyTem)) {
                hasShapeMap.remove(keyTem);
                docShapes.remove(keyTem);
            }
        }
    }

    private List<BaseLineInfo> getShapeListFromCache(String docId, String pageId) {
        String keyTem = roomId + docId + pageId;
        List<BaseLineInfo> baseLineInfos = null;
        if (docShapes.containsKey(keyTem)) {
            baseLineInfos = docShapes.get(keyTem);
            return baseLineInfos;
        }
        return null;
    }

    /**
     * Linear search by id that skips null entries; id must be non-null.
     */
    private BaseLineInfo getBaseLineInfoByList(List<BaseLineInfo> baseLineInfos, String id) {
        if (baseLineInfos == null) return null;
        for (BaseLineInfo baseLineInfo : baseLineInfos) {
            if (baseLineInfo == null) continue;
            if (id.equals(baseLineInfo.getId())) return baseLineInfo;
        }
        return null;
    }

    // 清除
    private void clean() {
        baseLineInfo = null;
        pointInfoList = null;
        endPointInfo = null;
    }


    /**
     * True for null, for unparsable JSON and for a missing or empty "shapes" array, because parse
     * errors are caught and ignored.
     */
    private boolean isShapesNull(String data) {
        if (data == null) {
            return true;
        }
        try {
            JSONArray shapes = JSON.parseObject(data).getJSONArray("shapes");
            if (shapes != null && shapes.size() != 0) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    // 清空
    public void release() {
        // Safe to call before initData, since it does nothing when there is no manager.
        if(noteManager!=null){
            noteManager.release();
        }
    }

    /**
     * true creates a NoteCloudManager and false a NoteLocalManager; either one gets the current
     * roomId and the listener used to read page JSON.
     */
    public void initData(boolean isLocalCloud){
        if(isLocalCloud){
            noteManager =  new NoteCloudManager(token,userId,context);
        }else{
            noteManager =  new NoteLocalManager();
        }
        noteManager.setRoomId(roomId);
        noteManager.setOnNoteManagerListener(new NoteBaseManager.OnNoteManagerListener() {
            @Override
            public String onGetShapeByDocPage(String docId, String pageId) {
                String shapeJson = loadDataJsonStrByDocPageId(docId,pageId);
                // An empty string means the page has no shapes; null is returned only if building
                // the JSON throws.
                if (isShapesNull(shapeJson)) {
                    return "";
                }
                try {
                    // The result has the form {"docId", "pageId", "shapeData": {"pageid",
                    // "shapes"}}, and the inner key is lowercase "pageid".
                    JSONObject allJson = new JSONObject();
                    allJson.put("docId", docId);
                    allJson.put("pageId", pageId);

                    JSONObject shapeJsonTem = new JSONObject();
                    shapeJsonTem.put("pageid", pageId);
                    shapeJsonTem.put("shapes", JSON.parseObject(shapeJson).getJSONArray("shapes"));

                    allJson.put("shapeData", shapeJsonTem);
                    return allJson.toString();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return null;
            }
        });
    }


    /**
     * Called with the shapes read for one page; see each loader for when null or empty lists reach
     * it.
     */
    public interface OnCloudNoteShapeRqListener {
        void callback(String docId, String pageId, List<BaseLineInfo> baseLineInfos);
    }

    /**
     * endDraw and addTextShape fire onAddPage, realDelCacheDraw fires onRemovePage when a page
     * empties, and onShapeChange comes from endDraw or the debounce.
     */
    public interface OnCloudNoteChangeListener {
        /**
         * 添加一页
         * @param docId
         * @param pageId
         */
        void onAddPage(String docId, String pageId);
        /**
         * 删除一页
         * @param docId
         * @param pageId
         */
        void onRemovePage(String docId, String pageId);

        /**
         * 此页笔迹发生了变化
         * @param docId
         * @param pageId
         */
        void onShapeChange(String docId, String pageId);
    }

    /**
     * Fired on the main thread after a delete batch has been applied.
     */
    public interface OnDelListener {
        void onDelComplete();
    }


    /**
     * Each call cancels the pending run and posts it again 300 ms later; edits at 0 ms and 200 ms
     * therefore produce one notification at about 500 ms, for the last page.
     */
    private void startTimeShapeChangge(String docId,String pageId){
        handler.removeCallbacks(shapeChangeRunnable);
        shapeChangeRunnable.initData(docId,pageId);
        handler.postDelayed(shapeChangeRunnable,300);
    }
}
