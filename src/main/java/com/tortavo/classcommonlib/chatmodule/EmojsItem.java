package com.tortavo.classcommonlib.chatmodule;

public class EmojsItem {

    private int emojId;
    private String faceList;
    private boolean isDelete = false;
    public int EMOJ_ROWS = 3;        //  行
    public int  EMOJ_COLUMNS = 7;   // 列


    public int getEMOJ_COLUMNS() {
        return EMOJ_COLUMNS;
    }

    public int getEMOJ_ROWS() {
        return EMOJ_ROWS;
    }

    public EmojsItem(String faceList, int emojId, boolean isDelete, int EMOJ_ROWS, int EMOJ_COLUMNS){
        this.faceList = faceList;
        this.emojId = emojId;
        this.isDelete = isDelete;
        this.EMOJ_ROWS = EMOJ_ROWS;
        this.EMOJ_COLUMNS = EMOJ_COLUMNS;
    }

    public void setEMOJ_COLUMNS(int EMOJ_COLUMNS) {
        this.EMOJ_COLUMNS = EMOJ_COLUMNS;
    }

    public void setEMOJ_ROWS(int EMOJ_ROWS) {
        this.EMOJ_ROWS = EMOJ_ROWS;
    }


    public int getEmojId() {
        return emojId;
    }

    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    public String getFaceList() {
        return faceList;
    }

    public void setFaceList(String faceList) {
        this.faceList = faceList;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
