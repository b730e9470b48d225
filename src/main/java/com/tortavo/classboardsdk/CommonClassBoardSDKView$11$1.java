package com.tortavo.classboardsdk;

/**
 * Shows a page-based document once its sizes are set. In VOD mode a stored page id replaces the
 * requested one, and shapes are requested when the board reports it needs them.
 */
class CommonClassBoardSDKView$11$1 implements Runnable {
    private final CommonClassBoardSDKView$11 this$0;

    CommonClassBoardSDKView$11$1(CommonClassBoardSDKView$11 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        String newPageId = this.this$0.pageId;
        if (this.this$0.view.isWbVod) {
            this.this$0.view.docAddedMap.put(this.this$0.docId, this.this$0.docId);
            if (this.this$0.view.showPageStoreMap.containsKey(this.this$0.docId)) {
                newPageId = (String)this.this$0.view.showPageStoreMap.get(this.this$0.docId);
            }
        }

        this.this$0.wb.showPage(this.this$0.docId, newPageId);

        if (this.this$0.wb.isNeedGetPaint(this.this$0.docId, newPageId)) {
            this.this$0.view.requestPageShappe(this.this$0.docId, newPageId);
        }
    }
}
