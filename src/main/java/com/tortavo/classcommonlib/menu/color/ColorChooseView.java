/*
 * Works as the switch for the color menu: it inflates a layout with a color swatch and an image,
 * and reports taps on the image through ColorBtnClickListener. The swatch starts at zero size. A
 * global layout listener, registered in init, later resizes it to half this view's width and 52%
 * of its height. setSelectColor paints the swatch with the current color.
 */
package com.tortavo.classcommonlib.menu.color;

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
 * 颜色Menu开关按钮
 */
public class ColorChooseView extends RelativeLayout {

    private View colorView;
    private ImageView colorChooseImage;

    /**
     * The last size seen by the layout listener, so the swatch is resized only when the size
     * actually changes; setLayoutParams itself triggers another layout pass.
     */
    private int rootViewW;
    private int rootViewH;
    private ColorBtnClickListener colorBtnClickListener;

    public ColorChooseView(Context context) {
        super(context);
        init(context);
    }

    public ColorChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorChooseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_colorchoose, this);
        colorView = findViewById(R.id.colorView);
        colorChooseImage = (ImageView) findViewById(R.id.colorChooseImage);
        ViewGroup.LayoutParams layoutParams = colorView.getLayoutParams();
        // The swatch stays zero-sized until the first real layout supplies this view's dimensions.
        layoutParams.width = 0;
        layoutParams.height = 0;
        colorView.setLayoutParams(layoutParams);
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        new ClickUtils(colorChooseImage).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                // No listener is set until a parent such as ColorMenu calls
                // setColorBtnClickListener, so early taps are ignored.
                if (colorBtnClickListener != null) {
                    colorBtnClickListener.onColorClick();
                }
            }
        });
    }


    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The product is zero while either dimension is zero, i.e. before this view has been
            // laid out.
            if (ColorChooseView.this.getHeight() * ColorChooseView.this.getWidth() == 0) {
                return;
            }
            // Without this comparison, every layout pass caused by the resize below would repeat
            // the resize.
            if (rootViewH != getHeight() || rootViewW != getWidth()) {
                rootViewH = getHeight();
                rootViewW = getWidth();
                ViewGroup.LayoutParams layoutParams = colorView.getLayoutParams();
                // Values are truncated by the int cast; a 100×80 view gives a 50×41 swatch, since
                // 80 × 0.52 = 41.6.
                layoutParams.width = (int) (rootViewW * 0.50);
                layoutParams.height = (int) (rootViewH * 0.52);
                colorView.setLayoutParams(layoutParams);
            }
        }
    };

    public void setColorBtnClickListener(ColorBtnClickListener colorBtnClickListener) {
        this.colorBtnClickListener = colorBtnClickListener;
    }

    /**
     * Sets the swatch background directly; callers pass a resolved color int, not a color code.
     */
    public void setSelectColor(int color) {
        if (colorView != null)
            colorView.setBackgroundColor(color);
    }

    public interface ColorBtnClickListener {
        void onColorClick();
    }
}
