package com.tortavo.xyandroidplayskd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tortavo.classcommonlib.ui.drag.DragRelativeLayout;
import com.tortavo.xyandroidplayskd.R;

/** The draggable badge shown over the board while a recording plays only its sound. */
public class AudioLiveView extends DragRelativeLayout {

    public AudioLiveView(Context context) {
        this(context, null);
    }

    public AudioLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_audio_live, this, true);
    }
}
