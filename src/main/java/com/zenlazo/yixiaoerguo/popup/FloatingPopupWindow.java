/*
 * Shows a 400 by 225 pixel popup that holds one child view, letterboxes it to an aspect ratio and
 * lets the user drag it with one finger. The constructor inflates popup_window_floating and
 * creates the PopupWindow. It then installs a touch listener that carries the last raw screen
 * coordinates from each DOWN or MOVE event to the next and moves the window by the difference.
 * addView registers a one-shot layout listener that pads the child, and show places the window at
 * absolute screen coordinates unless it is already visible.
 */
package com.zenlazo.yixiaoerguo.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bokecc.livemodule.utils.UiUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;

public class FloatingPopupWindow {
    private final static int WIDTH = 400;
    private final static int HEIGHT = 225;

    private View childView;
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private RelativeLayout floatingLayout;
    private DoubleClickListener listener;

    /* 上一次触摸事件的屏幕坐标 */
    private float lastRawX;
    private float lastRawY;
    private boolean moved = false;
    private boolean multiTouch = false;

    public FloatingPopupWindow(Context context) {
        this.context = context;

        this.contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_floating, null);
        this.popupWindow = new PopupWindow(contentView,
                WIDTH,
                HEIGHT);
        this.floatingLayout = contentView.findViewById(R.id.floating_layout);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is not masked, so secondary-pointer down and up events never reach
                // these cases. Returning true consumes every event, including the ones not handled
                // here.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        // 多指触摸时不处理拖动
                        if (event.getPointerCount() > 1) {
                            // Once set, multiTouch stays set for the rest of the gesture and is
                            // cleared only by the next single-pointer ACTION_DOWN.
                            multiTouch = true;
                        }
                        if (!multiTouch) {
                            // dx and dy are the finger movement since the previous event,
                            // truncated to whole pixels. The stored coordinates are advanced
                            // before the window is updated with force set to true.
                            int dx = (int) (event.getRawX() - lastRawX);
                            lastRawX = event.getRawX();
                            int dy = (int) (event.getRawY() - lastRawY);
                            lastRawY = event.getRawY();
                            popupWindow.update((int) lastRawX + dx - 200, (int) lastRawY + dy - 112, -1, -1, true);
                            // Nothing in this class clears moved, so isMoved reports whether any
                            // drag has happened since construction.
                            moved = true;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        if (event.getPointerCount() == 1) {
                            multiTouch = false;
                        }
                        if (!multiTouch) {
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                        }
                        // The double-click check runs on every ACTION_DOWN, whether or not
                        // multi-touch is set. UiUtils.isDoubleClick decides what counts as a
                        // double click.
                        if (UiUtils.isDoubleClick()) {
                            if (listener != null) {
                                listener.doubleClick();
                            }
                        }
                        break;
                    }
                }

                return true;
            }
        });
    }

    public void addView(View view, int x, int y) {
        this.childView = view;
        if (floatingLayout != null) {
            floatingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the padding is computed once, on the
                    // first layout after the child is added.
                    floatingLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = floatingLayout.getHeight();
                    int width = floatingLayout.getWidth();

                    int w;
                    // A zero x or y falls back to 16:9; otherwise x:y is used. For a layout 400
                    // wide and 225 high with x=4 and y=3, w = 4*225/3 = 300, and the margin is
                    // (400-300)/2 = 50 on each side.
                    if (x == 0 || y == 0) {
                        w = 16 * height / 9;
                    } else {
                        w = x * height / y;
                    }

                    int margin = (width - w) / 2;
                    floatingLayout.setPadding(margin, 0, margin, 0);
                }
            });
            // The child is added after the listener is registered, so the layout pass this
            // triggers runs the padding code.
            floatingLayout.addView(view);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public View getChildView() {
        return childView;
    }

    public boolean isMoved() {
        return moved;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();


    }

    public void clearViews() {
        if (floatingLayout != null) {
            floatingLayout.removeAllViews();
        }
    }

    public void setViewAlpha(float alpha) {
        contentView.setAlpha(alpha);
    }

    public void setDoubleClickListener(DoubleClickListener listener) {
        this.listener = listener;
    }

    public void show(View rootView, int x, int y) {
        if (isShowing()) {
            return;
        }
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, x, y);
        VdsAgent.showAtLocation(popupWindow, rootView, Gravity.NO_GRAVITY, x, y);
    }

    public interface DoubleClickListener {
        void doubleClick();
    }
}
