/*
 * Shows a colour swatch next to a tappable image and passes taps on the image to one registered
 * listener. After the layout is inflated, a global layout listener resizes the swatch whenever
 * this view's size changes. The swatch becomes half this view's width and 52 percent of its
 * height. setSelectColor only repaints the swatch.
 */
package com.tortavo.classcommonlib.menu.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;

public class TextColorChooseView extends RelativeLayout{

    private View colorView;
    private ImageView colorChooseImage;
    private ColorBtnClickListener colorBtnClickListener;

    /**
     * Last size the swatch was fitted to. Both start at zero, so the first layout with a non-zero
     * size always resizes the swatch.
     */
    private int rootViewH;
    private int rootViewW;

    public interface ColorBtnClickListener{
        public void onColorClick();
    }

    public TextColorChooseView(Context context) {
        super(context);
        init(context);
    }

    public TextColorChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextColorChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_textcolorchoose, this);
        colorView = findViewById(R.id.colorView);
        colorChooseImage = (ImageView)findViewById(R.id.colorChooseImage);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Because && binds tighter than ||, this returns when either dimension is zero or
                // when both dimensions match the last fitted size. The size check also stops the
                // layout pass started by setLayoutParams from resizing again.
                if (getHeight() * getWidth() == 0 || (rootViewH == getHeight()) && (rootViewW == getWidth())) {
                    return;
                }
                rootViewH = getHeight();
                rootViewW = getWidth();
                //当前容器的高宽
                ViewGroup.LayoutParams layoutParams = colorView.getLayoutParams();
                // For example, a 200 by 100 view gives a swatch 100 wide and 52 tall, with
                // fractions truncated.
                layoutParams.width = (int)(rootViewW * 0.5);
                layoutParams.height = (int)(rootViewH * 0.52);
                colorView.setLayoutParams(layoutParams);
            }
        });

        colorChooseImage.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, a tap is only passed to VdsAgent.
                if(colorBtnClickListener != null){
                    colorBtnClickListener.onColorClick();
                }
            }
        });
    }

    public void setColorBtnClickListener(ColorBtnClickListener colorBtnClickListener) {
        this.colorBtnClickListener = colorBtnClickListener;
    }

    public void setSelectColor(int color){
        if(colorView != null){
            colorView.setBackgroundColor(color);
        }
    }

}
