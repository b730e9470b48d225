/*
 * Estimates the download size of an HLS playlist without fetching every segment. The constructor
 * starts the work: it fetches the playlist text and counts its .ts segment lines. It then asks for
 * the content length of the first segment, resolved against the playlist's directory. It reports
 * that length times the segment count to the listener. Each failure path reports 0 instead.
 */
package com.tortavo.androiddownloadsdk.m3u8;

import com.tortavo.androiddownloadsdk.utils.HttpUtil;
import com.tortavo.classcommonlib.log.KLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class QueryM3u8Size {

    private String url;
    /**
     * Public, and read by the callbacks only when they run, so replacing it after construction
     * changes who receives the size.
     */
    public OnM3u8SizeListener onM3u8SizeListener;

    public QueryM3u8Size(String url,OnM3u8SizeListener onM3u8SizeListener){
        this.url = url;
        this.onM3u8SizeListener = onM3u8SizeListener;
        try {
            queryM3u8Data();
        } catch (IOException e) {
            // The exception is reported to the listener as a size of 0.
            e.getMessage();
            if (onM3u8SizeListener!=null){
                onM3u8SizeListener.onSize(0);
            }
        }
    }
    private void queryM3u8Data() throws IOException {
        HttpUtil.getInstance().doGetSyncForHeader(url, new Callback() {
            // A failed playlist fetch reports a size of 0.
            @Override
            public void onFailure(Call call, IOException e) {
                if (onM3u8SizeListener!=null){
                    onM3u8SizeListener.onSize(0);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Reads the whole playlist into memory; the text is then logged and parsed line by
                // line.
                String data = response.body().string();
                KLog.d(data);
                handlerM3u8Content(data);
            }
        });
    }
    
    private void handlerM3u8Content(String data) throws IOException {
        KLog.d(data);
        String firstTsName = getFirstTsName(data);
        final int tsCount = getTotalTsCount(data);
        // The root is the playlist url up to, but not including, its last slash: a/b/index.m3u8
        // gives a/b. Segment names are then resolved beside the playlist.
        String m3u8UrlRoot = getM3u8UrlRoot();
        // The first segment line is used as a relative name, with any query kept, and appended
        // after the slash.
        String firstTSUrl = m3u8UrlRoot + "/" + firstTsName;
        HttpUtil.getInstance().getContentLength(firstTSUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onM3u8SizeListener!=null){
                    onM3u8SizeListener.onSize(0);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Estimate: the first segment's length times the number of segments, e.g. 500000 ×
                // 20 = 10000000. An unknown length gives 0.
                long length = response.body().contentLength();
                // Only the length from the headers is needed, so the response is closed without
                // reading the body.
                response.close();
                long size = length < 0 ? 0 : length*tsCount;
                if (onM3u8SizeListener!=null){
                   onM3u8SizeListener.onSize(size);
                }

            }
        });

    }


    private String getM3u8UrlRoot() {
        if (url==null){
            return null;
        }
        int charactersStart = url.lastIndexOf("/");
        return url.substring(0,charactersStart);
    }


    /**
     * Returns null when no line matches the segment rule.
     */
    private static String getFirstTsName(String data) {
        String splitBy = "\r?\n";
        // Splits on \n or \r\n. Query parameters after .ts are allowed in a segment line.
        String[] split = data.split(splitBy);
        for (int i=0;i<split.length;i++){
            String s = split[i];
            if (isTsLine(s)){
                return s.trim();
            }
        }
        return null;
    }

    private static boolean isTsLine(String s) {
        if (s == null) {
            return false;
        }
        int q = s.indexOf('?');
        // Strips any query and then checks the suffix case-sensitively: seg1.ts?token=x counts,
        // while SEG1.TS and lines starting with #EXTINF do not.
        return (q < 0 ? s : s.substring(0, q)).trim().endsWith(".ts");
    }

    /**
     * Applies the same line rule as getFirstTsName, so the count and the first name agree; a
     * playlist with no segments makes the estimate 0.
     */
    private static int getTotalTsCount(String data) {
        int count = 0;
        String splitBy = "\r?\n";
        String[] split = data.split(splitBy);
        for (int i=0;i<split.length;i++){
            String s = split[i];
            if (isTsLine(s)){
                count++;
            }
        }
        return count;
    }



}
