/*
 * Draws a filled rectangle and holds the geometry rules for moving and resizing a view inside a
 * parent ViewGroup. A move is clamped directly from the view's current x and y. A resize instead
 * edits four cached edge coordinates, which initLocation must seed from a reference view before
 * any corner change is applied. Each edge method clamps its edge to the parent and then enforces
 * the minimum width or height. The four corner methods each combine two edge methods and write the
 * result back to the view's position and layout params.
 */
package com.tortavo.classwhiteboardview.whiteboard.dragsale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DragScaleView extends View implements View.OnTouchListener {

    /**
     * Reused on every draw; onDraw resets its colour, stroke and style before each use.
     */
    protected Paint paint = new Paint();
    /**
     * 上次暂停时view的位置
     */
    protected int lastX, lastY;

    /**
     * 父view
     */
    private ViewGroup parentView;
    /**
     * Fill colour for onDraw; 0 is a fully transparent ARGB value, so nothing shows until
     * setDrawColor is called.
     */
    private int drawColor = 0x0;

    /**
     * 左上角坐标
     */
    private int oriLeft;
    private int oriTop;

    /**
     * 右下角坐标
     */
    private int oriRight;
    private int oriBottom;

    /**
     * 移动时view的最终位置点
     */
    float nowX;
    float nowY;
    /**
     * 最小宽度
     */
    private int minW;

    /**
     * 最小高度
     */
    private int minH;

    public DragScaleView(Context context, ViewGroup viewGroup) {
        super(context);
        this.parentView = viewGroup;
        // The view listens to its own touches, but onTouch returns false, so touches are not
        // consumed here and normal touch handling still runs.
        setOnTouchListener(this);
    }

    /**
     * 最小窗口 high
     *
     * @param minH the int
     */
    public void setMinH(int minH) {
        this.minH = minH;
    }

    /**
     * 最小宽度 width
     *
     * @param minW the int
     */
    public void setMinW(int minW) {
        this.minW = minW;
    }

    /**
     * 根据传入的定位view 初始化触摸view得位置
     *
     * @param locationView the view
     */
    public void initLocation(ViewGroup locationView) {

        // Seeds the cached edges from the reference view's position and size, e.g. x 100, y 50 and
        // a size of 400x300 give edges 100, 50, 500 and 350. The corner resize methods start from
        // these values, so this must run before them.
        oriLeft=(int)locationView.getX();
        oriTop=(int)locationView.getY();
        oriRight=oriLeft+locationView.getWidth();
        oriBottom=oriTop+locationView.getHeight();

    }

    /**
     * 左边位置变动
     *
     * @param l 要变动的位置
     */
    public void left(int l) {
        oriLeft += l;
        // Stops the left edge at the parent's left side, e.g. oriLeft 10 moved by -30 lands at 0.
        if (oriLeft <= 0) {
            oriLeft = 0;
        }
        // The width floor is applied after the edge clamp and so takes precedence: with oriRight
        // 500, oriLeft 200 and minW 400, oriLeft is pulled back to 100.
        if (oriRight - oriLeft < minW) {
            oriLeft = oriRight - minW;
        }
    }

    /**
     * 右边位置变动
     *
     * @param r 要变动的位置
     */
    public void right(int r) {
        oriRight += r;
        // Caps the right edge at the parent's current width; the width floor below can then push
        // it back out if the box became too narrow.
        if (oriRight >= parentView.getWidth()) {
            oriRight = parentView.getWidth();
        }
        if (oriRight - oriLeft < minW) {
            oriRight = oriLeft + minW;
        }
    }

    /**
     * 上面位置变动
     *
     * @param t 要变动的位置
     */
    public void top(int t) {
        oriTop += t;
        if (oriTop <= 0) {
            oriTop = 0;
        }
        if (oriBottom - oriTop < minH) {
            oriTop = oriBottom - minH;
        }
    }

    /**
     * 底部位置变动
     *
     * @param b 要变动的位置
     */
    public void bottom(int b) {
        oriBottom += b;
        if (oriBottom >= parentView.getHeight()) {
            oriBottom = parentView.getHeight();
        }
        if (oriBottom - oriTop < minH) {
            oriBottom = oriTop + minH;
        }
    }

    /**
     * 移动View进行改变
     *
     * @param view 要改变的view
     * @param x    x轴要变化的位置
     * @param y    y轴要变化的位置
     */
    public void moveView(View view, int x, int y) {
        // Stores the position before the move in lastX and lastY. The new position comes from the
        // view's current x and y plus the delta, not from the cached edges.
        lastX = (int) view.getX();
        lastY = (int) view.getY();
        nowX = view.getX() + x;
        nowY = view.getY() + y;

        if (nowX <=0) {
            nowX = 0;
        }
        if (nowY <= 0) {
            nowY = 0;
        }
        // Keeps the whole view inside the parent: in a 1000 px wide parent, a 400 px view asked to
        // move to x 700 is placed at 600.
        if (nowX + view.getWidth() >= parentView.getWidth()) {
            nowX = parentView.getWidth() - view.getWidth();

        }
        if (nowY + view.getHeight() >= parentView.getHeight()) {
            nowY = parentView.getHeight() - view.getHeight();

        }

        view.setX(nowX);
        view.setY(nowY);
    }

    /**
     * 左下角拖拽改变大小
     *
     * @param view 要改变的view
     * @param x    x轴要变化的位置
     * @param y    y轴要变化的位置
     */
    public void leftBottomChange(View view, float x, float y) {
        // Dragging this corner changes only the left and bottom edges; the top and right edges
        // keep whatever initLocation or earlier calls set.
        left((int) x);
        bottom((int) y);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = oriRight - oriLeft;
        lp.height = oriBottom - oriTop;
        // Position comes from the left and top edges and size from the edge differences, so the
        // opposite corner stays put.
        view.setX(oriLeft);
        view.setY(oriTop);
        view.setLayoutParams(lp);

    }

    /**
     * 左顶部拖拽改变大小
     *
     * @param view 要改变的view
     * @param x    x轴要变化的位置
     * @param y    y轴要变化的位置
     */
    public void leftTopChange(View view, float x, float y) {
        left((int) x);
        top((int) y);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = oriRight - oriLeft;
        lp.height = oriBottom - oriTop;
        view.setX(oriLeft);
        view.setY(oriTop);
        view.setLayoutParams(lp);

    }

    /**
     * 右下角拖拽改变大小
     *
     * @param view 要改变的view
     * @param x    x轴要变化的位置
     * @param y    y轴要变化的位置
     */
    public void rightBottomChange(View view, float x, float y) {
        right((int) x);
        bottom((int) y);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = oriRight - oriLeft;
        lp.height = oriBottom - oriTop;
        view.setX(oriLeft);
        view.setY(oriTop);
        view.setLayoutParams(lp);

    }

    /**
     * 右顶部拖拽改变大小
     *
     * @param view 要改变的view
     * @param x    x轴要变化的位置
     * @param y    y轴要变化的位置
     */
    public void rightTopChange(View view, float x, float y) {
        right((int) x);
        top((int) y);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = oriRight - oriLeft;
        lp.height = oriBottom - oriTop;
        view.setX(oriLeft);
        view.setY(oriTop);
        view.setLayoutParams(lp);

    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(drawColor);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    /**
     * Sets draw color.
     *
     * @param drawColor the draw color
     */
    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }
}
