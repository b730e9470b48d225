/*
 * View binding for the dialog_learn_report_share layout: a constraint-layout root with two image
 * views, eight text views, a linear layout, a relative layout and a plain divider view, all
 * required. inflate inflates the layout detached, adds it to the parent only on request, and
 * passes the root to bind. bind looks up the thirteen children in a fixed order inside a labeled
 * block. It either builds the binding or throws a NullPointerException naming the first id that is
 * absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ShareDialogLearnReportBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot; every child view is a public final field set
   * once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView shareAddDay;

  @NonNull
  public final TextView shareAddDayDes;

  @NonNull
  public final TextView shareCourseDate;

  @NonNull
  public final LinearLayout shareCourseDesLay;

  @NonNull
  public final TextView shareCourseName;

  @NonNull
  public final TextView shareCourseWeek;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareLearnSchedule;

  @NonNull
  public final TextView shareLearnScheduleDes;

  @NonNull
  public final RelativeLayout shareTitle;

  @NonNull
  public final View softLine;

  @NonNull
  public final TextView tvUserName;

  private ShareDialogLearnReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserPhoto, @NonNull TextView shareAddDay,
      @NonNull TextView shareAddDayDes, @NonNull TextView shareCourseDate,
      @NonNull LinearLayout shareCourseDesLay, @NonNull TextView shareCourseName,
      @NonNull TextView shareCourseWeek, @NonNull ImageView shareImage,
      @NonNull TextView shareLearnSchedule, @NonNull TextView shareLearnScheduleDes,
      @NonNull RelativeLayout shareTitle, @NonNull View softLine, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.shareAddDay = shareAddDay;
    this.shareAddDayDes = shareAddDayDes;
    this.shareCourseDate = shareCourseDate;
    this.shareCourseDesLay = shareCourseDesLay;
    this.shareCourseName = shareCourseName;
    this.shareCourseWeek = shareCourseWeek;
    this.shareImage = shareImage;
    this.shareLearnSchedule = shareLearnSchedule;
    this.shareLearnScheduleDes = shareLearnScheduleDes;
    this.shareTitle = shareTitle;
    this.softLine = softLine;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogLearnReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogLearnReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind gets this layout's root, not the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.dialog_learn_report_share, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogLearnReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in declaration order and stop at the first null. If both share_add_day and
    // tv_user_name were absent, id would still hold share_add_day when the block is left, so only
    // that id is reported.
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.share_add_day;
      TextView shareAddDay = rootView.findViewById(id);
      if (shareAddDay == null) {
        break missingId;
      }

      id = R.id.share_add_day_des;
      TextView shareAddDayDes = rootView.findViewById(id);
      if (shareAddDayDes == null) {
        break missingId;
      }

      id = R.id.share_course_date;
      TextView shareCourseDate = rootView.findViewById(id);
      if (shareCourseDate == null) {
        break missingId;
      }

      id = R.id.share_course_des_lay;
      LinearLayout shareCourseDesLay = rootView.findViewById(id);
      if (shareCourseDesLay == null) {
        break missingId;
      }

      id = R.id.share_course_name;
      TextView shareCourseName = rootView.findViewById(id);
      if (shareCourseName == null) {
        break missingId;
      }

      id = R.id.share_course_week;
      TextView shareCourseWeek = rootView.findViewById(id);
      if (shareCourseWeek == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_learn_schedule;
      TextView shareLearnSchedule = rootView.findViewById(id);
      if (shareLearnSchedule == null) {
        break missingId;
      }

      id = R.id.share_learn_schedule_des;
      TextView shareLearnScheduleDes = rootView.findViewById(id);
      if (shareLearnScheduleDes == null) {
        break missingId;
      }

      id = R.id.share_title;
      RelativeLayout shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.soft_line;
      // Typed as a plain View, so a view of any class with this id passes the lookup.
      View softLine = rootView.findViewById(id);
      if (softLine == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ShareDialogLearnReportBinding((ConstraintLayout) rootView, ivUserPhoto,
          shareAddDay, shareAddDayDes, shareCourseDate, shareCourseDesLay, shareCourseName,
          shareCourseWeek, shareImage, shareLearnSchedule, shareLearnScheduleDes, shareTitle,
          softLine, tvUserName);
    }
    // The failing id is resolved to its full resource name for the message, not shown as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
