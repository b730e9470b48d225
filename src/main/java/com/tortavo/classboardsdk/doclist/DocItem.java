/*
 * Holds one document row for the document list: its name, id, page count, type and background file
 * as strings, plus two flags. isShow records whether the document is open and decides the open or
 * close label the list draws for that row.
 */
package com.tortavo.classboardsdk.doclist;

public class DocItem {
    private String DocName;
    private String DocID;
    private String PageCount;
    private String DocType;
    private String BKFile;

    private boolean isWhiteBoard = false;

    public boolean isWhiteBoard() {
        return isWhiteBoard;
    }

    public void setWhiteBoard(boolean whiteBoard) {
        isWhiteBoard = whiteBoard;
    }

    private boolean isShow = false;

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public String getDocID() {
        return DocID;
    }

    public void setDocID(String docID) {
        DocID = docID;
    }

    public String getPageCount() {
        return PageCount;
    }

    public void setPageCount(String pageCount) {
        PageCount = pageCount;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getBKFile() {
        return BKFile;
    }

    public void setBKFile(String BKFile) {
        this.BKFile = BKFile;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
