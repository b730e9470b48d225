/*
 * One callback passing the current Line and another Line named newline.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset;

import com.tortavo.classcommonlib.lines.Line;

public interface OnLiveLineSetViewListener {
    void onLineClick(Line currentLine, Line newline);
}
