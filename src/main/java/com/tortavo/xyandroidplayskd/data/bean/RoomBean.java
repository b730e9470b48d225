/*
 * Wraps one timestamped message, made of a megType code and a JSON payload, and gives typed reads
 * of payload keys. Each read falls back to 0, "" or MEDIA_TYPE_NONE when data is null or the key
 * is absent. The is* predicates classify the message by its megType code alone. End time, delay,
 * exam timestamps, the used flag, a linked RoomBean and a question result are mutable and are
 * filled in by callers after construction. getVideoBeans expands the payload's "cdn" array into
 * one VideoBean per entry.
 */
package com.tortavo.xyandroidplayskd.data.bean;

import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.constant.Constant;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师端发送数据后，云端下发的数据
 */
public class RoomBean {
    /**
     * Start of the time window in isTimeIn; getVideoBeans also truncates it to int for each bean's
     * begin time.
     */
    private long ts;
    private int megType;
    private JSONObject data;
    /**累计延时**/
    private int delayTime= 0;
    private boolean isUsed = false;
    /**
     * Linked message set through setExObj; copy() does not carry it over.
     */
    private RoomBean exObj;
    private int examTs;
    //试卷开始结束时间戳
    private int beginExamTs;
    private int endExamTs;
    /**
     * Stays 0 until setEndTs is called, so before that isTimeIn is false for any non-negative
     * time.
     */
    private int endTs;
    private QuestionResult questionResult;

    public RoomBean(long ts, int megType, JSONObject data) {
        this.ts = ts;
        this.megType = megType;
        this.data = data;
    }

    /**
     * True whenever the key is present, even if its value is JSON null.
     */
    public boolean checkData(String key){
        return data != null && data.containsKey(key);
    }

    /**
     * The copy shares the same JSONObject reference and resets every field set after construction
     * (delayTime, endTs, exObj, used flag, exam timestamps, questionResult) to its default.
     */
    public RoomBean copy(){
        return new RoomBean(ts,megType,data);
    }

    public int getBeginExamTs() {
        return beginExamTs;
    }

    public JSONObject getData() {
        return data;
    }

    public int getDelayTime() {
        return delayTime;
    }

    /**
     * 媒体类型获取长度
     */
    public int getDuration(){
        if(!checkData("cdn")){
            return 0;
        }
        int duration = 0;
        JSONArray cdnArray = data.getJSONArray("cdn");
        for (int i = 0; i < cdnArray.size(); i++) {
            // Each entry's duration is scaled by 1000 and summed, so entries with durations 30 and
            // 45 give 75000.
            duration += cdnArray.getJSONObject(i).getInteger("duration")*1000;
        }
        return duration;
    }

    public int getEndExamTs() {
        return endExamTs;
    }

    public int getEndTs() {
        return endTs;
    }

    public RoomBean getExObj() {
        return exObj;
    }
    public int getExamTs() {
        return examTs;
    }

    public String getExamUrl(){
        // If "paperH5Url" is absent, the result is just "_playback".
        return getStringVal("paperH5Url") + "_playback";
    }

    public int getIntVal(String key){
        if(data != null && data.containsKey(key))
        return data.getIntValue(key);
        return 0;
    }

    public int getItemNum() {
        return getIntVal("itemNum");
    }

    /**
     * Returns a boxed Long, 0L when the key or data is missing.
     */
    public Long getLongVal(String key){
        if(data != null && data.containsKey(key)){
            return data.getLongValue(key);
        }else {
            return 0L;
        }
    }

    /**
     * Falls back to MEDIA_TYPE_NONE, which isNormalVideoType counts as normal video.
     */
    public int getMediaType(){
        if(data != null && data.containsKey("mediaType")){
            return data.getInteger("mediaType");
        }
        return Constant.MEDIA_TYPE_NONE;
    }

    public int getMegType() {
        return megType;
    }

    public int getMsgType(){
        return getIntVal("msgType");
    }

    public int getMultiple() {
        return getIntVal("multiple");
    }

    public String getName(){
        return getStringVal("name");
    }

    public int getPlayTs() {
        return getIntVal("playTs");
    }

    public long getQuestionId(){
        return getLongVal("questionId");
    }

    public QuestionResult getQuestionResult() {
        return questionResult;
    }

    /**
     * There are three outcomes: an empty list when data is null, null when "resultList" is absent,
     * otherwise the integers in array order.
     */
    public List<Integer> getResultList() {
        List list = new ArrayList();
        if (this.data != null) {
            JSONArray resultArray = this.data.getJSONArray("resultList");
            if (resultArray == null) {
                return null;
            }
            int i = 0;
            while (i < resultArray.size()) {
                list.add(Integer.valueOf(resultArray.getInteger(i).intValue()));
                i++;
            }
        }
        return list;
    }

    public int getShowUserNum() {
        return getIntVal("showUserNum");
    }

    public int getStatus(){
        return getIntVal("status");
    }
    /**
     * Defaults to "" when absent, whereas WbOpBean.getStringValue returns null.
     */
    public String getStringVal(String key){
        if(data != null && data.containsKey(key)){
            return data.getString(key);
        }else {
            return "";
        }
    }
    public int getTotalTs() {
        return getIntVal("totalTs");
    }

