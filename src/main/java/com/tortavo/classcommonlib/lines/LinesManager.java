/*
 * Keeps the list of available routes and builds full RTMP pull or push URLs from whichever route
 * carries the selected flag. A caller first installs the list with setLineList, which shuffles
 * lists of two or more, or with setLineListNoShuffle. It then marks one route selected by key,
 * either directly or from the key saved in preferences. Selection and the cursor index are
 * separate: getSelectLine scans for the flag, while getSerLine and getNextLine walk the list by
 * position. Stream names containing liveRecord take the desktop URL of the route.
 */
package com.tortavo.classcommonlib.lines;

import com.tortavo.classcommonlib.utils.storage.XYPreference;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * 线路管理器
 */
public class LinesManager {
    /**
     * Stored as given, not copied, so selection flags set here also show on the caller's Line
     * objects.
     */
    public List<Line> lineList;

    /**
     * Position used by getNextLine and getSerLine; it has no link to which line is selected.
     */
    public int index = 0;

    public String getPullStreamBySreamName(String streamName){
        if (streamName == null) return null;
        String fullUrl;
        if (streamName.contains("liveRecord")) {
            fullUrl =
                    getDeskPullStream(streamName);
        } else {
            fullUrl =
                    getPullStream(streamName);
        }
        return fullUrl;
    }

    /**
     * Unlike the method above, returns the given line's raw URL without the rtmp prefix or stream
     * name, and an empty string rather than null when line is null.
     */
    public String getPullStreamBySreamUrl(String streamName, Line line){
        if(null == line){
            return "";
        }
        // A null name falls back to the normal pull URL.
        if (streamName == null) return line.getPullUrl();
        String fullUrl;
        if (streamName.contains("liveRecord")) {
            fullUrl =
                    line.getDeskTopPullUrl();
        } else {
            fullUrl =
                    line.getPullUrl();
        }
        return fullUrl;
    }

    /**
     * 获取桌面流完整路径
     * @param streamMsg
     * @return
     */
    public String  getDeskPullStream(String streamMsg){
        Line selectLine = getSelectLine();
        if(selectLine == null) return null;
        return "rtmp://"+selectLine.getDeskTopPullUrl()+"/video/"+streamMsg;
    }
    
    /**
     * 获取完整的rtmp的url
     *
     * @param streamUri
     * @return
     */
    public String getPullStream(String streamUri) {
        Line selectLine = getSelectLine();
        if (selectLine == null) return null;
        return "rtmp://" + selectLine.getPullUrl() + "/video/" + streamUri;
    }

    /**
     * 获取完整的rtmp的url
     *
     * @param streamUri
     * @return
     */
    public String getPushStream(String streamUri) {
        Line selectLine = getSelectLine();
        if (selectLine == null) return null;
        // Takes the push URL of the selected line, so it is null when nothing is selected.
        return "rtmp://" + selectLine.getPushUrl() + "/video/" + streamUri;
    }

    /**
     * 通过key获取线路
     * @param key
     * @return
     */
    public Line getLineByKey(String key){
        if(lineList == null) return null;
        for (int i = 0; i < lineList.size(); i++) {
            Line line = lineList.get(i);
            // Only non-null keys are compared, so a null key never matches, and with duplicate
            // keys the first in list order wins.
            if (line.getKey() != null && line.getKey().equals(key)) {
                return line;
            }
        }
        return null;
    }

    /**
     * 获取经过处理的线路json串
     * {
     * "code": 0,
     * "msg": "",
     * "data":[
     * {"id":"key", "lineName":"线路名称", "lineAddr":"线路地址", "isSelected": true}, ...]
     * }
     */
    public String getLinesJsonStr(boolean isPush) {
        JSONObject jsonObject = new JSONObject();
        // A missing or empty list gives code 404 and no data array.
        if (lineList == null || lineList.size() == 0) {
            jsonObject.put("code", 404);
            jsonObject.put("msg", "为获取到线路");
            return jsonObject.toJSONString();
        }
        jsonObject.put("code", 0);
        jsonObject.put("msg", "");
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < lineList.size(); i++) {
            Line line = lineList.get(i);

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("id", line.getKey());
            jsonObj.put("lineName", line.getTitle());
            // isPush chooses which URL is reported as lineAddr.
            jsonObj.put("lineAddr", isPush ? line.getPushUrl() : line.getPullUrl());
            jsonObj.put("isSelected", line.isSelect());

            jsonArray.add(jsonObj);
        }
        jsonObject.put("data", jsonArray);
        return jsonObject.toJSONString();
    }

    public Line getNextLine() {
        if(lineList == null) return null;
        // Advances before reading, so the first call returns the second entry, and past the end it
        // wraps to 0. With an empty list, index becomes 0 and getSerLine returns null.
        index += 1;
        if (index >= lineList.size()) {
            index = 0;
        }
        return getSerLine();
    }

    public void setLineList(List<Line> lineList) {
        if(lineList != null && lineList.size() > 1){
            // Shuffles the caller's list in place, so the caller sees the new order too; index is
            // not reset.
            Collections.shuffle(lineList);
        }
        this.lineList = lineList;
    }

    public void setLineListNoShuffle(List<Line> lineList) {
        this.lineList = lineList;
    }

    public Line getSerLine() {
        if(lineList == null || lineList.size() == 0)return null;
        // Clamps an index left over from a longer list.
        if (index >= lineList.size()) index = 0;
        return lineList.get(index);
    }

    public Line getSelectLine() {
        if(lineList == null) return null;
        for (int i = 0; i < lineList.size();i ++ ){
            Line line = lineList.get(i);
            // If several lines are flagged, the first in list order wins.
            if(line.isSelect()){
                return line;
            }
        }
        return null;
    }

    /**
     * 已设置变量选中指定的线路
     * @param key
     */
    public void setSelectedKey(String key){
        if(key == null)return;
        Line line = getLineByKey(key);
        if(line != null) {
            // Clears every flag first so only this line ends up selected; an unknown key leaves
            // the current selection untouched.
            reSetData();
            line.setSelect(true);
        }
    }

    /**
     * 清空数据
     */
    public void reSetData(){
        // Within this class it is reached only after getLineByKey found a line, so the list is
        // non-null there.
        for (int i = 0; i < lineList.size();i ++ ){
            Line line = lineList.get(i);
            line.setSelect(false);
        }
    }

    /**
     * 读取并设置缓存线路
     */
    public void setCacheSelected(){
        // Restores the key saved in preferences with the same clear-then-set steps as
        // setSelectedKey.
        String key = XYPreference.getSelectMediaLine();
        if(key == null)return;
        Line line = getLineByKey(key);
        if(line != null) {
            reSetData();
            line.setSelect(true);
        }
    }
}
