/*
 * Reports a document's page number and its scroll percent as a float.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

public interface OnPagerNumListener {
    void onPageNum(String docId, int pageNum);

    void onScrollPercent(String docId, float percent);
}
