/*
 * A single-line, centred tab title for the magicindicator navigator that blends its colour and
 * scale as the pager moves. onEnter and onLeave get a fraction of the transition and interpolate
 * the text colour and both scale axes between the normal and selected ends, with minScale as the
 * smallest size. onSelected and onDeselected set the end colours and switch the typeface.
 * setNormalColor also applies its colour at once, so the title shows it before any callback
 * arrives.
 */
package com.zenlazo.yixiaoerguo.widget.magicindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title that grows from minScale to full size and from the normal to the selected colour as
 * its page comes in, optionally bold while selected.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    /**
     * The smallest size a title reaches when its page is fully away. A value of 1.0 keeps every
     * title at full size.
     */
    private float minScale = 0.75f;
    private int normalColor;
    private int selectedColor;
    private boolean useSelectedBold;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setUseSelectedBold(boolean useSelectedBold) {
        this.useSelectedBold = useSelectedBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        if (useSelectedBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        // Deselecting always restores the default typeface, whether or not bold was in use.
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ColorUtils.blendARGB(selectedColor, normalColor, leavePercent));
        // Leaving shrinks from 1 toward minScale. At minScale 0.75 and leavePercent 0.4, scale = 1
        // + (-0.25 × 0.4) = 0.9.
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, enterPercent));
        // Entering mirrors leaving. At minScale 0.75 and enterPercent 0.4, scale = 0.75 + 0.25 ×
        // 0.4 = 0.85.
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
