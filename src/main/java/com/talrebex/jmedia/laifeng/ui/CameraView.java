/*
 * A camera preview container that inflates a layout holding a render surface and a focus
 * indicator, sizes itself to a configurable aspect ratio, and adds or removes the surface as its
 * own visibility changes. Touch focus and pinch zoom go through the object returned by
 * ClockApi.getInstance(), and zoom progress is passed on to an optional listener. The shared
 * focusing flag ties the two together: focus start and end callbacks set and clear it, and the
 * scale handler ignores pinches while it is set.
 */
package com.talrebex.jmedia.laifeng.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talrebex.jmedia.laifeng.camera.focus.FocusPieView;
import com.talrebex.jmedia.laifeng.camera.focus.FocusController;
import com.tortavo.classmedialib.R;
import com.tortavo.classmedialib.utils.dimen.DimenUtil;
import com.tortavo.classmedialib.utils.dimen.TextureVideoViewOutlineProvider;

import media.sdk.live.core.camera.AnnouncementApi;
import media.sdk.live.core.camera.ChapterApi;
import media.sdk.live.core.camera.ClockApi;
import media.sdk.live.core.render.Renderer;
import media.sdk.live.core.utils.LiveInfoApi;

public class CameraView extends FrameLayout {

    protected RenderSurfaceView surfaceView;
    protected Renderer renderer;
    private FocusPieView focusView;
    private FocusController focusController;
    private LiveInfoApi focusDelayer;
    private boolean focusing;
    private boolean focusReady = false;
    /**
     * Starts true because inflating the layout already places the surface in this view, so the
     * first detach really removes it.
     */
    private boolean surfaceAttached = true;
    private boolean zOrderOnTop;

    /**
     * Width divided by height, 9/16 by default; the single-argument constructor never reads
     * attributes, so it keeps this value.
     */
    private float aspectRatio = 0.5625f;

    private ChapterApi zoomListener;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        readAttributes(attrs);
    }


    /**
     * Re-adds the surface at index 0 so it is drawn beneath the focus indicator. The parent check
     * prevents adding a view that already has a parent.
     */
    private void attachSurface() {
        if (!surfaceAttached) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (surfaceView.getParent() == null) {
                addView(surfaceView, 0, layoutParams);
            }
            surfaceAttached = true;
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Falls back to 9/16 when the attribute is absent, matching the field's initial value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraLivingView);
        aspectRatio = typedArray.getFloat(R.styleable.CameraLivingView_aspect_ratio, 9f / 16f);
        typedArray.recycle();
    }


    private void initViews() {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_camera_view, this, true);
        focusDelayer = new LiveInfoApi();
        surfaceView = (RenderSurfaceView) findViewById(R.id.render_surface_view);
        // Runs during construction, so zOrderOnTop still holds its default false here;
        // setZOrderMediaOverlay applies a different value later.
        surfaceView.setZOrderMediaOverlay(zOrderOnTop);
        renderer = surfaceView.getRenderer();
        focusView = (FocusPieView) findViewById(R.id.focus_view);
        focusController = new FocusController();
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, clips the surface to an outline provider built from 5dp
            // converted to pixels for the current density.
            surfaceView.setOutlineProvider(new TextureVideoViewOutlineProvider(DimenUtil.dip2px(getContext(), 5.0f)));
            surfaceView.setClipToOutline(true);
        }
    }


    private void detachSurface() {
        if (surfaceAttached) {
            removeView(surfaceView);
            surfaceAttached = false;
        }
    }

    /**
     * Touch focus is armed only when the camera config exists and both supports and enables it.
     * After a 1000 ms delay the indicator is centred and a focus pass starts; otherwise the
     * indicator is hidden.
     */
    protected void refreshFocus() {
        AnnouncementApi config = ClockApi.getInstance().getCameraConfig();
        if (config != null && config.supportTouchFocus && config.touchFocusEnabled) {
            focusReady = true;
            if (focusController != null) {
                focusDelayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusView.focusCenter();
                        focusController.focus();
                    }
                }, 1000);
            }
        } else {
            focusReady = false;
            focusView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Hides the surface, then shows it again 1 ms later on the main looper. The two visibility
     * changes happen in separate message turns, so the surface really goes through a hidden state
     * before it reappears.
     */
    public void resetSurface() {
        surfaceView.setVisibility(GONE);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                surfaceView.setVisibility(VISIBLE);
            }
        }, 1);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Derive the loosely constrained dimension from the fixed one and the aspect ratio
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.AT_MOST) {
            int specHeight = (int) (width / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeight, MeasureSpec.EXACTLY);
        } else if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.EXACTLY) {
            int specWidth = (int) (height * aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnZoomProgressListener(ChapterApi zoomProgressListener) {
        this.zoomListener = zoomProgressListener;
    }


    @Override
    public void setVisibility(int visibility) {
        // Returning early skips attach and detach when nothing changes, so repeated calls do not
        // remove or re-add the surface.
        if (visibility == getVisibility()) {
            return;
        }
        switch (visibility) {
            case View.VISIBLE:
                attachSurface();
                break;
            // Both INVISIBLE and GONE remove the surface, not just hide it.
            case View.INVISIBLE:
                detachSurface();
                break;
            case View.GONE:
                detachSurface();
                break;
            default:
                break;
        }
        super.setVisibility(visibility);
        // Reports the visibility change to the analytics agent after the framework has applied it.
        VdsAgent.onSetViewVisibility(this, visibility);
    }

    /**
     * Stores the flag and applies it to the current surface immediately.
     */
    public void setZOrderMediaOverlay(boolean overlay) {
        zOrderOnTop = overlay;
        surfaceView.setZOrderMediaOverlay(overlay);
    }

    private class FocusListener implements FocusController.CameraFocusListener {
        @Override
        public void onFocusStart() {
            // While this flag is set, ScaleListener ignores pinch gestures, so zoom cannot change
            // during a focus pass.
            focusing = true;
            focusView.setVisibility(VISIBLE);
            // Shows the indicator and starts its 1500 ms focus animation.
            focusView.startFocus(1500);
            requestLayout();
        }

        @Override
        public void onFocusEnd(boolean success) {
            focusing = false;
            // Sets the indicator image from the focus result before hiding the indicator.
            focusView.setFocusImage(success);
            focusView.setVisibility(INVISIBLE);
            requestLayout();
        }
    }

    public class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (focusController != null) {
                // Moves the indicator to the tap position in this view's coordinates, then starts
                // a focus pass.
                focusView.focusAt(e.getX(), e.getY());
                focusController.focus();
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // While focusing is set, the gesture is still consumed (returns true) but zoom is left
            // unchanged.
            if (!focusing) {
                float progress = 0;
                // Zooms one step in when the fingers spread and one step out when they pinch. A
                // factor of exactly 1 returns false, so no step is taken and the listener is not
                // called.
                if (detector.getScaleFactor() > 1) {
                    progress = ClockApi.getInstance().zoom(true);
                } else if (detector.getScaleFactor() < 1) {
                    progress = ClockApi.getInstance().zoom(false);
                } else {
                    return false;
                }
                if (zoomListener != null) {
                    zoomListener.onZoomProgress(progress);
                }
            }
            return true;
        }
    }

    /**
     * Unlike the two-argument constructor, this one passes defStyleAttr to the superclass, then
     * inflates and reads the aspect ratio in the same order.
     */
    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        readAttributes(attrs);
    }

    public CameraView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }
}
