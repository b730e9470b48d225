package com.tortavo.classboardsdk;

/**
 * Does the same steps as the success path: in VOD mode it marks the document as added and prefers
 * the stored page id, then shows the page and fetches shapes if needed.
 */
class CommonClassBoardSDKView$11$2$1 implements Runnable {
    private final CommonClassBoardSDKView$11$2 this$1;

    CommonClassBoardSDKView$11$2$1(CommonClassBoardSDKView$11$2 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        String newPageId = this$1.this$0.pageId;
        if (this$1.this$0.view.isWbVod) {
            this$1.this$0.view.docAddedMap.put(this$1.this$0.docId, this$1.this$0.docId);
            if (this$1.this$0.view.showPageStoreMap.containsKey(this$1.this$0.docId)) {
                newPageId = (String)this$1.this$0.view.showPageStoreMap.get(this$1.this$0.docId);
            }
        }
        this$1.this$0.wb.showPage(this$1.this$0.docId, newPageId);
        if (this$1.this$0.wb.isNeedGetPaint(this$1.this$0.docId, newPageId)) {
            this$1.this$0.view.requestPageShappe(this$1.this$0.docId, newPageId);
        }
    }
}
