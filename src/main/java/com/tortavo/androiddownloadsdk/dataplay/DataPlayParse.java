/*
 * Turns playback message lists into download lists of DataPlayDownBean. Each list is a fastjson
 * array of objects with msgtype, ts and data. Results are handed back through listener callbacks
 * that run before the method returns. parseWbData first calls parseShowPage to learn which pages
 * of each document were shown, then walks type 1015 messages to build picture, size.json and media
 * entries. parseRoomData collects media and live playback files from types 62 and 52, removing
 * duplicate URLs. loadSizeJson fetches each size.json with RestClient and caches the response in
 * XYPreference under the bean's id.
 */
package com.tortavo.androiddownloadsdk.dataplay;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataPlayParse {


    public interface OnParseRoomDataListener{
        void onFinish(List<DataPlayDownBean> mediaList);
    }

    /**
     * The third list holds the size.json entries built by parseWbData, in the same order as their
     * documents.
     */
    public interface OnDataPlayParseListener{
        void onParseWbResult(List<DataPlayDownBean> pictureList,
                             List<DataPlayDownBean> mediaList,
                             List<DataPlayDownBean> jsonList);
    }



    /**
     * 输出wb列表结果
     */
    public static void printWbList(List<DataPlayDownBean> topicList) {
        if(topicList==null){
            return;
        }

        // Only the URLs are logged, as one JSON array string such as ["u1","u2"].
        JSONArray jsonArray = new JSONArray();
        for (DataPlayDownBean dataPlayDownBean : topicList) {
            jsonArray.add(dataPlayDownBean.getUrl());
        }

        KLog.d("printWbList" + jsonArray.toJSONString());
    }

    /**
     * 处理显示页面
     * @param jsonArray 数据列表
     */
    public static  Map<String, List<String>> parseShowPage(JSONArray jsonArray) {
        //存放流程显示页面用来下载
        Map<String, List<String>> showPageMap = new HashMap<>();
        //存放初始化页面
        Map<String,String> fristPageMap=new HashMap<>();
        //最后一条ts为0的消息位置，第二次遍历从这里开始
        int index = 0;
        // The first pass reads only the leading messages whose ts is 0 and sets each document's
        // starting page: 1028 sets 0001 unless the doc already has one, and 1014 overwrites it
        // with its pageId. It stops at the first nonzero ts.
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int msg_type = jsonObject.getInteger("msgtype");
            int msgTs = jsonObject.getInteger("ts");
            if (msgTs != 0) {
                break;
            }
            if (msg_type == 1028) {
                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                String docId = dataJsonObject.getString("docId");
                if(!fristPageMap.containsKey(docId)){
                    String defaultId="0001";
                    fristPageMap.put(docId,defaultId);
                }
            }else if(msg_type==1014){
                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                String docId = dataJsonObject.getString("docId");
                String pageId=dataJsonObject.getString("pageId");
                fristPageMap.put(docId,pageId);
            }
            // index ends at the last leading ts-0 message, or stays 0 if the first message already
            // has a nonzero ts; either way the second pass also covers that message.
            index = i;
        }
        // The second pass records every page shown. 1028 adds the document's starting page from
        // the first pass (default 0001), 1014 adds its pageId, and 1025 only makes sure the doc
        // has an entry. Pages are appended in order and repeats are kept.
        for (; index < jsonArray.size(); index++) {
            JSONObject jsonObject = jsonArray.getJSONObject(index);
            int msg_type = jsonObject.getInteger("msgtype");
            if(msg_type==1028
                ||msg_type==1014){
                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                String docId = dataJsonObject.getString("docId");
                // docId "0000" is never recorded for 1028 or 1014, although a 1025 message can
                // still add it.
                if ("0000".equals(docId)) {
                    continue;
                }
                String pageId;
                if(msg_type==1028){
                    if(fristPageMap.containsKey(docId)){
                        pageId=fristPageMap.get(docId);
                    }else{
                        pageId="0001";
                    }
                }else{
                    pageId= dataJsonObject.getString("pageId");
                }
                if(StringUtils.isEmpty(pageId)||StringUtils.isEmpty(docId)){
                    continue;
                }
                if (showPageMap.containsKey(docId)) {
                    List<String> list = showPageMap.get(docId);
                    if (list != null) {
                        list.add(pageId);
                    }
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(pageId);
                    showPageMap.put(docId, list);
                }
            }else if(msg_type==1025){
                JSONObject data = jsonObject.getJSONObject("data");
                String docId=data.getString("docId");
                // An empty list still marks the document as shown, which the containsKey checks in
                // parseWbData rely on.
                if(docId!=null&&!showPageMap.containsKey(docId)){
                    showPageMap.put(docId,new ArrayList<>());
                }
            }
        }
        return showPageMap;
    }

    /**
     * 处理回放wb数据
     */
    public static void parseWbData(JSONArray topicList, OnDataPlayParseListener
            onDataPlayParseListener) {
        //存放size.json数据
        List<DataPlayDownBean> chatDownDataList = new CopyOnWriteArrayList<>();
        //图片地址
        List<DataPlayDownBean> pictureDownDataList = new ArrayList<>();
        List<DataPlayDownBean> mediaDownDataList=new ArrayList<>();
        //docId_size.json去重
        Map<String, String> docMap = new HashMap<>();
        //存放文件对应显示的页面资源
        Map<String, List<String>> showPageMap = parseShowPage(topicList);

        // Only 1015 messages matter here, and each docId is handled once, at its first 1015
        // message; later ones are skipped by docMap.
        for (int i = 0; i < topicList.size(); i++) {
            JSONObject jsonObject = topicList.getJSONObject(i);
            int msg_type = jsonObject.getInteger("msgtype");
            if (msg_type == 1015) {
                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                int pageNum = dataJsonObject.getInteger("pageNum");
                String docId = dataJsonObject.getString("docId");
                // 去重
                if (docMap.containsKey(docId)) {
                    continue;
                } else {
                    docMap.put(docId, docId);
                }
                String docName = dataJsonObject.getString( "docName");
                String docUrl = dataJsonObject.getString("docUrl");
                //docType 是文件类型
                String docType = dataJsonObject.getString("docType");
                // Non-media docs give page PNGs plus one size.json entry; media docs give a single
                // media entry whose file name is docName.
                if (!ToolUtils.isMedia(docName)) {
                    //如果是静态文档,把连续的所有页面下载下来
                    if (ToolUtils.isStaticDoc(docType)&&showPageMap.containsKey(docId)) {
                        // A static document gets every page from 1 to pageNum. For example,
                        // pageNum 3 gives docId_0001.png to docId_0003.png, with "xxxx" in docUrl
                        // replaced by the padded number. A static doc absent from showPageMap gets
                        // no pictures, but it still gets its size.json entry.
                        for (int j = 1; j <= pageNum; j++) {
                            String num = DataPlayParse.intTo4Str(j);
                            String fileName = docId + "_" + num + ".png";
                            // Each URL gets a fresh 10-character random v query value.
                            String url = docUrl.replace("xxxx", num) + "?v=" + getRandomString(10);
                            pictureDownDataList.add(new DataPlayDownBean(docId, url, fileName));
                        }
                    } else if (showPageMap.containsKey(docId)) {
                        //其他文档按照显示页面来进行下载
                        List<String> pageList = showPageMap.get(docId);
                        if (pageList != null) {
                            //去重
                            Map<String, String> tempMap = new HashMap<>();
                            // Shown pages are deduplicated here because parseShowPage keeps
                            // repeats; the order of first appearance is kept.
                            for (String str : pageList) {
                                if (tempMap.containsKey(str)) {
                                    continue;
                                } else {
                                    tempMap.put(str, str);
                                }
                                String fileName = docId + "_" + str + ".png";
                                String url = docUrl.replace("xxxx", str) + "?v=" + getRandomString
                                        (10);
                                pictureDownDataList.add(new DataPlayDownBean(docId, url, fileName));
                            }
                        }
                    }
                    //size.json地址
                    String realUrl = docUrl.replace("xxxx.png", "size.json") + "?v=" + getRandomString
                            (10);
                    // realUrl replaces "xxxx.png" in docUrl with "size.json"; if docUrl lacks that
                    // pattern, only the random query is added.
                    String fileName = docId + "_size.json";
                    chatDownDataList.add(new DataPlayDownBean(docId, realUrl, fileName));
                } else if (ToolUtils.isMedia(docName)) {
                    //媒体下载
                    long docSize=dataJsonObject.getLong("docSize");
                    // Media entries carry docSize as their size and get neither msgType nor type.
                    String url = dataJsonObject.getString("docUrl");
                    DataPlayDownBean dataPlayDownBean=new DataPlayDownBean(docId, url, docName);
                    dataPlayDownBean.setSize(docSize);
                    mediaDownDataList.add(dataPlayDownBean);

                }
            }
        }
        // The callback runs synchronously with all three lists; a null listener means the results
        // are discarded.
        if (onDataPlayParseListener != null) {
            onDataPlayParseListener.onParseWbResult(pictureDownDataList, mediaDownDataList, chatDownDataList);
        }
    }


    /**
     * 此方法用来解析room直播的数据
     * @param jsonArray 数据列表
     */
    public static void parseRoomData(JSONArray jsonArray, OnParseRoomDataListener
            onParseRoomDataListener){
        List<DataPlayDownBean> mediaDownLoadDataList=new ArrayList<>();
        Map<String,String> existMap=new HashMap<>();
        for(int i=0;i<jsonArray.size();i++){
            JSONObject jsonObject=jsonArray.getJSONObject(i);
            int msg_type=jsonObject.getInteger("msgtype");
            // A type 62 entry is skipped for a repeated url or an empty videoid. Otherwise it is
            // named after the URL's last path segment and typed "mp4".
            if(msg_type==DataPlayDownBean.MSG_TYPE_MEDIA){
                JSONObject dataJsonObject=jsonObject.getJSONObject("data");
                String url=dataJsonObject.getString("url");
                if(existMap.containsKey(url)){
                    continue;
                }
                String fileId=dataJsonObject.getString("videoid");
                if(StringUtils.isEmpty(fileId)){
                    continue;
                }
                String fileName=getNameByUrl(url);
                DataPlayDownBean dataPlayDownBean=new DataPlayDownBean(fileId,url,fileName);
                dataPlayDownBean.setMsgType(msg_type);
                dataPlayDownBean.setType("mp4");
                mediaDownLoadDataList.add(dataPlayDownBean);
                // existMap is shared by both message types, so a URL seen under either type is
                // added only once.
                existMap.put(url,"");
            }else if(msg_type==DataPlayDownBean.MSG_TYPE_LIVE){
                //直播回放
                JSONObject dataJsonObject=jsonObject.getJSONObject("data");
                JSONArray cdnJsonArray=dataJsonObject.getJSONArray("cdn");
                if(cdnJsonArray!=null){
                    for(int j=0;j<cdnJsonArray.size();j++){
                        JSONObject packageJson=cdnJsonArray.getJSONObject(j);
                        String tem_url= packageJson.getString("cdn_url");
                        // Each cdn URL is rewritten by ToolUtils.getToM3u8Url first, and both the
                        // duplicate check and the file name use the rewritten URL.
                        tem_url= ToolUtils.getToM3u8Url(tem_url);
                        String fileName=getNameByUrl(tem_url);
                        if(existMap.containsKey(tem_url)){
                            continue;
                        }
                        // Entries with size 0 are skipped; getInteger is unboxed, so a missing
                        // size throws NullPointerException.
                        int size=packageJson.getInteger("size");
                        if(size==0){
                            continue;
                        }
                        String type=packageJson.getString("type");
                        // Live entries carry an empty id and the cdn type string exactly as given.
                        DataPlayDownBean dataPlayDownBean=new DataPlayDownBean("",tem_url,fileName);
                        dataPlayDownBean.setSize(size);
                        dataPlayDownBean.setType(type);
                        dataPlayDownBean.setMsgType(msg_type);
                        mediaDownLoadDataList.add(dataPlayDownBean);
                        existMap.put(tem_url,"");
                    }
                }
            }
        }
        // Called without a null check, so a null listener throws here after all parsing is done.
        onParseRoomDataListener.onFinish(mediaDownLoadDataList);
    }

    /**
     * 读取全量文件，然后存到sharedPreferences
     */
    public static void loadSizeJson(List<DataPlayDownBean> mediaList){
        for (final DataPlayDownBean dataPlayDownBean : mediaList) {
            // A bean whose id already has a non-empty cached value is skipped, so only uncached
            // documents are requested.
            String data= XYPreference.getCustomAppProfile(dataPlayDownBean.getId());
            if(!(data==null||"".equals(data))){
                continue;
            }
            KLog.d("loadSizeJson url = " + dataPlayDownBean.getUrl());
            // On success the raw response text is stored under the bean's id; errors and failures
            // are only logged, so the id stays uncached and a later call requests it again.
            RestClient.builder()
                    .url(dataPlayDownBean.getUrl())
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            XYPreference.addCustomAppProfile(dataPlayDownBean.getId(), response);
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            KLog.d(msg);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            KLog.d("failure");
                        }
                    })
                    .build()
                    .get();
        }

    }


    /**
     * 获取随机数字符串
     */
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) gives an index from 0 to 61, covering every character of the
            // 62-character alphabet with equal chance.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 整数转四位字符串
     */
    public static String intTo4Str(int i) {
        // Pads to four digits: 7 gives 0007, 42 gives 0042 and 123 gives 0123. Values above 999
        // are returned unchanged, and 0 gives 0000.
        if (i > 999) {
            return i + "";
        } else if (i > 99) {
            return "0" + i;
        } else if (i > 9) {
            return "00" + i;
        } else {
            return "000" + i;
        }
    }

    public static String getNameByUrl(String url){
        // Returns the text after the last slash, so "a/b/c.mp4" gives "c.mp4" and any query string
        // is kept. A URL with no slash, or one ending in a slash, gives an empty name.
        int index=url.lastIndexOf("/");
        if(index!=-1){
            return url.substring(index+1);
        }
        return "";
    }

}
