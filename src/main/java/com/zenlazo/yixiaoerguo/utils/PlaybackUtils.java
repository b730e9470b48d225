/*
 * Gives the two inherited playback checks other names, and each one only returns the inherited
 * value.
 */
package com.zenlazo.yixiaoerguo.utils;

/**
 * The per-user playback settings of ReviewSectionUtils.
 */
public class PlaybackUtils extends ReviewSectionUtils {

    public static boolean isBackgroundPlayEnabled() {
        return isBlackPlayAllowed();
    }

    public static boolean isMobileDataAllowed() {
        return isMobileNetworkAllowed();
    }
}
