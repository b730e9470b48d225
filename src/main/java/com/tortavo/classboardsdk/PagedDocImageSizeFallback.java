/*
 * Used when per-page sizes cannot be fetched for a paged document. The single measured image size
 * is copied to every page, the resulting map replaces the module's page sizes, and a
 * PagedDocFallbackShowPageRunnable is posted on the main handler 50 ms later.
 */
package com.tortavo.classboardsdk;

import com.tortavo.classboardsdk.format.JsonUtils;
import com.tortavo.classboardsdk.utils.ImageLoadUtils;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;

import java.util.HashMap;
import java.util.Map;

class PagedDocImageSizeFallback implements ImageLoadUtils.OnImageLoadSize {
    final PagedDocPageSizeListener sizeListener;

    PagedDocImageSizeFallback(PagedDocPageSizeListener sizeListener){
        this.sizeListener = sizeListener;
    }

    @Override
    public void onSize(int width, int height, boolean isCommonSize){
        Map pageSizeMap = new HashMap();
        for (int j = 0; j < sizeListener.count; j++) {
            DocumentModule.PageSize ps = sizeListener.documentModule.new PageSize(width, height);
            // With count 3 this yields entries for pages 1, 2 and 3, all with the same width and
            // height. A count of 0 sets an empty map.
            String pageId = sizeListener.tag + JsonUtils.numToPageId(j + 1);
            pageSizeMap.put(pageId, ps);
        }
        sizeListener.documentModule.setPageSizeMap(pageSizeMap);
        sizeListener.view.mainHandle.postDelayed(new PagedDocFallbackShowPageRunnable(this), 50);
    }
}
