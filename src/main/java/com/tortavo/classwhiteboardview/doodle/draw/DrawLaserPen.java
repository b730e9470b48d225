package com.tortavo.classwhiteboardview.doodle.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.tortavo.classwhiteboardview.doodle.module.PointInfo;

/**
 * Draws the teacher's laser pointer at a canvas point: a red dot with a soft halo (type 1 draws
 * a green one).
 */
public class DrawLaserPen {

    public static void drawLaserPen(Context context, Canvas canvas, PointInfo pen) {
        float density = context.getResources().getDisplayMetrics().density;
        int color = pen.getLastype() == 1 ? Color.GREEN : Color.RED;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(80);
        canvas.drawCircle((float) pen.x, (float) pen.y, 12 * density, paint);
        paint.setAlpha(255);
        canvas.drawCircle((float) pen.x, (float) pen.y, 5 * density, paint);
    }
}
