/*
 * Keeps an ordered list of playback lines next to a parallel list of video lists, where slot i
 * holds the videos for line i. setLineBeanList must run first: it installs the lines, ensures a
 * master, restores the key saved in XYPreference, falls back to the first line, and resets one
 * null video slot per line. addVideoBeanList fills a slot found by line key, and getCurVideBean
 * reads the slot of the selected line. Every switch method ends in setSelectedByKey, which leaves
 * exactly one matching line selected.
 */
package com.tortavo.xyandroidplayskd.bean;

import com.tortavo.classcommonlib.utils.storage.XYPreference;

import java.util.ArrayList;
import java.util.List;

public class PlayBackLineManager {
    /**
     * setLineBeanList stores the caller's list itself, and getLineBeanList hands the same object
     * back, so outside changes to it change this manager's lines.
     */
    private List<PlayBackLineBean> lineBeanList = new ArrayList<>();
    /**
     * Slots stay null until addVideoBeanList fills them for a line.
     */
    private List<List<VideoBean>> videBeanDataList = new ArrayList<>();


    public void addVideoBeanList(List<VideoBean> list, String key) {
        // getLineIndexByKey gives -1 only when there are no lines; an unknown key maps to 0, so
        // its list lands in the first slot.
        int index = getLineIndexByKey(key);
        if (index == -1) return;
        // The size check matters after setVideBeanDataList, which can install a list shorter than
        // the line list.
        if (index < videBeanDataList.size()) {
            // one slot per line is reserved in setLineBeanList
            videBeanDataList.set(index, list);
        }
    }

    public PlayBackLineBean getCurLine() {
        if (lineBeanList == null) return null;
        for (PlayBackLineBean lineBean : lineBeanList) {
            if (lineBean.isSelected()) return lineBean;
        }
        return null;
    }

    public int getCurLineIndex() {
        // With zero or one line this gives -1, which makes switchToNext stop; with several lines
        // and none selected it gives 0. For example, three lines with the second selected give 1.
        if (lineBeanList == null || lineBeanList.size() <= 1) return -1;
        for (int i = 0; i < lineBeanList.size(); i++) {
            PlayBackLineBean lineBean = lineBeanList.get(i);
            if (lineBean.isSelected()) return i;
        }
        return 0;
    }

    public List<VideoBean> getCurVideBean() {
        // Defaults to 0, so with no selected line the first slot is returned.
        int index = 0;
        if (lineBeanList == null || lineBeanList.size() <= 0) return null;
        for (int i = 0; i < lineBeanList.size(); i++) {
            PlayBackLineBean lineBean = lineBeanList.get(i);
            if (lineBean.isSelected()) {
                index = i;
                break;
            }
        }
        // Guards against a slot list shorter than the line list, as setVideBeanDataList can
        // install.
        if (index > videBeanDataList.size() - 1) return null;
        return videBeanDataList.get(index);
    }

    public List<VideoBean> getCurVideBeanByKey(String key) {
        int index = getLineIndexByKey(key);
        if (index < 0 || index > videBeanDataList.size() - 1) return null;
        return videBeanDataList.get(index);
    }

    public List<PlayBackLineBean> getLineBeanList() {
        return lineBeanList;
    }

    public PlayBackLineBean getLineByIndex(int index) {
        if (index < 0 || index >= lineBeanList.size()) return null;
        return lineBeanList.get(index);
    }

    public PlayBackLineBean getLineByKey(String key) {
        for (PlayBackLineBean lineBean : lineBeanList) {
            if (lineBean.getKey().equals(key)) {
                return lineBean;
            }
        }
        return null;
    }

    public PlayBackLineBean getLineByQueryUrl(String url) {
        if (url == null) return null;
        for (PlayBackLineBean lineBean : lineBeanList) {
            if (lineBean.getQueryUrl().equals(url)) {
                return lineBean;
            }
        }
        return null;
    }

