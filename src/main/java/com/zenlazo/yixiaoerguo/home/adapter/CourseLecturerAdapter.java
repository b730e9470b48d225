/*
 * Shows course lecturers in a BaseQuickAdapter list. Each row gets a rounded light background, a
 * clickable container, a circular-transformed avatar and a name. The CircleTransform passed to the
 * constructor is shared by every avatar load. Container taps are registered as child clicks, so
 * callers receive them through the adapter's item-child-click listener.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

public class CourseLecturerAdapter extends BaseQuickAdapter<NewCourseDetailEntity.TeachersBean, BaseViewHolder> {

    private CircleTransform transform;

    public CourseLecturerAdapter(int layoutResId, @Nullable List<NewCourseDetailEntity.TeachersBean> data, CircleTransform transform) {
        super(layoutResId, data);
        this.transform = transform;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewCourseDetailEntity.TeachersBean item) {
        // A null item binds nothing.
        if (item != null) {
            //背景
            ViewUtils.setRoundedBackground(helper.getView(R.id.itemContainerLecturer), "#f4f6fa", 10.0F);
            //点击事件
            helper.addOnClickListener(R.id.itemContainerLecturer);
            //头像
            ImageView ivAvatarLecturer = (ImageView) helper.getView(R.id.ivAvatarLecturer);
            NewCourseDetailEntity.TeachersBean.AvatarBean avatarBean = item.getAvatar();
            if (avatarBean != null) {
                // The avatar is loaded only when the lecturer has an avatar object; otherwise the
                // image view is not touched.
                ImageLoader.loadWithTransform(avatarBean.getUrl(), ivAvatarLecturer, transform);
            }
            //姓名
            helper.setText(R.id.tvNameLecturer, item.getName());
        }
    }
}
