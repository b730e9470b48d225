/*
 * Pager adapter that turns each URL into a zoomable PhotoView page loaded with Glide. Taps on a
 * page go to one optional listener, along with the page's position. The ViewPager creates and
 * removes pages on demand, and each page object is the view itself.
 */
package com.zenlazo.yixiaoerguo.new_ui.picturegallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PictureGalleryAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private Context context;
    private OnItemClickListener itemClickListener;

    public PictureGalleryAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        if (imageUrls != null) {
            return imageUrls.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = imageUrls.get(position);
        PhotoView photoView = new PhotoView(context);
        // If loading fails, the color resource is shown in place of the image.
        Glide.with(context).load(url).error(R.color.colorCircle).into(photoView);

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {

                // Taps on the photo are ignored while isFastClick returns true; taps outside the
                // photo skip this check.
                if (!ViewUtils.isFastClick()) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }

            }

            @Override
            public void onOutsideTap() {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            }

        });

        // The page is sized to wrap its content inside the pager.
        container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the PhotoView itself as the
        // page key.
        return view == object;
    }
}
