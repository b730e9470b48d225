/*
 * Provides a brush-thickness option on top of BaseRelativeLayout. It supplies its layout id, binds
 * a background image and a thickness icon in initView, and shows or hides the background to mark
 * whether it is the selected option. ColorShowPop sets each button's icon and calls select so that
 * one of its four buttons shows the highlight.
 */
package com.tortavo.classcommonlib.menu.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

/**
 * 画笔粗细调节按钮
 */
@SuppressLint("AppCompatCustomView")
public class ThickNessButton extends BaseRelativeLayout {

    /**
     * Starts false, so initView hides the background until select(true) is called.
     */
    private boolean isSelected = false;
    private AppCompatImageView bgImageView;
    private AppCompatImageView thicknessImageView;

    public ThickNessButton(Context context) {
        super(context);
    }

    public ThickNessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThickNessButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateView() {
        if (isSelected) {
            bgImageView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the background's space in the layout, so selecting an option does
            // not shift the icon.
            bgImageView.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_thickness_button;
    }

    @Override
    protected void initView() {
        bgImageView = (AppCompatImageView) bindViewId(R.id.bg_thickness);
        thicknessImageView = (AppCompatImageView) bindViewId(R.id.thickness_btn);
        // Applies the current state as soon as the views are bound.
        updateView();
    }

    @Override
    protected void initData() {
    }

    /**
     * Stores the flag and refreshes the background; ColorShowPop calls this for every button on
     * each thickness pick.
     */
    public void select(boolean isSelected) {
        this.isSelected = isSelected;
        updateView();
    }

    /**
     * Sets the icon on the view bound in initView.
     */
    public void setThicknessImg(int resId) {
        thicknessImageView.setImageResource(resId);
    }
}
