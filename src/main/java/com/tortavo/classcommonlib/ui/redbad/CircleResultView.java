/*
 * Shows one result figure as a title, a count and a circular progress ring, each set separately by
 * the owning view.
 */
package com.tortavo.classcommonlib.ui.redbad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.chooseoption.CircleProgress;

public class CircleResultView extends BaseLayout {

    private AppCompatTextView titleTV;
    private AppCompatTextView numTv;
    private CircleProgress circleProgress;

    public CircleResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleResultView(Context context) {
        super(context);
    }

    public CircleResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_circleresult;
    }

    @Override
    protected void initView() {
        titleTV = bindViewId(R.id.result_title);
        numTv = bindViewId(R.id.num_tv);
        circleProgress = bindViewId(R.id.progress_circular);
    }

    @Override
    protected void initData() {

    }


    public void setCount(int count) {
        // A fixed unit character is appended to the number, so 5 shows as 5 followed by that
        // character.
        numTv.setText(count + "人");
    }

    public void setProgress(float progress) {
        // The value goes to CircleProgress unchanged; RedBadResult passes a percentage, such as 30
        // for 3 of 10.
        circleProgress.setProgress(progress);
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }
}
