/*
 * Adds no behaviour: the constructor passes context and radius to utils.RoundedCornersTransform,
 * so both classes transform images alike.
 */
package com.zenlazo.yixiaoerguo.util;

import android.content.Context;

/**
 * The rounded-corner transformation of utils.RoundedCornersTransform.
 */
public class RoundedCornersTransform extends com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform {

    public RoundedCornersTransform(Context context, float radius) {
        super(context, radius);
    }
}
