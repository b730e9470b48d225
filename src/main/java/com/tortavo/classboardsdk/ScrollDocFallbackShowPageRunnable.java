package com.tortavo.classboardsdk;

/**
 * Shows the document once the fallback page sizes are set. In VOD mode a stored page id or position
 * replaces pos.
 */
class ScrollDocFallbackShowPageRunnable implements Runnable {
    private final ScrollDocImageSizeFallback fallback;

    ScrollDocFallbackShowPageRunnable(ScrollDocImageSizeFallback fallback) {
        this.fallback = fallback;
    }

    @Override
    public void run() {
        if (fallback.sizeListener.view.isWbVod) {
            fallback.sizeListener.view.docAddedMap.put(fallback.sizeListener.docId, fallback.sizeListener.docId);

            float newPos = (float)fallback.sizeListener.pos;
            if (fallback.sizeListener.view.showPageStoreMap.containsKey(fallback.sizeListener.docId)) {
                String pageId = fallback.sizeListener.view.showPageStoreMap.get(fallback.sizeListener.docId);
                // a four-character value without a dot is a page id, otherwise a scroll position
                if (pageId.length() == 4 && pageId.indexOf(".") < 0) {
                    fallback.sizeListener.wb.showPage(fallback.sizeListener.docId, pageId);
                    return;
                }
                newPos = Float.parseFloat(pageId);
            }
            fallback.sizeListener.wb.showPage(fallback.sizeListener.docId, newPos);
        } else {
            fallback.sizeListener.wb.showPage(fallback.sizeListener.docId, (float)fallback.sizeListener.pos);
        }
    }
}
