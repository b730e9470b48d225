package com.tortavo.classwhiteboardview.whiteboard.core;

/**
 * Touches on the frame of a draggable window: its corners, its top bar, its close and add.
 */
public interface MultimediaTouchListener {
    void onLeftTop(float x, float y);

    void onRightTop(float x, float y);

    void onLeftBottom(float x, float y);

    void onRightBottom(float x, float y);

    void onTopTouch(float x, float y);

    void onAddView(float x, float y, float width, float height);

    void onRemoveView();
}
