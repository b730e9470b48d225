/*
 * Static helpers for the doodle drawing code: thin Canvas wrappers, the dashed selection frame
 * with its rotate handle, a '#'-joined shape id format, and conversion of an item's points between
 * absolute coordinates and fractions of its rectF. changeXY turns stored points into fractions of
 * the rect, and changeXYbyRect rebuilds absolute points from those fractions, multiplied by the
 * view's changeSizeToS factor. computeAngle, rotatePoint and isCanRotate handle rotation and hit
 * tests in degrees. The paints and the text-bounds Rect are static fields, created once and reused
 * by every call.
 */
package com.tortavo.classwhiteboardview.doodle.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tortavo.classwhiteboardview.doodle.core.DoodleView;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;

public class DrawItemUtil {
    /**
     * Built on first use by getNamePaint; drawNameRect overwrites its color and style before
     * drawing, so the initial red color and stroke style never show.
     */
    private static Paint namePaint;
    /**
     * Scratch Rect that drawNameRect fills with the name's text bounds, reused so no Rect is
     * allocated during each draw.
     */
    private static Rect tempRect = new Rect();
    /**
     * Public, but non-null only after getrectFPaint has run at least once.
     */
    public static Paint rectFPaint;


    /**
     * 圆心和半径
     *
     * @param canvas
     * @param centreX
     * @param centreY
     * @param radius
     * @param paint
     */
    public static void drawCircle(Canvas canvas, float centreX, float centreY, float radius, Paint paint) {
        canvas.drawCircle(centreX, centreY, radius, paint);
    }

