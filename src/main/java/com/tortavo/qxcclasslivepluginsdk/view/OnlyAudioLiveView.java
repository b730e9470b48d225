package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;

/**
 * A draggable box for the picture shown when only the class sound is played, kept inside the screen as its size changes.
 */
public class OnlyAudioLiveView extends DragRelativeLayout {

    public OnlyAudioLiveView(Context context) {
        super(context);
    }

    public OnlyAudioLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
