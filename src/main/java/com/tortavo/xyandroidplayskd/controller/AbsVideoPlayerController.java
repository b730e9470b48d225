/*
 * Both tickers and the long press run on one main-looper Handler, so every callback lands on the
 * UI thread and onDetachedFromWindow can drop them all in one call. The base decides when to call
 * the drawing hooks, such as updateProgress and the showChange/hideChange pairs; subclasses only
 * draw. onTouch reads the player through onMediaPlayerListener and drives the screen through
 * onVideoPlayerControllerListener. A gesture locks into one mode on its first move past the
 * threshold, and a seek is committed only when the finger lifts or the gesture is cancelled.
 */
package com.tortavo.xyandroidplayskd.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tortavo.xyandroidplayskd.controller.listener.OnMediaPlayerListener;
import com.tortavo.xyandroidplayskd.controller.listener.OnVideoPlayerControllerListener;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;

/**
 * The controls laid over a player. The base keeps the screen's two listeners, ticks the progress
 * and the load speed once a second while asked to, and turns drags over the video into seeking
 * (sideways), brightness (up and down on the left half) and volume (on the right half); a long
 * press plays faster until released. Each controller draws these in its own way.
 */
public abstract class AbsVideoPlayerController extends FrameLayout implements View.OnTouchListener {
    /**
     * How far, in pixels, a finger must move from the down point before a drag picks a mode: x is
     * tested first, then y.
     */
    private static final int THRESHOLD = 80;
    private static final long TICK_MS = 1000;
    /**
     * A press held this long without turning into a drag fires longPress, which calls the
     * fast-rate hook.
     */
    private static final long LONG_PRESS_MS = 800;
    protected OnVideoPlayerControllerListener onVideoPlayerControllerListener;
    protected OnMediaPlayerListener onMediaPlayerListener;
    protected boolean isShowSwitchFull = true;
    /** The play speed chosen on the controls. */
    protected float speedVal = 1f;
    /**
     * Main-looper handler shared by both tickers and the long press; removing a runnable from it
     * is the only way each one is stopped.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean progressTicking;
    private boolean netSpeedTicking;
    private float downX;
    private float downY;
    /**
     * Which drag mode the current gesture locked into. All three flags and rateTriggered are
     * cleared on each down, and at most one mode becomes true per gesture.
     */
    private boolean needChangePosition;
    private boolean needChangeVolume;
    private boolean needChangeBrightness;
    private boolean rateTriggered;
    /**
     * Captured once when the mode is chosen, so later moves are measured from these values and not
     * from the live player state. newPosition holds the last seek target until the finger lifts.
     */
    private long gestureDownPosition;
    private long newPosition;
    private int gestureDownVolume;
    private float gestureDownBrightness;

    /**
     * Reposts itself every second, so it keeps running until cancelUpdateProgressTimer removes it
     * or the view detaches.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, TICK_MS);
        }
    };
    private final Runnable netSpeedTick = new Runnable() {
        @Override
        public void run() {
            updateNetSpeedProgress();
            handler.postDelayed(this, TICK_MS);
        }
    };
    /**
     * Fires LONG_PRESS_MS after a down unless a drag mode is chosen or the finger lifts first.
     * Setting rateTriggered makes the later up event call resumeRateTragger.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            rateTriggered = true;
            longRateTragger();
        }
    };

    public AbsVideoPlayerController(Context context) {
        super(context);
        // The view listens to its own touches, so onTouch handles drags over the whole control
        // area.
        setOnTouchListener(this);
    }

    public void setOnVideoPlayerControllerListener(OnVideoPlayerControllerListener listener) {
        this.onVideoPlayerControllerListener = listener;
    }

    public void setOnMediaPlayerListener(OnMediaPlayerListener listener) {
        this.onMediaPlayerListener = listener;
    }

    public abstract void setTopPadding(float topPadding);

    public abstract void setTitle(String title);

    public abstract void setLength(long length);

    public abstract void setLength(String length);

    public abstract void destroy();

    public abstract long getDuration();

    public abstract boolean getLock();

    public abstract ImageView imageView();

    public abstract void setImage(int resId);

    public abstract void setHideTime(long time);

    public abstract void setLoadingType(int loadingType);

    public abstract void setTopVisibility(boolean visibility);

    public abstract void setCenterPlayer(boolean visibility, int resId);

    public abstract void setTvAndAudioVisibility(boolean tvVisibility, boolean audioVisibility);

    /** -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5/6 buffering, 7 completed. */
    public abstract void onPlayStateChanged(int playState);

