/*
 * Walks a snapshot of the items and, for each one, saves the canvas, turns it if needed, lets
 * drawItem choose the drawing by the item's type and adds the selection frame. It then restores
 * the canvas before drawing the name label. drawItem works on its own copy of the caller's Paint,
 * so no item's colour, width or alpha reaches the next item. scaled turns a stored rect into a
 * canvas-scale one for it.
 */
package com.tortavo.classwhiteboardview.doodle.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tortavo.classwhiteboardview.doodle.core.DoodleView;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.BitmapInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.doodle.utils.DrawItemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the items of a page onto its canvas. Items keep their points and rects in the page
 * image's coordinates; each is drawn at the canvas's scale (doodleView.changeSizeToS()), turned
 * about its pivot, with its selection frame and its author's name when it shows them.
 */
public class PaintDrawFactory {

    public static void drawPaint(DoodleView doodleView, Canvas canvas, List<BaseLineInfo> items, Paint paint) {
        if (items == null) return;
        // Read once per call; every stored point and rect below is multiplied by it.
        double scale = doodleView.changeSizeToS();
        // Loops over a copy, so changes made to items while this loop runs don't disturb it and
        // show only on the next call.
        for (BaseLineInfo item : new ArrayList<>(items)) {
            if (item == null) continue;
            canvas.save();
            // An unturned item skips the rotate; save and restore still bracket it.
            if (item.getItemRotate() != 0) {
                canvas.rotate(item.getItemRotate(), item.getPivotX(), item.getPivotY());
            }
            drawItem(canvas, item, scale, paint);
            // Drawn before restore, so the selection frame turns with the item.
            if (item.isSelected()) {
                DrawItemUtil.drawSelectRect(canvas, doodleView, item, DrawItemUtil.getrectFPaint());
            }
            canvas.restore();
            // Drawn after restore, so the label stays upright, at the top-left of the item's rect
            // times scale, whatever the item's rotation.
            if (item.isShowOperatorName() && item.getOperatorName() != null && item.getRectF() != null) {
                DrawItemUtil.drawNameRect(canvas, item.getOperatorName(),
                        (float) (item.getRectF().left * scale), (float) (item.getRectF().top * scale));
            }
        }
    }

    private static void drawItem(Canvas canvas, BaseLineInfo item, double scale, Paint base) {
        // A copy, so the colour, width, alpha and path effect set here stay with this item and
        // leave the caller's paint as it was.
        Paint paint = new Paint(base);
        paint.setPathEffect(null);
        paint.setColor(item.getColor());
        // Width follows the scale but never drops below one pixel: width 4 at scale 0.2 gives 0.8,
        // drawn as 1.
        paint.setStrokeWidth((float) Math.max(1, item.getLineWidth() * scale));
        List<PointInfo> points = item.getPointList();
        // An item with no type is drawn as handwriting.
        DrawType type = item.getType() == null ? DrawType.HAND_WRITE : item.getType();
        switch (type) {
            case TEXT:
                if (item instanceof TextInfo) DrawText.drawText(canvas, (TextInfo) item, scale, paint);
                return;
            case Bitmap:
                Bitmap bitmap = item instanceof BitmapInfo ? ((BitmapInfo) item).getBitmap() : null;
                if (bitmap != null && item.getRectF() != null) {
                    // The bitmap is stretched into the scaled rect with the bitmap item's own
                    // paint. The cast holds because bitmap is non-null only for a BitmapInfo.
                    canvas.drawBitmap(bitmap, null, scaled(item.getRectF(), scale), ((BitmapInfo) item).getPaint());
                }
                return;
            default:
                break;
        }
        // With no points, only a Rect can still be drawn, from its stored rect; every other type
        // draws nothing.
        if (points == null || points.isEmpty()) {
            if (type == DrawType.Rect && item.getRectF() != null) canvas.drawRect(scaled(item.getRectF(), scale), paint);
            return;
        }
        PointInfo first = points.get(0);
        PointInfo last = points.get(points.size() - 1);
        float x1 = (float) (first.x * scale), y1 = (float) (first.y * scale);
        float x2 = (float) (last.x * scale), y2 = (float) (last.y * scale);
        switch (type) {
            case Fluorescent:
                // Highlighter: alpha 100 of 255 and three times the width, then it goes on to be
                // drawn as a stroke path.
                paint.setAlpha(100);
                paint.setStrokeWidth(paint.getStrokeWidth() * 3);
                // fall through: drawn as a stroke
            case HAND_WRITE:
                Path path = new Path();
                path.moveTo(x1, y1);
                for (int i = 1; i < points.size(); i++) {
                    path.lineTo((float) (points.get(i).x * scale), (float) (points.get(i).y * scale));
                }
                // A single point gets a 0.1-pixel segment, so the path has some length to stroke.
                if (points.size() == 1) path.lineTo(x1 + 0.1f, y1);
                canvas.drawPath(path, paint);
                break;
            case StraightLine:
                canvas.drawLine(x1, y1, x2, y2, paint);
                break;
            case Arrow:
                canvas.drawLine(x1, y1, x2, y2, paint);
                // The head is two lines back from the tip at plus and minus pi/7 off the shaft, of
                // length max(12, 4 × stroke). A shaft from (0,0) to (100,0) with stroke 5 gives a
                // head of 20 and ends at (81.98, -8.68) and (81.98, 8.68).
                double angle = Math.atan2(y2 - y1, x2 - x1);
                float head = Math.max(12, paint.getStrokeWidth() * 4);
                for (double side : new double[]{Math.PI / 7, -Math.PI / 7}) {
                    canvas.drawLine(x2, y2, (float) (x2 - head * Math.cos(angle + side)),
                            (float) (y2 - head * Math.sin(angle + side)), paint);
                }
                break;
            case Rect:
                // A finished rect uses its stored rect. While it is still being drawn, the first
                // and last points are used, with min and max, so dragging up or left still gives a
                // valid rect.
                if (item.isDrawDone() && item.getRectF() != null) {
                    canvas.drawRect(scaled(item.getRectF(), scale), paint);
                } else {
                    canvas.drawRect(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), paint);
                }
                break;
            case Oval:
                // A finished oval with a stored rect of positive width fills that rect. Otherwise
                // a circle is drawn about the first point through the last: (0,0) to (30,40) gives
                // radius 50.
                if (item.isDrawDone() && item.getRectF() != null && item.getRectF().width() > 0) {
                    canvas.drawOval(scaled(item.getRectF(), scale), paint);
                } else {
                    canvas.drawCircle(x1, y1, (float) Math.hypot(x2 - x1, y2 - y1), paint);
                }
                break;
            default:
                break;
        }
    }

    private static RectF scaled(RectF rect, double scale) {
        // Returns a new rect with each side multiplied by scale; the stored rect is left
        // unchanged.
        return new RectF((float) (rect.left * scale), (float) (rect.top * scale),
                (float) (rect.right * scale), (float) (rect.bottom * scale));
    }
}
