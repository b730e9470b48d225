/*
 * One callback passing a string tag and an enter flag.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

public interface DragAnimatorListener {
    void onAnimatorEnd(String tag, boolean enter);
}
