/*
 * Periodically drifts a faint student-id watermark across a parent view's area inside an activity.
 * The constructor registers a size listener that records the parent's window position and size,
 * then adds a hidden FloatingView to the activity's content frame and schedules a repeating task
 * on the main looper. Each run picks random start and end points within the recorded bounds and
 * plays an 18-second fade-in, move and fade-out, then reposts itself after 40 to 60 seconds.
 * Attaching the view to a window restarts the schedule; detaching cancels it.
 */
package com.tortavo.classcommonlib.ui.Floating;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;

import java.util.Random;

public class FloatingWidget {

    private FloatingView floatingView;

    private Context context;
    private Activity activity;
    private ViewGroup rootView;
    private ViewGroup decorView;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Random random;
    /**
     * Parent position in window coordinates and size, written by the size listener and read by
     * start(); they stay zero until the listener first reports.
     */
    private int viewX;
    private int viewY;
    private int viewWidth;
    private int viewHeight;
    private Runnable runnable = null;
    // 最大的时间随机数
    private int MAX_TIME_NMUBER = 60000;
    // 最小的时间随机数
    private int MIN_TIME_NMUBER = 40000;

    private String stuName;
    private String stuId;
    private String waterMarkColor = "#40000000";


    public FloatingWidget(Context mContext, ViewGroup parentView, String stuName, String stuId) {
        this.context = mContext;
        this.rootView = parentView;
        this.stuName = stuName;
        this.stuId = stuId;
        random = new Random();
        initListener(parentView);
        init(mContext);
    }

    public FloatingWidget(Context mContext, ViewGroup parentView, String stuName, String stuId, String waterMarkColor) {
        this.context = mContext;
        this.rootView = parentView;
        this.stuName = stuName;
        this.stuId = stuId;
        this.waterMarkColor = waterMarkColor;
        random = new Random();
        initListener(parentView);
        init(mContext);
    }

    /**
     * Moves from (fromX, fromY) to (toX, toY) over 18000 ms with a 4000 ms fade-in at the start
     * and a 4000 ms fade-out starting at 14000 ms, so both end together; fillAfter holds the last
     * frame until the end listener hides the view.
     */
    private Animation creatAnimation(float fromX, float toX, float fromY, float toY) {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setDuration(18000);
        translateAnimation.setRepeatCount(0);
        set.addAnimation(translateAnimation);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(4000);
        set.addAnimation(fadeInAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(4000);
        alphaAnimation.setStartOffset(14000);
        set.addAnimation(alphaAnimation);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                floatingView.clearAnimation();
                floatingView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(floatingView , View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
                floatingView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(floatingView , View.VISIBLE);
            }
        });
        return set;
    }

    private void init(Context mContext) {
        // mContext must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) mContext;
        decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        floatingView = new FloatingView(mContext, stuName, stuId, waterMarkColor);
        floatingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(floatingView , View.GONE);
        decorView.addView(floatingView);
        runnable = new Runnable() {
            @Override
            public void run() {
                start();
                // Reposting from inside the task keeps the cycle going; with an 18-second pass and
                // a 40000 to 60000 ms delay, the view stays hidden 22 to 42 seconds between
                // passes.
                handler.postDelayed(runnable, getRandomNum(MAX_TIME_NMUBER, MIN_TIME_NMUBER));
            }
        };
        handler.postDelayed(runnable, getRandomNum(MAX_TIME_NMUBER, MIN_TIME_NMUBER));
        floatingView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first leaves at most one pending run, so reattaching never starts a
                // second cycle.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, getRandomNum(MAX_TIME_NMUBER, MIN_TIME_NMUBER));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(runnable);
                floatingView.clearAnimation();
            }
        });
    }

    private void initListener(ViewGroup parentView) {
        ViewSizeChangeObserver.getInstance().listener(parentView, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int wh, int hw) {
                int[] location = new int[2];
                parentView.getLocationInWindow(location);
                viewX = location[0];
                viewY = location[1];
                viewHeight = parentView.getHeight();
                viewWidth = parentView.getWidth();
            }
        });

    }

    private void start() {
        // Upper bounds are the right edge minus 350 px and the bottom edge minus 240 px. For viewX
        // 0 and viewWidth 1080, x comes from getRandomNum(730, 0), giving 0 to 729.
        int startX = getRandomNum(viewX + viewWidth - 350, viewX);
        int startY = getRandomNum(viewY + viewHeight - 240, viewY);


        int endX = getRandomNum(viewX + viewWidth - 350, viewX);
        int endY = getRandomNum(viewY + viewHeight - 240, viewY);
        Animation animation = creatAnimation(startX, endX, startY, endY);
        floatingView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(floatingView , View.VISIBLE);
        floatingView.startAnimation(animation);
    }


    /**
     * Computes nextInt(max) modulo (max - min + 1) plus min. With max 60000 and min 40000, nextInt
     * gives 0 to 59999, modulo 20001 gives 0 to 20000, so the result is 40000 to 60000. A negative
     * max becomes min + 100; a negative result, possible when min is negative, becomes 1000.
     */
    public int getRandomNum(int max, int min) {
        if (max < 0) {
            max = min + 100;
        }
        int num = random.nextInt(max) % (max - min + 1) + min;
        if (num < 0) {
            num = 1000;
        }
        return num;
    }

}
