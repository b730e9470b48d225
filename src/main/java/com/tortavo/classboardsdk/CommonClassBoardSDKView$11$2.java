package com.tortavo.classboardsdk;

import com.tortavo.classboardsdk.format.JsonUtils;
import com.tortavo.classboardsdk.utils.ImageLoadUtils;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Fallback sizing for page-based documents. Every page from 1 to count gets the measured image
 * size, and unlike the scroll-position fallback, no default size replaces an uncommon one.
 */
class CommonClassBoardSDKView$11$2 implements ImageLoadUtils.OnImageLoadSize {
    final CommonClassBoardSDKView$11 this$0;

    CommonClassBoardSDKView$11$2(CommonClassBoardSDKView$11 this$0){
        this.this$0 = this$0;
    }

    @Override
    public void onSize(int width, int height, boolean isCommonSize){
        Map pageSizeMap = new HashMap();
        for (int j = 0; j < this$0.count; j++) {
            DocumentModule.PageSize ps = this$0.documentModule.new PageSize(width, height);
            String pageId = this$0.tag + JsonUtils.numToPageId(j + 1);
            pageSizeMap.put(pageId, ps);
        }
        this$0.documentModule.setPageSizeMap(pageSizeMap);
        this$0.view.mainHandle.postDelayed(new CommonClassBoardSDKView$11$2$1(this), 50);
    }
}
