/*
 * A Switch that replaces the default thumb and track with selector drawables when it is built.
 * setTraceResource1 swaps both to a second pair at runtime. The one-argument constructor passes
 * null attrs to the two-argument one, so initView runs exactly once per instance.
 */
package com.tortavo.classcommonlib.ui.button;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Switch;

import com.tortavo.classcommonlib.R;

public class QXCSwitchButton extends Switch {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        setThumbResource(R.drawable.qxc_switch_thumb_selector);//未设置时显示系统默认样式
        setTrackResource(R.drawable.qxc_switch_track_selector);
    }

    public QXCSwitchButton(Context context) {
        this(context, null);
    }

    public QXCSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Replaces both drawables together so that the thumb and the track always come from the same
     * pair.
     */
    public void setTraceResource1() {
        this.setThumbResource(R.drawable.qxc_switch_thumb_selector1);//未设置时显示系统默认样式
        this.setTrackResource(R.drawable.qxc_switch_track_selector1);
    }
}
