package com.zenlazo.yixiaoerguo.new_widget.progress;

import android.content.Context;
import android.util.AttributeSet;

import com.zenlazo.yixiaoerguo.widget.CircularProgressView;

/**
 * The ring of a learning-plan stage, drawn as CircularProgressView draws it.
 */
public class CircularArcProgressView extends CircularProgressView {

    public CircularArcProgressView(Context context) {
        super(context);
    }

    public CircularArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