    public long getTs() {
        return ts;
    }

    public String getType(){
        return getStringVal("type");
    }

    public String getUrl() {
        return getStringVal("url");
    }

    public String getUserName() {
        if (this.data != null && this.data.containsKey("username")) {
            return this.data.getString("username");
        }
        return "";
    }

    public String getVideoId() {
        return getStringVal("videoid");
    }

    /**
     * Returns null when "cdn" is absent. Each cdn entry uses its "stream" value as both id and
     * name, and its "cdn_url" is turned into a URL by ToolUtils.getToM3u8Url. Every bean gets the
     * same mediaType, begin time and size.
     */
    public List<VideoBean> getVideoBeans(){
        if(!checkData("cdn")){
            return null;
        }
        List<VideoBean> beans = new ArrayList<>();
        JSONArray cdnArray = data.getJSONArray("cdn");
        int width = data.getIntValue("width");
        int height = data.getIntValue("height");
        // A missing or zero size falls back to 640x480; for example, width 0 and height 720 give
        // 640x720.
        width = width == 0?640:width;
        height = height == 0?480:height;
        if(cdnArray == null){
            return null;
        }

        int mediaType = getMediaType();
        for (int i = 0; i < cdnArray.size(); i++) {
            JSONObject item = cdnArray.getJSONObject(i);
            VideoBean bean = new VideoBean();
            bean.setId(item.getString("stream"));
            bean.setDuration(item.getInteger("duration")*1000);
            bean.setUrl(ToolUtils.getToM3u8Url(item.getString("cdn_url")));
            bean.setType(item.getString("type"));
            bean.setName(item.getString("stream"));
            // Narrowing cast: a long ts beyond the int range wraps around.
            bean.setBeginTs((int)ts);
            bean.setMediaType(mediaType);
            bean.setWidth(width);
            bean.setHeight(height);
            beans.add(bean);
        }
        return beans;
    }

    public boolean isAudioType(){
        return getMediaType() == Constant.MEDIA_TYPE_AUDIO;
    }

    public boolean isBigVideoType(){
        int mediaType = getMediaType();
        return mediaType == Constant.MEDIA_TYPE_BIGCAMERA ||
                mediaType == Constant.MEDIA_TYPE_SHAREDESK;
    }

    /**
     * True for megType 303, 305, 307 or 309.
     */
    public boolean isExamType() {
        return isStartExam() || isStopExam() || isStartExplain() || isStopExplain();
    }

    public boolean isMediaOp(){
        // Covers megType 62, 63 and 64; isMediaStartOp matches only 62 of these.
        return megType == 62 || megType == 63 || megType == 64;
    }

    public boolean isMediaStartOp(){
        return megType == 62;
    }

    public boolean isNormalVideoType(){
        int mediaType = getMediaType();
        return mediaType == Constant.MEDIA_TYPE_VIDEO || mediaType == Constant.MEDIA_TYPE_NONE;
    }

    public boolean isQuestionNotify(){
        return megType == 85;
    }

    public boolean isQuestionOp(){
        // Covers megType 84, 85, 87 and 88; isQuestionNotify, isQuestionRQOp and isQuestionStop
        // each test one of them.
        return megType == 85 || megType == 87 || megType == 84 || megType == 88;
    }

    public boolean isQuestionRQOp(){
        return megType == 84;
    }

    public boolean isQuestionStop(){
        return megType == 88;
    }

    public boolean isStartExam(){
        return megType == 303;
    }

    public boolean isStartExplain(){
        return megType == 307;
    }

    public boolean isStopExam(){
        return megType == 305;
    }

    public boolean isStopExplain(){
        return megType == 309;
    }

    public boolean isTeachDownMediaBC() {
        return 53 == this.megType;
    }

    public boolean isTeachUpMediaBC() {
        return 52 == this.megType;
    }

    public boolean isTimeIn(int ts){
        // Half-open window [ts, endTs): with ts 1000 and endTs 2000, a time of 1000 is inside and
        // 2000 is not.
        return this.ts <= ts && this.endTs > ts;
    }

    public boolean isTimeIn(int cT,int tT){
        // The start is checked against cT and the end against tT separately; passing the same
        // value for both behaves like isTimeIn(int).
        return this.ts <= cT && this.endTs > tT;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setBeginExamTs(int i) {
        this.beginExamTs = i;
    }

    public void setDelayTime(int i) {
        this.delayTime = i;
    }

    public void setEndExamTs(int i) {
        this.endExamTs = i;
    }

    public void setEndTs(int i) {
        this.endTs = i;
    }

    public void setExObj(RoomBean roomBean) {
        this.exObj = roomBean;
    }

    public void setExamTs(int i) {
        this.examTs = i;
    }

    public void setQuestionResult(QuestionResult questionResult) {
        this.questionResult = questionResult;
    }

    public void setUsed(boolean used) {
        // Unconditional, unlike WbOpBean.setUsed, which only applies for some msgTypes.
        isUsed = used;
    }
}
