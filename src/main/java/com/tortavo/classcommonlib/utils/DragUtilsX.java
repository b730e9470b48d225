/*
 * Makes a view inside a RelativeLayout draggable with one finger and, optionally, resizable by
 * pinching. It does this by rewriting the view's RelativeLayout.LayoutParams margins and size
 * rather than by translating the view. The constructor builds a ScaleGestureDetector and installs
 * one OnTouchListener, which feeds each event to the detector when scaling is on. The listener
 * then moves the view on ACTION_MOVE and reports a click on ACTION_UP if no move happened. The
 * touch handler and the scale callback share the view's layout params and the flags below, and
 * both cast the params to RelativeLayout.LayoutParams.
 */
package com.tortavo.classcommonlib.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;

/**
 * 记住，拖拽的view，如果父布局是relativelayout ，那么它的对齐方式应为 left top ，否则会出现视图不正常、位置错乱等
 */
@SuppressLint("AppCompatCustomView")
public class DragUtilsX {

    /**
     * Raw screen coordinates of the last handled DOWN or MOVE event. Each MOVE measures its delta
     * from them and then overwrites them, so motion is applied step by step.
     */
    private int sx, sy;
    private View view;

    public DragUtilsX(View view) {
        this.view = view;

        // Resizes the view at a fixed 4:3 ratio, changing the width first and deriving the height,
        // within 120dp by 90dp up to 360dp by 270dp.
        scaleGestureDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                int px = 0;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                KLog.d("scaleGestureDetector: w:h = " + layoutParams.width + ":" + layoutParams.height);

                // Because onScale returns false, the detector keeps accumulating, so this factor
                // is measured from the start of the gesture rather than from the previous event.
                float scale = detector.getScaleFactor();
                if (scale != 1) {
                    if (scale < 1) {
                        // Shrinking step: a factor of 0.9 gives (int)(-(1.9 * 15)) = -28, so the
                        // width drops by 28 px, and a factor of 0.5 gives -22.
                        px = (int) (0 - (scale + 1) * 15.0f);
                    } else {
                        // Growing step: a factor of 1.05 gives (int)10.5 = 10 px, and 1.5 gives
                        // 15.
                        px = (int) (scale * 10.0f);
                    }
                    layoutParams.width += px;
                    // The height growth is computed before the clamp below and is only used when
                    // the new width stays within bounds.
                    int increaseH = (int) (layoutParams.width * 0.75) - layoutParams.height;
                    layoutParams.height = (int) (layoutParams.width * 0.75);

                    // Out-of-range widths snap to the exact limit sizes and leave the margins
                    // unchanged; both limit pairs keep the same 4:3 ratio.
                    if (layoutParams.width < DimenUtil.dip2px(view.getContext(), 120)) {
                        layoutParams.width = DimenUtil.dip2px(view.getContext(), 120);
                        layoutParams.height = DimenUtil.dip2px(view.getContext(), 90);
                    } else if (layoutParams.width > DimenUtil.dip2px(view.getContext(), 360)) {
                        layoutParams.width = DimenUtil.dip2px(view.getContext(), 360);
                        layoutParams.height = DimenUtil.dip2px(view.getContext(), 270);
                    } else {
                        // Within bounds the margins shift by half the growth. For example, px = 10
                        // and a view 7 px taller take 5 from rightMargin and 3 from topMargin,
                        // using integer division.
                        layoutParams.rightMargin -= px / 2;
                        layoutParams.topMargin -= increaseH / 2;
                    }
                    view.setLayoutParams(layoutParams);
                }
                KLog.d("scaleGestureDetector: scale" + detector.getScaleFactor() + " scalePx=" + px);
                return false;
            }
        });

        init();
    }

    void init() {
        // Replaces any touch listener the view already had. Returning true consumes the event, so
        // the view's own click handling does not run, which is why clicks are reported through
        // onClickListener here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // When dragging is disabled, pinch scaling still works if it is enabled, and
                // returning false leaves the events unconsumed.
                if (!enable) {
                    if (isScaleEnable) {
                        scaleGestureDetector.onTouchEvent(ev);
                    }
                    return false;
                }

                if (isScaleEnable) {
                    scaleGestureDetector.onTouchEvent(ev);
                }

                KLog.d("setOnTouchListener:" + ev.getAction());

                // getAction() is not masked, so pointer actions from a second finger fall into
                // default, as does ACTION_CANCEL. That clears isDown and stops dragging until the
                // next ACTION_DOWN.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        isDown = true;
                        sx = (int) ev.getRawX();
                        sy = (int) ev.getRawY();

                        // Unless setParentBorder was called, each press stores the view's current
                        // margins as the border values.
                        if (!isSetBorder) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();

                            parentLeft = layoutParams.leftMargin;
                            parentTop = layoutParams.topMargin;
                            parentRight = layoutParams.rightMargin;
                            parentBottom = layoutParams.bottomMargin;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Only isDown can fail here, since disabled events already returned above;
                        // it is false after default handled a pointer or cancel event.
                        if (!enable || !isDown) {
                            return false;
                        }

                        KLog.d("setOnTouchListener move" + isDown + " " + enable);

                        isMove = true;

                        int nowx = (int) ev.getRawX();
                        int nowy = (int) ev.getRawY();

                        int moveX = nowx - sx;
                        int moveY = nowy - sy;

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        int left = layoutParams.leftMargin;
                        int top = layoutParams.topMargin;
                        int right = layoutParams.rightMargin;
                        int bottom = layoutParams.bottomMargin;
                        int width = layoutParams.width;
                        int height = layoutParams.height;

                        int borderWidth = DensityUtil.getScreenWidth(view.getContext());
                        int borderheight = DensityUtil.getScreenHeight(view.getContext());

                        left = left + moveX;
                        top = top + moveY;
                        right = right - moveX;

                        // Keeps the view fully on screen. With a 1080 px screen and a 360 px
                        // width, a left of 750 is clamped to 720 and a negative left becomes 0.
                        // The bounds come from DensityUtil's screen size, not from the parent
                        // layout.
                        int maxLeft = borderWidth - width;
                        left = Math.max(0, Math.min(left, maxLeft));
                        int maxTop = borderheight - height;
                        top = Math.max(0, Math.min(top, maxTop));

                        // the position follows the drag within the screen
                        layoutParams.leftMargin = left;
                        layoutParams.topMargin = top;

                        v.setLayoutParams(layoutParams);

                        // Resetting the reference point makes the next delta relative to this
                        // event, so movement lost to clamping is not carried over.
                        sx = (int) ev.getRawX();
                        sy = (int) ev.getRawY();

                        break;
                    case MotionEvent.ACTION_UP:

                        // A press that produced any MOVE event, even a one-pixel one, is not
                        // treated as a click.
                        if (onClickListener != null && !isMove) {
                            onClickListener.onClick(v);
                        }
                        break;

                    default:
                        isDown = false;
                        return true;
                }

                return true;
            }
        });
    }

    public void refresh() {

    }

    /**
     * Set by setParentBorder so that ACTION_DOWN stops overwriting the border values with the
     * current margins.
     */
    private boolean isSetBorder = false;
    private boolean isMove = false;
    private boolean enable = true;
    private boolean isDown = false;
    private boolean isScaleEnable = false;
    private boolean isPoint = false;
    private View.OnClickListener onClickListener;
    private int parentTop;
    private int parentBottom;
    private ScaleGestureDetector scaleGestureDetector;
    private int parentLeft;
    private int parentRight;

    public void setParentBorder(int parentLeft, int parentTop, int parentRight, int parentBottom) {
        this.parentLeft = parentLeft;
        this.parentTop = parentTop;
        this.parentRight = parentRight;
        this.parentBottom = parentBottom;
        isSetBorder = true;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Off by default. When on, every touch event also goes to the pinch detector, even while
     * dragging is disabled.
     */
    public void setScaleEnable(boolean scaleEnable) {
        isScaleEnable = scaleEnable;
    }

    /**
     * Disabling stops drag and click handling, and touch events are returned unconsumed.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
