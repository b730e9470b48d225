package com.tortavo.classcommonlib.utils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The picture options of the product and red packet cards: the default course picture while
 * loading and on error.
 */
public class GlideUtils {
    public static final RequestOptions OPTIONS = new RequestOptions()
            .placeholder(com.tortavo.classcommonlib.R.drawable.courde_default)
            .error(com.tortavo.classcommonlib.R.drawable.courde_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
}
