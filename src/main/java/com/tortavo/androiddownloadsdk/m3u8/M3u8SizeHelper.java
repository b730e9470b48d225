/*
 * Starts one size query per URL at construction and sums the answers; the count of URLs still
 * unanswered decides when the total is reported.
 */
package com.tortavo.androiddownloadsdk.m3u8;

import com.tortavo.androiddownloadsdk.utils.HttpUtil;
import com.tortavo.classcommonlib.utils.ToolUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Adds up the download size of a list of media URLs: a playlist is estimated by QueryM3u8Size,
 * any other file is its content length. The listener hears the total once every URL answered.
 */
public class M3u8SizeHelper {
    private final OnM3u8SizeListener listener;
    private int left;
    private long total;

    public M3u8SizeHelper(List<String> urls, OnM3u8SizeListener listener) {
        this.listener = listener;
        // The count is set before any query starts, so an early answer cannot bring it to zero
        // while queries are still being sent.
        left = urls.size();
        if (left == 0) {
            listener.onSize(0);
            return;
        }
        for (String url : urls) {
            if (ToolUtils.isM3u8(url)) {
                new QueryM3u8Size(url, new OnM3u8SizeListener() {
                    @Override
                    public void onSize(long size) {
                        add(size);
                    }
                });
            } else {
                queryLength(url);
            }
        }
    }

    private void queryLength(String url) {
        try {
            HttpUtil.getInstance().getContentLength(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed or unknown length adds 0 but still counts as answered, so one bad
                    // URL does not hold back the total.
                    add(0);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    long length = response.body().contentLength();
                    response.close();
                    add(Math.max(length, 0));
                }
            });
        } catch (IOException e) {
            add(0);
        }
    }

    /**
     * Synchronized because answers arrive on HTTP callback threads; each call counts one URL as
     * answered, and the call that reaches zero reports the sum.
     */
    private synchronized void add(long size) {
        total += size;
        left--;
        if (left == 0) {
            listener.onSize(total);
        }
    }
}
