/*
 * Small static helpers: an inclusive random integer and a check for PowerPoint file names.
 */
package com.tortavo.classboardsdk.utils;

import com.tortavo.classcommonlib.utils.StringUtils;

public class Utils {

    /**
     * 获取随机数
     *
     * @param leftMin  最小值
     * @param rightMax 最大值
     */
    public static int getRandom(int leftMin, int rightMax) {
        // Both ends are inclusive: for 1 and 3, 1 + [0,1)*3 lies in [1,4) and truncates to 1, 2 or
        // 3.
        return (int) (leftMin + Math.random() * (rightMax - leftMin + 1));
    }

    /**
     * 是否为现实PPT模式的按钮
     */
    public static boolean showSwitchModeBtn(String url, String urlName) {
        String value = (StringUtils.isEmpty(url) && !StringUtils.isEmpty(urlName)) ? urlName : url;
        value = value == null ? "" : value.toLowerCase();
        return value.endsWith(".ppt") || value.endsWith(".pptx");
    }

}
