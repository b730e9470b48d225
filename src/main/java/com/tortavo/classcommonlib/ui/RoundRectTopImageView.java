/*
 * Image view that clips its drawing to a rectangle whose top two corners are rounded by 6 dp while
 * the bottom corners stay square.
 */
package com.tortavo.classcommonlib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classcommonlib.utils.DensityUtil;

public class RoundRectTopImageView extends AppCompatImageView {

    /**
     * Radii come in x,y pairs for top-left, top-right, bottom-right, bottom-left; field
     * initializers run after the superclass constructor, so getContext() is already set here.
     */
    private float[] rids = new float[]{
            DensityUtil.dp2px(getContext(), 6.0F), DensityUtil.dp2px(getContext(), 6.0F),
            DensityUtil.dp2px(getContext(), 6.0F), DensityUtil.dp2px(getContext(), 6.0F),
            0, 0,
            0, 0};

    public RoundRectTopImageView(Context context) {
        super(context);
    }

    public RoundRectTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Clipping before super.onDraw makes the image itself follow the rounded outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
