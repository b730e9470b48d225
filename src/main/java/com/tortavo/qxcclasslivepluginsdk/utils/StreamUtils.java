package com.tortavo.qxcclasslivepluginsdk.utils;

/**
 * The pull address of a live stream, asking for its sound only when that is wanted.
 */
public class StreamUtils {

    public static String formater(String url, boolean onlyAudio) {
        if (url == null || !onlyAudio) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "onlyaudio=1";
    }
}
