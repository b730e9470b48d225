/*
 * Draws one round, colored dot for the dot-mark strip and reports taps on it. A manager fills it
 * through setData, which stores the timeline index, timestamp, color and pixel size and repaints
 * the background at once. The parent view later reads getSize and getTs to place the dot. A single
 * click passes the stored index to the registered listener, and a double click asks the listener
 * to switch the dot type; both are ignored while no listener is set.
 */
package com.tortavo.classcommonlib.ui.dots.dotmark;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.ui.dots.OnDoubleClickListener;

public class DotCircleView extends BaseLayout {
    private View circleView;
    private int size;
    private int ts;
    private String color;
    /**
     * The managers pass -1 here for the locally added mark; the value stays 0 until setData runs.
     */
    private int index = 0;

    private OnDotCitcleListener onDotCitcleListener;

    public DotCircleView(Context context) {
        super(context);
    }

    public DotCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dotcircle;
    }

    @Override
    protected void initData() {
        setOnClickListener(new OnDoubleClickListener(new OnDoubleClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                if (onDotCitcleListener != null) {
                    onDotCitcleListener.onClick(index);
                }
            }

            @Override
            public void doubleClick() {
                if (onDotCitcleListener != null) {
                    onDotCitcleListener.onSwitchDotClick();
                }
            }
        }));
    }

    @Override
    protected void initView() {
        circleView = bindViewId(R.id.circle_view);
    }


    public int getSize() {
        return size;
    }

    public int getTs() {
        return ts;
    }

    /**
     * Call this only after the view is inflated, because updateView paints circleView straight
     * away.
     */
    public void setData(int index, int ts, String color, int size) {
        this.color = color;
        this.size = size;
        this.index = index;

        this.ts = ts;
        updateView();
    }

    public void setOnDotCitcleListener(OnDotCitcleListener onDotCitcleListener) {
        this.onDotCitcleListener = onDotCitcleListener;
    }

    public void updateView() {
        // The parent sets both width and height to size, so a corner radius equal to the full side
        // rounds the square into a circle; for size 24 the radius is 24.
        int realSIze = size;
        int cornerRadius = realSIze;

        int strokeWidth = 0;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be a form such as "#RRGGBB". A stroke width of 0 draws no border, so the fill and
        // the stroke share one color.
        int strokeColor = Color.parseColor(color);
        int solidColor = Color.parseColor(color);

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(solidColor);
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(strokeWidth, strokeColor);
        circleView.setBackground(gd);
    }

    public interface OnDotCitcleListener {
        void onClick(int index);

        void onSwitchDotClick();
    }
}
