/*
 * Builds and shows a full-screen dimmed popup holding a picture loaded from a URL and a close
 * icon. Each show call makes a new PopupWindow, registers it as the activity's current popup in
 * PopupManager, and then shows it. Tapping the picture sets the opened flag, calls onOpenDetail
 * and dismisses. Tapping close only dismisses. Either way, the dismiss listener clears the
 * manager's slot if it still holds this window and reports the flag through onDismiss.
 */
package com.zenlazo.yixiaoerguo.new_pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * A picture popup over the activity (an event's poster). Tapping the picture opens the event;
 * closing tells whether it was opened. It is the activity's current popup while it shows.
 */
public class PopupBuilder {

    /**
     * onOpenDetail runs before the window is dismissed, so it always comes before onDismiss(true).
     */
    public interface PopupCallback {
        void onOpenDetail();

        void onDismiss(boolean showed);
    }

    private final Activity activity;
    private PopupCallback callback;
    /**
     * Set only when the picture is tapped; the dismiss listener reads it to tell a picture tap
     * from a close or outside dismissal.
     */
    private boolean opened;

    private PopupBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PopupBuilder with(Activity activity) {
        return new PopupBuilder(activity);
    }

    public PopupBuilder setCallback(PopupCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show(String imageUrl) {
        FrameLayout root = new FrameLayout(activity);
        ImageView picture = new ImageView(activity);
        picture.setAdjustViewBounds(true);
        // The picture is 302dp wide and centred; adjustViewBounds lets the loaded image set its
        // height by keeping its aspect ratio.
        root.addView(picture, new FrameLayout.LayoutParams(ViewUtils.dp2px(302f), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView close = new ImageView(activity);
        close.setImageResource(R.drawable.close);
        // The close icon is 28dp square at the top end of the full-screen root, not of the
        // picture.
        root.addView(close, new FrameLayout.LayoutParams(ViewUtils.dp2px(28f), ViewUtils.dp2px(28f), Gravity.TOP | Gravity.END));
        ImageLoader.load(imageUrl, picture);

        // Both MATCH_PARENT, so the semi-transparent black background below covers the whole
        // activity; the last argument makes the window focusable.
        PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        picture.setOnClickListener(v -> {
            opened = true;
            if (callback != null) {
                callback.onOpenDetail();
            }
            window.dismiss();
        });
        close.setOnClickListener(v -> window.dismiss());
        PopupManager manager = PopupManager.getInstance(activity);
        window.setOnDismissListener(() -> {
            // The slot is cleared only if it still holds this window, so a popup registered after
            // this one keeps its place.
            if (manager.getCurrentPopup() == window) {
                manager.setCurrentPopup(null);
            }
            if (callback != null) {
                callback.onDismiss(opened);
            }
        });
        // The window is registered before showAtLocation, so it is current as soon as it is
        // visible.
        manager.setCurrentPopup(window);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
