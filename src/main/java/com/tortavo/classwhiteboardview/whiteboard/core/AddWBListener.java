/*
 * One callback, adWbClick, with no arguments and no result.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

public interface AddWBListener {
    void adWbClick();
}
