package com.tortavo.classwhiteboardview.whiteboard.core;

/**
 * Where the page image stands once laid out: its offset and its size on screen.
 */
public interface WhiteBoardLoadListener {
    void onImageSizeChange(float offsetX, float offsetY, int width, int height);
}
