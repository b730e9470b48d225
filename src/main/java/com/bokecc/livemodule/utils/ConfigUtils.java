package com.bokecc.livemodule.utils;

/**
 * Layout state shared by the CC live and replay screens: whether the room plays video (false for
 * audio only) and whether the video, not the document, fills the main area.
 */
public class ConfigUtils {
    public static boolean isVideo = true;
    public static boolean isVideoMain = true;
}
