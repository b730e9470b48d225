/*
 * Overlays a drawing surface on an image. Points arrive in a fixed logical image size, 1200 by 900
 * unless set, and are scaled to the view's measured canvas size, which a global layout listener
 * refreshes after each layout. Strokes and shapes are held in maps fetched through MyEvent.call
 * with the key and keyed by docId plus pageId. initDrawData must therefore run before drawing,
 * touch handling or data access; it also builds the touch listener and gesture detector that draw
 * strokes. The laser pen is scaled, split into delayed steps by LaserRenderMnager on this view's
 * handler, and redrawn as each step arrives.
 */
package com.tortavo.classwhiteboardview.doodle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classwhiteboardview.doodle.core.DoodleView;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.draw.DrawLaserPen;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.touchgesture.OnDrawTouchListener;
import com.tortavo.classwhiteboardview.doodle.touchgesture.TouchGestureDetector;
import com.tortavo.classwhiteboardview.doodle.utils.laser.LaserRenderMnager;
import com.tortavo.classwhiteboardview.doodle.utils.laser.OnLaserCallback;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WhiteBoardLoadListener;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 绘制view
 */
public class DrawView extends AppCompatImageView implements DoodleView {

    /**
     * Logical image size that incoming points refer to; scaling divides the canvas size by these
     * values.
     */
    private float imageTureH = 900;
    private float imageTrueW = 1200;

    /**
     * 自身画布宽度
     */
    private float canvasWidth;
    /**
     * 自身画布高度
     */
    private float canvasHeight;

    private LaserRenderMnager laserRenderMnager;

    private TouchGestureDetector touchGestureDetector;
    private OnDrawTouchListener onDrawTouchListener;
    private WhiteBoardLoadListener whiteBoardLoadListener;
    private Context context;
    private OnViewClickListener onViewClickListener;
    private DrawPointListener drawPointListener;


    private String docId;
    private String pageId;
    private String key;

    /**
     * Bound to the looper of the thread that builds the view, so laser steps run, and call
     * refresh, on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());

    public DrawView(Context context) {
        super(context);
        init(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Current laser position in canvas coordinates. Null means no laser is shown, and in that
     * state the laser callback ignores scheduled steps.
     */
    private PointInfo laserPen;

    /**
     * Scales a logical x to canvas pixels. With a 600 px wide canvas and the default width of
     * 1200, x = 300 gives 0.5 × 300 = 150. Before the first layout the canvas width is 0, so every
     * result is 0.
     */
    private double getRealX(double currX) {
        return getCanvasWidth() / getImageTrueW() * currX;
    }

    private double getRealY(double currY) {
        return getCanvasHeight() / getImageTrueH() * currY;
    }

