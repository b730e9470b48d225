/*
 * Cuts a bitmap to a centred circle and strokes a ring of one colour along its inner edge.
 * Equality, hash and disk cache key all come from toString, so Glide treats transforms with the
 * same class, pixel width and colour as one.
 */
package com.zenlazo.yixiaoerguo.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops to a circle and rings it with a border of the given width (dp) and colour: avatars on
 * certificates and share images.
 */
public class CircleBorderTransform extends BitmapTransformation {

    /**
     * Pixel width, converted from dp once at construction.
     */
    private final int borderWidth;
    private final int borderColor;

    public CircleBorderTransform(int borderWidthDp, int borderColor) {
        this.borderWidth = ViewUtils.dp2px(borderWidthDp);
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        // A stroke is centred on its path, so the radius shrinks by half the width to keep the
        // ring inside: 100 px across with a 4 px border draws at radius 48, covering 46 to 50.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransform && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // Using the runtime class name keeps a subclass with the same width and colour from
        // sharing this class's cache entries.
        return getClass().getName() + "(" + borderWidth + "," + borderColor + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(toString().getBytes(Charset.forName("UTF-8")));
    }
}