    /** 1001 normal, 1002 full screen, 1003 small window. */
    public abstract void onPlayModeChanged(int playMode);

    public abstract void reset();

    public abstract void showComplete();

    protected abstract void updateProgress();

    protected abstract void showChangePosition(long duration, int newPositionProgress);

    protected abstract void hideChangePosition();

    protected abstract void showChangeVolume(int newVolumeProgress);

    protected abstract void hideChangeVolume();

    protected abstract void showChangeBrightness(int newBrightnessProgress);

    protected abstract void hideChangeBrightness();

    public void setSpeedVal(float speedVal) {
        this.speedVal = speedVal;
    }

    public void setShowSwitchFull(boolean isShowSwitchFull) {
        this.isShowSwitchFull = isShowSwitchFull;
    }

    /** Asks the screen for the load speed to show. */
    protected void updateNetSpeedProgress() {
        if (onVideoPlayerControllerListener != null) {
            onVideoPlayerControllerListener.onUpdateNetSpeedProgress();
        }
    }

    /** A long press began: play faster. */
    protected void longRateTragger() {
    }

    /** The long press ended: back to the chosen speed. */
    protected void resumeRateTragger() {
    }

    /** Drops a long press that has not fired yet. */
    protected void cleanLongDownHandler() {
        handler.removeCallbacks(longPress);
    }

    protected void startUpdateProgressTimer() {
        // Cancelling first keeps a repeated start from leaving two self-reposting runnables, which
        // would tick twice a second. The post then runs the first tick at once, not after a
        // second.
        cancelUpdateProgressTimer();
        progressTicking = true;
        handler.post(progressTick);
    }

    protected void cancelUpdateProgressTimer() {
        progressTicking = false;
        handler.removeCallbacks(progressTick);
    }

    protected void startUpdateNetSpeedTimer() {
        // Uses the same cancel-then-post order as the progress timer, for the same reason.
        cancelUpdateNetSpeedTimer();
        netSpeedTicking = true;
        handler.post(netSpeedTick);
    }

