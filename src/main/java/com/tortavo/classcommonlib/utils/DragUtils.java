/*
 * Lets a view inside a RelativeLayout be dragged by its right and top margins, resized with a
 * pinch at a fixed 4:3 ratio, and clicked, all through one touch listener that the constructor
 * installs. ACTION_DOWN records the press point. ACTION_MOVE shifts the margins by the change
 * since the last event and clamps them to the screen. ACTION_UP clicks only when no drag happened.
 * setEnable and setScaleEnable switch dragging and pinch handling separately, and every path casts
 * the layout params to RelativeLayout.LayoutParams.
 */
package com.tortavo.classcommonlib.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.dimen.DimenUtil;

@SuppressLint("AppCompatCustomView")
public class DragUtils {

    private View view;

    private boolean isSetBorder = false;

    private boolean isMove = false;

    /**
     * Filled from the view's margins at the first press, unless setParentBorder has already set
     * them.
     */
    private int parentLeft;
    private int parentTop;
    private int parentRight;
    private int parentBottom;

    private boolean enable = true;
    private boolean isDown = false;
    /**
     * Raw screen coordinates of the last handled touch. They are updated after each drag step, so
     * each move applies only the change since the previous event.
     */
    private int sx;
    private int sy;
    private boolean isScaleEnable = false;

    private ScaleGestureDetector scaleGestureDetector;

    private View.OnClickListener onClickListener;
    private boolean isPoint = false;
    /**
     * Distance in pixels the finger may travel before a press counts as a drag.
     */
    private int touchSlop;

    public DragUtils(View view) {
        this.view = view;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.scaleGestureDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener(){
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each scale event changes the width by a fixed step, not by the factor itself: a
                // factor of 0.9 gives -(1.9 × 15) = -28 pixels, and 1.1 gives 11 pixels. The
                // height is then forced to three quarters of the width.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                KLog.d("scaleGestureDetector: w:h = "+ params.width + ":" + params.height);
                float factor = detector.getScaleFactor();
                int scalePx = 0;
                if (factor != 1) {
                    if (factor < 1f) {
                        // 缩小比例
                        scalePx = (int) (0f - ((factor + 1f) * 15f));
                    } else {
                        // 放大比例
                        scalePx = (int) (factor * 10f);
                    }
                    params.width = params.width + scalePx;
                    // scaleHeight holds the height change, computed before the height is
                    // overwritten, for the margin shift below.
                    int scaleHeight = (int)(params.width * 0.75) - params.height;
                    params.height = (int) (params.width * 0.75);
                    // Clamps the size between 120×90 dp and 360×270 dp. When the size is clamped,
                    // the margins are left unchanged.
                    if (params.width < DimenUtil.dip2px(view.getContext(), 120)) {
                        params.width = DimenUtil.dip2px(view.getContext(), 120);
                        params.height = DimenUtil.dip2px(view.getContext(), 90);
                    } else if (params.width > DimenUtil.dip2px(view.getContext(), 360)) {
                        params.width = DimenUtil.dip2px(view.getContext(), 360);
                        params.height = DimenUtil.dip2px(view.getContext(), 270);
                    } else {
                        // Within range, half of each change is taken from the right and top
                        // margins so the view grows or shrinks around its centre. For example,
                        // width 400 to 411 and height 300 to 308 change rightMargin by -5 and
                        // topMargin by -4.
                        params.rightMargin -= (scalePx / 2);
                        params.topMargin -= scaleHeight / 2;
                    }
                    view.setLayoutParams(params);
                }
                KLog.d("scaleGestureDetector: scale" + detector.getScaleFactor() + " scalePx=" + scalePx);
                return false;
            }
        });
        init();

    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setScaleEnable(boolean enable) {
        this.isScaleEnable = enable;
    }

    void init() {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Even with dragging disabled the detector is still fed when isScaleEnable is set,
                // so pinch resizing still runs here.
                if (!enable) {
                    if (isScaleEnable) {
                        scaleGestureDetector.onTouchEvent(event);
                    }
                    return false;
                }
                if (isScaleEnable) {
                    scaleGestureDetector.onTouchEvent(event);
                }
                KLog.d("setOnTouchListener:" + event.getAction());
                // getAction is not masked, so multi-touch actions such as a second finger going
                // down reach the default branch. That branch clears isDown, which stops dragging
                // until the next press.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (enable && isDown) { // 只有是按下的才当为移动
                            KLog.d("setOnTouchListener move" + isDown + " " + enable);
                            // A finger still within the touch slop of the press is a tap, not a
                            // drag, so the view stays put and a release still clicks.
                            if (!isMove && Math.hypot(event.getRawX() - sx, event.getRawY() - sy) <= touchSlop) {
                                break;
                            }
                            isMove = true;
                            int nx = (int) event.getRawX();
                            int ny = (int) event.getRawY();
                            int dx = nx - sx;
                            int dy = ny - sy;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                            int pl = layoutParams.leftMargin;
                            int pt = layoutParams.topMargin;
                            int pr = layoutParams.rightMargin;
                            int pb = layoutParams.bottomMargin;
                            int width = layoutParams.width;
                            int height = layoutParams.height;
                            int screenWidth = DensityUtil.getScreenWidth(view.getContext());
                            int screenHeight = DensityUtil.getScreenHeight(view.getContext());
                            // 可移动的最大边距，保证不移出屏幕
                            int maxWidth = screenWidth - width;
                            int maxHeight = screenHeight - height;

                            // Dragging right lowers rightMargin and dragging down raises
                            // topMargin. Both are kept between 0 and the screen size minus the
                            // view size, so the view stays on screen.
                            pt += dy;
                            pr -= dx;
                            if (pr < 0) {
                                pr = 0;
                            } else if (pr > maxWidth) {
                                pr = maxWidth;
                            }
                            if (pt < 0) {
                                pt = 0;
                            } else if (pt > maxHeight) {
                                pt = maxHeight;
                            }

                            layoutParams.rightMargin = pr;
                            layoutParams.topMargin = pt;
                            view.setLayoutParams(layoutParams);
                            sx = (int) event.getRawX();
                            sy = (int) event.getRawY();
                        } else {
                            // A move with no press before it is not consumed.
                            return false;
                        }
                    // After a drag step, the move case continues into this release branch, where
                    // isMove being true keeps it from clicking.
                    case MotionEvent.ACTION_UP:
                        if (onClickListener != null) {
                            if (!isMove) {
                                onClickListener.onClick(view);
                            }
                        }
                        break;
                    // Resets isMove so that a new press can click again.
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        isDown = true;
                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();
                        if (!isSetBorder) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                            parentLeft = layoutParams.leftMargin;
                            parentTop = layoutParams.topMargin;
                            parentRight = layoutParams.rightMargin;
                            parentBottom = layoutParams.bottomMargin;
                        }
                        break;
                    default:
                        isDown = false;
                        return true;
                }
                // Returning true consumes the event, so the view's own click handling never runs.
                // Clicks come only through onClickListener, on a release that did not drag.
                return true;
            }
        });
    }

    /**
     * Sets the border values directly and stops ACTION_DOWN from overwriting them with the current
     * margins.
     */
    public void setParentBorder(int l, int t, int r, int b) {
        parentLeft = l;
        parentTop = t;
        parentRight = r;
        parentBottom = b;
        isSetBorder = true;
    }

    public void refresh() {

    }
}
