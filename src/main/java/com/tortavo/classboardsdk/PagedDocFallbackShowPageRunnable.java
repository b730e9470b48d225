/*
 * Shows a paged document's page once the fallback image sizes are set, reading the doc id, page
 * id, board view and board through the fallback's size listener. In VOD mode it first records the
 * doc as added, and a page id stored for the doc replaces the listener's.
 */
package com.tortavo.classboardsdk;

class PagedDocFallbackShowPageRunnable implements Runnable {
    private final PagedDocImageSizeFallback fallback;

    PagedDocFallbackShowPageRunnable(PagedDocImageSizeFallback fallback) {
        this.fallback = fallback;
    }

    @Override
    public void run() {
        String newPageId = fallback.sizeListener.pageId;
        if (fallback.sizeListener.view.isWbVod) {
            fallback.sizeListener.view.docAddedMap.put(fallback.sizeListener.docId, fallback.sizeListener.docId);
            if (fallback.sizeListener.view.showPageStoreMap.containsKey(fallback.sizeListener.docId)) {
                newPageId = fallback.sizeListener.view.showPageStoreMap.get(fallback.sizeListener.docId);
            }
        }
        fallback.sizeListener.wb.showPage(fallback.sizeListener.docId, newPageId);
        // Page shapes are requested only when the board reports that this page still needs its
        // paint.
        if (fallback.sizeListener.wb.isNeedGetPaint(fallback.sizeListener.docId, newPageId)) {
            fallback.sizeListener.view.requestPageShappe(fallback.sizeListener.docId, newPageId);
        }
    }
}
