package com.zenlazo.yixiaoerguo.utils.glide;

/**
 * The bordered circle of CircleBorderTransform under the name some callers use.
 */
public class BorderTransformation extends CircleBorderTransform {

    public BorderTransformation(int borderWidthDp, int borderColor) {
        super(borderWidthDp, borderColor);
    }
}
