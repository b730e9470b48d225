package com.tortavo.classwhiteboardview.doodle.core;

import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;

/**
 * What the user draws on a page, as it is drawn: a stroke's start, its points and its end, text,
 * and moves, scales and turns of selected items.
 */
public interface DrawPointListener {
    void drawPointStart(BaseLineInfo baseLineInfo);

    void drawPoint(PostPointInfo postPointInfo);

    void drawPointEnd(PostPointInfo postPointInfo);

    void drawText(TextInfo textInfo);

    void moveAndScaling(PostPointInfo postPointInfo);

    void rotatDegree(int degree);
}
