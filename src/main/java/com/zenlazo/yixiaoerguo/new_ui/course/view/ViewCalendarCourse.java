/*
 * Builds the card for one live section, filling every view once in the constructor from a
 * LiveCourseEntity.ListBean entry. The section's state picks the status label, the icon and the
 * button text. Finished-live and replay states share the replay set. The live state gets its own
 * label. Any other state reads as not started. Course, first category and teacher are each
 * optional: a missing category hides its label, and a missing teacher leaves those views as the
 * layout sets them.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.binding.ViewCalendarCourseBinding;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.new_enum.LiveState;
import com.zenlazo.yixiaoerguo.new_ui.course.LiveCoursePresenter;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;

/**
 * The card of one live section under the course calendar: its time, state, name, course, category
 * and teacher. A tap opens the section.
 */
public class ViewCalendarCourse extends FrameLayout {

    public ViewCalendarCourse(BaseActivity activity, LiveCourseEntity.ListBean section, RoundedCornersTransform roundCorners) {
        super(activity);
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and no
        // addView is needed.
        ViewCalendarCourseBinding binding = ViewCalendarCourseBinding.inflate(LayoutInflater.from(activity), this, true);
        binding.taskListTodayVideoName.setText(section.getName());
        // Both ends show hours and minutes only. For example, a section from 19:00 to 20:30 reads
        // 19:00-20:30 and the date is dropped.
        binding.taskListSchoolTime.setText(DateUtils2.formatTimestamp(section.getStartTime(), "HH:mm")
                + "-" + DateUtils2.formatTimestamp(section.getEndTime(), "HH:mm"));
        // LIVECOMP and REPLAY are both treated as replayable, so they get the same label, icon and
        // button text.
        boolean replay = section.getState() == LiveState.LIVECOMP.getState() || section.getState() == LiveState.REPLAY.getState();
        boolean living = section.getState() == LiveState.LIVEING.getState();
        // Any state other than the three compared above, including an unknown one, falls through
        // to 未开始.
        binding.taskListCourseStatus.setText(replay ? "回放" : living ? "直播中" : "未开始");
        // There are only two icons, so the not-started and live states share the live icon.
        binding.courseStatusIcon.setImageResource(replay ? R.drawable.ic_course_play_back_state : R.drawable.ic_course_live_state);
        binding.taskListListenerCourse.setText(replay ? "看回放" : "去听课");
        LiveCourseEntity.ListBean.CourseBean course = section.getCourse();
        binding.taskListCourseName.setText(course != null ? course.getName() : "");
        // Only the first category is shown. A null course or an empty category list hides the
        // label instead.
        if (course != null && !ListUtils.isEmpty(course.getCategories())) {
            binding.taskListCourseStyle.setText(course.getCategories().get(0).getName());
        } else {
            binding.taskListCourseStyle.setVisibility(View.GONE);
        }
        LiveCourseEntity.ListBean.TeacherBean teacher = section.getTeacher();
        // With no teacher, the name and avatar views keep what the layout gives them.
        if (teacher != null) {
            binding.taskListTeacherName.setText(teacher.getName());
            // The avatar loads only for a non-null URL, with the passed transform applied.
            if (teacher.getAvatarImageUrl() != null) {
                ImageLoader.loadImage(teacher.getAvatarImageUrl(), binding.courseTeacherImg, roundCorners);
            }
        }
        // A new presenter is created on each tap; the card keeps no reference to one.
        setOnClickListener(v -> new LiveCoursePresenter().jumpToSection(activity, section));
    }
}
