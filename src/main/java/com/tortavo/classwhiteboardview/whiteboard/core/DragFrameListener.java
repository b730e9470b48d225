package com.tortavo.classwhiteboardview.whiteboard.core;

/**
 * Moves of a draggable board window, as parts of its parent's width and height.
 */
public interface DragFrameListener {
    void dragMovingStart(String tag, double x, double y, double w, double h);

    void dragMoving(String tag, double x, double y, double w, double h);

    void dragMoveEnd(String tag, double x, double y, double w, double h);
}
