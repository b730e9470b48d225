package com.tortavo.classwhiteboardview.whiteboard.core;

/**
 * A view shown inside a draggable board window.
 */
public interface DragChildViewInter {
    void reload();

    void setViewClickListener(OnViewClickListener onViewClickListener);
}
