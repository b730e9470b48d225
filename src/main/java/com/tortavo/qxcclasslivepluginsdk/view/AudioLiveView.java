package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;

/**
 * A draggable box for the audio-only live picture, kept inside the screen as its size changes.
 */
public class AudioLiveView extends DragRelativeLayout {

    public AudioLiveView(Context context) {
        super(context);
    }

    public AudioLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
