/*
 * Glide target that sends each outcome of a load to the view's background: the image when ready,
 * the placeholder when the request is cleared, and the error drawable on failure.
 */
package com.zenlazo.yixiaoerguo.utils.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a loaded image as the background of a view instead of into an ImageView.
 */
public class BackgroundTarget extends CustomViewTarget<View, Drawable> {

    public BackgroundTarget(@NonNull View view) {
        super(view);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The transition is ignored, so the image appears without animation.
        view.setBackground(resource);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        // Glide may recycle the image after clearing, so the background must stop showing it; a
        // null placeholder leaves no background.
        view.setBackground(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        view.setBackground(errorDrawable);
    }
}
