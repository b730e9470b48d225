/*
 * A text view that drifts inside its parent. start schedules a Timer that posts moveStep to a
 * main-looper Handler every interval milliseconds. Each step moves the view by stepSize pixels
 * through layout, picks random new directions every 3 seconds, and turns back at bounds taken from
 * the parent's size plus a radius. onMeasure supplies the size that moveStep uses. setRange and
 * setSpeed must come before start. stop, which also runs on detach, ends the motion for good.
 */
package com.zenlazo.yixiaoerguo.video.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.StrokeTextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description: 在父布局内漂浮移动的文字
 */
@SuppressLint("AppCompatCustomView")
public class FloatText extends StrokeTextView {

    // 上次转向时间
    private long lastTurnTime;
    // 左右扩散
    private boolean movingRight;
    // 上下扩散
    private boolean movingDown;
    private Random random;

    // 测量宽高
    private int measuredWidth;
    /**
     * These are set only by onMeasure, so a step that runs before the first measure lays the view
     * out at 0 by 0.
     */
    private int measuredHeight;

    // 跳动范围
    private int rangeWidth;
    /**
     * moveStep reads these only to test for zero. The actual bounds come from the parent's size.
     */
    private int rangeHeight;

    // 是否需要停止动画
    private boolean stopped;

    // 动画刷新间隔
    private int interval = 10;

    // 间隔时间之后的偏移
    private int stepSize = 1;

    /**
     * The Timer fires on its own thread, so each tick is posted here to run layout and
     * setVisibility on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Timer timer = new Timer();

    /**
     * This is a local copy of the stroke state. start runs only while it is strokeModeNone, so a
     * second start, or a start after stop, does nothing.
     */
    private int viewState = strokeModeNone;
    private void startLater() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    // 设置浮动范围
    public FloatText setRange(int width, int height) {
        rangeWidth = width;
        rangeHeight = height;
        return this;
    }

    // 设置浮动速度
    public FloatText setSpeed(int speed) {
        // This multiplies the current interval, so repeated calls compound, and only a later start
        // sees the result. From the base of 10 ms, speed 10 gives 10 ms and speed 1 gives 100 ms.
        // Speed 11 or higher gives a period of zero or less, which Timer.schedule rejects with an
        // exception.
        interval *= (11 - speed);
        return this;
    }


    public FloatText(Context context) {
        this(context, null);
    }

    public FloatText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lastTurnTime = System.currentTimeMillis();
        random = new Random();

        // The view stays hidden until the first moveStep makes it visible.
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);


        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

    public void start() {
        if(viewState != strokeModeNone){
            return;
        }
        // The initial delay is 0, so the first tick is immediate. If the main thread lags, the
        // posted steps queue up behind each other.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        moveStep();
                    }
                });
            }
        }, 0, interval);
        setViewState(strokeModeOutline);
    }

    public void moveStep() {
        // Steps that were posted before stop still arrive, and this check makes them do nothing.
        if (stopped) {
            return;
        }

        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);

        // Without a range, the view is pinned at the top-left at its measured size, and neither
        // its direction nor its position changes.
        if (rangeHeight == 0 || rangeWidth == 0) {
            layout(0, 0, measuredWidth, measuredHeight);
            return;
        }

        // 取宽高最大值的一半作为半径
        int radius = measuredWidth > measuredHeight ? measuredWidth / 2 : measuredHeight / 2;

        int right = getRight();
        int bottom = getBottom();

        int _rangeWidth = ((ViewGroup) getParent()).getWidth();
        int _rangeHeight = ((ViewGroup) getParent()).getHeight();

        // 每隔3秒随机产生移动方向
        if (System.currentTimeMillis() - lastTurnTime >= 3000L) {
            lastTurnTime = System.currentTimeMillis();
            if (random.nextInt(10) % 2 == 0) {
                movingRight = !movingRight;
            }

            if (random.nextInt(10) % 3 == 0) {
                movingDown = !movingDown;
            }
        }

        // When movingRight is true, right is lowered, which shifts the view left. With width 340
        // and radius 170, right stays at 170 or more, so the left edge can reach -170. A step that
        // hits a limit only turns and does not move.
        if (movingRight) {
            // 范围溢出左边界 则向右移动 否则向左移动
            if (right - stepSize < measuredWidth - radius) {
                movingRight = false;
            } else {
                right -= stepSize;
            }
        } else {
            // 范围溢出右边 则向左移动 否则向右移动
            if (right + stepSize > _rangeWidth + radius) {
                movingRight = true;
            } else {
                right += stepSize;
            }
        }

        // The vertical movement follows the same scheme. With height 40 and radius 170, bottom
        // stays at 40 - 170 = -130 or more, and it can rise to the parent's height + 170.
        if (movingDown) {
            if (bottom - stepSize < measuredHeight - radius) {
                movingDown = false;
            } else {
                bottom -= stepSize;
            }
        } else {
            if (bottom + stepSize > _rangeHeight + radius) {
                movingDown = true;
            } else {
                bottom += stepSize;
            }
        }

        layout(right - measuredWidth, bottom - measuredHeight, right, bottom);
    }

    public void stop() {
        // The flag is set before the calls below, so queued steps stop even if those calls throw.
        // Any exception they throw is swallowed, and stopped is never cleared.
        stopped = true;
        try {
            setViewState(strokeModeShadow);
            timer.cancel();
        } catch (Exception exp) {
        }
    }

    /**
     * Leaving the window ends the view, so its timer is cancelled as by stop.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Exact specs are used as given. Every other mode falls back to 170dp by 20dp and ignores
        // any limit the parent passed.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = ViewUtils.dp2px(170.0F);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = ViewUtils.dp2px(20.0F);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void setViewState(int viewState) {
        super.setViewState(viewState);
        this.viewState = viewState;
    }
}
