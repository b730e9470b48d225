/*
 * Renders one upgradeable course per row: title, first category label, validity dates, lesson
 * count, learning progress, an orange upgrade button, and up to three lecturer avatars with names.
 * Rows are recycled, so each bind resets the label visibility and empties the lecturer container
 * before filling them. The upgrade button is registered as a child click so the activity's
 * item-child listener receives it.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

class UpgradeCourseAdapter extends BaseQuickAdapter<CourseEntity.ListBean, BaseViewHolder> {


    public UpgradeCourseAdapter(int layoutResId, @Nullable List<CourseEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseEntity.ListBean item) {
        if (item == null) return;
        ViewUtils.setRoundBackground(helper.getView(R.id.itemContainerMyUpgradeCourse), "#ffffff", 10.0F);
        //课程标题
        helper.setText(R.id.tvTitle, item.getName());
        //分类标签
        TextView tvLabel = (TextView) helper.getView(R.id.tvLabel);
        // Hidden first so a recycled row does not keep a previous course's label when this course
        // has no category.
        tvLabel.setVisibility(View.GONE);
        List<CourseEntity.ListBean.Categorie> categoryArray = item.getCategories();
        if (!ListUtils.isEmpty(categoryArray)) {
            // Only the first category is shown; a null first entry leaves the label hidden.
            CourseEntity.ListBean.Categorie category = categoryArray.get(0);
            if (category != null) {
                String txt = category.getName();
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(txt);
            }
        }
        //有效期
        String start = DateUtils2.formatTimestamp(item.getStartTime(), "yyyy.MM.dd");
        String end = DateUtils2.formatTimestamp(item.getExpiredTime(), "yyyy.MM.dd");
        // Both ends are formatted as yyyy.MM.dd and joined with " - ".
        helper.setText(R.id.tvValidTerm, start + " - " + end);
        //课时信息
        helper.setText(R.id.tvLessonPeriod, item.getCourseHours() + "课时");
        //学习进度
        String progressStr;
        // Progress is treated as a fraction of 1: a value of 1 or more, such as 1.2, gives 120 >=
        // 100 and shows 100%, and anything lower goes through formatProgress.
        double progress = PriceUtils.parseProgress(item.getLearnProcess());
        if (100 * progress >= 100) {
            progressStr = "已学:100%";
        } else {
            progressStr = "已学:" + PriceUtils.formatProgress(progress);
        }
        helper.setText(R.id.tvLearnProgress, progressStr);

        //新课程升级按钮：#FF7F46
        ViewUtils.setRoundBackground((TextView) helper.getView(R.id.tvUpgradeCourse), "#FF7F46", 14.0F);
        // Makes taps on the button reach the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tvUpgradeCourse);

        //lecturer list:最多三个
        LinearLayout llLecturerContainer = (LinearLayout) helper.getView(R.id.llLecturer);
        // Clears lecturer views from a previous bind before adding this course's lecturers.
        llLecturerContainer.removeAllViews();
        List<CourseEntity.ListBean.TeachersBean> teacherArray = item.getTeachers();
        if (!ListUtils.isEmpty(teacherArray)) {
            // At most the first three teachers are considered, and a null one among them is
            // skipped without a later teacher taking its place, so [A, null, B, C] shows A and B.
            int count = Math.min(teacherArray.size(), 3);
            for (int i = 0; i < count; i++) {
                CourseEntity.ListBean.TeachersBean teacher = teacherArray.get(i);
                if (teacher == null) continue;
                // Inflated with the container as parent but not attached, so it gets the
                // container's layout params before addView.
                View lecturerItemView = LayoutInflater.from(mContext).inflate(R.layout.item_lecturer_avatar_name,llLecturerContainer,false);
                ImageView ivLecturerAvatar = lecturerItemView.findViewById(R.id.ivAvatarLecturer);
                TextView tvLecturerName = lecturerItemView.findViewById(R.id.tvNameLecturer);
                ImageLoader.load(teacher.getAvatarImageUrl(),ivLecturerAvatar,new CircleTransform(mContext));
                tvLecturerName.setText(teacher.getName());
                //添加到列表中
                llLecturerContainer.addView(lecturerItemView);
            }
        }
    }
}