    public int getLineIndexByKey(String key) {
        if (lineBeanList == null || lineBeanList.size() <= 0) return -1;
        for (int i = 0; i < lineBeanList.size(); i++) {
            PlayBackLineBean lineBean = lineBeanList.get(i);
            if (lineBean.getKey().equals(key)) return i;
        }
        // An unknown key falls back to index 0, unlike the -1 returned for an empty list.
        return 0;
    }

    public PlayBackLineBean getMasterLine() {
        for (PlayBackLineBean lineBean : lineBeanList) {
            if (lineBean.isMaster()) return lineBean;
        }
        return null;
    }

    public String getPlayBackLineKey() {
        PlayBackLineBean lineBean = getCurLine();
        if (lineBean == null) return null;
        return lineBean.getKey();
    }

    private boolean hasSelectedLines() {
        if (lineBeanList == null) return false;
        for (PlayBackLineBean lineBean : lineBeanList) {
            if (lineBean.isSelected()) return true;
        }
        return false;
    }

    public boolean isMaster(String url) {
        PlayBackLineBean lineBean = getLineByQueryUrl(url);
        if (lineBean == null) return false;
        return lineBean.isMaster();
    }

    public void setLineBeanList(List<PlayBackLineBean> lineBeanList) {
        this.lineBeanList = lineBeanList;
        // The master is chosen before the selection is restored, so the first line becomes master
        // whenever the incoming list flags none.
        if (getMasterLine() == null && lineBeanList.size() > 0) {
            lineBeanList.get(0).setMaster(true);
        }
        // The saved key takes effect only if it matches a line, because setSelectedByKey ignores
        // unknown keys.
        String lineKey = XYPreference.getPlayBackLine();
        if (lineKey != null) {
            setSelectedByKey(lineKey);
        }
        // With no saved match and nothing preselected, the first line becomes current.
        if (!hasSelectedLines() && lineBeanList.size() > 0) {
            lineBeanList.get(0).setSelected(true);
        }
        int size = lineBeanList.size();
        // Rebuilds the slots to match the new lines, e.g. three lines give [null, null, null],
        // dropping any video lists from before.
        videBeanDataList.clear();
        for (int i = 0; i < size; i++) {
            videBeanDataList.add(null);
        }
    }

    /*
     * 根据key切换到另外一条线路
     * @param key 线路key
     * */
    public void setSelectedByKey(String key) {
        if (key==null) return;
        // Checking the key first keeps the current selection intact when the key matches no line,
        // instead of clearing every flag.
        if (getLineByKey(key) == null) return;
        for (PlayBackLineBean lineBean : lineBeanList) {
            if (lineBean.getKey().equals(key)) {
                lineBean.setSelected(true);
            } else {
                lineBean.setSelected(false);
            }
        }
    }

    public void setVideBeanDataList(List<List<VideoBean>> videBeanDataList) {
        // The slot list is swapped in without checking its size; the getters and addVideoBeanList
        // bound-check indexes against it.
        this.videBeanDataList = videBeanDataList;
    }

    public PlayBackLineBean switcLineByIndex(int index) {
        PlayBackLineBean lineBean = getLineByIndex(index);
        if (lineBean != null) {
            setSelectedByKey(lineBean.getKey());
            return lineBean;
        }
        return null;
    }

    public boolean switchToMasterLine() {
        PlayBackLineBean lineBean = getMasterLine();
        if (lineBean == null) return false;
        setSelectedByKey(lineBean.getKey());
        return true;
    }

    public PlayBackLineBean switchToNext() {
        if (lineBeanList == null || lineBeanList.size() <= 1) return null;

        int curLineIndex = getCurLineIndex();
        if (curLineIndex == -1) return null;

        int newLineIndex;
        // Moving past the last line wraps around: with three lines, index 2 goes to 0 and index 0
        // goes to 1.
        if (curLineIndex >= lineBeanList.size() - 1) {
            newLineIndex = 0;
        } else {
            newLineIndex = curLineIndex + 1;
        }
        return switcLineByIndex(newLineIndex);
    }
}
