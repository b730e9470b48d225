/*
 * Top bar of the back-player controls, built the same way: each constructor chains down to the
 * three-argument one, which inflates view_backplayer_controller_top into this RelativeLayout
 * exactly once.
 */
package com.tortavo.xyandroidplayskd.view.backplyer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tortavo.xyandroidplayskd.R;

public class TopControlView extends RelativeLayout {

    public TopControlView(Context context) {
        this(context, null);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_backplayer_controller_top, this);
    }

    public TopControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
