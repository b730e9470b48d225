/*
 * Callbacks only: the slide position as current and total, a click as document, page and x, y
 * doubles, two sizes as int width and height, presentation state changes, step changes and page
 * turns.
 */
package com.tortavo.classwhiteboardview.whiteboard.core;

/**
 * What a slide document's page script reports.
 */
public interface WebViewJsListener {
    void curSlideIndex(int curSlide, int totalSlides);

    void dom_cordinate_of_click(String docId, String pageId, double x, double y);

    void getPptFrameSize(int width, int height);

    void getPptviewSize(int width, int height);

    void playbackComplete();

    void presentationStateStart();

    void presentationStateStopped();

    void presentationStateSuspect();

    void stepChange(String docId, String pageId, int step);

    void turnPage(int page);
}
