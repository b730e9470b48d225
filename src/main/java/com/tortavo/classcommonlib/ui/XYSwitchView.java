/*
 * Switch that replaces its thumb and track with the library's selector and gray track drawables.
 */
package com.tortavo.classcommonlib.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Switch;

import com.tortavo.classcommonlib.R;

public class XYSwitchView  extends Switch{

    public XYSwitchView(Context context) {
        // Delegating to the two-argument constructor makes initView() run whichever constructor is
        // used.
        this(context, null);
    }

    public XYSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        setThumbResource(R.drawable.switch_thumb_selector);
        setTrackResource(R.drawable.switch_track_gray);
    }

}
