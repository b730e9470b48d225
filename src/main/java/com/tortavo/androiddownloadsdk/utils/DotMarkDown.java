/*
 * Fetches two mark lists for one course through ApiUtils and caches each one as JSON text under
 * the given id. The request sent with true is stored through saveSelfDotMark, and the one sent
 * with false through saveAllDotMark. The two requests are independent, so either may finish first.
 * An error callback saves nothing.
 */
package com.tortavo.androiddownloadsdk.utils;

import com.tortavo.androiddownloadsdk.api.ApiUtils;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class DotMarkDown {
    public static void down(final String courseId, final String id) {

        ApiUtils.reqdotmarklist(true, courseId,new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {

                if (object!=null){
                    // The result is cast to JSONArray. Any other type throws inside the callback.
                    JSON card= (JSONArray) object;
                    if (card!=null){
                        // The array is turned back into a JSON string before it is cached.
                        String ponit = card.toJSONString();
                        QXCCacheUtils.saveSelfDotMark(id,ponit);
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
            }
        });

        ApiUtils.reqdotmarklist(false, courseId,new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                if (object!=null){
                    // Handled like the first request, but stored with saveAllDotMark.
                    JSON card= (JSONArray) object;
                    if (card!=null){
                        String ponit = card.toJSONString();
                        QXCCacheUtils.saveAllDotMark(id,ponit);
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
            }
        });


    }
}
