/*
 * Collects a dialog's settings through chained setters, then builds the Dialog once, on the first
 * show(). That call inflates the layout into the root of an OverlayViewHolder created with this
 * builder, binds the holder's click handlers, and applies the cancel, background, dim and gravity
 * settings. Later show() calls reuse that dialog, so setters called after the first show() do not
 * change it. dismiss() hides the dialog without discarding it.
 */
package com.zenlazo.yixiaoerguo.holder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Builds and shows a dialog from a layout: the layout goes over the image layer of an
 * OverlayViewHolder; background colour, dim, cancel rules and gravity are set before show().
 */
public class DialogBuilder {
    private final Context context;
    private final OverlayViewHolder holder;
    /**
     * Null until the first show(); isShowing() and dismiss() treat null as not shown.
     */
    private Dialog dialog;
    private int layoutId;
    /**
     * Defaults to 0, which as an ARGB colour is fully transparent, so the window background is
     * clear unless set.
     */
    private int backgroundColor;
    private float dimAmount = 0.5f;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private int gravity = Gravity.CENTER;

    private DialogBuilder(Context context) {
        this.context = context;
        this.holder = new OverlayViewHolder(this);
    }

    public static DialogBuilder with(Context context) {
        return new DialogBuilder(context);
    }

    /** The dialog's own context once shown (it wraps the host), before that the host. */
    public Context getContext() {
        return dialog != null ? dialog.getContext() : context;
    }

    public DialogBuilder setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public DialogBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A layoutId of 0 adds no overlay, leaving only the holder's own root as the content.
            if (layoutId != 0) {
                // Inflating with the root as parent but not attached gives the overlay the root's
                // layout params; addView then attaches it.
                View overlay = LayoutInflater.from(context).inflate(layoutId, holder.getRoot(), false);
                holder.getRoot().addView(overlay);
                holder.setOverlay(overlay);
            }
            holder.bindClickHandlers();
            dialog.setContentView(holder.getRoot());
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
                window.setDimAmount(dimAmount);
                window.setGravity(gravity);
            }
        }
        // Runs on every call, so the existing dialog is shown again after a dismiss.
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
