/*
 * Works like ImageDialog but shows a Bitmap supplied by the caller, handing it to ImageUtils
 * instead of loading from a URL. A tap on the root view dismisses it.
 */
package com.tortavo.classcommonlib.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.utils.image.ImageUtils;

/**
 * 功能： 照片详情
 */
public class ImageDialog2 extends Dialog {

    /**
     * Held from construction until onCreate passes it to the image view.
     */
    private Bitmap bitmap;
    private ViewGroup rootView;
    private ImageView imageView;

    public ImageDialog2(@NonNull Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    /**
     * Needs setContentView to have run first so the views can be found.
     */
    private void init() {
        imageView = (ImageView) findViewById(R.id.image_view);
        rootView = (ViewGroup) findViewById(R.id.dialog_root);
        ImageUtils.loadImage(imageView, bitmap);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog);
        init();
        // Set after the content so the dialog covers the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
    }

}
