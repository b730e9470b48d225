/*
 * Turns a timestamped JSON array of whiteboard messages into a replayable model and feeds it,
 * window by window, to a listener during playback. setWbData parses the array. Consecutive entries
 * sharing a docId become DocBean segments, and each segment's entries become PageBean spans plus
 * WbOpBean operations. msgtype 1055 entries become ShapeBean objects attached to the DocBean
 * covering their ts. During playback runSeek moves a window forward from lastPlayTime and hands
 * the ops and shapes in it to OnWbDataListener; setEnable(true) must come first or seeks and shape
 * requests are dropped. Shape building, shape requests and seeks run in order on one background
 * thread, while thumbnail and page lookups read the parsed lists from the caller's thread.
 */
package com.tortavo.xyandroidplayskd.data;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.xyandroidplayskd.data.bean.DocBean;
import com.tortavo.xyandroidplayskd.data.bean.PageBean;
import com.tortavo.xyandroidplayskd.data.bean.ShapeBean;
import com.tortavo.xyandroidplayskd.data.bean.WbInvokeBean;
import com.tortavo.xyandroidplayskd.data.bean.WbOpBean;
import com.tortavo.xyandroidplayskd.thumbnail.ThumbNailItem;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WbData {
    public static final String TAG = "WbData";
    private static final int MSG_TYPE_GRIFFT=1055;

    /**
     * Callback target. Both result methods are invoked from tasks on the background executor, and
     * getSpeed is read during each seek to space shapes out in time.
     */
    public interface OnWbDataListener {
        double getSpeed();
        void onRequestShapeResult(String docId,String pageId,List<WbInvokeBean> list);
        void onRunSeekResult(List<WbInvokeBean> list,boolean isRewind);
    }
    /**
     * Holds one DocBean per run of consecutive entries with the same docId, in input order, so a
     * doc shown, left and shown again owns several DocBeans.
     */
    private List<DocBean> docBeanList=new ArrayList<>();
    /**
     * Holds ops from all segments in input order; each op's used flag is set by
     * getWbOpBeanByRangeTime so the op is handed out once per pass.
     */
    private List<WbOpBean> wbOpBeanList=new ArrayList<>();
    /**
     * Keyed by docId and pageId concatenated; the presence of a key is what marks a page as
     * loaded, and the value may be null. addShapes writes it on the executor thread, while
     * hasLoadShapeByPage and setLoadedShapeByPage may be called from any thread.
     */
    private Map<String,List<ShapeBean>> shapeBeanListMap=Collections.synchronizedMap(new HashMap<String,List<ShapeBean>>());
    /**
     * Non-null once setWbData has run, which is all isLoaded checks.
     */
    private JSONArray data=null;
    /**
     * Maps a docId to the first msgtype 1015 op seen for it; formatPageBeans hands it to
     * WbDataUtils to turn a scroll pos into a page.
     */
    private Map<String,WbOpBean> wbDocMap=new HashMap<>();
    /**
     * Start of the next seek window, one past the end of the last window; reset to 0 by a rewind
     * or by reSetData.
     */
    private int lastPlayTime=0;
    private int totalTime=0;
    /**
     * Gates runSeek, runSeekStart and requestShape; false by default.
     */
    private boolean isEnable =false;
    private List<WbOpBean> addDocOpBean=null; //根据docId来保存，到时生成图片反显地址
    /**
     * Every docId found in the data object of an entry whose msgtype isn't 1015; parseData drops
     * entries whose docId is not here.
     */
    private Map<String,String> docIdMap=new HashMap<>();
    /**
     * Single worker thread, so queued tasks run one at a time in submission order and a seek never
     * overlaps an addShapes task.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private OnWbDataListener onWbDataListener=null;
    private List<PageBean> allPageBeanList=new ArrayList<>(); //全部的 PageBean
    /**
     * Collects the msgtype 1055 entries met by parseData, which addShapes turns into shapes.
     */
    private JSONArray grifftArray=new JSONArray();
    public WbData() {
    }
    /**************************
     *  private method
     ***********************************/
    private void duplicateRemovalAllPageListByTs(){
        // Collapses each run of adjacent PageBeans sharing one ts down to the last bean of that
        // run, keeping the order. For example, ts 10(A), 10(B), 20(C) gives B, C, because A is
        // followed by B with the same ts. Only adjacent beans are merged, so 10, 20, 10 stays
        // whole.
        if (allPageBeanList!=null&&allPageBeanList.size()!=0){
            List<PageBean> list=new ArrayList<>();
            PageBean lastPageBean=null;
            for (int i = 0; i <allPageBeanList.size() ; i++) {
                PageBean pageBean= allPageBeanList.get(i);
                if (lastPageBean==null){
                    lastPageBean=pageBean;
                    continue;
                }
                if (lastPageBean.getTs()!=pageBean.getTs()){
                    list.add(lastPageBean);
                }
                lastPageBean=pageBean;
            }
            // The loop always holds the latest bean back, so the survivor of the final run is
            // added here.
            if (lastPageBean!=null){
                list.add(lastPageBean);
            }
            allPageBeanList=list;
        }
    }
    /**
     * Refills docIdMap with every docId in the data object of an entry whose msgtype isn't 1015,
     * skipping entries without data. A docId named only by 1015 entries is left out, so parseData
     * builds no DocBean for it. msgtype is unboxed into an int, so each entry must carry it.
     */
    private void formatDocId(JSONArray array){
        docIdMap.clear();
        JSONObject obj;
        int msgType;
        String docId;
        JSONObject dataObj;
        for (int i = 0; i <array.size() ; i++) {
            obj=array.getJSONObject(i);
            msgType=obj.getInteger("msgtype");
            if (msgType==1015){
                continue;
            }
            dataObj=obj.getJSONObject("data");
            if (dataObj==null){
                continue;
            }
            if (dataObj.containsKey("docId")){
                docId=dataObj.getString("docId");
                if (docId!=null){
                    docIdMap.put(docId,docId);
                }
            }
        }
    }
    /**
     * Turns one segment's entries into PageBeans telling when each page is on screen, and also
     * appends WbOpBeans to the shared wbOpBeanList. msgtype 1014 and 1002 each give a page built
     * from docId, pageId and user, and 1002 also gives an op. 1028 gives an op and, only when this
     * segment has no page yet, a page carried over from the doc's previous segment. 1025 maps the
     * scroll pos to a page. Every other msgtype gives only an op. Returns null for null input.
     */
    private List<PageBean> formatPageBeans(List<JSONObject> pageObjList,int nextTs){
        if (pageObjList==null){
            return null;
        }
        List<PageBean> pageBeanList=new ArrayList<>();
        for (int i = 0; i <pageObjList.size() ; i++) {
            JSONObject obj=pageObjList.get(i);
            int msgType=obj.getInteger("msgtype");
            JSONObject dataObj=obj.getJSONObject("data");
            // ts and msgtype are unboxed into ints, so each entry needs both; the 1014, 1002, 1028
            // and 1025 branches read dataObj directly, so those entries need a data object.
            int ts=obj.getInteger("ts");
            PageBean pageBean;
            if (msgType==1014||msgType==1002){
                String user="";
                if (dataObj.containsKey("user")){
                    user=dataObj.getString("user");
                }
                pageBean=new PageBean(ts,dataObj.getString("docId"),dataObj.getString("pageId"),user);
                pageBeanList.add(pageBean);
                if (msgType==1002){
                    WbOpBean opBean=new WbOpBean(obj.getInteger("ts"),msgType,dataObj);
                    wbOpBeanList.add(opBean);
                }
            } else if (msgType==1028){
                String docId=dataObj.getString("docId");
                if (pageBeanList.size()==0){
                    String pageId="0001";
                    String oldUser="";
                    // getLastPageIdByDocId searches docBeanList, which so far holds only the
                    // segments already closed. This picks the page the doc last showed in an
                    // earlier segment, or falls back to "0001" with no user.
                    PageBean lastPageBean=getLastPageIdByDocId(docId);
                    if (lastPageBean!=null){
                        pageId=lastPageBean.getPageId();
                        oldUser=lastPageBean.getUser();
                    }
                    PageBean newPageBean=new PageBean(ts,docId,pageId,oldUser);
                    pageBeanList.add(newPageBean);
                }
                WbOpBean opBean=new WbOpBean(obj.getInteger("ts"),msgType,dataObj);
                wbOpBeanList.add(opBean);
            } else if (msgType==1025){
                String docId=dataObj.getString("docId");
                double pos=dataObj.getDouble("pos");
                // -1 means no page was found, in which case the entry yields neither a page nor an
                // op. By now wbDocMap holds the 1015 entries parseData has already passed.
                int page=WbDataUtils.getPageByScrollPos(wbDocMap,docId,pos);
                if (page!=-1){
                    String pageId= WbDataUtils.getPageId(page);
                    PageBean lastPageBean=null;
                    if (pageBeanList.size()>0){
                        lastPageBean=pageBeanList.get(pageBeanList.size()-1);
                    }
                    // A page is added only when the scroll lands on a page other than the
                    // segment's last one, so many scrolls within one page give a single PageBean.
                    if (lastPageBean==null||!lastPageBean.getPageId().equals(pageId)){ //当前的页码
                        PageBean newPageBean=new PageBean(obj.getInteger("ts"),docId,pageId,""); //没有用户信息就传空串，不要传null
                        newPageBean.setPos(pos);
                        pageBeanList.add(newPageBean);

                    }
                    WbOpBean opBean=new WbOpBean(obj.getInteger("ts"),msgType,dataObj);
                    wbOpBeanList.add(opBean);
                }
            } else{
                WbOpBean opBean=new WbOpBean(obj.getInteger("ts"),msgType,dataObj);
                wbOpBeanList.add(opBean);
            }

        }
        //设置 endTs
        for (int i = 0; i <pageBeanList.size() ; i++) {
            PageBean pageBean=pageBeanList.get(i);
            if (i+1<pageBeanList.size()){
                PageBean nextPageBean=pageBeanList.get(i+1);
                pageBean.setEndTs(nextPageBean.getTs());
            } else{
                pageBean.setEndTs(nextTs);
            }
        }
        return pageBeanList;
    }
    private List<WbOpBean> getDataByRange(int startTime,int endTime){
        DocBean docBean=getDocBeanByTime(endTime);
        return null;
    }
    /**
     * Searches from the end, so when more than one DocBean accepts ts through isTimeIn the latest
     * segment wins; returns null when none does.
     */
    private DocBean getDocBeanByTime(int ts){
        for (int i = docBeanList.size()-1; i >=0 ; i--) {
            DocBean docBean=docBeanList.get(i);
            if (docBean.isTimeIn(ts)){
                return docBean;
            }
        }
        return null;
    }
    /**
     * Returns every segment of docId in play order.
     */
    private List<DocBean> getDocBeanList(String docId){
        List<DocBean> list=new ArrayList<>();
        for (int i = 0; i <docBeanList.size() ; i++) {
            DocBean docBean=docBeanList.get(i);
            if (docBean.getDocId().equals(docId)){
                list.add(docBean);
            }
        }
        return list;
    }
    /**
     * Returns the most recent segment of docId, or null.
     */
    private DocBean getLastDocByDocId(String docId){
        for (int i = docBeanList.size()-1; i >=0; i--) {
            DocBean docBean=docBeanList.get(i);
            if (docBean.getDocId().equals(docId)){
                return docBean;
            }
        }
        return null;
    }
    /**
     * 获取某个文档中的最后的一页
     */
    private PageBean getLastPageIdByDocId(String docId){
        // Returns null when the doc has no segment yet or its last segment has no page.
        DocBean docBean=getLastDocByDocId(docId);
        if (docBean==null){
            return null;
        }
        PageBean pageBean=docBean.getLastPageBean();
        if (pageBean==null){
            return null;
        }
        return pageBean;
    }
    /**
     * Builds a page image url from the docId's msgtype 1015 op by putting pageId in place of
     * "xxxx" in its docUrl; for example, "p/xxxx.png" with "0003" gives "p/0003.png". Returns null
     * before parseData has run or when the doc has no such op.
     */
    private String getPageUrlByDocPage(String docId,String pageId){
        if (addDocOpBean==null){
            return null;
        }
        if ("0000".equals(docId)){ //黑板的docUrl给 bk1
            return "bk1";
        }
        for (WbOpBean opBean:addDocOpBean){
            if (docId.equals(opBean.getDocId())){
                String docUrl=opBean.getDocUrl();
                docUrl=docUrl.replace("xxxx",pageId);
                return docUrl;

            }
        }
        return null;
    }
    /**
     * Gathers one page's shapes from the DocBeans of docId that isTimeAtRanged accepts for the
     * window. It takes all of the page's shapes when isTimeInForOutTs holds, and otherwise those
     * getPageBeanByPageIdAndTime selects. Returns null, not an empty list, for pages not marked
     * loaded in shapeBeanListMap; the cached list itself is not read here.
     */
    private List<ShapeBean> getShapeBeanListByRange(String docId,String pageId,int startTime,int endTime){
        if (!hasLoadShapeByPage(docId,pageId)){ //没有加载的，不允许添加
            return null;
        }
        List<DocBean> docBeanList= getDocBeanList(docId,startTime,endTime);
        List<ShapeBean> list=new ArrayList<>();
        for (DocBean docBean:docBeanList){
            if (docBean.isTimeInForOutTs(startTime,endTime)){
                list.addAll(docBean.getPageBeanByPageId(pageId));
            } else{
                List<ShapeBean> pageBeanList=docBean.getPageBeanByPageIdAndTime(pageId,startTime,endTime);
                list.addAll(pageBeanList);
            }
        }
        return list;
    }
    /**
     * Returns the first item matching both ids, or null when either id is null; thumbNailItemList
     * must be non-null.
     */
    private ThumbNailItem getThumbNailByDocPage(String docId,String pageId,List<ThumbNailItem> thumbNailItemList){
        if (docId==null||pageId==null){
            return null;
        }
        for (ThumbNailItem item:thumbNailItemList){
            if (docId.equals(item.getDocId())&&pageId.equals(item.getPageId())){
                return item;
            }
        }
        return null;
    }

    private boolean hasDocIdInDocIdMap(String docId) {
        if (docIdMap==null)return false;
        return docIdMap.containsKey(docId);
    }

    private boolean isExistInThumbList(String docId,String pageId,List<ThumbNailItem> thumbNailItemList){
        if (docId==null||pageId==null||thumbNailItemList==null||thumbNailItemList.size()==0){
            return false;
        }
        for (ThumbNailItem item:thumbNailItemList){
            if (docId.equals(item.getDocId())&&pageId.equals(item.getPageId())){
                return true;
            }
        }
        return false;
    }


    /**
     * Rebuilds docBeanList, wbOpBeanList and addDocOpBean, then walks data once, storing each
     * entry's ts in lastTs. Consecutive entries with the same docId gather in pageList. When the
     * docId changes, the run becomes a DocBean from its first ts to the ts of the entry that
     * changed it, and its pages end there too. For example, A at 0 and 50 then B at 80 gives A
     * spanning 0 to 80 and B starting at 80. Entries without a docId, or with one formatDocId
     * didn't record, are skipped without closing the run.
     */
    private void parseData(JSONArray data){
        docBeanList=new ArrayList<>();
        wbOpBeanList=new ArrayList<>();
        addDocOpBean=new ArrayList<>();
        JSONObject obj;
        JSONObject dataObj=null;
        String lastDocId=null;
        // This local map, not the field of the same name, tracks which docIds have had a msgtype
        // 1015 entry during this pass.
        Map<String,String> docIdMap=new HashMap<>();
        formatDocId(data);
        List<JSONObject> pageList=new ArrayList<>();
        int lastTs=0;
        int startTs=0;
        String docId;
        int msgtype;
        for (int i = 0; i <data.size() ; i++) {
            obj=data.getJSONObject(i);
            lastTs=obj.getInteger("ts");
            msgtype=obj.getInteger("msgtype");
            dataObj=obj.getJSONObject("data");
            // These entries take no part in grouping; they become shapes after the loop.
            if (msgtype==1055){
                grifftArray.add(obj);
                continue;
            }
            // Only the first 1015 entry per docId is kept. A later one with the same docId is
            // skipped entirely, so addDocOpBean and wbDocMap keep the first.
            if (msgtype==1015){ //生成本地反显有用
                docId=dataObj.getString("docId");
                if (docIdMap.containsKey(docId)){
                    continue;
                }
                docIdMap.put(docId,docId);
                WbOpBean opBean=new WbOpBean(lastTs,msgtype,dataObj);
                addDocOpBean.add(opBean);
            }
            if (msgtype==1015){
                WbOpBean opBean=new WbOpBean(lastTs,msgtype,dataObj);
                wbDocMap.put(opBean.getDocId(),opBean);
            }
            // Every entry other than 1055 needs a data object here.
            if (dataObj.containsKey("docId")){
                docId=dataObj.getString("docId");
            } else{
                continue;
            }
            if (!hasDocIdInDocIdMap(docId)){
                continue;
            }
            if (lastDocId==null){
                pageList.add(obj);
                lastDocId=docId;
                startTs=lastTs;
                continue;
            }
            if (lastDocId.equals(docId)){
                pageList.add(obj);
            } else{
                DocBean docBean=new DocBean(startTs,lastTs,lastDocId);
                startTs=lastTs;
                lastDocId=docId;
                List<PageBean> pageBeanList=formatPageBeans(pageList,lastTs);
                allPageBeanList.addAll(pageBeanList);
                docBean.setPageBeanList(pageBeanList);
                docBeanList.add(docBean);
                pageList.clear();
                pageList.add(obj);
            }
        }
        // Closes the last run, using the lastTs of the final entry in data, whatever its type.
        // Skipped when no run was started or when the last entry had no data object.
        if (lastDocId!=null&&dataObj!=null){ //在循环外重新创建一个
            DocBean docBean=new DocBean(startTs,lastTs,lastDocId);
            List<PageBean> pageBeanList=formatPageBeans(pageList,lastTs);
            allPageBeanList.addAll(pageBeanList);
            docBean.setPageBeanList(pageBeanList);
            docBeanList.add(docBean);
            pageList.clear();
        }
        // Runs over the pages of all segments together, so pages with the same ts from
        // neighbouring segments are merged as well.
        duplicateRemovalAllPageListByTs();
        if (grifftArray!=null&&grifftArray.size()>0) {
            // With time -1, addShapes only attaches shapes to DocBeans on the executor, without
            // caching a page or requesting shapes.
            addShapes(grifftArray,-1);
        }
    }
    /**
     * Runs on the executor. The window goes from lastPlayTime to seekTime+500; if it would end
     * before it starts, it counts as a rewind. The window then restarts at 0 and every op's used
     * flag is cleared so ops are sent again. For example, lastPlayTime 10001 with a seek to 3000
     * gives end 3500, which is less than 10001, so the window is 0 to 3500 and is reported as a
     * rewind.
     */
    private void runSeekStart(final int seekTime,boolean isTimeRun){
        int start=this.lastPlayTime;
        int end=seekTime+500;
        if (!isEnable){
            return;
        }
        boolean isForward=true;
        if (end<start){ //则认为 倒带
            this.lastPlayTime=0;
            isForward=false;
            for (WbOpBean opBean:wbOpBeanList){
                opBean.setUsed(false);
            }
        }
        KLog.d(TAG + " runseek range = " + this.lastPlayTime + " -> " + end);
        // The doc is chosen by the window's end, the moment the screen should reflect.
        DocBean docBean =getDocBeanByTime(end);
        KLog.d(TAG + " runseek docBean = " + docBean);
        PageBean pageBean =null;
        if (docBean!=null){
            pageBean=docBean.getShowPageBeanByRange(this.lastPlayTime,end);
            if (pageBean!=null){
                KLog.d(TAG + " runseek pageBean = " + pageBean);
            }
        }
        // Marks these ops used, so an overlapping later window won't return them again until a
        // rewind.
        List<WbOpBean> docClearAndPageList= getWbOpBeanByRangeTime(this.lastPlayTime,end);
        List<WbInvokeBean> list=WbDataUtils.mergeWbData(docClearAndPageList,pageBean);
        KLog.d(TAG + " runseek size = " + list.size());
        if (list.size()>0){
            KLog.d(TAG + " runseek firstobj = " + list.get(0));
        }
        if (onWbDataListener!=null){
            onWbDataListener.onRunSeekResult(list,!isForward);
        }
        //考虑 docBean,pageBean null
        List<WbInvokeBean> shapeList=null;
        // With a page known, only that page's shapes are taken, and none when the page is not
        // marked loaded. Without a page, the DocBean's shapes over the window are used, spaced out
        // in time only on a forward timed run.
        if (docBean!=null){
            if (pageBean!=null){
                List<ShapeBean> shapeBeanList=getShapeBeanListByRange(docBean.getDocId(),pageBean.getPageId(),this.lastPlayTime,end);
                shapeList=WbDataUtils.initDelayForShapeBeanList(shapeBeanList,false,onWbDataListener.getSpeed());
            } else{
                List<ShapeBean> shapeBeanList=docBean.getShapeBeanByRange(this.lastPlayTime,end);
                shapeList=WbDataUtils.initDelayForShapeBeanList(shapeBeanList,(isTimeRun&&isForward),onWbDataListener.getSpeed());
            }
        }
        if (shapeList!=null){
            KLog.d(TAG + "runseek shapeList size = " + shapeList.size());
            if (onWbDataListener!=null){
                onWbDataListener.onRequestShapeResult(docBean.getDocId(),"0000",shapeList); //传一个默认的
            }
        }
        // The next window starts right after this one; for example, a seek to 1000 from 0 covers 0
        // to 1500 and leaves lastPlayTime at 1501.
        this.lastPlayTime=end+1;
    }
    /**
     * Attaches the shape to the DocBean covering its ts; the shape is silently dropped when no
     * DocBean covers it.
     */
    public void addShapeToPageBean(ShapeBean shapeBean){
        DocBean docBean= getDocBeanByTime(shapeBean.getTs());
        if (docBean!=null){
            docBean.addShapeToPage(shapeBean);
        }
    }
    /**
     * Parses shape entries on the executor. Each ShapeBean keeps its own docId and pageId, with
     * "0001" for a missing pageId, "" for missing shapeData and 0 for a missing shapeType. The
     * cache key uses the first entry's docId and the last non-null pageId seen, so a batch
     * spanning several pages is cached under just one key. With a negative time, shapes are only
     * attached to DocBeans.
     */
    public void addShapes(final JSONArray jsonArray, final int time){
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                List<ShapeBean> shapeBeanList=new ArrayList<>();
                if (jsonArray==null){
                    return;
                }
                JSONObject obj;
                JSONObject dataObj;
                String pageId="0001";
                String docId=null;
                String itemDocId;
                String itemPageId;
                String shapeData;
                int shapeType;
                int ts;
                int msgType;
                for (int i = 0; i <jsonArray.size() ; i++) {
                    obj=jsonArray.getJSONObject(i);
                    ts=obj.getInteger("ts");
                    msgType=obj.getInteger("msgtype");
                    dataObj=obj.getJSONObject("data");
                    // Every entry needs a data object.
                    itemDocId=dataObj.getString("docId");
                    if (docId==null){
                        docId=itemDocId;
                    }
                    itemPageId=dataObj.getString("pageId");
                    if (itemPageId!=null){
                        pageId=itemPageId;
                    }
                    if (itemPageId==null){
                        itemPageId="0001";
                    }
                    if (dataObj.containsKey("shapeData")){
                        shapeData=dataObj.getString("shapeData");
                    } else{
                        shapeData="";
                    }
                    if (dataObj.containsKey("shapeType")){
                        shapeType=dataObj.getInteger("shapeType");
                    } else{
                        KLog.d("no_shapeType");
                        shapeType=0;
                    }
                    ShapeBean shapeBean=new ShapeBean(ts,msgType,itemDocId,itemPageId,shapeType,shapeData);
                    shapeBeanList.add(shapeBean);
                    addShapeToPageBean(shapeBean);
                }
                // Caching before requestShape marks the page as loaded. requestShape posts a
                // further task to the same thread, so it runs after this one. It asks for the
                // shapes up to where the seek windows have got, if they are past time: a window
                // that ran before these shapes came found none of them to draw.
                if (time>=0){
                    shapeBeanListMap.put(docId+pageId,shapeBeanList);
                    requestShape(docId,pageId,Math.max(time,lastPlayTime));
                }
            }
        });
    }
    /**
     * 对原数据集合进行格式解析，并进行排重
     * @param thumbNailItemList
     */
    public List<ThumbNailItem> formatThumbNailList(List<ThumbNailItem> thumbNailItemList){
        List<ThumbNailItem> list=new ArrayList<>();
        if (thumbNailItemList==null){
            return null;
        }
        if (allPageBeanList==null){
            return null;
        }
        ThumbNailItem thumbNailItem;
        String key,docId,pageId;
        Map<String,String> keyMap=new HashMap<>();
        for (PageBean pageBean:allPageBeanList){
            docId=pageBean.getDocId();
            pageId = pageBean.getPageId();
            key=docId+pageId;
            if (keyMap.containsKey(key)){
                continue;
            }
            keyMap.put(key,key);
            thumbNailItem = getThumbNailByDocPage(docId, pageId, thumbNailItemList);
            if (thumbNailItem == null) {
                continue;
            }
            ThumbNailItem newItem= thumbNailItem.copy();
            newItem.setTs(pageBean.getTs());
            newItem.setUrl(getPageUrlByDocPage(docId,pageId));
            list.add(newItem);
        }
        return list;
    }
    /**
     * Returns the first PageBean for that doc and page in play order. The url is set on the bean
     * held in allPageBeanList itself, not on a copy.
     */
    public PageBean getFirstPageBeanByDocPage(String docId,String pageId){
        if (allPageBeanList==null)return null;
        if (docId==null||pageId==null){
            return null;
        }
        PageBean pageBean=null;
        for (int i = 0; i <allPageBeanList.size() ; i++) {
            pageBean=allPageBeanList.get(i);
            if (docId.equals(pageBean.getDocId())&&pageId.equals(pageBean.getPageId())){
                pageBean.setUrl(getPageUrlByDocPage(docId,pageId)); //用户生成缩略地址
                return pageBean;
            }
        }
        return null;
    }
    /**
     * key is docId and pageId concatenated, as addShapes builds it. Returns cached shapes with ts
     * below time, stopping at the first one at or past it, so the cached list is read as
     * ts-ordered. Returns an empty list when the page has no cache or only the null marker from
     * setLoadedShapeByPage.
     */
    public List<ShapeBean> getShapeBeanByPageTime(String key,int time){
        List<ShapeBean> list=new ArrayList<>();
        if (shapeBeanListMap.containsKey(key)){
            List<ShapeBean> shapeBeanList=shapeBeanListMap.get(key);
            if (shapeBeanList==null){
                return list;
            }
            for (int i = 0; i <shapeBeanList.size() ; i++) {
                ShapeBean shapeBean=shapeBeanList.get(i);
                if (shapeBean.getTs()>=time){
                    break;
                }
                list.add(shapeBean);
            }
        }
        return list;
    }
    /**
     * Builds a new item from the page's first appearance; url is null when the doc has no msgtype
     * 1015 op.
     */
    public ThumbNailItem getThumbNailInfo(String docId, String pageId){
        if (docId!=null&&pageId!=null){
            if (allPageBeanList==null||allPageBeanList.size()==0){
                return null;
            }
            for (PageBean pageBean:allPageBeanList){
                if (docId.equals(pageBean.getDocId())&&pageId.equals(pageBean.getPageId())){
                    ThumbNailItem item=new ThumbNailItem(docId,pageId,null);
                    item.setTs(pageBean.getTs());
                    String url=getPageUrlByDocPage(pageBean.getDocId(),pageBean.getPageId());
                    item.setUrl(url);
                    return item;
                }
            }
        }
        return null;
    }
    /**
     * Returns ops with ts from startTime to endTime, both inclusive, that are not yet used, and
     * marks them used. It stops at the first op past endTime, which relies on wbOpBeanList running
     * in ascending ts as parseData appends it.
     */
    public List<WbOpBean> getWbOpBeanByRangeTime(int startTime,int endTime){
        List<WbOpBean> list=new ArrayList<>();
        WbOpBean opBean;
        if (wbOpBeanList==null||wbOpBeanList.size()==0){
            return list; //不能为null
        }
        for (int i = 0; i <wbOpBeanList.size() ; i++) {
            opBean=wbOpBeanList.get(i);
            if (opBean.getTs()<=endTime&&opBean.getTs()>=startTime&&!opBean.isUsed()){
                opBean.setUsed(true);
                list.add(opBean);
            } else if (opBean.getTs()>endTime){
                break; //已经超过的
            }
        }
        return list;
    }

    /**
     * Checks key presence, not the value, so a page marked by setLoadedShapeByPage counts as
     * loaded even with a null list.
     */
    public boolean hasLoadShapeByPage(String docId,String pageId){
        return shapeBeanListMap.containsKey(docId+pageId);
    }

    public boolean isLoaded(){
        return data!=null;
    }

    /**
     * Only lastPlayTime returns to 0; the used flags on ops stay as they are.
     */
    public void reSetData() {
        this.lastPlayTime=0;
    }

    /**
     * Queued behind any pending seek or addShapes task, this reports all shapes of the page from 0
     * to time as one list. When the page is not loaded, getShapeBeanListByRange gives null, and
     * that null is what initWbInvokeBeanList receives. The listener is only called for a non-null
     * result.
     */
    public void requestShape(final String docId, final String pageId, final int time) {
        if (!isEnable){
            return;
        }
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                List<ShapeBean> shapeBeanList= getShapeBeanListByRange(docId, pageId,0,time);
                List<WbInvokeBean> shapeList= WbDataUtils.initWbInvokeBeanList(shapeBeanList);
                if (shapeList!=null) {
                    KLog.d(TAG + " requestShape_size " + shapeList.size() + " docId = " + docId + " pageId = " + pageId
                            + " lastPlayTime = " + lastPlayTime);
                } else{
                    KLog.d(TAG + " requestShape_size null " + " lastPlayTime = " + lastPlayTime);
                }
                if (onWbDataListener!=null&&shapeList!=null) {
                    onWbDataListener.onRequestShapeResult(docId, pageId, shapeList);
                }
            }
        });
    }

    public void runSeek(final int seekTime, final boolean isTimeRun) {
        if (!isEnable){
            return;
        }
        // Timed ticks that don't pass lastPlayTime are dropped before queueing; after a window
        // ending at 1500, ticks up to 1501 are ignored. A seek with isTimeRun false is always
        // queued, even a backwards one.
        if (isTimeRun&&seekTime<=lastPlayTime){
            return;
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                runSeekStart(seekTime,isTimeRun);
            }
        });
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
    /**
     * Marks the page loaded without shapes: hasLoadShapeByPage becomes true, while
     * getShapeBeanByPageTime returns an empty list.
     */
    public void setLoadedShapeByPage(String docId,String pageId){
        shapeBeanListMap.put(docId+pageId,null);
    }
    public void setOnWbDataListener(OnWbDataListener onWbDataListener) {
        this.onWbDataListener = onWbDataListener;
    }
    /**
     * Stretches the last DocBean and its last PageBean to time. It has no effect on them when
     * called before setWbData has filled docBeanList.
     */
    public void setTotalTime(int time) {
        this.totalTime=time;
        if (docBeanList.size()>0){
            DocBean docBean=docBeanList.get(docBeanList.size()-1);
            docBean.setEndTs(totalTime);
            List<PageBean> list=docBean.getPageBeanList();
            if (list!=null&&list.size()>0){
                PageBean pageBean=list.get(list.size()-1);
                pageBean.setEndTs(totalTime);
            }
        }
    }

    /**
     * Parses on the calling thread, but the shape part of parsing is queued to the executor, so
     * shapes may attach after this returns.
     */
    public void setWbData(JSONArray data) {
        this.data = data;
        parseData(data);
        KLog.d("" + docBeanList.size());
    }
    /**
     * Returns the DocBeans of docId that isTimeAtRanged accepts for the window, in play order.
     */
    private List<DocBean> getDocBeanList(String docId,int startTs,int endTs){
        List<DocBean> docBeanListOui=new ArrayList<>();
        DocBean docBean=null;
        for (int i = 0; i <docBeanList.size() ; i++) {
            docBean=docBeanList.get(i);
            if (docBean.getDocId().equals(docId)){
                if (docBean.isTimeAtRanged(startTs,endTs)){
                    docBeanListOui.add(docBean);
                }
            }
        }
        return docBeanListOui;
    }

}
