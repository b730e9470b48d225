/*
 * Adds nothing to SeekBar: both constructors pass straight to it, the attribute one serving layout
 * inflation.
 */
package com.zenlazo.yixiaoerguo.video.ccrecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The progress bar of the recorded-lesson player layout.
 */
public class HotspotSeekBar extends SeekBar {

    public HotspotSeekBar(Context context) {
        super(context);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
