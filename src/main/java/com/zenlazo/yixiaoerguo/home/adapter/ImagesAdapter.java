/*
 * Shows course detail images in a RecyclerView, one row per image entry in the adapter's data.
 * Each row's holder loads the bitmap by URL through ImageLoader. A short image goes into one
 * ImageView scaled to screen width; an image taller than the screen is cut into slices stacked in
 * a LinearLayout. A per-holder token ties each load callback to the latest bind, so a recycled row
 * ignores older results. Tapping either view opens the entry's hyperlink in WebActivity when one
 * is set.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.utils.BitmapSlice;
import com.zenlazo.yixiaoerguo.utils.BitmapSlicer;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

public class ImagesAdapter extends BaseRecyclerAdapter2<NewCourseDetailEntity.DetailImagesBean> {
    private LayoutInflater inflater;

    public ImagesAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.iv_course_detail)
        ImageView ivCourseDetail;
        // Identifies the most recent load started for this holder.
        private Object loadToken;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // A null entry returns before anything is touched, so the row keeps whatever it showed
            // last.
            if (data.get(position) == null) {
                return;
            }
            // Cleared before the load starts, so slices from the row's previous image never stay
            // under a new one.
            llContainer.removeAllViews();
            // A new identity object is made on each bind. Only the callback whose token is still
            // in loadToken may change the views.
            final Object token = new Object();
            loadToken = token;
            ImageLoader.loadBitmap(data.get(position).getUrl(), new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The holder may have been rebound to another item since this load began.
                    if (loadToken != token) {
                        return;
                    }
                    // Both casts need an Activity context; the screen size drives the scaling
                    // below.
                    float width = ViewUtils.getScreenWidth((Activity) context);
                    float height = ViewUtils.getScreenHeight((Activity) context);

                    // The height the bitmap takes when stretched to screen width at the same
                    // aspect ratio. A 750 by 4000 bitmap on a 1080 by 1920 screen gives 1080 *
                    // 4000 / 750 = 5760.
                    int resultHeight = (int) (width * resource.getHeight() / resource.getWidth());

                    // split images taller than the screen into screen-sized slices
                    int slice = (int) ((float) resultHeight / height + 1);
                    // Adding 1 before truncating always gives at least one slice. With 5760 that
                    // is (int)(5760 / 1920 + 1) = 4 slices, each 5760 / 4 = 1440 high.
                    int sliceH = resultHeight / slice;
                    // Only images taller than the screen are sliced; an image exactly screen
                    // height is shown whole in the single ImageView.
                    if (resultHeight > height) {
                        ivCourseDetail.setVisibility(View.GONE);
                        llContainer.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(llContainer, View.VISIBLE);
                        // Each slice BitmapSlicer.split returns for the arguments 1 and slice
                        // becomes its own full-width ImageView sliceH high. The views are added in
                        // list order.
                        List<BitmapSlice> resultlist = BitmapSlicer.split(resource, 1, slice);
                        for (BitmapSlice b : resultlist) {
                            ImageView image = new ImageView(context);
                            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliceH));
                            image.setBackground(new BitmapDrawable(b.bitmap));
                            llContainer.addView(image);
                        }
                    } else {
                        ivCourseDetail.setVisibility(View.VISIBLE);
                        llContainer.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(llContainer, View.GONE);
                        // Reuses the row's own layout params. The height is set to the same scaled
                        // value as resultHeight, so the image keeps its aspect ratio at full
                        // width.
                        ViewGroup.LayoutParams layoutParams = ivCourseDetail.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = (int) (width * resource.getHeight() / resource.getWidth());
                        ivCourseDetail.setLayoutParams(layoutParams);
                        ivCourseDetail.setBackground(new BitmapDrawable(resource));
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });

            // Both listeners look up data.get(position) at tap time, using the position captured
            // at bind. They do nothing on a quick repeat tap or an empty hyperlink.
            ivCourseDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (ViewUtils.isFastClick() || TextUtils.isEmpty(data.get(position).getHyperLink())) {
                        return;
                    }
                    WebActivity.start((Activity) context, data.get(position).getHyperLink(),
                            WebReFreshType.NONE.getType(), false, "", ScApplication.getInstance().getResources().getString(R.string.courseDetailName));
                }
            });
            // Same behavior as the image's listener, so a tap anywhere on the sliced stack opens
            // the link too.
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (ViewUtils.isFastClick() || TextUtils.isEmpty(data.get(position).getHyperLink())) {
                        return;
                    }
                    WebActivity.start((Activity) context, data.get(position).getHyperLink(),
                            WebReFreshType.NONE.getType(), false, "", ScApplication.getInstance().getResources().getString(R.string.courseDetailName));
                }
            });
        }
    }
}
