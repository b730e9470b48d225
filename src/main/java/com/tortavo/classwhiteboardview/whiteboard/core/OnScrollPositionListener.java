/*
 * One callback, onScroll, with no arguments and no result.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

public interface OnScrollPositionListener {
    void onScroll();
}