    /**
     * 起点 终点
     *
     * @param canvas
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     * @param paint
     */
    public static void drawLine(Canvas canvas, float startX, float startY, float endX, float endY, Paint paint) {
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * 绘制name的矩形框
     *
     * @param canvas
     * @param name
     * @param x
     * @param y
     */
    public static void drawNameRect(Canvas canvas, String name, float x, float y) {
        // Padding on every side is one fifth of the text width, vertically too. Example: bounds of
        // 100x30 at x=10, y=20 give a box from (-10, 0) to (130, 70), with the text baseline at y
        // 50.
        Paint mPaint = getNamePaint();
        // Translucent black, alpha 120 of 255, backs the label; the color is switched to white
        // before the text itself is drawn.
        mPaint.setColor(Color.argb(120, 0, 0, 0));
        mPaint.getTextBounds(name, 0, name.length(), tempRect);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x - tempRect.width() / 5f, y - tempRect.width() / 5f,
                x + tempRect.width() + tempRect.width() / 5f, y + tempRect.height() + tempRect.width() / 5f, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawText(name, x, y + tempRect.height(), mPaint);
    }


    /**
     * 左上右下
     *
     * @param canvas
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param paint
     */
    public static void drawRect(Canvas canvas, float left, float top, float right, float bottom, Paint paint) {
        // Orders each coordinate pair so the smaller value goes first, so a rect dragged
        // right-to-left or bottom-to-top still draws. Example: left 50, right 10 draws from x 10
        // to 50; equal values take the else branch with the same result.
        if (left < right) {
            if (top < bottom) {
                canvas.drawRect(left, top, right, bottom, paint);
            } else {
                canvas.drawRect(left, bottom, right, top, paint);
            }
        } else {
            if (top < bottom) {
                canvas.drawRect(right, top, left, bottom, paint);
            } else {
                canvas.drawRect(right, bottom, left, top, paint);
            }
        }
    }


    /**
     * 绘制选中对象的选中框
     *
     * @param canvas
     * @param baseLineInfo
     */
    public static void drawSelectRect(Canvas canvas, DoodleView doodleView, BaseLineInfo baseLineInfo, Paint paint) {
        // Dashes of 10 on and 5 off are set on the caller's own paint; the effect is cleared only
        // when the rotate handle is drawn, so for a non-rotatable item the paint is left dashed.
        paint.setPathEffect(new DashPathEffect(new float[]{10F, 5F}, 10));
        //参考width计算height
        float rectDistance = PaintPublicData.rectDistance;

        // The vertical margin is the horizontal margin scaled by the canvas height-to-width ratio.
        // Example: a 1920x1080 canvas with rectDistance 20 gives 11.25.
        float rectDistanceH = doodleView.getCanvasHeight() * 1.0f / doodleView.getCanvasWidth() * PaintPublicData.rectDistance;
        // rectF is kept in unscaled units; every edge is multiplied by changeSizeToS before the
        // margins are added outward.
        canvas.drawRect((float) (baseLineInfo.getRectF().left * doodleView.changeSizeToS() - rectDistance),
                (float) (baseLineInfo.getRectF().top * doodleView.changeSizeToS() - rectDistanceH),
                (float) (baseLineInfo.getRectF().right * doodleView.changeSizeToS() + rectDistance),
                (float) (baseLineInfo.getRectF().bottom * doodleView.changeSizeToS() + rectDistanceH), paint);
        // Side effect: the item's pivot becomes the scaled center of its rectF, so later reads of
        // the pivot see the center as last drawn.
        baseLineInfo.setPivotX((float) (baseLineInfo.getRectF().centerX() * doodleView.changeSizeToS()));
        baseLineInfo.setPivotY((float) (baseLineInfo.getRectF().centerY() * doodleView.changeSizeToS()));

        if (baseLineInfo.isCanRotate()) {
            // Top minus rectDistance plus half of this height reduces to the scaled center y, so
            // the handle sits at mid-height. Example: scaled top 100, scaled height 200 and
            // rectDistance 20 give lineHeight 240 and handle y 100 - 20 + 120 = 200.
            float lineHeight = (float) Math.abs((baseLineInfo.getRectF().height() * doodleView.changeSizeToS() + PaintPublicData.rectDistance * 2));
            paint.setPathEffect(null);
            // A solid line of length lineDistance runs rightward from the frame's right edge.
            drawLine(canvas, (float) (baseLineInfo.getRectF().right * doodleView.changeSizeToS() + rectDistance),
                    (float) (baseLineInfo.getRectF().top * doodleView.changeSizeToS() - rectDistance + lineHeight / 2),
                    (float) (baseLineInfo.getRectF().right * doodleView.changeSizeToS() + rectDistance + PaintPublicData.lineDistance),
                    (float) (baseLineInfo.getRectF().top * doodleView.changeSizeToS() - rectDistance + lineHeight / 2), paint);
            // The circle's center is one radius past the line's end, so its left edge touches the
            // line.
            drawCircle(canvas, (float) (baseLineInfo.getRectF().right * doodleView.changeSizeToS() + rectDistance + PaintPublicData.lineDistance + PaintPublicData.circleRadius),
                    (float) (baseLineInfo.getRectF().top * doodleView.changeSizeToS() - rectDistance + lineHeight / 2), PaintPublicData.circleRadius, paint);


            // The rotation hit box is written in place into the item's rotationRectF: from 10 left
            // of the line's end to 10 past the circle's right edge, and rectDistance plus 10 above
            // and below the handle's center y.
            baseLineInfo.getRotationRectF().left = (float) (baseLineInfo.getRectF().right * doodleView.changeSizeToS() + rectDistance
                    + PaintPublicData.lineDistance - 10);
            baseLineInfo.getRotationRectF().top = (float) (baseLineInfo.getRectF().top * doodleView.changeSizeToS() - rectDistance
                    + lineHeight / 2 - rectDistance - 10);
            baseLineInfo.getRotationRectF().right = (float) (baseLineInfo.getRectF().right * doodleView.changeSizeToS() + rectDistance
                    + PaintPublicData.lineDistance + 2 * PaintPublicData.circleRadius + 10);
            baseLineInfo.getRotationRectF().bottom = (float) (baseLineInfo.getRectF().top * doodleView.changeSizeToS() - rectDistance
                    + lineHeight / 2 + rectDistance + 10);
        }
    }


    /**
     * 获取用户自身的naem paint
     *
     * @return
     */
    private static Paint getNamePaint() {
        // Created once; later calls return the same Paint, carrying whatever color and style the
        // previous drawNameRect left on it.
        if (namePaint == null) {
            namePaint = new Paint();
            namePaint.setStrokeWidth(1);
            namePaint.setTextSize(30);
            namePaint.setColor(Color.RED);
            namePaint.setAntiAlias(false);
            namePaint.setStyle(Paint.Style.STROKE);
        }
        return namePaint;
    }

    /**
     * Lazily builds the shared gray, 3px, anti-aliased stroke paint; every caller gets the same
     * instance, so changes one caller makes persist for the others.
     */
    public static Paint getrectFPaint() {
        if (rectFPaint == null) {
            rectFPaint = new Paint();
            rectFPaint.setStrokeWidth(3);
            rectFPaint.setColor(Color.GRAY);
            rectFPaint.setAntiAlias(true);
            rectFPaint.setStyle(Paint.Style.STROKE);
        }
        return rectFPaint;
    }

    /**
     * 转换shapeId
     *
     * @param id
     * @return
     */
    public static String getShapeId(String id) {
        // Appends three '#'-separated fields to the given id: the user type, the current time in
        // milliseconds and the literal android, giving four fields in all.
        id = id + "#" + PublicData.USER_TYPE + "#" + System.currentTimeMillis() + "#android";
        return id;
    }


    /**
     * 获取该图形或文字的用户Id
     *
     * @param shapeId
     * @return
     */
    public static String getUserIdByShapeId(String shapeId) {
        if (shapeId == null) return null;
        // String.split drops trailing empty strings, so an id made only of '#' characters yields
        // an empty array and null, while an empty id yields one empty field and returns an empty
        // string.
        String[] idSplit = shapeId.split("#");
        if (idSplit.length > 0) {
            return idSplit[0];
        }
        return null;
    }

    public static String getDevByShapeId(String shapeId) {
        if (shapeId == null) return null;
        String[] idSplit = shapeId.split("#");
        // Returns the fifth field; an id with fewer than five fields gives an empty string rather
        // than null, unlike getUserIdByShapeId.
        if (idSplit.length > 4) {
            return idSplit[4];
        }
        return "";
    }

    /**
     * 转换为虚点
     * 重新计算点的x，y和画框的起点x，y的关系
     *
     * @param baseLineInfo
     */
    public static void changeXY(BaseLineInfo baseLineInfo) {
        // Any exception is caught and printed; points already rewritten before it stay rewritten.
        try {

            // Free-hand types convert every non-null point; all other types convert only the first
            // and last point and leave any middle points as they were.
            if (baseLineInfo.getType() == DrawType.HAND_WRITE ||
                    baseLineInfo.getType() == DrawType.Fluorescent) {
                for (int i = 0; i < baseLineInfo.getPointList().size(); i++) {
                    if (baseLineInfo.getPointList().get(i) == null) continue;
                    double x = baseLineInfo.getPointList().get(i).x;
                    double y = baseLineInfo.getPointList().get(i).y;
                    // Each coordinate becomes its offset from the rect's left or top divided by
                    // the rect's width or height. Example: left 100, width 200 and x 150 give
                    // 0.25. A zero width or height gives an infinite or NaN value, not an
                    // exception.
                    double newX = (x - baseLineInfo.getRectF().left) / baseLineInfo.getRectF().width();
                    double newY = (y - baseLineInfo.getRectF().top) / baseLineInfo.getRectF().height();
                    baseLineInfo.getPointList().get(i).setXY(newX, newY);
                }
            } else {
                if (baseLineInfo == null || baseLineInfo.getPointList() == null || baseLineInfo.getPointList().size() <= 0)
                    return;
                // All four values are read before either point is written, so with a single point,
                // where first and last are the same element, it is converted once, not twice.
                double fromX = baseLineInfo.getPointList().get(0).x;
                double fromY = baseLineInfo.getPointList().get(0).y;

                double toX = baseLineInfo.getPointList().get(baseLineInfo.getPointList().size() - 1).x;
                double toY = baseLineInfo.getPointList().get(baseLineInfo.getPointList().size() - 1).y;

                fromX = (fromX - baseLineInfo.getRectF().left) / baseLineInfo.getRectF().width();
                fromY = (fromY - baseLineInfo.getRectF().top) / baseLineInfo.getRectF().height();

                toX = (toX - baseLineInfo.getRectF().left) / baseLineInfo.getRectF().width();
                toY = (toY - baseLineInfo.getRectF().top) / baseLineInfo.getRectF().height();

                baseLineInfo.getPointList().get(0).setXY(fromX, fromY);
                baseLineInfo.getPointList().get(baseLineInfo.getPointList().size() - 1).setXY(toX, toY);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据rectF把虚点转换为实点
     *
     * @param baseLineInfo
     * @return
     */
    public static BaseLineInfo changeXYbyRect(DrawType drawType, BaseLineInfo baseLineInfo, DoodleView doodleView) {
        // An unfinished item is returned as it is; otherwise a new BaseLineInfo holding only
        // absolute points is built, and the argument's points are not written.
        if (!baseLineInfo.isDrawDone()) return baseLineInfo;
        BaseLineInfo info = new BaseLineInfo();
        // The branch follows the drawType argument, not the item's own type.
        if (drawType == DrawType.HAND_WRITE || drawType == DrawType.Fluorescent) {
            for (int i = 0; i < baseLineInfo.getPointList().size(); i++) {
                double fromX = baseLineInfo.getPointList().get(i).x;
                double fromY = baseLineInfo.getPointList().get(i).y;

                // The inverse of changeXY, then scaled. Example: left 100, width 200, stored 0.25
                // and changeSizeToS 1.5 give (0.25 * 200 + 100) * 1.5 = 225.
                fromX = (fromX * baseLineInfo.getRectF().width() + baseLineInfo.getRectF().left) * doodleView.changeSizeToS();
                fromY = (fromY * baseLineInfo.getRectF().height() + baseLineInfo.getRectF().top) * doodleView.changeSizeToS();
                info.addPoint(new PointInfo(fromX, fromY));
            }
        } else {
            double fromX;
            double fromY;
            double toX;
            double toY;

            // Rect takes its two points straight from the rectF corners, scaled by
            // changeSizeToS.
            if (drawType == DrawType.Rect) {
                fromX = (baseLineInfo.getRectF().left) * doodleView.changeSizeToS();
                fromY = (baseLineInfo.getRectF().top) * doodleView.changeSizeToS();
                toX = (baseLineInfo.getRectF().right) * doodleView.changeSizeToS();
                toY = (baseLineInfo.getRectF().bottom) * doodleView.changeSizeToS();
            } else {
                // At least one stored point is needed here; only the first and last are used, so
                // the result of this branch holds exactly two points.
                fromX = baseLineInfo.getPointList().get(0).x;
                fromY = baseLineInfo.getPointList().get(0).y;
                toX = baseLineInfo.getPointList().get(baseLineInfo.getPointList().size() - 1).x;
                toY = baseLineInfo.getPointList().get(baseLineInfo.getPointList().size() - 1).y;

                fromX = (fromX * baseLineInfo.getRectF().width() + baseLineInfo.getRectF().left) * doodleView.changeSizeToS();
                fromY = (fromY * baseLineInfo.getRectF().height() + baseLineInfo.getRectF().top) * doodleView.changeSizeToS();
                toX = (toX * baseLineInfo.getRectF().width() + baseLineInfo.getRectF().left) * doodleView.changeSizeToS();
                toY = (toY * baseLineInfo.getRectF().height() + baseLineInfo.getRectF().top) * doodleView.changeSizeToS();

            }

            info.addPoint(new PointInfo(fromX, fromY));
            info.addPoint(new PointInfo(toX, toY));
        }
        return info;
    }


    /**
     * 计算2个点绘制的角度
     *
     * @param startPointX
     * @param startPointY
     * @param stopPointX
     * @param stopPointY
     * @return
     */
    public static float computeAngle(float startPointX, float startPointY, float stopPointX, float stopPointY) {

        // Returns degrees in [0, 360) from the positive x axis; because y grows downward on
        // screen, angles grow clockwise.
        float offsetx = stopPointX - startPointX;
        float offsety = stopPointY - startPointY;

        // Float division by zero does not throw: equal points give 0/0, which is NaN, and the
        // first axis check below replaces it with 0.
        float rotateDegree = (float) Math.atan(offsety / offsetx);
        double arc = 2 * Math.PI;

        // Converts the atan result from radians to degrees, which lies within (-90, 90).
        float angle = (float) (rotateDegree / arc * 360);
        if (offsetx >= 0 && offsety == 0) {
            angle = 0;
        }
        if (offsetx < 0 && offsety == 0) {
            angle = 180;
        }
        if (offsetx == 0 && offsety > 0) {
            angle = 90;
        }
        if (offsetx == 0 && offsety < 0) {
            angle = 270;
        }

        // atan cannot tell opposite quadrants apart, so left-side results get 180 added and the
        // upper-right screen quadrant gets 360. Example: offsets (-1, 1) give atan -45 and then
        // 135; offsets (1, -1) give -45 and then 315.
        if (offsetx < 0 && offsety > 0) {//二
            angle = 180 + angle;
        }
        if (offsetx < 0 && offsety < 0) {//三
            angle = 180 + angle;
        }
        if (offsetx > 0 && offsety < 0) {//四
            angle = 360 + angle;
        }

        return angle;
    }


    /**
     * 判断移动点 是否在旋转范围内
     *
     * @param item
     * @param rotate
     * @param moveX
     * @param moveY
     * @param pivotX
     * @param pivotY
     * @return
     */
    public static boolean isCanRotate(RectF item, float rotate, float moveX, float moveY, float pivotX, float pivotY) {
        // The touch point is rotated back by the item's rotation around the pivot and then tested
        // against the unrotated rect, turning a rotated hit test into a plain containment check.
        PointF pointF = rotatePoint(new PointF(moveX, moveY), -rotate, moveX, moveY, pivotX, pivotY);
        if (item.contains(pointF.x, pointF.y)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * diff相交
     *
     * @param a
     * @param b
     * @return
     */
    public static boolean isIntersect(RectF a, RectF b) {
        // The comparisons are strict, so rects that only share an edge count as intersecting; both
        // rects are taken to have left <= right and top <= bottom.
        if (a.left > b.right) {
            return false;
        }
        if (a.top > b.bottom) {
            return false;
        }
        if (b.left > a.right) {
            return false;
        }
        if (b.top > a.bottom) {
            return false;
        }
        return true;
    }
    /**
     * 根据坐标轴旋转法，计算当前点在旋转φ角后的坐标
     *
     * @param xo   旋转圆心x
     * @param yo   旋转圆心y
     * @param x    旋转前的点的x坐标
     * @param y    旋转前的点的y坐标
     * @param rotateAngle 圆心旋转角度，角度制
     * @param point    返回的坐标
     */
    public static PointF rotatePoint(PointF point, float rotateAngle, float x, float y, float xo, float yo){
        // Any multiple of 360, such as 0 or -360, skips the trig and returns x and y exactly,
        // avoiding cos and sin rounding. The result is written into the given point, which is
        // returned.
        if (rotateAngle % 360 == 0f) {
            point.x = x;
            point.y = y;
            return point;
        }
        rotateAngle = (float) (rotateAngle * Math.PI / 180);
        // A standard rotation about (xo, yo). Example: (1, 0) turned 90 about the origin gives
        // about (0, 1), a clockwise turn on a y-down screen.
        point.x = (float)((x-xo)* Math.cos(rotateAngle)- (y-yo)*Math.sin(rotateAngle)+xo);
        point.y = (float)((x-xo)* Math.sin(rotateAngle)+(y-yo)*Math.cos(rotateAngle)+yo);
        return point;
    }
}
