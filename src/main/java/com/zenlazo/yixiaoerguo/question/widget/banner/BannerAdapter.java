/*
 * Pager adapter for a looping image banner. With more than one URL the page count is effectively
 * unbounded, and each pager position is mapped back onto the list by remainder. Each page inflates
 * banner_item, loads its URL with a 10 dp rounded-corner transform and reports clicks with the
 * list index.
 */
package com.zenlazo.yixiaoerguo.question.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bokecc.livemodule.utils.GlideCornerTransform;
import com.bokecc.livemodule.utils.UiUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

import java.util.List;

 public class BannerAdapter extends PagerAdapter {

    private final Context context;
    private List<String> items;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public BannerAdapter(Context context, List<String> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A single item gives one page, so it cannot be swiped; otherwise Integer.MAX_VALUE pages
        // let the pager keep scrolling.
        return items.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With 3 URLs, position 7 shows item 1.
        final int index = position % items.size();
        final View view = inflater.inflate(R.layout.banner_item, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click goes to VdsAgent first, then to the listener, which gets the list
                // index rather than the pager position.
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onItemClick(v, index);
                }
            }
        });
        ImageView imageView = view.findViewById(R.id.banner_image);

        GlideCornerTransform cornerTransform = new GlideCornerTransform(context, UiUtils.dp2px(context,10));

        ImageLoader.loadImage(items.get(index),imageView,cornerTransform);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object is the view itself, which is why isViewFromObject compares by identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
