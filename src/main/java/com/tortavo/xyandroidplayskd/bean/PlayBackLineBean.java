/*
 * One playback line: a fixed key, title and query URL, plus selected and master flags that
 * PlayBackLineManager changes as lines are picked and switched.
 */
package com.tortavo.xyandroidplayskd.bean;

public class PlayBackLineBean {
    private final String key;
    private final String title;
    private final String queryUrl;
    /**
     * Starts from the constructor argument; PlayBackLineManager.setSelectedByKey sets it on the
     * matching line and clears it on every other line.
     */
    private boolean isSelected;
    /**
     * Starts false; PlayBackLineManager.setLineBeanList sets it on the first line when no line in
     * the list is flagged master.
     */
    private boolean isMaster = false;

    public PlayBackLineBean(String key, String title, String queryUrl, boolean isSelected) {
        this.key = key;
        this.title = title;
        this.queryUrl = queryUrl;
        this.isSelected = isSelected;
    }

    public String getKey() {
        return key;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
