package com.tortavo.classboardsdk;

/**
 * Shows the document once the fallback page sizes are set. In VOD mode a stored position replaces
 * pos.
 */
class CommonClassBoardSDKView$10$2$1 implements Runnable {
    private final CommonClassBoardSDKView$10$2 this$1;

    CommonClassBoardSDKView$10$2$1(CommonClassBoardSDKView$10$2 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        if (this$1.this$0.view.isWbVod) {
            this$1.this$0.view.docAddedMap.put(this$1.this$0.docId, this$1.this$0.docId);

            float newPos = (float)this$1.this$0.pos;
            if (this$1.this$0.view.showPageStoreMap.containsKey(this$1.this$0.docId)) {
                String pageId = (String)this$1.this$0.view.showPageStoreMap.get(this$1.this$0.docId);
                // Every stored value is read as a scroll position here, so it must parse as a
                // float.
                newPos = Float.parseFloat(pageId);
            }
            this$1.this$0.wb.showPage(this$1.this$0.docId, newPos);
        } else {
            this$1.this$0.wb.showPage(this$1.this$0.docId, (float)this$1.this$0.pos);
        }
    }
}
