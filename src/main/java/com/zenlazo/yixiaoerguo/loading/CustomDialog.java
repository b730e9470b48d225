/*
 * Wraps an AlertDialog whose content view and window options are collected by the nested Builder
 * and handed over in one step by create(). The constructor only attaches the view to a new
 * AlertDialog. Cancelability, gravity, transparent background, side padding and size are applied
 * inside show(), after the dialog is on screen, by reading the live Builder each time. Setters
 * called on the same Builder after create() therefore take effect at the next show().
 */
package com.zenlazo.yixiaoerguo.loading;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

public class CustomDialog {
    private final AlertDialog dialog;
    private final View contentView;
    private Context context;
    private final CustomDialog.Builder builder;

    /**
     * The id must exist inside the content view; otherwise the lookup returns null and setting the
     * listener throws.
     */
    public void setClickListener(int viewId, View.OnClickListener listener) {
        if (contentView != null) {
            contentView.findViewById(viewId).setOnClickListener(listener);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog is shown first, and only then are cancel rules and window attributes applied. So
     * every call re-applies the Builder's current values.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            VdsAgent.showDialog(dialog);
            dialog.setCancelable(builder.cancelable);
            dialog.setCanceledOnTouchOutside(builder.cancelable);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(builder.gravity);
                // Clears the window's default background so only the content view's own drawing is
                // visible.
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
                // Only left and right padding come from the Builder; top and bottom are always
                // forced to 0.
                window.getDecorView().setPadding(builder.paddingLeft, 0, builder.paddingRight, 0);
                WindowManager.LayoutParams params = window.getAttributes();

                // A width or height of 0 means never set: the width then fills the parent and the
                // height wraps its content. For example, setWidthDp(280) gives dp2px(280) pixels,
                // while no width call leaves 0 and the dialog spans the full window width.
                int width = builder.width == 0 ? FrameLayout.LayoutParams.MATCH_PARENT : builder.width;
                int height = builder.height == 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : builder.height;
                params.width = width;
                params.height = height;

                window.setAttributes(params);
            }
        }
    }

    /**
     * Reached only through Builder.create(). It builds the AlertDialog right away but shows
     * nothing.
     */
    private CustomDialog(CustomDialog.Builder builder) {
        this.context = builder.context;
        this.contentView = builder.view;
        this.builder = builder;

        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(builder.context);
        dialogBuilder.setView(builder.view);
        dialog = dialogBuilder.create();
    }

    /**
     * Fields start at 0 or false, so without setCancelable(true) the dialog cannot be cancelled by
     * back press or by touching outside.
     */
    public static final class Builder {
        private Context context;
        private View view;
        private int width;
        private int height;
        private int gravity;
        private int paddingLeft;
        private int paddingRight;
        private boolean cancelable;
        private int backgroundRes = -1;

        public CustomDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog create() {
            return new CustomDialog(this);
        }

        public CustomDialog.Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }


        /**
         * Converts a dimension resource to whole pixels; whichever height setter runs last wins.
         */
        public CustomDialog.Builder setHeightRes(int heightId) {
            this.height = context.getResources().getDimensionPixelOffset(heightId);
            return this;
        }

        /**
         * Takes density-independent units and stores the converted pixel value.
         */
        public CustomDialog.Builder setHeightDp(int dp) {
            this.height = ViewUtils.dp2px(dp);
            return this;
        }

        public CustomDialog.Builder setHeight(int height) {
            this.height = height;
            return this;
        }


        public CustomDialog.Builder setPaddingLeftDp(int dp) {
            this.paddingLeft = ViewUtils.dp2px(dp);
            return this;
        }

        public CustomDialog.Builder setPaddingRightDp(int dp) {
            this.paddingRight = ViewUtils.dp2px(dp);
            return this;
        }

        public CustomDialog.Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /**
         * Inflates with no parent, so the layout root's own layout_* attributes are not applied;
         * size comes from the window settings in show().
         */
        public CustomDialog.Builder setLayoutRes(int id) {
            this.view = LayoutInflater.from(context).inflate(id, null);
            return this;
        }

        public CustomDialog.Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Same conversion as setHeightRes, applied to the width; the last width setter called
         * wins.
         */
        public CustomDialog.Builder setWidthRes(int widthId) {
            this.width = context.getResources().getDimensionPixelOffset(widthId);
            return this;
        }

        public CustomDialog.Builder setWidthDp(int dp) {
            this.width = ViewUtils.dp2px(dp);
            return this;
        }

        public CustomDialog.Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}
