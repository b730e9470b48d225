/*
 * Record toggle built from two stacked images: a still one shown when not selected and a looping
 * animated one shown when selected. The selected state lives in a private field, and setSelected
 * swaps which image is visible.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

public class RecordButton extends BaseRelativeLayout {
    private AppCompatImageView recordBtn1;
    private AppCompatImageView recordBtn2;
    private boolean selected = false;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_record_button;
    }

    @Override
    protected void initView() {
        recordBtn1 = bindViewId(R.id.record1_btn);
        recordBtn2 = bindViewId(R.id.record2_btn);
        // The second image's drawable must be an AnimationDrawable or this cast throws; it starts
        // once here, and setSelected only changes visibility.
        AnimationDrawable animationDrawable = (AnimationDrawable) recordBtn2.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Does not call super, so the View's own selected state and drawable state stay unchanged;
     * isSelected reads only the private field.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            recordBtn1.setVisibility(View.INVISIBLE);
            recordBtn2.setVisibility(View.VISIBLE);
        } else {
            recordBtn1.setVisibility(View.VISIBLE);
            recordBtn2.setVisibility(View.INVISIBLE);
        }
        this.selected = selected;
    }

}
