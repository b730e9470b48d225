/*
 * Shows a full-screen exit confirmation popup inflated from popup_window_exit and centred over a
 * caller-supplied root view. The constructor inflates the layout, wires the two buttons, then sets
 * up focus and animation. The cancel button only closes the popup. The exit button hands control
 * to the ExitListener set through setListener and leaves closing the popup to that listener or the
 * caller.
 */
package com.zenlazo.yixiaoerguo.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;

public class ExitPopupWindow {

    protected Context context;

    private PopupWindow popupWindow;

    private View contentView;

    private ExitListener listener;

    public ExitPopupWindow(Context context) {
        this(context, 0, 0);
    }

    public ExitPopupWindow(Context context, int width, int height) {

        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_exit, null);

        // The window is MATCH_PARENT on both axes, so it covers the whole area of the parent it is
        // shown over.
        popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        this.bindListeners();
        this.setupPopup();
    }

    private void setupPopup() {
        // Focusable lets the popup take key and touch focus from the activity. Outside touches are
        // not treated as dismissal. An animation style of 0 shows and hides it with no transition.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(0);

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
    }

    private void bindListeners() {
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        contentView.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, the exit button does nothing, and the popup stays open
                // unless the listener dismisses it.
                if (listener != null) {
                    listener.onExit();
                }
            }
        });
    }

    private boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Deprecated
    public void setTransparentBackground(boolean transparent) {
        if (transparent) {
            // A ColorDrawable built with no arguments has colour 0, which is fully transparent.
            // Passing null removes the background entirely.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        } else {
            popupWindow.setBackgroundDrawable(null);
        }
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    public void show(View rootView) {

        // Returns early so a second call while visible does not try to show the same PopupWindow
        // again.
        if (isShowing()) {
            return;
        }

        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, rootView, Gravity.CENTER, 0, 0);
    }

    public interface ExitListener {
        void onExit();
    }
}