    protected void cancelUpdateNetSpeedTimer() {
        netSpeedTicking = false;
        handler.removeCallbacks(netSpeedTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null clears every pending tick and the long press, so no runnable touches a
        // detached view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Gestures are ignored, and the event is left unconsumed, in three cases: while the
        // controls are locked, when no media listener is set, or when its isCanTouch() returns
        // true.
        if (getLock() || onMediaPlayerListener == null || onMediaPlayerListener.isCanTouch()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // Each new touch starts with no mode chosen. The long press is armed here and is
                // cancelled by a chosen mode or by the up event.
                needChangePosition = needChangeVolume = needChangeBrightness = rateTriggered = false;
                handler.postDelayed(longPress, LONG_PRESS_MS);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX, dy = y - downY;
                // The mode is chosen only once per gesture. When both axes pass the threshold in
                // the same event, horizontal wins. The left or right half is judged from the down
                // point, not from where the finger is now.
                if (!needChangePosition && !needChangeVolume && !needChangeBrightness && !rateTriggered) {
                    if (Math.abs(dx) >= THRESHOLD) {
                        needChangePosition = true;
                        gestureDownPosition = onMediaPlayerListener.getCurrentPositionOfAll();
                    } else if (Math.abs(dy) >= THRESHOLD) {
                        if (downX < getWidth() * 0.5f) {
                            needChangeBrightness = true;
                            gestureDownBrightness = currentBrightness();
                        } else {
                            needChangeVolume = true;
                            gestureDownVolume = onMediaPlayerListener.getVolume();
                        }
                    }
                    if (needChangePosition || needChangeVolume || needChangeBrightness) {
                        // A chosen drag mode cancels the long press, so a slow drag does not also
                        // speed up playback.
                        handler.removeCallbacks(longPress);
                    }
                }
                if (needChangePosition) {
                    long duration = onMediaPlayerListener.getDurationSum();
                    // A drag across the full view width moves by the whole duration. For example,
                    // duration 600000, width 1000, dx 250 and a start of 100000 give 250000, then
                    // clamped to 0..duration.
                    newPosition = Math.max(0, Math.min(duration, (long) (gestureDownPosition + duration * dx / getWidth())));
                    // The percentage is guarded so a zero duration shows 0 instead of dividing by
                    // zero.
                    showChangePosition(duration, duration == 0 ? 0 : (int) (100f * newPosition / duration));
                }
                if (needChangeBrightness) {
                    // Dragging up raises brightness, because y grows downward and dy is negative.
                    // A third of the view height spans the full range: start 0.5, height 900 and
                    // dy -150 give 1.0. The result is clamped to 0.01..1.
                    float brightness = Math.max(0.01f, Math.min(1f, gestureDownBrightness - dy * 3 / getHeight()));
                    // The window attribute changes only when an Activity is found for this
                    // context; the overlay is shown either way.
                    Activity activity = VideoPlayerUtils.scanForActivity(getContext());
                    if (activity != null) {
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.screenBrightness = brightness;
                        activity.getWindow().setAttributes(params);
                    }
                    showChangeBrightness((int) (100 * brightness));
                }
                if (needChangeVolume) {
                    int max = onMediaPlayerListener.getMaxVolume();
                    // Uses the same scale as brightness, in volume steps. For example, max 15,
                    // start 5, height 900 and dy -60 give 5 + 15*180/900 = 8, clamped to 0..max.
                    int volume = Math.max(0, Math.min(max, (int) (gestureDownVolume - max * dy * 3 / getHeight())));
                    if (onVideoPlayerControllerListener != null) {
                        onVideoPlayerControllerListener.setVolume(volume);
                    }
                    // Integer percentage; a zero max shows 0 instead of dividing by zero.
                    showChangeVolume(max == 0 ? 0 : 100 * volume / max);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any pending long press is dropped on lift, so a short tap never changes the
                // rate.
                handler.removeCallbacks(longPress);
                // A long press that fired takes priority: the event is consumed and no other
                // mode's work runs.
                if (rateTriggered) {
                    rateTriggered = false;
                    resumeRateTragger();
                    return true;
                }
                if (needChangePosition) {
                    if (onVideoPlayerControllerListener != null) {
                        // The seek happens only here, on lift, using the last target computed by
                        // the moves. The progress ticker is then restarted.
                        onVideoPlayerControllerListener.seekToForAll(newPosition);
                    }
                    hideChangePosition();
                    startUpdateProgressTimer();
                    return true;
                }
                if (needChangeBrightness) {
                    hideChangeBrightness();
                    return true;
                }
                if (needChangeVolume) {
                    hideChangeVolume();
                    return true;
                }
                break;
            default:
                break;
        }
        // Events not consumed return false, which leaves them to the view's normal touch handling.
        return false;
    }

    private float currentBrightness() {
        Activity activity = VideoPlayerUtils.scanForActivity(getContext());
        float brightness = activity == null ? -1 : activity.getWindow().getAttributes().screenBrightness;
        // A negative window brightness, which means the window default, or no Activity, counts as
        // 0.5, so a drag starts from the middle.
        return brightness < 0 ? 0.5f : brightness;
    }
}
