/*
 * Image view that clips its drawing to a rectangle with rounded corners, taking each corner's
 * radius from styled attributes and falling back to one shared radius. The radii are fixed at
 * construction, onLayout records the view size, and onDraw builds the clip path from both before
 * the image is drawn.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlazo.yixiaoerguo.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
	private int cornerRadius;
	private int topLeftRadius;
	private int topRightRadius;
	private int bottomRightRadius;
	private int bottomLeftRadius;
	private int defaultRadius = 0;
	
	/**
	 * The one- and two-argument constructors chain down to the three-argument one, so
	 * initAttributes runs once per constructor in the chain, and each pass rewrites the same
	 * fields.
	 */
	public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initAttributes(context, attrs);
	}
	
	public CustomRoundAngleImageView(Context context) {
		this(context, null);
		initAttributes(context, null);
	}
	
	public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}
	
	private void initAttributes(Context context, AttributeSet attrs) {
		// Canvas.clipPath is not supported under hardware acceleration before API 18, so older
		// devices draw this view in software.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CustomRoundAngleImageView);
		cornerRadius = a.getDimensionPixelOffset(0, defaultRadius);
		topLeftRadius = a.getDimensionPixelOffset(2, defaultRadius);
		topRightRadius = a.getDimensionPixelOffset(4, defaultRadius);
		bottomRightRadius = a.getDimensionPixelOffset(3, defaultRadius);
		bottomLeftRadius = a.getDimensionPixelOffset(1, defaultRadius);
		
		// 未单独设置的角使用统一的圆角半径
		if (defaultRadius == topLeftRadius) {
			topLeftRadius = cornerRadius;
		}
		if (defaultRadius == topRightRadius) {
			topRightRadius = cornerRadius;
		}
		if (defaultRadius == bottomRightRadius) {
			bottomRightRadius = cornerRadius;
		}
		if (defaultRadius == bottomLeftRadius) {
			bottomLeftRadius = cornerRadius;
		}
		a.recycle();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Example: top-left 8, bottom-left 20, top-right 12 and bottom-right 4 give radiusX = 20 +
		// 12 = 32 and radiusY = 12 + 20 = 32.
		int topRadius = Math.max(topLeftRadius, bottomLeftRadius);
		int bottomRadius = Math.max(topRightRadius, bottomRightRadius);
		
		int leftRadius = Math.max(topLeftRadius, topRightRadius);
		int rightRadius = Math.max(bottomLeftRadius, bottomRightRadius);
		
		int radiusX = topRadius + bottomRadius;
		int radiusY = leftRadius + rightRadius;
		
		// Clipping needs width >= radiusX and height >= radiusY. For example, all corners at 16px
		// give 32 for both, so a view 32px tall is still clipped.
		if (width >= radiusX && height >= radiusY) {
			// 画圆角
			Path path = new Path();
			// Each side runs between the end points of its two corners, and each corner is a
			// quadratic curve whose control point is the view's own corner; with all radii 0 the
			// path is the full rectangle.
			path.moveTo(topLeftRadius, 0);
			path.lineTo(width - topRightRadius, 0);
			//第一个参数 control x1,y1为控制点，x2 ，y2为终点
			path.quadTo(width, 0, width, topRightRadius);
			path.lineTo(width, height - bottomRightRadius);
			path.quadTo(width, height, width - bottomRightRadius, height);
			path.lineTo(bottomLeftRadius, height);
			path.quadTo(0, height, 0, height - bottomLeftRadius);
			path.lineTo(0, topLeftRadius);
			path.quadTo(0, 0, topLeftRadius, 0);
			
			canvas.clipPath(path);
		}
		super.onDraw(canvas);
	}
	
	float width, height;
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Both stay 0 until the first layout, so onDraw has no real size to clip to before then.
		width = getWidth();
		height = getHeight();
	}
}
