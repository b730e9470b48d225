/*
 * A Glide BitmapTransformation: transform center-crops the loaded image to the requested size,
 * then round draws it into a pooled bitmap clipped by a rounded rectangle whose per-corner radii
 * come from four flags. The flags are mutable and feed key(), which drives equals, hashCode and
 * the disk cache key. As a result, Glide treats transforms with the same radius and corners as one
 * and caches different settings apart.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Center-crops the image and rounds its corners with one radius in pixels. All four corners are
 * rounded unless setCorners or setExceptCorner pick them (top-left, top-right, bottom-left,
 * bottom-right).
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Applied after the crop, so the radius is measured against outWidth by outHeight, not the
     * source size.
     */
    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** Rounds the corners passed true, the others stay square. */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /** Leaves the corners passed true square and rounds the others. */
    public void setExceptCorner(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        // For example, setExceptCorner(false, false, true, true) rounds only the two top corners.
        setCorners(!topLeft, !topRight, !bottomLeft, !bottomRight);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Path.addRoundRect takes x,y pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left, hence bottomRight before bottomLeft. With radius 8 and only
        // the top corners on, the array is 8,8,8,8,0,0,0,0.
        return round(pool, cropped, new float[]{
                topLeft ? radius : 0, topLeft ? radius : 0, topRight ? radius : 0, topRight ? radius : 0,
                bottomRight ? radius : 0, bottomRight ? radius : 0, bottomLeft ? radius : 0, bottomLeft ? radius : 0});
    }

    /** Draws source through a rounded-rectangle path with the eight radii of Path.addRoundRect. */
    public static Bitmap round(BitmapPool pool, Bitmap source, float[] radii) {
        // ARGB_8888 keeps an alpha channel so the cut-away corners can be transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path covers exactly the source bounds, so the shader paints the image one-to-one and
        // CLAMP only touches the edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
        // Only the inside of the path is painted, so the corners keep the cleared pixels that
        // pool.get returns.
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // A subclass with the same settings is still unequal, because the class name is part of
        // the key.
        return o instanceof RoundedCornersTransform && key().equals(((RoundedCornersTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    private String key() {
        // Radius 8 with square bottom corners appends "8.0truetruefalsefalse" to the class name.
        return getClass().getName() + radius + topLeft + topRight + bottomLeft + bottomRight;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // A fixed UTF-8 charset gives the same settings the same disk key on every device.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