    private void init(Context context) {
        this.context = context;
        laserRenderMnager = new LaserRenderMnager(handler);
        setBackgroundColor(Color.TRANSPARENT);
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                if (null != onDrawTouchListener) {
                    onDrawTouchListener.viewSizeChange();
                }

                // These cached sizes are what getRealX, getRealY and the changeSize methods read.
                canvasHeight = getHeight();
                canvasWidth = getWidth();

                if (whiteBoardLoadListener != null) {
                    whiteBoardLoadListener.onImageSizeChange(getX(), getY(), getWidth(), getHeight());
                }
            }
        };
        // Held by the window's observer only while attached, so a removed page does not stay in it.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        });


        laserRenderMnager.setOnLaserCallback(new OnLaserCallback() {
            @Override
            public void onCallback(int index, double x, double y, int nLasType) {
                // Steps that fire after removeLaserPen find laserPen null and are dropped, so the
                // pen does not reappear.
                if (laserPen == null) {
                    return;
                }

                // Each step replaces the PointInfo instead of moving the old one, and refresh
                // redraws with the new one.
                laserPen = new PointInfo(x, y);
                laserPen.setLastype(nLasType);
                refresh();


            }
        });
    }


    @Override
    public void addItemForIn(BaseLineInfo baseInfo) {

        // Stores the item under its own docId and pageId, which need not be this view's page. The
        // list gets one entry per call, while the shape map keeps one item per id. A repeated id
        // therefore adds a second list entry but replaces the map entry.
        Map<String, ArrayList<BaseLineInfo>> paintMap = (Map<String, ArrayList<BaseLineInfo>>) MyEvent.call(key +
                "_getPaintDataMap", null);

        if (paintMap.get(baseInfo.getDocId() + baseInfo.getPageid()) == null) {
            ArrayList<BaseLineInfo> itemList = new ArrayList<>();
            itemList.add(baseInfo);
            paintMap.put(baseInfo.getDocId() + baseInfo.getPageid(), itemList);
        } else {
            paintMap.get(baseInfo.getDocId() + baseInfo.getPageid()).add(baseInfo);
        }

        Map<String, HashMap<String, BaseLineInfo>> shapeMap = (Map<String, HashMap<String, BaseLineInfo>>) MyEvent
                .call(key + "_getShapeMap", null);

        if (shapeMap.get(baseInfo.getDocId() + baseInfo.getPageid()) == null) {
            HashMap<String, BaseLineInfo> itemMap = new HashMap<>();
            itemMap.put(baseInfo.getId(), baseInfo);
            shapeMap.put(baseInfo.getDocId() + baseInfo.getPageid(), itemMap);
        } else {
            shapeMap.get(baseInfo.getDocId() + baseInfo.getPageid()).put(baseInfo.getId(), baseInfo);
        }
    }


    /**
     * Synchronized on the view, so two calls cannot schedule their steps at the same time.
     * Filled-data points are eased in over five delayed steps; other points replace the pen at
     * once.
     */
    @Override
    public synchronized void addLaserPen(PointInfo pen) {

        if (pen.isFillData()) {

            if (laserPen == null) {

                // The first point keeps the incoming object itself and overwrites its x and y with
                // canvas coordinates, so the caller's PointInfo is changed.
                laserPen = pen;
                laserPen.x = (getCanvasWidth() / getImageTrueW() * laserPen.x);
                laserPen.y = (getCanvasHeight() / getImageTrueH() * laserPen.y);
                refresh();
                return;
            }

            double currX = getRealX(pen.x);
            double currY = getRealY(pen.y);

            // Worked example: last x 100 and new x 140 give steps 110, 120, 130 and 140 at 10, 20,
            // 30 and 40 ms, then the final post puts 140 again at 50 ms.
            int page_num = 4;

            // interpolate intermediate points between the last and the new position
            for (int i = 1; i <= page_num; i++) {
                // laserPen only changes when a posted step runs, so these steps are measured from
                // the last shown position.
                double lastX = laserPen.getX();
                double lastY = laserPen.getY();
                double realX = lastX + ((currX - laserPen.getX()) / page_num * i);
                double realY = lastY + ((currY - laserPen.getY()) / page_num * i);

                laserRenderMnager.opLaser(LaserRenderMnager.LASER_TYPE_ADD, i, realX, realY, pen.getLastype());

            }

            laserRenderMnager.opLaser(LaserRenderMnager.LASER_TYPE_ADD, page_num + 1, currX, currY, pen.getLastype());

        } else {

            // Non-filled points skip the steps and replace the pen immediately; steps posted
            // earlier are not cancelled here and can still move it afterwards.
            laserPen = pen;
            laserPen.x = (getCanvasWidth() / getImageTrueW() * laserPen.x);
            laserPen.y = (getCanvasHeight() / getImageTrueH() * laserPen.y);
            refresh();
        }
    }

    private boolean canClick = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // A false return on the down event means the rest of that gesture is not delivered to this
        // view.
        if (!canClick) {
            return false;
        }

        // FORCE_DRAW_TYPE 0 forwards only when isCanTouchDrawView is set, 1 always forwards, and
        // any other value forwards nothing. In each case the event is reported as consumed, and
        // because super is not called, the view's own touch and click listeners never run.
        if (PublicData.FORCE_DRAW_TYPE == 0) {

            if (PublicData.isCanTouchDrawView) {

                if (touchGestureDetector != null) {
                    touchGestureDetector.onTouchEvent(event);
                }

            }
        } else if (PublicData.FORCE_DRAW_TYPE == 1) {
            if (touchGestureDetector != null) {
                touchGestureDetector.onTouchEvent(event);
            }
        }

        return true;
    }

    @Override
    public float getCanvasHeight() {
        return canvasHeight;
    }

    @Override
    public float getCanvasWidth() {
        return canvasWidth;
    }

    @Override
    public float getImageTrueH() {
        return imageTureH;
    }

    @Override
    public float getImageTrueW() {
        return imageTrueW;
    }

    @Override
    public ArrayList<BaseLineInfo> getPaintDataList() {

        Map<String, ArrayList<BaseLineInfo>> paintMap = (Map<String, ArrayList<BaseLineInfo>>) MyEvent.call(key +
                "_getPaintDataMap", null);

        // A missing page entry is created empty and stored, so the caller gets the stored list and
        // anything it adds shows up in the shared map.
        if (paintMap.get(docId + pageId) != null) {
            return paintMap.get(docId + pageId);
        }

        paintMap.put(docId + pageId, new ArrayList<BaseLineInfo>());
        return paintMap.get(docId + pageId);
    }

    @Override
    public HashMap<String, BaseLineInfo> getSelectItemList() {
        // Returns what the shared registry gives for the key, without creating an entry.
        return (HashMap<String, BaseLineInfo>) MyEvent.call(key + "_getSelectItemList", null);

    }

    @Override
    public HashMap<String, BaseLineInfo> getShapeMap() {

        Map<String, ArrayList<BaseLineInfo>> paintMap = (Map<String, ArrayList<BaseLineInfo>>) MyEvent.call(key +
                "_getPaintDataMap", null);

        Map<String, HashMap<String, BaseLineInfo>> shapeMap = (Map<String, HashMap<String, BaseLineInfo>>) MyEvent
                .call(key + "_getShapeMap", null);

        // Presence is checked in the shape map. An empty shape map is stored only when that page
        // has none yet.
        if (shapeMap.get(docId + pageId) != null) {
            return shapeMap.get(docId + pageId);
        }
        shapeMap.put(docId + pageId, new HashMap<String, BaseLineInfo>());
        return shapeMap.get(docId + pageId);

    }

    @Override
    public void initDrawData(String docId, String pageId, String key) {
        this.docId = docId;
        this.pageId = pageId;
        this.key = key;
        // Each call replaces the touch listener and gesture detector, then hands them the
        // listeners stored earlier, so click and draw-point listeners set before this call still
        // take effect.
        onDrawTouchListener = new OnDrawTouchListener(this, context, docId, pageId);

        touchGestureDetector = new TouchGestureDetector(context, onDrawTouchListener);
        onDrawTouchListener.setViewClickListener(onViewClickListener);
        if (drawPointListener != null) {
            onDrawTouchListener.setDrawPointListener(drawPointListener);
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {

        try {

            super.onDraw(canvas);
            // viewSizeChange is called on every frame as well as after each layout.
            if (null != onDrawTouchListener) {
                onDrawTouchListener.viewSizeChange();
            }

            // Until initDrawData has created the detector, neither the laser nor any strokes are
            // drawn. The laser is drawn before doDraw, so strokes paint over it, and save/restore
            // keeps their canvas changes from reaching later drawing.
            if (touchGestureDetector != null) {

                canvas.save();
                if (laserPen != null) {
                    DrawLaserPen.drawLaserPen(getContext(), canvas, laserPen);
                }
                touchGestureDetector.doDraw(canvas);
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        // invalidate must be called on the main thread; postInvalidate queues the redraw there
        // from any other thread, such as a handler thread delivering laser steps.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    public void refreshForDelete() {
        if (null != onDrawTouchListener) {
            onDrawTouchListener.deleteSelectItem();
        }

    }

    @Override
    public void removeLaserPen() {

        // Cancels every laser step still queued on the handler before the pen is cleared.
        if (laserRenderMnager != null) {
            laserRenderMnager.opLaser(LaserRenderMnager.LASER_TYPE_CLEAN, 0, 0, 0, 0);
        }

        if (laserPen != null) {
            // Redraws only when a pen was shown.
            laserPen = null;
            refresh();
        }
    }

    /**
     * Canvas pixels per logical unit: a 600 px canvas over the default width of 1200 gives 0.5,
     * and changeSizeToB gives the inverse, 2. Before the first layout the width is 0, so this
     * returns 0 and the inverse is infinite in float math.
     */
    @Override
    public double changeSizeToS() {
        return canvasWidth / imageTrueW;
    }

    @Override
    public double changeSizeToB() {
        return imageTrueW / canvasWidth;
    }

    /**
     * When false, dispatchTouchEvent drops every touch before any forwarding.
     */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    @Override
    public void setWhiteBoardLoadListener(WhiteBoardLoadListener whiteBoardLoadListener) {
        this.whiteBoardLoadListener = whiteBoardLoadListener;
    }

    /**
     * Stored for a later initDrawData, and passed on now if the touch listener already exists.
     */
    @Override
    public void setDrawPointListener(DrawPointListener drawPointListener) {
        this.drawPointListener = drawPointListener;
        if (onDrawTouchListener != null) {
            onDrawTouchListener.setDrawPointListener(drawPointListener);
        }

    }

    /**
     * Affects only later scaling: points already converted and the current laser position keep
     * their values, and nothing is redrawn.
     */
    @Override
    public void setImageTrueH(float trueHeight) {
        imageTureH = trueHeight;
    }

    @Override
    public void setImageTrueW(float trueWidth) {
        imageTrueW = trueWidth;
    }

    /**
     * Also stored so that a later initDrawData can pass it to the new touch listener.
     */
    @Override
    public void setViewClickListener(OnViewClickListener onViewClickListener) {
        if (null != onDrawTouchListener) {
            onDrawTouchListener.setViewClickListener(onViewClickListener);
        }
        this.onViewClickListener = onViewClickListener;
    }
}
