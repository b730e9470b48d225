/*
 * One callback passing a total page count as an int.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

public interface AddWhitePageListener {
    void whiteTotalPage(int totalPage);
}
