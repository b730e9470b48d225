/*
 * Renames two inherited ReviewSectionUtils helpers: getLastWatchedSectionId returns
 * getReviewSectionId for the course, and isMobileDataAllowed returns isMobileNetworkAllowed.
 */
package com.zenlazo.yixiaoerguo.util;

import com.zenlazo.yixiaoerguo.utils.ReviewSectionUtils;

/**
 * The per-user playback settings of ReviewSectionUtils.
 */
public class PlaybackUtils extends ReviewSectionUtils {

    public static String getLastWatchedSectionId(String courseId) {
        return getReviewSectionId(courseId);
    }

    public static boolean isMobileDataAllowed() {
        return isMobileNetworkAllowed();
    }
}
