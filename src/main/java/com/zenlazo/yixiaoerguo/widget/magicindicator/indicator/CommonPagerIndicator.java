/*
 * Draws a drawable bar under the tab titles of a magicindicator navigator and slides it as the
 * pager scrolls. onPositionDataProvide keeps the titles' position data. onPageScrolled takes the
 * current and next titles, works out each one's edges for the chosen mode, interpolates them by
 * the scroll offset into left and right, and invalidates the view. onDraw then places the drawable
 * between those edges, drawableHeight tall, with its bottom yOffset above the view's bottom.
 * Nothing is drawn until position data and a scroll have produced a span with right greater than
 * left.
 */
package com.zenlazo.yixiaoerguo.widget.magicindicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Draws a drawable under the selected tab title, yOffset above the bottom. Mode 0 spans the title,
 * 1 its text, 2 the set drawable width; the drawable slides with the pager.
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    private Drawable indicatorDrawable;
    private int mode;
    private int drawableWidth;
    private int drawableHeight;
    private int yOffset;
    private List<PositionData> positions;
    private int left;
    private int right;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDrawableWidth() {
        return drawableWidth;
    }

    public void setDrawableWidth(int drawableWidth) {
        this.drawableWidth = drawableWidth;
    }

    public int getDrawableHeight() {
        return drawableHeight;
    }

    public void setDrawableHeight(int drawableHeight) {
        this.drawableHeight = drawableHeight;
    }

    public int getYOffset() {
        return yOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    private int leftOf(PositionData data) {
        if (mode == 1) {
            return data.mContentLeft;
        }
        // Mode 2 centres a drawableWidth-wide span on the title. A title from 100 to 200 with
        // drawableWidth 40 gives 130 to 170. Any mode other than 1 or 2 uses the title's full
        // edges.
        return mode == 2 ? data.mLeft + (data.width() - drawableWidth) / 2 : data.mLeft;
    }

    private int rightOf(PositionData data) {
        if (mode == 1) {
            return data.mContentRight;
        }
        return mode == 2 ? data.mLeft + (data.width() + drawableWidth) / 2 : data.mRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorDrawable == null || right <= left) {
            return;
        }
        int bottom = getHeight() - yOffset;
        indicatorDrawable.setBounds(left, bottom - drawableHeight, right, bottom);
        indicatorDrawable.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Clamping pairs the last title with itself, so a scroll reported past the end keeps the
        // bar on the last title.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        // At positionOffset 0.5, with left edges of 100 and 300, left is 100 + 200 × 0.5 = 200.
        // The int cast truncates toward zero.
        left = (int) (leftOf(current) + (leftOf(next) - leftOf(current)) * positionOffset);
        right = (int) (rightOf(current) + (rightOf(next) - rightOf(current)) * positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }
}
