/*
 * Turns a JSON array of timestamped messages into timed lists and replays them against a playback
 * position. setData parses each entry into a RoomBean, builds separate lists of copied media and
 * question operations, trims overlapping on-stage media durations to build the video list, and
 * asks the listener for a URL for each distinct video id. mediaUrlRs later writes those URLs back.
 * After setEnable(true), runSeek finds the media and question active at a time and reports them
 * through OnRoomDataListener. Each bean's used flag keeps a media entry from being reported twice
 * until a non-touch seek clears the flags.
 */
package com.tortavo.xyandroidplayskd.data;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.xyandroidplayskd.bean.VideoBean;
import com.tortavo.xyandroidplayskd.data.bean.MediaBean;
import com.tortavo.xyandroidplayskd.data.bean.QuestionResult;
import com.tortavo.xyandroidplayskd.data.bean.RoomBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomData {

    /**
     * Raw array from the last setData; a non-null value makes isLoaded true and makes the next
     * setData also run parseVideoData.
     */
    private JSONArray data;

    /**
     * Every parsed entry in input order; the same bean objects are handed out by getRoomBeanList
     * and getRoomBeanListByRange.
     */
    private List<RoomBean> roomBeanList;
    /**
     * Copies of media operations, each ending where the next media entry starts; media-start
     * entries without a video id are left out.
     */
    private List<RoomBean> mediaBeanList;
    /**
     * Copies of question operations; after formatting, request entries are gone and each notify
     * entry carries the request before it.
     */
    private List<RoomBean> questionBeanList;
    /**
     * Videos from on-stage media entries with non-zero total duration, at most one per non-null
     * URL.
     */
    private List<VideoBean> videoBeanList;

    /**
     * Position of the previous runSeek, used to drop touch seeks that do not move forward.
     */
    private int lastPlayTime = 0;

    private OnRoomDataListener onRoomDataListener;

    /**
     * Checked by both runSeek overloads; false until setEnable(true), so earlier seeks do nothing.
     */
    private boolean isEnable = false;


    /**
     * Callbacks raised by runSeek for media and questions and by mediaUrlRq for URL requests.
     */
    public interface OnRoomDataListener {
        void onRunSeekResult(List<RoomBean> result, boolean isNeedSetTime);

        void onMediaSeekResult(MediaBean media);

        void onQuestionSeekRequestion(RoomBean result);

        void onMediaUrlRq(String videoId);
    }

    //格式化列表的List
    private void formateVideoList() {
        // Rebuilt on every call, so videos from an earlier parse do not carry over.
        videoBeanList = new ArrayList<>();
        List<RoomBean> teachUpMediaBCList = new ArrayList<>();
        //提取所有上台媒体消息
        for (int i = 0; i < roomBeanList.size(); i++) {
            RoomBean roomBean = roomBeanList.get(i);
            if (roomBean.isTeachUpMediaBC()) {
                teachUpMediaBCList.add(roomBean);
            }
        }

        RoomBean preBean = null;
        //遍历所有上台请求，做时间的操作，如果有重叠，手动缩减时间
        for (RoomBean bean : teachUpMediaBCList) {
            if (preBean == null) {
                preBean = bean;
                continue;
            }

            // Durations are cdn seconds times 1000, so ts is compared as milliseconds. Example:
            // previous bean at ts 0 lasting 10 s and this bean at ts 6000 give a 4000 ms overlap.
            // That overlap is taken off this bean's last cdn entry, so 5 s becomes 1 s and 3 s
            // becomes 0.
            long distanceTime = bean.getTs() - preBean.getTs();
            long beanDuration = getMediaDuration(preBean);
            if (distanceTime < beanDuration) {
                //手动缩减时间
                long yc = beanDuration - distanceTime;
                // The new duration is written into the bean's own JSON data, so the next pair's
                // comparison and the loop below both see the trimmed value.
                JSONArray cdnArray = bean.getData().getJSONArray("cdn");
                if (cdnArray != null && cdnArray.size() > 0) {
                    JSONObject lastCDN = cdnArray.getJSONObject(cdnArray.size() - 1);
                    int durationTemp = lastCDN.getInteger("duration");
                    long duration = durationTemp * 1000;
                    if (duration < yc) {
                        lastCDN.put("duration", 0);
                    } else {
                        // Integer division truncates, so 1500 ms left is stored as 1 s.
                        lastCDN.put("duration", (duration - yc) / 1000);
                    }
                }
            }

            preBean = bean;
        }

        for (RoomBean bean : teachUpMediaBCList) {
            long duration = getMediaDuration(bean);
            // Entries whose cdn durations sum to zero, including ones trimmed to zero above or
            // with no cdn array, add no videos.
            if (duration == 0) {
                continue;
            }

            List<VideoBean> videoBeanTemp = bean.getVideoBeans();
            if (videoBeanTemp == null) {
                continue;
            }

            for (VideoBean tempVideoBean : videoBeanTemp) {
                // De-duplicates by URL against videos already collected; a null URL never matches,
                // so each such video is added.
                if (!isExitVideoBean(tempVideoBean.getUrl())) {
                    videoBeanList.add(tempVideoBean);
                }
            }
        }

        KLog.d("" + videoBeanList.size());
    }

    //获取视频时长
    private long getMediaDuration(RoomBean bean) {
        if (bean.getData() != null) {
            JSONArray cdnArray = bean.getData().getJSONArray("cdn");
            if (cdnArray != null) {

                int allDuration = 0;
                for (int i = 0; i < cdnArray.size(); i++) {
                    JSONObject tempCdn = cdnArray.getJSONObject(i);
                    int duration = tempCdn.getInteger("duration");
                    allDuration += duration;
                }

                return allDuration * 1000;
            }
        }
        return 0;
    }

    //是否存在某个视频
    private boolean isExitVideoBean(String url) {
        if (url == null) {
            return false;
        }

        for (VideoBean videoBean : videoBeanList) {
            if (url.equals(videoBean.getUrl())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rebuilds all three lists, then formats questions, media end times and videos, and sends URL
     * requests, in that order. An exception is only printed, leaving the lists partly filled and
     * the later steps skipped.
     */
    private void parseData(JSONArray data) {
        if (data == null) {
            return;
        }

        try {
            roomBeanList = new ArrayList<RoomBean>();
            mediaBeanList = new ArrayList<RoomBean>();
            questionBeanList = new ArrayList<RoomBean>();
            int lastTs = 0;
            for (int i = 0; i < data.size(); i++) {
                JSONObject obj = data.getJSONObject(i);
                int ts = obj.getInteger("ts");
                int msgType = obj.getInteger("msgtype");
                JSONObject dataObj = obj.getJSONObject("data");
                // Each entry ends where the next one starts; the last ends at its own ts, and that
                // final ts is passed to formatMediaList.
                if (i + 1 < data.size()) {
                    lastTs = data.getJSONObject(i + 1).getInteger("ts");
                } else
                    lastTs = ts;
                RoomBean bean = new RoomBean(ts, msgType, dataObj);
                bean.setEndTs(lastTs);
                roomBeanList.add(bean);

                if (bean.isMediaOp()) {
                    // Media and question entries are copied, so their end times and used flags
                    // stay apart from the beans in the room list.
                    if (!bean.isMediaStartOp() || !StringUtils.isEmpty(bean.getVideoId()))
                        mediaBeanList.add(bean.copy());
                } else if (bean.isQuestionOp()) {
                    questionBeanList.add(bean.copy());
                }
            }

            formatQuestionBeanList();
            formatMediaList(lastTs);
            formateVideoList();

            // The listener must already be set, otherwise no URL requests go out for this data.
            mediaUrlRq();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //视频分集获取操作
    private void parseVideoData(JSONArray data) {
        if (data == null) {
            return;
        }
        try {
            int lastTs = 0;
            roomBeanList = new ArrayList<RoomBean>();
            for (int i = 0; i < data.size(); i++) {
                JSONObject obj = data.getJSONObject(i);
                int ts = obj.getInteger("ts");
                int msgType = obj.getInteger("msgtype");
                JSONObject dataObj = obj.getJSONObject("data");
                if (i + 1 < data.size()) {
                    lastTs = data.getJSONObject(i + 1).getInteger("ts");
                } else
                    lastTs = ts;
                RoomBean bean = new RoomBean(ts, msgType, dataObj);
                bean.setEndTs(lastTs);
                roomBeanList.add(bean);
            }

            formateVideoList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the flags lets runSeek report media again after a non-touch seek.
     */
    private void reSetMediaListStatus() {
        for (RoomBean bean : mediaBeanList) {
            bean.setUsed(false);
        }
    }

    private void reSetQuestionListStatus() {
        for (RoomBean bean : questionBeanList) {
            bean.setUsed(false);
        }
    }

    /**
     * Example: media at 1000 and 4000 with lastTs 9000 get end times 4000 and 9000.
     */
    public void formatMediaList(int lastTs) {
        if (mediaBeanList != null) {
            for (int i = 0; i < mediaBeanList.size(); ) {
                RoomBean bean = mediaBeanList.get(i);
                i++;
                if (i < mediaBeanList.size()) {
                    bean.setEndTs((int) mediaBeanList.get(i).getTs());
                } else {
                    bean.setEndTs(lastTs);
                }
            }
        }
    }

    /**
     * Request entries are remembered but dropped. Each notify entry is linked to the latest
     * request before it and gets a QuestionResult with that request's result list, or an empty
     * list if no request came first. Other question entries keep their order.
     */
    public void formatQuestionBeanList() {
        List<RoomBean> questionListTemp = new ArrayList<>();
        RoomBean lastQuestionRQ = null;
        for (int i = 0; i < questionBeanList.size(); i++) {
            RoomBean questionBean = questionBeanList.get(i);
            if (questionBean.isQuestionRQOp()) {
                lastQuestionRQ = questionBean;
            } else if (questionBean.isQuestionNotify()) {
                questionBean.setExObj(lastQuestionRQ);

                questionBean.setQuestionResult(
                        new QuestionResult(
                                questionBean.getQuestionId(),
                                questionBean.getItemNum(),
                                questionBean.getShowUserNum(),
                                lastQuestionRQ == null ? new ArrayList<Integer>() : lastQuestionRQ.getResultList()
                        )
                );
                questionListTemp.add(questionBean);
            } else
                questionListTemp.add(questionBean);
        }
        questionBeanList = questionListTemp;
    }

    /**
     * Scans from the latest media copy backwards and takes the first whose range contains curTime.
     * playTs is the offset into the media: start ts 5000, stored play position 2000 and curTime
     * 8000 give 5000. The result carries the used flag from before this call, and only then is the
     * source marked used.
     */
    public MediaBean getLastPlayMedia(int lastPlayTime, int curTime) {

        for (int i = mediaBeanList.size() - 1; i >= 0; i--) {
            RoomBean mediaBean = mediaBeanList.get(i);
            boolean isTimeIn = mediaBean.isTimeIn(curTime);
            if (isTimeIn) {
                int ts = (int) mediaBean.getTs();
                int playTs = curTime - ts + mediaBean.getPlayTs();
                MediaBean bean = new MediaBean(
                        ts,
                        mediaBean.getMegType(),
                        mediaBean.getName(),
                        playTs,
                        mediaBean.getType(),
                        mediaBean.getUrl(),
                        mediaBean.getVideoId()
                );
                bean.setTotalTs(mediaBean.getTotalTs());
                bean.setUsed(mediaBean.isUsed());

                mediaBean.setUsed(true);

                return bean;
            }
        }

        return null;
    }

    /**
     * Latest question entry with ts at or before the given time, marked used; null when none has
     * started or the list is empty.
     */
    public RoomBean getLastQuestion(int lastPlayTime) {
        for (int i = questionBeanList.size() - 1; i >= 0; i--) {
            RoomBean bean = questionBeanList.get(i);
            if (bean.getTs() <= lastPlayTime) {
                bean.setUsed(true);
                return bean;
            }
        }
        return null;
    }

    public List<RoomBean> getRoomBeanList() {
        return roomBeanList;
    }

    /**
     * Stores on each matching shared bean how far end is past its ts, e.g. ts 3000 and end 5000
     * give 2000.
     */
    public List<RoomBean> getRoomBeanListByRange(int start, int end) {
        List<RoomBean> resultList = new ArrayList<RoomBean>();
        for (int i = 0; i < roomBeanList.size(); i++) {
            RoomBean bean = roomBeanList.get(i);
            if (bean.isTimeIn(start, end)) {
                int delayTime = (int) (end - bean.getTs());
                bean.setDelayTime(delayTime);
                resultList.add(bean);
            }
        }
        return resultList;
    }

    public List<VideoBean> getVideoBeanList() {
        return videoBeanList;
    }

    public boolean isLoaded() {
        return data != null;
    }

    /**
     * Collects distinct non-null video ids and requests each non-empty one; HashMap key order, not
     * list order, sets the order of requests.
     */
    public void mediaUrlRq() {
        Map<String, String> mediaMap = new HashMap<String, String>();
        for (RoomBean bean : mediaBeanList) {
            String videoId = bean.getVideoId();
            if (videoId != null && !mediaMap.containsKey(videoId)) {
                mediaMap.put(videoId, videoId);
            }
        }

        for (String videoId : mediaMap.keySet()) {
            if (onRoomDataListener != null && !StringUtils.isEmpty(videoId)) {
                onRoomDataListener.onMediaUrlRq(videoId);
            }
        }
    }

    /**
     * Decodes the URL as UTF-8 form encoding, finds the first media copy with this video id, and
     * writes the decoded URL into every media copy whose url equals that copy's url. Does nothing
     * when no copy matches or its url is null. Decoding errors are printed and ignored.
     */
    public void mediaUrlRs(String videoId, String url) {
        String urlTemp = null;
        try {
            urlTemp = URLDecoder.decode(url, "UTF-8");
            String replaceUrlKey = null;
            for (RoomBean bean : mediaBeanList) {
                String key = bean.getVideoId();
                if (videoId != null && videoId.equals(key)) {
                    replaceUrlKey = bean.getUrl();
                    break;
                }
            }

            if (replaceUrlKey == null) {
                return;
            }

            for (RoomBean bean : mediaBeanList) {
                String keyTemp = bean.getUrl();
                if (replaceUrlKey.equals(keyTemp)) {
                    bean.getData().put("url", urlTemp);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Touch seeks go on only when moving past the previous position; other seeks first clear all
     * used flags so the current media and question are reported again.
     */
    public void runSeek(int curTime, boolean isTouch) {
        if (!isEnable) {
            return;
        }

        if (isTouch) {
            if (curTime <= lastPlayTime) {
                return;
            }
        } else {//如果是快退
            reSetMediaListStatus();
            reSetQuestionListStatus();
        }

        runSeek(curTime);
    }

    public void runSeek(int curTime) {
        if (!isEnable) {
            return;
        }

        if (curTime < lastPlayTime) {
            lastPlayTime = 0;
        }

        MediaBean mediaBean = getLastPlayMedia(lastPlayTime, curTime);

        // Fires when no media is active, with null, or when the media was not used before, so a
        // playing media is reported once until the flags are cleared.
        if (onRoomDataListener != null && (mediaBean == null || !mediaBean.isUsed())) {
            onRoomDataListener.onMediaSeekResult(mediaBean);
        }

        // Fires on every enabled seek, with null when no question has started.
        RoomBean bean = getLastQuestion(curTime);
        if (onRoomDataListener != null) {
            onRoomDataListener.onQuestionSeekRequestion(bean);
        }

        lastPlayTime = curTime;
    }

    /**
     * From the second call on, parseVideoData runs before parseData, so the room and video lists
     * are built twice.
     */
    public void setData(JSONArray data) {
        if (this.data != null) {
            this.data = data;
            parseVideoData(data);
        } else {
            this.data = data;
        }
        parseData(data);

        KLog.d(" " + roomBeanList.size());
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    //设置最后一个媒体的结束时间
    public void setTotalTime(int totalTime) {
        if (mediaBeanList != null && mediaBeanList.size() > 0) {
            RoomBean endBean = mediaBeanList.get(mediaBeanList.size() - 1);
            endBean.setEndTs(totalTime);
        }
    }

    public void setOnRoomDataListener(OnRoomDataListener onRoomDataListener) {
        this.onRoomDataListener = onRoomDataListener;
    }
}
