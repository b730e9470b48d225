/*
 * Playback main view that only supplies the view_playback_main layout id to BaseRelativeLayout.
 * Its initView and initData hooks are empty, and each constructor passes its arguments to the
 * matching superclass constructor.
 */
package com.tortavo.xyandroidplayskd.view.playback;

import android.content.Context;
import android.util.AttributeSet;

import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.xyandroidplayskd.R;

public class PlayBackMainView extends BaseRelativeLayout {

    @Override
    protected int getLayoutId() {
        return R.layout.view_playback_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    public PlayBackMainView(Context context) {
        super(context);
    }

    public PlayBackMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayBackMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
