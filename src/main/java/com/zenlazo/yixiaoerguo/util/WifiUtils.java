package com.zenlazo.yixiaoerguo.util;

import com.zenlazo.yixiaoerguo.utils.ReviewSectionUtils;

/**
 * The per-user playback settings of ReviewSectionUtils.
 */
public class WifiUtils extends ReviewSectionUtils {

    public static boolean isMobilePlayAllowed() {
        return isMobileNetworkAllowed();
    }
}
