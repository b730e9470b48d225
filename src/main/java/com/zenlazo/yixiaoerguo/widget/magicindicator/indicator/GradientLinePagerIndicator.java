package com.zenlazo.yixiaoerguo.widget.magicindicator.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The line indicator in the colours of a gradient, from its start to its end colour.
 */
public class GradientLinePagerIndicator extends LinePagerIndicator {

    public GradientLinePagerIndicator(Context context) {
        super(context);
    }

    public void setGradientColors(int startColor, int endColor) {
        setColors(startColor, endColor);
    }
}
