/*
 * A Glide transformation that redraws each bitmap, at its own size, as a rounded rectangle with
 * the configured corner radius. getId builds an identifier from the class name and the rounded
 * radius.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundCornerTransform extends BitmapTransformation {


	/**
	 * The radius stays 0 with the one-argument constructor, which draws square corners.
	 */
	private float radius = 0f;


	private Bitmap roundCrop(BitmapPool pool, Bitmap source) {

		if (source == null) {
			return null;
		}

		// A pooled bitmap of the same size is reused when available, and a new one is created only
		// if the pool returns null.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// The CLAMP shader paints the source pixels inside the rounded shape, and anti-aliasing
		// smooths the curved edges.
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return result;
	}

	public RoundCornerTransform(Context context) {

	}

	public RoundCornerTransform(Context context, int dp) {
		radius = dp;
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		// outWidth and outHeight are not used, so the output keeps the input's dimensions.
		return roundCrop(pool, toTransform);
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

	}

	public String getId() {
		// The radius is rounded, so radii of 8.0 and 8.4 both give an id ending in 8.
		return getClass().getName() + Math.round(radius);
	}
}
