package com.zenlazo.yixiaoerguo.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The refresh wrapper of RefreshHelper under the name some callers use.
 */
public class SmartRefreshUtils extends RefreshHelper {

    private SmartRefreshUtils(SmartRefreshLayout layout) {
        super(layout);
    }

    public static SmartRefreshUtils with(SmartRefreshLayout layout) {
        return new SmartRefreshUtils(layout);
    }
}
