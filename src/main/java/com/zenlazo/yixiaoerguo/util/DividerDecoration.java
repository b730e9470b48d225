package com.zenlazo.yixiaoerguo.util;

import android.content.Context;

import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;

/**
 * The list divider of utils.LinearDividerDecoration under the name some callers use.
 */
public class DividerDecoration extends LinearDividerDecoration {

    public DividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor, boolean drawFirstDivider) {
        super(context, orientation, dividerHeight, dividerColor, drawFirstDivider);
    }
}
