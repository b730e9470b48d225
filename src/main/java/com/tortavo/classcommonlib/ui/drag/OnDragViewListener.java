/*
 * Told of a drag's press, moves and end, and of a plain click.
 */
package com.tortavo.classcommonlib.ui.drag;

public interface OnDragViewListener {
    void onDown();

    void dragMoving();

    void dragMoveEnd();

    void onClick();
}
