package com.tortavo.classboardsdk;

import com.tortavo.classboardsdk.format.JsonUtils;
import com.tortavo.classboardsdk.utils.ImageLoadUtils;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Fallback used when the page-size request fails. Every page gets the size measured from the first
 * page image.
 */
class CommonClassBoardSDKView$10$2 implements ImageLoadUtils.OnImageLoadSize {
    final CommonClassBoardSDKView$10 this$0;

    CommonClassBoardSDKView$10$2(CommonClassBoardSDKView$10 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSize(int width, int height, boolean isCommonSize) {
        // fall back to a default page size when the image size is unknown
        if (!isCommonSize) {
            width = 1200;
            height = 1698;
        }

        Map pageSizeMap = new HashMap();

        // Page ids are tag plus the numbered id for pages 1 to count. With a count of 0 the map
        // stays empty.
        for (int j = 0; j < this$0.count; j++) {
            DocumentModule.PageSize ps = this$0.documentModule.new PageSize(width, height);
            String pageId = this$0.tag + JsonUtils.numToPageId(j + 1);
            pageSizeMap.put(pageId, ps);
        }

        this$0.documentModule.setPageSizeMap(pageSizeMap);
        // Showing is posted to the main handler with a 50 ms delay, after the size map is set.
        this$0.view.mainHandle.postDelayed(new CommonClassBoardSDKView$10$2$1(this), 50);
    }
}
