package com.tortavo.classboardsdk;

/**
 * Runs once the page sizes are stored, and shows the document at a scroll position. In VOD mode it
 * also marks the document as added and prefers a stored page id or position over pos.
 */
class CommonClassBoardSDKView$10$1 implements Runnable {
    final CommonClassBoardSDKView$10 this$0;

    CommonClassBoardSDKView$10$1(CommonClassBoardSDKView$10 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        if (this.this$0.view.isWbVod) {
            this.this$0.view.docAddedMap.put(this.this$0.docId, this.this$0.docId);

            final float newPos = (float) this.this$0.pos;
            if (this.this$0.view.showPageStoreMap.containsKey(this.this$0.docId)) {
                String pageId = (String)this.this$0.view.showPageStoreMap.get(this.this$0.docId);
                // a four-character value without a dot is a page id, otherwise a scroll position
                if (pageId.length() == 4 && pageId.indexOf(".") < 0) {
                    this.this$0.wb.showPage(this.this$0.docId, pageId);
                } else {
                    // The stored value must parse as a float here, or parseFloat throws
                    // NumberFormatException.
                    float storgePos = Float.parseFloat(pageId);
                    this.this$0.wb.showPage(this.this$0.docId, storgePos);
                }
            } else {
                this.this$0.wb.showPage(this.this$0.docId, newPos);
            }
        } else {
            this.this$0.wb.showPage(this.this$0.docId, (float) this.this$0.pos);
        }
    }
}
