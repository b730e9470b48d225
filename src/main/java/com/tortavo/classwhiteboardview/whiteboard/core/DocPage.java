package com.tortavo.classwhiteboardview.whiteboard.core;

/**
 * A document shown page by page (or scrolled) in a board window.
 */
public interface DocPage {
    int getPageId();

    void showPage(String docId, String pageId);

    void showPage(String docId, float percent);

    void isShowPageUpView(boolean isShow);

    void setNoBorder();

    void setOnPagerNumListener(OnPagerNumListener onPagerNumListener);

    void setOnPagerSelectListener(OnPagerSelectListener onPagerSelectListener);
}
