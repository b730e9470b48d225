/*
 * A dialog that loads the image at url into its image view through ImageUtils and closes when the
 * root view is tapped. The window is stretched to fill the screen after the content is set.
 */
package com.tortavo.classcommonlib.ui;

import android.app.Dialog;
import android.content.Context;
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
public class ImageDialog extends Dialog {

    private  String url;
    private ViewGroup rootView;
    private ImageView imageView;

    public ImageDialog(@NonNull Context context,String url) {
        super(context);
        this.url = url;
    }

    /**
     * findViewById searches the dialog's content, so this only works after setContentView.
     */
    private void init() {
        imageView = (ImageView) findViewById(R.id.image_view);
        rootView = (ViewGroup) findViewById(R.id.dialog_root);
        ImageUtils.loadImage(imageView, url);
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
        // Called after setContentView so the window fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Also lets a touch outside the window close the dialog.
        setCanceledOnTouchOutside(true);
    }

}
