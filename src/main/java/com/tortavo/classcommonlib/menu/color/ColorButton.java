/*
 * Draws a radio button as a filled circle in a configured color, and adds a white ring around it
 * while the button is checked. Each constructor stores the context and attributes, then calls
 * init. init reads the radius, fill color and ring width from styled attributes, builds the two
 * paints, and registers a checked-change listener. That listener copies the checked state into a
 * field and requests a redraw. onDraw runs the normal button drawing first, then draws the ring if
 * checked, then the fill circle on top.
 */
package com.tortavo.classcommonlib.menu.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;

/**
 * 自定义圆形RadioColorButton
 */
@SuppressLint("AppCompatCustomView")
public class ColorButton extends RadioButton {

    /**
     * Kept so init can call obtainStyledAttributes; the one-argument constructor leaves mAttrs
     * null.
     */
    private Context context;

    private Paint fillPaint;
    private int ovalColor;

    /**
     * Used both as the circle center offset from the view's top-left corner and as the outer
     * radius; it is 0 when the attribute is absent.
     */
    private float radios;
    private float whiteLineWidth;
    private Paint whitePaint;
    private boolean ischecked = false;

    private AttributeSet mAttrs;

    public ColorButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.mAttrs = attrs;

        init();
    }

    private void init() {

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);
        fillPaint.setAntiAlias(true);

        TypedArray a = context.obtainStyledAttributes(mAttrs,
                R.styleable.ColorButton);
        radios = a.getDimension(R.styleable.ColorButton_circle_radios, 0);//拿到圆圈外接圆的半径
        ovalColor = a.getColor(R.styleable.ColorButton_circle_color, Color.BLACK);//拿到圆圈颜色的配置
        // The fallback of 6 is taken as raw pixels, because getDimension returns a default value
        // unconverted.
        whiteLineWidth = a.getDimension(R.styleable.ColorButton_circle_linewidth, 6);//拿到释放光环的宽度
        // The TypedArray is recycled once all three values are read, and no further reads follow.
        a.recycle();

        fillPaint.setColor(ovalColor);

        whitePaint = new Paint();
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setStrokeWidth(whiteLineWidth);
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#FFFFFF"));

        setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // onDraw reads this field to decide whether to draw the ring.
                ischecked = isChecked;
                postInvalidate();
            }
        });
    }

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mAttrs = attrs;
        init();
    }

    public ColorButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //清除原本绘制
        canvas.drawColor(0x00000000);
        if (ischecked) {
            //绘制圆环光圈
            canvas.drawCircle(radios, radios, radios - whiteLineWidth / 2f, whitePaint);
        }
        //绘制圆圈
        canvas.drawCircle(radios, radios, radios - whiteLineWidth / 2f - 10, fillPaint);

    }

}
