/*
 * A single onClick callback with no arguments, the same shape as OnSwitchModeListener.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

public interface OnViewClickListener {
    void onClick();
}
