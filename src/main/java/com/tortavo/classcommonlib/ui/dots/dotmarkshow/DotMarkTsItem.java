/*
 * Shows a single timestamp, given in seconds, as formatted text through DotMarkUtils.formatTime,
 * and keeps the raw value so DotMarkShowView can read it back when the entry is tapped.
 */
package com.tortavo.classcommonlib.ui.dots.dotmarkshow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.ui.dots.replay.DotMarkUtils;

public class DotMarkTsItem extends BaseLayout {

    private AppCompatTextView tsTv;
    private int ts = 0;

    public DotMarkTsItem(Context context) {
        super(context);
    }

    public DotMarkTsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotMarkTsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dotmarktsitem;
    }

    @Override
    protected void initData() {
        renderView();
    }

    @Override
    protected void initView() {
        tsTv = (AppCompatTextView) bindViewId(R.id.ts_tv);
    }

    public void renderView() {
        // Seconds are multiplied into milliseconds in int arithmetic, which stays exact only up to
        // 2147483 seconds; the text is set only once tsTv is bound, and setTs renders again.
        String time = DotMarkUtils.formatTime(ts * 1000);
        if (this.tsTv != null) {
            this.tsTv.setText(time);
        }
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
        renderView();
    }
}
