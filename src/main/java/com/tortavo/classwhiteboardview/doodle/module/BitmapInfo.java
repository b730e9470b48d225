/*
 * Extends BaseLineInfo with an image source: a URL, a lock value, the decoded Bitmap, and a Paint
 * created for each instance. The inherited copy() returns a plain BaseLineInfo, so these image
 * fields are not carried over. The setters defined here return BitmapInfo for chaining.
 */
package com.tortavo.classwhiteboardview.doodle.module;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class BitmapInfo extends BaseLineInfo {

    private Paint paint;

    private String imageUrl;
    private int lock;
    private Bitmap bitmap;

    public BitmapInfo() {
        // Each instance gets its own Paint, so alpha changes on one image do not affect another.
        paint = new Paint();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLock() {
        return lock;
    }

    public Paint getPaint() {
        return paint;
    }

    public BitmapInfo setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public BitmapInfo setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BitmapInfo setLock(int lock) {
        this.lock = lock;
        return this;
    }
}
