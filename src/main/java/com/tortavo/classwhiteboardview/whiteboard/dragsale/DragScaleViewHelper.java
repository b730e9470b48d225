/*
 * Manages floating content windows on a parent container, each keyed by a string tag.
 * addDragScaleWindow wraps the content in a DragWindowView and pairs it with a hidden, translucent
 * DragScaleView overlay, storing both in windowMap as [overlay, window]. Callbacks from the window
 * drive the overlay: onAddView shows it over the window, and the edge and corner callbacks move or
 * resize it. onRemoveView then moves the window to the overlay's bounds, either animated or at
 * once, and hides the overlay. Positions and sizes cross the public API as fractions of the
 * parent's current size, and progress is reported to the optional listeners.
 */
package com.tortavo.classwhiteboardview.whiteboard.dragsale;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classwhiteboardview.whiteboard.core.DragAnimatorListener;
import com.tortavo.classwhiteboardview.whiteboard.core.DragFrameListener;
import com.tortavo.classwhiteboardview.whiteboard.core.MultimediaTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DragScaleViewHelper {


    /**
     * View 运动速度
     */
    private float speed = 0.5f;
    /**
     * Pixel length of the latest animated move; setAnimator sets it and getDuration reads it.
     */
    private int distance;
    /**
     * 父model容器
     */
    private ViewGroup parentView;
    private Context context;
    /**
     * 缓存view
     */
    private HashMap<String, List<View>> windowMap;

    /**
     * Shared scratch holder that addDragScaleWindow, setAnimator and the animation update
     * listeners all overwrite, so it only holds whatever params were touched last.
     */
    private ViewGroup.LayoutParams layoutParams;

    /**
     * 框体最小宽度
     */
    private int minWidth = 400;

    /**
     * 框体最小高度
     */
    private int minHeight = 400;
    /**
     * 拖拽框体控制监听参数
     */
    private DragControlListener dragControlListener;

    /**
     * 动画执行监听参数
     */
    private DragAnimatorListener animatorListener;
    /**
     * 拖拽进度监听参数
     */
    private DragFrameListener dragFrameListener;

    /**
     * Bound to the main looper, so the delayed end callback posted by setAnimator runs on the UI
     * thread.
     */
    private Handler handler;

    public DragScaleViewHelper(Context context, ViewGroup parentView) {
        this.context = context;
        this.parentView = parentView;
        windowMap = new HashMap<>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 动画运动速率(值越大运动越急速)
     *
     * @param speed the speed
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * 设置框体的最小宽度
     *
     * @param minWidth the min width
     */
    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * 设置框体的最小高度
     *
     * @param minHeight the min height
     */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    private int getDuration() {

        // Milliseconds grow with distance and shrink with speed: 200 px at the default speed of
        // 0.5 gives 400 ms.
        return (int) (distance / speed);
    }

    private int getPointDistance(float x1, float y1, float x2, float y2) {

        // Euclidean distance truncated to int, e.g. (0,0) to (300,400) gives 500.
        return (int) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }


    /**
     * Is exit window boolean.
     *
     * @param TAG the tag
     * @return the boolean
     */
    public boolean isExitWindow(String TAG) {
        if (windowMap == null) {
            return false;
        }
        // True only while the tag has a registered list; removeDragScaleWindow deletes the entry,
        // so a closed tag reports false.
        return windowMap.get(TAG) != null;
    }

    /**
     * 添加拖动缩放窗口 (xRatio,yRatio,widthRatio,heightRatio) 为占父model比例
     *
     * @param view        the view
     * @param TAG         the tag
     * @param xRatio      the x ratio
     * @param yRatio      the y ratio
     * @param widthRatio  the width ratio
     * @param heightRatio the height ratio
     */
    public void addDragScaleWindow(View view, String TAG, double xRatio, double yRatio, double widthRatio, double heightRatio) {
        // A tag that is already registered is ignored, so callers must remove a window before
        // adding another under the same tag.
        if (windowMap.get(TAG) != null) {
            return;
        }
        DragWindowView windowView = new DragWindowView(context, view);
        DragScaleView scaleView = new DragScaleView(context, parentView);
        if (scaleView.getParent() != null) {
            ((ViewGroup) scaleView.getParent()).removeView(scaleView);
        }
        // The overlay stays hidden until the onAddView callback shows it.
        scaleView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(scaleView, View.GONE);
        // Semi-transparent light grey, so the content stays visible beneath the overlay.
        scaleView.setDrawColor(Color.parseColor("#99CCCCCC"));
        scaleView.setMinH(minHeight);
        scaleView.setMinW(minWidth);
        // Ratios become pixels against the parent's current size, e.g. a 1000x800 parent with
        // widthRatio 0.4 and heightRatio 0.5 gives 400x400. A parent not yet laid out gives 0x0,
        // which later makes setAnimator return early.
        layoutParams = new ViewGroup.LayoutParams((int) (parentView.getWidth() * widthRatio), (int) (parentView.getHeight() * heightRatio));
        windowView.setX((float) (parentView.getWidth() * xRatio));
        windowView.setY((float) (parentView.getHeight() * yRatio));

        if (windowView.getParent() != null) {
            ((ViewGroup) windowView.getParent()).removeView(windowView);
        }
        // The window is added before the overlay, so the overlay starts above it in drawing order.
        parentView.addView(windowView, layoutParams);
        parentView.addView(scaleView);
        // The list order matters: bringChildToFront reads index 0 as the overlay and index 1 as
        // the window.
        List<View> viewList = new ArrayList<>();
        viewList.add(scaleView);
        viewList.add(windowView);
        windowMap.put(TAG, viewList);
        windowView.setMultimediaTouchListener(new MultimediaTouchListener() {
            @Override
            public void onTopTouch(float x, float y) {
                // Drags move only the overlay; the window keeps its place until onRemoveView.
                scaleView.moveView(scaleView, (int) x, (int) y);
                if (dragFrameListener != null) {
                    // Reports the overlay's bounds as fractions of the parent. The 1.0f factor
                    // keeps the int width and height from integer division, e.g. 300/1000 gives
                    // 0.3 rather than 0.
                    dragFrameListener.dragMoving(TAG, scaleView.getX() / parentView.getWidth(), scaleView.getY() / parentView.getHeight(), scaleView.getWidth() * 1.0f / parentView.getWidth(), scaleView.getHeight() * 1.0f / parentView.getHeight());
                }
            }

            @Override
            public void onRightTop(float x, float y) {
                scaleView.rightTopChange(scaleView, x, y);
                if (dragFrameListener != null) {
                    dragFrameListener.dragMoving(TAG, scaleView.getX() / parentView.getWidth(), scaleView.getY() / parentView.getHeight(), scaleView.getWidth() * 1.0f / parentView.getWidth(), scaleView.getHeight() * 1.0f / parentView.getHeight());
                }

            }

            @Override
            public void onRightBottom(float x, float y) {
                scaleView.rightBottomChange(scaleView, x, y);
                if (dragFrameListener != null) {
                    dragFrameListener.dragMoving(TAG, scaleView.getX() / parentView.getWidth(), scaleView.getY() / parentView.getHeight(), scaleView.getWidth() * 1.0f / parentView.getWidth(), scaleView.getHeight() * 1.0f / parentView.getHeight());
                }
            }

            @Override
            public void onLeftTop(float x, float y) {
                scaleView.leftTopChange(scaleView, x, y);
                if (dragFrameListener != null) {
                    dragFrameListener.dragMoving(TAG, scaleView.getX() / parentView.getWidth(), scaleView.getY() / parentView.getHeight(), scaleView.getWidth() * 1.0f / parentView.getWidth(), scaleView.getHeight() * 1.0f / parentView.getHeight());
                }
            }

            @Override
            public void onLeftBottom(float x, float y) {
                scaleView.leftBottomChange(scaleView, x, y);
                if (dragFrameListener != null) {
                    dragFrameListener.dragMoving(TAG, scaleView.getX() / parentView.getWidth(), scaleView.getY() / parentView.getHeight(), scaleView.getWidth() * 1.0f / parentView.getWidth(), scaleView.getHeight() * 1.0f / parentView.getHeight());
                }
            }

            @Override
            public void onAddView(float x, float y, float width, float height) {
                // Places the overlay at the given bounds and raises both views, overlay last so it
                // sits on top. It then seeds the overlay's cached edges from the window, which the
                // corner callbacks rely on.
                scaleView.setX(x);
                scaleView.setY(y);
                ViewGroup.LayoutParams lp = scaleView.getLayoutParams();
                lp.width = (int) width;
                lp.height = (int) height;
                windowView.bringToFront();
                scaleView.bringToFront();
                scaleView.initLocation(windowView);
                scaleView.setLayoutParams(lp);
                scaleView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(scaleView, View.VISIBLE);
                if (dragFrameListener != null) {
                    dragFrameListener.dragMovingStart(TAG, windowView.getX() / parentView.getWidth(), windowView.getY() / parentView.getHeight(), windowView.getWidth() * 1.0f / parentView.getWidth(), windowView.getHeight() * 1.0f / parentView.getHeight());
                }
            }

            @Override
            public void onRemoveView() {
                if (dragFrameListener != null) {
                    dragFrameListener.dragMoveEnd(TAG, windowView.getX() / parentView.getWidth(), windowView.getY() / parentView.getHeight(), windowView.getWidth() * 1.0f / parentView.getWidth(), windowView.getHeight() * 1.0f / parentView.getHeight());
                }
                // Moves the window to the overlay's final bounds; the overlay is passed as the
                // view to hide once the move ends.
                setAnimator(TAG, windowView, scaleView, windowView.getX(), windowView.getY(), windowView.getWidth(), windowView.getHeight(), scaleView.getX(), scaleView.getY(), scaleView.getWidth(), scaleView.getHeight());
            }
        });
        windowView.setTopLayoutClickLisener(new DragWindowView.TopLayoutClickLisener() {
            @Override
            public void onClose() {
                if (dragControlListener != null) {
                    // The listener is told first; then the tag's views and its map entry are
                    // dropped.
                    dragControlListener.onCloseWindow(TAG);
                }
                removeDragScaleWindow(TAG);
            }
        });
    }


    /**
     * 获取指定ID 的窗口 view
     *
     * @param TAG the tag
     * @return drag window view
     */
    private DragWindowView getDragWindowView(String TAG) {
        DragWindowView windowView = null;
        // Returns the first DragWindowView in the tag's list, or null when the tag is unknown or
        // its list is empty.
        if (windowMap.get(TAG) == null || windowMap.get(TAG).size() == 0) {
            return null;
        }
        for (int k = 0; k < windowMap.get(TAG).size(); k++) {
            if (windowMap.get(TAG).get(k) instanceof DragWindowView) {
                windowView = (DragWindowView) windowMap.get(TAG).get(k);
                break;
            }
        }
        return windowView;
    }


    /**
     * 通过ID 获取当前的所有框体对其修改
     *
     * @param TAG         the tag
     * @param xRatio      the x ratio
     * @param yRatio      the y ratio
     * @param widthRatio  the width ratio
     * @param heightRatio the height ratio
     */
    public void setViewChangeAnimator(String TAG, double xRatio, double yRatio, double widthRatio, double heightRatio) {
        DragWindowView windowView = null;
        windowView = getDragWindowView(TAG);
        if (windowView == null) {
            return;
        }
        // Targets are fractions of the parent, e.g. xRatio 0.25 in a 1200 px wide parent gives x
        // 300.
        int newX = (int) (parentView.getWidth() * xRatio);
        int newY = (int) (parentView.getHeight() * yRatio);
        int newWidth = (int) (parentView.getWidth() * widthRatio);
        int newHeight = (int) (parentView.getHeight() * heightRatio);


        // Passing null for the view to hide means nothing is hidden when this change ends.
        setAnimator(TAG, windowView, null, windowView.getX(), windowView.getY(), windowView.getWidth(), windowView.getHeight(), newX, newY, newWidth, newHeight);
    }


    /**
     * 改变框体的位置和大小, 大小不变时以动画移动, 否则直接设置
     *
     * @param TAG     ID标签
     * @param sView   被改变的窗口
     * @param dView   结束后隐藏的窗口
     * @param sX      开启的x位置
     * @param sY      开启的y位置
     * @param sWidth  开启的宽度
     * @param sHeight 开启的高度
     * @param x       最终X位置
     * @param y       最终Y位置
     * @param width   最终框体的宽
     * @param height  最终框体的高
     */
    private void setAnimator(String TAG, View sView, View dView, float sX, float sY, int sWidth, int sHeight, float x, float y, int width, int height) {

        // Any zero dimension, as from a view not yet measured, ends the call with nothing moved,
        // no callback and nothing hidden.
        if (sHeight == 0 || sWidth == 0 || height == 0 || width == 0) {
            return;
        }
        // A size change skips animation: the view jumps to its target, the end callback reports
        // false, and the given view is hidden at once.
        if (width != sWidth || height != sHeight) {
            sView.setX(x);
            sView.setY(y);
            layoutParams = sView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            sView.setLayoutParams(layoutParams);
            if (animatorListener != null) {
                animatorListener.onAnimatorEnd(TAG, false);
            }
            if (dView != null) {
                dView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dView, View.GONE);
            }

            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        // Duration depends on position alone. In this branch the start and end sizes are equal, so
        // the two size animators produce the same value on every frame.
        distance = getPointDistance(sX, sY, x, y);

        //平移动画X
        ValueAnimator tranlateAnimatorX = ValueAnimator.ofFloat(sX, x);
        tranlateAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sView.setX((Float) animation.getAnimatedValue());
            }
        });
        //平移动画Y
        ValueAnimator tranlateAnimatorY = ValueAnimator.ofFloat(sY, y);
        tranlateAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sView.setY((Float) animation.getAnimatedValue());
            }
        });

        //设置缩放动画
        ValueAnimator scaleAnimatorWidth = ValueAnimator.ofInt(sWidth, width);
        scaleAnimatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                layoutParams = sView.getLayoutParams();
                layoutParams.width = (Integer) animation.getAnimatedValue();
                sView.setLayoutParams(layoutParams);
            }
        });
        ValueAnimator scaleAnimatorHeight = ValueAnimator.ofInt(sHeight, height);
        scaleAnimatorHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                layoutParams = sView.getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                sView.setLayoutParams(layoutParams);
            }
        });
        animatorSet.setDuration(getDuration());
        // The end callback and the hiding run from a delayed post of the same length as the
        // animation, not from an animator listener, and report true.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animatorListener != null) {
                    animatorListener.onAnimatorEnd(TAG, true);
                }
                if (dView != null) {
                    dView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(dView, View.GONE);
                }
            }
        }, getDuration());

        // All four animators share the set's duration and start together.
        animatorSet.playTogether(tranlateAnimatorX, tranlateAnimatorY, scaleAnimatorWidth, scaleAnimatorHeight);

        animatorSet.start();
    }


    /**
     * 删除缩放窗口
     *
     * @param TAG the tag
     */
    public void removeDragScaleWindow(String TAG) {
        // Removes every view in the tag's list from the parent, then the entry itself, so the tag
        // can be added again.
        if (windowMap.get(TAG) == null || windowMap.get(TAG).size() == 0) {
            return;
        }
        for (int k = 0; k < windowMap.get(TAG).size(); k++) {
            parentView.removeView(windowMap.get(TAG).get(k));
        }

        windowMap.remove(TAG);


    }

    /**
     * 获取指定ID的窗口 第top层
     *
     * @param TAG the tag
     */
    public void bringChildToFront(String TAG) {
        // Raises the overlay first and then the window, so the window ends up on top.
        if (windowMap.containsKey(TAG)) {
            List<View> list = windowMap.get(TAG);
            View scaleView = list.get(0);
            View windowView = list.get(1);
            parentView.bringChildToFront(scaleView);
            parentView.bringChildToFront(windowView);
        }
    }

    /**
     * 设置当前框体是否可移动
     *
     * @param TAG   桢体ID
     * @param isCan 是否可拖拽
     */
    public void isCanMove(String TAG, boolean isCan) {
        DragWindowView windowView = null;
        windowView = getDragWindowView(TAG);
        if (windowView == null) {
            return;
        }
        // Forwards the flag to the window, which decides whether its drag callbacks fire.
        windowView.setCanMove(isCan);

    }

    /**
     * 显示顶部操作布局
     *
     * @param TAG the tag
     */
    public void showTopLayout(String TAG) {
        DragWindowView windowView = null;
        windowView = getDragWindowView(TAG);
        if (windowView == null) {
            return;
        }
        windowView.showTopLayout();
    }

    /**
     * 隐藏顶部操作布局
     *
     * @param TAG the tag
     */
    public void hideTopLayout(String TAG) {
        DragWindowView windowView = null;
        windowView = getDragWindowView(TAG);
        if (windowView == null) {
            return;
        }
        windowView.hideTopLayout();
    }

    /**
     * 添加关闭框体回调
     *
     * @param dragControlListener the drag control listener
     */
    public void setDragControlListener(DragControlListener dragControlListener) {
        this.dragControlListener = dragControlListener;
    }

    /**
     * 控制框体
     */
    public interface DragControlListener {
        /**
         * 关闭框体
         *
         * @param TAG the tag
         */
        void onCloseWindow(String TAG);

        /**
         * 最大化框体
         *
         * @param TAG the tag
         */
        void onFullWindow(String TAG);

        /**
         * 最小化框体
         *
         * @param TAG the tag
         */
        void onMinimumWindow(String TAG);
    }

    /**
     * 动画执行监听回调
     *
     * @param dragAnimatorListener the drag animator listener
     */
    public void setAnimatorListener(DragAnimatorListener dragAnimatorListener) {
        this.animatorListener = dragAnimatorListener;
    }

    /**
     * Sets drag frame listener.拖拽进度监听回调
     *
     * @param dragFrameListener the drag frame listener
     */
    public void setDragFrameListener(DragFrameListener dragFrameListener) {
        this.dragFrameListener = dragFrameListener;
    }
}
