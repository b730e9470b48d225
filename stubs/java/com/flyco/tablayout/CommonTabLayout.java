/*
 * Stand-in for FlycoTabLayout's CommonTabLayout, which no registry here serves. Written from the
 * app's use: layouts place it and view bindings hold it; no member of it is called.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonTabLayout extends FrameLayout {
    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
