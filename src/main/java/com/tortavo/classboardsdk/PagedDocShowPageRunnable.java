/*
 * Shows a paged document's page for the size listener it wraps, in the same steps as the fallback
 * runnable, but reading the values from the listener itself.
 */
package com.tortavo.classboardsdk;

class PagedDocShowPageRunnable implements Runnable {
    private final PagedDocPageSizeListener sizeListener;

    PagedDocShowPageRunnable(PagedDocPageSizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    @Override
    public void run() {
        String newPageId = this.sizeListener.pageId;
        if (this.sizeListener.view.isWbVod) {
            this.sizeListener.view.docAddedMap.put(this.sizeListener.docId, this.sizeListener.docId);
            // In VOD mode a page id stored for this doc wins over the listener's own page id.
            if (this.sizeListener.view.showPageStoreMap.containsKey(this.sizeListener.docId)) {
                newPageId = this.sizeListener.view.showPageStoreMap.get(this.sizeListener.docId);
            }
        }

        this.sizeListener.wb.showPage(this.sizeListener.docId, newPageId);

        // Shapes are fetched only when the board lacks this page's paint.
        if (this.sizeListener.wb.isNeedGetPaint(this.sizeListener.docId, newPageId)) {
            this.sizeListener.view.requestPageShappe(this.sizeListener.docId, newPageId);
        }
    }
}
