/*
 * One callback that receives a BaseLineInfo item.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;

public interface OnPaintDeleteListener {
    void onDeleteItem(BaseLineInfo baseLineInfo);
}
