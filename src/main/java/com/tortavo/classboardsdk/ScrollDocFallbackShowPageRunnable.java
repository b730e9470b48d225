package com.tortavo.classboardsdk;

/**
 * Shows the document once the fallback page sizes are set. In VOD mode a stored position replaces
 * pos.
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
                // Every stored value is read as a scroll position here, so it must parse as a
                // float.
                newPos = Float.parseFloat(pageId);
            }
            fallback.sizeListener.wb.showPage(fallback.sizeListener.docId, newPos);
        } else {
            fallback.sizeListener.wb.showPage(fallback.sizeListener.docId, (float)fallback.sizeListener.pos);
        }
    }
}
