/*
 * A stand-in for the live push library's camera preview (a device the machine does not have),
 * written from the app's calls: a plain frame that shows nothing.
 */
package com.talrebex.jmedia.laifeng.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraLivingView extends FrameLayout {

    public CameraLivingView(Context context) {
        super(context);
    }

    public CameraLivingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowName(boolean showName) {
    }

    public void stop() {
    }

    public void release() {
    }
}
