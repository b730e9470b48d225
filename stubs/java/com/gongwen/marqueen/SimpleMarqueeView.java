/*
 * Stand-in for the marqueen library's SimpleMarqueeView, which no registry here serves. Written
 * from the app's use: a layout places it and a view binding holds it; no member of it is called.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class SimpleMarqueeView<T> extends ViewFlipper {
    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
