// Stand-in for PhotoView's uk.co.senab.photoview.PhotoViewAttacher, written from the app's calls (no
// registry serves the library): only the tap listener that the picture gallery sets.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** x and y are the tap's place on the photo, as fractions of its width and height. */
        void onPhotoTap(View view, float x, float y);

        /** A tap beside the photo. */
        void onOutsideTap();
    }
}
