package com.tortavo.classboardsdk.http;

import android.graphics.Point;

import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves per-page picture sizes of a document from its size.json and hands them to
 * OnHttpReqUtilsListener.
 */
public class HttpReqUtils {


    /**********************************************************************
     *
     * 获取课件大小
     *
     **********************************************************************/
    public static void reqDocSize(String docId,
                                  String url, int count, final OnHttpReqUtilsListener onHttpReqUtilsListener) {


        // The raw response is cached per docId once it reads as a JSON array, so once stored no
        // further request is made for that document.
        String json = XYPreference.getCustomAppProfile(docId);

        if (null == json || "".equals(json)) {
            long timeStamp = System.currentTimeMillis();
            // url is expected to contain "xxxx.png"; if it does not, the request goes to url
            // unchanged. The "?v=<current millis>" suffix makes each request URL unique.
            String rU = url.replace("xxxx.png", "size.json");
            url = rU + "?v=" + timeStamp;
            RestClient.builder()
                    .url(url)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {

                            // Stored only after parseJson reads it as a JSON array; a bad body
                            // goes to onError and the next call asks again.
                            if (parseJson(response, onHttpReqUtilsListener)) {
                                XYPreference.addCustomAppProfile(docId, response);
                            }

                        }
                    })
                    .error(new IError() {
                        // Error and failure both end in onError and leave the cache empty, so the
                        // next call retries.
                        @Override
                        public void onError(int code, String msg) {
                            if (onHttpReqUtilsListener != null)
                                onHttpReqUtilsListener.onError();
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            if (onHttpReqUtilsListener != null)
                                onHttpReqUtilsListener.onError();
                        }
                    })
                    .build()
                    .get();
        } else {
            parseJson(json, onHttpReqUtilsListener);
        }

    }

    /**
     * Returns false, after onError, when json is not a JSON array.
     */
    public static boolean parseJson(String json, final OnHttpReqUtilsListener onHttpReqUtilsListener) {

        JSONArray array = null;
        try {
            array = JSON.parseArray(json);
        } catch (Exception e) {
        }
        if (array == null) {
            if (onHttpReqUtilsListener != null)
                onHttpReqUtilsListener.onError();
            return false;
        }
        Map<String, Point> map = new HashMap<>();
        // Fallback size of 1600x900 (16:9), used when no entry is read.
        int w = 1600;
        int h = 900;


        try {
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                int width = object.getInteger("w");
                int height = object.getInteger("h");

                // A repeated key keeps the later size; ".png" is removed anywhere in the key, e.g.
                // "3.png" becomes "3".
                map.put(object.getString("key").replace(".png", ""), new Point(width, height));

                // After the loop w and h hold the last entry read, not a maximum.
                w = width;
                h = height;
            }

        } catch (Exception e) {
        }
        // Both callbacks still fire after an exception inside the array, with whatever was read
        // before it.
        if (onHttpReqUtilsListener != null)
            onHttpReqUtilsListener.onOneSize(w, h);
        if (onHttpReqUtilsListener != null)
            onHttpReqUtilsListener.onDocSize(map);
        return true;
    }

    /**
     * The size of the document's pages (the last one listed), or 1600x900 when it can't be had.
     */
    public static void reqDocSize(String docId, String url, int count, final OnReqNumListener onReqNumListener) {
        reqDocSize(docId, url, count, new OnHttpReqUtilsListener() {
            @Override
            public void onOneSize(int w, int h) {
                onReqNumListener.callBack(w, h);
            }

            @Override
            public void onDocSize(Map<String, Point> pictureSize) {
            }

            @Override
            public void onError() {
                onReqNumListener.callBack(1600, 900);
            }
        });
    }

    public interface OnReqNumListener {
        void callBack(int width, int height);
    }

    public interface OnHttpReqUtilsListener {
        void onOneSize(int w, int h);

        void onDocSize(Map<String, Point> pictureSize);

        void onError();
    }

}
