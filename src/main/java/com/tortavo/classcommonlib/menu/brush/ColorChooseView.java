/*
 * Shows a color swatch sized relative to this layout and an image that acts as the click target,
 * reporting taps through ColorBtnClickListener. The swatch starts at zero size and is resized on
 * each global layout whose size has changed, to half the width and 52% of the height of this view.
 * setSelectColor paints the swatch background.
 */
package com.tortavo.classcommonlib.menu.brush;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.utils.ClickUtils;

/**
 * 工具条中选择颜色的按钮
 */
public class ColorChooseView extends RelativeLayout {
    private View colorView;//用于显示当前选中的颜色
    private ImageView colorChooseImage;

    /**
     * Last size applied to the swatch; both stay 0 until the first layout with a non-zero area.
     */
    private int rootViewW;//自身的宽度
    private int rootViewH;//自身的高度
    private ColorBtnClickListener colorBtnClickListener;

    public ColorChooseView(Context context) {
        super(context);
        init(context);
    }

    public ColorChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_brushcolorchoose, this);
        colorView = findViewById(R.id.colorView);
        colorChooseImage = (ImageView) findViewById(R.id.colorChooseImage);

        //先初始化0宽高，之后在监听中重新计算
        ViewGroup.LayoutParams layoutParams = colorView.getLayoutParams();
        // Zero size keeps the swatch invisible until real dimensions are known.
        layoutParams.width=0;
        layoutParams.height=0;
        colorView.setLayoutParams(layoutParams);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Skips layouts where this view has no area yet or its size is unchanged; the
                // unchanged check also keeps the setLayoutParams below from starting layout passes
                // over and over.
                if ((getHeight() * getWidth() == 0) || (rootViewH == getHeight() && rootViewW == getWidth())) {
                    return;
                }
                rootViewH = getHeight();
                rootViewW = getWidth();

                ViewGroup.LayoutParams colorViewParams = colorView.getLayoutParams();
                // Example: an 80x100 view gives a 40x52 swatch, cast down to whole pixels.
                colorViewParams.width = (int) (rootViewW * 0.5);
                colorViewParams.height = (int) (rootViewH * 0.52);
                colorView.setLayoutParams(colorViewParams);
            }
        });
        // Only the image, not the whole layout, receives clicks, through ClickUtils.
        new ClickUtils(colorChooseImage).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                if (colorBtnClickListener != null) {
                    colorBtnClickListener.onColorClick();
                }
            }
        });
    }

    public void setSelectColor(int color) {
        if (colorView != null) {
            // The int is used directly as an ARGB background color.
            colorView.setBackgroundColor(color);
        }
    }

    public interface ColorBtnClickListener {
        void onColorClick();
    }

    public void setColorBtnClickListener(ColorBtnClickListener colorBtnClickListener) {
        this.colorBtnClickListener = colorBtnClickListener;
    }
}
