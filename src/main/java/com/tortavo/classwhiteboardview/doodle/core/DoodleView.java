package com.tortavo.classwhiteboardview.doodle.core;

import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WhiteBoardLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The canvas of one board page: its items, the laser pen and the sizes that turn the page
 * image's coordinates into the canvas's.
 */
public interface DoodleView {
    void initDrawData(String docId, String pageId, String key);

    void addItemForIn(BaseLineInfo baseInfo);

    ArrayList<BaseLineInfo> getPaintDataList();

    HashMap<String, BaseLineInfo> getShapeMap();

    HashMap<String, BaseLineInfo> getSelectItemList();

    void addLaserPen(PointInfo pen);

    void removeLaserPen();

    float getCanvasWidth();

    float getCanvasHeight();

    float getImageTrueW();

    float getImageTrueH();

    void setImageTrueW(float trueWidth);

    void setImageTrueH(float trueHeight);

    /** Canvas width over image width. */
    double changeSizeToS();

    /** Image width over canvas width. */
    double changeSizeToB();

    void refresh();

    void setDrawPointListener(DrawPointListener drawPointListener);

    void setViewClickListener(OnViewClickListener onViewClickListener);

    void setWhiteBoardLoadListener(WhiteBoardLoadListener whiteBoardLoadListener);
}
