/*
 * A Glide bitmap transformation that center-crops to the target size and then rounds the corners.
 * Its equals, hashCode and disk cache key all depend on the radius alone, so two instances with
 * the same radius share cached results.
 */
package com.bokecc.livemodule.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Crops an image to its view and rounds its corners by the given radius in pixels. */
public class GlideCornerTransform extends BitmapTransformation {
    private final int radius;

    /**
     * The context is not kept; the radius is in pixels of the output bitmap.
     */
    public GlideCornerTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first, so the corners are rounded on a bitmap already at its final size
        // and the radius is not scaled afterwards.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins the class name and the radius, so radius 8 gives GlideCornerTransform8; it
        // must change whenever the output would, or a cached bitmap with another radius would be
        // reused.
        messageDigest.update(("GlideCornerTransform" + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCornerTransform && ((GlideCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Built from the same text as the cache key, so equal radii give equal hashes, as equals
        // requires.
        return ("GlideCornerTransform" + radius).hashCode();
    }
}
