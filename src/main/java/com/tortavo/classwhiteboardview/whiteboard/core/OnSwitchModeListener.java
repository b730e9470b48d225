/*
 * One callback, onClick, with no arguments and no result.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

public interface OnSwitchModeListener {
    void onClick();
}
