/*
 * Places the adapter's tags on points of a unit sphere and turns those points by small rotations,
 * either each frame or with a drag. It lays each child out at its point's projected x and y, and
 * takes the child's scale, alpha and elevation from the point's z. onChange rebuilds points and
 * children together, so child i pairs with point i. rotate changes the points in place and calls
 * placeChildren directly, so motion needs no new layout pass. While an auto mode is set, the view
 * posts itself as a Runnable every 16 ms; it stops on detach and resumes on attach.
 */
package com.landavex.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.landavex.tagcloudlib.view.point.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tags out on a turning sphere: each tag sits on a point spread evenly over the
 * sphere, is drawn smaller and fainter the further back it is, and the sphere turns by itself
 * (auto scroll mode 1 or 2) or under the finger when manual scrolling is on.
 */
public class TagCloudView extends ViewGroup implements Runnable, TagsAdapter.OnDataSetChangeListener {
    /**
     * Auto modes: 0 for none, 1 for a turn that slows by 2% a frame, 2 for a constant turn.
     */
    public static final int MODE_DISABLE = 0;
    public static final int MODE_DECELERATE = 1;
    public static final int MODE_UNIFORM = 2;

    /** Told when a finger moves over the cloud and when it lifts. */
    public interface OnTagCloudListener {
        void onTouchEnd();

        void onTouchMove();
    }

