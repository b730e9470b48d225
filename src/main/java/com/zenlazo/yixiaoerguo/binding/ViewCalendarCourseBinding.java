/*
 * Holds typed references to the view_calendar_course layout: a status icon, a teacher image, three
 * linear layouts, and seven text views for course name, status, tag, listener, school time,
 * teacher name and today's video name. inflate creates the layout and passes it to bind. bind
 * looks up all twelve children by id in a fixed order and builds the holder only if each one is
 * found; otherwise it throws a NullPointerException naming the first missing id. Several field
 * names differ from their ids, as the lookups in bind show.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * <p>ViewBinding</p>
 */
public final class ViewCalendarCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ivCourseStatus; courseTeacherImg comes from ivCurrentCourseTeacherImg.
   */
  @NonNull
  public final ImageView courseStatusIcon;

  @NonNull
  public final ImageView courseTeacherImg;

  /**
   * infoLayout and infoLayout2 come from llCourseInfo and llCourseInfo2.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout infoLayout2;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * The taskList-prefixed text views come from tvCourseName, tvCourseStatus, tvCourseTag,
   * tvListenerCourse, tvSchoolTime, tvTeacherName and tvTodayVideoName; taskListCourseStyle is
   * bound to tvCourseTag.
   */
  @NonNull
  public final TextView taskListCourseName;

  @NonNull
  public final TextView taskListCourseStatus;

  @NonNull
  public final TextView taskListCourseStyle;

  @NonNull
  public final TextView taskListListenerCourse;

  @NonNull
  public final TextView taskListSchoolTime;

  @NonNull
  public final TextView taskListTeacherName;

  @NonNull
  public final TextView taskListTodayVideoName;

  /**
   * The parameter order matches the order of the lookups in bind, which passes each found view
   * straight through.
   */
  private ViewCalendarCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseStatusIcon, @NonNull ImageView courseTeacherImg,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout infoLayout2,
      @NonNull LinearLayout llHeader, @NonNull TextView taskListCourseName,
      @NonNull TextView taskListCourseStatus, @NonNull TextView taskListCourseStyle,
      @NonNull TextView taskListListenerCourse, @NonNull TextView taskListSchoolTime,
      @NonNull TextView taskListTeacherName, @NonNull TextView taskListTodayVideoName) {
    this.rootView = rootView;
    this.courseStatusIcon = courseStatusIcon;
    this.courseTeacherImg = courseTeacherImg;
    this.infoLayout = infoLayout;
    this.infoLayout2 = infoLayout2;
    this.llHeader = llHeader;
    this.taskListCourseName = taskListCourseName;
    this.taskListCourseStatus = taskListCourseStatus;
    this.taskListCourseStyle = taskListCourseStyle;
    this.taskListListenerCourse = taskListListenerCourse;
    this.taskListSchoolTime = taskListSchoolTime;
    this.taskListTeacherName = taskListTeacherName;
    this.taskListTodayVideoName = taskListTodayVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout itself is returned, then adds it by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_calendar_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarCourseBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each findViewById, the message names only the first missing
    // view. For example, with tvSchoolTime and tvTeacherName both absent, it reports tvSchoolTime.
    missingId: {
      id = R.id.ivCourseStatus;
      ImageView courseStatusIcon = rootView.findViewById(id);
      if (courseStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivCurrentCourseTeacherImg;
      ImageView courseTeacherImg = rootView.findViewById(id);
      if (courseTeacherImg == null) {
        break missingId;
      }

      id = R.id.llCourseInfo;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.llCourseInfo2;
      LinearLayout infoLayout2 = rootView.findViewById(id);
      if (infoLayout2 == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView taskListCourseName = rootView.findViewById(id);
      if (taskListCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseStatus;
      TextView taskListCourseStatus = rootView.findViewById(id);
      if (taskListCourseStatus == null) {
        break missingId;
      }

      id = R.id.tvCourseTag;
      TextView taskListCourseStyle = rootView.findViewById(id);
      if (taskListCourseStyle == null) {
        break missingId;
      }

      id = R.id.tvListenerCourse;
      TextView taskListListenerCourse = rootView.findViewById(id);
      if (taskListListenerCourse == null) {
        break missingId;
      }

      id = R.id.tvSchoolTime;
      TextView taskListSchoolTime = rootView.findViewById(id);
      if (taskListSchoolTime == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView taskListTeacherName = rootView.findViewById(id);
      if (taskListTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTodayVideoName;
      TextView taskListTodayVideoName = rootView.findViewById(id);
      if (taskListTodayVideoName == null) {
        break missingId;
      }

      // This point is reached only after all twelve lookups returned non-null views; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ViewCalendarCourseBinding((LinearLayout) rootView, courseStatusIcon,
          courseTeacherImg, infoLayout, infoLayout2, llHeader, taskListCourseName,
          taskListCourseStatus, taskListCourseStyle, taskListListenerCourse, taskListSchoolTime,
          taskListTeacherName, taskListTodayVideoName);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
