package com.zenlazo.yixiaoerguo.utils.glide;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The background target of BackgroundTarget under the name some callers use.
 */
public class ViewBackgroundTarget extends BackgroundTarget {

    public ViewBackgroundTarget(@NonNull View view) {
        super(view);
    }
}
