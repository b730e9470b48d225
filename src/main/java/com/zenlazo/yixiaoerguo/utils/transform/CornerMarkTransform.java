/*
 * Centre-crops a bitmap to the output size less a margin on every side, then rounds only the
 * corners chosen by a position. Identity for Glide's caches comes from toString, which lists
 * radius, margin and position, e.g. CornerMarkTransform(8,10,TOP).
 */
package com.zenlazo.yixiaoerguo.utils.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds only the corners of one position, radius in pixels, inside a margin in pixels: a corner
 * mark or a card top.
 */
public class CornerMarkTransform extends BitmapTransformation {

    public enum CornerPosition {
        TOP, BOTTOM_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerPosition position;

    public CornerMarkTransform(int radius, int margin, CornerPosition position) {
        this.radius = radius;
        this.margin = margin;
        this.position = position;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The margin comes off both sides of each axis: a 200 x 120 request with margin 10 crops
        // to 180 x 100.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth - 2 * margin, outHeight - 2 * margin);
        float r = radius;
        // Eight values, four x/y pairs: TOP sets the first two pairs to the radius, BOTTOM_RIGHT
        // only the third, and the rest stay square.
        float[] radii = position == CornerPosition.TOP
                ? new float[]{r, r, r, r, 0, 0, 0, 0}
                : new float[]{0, 0, 0, 0, r, r, 0, 0};
        return RoundedCornersTransform.round(pool, cropped, radii);
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the toString strings, so it agrees with hashCode and the disk cache
        // key.
        return o instanceof CornerMarkTransform && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "CornerMarkTransform(" + radius + "," + margin + "," + position + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(toString().getBytes(Charset.forName("UTF-8")));
    }
}
