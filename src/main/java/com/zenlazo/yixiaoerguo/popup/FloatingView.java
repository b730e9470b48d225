/*
 * Shows a draggable 120 by 90 dp floating panel by adding a black RelativeLayout directly to the
 * activity's decor root view. The caller's content sits at the back and a close button is pinned
 * to the top end. show attaches the container, installs the drag listener, re-adds the close
 * button and picks a start position from the current orientation. Dragging reveals the close
 * button, and lifting the finger schedules it to hide after three seconds on a main-thread
 * handler. dismiss2, called directly or through the close button, cancels pending hides, detaches
 * the container and notifies the DismissListener.
 */
package com.zenlazo.yixiaoerguo.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bokecc.livemodule.utils.UiUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description: 直接添加到 Activity 的 decorView 上展示的浮窗
 */

public class FloatingView implements View.OnClickListener {
    private Activity activity;

    private ImageView closeButton;
    private RelativeLayout container;
    private View content;

    /**
     * Tracks whether the container is attached. It is set in show before attaching and cleared in
     * dismiss2 after detaching.
     */
    private AtomicBoolean showing = new AtomicBoolean(false);

    /* 上一次触摸事件的屏幕坐标 */
    private float lastRawX;
    private float lastRawY;

    /**
     * Bound to the main looper so hideRunnable runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private DoubleClickListener doubleClickListener;
    private DismissListener dismissListener;

    public void clearContent() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * Only hides the close button; the container stays attached.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (closeButton != null) {
                closeButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Set by a MOVE event with more than one pointer. While it is set, dragging is ignored until a
     * single-pointer ACTION_DOWN clears it.
     */
    private boolean moved = false;

