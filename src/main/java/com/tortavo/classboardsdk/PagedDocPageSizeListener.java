/*
 * Receives the page sizes of a paged document from an HTTP request and stores them on its
 * DocumentModule. onDocSize turns each returned Point into a PageSize keyed by the tag plus the
 * returned key, then posts PagedDocShowPageRunnable on the view's main handler after 50 ms.
 * onError instead measures the document's first page image and hands the result to
 * PagedDocImageSizeFallback, which fills the same map with that one size. The final fields carry
 * the request context to those follow-up objects.
 */
package com.tortavo.classboardsdk;

import android.graphics.Point;

import com.tortavo.classboardsdk.http.HttpReqUtils;
import com.tortavo.classboardsdk.utils.ImageLoadUtils;
import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;

import java.util.HashMap;
import java.util.Map;

class PagedDocPageSizeListener implements HttpReqUtils.OnHttpReqUtilsListener {
    final CommonClassBoardSDKView view;
    final DocumentModule documentModule;
    final String tag;
    final String pageId;
    final String docId;
    final WhiteBoardView wb;
    final int count;

    PagedDocPageSizeListener(CommonClassBoardSDKView view, DocumentModule documentModule,String tag, String pageId, String docId, WhiteBoardView wb, int count){
        this.view = view;
        this.documentModule = documentModule;
        this.tag = tag;
        this.pageId = pageId;
        this.docId = docId;
        this.wb = wb;
        this.count = count;
    }

    @Override
    public void onOneSize(int width, int height) {

    }

    @Override
    public void onDocSize(Map<String, Point> pageSizeMap) {
        Map pageSizeMapNew = new HashMap();

        for (String key : pageSizeMap.keySet()) {
            Point point = pageSizeMap.get(key);
            DocumentModule.PageSize ps = documentModule.new PageSize((float) point.x, (float) point.y);
            // When view.isWbVod is set, an animated document ignores the returned size and gets a
            // fixed 1600 by 900 page.
            if (view.isWbVod) {
                if (documentModule.isAnimation()) {
                    ps = documentModule.new PageSize(1600.0F, 900.0F);
                }
            }
            pageSizeMapNew.put(tag + key, ps);
        }
        documentModule.setPageSizeMap(pageSizeMapNew);
        view.mainHandle.postDelayed(new PagedDocShowPageRunnable(this), 50);
    }

    @Override
    public void onError() {
        // measure the first page image instead
        String path = documentModule.getBKFile().replace("xxxx.png", "0001.png");
        ImageLoadUtils.OnImageLoadSize onLoadSize = new PagedDocImageSizeFallback(this);

        ImageLoadUtils.onLoadSize(view.getContext(), path, onLoadSize);
    }

}
