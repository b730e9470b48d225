/*
 * Callback contract through which board protocol events reach the client: connection results,
 * errors, board and page changes, adding, removing, moving and showing documents, drawing, users
 * joining and leaving, counts and heartbeats. Most events arrive as plain ids, names and
 * coordinates; docsShowList instead receives message items from BoardMsgs. onGetNewAddress is the
 * only method that returns a value, so it is where the implementer hands an address back rather
 * than just being notified.
 */
package com.tortavo.classboardproto.inter;

import com.tortavo.classnetlib.proto.IPPort;

import java.util.List;

import board.BoardMsgs;

public interface OnBoardProtoMsgListener {
    /**
     * Reports the connection outcome together with the socket handle, the user id and the user
     * name.
     */
    public void connectResult(long socket, long userId, String name);

    public void onError(Exception e);

    public void onShowBoardPage(String target, String desc);

    public void soureOpRs(long pid);

    public void onPageShapesRs(String docId, String pageId, String data);

    /**
     * 回复新增白板
     */
    public void onAddBoard(String newBbd, int boardType);

    public void onAddWBPageBC(String bbd);

    public void wbPageAddRs(String s, long pid);

    public void wbBackgroudSet(String bbd, String backGroud);

    /**
     * 获取补充新的的一个地址
     */
    public IPPort onGetNewAddress();

    public void addDoc(String docId, String docName, String docExt,
                       String pageCnt, String docType,
                       String backImgType, String password, String uniqueFileExt);

    public void delDoc(String docId);

    /**
     * Carries the document's new position and size, all as doubles.
     */
    public void docMove(String docId, double curX, double curY, double curW,
                        double curH);

    /**
     * docShowBC and docFullScreenBC take the same doc, page, scale, rectangle and degree
     * arguments, while their Rs counterparts carry only the doc id and a long.
     */
    public void docShowBC(String docId, String pageId, double scale,
                          double x, double y, double w, double h, int degree);

    public void docShowRs(String docId, long u);

    public void docFullScreenBC(String docId, String pageId, double scale,
                                double x, double y, double w, double h, int degree);

    public void docFullScreenRs(String docId, long u);

    public void webPlayStep(String docId, String pageId, String stepId, boolean isAdd);

    public void userInNotify(long slaveId, int authFlag, String slaveName);

    public void userOutNotify(long slaveId);

    public void onPageToXRs(String curDocid, String curPageid, int result);

    public void onPageToXBC(String curDocid, String curPageid, String name);


    public void staticDocScrollPage(String docId, double rate);

    public void onPageClearRs(String docId, String pageId, int boardtype);

    public void onPageClearBC(String docId, String pageId);

    public void slaveCountRs(long count);

    public void pptClickNotify(String curDocid, String curPageid, double x, double y);

    public void curTabWindowDoc(String docId);

    public void miniWindowShowTop(String docId);

    public void heartBeat(long roomId);


    public void docsShowList(List<BoardMsgs.Doc.Item> items);

    public void onDrawShape(String do_id, String wbText, int type, String shapeData);
}
