package com.zenlazo.yixiaoerguo.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenlazo.yixiaoerguo.global.ScApplication;

/**
 * Loads images into views and targets through Glide: by url or drawable resource, optionally
 * through a transformation (circle, rounded corners) or with given request options.
 */
public class ImageLoader {

    /** The circle crop that list rows hand their bindings for avatars. */
    public static final CircleTransform handler = new CircleTransform(ScApplication.getContext());

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void load(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    public static void load(String url, ImageView imageView, BitmapTransformation transform) {
        // a list may hand in no transformation (the home page's recent lives): the image is loaded as it is
        if (transform == null) {
            Glide.with(imageView).load(url).into(imageView);
        } else {
            Glide.with(imageView).load(url).transform(transform).into(imageView);
        }
    }

    public static void load(String url, Target<Bitmap> target) {
        loadBitmap(url, target);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadImage(int resId, ImageView imageView) {
        load(resId, imageView);
    }

    public static void loadResource(int resId, ImageView imageView) {
        load(resId, imageView);
    }

    /** The resource shows while loading and when the url fails or is empty. */
    public static void loadImage(String url, ImageView imageView, Integer placeholderResId) {
        Glide.with(imageView).load(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, BitmapTransformation transform) {
        load(url, imageView, transform);
    }

    public static void loadImage(ImageView imageView, String url, BitmapTransformation transform) {
        load(url, imageView, transform);
    }

    public static void display(String url, ImageView imageView, BitmapTransformation transform) {
        load(url, imageView, transform);
    }

    public static void loadWithTransform(String url, ImageView imageView, BitmapTransformation transform) {
        load(url, imageView, transform);
    }

    public static void loadImageWithTransform(String url, ImageView imageView, BitmapTransformation transform) {
        load(url, imageView, transform);
    }

    public static void loadImage(String url, RequestOptions options, ImageView imageView) {
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    public static void loadWithOptions(String url, RequestOptions options, ImageView imageView) {
        loadImage(url, options, imageView);
    }

    /** model is a url or a drawable resource id. */
    public static void loadIntoTarget(Object model, RequestOptions options, Target<Drawable> target) {
        Glide.with(ScApplication.getAppContext()).load(model).apply(options).into(target);
    }

    public static void loadWithTarget(Object model, RequestOptions options, Target<Drawable> target) {
        loadIntoTarget(model, options, target);
    }

    public static void loadWithTransform(String url, RequestOptions options, Target<Drawable> target, BitmapTransformation transform) {
        Glide.with(ScApplication.getAppContext()).load(url).apply(options).transform(transform).into(target);
    }

    public static void loadBitmap(String url, Target<Bitmap> target) {
        Glide.with(ScApplication.getAppContext()).asBitmap().load(url).into(target);
    }

    public static void loadAvatar(String url, ImageView imageView, BitmapTransformation transform) {
        load(url, imageView, transform);
    }

    public static void loadCircle(String url, ImageView imageView, BitmapTransformation transform) {
        load(url, imageView, transform);
    }

    public static void loadTransformed(String url, ImageView imageView, BitmapTransformation transform) {
        load(url, imageView, transform);
    }

    public static void loadTransformed(int resId, ImageView imageView, BitmapTransformation transform) {
        Glide.with(imageView).load(resId).transform(transform).into(imageView);
    }

    public static void loadCircleRes(int resId, ImageView imageView, BitmapTransformation transform) {
        loadTransformed(resId, imageView, transform);
    }
}
