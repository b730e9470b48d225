package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;

/**
 * A draggable box for the microphone-link picture, kept inside the screen as its size changes.
 */
public class MicLiveView extends DragRelativeLayout {

    public MicLiveView(Context context) {
        super(context);
    }

    public MicLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
