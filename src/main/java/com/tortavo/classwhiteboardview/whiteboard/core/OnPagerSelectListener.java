/*
 * Two callbacks, each naming a document id and a page id.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

public interface OnPagerSelectListener {
    void onPageSelect(String docId, String pageId);

    void onScrollPageSelect(String docId, String pageId);
}
