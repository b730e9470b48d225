/*
 * Performs a blocking HTTP GET and returns the response body as text. It returns null on any
 * non-200 status or exception and logs each failure under the CCLive tag. The request asks for
 * gzip, and the stream is unwrapped when the server answers with gzip encoding. Lines are then
 * rejoined with CRLF separators.
 */
package com.zenlazo.yixiaoerguo.playback;

import android.util.Log;

import com.bokecc.sdk.mobile.live.util.HttpUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class HttpTextLoader {
    /**
     * Return a string, get a string through the specified URl, when call this method, don't call in the main thread,this method will block thread
     *
     * @param url String
     * @return String
     */
    public static String fetchText(String url, int connectTimeout) {
        InputStream is = null;
        BufferedReader bis = null;
        try {
            if (HttpUtil.LOG_LEVEL == HttpUtil.HttpLogLevel.DETAIL) {
                Log.i("CCLive", "Request Url = " + url);
            }
            URL reqURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) reqURL.openConnection();
            // The single timeout value, in milliseconds, limits both the connection attempt and
            // each read.
            conn.setReadTimeout(connectTimeout);
            conn.setConnectTimeout(connectTimeout);
            conn.setRequestProperty("user-agent", HttpUtil.getUserAgent());
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("Accept-Encoding", "gzip");
            conn.setRequestMethod("GET");

            conn.connect();
            int resultCode = conn.getResponseCode();
            if (resultCode == HttpURLConnection.HTTP_OK) {
                String contentEncoding = conn.getContentEncoding();
                // Using contains rather than equals also matches encoding headers that list gzip
                // among other values, and a missing header falls through to the raw stream.
                if (contentEncoding != null && contentEncoding.contains("gzip")) {
                    is = new GZIPInputStream(conn.getInputStream());
                } else {
                    is = conn.getInputStream();
                }
            } else {
                Log.e("CCLive", "Request error，Response code: " + resultCode);
                return null;
            }
            if (is != null) {
                // InputStreamReader is built without a charset, so the body is decoded with the
                // platform default charset.
                bis = new BufferedReader(new InputStreamReader(is));
            } else {
                Log.e("CCLive", "Request " + url + "Failed, NULL Entity Stream");
                return null;
            }
            String res = "";
            String line;
            // readLine drops each line terminator, so every line is re-terminated with CRLF
            // whatever the server sent.
            while ((line = bis.readLine()) != null) {
                res += line + "\r\n";
            }
            // Only the final CRLF is removed. For example, the body "a\nb\n" becomes "a\r\nb\r\n"
            // and is returned as "a\r\nb", while an empty body returns an empty string rather than
            // null.
            if (!res.equals("")) {
                res = res.substring(0, res.lastIndexOf("\r\n"));
            }
            return res;
        } catch (Exception e) {
            Log.e("CCLive", "Request " + url + "Failed, Reason = " + e.getLocalizedMessage());
            return null;
        } finally {
            // Failures while closing the streams are printed but do not change the value already
            // returned.
            try {
                if (is != null) {
                    is.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
