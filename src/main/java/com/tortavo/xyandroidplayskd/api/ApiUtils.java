/*
 * Static helpers for the playback player's backend calls. Each request method builds a RestClient
 * call, usually with the token as a parameter. Where the method needs it, the response is
 * decrypted or unzipped first. The result is checked with ResponseParse, turned into beans or
 * plain values, and reported once through ApiUtilsListener, whose payload type depends on the
 * method. Some branches skip the network: third-party playback uses a cached or built-in play mode
 * and line, and offline vod reads media JSON from QXCCacheUtils. The line parsers label lines by
 * position, and formatVideoBeans keeps the same order, so line i and its videos share an index;
 * the dot-server lookup writes into ApiDataCache and Api.
 */
package com.tortavo.xyandroidplayskd.api;

import android.util.Log;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiDataCache;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.utils.EncryptUtils;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.xyandroidplayskd.bean.MarksveLiveBean;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineBean;
import com.tortavo.xyandroidplayskd.bean.QXCPlaybackEventParams;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.utils.JsonUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 整合一些接口
 */

public class ApiUtils {


    /**
     * Callback shared by every request method here. The onSuccess payload differs per method: a
     * JSON string, a room title, a list of line beans, a map of lines and videos, a Long ts, a
     * JSONArray, a list of events or marks, or null.
     */
    public interface ApiUtilsListener {
        void onSuccess(Object obj);
        /**
         * Codes used by this class: -1 for transport failure or a local failure; -100 for a
         * decrypted response that fails checkOK; -2 for a server code in vod data or an exception
         * while parsing dots; otherwise the code passed on from the server or RestClient error.
         */
        void onError(int code, String msg);
    }

