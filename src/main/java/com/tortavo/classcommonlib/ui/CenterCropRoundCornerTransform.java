/*
 * A Glide transformation that center-crops the bitmap to the requested size and then draws it
 * through a shader into a rounded rectangle, so the pixels outside the corners stay transparent.
 */
package com.tortavo.classcommonlib.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Resource得到Bitmap，对Bitmap进行中心裁剪，并返回中心裁剪后的圆角Bitmap。
 */
public class CenterCropRoundCornerTransform extends CenterCrop {

    /**
     * Per instance, so each transform keeps the radius passed to its own constructor.
     */
    private float radius = 0f;

    public CenterCropRoundCornerTransform(int dp) {
        // The value is used as given as the corner radius in canvas pixels; no dp conversion
        // happens here, so 10 gives 10px corners.
        radius = dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the same size or creates a new one. ARGB_4444 keeps an alpha
        // channel, which the transparent corners need.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle matches the source size, so the shader maps the source 1:1 with no
        // scaling.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getId() {
        // Appends the rounded radius, so transforms with different radii get different ids.
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
