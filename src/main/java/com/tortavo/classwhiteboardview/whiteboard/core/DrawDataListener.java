/*
 * Declares, without code, what a drawing board must offer. It reads stored items as a list per
 * page key and as maps from id to item per key. It adds and changes items from point data, and
 * removes them at several scopes: everything, one document, one page, one user's items on a page,
 * one shape id, or the selection. It also takes the pen settings and the user.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A board that keeps the drawn items of its pages: items by page (docId + pageId), items by id
 * per page, the selection, and the drawing settings.
 */
public interface DrawDataListener {
    Map<String, ArrayList<BaseLineInfo>> getPaintDataMap();

    HashMap<String, HashMap<String, BaseLineInfo>> getShapeMap();

    HashMap<String, BaseLineInfo> getSelectItemList();

    List<String> getDeleteItemList(String docId, String pageId);

    void addItem(BaseLineInfo info, boolean isEndStage);

    /**
     * updatePoint and moveAndScaleItem both take a PostPointInfo, so one message type carries
     * point updates as well as moves and scales.
     */
    void updatePoint(PostPointInfo postPointInfo);

    void moveAndScaleItem(PostPointInfo postPointInfo);

    void showLaserPen(PointInfo pointInfo);

    void deleteAll();

    void deleteForDocId(String docId);

    void deleteForPageId(String docId, String pageId);

    void deleteForPageIdAndUserId(String docId, String pageId, String userId);

    void deleteItemByShapeId(String docId, String pageId, String shapeId);

    void deleteSelectItem(String docId, String pageId);

    /**
     * Unlike deleteSelectItem, this takes a single key string rather than a document and page id.
     * It also takes an OnPaintDeleteListener, whose onDeleteItem receives a BaseLineInfo.
     */
    void deleteAllSelectItem(String key, OnPaintDeleteListener onDeleteListener);

    void refreshCurrentDrawView(String docId, String pageId);

    void refreshPage(String docId, String pageId);

    boolean isNeedGetPaint(String docId, String pageId);

    void setGetPaintState(String docId, String pageId);

    void setImageTrueSize(float w, float h);

    void setDrawPointListener(DrawPointListener listener);

    void setDrawType(DrawType drawType);

    void setLineColor(int lineColor);

    void setLineWidth(int lineWidth);

    boolean getEditState();

    void setEditState(boolean canEdit);

    void setCanSelectMultiple(boolean canSelectMultiple);

    void setStuState(int state);

    void setUserId(String userId);

    void setUserName(String userName);

    void release();
}
