/*
 * Binds each course row: a selected or unselected icon from isSelected, the course name, and a
 * teacher line built from getTeachers.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.List;

public class CourseFilterAdapter extends BaseQuickAdapter<CourseFilterEntity, BaseViewHolder> {


    public CourseFilterAdapter(int layoutResId, @Nullable List<CourseFilterEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Null items are skipped. Each teacher name follows the 讲师： prefix with two spaces after it,
     * so teachers A and B give "讲师：A  B  "; an empty teacher list sets empty text so a recycled
     * row does not keep an earlier course's teachers.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseFilterEntity item) {
        if (item == null) {
            return;
        }
        ImageView view = helper.getView(R.id.ivSelectCourseFilter);
        boolean selected = item.isSelected();
        if (selected) {
            view.setImageResource(R.drawable.ic_course_filter_selected);
        } else {
            view.setImageResource(R.drawable.ic_course_filter_unselected);
        }
        helper.setText(R.id.tvCourseNameCourseFilter, item.getName());
        List<CourseFilterEntity.TeachersBean> teachers = item.getTeachers();
        if (!ListUtils.isEmpty(teachers)) {
            StringBuilder sb = new StringBuilder("讲师：");
            int size = teachers.size();
            for (int i = 0; i < size; i++) {
                sb.append(teachers.get(i).getName() + "  ");
            }
            helper.setText(R.id.tvNicknameCourseFilter, sb.toString());
        } else {
            helper.setText(R.id.tvNicknameCourseFilter, "");
        }

    }
}