    public FloatingView(Activity activity) {
        this.activity = activity;

        container = new RelativeLayout(this.activity);
        container.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.black));

        closeButton = new ImageView(this.activity);
        closeButton.setImageResource(R.drawable.close);
        closeButton.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show(View parent) {
        if (isShowing())
            return;

        // The flag is set before attaching. The container is first removed from the root so that
        // addView does not throw because the container already has a parent.
        showing.set(true);

        ((ViewGroup) activity.getWindow().getDecorView().getRootView()).removeView(container);

        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(dp2px(activity, 120), dp2px(activity, 90));
        ((ViewGroup) activity.getWindow().getDecorView().getRootView()).addView(container, param);
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x;
                int y;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // getAction is unmasked, so only the first finger's ACTION_DOWN lands
                        // here. performClick is called so the container's own click handling still
                        // runs, because this touch listener consumes the event.
                        if (event.getPointerCount() == 1) {
                            moved = false;
                        }
                        if (!moved) {
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            container.performClick();
                        }

                        if (UiUtils.isDoubleClick()) {
                            if (doubleClickListener != null) {
                                doubleClickListener.doubleClick();
                            }
                        }
                        break;

                    }
                    case MotionEvent.ACTION_MOVE: {
                        // 多指触摸时不处理拖动
                        if (event.getPointerCount() > 1) {
                            moved = true;
                        }
                        if (!moved) {
                            x = (int) (event.getRawX() - lastRawX);
                            y = (int) (event.getRawY() - lastRawY);

                            // getX returns left plus translationX, so adding the finger delta
                            // gives the new position, which is then clamped to the screen. For
                            // example, with a 1080 px wide screen and a 360 px wide container,
                            // newX stays within 0..720.
                            float newX = container.getX() + x;
                            float newY = container.getY() + y;

                            if (newX < 0) {
                                newX = 0;
                            }
                            if (newX > getScreenWidth(activity) - container.getWidth()) {
                                newX = getScreenWidth(activity) - container.getWidth();
                            }
                            if (newY < 0) {
                                newY = 0;
                            }
                            if (newY > getScreenHeight(activity) - container.getHeight()) {
                                newY = getScreenHeight(activity) - container.getHeight();
                            }

                            container.setTranslationX(newX);
                            container.setTranslationY(newY);
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            // Any accepted drag step shows the close button; hiding is only
                            // scheduled on release.
                            closeButton.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // Each release posts another hide after 3000 ms. removeCallbacks in
                        // dismiss2 drops every pending one.
                        handler.postDelayed(hideRunnable, 3000);
                        break;
                    }
                }
                return true;
            }
        });

        // Removing the close button before adding it means repeated show calls do not add it
        // twice. It is added after the content so it draws on top, 20 dp square and aligned to the
        // container's end edge.
        container.removeView(closeButton);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(dp2px(activity, 20), dp2px(activity, 20));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END, 1);
        container.addView(closeButton, closeParams);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(this);

        // Orientations other than landscape and portrait leave the container's translation
        // unchanged.
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateLandscapePosition();
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            updatePortraitPosition();
        }
    }

    public void setContent(View view) {
        content = view;
        if (container != null) {
            // Index 0 puts the content behind the close button, because children are drawn in
            // index order.
            container.addView(view, 0);
        }
    }

    public void dismiss2() {
        // 移除掉自动隐藏的任务
        handler.removeCallbacks(hideRunnable);

        // The isShowing guard means a second call neither removes the container again nor fires
        // the DismissListener twice. If removal throws, the error is printed and the flag is still
        // cleared.
        if (container != null && isShowing()) {

            try {
                ((ViewGroup) activity.getWindow().getDecorView().getRootView()).removeView(container);
            } catch (Exception e) {
                e.printStackTrace();
            }

            showing.set(false);

            if (dismissListener != null) {
                dismissListener.dismiss();
            }
        }
    }

    public View getContent() {
        return content;
    }

    public ViewGroup getContainer() {
        return container;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dismiss2();
    }

    public boolean isShowing() {
        return showing.get();
    }

    private void updatePortraitPosition() {
        if (container != null) {
            // Pins the 120 dp container's right edge to the screen's right edge and places it 42
            // dp below one third of the screen height. For example, a 1920 px high screen at
            // density 3 gives 126 + 640 = 766 px. Before the first layout getHeight is 0, so the
            // upper clamp is the full screen height.
            container.setTranslationX(getScreenWidth(activity) - dp2px(activity, 120));
            float y = dp2px(activity, 42) + getScreenHeight(activity) / 3f;
            if (y < 0) {
                y = 0;
            }
            if (y > getScreenHeight(activity) - container.getHeight()) {
                y = getScreenHeight(activity) - container.getHeight();
            }

            container.setTranslationY(y);
        }
    }

    private void updateLandscapePosition() {
        // In landscape the panel sits at the left edge, 42 dp from the top.
        container.setTranslationX(0);
        container.setTranslationY(dp2px(activity, 42));
    }

    public void onOrientationChanged(int currentOrientation) {
        if (!isShowing()) {
            return;
        }

        // Expects a Configuration orientation constant. Calls made while hidden are ignored, and
        // show picks the position itself the next time it runs.
        if (currentOrientation == Orientation.ORIENTATION_LANDSCAPE.value) {
            if (container != null) {
                updateLandscapePosition();
            }
        } else if (currentOrientation == Orientation.ORIENTATION_PORTRAIT.value) {
            updatePortraitPosition();
        }
    }

    public interface DoubleClickListener {
        void doubleClick();
    }

    public interface DismissListener {
        void dismiss();
    }

    public enum Orientation {
        ORIENTATION_PORTRAIT(Configuration.ORIENTATION_PORTRAIT),
        ORIENTATION_LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE);

        public int value;

        Orientation(int value) {
            this.value = value;
        }
    }

    public void setDoubleClickListener(DoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    private int dp2px(Context context, float dp) {
        // The cast drops fractional pixels, e.g. 42 dp at density 2.625 is 110.25 and becomes 110.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
