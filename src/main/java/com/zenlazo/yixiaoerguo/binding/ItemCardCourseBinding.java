/*
 * Builds a typed holder for the course card layout: inflate creates the view tree and passes it to
 * bind, which finds each child by id and hands them all to the private constructor. Callers then
 * reach the title, price, time, label list and three teacher slots through public final fields
 * without further lookups. bind checks the required ids one after another and stops at the first
 * one missing. It then throws with that resource name, so a partly bound object is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemCardCourseBinding implements ViewBinding {
  /**
   * The view bind was given, held as the root. It is the same object as the public layout field,
   * because bind assigns both from that one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classHour;

  @NonNull
  public final TextView cornerMark;

  /**
   * Not found by id: bind casts the root view itself, so layout and getRoot() return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final RecyclerView flexLabelRv;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView singUpNum;

  @NonNull
  public final LinearLayout teacherOneGroup;

  @NonNull
  public final ImageView teacherOneImg;

  @NonNull
  public final TextView teacherOneName;

  @NonNull
  public final LinearLayout teacherThreeGroup;

  @NonNull
  public final ImageView teacherThreeImg;

  @NonNull
  public final TextView teacherThreeName;

  @NonNull
  public final LinearLayout teacherTwoGroup;

  @NonNull
  public final ImageView teacherTwoImg;

  @NonNull
  public final TextView teacherTwoName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topRightCornerMark;

  /**
   * Private, so the only way to get an instance is bind (directly or through inflate). Every
   * argument has already passed its null check there.
   */
  private ItemCardCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView classHour,
      @NonNull TextView cornerMark, @NonNull ConstraintLayout layout,
      @NonNull TextView courseTime, @NonNull RecyclerView flexLabelRv, @NonNull TextView price,
      @NonNull TextView singUpNum, @NonNull LinearLayout teacherOneGroup,
      @NonNull ImageView teacherOneImg, @NonNull TextView teacherOneName,
      @NonNull LinearLayout teacherThreeGroup, @NonNull ImageView teacherThreeImg,
      @NonNull TextView teacherThreeName, @NonNull LinearLayout teacherTwoGroup,
      @NonNull ImageView teacherTwoImg, @NonNull TextView teacherTwoName, @NonNull TextView title,
      @NonNull TextView topRightCornerMark) {
    this.rootView = rootView;
    this.classHour = classHour;
    this.cornerMark = cornerMark;
    this.layout = layout;
    this.courseTime = courseTime;
    this.flexLabelRv = flexLabelRv;
    this.price = price;
    this.singUpNum = singUpNum;
    this.teacherOneGroup = teacherOneGroup;
    this.teacherOneImg = teacherOneImg;
    this.teacherOneName = teacherOneName;
    this.teacherThreeGroup = teacherThreeGroup;
    this.teacherThreeImg = teacherThreeImg;
    this.teacherThreeName = teacherThreeName;
    this.teacherTwoGroup = teacherTwoGroup;
    this.teacherTwoImg = teacherTwoImg;
    this.teacherTwoName = teacherTwoName;
    this.title = title;
    this.topRightCornerMark = topRightCornerMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated item itself rather than the
    // parent. The parent, when given, is still used to build layout params. Attaching is then done
    // by hand below, so that bind receives the item view.
    View root = inflater.inflate(R.layout.item_card_course, parent, false);
    if (attachToParent) {
      // A caller that passes true must also supply a parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardCourseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id below.
    int id;
    missingId: {
      // Each findViewById searches rootView and all of its descendants. Because the checks run in
      // this fixed order, when several ids are absent the exception names the first one in this
      // sequence.
      id = R.id.class_hour;
      TextView classHour = (TextView) rootView.findViewById(id);
      if (classHour == null) {
        break missingId;
      }

      id = R.id.cornerMark;
      TextView cornerMark = (TextView) rootView.findViewById(id);
      if (cornerMark == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout. Otherwise this cast throws
      // ClassCastException before any later id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.course_time;
      TextView courseTime = (TextView) rootView.findViewById(id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.flexLabelRv;
      RecyclerView flexLabelRv = (RecyclerView) rootView.findViewById(id);
      if (flexLabelRv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.singUpNum;
      TextView singUpNum = (TextView) rootView.findViewById(id);
      if (singUpNum == null) {
        break missingId;
      }

      id = R.id.teacher_one_group;
      LinearLayout teacherOneGroup = (LinearLayout) rootView.findViewById(id);
      if (teacherOneGroup == null) {
        break missingId;
      }

      id = R.id.teacher_one_img;
      ImageView teacherOneImg = (ImageView) rootView.findViewById(id);
      if (teacherOneImg == null) {
        break missingId;
      }

      id = R.id.teacher_one_name;
      TextView teacherOneName = (TextView) rootView.findViewById(id);
      if (teacherOneName == null) {
        break missingId;
      }

      id = R.id.teacher_three_group;
      LinearLayout teacherThreeGroup = (LinearLayout) rootView.findViewById(id);
      if (teacherThreeGroup == null) {
        break missingId;
      }

      id = R.id.teacher_three_img;
      ImageView teacherThreeImg = (ImageView) rootView.findViewById(id);
      if (teacherThreeImg == null) {
        break missingId;
      }

      id = R.id.teacher_three_name;
      TextView teacherThreeName = (TextView) rootView.findViewById(id);
      if (teacherThreeName == null) {
        break missingId;
      }

      id = R.id.teacher_two_group;
      LinearLayout teacherTwoGroup = (LinearLayout) rootView.findViewById(id);
      if (teacherTwoGroup == null) {
        break missingId;
      }

      id = R.id.teacher_two_img;
      ImageView teacherTwoImg = (ImageView) rootView.findViewById(id);
      if (teacherTwoImg == null) {
        break missingId;
      }

      id = R.id.teacher_two_name;
      TextView teacherTwoName = (TextView) rootView.findViewById(id);
      if (teacherTwoName == null) {
        break missingId;
      }

      // This id comes from the com.necer library's R class, not the app's. The title view in the
      // layout must carry that id for the lookup to succeed.
      id = com.necer.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_right_cornerMark;
      TextView topRightCornerMark = (TextView) rootView.findViewById(id);
      if (topRightCornerMark == null) {
        break missingId;
      }

      return new ItemCardCourseBinding((ConstraintLayout) rootView, classHour, cornerMark, layout,
          courseTime, flexLabelRv, price, singUpNum, teacherOneGroup, teacherOneImg, teacherOneName,
          teacherThreeGroup, teacherThreeImg, teacherThreeName, teacherTwoGroup, teacherTwoImg,
          teacherTwoName, title, topRightCornerMark);
    }
    // Reached only through a break, while id still holds the id whose lookup failed.
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