    /**
     * Delay between auto-turn frames, about 62 a second.
     */
    private static final long FRAME_MS = 16;
    private TagsAdapter adapter;
    private final List<Point> points = new ArrayList<>();
    private boolean manualScroll;
    private int autoScrollMode = MODE_DISABLE;
    /**
     * Scales angleX and angleY only when turning automatically; a drag turns by its own angles.
     */
    private float scrollSpeed = 0.5f;
    /**
     * Share of half the smaller side that is used as the sphere's radius.
     */
    private float radiusPercent = 0.9f;
    /** Turn per frame about the x and y axes, in degrees. */
    private float angleX = 0.5f;
    private float angleY = 0.5f;
    private float downX;
    private float downY;
    /**
     * Total degrees turned in the current gesture; under 1 at lift counts as a tap.
     */
    private float gestureTurn;
    private OnTagCloudListener onTagCloudListener;

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * adapter must be non-null; the tags are built at once.
     */
    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataSetChangeListener(this);
        onChange();
    }

    @Override
    public void onChange() {
        // Children and points are both dropped together, so child i still pairs with point i; any
        // turn so far is lost as the points restart on the spiral.
        removeAllViews();
        points.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Fibonacci spiral: points evenly spread over the unit sphere.
            float y = count == 1 ? 0 : 1 - 2f * i / (count - 1);
            // Radius of the latitude circle at height y; max(0, ...) absorbs float error where y*y
            // slightly exceeds 1.
            double r = Math.sqrt(Math.max(0, 1 - y * y));
            // Golden angle, about 2.4 radians, between successive points; with 3 tags y runs 1, 0,
            // -1 and r runs 0, 1, 0.
            double phi = i * Math.PI * (3 - Math.sqrt(5));
            points.add(new Point((float) (Math.cos(phi) * r), y, (float) (Math.sin(phi) * r)));
            addView(adapter.getView(getContext(), i, this));
        }
        // The children changed, so they are measured and laid out again, which places them through
        // placeChildren.
        requestLayout();
    }

    public void setManualScroll(boolean manualScroll) {
        this.manualScroll = manualScroll;
    }

    public void setAutoScrollMode(int autoScrollMode) {
        this.autoScrollMode = autoScrollMode;
        // Any pending frame is dropped first, so a second call does not start a second loop
        // running at double rate.
        removeCallbacks(this);
        if (autoScrollMode != MODE_DISABLE) {
            postDelayed(this, FRAME_MS);
        }
    }

    public void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public void setRadiusPercent(float radiusPercent) {
        this.radiusPercent = radiusPercent;
    }

    public void setOnTagCloudListener(OnTagCloudListener onTagCloudListener) {
        this.onTagCloudListener = onTagCloudListener;
    }

    @Override
    public void run() {
        // A frame posted before the mode was cleared ends the loop here.
        if (autoScrollMode == MODE_DISABLE) {
            return;
        }
        rotate(angleX * scrollSpeed, angleY * scrollSpeed);
        // Decelerate shrinks the angles by 2% a frame, so 0.5 falls to about 0.066 after 100
        // frames; uniform keeps them. These are the angles a drag last set, so auto turning
        // carries on a drag.
        if (autoScrollMode == MODE_DECELERATE) {
            angleX *= 0.98f;
            angleY *= 0.98f;
        }
        postDelayed(this, FRAME_MS);
    }

    /** Turns every point about the x axis by ax and the y axis by ay degrees, then places the tags. */
    private void rotate(float ax, float ay) {
        // Rotates about x first (y and z), then about y using the new z (x and z); points keep
        // unit length up to float error, so z stays within -1 to 1 for placeChildren.
        double sx = Math.sin(Math.toRadians(ax)), cx = Math.cos(Math.toRadians(ax));
        double sy = Math.sin(Math.toRadians(ay)), cy = Math.cos(Math.toRadians(ay));
        for (Point p : points) {
            float y1 = (float) (p.y * cx - p.z * sx);
            float z1 = (float) (p.y * sx + p.z * cx);
            float x2 = (float) (p.x * cy + z1 * sy);
            float z2 = (float) (-p.x * sy + z1 * cy);
            p.set(x2, y1, z2);
        }
        placeChildren();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN is recorded here too, since a child may take it and onTouchEvent would then
        // never see it.
        if (manualScroll && ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        // Takes the gesture from a child only once the finger has moved more than 8 px in x plus
        // y, so taps still reach the tags.
        return manualScroll && ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) + Math.abs(ev.getY() - downY) > 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!manualScroll) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                gestureTurn = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous move event, not from the down point,
                // because downX and downY are reset on each move.
                float dx = e.getX() - downX, dy = e.getY() - downY;
                downX = e.getX();
                downY = e.getY();
                // A drag turns the sphere the way the finger goes and keeps it turning that way.
                angleX = -dy / 4;
                angleY = dx / 4;
                rotate(angleX, angleY);
                gestureTurn += Math.abs(angleX) + Math.abs(angleY);
                if (onTagCloudListener != null) {
                    onTagCloudListener.onTouchMove();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onTagCloudListener != null) {
                    onTagCloudListener.onTouchEnd();
                }
                // Only a lift after less than one degree of total turn counts as a tap; a cancel
                // never clicks.
                if (e.getAction() == MotionEvent.ACTION_UP && gestureTurn < 1) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with no limit, so each tag keeps its natural size; the view's own
        // size comes from its specs through the default measure.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bounds passed in are ignored; placeChildren reads getWidth and getHeight, which are
        // already set at this point.
        placeChildren();
    }

    private void placeChildren() {
        // A 400 by 300 px view at 0.9 gives a radius of 135.
        float radius = Math.min(getWidth(), getHeight()) / 2f * radiusPercent;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Bounded by both lists, in case the child and point counts differ.
        for (int i = 0; i < getChildCount() && i < points.size(); i++) {
            View child = getChildAt(i);
            Point p = points.get(i);
            // Nearer points (z towards the viewer) are larger and more opaque.
            float depth = (p.z + 1) / 2;
            // Popularity 0 to 6 adds up to 0.2 to the scale, so the scale runs from 0.6 at the
            // back with popularity 0 to 1.2 at the front with 6.
            float popularity = adapter == null ? 0 : adapter.getPopularity(i) / 6f;
            float scale = 0.6f + 0.4f * depth + 0.2f * popularity;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The layout box is centered on the projected point; scaling works about the pivot,
            // which defaults to the view's center, so the tag stays centered.
            int left = (int) (cx + p.x * radius - w / 2f), top = (int) (cy + p.y * radius - h / 2f);
            child.layout(left, top, left + w, top + h);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * depth);
            // Elevation grows with depth, so nearer tags draw above further ones.
            child.setTranslationZ(depth);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop so it does not keep running while the view is off screen.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop for the mode that was kept.
        setAutoScrollMode(autoScrollMode);
    }
}