    /**
     * 查询回放模式
     */
    public static void queryPlayBackMode(String token,boolean isThird,final ApiUtilsListener apiUtilsListener) {
        // Third-party playback never contacts the server. The listener is called before this
        // method returns, with the cached play-mode string for this token, or a default model when
        // none is cached.
        if(isThird){
            String playModeInfo = QXCCacheUtils.getPlayModeInfo(token);
            if(StringUtils.isEmpty(playModeInfo)){
                // An empty or missing cache entry falls back to the default play model, so this
                // branch never reports an error.
                playModeInfo=com.tortavo.classcommonlib.utils.json.JsonUtils.createDefaultPlayModel();
            }
            if(apiUtilsListener!=null){
                apiUtilsListener.onSuccess(playModeInfo);
            }
        }else{
            // Server path: GET the play-mode URL with the token; the response body is encrypted
            // and is decrypted before any check.
            RestClient.builder()
                    .url(Api.playbackmodeUrl)
                    .params("token",token)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            String dataStr= EncryptUtils.decryptByEncryKey(response);
                            // Only the "data" object of an OK response is passed on, re-serialized
                            // to a JSON string, so both branches hand the listener a String.
                            if(ResponseParse.checkOK(dataStr)){
                                com.alibaba.fastjson.JSONObject json = ResponseParse.getDataObj(dataStr);
                                String jsonStr = json.toJSONString();

                                if(apiUtilsListener!=null){
                                    apiUtilsListener.onSuccess(jsonStr);
                                }
                            }else{
                                String msg = ResponseParse.getMsg(dataStr);
                                if(apiUtilsListener!=null){
                                    // -100 marks a response that decrypted but failed checkOK, as
                                    // distinct from the transport codes below.
                                    apiUtilsListener.onError(-100,msg);
                                }
                            }

                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onError(code,msg);
                            }
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            // A transport failure carries no code or message, so a fixed code of
                            // -1 and a fixed network-error text are reported.
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onError(-1,"网络错误");
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    /**解析房间标题*/
    public static String parseRoomTitle(String res){
        // Expects the top-level object to hold a "data" object with a "title" string; the title is
        // read from data.title.
        com.alibaba.fastjson.JSONObject object = JSON.parseObject(res);
        com.alibaba.fastjson.JSONObject data = object.getJSONObject("data");
        String roomTitle = data.getString("title");
        return roomTitle;
    }

    /**查询 房间信息*/
    public static void queryRoomTitle(String token,final ApiUtilsListener apiUtilsListener){
        RestClient.builder()
                .url(Api.queryRoomTitle)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The decrypted text, not the raw response, is both checked and handed to
                        // parseRoomTitle.
                        String dataStr= EncryptUtils.decryptByEncryKey(response);
                        if(ResponseParse.checkOK(dataStr)){
                            String roomTitle=parseRoomTitle(dataStr);
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onSuccess(roomTitle);
                            }
                        }else{
                            String msg = ResponseParse.getMsg(dataStr);
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onError(-100,msg);
                            }
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(code,msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(-1,"网络错误");
                        }
                    }
                })
                .build()
                .get();
    }

    /**查询 playdata playbackmode*/
    public static void queryPlayDataLines(String token,boolean isThird,final ApiUtilsListener apiUtilsListener){
        // Third-party mode builds the one-line default list locally and reports it at once, in the
        // same shape as a server response.
        if(isThird){
            List<PlayBackLineBean> playBackLineBeans = formatPlayBackServerForData(createDefaultLine());
            if(apiUtilsListener!=null){
                apiUtilsListener.onSuccess(playBackLineBeans);
            }
        }else{
            RestClient.builder()
                    .url(Api.dataplaybackquerymbUrl)
                    .params("token",token)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            String str = EncryptUtils.decryptByEncryKey(response);
                            // No checkOK step here: the decrypted text goes straight to the
                            // parser, which returns null when it has no "lines" array, so the
                            // listener can receive null as its success payload.
                            List<PlayBackLineBean> playBackLineBeans = formatPlayBackServerForData(str);
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onSuccess(playBackLineBeans);
                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onError(code,msg);
                            }
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onError(-1,"网络错误");
                            }
                        }
                    })
                    .build()
                    .get();
        }
    }

    /**
     * Builds {"lines":[{"line":"","type":"MP4","default":"true"}]}. Through
     * formatPlayBackServerForData this gives one bean with an empty line name, the first index
     * label and default set to true.
     */
    private static String createDefaultLine(){
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        JSONArray array = new JSONArray();
        com.alibaba.fastjson.JSONObject line = new com.alibaba.fastjson.JSONObject();
        line.put("line","");
        line.put("type","MP4");
        // Stored as the string "true", because the line parsers test default with "true".equals on
        // the string form.
        line.put("default","true");
        array.add(line);
        object.put("lines",array);
        return object.toJSONString();
    }


    /**
     * The listener must be non-null on both paths, because it is called here without a check. Both
     * paths report a map with the same two keys, "playLines" and "videoBeans", so callers read the
     * result the same way online and offline.
     */
    public static void vodQuery(boolean isOnline,String token,String resUrlPath,final ApiUtilsListener apiUtilsListener){
        if(!isOnline){
            // Offline playback has one fixed main line pointing at the record query URL, marked as
            // the default.
            PlayBackLineBean backLineBean = new PlayBackLineBean("line1", "主线路", Api.recordqueryUrl, true);
            List<PlayBackLineBean> lines = new ArrayList<>();
            lines.add(backLineBean);
            // Media JSON cached under the resource path; null or "" means nothing was stored for
            // it, which is reported as an error.
            String jsonData = QXCCacheUtils.getMediaJson(resUrlPath);
            if(jsonData!=null&&!"".equals(jsonData)){
                 ArrayList<VideoBean> videoBeans = JsonUtils.jsonToListForLocal(resUrlPath,jsonData);
                // The local video list is wrapped as the only group, to match the online shape
                // where group i belongs to line i.
                List<List<VideoBean>> dataBeans=new ArrayList<>();
                dataBeans.add(videoBeans);
                Map<String,Object> values=new HashMap<>();
                values.put("playLines",lines);
                values.put("videoBeans",dataBeans);
                apiUtilsListener.onSuccess(values);
            }else{
                apiUtilsListener.onError(-1,"没有回放数据");
            }
        }else{
            RestClient.builder()
                    .url(Api.vodQueryUrl)
                    .params("token",token)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            String str = EncryptUtils.decryptByEncryKey(response);
                            // A decrypted body that carries a code is treated as a server error
                            // and reported with -2 and its message; only a body without a code is
                            // parsed as vod data.
                            if(ResponseParse.hasCode(str)){
                                String errorMsg = ResponseParse.getMsg(str);
                                apiUtilsListener.onError(-2,errorMsg);
                            }else{
                                // Both parsers read the same "lines" array from the same text, so
                                // the line list and the video groups come out in the same order
                                // and match by index.
                                List<PlayBackLineBean> playBackLineBeans = formatPlayBackServerForVodQuery(str);
                                List<List<VideoBean>> dataBeans = formatVideoBeans(str);
                                Map<String,Object> values=new HashMap<>();
                                values.put("playLines",playBackLineBeans);
                                values.put("videoBeans",dataBeans);
                                apiUtilsListener.onSuccess(values);
                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            apiUtilsListener.onError(code,msg);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            apiUtilsListener.onError(-1,"网络异常");
                        }
                    })
                    .build()
                    .get();
        }
    }




    /**
     * Reports the playback progress to the server with a POST and sends nothing back to the
     * caller. The response and errors are only logged, and any exception raised while building the
     * request is caught and printed.
     */
    public static void reportData(String token, float currentPos, long ts){
        try{

            // Rounds the position to at most four decimals. US symbols keep '.' as the separator
            // so Float.valueOf can parse it back. For example, 12.345678f formats as "12.3457",
            // and 3.5f formats as "3.5".
            float v = Float.valueOf(new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US)).format(currentPos));
            KLog.d("ApiUtils:"+String.valueOf(v));
            // The ts parameter goes through Integer.parseInt, so a ts outside the int range, such
            // as 3000000000, throws NumberFormatException; the catch below swallows it and no
            // report is sent.
            RestClient.builder()
                    .url(Api.REPORT_VOD_PRO)
                    .params("token",token)
                    .params("progress",String.valueOf(v))
                    .params("ts",Integer.parseInt(String.valueOf(ts)))
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            KLog.d(response);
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

                        }
                    })
                    .build()
                    .post();
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Converts each entry of data.lines into a list of VideoBean, keeping the line order.
     * outList.get(i) holds the videos of line i, the same index that
     * formatPlayBackServerForVodQuery gives that line.
     */
    public static List<List<VideoBean>> formatVideoBeans(String str){
        JSONArray linesArr = ResponseParse.getDataArray(str, "lines");
        List<List<VideoBean>> outList=new ArrayList<>();
        List<VideoBean> videoBeans=new ArrayList<>();
        for(int i=0;i<linesArr.size();i++){
            com.alibaba.fastjson.JSONObject item = linesArr.getJSONObject(i);
            JSONArray data = item.getJSONArray("data");
            // Each line's title and data array are copied into a fresh {title, data} object, the
            // input JsonUtils.jsonToList is given here.
            com.alibaba.fastjson.JSONObject dataObj=new com.alibaba.fastjson.JSONObject();
            dataObj.put("title",item.getString("title"));
            dataObj.put("data",data);
            String itemJsonStr = dataObj.toJSONString();
            List<VideoBean> lineBeans = JsonUtils.jsonToList(itemJsonStr);
            outList.add(lineBeans);
        }
        return outList;
    }


    /**格式化线路数据*/
    public static List<PlayBackLineBean> formatPlayBackServerForVodQuery(String srcJson){
        // Reads the same data.lines array as formatVideoBeans. Every line gets an empty URL and a
        // positional label, for example the second line gets the label for index 1.
        JSONArray linesArr = ResponseParse.getDataArray(srcJson, "lines");
        List<PlayBackLineBean> playBackLineBeans = new ArrayList<>();
        for(int i=0;i<linesArr.size();i++){
            com.alibaba.fastjson.JSONObject object = linesArr.getJSONObject(i);
            String lineName = object.getString("line");
            String lineIndexName = getLineIndexName(i);
            // default counts only when its string form is exactly "true"; a missing key gives null
            // and therefore false.
            boolean aDefault = "true".equals(object.getString("default"));
            PlayBackLineBean lineBean = new PlayBackLineBean(lineName, lineIndexName, "", aDefault);
            // master is set only when the key is present, so a line without it keeps whatever
            // default PlayBackLineBean has.
            if(object.containsKey("master")){
                lineBean.setMaster(object.getBoolean("master"));
            }
            playBackLineBeans.add(lineBean);
        }
        return playBackLineBeans;
    }

    /**格式化线路数据*/
    public static List<PlayBackLineBean> formatPlayBackServerForData(String srcJson){
        // Unlike the vod parser, this reads "lines" from the top level of the text, not from a
        // "data" object.
        com.alibaba.fastjson.JSONObject object = JSON.parseObject(srcJson);
        // Returns null, not an empty list, when the text does not parse to an object or has no
        // "lines" array. An empty array gives an empty list.
        if(object==null)return null;
        JSONArray linesArr = object.getJSONArray("lines");
        if(linesArr==null)return null;
        List<PlayBackLineBean> playBackLineBeans = new ArrayList<>();
        for(int i=0;i<linesArr.size();i++){
            com.alibaba.fastjson.JSONObject objectItem = linesArr.getJSONObject(i);
            String lineName = objectItem.getString("line");
            String lineIndexName = getLineIndexName(i);
            boolean aDefault = "true".equals(objectItem.getString("default"));
            PlayBackLineBean lineBean = new PlayBackLineBean(lineName, lineIndexName, "", aDefault);
            if(objectItem.containsKey("master")){
                lineBean.setMaster(objectItem.getBoolean("master"));
            }
            playBackLineBeans.add(lineBean);
        }
        return playBackLineBeans;
    }

    /**
     * Maps a zero-based line index to a display label. Indexes 0 to 9 have fixed labels; any other
     * index, such as 10 or -1, gets the common prefix followed by the number, so 10 gives the
     * prefix plus "10".
     */
    public static String getLineIndexName(int index){
        if(index==0){
            return "线路一";
        }else if(index==1){
            return "线路二";
        }else if(index==2){
            return "线路三";
        }else if(index==3){
            return "线路四";
        }else if(index==4){
            return "线路五";
        }else if(index==5){
            return "线路六";
        }else if(index==6){
            return "线路七";
        }else if(index==7){
            return "线路八";
        }else if(index==8){
            return "线路九";
        }else if(index==9){
            return "线路十";
        }
        return "线路"+index;
    }


    /**
     * 缓存配置
     */
    public static void queryCacheGroup(String token,final ApiUtilsListener apiUtilsListener){
        // The group id taken from the token picks the config file: the URL is cacheConfigUrl +
        // groupId + ".json". The token itself is not sent.
        String groupId = TokenParse.getGroupId(token);
        String url= Api.cacheConfigUrl+groupId+".json";
        RestClient.builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            // The fresh config is stored before the listener sees it. If storing
                            // throws, the listener gets the previously stored config instead of
                            // the new response.
                            QXCCacheUtils.saveCacheConfig(response);
                            apiUtilsListener.onSuccess(response);
                        }catch (Exception e){
                            e.printStackTrace();
                            String cacheConfig = QXCCacheUtils.getCacheConfig();
                            apiUtilsListener.onSuccess(cacheConfig);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // An HTTP error is not passed on: the listener gets the stored config
                        // through onSuccess, and the code and message are dropped.
                        String cacheConfig = QXCCacheUtils.getCacheConfig();
                        apiUtilsListener.onSuccess(cacheConfig);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Transport failure also ends in onSuccess, here with the stored config, so
                        // this listener's onError is never called. A null payload means there is no
                        // config at all.
                        apiUtilsListener.onSuccess(QXCCacheUtils.getCacheConfig());
                    }
                })
                .build()
                .get();
    }

    /**查询状态，成功时返回 ts*/
    public static void statusQuery(String token,final ApiUtilsListener apiUtilsListener){
        RestClient.builder()
                .url(Api.statusqueryUrl)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // This response is checked without decryption, unlike most calls here. A
                        // null or empty body and a body that fails checkOK both report -1 with the
                        // same message.
                        if(response!=null&&!"".equals(response)){
                            if(ResponseParse.checkOK(response)){
                                com.alibaba.fastjson.JSONObject objectData = JSON.parseObject(response);
                                // getLongValue gives 0 when "ts" is absent, so an OK response
                                // without ts reports 0L, not an error.
                                Long ts = objectData.getLongValue("ts");
                                apiUtilsListener.onSuccess(ts);
                            }else{
                                apiUtilsListener.onError(-1,"获取失败");
                            }
                        }else{
                            apiUtilsListener.onError(-1,"获取失败");
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        apiUtilsListener.onError(code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        apiUtilsListener.onError(-1,"网络异常");
                    }
                })
                .build()
                .get();
    }


    /**
     * 回放打点
     */
    public static void getVodDots(String token,final ApiUtilsListener apiUtilsListener){
        // Loads the playback events for the token as a list of QXCPlaybackEventParams, in the
        // order the server lists them in "content".
        RestClient.builder()
                .url(Api.getVodEventUrl)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            if (ResponseParse.checkOK(response)) {
                                JSONArray linesArr = ResponseParse.getArrayValue(response, "content");
                                List<QXCPlaybackEventParams> eventParams=new LinkedList<>();
                                // A missing "content" array still counts as success and gives an
                                // empty list.
                                if(linesArr!=null){
                                    for(int i=0;i<linesArr.size();i++){
                                        com.alibaba.fastjson.JSONObject object = linesArr.getJSONObject(i);
                                        // getInteger returns an Integer that is unboxed here; an
                                        // item without "time" throws, and the catch below reports
                                        // -2 with the exception message.
                                        int time = object.getInteger("time");
                                        String event_id = object.getString("event_id");
                                        String event_type = object.getString("event_type");
                                        QXCPlaybackEventParams item=new QXCPlaybackEventParams(time,event_id,event_type);
                                        eventParams.add(item);
                                    }
                                }
                                apiUtilsListener.onSuccess(eventParams);
                            } else {
                                // For a response that fails checkOK, the server's own code and its
                                // "message" field are reported.
                                int code = ResponseParse.getCode(response);
                                String message = ResponseParse.getStringValue(response, "message");
                                apiUtilsListener.onError(code, message);
                            }
                        }catch (Exception e){
                            apiUtilsListener.onError(-2, e.getMessage());
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        apiUtilsListener.onError(code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        apiUtilsListener.onError(-1,"网络异常，提交失败");
                    }
                })
                .build()
                .get();
    }

    /**
     * 回放打点
     */
    public static void postVodDot(String token,long ts,String eventId,String type,final ApiUtilsListener apiUtilsListener){
        // POST with the token in the query string and the event fields in the body. On an OK
        // response the listener gets null as its payload.
        RestClient.builder()
                .url(Api.postVodEventUrl+"?token="+token)
                .params("time",ts)
                .params("event_id",eventId)
                .params("event_type",type)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            if (ResponseParse.checkOK(response)) {
                                apiUtilsListener.onSuccess(null);
                            } else {
                                int code = ResponseParse.getCode(response);
                                String message = ResponseParse.getStringValue(response, "message");
                                apiUtilsListener.onError(code, message);
                            }
                        }catch (Exception e){
                            apiUtilsListener.onError(-2, e.getMessage());
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        apiUtilsListener.onError(code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        apiUtilsListener.onError(-1,"网络异常，提交失败");
                    }
                })
                .build()
                .post();
    }


    /**
     * 加载聊天信息
     */
    public static void queryChatInfo(String url,String token,long offset,long limit,final ApiUtilsListener apiUtilsListener){
        // Fetches a page of chat messages: offset and limit go to the given URL with the token.
        // The body is unzipped before parsing, and the listener gets the "content" array.
        RestClient.builder()
                .url(url)
                .params("offset",offset)
                .params("limit",limit)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            String s = FileUtil.unZipMessage(response);
                            JSONArray contentArr = JSON.parseObject(s).getJSONArray("content");
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onSuccess(contentArr);
                            }
                        }catch (Exception e){
                            // Any unzip or parse failure is reported as success with a null
                            // payload, so a null array here means the page could not be read, not
                            // a transport error.
                            e.printStackTrace();
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onSuccess(null);
                            }
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(code,msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(-1,"网络出错");
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 查询 聊天信息 json
     */
    public static void queryChatBoradMsg(String url,String token,int offset,int limit,final ApiUtilsListener apiUtilsListener){
        RestClient.builder()
                .url(url)
                .params("token",token)
                .params("limit",limit)
                .params("offset",offset)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // No try here, unlike queryChatInfo, so an unzip or parse exception leaves
                        // this callback and the listener is not called.
                        String message = FileUtil.unZipMessage(response);
                        JSONArray contentArr = JSON.parseObject(message).getJSONArray("content");
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onSuccess(contentArr);
                        }

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(-1,"网络错误");
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(code,msg);
                        }
                    }
                })
                .build()
                .get();
    }

    /**删除个人某个打点的时候 接口*/
    public static void deleteDotMarkRq(String token,String playid,final ApiUtilsListener apiUtilsListener){
        // POST deleting the mark whose id is playid. The response is used without decryption. On
        // an OK response the listener receives its "msg" string.
        RestClient.builder()
                .url(Api.deleteDotMarkRq)
                .params("token",token)
                .params("id",playid)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d("删除某个打点信息",response);
                       // Here the listener is called without a null check, while the error and
                       // failure paths check it, so a null listener is only usable when the
                       // request does not succeed.
                       if(ResponseParse.checkOK(response)){
                           com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
                           String msg = object.getString("msg");
                           apiUtilsListener.onSuccess(msg);
                       }else{
                           apiUtilsListener.onError(ResponseParse.getCode(response),ResponseParse.getMsg(response));
                       }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("删除某个打点信息",msg);
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(code,msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.d("删除失败","======");
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(-1,"网络错误");
                        }
                    }
                })
                .build()
                .post();
    }


    /**删除全部打点信息*/
    public static void deleteAllDotMarkRq(String token,final ApiUtilsListener apiUtilsListener){
        // POST with only the token. As in deleteDotMarkRq, an OK response delivers its "msg"
        // string and any other response its code and message.
        RestClient.builder()
                .url(Api.deleteAllDotMarkRq)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d("删除全部打点信息",response);
                        if(ResponseParse.checkOK(response)){
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
                            String msg = object.getString("msg");
                            apiUtilsListener.onSuccess(msg);
                        }else{
                            apiUtilsListener.onError(ResponseParse.getCode(response),ResponseParse.getMsg(response));
                        }

                    }
                })
                .error(new IError() {
                    // Logged, then reported to the listener on error or failure.
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("删除某个打点信息",msg);
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(code,msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(-1,"网络错误");
                        }
                    }
                })
                .build()
                .post();


    }


    /**获取打点服务器地址，已加载过时直接返回缓存*/
    public static void dotPlayBackMarksveUrl(String token,final ApiUtilsListener apiUtilsListener){

        // On this cached path the listener receives the value stored by setBotSvrRqs below, the
        // "addr" value, as the network path delivers it.
        if(ApiDataCache.getInstance().isHasLoadNoteSvrRqs()){
                apiUtilsListener.onSuccess(ApiDataCache.getInstance().getBotSvrRqs());
        }else{
            // Network path: POST with the token in the query string. The body is decrypted and
            // must parse to an object with an "addr" key.
            RestClient.builder()
                    .url(Api.dotMarksUrl+"?token="+token)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                // JSON.toJSON returns a String argument unchanged, so the cast to
                                // String holds.
                                Log.d("获取打点服务器",(String) JSON.toJSON(response));
                                String ret = EncryptUtils.decryptByEncryKey(response);
                                Log.d("获取打点服务器1111", ret);
                                com.alibaba.fastjson.JSONObject object = JSON.parseObject(ret);
                                if(object.containsKey("addr")){
                                    String addr = object.getString("addr");
                                    // The address is cached and the shared Api address updated
                                    // before the listener is told, so code run from onSuccess
                                    // already sees the new address. A response without "addr"
                                    // is not cached.
                                    ApiDataCache.getInstance().setBotSvrRqs(addr);
                                    Api.updateStuBigUrl(addr);
                                    if(apiUtilsListener!=null){
                                        apiUtilsListener.onSuccess(addr);
                                    }
                                }else{
                                    if(apiUtilsListener!=null){
                                        // An OK-looking response without "addr" reports -1 with an
                                        // empty message and leaves the cache unloaded, so the next
                                        // call queries again.
                                        apiUtilsListener.onError(-1,"");
                                    }
                                }
                            }catch (Exception e){
                                // Any decryption or parse exception is reported as -1 with a fixed
                                // message about the token, whatever the actual cause.
                                Log.d("获取打点服务器", e.getMessage());
                                if(apiUtilsListener!=null){
                                    apiUtilsListener.onError(-1,"token失效");
                                }
                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            Log.d("获取打点服务器error",(String) JSON.toJSON(msg));
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onError(code,msg);
                            }
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onError(-1,"");
                            }
                        }
                    })
                    .build()
                    .post();
        }
    }




    /**获取个人打点回放数据*/
    public static void dotUserMarksveLiveUrl(String token,final ApiUtilsListener apiUtilsListener){
        // Loads the user's own marks: decrypts the body, reads its "data" object, turns each entry
        // into a MarksveLiveBean and reports the list sorted by ts ascending.
        RestClient.builder()
                .url(Api.userDotMarklist)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Log.d("获取打点数据列表",(String) JSON.toJSON(response));
                            String ret = EncryptUtils.decryptByEncryKey(response);
                            List<MarksveLiveBean>  responseList=new ArrayList<>();
                            Log.d("获取打点数据列表数据1111", ret);
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(ret);
                            // "data" maps each playid to a mark object. A missing data object
                            // throws here and is reported through the outer catch as -1 with the
                            // exception message.
                            com.alibaba.fastjson.JSONObject data = object.getJSONObject("data");
                            // Copied into a HashMap, whose iteration order is not defined; the
                            // sort below fixes the order of the result.
                            HashMap hs = JSON.parseObject(data.toJSONString(),HashMap.class) ;
                            Iterator iterator = hs.entrySet().iterator();
                            while (iterator.hasNext()){
                                Map.Entry next = (Map.Entry) iterator.next();

                                try {
                                    // Each value is parsed as an org.json object so the map key
                                    // can be added to it as "playid"; the bean then carries its
                                    // own id, which deleteDotMarkRq takes as its id parameter.
                                    JSONObject jsonObject = new JSONObject(next.getValue().toString());
                                    jsonObject.put("playid",next.getKey().toString());
                                    System.out.println("json数据解析"+jsonObject);
                                    MarksveLiveBean item=new MarksveLiveBean();
                                    MarksveLiveBean marksveLiveBean = JSON.parseObject(jsonObject.toString(), MarksveLiveBean.class);
                                    responseList.add(marksveLiveBean);
                                    // The list is sorted again after every add, so it stays in ts
                                    // order. For example, entries read with ts 30 and then 10 end
                                    // as [10, 30].
                                    Collections.sort(responseList, new Comparator<MarksveLiveBean>() {
                                        @Override
                                        public int compare(MarksveLiveBean o1, MarksveLiveBean o2) {
                                            // Integer.compare orders by ts without the overflow
                                            // that subtracting two large ints could give.
                                            return Integer.compare(o1.getTs(), o2.getTs());
                                        }
                                    });
                                } catch (JSONException e) {
                                    // Rethrown unchecked so the outer catch ends the whole parse
                                    // and reports -1 with the message; one bad entry fails the
                                    // whole list.
                                    throw new RuntimeException(e);
                                }
                                Log.d("解析数据",next.getKey().toString()+"====="+next.getValue()+"-----"+next.getValue().toString());
                            }
                            Log.d("解析数据集合", JSON.toJSONString(responseList));
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onSuccess(responseList);
                            }
                        }catch (Exception e){
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onError(-1,e.getMessage());
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("获取打点数据error",(String) JSON.toJSON(msg));
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(code,msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                        Log.d("获取打点数据failure", ("(String) JSON.toJSON(response)"));
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(-1,"网络错误");
                        }
                    }
                })
                .build()
                .post();
    }




    /**
     * 回放标记
     */
    public static void dotMarksvePlayUrl(String token,String remark,int position,int ts,final ApiUtilsListener apiUtilsListener){
        // POST adding a mark at ts with the remark text as "markvalue". The position argument is
        // sent as the "color" parameter. The response is checked without decryption.
        RestClient.builder()
                .url(Api.dotPlayRq)
                .params("token",token)
                .params("markvalue",remark)
                .params("color",position)
                .params("ts",ts)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d("回放打点测试数据", (String) JSON.toJSON(response));
                        // An OK response delivers its "msg" string. On any other response the
                        // listener is called without a null check, with the code and message read
                        // by ResponseParse.
                        if(ResponseParse.checkOK(response)){
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                            String msg = jsonObject.getString("msg");
                            if(apiUtilsListener!=null){
                                apiUtilsListener.onSuccess(msg);
                            }
                        }else {
                            apiUtilsListener.onError(ResponseParse.getCode(response),ResponseParse.getMsg(response));
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("回放打点数据error", (String) JSON.toJSON(msg));
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(code,msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Log.d("回放打点数据failure", ("(String) JSON.toJSON(response)"));
                        if(apiUtilsListener!=null){
                            apiUtilsListener.onError(-1,"网络错误");
                        }
                    }
                })
                .build()
                .post();
    }
}
