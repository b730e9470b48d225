/*
 * Loads an image through Glide only to learn its pixel size, then reports that size, or a fallback
 * size, to an OnImageLoadSize callback.
 */
package com.tortavo.classboardsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tortavo.classcommonlib.ui.UIUtils;


public class ImageLoadUtils {

    public static void onLoadSize(Context context, String url, final OnImageLoadSize onImageLoadSize) {

        // context must be an Activity, since it is cast here; when UIUtils.isDestroy reports that
        // Activity, no request is made and the callback never fires.
        if (UIUtils.isDestroy(((Activity) context))) return;

        // A CustomTarget built without a size requests Target.SIZE_ORIGINAL, so the reported width
        // and height are those of the full image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the size 1200x675 is reported with success false; returning
                        // false lets Glide also pass the failure on to the target.
                        if (null != onImageLoadSize)
                            onImageLoadSize.onSize(1200, 675, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide hand the bitmap on to the CustomTarget below,
                        // where its size is read.
                        return false;
                    }
                })
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (null != onImageLoadSize) {
                            onImageLoadSize.onSize(resource.getWidth(), resource.getHeight(), true);
                        }
                        // Only the dimensions leave this method; the bitmap stays Glide's to
                        // reuse or release.
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


    }


    public interface OnImageLoadSize {
        void onSize(int w, int h, boolean success);
    }

}
