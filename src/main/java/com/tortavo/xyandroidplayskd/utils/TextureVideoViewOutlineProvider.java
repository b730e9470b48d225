package com.tortavo.xyandroidplayskd.utils;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a video view to a rectangle with rounded corners of the given radius (pixels). */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public TextureVideoViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        rect.set(0, 0, view.getWidth(), view.getHeight());
        outline.setRoundRect(new Rect(0, 0, rect.width(), rect.height()), radius);
    }
}
