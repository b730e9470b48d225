/*
 * Works like the paged fallback but for scroll documents. The measured image size is given to each
 * of count pages, keyed by the tag plus numToPageId of 1 through count, and a
 * ScrollDocFallbackShowPageRunnable is posted on the main handler 50 ms later.
 */
package com.tortavo.classboardsdk;

import com.tortavo.classboardsdk.format.JsonUtils;
import com.tortavo.classboardsdk.utils.ImageLoadUtils;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;

import java.util.HashMap;
import java.util.Map;

class ScrollDocImageSizeFallback implements ImageLoadUtils.OnImageLoadSize {
    final ScrollDocPageSizeListener sizeListener;

    ScrollDocImageSizeFallback(ScrollDocPageSizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    @Override
    public void onSize(int width, int height, boolean isCommonSize) {
        // fall back to a default page size when the image size is unknown
        if (!isCommonSize) {
            // Whenever isCommonSize is false, the measured width and height are discarded and
            // every page gets 1200 by 1698.
            width = 1200;
            height = 1698;
        }

        Map pageSizeMap = new HashMap();

        for (int j = 0; j < sizeListener.count; j++) {
            DocumentModule.PageSize ps = sizeListener.documentModule.new PageSize(width, height);
            String pageId = sizeListener.tag + JsonUtils.numToPageId(j + 1);
            pageSizeMap.put(pageId, ps);
        }

        sizeListener.documentModule.setPageSizeMap(pageSizeMap);
        sizeListener.view.mainHandle.postDelayed(new ScrollDocFallbackShowPageRunnable(this), 50);
    }
}
