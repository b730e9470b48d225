package com.tortavo.classmedialib.drag;

/**
 * Touches on a draggable video tile: press, each move and the release (the tile's top margin),
 * and a tap (the tile's user id).
 */
public interface DragFrameListener {
    void dragDown();

    void dragMoving(int y);

    void dragMoveEnd(int y);

    void onClick(String uid);
}
