/*
 * Shows a scrolling document at the size listener's position. In VOD mode it first records the doc
 * as added. A value stored for the doc then replaces the position, used either as a page id or as
 * a scroll position parsed to a float.
 */
package com.tortavo.classboardsdk;

class ScrollDocShowPageRunnable implements Runnable {
    final ScrollDocPageSizeListener sizeListener;

    ScrollDocShowPageRunnable(ScrollDocPageSizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    @Override
    public void run() {
        if (this.sizeListener.view.isWbVod) {
            this.sizeListener.view.docAddedMap.put(this.sizeListener.docId, this.sizeListener.docId);

            final float newPos = (float) this.sizeListener.pos;
            if (this.sizeListener.view.showPageStoreMap.containsKey(this.sizeListener.docId)) {
                String pageId = this.sizeListener.view.showPageStoreMap.get(this.sizeListener.docId);
                // a four-character value without a dot is a page id, otherwise a scroll position
                if (pageId.length() == 4 && pageId.indexOf(".") < 0) {
                    this.sizeListener.wb.showPage(this.sizeListener.docId, pageId);
                } else {
                    // Any stored value not shaped like a page id must parse as a float, such as
                    // "0.35"; otherwise parseFloat throws.
                    float storgePos = Float.parseFloat(pageId);
                    this.sizeListener.wb.showPage(this.sizeListener.docId, storgePos);
                }
            } else {
                this.sizeListener.wb.showPage(this.sizeListener.docId, newPos);
            }
        } else {
            // Outside VOD mode the stored map is not read at all.
            this.sizeListener.wb.showPage(this.sizeListener.docId, (float) this.sizeListener.pos);
        }
    }
}
