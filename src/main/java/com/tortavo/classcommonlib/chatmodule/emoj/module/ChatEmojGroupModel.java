/*
 * Serializable bean for one group of emoji: a list of EmojModle entries, a numeric id, a text
 * label, a delete flag, and a grid size for laying the entries out, all read and written through
 * plain getters and setters.
 */
package com.tortavo.classcommonlib.chatmodule.emoj.module;

import java.io.Serializable;
import java.util.List;

public class ChatEmojGroupModel implements Serializable {
    private List<EmojModle> groupEmojList;
    private int groupId;
    private String groupText;
    /**
     * Starts true for every new instance; setDelete is the only method that changes it.
     */
    private boolean isDelete=true;
    /**
     * These two counts are public and can also be changed through their setters; the defaults of 3
     * rows by 7 columns give 21 cells per grid.
     */
    public int EMOJ_ROWS = 3;
    public int EMOJ_COLUMNS = 7;

    public int getEMOJ_COLUMNS() {
        return EMOJ_COLUMNS;
    }

    public int getEMOJ_ROWS() {
        return EMOJ_ROWS;
    }

    public List<EmojModle> getGroupEmojList() {
        return groupEmojList;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupText() {
        return groupText;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setEMOJ_COLUMNS(int EMOJ_COLUMNS) {
        this.EMOJ_COLUMNS = EMOJ_COLUMNS;
    }

    public void setEMOJ_ROWS(int EMOJ_ROWS) {
        this.EMOJ_ROWS = EMOJ_ROWS;
    }

    public void setGroupEmojList(List<EmojModle> groupEmojList) {
        this.groupEmojList = groupEmojList;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupText(String groupText) {
        this.groupText = groupText;
    }
}
