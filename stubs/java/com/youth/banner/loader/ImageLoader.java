// Stand-in for the Banner library's image loader, written from the app's calls: the app's subclass
// fills each page's ImageView from the page's path.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
