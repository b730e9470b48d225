// Stand-in for PhotoView's uk.co.senab.photoview.PhotoView, written from the app's calls (no registry
// serves the library): an ImageView that reports taps on and beside its photo; it does not zoom.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private PhotoViewAttacher.OnPhotoTapListener listener;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setOnClickListener(v -> { });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            Drawable d = getDrawable();
            RectF r = new RectF(0, 0, getWidth(), getHeight());
            if (d != null && d.getIntrinsicWidth() > 0) {
                r.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                getImageMatrix().mapRect(r);
            }
            if (r.contains(event.getX(), event.getY())) {
                listener.onPhotoTap(this, (event.getX() - r.left) / r.width(), (event.getY() - r.top) / r.height());
            } else {
                listener.onOutsideTap();
            }
        }
        return super.onTouchEvent(event);
    }
}
