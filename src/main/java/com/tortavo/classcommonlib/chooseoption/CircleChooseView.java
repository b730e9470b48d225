/*
 * Compound view for one answer option during a vote: it inflates a layout that holds a
 * CircleProgress ring, the option letter, a percentage and a person count. Its setters pass values
 * straight to those child views. init sizes the ring and starts it at zero progress. setType shows
 * or hides the horizontal container, and setShowNum shows the count only when passed 1; every
 * visibility change is also passed to VdsAgent.
 */
package com.tortavo.classcommonlib.chooseoption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.utils.DensityUtil;

public class CircleChooseView extends RelativeLayout {

    public static final int VIEWTYPE_VERTICAL = 1;
    public static final int VIEWTYPE_HORIZONTAL = 2;

    private CircleProgress progress_circular_horizontal;
    private TextView choose_horizontal;
    private TextView percent_horizontal;
    private TextView num_horizontal;
    private RelativeLayout horizontalLayout;

    private int viewType = VIEWTYPE_HORIZONTAL;

    public CircleChooseView(Context context) {
        super(context);
        init(context);
    }

    public CircleChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleChooseView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_circleview, this);
        horizontalLayout=(RelativeLayout)findViewById(R.id.horizontalLayout);
        progress_circular_horizontal = (CircleProgress) findViewById(R.id.progress_circular_horizontal);
        // dp2px converts both sizes to pixels so the ring keeps the same physical size on any
        // screen density; an outer radius of 35dp with a 1.9dp stroke leaves an inner circle of
        // 33.1dp.
        progress_circular_horizontal.setData(DensityUtil.dp2px(context,35),DensityUtil.dp2px(context,1.9f));
        progress_circular_horizontal.setProgress(0);
        choose_horizontal = findViewById(R.id.choose_horizontal);
        percent_horizontal = findViewById(R.id.percent_horizontal);
        num_horizontal=findViewById(R.id.num_horizontal);
    }

    public void setShowNum(int num) {
        // Only exactly 1 shows the count; 0, 2 or any other value hides it with GONE, so it takes
        // no space in the layout.
        int visibility = num==1? VISIBLE:GONE;
        num_horizontal.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(num_horizontal, visibility);
    }

    public void setProgress(float progress) {
        // The progress is on CircleProgress's scale of 100; for example, 25 draws a quarter of the
        // ring.
        progress_circular_horizontal.setProgress(progress);
    }

    public void setCircleColor(String color) {
        // The color must be a string that Color.parseColor accepts, such as "#RRGGBB"; any other
        // format makes parseColor throw IllegalArgumentException.
        progress_circular_horizontal.setCircleColor(color);
    }

    public void setLetter(String str) {
        choose_horizontal.setText(str);
    }

    public void setPercent(String pro) {
        percent_horizontal.setText(pro + "%");
    }

    public void setPersonNum(int num) {
        num_horizontal.setText(num+"\u4eba");
    }

    /**
     * Any type other than VIEWTYPE_VERTICAL shows the horizontal layout.
     */
    public void setType(int type) {
        viewType = type;
        if (viewType == VIEWTYPE_VERTICAL) {
            horizontalLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(horizontalLayout, GONE);
        } else {
            horizontalLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(horizontalLayout, VISIBLE);
        }
    }

}
