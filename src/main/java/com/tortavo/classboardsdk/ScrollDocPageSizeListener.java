/*
 * Receives page sizes for a document opened at a scroll position. On success it hands showing to
 * ScrollDocShowPageRunnable, and on failure to ScrollDocImageSizeFallback, which measures the
 * first page image. Those two classes read this listener's fields directly.
 */
package com.tortavo.classboardsdk;

import android.graphics.Point;

import com.tortavo.classboardsdk.http.HttpReqUtils;
import com.tortavo.classboardsdk.utils.ImageLoadUtils;
import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-size listener for a document opened at scroll position pos. Both the success path and the
 * error path set the document's page size map and then post a delayed showPage.
 */
class ScrollDocPageSizeListener implements HttpReqUtils.OnHttpReqUtilsListener {
    final  CommonClassBoardSDKView view;
    final DocumentModule documentModule;
    final String tag;
    final String docId;
    final double pos;
    final WhiteBoardView wb;
    final int count;

    ScrollDocPageSizeListener(CommonClassBoardSDKView view, DocumentModule documentModule,String tag, String docId, double pos, WhiteBoardView wb, int count) {
        this.view = view;
        this.documentModule = documentModule;
        this.tag = tag;
        this.docId = docId;
        this.pos = pos;
        this.wb = wb;
        this.count = count;
    }

    /**
     * Single-size reports are ignored; only onDocSize and onError act.
     */
    @Override
    public void onOneSize(int width, int height) {

    }

    @Override
    public void onDocSize(Map<String, Point> pageSizeMap) {
        // The new map replaces the document's whole size map, so any sizes set before are dropped.
        Map pageSizeMapNew = new HashMap();
        for (String key : pageSizeMap.keySet()) {
            Point point = pageSizeMap.get(key);
            DocumentModule.PageSize ps = documentModule.new PageSize((float) point.x, (float) point.y);

            // Reported keys get tag in front, so a key "0001" is stored as tag + "0001".
            pageSizeMapNew.put(tag + key, ps);
        }
        documentModule.setPageSizeMap(pageSizeMapNew);
        // The runnable is posted after setPageSizeMap, so it runs on the main handler with the new
        // sizes in place.
        view.mainHandle.postDelayed(new ScrollDocShowPageRunnable(this), 50);
    }

    @Override
    public void onError() {
        // measure the first page image instead
        String path = documentModule.getBKFile().replace("xxxx.png", "0001.png");
        // If the background file name has no "xxxx.png", the path is used unchanged. The fallback
        // uses tag and count from this listener to build ids for pages 1 to count.
        ImageLoadUtils.OnImageLoadSize onLoadSize = new ScrollDocImageSizeFallback(this);
        ImageLoadUtils.onLoadSize(view.getContext(), path, onLoadSize);
    }

}
