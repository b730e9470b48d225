/*
 * RecyclerView adapter for a list of strings. Each string is loaded as an image through
 * ImageLoader into the ImageView with id ivTaskPic in the given item layout.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

import java.util.List;

public class CourseTaskPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CourseTaskPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The item layout passed to the constructor must contain ivTaskPic, or the view lookup
        // finds nothing to load into.
        ImageView ivImg = helper.getView(R.id.ivTaskPic);
        ImageLoader.load(item, ivImg);
    }
}
